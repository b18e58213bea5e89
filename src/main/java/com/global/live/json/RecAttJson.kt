/*
 * Pairs a member with an optional text; both default to null.
 */
package com.global.live.json

import com.global.live.json.account.MemberJson

data class RecAttJson(
    var member: MemberJson? = null,
    var text: String? = null,
) {
}
