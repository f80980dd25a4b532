/*
 * Encrypts a string with AES under a key made of a fixed prefix plus a device id, and returns the
 * ciphertext as uppercase hex. encrypt builds the key once into a static field, then passes the
 * text bytes through aesEncrypt and toHex.
 */
package com.symefen.codelib.bean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	static String keyPrefix = "YOUR_24_CHAR_KEY_PREFIX_";
	/**
	 * Set by the first encrypt call only; later calls ignore the deviceid they pass.
	 */
	private static byte[] cachedKey;

	public static String encrypt(String deviceid, String data)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		if (cachedKey==null) {
			cachedKey = deriveKey(deviceid);
		}
		byte[] oldmmm = data.getBytes();
		byte[] newmmm = aesEncrypt(cachedKey, oldmmm);
		return toHex(newmmm);
	}
	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHexByte(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHexByte(StringBuffer buf, byte b) {
		final String HEX_CHARS = "0123456789ABCDEF";
		// The high nibble comes first, so byte -1 (0xFF) gives "FF" and 0x0A gives "0A".
		buf.append(HEX_CHARS.charAt((b >> 4) & 0x0f)).append(
				HEX_CHARS.charAt(b & 0x0f));
	}

	private static byte[] deriveKey(String deviceid) {
		byte[] did = (keyPrefix + deviceid).getBytes();
		return did;
	}

	private static byte[] aesEncrypt(byte[] rawKey, byte[] clear)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// AES accepts only keys of 16, 24 or 32 bytes, so prefix plus device id must total one of
		// these sizes or init throws InvalidKeyException.
		SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

}
