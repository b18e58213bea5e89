package com.global.base.common.fresco

import com.facebook.binaryresource.FileBinaryResource
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.memory.PoolConfig
import com.facebook.imagepipeline.memory.PoolFactory
import com.facebook.imagepipeline.request.ImageRequest
import java.io.File

object FrescoHelper {

    private val supplier: ExecutorSupplier by lazy {
        DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors())
    }

    private val pools: PoolFactory by lazy { PoolFactory(PoolConfig.newBuilder().build()) }

    /** The executors that the image pipeline and the app's background work share. */
    @JvmStatic
    fun getExecutorSupplier(): ExecutorSupplier = supplier

    /** The pools that encoded images are read into. */
    @JvmStatic
    fun getPoolFactory(): PoolFactory = pools

    /** The pipeline's disk-cache file of [request], or null when it is not cached. */
    @JvmStatic
    fun getCacheFile(request: ImageRequest?): File? {
        if (request == null) return null
        val key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null)
        val resource = ImagePipelineFactory.getInstance().mainFileCache.getResource(key)
        return (resource as? FileBinaryResource)?.file
    }
}
