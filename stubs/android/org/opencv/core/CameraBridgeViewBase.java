/**
 * Stand-in for the camera-bridge names of the obfuscated OpenCV build the symefen scan view imports
 * (org.opencv.core.CameraBridgeViewBase; in plain OpenCV org.opencv.android.CameraBridgeViewBase).
 * Only the two nested interfaces are used. Written from this app's callers (com.symefen.scanview.view.Preview).
 */
package org.opencv.core;

public abstract class CameraBridgeViewBase {

    /** One camera frame: a() is its grey image (one byte a pixel), b() its RGBA image. */
    public interface CvCameraViewFrame {
        Mat a();

        Mat b();
    }

    /** Receives the camera view's start, stop and every frame; the Mat returned is what the view would show. */
    public interface CvCameraViewListener2 {
        void onCameraViewStarted(int width, int height);

        void onCameraViewStopped();

        Mat onCameraFrame(CvCameraViewFrame frame);
    }
}
