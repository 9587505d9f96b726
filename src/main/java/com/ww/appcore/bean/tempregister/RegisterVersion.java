package com.ww.appcore.bean.tempregister;

import com.ww.appcore.bean.MessageResult;

/**
 * Reply of the latest registration system version check (code and result).
 */
public class RegisterVersion extends MessageResult {
}
