package com.global.live.ui.test

/** One row of the language check: its position and the key it checks. */
class TestLanguageJson(var index: Int? = null, var key: String? = null)
