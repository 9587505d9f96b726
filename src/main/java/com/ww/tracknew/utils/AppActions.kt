/*
 * Gathers static helpers for the session lifecycle and for outgoing intents. saveLoginInfo writes
 * the account fields into CacheHelper after login. logoutFromActivity passes the application to
 * logout, which clears permissions and the token, then calls clearUserCache to drop in-memory
 * state and most cached keys, and finally starts LoginActivity on a fresh task. The other methods
 * build and fire intents for dialing, email, URLs, the market page and plain activity starts; some
 * of them catch launch failures and show a toast.
 */
package com.ww.tracknew.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import auth.TokenManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.ww.appcore.bean.LoginBean
import com.ww.databaselibrary.utils.DataBaseUtils
import com.ww.iopgps.R
import com.ww.track.activity.LoginActivity
import home.HomeListManager
import settings2.CacheHelper
import util.PreferenceHelper
import store.UserPermissions

object AppActions {
    /**
     * Clears the session state and returns to the login screen.
     */
    @JvmStatic
    fun logoutFromActivity(activity: Activity?) {
        // Passes the application context so the login screen is started from outside this
        // activity's task.
        logout(activity?.application)
    }

    @JvmStatic
    internal fun logout(application: Application?) {
        // Permissions, token and cached account fields are all cleared before the login screen is
        // requested, so it starts with no logged-in state left.
        UserPermissions.clear()
        TokenManager.clear()
        clearUserCache()
        startLoginActivity(LoginActivity::class.java, application)
        // This entry lives in the database layer, separate from the preference keys cleared in
        // clearUserCache, and is removed after the login start is issued.
        DataBaseUtils.ops.deleteCacheByTypeAsync("KEY_BLUETOOTH_PERMISSION")
    }


    @JvmStatic
    internal fun clearUserCache() {
        // Resets shared in-memory state (the account event bus singleton and HomeListManager)
        // together with the persisted keys below.
        AccountEventBus.getInstance().reset()
        HomeListManager.clear()
        // USER_NAME, accountName, password, IS_DEMO_LOGIN, realUserId and the is_band_* flags
        // written by saveLoginInfo are not in this list, so they remain after a logout.
        CacheHelper.removeCache(
            "alarm_filter_cache",
            "isLogin",
            "accountId",
            "IS_NEED_SHOW_RECHARGE_NOTICE",
            "BLUETOOTH_PERMISSION",
            "NET_INSTRUCT_PERMISSION",
            "adminType",
            "defaultTreeFirstOrgId",
            "defaultTreeRootId",
            "defaultTreeFirstOrgName",
            "is_device_login",
            "device_imei",
            "isEmail"
        )
    }

    @JvmStatic
    fun dialPhone(mContext: Context?, phoneNum: String?) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call; a null
        // context makes this a no-op.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        mContext?.startActivity(intent)
    }

    @JvmStatic
    fun sendEmail(mContext: Context?, email: String?) {
        // The message/rfc822 type limits the chooser to mail-capable apps, and subject and body
        // are left empty; any exception is logged and reported with a toast instead of
        // propagating.
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "message/rfc822"
            // EXTRA_EMAIL takes a String array, so the single address is wrapped in one.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            mContext?.startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.rs10905)))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(ResourceUtils.getString(R.string.rs10904))
        }

    }

    @JvmStatic
    fun startActivityWithOptions(
        context: Context?,
        clazz: Class<*>?,
        isFinish: Boolean = false,
        bundle: Bundle? = null
    ) {
        // Extras are copied only when a bundle is given; with isFinish true the context is cast to
        // Activity and finished after the start, so such callers must pass an Activity.
        val i = Intent(context, clazz)
        if (bundle != null) {
            i.putExtras(bundle)
        }
        context?.startActivity(i)
        if (isFinish) (context as Activity).finish()

    }

    @JvmStatic
    fun startLoginActivity(
        clazz: Class<*>?,
        application: Application?
    ) {
        // CLEAR_TASK with NEW_TASK empties the existing task so back cannot return to logged-out
        // screens; NEW_TASK is also needed because an Application is not an activity.
        val i = Intent(application, clazz)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application?.startActivity(i)

    }

    @JvmStatic
    fun openUrl(mContext: Context,url: String?){
        // A null or empty url returns here; otherwise the system picks a viewer for the URI.
        if (TextUtils.isEmpty(url)) return
        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun saveLoginInfo(data: LoginBean?, password: String?, isVisitor: Boolean) {
        // Null login data writes nothing. isLogin = 1 marks the session, and the password is
        // stored only when non-empty, so a login without one keeps any earlier stored password.
        data ?: return
        CacheHelper.putCache("adminType", data.riskUserAdminType)
        CacheHelper.putCache("defaultTreeFirstOrgId", data.defaultTreeFirstOrgId)
        CacheHelper.putCache("defaultTreeRootId", data.defaultTreeRootId)
        CacheHelper.putCache("defaultTreeFirstOrgName", data.defaultTreeFirstOrgName)
        CacheHelper.putCache("isEmail", data.isEmail)
        CacheHelper.putCache("accountId", data.accountId)
        CacheHelper.putCache("USER_NAME", data.userName)
        CacheHelper.putCache("isLogin", 1)
        CacheHelper.putCache("IS_DEMO_LOGIN", isVisitor)
        CacheHelper.putCache("accountName", data.accountName)
        if (!TextUtils.isEmpty(password)) CacheHelper.putCache("password", password)
        // Binding flags are set to 1 when the open id is present; otherwise the key is removed
        // through PreferenceHelper rather than written as 0.
        if (!TextUtils.isEmpty(data.wechatOpenid)) {
            CacheHelper.putCache("is_band_wx", 1)
        } else {
            PreferenceHelper.getInstance().remove("is_band_wx")
        }
        if (!TextUtils.isEmpty(data.facebookOpenid)) {
            CacheHelper.putCache("is_band_facebook", 1)
        } else {
            PreferenceHelper.getInstance().remove("is_band_facebook")
        }
        CacheHelper.putCache("realUserId", data.realUserId)
        // Drops the device-login markers so an account login leaves neither key behind.
        PreferenceHelper.getInstance().remove("is_device_login")
        PreferenceHelper.getInstance().remove("device_imei")
    }

    fun openMarket(context: Context?) {
        try {
            // setPackage pins the intent to one store app; if it is missing, startActivity throws
            // and the catch shows a toast.
            context?.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + AppUtils.getAppPackageName()))
                .setPackage("com.android.vending"))
        } catch (exp: Exception) {
            exp.printStackTrace()
            ToastUtils.showShort(ResourceUtils.getString(R.string.string_ww_23030))
        }

    }

    fun startActivityOrLaunch(
        context: Context?,
        clazz: Class<*>?,
        bundle: Bundle?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val i = Intent(context, clazz)
        if (bundle != null) {
            i.putExtras(bundle)
        }
        // With a launcher, the result goes to whoever registered that launcher; without one, the
        // activity starts plainly and no result is returned.
        if (launcher == null) {
            context?.startActivity(i)
        } else {
            launcher.launch(i)
        }
    }
}
