package app.wheel;

import com.jzxiang.pickerview.wheel.WheelView;

/**
 * 要侦听的Wheel滚动监听器接口。
 */
public interface OnWheelStateListener {

    /** 滚轮开始滚动时调用。*/
    public void onScrollingStarted(WheelView wheel);

    /** 当滚轮停止时调用。*/
    public void onScrollingFinished(WheelView wheel);

}
