/*
 * Hooks an app supplies to the base library: log display and local saving switches, background and
 * title-bar layout resources, the current token, an error-code-to-message map, and custom error
 * display. It also receives resume and pause callbacks for activities and fragments.
 */
package cn.com.daltator.libbase;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.util.Map;

public interface IExtraBase {
	/**
	 * 是否显示log
	 */
	boolean isShowLog();
	/**
	 * 是否保存log到本地文件
	 */
	boolean isSaveLogLocal();

	/**
	 * 获取背景色
	 */
	int getMainBackgroundSrc();

	/**
	 * 获取标题的layout
	 */
	int getBaseTitleBarLayout();
	/**
	 * 获取token值
	 */
	String getToken();

	/**
	 * 获取错误消息MAP
	 */
	public Map<Integer, String> getErrorMap();
	/**
	 * 显示错误消息 ,定制
	 */
	boolean showErrorMsg(ResultBase result, Context mContext);

	/**
	 * Lifecycle callbacks that let the app observe each activity and fragment as it resumes or
	 * pauses.
	 */
	void onActivityResume(Activity activity);

	void onFragmentResume(Fragment fragment);

	void onActivityPause(Activity activity);

	void onFragmentPause(Fragment fragment);
}
