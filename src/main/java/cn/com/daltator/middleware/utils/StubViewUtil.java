package cn.com.daltator.middleware.utils;

import android.view.View;
import android.view.ViewStub;

/**
 * Inflates a region stub with the layout a page gives for it.
 */
public class StubViewUtil {

    /**
     * @return the inflated view, or null where the layout id is 0 (the page has no such region)
     */
    public static View stubView(View rootView, int stubId, int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        ViewStub stub = rootView.findViewById(stubId);
        stub.setLayoutResource(layoutId);
        return stub.inflate();
    }
}
