package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The progress bar of the super ATM bag sheets (SheetSuperAtmBag, SheetSuperAtmMissionGuide). */
class SuperAtmBagProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
