package app.wheel;

import com.jzxiang.pickerview.wheel.WheelView;

/**
 * 要侦听的Wheel滚动监听器接口。
 */
public interface OnWheelScrollListener {
    /**
     * 滚动时调用
     *
     * @param wheel 滚动的轮子
     */
    public void onScroll(WheelView wheel, int delta);

}
