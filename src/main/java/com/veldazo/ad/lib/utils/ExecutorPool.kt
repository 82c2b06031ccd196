/*
 * Holds one shared thread pool, sized to the processor count, for background work.
 */
package com.veldazo.ad.lib.utils

import java.util.concurrent.Executors

object ExecutorPool {
    private val pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

    fun getFixedPool() = pool
}
