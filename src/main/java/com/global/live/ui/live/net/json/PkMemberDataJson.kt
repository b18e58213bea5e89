/*
 * Wraps an optional list of PK members as a data holder.
 */
package com.global.live.ui.live.net.json

data class PkMemberDataJson(
    var list: ArrayList<PkMemberJson>?
)
