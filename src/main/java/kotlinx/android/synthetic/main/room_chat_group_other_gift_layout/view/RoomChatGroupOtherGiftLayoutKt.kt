/*
 * Gives any View typed access to the same gift layout children, for code that holds an inflated
 * row rather than an Activity or Fragment. Each public inline property passes its receiver, the
 * R.id and the declared class to KaceViewUtils.findViewById. No AndroidExtensionsBase cast is
 * involved, and every read repeats the call.
 */
package kotlinx.android.synthetic.main.room_chat_group_other_gift_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.UserGenderAndVipLayout2
import com.kanyun.kace.KaceViewUtils

/**
 * Because the property is public and inline, each use site gets its own KaceViewUtils call. It
 * does not clash with the parent package's names, because it extends View rather than Activity or
 * Fragment.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.iv_avatar: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_avatar, AppCompatImageView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.ll_name: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_name, LinearLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_name: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.userGenderAndVipLayout: UserGenderAndVipLayout2
    get() = KaceViewUtils.findViewById(this, R.id.userGenderAndVipLayout, UserGenderAndVipLayout2::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.ll_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.tv_content: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, FakeBoldTextView::class.java)

@Suppress("NOTHING_TO_INLINE")
inline val View.iv_gift: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_gift, AppCompatImageView::class.java)

/**
 * The count is typed as TextView here too, matching the Activity and Fragment version.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.tv_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_count, TextView::class.java)
