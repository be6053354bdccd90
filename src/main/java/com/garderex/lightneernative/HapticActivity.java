/*
 * Gives Unity code one headless fragment that drives the device vibrator. Instance() lazily
 * creates it and attaches it to the current Unity activity. vibrate skips devices with no
 * vibrator, and uses amplitude only on Android O and later.
 */
package com.garderex.lightneernative;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

public class HapticActivity extends Fragment {
    private static final String TAG = "HapticActivity_Fragment";
    private static HapticActivity instance = null;

    public static HapticActivity Instance() {
        if (instance == null) {
            instance = new HapticActivity();
            // The fragment has no view and is found by its tag; commit() runs asynchronously.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance, TAG).commit();
        }

        return instance;
    }

    /**
     * Runs during construction, so UnityPlayer.currentActivity must be set before the first
     * Instance() call.
     */
    private Vibrator vibrator = (Vibrator)
            UnityPlayer.currentActivity
                .getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across activity recreation, matching the static instance.
        setRetainInstance(true);
    }

    public void vibrate(int milliseconds, int amplitude) {
        if (!hapticSupported()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
        }
        else {
            // The older API takes only a duration, so amplitude is ignored here.
            vibrator.vibrate(milliseconds);
        }
    }

    public void hapticCancel() {
        vibrator.cancel();
    }

    public boolean hapticSupported() {
        return vibrator.hasVibrator();
    }
};
