// Stand-in for the dynamic-settings interface of Tencent Matrix (native performance profiler, not served).
package com.tencent.mrs.plugin

interface IDynamicConfig {
    enum class ExptEnum {
        clicfg_matrix_trace_evil_method_threshold
    }

    fun get(key: String, defStr: String): String
    fun get(key: String, defInt: Int): Int
    fun get(key: String, defLong: Long): Long
    fun get(key: String, defBool: Boolean): Boolean
    fun get(key: String, defFloat: Float): Float
}
