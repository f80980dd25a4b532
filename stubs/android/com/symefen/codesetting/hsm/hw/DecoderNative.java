/**
 * Stand-in for the symefen native barcode decoder (com.symefen.codesetting.hsm.hw.DecoderNative, JNI over
 * libsynochip_qrcode.so): plain. The native library checks the vendor's licence with the vendor's keys,
 * which this host does not have and which are not made here. So, as the library does on an unlicensed
 * device, it finds no licence valid, verifies no activation record, encrypts nothing and decodes nothing
 * (status 1, no permission). Written from this app's callers (com.symefen.codelib.decoder.Decoder,
 * com.symefen.codelib.net.RequestBuilder).
 */
package com.symefen.codesetting.hsm.hw;

import android.content.Context;

public class DecoderNative {
    /** decode: no licence for this device. */
    private static final int NO_PERMISSION = 1;
    /** encode/signature: nothing verified or encrypted. */
    private static final int FAILED = -1;

    public DecoderNative() {
    }

    /**
     * Decodes a 640x480 grey image into out (text bytes), info[0] its length, info[1] the code id + 1;
     * gives a negative value when nothing is found, 1 no permission, 2 no decoder, 3 no memory, else OK.
     * Unlicensed: always 1.
     */
    public int decode(byte[] image, byte[] out, int[] info, byte[] formats) {
        info[0] = 0;
        info[1] = 0;
        return NO_PERMISSION;
    }

    /** mode 0: the licence file is valid; mode 1: the device is activated. No licence here: false. */
    public boolean isValid(Context context, int mode) {
        return false;
    }

    /** Checks an activation record (0: valid). Without the vendor key nothing verifies. */
    public int signature(Context context, byte[] record) {
        return FAILED;
    }

    /** The library's device secret; there is none without the vendor library. */
    public String getSecret() {
        return "";
    }

    /** Encrypts in[0..len) for the activation server into out (outLen[0] bytes); 0 OK. No key here. */
    public int encode(byte[] in, int len, byte[] out, int[] outLen) {
        outLen[0] = 0;
        return FAILED;
    }

    /** The library's application id (16 bytes); none here, aaid stays as given. */
    public int getAAID(byte[] aaid) {
        return FAILED;
    }

    public String getAPIRevision() {
        return "none";
    }

    public String getDecoderRevision() {
        return "none";
    }
}
