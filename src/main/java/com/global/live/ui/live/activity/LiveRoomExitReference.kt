/*
 * Wraps a LiveRoomActivity as a no-argument function whose call runs its exit() and returns Unit.
 */
package com.global.live.ui.live.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [LiveRoomActivity.exit].
 */
class LiveRoomExitReference(boundReceiver: Any) :
    FunctionReferenceImpl(0, boundReceiver, LiveRoomActivity::class.java, "exit", "exit()V", 0),
    Function0<Any?> {

    override fun invoke(): Any? {
        invokeExit()
        return Unit
    }

    /**
     * The receiver must be a LiveRoomActivity, or the cast throws ClassCastException.
     */
    fun invokeExit() {
        (receiver as LiveRoomActivity).exit()
    }
}
