/*
 * A lazily created singleton that sets up the Umeng push SDK and its related channels, plus
 * helpers that read process state from ActivityManager. Setup runs in two stages: preInit
 * configures the ACCS client and pre-initialises UMConfigure, then init starts the SDK, registers
 * for a device token and, in the main process only, adds share keys, message handlers and vendor
 * offline channels. In a non-main process preInit calls init itself, so that process needs no
 * second call. init stores the PushAgent in mPushAgent, and the handler setup and notification
 * code read it and mContext later.
 */
package com.ww.track.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import util.PreferenceHelper;
import com.blankj.utilcode.util.LogUtils;
import platform.PlatformUtils;
import com.ww.track.R;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    private Context mContext;
    private     PushAgent mPushAgent;

    private static volatile  PushHelper helper;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock ensure
     * that two threads racing on the first call still share one instance.
     */
    public static  PushHelper getInstance(){

        if (helper == null){
            synchronized ( PushHelper.class){
                if (helper == null){
                    helper = new  PushHelper();
                }
            }
        }
        return  helper;
    }

    /**
     * 友盟预初始化，非主进程直接完成初始化
     */
    public void preInit(final Context context){

        // Any exception from the ACCS client setup is printed and ignored, so UMConfigure.preInit
        // below still runs.
        try {
            mContext = context;
            AccsClientConfig.Builder  builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:");
            builder.setAppSecret("");
            builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
            ACCSClient.init(context,builder.build());
            TaobaoRegister.setAccsConfigTag(context, AccsClientConfig.DEFAULT_CONFIGTAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //预初始化组件化基础库
        UMConfigure.preInit(context,"","");

        UMConfigure.setLogEnabled(true);
        // In the main process this method stops after pre-initialisation, and init has to be
        // called separately to finish setup.
        if(!isMainProcess(context)) {
            init(context);
        }

    }


    /**
     * 友盟初始化
     */
    public void init(Context context) {
      // Any exception thrown in this block is caught and discarded, so a failure at one step
      // silently skips every step after it, including token registration and channel setup.
      try {

          // Sets mContext before registerDeviceChannel runs, because that method passes mContext,
          // not its own parameter, to the MiPushRegistar register call.
          mContext = context;

          //初始化SDK
          UMConfigure.init(context, "", "", UMConfigure.DEVICE_TYPE_PHONE, "");

          //获取消息推送代理示例
          mPushAgent = PushAgent.getInstance(context);

          LogUtils.e("推送包名："+context.getPackageName());
          // Resources for push notifications are looked up under this fixed package name, which
          // can differ from the runtime package that the log line above prints.
          mPushAgent.setResourcePackageName("com.ww.track");

          //设置通知声音类型
          mPushAgent.setNotificationPlaySound(2);

          //注册推送服务
          mPushAgent.register(registerCallback);

          //统计应用启动数据
          mPushAgent.onAppStart();

          //注册设备响应通道
          if(isMainProcess(context)) {
              // Must run after mPushAgent is assigned above, because setCustomMessageHandler
              // dereferences it.
              registerDeviceChannel(context);
          }

      }catch (Exception e){

      }
    }

    /**
     * 注册设备响应通道
     */

    private void registerDeviceChannel(Context context) {
        //设置微信、QQ分享
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");

        // 只为国内版注册推送消息

        if (PlatformUtils.isDomesticPlatform()) {
            // The custom handlers and the HuaWeiRegister and MiPushRegistar offline channels are
            // only set when the platform check reports a domestic build; other builds keep the
            // SDK's default handling.
            setCustomMessageHandler();
            //注册华为离线推送通道
            HuaWeiRegister.register(context);
            //注册小米离线推送通道
            MiPushRegistar.register(mContext, "", "");
        }

    }

    /**
     * 注册推送的回调接口
     */
    private IUmengRegisterCallback registerCallback = new IUmengRegisterCallback() {
        @Override
        public void onSuccess(String s) {
            LogUtils.e("注册成功：deviceToken：-------->  " + s);
            // The token is saved under the "deviceToken" preference key, and a later successful
            // registration overwrites it.
            PreferenceHelper.get().put("deviceToken",s);
        }

        @Override
        public void onFailure(String s, String s1) {
            // A failure is only logged; nothing here retries the registration.
            LogUtils.e("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
        }
    };

    /**
     * 设置自定义消息到达和通知点击的回调处理
     */
    public  void setCustomMessageHandler() {

        //通知栏弹窗最多显示的条数
        mPushAgent.setDisplayNotificationNumber(2);

        //自定义消息到达处理
        mPushAgent.setMessageHandler(messageHandler);

        //自定义通知打开动作
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 自定义消息到达回调处理
     */
    private UmengMessageHandler messageHandler = new UmengMessageHandler() {
        /**
         * 自定义消息的回调方法
         */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
            LogUtils.e(" dealWithCustomMessage ");
            // Posts the tracking call to the main looper, so it runs on the UI thread whichever
            // thread delivered the message.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    UTrack.getInstance(context.getApplicationContext()).trackMsgClick(uMessage);
                }
            });
        }

        /**
         * 自定义通知栏样式的回调方法
         */
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {

            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // 自定义消息处理
            CustomPushDataUtil.handle(context, uMessage.custom);

            Notification.Builder notificationBuilder;

            // The notification is built only after CustomPushDataUtil.handle has processed the
            // message's custom payload, so that handling happens even though the SDK just asked
            // for a notification.
            notificationBuilder =
                    CustomPushDataUtil.notify(manager, context, uMessage.title, uMessage.text);

            return notificationBuilder.build();
        }
    };

    /**
     * 自定义通知打开动作的回调处理
     */
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        /**
         * 启动App，有自定义数据时先交给自定义处理
         */
        @Override
        public void launchApp(Context context, UMessage uMessage) {
            String msg = uMessage.custom;
            // The custom payload goes to CustomPushDataUtil only when it is non-empty, so messages
            // without custom data skip that step.
            if (!TextUtils.isEmpty(msg)) {
                CustomPushDataUtil.launchApp(context, msg);
            }
            // The default launch always runs, after any custom handling.
            super.launchApp(context, uMessage);
        }

        /**
         * 打开URL
         */
        @Override
        public void openUrl(Context context, UMessage msg) {
            super.openUrl(context, msg);
        }

        /**
         * 打开Activity
         */
        @Override
        public void openActivity(Context context, UMessage msg) {
            super.openActivity(context, msg);
        }

        /**
         * 自定义行为的回调处理
         */
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            // The custom action is only logged and no further handling takes place.
            LogUtils.e("dealWithCustomAction msg = ");
        }
    };


    /**
     * 判断当前是否为主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }



    private void sendNotification(Context context,UMessage uMessage) {
        // Reads mContext rather than the context argument, so init or preInit must have run first.
        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = null;
        Notification.Builder builder = null;

        // On Android O and later a notification needs a channel, so one is created with high
        // importance before the builder uses its id; older versions build without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channel_id = "channel_id";
            String channel_name = "channel_name";

            NotificationChannel notificationChannel = new NotificationChannel(
                    channel_id,
                    channel_name,
                    NotificationManager.IMPORTANCE_HIGH
            );

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);

            builder = new Notification.Builder(mContext, channel_id);
            builder
                    .setSmallIcon(R.drawable.ic_splash)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setAutoCancel(true);

            notification = builder.build();
        }

        else {

            builder = new Notification.Builder(mContext);
            builder
                    .setSmallIcon(R.drawable.ic_splash)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setAutoCancel(true);

            notification = builder.build();
        }

        // The fixed id 1001 makes each call replace the notification shown by the previous call
        // instead of adding another.
        notificationManager.notify(1001, notification);
    }


    private boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> talkList = activityManager.getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (talkList == null) {
            LogUtils.d("runningAppProcessInfoList is null!");
            return false;
        }

        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : talkList) {
            // Only the process named exactly as the package matches, so secondary processes whose
            // names add a suffix are ignored.
            if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得第一个处于前台或可见状态的进程名
     *
     * @param context
     * @return 进程名称
     */
    public String getForegroundApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
        if (appList == null) {
            return null;
        } else {
            for (ActivityManager.RunningAppProcessInfo appInfo : appList) {
                int importance = appInfo.importance;
                // Returns the first visible or foreground process in the list, which may belong to
                // another app; it returns null when the list is null or nothing qualifies.
                if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return appInfo.processName;
                }
            }
        }
        return null;
    }
	/**
	 * 判断程序是否在后台运行，以最后一个同名进程的状态为准
	 *
	 */
	public static boolean isBackground(Context context) {
		boolean isBackground = true;
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
		String processName = "empty";
		// Each matching process overwrites the flag, so the last match in the list decides; with
		// no match the result stays true and the logged name stays "empty". Both visible and
		// foreground importance count as foreground.
		for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
			if (appProcess.processName.equals(context.getPackageName())) {
				processName = appProcess.processName;
				switch (appProcess.importance) {
					// 在前台
					case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND: {
						isBackground = false;
						break;
					}
					case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE: {
						isBackground = false;
						break;
					}
					// 后台
					default: {
						isBackground = true;
						break;
					}
				}
			}
		}
		if (isBackground) {
			LogUtils.e("-----------后台:"+processName);
        } else {
			LogUtils.e("-----------前台+"+processName);
		}
		return isBackground;
	}


}
