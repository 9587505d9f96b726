/*
 * Contract for the popup window wrapper, covering touch and focus flags, sizing, content,
 * dismissal, background dimming and animation.
 */
package com.ww.track.utils.popwindow;

import android.view.View;

public interface BasePopwindowInterface {
	/** 是否可以触摸 */
	public void setOutsideTouchable(boolean outsideTouchable);

	/** 获取焦点 */
	public void setFocusable(boolean focusable);

	/** 可供触摸 */
	public void setTouchable(boolean touchable);

	/**
	 * Passing -1 for either dimension leaves it unchanged in the base implementation.
	 */
	public void setHeightWidth(int height, int width);

	public void updateheight(int height, int width);

	/** 将视图填充进popwindow */
	public void setContentView(View view);

	/** 消除窗口 */
	public void dismiss();

	public void setBg(float alpha);

	public void setAnimationStyle(int anim);
}
