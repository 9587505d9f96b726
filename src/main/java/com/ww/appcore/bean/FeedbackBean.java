package com.ww.appcore.bean;

/**
 * Reply to a feedback submission (code and result).
 */
public class FeedbackBean extends MessageResult {
}
