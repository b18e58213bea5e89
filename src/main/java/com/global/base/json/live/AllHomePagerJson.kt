/*
 * Holds the home pager payload; every field is optional, and ab_test defaults to false.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllHomePagerJson(

    var list: ArrayList<HomePagerJson>? = null,

    var follow: FollowHomePagerJson? = null,

    var ab_test: Boolean? = false,

    var msg_box: MsgBoxJson? = null,

    var party_gala: GalaHomepageJson? = null,

)
