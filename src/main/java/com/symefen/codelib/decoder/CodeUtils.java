package com.symefen.codelib.decoder;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.symefen.codelib.utils.DeviceInfo;
import com.symefen.codelib.utils.Logger;

/**
 * Handle decoder tasks like license activation, change barcode format setting,
 * etc
 * Implementation details are ActivateReceiver,CodeFormatManager，Decoder。
 * 
 */
public class CodeUtils {
	public static final int EXPIRED = 11;
	/**
	 * This flags for wifi connection state
	 */
	public static final int NO_WIFI_OPEN = 9;
	/**
	 * This flags for network connection state among different activation flags
	 */
	public static final int COMM_EXCEPTION = 2;
	/**
	 * This flags for network connection state among different activation flags
	 */
	public static final int COMM_SUCCESS = 1;
	/**
	 * This flags for network connection state
	 */
	public static final int NO_WIFI = 3;
	/**
	 * This flags for various activation state
	 */
	public static final int NO_LICENSE = 4;
	/**
	 * This flags for various activation state
	 */
	public static final int NO_IMEI = 5;
	/**
	 * This flags for various activation state
	 */
	public static final int NO_MAC = 6;
	/**
	 * This flags for various activation state
	 */
	public static final int NO_ANDROIDID = 7;
	/**
	 * This flags for various activation state
	 */
	public static final int NO_DEVINFO = 8;
	/**
	 * This flags for various activation state
	 */
	public static final int REPEAT_ACTIVE_VERIFY_FAIL = 10;

	/**
	 * This flags for various activation state
	 */
	public static final int IMEI_INVALID = 12;



	private final String updateAction = "com.symefen.update";
	ActivateReceiver receiver;
	private CodeFormatManager formatManager;
	/**
	 * This flags for activation process state
	 */
	public static final int RESULT_SUCCESS = 0;
	/**
	 * This flags for activation process state
	 */
	public static final int RESULT_NO_NETWORK = 1;
	/**
	 * This flags for activation process state
	 */
	public static final int RESULT_SERVER_EXCEPION = 2;
	/**
	 * This flags for activation process state
	 */
	public static final int RESULT_NO_LICENSE = 3;
	static Decoder decoder;
	static Context appContext;
	static IActivateListener activateListener;
	boolean validateOnWifi;

	/**
	 * It's a listener as activate progress callback It has a variety of state
	 * updates during activation process
	 */
	public interface IActivateListener {
		void onActivateState(boolean activateState);

		/**
		 * Process step indicate
		 * @param state
		 */
		void onActivateProcess(String state);

		/**
		 * Final activation result,including success or failure reasons
		 * @param result
		 * @param msg
		 */
		void onActivateResult(int result, String msg);

	}

	/**
	 * Register callback listener for activation process
	 * 
	 * @param listener
	 */
	private void setActivateListener(IActivateListener listener) {
		activateListener = listener;
	}

	public CodeUtils(Context context) {
		receiver = new ActivateReceiver(this);
		if(appContext==null){
			appContext = context;
		}
		decoder = Decoder.getInstance(context);
		formatManager = CodeFormatManager.getInstance(appContext);
	}

	/**
	 * Starts activation unless the license is already activated
	 * 
	 * @return true if the activation was started
	 */
	final boolean activateBarcode() {
		try {
			if (!decoder.isActivated()) {
				decoder.activateBarcode();
				return true;
			} else {
				if (activateListener != null) {
					activateListener.onActivateState(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	final boolean activateBarcodeWithValidate() {

		try {
			if (!decoder.isActivated()) {
				decoder.activateDemo();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Allow developers get android log for debugging
	 * 
	 * @param enableFlag
	 *            turn debuging on or turn off
	 */
	public static void enableDebug(boolean enableFlag) {
		Logger.setEnabled(enableFlag);
	}

	/**
	 * Turn on the specific barcode decoding by its id
	 * 
	 * @param barcodeID
	 * @return if the setting is successful
	 */
	public boolean enableCodeFormat(int barcodeID) {
		if (formatManager == null) {
			return false;
		}
		if (barcodeID < 0) {
			return false;
		}
		return formatManager.enableFormat(barcodeID);
	}

	/**
	 * Turn off the specific barcode decoding by its id
	 * @return if the setting is successful
	 * 
	 * @param barcodeID
	 *            the id of target one barcode
	 */
	public boolean disableCodeFormat(int barcodeID) {
		if (formatManager == null) {
			return false;
		}
		if (barcodeID < 0) {
			return false;
		}
		return formatManager.disableFormat(barcodeID);
	}

	/**
	 * Turn on or turn off the whole barcode decoding
	 * 
	 * @param enabeld
	 * 
	 * @return if setting successed
	 */
	public boolean enableAllFormats(boolean enabeld) {
		if (formatManager == null) {
			return false;
		}
		return formatManager.setAllFormats(enabeld);

	}

	/**
	 * Set the barcode format to default list
	 * 
	 * @return  if setting successful
	 */
	public boolean setToDefaultFormat() {
		if (formatManager == null) {
			return false;
		}
		return formatManager.setDefaultFormat();
	}

	/**
	 * Return the current barcode formats that be enabled
	 * @return the format list,returned as byte array,and has the length of the barcode format list
	 */
	public byte[] getCurrentCodeFormatList() {
		if (formatManager == null) {
			return null;
		}
		return formatManager.getFormats();
	}

	/**
	 * Set the barcode format list by given string like, 0/1/5/7/9/,where each
	 * number is the barcode id
	 * 
	 * @param barcodeList
	 *            the barcode id list By default, the implied meaning is that
	 *            all other barcode are invalid
	 */
	public void setBarcodeFormat(final String barcodeList) {
		if (formatManager == null) {
			return;
		}

		formatManager.setFormats(barcodeList);
	}

	/**
	 * In this method, activation success or failure indicator will send by
	 * callback。 by call this method,you start to register a BroadcastReceiver to
	 * listen to update action
	 * 
	 * @param listener
	 *            the implemented callback to get activation state
	 * 
	 * @return If the WIFI is connected,return if the activation thread launch
	 *         successful
	 */
	public boolean tryActivateBarcode(IActivateListener listener) {
		setActivateListener(listener);
		DeviceInfo lm = DeviceInfo
				.getInstance();
		IntentFilter ift = new IntentFilter();
		ift.addAction(updateAction);
		if (!lm.hasRealWifiMac()) {
			ift.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			appContext.registerReceiver(receiver, ift);
			validateOnWifi = false;
		} else {
			appContext.registerReceiver(receiver, ift);
			return activateBarcode();
		}
		return false;
	}

	/**
	 * Same logic as @see tryActivateBarcode(IActivateListener), but the
	 * activation is started through activateBarcodeWithValidate()
	 * 
	 * @param listener
	 *            the implemented callback to get activation state
	 * @return If the WIFI is connected,return if the activation was started
	 */
	public boolean tryActivateBarcodeWithValidate(IActivateListener listener) {
		setActivateListener(listener);
		DeviceInfo lm = DeviceInfo
				.getInstance();
		IntentFilter ift = new IntentFilter();
		ift.addAction(updateAction);
		if (!lm.hasRealWifiMac()) {
			ift.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			appContext.registerReceiver(receiver, ift);
			validateOnWifi = true;
		} else {
			appContext.registerReceiver(receiver, ift);
			return activateBarcodeWithValidate();
		}
		return false;
	}

	/**
	 * @return True is current barcode license is activated
	 */
	public boolean isBarcodeActivated() {
		if (decoder != null && !decoder.isBlocked())
			return decoder.isActivated();
		return false;
	}
}
