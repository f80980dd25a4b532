/*
 * Hook supplying the waiting dialog. It returns null unless an implementer overrides it.
 */
package cn.com.daltator.middleware.base;

import android.app.Dialog;

public interface IDialog {
	default Dialog createWaitingDialog() {
		return null;
	}
}
