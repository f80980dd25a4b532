package com.symefen.codelib.bean;

import java.util.ArrayList;

public class TlvWriter {
	public static String tagName = "tlv";
	ArrayList buffer = new ArrayList();

	/**
	 * @param value
	 *            the value split into its low and high byte
	 */
	private ArrayList shortToBytes(short value) {
		ArrayList bytes = new ArrayList();
		bytes.add((byte) ((value >> 0) & 0x00FF));
		bytes.add((byte) ((value >> 8) & 0x00FF));
		return bytes;
	}

	/**
	 * @param type
	 *            The type
	 * @param length
	 *            The number of data bytes
	 * @param byteData
	 *            The data
	 */
	public void appendTlv(short type, int length, byte[] byteData) {
		buffer.addAll(shortToBytes(type));
		short len = (short) length;
		buffer.addAll(shortToBytes(len));
		for (int i = 0; i < len; i++) {
			buffer.add(byteData[i]);
		}

	}

	public byte[] toByteArray() {
		byte[] fulldata = new byte[buffer.size()];
		for (int i = 0; i < buffer.size(); i++) {
			fulldata[i] = (byte) buffer.get(i);
		}

		return fulldata;
	}
}
