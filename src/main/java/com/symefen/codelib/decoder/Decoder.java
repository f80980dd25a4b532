/*
 * Wraps a native decoder as one shared instance. decode copies a 640x480 frame, passes it with the
 * enabled format flags from CodeFormatManager, and stores the text and symbology in a Record that
 * getResult and getCodeType read afterwards. activateBarcode and activateDemo run a chain of
 * checks and pass each failure code to LicenseManager.broadcastResult.
 */
package com.symefen.codelib.decoder;

import android.content.Context;
import android.os.Bundle;

import com.symefen.codelib.bean2.Record;
import com.symefen.codelib.utils.DeviceInfo;
import com.symefen.codelib.utils.LicenseManager;
import com.symefen.codelib.utils.Logger;
import com.symefen.codelib.net.PostUtils;
import com.symefen.codesetting.hsm.hw.DecoderNative;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Decoding related operations,like get current decode result and its code type
 * string or trigger a decode action
 * Notice Decode action and getResult is separate operation so you have implicit
 * indicate by using decode to success or not
 * Developers by calling getResult to get decoding result
 * 
 */
public class Decoder {
	private Context context;
	/**
	 * Holds only the latest decode, so getResult and getCodeType describe whichever decode call
	 * ran last.
	 */
	private Record result = null;
	private DeviceInfo licenseStore;
	private DecoderNative nativeDecoder = null;
	private CodeFormatManager formatManager = null;
	/**
	 * These statistics are shared across instances and updated only on successful decodes. The
	 * average uses integer division, so 250 ms over 3 decodes gives 83.
	 */
	private static long totalDecodeTime;
	private static int decodeCount;
	private static long averageDecodeTime;
	private static long lastDecodeTime;
	private static Decoder instance;
	/**
	 * Keys are the CodeID values plus 20 for "ERROR"; getCodeType looks up result.count minus one.
	 */
	static HashMap codeNames = new HashMap();
	static {
		codeNames.put(0, "CODEEAN13");
		codeNames.put(1, "CODEEAN8");
		codeNames.put(2, "CODEUPCA");
		codeNames.put(3, "CODEUPCE0");
		codeNames.put(4, "CODEUPCE1");
		codeNames.put(5, "CODE128");
		codeNames.put(6, "CODE39");
		codeNames.put(7, "CODE93");
		codeNames.put(8, "CODABAR");
		codeNames.put(9, "INT25");
		codeNames.put(10, "IND25");
		codeNames.put(11, "MAT25");
		codeNames.put(12, "CODE11");
		codeNames.put(13, "CODEMSI");
		codeNames.put(14, "RSS");
		codeNames.put(15, "RSSLIM");
		codeNames.put(16, "RSSEXP");
		codeNames.put(17, "QR");
		codeNames.put(18, "DM");
		codeNames.put(19, "PDF417");
		codeNames.put(20, "ERROR");

	}

	public Decoder(Context context) {
		this.context = context;
		result = new Record();
		licenseStore = DeviceInfo.getInstance();
		licenseStore.setContext(this.context);
		nativeDecoder = new DecoderNative();
		formatManager = CodeFormatManager.getInstance(this.context);
	}

	public static Decoder getInstance(Context context) {
		if (instance == null) {
			instance = new Decoder(context);
		}
		return instance;
	}

	public int signature(Context context, byte[] androidId) {
		return nativeDecoder.signature(context, androidId);
	}

	public String getResult() {
		return result.text;
	}

