/*
 * Lazily creates one shared bootstrap and starts the push and analytics SDKs. initSdk configures
 * and initialises the ACCS client, registers its config tag, and pre-initialises UMConfigure with
 * logging on. It calls initPush only when hasConsent returns false. initPush runs the full
 * UMConfigure.init and then InstanceHolder.getInstance.
 */
package app.common;

import android.content.Context;

import app.instance.AnalyticsCallback;
import app.instance.CrashCallback;
import app.instance.InstanceHolder;
import app.instance.PushCallback;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import util.Logger;
import permission.check.PermissionCheck;

public class SdkBootstrap {


    public volatile static SdkBootstrap instance; // SdkBootstrap 单例
    public Context context;

    public PushCallback listener = new PushCallback() {
    };
    public AnalyticsCallback reporter = new AnalyticsCallback() {
    };
    public CrashCallback tracker = new CrashCallback() {
    };

    /**
     * 获取 SdkBootstrap 单例
     *
     * @return instance
     */
    public static SdkBootstrap getInstance() {
        // Double-checked locking: the volatile field makes the instance written inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化SDK
     */
    public void initSdk(Context context) {
        try {
            // Each init call replaces the stored context.
            this.context=context;

            AccsClientConfig.Builder builder= new AccsClientConfig.Builder();
            builder.setAppKey("umeng:");
            builder.setAppSecret("");
            builder.setTag(AccsClientConfig.DEFAULT_CONFIGTAG);
            ACCSClient.init(context, builder.build());

            TaobaoRegister.setAccsConfigTag(context,AccsClientConfig.DEFAULT_CONFIGTAG);

        } catch (Exception e) {
            // Failures in the ACCS setup are printed and then ignored, so the UMConfigure steps
            // below still run.
            e.printStackTrace();
        }

        UMConfigure.preInit(context, "", "");
        UMConfigure.setLogEnabled(true);

        if (!hasConsent(context)) {
            initPush(context);
        }
    }

    /**
     * 初始化推送
     */
    public void initPush(Context context) {
        // Any exception here is caught and dropped without logging.
        try {
            this.context=context;

            UMConfigure.init(context,"","",1,"");
            InstanceHolder.getInstance(context);
            Logger.info("推送包名："+context.getPackageName());
        } catch (Exception e) {

        }
    }


    public static boolean hasConsent(Context appCtx) {
        boolean enablePrivacy = PermissionCheck.check(appCtx);
        return enablePrivacy;
    }

}
