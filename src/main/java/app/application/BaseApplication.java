/*
 * Collects named initializers into insertion-ordered maps and runs each one once when the app is
 * created. Subclasses register modules from the initialize hook, which the constructor calls.
 * registerModule fills only the run map, while registerMainModule also copies each pair into
 * allInitializers. onCreate publishes this object as the static instance before running the
 * initializers, so they can already reach it.
 */
package app.application;

import android.app.Application;
import android.util.Log;

import com.ixbevel.utilslibrary.context.ApplicationInitializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import modules.Module;

public class BaseApplication extends Application {

    public static BaseApplication instance;
    public static final Companion companion = new Companion(null);

    /**
     * Makes runInitializers do its work at most once per object.
     */
    public boolean initialized;

    /**
     * Each map is made on first access by its factory. Field initializers run before the
     * constructor body, so both maps are ready when initialize is called.
     */
    public final Lazy initializers = LazyKt.lazy(InitializerMapFactory.INSTANCE);
    public final Lazy allInitializers = LazyKt.lazy(ModuleMapFactory.INSTANCE);


    /**
     * Empty hook called from the constructor, so an override runs before the subclass's own field
     * initializers and before onCreate.
     */
    public void initialize() {
    }

    public BaseApplication() {
        initialize();
    }

    public final void addInitializer(Pair<String, ? extends ApplicationInitializer> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // A repeated key replaces the earlier initializer but keeps its first place in the run
        // order.
        getInitializers().put(pair.getFirst(), pair.getSecond());
    }

    public final void addTrackedInitializer(Pair<String, ? extends ApplicationInitializer> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        getInitializers().put(pair.getFirst(), pair.getSecond());
        getAllInitializers().put(pair.getFirst(), pair.getSecond());
    }

    /** Adds the module's initializers, in its order. */
    public final void registerModule(Module module) {
        for (Pair<String, ApplicationInitializer> pair : module.getInitializers()) {
            addInitializer(pair);
        }
    }

    /** The main module's initializers are also kept in the map of all initializers. */
    public final void registerMainModule(Module module) {
        for (Pair<String, ApplicationInitializer> pair : module.getInitializers()) {
            addTrackedInitializer(pair);
        }
    }

    public final void runInitializers() {
        if (initialized) {
            return;
        }
        // The flag is set before any initializer runs, so a nested call from inside one returns at
        // once.
        initialized = true;
        for (String key : getInitializers().keySet()) {
            Log.e("TAG", "callApplicationInitializer: " + key);
        }
        // Loops over a snapshot, so initializers added during the run are not run now and do not
        // disturb the iteration.
        for (ApplicationInitializer app : new ArrayList<>(getInitializers().values())) {
            app.initialize(this);
        }
    }

    public final LinkedHashMap<String, ApplicationInitializer> getInitializers() {
        return (LinkedHashMap) initializers.getValue();
    }

    public final LinkedHashMap<String, ApplicationInitializer> getAllInitializers() {
        return (LinkedHashMap<String, ApplicationInitializer>) allInitializers.getValue();
    }

    public final String getStringResource(int resId) {
        // Goes through the static instance rather than this object, so it throws if called before
        // onCreate.
        return BaseApplication.companion.getInstance().getResources().getString(resId);
    }

    @Override
    public void onCreate() {
        // Must come before runInitializers so that initializer code can call getInstance.
        BaseApplication.companion.setInstance(this);
        super.onCreate();
        runInitializers();
    }

    public static final class Companion {
        public Companion() {
        }

        public final BaseApplication getInstance() {
            BaseApplication app = BaseApplication.instance;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("App");
                return null;
            }
            return app;
        }

        public final void setInstance(BaseApplication app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            BaseApplication.instance = app;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
