package com.global.live.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat

/**
 * The device's last known location, read when the main screen starts and only with the location
 * permission granted; release drops it with the screen.
 */
class LocalLocationManager private constructor() {

    companion object {
        private val instance = LocalLocationManager()

        @JvmStatic
        fun getInstance(): LocalLocationManager = instance
    }

    private var context: Context? = null

    /** The last location read, or null. */
    private var lastLocation: Location? = null

    fun init(context: Context): LocalLocationManager {
        this.context = context.applicationContext
        return this
    }

    /** Reads the newest last known location of the enabled providers. */
    fun getLocation(): Location? {
        val context = this.context ?: return null
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        lastLocation = try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        return lastLocation
    }

    fun release() {
        context = null
        lastLocation = null
    }
}
