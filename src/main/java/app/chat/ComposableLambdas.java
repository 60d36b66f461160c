/*
 * Supplies twelve shared drawing callbacks, one per static instance, and each instance's kind
 * picks its branch in invoke. Every branch first checks the second argument: when its low two bits
 * equal 2 and the Composer argument's getSkipping() returns true, only skipToGroupEnd() runs; otherwise the branch draws
 * text, an icon or an IconBadge. Kinds 5 and 10 build vector icons on first use and keep them in
 * static fields, so all later calls share one icon object. invoke always returns Unit.INSTANCE.
 */
package app.chat;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import screens.ReelAndAccountScreens;
import app.host.HostIcons;
import app.host.IconPathBuilder;
import app.screens.AppComponents;
import app.screens.ChatTheme;
import app.screens.ComponentsHostKt;
import app.screens.Palette;
import app.screens.StatusTone;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable lambda singletons, selected by kind. */
public final class ComposableLambdas implements Function2 {
  public static final ComposableLambdas primaryAction = new ComposableLambdas(0);
  public static final ComposableLambdas viewProfileItem = new ComposableLambdas(1);
  public static final ComposableLambdas reportBlockItem = new ComposableLambdas(2);
  public static final ComposableLambdas mutedIcon = new ComposableLambdas(3);
  public static final ComposableLambdas sendButton = new ComposableLambdas(4);
  public static final ComposableLambdas phoneIcon = new ComposableLambdas(5);
  public static final ComposableLambdas downloadIcon = new ComposableLambdas(6);
  public static final ComposableLambdas verifiedIcon = new ComposableLambdas(7);
  public static final ComposableLambdas marketingIcon = new ComposableLambdas(8);
  public static final ComposableLambdas privacyPolicyIcon = new ComposableLambdas(9);
  public static final ComposableLambdas gavelIcon = new ComposableLambdas(10);
  public static final ComposableLambdas deleteIcon = new ComposableLambdas(11);
  /**
   * Values 0 to 10 have their own branches; 11 and any other value reach the final IconBadge with
   * HostIcons.delete() and StatusTone.Bad.
   */
  public final int kind;

