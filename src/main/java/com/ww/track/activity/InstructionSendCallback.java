/*
 * Handles the server reply to a sent instruction. On either outcome it first invokes the
 * activity's cancelRequests; a failure is then logged and toasted. On success it walks the nested
 * reply. An outer code of 0 plus a data code of 0 opens the response dialog with the instruction
 * name, the activity's imei and the returned value. A nonzero data code toasts that value, missing
 * data toasts a fixed string plus "！", and a nonzero outer code toasts the outer result text. A
 * null response or null result section does nothing more.
 */
package com.ww.track.activity;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.InstructionResultBean;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.iopgps.R;

import app.net.NetworkObserver;

import util.Logger;

// 定义一个名为 InstructionSendCallback 的类，继承自 NetworkObserver<InstructionResultBean>
public class InstructionSendCallback extends NetworkObserver<InstructionResultBean> {
    // 保存 InstructionsActivity 实例的引用
    public final InstructionsActivity activity;
    // 保存要发送的指令对象的引用
    public final InstructionsBean.BeanListBean instruction;

    // 构造函数，传入 InstructionsActivity 实例、上下文、请求标志，以及指令对象
    public InstructionSendCallback(InstructionsActivity activity, Context context, Boolean allowRepeatedRequest, InstructionsBean.BeanListBean instruction) {
        super(context, allowRepeatedRequest);
        this.activity = activity;
        this.instruction = instruction;
    }

    @Override
    public void onFailure(String errorMsg) {
        InstructionsActivity.cancelRequestsOf(activity);
        Logger.log("setInstruction ==>" + errorMsg);
        InstructionsActivity.showToastOf(activity, errorMsg);
    }

    @Override
    public void onSuccess(InstructionResultBean response) {
        // Cancelling before any check means it happens even when the reply is then dropped as
        // null.
        InstructionsActivity.cancelRequestsOf(activity);
        if (response != null) {
            InstructionResultBean.ResultBeanBean resultBean = response.getResultBean();
            if (resultBean != null) {
                if (resultBean.getCode() == 0) {
                    if (response.getData() != null) {
                        String result = response.getData().getValue();
                        if (response.getData().getCode() == 0) {
                            activity.fenceHelper.showResponseDialog(instruction.getName(), activity.imei, result, false);
                        } else {
                            ToastUtils.showShort(result);
                        }
                    } else {
                        ToastUtils.showShort(InstructionsActivity.stringValueOf(activity, R.string.rs10029) + "！");
                    }
                } else {
                    ToastUtils.showShort(resultBean.getResult());
                }
            }
        }
    }
}
