/*
 * Holds one room vote's details as read from JSON; every property is nullable and defaults to
 * null, so Moshi's adapter can build it from any subset of keys.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetRoomVoteInfoJson(
	var vote_id: Long? = null,
	var title: String? = null,
	var status: Int? = null,
	var end_timestamp: Long? = null,
	var vote_method: Int? = null,
	var gift_id: Long? = null,
	var gift_points: Long? = null,
	var gift_icon: String? = null,
	var choice_type: Int? = null,
	var candidates: List<VoteCandidateInfoJson>? = null,
	var my_votes: Int? = null,
	var my_voted_mids: List<Int>? = null,
	var has_end_permission: Boolean? = null,
	var rules_url: String? = null
)
