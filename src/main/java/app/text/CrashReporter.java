/*
 * Sets up Bugly crash reporting for the application and later tags reports with the device model
 * and the saved account name.
 */
package app.text;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.Intrinsics;

import util.PreferenceHelper;

import device.DeviceInfo;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public static Application application;

    private CrashReporter() {}


    /**
     * Stores the application for later calls and delays the first report by 2000 ms. The false
     * argument turns off debug mode.
     */
    public static final void init(Application application){
        Intrinsics.checkNotNullParameter(application, "application");
        CrashReporter.application = application;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppReportDelay(2000L);
        CrashReport.initCrashReport(CrashReporter.application,"YOUR_BUGLY_APP_ID",false,strategy);

    }

    /**
     * Requires init() first, because it reads the stored application. The user id is set only when
     * an account name exists, but the user data entry is always written.
     */
    public static final void reportUserData(){
        String loginName = PreferenceHelper.getInstance().getString("accountName");
        CrashReport.setDeviceModel(application,DeviceInfo.getDeviceModel());
        CrashReport.putUserData(application,"loginName",loginName);
        if(!TextUtils.isEmpty(loginName)){
            CrashReport.setUserId(loginName);
        }

    }
}
