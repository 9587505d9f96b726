/*
 * Base activity that builds a shared page frame and runs a fixed setup sequence for subclasses.
 * onCreate locks portrait orientation, reports the page to AppTracker when it is enabled and
 * registers with the default EventBus. It then inflates the activity_base frame, sizes the status
 * bar spacer and colors the status bar. Next it puts the subclass layout into the base container
 * and calls initExtras, initViews, setListeners, initData and loadData in that order. EventBus
 * messages are delivered on the main thread: ordinary ones go to onEventReceived, two reserved
 * codes trigger a throttled periodic hook, and sticky ones go to onStickyEventReceived; onDestroy
 * unregisters.
 */
package com.ww.baselibrary;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.tracking.AppTracker;

import com.ww.baselibrary.widget.MineToolBar;


import eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *每个页面继承自YFBaseActivity，重写对应方法，无需处理事件监听，无需写接收事件代码。
 */

public abstract class YFBaseActivity extends AppCompatActivity {

    public Activity activity;

    public Context context;

    public ViewDataBinding binding;

    public RelativeLayout container;

    public LinearLayout rootView;

    public MineToolBar toolBar;

    public boolean useDataBinding = true;

    public int pageNum = 1;

    public int pageSize = 20;

    public void setUseDataBinding(boolean use) {
        this.useDataBinding = use;
    }

    /**
     * Register and unregister both consult useEventBus, so an override should return the same
     * value in onCreate and in onDestroy.
     */
    public final void registerEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    public final void unregisterEventBus() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void initExtras(Bundle savedInstanceState) {

    }


    public boolean useEventBus() {
        return true;
    }

    public final Context getAppContext() {
        return context;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContext(this);
        setActivity(this);
        if (AppTracker.Companion.getInstance().isEnabled()) {
            AppTracker.Companion.getInstance().track(this);
        }
        registerEventBus();
        // The base layout must be set before the lookups below, since the status bar spacer,
        // container, root and toolbar all live inside it.
        setContentView(R.layout.activity_base);
        /** 透明状态栏 */
        adjustStatusBarView(true);
        // Follows adjustStatusBarView so content is laid out under the status bar while the spacer
        // takes up its height.
        setStatusBar(R.color.status_bar_black, true, false);

        container = (RelativeLayout) findViewById(R.id.base_container);
        rootView = (LinearLayout) findViewById(R.id.base_root_view);
        toolBar = (MineToolBar) findViewById(R.id.base_toolbar);
        setUseDataBinding(true);
        if (useDataBinding) {
            //使用databinding方式加载layout
            binding = DataBindingUtil.inflate(LayoutInflater.from(getAppContext()), getLayoutId(), container, false);
            container.addView(binding.getRoot());
        } else {
            //使用普通方式加载layout
            container.addView(LayoutInflater.from(getAppContext()).inflate(getLayoutId(), null));
        }
        // The subclass hooks run only once the layout is in place, so initViews can find its views
        // and binding is already set.
        initExtras(savedInstanceState);
        initViews();
        setListeners();
        initData();
        loadData();
    }

    /**
     * 是否仅支持竖屏
     *
     * @return 是否竖屏
     */
    public final boolean isPortraitOnly() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void setListeners();

    public abstract void initData();

    public abstract void loadData();

    /**
     * eventbus接收到非粘性事件，子类如有需要重写此方法，请勿重写onEventBusCome方法
     *
     * @param event 接收到的事件
     */
    public void onEventReceived(EventMessage<Object> event) {

    }

    /**
     * eventbus接收到粘性事件，子类如有需要重写此方法，请勿重写onStickyEventBusCome方法
     */
    public void onStickyEventReceived(EventMessage<Object> event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    public void setStatusBar(int barColor, boolean hasInject, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar, and
            // the status bar spacer keeps the page content below it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (hasInject) {
                // With hasInject the barColor resource id is resolved to a color; otherwise the
                // bar is transparent.
                getWindow().setStatusBarColor(getResources().getColor(barColor));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4版本设置透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the translucent flag into the existing window flags; barColor is not applied on
            // these versions.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // This replaces the earlier flags: LAYOUT_STABLE is dropped and LIGHT_STATUS_BAR
                // is added, which gives dark status bar icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 标准状态栏高度
     */
    public float getStatusBarHeight() {
        // Looks up the platform dimen by name; an id of 0 means it was not found, and the height
        // is then 0. The value is in pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimension(resourceId);
        }
        return 0;
    }

    public void adjustStatusBarView(boolean fullScreen) {
        float statusHeight = getStatusBarHeight();
        float height = fullScreen ? statusHeight : 0;
        View statusBarView = findViewById(R.id.base_statusbar_view);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The float height is truncated, so 24.75 px becomes 24.
        layoutParams.height = (int) height;
        statusBarView.setLayoutParams(layoutParams);
    }

    /**
     * 必须方法用于接收子事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<Object> event) {
        if (event == null) return;
        // The two reserved codes, 99999999 and 99999998, go down the periodic path; every other
        // code goes to onEventReceived.
        if (event.getCode() != 99999999 && event.getCode() != 99999998) {
            onEventReceived(event);
        } else {
            /**
             * 周期性处理,防止频繁执行，5秒钟间隔
             */
            long currentTimeMillis = System.currentTimeMillis();
            // lastEventTime starts at 0, so the first reserved event always passes; after that,
            // one arriving 3 s after the last accepted one is dropped and one at 6 s is accepted.
            if (currentTimeMillis - lastEventTime > 5000L) {
                lastEventTime = currentTimeMillis;
                onPeriodicEvent();
            }
        }
    }

    public final void onPeriodicEvent() {
    }


    public long lastEventTime;

    /**
     * 粘性事件接收
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage<Object> event) {
        // Null events are dropped before they reach the subclass hook.
        if (event == null) return;
        onStickyEventReceived(event);
    }


}
