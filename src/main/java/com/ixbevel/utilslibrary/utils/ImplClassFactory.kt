/*
 * Iterates over the implementations of an interface that ServiceLoader finds in provider
 * configuration files on the given class loader, which defaults to the thread's context loader.
 * The constructor throws for a null class or a non-interface. reload clears the cache and restarts
 * from the first provider, and remove does nothing.
 */
package com.ixbevel.utilslibrary.utils

import java.util.ServiceLoader

class ImplClassFactory<I> @JvmOverloads constructor(interfaceClass: Class<I>?, loader: ClassLoader? = Thread.currentThread().contextClassLoader) : MutableIterator<I> {
    private val mLoader: ServiceLoader<I>
    private var mIterator: Iterator<I>

    init {
        if (interfaceClass?.isInterface != true) {
            throw IllegalArgumentException("interfaceClass must be a Interface!")
        }
        mLoader = ServiceLoader.load(interfaceClass, loader)
        // The iterator is taken here; reload() replaces it with a fresh one.
        mIterator = mLoader.iterator()
    }

    fun reload() {
        mLoader.reload()
        mIterator = mLoader.iterator()
    }

    override fun hasNext(): Boolean {
        return mIterator.hasNext()
    }

    override fun next(): I {
        return mIterator.next()
    }

    override fun remove() {}
}
