/*
 * Extension properties on View that find each child of the view_indicator_game_rush_title layout
 * through KaceViewUtils.findViewById. Each getter passes the receiver, an id from the room
 * module's R class, and the widget class. Because every getter is inline, each access expands into
 * a new lookup call where it is used, and none of these properties keeps the result.
 */
package kotlinx.android.synthetic.main.view_indicator_game_rush_title.view

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.global.live.room.R
import com.global.live.ui.live.game.GameCountDownTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.KaceViewUtils

/**
 * The Class argument is always the property's declared type, so if a widget type changes in the
 * layout, both must change together.
 */
public val View.fl_game_tab_container: FrameLayout
    inline get() = KaceViewUtils.findViewById(this, R.id.fl_game_tab_container, FrameLayout::class.java)

public val View.iv_game_tab_bg: RtlImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_game_tab_bg, RtlImageView::class.java)

public val View.iv_game_tab_icon: AppCompatImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_game_tab_icon, AppCompatImageView::class.java)

public val View.tv_title: FakeBoldTextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_title, FakeBoldTextView::class.java)

public val View.v_game_tab_mask: View
    inline get() = KaceViewUtils.findViewById(this, R.id.v_game_tab_mask, View::class.java)

public val View.v_game_tab_selected_border: View
    inline get() = KaceViewUtils.findViewById(this, R.id.v_game_tab_selected_border, View::class.java)

/**
 * The countdown and tab views are found from the same receiver, so that receiver must be the view
 * that holds all of these ids.
 */
public val View.tv_countdown: GameCountDownTextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_countdown, GameCountDownTextView::class.java)

public val View.tv_game_tab_red_dot: View
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_game_tab_red_dot, View::class.java)
