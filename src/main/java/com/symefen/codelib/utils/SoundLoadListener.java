/*
 * Handles the end of a SoundPool sample load for BeepPlayer.
 */
package com.symefen.codelib.utils;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final BeepPlayer player;
    SoundLoadListener(BeepPlayer player) {
        this.player = player;
    }

    public void onLoadComplete(
            SoundPool pool,
            int sampleId,
            int status) {
        // Status 0 means the load succeeded, and only then is loaded set.
        if (status == 0) {
            BeepPlayer.loaded = true;
            // If a sound request is still pending, the new sample plays at once and pending is
            // cleared, so the worker does not play it again. The id goes into the shared static
            // soundId that the worker's SoundPool path also plays.
            if ((player.soundEnabled) && (player.pending)) {
                player.soundId = sampleId;
                if (player.soundId != 0) {
                    Logger.debug("play " + player.soundId);
                    player.streamId = player.soundPool.play(player.soundId,
                            player.getVolume(), player.getVolume(), 1, 0, 2.0f);
                }
                player.pending = false;
            }
        }
    }
}
