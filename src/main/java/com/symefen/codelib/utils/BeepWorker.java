/*
 * Runs the loop that serves beep requests for one BeepPlayer until its stop flag is raised. Each
 * pass either handles one pending request or sleeps one millisecond, then checks the stop flag.
 * When the flag is set, it releases the SoundPool and closes the asset descriptor before
 * returning. Any exception ends the loop after its stack trace is printed.
 */
package com.symefen.codelib.utils;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.Vibrator;

class BeepWorker implements Runnable {
    final BeepPlayer player;
    /**
     * Counts plays through the SoundPool path; every 100th play rebuilds the pool.
     */
    int counter;

    BeepWorker(BeepPlayer player) {
        this.player = player;
        counter = 0;
    }

    public void run() {
        try {
            Logger.debug("init " + player.stopRequested);
            // The SoundPool is set up on this thread before the first request is served.
            player.initSound();
            do {
                if (player.pending) {
                    if (player.soundEnabled) {
                        if (BeepPlayer.toneGenerator != null) {
                            // Stopping first cuts off a tone that is still sounding, so each
                            // request restarts a 100 ms tone.
                            BeepPlayer.toneGenerator.stopTone();
                            BeepPlayer.toneGenerator.startTone(ToneGenerator.TONE_CDMA_ABBR_ALERT, 100);
                            Logger.debug("tone generate ");
                            player.pending = false;
                        } else {
                            if (player.streamId != 0) {
                                player.soundPool.stop(player.streamId);
                            }
                            Logger.debug("loadready " + BeepPlayer.loaded);
                            // Each play reloads the asset, so SoundLoadListener runs again and
                            // stores the new sample id in the shared soundId that later plays use.
                            player.soundPool.load(player.beepFd, 1);
                            player.streamId = player.soundPool.play(BeepPlayer.soundId, player.getVolume(),
                                    player.getVolume(), 1, 0, 2.0F);
                            BeepPlayer.loaded = false;
                            counter++;
                            // For example the 100th and 200th plays release the pool and close the
                            // descriptor, then call initSound, which rebuilds both because
                            // soundPool is null.
                            if ((counter % 100 == 0) && (player.soundPool != null)) {
                                Logger.debug("release");
                                player.soundPool.release();
                                player.soundPool = null;
                                player.beepFd.close();
                                player.initSound();
                            }
                        }
                    }
                    if (player.vibrate) {
                        ((Vibrator) player.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
                        player.pending = false;
                    }
                    // Pending is cleared in every case, so a request with neither sound nor
                    // vibration is simply dropped.
                    player.pending = false;
                } else {
                    Thread.sleep(1);
                }
                // The stop flag is checked on every pass, whether or not a request was pending.
                if (player.stopRequested) {
                    if (player.soundPool != null) {
                        Logger.debug("quit and release");
                        player.soundPool.release();
                        player.soundPool = null;
                        player.beepFd.close();
                    }
                    return;
                }
            } while (true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
