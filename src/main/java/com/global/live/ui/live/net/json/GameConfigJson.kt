/*
 * Holds two nullable switches, one for number and one for dice, with no defaults.
 */
package com.global.live.ui.live.net.json

data class GameConfigJson(var number_enable: Boolean?, var dice_enable: Boolean?)
