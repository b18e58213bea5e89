package com.global.live.common

import android.os.Process
import android.os.SystemClock

/**
 * The app process's CPU usage, for the profiler's reports.
 */
object CpuUtil {
    private var lastCpuMs = Process.getElapsedCpuTime()
    private var lastWallMs = SystemClock.elapsedRealtime()

    /** Percent of all cores that this process used since the last call (or since its start). */
    @JvmStatic
    @Synchronized
    fun getCpuUsage(): Double {
        val cpuMs = Process.getElapsedCpuTime()
        val wallMs = SystemClock.elapsedRealtime()
        val wallDelta = (wallMs - lastWallMs) * Runtime.getRuntime().availableProcessors()
        val usage = if (wallDelta > 0) (cpuMs - lastCpuMs) * 100.0 / wallDelta else 0.0
        lastCpuMs = cpuMs
        lastWallMs = wallMs
        return usage
    }
}
