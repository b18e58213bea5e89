package com.global.live.ui.live.activity

import com.global.live.ui.live.create.LiveCreateActivity3

/**
 * The create-room screen: its callers' name for the fullest version of that screen,
 * LiveCreateActivity3 (open(context)).
 */
typealias LiveCreateActivity = LiveCreateActivity3
