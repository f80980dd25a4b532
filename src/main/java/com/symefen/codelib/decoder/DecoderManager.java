package com.symefen.codelib.decoder;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.symefen.codelib.utils.DeviceInfo;
import com.symefen.codelib.utils.Logger;

/**
 * Provides the methods to decode the barcode image and read the decoding
 * result, delegating to Decoder
 * 
 */
public class DecoderManager {
	Decoder decoder;
	private static DecoderManager instance;
	private final Context context;
	private CodeUtils codeUtils;
	private String barcode = "";

	DecoderManager(Context context) {
		this.context = context;
		decoder = Decoder.getInstance(context);
		Logger.debug("DecoderManager version "+decoder.getVersion());
	}

	public static DecoderManager getInstance(Context context){
		if (instance==null){
			instance = new DecoderManager(context);
		}
		return instance;
	}
	public String getResult() {
		if (decoder != null)
			return decoder.getResult();
		return "NODECODER";
	}

	public boolean decode(Bundle data) {
		if (decoder != null) {
			return decoder.decode(data);
		}
		return false;
	}

	public String getCodeType() {
		if (decoder != null)
			return decoder.getCodeType();
		return "NODECODER";
	}

	/**
	 * Decodes one grey frame (one byte a pixel, width x height); getBarcode() then gives its text. Nothing is
	 * decoded while the barcode licence is not activated (CodeUtils.isBarcodeActivated). The first frame
	 * then starts the activation (devices with a licence partition activate it, others ask the server for
	 * a trial), and its result is shown as a toast.
	 */
	public void setDataSource(byte[] grey, int width, int height) {
		barcode = "";
		if (codeUtils == null) {
			codeUtils = new CodeUtils(context);
			if (!codeUtils.isBarcodeActivated()) {
				if (DeviceInfo.getInstance().hasLicenseFile()) {
					codeUtils.tryActivateBarcode(activationReport);
				} else {
					codeUtils.tryActivateBarcodeWithValidate(activationReport);
				}
			}
		}
		if (!codeUtils.isBarcodeActivated()) {
			return;
		}
		Bundle data = new Bundle();
		data.putByteArray("data", toDecoderImage(grey, width, height));
		if (decode(data) && getResult() != null) {
			barcode = getResult();
		}
	}

	/** Text of the code setDataSource decoded last, "" when it found none. */
	public String getBarcode() {
		return barcode;
	}

	/** The frame as the 640x480 image the decoder reads: its centre, or itself padded at right and bottom. */
	private static byte[] toDecoderImage(byte[] grey, int width, int height) {
		if (width == 640 && height == 480 && grey.length >= 640 * 480) {
			return grey;
		}
		byte[] image = new byte[640 * 480];
		int left = Math.max(0, (width - 640) / 2);
		int top = Math.max(0, (height - 480) / 2);
		for (int y = 0; y < 480 && top + y < height; y++) {
			int from = (top + y) * width + left;
			int count = Math.min(Math.min(640, width - left), grey.length - from);
			if (count <= 0) {
				break;
			}
			System.arraycopy(grey, from, image, y * 640, count);
		}
		return image;
	}

	private final CodeUtils.IActivateListener activationReport = new CodeUtils.IActivateListener() {
		@Override
		public void onActivateState(boolean activateState) {
			Logger.debug("activated " + activateState);
		}

		@Override
		public void onActivateProcess(String state) {
			Logger.debug(state);
		}

		@Override
		public void onActivateResult(int result, String msg) {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}
	};
}
