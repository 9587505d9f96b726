/*
 * Turns a latitude/longitude into a one-line address using the platform Geocoder on a background
 * thread. The process-wide instance comes from a synchronized lazy through
 * Companion.getInstance(). init() must be called first to create the Geocoder. Each reverseGeocode
 * call starts its own thread, which writes into shared ref holders and then posts the result to
 * the main thread.
 */
package app.text;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.geo.LatLng2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AddressResolver {
    /**
     * Synchronized mode creates one instance even when first accessed from several threads.
     */
    public static final Lazy<AddressResolver> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,AddressResolver.AddressResolverFactory.INSTANCE);
    /**
     * Stays null until init(); lookups made before that report failure with an empty address.
     */
    public Geocoder geocoder;
    public static final Lazy getInstance() {
        return instance;
    }
    public static final Companion Companion = new Companion(null);

    /**
     * Creates the singleton the first time the lazy is read.
     */
    public static final class AddressResolverFactory extends Lambda<AddressResolver> implements Function0<AddressResolver> {
        public static final AddressResolverFactory INSTANCE = new AddressResolverFactory();

        public final AddressResolver invoke() {
            return new AddressResolver();
        }

        public AddressResolverFactory() {
            super(0);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Reads the lazy, creating the instance on first use.
         */
        public final AddressResolver getInstance() {
            Lazy instanceLazy = AddressResolver.getInstance();
            return (AddressResolver)instanceLazy.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Runs on a worker thread and asks for at most one result. Geocoder errors, such as an I/O
     * failure, are caught, and the callback is posted whether or not the lookup succeeded.
     */
    public static final void runGeocodeTask(AddressResolver this$0, LatLng2 latLngCommon,ObjectRef address,BooleanRef success,AddressCallback listener) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(latLngCommon, "$latLngCommon");
        Intrinsics.checkNotNullParameter(address, "$address");
        Intrinsics.checkNotNullParameter(success, "$success");

        try {
            Geocoder geocoder = this$0.geocoder;
            Iterable results = null;
            List<Address> fromLocation;
            if (geocoder != null) {
                fromLocation = geocoder.getFromLocation(latLngCommon.lat, latLngCommon.lng, 1);
            } else {
                fromLocation = null;
            }

            this$0.logAddresses(fromLocation);
            List list = fromLocation;
            // A null or empty list leaves results null, so success stays false and the address
            // stays empty.
            if (!(list == null || list.isEmpty())) {
                results = fromLocation;
            }

            if (results != null) {
                Iterator iterator = results.iterator();

                while (iterator.hasNext()) {
                    Address addr = (Address) iterator.next();
                    if (addr.getMaxAddressLineIndex() != -1) {
                        address.element = addr.getAddressLine(0);
                    }

                    // An empty feature name discards the line just read. For example, line "12
                    // High St" with no feature name gives ("", false), while any feature name
                    // gives (line, true).
                    if (TextUtils.isEmpty(addr.getFeatureName())) {
                        address.element = "";
                    } else {
                        success.element = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        (new Handler(Looper.getMainLooper())).post(() -> {
            // Hands the result to the listener on the main thread.
            AddressResolver.runGeocodeTask$lambda$3(listener, success, address);
        });
        // Runs right after posting, so this log may appear before the listener is called.
        Log.e("TAG", "getAddress: " + address.element);
    }

    /**
     * With a null listener the result is dropped.
     */
    public static final void runGeocodeTask$lambda$3(AddressCallback listener, BooleanRef success, ObjectRef address) {
        Intrinsics.checkNotNullParameter(success, "$success");
        Intrinsics.checkNotNullParameter(address, "$address");
        if (listener != null) {
            listener.onResult(success.element, (String) address.element);
        }
    }

    /**
     * The ref holders let the thread's lambda write results: the address starts as "" and success
     * starts as false. Calls return at once and each one starts a new thread.
     */
    public final void reverseGeocode(LatLng2 latLngCommon, AddressCallback listener) {
        Intrinsics.checkNotNullParameter(latLngCommon, "latLngCommon");
        ObjectRef address = new ObjectRef<>();
        address.element = "";
        BooleanRef success = new BooleanRef();
        new Thread(() -> {
            AddressResolver.runGeocodeTask(this, latLngCommon,address,success,listener);
        }).start();
    }

    /**
     * A null locale falls back to the device default. The Geocoder is built on the application
     * context.
     */
    public final void init(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (locale == null) {
            locale = Locale.getDefault();
        }

        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNull(locale);
        this.geocoder = new Geocoder(appContext, locale);
    }

    /**
     * Logs country, feature, locality, postal code, area, street and coordinates for each result,
     * separated by CRLF; it does nothing for null or empty lists.
     */
    public final void logAddresses(List<? extends Address> addresses) {
        if ((addresses != null)  && addresses.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            int size = addresses.size();

            for(int i = 0; i < size; ++i) {
                Address address = (Address)addresses.get(i);
                stringBuffer.append(address.getCountryName());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getFeatureName());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getLocality());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getPostalCode());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getCountryCode());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getAdminArea());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getSubAdminArea());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getThoroughfare());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getSubLocality());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getLatitude());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getLongitude());
                stringBuffer.append("\r\n");
                stringBuffer.append(address.getSubThoroughfare());
                stringBuffer.append("\r\n");
                stringBuffer.append("\r\n");
                stringBuffer.append("\r\n");
                stringBuffer.append("\r\n");
                stringBuffer.append("\r\n");
                stringBuffer.append("\r\n");
            }

            Log.e("TAG", "getAddress:test " + stringBuffer);
        }
    }
}
