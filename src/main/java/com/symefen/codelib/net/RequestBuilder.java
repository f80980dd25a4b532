/*
 * Builds the JSON request bodies that PostUtils sends and parses the server's JSON replies with
 * Gson. Device details are packed into tag-length-value records with TlvWriter. The activation and
 * validity payloads are then run through DecoderNative.encode and Base64. The login payload is
 * only Base64-encoded, and its fields are encrypted with AesCipher. The context is static, so the
 * most recently constructed instance decides the package name that every instance reports.
 */
package com.symefen.codelib.net;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.google.gson.Gson;
import com.symefen.codelib.utils.DeviceInfo;
import com.symefen.codelib.utils.LicenseManager;
import com.symefen.codelib.utils.Logger;
import com.symefen.codelib.bean.AesCipher;
import com.symefen.codelib.bean.LoginInfo;
import com.symefen.codelib.bean.LoginResult;
import com.symefen.codelib.bean.RegResult;
import com.symefen.codelib.bean.RegisterInfo;
import com.symefen.codelib.bean.TlvWriter;
import com.symefen.codelib.bean.ValidateResult;
import com.symefen.codesetting.hsm.hw.DecoderNative;

import java.security.MessageDigest;

public class RequestBuilder {
	/**
	 * Static and overwritten by each constructor; it is also handed to the DeviceInfo object
	 * returned by getInstance().
	 */
	private static Context appContext;

	private DecoderNative decoder = new DecoderNative();
	private DeviceInfo deviceInfo;

	public RequestBuilder(Context context) {
		setContext(context);
		deviceInfo = DeviceInfo.getInstance();
		deviceInfo.setContext(appContext);
	}

	// 转换为json串
	private String toJson2(Object object) {
		Gson gson = new Gson();
		String json = gson.toJson(object);
		Logger.debug("request json length : " + json.length());
		return json;
	}

	private void setContext(Context context) {
		RequestBuilder.appContext = context;
	}

