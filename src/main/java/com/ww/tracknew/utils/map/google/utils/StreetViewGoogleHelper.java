/*
 * Opens a Google Maps street-view panorama, either from coordinates or from a panorama id. Each
 * Companion overload builds a Maps URL with map_action=pano and fires an ACTION_VIEW intent
 * restricted to the Google Maps package. If that start throws, for example
 * ActivityNotFoundException when the app is absent, it retries with an unrestricted intent so any
 * other handler can open the URL. It then logs the URL. The static methods simply forward to the
 * Companion singleton. A null context starts nothing, but the URL is still logged.
 */
package com.ww.tracknew.utils.map.google.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.geo.LatLng2;

import java.util.Arrays;

public final class StreetViewGoogleHelper {
    public static final Companion Companion = new Companion(null);

    public static void openStreetView(LatLng2 latLng, Context context) {
        Companion.openStreetView(latLng, context);
    }

    public static void openStreetView(String str, LatLng2 latLng, Context context) {
        Companion.openStreetView(str, latLng, context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void openStreetView(LatLng2 latLng, Context context) {
            // A null point returns at once, with no intent and no log.
            if (latLng != null) {
                try {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // %s prints each Double through its toString, so lat 22.5 and lng 114.0 give
                    // viewpoint=22.5,114.0.
                    String str = String.format("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s", Arrays.copyOf(new Object[]{Double.valueOf(latLng.lat), Double.valueOf(latLng.lng)}, 2)); Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    // Pinning the package means that a device without Maps throws on startActivity
                    // and lands in the catch block.
                    intent.setPackage("com.google.android.apps.maps");
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    // The fallback intent has no package, so the system may pick any app that
                    // handles the URL. If this start also throws, the exception escapes to the
                    // caller.
                    String str = String.format("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s", Arrays.copyOf(new Object[]{Double.valueOf(latLng.lat), Double.valueOf(latLng.lng)}, 2)); Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
                // The URL is rebuilt only for logging, and this runs after either the normal path
                // or the fallback path.
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String str = String.format("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=%s,%s", Arrays.copyOf(new Object[]{Double.valueOf(latLng.lat), Double.valueOf(latLng.lng)}, 2));
                Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                Log.e("TAG", "街景网页1==>: " + str);
            }
        }

        public final void openStreetView(String str, LatLng2 latLng, Context context) {
            try {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // A null point fills both viewpoint slots with the text "null", giving
                // viewpoint=null,null. A null id gives pano=null.
                String str2 = String.format("https://www.google.com/maps/@?api=1&map_action=pano&pano=%s&viewpoint=%s,%s", Arrays.copyOf(new Object[]{str, latLng != null ? Double.valueOf(latLng.lat) : null, latLng != null ? Double.valueOf(latLng.lng) : null}, 3)); Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                intent.setPackage("com.google.android.apps.maps");
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // The fallback URL drops the viewpoint and carries only the panorama id.
                String str3 = String.format("https://www.google.com/maps/@?api=1&map_action=pano&pano=%s", Arrays.copyOf(new Object[]{str}, 1)); Intrinsics.checkNotNullExpressionValue(str3, "format(format, *args)");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str3));
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The log always shows the three-part URL, even when the fallback opened the shorter
            // one.
            String str4 = String.format("https://www.google.com/maps/@?api=1&map_action=pano&pano=%s&viewpoint=%s,%s", Arrays.copyOf(new Object[]{str, latLng != null ? Double.valueOf(latLng.lat) : null, latLng != null ? Double.valueOf(latLng.lng) : null}, 3));
            Intrinsics.checkNotNullExpressionValue(str4, "format(format, *args)");
            stringBuilder.append(str4);
            Log.e("TAG", "街景网页2==>: " + stringBuilder);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
