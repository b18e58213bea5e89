package com.global.live.analytics

/** Reports permissions the user refused, with the place (index) that asked for them. */
object PermissionEvent {

    @JvmStatic
    fun report(index: Int, permissions: List<String?>?) {
        liveEvent(
            "permission", "denied",
            hashMapOf("index" to index, "permissions" to (permissions?.filterNotNull()?.joinToString(",") ?: ""))
        )
    }
}
