/*
 * Sends error and debug messages to the Android log under one tag, but only after
 * setEnabled(true); logging is off by default.
 */
package com.symefen.codelib.utils;

import android.util.Log;

public class Logger {
	
	private static Boolean enabled = false;
	
	 public static void error(String msg) {
		 if (enabled == true) {
			 Log.e("BarcodeLib", msg); 
		 }
	 }
	 
	 public static void setEnabled(boolean enable) {
	     enabled = enable;	
	 }
	 
	 public static void debug(String msg) {
		 if (enabled == true) {
			 Log.d("BarcodeLib", msg); 
		 }
      }
}
