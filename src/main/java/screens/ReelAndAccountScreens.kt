/*
 * Gathers static helpers and Jetpack Compose screens for the host's reels and account settings in
 * the companion object of one abstract class. Small checks (checkState, requireArgument,
 * checkInRange, throwIfNull, throwIllegalArgument) throw on bad input, and formatCount and
 * formatDuration turn counts and nanoseconds into short labels. Other helpers wrap parcel,
 * bundle, time-unit and kotlinx.serialization descriptor calls. callIcon, descriptionIcon and
 * helpOutlineIcon build three filled vector icons on first use and keep them in the companion's
 * fields. The screens are @Composable functions that Java and Kotlin callers reach as
 * ReelAndAccountScreens.DeleteAccountScreen and so on. uploadReel is the one suspend routine;
 * it uploads a recorded reel part by part.
 */
package screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.util.Log
import android.view.Window
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.CallPermissionContent
import app.chat.LauncherAction
import app.chat.AccountDeletionScreen
import app.chat.DataPrivacyContent
import app.chat.FetchNotificationPrefsCoroutine
import app.chat.PollDataExportCoroutine
import app.chat.SettingsContent
import app.screens.HostScreenLambda
import app.core.AppContainer
import app.host.RecordedReel
import app.host.EarningsListOrCamera
import app.host.watchSession
import app.host.submitReel
import app.chat.ChatListContent
import app.ui.ItemsModel
import app.screens.rememberPagedModel
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.PaddingValues
import app.chat.TaskLauncher
import app.host.ReelScreenTokens
import app.support.DispatchingFunction
import app.host.archiveReel
import app.host.fetchHostReels
import app.actions.ActionContinuation
import app.host.CompleteReelUploadCoroutine
import app.host.CreateHostReelCoroutine
import app.host.FileChunkReader
import app.host.ReelUploadUrlsFetcher
import app.host.SortComparator
import com.valvofen.core.api.PartUrl
import app.network.apiCall
import app.screens.AppComponents
import app.screens.AppField
import app.screens.Banner
import app.screens.Caption
import app.screens.Header
import app.screens.ListRow
import app.screens.LocalPalette
import app.screens.Note
import app.screens.Pill
import app.screens.Screen
import app.screens.ScreenContent
import app.screens.ScreenModel
import app.screens.SnackState
import app.screens.StatTile
import app.screens.StatusTone
import app.screens.Thumbnail
import app.screens.capitalize
import app.screens.formatDate
import app.screens.formatDateTime
import app.screens.rememberScreenModel
import app.screens.rememberSnackState
import app.upload.ApiException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.valvofen.core.api.CompletedPart
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.NotificationPrefs
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
abstract class ReelAndAccountScreens {

    abstract fun B(key: String, values: List<*>): List<*>

    abstract fun L(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun W(value: Boolean)

    abstract fun Y(value: Boolean)

    /**
     * Besides the functions, the companion keeps three nullable icon fields that start null and
     * are filled once by callIcon, descriptionIcon and helpOutlineIcon. They are plain mutable statics, so setting one back to null
     * makes the next call rebuild that icon.
     */
    companion object {
        /** Cached "Filled.Call" icon. */
        @JvmField
        var callIconCache: ImageVector? = null

        /** Cached "Filled.Description" icon. */
        @JvmField
        var descriptionIconCache: ImageVector? = null

        /** Cached "Filled.HelpOutline" icon. */
        @JvmField
        var helpOutlineIconCache: ImageVector? = null

        // Throws IllegalStateException with message unchanged when condition is false and returns
        // normally otherwise. It is the state-check counterpart of requireArgument and checkInRange, which throw
        // IllegalArgumentException.
        @JvmStatic
        fun checkState(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /** Short count label: 1.2k / 3.4M past the thresholds. */
        @JvmStatic
        fun formatCount(count: Long): String {
            // Thresholds are checked from the largest down, so each count gets one suffix:
            // 2_500_000 gives 2.5M, 1_234 gives 1.2k, 999 stays 999, and negatives always fall
            // through to toString. format uses the default locale, so the decimal separator can be
            // a comma.
            if (count >= 1000000L) {
                return "%.1fM".format(count / 1E06)
            }
            // Rounding can push a value up to the next label without changing the suffix: 999_999
            // is below one million, so it lands here as 999.999 and prints 1000.0k rather than
            // 1.0M.
            if (count >= 1000L) {
                return "%.1fk".format(count / 1000.0)
            }
            return count.toString()
        }

        @JvmStatic
        fun convertDurationUnit(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
            // Both units are reached through toTimeUnit, which supplies convert(long, unit). The
            // conversion first asks how many target units fit in one source unit.
            val targetTimeUnit = targetUnit.toTimeUnit()
            val sourceTimeUnit = sourceUnit.toTimeUnit()
            // convert truncates, so ratio is 0 whenever the target unit is coarser than the
            // source. From seconds to milliseconds it is 1000 and the value is multiplied, so 1.5
            // gives 1500.0; for equal units it is 1 and the value comes back as it was.
            val ratio = targetTimeUnit.convert(1L, sourceTimeUnit)
            if (ratio > 0L) {
                return value * ratio
            }
            // For a coarser target the value is divided by how many source units make one target
            // unit instead. For example, 2500 milliseconds to seconds divides by 1000 and gives
            // 2.5, keeping the fraction that integer conversion would drop.
            return value / sourceTimeUnit.convert(1L, targetTimeUnit)
        }

        @JvmStatic
        @Throws(GoogleIdTokenParsingException::class)
        fun createGoogleIdTokenCredential(data: Bundle): GoogleIdTokenCredential {
            // Reads the Google ID credential fields from data and wraps every failure into a
            // GoogleIdTokenParsingException
            // whose cause is the original exception. This includes the NullPointerException raised
            // by !! when id or idToken is missing; the other five fields may be absent and are
            // passed on as null.
            try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // From API 33 the profile picture is fetched with the typed getParcelable; older releases
                // use the untyped getParcelable with the picture key. Either result is cast to a
                // nullable Uri, so a value of another type fails the cast and surfaces as the parsing exception.
                val profilePicture = if (Build.VERSION.SDK_INT >= 33) data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java) as Uri?
                else data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                return GoogleIdTokenCredential(id!!, idToken!!, displayName, familyName, givenName, profilePicture, phoneNumber)
            } catch (error: Exception) {
                throw GoogleIdTokenParsingException(error)
            }
        }

        @JvmStatic
        fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): Parcelable {
            requireNotNull(creator)
            // Turns a marshalled byte array back into an object by loading the bytes into a fresh
            // Parcel and reading it with the given creator.
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data; without this rewind
            // createFromParcel would start after the last byte and find nothing to read.
            parcel.setDataPosition(0)
            // The creator's result is cast to Parcelable, so a creator that builds any other type
            // throws ClassCastException here.
            val result = creator.createFromParcel(parcel) as Parcelable
            // The parcel is recycled only after the object is built, because the creator reads
            // from it during createFromParcel.
            parcel.recycle()
            return result
        }

