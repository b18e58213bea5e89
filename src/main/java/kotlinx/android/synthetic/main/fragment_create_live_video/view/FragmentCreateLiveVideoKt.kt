/*
 * Adds typed properties to any View for the child views with the ids below, so code holding an
 * inflated root can write root.btn_go_live instead of calling findViewById itself. Each getter
 * passes its receiver, an id from com.global.live.room.R and the expected widget class to
 * KaceViewUtils.findViewById, and returns the result. The properties share no state and need no
 * particular call order.
 */
package kotlinx.android.synthetic.main.fragment_create_live_video.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.live.room.R
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

/**
 * Read these on the inflated root or on any View that contains these ids. Nothing is stored in
 * this file, so every read makes a new lookup call; keep the result in a local when it is used
 * repeatedly.
 */
public val View.video_preview_container: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_preview_container, FrameLayout::class.java)

/**
 * The class argument is what the property is declared to return, here RtlImageView rather than a
 * plain ImageView. If the widget for this id changes type, change the class here and the declared
 * type together.
 */
public val View.iv_video_back: RtlImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_back, RtlImageView::class.java)

public val View.video_info_card: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.video_info_card, LinearLayout::class.java)

public val View.cover_preview: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.cover_preview, FrameLayout::class.java)

public val View.iv_video_cover: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_cover, ImageView::class.java)

public val View.tv_cover_shadow: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_cover_shadow, TextView::class.java)

/**
 * The getter returns the widget itself, so reading its text gives whatever the field holds at the
 * moment of access.
 */
public val View.et_video_title: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_video_title, EditText::class.java)

public val View.iv_video_edit: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_edit, ImageView::class.java)

public val View.tag_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.tag_container, LinearLayout::class.java)

public val View.row_video_announcement: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.row_video_announcement, LinearLayout::class.java)

public val View.tv_video_announcement: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_video_announcement, TextView::class.java)

public val View.iv_video_cover_tip: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_video_cover_tip, ImageView::class.java)

public val View.tv_video_cover_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_video_cover_tip, TextView::class.java)

/**
 * live_actions, top_tools and bottom_tools are each resolved on their own. Code that adds or
 * removes children works on the instance returned by that read.
 */
public val View.live_actions: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.live_actions, LinearLayout::class.java)

public val View.top_tools: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.top_tools, LinearLayout::class.java)

public val View.bottom_tools: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottom_tools, LinearLayout::class.java)

public val View.btn_go_live: TextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_go_live, TextView::class.java)
