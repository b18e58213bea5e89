package com.global.live.widget.user

import android.content.Context
import android.util.AttributeSet

/** The gender and age tag as the profile and share layouts place it: GendeLinearLayout's. */
class GendeLinearLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GendeLinearLayout(context, attrs, defStyleAttr)
