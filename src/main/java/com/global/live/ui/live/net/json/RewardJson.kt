/*
 * Holds a single nullable reward_text string for a reward message.
 */
package com.global.live.ui.live.net.json

data class RewardJson(var reward_text:String?)
