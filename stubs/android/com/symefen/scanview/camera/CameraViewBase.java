/**
 * Stand-in for the symefen camera view base (com.symefen.scanview.camera.CameraViewBase, built like
 * OpenCV's JavaCameraView over a native frame library): a SurfaceView that runs the device camera
 * (android.hardware.Camera) while it is enabled and its surface exists, shows the preview on that surface,
 * and hands every preview frame to the CvCameraViewListener2 as a grey and an RGBA image. The camera is the
 * host's. Written from this app's callers (com.symefen.scanview.view.Preview).
 */
package com.symefen.scanview.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.opencv.core.CameraBridgeViewBase.CvCameraViewFrame;
import org.opencv.core.CameraBridgeViewBase.CvCameraViewListener2;
import org.opencv.core.Mat;

import java.io.IOException;
import java.util.List;

public class CameraViewBase extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CameraViewBase";
    /** Camera indexes as in OpenCV: any camera, the back one, the front one. */
    public static final int CAMERA_ID_ANY = -1;
    public static final int CAMERA_ID_BACK = 99;
    public static final int CAMERA_ID_FRONT = 98;
    /** Flash modes as Preview names them. */
    private static final int FLASH_ON = 2;
    private static final int FLASH_OFF = 3;
    private static final int SCENE_AUTO = 1;

    /** The open camera, or null. */
    protected Camera camera;
    protected int cameraIndex = CAMERA_ID_ANY;
    /** Size of the frames; before the camera opens, the size asked for (0: 640x480). */
    protected int frameWidth;
    protected int frameHeight;

    private CvCameraViewListener2 listener;
    private boolean enabled;
    private boolean surfaceReady;
    private int flashMode;
    private boolean focusLong;
    private int sceneMode;

    public CameraViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCvCameraViewListener(CvCameraViewListener2 listener) {
        this.listener = listener;
    }

    /** 98 the front camera, 99 the back one, -1 any; takes effect when the camera next opens. */
    public void setCameraIndex(int index) {
        cameraIndex = index;
    }

    /** The camera runs from now on whenever the surface exists. */
    public void enableView() {
        enabled = true;
        if (surfaceReady) {
            openCamera();
        }
    }

    /** Stops and releases the camera. */
    public void disableView() {
        enabled = false;
        closeCamera();
    }

    public int getFlashMode() {
        return flashMode;
    }

    /** 2 torch on, 3 off; applied now if the camera is open, else when it opens. */
    public void setFlashMode(int mode) {
        flashMode = mode;
        applyParameters();
    }

    /** true: continuous focus (for codes farther away), false: auto focus. */
    public void setFocusMode(boolean longShot) {
        focusLong = longShot;
        applyParameters();
    }

    /** 1 the camera's automatic scene; other values leave the camera's own scene. */
    public void setSceneMode(int mode) {
        sceneMode = mode;
        applyParameters();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (enabled) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        CvCameraViewListener2 l = listener;
        if (l == null || cam != camera || data == null || data.length < frameWidth * frameHeight) {
            return;
        }
        l.onCameraFrame(new Frame(data, frameWidth, frameHeight));
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            int id = findCamera();
            camera = id < 0 ? Camera.open() : Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera can't be opened", e);
            camera = null;
        }
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            Camera.Size size = chooseSize(p.getSupportedPreviewSizes(),
                    frameWidth > 0 ? frameWidth : 640, frameHeight > 0 ? frameHeight : 480);
            if (size != null) {
                p.setPreviewSize(size.width, size.height);
                camera.setParameters(p);
            }
            Camera.Size actual = camera.getParameters().getPreviewSize();
            frameWidth = actual.width;
            frameHeight = actual.height;
            applyParameters();
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera preview can't start", e);
            closeCamera();
            return;
        }
        if (listener != null) {
            listener.onCameraViewStarted(frameWidth, frameHeight);
        }
    }

    private void closeCamera() {
        Camera c = camera;
        if (c == null) {
            return;
        }
        camera = null;
        try {
            c.setPreviewCallback(null);
            c.stopPreview();
        } finally {
            c.release();
        }
        if (listener != null) {
            listener.onCameraViewStopped();
        }
    }

    /** The id of the camera cameraIndex asks for, or -1 for the default (back) camera. */
    private int findCamera() {
        if (cameraIndex != CAMERA_ID_FRONT && cameraIndex != CAMERA_ID_BACK) {
            return -1;
        }
        int facing = cameraIndex == CAMERA_ID_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT
                : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /** The size asked for if the camera has it, else the one nearest to it in pixel count. */
    private static Camera.Size chooseSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            if (s.width == width && s.height == height) {
                return s;
            }
            long diff = Math.abs((long) s.width * s.height - (long) width * height);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> flash = p.getSupportedFlashModes();
            if (flash != null) {
                if (flashMode == FLASH_ON && flash.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (flashMode == FLASH_OFF && flash.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
            List<String> focus = p.getSupportedFocusModes();
            String wanted = focusLong ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO;
            if (focus != null && focus.contains(wanted)) {
                p.setFocusMode(wanted);
            }
            List<String> scenes = p.getSupportedSceneModes();
            if (sceneMode == SCENE_AUTO && scenes != null && scenes.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
                p.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }
            camera.setParameters(p);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera parameters not taken", e);
        }
    }

    /** A preview frame (NV21): its Y plane is the grey image; the RGBA image is made when asked for. */
    private static final class Frame implements CvCameraViewFrame {
        private final byte[] nv21;
        private final int width;
        private final int height;
        private Mat rgba;

        Frame(byte[] nv21, int width, int height) {
            this.nv21 = nv21;
            this.width = width;
            this.height = height;
        }

        @Override
        public Mat a() {
            return new Mat(height, width, 1, nv21);
        }

        @Override
        public Mat b() {
            if (rgba == null) {
                rgba = new Mat(height, width, 4, toRgba());
            }
            return rgba;
        }

        private byte[] toRgba() {
            byte[] out = new byte[width * height * 4];
            boolean hasChroma = nv21.length >= width * height * 3 / 2;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int luma = (nv21[y * width + x] & 0xff) - 16;
                    int v = 0;
                    int u = 0;
                    if (hasChroma) {
                        int uv = width * height + (y >> 1) * width + (x & ~1);
                        v = (nv21[uv] & 0xff) - 128;
                        u = (nv21[uv + 1] & 0xff) - 128;
                    }
                    int c = 1192 * Math.max(luma, 0);
                    int o = (y * width + x) * 4;
                    out[o] = clamp((c + 1634 * v) >> 10);
                    out[o + 1] = clamp((c - 833 * v - 400 * u) >> 10);
                    out[o + 2] = clamp((c + 2066 * u) >> 10);
                    out[o + 3] = (byte) 0xff;
                }
            }
            return out;
        }

        private static byte clamp(int value) {
            return (byte) Math.max(0, Math.min(255, value));
        }
    }
}
