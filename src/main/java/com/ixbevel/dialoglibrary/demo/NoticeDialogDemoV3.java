/*
 * Builds and shows NoticeDialog instances from layout IDs: a one-button notice, a two-button
 * confirm, and a bottom-anchored single-choice list. The static showNotice forwards to one shared
 * Companion instance, which holds all of the building logic. Each build path uses the themed
 * Builder constructor when themeId is not -1 and the plain one otherwise. The notice and confirm
 * paths set texts, colors, backgrounds and click handlers on the builder before build. The list
 * path builds first, then looks up the recycler view, wires rows through initAdapter, applies a
 * DialogTheme through applyTheme and shows the dialog last.
 */
package com.ixbevel.dialoglibrary.demo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import option.SelectOption;
import app.dialog.theme.DialogTheme;
import listener.ItemFilter;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ScreenUtils;

import com.ixbevel.dialoglibrary.R;
import com.ixbevel.dialoglibrary.weidget.MaxLimitRecyclerView;
import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import ui.NoticeDialog;

public final class NoticeDialogDemoV3 {

    /**
     * 显示提示弹框 - 一般用这个
     */
    public static NoticeDialog showNotice(Context context, int themeId, String title, String msg, String okText, int color, int okBgId, View.OnClickListener onClickListener,int layoutId){

        // Passes every argument through unchanged; the returned dialog is already showing.
        return companion.buildNoticeDialog(context,themeId, title,  msg,  okText,  color,  okBgId, onClickListener,  layoutId);

    }


    /**
     * Companion has no fields, so this single instance carries no state between calls.
     */
    public static final Companion companion =new Companion();
    public static final class Companion {
        public Companion() {
        }


        /**
         * Builds a one-button dialog whose sure button only forwards clicks to onClickListener;
         * nothing in the click handler dismisses the dialog, so closing it is left to that
         * listener.
         */
        public NoticeDialog buildNoticeDialog(Context context, int themeId,String title, String msg, String okText, int color, int okBgId, View.OnClickListener onClickListener, int layoutId){
            NoticeDialog noticeDialog;
            // -1 is the sentinel for no theme; any other value, including 0, goes to the themed
            // constructor.
            if(themeId != -1) {
                noticeDialog =new NoticeDialog.Builder(context, themeId)
                        .setLayoutId(layoutId)
                        .setText3(R.id.msg, msg)
                        .setText3(R.id.title, title)
                        .setText3(R.id.sure, okText)
                        .setTextColor2(R.id.sure, color)
                        .setBackgroundResource2(R.id.sure, okBgId)
                        .setClickListener(R.id.sure, v -> {
                            // A null listener makes the sure button do nothing, because this
                            // handler never dismisses the dialog.
                            if (onClickListener != null) {
                                //确定按钮
                                onClickListener.onClick(v);
                            }
                        })
                        .setDismissOnClick(false)
                        .setDimAmount(0.6f)
                        .setCanceledOnTouchOutside2(false)
                        .build();
            }else{
                // Same chain as the themed branch; a change made to one branch has to be copied to
                // the other, or themed and unthemed notices will behave differently.
                noticeDialog =new NoticeDialog.Builder(context)
                        .setLayoutId(layoutId)
                        .setText3(R.id.msg, msg)
                        .setText3(R.id.title, title)
                        .setText3(R.id.sure, okText)
                        .setTextColor2(R.id.sure, color)
                        .setBackgroundResource2(R.id.sure, okBgId)
                        .setClickListener(R.id.sure, v -> {
                            if (onClickListener != null) {
                                //确定按钮
                                onClickListener.onClick(v);
                            }
                        })
                        .setDismissOnClick(false)
                        .setDimAmount(0.6f)
                        .setCanceledOnTouchOutside2(false)
                        .build();
            }

            // Shown before returning, so callers receive a dialog that is already visible.
            noticeDialog.show();
            return noticeDialog;
        }

