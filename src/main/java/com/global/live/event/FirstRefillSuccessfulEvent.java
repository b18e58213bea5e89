/*
 * Marker event with no fields; its arrival alone carries the signal.
 */
package com.global.live.event;

public class FirstRefillSuccessfulEvent {
}
