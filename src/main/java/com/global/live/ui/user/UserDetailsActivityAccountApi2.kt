/*
 * Supplies a new AccountApi instance on every invocation.
 */
package com.global.live.ui.user

import com.global.live.api.account.AccountApi

object UserDetailsActivityAccountApi2 : Function0<AccountApi> {
    override fun invoke(): AccountApi {
        return AccountApi()
    }
}
