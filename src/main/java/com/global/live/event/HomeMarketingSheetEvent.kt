/*
 * Carries untyped, nullable data, so receivers must cast it themselves.
 */
package com.global.live.event

class HomeMarketingSheetEvent(val data: Any?) {
}
