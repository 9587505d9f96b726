/*
 * Immutable result of a track export: all three fields are final and are set once, in the
 * constructor.
 */
package com.ww.appcore.bean.travel;

import java.io.Serializable;

/**
 * The answer to a track export request: whether the server accepted it (code 0), the file URL it
 * returned and its message.
 */
public class TrackDownloadBean implements Serializable {

    private final boolean stepCodeSuccess;
    private final String url;
    private final String errorMsg;

    /**
     * Stores the values as given. Nothing here checks that a URL is present when stepCodeSuccess
     * is true.
     */
    public TrackDownloadBean(boolean stepCodeSuccess, String url, String errorMsg) {
        this.stepCodeSuccess = stepCodeSuccess;
        this.url = url;
        this.errorMsg = errorMsg;
    }

    public boolean getStepCodeSuccess() { return stepCodeSuccess; }
    public String getUrl() { return url; }
    public String getErrorMsg() { return errorMsg; }
}
