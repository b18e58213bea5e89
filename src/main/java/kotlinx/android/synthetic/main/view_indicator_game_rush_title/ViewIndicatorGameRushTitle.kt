/*
 * Gives Activity and Fragment typed access to the eight views of the game rush title indicator:
 * container, background, icon, title, mask, selected border, countdown and red dot. Every public
 * getter casts its receiver to AndroidExtensionsBase and forwards to a private extension of the
 * same name. That extension calls findViewByIdCached with an id from the room module's R and the
 * expected class. The Activity and Fragment getters in each pair differ only in receiver, so both
 * paths reach the same lookup for a view.
 */
package kotlinx.android.synthetic.main.view_indicator_game_rush_title

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.game.GameCountDownTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException when the Activity is not an AndroidExtensionsBase, and every
 * getter below has the same requirement.
 */
public val Activity.fl_game_tab_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_game_tab_container

public val Fragment.fl_game_tab_container: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_game_tab_container

/**
 * After the cast the receiver's static type is AndroidExtensionsBase, so the public getters
 * resolve to this private extension rather than calling back into the Activity or Fragment
 * property.
 */
private val AndroidExtensionsBase.fl_game_tab_container: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_game_tab_container, FrameLayout::class.java)

public val Activity.iv_game_tab_bg: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_game_tab_bg

public val Fragment.iv_game_tab_bg: RtlImageView
    get() = (this as AndroidExtensionsBase).iv_game_tab_bg

private val AndroidExtensionsBase.iv_game_tab_bg: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_game_tab_bg, RtlImageView::class.java)

public val Activity.iv_game_tab_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_game_tab_icon

public val Fragment.iv_game_tab_icon: AppCompatImageView
    get() = (this as AndroidExtensionsBase).iv_game_tab_icon

private val AndroidExtensionsBase.iv_game_tab_icon: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_game_tab_icon, AppCompatImageView::class.java)

public val Activity.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

public val Fragment.tv_title: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_title

private val AndroidExtensionsBase.tv_title: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_title, FakeBoldTextView::class.java)

/**
 * The mask is typed as a plain View, so callers reach only View members such as visibility and
 * alpha without a cast.
 */
public val Activity.v_game_tab_mask: View
    get() = (this as AndroidExtensionsBase).v_game_tab_mask

public val Fragment.v_game_tab_mask: View
    get() = (this as AndroidExtensionsBase).v_game_tab_mask

private val AndroidExtensionsBase.v_game_tab_mask: View
    get() = findViewByIdCached(this, R.id.v_game_tab_mask, View::class.java)

public val Activity.v_game_tab_selected_border: View
    get() = (this as AndroidExtensionsBase).v_game_tab_selected_border

public val Fragment.v_game_tab_selected_border: View
    get() = (this as AndroidExtensionsBase).v_game_tab_selected_border

private val AndroidExtensionsBase.v_game_tab_selected_border: View
    get() = findViewByIdCached(this, R.id.v_game_tab_selected_border, View::class.java)

/**
 * Returns the countdown as GameCountDownTextView rather than a generic View, so callers can use
 * its own members without casting.
 */
public val Activity.tv_countdown: GameCountDownTextView
    get() = (this as AndroidExtensionsBase).tv_countdown

public val Fragment.tv_countdown: GameCountDownTextView
    get() = (this as AndroidExtensionsBase).tv_countdown

private val AndroidExtensionsBase.tv_countdown: GameCountDownTextView
    get() = findViewByIdCached(this, R.id.tv_countdown, GameCountDownTextView::class.java)

/**
 * Despite the tv_ prefix, the red dot is exposed as a plain View, so any text-specific call needs
 * a cast first.
 */
public val Activity.tv_game_tab_red_dot: View
    get() = (this as AndroidExtensionsBase).tv_game_tab_red_dot

public val Fragment.tv_game_tab_red_dot: View
    get() = (this as AndroidExtensionsBase).tv_game_tab_red_dot

private val AndroidExtensionsBase.tv_game_tab_red_dot: View
    get() = findViewByIdCached(this, R.id.tv_game_tab_red_dot, View::class.java)
