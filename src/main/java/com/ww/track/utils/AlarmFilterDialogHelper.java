/*
 * Drives a full-screen, top-aligned dialog that lists alarm types as toggleable items, in either a
 * filter mode or a setting mode chosen by show(int). The constructor builds the NoticeDialog,
 * styles its window, looks up its views, creates the adapter over showTreeList and wires
 * listeners, in that order, since each step uses fields the one before sets. show then starts a
 * request whose callback (AlarmTypesCallback or AlarmSettingCallback) refills showTreeList in
 * place and refreshes the adapter. Taps flip each item's enabled flag in memory. The confirm
 * button, gated by AvoidRepeatClickAspect, either hands a comma-joined id string to the listener
 * and caches it, or posts the list through saveSettings to SaveSettingCallback.
 */
package com.ww.track.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.track.aspect.AvoidRepeatClickAspect;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ww.appcore.bean.CommonAlarmType;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;

import util.PreferenceHelper;


import dialog.DialogTrackManager;

import java.util.ArrayList;

import app.net.RetrofitProvider;
import app.net.RxTransformers;
import com.ww.appcore.net.utils.RetrofitUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;


import recycler.AdapterBinder;

import ui.NoticeDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("CutPasteId")
public class AlarmFilterDialogHelper {

    /**
     * Mode codes stored in filterType; every branch compares against these two, so any other value
     * makes show request nothing and the confirm button do nothing.
     */
    public static final int ALARM_FILTER = 1001;
    public static final int ALARM_SETTING = 1002;

    // sureClick 的切面连接点
    public static JoinPoint.StaticPart sureClickStaticPart;

    static {
        // sureClick reads sureClickStaticPart, so it is built once when the class loads, before
        // any instance can exist.
        initJoinPoints();
    }

    public Context context;
    public NoticeDialog dialog;
    public AppCommonAdapter<CommonAlarmType> adapter;
    public View resetButton, sureButton;
    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ResultCallback listener;

    /**
     * Per-instance key under which DialogTrackManager tracks this helper's loading indicator and
     * showing flag.
     */
    public final String tag = toString();
    /**
     * Stays ALARM_FILTER until show replaces it.
     */
    public int filterType = ALARM_FILTER;

    // 展示的报警类型数据列表
    public final ArrayList<CommonAlarmType> showTreeList = new ArrayList<>();

    /**
     * Everything is built eagerly here; the dialog only appears when show is called.
     */
    public AlarmFilterDialogHelper(Context context) {
        this.context = context;
        init();
    }

