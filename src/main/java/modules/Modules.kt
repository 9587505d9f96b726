/*
 * Each module exposes a list of named initializers, pairs of a name and an ApplicationInitializer.
 * Most modules here contribute an empty list. UtilModule adds one that hands the application to
 * WWSdkInit and returns true. CommonCoreModule builds its list from the start-up parameter map.
 * The singleton modules are created lazily on first access of instance.
 */
package modules

import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.utils.WWSdkInit
import com.ww.appcore.context.initializer.BaiduMapApplicationInitializer
import com.ww.appcore.context.initializer.BuglyApplicationInitializer
import com.ww.appcore.context.initializer.CrashReportApplicationInitializer
import com.ww.appcore.context.initializer.JournalApplicationInitializer
import com.ww.appcore.context.initializer.NetConfigApplicationInitializer

/**
 * A part of the app that hands its start-up initializers to the application
 * (BaseApplication.registerModule), which runs them once at the end of onCreate.
 */
interface Module {
    val initializers: List<Pair<String, ApplicationInitializer>>
}

class AppModule : Module {
    /**
     * An empty list means the module adds no start-up work.
     */
    override val initializers: List<Pair<String, ApplicationInitializer>> = emptyList()

    companion object {
        @JvmStatic
        val instance by lazy { AppModule() }
    }
}

/** Gives the utilities library its context first. */
class UtilModule : Module {
    override val initializers: List<Pair<String, ApplicationInitializer>> =
        listOf(WWSdkInit::class.java.name to object : ApplicationInitializer {
            override fun initialize(application: android.app.Application): Boolean {
                WWSdkInit.init(application)
                return true
            }
        })

    companion object {
        @JvmStatic
        val instance by lazy { UtilModule() }
    }
}

class MainModule : Module {
    override val initializers: List<Pair<String, ApplicationInitializer>> = emptyList()

    companion object {
        @JvmStatic
        val instance by lazy { MainModule() }
    }
}

class DataModule : Module {
    override val initializers: List<Pair<String, ApplicationInitializer>> = emptyList()

    companion object {
        @JvmStatic
        val instance by lazy { DataModule() }
    }
}

/** The core library: network configuration from the parameters, crash reporting, journal, map SDK. */
class CommonCoreModule(parameter: Map<String, Any>) : Module {
    /**
     * The parameter map reaches only the network and crash report initializers; the others are
     * built without it. The list keeps this order.
     */
    override val initializers: List<Pair<String, ApplicationInitializer>> = listOf(
        NetConfigApplicationInitializer.create(parameter),
        BuglyApplicationInitializer.create(),
        CrashReportApplicationInitializer.create(parameter),
        JournalApplicationInitializer.create(),
        BaiduMapApplicationInitializer.create()
    )

    companion object {
        // create builds a new module on every call, unlike the lazy single instances of the other
        // modules.
        @JvmStatic
        fun create(parameter: Map<String, Any>) = CommonCoreModule(parameter)
    }
}
