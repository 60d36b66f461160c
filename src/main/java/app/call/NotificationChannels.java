/*
 * Static helpers that build the app's notification channels, audio-focus request builders, a
 * looping vibration and view focus settings. Callers build a channel, tweak it with the setters
 * here, then register it with NotificationManager themselves.
 */
package app.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.view.View;

import com.valvofen.core.api.Api;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class NotificationChannels {

    public static NotificationChannel createGeneralChannel() {
        return new NotificationChannel("general", "Updates", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * High importance lets the ringing notification interrupt the user.
     */
    public static NotificationChannel createIncomingCallsChannel() {
        return new NotificationChannel("incoming_calls", "Incoming calls",
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Low importance keeps the in-call notification silent.
     */
    public static NotificationChannel createOngoingCallChannel() {
        return new NotificationChannel("ongoing_call", "Ongoing call",
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Returns null if the ongoing_call channel has not been registered with this manager yet.
     */
    public static NotificationChannel getOngoingCallChannel(NotificationManager manager) {
        return manager.getNotificationChannel("ongoing_call");
    }

    /**
     * Transient focus lets other apps keep playing at a lowered volume during the call.
     */
    public static AudioFocusRequest.Builder newAudioFocusBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    /**
     * A builder that accepts delayed gain must also be given a focus-change listener before build,
     * or Android rejects it.
     */
    public static AudioFocusRequest.Builder setDelayedFocusGain(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static VibrationEffect createVibrationWaveform(long[] timings) {
        // Repeat index 0 loops the whole waveform from its first entry until the vibration is
        // cancelled.
        return VibrationEffect.createWaveform(timings, 0);
    }

    public static void setViewFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void doNothing() {
    }

    public static void setCallChannelDescription(NotificationChannel channel) {
        channel.setDescription("Rings when someone calls you");
    }

    /**
     * Produces a handle that calls the given method as Api's own implementation, skipping
     * overrides; the lookup needs private access to Api or this throws IllegalAccessException.
     */
    public static MethodHandle unreflectSuper(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        return lookup
                .unreflectSpecial(method, Api.class);
    }
}
