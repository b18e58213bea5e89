/*
 * Exposes the views with ids root_container, iv_avatar, iv_income, tv_invite_content, tv_countdown
 * and iv_arrow as typed properties on Activity and Fragment. The ids come from
 * com.global.live.app.R, not the com.global.live.room.R used by the chat title files, so each id
 * must exist in that resource set. Each public getter casts its receiver to AndroidExtensionsBase
 * and forwards it, with the id and the expected class, to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.view_chat_top_cp_invite

import android.app.Activity
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.root_container: ConstraintLayout
    get() = findViewByIdCached(this, R.id.root_container, ConstraintLayout::class.java)
val Activity.root_container: ConstraintLayout
    get() {
        // Casting throws ClassCastException for an Activity that does not implement
        // AndroidExtensionsBase. The same holds for every Activity and Fragment getter in this
        // file.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.root_container, ConstraintLayout::class.java)
    }
val Fragment.root_container: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.root_container, ConstraintLayout::class.java)
    }
private val AndroidExtensionsBase.iv_avatar: ImageView
    get() = findViewByIdCached(this, R.id.iv_avatar, ImageView::class.java)
val Activity.iv_avatar: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        // The class passed here and the property type must change together if the view with this
        // id becomes a different widget class.
        return base.findViewByIdCached(base, R.id.iv_avatar, ImageView::class.java)
    }
val Fragment.iv_avatar: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_avatar, ImageView::class.java)
    }
private val AndroidExtensionsBase.iv_income: ImageView
    get() = findViewByIdCached(this, R.id.iv_income, ImageView::class.java)
val Activity.iv_income: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_income, ImageView::class.java)
    }
val Fragment.iv_income: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_income, ImageView::class.java)
    }
private val AndroidExtensionsBase.tv_invite_content: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_invite_content, FakeBoldTextView::class.java)
val Activity.tv_invite_content: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        // Requesting FakeBoldTextView rather than a plain text view gives callers that widget's
        // own members without a further cast. The tv_countdown getters below work the same way.
        return base.findViewByIdCached(base, R.id.tv_invite_content, FakeBoldTextView::class.java)
    }
val Fragment.tv_invite_content: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_invite_content, FakeBoldTextView::class.java)
    }
private val AndroidExtensionsBase.tv_countdown: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_countdown, FakeBoldTextView::class.java)
val Activity.tv_countdown: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_countdown, FakeBoldTextView::class.java)
    }
val Fragment.tv_countdown: FakeBoldTextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_countdown, FakeBoldTextView::class.java)
    }
private val AndroidExtensionsBase.iv_arrow: RtlImageView
    get() = findViewByIdCached(this, R.id.iv_arrow, RtlImageView::class.java)
val Activity.iv_arrow: RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        // RtlImageView is requested rather than plain ImageView, so callers get the RtlImageView
        // type directly, unlike iv_avatar and iv_income.
        return base.findViewByIdCached(base, R.id.iv_arrow, RtlImageView::class.java)
    }
val Fragment.iv_arrow: RtlImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_arrow, RtlImageView::class.java)
    }
