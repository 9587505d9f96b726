/*
 * Builds and positions a popup menu of device actions. showMenu inflates the layout and sets
 * button visibility from CacheHelper flags and the Bundle's isIpc entry. It then wires each button
 * to a static click handler, measures the content and shows the menu below or above the anchor.
 * Each handler passes a route key and a callback object wrapping checkAction to the caller's
 * navigation function, then dismisses the window in the inherited holder. checkAction delegates to
 * the PayChecker made in the constructor.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ww.iopgps.R;
import com.ww.tracknew.utils.PayChecker;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import popup.BasePopup;

import settings2.CacheHelper;

public class MoreOperatePopup extends BasePopup {
    /**
     * Created in the constructor; checkAction returns false if it is null.
     */
    public PayChecker helper;

    public MoreOperatePopup(Context context) {
        super(context);
        helper = new PayChecker(context);
    }

    /**
     * Default-argument entry point for showMenu. A non-null marker throws
     * UnsupportedOperationException, mask bit 2 replaces data with null, and bit 4 replaces
     * navigateCallback with null. The anchor is always passed as given.
     */
    public static PopupHolder showMenuDefaults(MoreOperatePopup popup, View anchor, Bundle data, Function2 navigateCallback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: show");
        } else {
            if ((mask & 2) != 0) {
                data = null;
            }

            if ((mask & 4) != 0) {
                navigateCallback = null;
            }

            return popup.showMenu(anchor, data, navigateCallback);
        }
    }

    //点击收起
    public static final void onRootClick(MoreOperatePopup popup, View view) {
        // Closes the menu without calling the navigation function.
        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击设置
    public static final void onSettingClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        // The navigation function runs before the dismiss; when it is null the menu still closes.
        if (navigateCallback != null) {
            navigateCallback.invoke("setting", new SettingCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击指令
    public static final void onInstructClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        if (navigateCallback != null) {
            navigateCallback.invoke("instruct", new InstructCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击告警
    public static final void onAlarmClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        if (navigateCallback != null) {
            navigateCallback.invoke("alarm", new AlarmCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击回放
    public static final void onReplayClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        if (navigateCallback != null) {
            navigateCallback.invoke("replay", new ReplayCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击轨迹
    public static final void onTrackClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        if (navigateCallback != null) {
            navigateCallback.invoke("track", new TrackCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    //点击视频
    public static final void onVideoClick(Function2 navigateCallback, MoreOperatePopup popup, View view) {
        if (navigateCallback != null) {
            // The video action passes an empty route key rather than a named one.
            navigateCallback.invoke("", new VideoCallback(popup));
        }

        PopupWindow popupWindow = popup.holder.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    /**
     * Returns {width, height}. A positive set height returns the window's own size without
     * measuring. Otherwise the content view is measured with unbounded height and a width derived
     * from the window width.
     */
    public final Integer[] measureContent(Context ctx, PopupWindow popup) {
        int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        if (popup.getHeight() > 0) {
            return new Integer[]{popup.getWidth(), popup.getHeight()};
        } else {
            int w = popup.getWidth();
            int widthSpec;
            if (w > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
            } else if (w == -1) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
            } else if (w == -2) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth / 2, View.MeasureSpec.EXACTLY);
            } else {
                // A spec of 0 is the unspecified mode with size 0, so the content picks its own
                // width.
                widthSpec = 0;
            }

            popup.getContentView().measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return new Integer[]{popup.getContentView().getMeasuredWidth(), popup.getContentView().getMeasuredHeight()};
        }
    }

    public final boolean checkAction(String actionText, String permissionKey, String featureKey) {
        PayChecker checker = helper;

        // False when no checker exists; otherwise it is the checker's answer for the three
        // strings.
        return checker != null && checker.checkRenewal(actionText, permissionKey, featureKey);
    }


    /**
     * Setting is made visible first, then hidden again when CacheHelper reports a device login.
     * With a device login, alarm is hidden and instruct follows the first flag. Otherwise alarm is
     * shown and instruct is hidden only when usersetnetinstruct is false, since both sides of the
     * following first-flag test show it.
     */
    public final void setButtonVisibility(final boolean pay, boolean usersetnetinstruct, View setting, View instruct, View alarm) {
        if (setting != null) {
            setting.setVisibility(View.VISIBLE);
        }

        if (CacheHelper.isDeviceLogin()) {
            if (alarm != null) {
                alarm.setVisibility(View.GONE);
            }

            if (pay) {
                if (instruct != null) {
                    instruct.setVisibility(View.VISIBLE);
                }
            } else {
                if (instruct != null) {
                    instruct.setVisibility(View.GONE);
                }
            }

            if (setting != null) {
                setting.setVisibility(View.GONE);
            }
        } else {
            if (alarm != null) {
                alarm.setVisibility(View.VISIBLE);
            }

            if (!usersetnetinstruct) {
                if (instruct != null) {
                    instruct.setVisibility(View.GONE);
                }
            } else if (pay) {
                if (instruct != null) {
                    instruct.setVisibility(View.VISIBLE);
                }
            } else {
                if (instruct != null) {
                    instruct.setVisibility(View.VISIBLE);
                }
            }
        }

    }



    public final PopupHolder showMenu(View anchor, Bundle data, Function2<? super String, ? super Function3<? super String, ? super String, ? super String, Boolean>, Unit> navigateCallback) {
        // A null Bundle or a missing key counts as not IPC, so track is shown and video is hidden.
        boolean isIpc = data != null ? data.getBoolean("isIpc") : false;
        holder.popupWindow.setClippingEnabled(false);
        View contentView = inflater.inflate(R.layout.item_device_operate_more_list, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "layoutInflater.inflate(R\u2026_operate_more_list, null)");
        setContentView(contentView);
        setAnimationStyle(R.style.AnimCenter);
        MoreOperatePopup popup = this;

        contentView.findViewById(R.id.root_view).setOnClickListener((v) -> {
            onRootClick(popup, v);
        });
        // usersetnetinstruct is fixed to true here, so outside a device login instruct stays
        // visible unless the external-account check below hides it.
        setButtonVisibility(CacheHelper.isNetInstructPermission(), true, contentView.findViewById(R.id.setting), contentView.findViewById(R.id.instruct), contentView.findViewById(R.id.alarm));
        // This runs after setButtonVisibility so that external accounts lose instruct and alarm
        // whatever that method set.
        if (CacheHelper.isExternalAccount()) {
            contentView.findViewById(R.id.instruct).setVisibility(View.GONE);
            contentView.findViewById(R.id.alarm).setVisibility(View.GONE);
        }
        if (isIpc) {
            contentView.findViewById(R.id.video).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.track).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.video).setVisibility(View.GONE);
            contentView.findViewById(R.id.track).setVisibility(View.VISIBLE);
        }
        contentView.findViewById(R.id.setting).setOnClickListener((v) -> {
            onSettingClick(navigateCallback, popup, v);
        });
        contentView.findViewById(R.id.instruct).setOnClickListener((v) -> {
            onInstructClick(navigateCallback, popup, v);
        });
        contentView.findViewById(R.id.alarm).setOnClickListener((v) -> {
            onAlarmClick(navigateCallback, popup, v);
        });
        contentView.findViewById(R.id.replay).setOnClickListener((v) -> {
            onReplayClick(navigateCallback, popup, v);
        });
        contentView.findViewById(R.id.track).setOnClickListener((v) -> {
            onTrackClick(navigateCallback, popup, v);
        });
        contentView.findViewById(R.id.video).setOnClickListener((v) -> {
            onVideoClick(navigateCallback, popup, v);
        });
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int[] window = new int[2];
            anchor.getLocationOnScreen(window);
            Rect rect = new Rect();
            anchor.getLocalVisibleRect(rect);
            anchor.getMeasuredHeight();
            Context ctx = popup.context;
            Intrinsics.checkNotNullExpressionValue(ctx, "mContext");
            PopupWindow popupWindow = popup.holder.popupWindow;
            Intrinsics.checkNotNullExpressionValue(popupWindow, "ui.popupWindow");

            // The measured content size, used for the horizontal offset below.
            Integer[] size = measureContent(ctx, popupWindow);

            // 锚点在屏幕上半部分时向下弹出，否则贴近右下方显示
            if (ScreenUtils.getScreenHeight() / 2 > window[1]) {
                // An x offset of half the anchor width minus the content width puts the menu's
                // right edge at the anchor's horizontal center. For a 300 px menu and a 100 px
                // anchor the offset is -250.
                popup.holder.popupWindow.showAsDropDown(anchor, -size[0] + anchor.getWidth() / 2, 0);
            } else {
                // END|BOTTOM with y equal to screen height minus anchor top puts the menu's bottom
                // edge at the anchor's top, 30 px in from the end edge. For example, a 2000 px
                // screen and an anchor top of 1500 give y 500.
                int gravity = Gravity.END | Gravity.BOTTOM;
                int bottomx = ScreenUtils.getScreenHeight() - window[1];
                popup.holder.popupWindow.showAtLocation(anchor, gravity, 30, bottomx);

            }
        }

        // The holder is returned even when anchor is null and nothing was shown.
        return this.holder;
    }

}
