/*
 * Page hooks that the multi-view activity and fragment forward to. One runs before view setup, one
 * receives the root, one runs per stubbed region, and the last receives the saved state. Layout
 * ids come from Ilayout.
 */
package cn.com.daltator.middleware.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public interface IPage extends Ilayout {

    void onBMBeforeInitView();

    void onBMInitView(View rootView);

    void onBMInitLoading(View loading);

    void onBMInitContentView(View contentView);

    void onBMInitEmpty(View emptyView);

    void onBMInitError(View errorView);

    void onBMInitToolBar(View customToolBar);

    void onBMInitHead(View headView);

    void onBMInitFoot(View footView);

    void onBMInitData(@Nullable Bundle savedInstanceState);

    IPageCallBack getCallback();

}
