package com.global.base.home.hometabv3

/**
 * Values are fixed ids, not ordinals: LIVE is 3, SQUARE is 2.
 */
enum class HomeTabType(val value: Int) {
    FRIENDS(0),
    HOT(1),
    LIVE(3),
    SQUARE(2)
}
