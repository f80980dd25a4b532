/*
 * Integer ids for the barcode symbologies, 0 to 19. Each id indexes its on/off flag in the array
 * CodeFormatManager keeps, and Decoder.codeNames maps the same ids to these names.
 */
package com.symefen.codelib.decoder;

/**
 * Provide public const variable for barcode id like CODE128 etc
 * 
 */
public final class CodeID {
	public final static int CODEEAN13 = 0;
	public final static int CODEEAN8 = 1;
	public final static int CODEUPCA = 2;
	public final static int CODEUPCE0 = 3;
	public final static int CODEUPCE1 = 4;
	public final static int CODE128 = 5;
	public final static int CODE39 = 6;
	public final static int CODE93 = 7;
	public final static int CODABAR = 8;
	public final static int INT25 = 9;
	public final static int IND25 = 10;
	public final static int MAT25 = 11;
	public final static int CODE11 = 12;
	public final static int CODEMSI = 13;
	public final static int RSS = 14;
	public final static int RSSLIM = 15;
	public final static int RSSEXP = 16;
	public final static int QR = 17;
	public final static int DM = 18;
	/**
	 * This is the last of ids 0 to 19, which the default format list enables.
	 */
	public final static int PDF417 = 19;
}
