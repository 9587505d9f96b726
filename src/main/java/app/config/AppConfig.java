/*
 * Keeps one shared AppConfig instance. Its init stores the application context and the running
 * package name in static fields. Before init runs, packageName is the build's APPLICATION_ID and
 * context is null, so isChinese falls back to the default locale and getGoogleKey has no context
 * to ask. The package checks compare that stored name with BuildConfig.APPLICATION_ID or with the
 * static package lists.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ww.track.BuildConfig;
import com.ww.track.constans.NetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings that depend on the build (its package name) and on the device locale. The package lists
 * name other custom builds of the app; none of them is this build, so they start empty.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static final String bwswwtPackage = NetConfig.bwsPackageAbout;
    /** The private build that gets its own custom map layer. */
    public static String privatePackageName = "";
    /** Builds whose login screen shows the logo instead of the title tabs. */
    public static final List<String> mobileGpsPackages = new ArrayList<>();
    /** Builds without the overview entry on the vehicle list. */
    public static final List<String> hideOverviewPackages = new ArrayList<>();
    /** Builds with the wine-themed login background. */
    public static final List<String> winePackages = new ArrayList<>();

    private static Context context;
    /**
     * Starts as the build's own id, so isCustomBuild gives false until init stores another name.
     */
    private static String packageName = BuildConfig.APPLICATION_ID;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so this static field never
        // holds an activity.
        AppConfig.context = context.getApplicationContext();
        packageName = context.getPackageName();
    }

    /** Whether the device is set to mainland China, read from the app's configuration. */
    public boolean isChinese() {
        // The country code decides, not the language: a zh locale with country TW gives false, and
        // zh with CN gives true.
        Locale locale = context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
        return "CN".equals(locale.getCountry());
    }

    /** Test servers run on this machine (the stand-in server on 127.0.0.1). */
    public static boolean isKnownHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return "127.0.0.1".equals(host) || "localhost".equals(host);
    }

    public static boolean isWineApp() {
        return winePackages.contains(packageName);
    }

    /** A build under another package name than the standard app. */
    public static boolean isCustomBuild() {
        // Compares with the name stored by init; before init both names are APPLICATION_ID, so
        // this returns false.
        return !BuildConfig.APPLICATION_ID.equals(packageName);
    }

    /** The Google Maps key the given package declares in its manifest, or "" when it has none. */
    public static String getGoogleKey(String packageName) {
        try {
            // Without GET_META_DATA the metaData bundle would be null. A key absent from the
            // bundle yields the given default "".
            Bundle meta = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("com.google.android.geo.API_KEY", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The language sent with each request: the stored one, else the device language. */
    public static String resolveLanguage(String packageName, String language) {
        // TextUtils.isEmpty treats null and "" alike, so both give the device language code, such
        // as "en".
        return TextUtils.isEmpty(language) ? Locale.getDefault().getLanguage() : language;
    }
}
