/*
 * Collects a contact number, a contact person and feedback text, and posts them to the server. A
 * confirm click goes through confirmClick, which builds an AspectJ join point and calls
 * confirmClickAdvice. That method asks AvoidRepeatClickAspect whether the click is allowed and
 * only then runs confirmClickBody. The body checks the fields in order and calls submitFeedback,
 * which sends JSON through Retrofit and closes the screen on result code 0.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;
import util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ww.appcore.bean.FeedbackBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.instructlibrary.view.ClearEditText;

import app.common.ToolbarHelper;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;
import app.track.aspect.AvoidRepeatClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

    /**
     * Static join point set by the static initializer and reused for every confirm click.
     */
    public static JoinPoint.StaticPart confirmClickJoinPoint = null;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.contact_phone)
    public ClearEditText mContactPhone;
    @BindView(R.id.contact_person)
    public ClearEditText mContactPerson;
    @BindView(R.id.feedback_content)
    public ClearEditText mFeedbackContent;

    static {
        initJoinPoints();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.feedback));

    }

    @OnClick(R.id.confirm_btn)
    public void confirmClick() {
        // The form check is not in this method. It runs from confirmClickBody, only when the
        // advice lets the click through.
        JoinPoint joinPoint = Factory.makeJP(confirmClickJoinPoint, this, this);
        confirmClickAdvice(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Checks the form and sends it; reached only through the repeat-click check
    public static final void confirmClickBody(FeedbackActivity activity, JoinPoint joinPoint) {
        String mobileNum = activity.mContactPhone.getText().toString().trim();
        String contactPerson = activity.mContactPerson.getText().toString().trim();
        String content = activity.mFeedbackContent.getText().toString().trim();
        // The fields are checked in the order phone, person, content, and only the first empty one
        // is toasted. With the phone filled and the person blank, the person hint shows and
        // nothing is sent.
        if (TextUtils.isEmpty(mobileNum)) {
            activity.showToast(activity.getStringValue(R.string.feedback_contact_hint));
            return;
        }
        if (TextUtils.isEmpty(contactPerson)) {
            activity.showToast(activity.getStringValue(R.string.feedback_contact_person_hint));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            activity.showToast(activity.getStringValue(R.string.feedback_content_hint));
            return;
        }
        activity.submitFeedback(mobileNum, contactPerson, content);

    }

    // Drops the click when it comes too soon after the previous one
    public static final void confirmClickAdvice(FeedbackActivity activity, JoinPoint joinPoint, AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        // A rejected click is dropped with only a log line, and no toast is shown.
        if (aspect.isClickAllowed()) {
            confirmClickBody(activity, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

    // Builds the static join point handed to the repeat-click aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("FeedbackActivity.java", FeedbackActivity.class);
        confirmClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "confirmClick", "com.ww.track.activity.FeedbackActivity", "", "", "", "void"), 72);
    }

    public final void submitFeedback(String mobileNum, String contactPerson, String content) {
        // The loading dialog opened here is closed in both onSuccess and onFailure.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("contactNumber", mobileNum);
        params.put("contacter", contactPerson);
        params.put("feedback", content);
        // The body is a JSON object of the three trimmed fields, such as
        // {"contactNumber":"…","contacter":"…","feedback":"…"}. The key order follows HashMap and
        // is not fixed.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), new Gson().toJson(params));

        RetrofitProvider.getService()
                .submitFeedback(requestBody)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<FeedbackBean>(this, false) {
                    @Override
                    public void onSuccess(FeedbackBean feedbackBean) {
                        dismissLoading();
                        if (feedbackBean != null){
                            FeedbackBean.ResultBean resultBean = feedbackBean.getResultBean();
                            // Code 0 closes the screen. Any other code toasts the server's result
                            // text. A null bean or a null result only hides the loading dialog.
                            if (resultBean !=null && resultBean.getCode() ==0){
                                finish();
                            }else if (resultBean != null) {
                                showToast(resultBean.getResult());
                            }

                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the error is only logged and the form keeps its input, so the
                        // user can press confirm again.
                        dismissLoading();
                        Logger.log("==>" + error);
                    }
                });

    }

}