        /**
         * Creates an adapter over list that shows each option's name and marks selection, then
         * attaches the recyclerView passed in here; child clicks run the default handling first
         * and then go to listener.
         */
        public final <T> YFCommonAdapter<SelectOption<T>> initAdapter(Context context, RecyclerView recyclerView,
                ArrayList<SelectOption<T>> list, int layoutId, OnItemChildClickListener listener) {
            // Throws before any adapter is built when context is null.
            Intrinsics.checkNotNull(context);
            return new YFCommonAdapter<SelectOption<T>>(context, layoutId, list) {
                @Override
                public void convertItem(MineBaseViewHolder holder, SelectOption<T> item) {
                    // Kept in a local because the same ID is used both for the text and for the
                    // selected state below.
                    int name = R.id.name;
                    holder.setText(name, item.getName());
                    holder.addOnClickListener(R.id.root_view);
                    // The check view is visible only for selected options, and the name view's
                    // selected state mirrors the same flag, so both always agree for a row.
                    holder.setVisible(R.id.check, item.isSelected());
                    holder.getView(name).setSelected(item.isSelected());
                }

                @Override
                public void setupItemBinders(Context mContext, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
                    // Attaches the recyclerView captured from initAdapter's argument, not one
                    // looked up through mContext; showListDialog passes null here when the dialog
                    // was null.
                    attachRecyclerView(recyclerView);
                }

                @Override
                public void onChildClick(View view, int position) {
                    // The superclass runs first; then the caller's listener gets this adapter, the
                    // view and the position. A null listener means clicks are not forwarded.
                    super.onChildClick(view, position);
                    if (listener != null) {
                        listener.onItemChildClick(this, view, position);
                    }
                }
            };
        }

        /**
         * Copies theme values onto dialog views. A null theme or dialog skips every step; null
         * strings are skipped, while int values are applied even when 0, except the width.
         */
        public final void applyTheme(NoticeDialog dialog, DialogTheme theme) {
            if (theme != null) {
                // The value read from getGravity is used as the width; 0 leaves the current width
                // in place.
                int width = theme.getGravity();
                if (width != 0 && dialog != null) {
                    dialog.setWidth(width);
                }
            }
            if (theme != null) {
                // Applied without a zero check, so a theme whose frame background is 0 still
                // passes 0 to setBackgroundResource for root_view.
                int background = theme.getFrameBackground();
                if (dialog != null) {
                    dialog.setBackgroundResource(R.id.root_view, background);
                }
            }
            if (theme != null) {
                String title = theme.getTitleText();
                if (title != null && dialog != null) {
                    dialog.setViewText(R.id.title, title);
                }
            }
            if (theme != null) {
                // The color steps have no zero check, unlike the text steps below, which are
                // skipped only when the string is null.
                int titleColor = theme.getTextColor();
                if (dialog != null) {
                    dialog.setViewTextColor(R.id.title, titleColor);
                }
            }
            if (theme != null) {
                // The cancel button's text color comes from getDividerColor, and the sure button's
                // comes from getAccentColor.
                int cancelColor = theme.getDividerColor();
                if (dialog != null) {
                    dialog.setViewTextColor(R.id.cancel, cancelColor);
                }
            }
            if (theme != null) {
                int sureColor = theme.getAccentColor();
                if (dialog != null) {
                    dialog.setViewTextColor(R.id.sure, sureColor);
                }
            }
            if (theme != null) {
                // The cancel text comes from getSubtitle and the sure text from getButtonText;
                // each is left as the layout's text when null.
                String cancelText = theme.getSubtitle();
                if (cancelText != null && dialog != null) {
                    dialog.setViewText(R.id.cancel, cancelText);
                }
            }
            if (theme != null) {
                String sureText = theme.getButtonText();
                if (sureText != null && dialog != null) {
                    dialog.setViewText(R.id.sure, sureText);
                }
            }
        }

