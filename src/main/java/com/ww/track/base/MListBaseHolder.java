/*
 * Base list-item holder: the constructor builds the root view through the subclass's initView and
 * tags it with the holder itself. Each setData call stores the item and calls renderView to
 * refresh the views.
 */
package com.ww.track.base;

import android.view.View;

public abstract class MListBaseHolder<T>{

    /**
     * 封装一个view对象
     */
    private View mRootView;
    /**
     * 也应该从外部传入进来一个bean对象
     */
    private T data;

    /**
     * initView runs inside this constructor, before any subclass field initializers, so it must
     * not depend on subclass fields.
     */
    public MListBaseHolder(int resId) {
        //初始化根view对象
        mRootView = initView(resId);
        //看一下给根view设置一个标签  传递的是自身
        mRootView.setTag(this);
    }

    /**
     * 在设置bean的同时，进行数据与view对象的绑定
     * setData方法下面一半就是渲染数据工作
     */
    public void setData(T data) {
        //解析数据
        this.data = data;
        //进行view与数据绑定，抽象方法，重写进行复杂点的逻辑
        renderView(this.data);
    }

    /**
     * 得到具体view布局
     */
    public abstract View initView(int resId);

    public abstract void renderView(T data);

    public View getRootView() {
        return mRootView;
    }


}
