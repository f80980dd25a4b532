/*
 * Fills the stub with stubId found under rootView using layoutId, and returns a view.
 */
package cn.com.daltator.middleware.base;

import android.view.View;

public interface IStub {
    View stubView(View rootView, int stubId, int layoutId);
}
