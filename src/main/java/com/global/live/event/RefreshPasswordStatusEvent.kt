/*
 * Marker-like class whose from argument is not kept as a property.
 */
package com.global.live.event

class RefreshPasswordStatusEvent(from: Int = 0) {
}
