/*
 * Plays a short beep or vibration on request through one shared player and a background worker
 * thread. requestPlay only records the sound and vibrate choices and raises the pending flag. The
 * worker, started by the constructor, polls that flag. It plays a DTMF tone when a tone generator
 * exists, and otherwise plays a SoundPool sample loaded from the beep.ogg asset. The flags are
 * volatile, so writes made on the caller's thread are seen by the worker.
 */
package com.symefen.codelib.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;

import java.io.IOException;

public class BeepPlayer {

    int streamId;
    SoundPool soundPool;
    /**
     * Static, like soundId, so a new player after stop still sees the values set by the previous
     * one's load listener.
     */
    static boolean loaded;
    volatile boolean pending;
    volatile boolean soundEnabled;
    volatile boolean vibrate;
    /**
     * Set by SoundLoadListener when a load finishes, not from the return value of SoundPool.load.
     */
    static int soundId;
    AssetFileDescriptor beepFd;
    private static BeepPlayer instance = null;
    Context context;
    static ToneGenerator toneGenerator;
    volatile boolean stopRequested;
    private Object lock;


    BeepPlayer(Context ctx) {
        this.pending = false;
        this.soundEnabled = true;
        this.vibrate = false;
        this.streamId = 0;
        this.lock = new Object();
        this.context = ctx;
        setStopRequested(false);
        this.vibrate = false;
        // The tone generator is static and built only once, so later players reuse it; if creation
        // throws it stays null and the worker takes the SoundPool path instead.
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
            } catch (Exception e) {
                e.printStackTrace();
                toneGenerator = null;
            }
        }
        Logger.debug("init mToneGenerator " + toneGenerator);
        new Thread(new BeepWorker(this)).start();
    }

    public static BeepPlayer getInstance(Context ctx) {
        if (instance == null) {
            instance = new BeepPlayer(ctx);
        }
        return instance;
    }

    private void setStopRequested(boolean stop) {
        stopRequested = stop;
    }

    final void initSound() {
        // Does nothing while a pool exists; the worker sets soundPool to null before calling this
        // when it wants a fresh pool and descriptor.
        if (soundPool == null) {
            soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
            try {
                beepFd = context.getAssets().openFd("beep.ogg");
                soundPool.load(beepFd, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        }
    }

    /**
     * Returns the music stream's current volume index as a float; the worker and listener pass it
     * as both channel volumes.
     */
    final float getVolume() {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return (float) audioManager.getStreamVolume(
                audioManager.STREAM_MUSIC);
    }

    private void clearInstance() {
        instance = null;
    }

    /**
     * Clearing the instance makes the next getInstance build a new player and worker. This worker
     * sees the flag on its next pass.
     */
    public void stop() {
        setStopRequested(true);
        clearInstance();
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    public void requestPlay(boolean soundEnabled, boolean vibrate) {
        this.soundEnabled = soundEnabled;
        this.vibrate = vibrate;
        this.pending = true;
    }
}
