/*
 * View-rooted counterparts of the Activity and Fragment title and iv_sale_savings properties: each
 * inline getter calls KaceViewUtils.findViewById on the receiver with an app-module id and widget
 * class.
 */
package kotlinx.android.synthetic.main.view_indicator_title.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.KaceViewUtils

public val View.title: FakeBoldTextView
    inline get() = KaceViewUtils.findViewById(this, R.id.title, FakeBoldTextView::class.java)

public val View.iv_sale_savings: AppCompatImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_sale_savings, AppCompatImageView::class.java)
