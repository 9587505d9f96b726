/*
 * Runs a repeated network timing test. The start button resets the counter and sends
 * getDeviceBriefList. Each response, success or failure, returns through RequestObserver into
 * refreshResult, which shows the recorder's report, counts down and sends again until the counter
 * reaches zero. buildSummary folds every recorded entry into averages, maxima, minima and an error
 * count, and the copy button puts the report plus that summary on the clipboard. onCreate is
 * wrapped so aspect advice runs after it.
 */
package com.ww.tracknew.wkactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.track.aspect.ActivityAspect;

import com.blankj.utilcode.util.ClipboardUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.ww.appcore.bean.NetWorkBean;
import com.ww.iopgps.R;
import com.ww.track.utils.LanguageUtils;
import com.ww.tracknew.utils.TrackRepository;

import java.util.HashMap;
import java.util.Map;

import app.net.NetworkRecorder;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TestNetActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Requests still to repeat. Start sets it to 100, and refreshResult sends again while it is
     * above zero, so one press of start sends 101 requests: the first plus 100 repeats.
     */
    public int retryCount = 100;
    public TrackRepository ipHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point carries savedInstanceState as the call argument, so the advice sees
            // the same Bundle that onCreate received.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            try {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_test_net);
                ipHelper = new TrackRepository(this);
                findViewById(R.id.start).setOnClickListener(v -> {
                    NetworkRecorder.Recorder.getCurrent();
                    // The counter is reset before sending, so pressing start again begins a full
                    // new run of requests.
                    retryCount = 100;
                    sendRequest();
                });
                findViewById(R.id.copy).setOnClickListener(v -> {
                    // The copied text is the recorder's report followed by the computed summary,
                    // the same two parts that refreshResult shows.
                    ClipboardUtils.copyText(NetworkRecorder.Recorder.toReport() + buildSummary());
                    ToastUtils.showShort("已复制");
                });
                findViewById(R.id.upload).setOnClickListener(v -> {
                    startActivity(new Intent(TestNetActivity.this, DrivingBehaviorScoreActivity.class));
                });
            } finally {
                // Advice runs after onCreate, even when it throws
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }




    public final void sendRequest() {
        // The request map holds one fixed imei entry, and the stored language is sent with it.
        Map<String, String> map = new HashMap<>();
        map.put("imei", "894758493847409");
        String mRttLanguage = LanguageUtils.getStoredLanguage();
        // The recorder is given the current time before the request is built and subscribed.
        NetworkRecorder.Recorder.startRecord(System.currentTimeMillis());
        Log.e("TAG网络", "发起请求时间=>" + System.currentTimeMillis());
        // The loading transformer is applied before subscribing. RequestObserver calls
        // refreshResult on either outcome, which is what chains the next request.
        RetrofitProvider.getService().getDeviceBriefList(map, mRttLanguage)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new RequestObserver(this));
    }

    @SuppressLint("SetTextI18n")
    public final void refreshResult() {
        // Worked trace: when retryCount is 1, the report is shown, the count drops to 0 and one
        // last request goes out. Its response then takes the else branch and ends the run.
        if (retryCount > 0) {
            ((TextView) findViewById(R.id.content)).setText(NetworkRecorder.Recorder.toReport());
            retryCount--;
            sendRequest();
        } else {
            ((TextView) findViewById(R.id.content)).setText(NetworkRecorder.Recorder.toReport() + "请求结束");
            ToastUtils.showShort("请求结束");
        }
        ((TextView) findViewById(R.id.result)).setText(buildSummary());
        ((NestedScrollView) findViewById(R.id.scroll_view)).fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    public final String buildSummary() {
        // min and minserver start at 1000 * 1000 = 1,000,000, so the first record replaces them.
        // With no records they print as 1,000,000.
        long sum_all_time = 0, sum_all_server = 0, max = 0, min = 1000 * 1000, maxserver = 0, minserver = 1000 * 1000, errcount = 0, sumcount = 0, successcount = 0;
        for (NetWorkBean bean : NetworkRecorder.Recorder.getAllRecords()) {
            sumcount += 1;
            // Maxima and minima span all records, failed ones included, while the sums below use
            // only code-200 records.
            if (bean.getTimeMills() > maxserver) {
                maxserver = bean.getTimeMills();
            }
            if (bean.getTimeMills() < minserver) {
                minserver = bean.getTimeMills();
            }
            if (bean.getTimeDuring() > max) {
                max = bean.getTimeDuring();
            }
            if (bean.getTimeDuring() < min) {
                min = bean.getTimeDuring();
            }

            // Any code other than 200 counts as an error. Only code-200 records add to the two
            // sums used for the averages.
            if (bean.getCode() != 200) {
                errcount += 1;
            }
            if (bean.getCode() == 200) {
                successcount += 1;
                sum_all_server += bean.getTimeMills();
                sum_all_time += bean.getTimeDuring();
            }
        }
        if (sumcount == 0) {
            sumcount = 1;
        }
        // This guards the averages against division by zero. With no successes both sums stay 0,
        // so both averages print 0.
        if (successcount == 0) {
            successcount = 1;
        }
        // Long division truncates. For example, durations of 100, 70 and 80 ms from three
        // successes give 250 / 3 = 83 ms.
        return AppUtils.getAppVersionName() + "一共请求" + sumcount + " 次，\n总平均请求时间 " + sum_all_time / successcount + " ms，\n最大耗时时间为" + max + " ms，\n最小耗时时间为" + min + " ms，\n\n服务器响应平均请求时间 " + sum_all_server / successcount + " ms,\n最大耗时时间为" + maxserver + " ms，\n最小耗时时间为" + minserver + " ms，\n接口报错次数为" + errcount;
    }

    /**
     * Static description of the onCreate execution, built once in the static initializer below and
     * read each time onCreate runs.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // Join point describing the execution of onCreate
    public static /* synthetic */ void ajc$preClinit() {
        Factory joinPointFactory = new Factory("TestNetActivity.kt", TestNetActivity.class);
        // The signature names onCreate on this class, taking a Bundle called savedInstanceState
        // and returning void.
        ajc$tjp_0 = joinPointFactory.makeSJP(JoinPoint.METHOD_EXECUTION, joinPointFactory.makeMethodSig("4", "onCreate", "com.ww.tracknew.wkactivity.TestNetActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    /**
     * The unchecked cast lets onCreate rethrow any throwable unchanged without declaring it. The
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
