package com.symefen.codelib.decoder;

import android.content.Context;
import android.content.SharedPreferences;

import com.symefen.codelib.utils.Logger;

/**
 * It manages the barcodes that decoder will decode It measn turning the
 * specific barcode's channel on,keeping it off in other situation for better
 * performance
 * 
 */
public class CodeFormatManager {
	private static Context context;
	private byte[] formats;
	private static CodeFormatManager instance = null;

	CodeFormatManager(Context context) {
		setContext(context);
		loadFormats(context);
	}

	/**
	 * 
	 * @param context
	 *            Android application context
	 * @return The singleton instance
	 */
	public static CodeFormatManager getInstance(Context context) {
		if (instance == null) {
			instance = new CodeFormatManager(context);
		}
		return instance;
	}

	private String toFormatString(byte[] formats) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < formats.length; i++) {
			if (formats[i] == 1) {
				sb.append(i);
				sb.append("/");
			}
		}
		return sb.toString();
	}

	/**
	 * @param context
	 *            the context to set
	 */
	private void setContext(Context context) {
		CodeFormatManager.context = context;
	}

	/**
	 * Parse a '/'-separated barcode id list into an enabled flag array
	 * 
	 * @param formats
	 */
	private byte[] parseFormats(String formats) {
		String[] f = formats.split("/");
		byte[] set = new byte[45];
		if (f != null) {
			for (int i = 0; i < f.length; i++) {
				if (!f[i].equals("")) {
					set[Integer.valueOf(f[i])] = 1;
				}
			}

		}
		return set;
	}

	/**
	 * Load the saved format list, by default barcode ids 0 to 19
	 * 
	 * @param context
	 */
	private void loadFormats(Context context) {
		String formatS = "0/1/2/3/4/5/6/7/8/9/10/11/12/13/14/15/16/17/18/19";
		try {
			SharedPreferences db = context.getSharedPreferences("database",
					Context.MODE_MULTI_PROCESS);
			formatS = db.getString("codeformat", formatS);
			formats = parseFormats(formatS);
			Logger.debug("init format to " + formatS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveFormats(Context context) {
		try {
			String formatS = toFormatString(formats);
			Logger.debug("update format to " + formatS);
			SharedPreferences db = context.getSharedPreferences("database",
					Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = db.edit();
			editor.putString("codeformat", formatS);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disable all the barcodes and enable the given one
	 * 
	 * @param formats
	 *            given by barcode id and separate each other by '/'
	 */
	public void setFormats(String formats) {
		this.formats = parseFormats(formats);

		saveFormats(context);
	}

	/**
	 * Turn on specific barcode by barcode id
	 * 
	 * @param formatIndex
	 *            valid barcode id is always less than 45
	 * @return whether operation success
	 */
	public boolean enableFormat(int formatIndex) {
		if (formatIndex < 45) {
			this.formats[formatIndex] = 1;
			saveFormats(context);
			return true;
		} else {
			Logger.debug("Out of limit");
			return false;
		}
	}

	/**
	 * turn on all or turn off all barcode
	 * 
	 * @param enableAll
	 *            Whether turn all on
	 * @return whether operation success
	 */
	public boolean setAllFormats(boolean enableAll) {
		try {
			for (int i = 0; i < 45; i++) {
				formats[i] = (byte) (enableAll ? 1 : 0);
			}
			saveFormats(context);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public byte[] getFormats() {
		return formats;
	}
	
	/**
	 * Set barcode formats list to default 
	 * @return whether operation success
	 */
	public boolean setDefaultFormat(){
		try {
			for (int i = 0; i < 45; i++) {
				formats[i] = (byte) (i < 20 ? 1 : 0);
			}
			saveFormats(context);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Disable barcode format by barcode id
	 * 
	 * @param formatIndex
	 *            barcode id
	 * @return if operation successed
	 */
	public boolean disableFormat(int formatIndex) {
		if (formatIndex < 45) {
			this.formats[formatIndex] = 0;
			saveFormats(context);
			return true;
		} else {
			Logger.error("Out of limit");
			return false;
		}
	}
}
