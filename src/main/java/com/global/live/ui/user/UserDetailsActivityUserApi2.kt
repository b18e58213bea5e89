/*
 * Supplies a new UserApi instance on every invocation.
 */
package com.global.live.ui.user

import com.global.live.api.user.UserApi

object UserDetailsActivityUserApi2 : () -> UserApi {
    override fun invoke(): UserApi {
        return UserApi()
    }

}
