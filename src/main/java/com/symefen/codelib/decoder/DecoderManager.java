package com.symefen.codelib.decoder;

import android.content.Context;
import android.os.Bundle;

import com.symefen.codelib.utils.Logger;

/**
 * Provides the methods to decode the barcode image and read the decoding
 * result, delegating to Decoder
 * 
 */
public class DecoderManager {
	Decoder decoder;
	private static DecoderManager instance;

	DecoderManager(Context context) {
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
}
