/**
 * Stand-in for the frame-rate meter of the obfuscated OpenCV build the symefen scan view imports
 * (org.opencv.core.d, OpenCV's FpsMeter): a() starts it, b() counts one frame, c() gives the frames a
 * second measured over the last counted frames. Written from this app's callers
 * (com.symefen.scanview.view.Preview).
 */
package org.opencv.core;

public class d {
    /** Frames over which a rate is measured. */
    private static final int STEP = 20;

    private int frames;
    private long since;
    private int fps;

    public synchronized void a() {
        frames = 0;
        fps = 0;
        since = System.nanoTime();
    }

    public synchronized void b() {
        frames++;
        if (frames % STEP == 0) {
            long now = System.nanoTime();
            long elapsed = now - since;
            if (elapsed > 0) {
                fps = (int) Math.round(STEP * 1e9 / elapsed);
            }
            since = now;
        }
    }

    public synchronized int c() {
        return fps;
    }
}
