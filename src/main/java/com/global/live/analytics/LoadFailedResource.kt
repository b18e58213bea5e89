package com.global.live.analytics

/** Reports a resource (a banner image, an animation) that failed to load, with what it was for. */
object LoadFailedResource {

    @JvmStatic
    fun loadFailedResourceEvent(data: HashMap<String, Any?>) {
        liveEvent("load", "load_failed_resource", data)
    }
}
