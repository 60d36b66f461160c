// The call's ring sounds: the ringback tone while a call connects and the ringtone while one rings, until stopped.
package app.media

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator

/** [volume] is the ringback tone's volume, 0 to 100. */
class CallRinger(private val context: Context, private val volume: Int) {
    private var tone: ToneGenerator? = null
    private var ringtone: Ringtone? = null

    /** Plays the ringback tone (the other side is being rung) until [stop]. */
    @Synchronized
    fun start() {
        stop()
        tone = runCatching {
            ToneGenerator(AudioManager.STREAM_VOICE_CALL, volume).also { it.startTone(ToneGenerator.TONE_SUP_RINGTONE) }
        }.getOrNull()
    }

    /** Rings with the device's ringtone for an incoming call until [stop]. */
    @Synchronized
    fun showIncoming() {
        stop()
        ringtone = runCatching {
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                ?.also { it.isLooping = true; it.play() }
        }.getOrNull()
    }

    @Synchronized
    fun stop() {
        tone?.let { runCatching { it.stopTone(); it.release() } }
        tone = null
        ringtone?.let { runCatching { it.stop() } }
        ringtone = null
    }
}
