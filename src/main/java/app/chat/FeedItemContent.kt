/*
 * Renders one feed entry by switching on its FeedItem subtype. Notifications and tickets become
 * section headers with a built subtitle, conversations go to ConversationItem, stickers show as a
 * small rounded image, and posts show as a 9:16 reel tile. Each branch wraps its navigator call in
 * remember, keyed on the navigator and the item's payload. The click lambda therefore keeps its
 * identity across recompositions until one of those keys changes.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens.AppComponents
import app.screens.timeAgo
import app.screens.formatCount
import app.screens.capitalize
import coil.compose.AsyncImage
import screens.ReelAndAccountScreens
import app.screens.ColoredInitialAvatar
import app.screens.SectionHeader

@Composable
internal fun FeedItemContent(item: FeedItem, navigator: AppNavigator) {
	when (item) {
		is FeedItem.NotificationItem -> {
			val notification = item.notification
			// The subtitle is the notification body, a middle dot, and then timeAgo of the
			// creation time.
			val body = notification.body + " \u00B7 " + timeAgo(notification.createdAt)
			// onClick stays null when the notification has no link, and the chevron below is drawn
			// under the same condition, so the arrow only appears on entries that can open
			// something.
			val onClick = notification.link?.let {
				remember(navigator, it) { { navigator.openLink(it) } }
			}
			AppComponents.SectionHeader(
				title = notification.title,
				subtitle = body,
				leading = { Icon(Icons.Default.Notifications, contentDescription = null, tint = AppColor.primary) },
				trailing = {
					if (notification.link != null) {
						Icon(Icons.Default.ChevronRight, contentDescription = null, tint = AppColor.primary)
					}
				},
				onClick = onClick
			)
		}

		is FeedItem.TicketItem -> {
			val ticket = item.ticket
			// The subtitle joins the ticket number, the capitalized category and the timeAgo of
			// the last update, with middle dots between them.
			val body = ticket.number + " \u00B7 " + capitalize(ticket.category) + " \u00B7 " + timeAgo(ticket.updatedAt)
			val onClick = remember(navigator, ticket) { { navigator.openTicket(ticket) } }
			AppComponents.SectionHeader(
				title = ticket.subject,
				subtitle = body,
				leading = {
					Icon(
						Icons.Default.SupportAgent,
						contentDescription = null,
						tint = AppColor.primary
					)
				},
				trailing = { ScreenContent(2, ticket) },
				onClick = onClick
			)
		}

		is FeedItem.ConversationItem -> {
			val conversation = item.conversation
			val onClick = remember(navigator, conversation) { { navigator.openConversation(conversation) } }
			ConversationItem(conversation, onClick = onClick)
		}

		is FeedItem.StickerItem -> {
			val sticker = item.sticker
			val onClick = remember(navigator, sticker) { { navigator.selectSticker(sticker) } }
			AsyncImage(
				model = sticker.imageUrl,
				contentDescription = "Sticker",
				modifier = Modifier
					.size(72.dp)
					.clip(RoundedCornerShape(12.dp))
					.clickable(onClick = onClick)
			)
		}

		is FeedItem.PostItem -> {
			val reel = item.post
			val onClick = remember(navigator, reel) { { navigator.openHostReel(reel) } }
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.aspectRatio(0.5625f)
					.clip(RoundedCornerShape(10.dp))
					.clickable(onClick = onClick)
			) {
				// The avatar fills the tile as its background. Box stacks later children on top
				// and aligns them to the top start by default, so the padded status badge overlays
				// the top-left corner.
				AppComponents.ColoredInitialAvatar(reel.caption, "Reel", Modifier.fillMaxSize(), reel.id)
				Box(modifier = Modifier.padding(6.dp)) {
					ReelAndAccountScreens.ReelStatusPill(reel.status)
				}
				// The play-count row is shown only when the status string equals exactly
				// "PUBLISHED". Any other status shows just the badge.
				if (reel.status == "PUBLISHED") {
					Row(
						modifier = Modifier
							.align(Alignment.BottomStart)
							.padding(6.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						Icon(
							Icons.Filled.PlayArrow,
							contentDescription = null,
							modifier = Modifier.size(14.dp),
							tint = AppColor.white
						)
						Text(
							formatCount(reel.stats.views),
							color = AppColor.white,
							fontSize = 11.sp,
							fontWeight = FontWeight.SemiBold
						)
					}
				}
			}
		}
	}
}
