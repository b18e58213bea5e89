/*
 * Maps seventeen views of the user gender-and-VIP layout to typed extension properties on View,
 * all resolved against ids from com.global.base.R even where the view class sits in another
 * package. Each getter is a single call to KaceViewUtils.findViewById with the receiver, the id
 * and the expected class. Nothing is kept between reads, so repeated reads repeat the lookup, and
 * code that touches a view many times can hold the result in a local.
 */
package kotlinx.android.synthetic.main.layout_user_gender_and_vip2.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.campaign_tags_container: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.campaign_tags_container, android.widget.LinearLayout::class.java)

/**
 * Typed as the project's own FlowLayout rather than a framework layout, so that class's API is
 * reachable without a cast.
 */
public val android.view.View.fl_user_gender_and_vip: com.global.live.widget.FlowLayout
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.fl_user_gender_and_vip, com.global.live.widget.FlowLayout::class.java)

public val android.view.View.gendeLinearLayout: com.global.live.widget.user.GendeLinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.gendeLinearLayout, com.global.live.widget.user.GendeLinearLayout::class.java)

public val android.view.View.iv_country: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.iv_country, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_fangzhu: com.global.live.widget.StretchedImageView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.iv_fangzhu, com.global.live.widget.StretchedImageView::class.java)

public val android.view.View.iv_user_official: com.global.live.widget.StretchedImageView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.iv_user_official, com.global.live.widget.StretchedImageView::class.java)

public val android.view.View.user_active_value_line: com.global.live.widget.user.UserActiveValueLinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.user_active_value_line, com.global.live.widget.user.UserActiveValueLinearLayout::class.java)

/**
 * user_charm_level and user_wealth_level share the UserMedalView type and differ only by id, so
 * swapping the two ids in the layout would compile and bind each property to the other view.
 */
public val android.view.View.user_charm_level: com.global.live.ui.user.view.UserMedalView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.user_charm_level, com.global.live.ui.user.view.UserMedalView::class.java)

public val android.view.View.user_outfit_level: com.global.live.widget.user.OutfitLevelView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.user_outfit_level, com.global.live.widget.user.OutfitLevelView::class.java)

public val android.view.View.user_wealth_level: com.global.live.ui.user.view.UserMedalView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.user_wealth_level, com.global.live.ui.user.view.UserMedalView::class.java)

/**
 * This property, view_padding and the other *_index properties are typed as plain View, so only
 * base View methods are available on them. If the layout gives one of them a narrower class,
 * update the class argument and the declared type together so the two stay in step.
 */
public val android.view.View.view_influence_title_index: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_influence_title_index, android.view.View::class.java)

public val android.view.View.view_naming: com.global.live.widget.user.NamingPlateView
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_naming, com.global.live.widget.user.NamingPlateView::class.java)

public val android.view.View.view_padding: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_padding, android.view.View::class.java)

public val android.view.View.view_ra_medal_index: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_ra_medal_index, android.view.View::class.java)

public val android.view.View.view_vips_index: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_vips_index, android.view.View::class.java)

public val android.view.View.view_win_aristocracy_index: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_win_aristocracy_index, android.view.View::class.java)

public val android.view.View.view_xunzhang_index: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.base.R.id.view_xunzhang_index, android.view.View::class.java)
