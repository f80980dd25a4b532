/*
 * Page implementation that takes its content layout ID and its content-ready handling from the
 * injected DefaultPageCallBack, passing both straight through to that callback, while all other
 * page behaviour comes from BaseDefaultPageImpl.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault.BaseDefaultPageImpl;

import javax.inject.Inject;

public class DefaultPageImpl extends BaseDefaultPageImpl<DefaultPageCallBack> {

    @Inject
    public DefaultPageImpl(LifecycleOwner owner, DefaultPageCallBack callBack) {
        super(owner, callBack);
    }

    @Override
    public int getContentLayout() {
        return getCallback().getContentLayout();
    }

    @Override
    public void onBMInitContentView(View view) {
        // Passes the content view on unchanged so the callback can wire up its own widgets.
        getCallback().onBMInitContentView(view);
    }
}
