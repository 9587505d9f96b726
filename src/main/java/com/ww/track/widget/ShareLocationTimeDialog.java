/*
 * Shows a bottom-anchored dialog for sharing a device's location link with a chosen lifetime of 3,
 * 6, 12 or 24 hours. open stores the IMEI and device name and posts a JSON request for a link; a
 * reply with code 0 fills shareLink. Picking a time cell re-requests the link with that many
 * hours. The copy cell and the two share cells pass the current link to the ShareListener with a
 * type code, then close the dialog. No request is sent while the IMEI is empty.
 */
package com.ww.track.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import util.Logger;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;

import org.json.JSONObject;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import api.ApiConfig;

import app.text.UnitConverter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

@Deprecated
public class ShareLocationTimeDialog {
    /**
     * Views from layout_share_time_dialog; they are null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.share_qq_tv)
    public TextView shareQQTv;
    @BindView(R.id.share_wx_tv)
    public TextView shareWxTv;
    @BindView(R.id.time1_tv)
    public TextView time1Tv;
    @BindView(R.id.time2_tv)
    public TextView time2Tv;
    @BindView(R.id.time3_tv)
    public TextView time3Tv;
    @BindView(R.id.time4_tv)
    public TextView time4Tv;

    public Dialog dialog;
    public Context context;
    public ShareListener shareListener;
    /**
     * Empty until a request succeeds; the share and copy actions pass nothing on while it is
     * empty.
     */
    public String shareLink = "";
    /**
     * Hours sent as the link timeout. The default of 3 matches the first time cell, which initView
     * marks active.
     */
    public int expireHours = 3;
    public int selectedIndex = -1;
    public String imei = "";
    public String deviceName = "";

    public interface ShareListener {
        void onShare(int type, String link);
    }

    public ShareLocationTimeDialog(Context context) {
        initView(context);
    }

    //将文字复制到剪贴板
    public void copyToClipboard(String journalSummary) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims surrounding whitespace before storing.
        cmb.setText(journalSummary.trim()); //将内容放入粘贴管理器,在那边将文本内容取出
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated without a parent; the window size is set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_time_dialog, null);
        // Binding has to come before anything that touches the view fields, such as activating
        // time1Tv.
        ButterKnife.bind(this, view);
        checkLanguage();
        dialog = new Dialog(context, R.style.share_bottom_dialog_style);
        dialog.setContentView(view);
        dialog.setCancelable(true); //是否能按返回键取消，默认true
        dialog.setCanceledOnTouchOutside(true); //是否能点击外部取消，默认true
        Window window = dialog.getWindow(); //设置window属性
        window.setWindowAnimations(R.style.replay_bottom_dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        time1Tv.setActivated(true);
    }

    public final void checkLanguage() {
        LanguageUtils.isLoggedIn();
    }

    public void requestShareLink(int expireTime) {
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        try {
            String requestUrl = ApiConfig.baseUrl;
            // Any base URL other than this exact value gets the new/ path segment, which also ends
            // up in the host page address.
            if(!TextUtils.equals(requestUrl,"https://www.tracking.example/")){
                requestUrl+="new/";
            }
            String name = "trackway-android";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("imei", imei);
            jsonObject.put("name", name);
            jsonObject.put("deviceName", deviceName);
            // The hours are sent as a string.
            jsonObject.put("timeout", expireTime + "");
            jsonObject.put("note", "wwTrack-android");
            jsonObject.put("language", LanguageUtils.getStoredLanguage());
            jsonObject.put("unitType", UnitConverter.getUnitCode());
            jsonObject.put("host",requestUrl+"gpstracking.html"); //分享页面的地址

            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            Logger.debug("分享接口参数----:" + jsonObject.toString());
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
            // Until this reply arrives, shareLink keeps its previous value, so the share cells
            // pass the older link.
            RetrofitProvider.getService().shareDeviceLocation(requestBody)
                    .compose(RxTransformers.applySchedulers(context))
                    .subscribe(new ApiObserver<ResponseBody>() {
                        @Override
                        public void onFailure(String errorMsg) {
                            // Failures are only logged; shareLink stays as it was.
                            Logger.debug("getShareLink ==>" + errorMsg);
                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            if (responseBody != null) {
                                try {
                                    String result = responseBody.string();
                                    Logger.debug("接口详情----:" + result);
                                    if (!TextUtils.isEmpty(result)) {
                                        JSONObject resultJson = new JSONObject(result);
                                        // Only a reply whose code is 0 updates the link, which is
                                        // read from the result field.
                                        if (resultJson.has("code") && resultJson.getInt("code") == 0) {
                                            shareLink = resultJson.getString("result");
                                            Logger.debug("------分享的链接:" + shareLink);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void selectTime(View view, int selectTime) {
        // Exactly one time cell stays active: all four are cleared before the clicked one is set.
        TextView[] views = new TextView[]{time1Tv, time2Tv, time3Tv, time4Tv};
        for (View v : views) {
            v.setActivated(false);
        }
        view.setActivated(true);
        expireHours = selectTime;
        requestShareLink(expireHours);
    }

    @OnClick({R.id.share_line_tv, R.id.share_qq_tv, R.id.share_wx_tv, R.id.time1_tv, R.id.time2_tv, R.id.time3_tv, R.id.time4_tv})
    public void handleEvent(View view) {
        switch (view.getId()) {
            case R.id.share_line_tv: //直接复制链接
                copyLink();
                break;
            case R.id.share_qq_tv:
                // Type codes sent to the listener: this cell sends 2 when
                // LanguageUtils.isLoggedIn() is true and 1 otherwise, the next cell sends 1 or 3,
                // and copyLink sends 0. The dialog closes even when no link was passed on.
                if (shareListener != null && !TextUtils.isEmpty(shareLink)) {
                    if (LanguageUtils.isLoggedIn()) {
                        shareListener.onShare(2, shareLink);
                    } else {
                        shareListener.onShare(1, shareLink);
                    }
                }
                dismiss();
                break;
            case R.id.share_wx_tv:
                if (shareListener != null && !TextUtils.isEmpty(shareLink)) {
                    if (LanguageUtils.isLoggedIn()) {
                        shareListener.onShare(1, shareLink);
                    } else {
                        shareListener.onShare(3, shareLink);
                    }
                }
                dismiss();
                break;
            case R.id.time1_tv:
                selectTime(view, 3);
                break;
            case R.id.time2_tv:
                selectTime(view, 6);
                break;
            case R.id.time3_tv:
                selectTime(view, 12);
                break;
            case R.id.time4_tv:
                selectTime(view, 24);
                break;
            default:
                dismiss();
                break;
        }
    }


    /**
     * Does not show the dialog; it only sets the device and starts the request with the currently
     * selected hours.
     */
    public void open(String imei, String devName) {
        this.imei = imei;
        this.deviceName = devName;
        requestShareLink(expireHours);
    }


    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    public final void copyLink() {
        // Without a listener or a link nothing happens, and the dialog stays open.
        if (shareListener != null && !TextUtils.isEmpty(shareLink)) {
            shareListener.onShare(0, shareLink);
            ToastUtil.show(context, context.getResources().getString(R.string.copied));
            copyToClipboard(shareLink);
            dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

}
