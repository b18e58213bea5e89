/*
 * Provides Activity and Fragment access to four views of the group-image chat row, using the same
 * pattern as the group-gift file. For each view, a private inline getter on AndroidExtensionsBase
 * calls findViewByIdCached, and public getters cast the receiver to AndroidExtensionsBase and
 * delegate to it. tv_name and iv_avatar repeat names from the gift layout package. Both map to the
 * same R.id values there, so whichever package is imported, the lookup uses the same id.
 */
package kotlinx.android.synthetic.main.room_chat_group_image_layout

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`tv_name`: FakeBoldTextView
    get() {
        return findViewByIdCached(this, R.id.tv_name, FakeBoldTextView::class.java)
    }

public val Activity.`tv_name`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_name`
    }

public val Fragment.`tv_name`: FakeBoldTextView
    get() {
        return (this as AndroidExtensionsBase).`tv_name`
    }

/**
 * The CardView and iv_image are looked up separately by their own ids, so reading one does not
 * fetch the other.
 */
private inline val AndroidExtensionsBase.`card_image`: CardView
    get() {
        return findViewByIdCached(this, R.id.card_image, CardView::class.java)
    }

public val Activity.`card_image`: CardView
    get() {
        return (this as AndroidExtensionsBase).`card_image`
    }

public val Fragment.`card_image`: CardView
    get() {
        return (this as AndroidExtensionsBase).`card_image`
    }

private inline val AndroidExtensionsBase.`iv_image`: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_image, AppCompatImageView::class.java)
    }

public val Activity.`iv_image`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_image`
    }

public val Fragment.`iv_image`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_image`
    }

private inline val AndroidExtensionsBase.`iv_avatar`: AppCompatImageView
    get() {
        return findViewByIdCached(this, R.id.iv_avatar, AppCompatImageView::class.java)
    }

/**
 * The same cast precondition holds here: a receiver that lacks AndroidExtensionsBase throws
 * ClassCastException when this property is read.
 */
public val Activity.`iv_avatar`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_avatar`
    }

public val Fragment.`iv_avatar`: AppCompatImageView
    get() {
        return (this as AndroidExtensionsBase).`iv_avatar`
    }
