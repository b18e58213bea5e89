/*
 * Exposes the views of the activity_live_quit layout as read-only extension properties on View, so
 * code holding an inflated view can write view.tv_title instead of looking the view up by hand.
 * Each getter passes its receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById, and returns the result as the declared type. No field here stores
 * that result, so every read makes the call again. The JvmName annotation fixes the Java class
 * name, so Java code calls these as static getters such as ActivityLiveQuitKt.getIv_back(view),
 * with the receiver as the argument.
 */
@file:JvmName("ActivityLiveQuitKt")

package kotlinx.android.synthetic.main.activity_live_quit.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline

import com.global.live.room.R
import com.kanyun.kace.KaceViewUtils

/**
 * View extension properties for the views of the activity_live_quit layout.
 */
public val View.guideline_title_top: Guideline
  get() = KaceViewUtils.findViewById(this, R.id.guideline_title_top, Guideline::class.java)

public val View.guideline_profile_top: Guideline
  get() = KaceViewUtils.findViewById(this, R.id.guideline_profile_top, Guideline::class.java)

public val View.iv_back: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.iv_avatar: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, ImageView::class.java)

public val View.tv_profile_name: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_profile_name, TextView::class.java)

public val View.stats_panel: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.stats_panel, LinearLayout::class.java)

/**
 * The six stat_* entries (duration, viewers, followers, commenters, gifters, diamond) are typed as
 * plain View. Callers therefore get only View members and must search inside each one themselves
 * to reach its child widgets.
 */
public val View.stat_duration: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_duration, View::class.java)

public val View.stat_viewers: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_viewers, View::class.java)

public val View.stat_followers: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_followers, View::class.java)

public val View.stat_commenters: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_commenters, View::class.java)

public val View.stat_gifters: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_gifters, View::class.java)

public val View.stat_diamond: View
  get() = KaceViewUtils.findViewById(this, R.id.stat_diamond, View::class.java)

public val View.follow_button: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.follow_button, FrameLayout::class.java)

public val View.iv_follow_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_follow_icon, ImageView::class.java)

public val View.tv_follow: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_follow, TextView::class.java)