        /**
         * Builds a bottom, full-width list dialog from by_show_list_dialog with rows from
         * itemLayoutId. Tapping a row passes that option to selectListener and then dismisses;
         * cancel dismisses and then runs cancelListener.
         */
        public final <T> NoticeDialog showListDialog(Context context, int themeId, ArrayList<SelectOption<T>> list,
                int itemLayoutId, DialogTheme theme, View.OnClickListener cancelListener,
                ItemFilter<SelectOption<T>> selectListener) {
            // A fresh DialogTheme lets applyTheme run with its default values instead of skipping
            // every step on null.
            if (theme == null) {
                theme = new DialogTheme();
            }
            // Unlike the notice and confirm paths, this dialog is built cancelable, uses the
            // by_AnimBottom window animation, and gets no dim amount.
            NoticeDialog dialog = (themeId != -1 ? new NoticeDialog.Builder(context, themeId) : new NoticeDialog.Builder(context))
                    .setLayoutId(R.layout.by_show_list_dialog)
                    .setCancelable2(true)
                    .setWindowAnimations(R.style.by_AnimBottom)
                    .build();
            // When dialog is null, every later dialog step is skipped, but initAdapter still runs
            // with a null recyclerView.
            MaxLimitRecyclerView recyclerView = dialog != null ? (MaxLimitRecyclerView) dialog.getView(R.id.recyclerview) : null;
            // scroll to the selected item after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // On the main thread, the posted task runs after this method returns, by then the
                // adapter is attached and show has run. index counts every option, so it matches
                // the adapter position; if several options are selected, each scrolls in turn and
                // the last wins, for example selections at 2 and 7 end at 7.
                int index = 0;
                for (SelectOption<T> option : list) {
                    if (option.isSelected() && recyclerView != null) {
                        recyclerView.scrollToPosition(index);
                    }
                    index++;
                }
            }, 20L);
            if (dialog != null) {
                // The dialog sits at the bottom and spans the full screen width.
                dialog.setGravity(Gravity.BOTTOM);
                dialog.setWidth(ScreenUtils.getScreenWidth());
                if (recyclerView != null) {
                    // Caps the list at half the screen height; for example, a 1920 px screen gives
                    // a 960 px limit, and integer division drops an odd remainder.
                    recyclerView.setMaxHeight(ScreenUtils.getScreenHeight() / 2);
                }
                // Dismisses first and then runs cancelListener, so the listener sees a dialog that
                // is already dismissed; a null listener just closes the dialog.
                dialog.setClickListener(R.id.cancel, view -> {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                });
            }
            // position indexes list directly, so rows must stay in list order; the option's
            // selected flag is not changed here before it is handed to selectListener.
            initAdapter(context, recyclerView, list, itemLayoutId, (adapter, view, position) -> {
                SelectOption<T> option = list.get(position);
                if (selectListener != null) {
                    selectListener.accept(option);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            // Runs after the adapter and cancel handler are set and before show, so the theme's
            // texts and colors replace the layout defaults on first display.
            applyTheme(dialog, theme);
            if (dialog != null) {
                dialog.show();
            }
            return dialog;
        }

        /**
         * Builds and shows a two-button dialog: sure runs only sureListener, while cancel runs
         * cancelListener if one is given and otherwise dismisses the dialog itself.
         */
        public NoticeDialog showConfirmDialog(Context context, int themeId, String title, String msg, String sureText,
                String cancelText, int sureColor, int cancelColor, int sureBgId, int cancelBgId,
                View.OnClickListener sureListener, View.OnClickListener cancelListener, int layoutId) {
            // lets the cancel button dismiss the dialog that is built below
            NoticeDialog[] dialogRef = new NoticeDialog[1];
            // Same sentinel as the notice path: -1 picks the plain constructor, and any other
            // value picks the themed one.
            NoticeDialog.Builder builder = (themeId != -1 ? new NoticeDialog.Builder(context, themeId) : new NoticeDialog.Builder(context))
                    .setLayoutId(layoutId)
                    .setText3(R.id.msg, msg)
                    .setText3(R.id.title, title);
            // The sure and cancel IDs are kept in locals because each one is used for its text,
            // color, background and click handler.
            int sure = R.id.sure;
            NoticeDialog.Builder sureBuilder = builder.setText3(sure, sureText);
            int cancel = R.id.cancel;
            NoticeDialog dialog = sureBuilder
                    .setText3(cancel, cancelText)
                    .setTextColor2(cancel, cancelColor)
                    .setTextColor2(sure, sureColor)
                    .setBackgroundResource2(sure, sureBgId)
                    .setBackgroundResource2(cancel, cancelBgId)
                    .setClickListener(cancel, v -> {
                        // A supplied cancelListener replaces the default dismiss, so it has to
                        // close the dialog itself if that is wanted.
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        } else if (dialogRef[0] != null) {
                            dialogRef[0].dismiss();
                        }
                    })
                    .setClickListener(sure, v -> {
                        // The sure button has no fallback: with a null sureListener it does
                        // nothing and the dialog stays open.
                        if (sureListener != null) {
                            sureListener.onClick(v);
                        }
                    })
                    .setDismissOnClick(false)
                    .setDimAmount(0.6f)
                    .setCanceledOnTouchOutside2(false)
                    .build();
            // Set before show, so the cancel handler can reach the dialog as soon as it is
            // visible.
            dialogRef[0] = dialog;
            dialog.show();
            // Returns the same object as dialog, already showing.
            return dialogRef[0];
        }

    }
}
