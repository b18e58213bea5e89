/*
 * Supplies a new AccountApi instance each time it is invoked.
 */
package com.global.live.ui.related

import com.global.live.api.account.AccountApi

internal object RelatedTabFragmentAccountApiProvider : () -> AccountApi {

    override fun invoke(): AccountApi = AccountApi()

}
