// Stand-in for Tencent Matrix's trace settings (native performance profiler, not served): holds the switches the builder sets.
package com.tencent.matrix.trace.config

import com.tencent.mrs.plugin.IDynamicConfig

class TraceConfig private constructor(
    val dynamicConfig: IDynamicConfig?,
    val switches: Map<String, Boolean>,
    val splashActivities: String?
) {
    class Builder {
        private var dynamicConfig: IDynamicConfig? = null
        private val switches = LinkedHashMap<String, Boolean>()
        private var splash: String? = null

        fun dynamicConfig(config: IDynamicConfig): Builder = apply { dynamicConfig = config }
        fun enableFPS(enable: Boolean): Builder = apply { switches["fps"] = enable }
        fun enableEvilMethodTrace(enable: Boolean): Builder = apply { switches["evilMethod"] = enable }
        fun enableAnrTrace(enable: Boolean): Builder = apply { switches["anr"] = enable }
        fun enableStartup(enable: Boolean): Builder = apply { switches["startup"] = enable }
        fun enableIdleHandlerTrace(enable: Boolean): Builder = apply { switches["idleHandler"] = enable }
        fun enableSignalAnrTrace(enable: Boolean): Builder = apply { switches["signalAnr"] = enable }
        fun splashActivities(activities: String): Builder = apply { splash = activities }
        fun isDebug(debug: Boolean): Builder = apply { switches["debug"] = debug }
        fun isDevEnv(dev: Boolean): Builder = apply { switches["devEnv"] = dev }
        fun build(): TraceConfig = TraceConfig(dynamicConfig, switches.toMap(), splash)
    }
}
