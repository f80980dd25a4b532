/*
 * Camera preview that feeds frames to a barcode decoder and reports results to an IDecodeListener.
 * connect stores the context, gets the DecoderManager and BeepPlayer instances and enables the
 * view, and setDecodeListener registers this object for frame callbacks. While scanState is 1,
 * every frame posts a SINGLE message to handler, which decodes frameBuffer and reports, then
 * schedules pendingRunnable 60 ms later to decode and report again unless the next message cancels
 * it first. oneShot posts one such message without entering scanning state. frameBuffer,
 * frameWidth and frameHeight are written on the frame path and read by handler.
 */
package com.symefen.scanview.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;

import com.symefen.codelib.utils.BeepPlayer;
import com.symefen.codelib.utils.Logger;
import com.symefen.codelib.decoder.DecoderManager;
import com.symefen.scanview.camera.CameraViewBase;

import java.util.List;

import org.opencv.core.CameraBridgeViewBase.CvCameraViewFrame;
import org.opencv.core.CameraBridgeViewBase.CvCameraViewListener2;
import org.opencv.core.Mat;
import org.opencv.core.d;

/**
 * Scannerview that makes the integration with the barcode scanner
 */

public class Preview extends CameraViewBase implements Camera.PictureCallback, CvCameraViewListener2 {



    /**
     * SINGLE doubles as the message code and as the scanState value that startScanning sets.
     */
    public static final int CONTINUE = 2;
    public static final int SCAN_MODE_SINGEL = 1;
    public static final int SCAN_MODE_CONTINUE = 2;

    public static final int FLASH_MODE_ON = 2;
    public static final int FLASH_MODE_OFF = 3;

    public static final int SCENE_MODE_AUTO = 1;
    public static final int SCENE_MODE_OUTSIDE = 2;
    public static final int SCENE_MODE_INSIDE = 3;

    public static final int SINGLE = 1;
    /**
     * Static, so every instance shares one meter.
     */
    private static d fpsMeter = new d();

    /**
     * One byte per pixel at 640×480, grown in onCameraFrame when the frame size is larger.
     */
    byte[] frameBuffer = new byte[640 * 480];
    /**
     * 1 while continuous scanning is on, 0 otherwise.
     */
    private int scanState = 0;
    int frameCount = 0;
    /**
     * Static, so the beep and vibrate flags are shared by all instances.
     */
    static boolean beepEnabled;

    static boolean vibrateEnabled;
    IDecodeListener decodeListener;
    Context context;
    DecoderManager decoder;
    BeepPlayer beepPlayer;
    /**
     * Last requested flash mode, recorded even when no camera is open.
     */
    private int flashMode;

    public Preview(Context context, AttributeSet attr) {
        super(context, attr);
        try {
            // A missing native library is only logged, so construction still succeeds.
            System.loadLibrary("java_camera");
        } catch (Exception | UnsatisfiedLinkError e) {
            Logger.error("libjava_camera.so not found");
        }

    }

    private void setBeep(boolean en) {
        beepEnabled = en;
    }

    private void setVibrate(boolean en) {
        vibrateEnabled = en;
    }

    public void clearDecodeListener() {
        decodeListener = null;
        // Also cancels a scheduled re-decode so no further decode runs from it.
        handler.removeCallbacks(pendingRunnable);
    }

    /**
     * Must run before scanning or disconnect, since decoder and beepPlayer are assigned only here.
     */
    public void connect(Context ctx) {
        context = ctx;
        fpsMeter.a();
        decoder = DecoderManager.getInstance(context);
        beepPlayer = BeepPlayer.getInstance(context);
        enableView();



    }

    public void disconnect() {
        disableView();
        // connect must have run first, or beepPlayer is still null.
        beepPlayer.stop();
    }

    public void enableBeep(boolean en) {
        setBeep(en);
    }

    public void enableVibrate(boolean en) {
        setVibrate(en);


    }

