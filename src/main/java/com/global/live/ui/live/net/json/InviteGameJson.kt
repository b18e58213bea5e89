/*
 * Carries a game invitation: sender, game and round ids, game name and bet amount, each field
 * defaulted so any JSON key may be absent.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteGameJson(var from_user: MemberJson? = null, var game_id: Int = 0, var round_id: Long = 0, var game_name: String? = null, var bets: Long = 0)
