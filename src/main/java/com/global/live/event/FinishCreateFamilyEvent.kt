/*
 * Marker class with no fields; its type alone is the signal.
 */
package com.global.live.event

class FinishCreateFamilyEvent {
}