    public int getCameraID() {
        return cameraIndex;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    public int getIntFPS() {
        return fpsMeter.c();
    }

    /**
     * Reports true only for torch mode; a camera in plain flash-on mode, or any exception such as
     * a null camera, gives false.
     */
    public boolean isFlashOn() {
        try {
            Camera.Parameters params = camera.getParameters();
            return (Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean isScanning() {
        return scanState == 1;
    }

    public boolean isSupportFixedFocus() {
        // Needs an open camera; a null list of focus modes gives false.
        List<String> focusModes = camera.getParameters().getSupportedFocusModes();
        if (focusModes == null) {
            return false;
        } else {
            return focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    @Override
    public Mat onCameraFrame(CvCameraViewFrame frame) {
        // Grows only: switching to 1280×720 needs 921600 bytes, more than the 307200 allocated.
        if (frameBuffer.length < frameWidth * frameHeight) {
            frameBuffer = new byte[frameWidth * frameHeight];
        }
        frame.a().b(0, 0, frameBuffer);

        // Posts one decode request per frame while scanning.
        if(scanState==SINGLE){
            handler.obtainMessage(SINGLE, 0, 0).sendToTarget();
        }
        fpsMeter.b();

        return frame.b();
    }

    @Override
    public void onCameraViewStarted(int width, int height) {
        Logger.error("Camera View Started");
    }

    @Override
    public void onCameraViewStopped() {

    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

    }

    public void oneShot() {
        // Leaves scanning state so frames stop posting, then requests a single decode of the
        // current buffer.
        scanState = 0;
        Logger.error("one shot");
        handler.obtainMessage(SINGLE, 0, 0).sendToTarget();
    }

    public void setBackCamera() {
        // The disable and enable cycle reopens the camera under the new index.
        disableView();
        setCameraIndex(CAMERA_ID_BACK);
        enableView();
    }

    public void setDecodeListener(IDecodeListener listener) {
        decodeListener = listener;
        setCvCameraViewListener(this);
    }

    @Override
    public void setFlashMode(int mode) {
        flashMode = mode;
        // Only records and forwards the mode; setFlashModeNow also applies it to the open camera.
        super.setFlashMode(mode);
    }

    public void setFlashModeNow(int mode) {
        flashMode = mode;
        super.setFlashMode(mode);
        if (camera == null) {
            Logger.error("Camera is invalid!!!");
            return;
        }

        try {
            Camera.Parameters params = camera.getParameters();
            List<String> supportedFlashModes = params.getSupportedFlashModes();
            if (supportedFlashModes == null)
                return ;

            // For FLASH_MODE_ON torch is preferred and single flash is the fallback; unmatched
            // modes leave the parameters unchanged, yet they are still written back.
            if (mode == FLASH_MODE_ON && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else if (mode == FLASH_MODE_OFF && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            } else if (mode == FLASH_MODE_ON && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            }


            camera.setParameters(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFocusMode(boolean longshoot) {
        disableView();
        super.setFocusMode(longshoot);
        enableView();
    }

    public void setFrontCamera() {
        disableView();
        setCameraIndex(CAMERA_ID_FRONT);
        enableView();
    }

    public boolean setPreviewSize(int w, int h) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            List<Camera.Size> sizes = p.getSupportedPreviewSizes();
            // Camera.Size compares width and height, so only an exact supported size is applied
            // and returns true.
            if (sizes.contains(camera.new Size(w, h))) {
                p.setPreviewSize(w, h);
                camera.setParameters(p);
                Logger.debug("Set PreviewSizes to " + w + "X" + h);
                return true;
            }
        } else {
            // Without an open camera the size is just stored for later use, and false is returned.
            frameWidth = w;
            frameHeight = h;
        }
        return false;
    }



    @Override
    public void setSceneMode(int mode) {
        super.setSceneMode(mode);
    }

    public void startScanning() {
        scanState = 1;
        Logger.error("continue shoot start");
    }

    public void stopScanning() {
        scanState = 0;
        Logger.error("continue shoot stop");
    }

    /**
     * Created in a field initializer, so it uses the Looper of the thread that constructs the
     * view.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Cancels the previous follow-up so at most one is pending.
            handler.removeCallbacks(pendingRunnable);
            if (msg.what == SINGLE) {
                decoder.setDataSource(frameBuffer, frameWidth, frameHeight);
                if(decodeListener!=null){
                    // isOK is true when the barcode text is non-empty; the symbol argument is
                    // always an empty string.
                    decodeListener.onDecodeResult(!decoder.getBarcode().isEmpty(),decoder.getBarcode(),"");
                }
            }
            // Runs for every message and schedules a second decode 60 ms later.
            handler.postDelayed(pendingRunnable, 60);
        }
    };
    /**
     * Decodes whatever frameBuffer holds when it runs, which may be a newer frame than the one the
     * message was posted for.
     */
    Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            decoder.setDataSource(frameBuffer, frameWidth, frameHeight);
            if(decodeListener!=null){
                decodeListener.onDecodeResult(!decoder.getBarcode().isEmpty(),decoder.getBarcode(),"");
            }
        }
    };

    /**
     * Called for receiver decoding results
     *
     */
    public interface IDecodeListener
    {
        /**
         * Delivers a decoding result.
         *
         * @param isOK Decoding successful
         * @param data decode result
         */
        void onDecodeResult(boolean isOK, String data, String symbol);

    }


}
