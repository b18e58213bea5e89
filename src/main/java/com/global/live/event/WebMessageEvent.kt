/*
 * Carries a mutable, nullable string payload that defaults to null.
 */
package com.global.live.event

class WebMessageEvent(var data: String? = null)
