package com.daltator.lib_qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.daltator.lib_qrcode.view.ViewfinderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Capture base of the scan screens: the back camera's preview on the subclass's SurfaceView
 * (getSurfaceViewId), a viewfinder over it (getViewfinderViewId), preview frames decoded with zxing one at
 * a time off the main thread, and each code found handed to onResult(text, format, picture). After a
 * result no frame is decoded until the subclass calls resumeScan(). The title extra "title" is in title.
 */
public abstract class BaseCaptureActivity extends FragmentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "BaseCaptureActivity";
    /** Largest preview taken, in pixels; larger frames only slow decoding down. */
    private static final int MAX_PREVIEW_PIXELS = 1280 * 960;

    /** Title the caller gave (extra "title"), or null. */
    protected String title;
    /** Whether the torch is on. */
    protected boolean isLight;

    private SurfaceView surfaceView;
    private View viewfinderView;
    private Camera camera;
    private boolean hasSurface;
    /** Frames may be decoded. */
    private boolean scanning;
    /** A result was handed on and the subclass has not called resumeScan yet. */
    private boolean holding;
    /** A frame is being decoded. */
    private boolean decoding;
    private ExecutorService decodeThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Opens cls (a capture screen) with the title, for a result under requestCode: through the fragment
     * if one is given, else through the activity.
     */
    public static void actStart(Activity activity, Fragment fragment, Class<?> cls, String title, int requestCode) {
        Activity from = fragment != null ? fragment.getActivity() : activity;
        Intent intent = new Intent(from, cls);
        intent.putExtra("title", title);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onBeforeSetContentLayout();
        initContentView();
        initView();
        surfaceView = findViewById(getSurfaceViewId());
        viewfinderView = findViewById(getViewfinderViewId());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        decodeThread = Executors.newSingleThreadExecutor();
    }

    /** Runs before the content is set. */
    protected void onBeforeSetContentLayout() {
    }

    /** Sets the content view; it must hold the surface view and the viewfinder. */
    protected void initContentView() {
    }

    /** Runs once the content is set. */
    protected void initView() {
    }

    protected abstract int getLayoutId();

    protected abstract int getSurfaceViewId();

    protected abstract int getViewfinderViewId();

    /** A code was read: its text, its format (zxing's name, e.g. QR_CODE) and the picture it was read from. */
    protected abstract void onResult(String result, String type, Bitmap barcode);

    @Override
    protected void onResume() {
        super.onResume();
        scanning = !holding;
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        scanning = false;
        closeCamera();
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        decodeThread.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** Decodes frames again after a result. */
    protected void resumeScan() {
        holding = false;
        scanning = true;
        if (viewfinderView instanceof ViewfinderView) {
            ((ViewfinderView) viewfinderView).drawViewfinder();
        }
        requestFrame();
    }

    /** Gives the caller the result (extras "result" and "type", RESULT_OK) and closes. */
    protected void finishWithData(String result, String type) {
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("type", type);
        setResult(RESULT_OK, data);
        finish();
    }

    protected void openLight() {
        setTorch(true);
    }

    protected void closeLight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        isLight = on;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                p.setFlashMode(mode);
                camera.setParameters(p);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "torch not switched", e);
        }
    }

    /** Opens the back camera onto the surface; without the camera permission it waits for the next resume. */
    private void openCamera(SurfaceHolder holder) {
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            int id = backCameraId();
            camera = id < 0 ? Camera.open() : Camera.open(id);
            if (camera == null) {
                return;
            }
            Camera.Parameters p = camera.getParameters();
            Camera.Size size = choosePreviewSize(p.getSupportedPreviewSizes());
            if (size != null) {
                p.setPreviewSize(size.width, size.height);
            }
            List<String> focus = p.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(p);
            camera.setDisplayOrientation(displayOrientation(id));
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (isLight) {
                setTorch(true);
            }
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera can't be opened", e);
            closeCamera();
        }
    }

    private void closeCamera() {
        Camera c = camera;
        if (c == null) {
            return;
        }
        camera = null;
        try {
            c.setOneShotPreviewCallback(null);
            c.stopPreview();
        } finally {
            c.release();
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    /** Turns the preview upright for the screen's rotation (camera id -1: a camera mounted as the screen). */
    private int displayOrientation(int id) {
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        int mounted = 0;
        if (id >= 0) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            mounted = info.orientation;
        }
        return (mounted - degrees + 360) % 360;
    }

    /** The largest preview size not above MAX_PREVIEW_PIXELS, or null to keep the camera's. */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                int pixels = s.width * s.height;
                if (pixels <= MAX_PREVIEW_PIXELS && (best == null || pixels > best.width * best.height)) {
                    best = s;
                }
            }
        }
        return best;
    }

    /** Asks the camera for the next frame. */
    private void requestFrame() {
        if (camera != null && scanning && !decoding) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (!scanning || decoding || cam != camera || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        if (data.length < width * height) {
            requestFrame();
            return;
        }
        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        decoding = true;
        decodeThread.execute(new Runnable() {
            @Override
            public void run() {
                final Decoded decoded = decode(data, width, height, portrait);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(decoded);
                    }
                });
            }
        });
    }

    private void onDecoded(Decoded decoded) {
        decoding = false;
        if (!scanning) {
            return;
        }
        if (decoded == null) {
            requestFrame();
            return;
        }
        scanning = false;
        holding = true;
        if (viewfinderView instanceof ViewfinderView) {
            ((ViewfinderView) viewfinderView).drawResultBitmap(decoded.picture);
        }
        onResult(decoded.text, decoded.format, decoded.picture);
    }

    /** Decodes an NV21 frame (its grey plane); a portrait screen also tries it turned upright. Null: no code. */
    private Decoded decode(byte[] data, int width, int height, boolean portrait) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = decode(source);
        if (result == null && portrait) {
            source = new PlanarYUVLuminanceSource(rotate(data, width, height), height, width, 0, 0, height, width, false);
            result = decode(source);
        }
        if (result == null) {
            return null;
        }
        int[] pixels = source.renderThumbnail();
        Bitmap picture = Bitmap.createBitmap(pixels, 0, source.getThumbnailWidth(), source.getThumbnailWidth(),
                source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        return new Decoded(result.getText(), result.getBarcodeFormat().name(), picture);
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /** The grey plane (width x height) turned a quarter clockwise: height x width. */
    private static byte[] rotate(byte[] data, int width, int height) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        return out;
    }

    private static final class Decoded {
        final String text;
        final String format;
        final Bitmap picture;

        Decoded(String text, String format, Bitmap picture) {
            this.text = text;
            this.format = format;
            this.picture = picture;
        }
    }
}
