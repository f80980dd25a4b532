/*
 * Receives the broadcasts CodeUtils registers it for and turns them into calls on the static
 * listener CodeUtils holds. When Wi-Fi becomes enabled it starts activation, taking the validated
 * or plain path according to a flag on the CodeUtils instance. On a "com.symefen.update" broadcast
 * it forwards the progress message. It then maps the integer result code to a code and text for
 * onActivateResult and a state for onActivateState.
 */
package com.symefen.codelib.decoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.symefen.codelib.utils.Logger;

/**
 * This Broadcast is keep to update activation state
 * 
 * 
 */
class ActivateReceiver extends BroadcastReceiver {

	final CodeUtils utils;

	ActivateReceiver(CodeUtils codeUtils) {
		utils = codeUtils;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("get " + intent.getAction());
		if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
			// A missing extra gives -1, which matches no Wi-Fi state, so nothing starts.
			int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);// -1是错误的wifi状态
			if (state == WifiManager.WIFI_STATE_ENABLED) {
				// validateOnWifi was set by whichever tryActivate method registered this receiver
				// for Wi-Fi changes.
				if (utils.validateOnWifi) {
					utils.activateBarcodeWithValidate();
				} else {
					utils.activateBarcode();
				}
			}

		}
		if (intent.getAction().equals("com.symefen.update")) {
			try {
				String str = intent
						.getStringExtra("msgStr");
				// The message is forwarded before the result is read. A broadcast without a result
				// therefore only reports progress, because the default 0 matches no branch below.
				if (str != null && CodeUtils.activateListener != null) {
					CodeUtils.activateListener.onActivateProcess(str);
				}
				int result = intent.getIntExtra(
						"result", 0);
				Logger.debug("get active result " + result + "msg " + str);
				if (result == 1) {

					// Result 1 counts as success only if the decoder's own check also passes;
					// otherwise it is reported as an invalid license.
					if (CodeUtils.decoder.isActivated()) {
						if (CodeUtils.activateListener != null) {
							CodeUtils.activateListener.onActivateResult(
									CodeUtils.RESULT_SUCCESS,
									"Barcode Activation Success");
							CodeUtils.activateListener.onActivateState(true);

							// The receiver is unregistered only here, on confirmed success with a
							// listener set; every failure leaves it registered for later
							// broadcasts.
							CodeUtils.appContext.unregisterReceiver(utils.receiver);
						}
					} else {
						if (CodeUtils.activateListener == null) {
							return;
						}
						CodeUtils.activateListener.onActivateResult(
								CodeUtils.RESULT_NO_LICENSE,
								"Error:Barcode license is invalid.");
						CodeUtils.activateListener.onActivateState(false);
					}
				} else if (result == 2) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.COMM_EXCEPTION,
							"Error:Communicate to server failed");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == 3) {

					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.COMM_SUCCESS,
							"Error:Network is not connected");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == CodeUtils.NO_WIFI_OPEN) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.COMM_SUCCESS,
							"Error:WIFI connection is closed");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == CodeUtils.NO_LICENSE) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"Error:Barcode license is missing or not match");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == CodeUtils.NO_DEVINFO) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"Error:Device information is missing");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == CodeUtils.REPEAT_ACTIVE_VERIFY_FAIL) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener
							.onActivateResult(
									CodeUtils.RESULT_NO_LICENSE,
									"Error:License has been activated on different device");
					CodeUtils.activateListener.onActivateState(false);
				} else if (result == CodeUtils.NO_IMEI) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"Error:Can't read IMEI");
					CodeUtils.activateListener.onActivateState(false);
				}else if (result == CodeUtils.NO_MAC) {
					// Unlike the other branches, this one never calls onActivateState.
					if (CodeUtils.activateListener != null) {
						CodeUtils.activateListener.onActivateResult(
								CodeUtils.RESULT_NO_LICENSE,
								"Error:Can't read MAC");
					}
					return;
				}else if (result == CodeUtils.NO_ANDROIDID) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"Error:Can't read AndroidID");
					CodeUtils.activateListener.onActivateState(false);
				}else if (result == CodeUtils.EXPIRED) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"请申请开通试用");
					CodeUtils.activateListener.onActivateState(false);
				}else if (result == CodeUtils.IMEI_INVALID) {
					if (CodeUtils.activateListener == null) {
						return;
					}
					CodeUtils.activateListener.onActivateResult(
							CodeUtils.RESULT_NO_LICENSE,
							"Error:IMEI is invalid");
					CodeUtils.activateListener.onActivateState(false);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
