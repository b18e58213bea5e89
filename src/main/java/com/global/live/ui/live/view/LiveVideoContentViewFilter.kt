/*
 * A predicate that is true only for LiveVideoContentView instances; null and every other value
 * give false.
 */
package com.global.live.ui.live.view

object LiveVideoContentViewFilter : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return p1 is LiveVideoContentView
    }
}
