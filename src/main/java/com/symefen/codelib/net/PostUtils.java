/*
 * Performs license activation against a configured server in two flows: activate() gets a login
 * token and then posts a device registration, while registerWithValidity() gets a token, downloads
 * a time-limited license file and then registers. RequestBuilder builds and parses the JSON
 * bodies, postJson sends them, and checkResponseCode turns transport failures into a nonzero code.
 * Outcomes are reported through LicenseManager broadcasts rather than return values or exceptions.
 * The server URL, context, validDays and busy fields are static, so every instance shares them and
 * each new instance reloads the server setting for all. update() and updateForDemoAPK() start the
 * flows on an ActivationTask and refuse while one is running.
 */
package com.symefen.codelib.net;

import android.content.Context;
import android.util.Base64;

import com.symefen.codelib.utils.DeviceInfo;
import com.symefen.codelib.utils.LicenseManager;
import com.symefen.codelib.utils.Logger;
import com.symefen.codelib.bean.LoginResult;
import com.symefen.codelib.bean.RegResult;
import com.symefen.codelib.bean.ValidateResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PostUtils {
	// The activation server: the app's setting (string resource "symefen_licence_server"), null when unset.
	private static String serverUrl;
	/**
	 * These paths are appended to serverUrl with no separator, so the setting must end with a
	 * slash for the URL to join correctly.
	 */
	private static String validatePath = "activator/validate";
	private static String requestPath = "activator/request";
	private static String connectPath = "auth/connect";
	private static Context appContext;

	/**
	 * Written by downloadLicense and read by registerWithValidity's success message; being static,
	 * it keeps the last downloaded value across calls and instances.
	 */
	private static String validDays = "";

	private RequestBuilder requestBuilder;
	private LicenseManager licenseManager;

	public PostUtils(Context context) {
		requestBuilder = new RequestBuilder(context);
		licenseManager = new LicenseManager(context);
		setContext(context);
	}

	/**
	 * Returns the login token, or "" when the server is unset, postJson returned an error marker
	 * or empty text, or the parsed result is nonzero; callers treat "" as failure.
	 */
	private String requestLogin() {
		if (serverUrl == null) return "";
		try {
			String request = requestBuilder.buildLoginRequest();
			String response = "";
			URL url = new URL(serverUrl + connectPath);

			response = postJson(url, request);
			int ret = checkResponseCode(response);
			if (ret != 0) {
				return "";
			}
			LoginResult loginResult = requestBuilder.parseLoginResult(response);
			if (loginResult.getResult() != 0) {
				return "";
			}
			return loginResult.getToken();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the body on HTTP 200 and "CODE:<status>" on any other status (e.g. "CODE:404"). If
	 * an exception is thrown, it returns whatever out holds, which is normally "".
	 * checkResponseCode maps both non-body forms to 16.
	 */
	private String postJson(URL url, String json) {
		String out = "";
		try {

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			// POST request
			conn.setRequestMethod("POST");
			// Both the connect and read phases give up after 10 seconds each.
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);

			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");

			OutputStream os = conn.getOutputStream();
			os.write(json.getBytes());
			os.flush();
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				int rc = 0;

				while ((rc = is.read(b)) != -1) {
					baos.write(b, 0, rc);
				}
				is.close();
				baos.close();
				return new String(baos.toByteArray());
			} else {
				out = "CODE:" + String.valueOf(conn.getResponseCode());
				Logger.debug("code:" + conn.getResponseCode());
			}

		} catch (Exception e) {
			e.printStackTrace();
			return out;
		}
		Logger.debug("get response " + out);
		return out;
	}

	/**
	 * Resolves the resource by name at runtime. An identifier of 0 (resource absent) or an empty
	 * value leaves serverUrl null, so requestLogin returns "" and both flows stop at the token
	 * check.
	 */
	private void setContext(Context context) {
		PostUtils.appContext = context;
		int setting = context.getResources().getIdentifier("symefen_licence_server", "string", context.getPackageName());
		serverUrl = setting == 0 || context.getString(setting).isEmpty() ? null : context.getString(setting);
	}

	/**
	 * Set and cleared by ActivationTask around each flow; update() and updateForDemoAPK() check it
	 * to allow one task at a time.
	 */
	static boolean busy = false;

	/**
	 * Succeeds only for result 0 with a non-empty check value, which is Base64-decoded and stored
	 * via saveActiveFile. Result 0 with an empty value, and results other than 0, 1 and 2, return
	 * false without broadcasting. Every other failure broadcasts a result code before returning
	 * false.
	 */
	private boolean registerDevice(String token) {
		String request = requestBuilder.buildActivateRequest(token);
		String response = "";
		try {
			// Building the URL inside the try means a malformed server setting is caught below and
			// broadcast like any other failure.
			URL url = new URL(serverUrl + validatePath);
			response = postJson(url, request);
			int code = checkResponseCode(response);
			if (code != 0) {
				licenseManager.broadcastResult(2);
				return false;
			}
			RegResult regResult = requestBuilder.parseRegResult(response);
			Logger.debug("result " + response);
			if (regResult.getResult() == 0) {
				if (regResult.getCheckValue() == null
						|| regResult.getCheckValue().isEmpty()) {
					return false;
				}
				byte[] lic = Base64.decode(regResult.getCheckValue(),
						Base64.DEFAULT);
				licenseManager.saveActiveFile(lic);
				licenseManager.broadcastResult(1);

				return true;
			} else if (regResult.getResult() == 1) {
				licenseManager.broadcastResult(2);
			} else if (regResult.getResult() == 2) {
				Logger.debug("Error " + regResult.getCheckValue());
				if (regResult.getCheckValue() == null
						|| regResult.getCheckValue().isEmpty()) {
					licenseManager.broadcastResult(1);
				} else {
					licenseManager.broadcastMessage(regResult.getCheckValue());
					licenseManager.broadcastResult(10);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			licenseManager.broadcastResult(2);
		}
		return false;
	}

	static final int TYPE_APP = 0;
	static final int TYPE_DEMO = 1;

	/**
	 * TYPE_APP flow; the outcome is reported by registerDevice's own broadcasts, so its boolean is
	 * not used.
	 */
	final void activate() {
		licenseManager.broadcastMessage("Activating...");
		String token = requestLogin();

		// An empty token covers an unset server, an HTTP failure and a login rejection alike.
		if (token.isEmpty()) {
			licenseManager.broadcastResult(2);
			return;
		}
		registerDevice(token);
	}

	/**
	 * On result 0 it writes the content to a private file named from calcAndroidId() and the MAC
	 * without colons (e.g. id "abc" with MAC "aa:bb:cc:dd:ee:ff" gives "abc_aabbccddeeff.lic"). It
	 * then stores the valid days and returns true. Other results broadcast a message and return
	 * false.
	 */
	private boolean downloadLicense(String token) {
		try {
			String request = requestBuilder.buildRegisterRequest(token);
			String response = "";
			URL url = new URL(serverUrl + requestPath);
			try {
				response = postJson(url, request);
				int code = checkResponseCode(response);
				if (code != 0) {
					licenseManager.broadcastMessage("Fail to connect server");
					return false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			ValidateResult validateResult = requestBuilder
					.parseValidateResult(response);
			Logger.debug("result " + response);
			if (validateResult.getResult() == 0) {
				if (validateResult.getContent() == null
						|| validateResult.getContent().isEmpty()) {
					licenseManager.broadcastMessage("Empty response");
					return false;
				}
				Logger.debug("save white list");
				// A null from getMac() throws here into the outer catch, which returns false
				// without broadcasting anything.
				String mac = DeviceInfo.getMac().replaceAll(":", "");
				String sn = DeviceInfo.calcAndroidId();
				String fileName = sn + "_" + mac + ".lic";

				FileOutputStream fileOut = appContext.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				final byte[] bytes = validateResult.getContent().getBytes();
				fileOut.write(bytes);
				fileOut.close();

				Logger.debug("validate " + validateResult.getValidDays());
				// A missing day count is stored as "0", so the success message then reads "left:
				// 0" rather than omitting the count.
				validDays = validateResult.getValidDays() != null ? validateResult
						.getValidDays() : "0";
				licenseManager.saveRemainDays(appContext, validDays);
				return true;
			} else if (validateResult.getResult() == 1) {
				licenseManager.broadcastMessage(validateResult.getContent() != null ? validateResult
						.getContent() : "Please retry");
			} else if (validateResult.getResult() == 2) {
				Logger.debug("Error " + validateResult.getContent());
				licenseManager.broadcastMessage(validateResult.getContent() != null
						&& !validateResult.getContent().isEmpty() ? validateResult
						.getContent() : "Unknow error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 16 marks an HTTP error or an empty response
	private int checkResponseCode(String response) {
		try {
			// Matches "CODE:" anywhere in the text, so a response body containing it is also
			// treated as an error.
			if (response.contains("CODE:")) {
				return 16;
			}
			if (response.equals("")) {
				return 16;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * TYPE_DEMO flow. It reuses one token for both the download and the registration, and it
	 * attempts registration only after the download succeeds.
	 */
	final void registerWithValidity() {
		Logger.debug("RegisterWithValidity");
		licenseManager.broadcastMessage("Activating...");
		String token = requestLogin();

		if (token.isEmpty()) {
			licenseManager.broadcastResult(2);
			return;
		}
		boolean success = downloadLicense(token);
		if (success) {
			boolean ret = registerDevice(token);
			if (ret) {
				licenseManager
						.broadcastMessage(!validDays.isEmpty() ? "Barcode Activation Success. \n Validation days left: "
								+ validDays
								: "Barcode Activation Success.");
			}
		}
		// Sent on every path past the token check, whether or not the download or registration
		// succeeded; the success message above is sent only when both return true.
		licenseManager.broadcastResult(1);
	}

	/**
	 * Starts the TYPE_APP flow. AsyncTask.execute runs onPreExecute on the calling thread before
	 * returning, so busy is already set when this method returns; while it is set, calls only log.
	 */
	public void update() {
		if (!busy) {
			new ActivationTask(this).execute(TYPE_APP);
		} else {
			Logger.error("In processing");
		}
	}

	/**
	 * Same guard as update(), but starts the TYPE_DEMO flow.
	 */
	public void updateForDemoAPK() {
		if (!busy) {
			new ActivationTask(this).execute(TYPE_DEMO);
		} else {
			Logger.error("In processing");
		}
	}
}
