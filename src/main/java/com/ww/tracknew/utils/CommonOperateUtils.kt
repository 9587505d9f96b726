/*
 * Navigation helpers for starting activities, plus the logout path. Logout finishes the tracked
 * activities and drops the WeChat and Facebook authorisations and the login cache. It then removes
 * several preference keys, opens LoginActivity in a new cleared task, and deletes one database
 * cache entry.
 */
package com.ww.tracknew.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.umeng.socialize.bean.SHARE_MEDIA
import util.PreferenceHelper
import com.welrodor.utils.common.ActManager2
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.track.activity.LoginActivity
import com.ww.track.utils.AuthManager

class CommonOperateUtils {

    companion object {

        @JvmStatic
        fun clearCacheForLogout(mActivity: Activity?) {
            // finish only schedules activities to close, so mActivity can still serve below as the
            // Context for auth deletion and for the login intent.
            ActManager2.finishAll()
            AuthManager.deleteAuth(mActivity, SHARE_MEDIA.WEIXIN)
            AuthManager.deleteAuth(mActivity, SHARE_MEDIA.FACEBOOK)
            AuthManager.quitLoginCache()
            PreferenceHelper.get().remove("alarm_filter_cache")
            PreferenceHelper.get().remove("accountId")
            PreferenceHelper.get().remove("IS_NEED_SHOW_RECHARGE_NOTICE")
            PreferenceHelper.get().remove("BLUETOOTH_PERMISSION")
            PreferenceHelper.get().remove("NET_INSTRUCT_PERMISSION")
            // The login screen is started before the database entry KEY_BLUETOOTH_PERMISSION is
            // deleted. The preference key BLUETOOTH_PERMISSION removed above is a separate store.
            moveToClearTask(LoginActivity::class.java, mActivity)
            DataBaseUtils.deleteCacheInfo("KEY_BLUETOOTH_PERMISSION")
        }

        @JvmStatic
        fun moveTo(mContext: Context?, clazz: Class<*>?, isFinish: Boolean, bundle: Bundle? = null) {
            val intent = Intent(mContext, clazz)
            if (bundle != null) intent.putExtras(bundle)
            mContext?.startActivity(intent)
            if (isFinish) (mContext as Activity).finish()
        }

        @JvmStatic
        fun moveToClearTask(clazz: Class<*>?, mActivity: Activity?) {
            val intent = Intent(mActivity, clazz)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity?.startActivity(intent)
        }
    }
}
