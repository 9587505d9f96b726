package app.wheel;

import com.jzxiang.pickerview.wheel.WheelView;

/**
 * 滚轮改变侦听接口
 */
public interface OnWheelChangedListener {
    /**
     * 轮更改时呼叫。
     *
     * @param wheel: 更改的车轮
     * @param oldValue： 旧值
     * @param newValue: 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);


}
