/*
 * Carries a single integer status value with no other data.
 */
package com.global.live.event

class ConnectedStatusEvent(val status: Int) {
}
