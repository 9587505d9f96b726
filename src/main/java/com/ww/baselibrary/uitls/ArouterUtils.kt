/*
 * Wraps ARouter behind one lazily created instance. init must run once with the Application before
 * any navigation. Each navigation method starts from getPostcard, which builds an ARouter Postcard
 * for a route path, attaches an optional Bundle and launches it. navigationForResult instead
 * resolves the route into an explicit Intent and hands it to an activity-result launcher.
 */
package com.ww.baselibrary.uitls

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.LazyThreadSafetyMode

class ArouterUtils private constructor(){

    companion object{
        /**
         * Kept in the companion, so one flag is shared by all callers; only init sets it.
         */
        var isInit = false
        @JvmStatic
        val  instance : ArouterUtils by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            ArouterUtils();
        }
    }

    fun init(application: Application){
        isInit = true
        ARouter.init(application)
    }

    fun getIsInit() : Boolean{
        return isInit
    }

    fun openLog(){
        ARouter.openLog()
        ARouter.openDebug()
    }

    //    绑定数据
    fun inject( thiz: Any){
        ARouter.getInstance().inject(thiz)
    }

//    普通页面跳转
    fun navigation(context: Context?, path: String, bundle: Bundle?) : Any?{
        var postCard = getPostcard(path)
        postCard?.with(bundle)
        return postCard?.navigation()
    }

//    普通页面跳转
    fun <T> navigation(path: String, bundle: Bundle? = null) : T{
        // Passes a null context and casts whatever ARouter returns to T, for example a fragment
        // instance when the path is a fragment route.
        return navigation(null, path, bundle) as T
    }

//    带请求码的页面跳转
    fun navigation(context: Context, path: String, bundle: Bundle?, reqCode : Int) : Unit?{
        var postCard = getPostcard(path)
        postCard?.with(bundle)
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException here.
        return postCard?.navigation(context as Activity, reqCode)
    }

    fun <T> navigationForResult(context: Context, path: String, bundle: Bundle?, registerForActivityResult: ActivityResultLauncher<Intent>?){
        val postcard = getPostcard(path)
        // Fills in the postcard's destination class from ARouter's route table; without this step
        // destination stays unset and the Intent has no target.
        LogisticsCenter.completion(postcard)
        val intent = Intent(context, postcard?.destination)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Nothing is started when the launcher is null.
        registerForActivityResult?.launch(intent)
    }

    //    构建跳转路由
    fun getPostcard(path: String) : Postcard?{
        return ARouter.getInstance().build(path);
    }


    fun navigationWithClearTop(context: Context, path: String?, bundle: Bundle?) {
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    fun navigationWithClearTop(path: String?, bundle: Bundle?) {
        ARouter.getInstance()
            .build(path)
            .with(bundle)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

}
