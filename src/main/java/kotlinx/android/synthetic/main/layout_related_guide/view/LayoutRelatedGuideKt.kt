/*
 * Gives any View typed access to the related-guide title and cover image, each looked up by its
 * com.global.live.R id through KaceViewUtils on every read.
 */
package kotlinx.android.synthetic.main.layout_related_guide.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.tv_guide_title: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.tv_guide_title, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.wiv_cover_guide: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.wiv_cover_guide, com.global.live.widget.WebImageView::class.java)