    public static void initJoinPoints() {
        // Describes sureClick as a method-execution join point, which sureClickAdvice passes on to
        // the repeat-click check.
        Factory factory = new Factory("AlarmFilterDialogHelper.kt", AlarmFilterDialogHelper.class);
        sureClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("12", "sureClick", "com.ww.track.utils.AlarmFilterDialogHelper", "", "", "", "void"), 164);
    }

    /**
     * Order matters: setupWindow and findViews need the dialog, createAdapter's setupAdapter reads
     * recyclerView set by findViews, and bindListeners needs both the views and the adapter. A
     * click on R.id.empty dismisses the dialog through onCancelClick.
     */
    public final void init() {
        //初始化dialog
        dialog = new NoticeDialog.Builder(context, R.style.by_notice_dialog_dark)
                .setLayoutId(R.layout.dialog_alarm_filter_setting)
                .setCancelable2(true)
                .setClickListener(R.id.empty, v -> onCancelClick(this, v))
                .build();

        setupWindow();
        findViews();
        createAdapter();
        bindListeners();
    }

    public final void setupWindow() {
        // -------------------- Dialog window 初始化 --------------------
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Hides the navigation bar and lets content run under the status bar; the top
                // gravity and cutout mode below keep the panel at the very top.
                applyFullscreenFlags(window);

                window.setGravity(Gravity.TOP);

                // Bar colors and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21; the
                // flag makes the window paint the bar colors set here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setNavigationBarColor(Color.WHITE);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Cutout mode exists only from API 28; SHORT_EDGES lets the layout extend into a
                // notch area.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                // The window fills the screen and dims what lies behind it by half; the list
                // inside is held shorter by RecyclerHeightListener.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.dimAmount = 0.5f;
                window.setAttributes(attributes);
            }
        }

        // Looked up here rather than read from recyclerView because setupWindow runs before
        // findViews sets that field.
        View rootView = null;
        View listView = null;
        if (dialog != null) rootView = dialog.findViewById(R.id.root_view);
        if (dialog != null) listView = dialog.findViewById(R.id.myrecycleview_common);
        if (rootView != null) {
            final View finalRootView = rootView;
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            if (observer != null) {
                // The listener removes itself after its first pass, so the status bar padding is
                // applied at most once.
                observer.addOnGlobalLayoutListener(new StatusBarPaddingListener(finalRootView));
            }
        }
        if (listView != null) {
            final View finalListView = listView;
            // recyclerView高度最多为屏幕的2/3
            ViewTreeObserver observer = listView.getViewTreeObserver();
            if (observer != null) {
                // Unlike the padding listener, this one stays registered and re-checks the cap on
                // every layout pass, for example 1500 on a screen 2250 high.
                observer.addOnGlobalLayoutListener(new RecyclerHeightListener(finalListView));
            }
        }
    }

    public final void applyFullscreenFlags(Window window) {
        // If applying all three flags throws, the catch block retries without HIDE_NAVIGATION.
        try {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; // 内容延伸到状态栏后
            window.getDecorView().setSystemUiVisibility(flags);
        } catch (Exception e) {
            // 兜底：只保留内容延伸到状态栏后
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public final void findViews() {
        // Each view stays null when dialog is null or the layout lacks the id; bindListeners
        // null-checks the refresh layout and both buttons before use.
        recyclerView = dialog != null ? dialog.findViewById(R.id.myrecycleview_common) : null;
        refreshLayout = dialog != null ? (RefreshLayout) dialog.findViewById(R.id.refresh_layout) : null;
        resetButton = dialog != null ? dialog.findViewById(R.id.reset_btn) : null;
        sureButton = dialog != null ? dialog.findViewById(R.id.sure_btn) : null;
    }

    public final void createAdapter() {
        // The adapter wraps showTreeList itself, so callbacks that clear and refill that list need
        // only notifyDataSetChanged to redraw.
        adapter = new AppCommonAdapter<CommonAlarmType>(context, R.layout.item_alarm_filter_setting, showTreeList) {
            @Override
            public void setupAdapter(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
                super.setupAdapter(mContext, adapter);
                // 关闭空视图
                isUseEmpty(false);
                // Needs recyclerView to be set already, which init ensures by calling findViews
                // first.
                AdapterBinder.bind(mContext, recyclerView, false, this, 2);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // A null item makes the tap do nothing.
                CommonAlarmType item = getItem(position);
                if (item == null){
                    return;
                }
                // Any value other than 1 counts as off and becomes 1.
                if (item.getEnabled() == 1){
                    item.setEnabled(0);
                }else {
                    item.setEnabled(1);
                }
                // The toggle happens first and is undone if it pushes the count past 9. E.g. with
                // 9 on, turning on a tenth gives a count of 10, so it reverts to 0 and a toast
                // shows; turning an item off lowers the count and always passes.
                if (filterType == ALARM_SETTING && countEnabled() > 9) {
                    item.setEnabled(0);
                    // 设置模式下选中数量不能超过9个
                    ToastUtils.showShort(mContext.getResources().getString(R.string.rs10310));
                }
                // Redraw makes bindItem re-read each flag, so the row shows the final state after
                // any revert.
                notifyDataSetChanged();
            }

            @Override
            public void onEmptyClick() {
                super.onEmptyClick();
                //点击异常视图时重新刷新列表
                if (refreshLayout != null) {
                    // Starts the refresh listener set in bindListeners.
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void bindItem(MineBaseViewHolder holder, CommonAlarmType bean) {
                super.bindItem(holder, bean);
                // The name view's selected state mirrors enabled == 1, so each row's look follows
                // the flag after every redraw.
                holder.setText(R.id.name, bean.getName());
                ((TextView) holder.getView(R.id.name)).setSelected(bean.getEnabled() == 1);
                holder.addOnClickListener(R.id.name);
            }
        };
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindListeners() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(it -> onRefresh(it));
        }

        if (resetButton != null) {
            resetButton.setOnClickListener(v -> onResetClick(this, v));
        }

        if (sureButton != null) {
            sureButton.setOnClickListener(v -> onSureButtonClick(this, v));
        }
        // 点击空白关闭弹窗
        if (dialog != null) {
            View rootView = dialog.findViewById(R.id.root);
            if (rootView != null) {
                rootView.setOnClickListener(v -> onCloseClick(this, v));
            }
        }
        if (dialog != null) {
            // Show and dismiss set this helper's showing flag under tag, so closing by any path
            // (cancel, outside tap, confirm or save success) clears it.
            dialog.setOnShowListener(dialog -> onShowDialog(this, dialog));
        }
        if (dialog != null) {
            dialog.setOnDismissListener(dialog -> onDismissDialog(this, dialog));
        }
    }

    public static final void onShowDialog(AlarmFilterDialogHelper this$0, DialogInterface it) {
        DialogTrackManager.Companion.getInstance().setDialogShowing(this$0.tag, true);
    }

    public static final void onDismissDialog(AlarmFilterDialogHelper this$0, DialogInterface it) {
        DialogTrackManager.Companion.getInstance().setDialogShowing(this$0.tag, false);
    }

    /**
     * Nothing reaches the listener here; the cleared selection is only reported when the confirm
     * button runs handleSureClick.
     */
    public static final void onResetClick(AlarmFilterDialogHelper this$0, View v) {
        // 重置所有选中状态
        for (CommonAlarmType item : this$0.showTreeList) {
            item.setEnabled(0);
        }

        // 筛选模式下同时清除缓存
        if (this$0.filterType == ALARM_FILTER) {
            // An empty value makes loadCachedFilter skip restoring, so the next filter fetch
            // starts with nothing selected.
            PreferenceHelper.getInstance().putString("alarm_filter_cache", "");
        }
        if (this$0.adapter != null) {
            this$0.adapter.notifyDataSetChanged();
        }
    }

    public static final void onSureButtonClick(AlarmFilterDialogHelper this$0, View v) {
        // 确定按钮点击事件
        this$0.sureClick();
    }

    /**
     * Bound to R.id.empty in init; it closes the dialog exactly as onCloseClick does.
     */
    public static final void onCancelClick(AlarmFilterDialogHelper this$0, View v) {
        if (this$0.dialog != null) {
            this$0.dialog.dismiss();
        }
    }
    public static final void onCloseClick(AlarmFilterDialogHelper this$0, View v) {
        // 点击空白关闭弹窗
        if (this$0.dialog != null) {
            this$0.dialog.dismiss();
        }
    }

    public static final void onRefresh(RefreshLayout it) {
    }

    public static final Companion Companion = new Companion();

    /**
     * 设置监听器
     */
    public final void setListener(ResultCallback listener) {
        this.listener = listener;
    }
    /**
     * 显示弹窗
     *
     */
    public final void show(int type) {
        // filterType is set first so item taps, reset and confirm all see the new mode; the dialog
        // appears before its data arrives.
        this.filterType = type;

        if (dialog != null) {
            dialog.show();
        }

        // Each show fetches again and the callback clears showTreeList, so toggles never confirmed
        // are dropped; filter mode then restores the cached selection, setting mode takes the
        // server's flags.
        if (type == ALARM_FILTER) {
            requestAlarmTypes();
        } else if (type == ALARM_SETTING) {
            requestAlarmSettings();
        }
    }

    // 经防重复点击切面处理后再执行确定逻辑
    public final void sureClick() {
        // Builds the join point for this call and hands it, with the shared AvoidRepeatClickAspect
        // instance, to sureClickAdvice; the same object is passed as both JoinPoint and
        // ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(sureClickStaticPart, this, this);
        sureClickAdvice(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void sureClickAdvice(AlarmFilterDialogHelper helper, JoinPoint joinPoint,
                                             AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "\u68c0\u6d4b\u91cd\u590d\u70b9\u51fb\u4e8b\u4ef6");
        // Runs the confirm logic only when the aspect allows the click, so a tap that follows
        // another too closely is dropped with a log line instead of running twice.
        if (aspect.isClickAllowed()) {
            handleSureClick(helper, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "\u65f6\u95f4\u95f4\u9694\u592a\u77ed");
        }
    }

    /**
     * Filter mode reports, caches and closes at once. Setting mode only starts the save;
     * SaveSettingCallback closes the dialog on success and calls the listener with null on either
     * outcome.
     */
    public static final void handleSureClick(AlarmFilterDialogHelper helper, JoinPoint joinPoint) {
        int type = helper.filterType;
        if (type == ALARM_FILTER) {
            String ids = helper.buildSelectedIds();
            if (helper.listener != null) {
                helper.listener.select(ids);
            }
            // Written after the listener call; AlarmTypesCallback.loadCachedFilter reads the same
            // key to preselect items on the next filter fetch.
            PreferenceHelper.getInstance().putString("alarm_filter_cache", ids);
            if (helper.dialog != null) {
                helper.dialog.dismiss();
            }
        } else if (type == ALARM_SETTING) {
            helper.saveSettings();
        }
    }

    /**
     * Joins ids of enabled items in list order, with id 22 adding both 22 and 23. E.g. enabled ids
     * 5, 22 and 9 give "5,22,23,9", no enabled items give an empty string, and an enabled 23 next
     * to 22 appears twice.
     */
    public final String buildSelectedIds() {
        String ids = "";
        for (CommonAlarmType alarmBean : showTreeList) {
            if (alarmBean.getEnabled() == 1) {
                ids += (alarmBean.getAlarmTypeId() == 22 ? (22 + "," + 23 + ",") : (alarmBean.getAlarmTypeId() + ","));
            }
        }
        // Strips the one trailing comma that the last appended piece leaves.
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 请求自定义报警类型
     */
    public final void requestAlarmTypes() {
        // The loading indicator keyed by tag is hidden by AlarmTypesCallback on success and on
        // failure.
        DialogTrackManager.Companion.getInstance().showLoading(context, tag);
        String url="/rest/app/company/alarmtypes?lang="+LanguageUtils.getStoredLanguage();
        RetrofitUtil.getNetSrvice()
                .getAlarmTypes(url)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new AlarmTypesCallback(this, context));
    }

    /**
     * 请求报警设置
     */
    public final void requestAlarmSettings() {
        DialogTrackManager.Companion.getInstance().showLoading(context, tag);
        String url="/rest/app/enterprise/home/statistics/alarm/setting/v1?lang="+LanguageUtils.getStoredLanguage();
        // AlarmSettingCallback puts the server's list into showTreeList as it comes, enabled flags
        // included.
        RetrofitUtil.getNetSrvice()
                .getStatisticAlarmTypes(url)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new AlarmSettingCallback(this, context));
    }

    public final void saveSettings() {
        DialogTrackManager.Companion.getInstance().showLoading(context, tag);
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked with @Expose on CommonAlarmType are written into the request body.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        // Sends the whole list, enabled and disabled items alike, as a JSON array.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(showTreeList));
        RetrofitProvider.getService()
                .saveEnterpriseAlarmSetting(body)
                .compose(RxTransformers.applySchedulers(context))
                .subscribe(new SaveSettingCallback(this, context));
    }

    /**
     * Counts items whose flag is exactly 1; onItemClick uses it for the 9-item cap in setting
     * mode.
     */
    public final int countEnabled() {
        int count = 0;
        for (CommonAlarmType item : showTreeList) {
            if (item.getEnabled() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gets the id string in filter mode, and null after each save attempt in setting mode.
     */
    public interface ResultCallback {
        void select(String result);

        final class ResultCallbackDefaults {
            /**
             * Calls select with arg, or with null when the lowest bit of defaultMask is set; a
             * non-null defaultArgs throws instead. SaveSettingCallback passes mask 1, so select
             * receives null.
             */
            public static void select$default(ResultCallback this_, String arg, int defaultMask, Object defaultArgs) {
                if (defaultArgs != null)
                    throw new UnsupportedOperationException(
                            "Super calls with default arguments not supported in this target, function: select"
                    );
                if ((defaultMask & 1) != 0) arg = null;
                this_.select(arg);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
