/*
 * Exposes typed, nullable View extension properties for the ids of a status item layout. Each
 * property resolves its R.id through KaceViewUtils.findViewById with the expected widget class.
 * Callers read them on the inflated item view, or on a parent that contains those ids. Nothing is
 * stored in this file, so every read performs the lookup again.
 */
package kotlinx.android.synthetic.main.item_status_cp_view.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.global.live.app.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The declared type is nullable, so callers must handle null before touching the image view.
 */
val View.iv_bg: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_bg, AppCompatImageView::class.java)
    }

val View.iv_empty_icon: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_empty_icon, AppCompatImageView::class.java)
    }

val View.iv_me_icon: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_me_icon, AppCompatImageView::class.java)
    }

val View.iv_me_frame: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_me_frame, AppCompatImageView::class.java)
    }

val View.iv_other_icon: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_other_icon, AppCompatImageView::class.java)
    }

val View.iv_other_frame: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_other_frame, AppCompatImageView::class.java)
    }

val View.iv_relation_icon: AppCompatImageView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.iv_relation_icon, AppCompatImageView::class.java)
    }

/**
 * As a ConstraintLayout Group, its visibility is applied to every view it references, so setting
 * it shows or hides those views together.
 */
val View.group_relation: Group?
    get() {
        return KaceViewUtils.findViewById(this, R.id.group_relation, Group::class.java)
    }

val View.tv_experience_day: FilletTextView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_experience_day, FilletTextView::class.java)
    }

val View.tv_name: FakeBoldTextView?
    get() {
        return KaceViewUtils.findViewById(this, R.id.tv_name, FakeBoldTextView::class.java)
    }
