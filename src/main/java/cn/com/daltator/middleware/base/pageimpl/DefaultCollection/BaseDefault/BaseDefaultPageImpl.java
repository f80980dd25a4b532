/*
 * Page base that adds the standard default page layout to BasePageImpl's defaults; its callback
 * must extend BaseDefaultPageCallBack.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault;

import android.arch.lifecycle.LifecycleOwner;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.pageimpl.BasePageImpl;

public abstract class BaseDefaultPageImpl<C extends BaseDefaultPageCallBack> extends BasePageImpl<C> {

	public BaseDefaultPageImpl(LifecycleOwner owner, C callback) {
		super(owner, callback);
	}

	@Override
	public int getLayout() {
		return R.layout.middleware_pageimpl_default;
	}

}
