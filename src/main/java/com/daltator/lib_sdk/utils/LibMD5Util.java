package com.daltator.lib_sdk.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The maker's lib_sdk MD5 helper (absent from the tree), written from this app's callers:
 * passwords are sent as the hex MD5 digest of their bytes.
 */
public final class LibMD5Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private LibMD5Util() {
    }

    /** Hex string (two lowercase digits per byte) of the MD5 digest of {@code buffer}. */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
