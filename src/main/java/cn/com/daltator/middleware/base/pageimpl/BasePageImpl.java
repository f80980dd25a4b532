/*
 * Gives a page its defaults: standard toolbar, loading, empty and error layouts, plus empty hooks
 * for each init step, so subclasses override only what differs. It registers with the owner's
 * lifecycle on construction and detaches on destroy. It also keeps the callback it was created
 * with.
 */
package cn.com.daltator.middleware.base.pageimpl;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.daltator.middleware.R;
import cn.com.daltator.middleware.base.IPage;
import cn.com.daltator.middleware.base.IPageCallBack;

public abstract class BasePageImpl<C extends IPageCallBack> implements IPage, LifecycleObserver {

	protected C callback;

	public BasePageImpl(LifecycleOwner owner, C callback) {
		// Registering here means onDestroy below runs when the owner is destroyed, without any
		// call from the subclass.
		owner.getLifecycle().addObserver(this);
		this.callback = callback;
	}

	@Override
	public C getCallback() {
		return callback;
	}

	@Override
	public int getToolBarLayout() {
		return R.layout.middleware_toolbar;
	}

	@Override
	public int getHeadLayout() {
		// Returns 0, which is never a valid resource id, rather than a head layout; override it to
		// supply one.
		return 0;
	}

	@Override
	public int getFootLayout() {
		return 0;
	}

	@Override
	public int getLoadingLayout() {
		return R.layout.middleware_loading;
	}

	@Override
	public int getEmptyLayout() {
		return R.layout.middleware_empty;
	}

	@Override
	public int getErrorLayout() {
		return R.layout.middleware_error;
	}

	@Override
	public void onBMBeforeInitView() {

	}

	@Override
	public void onBMInitData(@Nullable Bundle bundle) {

	}

	@Override
	public void onBMInitToolBar(View toolbar) {

	}

	@Override
	public void onBMInitHead(View head) {

	}

	@Override
	public void onBMInitFoot(View foot) {

	}

	@Override
	public void onBMInitLoading(View loading) {

	}

	@Override
	public void onBMInitEmpty(View empty) {

	}

	@Override
	public void onBMInitError(View error) {

	}

	@Override
	public void onBMInitContentView(View contentView) {

	}

	@Override
	public void onBMInitView(View rootView) {

	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy(LifecycleOwner owner) {
		// Removing the observer drops the lifecycle's reference to this page once its owner is
		// gone.
		owner.getLifecycle().removeObserver(this);
	}
}
