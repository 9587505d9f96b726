/*
 * Produces one key per package name from the app's version code and caches it in a concurrent map,
 * so later calls reuse the first stored instance. c is the entry point. On a cache miss, d builds
 * an ObjectKey from the string that b derives from the PackageInfo returned by a.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import h5.f_2;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
  public static final ConcurrentMap<String, f_2> a = new ConcurrentHashMap();

  public static PackageInfo a(Context context) {
    try {
      // If the package manager cannot resolve the app's own package name, the error is logged and
      // the method returns null.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
    }
    return null;
  }

  public static String b(PackageInfo packageInfo) {
    // A versionCode of 12 gives "12". Without package info the result is a random UUID, so every
    // such call yields a different key.
    return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
  }

  public static f_2 c(Context context) {
    String packageName = context.getPackageName();

    f_2 result = a.get(packageName);
    // Two threads can both miss and build a key. putIfAbsent keeps the first one stored, and the
    // losing thread adopts it, so all callers end up with the same instance.
    if (result == null) {
      result = d(context);
      f_2 currentResult = a.putIfAbsent(packageName, result);
      if (currentResult != null) {
        result = currentResult;
      }
    }
    return result;
  }

  public static f_2 d(Context context) {
    String versionCode = b(a(context));
    return new ObjectKey(versionCode);
  }
}
