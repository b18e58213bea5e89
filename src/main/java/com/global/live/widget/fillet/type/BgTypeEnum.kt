/*
 * Enumerates three background kinds, each carrying a fixed integer code.
 */
package com.global.live.widget.fillet.type

enum class BgTypeEnum(val type: Int) {
    Normal(0),
    SHEET(1),
    INPUT(2)

}
