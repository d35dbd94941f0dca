package com.zalsatec.qrcodescanner.dtr.zxing.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays a short beep when a code has been read, unless the ringer is silent or on vibrate.
 */
public final class BeepManager {
    private static final int BEEP_MS = 150;
    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeep() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
    }

    /** Frees the tone generator; the next beep makes a new one. */
    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
