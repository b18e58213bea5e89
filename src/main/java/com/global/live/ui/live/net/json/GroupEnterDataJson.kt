/*
 * Wraps one optional group enter record, which defaults to null.
 */
package com.global.live.ui.live.net.json

data class GroupEnterDataJson(var group_enter_info: ChatGroupEnterJson? = null)
