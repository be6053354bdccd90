/*
 * Checks under Robolectric that HapticActivity.Instance() gives one retained fragment on the
 * activity Unity exposes. It also checks that vibrate and cancel reach the device vibrator, and
 * that vibrate leaves it idle once no vibrator is reported.
 */
package com.garderex.lightneernative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HapticActivityTest {
    @Test
    public void unityDrivesTheJobs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is published where Unity's host would set it, before HapticActivity is
        // first requested.
        UnityPlayer.currentActivity = activity;
        HapticActivity haptic = HapticActivity.Instance();
        // Idling the main looper lets the pending fragment transaction commit, so the tag lookup
        // below can find it.
        shadowOf(activity.getMainLooper()).idle();
        assertSame(haptic, HapticActivity.Instance());
        assertSame(haptic, activity.getFragmentManager().findFragmentByTag("HapticActivity_Fragment"));
        assertTrue(haptic.getRetainInstance());

        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        haptic.vibrate(120, 200);
        // Only the 120 ms duration is asserted; the second argument is not checked here.
        assertEquals(120, vibrator.getMilliseconds());
        haptic.hapticCancel();
        assertFalse(vibrator.isVibrating());

        // Reporting no vibrator must turn hapticSupported() false and make later vibrate calls
        // leave the vibrator idle.
        vibrator.setHasVibrator(false);
        assertFalse(haptic.hapticSupported());
        haptic.vibrate(300, 200);
        assertFalse(vibrator.isVibrating());
    }
}
