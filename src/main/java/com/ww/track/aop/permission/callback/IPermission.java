package com.ww.track.aop.permission.callback;

import java.util.List;

/**
 * <pre>
 *     desc  : 权限申请回调接口
 * </pre>
 */
public interface IPermission {

    /**
     * 获取权限
     */
    void ganted();


    /**
     * 拒绝权限
     *
     * @param requestCode 请求code
     * @param deniedList  list
     */
    void denied(int requestCode, List<String> deniedList);

    /**
     * 取消权限
     */
    void canceled(int requestCode);
}
