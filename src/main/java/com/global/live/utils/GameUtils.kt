package com.global.live.utils

import android.content.Context
import com.global.base.HiyaBase

/** Game entries that the base module's hooks open. */
object GameUtils {

    /** Starts a ranked game match (HiyaBase.rankMatch). */
    @JvmStatic
    fun rankMatch(
        context: Context,
        currencyMode: Int?,
        isNew: Boolean?,
        gameId: Long?,
        gameTag: String?,
        from: String?
    ) {
        HiyaBase.rankMatch(context, currencyMode, isNew, gameId, gameTag, from)
    }
}
