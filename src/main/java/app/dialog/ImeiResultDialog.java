/*
 * Runs a batch IMEI check on the server and shows the failures in a dialog. checkImeis clears the
 * held lists, posts the IMEIs as a JSON array on an IO thread, and delivers the parsed result on
 * the main thread through CheckSubscriber and CheckResultCallback. showResult takes such lists and
 * skips the dialog when nothing failed; otherwise it lists each failed IMEI with its message. Both
 * paths end in the loading callback with plain IMEI strings, except cancel, which only closes the
 * dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.SuccessErrorImeiBean;
import com.ww.iopgps.R;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper;

import app.common.StringSplitter;
import app.net.RetrofitProvider;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;

import ui.NoticeDialog;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 功能：IMEI 校验结果弹窗
 */
public final class ImeiResultDialog {
    private final Context context;
    private NoticeDialog dialog;
    private RecyclerView recyclerView;
    private AppCommonAdapter<SuccessErrorImeiBean> adapter;

    /**
     * Backing list of the dialog's adapter; it is refilled from failedList on each showResult.
     */
    private ArrayList<SuccessErrorImeiBean> deviceList;
    /**
     * Only setImeiList fills this list and only fillImeiText reads it; checkImeis clears it.
     */
    private ArrayList<String> imeiList;

    public ImeiResultDialog(Context context) {
        this.context = context;
        deviceList = new ArrayList<>();
        imeiList = new ArrayList<>();
    }

    public void setImeiList(List<String> fList) {
        imeiList.clear();
        imeiList.addAll(fList);
    }

    /**
     * The imeiList parameter shadows the field: the parameter is what gets sent, while the field
     * is only cleared.
     */
    public void checkImeis(List<String> imeiList, String url, String type, Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> result) {
        this.clearLists();
        requestCheck(imeiList, url, type, new CheckResultCallback(result));
    }

    public final void fillImeiText(EditText editText) {
        // Joins the stored IMEIs with StringSplitter; the join runs even when editText is null.
        String join = StringSplitter.companion.join(imeiList);
        if (editText != null) {
            editText.setText(join);
        }
    }

    private void requestCheck(List<String> imeiList, String url, String type, Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> callback) {
        Map<String, String> params = new HashMap<>();
        // deviceType is sent only when a type is given; url is passed to the service call
        // unchanged.
        if (type != null) params.put("deviceType", type);
        // The body is the IMEI list serialized as a JSON array, for example ["A","B"].
        RequestBody body = RequestBody.Companion.create(MediaType.Companion.get("application/json;charset=UTF-8"), new Gson().toJson(imeiList));
        RetrofitProvider.getService().checkImeiBatch(body, url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckSubscriber(callback));
    }

    public void showResult(List<SuccessErrorImeiBean> failedList, List<SuccessErrorImeiBean> successList, final Function2<? super List<String>, ? super List<String>, Unit> loading) {
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // With no failures there is nothing to show, so the IMEI strings go straight to loading
        // and no dialog is built.
        if (viewUtils.isTrue(failedList != null ? failedList.isEmpty() : null)) {
            List<String> successList2 = new ArrayList<>();
            List<String> failedList2 = new ArrayList<>();
            if (failedList != null) {
                for (SuccessErrorImeiBean item : failedList) {
                    failedList2.add(item.getImei());
                }
            }
            if (successList != null) {
                for (SuccessErrorImeiBean item : successList) {
                    successList2.add(item.getImei());
                }
            }
            loading.invoke(successList2, failedList2);
            return;
        }
        if (failedList != null) {
            deviceList.clear();
            deviceList.addAll(failedList);
        }

        // The field is about to be replaced, so any dialog still open is dismissed first instead
        // of being left unreachable.
        if (dialog != null) dialog.dismiss();
        dialog = new NoticeDialog.Builder(context)
                .setDimAmount(0.7f)
                .setLayoutId(R.layout.dialog_device_error)
                .setClickListener(R.id.btn_sure, v2 -> onCopyClick(failedList, successList, loading, v2))
                .setClickListener(R.id.btn_cancel, this::onCancelClick)
                .build();
        if (dialog != null) {
            recyclerView = (RecyclerView) dialog.getViewAs(R.id.recycler_view);
            dialog.setViewText(R.id.correct, ResourceUtils.Companion.getString(R.string.rs10429) + ": " + viewUtils.sizeOrZero(successList));
            dialog.setViewText(R.id.fail, ResourceUtils.Companion.getString(R.string.rs10122) + ": " + viewUtils.sizeOrZero(failedList));
        }
        if (recyclerView != null) {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // More than four failed rows caps the list at 240dp so it scrolls; four or fewer rows
            // wrap their content.
            if (viewUtils.sizeOrZero(failedList) > 4) {
                params.height = SizeUtils.dp2px(240f);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            recyclerView.setLayoutParams(params);
        }
        // A new adapter is created on each show and bound to the current recyclerView and
        // deviceList, so this must run after both are set above.
        setupAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (dialog != null) dialog.show();
    }

    private void setupAdapter() {
        adapter = RecyclerViewAdapterHelper.createSimpleAdapter(context, recyclerView, deviceList, R.layout.adapter_device_error_info, new ItemBinder(), new ItemCopyListener());
    }

    private void clearLists() {
        deviceList.clear();
        imeiList.clear();
    }

    /**
     * Confirm path: closes the dialog, copies the failed IMEIs to the clipboard joined by
     * StringSplitter, shows a toast, then hands both IMEI string lists to loading.
     */
    private void onCopyClick(List<SuccessErrorImeiBean> failedList, List<SuccessErrorImeiBean> successList, Function2<? super List<String>, ? super List<String>, Unit> loading, View v2) {
        if (dialog != null) dialog.dismiss();

        List<String> successList2 = new ArrayList<>();
        List<String> failedList2 = new ArrayList<>();
        if (failedList != null) {
            for (SuccessErrorImeiBean item : failedList) {
                failedList2.add(item.getImei());
            }
        }
        if (successList != null) {
            for (SuccessErrorImeiBean item : successList) {
                successList2.add(item.getImei());
            }
        }

        ClipboardUtils.copyText(StringSplitter.companion.join(failedList2));

        ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.copied));

        loading.invoke(successList2, failedList2);
    }

    /**
     * Cancel only closes the dialog; loading is not called.
     */
    private void onCancelClick(View v2) {
        if (dialog != null) dialog.dismiss();
    }
}
