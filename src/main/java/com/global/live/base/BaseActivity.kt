package com.global.live.base

/**
 * Base of the app's screens: BaseParent2Activity's layout, empty view, language and room-window
 * handling, with the screen's own initView.
 */
abstract class BaseActivity : BaseParent2Activity()
