/*
 * Holds a list of MemberDataJson entries, a separate my_rank entry and paging fields, each bound
 * by Gson to a key of the same name.
 */
package com.global.live.ui.live.net.json

import com.google.gson.annotations.SerializedName

class RankItemDataJson {
    @SerializedName("my_rank")
    var my_rank: MemberDataJson? = null

    @SerializedName("list")
    var list: List<MemberDataJson>? = null

    /**
     * This field is non-null with a default of 0, so a missing key leaves it at 0 when Gson builds
     * the object through the no-argument constructor.
     */
    @SerializedName("more")
    var more = 0

    @SerializedName("offset")
    var offset: String? = null

    @SerializedName("isRefresh")
    var isRefresh = false

    @SerializedName("total")
    var total: Int? = null
}
