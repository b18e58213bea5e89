/*
 * Extends BaseDataJson with ReviewTagJson as its type argument and adds one nullable flag, null
 * until set.
 */
package com.global.live.json.user

import com.global.live.json.BaseDataJson

class ReviewTagDataJson : BaseDataJson<ReviewTagJson>() {
    //是否已评价
    var is_reviewed: Boolean? = null
}
