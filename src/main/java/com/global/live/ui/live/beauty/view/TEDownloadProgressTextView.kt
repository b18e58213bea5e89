package com.global.live.ui.live.beauty.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The message line of te_beauty_panel_view_loading_progress_layout (beauty_tv_msg), under the
 * progress image while the beauty resources download. No code sets its text yet, so it is a plain
 * text view that the layout can inflate.
 */
class TEDownloadProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr)