	/**
	 * Packs manufacturer, model, MAC, calcAndroidId(), serial, IMEI, package name and the decoder
	 * secret as TLV records with tags 16–21, 23 and 24, encodes them natively, and Base64-encodes
	 * the result. If encode returns nonzero it returns "encodeerror"; if an exception is thrown it
	 * returns the exception message. Either string is then sent unchanged as the request value.
	 */
	private String buildDeviceRequest() {
		try {
			TlvWriter tlvWriter = new TlvWriter();

			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			String id = DeviceInfo.calcAndroidId();
			String serial = LicenseManager.getSerialNumber();
			String imei = DeviceInfo.getImei();
			String pkn = appContext.getPackageName();
			String secret = decoder.getSecret();

			String mac = DeviceInfo.getMac();
			Logger.debug("mac " + mac + " id: " + id);
			Logger.debug("s " + serial+" i: " +imei + " m " + model);
			// Each record's length is the byte count of the default-charset encoding, which can
			// differ from the string's char count for non-ASCII names.
			tlvWriter.appendTlv((short) 16,
					manufacturer.getBytes().length, manufacturer.getBytes());
			tlvWriter.appendTlv((short) 17, model.getBytes().length,
					model.getBytes());
			tlvWriter
					.appendTlv((short) 18, mac.getBytes().length, mac.getBytes());
			tlvWriter.appendTlv((short) 19, id.getBytes().length,
					id.getBytes());

			tlvWriter.appendTlv((short) 20,
					serial.getBytes().length, serial.getBytes());
			tlvWriter.appendTlv((short) 21, imei.getBytes().length,
					imei.getBytes());
			tlvWriter.appendTlv((short) 23, pkn.getBytes().length,
					pkn.getBytes());
			tlvWriter.appendTlv((short) 24,
					secret.getBytes().length, secret.getBytes());

			// encode writes into this fixed 1024-byte buffer and reports the used length in
			// encodeLen[0]; only that prefix is copied out below.
			byte[] byteBuffer = new byte[1024];
			int[] encodeLen = new int[2];

			int ret = decoder.encode(tlvWriter.toByteArray(),
					tlvWriter.toByteArray().length, byteBuffer, encodeLen);
			if (ret == 0) {
				byte[] result = new byte[encodeLen[0]];
				System.arraycopy(byteBuffer, 0, result, 0, encodeLen[0]);
				return Base64.encodeToString(result, Base64.DEFAULT);
			} else {
				return "encodeerror";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	/**
	 * Sends the same records as buildDeviceRequest, plus tag 25 carrying the fixed duration "90";
	 * downloadLicense sends this through buildRegisterRequest.
	 */
	private String buildValidityRequest() {
		try {
			TlvWriter tlvWriter = new TlvWriter();

			String manufacturer = Build.MANUFACTURER;
			String model = Build.MODEL;
			String id = DeviceInfo.calcAndroidId();
			String serial = LicenseManager.getSerialNumber();
			String imei = DeviceInfo.getImei();
			String pkn = appContext.getPackageName();
			String secret = decoder.getSecret();

			String mac = DeviceInfo.getMac();
			Logger.debug("mac " + mac + " id: " + id);
			tlvWriter.appendTlv((short) 16,
					manufacturer.getBytes().length, manufacturer.getBytes());
			tlvWriter.appendTlv((short) 17, model.getBytes().length,
					model.getBytes());
			tlvWriter
					.appendTlv((short) 18, mac.getBytes().length, mac.getBytes());
			tlvWriter.appendTlv((short) 19, id.getBytes().length,
					id.getBytes());

			tlvWriter.appendTlv((short) 20,
					serial.getBytes().length, serial.getBytes());
			tlvWriter.appendTlv((short) 21, imei.getBytes().length,
					imei.getBytes());
			tlvWriter.appendTlv((short) 23, pkn.getBytes().length,
					pkn.getBytes());
			tlvWriter.appendTlv((short) 24,
					secret.getBytes().length, secret.getBytes());
			String duration = "90";
			tlvWriter.appendTlv((short) 25,
					duration.getBytes().length, duration.getBytes());

			byte[] byteBuffer = new byte[1024];
			int[] encodeLen = new int[2];

			decoder.encode(tlvWriter.toByteArray(),
					tlvWriter.toByteArray().length, byteBuffer, encodeLen);
			byte[] result = new byte[encodeLen[0]];
			System.arraycopy(byteBuffer, 0, result, 0, encodeLen[0]);
			return Base64.encodeToString(result, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	/**
	 * Fills 16 bytes natively with a fresh DecoderNative. Base64.DEFAULT turns them into 24
	 * characters followed by a newline.
	 */
	private String getAaid() {
		DecoderNative dn = new DecoderNative();
		byte[] aaid = new byte[16];
		dn.getAAID(aaid);

		return Base64.encodeToString(aaid, Base64.DEFAULT);
	}
	
	/**
	 * Hex MD5 of the default-charset bytes via AesCipher.toHex; if hashing throws, the copied
	 * input is returned unhashed.
	 */
	private String md5Hex(String origin){
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = AesCipher.toHex(md.digest(resultString.getBytes()));
		} catch (Exception ex) {

		}
		return resultString;
	}

	/**
	 * Returns LoginInfo JSON with three AES-encrypted fields: clientId from the package name,
	 * clientSecret from that name's MD5 hex, and vendorInfo from the Base64 of the MAC (tag 18)
	 * and id (tag 19) TLV records. On any exception the exception message is returned in place of
	 * JSON.
	 */
	String buildLoginRequest() {
		try {
			LoginInfo loginInfo = new LoginInfo();

			TlvWriter tlv = new TlvWriter();
			String dvid = DeviceInfo.calcAndroidId();
			String mac = DeviceInfo.getMac();
			// A null id is sent as the four-character text "null".
			if (dvid == null) {
				Logger.error("dvid is null");
				dvid = "null";
			} else if (mac == null) {
				Logger.error("mac is null");
				mac = "null";
			}
			tlv.appendTlv((short) 18, mac.getBytes().length, mac.getBytes());
			tlv.appendTlv((short) 19, dvid.getBytes().length,
					dvid.getBytes());

			String vendorInfoBase64 =  Base64.encodeToString(tlv.toByteArray(), Base64.DEFAULT);
			String md5 = md5Hex(appContext.getPackageName());
			
			// client secret is derived from the MD5 of the package name
			int hash = md5.hashCode() % 10;
			// md5.hashCode() % 10 lies in -9..9, so after >> 2 it is in -3..2 and after >> 3 it is
			// 0 or -1 (e.g. 7 → 1 → 0, -5 → -2 → -1). The secret is therefore md5 followed by the
			// hashCode of md5+"0" or md5+"-1".
			hash = (hash >> 2) % 10;
			hash = hash >> 3;
			
			// All three fields are encrypted with the same key string through AesCipher.encrypt.
			String clientSecret = AesCipher.encrypt("AES_KEY_PLACEHOLDER", md5 + ((md5 + hash).hashCode()));
			
			String clientId = AesCipher.encrypt("AES_KEY_PLACEHOLDER", appContext.getPackageName());
			String vendorInfo = AesCipher.encrypt("AES_KEY_PLACEHOLDER", vendorInfoBase64);
			
			loginInfo.setClientId(clientId);
			loginInfo.setClientSecret(clientSecret);
			loginInfo.setVendorInfo(vendorInfo);

			return toJson2(loginInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}

	/**
	 * Used by registerDevice. The value carries whatever buildDeviceRequest returns, including its
	 * error strings.
	 */
	String buildActivateRequest(String token) {

		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setAAID(getAaid());
		registerInfo.setValue(buildDeviceRequest());
		registerInfo.setToken(token);

		return toJson2(registerInfo);
	}

	/**
	 * Used by downloadLicense; it differs from buildActivateRequest only in taking the validity
	 * payload with the duration record.
	 */
	String buildRegisterRequest(String token) {

		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setAAID(getAaid());
		registerInfo.setValue(buildValidityRequest());
		registerInfo.setToken(token);

		return toJson2(registerInfo);
	}

	/**
	 * Gson's result replaces the object created on the line above, and malformed JSON throws
	 * JsonSyntaxException to the caller.
	 */
	RegResult parseRegResult(String data) {
		Gson gson = new Gson();
		RegResult result = new RegResult();
		result = gson.fromJson(data, RegResult.class);
		return result;
	}

	/**
	 * Parsed the same way as parseRegResult; downloadLicense reads its result, content and
	 * valid-day fields.
	 */
	ValidateResult parseValidateResult(String data) {
		Gson gson = new Gson();
		ValidateResult result = new ValidateResult();
		result = gson.fromJson(data, ValidateResult.class);
		return result;
	}

	/**
	 * Parsed the same way as parseRegResult; requestLogin reads its result and token.
	 */
	LoginResult parseLoginResult(String data) {
		Gson gson = new Gson();
		LoginResult result = new LoginResult();
		result = gson.fromJson(data, LoginResult.class);
		return result;
	}
}
