/*
 * Base for fragments inside a BaseTabActivity, letting them show or hide the host's tab bar. The
 * host is captured in onCreateView by casting getActivity(), so the host must be a
 * BaseTabActivity. The show and hide calls only work after onCreateView has run. ButterKnife
 * bindings are released in onDestroy.
 */
package cn.com.daltator.libbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * tab下的frament有一个共有的父类，使用时，通过自定义函数回调activity层的控制方法
 * <p>
 * 此处把这些控制方法封装起来
 *
 */
public abstract class BaseTabFragment extends BaseFragment{

	private BaseTabActivity tabAty;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The cast fails with ClassCastException if the host activity is not a BaseTabActivity.
		tabAty = (BaseTabActivity) getActivity();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	// 控制TabHost的显示或隐藏

	protected final void showTabHost() {
		tabAty.showTabHost();
	}

	protected final void hideTabHost() {
		tabAty.hideTabHost();
	}

	protected boolean isReCreateView() {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unbinds after the parent's teardown has run.
		ButterKnife.unbind(this);
	}
}
