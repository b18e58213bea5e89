/*
 * Wraps an MvpMatchSuccessJson so it can be passed as an event.
 */
package com.global.live.ui.group

import com.global.live.ui.live.net.json.MvpMatchSuccessJson

class MvpMatchSuccessEvent(val mvpMatchSuccessJson: MvpMatchSuccessJson)
