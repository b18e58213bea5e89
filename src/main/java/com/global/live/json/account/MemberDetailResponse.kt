/*
 * Response wrapper holding a single non-null member, set at construction.
 */
package com.global.live.json.account

data class MemberDetailResponse(
    var member:MemberJson
)
