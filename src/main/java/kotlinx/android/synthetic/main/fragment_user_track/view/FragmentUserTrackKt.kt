/*
 * Adds read-only extension properties on View, and each one finds one child of the user track
 * layout. It does this by passing the receiver view, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. No property has a backing field, so every read repeats the lookup,
 * and callers that read one often can keep the result in a local. The getters are inline, so each
 * call site gets the lookup expanded in place, and changing an id or a type here means recompiling
 * the callers.
 */
package kotlinx.android.synthetic.main.fragment_user_track.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.global.live.app.R
import com.global.live.ui.family.width.RecFamilyEntLayout
import com.global.live.ui.user.view.UserSpecialCpView
import com.global.live.widget.CustomRecylerScrollView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.ProtoTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be a view whose subtree holds this id, and the declared type is the class the
 * lookup is asked for, not a check done in this getter.
 */
public inline val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public inline val View.ll_special: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_special, LinearLayout::class.java)

public inline val View.ll_special_title: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_special_title, LinearLayout::class.java)

public inline val View.iv_user_special: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_user_special, ImageView::class.java)

/**
 * The declared type is the project widget FakeBoldTextView, so the layout element with this id has
 * to be that class or a subclass for the typed lookup to fit.
 */
public inline val View.tv_special_empty: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_special_empty, FakeBoldTextView::class.java)

public inline val View.cl_user_special_cp: UserSpecialCpView
    get() = KaceViewUtils.findViewById(this, R.id.cl_user_special_cp, UserSpecialCpView::class.java)

public inline val View.rv_special_friend_list: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_special_friend_list, RecyclerView::class.java)

public inline val View.cl_guild: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_guild, ConstraintLayout::class.java)

/**
 * This one is typed as plain View, so callers get only base View members unless they cast.
 */
public inline val View.v_guild_bg: View
    get() = KaceViewUtils.findViewById(this, R.id.v_guild_bg, View::class.java)

public inline val View.iv_guild_pic: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_guild_pic, AppCompatImageView::class.java)

public inline val View.tv_guild_name: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_guild_name, AppCompatTextView::class.java)

public inline val View.iv_guild_people: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_guild_people, AppCompatImageView::class.java)

public inline val View.tv_guild_people_count: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_guild_people_count, AppCompatTextView::class.java)

public inline val View.v_guide_line: View
    get() = KaceViewUtils.findViewById(this, R.id.v_guide_line, View::class.java)

public inline val View.ll_guild_rank: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_guild_rank, LinearLayout::class.java)

public inline val View.tv_guild_rank: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_guild_rank, AppCompatTextView::class.java)

public inline val View.tv_guild_des: ProtoTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_guild_des, ProtoTextView::class.java)

public inline val View.ll_family: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_family, LinearLayout::class.java)

/**
 * The property name follows the id spelling, which matches the class name's camel case here,
 * unlike the snake-case ids around it.
 */
public inline val View.recFamilyEntLayout: RecFamilyEntLayout
    get() = KaceViewUtils.findViewById(this, R.id.recFamilyEntLayout, RecFamilyEntLayout::class.java)

public inline val View.view_special_bottom: View
    get() = KaceViewUtils.findViewById(this, R.id.view_special_bottom, View::class.java)

public inline val View.ll_supporter_title: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_supporter_title, LinearLayout::class.java)

/**
 * The type is the project's CustomRecylerScrollView, spelled as declared, and not the stock
 * RecyclerView used for rv_special_friend_list.
 */
public inline val View.rvSupporterList: CustomRecylerScrollView
    get() = KaceViewUtils.findViewById(this, R.id.rvSupporterList, CustomRecylerScrollView::class.java)
