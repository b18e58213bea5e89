package com.global.base.common.fresco

import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.facebook.imagepipeline.core.ExecutorSupplier

object FrescoHelper {

    private val executorSupplier: ExecutorSupplier by lazy {
        DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors())
    }

    /** The executors that the image pipeline and the app's background work share. */
    @JvmStatic
    fun getExecutorSupplier(): ExecutorSupplier = executorSupplier
}