	public boolean decode(Bundle data) {

		// The native call fills buffer with text bytes, info[0] with their length, and info[1]
		// with a symbology number that getCodeType reads minus one.
		byte[] buffer = new byte[3000];
		int[] info = new int[2];
		long start = System.currentTimeMillis();
		licenseStore.updateAndroidId();
		Logger.debug("check active file time "
				+ (System.currentTimeMillis() - start));
		byte[] formats = formatManager.getFormats();
		byte[] image = new byte[640 * 480];
		// Exactly 640*480 bytes are copied, so a shorter or missing "data" array makes this line
		// throw.
		System.arraycopy(data.getByteArray("data"), 0, image, 0, 640 * 480);

		int psize = 0;
		long start1 = System.currentTimeMillis();
		psize = nativeDecoder.decode(image, buffer, info, formats);
		Logger.debug("decode time " + (System.currentTimeMillis() - start1));
		// Negative values and 1 to 3 are failures mapped to fixed text; 0 and anything above 3
		// count as success.
		if (psize < 0) {
			result.text = "NULL";
		} else if (psize == 1) {
			result.text = "NO PERMISSION";
		} else if (psize == 2) {
			result.text = "NO DECODER";
		} else if (psize == 3) {
			result.text = "NO MEMORY";
		} else {
			try {
				// If the GB2312 charset is unavailable, the text keeps its previous value and the
				// call still returns true.
				result.text = new String(buffer, 0, info[0], "gb2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Logger.debug("Decode success");
			// For example, info[1] = 6 makes getCodeType return codeNames entry 5, "CODE128".
			result.count = info[1];
			lastDecodeTime = System.currentTimeMillis() - start;
			totalDecodeTime += lastDecodeTime;
			decodeCount += 1;
			averageDecodeTime = (totalDecodeTime / decodeCount);
			return true;
		}
		// 21 minus one selects the "ERROR" name, so getCodeType reports an error after any failed
		// decode.
		result.count = 21;

		return false;
	}

	public String getCodeType() {
		return (String) codeNames.get(result.count - 1);
	}

	/**
	 * return if license already activated
	 */
	public boolean isActivated() {
		boolean state = nativeDecoder.isValid(context, 1);
		boolean result = !licenseStore.needsActivation(context);
		return state && result;
	}

	/**
	 * Return true if the license validity check fails
	 */
	public boolean isBlocked() {
		LicenseManager lm = new LicenseManager(context);
		return !lm.checkValidity(context);
	}

	/**
	 * Check network, server status and license, then start the activation if
	 * needed
	 * 
	 * @return activate flow initialization status
	 */
	public boolean activateBarcode() {
		// Checks run in this order: network, server status, license file, native validity. The
		// first that fails broadcasts 3 (no network), 4 (license missing or invalid) or the
		// server's own nonzero code, and stops.
		LicenseManager lm = new LicenseManager(context);
		if (!lm.isNetworkConnected()) {
			lm.broadcastResult(3);
			return false;
		}
		int serverResult = lm.checkStatus();
		if (serverResult != 0) {
			lm.broadcastResult(serverResult);
			return false;
		}
		if (!licenseStore.hasLicenseFile()) {
			lm.broadcastResult(4);
			return false;
		}
		if (!nativeDecoder.isValid(context, 0)) {

			lm.broadcastResult(4);
			return false;
		}
		boolean needTalk = licenseStore.needsActivation(context);
		Logger.debug("needtalk " + needTalk);
		// The server exchange starts only when the store says activation is needed; true is
		// returned either way.
		if (needTalk) {
			PostUtils pu = new PostUtils(context);
			pu.update();
		}
		return true;
	}

	/**
	 * 验证后再做激活，主要用于demoapk，启动自更新
	 * 
	 * @return true if the activation flow was started
	 */
	public boolean activateDemo() {
		// Unlike activateBarcode, this skips the license file and native checks and uses the demo
		// update call.
		LicenseManager lm = new LicenseManager(context);
		if (!lm.isNetworkConnected()) {
			lm.broadcastResult(3);
			return false;
		}
		int serverResult = lm.checkStatus();
		if (serverResult != 0) {
			lm.broadcastResult(serverResult);
			return false;
		}
		boolean needTalk = licenseStore.needsActivation(context);
		Logger.debug("needtalk " + needTalk);
		if (needTalk) {
			PostUtils pu = new PostUtils(context);
			pu.updateForDemoAPK();
		}
		return true;
	}

	public String getVersion(){
		return nativeDecoder.getAPIRevision()+"-"+nativeDecoder.getDecoderRevision();
	}
}
