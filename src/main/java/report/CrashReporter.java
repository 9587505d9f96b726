/*
 * Posts every throwable it is handed to CrashReport as a caught exception and answers true every
 * time, so whatever consults handles treats each error as dealt with, whatever its type.
 */
package report;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import app.callback.ErrorFilter;

/**
 * The error filter the app installs in ExceptionReporter: an error handed to it is sent to the
 * crash reporter (Bugly) as a caught exception, and counts as handled.
 */
public class CrashReporter implements ErrorFilter {
    public CrashReporter(Context context) {
    }

    @Override
    public boolean handles(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        return true;
    }
}
