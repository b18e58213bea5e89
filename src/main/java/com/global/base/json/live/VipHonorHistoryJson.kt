/*
 * Moshi model wrapping an optional list of VipHonorInfo.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipHonorHistoryJson(

    val honor_list: ArrayList<VipHonorInfo>? = null

)
