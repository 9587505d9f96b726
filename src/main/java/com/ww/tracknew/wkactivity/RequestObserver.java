/*
 * Network observer for string responses that reports each outcome back to TestNetActivity. Success
 * and failure both call refreshResult, so the test loop goes on after errors, and failures are
 * logged first.
 */
package com.ww.tracknew.wkactivity;

import app.net.NetworkObserver;

import util.Logger;

public final class RequestObserver extends NetworkObserver<String> {
    public final TestNetActivity activity;
    public RequestObserver(TestNetActivity activity) {
        super(activity, false);
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        activity.refreshResult();
    }
    @Override
    public void onFailure(String errorMsg) {
        Logger.log("getAlarmInfo ==>" + errorMsg);
        activity.refreshResult();
    }
}
