package bluemoon.com.lib_x5.interfaces;

import android.view.View;

/**
 * Clicks on the left and right buttons of a title bar (WebViewActionBar). The clicked view is
 * passed on, so the image and the text on one side can be told apart.
 */
public interface IActionBarListener {

    void onBtnLeft(View view);

    void onBtnRight(View view);
}
