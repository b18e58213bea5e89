package kotlinx.android.synthetic.main.layout_recommend_chat_header.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.ll_top: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.ll_top, android.widget.LinearLayout::class.java)

public val android.view.View.rvRecommend: androidx.recyclerview.widget.RecyclerView
    get() = KaceViewUtils.findViewById(this, com.global.live.app.R.id.rvRecommend, androidx.recyclerview.widget.RecyclerView::class.java)
