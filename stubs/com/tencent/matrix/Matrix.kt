// Stand-in for Tencent Matrix (native performance profiler, not served): init keeps the instance and monitors nothing.
package com.tencent.matrix

import android.app.Application
import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.trace.TracePlugin

class Matrix private constructor(
    val application: Application,
    val pluginListener: DefaultPluginListener?,
    val plugins: List<TracePlugin>
) {

    class Builder(private val application: Application) {
        private var listener: DefaultPluginListener? = null
        private val plugins = ArrayList<TracePlugin>()

        fun pluginListener(listener: DefaultPluginListener): Builder = apply { this.listener = listener }

        fun plugin(plugin: TracePlugin): Builder = apply { plugins.add(plugin) }

        fun build(): Matrix = Matrix(application, listener, plugins.toList())
    }

    companion object {
        @Volatile
        private var instance: Matrix? = null

        @JvmStatic
        fun init(matrix: Matrix): Matrix {
            if (instance == null) instance = matrix
            return instance!!
        }
    }
}
