/*
 * One entry of the chat "more" menu: a local icon resource, an optional name given as a resource
 * id or a literal string, a type code, and an optional remote icon URL.
 */
package com.global.live.ui.live.view

data class InputChatMoreData(
    //itemContent icon
    val drawableID: Int,
    //itemContent name
    val nameStringID: Int? = null,
    //type
    val type: Int,
    var drawableUrl: String? = null
    , val nameStringString: String? = null
) {
    constructor(drawable: Int, content: Int? = null, type: Int, contentName: String? = null) : this(drawable, content, type, null, contentName)
}
