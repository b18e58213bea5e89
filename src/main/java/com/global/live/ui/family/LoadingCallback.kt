package com.global.live.ui.family

import com.global.live.json.family.FamilHomeDataJson

/**
 * A family screen that hosts a page of the family's content: told when the page starts a fresh
 * load, gets the loaded family data, or hears that the load failed; getData asks the host to
 * load the family's data again.
 */
interface LoadingCallback {
    fun loading()

    fun setData(json: FamilHomeDataJson?)

    fun loadError(throwable: Throwable?)

    fun getData()
}
