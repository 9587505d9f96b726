/*
 * Collects an email address and submits a report export task for one or more devices, described by
 * the intent extras. Pressing send validates the address and, if it is valid, posts the task as
 * JSON with addReportTask. When the server returns code 0 it fetches the new task by id with
 * getReportTask, and on a second code 0 shows a confirmation and closes. Each request is preceded
 * by registerPage and every callback calls cancelRequests.
 */
package com.ww.track.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;
import util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ww.appcore.bean.EmailTaskBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;

import app.common.ToolbarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SendEmailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.input)
    public EditText input;

    @BindView(R.id.is_email)
    public View is_email;

    public String emailAddress = "";

    public String exportType = "";

    public String startTime = "";
    public String endTime = "";
    public String imei = "";
    public ArrayList<String> imeiList = new ArrayList<>();

    public String reportType = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_email;
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            reportType = getIntent().getStringExtra("reportType");
            imei = getIntent().getStringExtra("imei");
            // An absent extra yields null here, replacing the empty-list default; submitExportTask
            // guards for that.
            imeiList = getIntent().getStringArrayListExtra("imeiList");
            endTime = getIntent().getStringExtra("endTime");
            startTime = getIntent().getStringExtra("startTime");
            emailAddress = getIntent().getStringExtra("emailAddress");
            exportType = getIntent().getStringExtra("exportType");
        }


        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10226));


    }


    /**
     * Null and empty input return false before the regex runs.
     */
    public static boolean isValidEmail(String content) {
        if (content == null || "".equals(content)) {
            return false;
        } else {
            // One or more word segments joined by "-" or ".", then "@", then alphanumeric labels
            // joined by "." or "-" and a final dot label; "a.b@x-y.com" matches, but "a@b" fails
            // for lack of a dot part.
            Pattern pattern = Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");
            Matcher matcher = pattern.matcher(content);
            return matcher.matches();
        }
    }


    @OnClick(value = {R.id.send})
    public void click(View view) {

        if (view.getId() == R.id.send) {

            // Trimming first means surrounding spaces never make an address invalid.
            emailAddress = input.getText().toString().trim();
            if (isValidEmail(emailAddress)) {
                is_email.setVisibility(View.GONE);
                submitExportTask();
            } else {
                is_email.setVisibility(View.VISIBLE);
            }

        }

    }


    @SuppressLint("SimpleDateFormat")
    public final void submitExportTask() {
        String lang = LanguageUtils.getStoredLanguage();

        JsonObject params = new JsonObject();
        params.addProperty("reportType", reportType);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The task name is the current local time as 14 digits in the yyyyMMddHHmmss pattern.
        params.addProperty("taskName", sdf.format(System.currentTimeMillis()));
        params.addProperty("lang", lang);
        params.addProperty("zoneId", TimeZone.getDefault().getID());
        params.addProperty("emailAddress", emailAddress);
        params.addProperty("taskType", "1");
        params.addProperty("queryStartTime", startTime);
        params.addProperty("queryEndTime", endTime);
        params.addProperty("needEmail", "1");
        params.addProperty("exeNow", "0");
        params.addProperty("exportType", exportType);


        // deviceList takes the single imei, if it is non-empty, followed by every entry of
        // imeiList; an IMEI present in both is added twice.
        JsonArray imeiArr = new JsonArray();
        if (!TextUtils.isEmpty(imei)) {
            imeiArr.add(imei);
        }


        if (imeiList != null) {
            for (String imeiS : imeiList) {
                imeiArr.add(imeiS);
            }
        }


        params.add("deviceList", imeiArr);


        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        Logger.log("发送邮箱----:" + params.toString());
        RequestBody requestBody = RequestBody.create(mediaType, params.toString());


        // Paired with cancelRequests in both callbacks below.
        registerPage();
        RetrofitProvider.getService().addReportTask(requestBody)
                .compose(RxTransformers.applySchedulers(activity))
                .subscribe(new ApiObserver<EmailTaskBean>() {
                    @Override
                    public void onFailure(String msg) {

                        //加载提示框取消
                        cancelRequests();

                        //错误吐丝提示
                        ToastUtils.showShort(msg);
                        Logger.log("getShareLink ==>" + msg);

                    }

                    @Override
                    public void onSuccess(EmailTaskBean emailTaskBean) {
                        //加载提示框取消
                        cancelRequests();
                        // Only result code 0 counts as success; any other code shows the server's
                        // result text and leaves the screen open.
                        if (emailTaskBean.getResultStatusBean().getCode() == 0){

                            String taskId = emailTaskBean.getData().getReportTaskId();

                            // The id returned by the create call is what the follow-up status
                            // request looks up.
                            checkTaskStatus(taskId);

                        }else{
                            //错误吐丝提示
                            ToastUtils.showShort(emailTaskBean.getResultStatusBean().getResult());
                        }

                    }
                });
    }


    /**
     * Requests the task by id in the stored language; a code 0 reply confirms with the rs10286
     * string and closes the screen.
     */
    public void checkTaskStatus(String taskId) {
        registerPage();
        String lang = LanguageUtils.getStoredLanguage();
        RetrofitProvider.getService().getReportTask(taskId,lang)
                .compose(RxTransformers.applySchedulers(activity))
                .subscribe(new NetworkObserver<EmailTaskBean>(activity, false) {
                    @Override
                    public void onFailure(String msg) {
                        cancelRequests();
                        ToastUtils.showShort(msg);

                    }

                    @Override
                    public void onSuccess(EmailTaskBean emailTaskBean) {
                        // 加载提示框取消
                        cancelRequests();
                        // As with the create call, any code other than 0 keeps the screen open and
                        // shows the server's result text.
                        if (emailTaskBean.getResultStatusBean().getCode() == 0){
                            ToastUtils.showShort(getStringValue(R.string.rs10286));
                            finish();
                        }else{
                            // 错误吐丝提示
                            ToastUtils.showShort(emailTaskBean.getResultStatusBean().getResult());
                        }

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
