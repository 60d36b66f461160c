/*
 * Gathers static helpers and Jetpack Compose screens for a reels-and-settings app in the companion
 * object of one abstract class. Small checks (A, v, w, x, y, z, Z) throw on bad input, and
 * formatters C and H turn counts and nanoseconds into short labels. Other helpers wrap parcel,
 * bundle, time-unit and kotlinx.serialization descriptor calls. J, K and M build three filled
 * vector icons on first use and keep them in the companion's a_2, b and c fields. Each screen
 * function follows one shape: it folds its arguments into a dirty bit set, skips its body when
 * those bits and composer.B() allow, and otherwise builds state through composer.K/composer.d0
 * pairs and U, draws, and stores a restart object on composer.t(). b0 is the one suspend routine;
 * it uploads a recorded reel part by part.
 */
package android.support.v4.media.session

import A0.Q0_2
import A0.d0_2
import A0.q0_2
import A0.r0_2
import A0.u1_2
import B.A0_2
import B1.t_2
import D0.V_2
import D0.X0_2
import D0.b0_2
import D0.e0_2
import D0.g0_2
import D0.p_2
import E3.r_2
import I1.k_2
import I5.z_2
import J2.v_2
import L0.g_2
import M0.n_2
import P.C_2
import P.P_2
import P0.q_2
import W0.L_2
import W0.T_2
import W0.u_2
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c1.e_2
import c1.f_2
import com.google.crypto.tink.shaded.protobuf.S_2
import com.valvofen.core.api.CompletedPart
import com.valvofen.core.api.HostReel
import com.valvofen.core.api.HostReelUpload
import com.valvofen.core.api.MultipartUpload
import common.Components
import common.DeleteAccountContent
import common.Formats
import app.screens.Palette
import common.Queries
import common.RestartReelCard
import common.ThemeLocals
import common.Tone
import config.Config
import details.RestartDetail
import h4.d_2
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.x
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import l0.o_2
import network.HttpException
import network.PutRequest
import o1.J_2
import o1.T0_2
import o1.k0_2
import reels.BindCamera
import reels.CompleteUpload
import reels.DeleteConfirm
import reels.DismissButton
import reels.GalleryResult
import reels.InitialCaption
import reels.LeaveScreen
import reels.LoadReel
import reels.MyReelsLoader
import reels.PartOrder
import reels.PermissionResult
import reels.ReadChunk
import reels.RecordToggle
import reels.RecordedVideo
import reels.RecordingTimer
import reels.ReelContent
import reels.ReelSlots
import reels.RefreshReels
import reels.RefreshUpload
import reels.RequestPermissions
import reels.RestartPost
import reels.StartUpload
import settings.ClearState
import settings.ContextAction
import settings.EmptySlot
import settings.GridItems
import settings.IconAction
import settings.InitialState
import settings.LaunchAction
import settings.MenuAction
import settings.NotificationPrefsLoader
import settings.PostContent
import settings.PostForm
import settings.PrefsContent
import settings.PrivacyContent
import settings.PrivacyLoader
import settings.ReelLoader
import settings.RestartPrivacy
import settings.RestartStatus
import settings.RestartWithBack
import settings.RestartWithCallback
import settings.TextSlot
import w1.A_2
import w1.E_2

abstract class b_2 {

    abstract fun B(key: String, values: List<*>): List<*>

