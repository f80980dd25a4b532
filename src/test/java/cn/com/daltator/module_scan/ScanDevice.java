package cn.com.daltator.module_scan;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import cn.com.daltator.oa.host.Host;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's camera for the scan tests: the user's camera grant, the surface the system creates for a
 * screen's SurfaceView, and preview frames (NV21) handed to the camera's preview callback as the camera
 * would, e.g. a frame showing a QR code.
 */
final class ScanDevice {
    private ScanDevice() {
    }

    /**
     * The symefen decoder library as in a newly started app process: its singletons and the contexts it
     * keeps in static fields (Robolectric runs the tests of a sandbox in one class loader) are gone.
     */
    static void freshDecoderLibrary() {
        String lib = "com.symefen.codelib.";
        setStatic(lib + "decoder.DecoderManager", "instance", null);
        setStatic(lib + "decoder.Decoder", "instance", null);
        setStatic(lib + "decoder.CodeUtils", "decoder", null);
        setStatic(lib + "decoder.CodeUtils", "appContext", null);
        setStatic(lib + "decoder.CodeUtils", "activateListener", null);
        setStatic(lib + "decoder.CodeFormatManager", "instance", null);
        setStatic(lib + "decoder.CodeFormatManager", "context", null);
        setStatic(lib + "utils.LicenseManager", "appContext", null);
        setStatic(lib + "utils.DeviceInfo", "instance", null);
        setStatic(lib + "utils.DeviceInfo", "appContext", null);
        setStatic(lib + "utils.BeepPlayer", "instance", null);
        setStatic(lib + "net.PostUtils", "appContext", null);
        setStatic(lib + "net.PostUtils", "busy", false);
        setStatic(lib + "net.RequestBuilder", "appContext", null);
    }

    private static void setStatic(String type, String name, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + "." + name, e);
        }
    }

    static void cameraAllowed() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The system creates the surface of the screen's SurfaceView (its holder's callbacks are told). */
    static void surfaceCreated(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /** The camera the screen (or its camera view) has open, or null. */
    static Camera openCamera(Object owner) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == Camera.class) {
                    try {
                        f.setAccessible(true);
                        return (Camera) f.get(owner);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

    /** The camera delivers one preview frame showing text as a QR code (null: an empty scene). */
    static void showFrame(Object cameraOwner, String text) {
        Camera camera = openCamera(cameraOwner);
        if (camera == null) {
            throw new AssertionError("no camera is open");
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
    }

    /** The camera keeps delivering frames showing text (as a camera streams) until done holds; false if it never does. */
    static boolean showUntil(Object cameraOwner, String text, BooleanSupplier done) {
        for (int i = 0; i < 50; i++) {
            showFrame(cameraOwner, text);
            if (Host.runUntil(done, 100)) {
                return true;
            }
        }
        return false;
    }

    /** An NV21 frame: grey background, the QR code of text in the middle (a third of the height). */
    static byte[] frame(String text, int width, int height) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 200);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        if (text == null) {
            return nv21;
        }
        int side = height / 3;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                nv21[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 20 : 235);
            }
        }
        return nv21;
    }
}