        /** Duration of a video file in milliseconds, 0 when it can't be read. */
        @JvmStatic
        fun videoDurationMs(file: File): Long {
            // runCatching captures any exception thrown while opening or reading the file, for
            // example for a missing or non-video file, and getOrDefault turns it into 0.
            val result = runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(file.absolutePath)
                    // The duration key yields milliseconds as text. A missing key or text that is not
                    // a whole number also gives 0, so a result of 0 covers both "no duration" and
                    // "unreadable".
                    val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    duration
                } finally {
                    // Released on every path, a file that can't be read too.
                    retriever.release()
                }
            }
            return result.getOrDefault(0L)
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Picks a unit by magnitude and rounds half away from zero by adding or subtracting
            // half the divisor before integer division: 1_234_567 ns becomes (1_234_567 + 500_000)
            // / 1_000_000 = 1 ms. Each threshold sits half a unit below the boundary, so a value
            // that would round to 1000 moves up a unit: 999_600 ns gives 1 ms, not 1000 µs.
            // Negative values mirror this, so -1_500 ns gives -2_000 / 1_000 = -2 µs, and 0 gives
            // 0 µs.
            val text = if (nanos <= -999500000L) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500L) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0L) {
                "${(nanos - 500) / 1000} \u00b5s"
            } else if (nanos < 999500L) {
                "${(nanos + 500) / 1000} \u00b5s"
            } else if (nanos < 999500000L) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            // Right-aligns into at least six characters. Seconds carry a trailing space so that "
            // 1 s " and "  1 ms" line up; longer texts are not cut.
            return String.format("%6s", text)
        }

        @JvmStatic
        fun notSaveableMessage(value: Any?): String {
            // Only builds the error text for a value that cannot be saved; it throws nothing
            // itself.
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun callIcon(): ImageVector {
            // Returns the cached icon when callIconCache is set, so the path below is built at most once
            // until callIconCache is cleared.
            val cached = callIconCache
            if (cached != null) {
                return cached
            }
            // The path commands are applied in order from the point passed to moveTo. Each relative
            // command starts where the previous one ended, so reordering or dropping one distorts
            // everything after it.
            val builder = ImageVector.Builder("Filled.Call", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder().apply { moveTo(20.01f, 15.38f) }
            path.curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
            path.curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
            path.lineToRelative(-1.57f, 1.97f)
            path.curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
            path.lineToRelative(1.95f, -1.66f)
            path.curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
            path.curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
            path.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            path.horizontalLineTo(4.19f)
            path.curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
            path.curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
            path.curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
            path.verticalLineToRelative(-3.45f)
            path.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            path.close()
            // The finished path is added to builder with a solid fill made from Color.Black before
            // builder.build() produces the icon.
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            // Stored before returning, so the next callIcon call takes the early exit.
            callIconCache = icon
            return icon
        }

        @JvmStatic
        fun descriptionIcon(): ImageVector {
            // Same lazy pattern as callIcon, cached in descriptionIconCache.
            val cached = descriptionIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Filled.Description", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            // The path holds four closed sub-paths. Each is started by path.moveTo at an absolute point
            // and ended by path.close(), and all four share the one Color.Black fill.
            val path = PathBuilder()
            path.moveTo(14.0f, 2.0f)
            path.lineTo(6.0f, 2.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.lineTo(4.0f, 20.0f)
            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
            path.lineTo(18.0f, 22.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(20.0f, 8.0f)
            path.lineToRelative(-6.0f, -6.0f)
            path.close()
            path.moveTo(16.0f, 18.0f)
            path.lineTo(8.0f, 18.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(8.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(16.0f, 14.0f)
            path.lineTo(8.0f, 14.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(8.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(13.0f, 9.0f)
            path.lineTo(13.0f, 3.5f)
            path.lineTo(18.5f, 9.0f)
            path.lineTo(13.0f, 9.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            // The three icon functions each cache in their own field, so the three icons never overwrite one
            // another.
            descriptionIconCache = icon
            return icon
        }

        @JvmStatic
        fun helpOutlineIcon(): ImageVector {
            // Same lazy pattern as callIcon, cached in helpOutlineIconCache.
            val cached = helpOutlineIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder("Filled.HelpOutline", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fill = SolidColor(Color.Black)
            // Four sub-paths, each started by path.moveTo and closed by path.close(), go into one path
            // filled with Color.Black. As in callIcon, the relative commands depend on their order.
            val path = PathBuilder()
            path.moveTo(11.0f, 18.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(2.0f)
            path.close()
            path.moveTo(12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            path.moveTo(12.0f, 20.0f)
            path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
            path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
            path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
            path.close()
            path.moveTo(12.0f, 6.0f)
            path.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
            path.curveToRelative(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
            path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            helpOutlineIconCache = icon
            return icon
        }

        /** Line under the given position, or -1 when the position lies outside the text by more than the touch slop. */
        @JvmStatic
        fun lineAtPosition(layout: MultiParagraph, position: Offset, viewConfiguration: ViewConfiguration?): Int {
            // Without a view configuration the slop is 0, so only positions within the exact
            // bounds count.
            val slop = if (viewConfiguration != null) viewConfiguration.handwritingGestureLineMargin else 0.0f
            // The line is chosen first from the coordinate read by position.y alone; the checks
            // below then reject positions that lie too far from that line.
            val line = layout.getLineForVerticalPosition(position.y)
            // The line is returned only when all four tests fail. The y coordinate must lie
            // between getLineTop(line) and getLineBottom(line) widened by slop, and the x
            // coordinate between -slop and width + slop. With slop 8 and line bounds 100 and
            // 120, a value of 95 passes and 90 gives -1.
            if (!(position.y < layout.getLineTop(line) - slop) && !(position.y > layout.getLineBottom(line) + slop)
                && !(position.x < -slop) && !(position.x > layout.width + slop)
            ) {
                return line
            }
            return -1
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Character.getType codes 20 to 24, 29 and 30 are the seven punctuation categories:
            // dash, start, end, connector, other, initial quote and final quote. Symbols such as +
            // or $ therefore return false.
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            // Character.isWhitespace excludes the no-break space U+00A0 (160), so it is added by
            // hand. Other no-break spaces such as U+202F still return false.
            return Character.isWhitespace(codePoint) || codePoint == '\u00A0'.code
        }

        @JvmStatic
        fun isWhitespaceNotNewline(codePoint: Int): Boolean {
            // Keeps the whitespace from isWhitespace that does not break lines. Line and paragraph separators
            // (types 13 and 14) and the line-feed code point 10 are excluded. Carriage return is
            // code point 13 but of type CONTROL, so '\r' and '\t' give true while '\n' and U+2028
            // give false.
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != Character.PARAGRAPH_SEPARATOR.toInt() && type != Character.LINE_SEPARATOR.toInt() && codePoint != '\n'.code) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun sequenceIterator(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> {
            // The real sequence iterator runs block lazily, up to one yield per next().
            return iterator(block)
        }


        @JvmStatic
        @Composable
        fun rememberSaveableValue(inputs: Array<Any?>, saver: Saver<Any, out Any>?, init: () -> Any): Any {
            // A null saver means autoSaver(). The value is restored from the saveable registry when
            // one is present and has it; otherwise init supplies the first value. The stored value is
            // reused only while inputs match, element by element; the empty arrays passed by this
            // file's screens always match. The caller gets the value itself, not the holder.
            @Suppress("DEPRECATION")
            return rememberSaveable(*inputs, saver = saver ?: autoSaver(), init = init)
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun serializerFor(module: SerializersModule, type: Type): KSerializer<*> {
            // The serializer is looked up for the full Type; one that is not registered throws
            // SerializationException naming the class.
            return module.serializer(type)
        }

        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, fitsSystemWindows: Boolean) {
            // Three paths by API level: 35 and up delegates to window.setDecorFitsSystemWindows, 30 to 34 to window.setDecorFitsSystemWindows, and
            // below 30 the decor view's legacy flags are edited directly.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                window.setDecorFitsSystemWindows(fitsSystemWindows)
                return
            }
            if (sdk >= 30) {
                window.setDecorFitsSystemWindows(fitsSystemWindows)
                return
            }
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // 0x700 is View.SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN. true clears all three and false sets them, leaving
            // every other visibility bit as it was.
            decorView.systemUiVisibility =
                if (fitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            // Always throws; it never returns normally, whatever the message.
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun unparcelWithClassLoader(bundle: Bundle?): Bundle? {
            // Null in gives null out, with no logging.
            if (bundle == null) {
                return null
            }
            // The class loader must be set before anything reads the bundle, so that parcelable
            // values can be resolved against this class's loader when the bundle is unparcelled.
            bundle.classLoader = ReelAndAccountScreens::class.java.classLoader
            try {
                // Reading isEmpty forces the bundle to unparcel now, so a BadParcelableException
                // surfaces here, inside the try, rather than at some later read. The class loader
                // set above stays on the bundle even when null is returned.
                bundle.isEmpty
                return bundle
            } catch (error: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }
        }

        @JvmStatic
        fun resourceFont(resId: Int, weight: FontWeight): Font {
            // Each call creates a fresh font, so nothing is shared between
            // results.
            return Font(resId, weight)
        }

        @JvmStatic
        fun shiftToUpperHalf(x: Int): Long {
            // Places x in the upper 32 bits and leaves the lower 32 bits zero: shiftToUpperHalf(3) is 3 shl 32 =
            // 12_884_901_888. x is sign-extended first, so shiftToUpperHalf(-1) is 0xFFFFFFFF00000000.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }
        // Gives content a per-key pinnable item that records the index and its parent pinnable
        // container, and provides that item to content as the pinnable container.
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @Composable
        fun PinnableItem(key: Any?, index: Int, pinnedItems: LazyLayoutPinnedItemList, content: @Composable () -> Unit) {
            LazyLayoutPinnableItem(key, index, pinnedItems, content)
        }


        // Builds a Paragraph for text in style under the given constraints. density and
        // fontFamilyResolver are passed on, maxLines is passed through, and both list arguments
        // are the same empty list.
        @JvmStatic
        fun buildParagraph(
            text: String, style: TextStyle, constraints: Constraints, density: Density, fontFamilyResolver: FontFamily.Resolver,
            maxLines: Int, overflow: Int
        ): Paragraph {
            val empty = emptyList<Nothing>()
            return Paragraph(text, style, constraints, density, fontFamilyResolver, empty, empty, maxLines)
        }

        @JvmStatic
        fun rectOf(offset: Offset, size: Size): Rect {
            // left and top are read straight from the offset, and right and bottom add the two
            // size components. Offset (10, 20) with size (30, 40) gives (10, 20, 40, 60).
            val left = offset.x
            val top = offset.y
            val startX = offset.x
            val right = size.width + startX
            val startY = offset.y
            val bottom = size.height + startY
            return Rect(left, top, right, bottom)
        }

        /** Status pill for a reel's review state. */
        @JvmStatic
        @Composable
        fun ReelStatusPill(status: String) {
            // Unknown statuses fall to
            // the else branch and are shown through capitalize in the muted tone.
            when (status) {
                "PUBLISHED" -> {
                    Pill("Live", StatusTone.Ok)
                }
                "TAKEN_DOWN" -> {
                    Pill("Taken down", StatusTone.Bad)
                }
                "REJECTED" -> {
                    Pill("Rejected", StatusTone.Bad)
                }
                "UPLOADING", "IN_REVIEW", "PROCESSING" -> {
                    Pill(if (status == "IN_REVIEW") "In review" else "Processing", StatusTone.Gold)
                }
                else -> {
                    Pill(capitalize(status), StatusTone.Mut)
                }
            }
        }

        /** Delete-account screen; shows a banner instead when a deletion is already scheduled. */
        @JvmStatic
        @Composable
        fun DeleteAccountScreen(onBack: () -> Unit) {
            val context = LocalContext.current
            // The scheduled date is a saveable holder, seeded with null.
            val scheduledDate = rememberSaveableValue(arrayOf(), null) { mutableStateOf<String?>(null) } as MutableState<String?>
            val actions = rememberSnackState()
            // A non-null date replaces the whole screen with a banner and returns early.
            if (scheduledDate.value != null) {
                val icon = Icons.Filled.Delete
                val message = "Your account will be deleted on " + formatDate(scheduledDate.value) +
                    ". Sign in before then to cancel."
                // The banner's action is CallPermissionContent kind 1: "OK" signs this device out
                // (ContextAction kind 1), and the app shows sign-in.
                Banner(icon, StatusTone.Bad, "Deletion scheduled", message) { Column { CallPermissionContent(1, context) } }
                return
            }
            // Reached only when there is no scheduled date. HostScreenLambda kind 3 (the bottom bar) receives the
            // same date holder that rememberSaveableValue returned, along with the actions, context and onBack.
            Screen(
                "Delete account", onBack,
                bottomBar = { Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { HostScreenLambda(actions, context, scheduledDate, onBack, 3).invoke(this, currentComposer, 0) } },
            ) { AccountDeletionScreen(null, 0).invoke(null, currentComposer, 0) }
        }

        /**
         * Uploads a recorded reel in parts and returns the new reel's id. A part whose upload fails
         * is retried once with fresh part URLs.
         */
        @JvmStatic
        suspend fun uploadReel(video: RecordedReel, caption: String?, onProgress: (Float) -> Unit): String {
            // The file length is read once and used for every offset, size and progress value; the
            // file is not measured again.
            val length = video.file.length()
            // The upload starts by creating the reel. Its upload.parts list supplies each part's
            // URL, and upload.reel.id is what this function finally returns.
            val upload = apiCall { CreateHostReelCoroutine(it, caption.orEmpty(), video, length) }
            val multipart = upload.upload
            val completed = ArrayList<CompletedPart>()
            // Parts are uploaded one after another in SortComparator(2) order. Offsets come from each
            // part's number, not from its position in the list, so numbers are expected to start
            // at 1. With a 25 MB file and 10 MB parts, parts 1 to 3 start at 0, 10 and 20 MB and
            // carry 10, 10 and 5 MB.
            @Suppress("UNCHECKED_CAST")
            for (part in multipart.parts.sortedWith(SortComparator(2) as Comparator<PartUrl>)) {
                val offset = (part.partNumber - 1L) * multipart.partSize
                val size = Math.min(multipart.partSize, length - offset).toInt()
                // A part that starts at or past the end of the file stops the loop. In the example
                // above, a fourth part would start at 30 MB with a size of -5 MB, so it is neither
                // sent nor listed. A zero-length file breaks on the first part and completes with
                // an empty list, without any progress call.
                if (size <= 0) {
                    break
                }
                // The chunk is read by running FileChunkReader through withContext with Dispatchers.IO; the PUT
                // below uses the same call form.
                @Suppress("UNCHECKED_CAST")
                val bytes = withContext(Dispatchers.IO, FileChunkReader(video, size, offset, null) as suspend CoroutineScope.() -> ByteArray)
                val etag = try {
                    val client = AppContainer.httpClient()
                    // The returned text is kept as the part's etag and may be null.
                    withContext(Dispatchers.IO) { putPart(part.url, bytes, video.contentType, client) }
                } catch (error: ApiException) {
                    val refreshed = apiCall { ReelUploadUrlsFetcher(upload)(it) }
                    val client = AppContainer.httpClient()
                    val freshPart = refreshed.parts.first { it.partNumber == part.partNumber }
                    withContext(Dispatchers.IO) { putPart(freshPart.url, bytes, video.contentType, client) }
                }
                // A null etag is recorded as an empty string, so every uploaded part gets exactly
                // one entry in completed.
                completed.add(CompletedPart(part.partNumber, etag ?: ""))
                // Progress is the fraction of bytes sent so far: 0.4, 0.8 and 1.0 after each part
                // in the example. It is reported once per finished part, never during one.
                onProgress.invoke((offset + size).toFloat() / length)
            }
            // Completion is sent only after every part has succeeded, with the parts in upload
            // order.
            apiCall { CompleteReelUploadCoroutine(it, completed, upload) }
            return upload.reel.id
        }

        /** PUTs [bytes] to a presigned part URL; the ETag header it answers, or an ApiException. */
        private fun putPart(url: String, bytes: ByteArray, contentType: String, client: OkHttpClient): String? {
            val request = Request.Builder().url(url).put(bytes.toRequestBody(contentType.toMediaTypeOrNull())).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ApiException(response.code, "HTTP_${response.code}", "Upload failed (${response.code})", null)
                }
                return response.header("ETag")
            }
        }

        /** Notification settings screen. */
        @JvmStatic
        @Composable
        fun NotificationSettingsScreen(onBack: () -> Unit) {
            // rememberScreenModel is called with the fixed key notif-prefs and that loader.
            val prefs = rememberScreenModel("notif-prefs") { apiCall(FetchNotificationPrefsCoroutine()) }
            val actions = rememberSnackState()
            Screen("Notifications", onBack) { SettingsContent(6, prefs, actions)(null) }
        }

        /** "My reels" screen: a three-column grid of the host's reels (ChatListContent kind 5), each opening its detail. */
        @JvmStatic
        @Composable
        fun MyReelsScreen(onNew: () -> Unit, onOpen: (String) -> Unit) {
            // The list query is keyed my-reels and loads the host's reels page by page.
            val reels = rememberPagedModel("my-reels") { cursor -> fetchHostReels(cursor) }.model
            // The reels load again each time the screen is entered.
            LaunchedEffect(Unit) { reels.refresh() }
            // The palette is used only for the background colour.
            val palette = LocalPalette.current
            Column(Modifier.fillMaxSize().background(palette.background)) {
                Header("My reels") { IconAction(onNew) }
                // The PUBLISHED reels go to the grid's header; the grid's tiles are every reel of the query.
                val published = reels.items.filter { (it as HostReel).status == "PUBLISHED" }
                // A tile hands its reel over; the reel opens by its id.
                val gridContent = remember(published, reels, onOpen) {
                    ChatListContent(ItemsModel(reels), published, { reel: Any? -> onOpen((reel as HostReel).id) }, 5)
                }
                // GridCells.Fixed(3) fixes three columns. Both spacings are 6, so passing them in either
                // order gives the same grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) { gridContent(this) }
            }
        }

        /** The header action: a + button that records a new reel. */
        @Composable
        private fun IconAction(onNew: () -> Unit) {
            IconButton(onClick = onNew) { Icon(Icons.Filled.Add, contentDescription = "New reel") }
        }

        /** "Privacy & your data" screen. */
        @JvmStatic
        @Composable
        fun PrivacyScreen(onBack: () -> Unit, onDevices: () -> Unit, onNotificationSettings: () -> Unit, onPolicy: (String) -> Unit, onDelete: () -> Unit) {
            val context = LocalContext.current
            val actions = rememberSnackState()
            // Three nullable string holders come from rememberSaveableValue: the export id, its status and its
            // download link.
            val exportId = rememberSaveableValue(arrayOf(), null) { mutableStateOf<String?>(null) } as MutableState<String?>
            val exportStatus = rememberSaveableValue(arrayOf(), null) { mutableStateOf<String?>(null) } as MutableState<String?>
            val downloadUrl = rememberSaveableValue(arrayOf(), null) { mutableStateOf<String?>(null) } as MutableState<String?>
            // Only the first holder's value is used as the key given to LaunchedEffect; changes to
            // the other two holders' values do not change the key.
            val currentExportId = exportId.value
            LaunchedEffect(currentExportId) { PollDataExportCoroutine(exportId, exportStatus, downloadUrl)(this) }
            Screen("Privacy & your data", onBack, spacing = 8.dp) {
                DataPrivacyContent(downloadUrl, exportStatus, context, actions, exportId, onDevices, onNotificationSettings, onPolicy, onDelete)()
            }
        }

        /** Reel recorder: camera preview, record button, gallery picker and a progress bar up to the configured length. */
        @JvmStatic
        @Composable
        fun ReelRecorderScreen(onClose: () -> Unit, onRecorded: (RecordedReel) -> Unit) {
            val context = LocalContext.current
            val lifecycleOwner = LocalLifecycleOwner.current
            // The limits come from AppContainer, with 60 and 5 seconds as fallbacks. They are
            // re-read on every pass, and a change rebuilds the gallery handler, the timer and
            // the record toggle that capture them.
            val maxSeconds = AppContainer.configLong(60L, "reels.max_seconds")
            val minSeconds = AppContainer.configLong(5L, "reels.min_seconds")
            // Five holders last for the whole screen: cameraToggle starts true, recording
            // null, elapsedMs 0, errorMessage null, and hasPermissions from the camera and
            // microphone checks. Every later part treats a null recording as idle.
            val cameraToggle = remember { mutableStateOf(true) }
            val recording = remember { mutableStateOf<Recording?>(null) }
            val elapsedMs = remember { mutableLongStateOf(0L) }
            val errorMessage = remember { mutableStateOf<String?>(null) }
            val hasPermissions = remember {
                // Both ContextCompat.checkSelfPermission checks must grant for the initial value to be true. The
                // value is computed only when the holder is first created, and later updates
                // come through the holder.
                mutableStateOf(
                    ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                )
            }
            // The permission result sets hasPermissions to whether everything was granted, and the
            // request runs once when the screen opens without them.
            val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                hasPermissions.value = result.values.all { it }
            }
            LaunchedEffect(Unit) {
                if (!hasPermissions.value) LauncherAction(permissionLauncher, 5)()
            }
            // The gallery result holds context, both limits, onRecorded and errorMessage.
            val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                GalleryResult(context, minSeconds, maxSeconds, onRecorded, errorMessage, uri)
            }
            // The preview view is made once from the first context and kept even if context
            // changes later.
            val previewView = remember { PreviewView(context) }
            // The video capture is assembled once, recording in HD.
            val videoCapture = remember {
                val quality = Quality.HD
                throwIfNullAllowingNullMessage("quality cannot be null", quality)
                val qualitySelector = QualitySelector.from(quality)
                val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
                VideoCapture.withOutput(recorder)
            }
            val cameraValue = cameraToggle.value
            val permissionValue = hasPermissions.value
            // The camera is bound again whenever the lens or the permission changes.
            DisposableEffect(cameraValue, permissionValue) {
                EarningsListOrCamera(context, hasPermissions, previewView, lifecycleOwner, videoCapture, cameraToggle, errorMessage)(this)
                    as DisposableEffectResult
            }
            val activeRecording = recording.value
            // watchSession gets maxSeconds, elapsedMs and recording. LaunchedEffect is keyed
            // on the current recording, so starting or stopping one gives a new key.
            LaunchedEffect(activeRecording) { watchSession(maxSeconds, elapsedMs, recording) }
            val white = Color.White
            // The whole screen sits in a black box that fills its parent.
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                // With permissions, the camera preview is shown through the view interop call
                // built around previewView. Without them, a padded column shows the explanation
                // and an Allow button that runs the permission launcher.
                if (hasPermissions.value) {
                    AndroidView(DispatchingFunction(12, previewView) as (Context) -> PreviewView, Modifier.fillMaxSize())
                } else {
                    Column(
                        Modifier.fillMaxSize().padding(32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("Camera and microphone access are needed to record reels.", color = white)
                        AppComponents.PrimaryButton("Allow", LauncherAction(permissionLauncher, 5) as () -> Unit)
                    }
                }
                // The top bar is a full-width row with padding 12 that holds the close button, the
                // timer pill and the camera flip.
                Row(Modifier.fillMaxWidth().statusBarsPadding().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Closing stops a running recording first.
                    IconButton(onClick = {
                        recording.value?.stop()
                        recording.value = null
                        onClose()
                    }) { ReelScreenTokens.closeCameraIcon(currentComposer, 0) }
                    // The weight 1.0 is passed as Modifier.weight(1.0f, true), so the timer box
                    // takes the row width left over by the two buttons.
                    Box(Modifier.weight(1.0f, true), contentAlignment = Alignment.Center) {
                        // The pill's colour depends on whether recording is null, and its padding is 12
                        // and 6.
                        Box(
                            Modifier.clip(RoundedCornerShape(999.dp))
                                .background(if (recording.value != null) Color(0xE6E53935) else Color(0x66000000))
                                .padding(12.dp, 6.dp),
                        ) {
                            // Shows elapsed minutes and seconds against the limit: 7_300 ms
                            // with a 60-second limit gives 0:07 / 1:00.
                            val elapsed = elapsedMs.longValue / 1000
                            val timerText = String.format("%d:%02d / %d:%02d", elapsed / 60, elapsed % 60, maxSeconds / 60, maxSeconds % 60)
                            Text(timerText, color = white, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                    // The flip action is built once from the recording and cameraToggle holders,
                    // which are themselves created only once. The lens flips only while idle.
                    val flip = remember { { if (recording.value == null) cameraToggle.value = !cameraToggle.value } }
                    IconButton(onClick = flip) { ReelScreenTokens.flipCameraIcon(currentComposer, 0) }
                }
                // The bottom bar is aligned to the box's bottom centre, spans the full width and
                // has 40 of bottom padding.
                Row(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().navigationBarsPadding().padding(bottom = 40.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The gallery button is clickable only while idle, that is, while recording is
                    // null.
                    val idle = recording.value == null
                    Column(
                        Modifier.clickable(enabled = idle) { galleryLauncher.launch("video/*") },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(Icons.Filled.PhotoLibrary, null, Modifier.size(26.dp), tint = white)
                        Text("Gallery", color = white, fontSize = 12.sp)
                    }
                    // The shutter is enabled by permission alone, and its label switches between Start
                    // recording and Stop recording with the recording state.
                    val canRecord = hasPermissions.value
                    val shutterLabel = if (recording.value == null) "Start recording" else "Stop recording"
                    Box(
                        Modifier.size(84.dp).clip(CircleShape).border(5.dp, white, CircleShape)
                            .clickable(enabled = canRecord, onClickLabel = shutterLabel) {
                                RecordToggle(minSeconds, context, videoCapture, recording, elapsedMs, errorMessage, onRecorded)
                            }
                            .semantics { contentDescription = shutterLabel },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Inside an 84-wide ring with a 5 border, the inner mark is 64 and circular when
                        // idle, and 34 with corner 8 while recording.
                        Box(
                            Modifier.size(if (recording.value != null) 34.dp else 64.dp)
                                .clip(if (recording.value != null) RoundedCornerShape(8.dp) else CircleShape)
                                .background(Color(0xFFE53935)),
                        )
                    }
                    Spacer(Modifier.width(48.dp))
                }
                // A 4-high track spans the bottom edge. Its fill width is elapsedMs / (maxSeconds
                // * 1000), so 15_000 ms of a 60-second limit gives 0.25.
                Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(4.dp).background(Color(0x40FFFFFF))) {
                    Box(
                        Modifier.fillMaxWidth((elapsedMs.longValue / (maxSeconds * 1000.0f)).coerceIn(0f, 1f)).height(4.dp)
                            .background(Color(0xFFE53935)),
                    )
                }
                // Any non-null error opens a dialog; dismissing it clears the error.
                val error = errorMessage.value
                if (error != null) {
                    AlertDialog(
                        onDismissRequest = { errorMessage.value = null },
                        confirmButton = { TextButton(onClick = { errorMessage.value = null }) { Text("OK") } },
                        text = { Text(error) },
                    )
                }
            }
        }

        /** Starts a recording to a cache file with audio, or stops the running one. */
        private fun RecordToggle(
            minSeconds: Long, context: Context, videoCapture: VideoCapture<Recorder>, recording: MutableState<Recording?>,
            elapsedMs: MutableLongState, errorMessage: MutableState<String?>, onRecorded: (RecordedReel) -> Unit,
        ) {
            val running = recording.value
            if (running != null) {
                running.stop()
                recording.value = null
                return
            }
            val file = File(context.cacheDir, "reel-${System.currentTimeMillis()}.mp4")
            val output = FileOutputOptions.Builder(file).build()
            recording.value = videoCapture.output.prepareRecording(context, output).withAudioEnabled()
                .start(ContextCompat.getMainExecutor(context)) { event ->
                    if (event is VideoRecordEvent.Finalize) {
                        // Recordings shorter than the minimum are rejected and their file removed.
                        val durationMs = elapsedMs.longValue
                        if (event.hasError()) {
                            errorMessage.value = "The recording failed. Please try again."
                        } else if (durationMs < minSeconds * 1000) {
                            file.delete()
                            errorMessage.value = "Reels must be at least $minSeconds seconds long."
                        } else {
                            onRecorded(RecordedReel(file, durationMs, "video/mp4"))
                        }
                    }
                }
        }

        /** Copies a picked video to a file, checks its length against the limits, then hands it on. */
        private fun GalleryResult(
            context: Context, minSeconds: Long, maxSeconds: Long, onRecorded: (RecordedReel) -> Unit,
            errorMessage: MutableState<String?>, uri: Uri?,
        ) {
            if (uri == null) return
            val file = File(context.cacheDir, "reel-${System.currentTimeMillis()}.mp4")
            val copied = runCatching {
                context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            if (copied.isFailure) {
                errorMessage.value = "Couldn't open that video."
                return
            }
            // A duration of 0 means it couldn't be read; the server checks those.
            val durationMs = videoDurationMs(file)
            if (durationMs in 1 until minSeconds * 1000) {
                errorMessage.value = "Reels must be at least $minSeconds seconds long."
            } else if (durationMs > maxSeconds * 1000) {
                errorMessage.value = "Reels can be at most $maxSeconds seconds long."
            } else {
                onRecorded(RecordedReel(file, durationMs, context.contentResolver.getType(uri) ?: "video/mp4"))
            }
        }

        /** One reel in the host's list: thumbnail, caption, status and either stats or a review note. */
        @JvmStatic
        @Composable
        fun ReelCard(reel: HostReel, onRecordNew: () -> Unit, onToggleArchive: () -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // A row with spacing 14 holds the thumbnail box and an info column; the
                // status-dependent block comes after the row closes.
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                    // The thumbnail is 84 wide, with 0.5625 passed to the aspect modifier and corners
                    // of 10; the same value 10 is reused later as the stat-row spacing.
                    val corner = 10.dp
                    Box(Modifier.width(84.dp).aspectRatio(0.5625f).clip(RoundedCornerShape(corner))) {
                        Thumbnail(reel.thumbnailUrl, "Reel", Modifier.fillMaxSize(), reel.id)
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        val caption = reel.caption
                        // A null caption shows No caption.
                        val captionText = caption ?: "No caption"
                        Text(captionText, color = LocalPalette.current.text, fontWeight = FontWeight.SemiBold)
                        ReelStatusPill(reel.status)
                        val publishedAt = reel.publishedAt
                        val date: String
                        val datePrefix: String
                        // A published reel shows Posted with its formatted publish date. Otherwise the
                        // card shows Submitted with the creation timestamp, formatted by a different
                        // helper.
                        if (publishedAt != null) {
                            date = formatDate(publishedAt)
                            datePrefix = "Posted "
                        } else {
                            date = formatDateTime(reel.createdAt)
                            datePrefix = "Submitted "
                        }
                        Caption(datePrefix + date)
                    }
                }
                val status = reel.status
                val stats = reel.stats
                // The status picks one of three blocks. Pending states get a review note, and
                // rejected or removed reels get the reason and a record-new button. Everything
                // else, including ARCHIVED and PUBLISHED, gets the stats and an archive toggle.
                when (status) {
                    "UPLOADING", "IN_REVIEW", "PROCESSING" -> {
                        Note("We'll notify you when it's reviewed \u2014 usually within 2 hours.", StatusTone.Gold, Icons.Filled.HourglassTop)
                    }
                    "TAKEN_DOWN", "REJECTED" -> {
                        val reasonPrefix = if (status == "REJECTED") "Not approved: " else "Removed: "
                        val reason = reel.rejectionReason
                        // A missing rejection reason falls back to the generic guidelines text,
                        // after Not approved for REJECTED or Removed for TAKEN_DOWN.
                        val message = reasonPrefix + (reason ?: "It didn't follow the community guidelines.")
                        Note(message, StatusTone.Bad, Icons.Filled.ErrorOutline)
                        AppComponents.SecondaryButton("Record a new reel", onRecordNew)
                    }
                    else -> {
                        // Views, likes, profile visits and shares go through formatCount, so 1_234 reads
                        // 1.2k. Calls started is shown raw, and its caption counts chats.
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            val views = formatCount(stats.views)
                            StatTile("Views", views, Modifier.weight(1f))
                            StatTile("Likes", formatCount(stats.likes), Modifier.weight(1f))
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            StatTile("Profile visits", formatCount(stats.profileVisits), Modifier.weight(1f))
                            StatTile("Calls started", stats.callsStarted.toString(), Modifier.weight(1f), "${stats.chats} chats")
                        }
                        StatTile("Shares", formatCount(stats.shares), Modifier.fillMaxWidth())
                        AppComponents.SecondaryButton(
                            if (status == "ARCHIVED") "Show in feed again" else "Hide from feed (archive)", onToggleArchive,
                        )
                    }
                }
            }
        }

        /** Reel detail screen with a delete confirmation dialog. */
        @JvmStatic
        @Composable
        fun ReelDetailScreen(reelId: String, onBack: () -> Unit, onEdit: () -> Unit) {
            // The query key embeds the id, so id abc gives reel:abc.
            val queryKey = "reel:$reelId"
            val reel = rememberScreenModel(queryKey, TaskLauncher(reelId, 2) as suspend () -> HostReel)
            // The reel loads again each time the screen is entered.
            LaunchedEffect(Unit) { reel.reload() }
            // confirmDelete starts false. MenuAction receives it, and the dialog below is
            // drawn while it is true.
            val confirmDelete = remember { mutableStateOf(false) }
            val actions = rememberSnackState()
            Screen("Reel", onBack, actions = { MenuAction(confirmDelete) }) { ReelContent(reel, onEdit, actions) }
            // DeleteConfirm gets the actions, the id, onBack and the same holder.
            if (confirmDelete.value) {
                AlertDialog(
                    onDismissRequest = { confirmDelete.value = false },
                    confirmButton = { DeleteConfirm(actions, reelId, onBack, confirmDelete) },
                    dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { ReelScreenTokens.cancelButton(this, currentComposer, 0) } },
                    title = { ReelScreenTokens.deleteReelTitle(currentComposer, 0) },
                    text = { ReelScreenTokens.deleteReelText(currentComposer, 0) },
                )
            }
        }

        /** The top-bar action: a delete icon that asks for confirmation. */
        @Composable
        private fun MenuAction(confirmDelete: MutableState<Boolean>) {
            IconButton(onClick = { confirmDelete.value = true }) { ReelScreenTokens.deleteReelIcon(currentComposer, 0) }
        }

        /** Deletes the reel, then leaves the screen. */
        @Composable
        private fun DeleteConfirm(actions: SnackState, reelId: String, onBack: () -> Unit, confirmDelete: MutableState<Boolean>) {
            TextButton(onClick = {
                confirmDelete.value = false
                actions.show(null, ActionContinuation(onBack, reelId, null, 8))
            }) { ReelScreenTokens.deleteButton(this, currentComposer, 0) }
        }

        /** The loaded reel's card, then the record-again action. */
        @Composable
        private fun ReelContent(reel: ScreenModel<HostReel>, onEdit: () -> Unit, actions: SnackState) {
            ScreenContent(reel) { item ->
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    ReelCard(item, onEdit, { actions.launch(work = { apiCall { archiveReel(it, item) } }) { reel.reload() } })
                }
            }
        }

        /** "Post reel" screen; leaves right away when there is no recorded video. */
        @JvmStatic
        @Composable
        fun PostReelScreen(video: RecordedReel?, onBack: () -> Unit, onUploaded: (String) -> Unit) {
            // caption and progress are set up before the null check, so both paths make the
            // same calls up to that point; progress starts at -1.0.
            val caption = rememberSaveableValue(arrayOf(), null) { mutableStateOf("") } as MutableState<String>
            val progress = remember { mutableFloatStateOf(-1.0f) }
            val actions = rememberSnackState()
            // Without a video nothing is drawn and the screen leaves at once.
            if (video == null) {
                LaunchedEffect(Unit) { onBack() }
                return
            }
            // With a video, PostContent gets caption, progress, actions, the video and
            // onUploaded, and PostForm gets caption and the video.
            Screen(
                "Post reel", onBack,
                bottomBar = { PostContent(caption, progress, actions, video, onUploaded) },
            ) { PostForm(caption, video) }
        }

        /** The Post button, with the upload's progress while it runs. */
        @Composable
        private fun PostContent(
            caption: MutableState<String>, progress: MutableFloatState, actions: SnackState, video: RecordedReel,
            onUploaded: (String) -> Unit,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (progress.floatValue >= 0f) {
                    LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
                }
                AppComponents.PrimaryButton(
                    "Post",
                    {
                        progress.floatValue = 0f
                        actions.show(onError = { progress.floatValue = -1f; false }) { submitReel(video, caption, progress, onUploaded) }
                    },
                    loading = actions.busy,
                )
            }
        }

        /** The caption field and what is being posted. */
        @Composable
        private fun PostForm(caption: MutableState<String>, video: RecordedReel) {
            AppField(caption.value, { caption.value = it }, "Caption", "Say something about your reel", maxLength = 150)
            Caption("${video.file.name} \u00b7 ${video.durationMs / 1000} s")
        }

        @JvmStatic
        fun isBidiRunBoundary(layout: TextLayoutResult, offset: Int): Boolean {
            // Inside a line, layout.getBidiRunDirection at the offset is compared with layout.getBidiRunDirection at the character
            // before. At either end of the line, layout.getParagraphDirection and layout.getBidiRunDirection are compared at the same
            // offset instead, so offset - 1 is never read at a line start.
            val line = layout.getLineForOffset(offset)
            if (if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
                else layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            ) {
                return true
            }
            return false
        }

        @JvmStatic
        fun logTask(task: Task, queue: TaskQueue, message: String) {
            // The message is padded on the right to 22 characters and placed between the queue's name
            // and the task's name: queue Q, message scheduled and task T give "Q scheduled
            // : T". The text is built before fine is called.
            TaskRunner.logger.fine(queue.toString() + " " + String.format("%-22s", message) + ": " + task.name)
        }

        @JvmStatic
        fun classSerialDescriptor(serialName: String, typeParameters: Array<SerialDescriptor>, builderAction: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor {
            // isBlank also rejects names made only of spaces, not just the empty string.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // builderAction fills the builder before the element count is taken from
            // builder.elementNames.size, so the count reflects exactly what it added.
            // The kind is always StructureKind.CLASS here, which serialDescriptor refuses.
            return buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
        }

        @JvmStatic
        fun serialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builderAction: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // StructureKind.CLASS has to go through classSerialDescriptor instead, as the message says.
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            return buildSerialDescriptor(serialName, kind, *typeParameters, builder = builderAction)
        }

        @JvmStatic
        fun serialDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            // No builder action runs, so the descriptor is built with the fresh builder's element
            // count.
            return buildSerialDescriptor(serialName, kind, *typeParameters)
        }

        @JvmStatic
        fun requireArgument(message: String?, condition: Boolean) {
            if (!condition) {
                // A null message becomes the text null through toString.
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun requireArgument(condition: Boolean) {
            if (!condition) {
                // Same test as requireArgument(message, condition), but it throws with no message.
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkInRange(value: Int, lower: Int, upper: Int, name: String) {
            // Both bounds are inclusive: checkInRange(3, 0, 3, "n") passes, and checkInRange(4, 0, 3, "n") throws "n is
            // out of range of [0, 3] (too high)". The lower check comes first, so when lower
            // exceeds upper every value throws.
            if (value < lower) {
                throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too high)")
            }
        }

        @JvmStatic
        fun throwIfNull(message: String, value: Any?) {
            if (value == null) {
                // Unlike throwIfNullAllowingNullMessage, message is typed non-null and is used as it is.
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun throwIfNullAllowingNullMessage(message: String?, value: Any?) {
            if (value == null) {
                // A null message becomes the text null.
                throw NullPointerException(message.toString())
            }
        }
    }
}