  public ComposableLambdas(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object i) {
    Unit unit = Unit.INSTANCE;
    switch (this.kind) {
        case 0: {
            Composer it = (Composer)composer;
            // For example, i = 6 has low bits 2, so whether anything is drawn depends on it.getSkipping(); i
            // = 7 has low bits 3 and always draws. The same test opens every branch.
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // it.startReplaceGroup is called before the it.rememberedValue lookup and matched by it.endReplaceGroup() after it, and the
              // button call sits outside that pair.
              it.startReplaceGroup(850406168);
              Object cached = it.rememberedValue();
              // When it.rememberedValue() returns the sentinel Composer.Empty, a new ClickActions(3) is built and
              // handed to it.updateRememberedValue; any other returned object is used as the click handler as it
              // stands.
              if (cached == Composer.Companion.getEmpty()) {
                cached = new ClickActions(3);
                it.updateRememberedValue(cached);
              }
              Function0 onClick = (Function0)cached;
              it.endReplaceGroup();
              // The button content is ProfileComposables.okLabel, which wraps
              // SupportContentLambdas.OK_BUTTON.
              ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ProfileComposables.okLabel, it, 805306374, 510);
            }
            return unit;
        }
        case 1: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Shows the fixed label as plain text; kind 2 does the same with its own label.
              ComponentsHostKt.PlainText("View profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070);
            }
            return unit;
        }
        case 2: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              ComponentsHostKt.PlainText("Report or block", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, it, 6, 0, 131070);
            }
            return unit;
        }
        case 3: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Uses the same icon source as kinds 8 and 9, but passes StatusTone.Mut with the
              // trailing arguments 48 and 4, where those kinds pass a null tone with 0 and 6.
              AppComponents.IconBadge(ReelAndAccountScreens.descriptionIcon(), StatusTone.Mut, 0.0f, it, 48, 4);
            }
            return unit;
        }
        case 4: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              ImageVector icon = ChatIcons.send();
              it.startReplaceGroup(1214948864);
              // The palette is read from ChatTheme.localPalette between it.startReplaceGroup and it.endReplaceGroup(), and
              // only its accent value reaches the icon call.
              Palette palette = (Palette)it.consume(ChatTheme.localPalette);
              it.endReplaceGroup();
              AppComponents.Icon(icon, "Send", null, palette.getAccent(), it, 48, 4);
            }
            return unit;
        }
        case 5: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Builds the phone icon once and caches it.
              ImageVector icon = ChatIcons.phoneAndroid;
              // Only the first call that finds ChatIcons.phoneAndroid null builds the path; the result is stored
              // back in ChatIcons.phoneAndroid, so every later kind 5 call goes straight to IconBadge with the
              // same object.
              if (icon == null) {
                IconPathBuilder builder = new IconPathBuilder("Filled.PhoneAndroid", false);
                int fillType = IconPathBuilder.NON_ZERO;
                IconPathBuilder.Fill fill = new IconPathBuilder.Fill(HostIcons.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(16F, 1F);
                path.lineTo(8F, 1F);
                path.curveTo(6.34F, 1.0F, 5F, 2.34F, 5F, 4F);
                path.verticalLineToRelative(16F);
                path.curveToRelative(0F, 1.66F, 1.34F, 3.0F, 3F, 3F);
                path.horizontalLineToRelative(8F);
                path.curveToRelative(1.66F, 0F, 3F, -1.34F, 3F, -3F);
                path.lineTo(19F, 4F);
                path.curveToRelative(0F, -1.66F, -1.34F, -3F, -3F, -3F);
                path.close();
                path.moveTo(14F, 21F);
                path.horizontalLineToRelative(-4F);
                path.verticalLineToRelative(-1F);
                path.horizontalLineToRelative(4F);
                path.verticalLineToRelative(1F);
                path.close();
                path.moveTo(17.25F, 18F);
                path.lineTo(6.75F, 18F);
                path.lineTo(6.75F, 4F);
                path.horizontalLineToRelative(10.5F);
                path.verticalLineToRelative(14F);
                path.close();
                // Everything recorded in path goes to builder in a single call with the one fill.
                IconPathBuilder.addPath(builder, path, fill);
                icon = builder.build();
                ChatIcons.phoneAndroid = icon;
              }
              AppComponents.IconBadge(icon, StatusTone.Mut, 0.0f, it, 48, 4);
            }
            return unit;
        }
        case 6: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Kinds 6 and 7 differ only in the icon source; both pass a null tone with 0 and 6.
              AppComponents.IconBadge(ChatIcons.download(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 7: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              AppComponents.IconBadge(HostIcons.verified(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 8: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Kinds 8 and 9 make identical calls, so marketingIcon and privacyPolicyIcon draw the same badge.
              AppComponents.IconBadge(ReelAndAccountScreens.descriptionIcon(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 9: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              AppComponents.IconBadge(ReelAndAccountScreens.descriptionIcon(), null, 0.0f, it, 0, 6);
            }
            return unit;
        }
        case 10: {
            Composer it = (Composer)composer;
            if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
              it.skipToGroupEnd();
            } else {
              // Builds the gavel icon once and caches it.
              ImageVector icon = ChatIcons.gavel;
              // Built on the first call that finds ChatIcons.gavel null and stored there afterwards, as
              // in kind 5. It is made from four separate path lists, each added to builder with
              // its own IconPathBuilder.Fill made from the same value.
              if (icon == null) {
                IconPathBuilder builder = new IconPathBuilder("Filled.Gavel", false);
                int fillType = IconPathBuilder.NON_ZERO;
                long black;
                IconPathBuilder.Fill fill = new IconPathBuilder.Fill(black = HostIcons.BLACK);
                ArrayList path = new ArrayList<>(32);
                path.add(new PathNode.MoveTo(5.25F, 8.069F));
                path.add(new PathNode.RelativeLineTo(2.83F, -2.827F));
                path.add(new PathNode.RelativeLineTo(14.134F, 14.15F));
                path.add(new PathNode.RelativeLineTo(-2.83F, 2.827F));
                // The single close element PathNode.Close.INSTANCE ends all four lists.
                PathNode.Close close = PathNode.Close.INSTANCE;
                path.add(close);
                IconPathBuilder.addPath(builder, path, fill);
                IconPathBuilder.Fill fill1 = new IconPathBuilder.Fill(black);
                ArrayList path1 = new ArrayList<>(32);
                path1.add(new PathNode.MoveTo(9.486F, 3.827F));
                path1.add(new PathNode.RelativeLineTo(2.828F, -2.829F));
                path1.add(new PathNode.RelativeLineTo(5.658F, 5.656F));
                path1.add(new PathNode.RelativeLineTo(-2.828F, 2.829F));
                path1.add(close);
                IconPathBuilder.addPath(builder, path1, fill1);
                IconPathBuilder.Fill fill2 = new IconPathBuilder.Fill(black);
                ArrayList path2 = new ArrayList<>(32);
                path2.add(new PathNode.MoveTo(0.999F, 12.315F));
                path2.add(new PathNode.RelativeLineTo(2.828F, -2.828F));
                path2.add(new PathNode.RelativeLineTo(5.657F, 5.657F));
                path2.add(new PathNode.RelativeLineTo(-2.828F, 2.828F));
                path2.add(close);
                IconPathBuilder.addPath(builder, path2, fill2);
                IconPathBuilder.Fill fill3 = new IconPathBuilder.Fill(black);
                ArrayList path3 = new ArrayList<>(32);
                path3.add(new PathNode.MoveTo(1F, 21F));
                path3.add(new PathNode.RelativeHorizontalTo(12F));
                path3.add(new PathNode.RelativeVerticalTo(2F));
                path3.add(new PathNode.RelativeHorizontalTo(-12F));
                path3.add(close);
                IconPathBuilder.addPath(builder, path3, fill3);
                icon = builder.build();
                ChatIcons.gavel = icon;
              }
              AppComponents.IconBadge(icon, null, 0.0f, it, 0, 6);
            }
            return unit;
        }
    }
    // Unlike kinds 6 to 10, this badge passes StatusTone.Bad with 48 and 4.
    Composer it = (Composer)composer;
    if ((((Number)i).intValue() & 3) == 2 && it.getSkipping()) {
      it.skipToGroupEnd();
    } else {
      AppComponents.IconBadge(HostIcons.delete(), StatusTone.Bad, 0.0f, it, 48, 4);
    }
    return unit;
  }
}
