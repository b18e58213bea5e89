/*
 * Gives any View typed properties for the login screen layout, each getter calling
 * KaceViewUtils.findViewById with the receiver and a fixed id from com.global.live.app.R. The
 * properties have no backing field, so each read repeats the lookup; holding the result in a local
 * avoids that when code touches a view many times. Each declared type, including app widgets such
 * as FakeBoldTextView, RtlImageView, FilletConstraintLayout and MyPAGView, is also the type
 * argument of its lookup, so changing a view's class in the layout means changing the type here
 * too.
 */
package kotlinx.android.synthetic.main.activity_login.view

import android.view.View
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletConstraintLayout
import com.global.live.widget.pag.MyPAGView
import com.kanyun.kace.KaceViewUtils

public val View.rootView: android.widget.FrameLayout
	get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, R.id.rootView)

public val View.fl_login_gift: android.widget.FrameLayout
	get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, R.id.fl_login_gift)

public val View.pag_arrow: MyPAGView
	get() = KaceViewUtils.findViewById<MyPAGView>(this, R.id.pag_arrow)

public val View.ll_login_icon: android.widget.LinearLayout
	get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, R.id.ll_login_icon)

public val View.iv_lgoin_logo: android.widget.ImageView
	get() = KaceViewUtils.findViewById<android.widget.ImageView>(this, R.id.iv_lgoin_logo)

/**
 * member_list is a ConstraintLayout, while ll_member_container and iv_member_more are separate
 * lookups; none of these getters reaches one view through another.
 */
public val View.member_list: androidx.constraintlayout.widget.ConstraintLayout
	get() = KaceViewUtils.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.member_list)

public val View.ll_member_container: android.widget.LinearLayout
	get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, R.id.ll_member_container)

public val View.iv_member_more: RtlImageView
	get() = KaceViewUtils.findViewById<RtlImageView>(this, R.id.iv_member_more)

/**
 * Google and Facebook each have three lookups: a FilletConstraintLayout, an AppCompatImageView
 * logo and an AppCompatTextView label, all resolved directly from the receiver.
 */
public val View.fl_login_google: FilletConstraintLayout
	get() = KaceViewUtils.findViewById<FilletConstraintLayout>(this, R.id.fl_login_google)

public val View.iv_login_google_logo: androidx.appcompat.widget.AppCompatImageView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_login_google_logo)

public val View.tv_google: androidx.appcompat.widget.AppCompatTextView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_google)

public val View.fl_login_fb: FilletConstraintLayout
	get() = KaceViewUtils.findViewById<FilletConstraintLayout>(this, R.id.fl_login_fb)

public val View.iv_login_fb_logo: androidx.appcompat.widget.AppCompatImageView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_login_fb_logo)

public val View.tv_facebook: androidx.appcompat.widget.AppCompatTextView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_facebook)

/**
 * iv_login_tiktok, iv_login_phone and iv_login_hiya have only an AppCompatImageView each, with no
 * container or label property.
 */
public val View.iv_login_tiktok: androidx.appcompat.widget.AppCompatImageView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_login_tiktok)

public val View.iv_login_phone: androidx.appcompat.widget.AppCompatImageView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_login_phone)

public val View.iv_login_hiya: androidx.appcompat.widget.AppCompatImageView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatImageView>(this, R.id.iv_login_hiya)

public val View.tv_registered_instructions: androidx.appcompat.widget.AppCompatTextView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_registered_instructions)

public val View.ll_registered_instructionss: android.widget.LinearLayout
	get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, R.id.ll_registered_instructionss)

/**
 * tv_terms_of_service and tv_privacy_policy are AppCompatTextView lookups next to
 * ll_registered_instructionss, and the id names are used exactly as declared in R.
 */
public val View.tv_terms_of_service: androidx.appcompat.widget.AppCompatTextView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_terms_of_service)

public val View.tv_privacy_policy: androidx.appcompat.widget.AppCompatTextView
	get() = KaceViewUtils.findViewById<androidx.appcompat.widget.AppCompatTextView>(this, R.id.tv_privacy_policy)

/**
 * tv_can_login and tv_feedback are typed as FakeBoldTextView, so code reading them gets that class
 * directly without a cast.
 */
public val View.tv_can_login: FakeBoldTextView
	get() = KaceViewUtils.findViewById<FakeBoldTextView>(this, R.id.tv_can_login)

public val View.ll_top_feedback: android.widget.LinearLayout
	get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this, R.id.ll_top_feedback)

public val View.tv_feedback: FakeBoldTextView
	get() = KaceViewUtils.findViewById<FakeBoldTextView>(this, R.id.tv_feedback)

/**
 * ml_preload is the last property here, a FrameLayout found by the same per-read lookup.
 */
public val View.ml_preload: android.widget.FrameLayout
	get() = KaceViewUtils.findViewById<android.widget.FrameLayout>(this, R.id.ml_preload)
