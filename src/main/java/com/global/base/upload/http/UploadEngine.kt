package com.global.base.upload.http

import com.solvevio.network.HttpEngine2

/** Builds the upload services, whose calls block and return retrofit Calls, on the app's HTTP engine. */
class UploadEngine private constructor() {

    fun <T> create(service: Class<T>): T = HttpEngine2.createSyncAPI(service)

    companion object {
        private val shared by lazy { UploadEngine() }

        @JvmStatic
        fun getInstance(): UploadEngine = shared
    }
}
