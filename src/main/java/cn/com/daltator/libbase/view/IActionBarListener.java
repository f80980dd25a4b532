/*
 * Receives taps on an action bar's left and right buttons, passing the tapped view.
 */
package cn.com.daltator.libbase.view;

import android.view.View;

public interface IActionBarListener {
    public void onBtnLeft(View v);

    public void onBtnRight(View v);
}
