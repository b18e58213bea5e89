/*
 * Holds an optional invite card string that defaults to null.
 */
package com.global.live.json.family

data class FamilyInviteJson(
    var invite_card: String? =null,
)
