/*
 * Shows a bottom popup where the user picks a sharing duration of 3, 6, 12 or 24 hours, and on
 * confirm passes it to OnTimeSelectedListener. Separately, shareTrackLink posts a JSON request for
 * a shareable tracking link. When the server answers with code 0, it copies the returned link to
 * the clipboard and shows a toast. The picker's state lives in timeViews and selectedHours, and
 * each open of the popup resets it to the first option.
 */
package app.map;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.text.UnitConverter;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.ResourceUtils;

import util.Logger;

import api.ApiConfig;

import com.blankj.utilcode.util.ScreenUtils;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import popup.BasePopup;

public class ShareTimeDialog extends BasePopup {

    /**
     * Filled from the layout on each showTimePicker call; the index follows the option order that
     * selectTimeView maps to hours.
     */
    public TextView[] timeViews = new TextView[4];
    public int selectedHours = 3;

    public interface OnTimeSelectedListener {
        void onTimeSelected(int hours);
    }

    public ShareTimeDialog(Context context) {
        super(context);
    }

    public PopupHolder showTimePicker(View anchorView, OnTimeSelectedListener listener) {

        // With clipping off, the window can extend beyond the screen bounds.
        holder.popupWindow.setClippingEnabled(false);

        View view = inflater.inflate(R.layout.layout_share_time_dialog, null);
        setContentView(view);

        // Cancel only dismisses; the listener is not called.
        view.findViewById(R.id.cancle_btn).setOnClickListener(this::dismissPopup);
        view.findViewById(R.id.share_line_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports whatever selectedHours holds at the moment of the
                // click.
                holder.popupWindow.dismiss();
                listener.onTimeSelected(selectedHours);
            }
        });

        TextView time1Tv = (TextView) view.findViewById(R.id.time1_tv);
        TextView time2Tv = (TextView) view.findViewById(R.id.time2_tv);
        TextView time3Tv = (TextView) view.findViewById(R.id.time3_tv);
        TextView time4Tv = (TextView) view.findViewById(R.id.time4_tv);

        timeViews[0] = time1Tv;
        timeViews[1] = time2Tv;
        timeViews[2] = time3Tv;
        timeViews[3] = time4Tv;

        for (int i = 0; i < timeViews.length; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable i.
            final int viewIndex = i;
            timeViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeView(timeViews, viewIndex);
                }
            });
        }
        // Selecting index 0 resets the choice to 3 hours on each open, whatever was picked before.
        selectTimeView(timeViews, 0);

        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight());
        setAnimationStyle(R.style.AnimBottom);
        setWindowAlpha(0.2f);
        holder.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        return holder;
    }

    private void dismissPopup(View v) {
        holder.popupWindow.dismiss();
    }

    /**
     * Clears every view's activated state, maps the index to hours and activates just that view.
     * An index outside 0 to 3 leaves selectedHours unchanged and then throws on the array access.
     */
    public final void selectTimeView(TextView[] views, int selectedIndex) {
        for (TextView view : views) {
            view.setActivated(false);
        }
        if (selectedIndex == 0) {
            selectedHours = 3;
        } else if (selectedIndex == 1) {
            selectedHours = 6;
        } else if (selectedIndex == 2) {
            selectedHours = 12;
        } else if (selectedIndex == 3) {
            selectedHours = 24;
        }
        views[selectedIndex].setActivated(true);
    }

    public void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims surrounding whitespace from the link before copying.
        clipboard.setText(url.trim());
        ToastUtils.showShort(ResourceUtils.getString(R.string.rs10408));
    }

    public void shareTrackLink(int shareTime, String mImei, String mDeviceName) {
        // A null or empty device id ends here, and no request is sent.
        if (TextUtils.isEmpty(mImei)) return;
        try {
            //创建json
            JSONObject json = new JSONObject();
            //创建返回url
            String baseUrl = ApiConfig.baseUrl;
            String shareUrl;
            // One particular base URL gets the hash-route page and every other one gets the
            // gpstracking page; either path is appended to baseUrl.
            if (!TextUtils.equals(baseUrl, "https://www.tracker.example/")) {
                shareUrl = baseUrl + "new/gpstracking.html";
            } else {
                shareUrl = baseUrl + "main.html#/tracking";

            }

            json.put("imei", mImei);
            json.put("name", "trackway-android");
            json.put("deviceName", mDeviceName);
            // The duration is sent as a string, so 6 hours becomes "6".
            json.put("timeout", shareTime + "");
            json.put("note", "wwTrack-android");
            json.put("language", LanguageUtils.getStoredLanguage());
            json.put("unitType", UnitConverter.getUnitCode());
            json.put("host", shareUrl);
            //创建mediaType
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            Logger.log("分享接口参数----:" + json.toString());
            RequestBody requestBody = RequestBody.create(mediaType, json.toString());
            RetrofitProvider.getService()
                    .shareDeviceLocation(requestBody)
                    .compose(RxTransformers.applySchedulers(context))
                    .subscribe(new ApiObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            if (responseBody == null) return;
                            try {
                                // string() reads the whole body once, and the text is then parsed
                                // as JSON.
                                String string = responseBody.string();
                                Logger.log("接口详情----:" + string);

                                if (!TextUtils.isEmpty(string)) {
                                    JSONObject result = new JSONObject(string);
                                    // Only code 0 copies the link; a missing result field throws
                                    // into the catch below, and nothing is copied.
                                    if (result.has("code") && result.getInt("code") == 0) {
                                        String url = result.getString("result");
                                        copyToClipboard(url);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            // Failures are only logged; the user sees no message.
                            Logger.log("getShareLink ==>" + errorMessage);
                        }

                    });


        } catch (Exception e) {
            // Errors while building the JSON or the request are printed and then dropped.
            e.printStackTrace();
        }
    }


}
