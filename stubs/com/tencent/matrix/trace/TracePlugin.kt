// Stand-in for Tencent Matrix's trace plugin (native performance profiler, not served): start only marks it started; nothing is traced.
package com.tencent.matrix.trace

import com.tencent.matrix.trace.config.TraceConfig

class TracePlugin(val traceConfig: TraceConfig) {
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }
}
