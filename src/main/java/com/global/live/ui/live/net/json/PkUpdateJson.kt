/*
 * Carries a PK update: the PK info plus an integer action code.
 */
package com.global.live.ui.live.net.json

data class PkUpdateJson(
    var pk_info: PkInfoJson? = null,
    var action: Int? = null
)
