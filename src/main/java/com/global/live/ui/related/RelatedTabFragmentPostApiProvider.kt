/*
 * Supplies a new PostApi instance each time it is invoked.
 */
package com.global.live.ui.related

import com.global.live.api.post.PostApi

internal object RelatedTabFragmentPostApiProvider : () -> PostApi {

    override fun invoke(): PostApi = PostApi()

}
