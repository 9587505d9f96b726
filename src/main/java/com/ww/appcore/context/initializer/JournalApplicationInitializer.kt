/*
 * Initializer that does no work. initialize always returns true, and the companion factory ignores
 * its parameter map and returns a new instance.
 */
package com.ww.appcore.context.initializer

import android.app.Application
import com.ixbevel.utilslibrary.context.ApplicationInitializer
import com.ixbevel.utilslibrary.context.ApplicationInitializerCreator

class JournalApplicationInitializer : ApplicationInitializer {

    override fun initialize(application: Application): Boolean {
        return true
    }

    companion object : ApplicationInitializerCreator<JournalApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): JournalApplicationInitializer =
                JournalApplicationInitializer()
    }
}