    abstract fun L(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun W(value: Boolean)

    abstract fun Y(value: Boolean)

    /**
     * Besides the functions, the companion keeps three nullable icon fields that start null and
     * are filled once by J, K and M. They are plain mutable statics, so setting one back to null
     * makes the next call rebuild that icon.
     */
    companion object {
        /** Cached "Filled.Call" icon. */
        @JvmField
        var a_2: e_2? = null

        /** Cached "Filled.Description" icon. */
        @JvmField
        var b: e_2? = null

        /** Cached "Filled.HelpOutline" icon. */
        @JvmField
        var c: e_2? = null

        // Throws IllegalStateException with message unchanged when condition is false and returns
        // normally otherwise. It is the state-check counterpart of v, w and x, which throw
        // IllegalArgumentException.
        @JvmStatic
        fun A(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /** Short count label: 1.2k / 3.4M past the thresholds. */
        @JvmStatic
        fun C(count: Long): String {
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
        fun D(value: Double, sourceUnit: G5.c_2, targetUnit: G5.c_2): Double {
            // Both units are reached through their K fields, which supply convert(long, unit). The
            // conversion first asks how many target units fit in one source unit.
            val targetTimeUnit = targetUnit.K
            val sourceTimeUnit = sourceUnit.K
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
        @Throws(d_2::class)
        fun E(data: Bundle): h4.c_2 {
            // Reads the Google ID credential fields from data and wraps every failure into a d_2
            // whose cause is the original exception. This includes the NullPointerException raised
            // by !! when id or idToken is missing; the other five fields may be absent and are
            // passed on as null.
            try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // From API 33 the profile picture is fetched through r0_2.o(data); older releases
                // use the untyped getParcelable with the picture key. Either result is cast to a
                // nullable Uri, so a value of another type fails the cast and surfaces as d_2.
                val profilePicture = if (Build.VERSION.SDK_INT >= 33) r0_2.o(data) as Uri?
                else data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                val phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                return h4.c_2(id!!, idToken!!, displayName, familyName, givenName, profilePicture, phoneNumber)
            } catch (error: Exception) {
                throw d_2(error)
            }
        }

        @JvmStatic
        fun F(bytes: ByteArray, creator: Parcelable.Creator<*>): F3.b_2 {
            r_2.g(creator)
            // Turns a marshalled byte array back into an object by loading the bytes into a fresh
            // Parcel and reading it with the given creator.
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data; without this rewind
            // createFromParcel would start after the last byte and find nothing to read.
            parcel.setDataPosition(0)
            // The creator's result is cast to F3.b_2, so a creator that builds any other type
            // throws ClassCastException here.
            val result = creator.createFromParcel(parcel) as F3.b_2
            // The parcel is recycled only after the object is built, because the creator reads
            // from it during createFromParcel.
            parcel.recycle()
            return result
        }

        /** Duration of a video file in milliseconds, 0 when it can't be read. */
        @JvmStatic
        fun G(file: File): Long {
            // runCatching captures any exception thrown while opening or reading the file, for
            // example for a missing or non-video file, and getOrDefault turns it into 0.
            val result = runCatching {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(file.absolutePath)
                // The duration key yields milliseconds as text. A missing key or text that is not
                // a whole number also gives 0, so a result of 0 covers both "no duration" and
                // "unreadable".
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                // release is called before the value leaves the block, so on the successful path
                // the retriever is freed before the duration is returned.
                retriever.release()
                duration
            }
            return result.getOrDefault(0L)
        }

        @JvmStatic
        fun H(nanos: Long): String {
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
        fun I(value: Any?): String {
            // Only builds the error text for a value that cannot be saved; it throws nothing
            // itself.
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun J(): e_2 {
            // Returns the cached icon when a_2 is set, so the path below is built at most once
            // until a_2 is cleared.
            val cached = a_2
            if (cached != null) {
                return cached
            }
            // The path commands are applied in order from the point passed to J_2.d. Each relative
            // command starts where the previous one ended, so reordering or dropping one distorts
            // everything after it.
            val builder = c1.d_2("Filled.Call", false)
            val fill = T_2(u_2.b)
            val path = J_2.d(20.01f, 15.38f)
            path.c(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
            path.c(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
            path.g(-1.57f, 1.97f)
            path.c(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
            path.g(1.95f, -1.66f)
            path.c(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
            path.c(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
            path.c(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            path.d(4.19f)
            path.b(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
            path.b(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
            path.c(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
            path.l(-3.45f)
            path.c(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
            path.a()
            // The finished path is added to builder with a solid fill made from u_2.b before
            // builder.b() produces the icon.
            c1.d_2.a(builder, path.K, fill)
            val icon = builder.b()
            // Stored before returning, so the next J call takes the early exit.
            a_2 = icon
            return icon
        }

        @JvmStatic
        fun K(): e_2 {
            // Same lazy pattern as J, cached in b.
            val cached = b
            if (cached != null) {
                return cached
            }
            val builder = c1.d_2("Filled.Description", false)
            val fill = T_2(u_2.b)
            // The path holds four closed sub-paths. Each is started by path.h at an absolute point
            // and ended by path.a(), and all four share the one u_2.b fill.
            val path = f_2()
            path.h(14.0f, 2.0f)
            path.f(6.0f, 2.0f)
            path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.f(4.0f, 20.0f)
            path.c(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
            path.f(18.0f, 22.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.f(20.0f, 8.0f)
            path.g(-6.0f, -6.0f)
            path.a()
            path.h(16.0f, 18.0f)
            path.f(8.0f, 18.0f)
            path.l(-2.0f)
            path.e(8.0f)
            path.l(2.0f)
            path.a()
            path.h(16.0f, 14.0f)
            path.f(8.0f, 14.0f)
            path.l(-2.0f)
            path.e(8.0f)
            path.l(2.0f)
            path.a()
            path.h(13.0f, 9.0f)
            path.f(13.0f, 3.5f)
            path.f(18.5f, 9.0f)
            path.f(13.0f, 9.0f)
            path.a()
            c1.d_2.a(builder, path.K, fill)
            val icon = builder.b()
            // J, K and M each cache in their own field, so the three icons never overwrite one
            // another.
            b = icon
            return icon
        }

        @JvmStatic
        fun M(): e_2 {
            // Same lazy pattern as J, cached in c.
            val cached = c
            if (cached != null) {
                return cached
            }
            val builder = c1.d_2("Filled.HelpOutline", false)
            val fill = T_2(u_2.b)
            // Four sub-paths, each started by path.h and closed by path.a(), go into one path
            // filled with u_2.b. As in J, the relative commands depend on their order.
            val path = f_2()
            path.h(11.0f, 18.0f)
            path.e(2.0f)
            path.l(-2.0f)
            path.e(-2.0f)
            path.l(2.0f)
            path.a()
            path.h(12.0f, 2.0f)
            path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.j(4.48f, 10.0f, 10.0f, 10.0f)
            path.j(10.0f, -4.48f, 10.0f, -10.0f)
            path.i(17.52f, 2.0f, 12.0f, 2.0f)
            path.a()
            path.h(12.0f, 20.0f)
            path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
            path.j(3.59f, -8.0f, 8.0f, -8.0f)
            path.j(8.0f, 3.59f, 8.0f, 8.0f)
            path.j(-3.59f, 8.0f, -8.0f, 8.0f)
            path.a()
            path.h(12.0f, 6.0f)
            path.c(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
            path.e(2.0f)
            path.c(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
            path.j(2.0f, 0.9f, 2.0f, 2.0f)
            path.c(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
            path.e(2.0f)
            path.c(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
            path.c(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
            path.a()
            c1.d_2.a(builder, path.K, fill)
            val icon = builder.b()
            c = icon
            return icon
        }

        /** Line under the given position, or -1 when the position lies outside the text by more than the touch slop. */
        @JvmStatic
        fun N(layout: w1.l_2, position: Long, viewConfiguration: T0_2?): Int {
            // Without a view configuration the slop is 0, so only positions within the exact
            // bounds count.
            val slop = if (viewConfiguration != null) viewConfiguration.f() else 0.0f
            // The line is chosen first from the coordinate read by V0.c_2.e alone; the checks
            // below then reject positions that lie too far from that line.
            val line = layout.c(V0.c_2.e(position))
            // The line is returned only when all four tests fail. The V0.c_2.e coordinate must lie
            // between layout.d(line) and layout.b(line) widened by slop, and the V0.c_2.d
            // coordinate between -slop and layout.d + slop. With slop 8 and line bounds 100 and
            // 120, a value of 95 passes and 90 gives -1.
            if (!(V0.c_2.e(position) < layout.d(line) - slop) && !(V0.c_2.e(position) > layout.b(line) + slop)
                && !(V0.c_2.d(position) < -slop) && !(V0.c_2.d(position) > layout.d + slop)
            ) {
                return line
            }
            return -1
        }

        @JvmStatic
        fun O(state: s0.T_2, rect: V0.d_2, granularity: Int): Long {
            // Needs both the layout result from state.d() and the coordinates from state.c(). If
            // either is missing, E_2.b is returned instead of a range.
            val layoutResult = state.d()
            val paragraph = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            if (paragraph != null && coordinates != null) {
                // The rectangle is moved by what coordinates.s reports for the zero offset, then
                // handed to paragraph.f together with the given granularity and A_2.b.
                return paragraph.f(rect.h(coordinates.s(0L)), granularity, A_2.b)
            }
            return E_2.b
        }

        @JvmStatic
        fun P(codePoint: Int): Boolean {
            // Character.getType codes 20 to 24, 29 and 30 are the seven punctuation categories:
            // dash, start, end, connector, other, initial quote and final quote. Symbols such as +
            // or $ therefore return false.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun Q(codePoint: Int): Boolean {
            // Character.isWhitespace excludes the no-break space U+00A0 (160), so it is added by
            // hand. Other no-break spaces such as U+202F still return false.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        @JvmStatic
        fun R(codePoint: Int): Boolean {
            // Keeps the whitespace from Q that does not break lines. Line and paragraph separators
            // (types 13 and 14) and the line-feed code point 10 are excluded. Carriage return is
            // code point 13 but of type CONTROL, so '\r' and '\t' give true while '\n' and U+2028
            // give false.
            if (Q(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun S(block: x5.e_2): E5.j {
            // The E5.j object is created first. Its own N field then receives what l5.B_2.n
            // returns when given that same object twice together with block, and the object is
            // returned only after N is set.
            val iterator = E5.j()
            iterator.N = l5.B_2.n(iterator, iterator, block)
            return iterator
        }

        /** Status pill for a reel's review state. */
        @JvmStatic
        fun T(status: String, composer: p_2, changed: Int) {
            composer.V(1318466477)
            // The body is skipped only when composer.f(status) is false, changed's low two bits
            // leave the value at 2, and composer.B() also returns true; composer.O() is then the
            // only call. With changed 0 and f(status) true the value is 4 & 3 = 0, so the pill is
            // drawn.
            if ((((if (composer.f(status)) 4 else 2) or changed) and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                // Each branch pairs composer.T, with its own key, with composer.p(false); a new
                // status case needs the same pairing and a distinct key. Unknown statuses fall to
                // the else branch and are shown through Formats.humanize in the muted tone.
                when (status) {
                    "PUBLISHED" -> {
                        composer.T(-1496349409)
                        Components.StatusPill("Live", Tone.Ok, composer, 54)
                        composer.p(false)
                    }
                    "TAKEN_DOWN" -> {
                        composer.T(-1496342842)
                        Components.StatusPill("Taken down", Tone.Bad, composer, 54)
                        composer.p(false)
                    }
                    "REJECTED" -> {
                        composer.T(-1496344380)
                        Components.StatusPill("Rejected", Tone.Bad, composer, 54)
                        composer.p(false)
                    }
                    "UPLOADING", "IN_REVIEW", "PROCESSING" -> {
                        composer.T(-1496347154)
                        Components.StatusPill(if (status == "IN_REVIEW") "In review" else "Processing", Tone.Gold, composer, 48)
                        composer.p(false)
                    }
                    else -> {
                        composer.T(-1496341498)
                        Components.StatusPill(Formats.humanize(status), Tone.Mut, composer, 48)
                        composer.p(false)
                    }
                }
            }
            // When composer.t() returns an object, its d field gets a RestartStatus holding status
            // and the original changed value.
            composer.t()?.let { it.d = RestartStatus(status, changed, 2) }
        }

        @JvmStatic
        fun U(inputs: Array<Any?>, saver: M0.m_2?, init: x5.a, composer: p_2, changed: Int, defaults: Int): Any? {
            // Bit 2 of defaults selects n_2.a in place of the saver argument. Every caller in this
            // file passes defaults 6 with a null saver, so n_2.a is what they all use.
            val actualSaver = (if ((defaults and 2) != 0) n_2.a else saver) as M0.m_2
            // The registry key is composer.P written in base 36; for example, 1295 becomes zz.
            val key = composer.P.toString(36)
            // The registry may be null, in which case nothing is restored and init supplies the
            // first value.
            val registry = composer.k(M0.l_2.a) as M0.j?
            var holder = composer.K()
            val empty = D0.l_2.a
            // On the first pass only, a value restored from the registry and converted back by
            // actualSaver.h wins; otherwise init runs. The M0.b_2 holder recording saver,
            // registry, key, value and inputs is then stored through composer.d0.
            if (holder === empty) {
                val restored = registry?.c(key)?.let { actualSaver.h(it) }
                val value = restored ?: init.invoke()
                val created = M0.b_2(actualSaver, registry, key, value, inputs)
                composer.d0(created)
                holder = created
            }
            val saveable = holder as M0.b_2
            var value: Any? = null
            // The stored value is reused only while inputs match, element by element, the array
            // kept in saveable.O. The empty arrays passed by this file's screens always match. On
            // a mismatch, or when the stored value is null, init runs again.
            if (Arrays.equals(inputs, saveable.O)) {
                value = saveable.N
            }
            if (value == null) {
                value = init.invoke()
            }
            // If any of the six checks returns true, the M0.a update is rebuilt. They are combined
            // with or rather than ||, so every composer.h and composer.f call runs even after one
            // has returned true.
            val inputsChanged = composer.h(saveable) or composer.h(actualSaver) or composer.h(registry) or
                composer.f(key) or composer.h(value) or composer.h(inputs)
            var update = composer.K()
            if (inputsChanged || update === empty) {
                update = M0.a(saveable, actualSaver, registry, key, value, inputs)
                composer.d0(update)
            }
            // The update object goes to D0.d_2.g on every pass, whether new or reused. The caller
            // gets the value itself, not the holder.
            D0.d_2.g(update as x5.a, composer)
            return value
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun V(module: v_2, type: Type): KSerializer<*> {
            // The serializer is looked up for the full Type through f1.c_2.X with true as its last
            // argument. Only when that yields null is the raw class worked out, to build the
            // R5.e_2 message.
            val serializer = f1.c_2.X(module, type, true)
            if (serializer == null) {
                val rawClass = f1.c_2.S(type)
                throw R5.e_2(V5.V_2.g(x.a(rawClass)))
            }
            return serializer
        }

        @JvmStatic
        fun X(window: Window, fitsSystemWindows: Boolean) {
            // Three paths by API level: 35 and up delegates to T1.a.f, 30 to 34 to T1.a.e, and
            // below 30 the decor view's legacy flags are edited directly.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                T1.a.f(window, fitsSystemWindows)
                return
            }
            if (sdk >= 30) {
                T1.a.e(window, fitsSystemWindows)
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
        fun Z(message: String) {
            // Always throws; it never returns normally, whatever the message.
            throw IllegalArgumentException(message)
        }

        /** Delete-account screen; shows a banner instead when a deletion is already scheduled. */
        @JvmStatic
        fun a(onBack: x5.a, composer: p_2, changed: Int) {
            composer.V(189128733)
            // onBack's field sits at 16 or 32 because the lowest field is left to changed. The
            // skip test below therefore needs changed to supply 2 and composer.h(onBack) to be
            // false: changed 2 with h false gives 18 & 0x13 = 18.
            val dirty = changed or (if (composer.h(onBack)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.T(1417461799)
                composer.p(false)
                composer.T(1417465462)
                // InitialState(4) is created only when composer.K() returns the D0.l_2.a marker,
                // and is then stored with composer.d0. Later passes read the same object back and
                // pass it to U as the init function.
                var initial = composer.K()
                if (initial === D0.l_2.a) {
                    initial = InitialState(4)
                    composer.d0(initial)
                }
                composer.p(false)
                // The scheduled date comes back from U as a b0_2 holder. With defaults 6 U uses
                // its default saver, and empty inputs let the stored value be reused on later
                // passes.
                val scheduledDate = U(arrayOf(), null, initial as x5.a, composer, 3072, 6) as b0_2
                val actions = Queries.rememberUiActions(composer)
                composer.T(1417467977)
                // A non-null date replaces the whole screen with a banner and returns early. This
                // branch therefore closes its own composer.T group and sets composer.t()'s d
                // itself, because the shared tail below is skipped.
                if (scheduledDate.value as String? != null) {
                    val icon = l5.B_2.C()
                    val message = "Your account will be deleted on " + Formats.formatDate(scheduledDate.value as String) +
                        ". Sign in before then to cancel."
                    // The banner's action is ContextAction(context, 1), wrapped by g_2.b under its
                    // own key.
                    val action = g_2.b(227142602, ContextAction(context, 1), composer)
                    Components.Banner(icon, Tone.Bad, "Deletion scheduled", message, null, action, composer, 197040, 16)
                    composer.p(false)
                    // The early path stores a RestartWithBack tagged 4 and the normal path one
                    // tagged 5; both keep onBack and the original changed rather than dirty.
                    composer.t()?.let { it.d = RestartWithBack(onBack, changed, 4) }
                    return
                }
                composer.p(false)
                // Reached only when there is no scheduled date. DeleteAccountContent receives the
                // same date holder that U returned, along with the actions, context and onBack.
                // (dirty and 0x70) forwards onBack's field as it stands, because it already sits
                // at 16 or 32, where c has to shift its own field to.
                Components.Screen(
                    "Delete account", onBack, null, null, false, null, 0.0f,
                    g_2.b(1282392109, DeleteAccountContent(actions, context, scheduledDate, onBack, 3), composer),
                    g_2.b(-1519058, EmptySlot(null, 0), composer), composer,
                    (dirty and 0x70) or 0x6c00006, 124
                )
            }
            composer.t()?.let { it.d = RestartWithBack(onBack, changed, 5) }
        }

        @JvmStatic
        fun a0(bundle: Bundle?): Bundle? {
            // Null in gives null out, with no logging.
            if (bundle == null) {
                return null
            }
            // The class loader must be set before anything reads the bundle, so that parcelable
            // values can be resolved against this class's loader when the bundle is unparcelled.
            bundle.classLoader = b_2::class.java.classLoader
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
        fun b(resId: Int, weight: B1.u_2): B1.A_2 {
            // Each call creates a fresh t_2 for the third argument, so nothing is shared between
            // results.
            return B1.A_2(resId, weight, t_2())
        }

        /**
         * Uploads a recorded reel in parts and returns the new reel's id. A part whose upload fails
         * is retried once with fresh part URLs.
         */
        @JvmStatic
        suspend fun b0(video: RecordedVideo, caption: String, onProgress: Q5.b_2): Any? {
            // The file length is read once and used for every offset, size and progress value; the
            // file is not measured again.
            val length = video.file.length()
            // The upload starts through l5.B_2.l with StartUpload, and the result is cast to
            // HostReelUpload. Its upload.parts list supplies each part's URL, and upload.reel.id
            // is what this function finally returns.
            val upload = l5.B_2.l(StartUpload(caption, video, length, null)) as HostReelUpload
            val multipart = upload.upload
            val completed = ArrayList<CompletedPart>()
            // Parts are uploaded one after another in PartOrder(2) order. Offsets come from each
            // part's number, not from its position in the list, so numbers are expected to start
            // at 1. With a 25 MB file and 10 MB parts, parts 1 to 3 start at 0, 10 and 20 MB and
            // carry 10, 10 and 5 MB.
            for (part in multipart.parts.sortedWith(PartOrder(2))) {
                val offset = (part.number - 1L) * multipart.partSize
                val size = Math.min(multipart.partSize, length - offset).toInt()
                // A part that starts at or past the end of the file stops the loop. In the example
                // above, a fourth part would start at 30 MB with a size of -5 MB, so it is neither
                // sent nor listed. A zero-length file breaks on the first part and completes with
                // an empty list, without any progress call.
                if (size <= 0) {
                    break
                }
                // The chunk is read by running ReadChunk through z_2.y with P5.d_2.M; the PUT
                // below uses the same call form.
                val bytes = z_2.y(P5.d_2.M, ReadChunk(video, size, offset, null)) as ByteArray
                val etag = try {
                    val client = Config.httpClient()
                    // The returned text is kept as the part's etag and may be null.
                    z_2.y(P5.d_2.M, PutRequest(part.url, "PUT", bytes, video.contentType, l5.v_2.K, client, null)) as String?
                } catch (error: HttpException) {
                    val refreshed = l5.B_2.l(RefreshUpload(upload, null)) as MultipartUpload
                    val client = Config.httpClient()
                    val freshPart = refreshed.parts.first { it.number == part.number }
                    z_2.y(P5.d_2.M, PutRequest(freshPart.url, "PUT", bytes, video.contentType, l5.v_2.K, client, null)) as String?
                }
                // A null etag is recorded as an empty string, so every uploaded part gets exactly
                // one entry in completed.
                completed.add(CompletedPart(part.number, etag ?: ""))
                // Progress is the fraction of bytes sent so far: 0.4, 0.8 and 1.0 after each part
                // in the example. It is reported once per finished part, never during one.
                onProgress.invoke((offset + size).toFloat() / length)
            }
            // Completion is sent only after every part has succeeded, with the parts in upload
            // order.
            l5.B_2.l(CompleteUpload(completed, upload, null))
            return upload.reel.id
        }

        /** Notification settings screen. */
        @JvmStatic
        fun c(onBack: x5.a, composer: p_2, changed: Int) {
            composer.V(-1746460913)
            // Here onBack owns the lowest field (4 or 2), so the skip test looks at the two low
            // bits: changed 0 with h false gives 2 & 3 = 2, and composer.B() then decides.
            val dirty = (if (composer.h(onBack)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                composer.T(-1468425899)
                // NotificationPrefsLoader is built once, when composer.K() returns the D0.l_2.a
                // marker. Later passes reuse the stored object, so the query keeps the same loader
                // instance.
                var loader = composer.K()
                if (loader === D0.l_2.a) {
                    loader = NotificationPrefsLoader(1, null, 4)
                    composer.d0(loader)
                }
                composer.p(false)
                // Queries.rememberQuery is called with the fixed key notif-prefs and that loader.
                val prefs = Queries.rememberQuery("notif-prefs", loader as x5.c_2, composer, 6)
                val actions = Queries.rememberUiActions(composer)
                // onBack's field is shifted left by 3 so it lands in 0x70: 4 becomes 32 and 2
                // becomes 16. The eighth argument is null, and the ninth carries PrefsContent
                // holding the query and the actions.
                Components.Screen(
                    "Notifications", onBack, null, null, false, null, 0.0f, null,
                    g_2.b(-1937108704, PrefsContent(prefs, actions, 6), composer), composer,
                    ((dirty shl 3) and 0x70) or 0x6180006, 188
                )
            }
            composer.t()?.let { it.d = RestartWithBack(onBack, changed, 3) }
        }

        @JvmStatic
        fun d(x: Int): Long {
            // Places x in the upper 32 bits and leaves the lower 32 bits zero: d(3) is 3 shl 32 =
            // 12_884_901_888. x is sign-extended first, so d(-1) is 0xFFFFFFFF00000000.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        // Vertical lazy grid. Every argument is checked into dirty, and when anything may differ,
        // the item provider, semantics state, measure policy and beyond-bounds info are rebuilt as
        // needed and handed, with the modifier chain, to l5.B_2.d.
        @JvmStatic
        fun e(
            modifier: q_2, state: n0.v_2, slots: n0.c_2, contentPadding: l0.W_2, flingBehavior: i0.m_2,
            userScrollEnabled: Boolean, verticalArrangement: l0.g_2, horizontalArrangement: l0.e_2,
            content: x5.c_2, composer: p_2, changed: Int, changed1: Int
        ) {
            composer.V(-649686062)
            // Each argument owns a three-bit field that starts at bit 1 and moves up by 3:
            // modifier 2/4, state 16/32, slots 128/256 and so on. The 4-style value is written
            // when composer.f, composer.g or composer.h returns true, and the 2-style value
            // otherwise; a field already set in changed is kept as passed.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For slots, bit 0x200 of changed picks composer.h over composer.f.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(slots) else composer.h(slots)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // These two fields are filled from composer.g with the constants false and true
                // rather than from an argument.
                dirty = dirty or (if (composer.g(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(verticalArrangement)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.f(horizontalArrangement)) 536870912 else 268435456)
            }
            // content's field lives in the separate changed1 word, as its lowest field.
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.h(content)) 4 else 2) else changed1
            // 0x12492493 selects bit 0 plus both bits of every field, and 306783378 is that mask
            // minus 1, meaning every field holds its 2-style value and bit 0 is clear. Only then,
            // and with content's field also at 2 and composer.B() true, is the body skipped with
            // composer.O().
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                composer.Q()
                // When bit 0 of changed is set and composer.z() is false, composer.O() is called
                // between composer.Q() and composer.q() before the rest runs.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.O()
                }
                composer.q()
                // dirty shr 3 moves state's field from 16/32 down to 2/4, where stateBits keeps it
                // with mask 0xe. providerBits adds content's field from changed1 at 16/32.
                val shifted3 = dirty shr 3
                val stateBits = shifted3 and 0xe
                val providerBits = stateBits or ((dirty1 shl 3) and 0x70)
                val latestContent = D0.d_2.Q(content, composer)
                // A field counts as changed when it is 4 (or 12) outright, or when it is anything
                // other than 2, 4 or 6 and composer.f(state) returns true; (v xor 6) > 4 is false
                // exactly for 2, 4 and 6. So a state field of 2 means unchanged, 4 means changed,
                // and 0 leaves the answer to composer.f(state).
                val providerChanged = (((providerBits and 0xe) xor 6) > 4 && composer.f(state)) || (providerBits and 6) == 4
                var itemProvider = composer.K()
                val empty = D0.l_2.a
                // Both provider states use the V_2.N policy. The intervals state holds an m0.i_2
                // around the latest content, and the provider state combines it with state.
                if (providerChanged || itemProvider === empty) {
                    val policy = V_2.N
                    val intervals = D0.d_2.C(policy, m0.i_2(latestContent, 1))
                    val provider = D0.d_2.C(policy, A0.X0_2(intervals, 10, state))
                    // providerProperty is a u1_2 built from provider, the name value and the
                    // getValue descriptor. It is what the measure policy and l5.B_2.d receive.
                    itemProvider = u1_2(0, 3, X0_2::class.java, provider, "value", "getValue()Ljava/lang/Object;")
                    composer.d0(itemProvider)
                }
                val providerProperty = itemProvider as D5.g_2
                val shifted9 = dirty shr 9
                // Next to state's field, semanticsBits adds at 16/32 the field that shr 9 brings
                // down from 0x6000, the one filled by composer.g(false). n0.y_2 is rebuilt when
                // either field counts as changed.
                val semanticsBits = stateBits or (shifted9 and 0x70)
                val semanticsChanged =
                    ((((semanticsBits and 0xe) xor 6) > 4 && composer.f(state)) || (semanticsBits and 6) == 4) or
                        ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.g(false)) || (semanticsBits and 0x30) == 32)
                var semanticState = composer.K()
                if (semanticsChanged || semanticState === empty) {
                    semanticState = n0.y_2(state)
                    composer.d0(semanticState)
                }
                val scrollSemantics = semanticState as n0.y_2
                var scopeHolder = composer.K()
                // The scope holder is created once, from D0.d_2.y(composer), and never rebuilt, so
                // scope stays the same object across passes.
                if (scopeHolder === empty) {
                    val created = D0.x(D0.d_2.y(composer))
                    composer.d0(created)
                    scopeHolder = created
                }
                val scope = (scopeHolder as D0.x).K
                val density = composer.k(k0_2.e) as W0.B_2
                // flags rearranges dirty so each checked field has a fixed place. State is at
                // 0x30, slots at 0x180, contentPadding at 0xc00, and the two constant fields at
                // 0x6000 and 0x30000. horizontalArrangement is moved down by 9 to 0x180000 and
                // verticalArrangement down by 3 to 0xc00000, while the bits flingBehavior held at
                // those places are masked out.
                val flags = (dirty and 0x7fff0) or (shifted9 and 0x380000) or (shifted3 and 0x1c00000)
                val stateChanged = (((flags and 0x70) xor 0x30) > 32 && composer.f(state)) || (flags and 0x30) == 32
                val layoutChanged = ((((flags and 0x380) xor 0x180) > 256 && composer.f(slots)) || (flags and 0x180) == 256) or
                    stateChanged or
                    ((((flags and 0x1c00) xor 0xc00) > 2048 && composer.f(contentPadding)) || (flags and 0xc00) == 2048) or
                    ((((0xe000 and flags) xor 0x6000) > 16384 && composer.g(false)) || (flags and 0x6000) == 16384) or
                    ((((0x70000 and flags) xor 0x30000) > 131072 && composer.g(true)) || (flags and 0x30000) == 131072) or
                    ((((flags and 0x380000) xor 0x180000) > 1048576 && composer.f(horizontalArrangement)) || (flags and 0x180000) == 1048576)
                // The measure policy is also rebuilt whenever composer.f(density) returns true.
                val policyChanged =
                    ((((flags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(verticalArrangement)) || (flags and 0xc00000) == 8388608) or
                        layoutChanged or composer.f(density)
                var measurePolicy = composer.K()
                if (policyChanged || measurePolicy === empty) {
                    // G2.l_2 receives the scope created once above, together with the state,
                    // padding, provider, slots, both arrangements and density.
                    measurePolicy = G2.l_2(state, contentPadding, providerProperty, slots, verticalArrangement, horizontalArrangement, scope, density)
                    composer.d0(measurePolicy)
                }
                val policy = measurePolicy as x5.e_2
                // state.i and state.j are chained onto the caller's modifier before the lazy
                // layout modifier is applied; state.k.i is chained after it below.
                val withModifiers = modifier.i(state.i).i(state.j)
                val orientation = i0.V_2.Vertical
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(withModifiers, providerProperty, scrollSemantics, orientation, userScrollEnabled)
                // Same field test as for the provider, written negated: true when state's field is
                // 4 or 12, or when it is not 2, 4 or 6 and composer.f(state) returns true.
                val beyondBoundsChanged = !(((stateBits xor 6) <= 4 || !composer.f(state)) && (shifted3 and 6) != 4)
                var beyondBoundsInfo = composer.K()
                if (beyondBoundsChanged || beyondBoundsInfo === empty) {
                    beyondBoundsInfo = n0.d_2(state)
                    composer.d0(beyondBoundsInfo)
                }
                // The content passes through z4.b_2.K and then E.g_2.J, which also receive
                // orientation, userScrollEnabled, flingBehavior and state.d. l5.B_2.d then lays it
                // out with providerProperty, state.m and the measure policy.
                l5.B_2.d(
                    providerProperty,
                    E.g_2.J(
                        z4.b_2.K(
                            layoutModifier, beyondBoundsInfo as n0.d_2, state.l, composer.k(k0_2.l) as k_2, orientation,
                            userScrollEnabled, composer, (shifted3 and 0x380000) or ((shifted3 and 0x1c00) or 0x200)
                        ).i(state.k.i),
                        state, orientation, userScrollEnabled, flingBehavior, state.d, composer
                    ),
                    state.m, policy, composer, 0
                )
            }
            // When composer.t() returns an object, an A0.F_2 holding every argument and both
            // changed words goes into its d field.
            composer.t()?.let {
                it.d = A0.F_2(
                    modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled,
                    verticalArrangement, horizontalArrangement, content, changed, changed1
                )
            }
        }

        // Gives content a per-key o0.E_2 object that records the index and a parent read from
        // l1.O_2.a, and provides that object to content under the same l1.O_2.a.
        @JvmStatic
        fun f(key: Any?, index: Int, pinnedItems: o0.F_2, content: L0.b_2, composer: p_2, changed: Int) {
            composer.V(-2079116560)
            // Four fields: key 2/4, index 16/32, pinnedItems 128/256 and content 1024/2048.
            // Masking with 0x493 and getting 1170 (0x492) means all four hold their 2-style value
            // and bit 0 is clear.
            var dirty = if ((changed and 6) == 0) (if (composer.h(key)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(pinnedItems)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.B()) {
                composer.O()
            } else {
                // The o0.E_2 holder is recreated only when composer.f returns true for key or
                // pinnedItems. A changed index alone reuses the holder and only updates
                // indexState.
                val itemChanged = composer.f(key) or composer.f(pinnedItems)
                var itemHolder = composer.K()
                val empty = D0.l_2.a
                if (itemChanged || itemHolder === empty) {
                    itemHolder = o0.E_2(key, pinnedItems)
                    composer.d0(itemHolder)
                }
                val pinnableItem = itemHolder as o0.E_2
                val indexState = pinnableItem.c
                val pinnedParentState = pinnableItem.e
                val parentState = pinnableItem.f
                // The index is written on every pass, including passes that reuse the holder.
                indexState.h(index)
                val localParent = l1.O_2.a
                var parent = composer.k(localParent) as o0.E_2?
                val snapshot = N0.t_2.c()
                val readObserver = if (snapshot != null) snapshot.f() else null
                val previous = N0.t_2.d(snapshot)
                try {
                    // This block acts only when the parent read from l1.O_2.a is a different
                    // object from the stored one, and it stores the new parent first.
                    if (parent !== parentState.value as o0.E_2?) {
                        parentState.value = parent
                        // When pinnableItem.d.f() is above zero, b() is called on the old pinned
                        // parent and a() on the new one, and the new parent replaces the old in
                        // pinnedParentState. With a count of zero only parentState changes.
                        if (pinnableItem.d.f() > 0) {
                            val pinnedParent = pinnedParentState.value as o0.E_2?
                            pinnedParent?.b()
                            if (parent != null) {
                                parent.a()
                            } else {
                                parent = null
                            }
                            pinnedParentState.value = parent
                        }
                    }
                } finally {
                    N0.t_2.f(snapshot, previous, readObserver)
                }
                // The dispose callback i0.i0_2(9, pinnableItem) is rebuilt when composer.f returns
                // true for the holder, and it is registered through D0.d_2.d keyed on the holder.
                val disposeChanged = composer.f(pinnableItem)
                var onDispose = composer.K()
                if (disposeChanged || onDispose === empty) {
                    onDispose = i0.i0_2(9, pinnableItem)
                    composer.d0(onDispose)
                }
                D0.d_2.d(pinnableItem, onDispose as x5.c_2, composer)
                // content runs with l1.O_2.a providing this item's holder, so a nested call of f
                // reads it as its parent. content's field is moved down by 6, from 1024/2048 to
                // 16/32, and 8 is added.
                D0.d_2.a(localParent.a(pinnableItem), content, composer, ((dirty shr 6) and 0x70) or 8)
            }
            composer.t()?.let { it.d = L1.m_2(key, index, pinnedItems, content, changed) }
        }

        /** "My reels" screen: a three-column grid of the host's published reels. */
        @JvmStatic
        fun g(changed: Int, composer: p_2, onNew: x5.a, onOpen: x5.c_2) {
            composer.V(276400021)
            // onNew's field is 2/4 and onOpen's 16/32; the skip needs both at their 2-style value
            // with bit 0 clear, which gives 18 under mask 0x13.
            val dirty = (if (composer.h(onNew)) 4 else 2) or changed or (if (composer.h(onOpen)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                composer.T(405585826)
                var loader = composer.K()
                val empty = D0.l_2.a
                // MyReelsLoader is created once and stored, then passed as the loader for the list
                // query keyed my-reels.
                if (loader === empty) {
                    loader = MyReelsLoader(2, null)
                    composer.d0(loader)
                }
                composer.p(false)
                val reels = Queries.rememberListQuery("my-reels", loader as x5.e_2, composer, 6)
                composer.T(405589435)
                val reelsChanged = composer.h(reels)
                var refresh = composer.K()
                // RefreshReels is rebuilt whenever composer.h returns true for the query object,
                // and it is passed to D0.d_2.e under the constant key k5.A_2.a.
                if (reelsChanged || refresh === empty) {
                    refresh = RefreshReels(reels, null)
                    composer.d0(refresh)
                }
                composer.p(false)
                D0.d_2.e(composer, k5.A_2.a, refresh as x5.e_2)
                val fill = androidx.compose.foundation.layout.c_2.b
                composer.T(1214948864)
                // The palette is read from ThemeLocals.palette inside its own
                // composer.T/composer.p group and is used only for the background colour.
                val palette = composer.k(ThemeLocals.palette) as Palette
                composer.p(false)
                val background = androidx.compose.foundation.a.b(fill, palette.background, L_2.a_2)
                val columnPolicy = l0.r_2.a(l0.i_2.c, P0.b_2.W, composer, 0)
                // The column is emitted by hand. composer.X opens it; composer.l(factory) is
                // called when composer.O is set, and composer.g0 otherwise. The measure policy,
                // locals, key hash and modifier are then written through D0.d_2.U with the n1.j
                // setters, and composer.p(true) at the end of the branch closes it.
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = P0.a.c(composer, background)
                val factory = n1.j.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, columnPolicy, n1.j.f)
                D0.d_2.U(composer, locals, n1.j.e)
                val setHash = n1.j.g
                // The key hash is written when composer.O is set, or when the value read by
                // composer.K() differs from keyHash.
                if (composer.O || composer.K() != keyHash) {
                    S_2.r(keyHash, composer, keyHash, setHash)
                }
                D0.d_2.U(composer, materialized, n1.j.d)
                Components.Header("My reels", null, null, g_2.b(757117366, IconAction(onNew, 13), composer), composer, 3078, 6)
                // Only PUBLISHED reels are placed in the grid list; GridItems still receives the
                // full query alongside it.
                val published = reels.items().filter { (it as HostReel).status == "PUBLISHED" }
                // n0.a(3) fixes three columns. Both spacings are 6, so passing them in either
                // order gives the same grid.
                val columns = n0.a(3)
                val contentPadding = l0.W_2(16f, 4f, 16f, 4f)
                val firstSpacing = l0.i_2.g(6f)
                val secondSpacing = l0.i_2.g(6f)
                composer.T(365034880)
                // The grid content is rebuilt when composer.h returns true for the published list
                // or the query, or when onOpen's field is 32.
                val itemsChanged = composer.h(published) or composer.h(reels) or ((dirty and 0x70) == 32)
                var gridContent = composer.K()
                if (itemsChanged || gridContent === empty) {
                    gridContent = GridItems(reels, published, onOpen, 5)
                    composer.d0(gridContent)
                }
                composer.p(false)
                l5.B_2.e(columns, null, null, contentPadding, secondSpacing, firstSpacing, null, false, gridContent as x5.c_2, composer, 1772544)
                composer.p(true)
            }
            composer.t()?.let { it.d = RestartWithCallback(onNew, onOpen, changed, 3) }
        }

        // Builds a w1.a for text in style under the given constraints. density and
        // fontFamilyResolver go into E1.c_2, maxLines is passed through, and both list arguments
        // are the same l5.u_2.K value.
        @JvmStatic
        fun h(
            text: String, style: w1.F_2, constraints: Long, density: I1.b_2, fontFamilyResolver: B1.i_2,
            maxLines: Int, overflow: Int
        ): w1.a {
            val empty = l5.u_2.K
            return w1.a(E1.c_2(text, style, empty, empty, fontFamilyResolver, density), maxLines, false, constraints)
        }

        @JvmStatic
        fun i(enabled: Boolean, onBack: x5.e_2, composer: p_2, changed: Int) {
            composer.V(-642000585)
            // enabled's field is 2/4 and onBack's 16/32; under 0x13 the skip needs 18.
            if ((((if (composer.g(enabled)) 4 else 2) or changed or (if (composer.f(onBack)) 32 else 16)) and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                // The handler is read through the holder from D0.d_2.Q each time the callback is
                // updated, so the latest onBack reaches it even when the callback object is
                // reused.
                val currentOnBack = D0.d_2.Q(onBack, composer)
                // Each composer.U below is matched by one composer.p(false), eight of each, and
                // they must stay paired when this function is edited.
                composer.U(-723524056)
                composer.U(-3687241)
                var scopeHolder = composer.K()
                val empty = D0.l_2.a
                if (scopeHolder === empty) {
                    val created = D0.x(D0.d_2.y(composer))
                    composer.d0(created)
                    scopeHolder = created
                }
                composer.p(false)
                val scope = (scopeHolder as D0.x).K
                composer.p(false)
                composer.U(-1071578902)
                var callbackHolder = composer.K()
                // The callback is built once, with the enabled value of its first pass. Later
                // changes to enabled reach it through enableEffect, not by rebuilding it.
                if (callbackHolder === empty) {
                    val handler = currentOnBack.value as x5.e_2
                    val created = e.i_2(enabled)
                    callbackHolder = created
                    created.d = scope
                    created.e = handler
                    composer.d0(callbackHolder)
                }
                val backCallback = callbackHolder as e.i_2
                composer.p(false)
                val latestOnBack = currentOnBack.value as x5.e_2
                composer.U(-1071578713)
                val handlerChanged = composer.f(latestOnBack) or composer.f(scope)
                val marker = composer.K()
                // When composer.f returns true for the handler or the scope, both are written into
                // the existing callback, and k5.A_2.a is stored for this slot.
                if (handlerChanged || marker === empty) {
                    backCallback.e = currentOnBack.value as x5.e_2
                    backCallback.d = scope
                    composer.d0(k5.A_2.a)
                }
                composer.p(false)
                composer.U(-1071578541)
                val enabledChanged = composer.f(backCallback) or composer.g(enabled)
                var enableEffect = composer.K()
                // e.j(backCallback, enabled) is rebuilt when the callback or enabled changes, and
                // it is passed to D0.d_2.e with enabled as the key.
                if (enabledChanged || enableEffect === empty) {
                    enableEffect = e.j(backCallback, enabled, null)
                    composer.d0(enableEffect)
                }
                composer.p(false)
                D0.d_2.e(composer, enabled, enableEffect as x5.e_2)
                composer.U(-2068013981)
                // The dispatcher owner is looked for in three places in turn: the e.e_2.a local,
                // then the E5.k_2 calls starting from the current view with d.F_2.M and d.F_2.N,
                // then the context chain.
                var owner = composer.k(e.e_2.a) as d.E_2?
                composer.U(1680121597)
                if (owner == null) {
                    val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
                    owner = E5.k_2.d0(E5.k_2.f0(E5.k_2.e0(d.F_2.M, view), d.F_2.N)) as d.E_2?
                }
                composer.p(false)
                if (owner == null) {
                    var found: Context? = null
                    var current = composer.k(AndroidCompositionLocals_androidKt.b) as Context?
                    while (current is ContextWrapper) {
                        if (current is d.E_2) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    owner = found as d.E_2?
                }
                composer.p(false)
                // With no owner from any of the three sources, the call throws
                // IllegalStateException; all groups were closed just before this.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.a()
                val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.t_2
                composer.U(-1071578150)
                val ownersChanged = composer.f(dispatcher) or composer.f(lifecycleOwner) or composer.f(backCallback)
                var register = composer.K()
                // Q0_2 combines the dispatcher, the lifecycle owner and the callback, and is
                // rebuilt when any of them changes. D0.d_2.c receives it keyed on the lifecycle
                // owner and the dispatcher.
                if (ownersChanged || register === empty) {
                    register = Q0_2(dispatcher, lifecycleOwner, backCallback, 7)
                    composer.d0(register)
                }
                composer.p(false)
                D0.d_2.c(lifecycleOwner, dispatcher, register as x5.c_2, composer)
            }
            composer.t()?.let { it.d = e.k_2(enabled, onBack, changed) }
        }

        /** "Privacy & your data" screen. */
        @JvmStatic
        fun j(
            onBack: x5.a, onDevices: x5.a, onNotificationSettings: x5.a, onPolicy: x5.c_2, onDelete: x5.a,
            composer: p_2, changed: Int
        ) {
            composer.V(1950202517)
            // Five callbacks fill the fields 2/4, 16/32, 128/256, 1024/2048 and 8192/16384. The
            // skip compares against 0x2492 (9362), which is all five at their 2-style value.
            val dirty = changed or (if (composer.h(onBack)) 4 else 2) or (if (composer.h(onDevices)) 32 else 16) or
                (if (composer.h(onNotificationSettings)) 256 else 128) or (if (composer.h(onPolicy)) 2048 else 1024) or
                (if (composer.h(onDelete)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && composer.B()) {
                composer.O()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val actions = Queries.rememberUiActions(composer)
                composer.T(-1967144954)
                // Three nullable string holders come from U, each seeded by its own InitialState
                // instance (5, 6 and 7), and each instance is created once and stored.
                var firstInitial = composer.K()
                val empty = D0.l_2.a
                if (firstInitial === empty) {
                    firstInitial = InitialState(5)
                    composer.d0(firstInitial)
                }
                composer.p(false)
                val firstState = U(arrayOf(), null, firstInitial as x5.a, composer, 3072, 6) as b0_2
                composer.T(-1967142586)
                var secondInitial = composer.K()
                if (secondInitial === empty) {
                    secondInitial = InitialState(6)
                    composer.d0(secondInitial)
                }
                composer.p(false)
                val secondState = U(arrayOf(), null, secondInitial as x5.a, composer, 3072, 6) as b0_2
                composer.T(-1967140474)
                var thirdInitial = composer.K()
                if (thirdInitial === empty) {
                    thirdInitial = InitialState(7)
                    composer.d0(thirdInitial)
                }
                composer.p(false)
                val thirdState = U(arrayOf(), null, thirdInitial as x5.a, composer, 3072, 6) as b0_2
                // Only the first holder's value is used as the key given to D0.d_2.e; changes to
                // the other two holders' values do not change the key.
                val firstValue = firstState.value as String?
                composer.T(-1967138209)
                val statesChanged = composer.f(firstState) or composer.f(secondState) or composer.f(thirdState)
                var loader = composer.K()
                // PrivacyLoader gets all three holders and is rebuilt when composer.f returns true
                // for any of them.
                if (statesChanged || loader === empty) {
                    loader = PrivacyLoader(firstState, secondState, thirdState, null)
                    composer.d0(loader)
                }
                composer.p(false)
                D0.d_2.e(composer, firstValue, loader as x5.e_2)
                // As in c, onBack is shifted by 3 into 0x70. The 8f argument sits where the other
                // screens pass 0.0f.
                Components.Screen(
                    "Privacy & your data", onBack, null, null, false, null, 8f, null,
                    g_2.b(
                        -1843234586,
                        PrivacyContent(thirdState, secondState, context, actions, firstState, onDevices, onNotificationSettings, onPolicy, onDelete),
                        composer
                    ),
                    composer, ((dirty shl 3) and 0x70) or 0x6180006, 188
                )
            }
            composer.t()?.let { it.d = RestartPrivacy(onBack, onDevices, onNotificationSettings, onPolicy, onDelete, changed) }
        }

        @JvmStatic
        fun k(offset: Long, size: Long): V0.d_2 {
            // left and top are read straight from the offset, and right and bottom add the two
            // size components. Offset (10, 20) with size (30, 40) gives (10, 20, 40, 60).
            val left = V0.c_2.d(offset)
            val top = V0.c_2.e(offset)
            val startX = V0.c_2.d(offset)
            val right = V0.f_2.d(size) + startX
            val startY = V0.c_2.e(offset)
            val bottom = V0.f_2.b(size) + startY
            return V0.d_2(left, top, right, bottom)
        }

        /** Reel recorder: camera preview, record button, gallery picker and a progress bar up to the configured length. */
        @JvmStatic
        fun l(changed: Int, composer: p_2, onClose: x5.a, onRecorded: x5.c_2) {
            val policy = V_2.P
            val centerHorizontally = P0.b_2.X
            composer.V(-1298331353)
            // onClose's field is 2/4 and onRecorded's 16/32. Later, onClose is tested with 0xe ==
            // 4 and onRecorded with 0x70 == 32.
            val dirty = changed or (if (composer.h(onClose)) 4 else 2) or (if (composer.h(onRecorded)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.O()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val lifecycleOwner = composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.t_2
                // The limits come from Config, with 60 and 5 seconds as fallbacks. They are
                // re-read on every pass, and a change rebuilds the gallery handler, the timer and
                // the record toggle that capture them.
                val maxSeconds = Config.getLong(60L, "reels.max_seconds")
                val minSeconds = Config.getLong(5L, "reels.min_seconds")
                composer.T(-1882331078)
                // Five holders last for the whole screen: cameraToggle starts true, recording
                // null, elapsedMs 0, errorMessage null, and hasPermissions from the camera and
                // microphone checks. Every later part treats a null recording as idle.
                var cameraHolder = composer.K()
                val empty = D0.l_2.a
                if (cameraHolder === empty) {
                    cameraHolder = D0.d_2.M(true, policy)
                    composer.d0(cameraHolder)
                }
                val cameraToggle = cameraHolder as b0_2
                var recordingHolder = S_2.g(composer, false, -1882329306)
                if (recordingHolder === empty) {
                    recordingHolder = D0.d_2.M(null, policy)
                    composer.d0(recordingHolder)
                }
                val recording = recordingHolder as b0_2
                var elapsedHolder = S_2.g(composer, false, -1882327236)
                if (elapsedHolder === empty) {
                    elapsedHolder = D0.d_2.L(0L)
                    composer.d0(elapsedHolder)
                }
                val elapsedMs = elapsedHolder as g0_2
                var errorHolder = S_2.g(composer, false, -1882325533)
                if (errorHolder === empty) {
                    errorHolder = D0.d_2.M(null, policy)
                    composer.d0(errorHolder)
                }
                val errorMessage = errorHolder as b0_2
                var permissionHolder = S_2.g(composer, false, -1882323480)
                if (permissionHolder === empty) {
                    // Both Q1.c_2.a checks must return 0 for the initial value to be true. The
                    // value is computed only when the holder is first created, and later updates
                    // come through the holder.
                    permissionHolder = D0.d_2.M(
                        Q1.c_2.a(context, "android.permission.CAMERA") == 0 &&
                            Q1.c_2.a(context, "android.permission.RECORD_AUDIO") == 0,
                        policy
                    )
                    composer.d0(permissionHolder)
                }
                val hasPermissions = permissionHolder as b0_2
                composer.p(false)
                val permissionsContract = h.e_2(1)
                composer.T(-1882316641)
                var onPermissionResult = composer.K()
                if (onPermissionResult === empty) {
                    // PermissionResult and RequestPermissions both receive hasPermissions.
                    // RequestPermissions is passed to D0.d_2.e with the constant key k5.A_2.a and
                    // is rebuilt only when the launcher changes.
                    onPermissionResult = PermissionResult(hasPermissions, 12)
                    composer.d0(onPermissionResult)
                }
                composer.p(false)
                val permissionLauncher = l5.B_2.L(permissionsContract, onPermissionResult as x5.c_2, composer, 48)
                composer.T(-1882314530)
                val permissionLauncherChanged = composer.h(permissionLauncher)
                var requestPermissions = composer.K()
                if (permissionLauncherChanged || requestPermissions === empty) {
                    requestPermissions = RequestPermissions(permissionLauncher, hasPermissions, null)
                    composer.d0(requestPermissions)
                }
                composer.p(false)
                D0.d_2.e(composer, k5.A_2.a, requestPermissions as x5.e_2)
                val galleryContract = h.e_2(0)
                composer.T(-1882307967)
                val limitsChanged = composer.h(context) or composer.e(minSeconds) or composer.e(maxSeconds)
                val onRecordedBits = dirty and 0x70
                // GalleryResult holds context, both limits, onRecorded and errorMessage. It is
                // rebuilt when context or either limit reports a change, or when onRecorded's
                // field is 32.
                val galleryChanged = limitsChanged or (onRecordedBits == 32)
                var onGalleryResult = composer.K()
                if (galleryChanged || onGalleryResult === empty) {
                    onGalleryResult = GalleryResult(context, minSeconds, maxSeconds, onRecorded, errorMessage)
                    composer.d0(onGalleryResult)
                }
                composer.p(false)
                val galleryLauncher = l5.B_2.L(galleryContract, onGalleryResult as x5.c_2, composer, 0)
                composer.T(-1882296042)
                var previewHolder = composer.K()
                // The preview view is made once from the first context and kept even if context
                // changes later.
                if (previewHolder === empty) {
                    previewHolder = Z.k_2(context)
                    composer.d0(previewHolder)
                }
                val previewView = previewHolder as Z.k_2
                var captureHolder = S_2.g(composer, false, -1882294418)
                // The video capture is assembled once. Quality P.g_2.d and the fallback are
                // checked non-null by z, and the quality must be in P.g_2.j, or v throws
                // IllegalArgumentException naming it.
                if (captureHolder === empty) {
                    val executor = C_2.f0
                    val mediaSpec = P.a.a().n()
                    val defaultVideoSpec = P.k_2.a().j()
                    val quality = P.g_2.d
                    val fallback = P.c_2.c
                    z("quality cannot be null", quality)
                    z("fallbackStrategy cannot be null", fallback)
                    val supported = P.g_2.j.contains(quality)
                    v("Invalid quality: $quality", supported)
                    val qualitySelector = u0.t_2(Collections.singletonList(quality), fallback)
                    val specBuilder = U4.s_2()
                    // The default spec's four values are copied first, and then K is overwritten
                    // with the quality selector. Swapping these two steps would leave the default
                    // value in K.
                    specBuilder.K = defaultVideoSpec.a
                    specBuilder.L = defaultVideoSpec.b
                    specBuilder.M = defaultVideoSpec.c
                    specBuilder.N = defaultVideoSpec.d
                    specBuilder.K = qualitySelector
                    val videoSpec = specBuilder.j()
                    // The same executor C_2.f0 is passed for both executor parameters, and -1 goes
                    // into P.e_2 alongside both specs.
                    val recorder = C_2(P.e_2(videoSpec, mediaSpec, -1), executor, executor)
                    val captureBuilder = P.L_2(recorder)
                    val captureTypeKey = B.y0_2.z
                    val captureConfig = captureBuilder.L
                    // The capture-type entry is set to VIDEO_CAPTURE before the config is wrapped
                    // into P_2.
                    captureConfig.n(captureTypeKey, A0_2.VIDEO_CAPTURE)
                    captureHolder = P_2(Q.a(B.f0_2.a(captureConfig)))
                    composer.d0(captureHolder)
                }
                val videoCapture = captureHolder as P_2
                composer.p(false)
                val cameraValue = cameraToggle.value as Boolean
                val permissionValue = hasPermissions.value as Boolean
                composer.T(-1882288883)
                // BindCamera is rebuilt when context, preview, lifecycle owner or capture report a
                // change. D0.d_2.c is keyed on the current camera and permission values.
                val bindChanged = composer.h(context) or composer.h(previewView) or composer.h(lifecycleOwner) or composer.h(videoCapture)
                var bindCamera = composer.K()
                if (bindChanged || bindCamera === empty) {
                    bindCamera = BindCamera(context, hasPermissions, previewView, lifecycleOwner, videoCapture, cameraToggle, errorMessage)
                    composer.d0(bindCamera)
                }
                composer.p(false)
                D0.d_2.c(cameraValue, permissionValue, bindCamera as x5.c_2, composer)
                val activeRecording = recording.value as P.F_2?
                composer.T(-1882266278)
                val maxChanged = composer.e(maxSeconds)
                var timer = composer.K()
                if (maxChanged || timer === empty) {
                    // RecordingTimer gets maxSeconds, elapsedMs and recording. D0.d_2.e is keyed
                    // on the current recording, so starting or stopping one gives a new key.
                    timer = RecordingTimer(maxSeconds, elapsedMs, recording, null)
                    composer.d0(timer)
                }
                composer.p(false)
                D0.d_2.e(composer, activeRecording, timer as x5.e_2)
                val fill = androidx.compose.foundation.layout.c_2.b
                val black = u_2.b
                val rectangle = L_2.a_2
                // The whole screen sits in a black box that fills its parent. Every box, row and
                // column below repeats the same emission sequence of X, l or g0, and D0.d_2.U, and
                // each is closed later by composer.p(true).
                val background = androidx.compose.foundation.a.b(fill, black, rectangle)
                val topStart = P0.b_2.K
                val rootPolicy = o_2.e(topStart, false)
                val rootKeyHash = composer.P
                val rootLocals = composer.m()
                val rootModifier = P0.a.c(composer, background)
                val factory = n1.j.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = n1.j.f
                D0.d_2.U(composer, rootPolicy, setMeasurePolicy)
                val setLocals = n1.j.e
                D0.d_2.U(composer, rootLocals, setLocals)
                val setHash = n1.j.g
                if (composer.O || composer.K() != rootKeyHash) {
                    S_2.r(rootKeyHash, composer, rootKeyHash, setHash)
                }
                val setModifier = n1.j.d
                D0.d_2.U(composer, rootModifier, setModifier)
                // With permissions, the camera preview is shown through the view interop call
                // built around previewView. Without them, a padded column shows the explanation
                // and an Allow button that runs the permission launcher.
                if (hasPermissions.value as Boolean) {
                    composer.T(-1243967295)
                    composer.T(-1243966649)
                    val previewChanged = composer.h(previewView)
                    var previewFactory = composer.K()
                    if (previewChanged || previewFactory === empty) {
                        previewFactory = Q5.b_2(12, previewView)
                        composer.d0(previewFactory)
                    }
                    composer.p(false)
                    androidx.compose.ui.viewinterop.a.b(previewFactory as x5.c_2, fill, null, composer, 48, 4)
                    composer.p(false)
                } else {
                    composer.T(-1243964224)
                    val padded = androidx.compose.foundation.layout.a.h(fill, 32f)
                    val messagePolicy = l0.r_2.a(l0.i_2.d, centerHorizontally, composer, 54)
                    val messageKeyHash = composer.P
                    val messageLocals = composer.m()
                    val messageModifier = P0.a.c(composer, padded)
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.g0()
                    }
                    D0.d_2.U(composer, messagePolicy, setMeasurePolicy)
                    D0.d_2.U(composer, messageLocals, setLocals)
                    if (composer.O || composer.K() != messageKeyHash) {
                        S_2.r(messageKeyHash, composer, messageKeyHash, setHash)
                    }
                    D0.d_2.U(composer, messageModifier, setModifier)
                    A0.E2_2.b(
                        "Camera and microphone access are needed to record reels.", null, u_2.c, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                    )
                    composer.T(330836590)
                    val launcherChanged = composer.h(permissionLauncher)
                    var allow = composer.K()
                    if (launcherChanged || allow === empty) {
                        allow = LaunchAction(permissionLauncher, 5)
                        composer.d0(allow)
                    }
                    composer.p(false)
                    Components.Button("Allow", allow as x5.a, null, false, false, null, composer, 6, 60)
                    composer.p(true)
                    composer.p(false)
                }
                val root = P0.n_2.K
                // The top bar is a full-width row with padding 12 that holds the close button, the
                // timer pill and the camera flip.
                val topBar = androidx.compose.foundation.layout.a.h(l0.b_2.i(androidx.compose.foundation.layout.c_2.d(root, 1.0f)), 12f)
                val centerVertically = P0.b_2.U
                val topBarPolicy = l0.a0_2.b(l0.i_2.a, centerVertically, composer, 48)
                val topBarKeyHash = composer.P
                val topBarLocals = composer.m()
                val topBarModifier = P0.a.c(composer, topBar)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, topBarPolicy, setMeasurePolicy)
                D0.d_2.U(composer, topBarLocals, setLocals)
                if (composer.O || composer.K() != topBarKeyHash) {
                    S_2.r(topBarKeyHash, composer, topBarKeyHash, setHash)
                }
                D0.d_2.U(composer, topBarModifier, setModifier)
                composer.T(330844663)
                val closeChanged = (dirty and 0xe) == 4
                var close = composer.K()
                if (closeChanged || close === empty) {
                    // V5.v_2 built with onClose and recording is rebuilt when onClose's field is
                    // 4.
                    close = V5.v_2(onClose, 16, recording)
                    composer.d0(close)
                }
                composer.p(false)
                q0_2.e(close as x5.a, null, false, null, ReelSlots.closeIcon, composer, 196608, 30)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // The weight 1.0 is passed as LayoutWeightElement(1.0f, true), so the timer box
                // takes the row width left over by the two buttons.
                val weighted = LayoutWeightElement(1.0f, true)
                val center = P0.b_2.O
                val timerBoxPolicy = o_2.e(center, false)
                val timerBoxKeyHash = composer.P
                val timerBoxLocals = composer.m()
                val timerBoxModifier = P0.a.c(composer, weighted)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, timerBoxPolicy, setMeasurePolicy)
                D0.d_2.U(composer, timerBoxLocals, setLocals)
                if (composer.O || composer.K() != timerBoxKeyHash) {
                    S_2.r(timerBoxKeyHash, composer, timerBoxKeyHash, setHash)
                }
                D0.d_2.U(composer, timerBoxModifier, setModifier)
                // The pill's colour depends on whether recording is null, and its padding is 12
                // and 6.
                val timerPill = androidx.compose.foundation.layout.a.i(
                    androidx.compose.foundation.a.b(
                        L3.a.s(root, r0.e_2.a(999)),
                        if (recording.value as P.F_2? != null) L_2.d(3873785933L) else L_2.c(1711276032),
                        rectangle
                    ),
                    12f, 6
                )
                val timerPolicy = o_2.e(topStart, false)
                val timerKeyHash = composer.P
                val timerLocals = composer.m()
                val timerModifier = P0.a.c(composer, timerPill)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, timerPolicy, setMeasurePolicy)
                D0.d_2.U(composer, timerLocals, setLocals)
                if (composer.O || composer.K() != timerKeyHash) {
                    S_2.r(timerKeyHash, composer, timerKeyHash, setHash)
                }
                D0.d_2.U(composer, timerModifier, setModifier)
                // Shows whole elapsed seconds against the limit after a fixed 0: prefix. 7_300 ms
                // with a 60-second limit gives 0:07 / 0:60, and a limit of 100 would print 0:100.
                val timerText = String.format("0:%02d / 0:%02d", elapsedMs.f() / 1000, maxSeconds)
                val white = u_2.c
                A0.E2_2.b(
                    timerText, null, white, h6.l_2.A(13), B1.u_2.Q, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131026
                )
                composer.p(true)
                composer.p(true)
                composer.T(330862752)
                var flip = composer.K()
                if (flip === empty) {
                    // The flip action is built once from the recording and cameraToggle holders,
                    // which are themselves created only once.
                    flip = V5.v_2(recording, 17, cameraToggle)
                    composer.d0(flip)
                }
                composer.p(false)
                q0_2.e(flip as x5.a, null, false, null, ReelSlots.flipIcon, composer, 196614, 30)
                composer.p(true)
                val bottomCenter = P0.b_2.R
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The bottom bar is aligned to the box's bottom centre, spans the full width and
                // has 40 of bottom padding.
                val bottomBar = androidx.compose.foundation.layout.a.l(
                    l0.b_2.h(androidx.compose.foundation.layout.c_2.d(boxScope.a(root, bottomCenter), 1.0f)),
                    0.0f, 0.0f, 0.0f, 40f, 7
                )
                val bottomBarPolicy = l0.a0_2.b(l0.i_2.e, centerVertically, composer, 54)
                val bottomBarKeyHash = composer.P
                val bottomBarLocals = composer.m()
                val bottomBarModifier = P0.a.c(composer, bottomBar)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, bottomBarPolicy, setMeasurePolicy)
                D0.d_2.U(composer, bottomBarLocals, setLocals)
                if (composer.O || composer.K() != bottomBarKeyHash) {
                    S_2.r(bottomBarKeyHash, composer, bottomBarKeyHash, setHash)
                }
                D0.d_2.U(composer, bottomBarModifier, setModifier)
                // The gallery button is clickable only while idle, that is, while recording is
                // null.
                val idle = recording.value as P.F_2? == null
                composer.T(330875764)
                val galleryLauncherChanged = composer.h(galleryLauncher)
                var openGallery = composer.K()
                if (galleryLauncherChanged || openGallery === empty) {
                    openGallery = LaunchAction(galleryLauncher, 6)
                    composer.d0(openGallery)
                }
                composer.p(false)
                val galleryButton = androidx.compose.foundation.a.f(root, idle, null, null, openGallery as x5.a, 6)
                val galleryPolicy = l0.r_2.a(l0.i_2.c, centerHorizontally, composer, 48)
                val galleryKeyHash = composer.P
                val galleryLocals = composer.m()
                val galleryModifier = P0.a.c(composer, galleryButton)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, galleryPolicy, setMeasurePolicy)
                D0.d_2.U(composer, galleryLocals, setLocals)
                if (composer.O || composer.K() != galleryKeyHash) {
                    S_2.r(galleryKeyHash, composer, galleryKeyHash, setHash)
                }
                D0.d_2.U(composer, galleryModifier, setModifier)
                d0_2.b(y0.c_2.b(), null, androidx.compose.foundation.layout.c_2.j(root, 26f), white, composer, 3504, 0)
                A0.E2_2.b(
                    "Gallery", null, white, h6.l_2.A(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3462, 0, 131058
                )
                composer.p(true)
                val shutterSize = androidx.compose.foundation.layout.c_2.j(root, 84f)
                val circle = r0.e_2.a
                val shutterRing = h6.l_2.h(L3.a.s(shutterSize, circle), 5f, white, circle)
                // The shutter is enabled by permission alone, and its label switches between Start
                // recording and Stop recording with the recording state.
                val canRecord = hasPermissions.value as Boolean
                val shutterLabel = if (recording.value as P.F_2? == null) "Start recording" else "Stop recording"
                composer.T(330892582)
                // RecordToggle is rebuilt when minSeconds, context or capture report a change, or
                // when onRecorded's field is 32; maxSeconds is not part of it.
                val toggleChanged = composer.e(minSeconds) or composer.h(context) or composer.h(videoCapture) or (onRecordedBits == 32)
                var toggleRecording = composer.K()
                if (toggleChanged || toggleRecording === empty) {
                    toggleRecording = RecordToggle(minSeconds, context, videoCapture, recording, elapsedMs, errorMessage, onRecorded)
                    composer.d0(toggleRecording)
                }
                composer.p(false)
                val shutterButton = androidx.compose.foundation.a.f(shutterRing, canRecord, shutterLabel, null, toggleRecording as x5.a, 4)
                val shutterPolicy = o_2.e(center, false)
                val shutterKeyHash = composer.P
                val shutterLocals = composer.m()
                val shutterModifier = P0.a.c(composer, shutterButton)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, shutterPolicy, setMeasurePolicy)
                D0.d_2.U(composer, shutterLocals, setLocals)
                if (composer.O || composer.K() != shutterKeyHash) {
                    S_2.r(shutterKeyHash, composer, shutterKeyHash, setHash)
                }
                D0.d_2.U(composer, shutterModifier, setModifier)
                // Inside an 84-wide ring with a 5 border, the inner mark is 64 and circular when
                // idle, and 34 with corner 8 while recording.
                o_2.a(
                    androidx.compose.foundation.a.b(
                        L3.a.s(
                            androidx.compose.foundation.layout.c_2.j(root, if (recording.value as P.F_2? != null) 34f else 64f),
                            if (recording.value as P.F_2? != null) r0.e_2.a(8) else circle
                        ),
                        L_2.d(4293216333L), rectangle
                    ),
                    composer, 0
                )
                composer.p(true)
                o_2.a(androidx.compose.foundation.layout.c_2.n(48f), composer, 6)
                composer.p(true)
                // A 4-high track spans the bottom edge. Its fill width is elapsedMs / (maxSeconds
                // * 1000), so 15_000 ms of a 60-second limit gives 0.25.
                val trackWidth = androidx.compose.foundation.layout.c_2.d(boxScope.a(root, bottomCenter), 1.0f)
                val track = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c_2.f(trackWidth, 4f), L_2.c(1090519039), rectangle
                )
                val trackPolicy = o_2.e(topStart, false)
                val trackKeyHash = composer.P
                val trackLocals = composer.m()
                val trackModifier = P0.a.c(composer, track)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, trackPolicy, setMeasurePolicy)
                D0.d_2.U(composer, trackLocals, setLocals)
                if (composer.O || composer.K() != trackKeyHash) {
                    S_2.r(trackKeyHash, composer, trackKeyHash, setHash)
                }
                D0.d_2.U(composer, trackModifier, setModifier)
                o_2.a(
                    androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(root, elapsedMs.f() / (maxSeconds * 1000.0f)), 4f
                        ),
                        L_2.d(4293216333L), rectangle
                    ),
                    composer, 0
                )
                composer.p(true)
                composer.p(true)
                // Any non-null error opens a dialog. ClearState, built once, is the dismiss
                // action, and DismissButton gets the same holder.
                val error = errorMessage.value as String?
                if (error != null) {
                    composer.T(-1243881400)
                    var dismiss = composer.K()
                    if (dismiss === empty) {
                        dismiss = ClearState(errorMessage, 13)
                        composer.d0(dismiss)
                    }
                    composer.p(false)
                    q0_2.a(
                        dismiss as x5.a, g_2.b(-940769039, DismissButton(errorMessage, 2), composer), null, null, null,
                        g_2.b(-1419797962, TextSlot(error, 2), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                        1572918, 16316
                    )
                }
            }
            // onClose and onRecorded are kept in RestartWithCallback in that order, tagged 4.
            composer.t()?.let { it.d = RestartWithCallback(onClose, onRecorded, changed, 4) }
        }

        /** One reel in the host's list: thumbnail, caption, status and either stats or a review note. */
        @JvmStatic
        fun m(reel: HostReel, onRecordNew: x5.a, onToggleArchive: x5.a, composer: p_2, changed: Int) {
            composer.V(-897918700)
            // reel's field uses composer.f when bit 8 of changed is clear and composer.h when it
            // is set. onRecordNew's field is 16/32 and onToggleArchive's 128/256, and the three
            // are skipped together under 0x93 == 146.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(reel) else composer.h(reel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onRecordNew)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.h(onToggleArchive)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && composer.B()) {
                composer.O()
            } else {
                // A row with spacing 14 holds the thumbnail box and an info column; the
                // status-dependent block comes after the row closes.
                val rowSpacing = l0.i_2.g(14f)
                val top = P0.b_2.T
                val rowPolicy = l0.a0_2.b(rowSpacing, top, composer, 6)
                val rowKeyHash = composer.P
                val rowLocals = composer.m()
                val root = P0.n_2.K
                val rowModifier = P0.a.c(composer, root)
                val factory = n1.j.b
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = n1.j.f
                D0.d_2.U(composer, rowPolicy, setMeasurePolicy)
                val setLocals = n1.j.e
                D0.d_2.U(composer, rowLocals, setLocals)
                val setHash = n1.j.g
                if (composer.O || composer.K() != rowKeyHash) {
                    S_2.r(rowKeyHash, composer, rowKeyHash, setHash)
                }
                val setModifier = n1.j.d
                D0.d_2.U(composer, rowModifier, setModifier)
                // The thumbnail is 84 wide, with 0.5625 passed to the aspect modifier and corners
                // of 10; the same value 10 is reused later as the stat-row spacing.
                val thumbnailSize = androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.c_2.n(84f), 0.5625f)
                val corner = 10f
                val thumbnailClip = L3.a.s(thumbnailSize, r0.e_2.a(corner))
                val thumbnailPolicy = o_2.e(P0.b_2.K, false)
                val thumbnailKeyHash = composer.P
                val thumbnailLocals = composer.m()
                val thumbnailModifier = P0.a.c(composer, thumbnailClip)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, thumbnailPolicy, setMeasurePolicy)
                D0.d_2.U(composer, thumbnailLocals, setLocals)
                if (composer.O || composer.K() != thumbnailKeyHash) {
                    S_2.r(thumbnailKeyHash, composer, thumbnailKeyHash, setHash)
                }
                D0.d_2.U(composer, thumbnailModifier, setModifier)
                val thumbnailUrl = reel.thumbnailUrl
                val status = reel.status
                val stats = reel.stats
                Components.Thumbnail(thumbnailUrl, "Reel", androidx.compose.foundation.layout.c_2.b, reel.id, composer, 432)
                composer.p(true)
                val infoPolicy = l0.r_2.a(l0.i_2.g(6f), P0.b_2.W, composer, 6)
                val infoKeyHash = composer.P
                val infoLocals = composer.m()
                val infoModifier = P0.a.c(composer, root)
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                D0.d_2.U(composer, infoPolicy, setMeasurePolicy)
                D0.d_2.U(composer, infoLocals, setLocals)
                if (composer.O || composer.K() != infoKeyHash) {
                    S_2.r(infoKeyHash, composer, infoKeyHash, setHash)
                }
                D0.d_2.U(composer, infoModifier, setModifier)
                val caption = reel.caption
                // A null caption shows No caption.
                val captionText = caption ?: "No caption"
                A0.E2_2.b(captionText, null, 0L, 0L, B1.u_2.Q, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                // T draws the status pill with changed 0, so its skip test rests only on
                // composer.f(status) and composer.B().
                T(status, composer, 0)
                val publishedAt = reel.publishedAt
                val date: String
                val datePrefix: String
                // A published reel shows Posted with its formatted publish date. Otherwise the
                // card shows Submitted with the creation timestamp, formatted by a different
                // helper.
                if (publishedAt != null) {
                    date = Formats.formatDate(publishedAt)
                    datePrefix = "Posted "
                } else {
                    date = Formats.formatTimestamp(reel.createdAt)
                    datePrefix = "Submitted "
                }
                Components.Caption(datePrefix + date, null, 0L, null, 0, composer, 0, 30)
                composer.p(true)
                composer.p(true)
                // The status picks one of three blocks. Pending states get a review note, and
                // rejected or removed reels get the reason and a record-new button. Everything
                // else, including ARCHIVED and PUBLISHED, gets the stats and an archive toggle.
                when (status) {
                    "UPLOADING", "IN_REVIEW", "PROCESSING" -> {
                        composer.T(-1194267006)
                        val icon = y0.c_2.c()
                        Components.Note("We'll notify you when it's reviewed \u2014 usually within 2 hours.", Tone.Gold, icon, composer, 54, 0)
                        composer.p(false)
                    }
                    "TAKEN_DOWN", "REJECTED" -> {
                        composer.T(1632137266)
                        val reasonPrefix = if (status == "REJECTED") "Not approved: " else "Removed: "
                        val reason = reel.rejectionReason
                        // A missing rejection reason falls back to the generic guidelines text,
                        // after Not approved for REJECTED or Removed for TAKEN_DOWN.
                        val message = reasonPrefix + (reason ?: "It didn't follow the community guidelines.")
                        val icon = z.c_2.E()
                        Components.Note(message, Tone.Bad, icon, composer, 48, 0)
                        // 6 or (dirtyAll and 0x70) passes onRecordNew's own field, already at
                        // 16/32, on to the button.
                        Components.OutlineButton("Record a new reel", onRecordNew, null, false, false, null, 0.0f, composer, 6 or (dirtyAll and 0x70), 124)
                        composer.p(false)
                    }
                    else -> {
                        composer.T(1632566492)
                        val firstRowPolicy = l0.a0_2.b(l0.i_2.g(corner), top, composer, 6)
                        val firstRowKeyHash = composer.P
                        val firstRowLocals = composer.m()
                        val firstRowModifier = P0.a.c(composer, root)
                        composer.X()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.g0()
                        }
                        D0.d_2.U(composer, firstRowPolicy, setMeasurePolicy)
                        D0.d_2.U(composer, firstRowLocals, setLocals)
                        if (composer.O || composer.K() != firstRowKeyHash) {
                            S_2.r(firstRowKeyHash, composer, firstRowKeyHash, setHash)
                        }
                        D0.d_2.U(composer, firstRowModifier, setModifier)
                        // Views, likes, profile visits and shares go through C, so 1_234 reads
                        // 1.2k. Calls started is shown raw, and its caption counts chats.
                        val views = C(stats.views)
                        val rowScope = l0.d0_2.a
                        Components.StatTile("Views", views, rowScope.a(root), null, composer, 6, 8)
                        Components.StatTile("Likes", C(stats.likes), rowScope.a(root), null, composer, 6, 8)
                        composer.p(true)
                        val secondRowPolicy = l0.a0_2.b(l0.i_2.g(corner), top, composer, 6)
                        val secondRowKeyHash = composer.P
                        val secondRowLocals = composer.m()
                        val secondRowModifier = P0.a.c(composer, root)
                        composer.X()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.g0()
                        }
                        D0.d_2.U(composer, secondRowPolicy, setMeasurePolicy)
                        D0.d_2.U(composer, secondRowLocals, setLocals)
                        if (composer.O || composer.K() != secondRowKeyHash) {
                            S_2.r(secondRowKeyHash, composer, secondRowKeyHash, setHash)
                        }
                        D0.d_2.U(composer, secondRowModifier, setModifier)
                        Components.StatTile("Profile visits", C(stats.profileVisits), rowScope.a(root), null, composer, 6, 8)
                        Components.StatTile("Calls started", stats.callsStarted.toString(), rowScope.a(root), "${stats.chats} chats", composer, 6, 0)
                        composer.p(true)
                        Components.StatTile("Shares", C(stats.shares), null, null, composer, 6, 12)
                        // shr 3 moves onToggleArchive's field down from 128/256 to 16/32, so 256
                        // becomes 32.
                        Components.OutlineButton(
                            if (status == "ARCHIVED") "Show in feed again" else "Hide from feed (archive)", onToggleArchive,
                            null, false, false, null, 0.0f, composer, (dirtyAll shr 3) and 0x70, 124
                        )
                        composer.p(false)
                    }
                }
            }
            composer.t()?.let { it.d = RestartReelCard(reel, onRecordNew, onToggleArchive, changed, 5) }
        }

        /** Reel detail screen with a delete confirmation dialog. */
        @JvmStatic
        fun n(reelId: String, onBack: x5.a, onEdit: x5.a, composer: p_2, changed: Int) {
            composer.V(562484625)
            // reelId's field is 2/4, onBack's 16/32 and onEdit's 128/256.
            val dirty = changed or (if (composer.f(reelId)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
                (if (composer.h(onEdit)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.B()) {
                composer.O()
            } else {
                // The query key embeds the id, so id abc gives reel:abc.
                val queryKey = "reel:$reelId"
                composer.T(-698265778)
                val idBits = dirty and 0xe
                // The loader is rebuilt when reelId's field is 4; a field of 2 or 0 reuses the
                // stored one.
                val idChanged = idBits == 4
                var loader = composer.K()
                val empty = D0.l_2.a
                if (idChanged || loader === empty) {
                    loader = ReelLoader(reelId, null, 3)
                    composer.d0(loader)
                }
                composer.p(false)
                val reel = Queries.rememberQuery(queryKey, loader as x5.c_2, composer, 0)
                composer.T(-698263561)
                // LoadReel is rebuilt when composer.h returns true for the query object or when
                // reelId's field is 4. It is passed to D0.d_2.e under the constant key k5.A_2.a.
                val reloadChanged = composer.h(reel) or (idBits == 4)
                var reload = composer.K()
                if (reloadChanged || reload === empty) {
                    reload = LoadReel(reelId, reel, null)
                    composer.d0(reload)
                }
                composer.p(false)
                D0.d_2.e(composer, k5.A_2.a, reload as x5.e_2)
                composer.T(-698259161)
                var confirmHolder = composer.K()
                if (confirmHolder === empty) {
                    // confirmDelete starts false. MenuAction receives it, and the dialog below is
                    // drawn while it is true.
                    confirmHolder = D0.d_2.M(false, V_2.P)
                    composer.d0(confirmHolder)
                }
                val confirmDelete = confirmHolder as b0_2
                composer.p(false)
                val actions = Queries.rememberUiActions(composer)
                // onBack's field is forwarded as it stands with (dirty and 0x70).
                Components.Screen(
                    "Reel", onBack, null, g_2.b(-2117162259, MenuAction(confirmDelete, 3), composer), false, null, 0.0f, null,
                    g_2.b(1137122528, ReelContent(reel, onEdit, actions), composer), composer,
                    (dirty and 0x70) or 0x6000c06, 244
                )
                // ClearState(confirmDelete, 14) is built once and used as the dismiss action.
                // DeleteConfirm gets the actions, the id, onBack and the same holder.
                if (confirmDelete.value as Boolean) {
                    composer.T(-698244610)
                    var dismiss = composer.K()
                    if (dismiss === empty) {
                        dismiss = ClearState(confirmDelete, 14)
                        composer.d0(dismiss)
                    }
                    composer.p(false)
                    q0_2.a(
                        dismiss as x5.a, g_2.b(1128121310, DeleteConfirm(actions, reelId, onBack, confirmDelete), composer), null,
                        g_2.b(1989954912, DismissButton(confirmDelete, 3), composer), ReelSlots.dialogTitle, ReelSlots.dialogText,
                        null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
                    )
                }
            }
            composer.t()?.let { it.d = RestartDetail(reelId, onBack, onEdit, changed, 6) }
        }

        /** "Post reel" screen; leaves right away when there is no recorded video. */
        @JvmStatic
        fun o(video: RecordedVideo?, onBack: x5.a, onUploaded: x5.c_2, composer: p_2, changed: Int) {
            composer.V(257523795)
            // video's field is 2/4, onBack's 16/32 and onUploaded's 128/256.
            val dirty = changed or (if (composer.h(video)) 4 else 2) or (if (composer.h(onBack)) 32 else 16) or
                (if (composer.h(onUploaded)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.B()) {
                composer.O()
            } else {
                composer.T(-1251689161)
                var initial = composer.K()
                val empty = D0.l_2.a
                if (initial === empty) {
                    initial = InitialCaption(15)
                    composer.d0(initial)
                }
                composer.p(false)
                // caption and progress are set up before the null check, so both paths make the
                // same calls up to that point; progress starts at -1.0.
                val caption = U(arrayOf(), null, initial as x5.a, composer, 3072, 6) as b0_2
                composer.T(-1251687770)
                var progressHolder = composer.K()
                if (progressHolder === empty) {
                    progressHolder = D0.d_2.J(-1.0f)
                    composer.d0(progressHolder)
                }
                val progress = progressHolder as e0_2
                composer.p(false)
                val actions = Queries.rememberUiActions(composer)
                composer.T(-1251685377)
                // Without a video nothing is drawn. LeaveScreen(onBack) goes to D0.d_2.e under the
                // constant key k5.A_2.a and is rebuilt only when onBack's field is 32. The
                // function then returns after closing its group and storing RestartPost tagged 0.
                if (video == null) {
                    composer.T(-1251684147)
                    val backChanged = (dirty and 0x70) == 32
                    var leave = composer.K()
                    if (backChanged || leave === empty) {
                        leave = LeaveScreen(onBack, null)
                        composer.d0(leave)
                    }
                    composer.p(false)
                    D0.d_2.e(composer, k5.A_2.a, leave as x5.e_2)
                    composer.p(false)
                    composer.t()?.let { it.d = RestartPost(video, onBack, onUploaded, changed, 0) }
                    return
                }
                composer.p(false)
                // With a video, PostContent gets caption, progress, actions, the video and
                // onUploaded, and PostForm gets caption and the video.
                Components.Screen(
                    "Post reel", onBack, null, null, false, null, 0.0f,
                    g_2.b(-211049917, PostContent(caption, progress, actions, video, onUploaded), composer),
                    g_2.b(-1357590430, PostForm(caption, video), composer), composer,
                    (dirty and 0x70) or 0x6c00006, 124
                )
            }
            composer.t()?.let { it.d = RestartPost(video, onBack, onUploaded, changed, 1) }
        }

        @JvmStatic
        fun p(state: s0.T_2, startRect: V0.d_2, endRect: V0.d_2, granularity: Int): Long {
            // Each rectangle is resolved through O, and E_2.b is returned as soon as either gives
            // it. The start rectangle is resolved first, so the end rectangle is not looked up
            // when the start fails.
            val startRange = O(state, startRect, granularity)
            if (E_2.b(startRange)) {
                return E_2.b
            }
            val endRange = O(state, endRect, granularity)
            if (E_2.b(endRange)) {
                return E_2.b
            }
            // The result takes the upper 32 bits of the start range and the lower 32 bits of the
            // end range. A start of (5, 9) and an end of (20, 27) give a range built from 5 and 27
            // by h6.d_2.h.
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return h6.d_2.h(min, Math.max(end, end))
        }

        @JvmStatic
        fun q(layout: w1.C_2, offset: Int): Boolean {
            // Inside a line, layout.a at the offset is compared with layout.a at the character
            // before. At either end of the line, layout.i and layout.a are compared at the same
            // offset instead, so offset - 1 is never read at a line start.
            val line = layout.e(offset)
            if (if (offset != layout.h(line) && offset != layout.d(line, false)) layout.a(offset) != layout.a(offset - 1)
                else layout.i(offset) != layout.a(offset)
            ) {
                return true
            }
            return false
        }

        @JvmStatic
        fun r(task: c6.a, queue: c6.c_2, message: String) {
            // The message is padded on the right to 22 characters and placed between the queue's b
            // and the task's a: queue Q, message scheduled and task T give "Q scheduled
            // : T". The text is built before fine is called.
            c6.d_2.j.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
        }

        @JvmStatic
        fun s(serialName: String, typeParameters: Array<SerialDescriptor>, builderAction: x5.c_2): T5.g_2 {
            // isBlank also rejects names made only of spaces, not just the empty string.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = T5.a(serialName)
            // builderAction fills the builder before the element count is taken from
            // builder.b.size, so the count reflects exactly what it added.
            builderAction.invoke(builder)
            // The kind is always T5.j.e here, which t and u refuse.
            return T5.g_2(serialName, T5.j.e, builder.b.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun t(serialName: String, kind: f1.c_2, typeParameters: Array<SerialDescriptor>, builderAction: x5.c_2): T5.g_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // T5.j.e has to go through s instead, as the message says.
            if (kind == T5.j.e) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = T5.a(serialName)
            builderAction.invoke(builder)
            return T5.g_2(serialName, kind, builder.b.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun u(serialName: String, kind: f1.c_2, typeParameters: Array<SerialDescriptor>): T5.g_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == T5.j.e) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            // No builder action runs, so the descriptor is built with the fresh builder's element
            // count.
            val builder = T5.a(serialName)
            return T5.g_2(serialName, kind, builder.b.size, typeParameters.toList(), builder)
        }

        @JvmStatic
        fun v(message: String?, condition: Boolean) {
            if (!condition) {
                // A null message becomes the text null through toString.
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun w(condition: Boolean) {
            if (!condition) {
                // Same test as v, but it throws with no message.
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun x(value: Int, lower: Int, upper: Int, name: String) {
            // Both bounds are inclusive: x(3, 0, 3, "n") passes, and x(4, 0, 3, "n") throws "n is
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
        fun y(message: String, value: Any?) {
            if (value == null) {
                // Unlike z, message is typed non-null and is used as it is.
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun z(message: String?, value: Any?) {
            if (value == null) {
                // A null message becomes the text null.
                throw NullPointerException(message.toString())
            }
        }
    }
}
