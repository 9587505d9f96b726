/*
 * Fragment base that lets subclasses build their view in onContentCreated. onCreateView stores the
 * inflater and container, calls that hook, and returns the contentView it set, falling back to the
 * default view when none was set. inflateContent and findView work on that stored content view.
 * onDestroyView clears it along with the inflater and container, so these helpers work only
 * between view creation and view destruction. onAttach keeps the attaching context and activity
 * for getAppContext and similar helpers.
 */
package com.ww.track.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.trello.rxlifecycle2.components.support.RxFragment;

import util.ToastUtil;

/**
 * Fragment基类
 */
public abstract class YunFragment extends RxFragment {

    /**
     * Assigned in onAttach by casting the context, so the host must be an Activity or the cast
     * throws ClassCastException.
     */
    public Activity activity;
    /**
     * Root set through setContentView; null before onContentCreated sets it and after
     * onDestroyView.
     */
    public ViewGroup contentView;
    public ViewGroup        container;
    public Context          attachedContext;
    public LayoutInflater   inflater;

    /**
     * Hook called from onCreateView with the inflater and container already stored. Leaving
     * contentView unset makes onCreateView fall back to super.
     */
    public void onContentCreated(Bundle savedInstanceState) {
    }

    /**
     * 获取内容视图
     *
     * @return ViewGroup
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 设置内容视图
     *
     * @param contentView 内容视图
     */
    public void setContentView(View contentView) {
        // The cast requires a ViewGroup; any other View throws ClassCastException.
        this.contentView = (ViewGroup) contentView;
    }

    /**
     * 填充内容视图
     *
     * @param layoutId 布局id
     */
    public void inflateContent(int layoutId) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Here the container only supplies layout params.
        View view = inflater.inflate(layoutId, container, false);
        setContentView(view);
    }

    /**
     * 应用状态栏padding
     *
     */
    public void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (contentView == null) {
            return;
        }
        // Pads the first child of the content view, not the root. Under a 72 px bar, a child with
        // 16 px top padding and a fixed 100 px height ends with 88 px padding and 172 px height.
        // MATCH_PARENT and WRAP_CONTENT heights are negative and stay as they are. Each call adds
        // the bar height again.
        View target = contentView.getChildAt(0);
        if (target == null) {
            return;
        }
        int statusBarH = getStatusBarHeight();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int oldHeight = params.height;
        target.setPadding(target.getPaddingLeft(),
                target.getPaddingTop() + statusBarH,
                target.getPaddingRight(),
                target.getPaddingBottom());
        if (oldHeight >= 0) {
            params.height = oldHeight + statusBarH;
            target.setLayoutParams(params);
        }
    }

    /**
     * 显示Toast
     *
     * @param msg 目标消息
     */
    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * 查找View
     *
     * @param id view id
     * @return View
     */
    public <T extends View> T findView(int id) {
        if (contentView != null) {
            // Unchecked cast: a wrong type surfaces as ClassCastException where the caller assigns
            // the result.
            return (T) contentView.findViewById(id);
        } else {
            // Before onCreateView or after onDestroyView there is no content view, so lookups
            // return null.
            return null;
        }
    }

    /**
     * 获取应用程序上下文
     *
     * @return Context
     */
    public Context getAppContext() {
        // Needs onAttach to have stored attachedContext.
        return attachedContext.getApplicationContext();
    }

    /**
     * 获取颜色值
     *
     * @param colorResId 颜色资源id
     * @return 颜色
     */
    public int getColorValue(int colorResId) {
        return getResources().getColor(colorResId);
    }

    /**
     * 获取Drawable
     *
     * @param drawableResId drawable资源id
     * @return Drawable
     */
    public Drawable getDrawableValue(int drawableResId) {
        return getResources().getDrawable(drawableResId);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelOffset(resourceId);
        return height;
    }

    /**
     * 获取字符串
     *
     * @param stringResId 字符串资源id
     * @return 字符串值
     */
    public String getStringValue(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * 启动Activity
     *
     * @param clazz    目标Activity class
     * @param options  bundle参数
     * @param launcher ActivityResultLauncher
     */
    public void launchActivity(Class<?> clazz, Bundle options, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(getActivity(), clazz);
        // Null options are allowed and add no extras.
        if (options != null) {
            intent.putExtras(options);
        }
        // The result is delivered to the callback the caller gave when the launcher was
        // registered.
        launcher.launch(intent);
    }

    /**
     * 打开Activity
     *
     * @param c                       Activity class
     * @param isFinishCurrentActivity 是否关闭当前Activity
     */
    public void openActivity(Class<?> c, boolean isFinishCurrentActivity) {
        Intent intent = new Intent(getActivity(), c);
        startActivity(intent);
        if (isFinishCurrentActivity) {
            // Finishes the host after the start request; needs the fragment to be attached so
            // getActivity returns the host.
            getActivity().finish();
        }
    }

    /**
     * 打开Activity
     *
     * @param c                       Activity class
     * @param isFinishCurrentActivity 是否关闭当前Activity
     * @param options                 bundle参数
     */
    public void openActivityWithExtras(Class<?> c, boolean isFinishCurrentActivity, Bundle options) {
        Intent intent = new Intent(getActivity(), c);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivity(intent);
        if (isFinishCurrentActivity) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onContentCreated(savedInstanceState);
        if (contentView == null) {
            // Without a content view, the default Fragment view is returned.
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the old hierarchy from being held after the view is
        // destroyed. The next onCreateView sets the inflater and container again.
        this.contentView = null;
        this.container = null;
        this.inflater = null;
    }
}
