/*
 * Toolbar settings with defaults that a page may override. By default the toolbar is shown, the
 * left button is shown with a back icon, the right button is hidden, the title is empty, and
 * neither click is consumed. Unset text and icon resources default to 0.
 */
package cn.com.daltator.middleware.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import cn.com.daltator.middleware.R;

public interface IToolBar {

	default boolean isHideToolbar() {
		return false;
	}

	/**
	 * @return true 表示显示左侧按钮
	 */
	default boolean isShowLeft() {
		return true;
	}

	/**
	 * @return true 表示左侧按钮的点击事件已被消耗
	 */
	default boolean onClickLeft(@NonNull View view) {
		return false;
	}
	
	@DrawableRes
	default int getLeftIcon() {
		return R.mipmap.middleware_icon_back;
	}
	
	@StringRes
	default int getLeftText() {
		return 0;
	}

	/**
	 * ToolBar 标题显示
	 * 
	 * @return 标题文字
	 */
	default String getTitleText() {
		return "";
	}

	/**
	 * @return true 表示显示右侧按钮
	 */
	default boolean isShowRight() {
		return false;
	}

	/**
	 * @return true 表示右侧按钮的点击事件已被消耗
	 */
	default boolean onClickRight(@NonNull View view) {
		return false;
	}
	
	@DrawableRes
	default int getRightIcon() {
		return 0;
	}
	
	
	@StringRes
	default int getRightText() {
		return 0;
	}

}
