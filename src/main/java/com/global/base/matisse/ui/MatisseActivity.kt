package com.global.base.matisse.ui

/** The base module's name for the media picker screen, com.global.live.matisse.ui.MatisseActivity. */
typealias MatisseActivity = com.global.live.matisse.ui.MatisseActivity
