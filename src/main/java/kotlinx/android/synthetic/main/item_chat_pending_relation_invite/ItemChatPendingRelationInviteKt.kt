package kotlinx.android.synthetic.main.item_chat_pending_relation_invite

import android.app.Activity

import androidx.fragment.app.Fragment

import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Property for view with id <b>cl_card</b>
 * Getter will find view with id <b>cl_card</b> and cast to
 * {@link androidx.constraintlayout.widget.ConstraintLayout}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`cl_card`: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Needs no cast, unlike the Activity and Fragment getters below, because the receiver already
     * is AndroidExtensionsBase.
     */
    inline get() = findViewByIdCached(this, R.id.`cl_card`, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The Activity, Fragment and private getters for one id must all name the same id and the same
 * class. If only one of them changes, the property type stops matching the class looked up.
 */
public val Activity.`cl_card`: androidx.constraintlayout.widget.ConstraintLayout
    inline get() {
        // This cast is unchecked at compile time. An Activity that does not implement
        // AndroidExtensionsBase throws ClassCastException on the first read of this property,
        // before any lookup runs.
        val base = this as AndroidExtensionsBase
        // base is passed both as receiver and as first argument, so every lookup for one Activity
        // goes through that same object.
        return base.findViewByIdCached(base, R.id.`cl_card`, androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

public val Fragment.`cl_card`: androidx.constraintlayout.widget.ConstraintLayout
    inline get() {
        // Same rule as for Activity: a Fragment that does not implement AndroidExtensionsBase
        // fails here with ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`cl_card`, androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

/**
 * Property for view with id <b>iv_card_background</b>
 * Getter will find view with id <b>iv_card_background</b> and cast to
 * {@link com.global.live.widget.RtlImageView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`iv_card_background`: com.global.live.widget.RtlImageView
    /**
     * All three getters for this id pass RtlImageView, not ImageView. Update all three together if
     * the layout widget changes.
     */
    inline get() = findViewByIdCached(this, R.id.`iv_card_background`, com.global.live.widget.RtlImageView::class.java)

public val Activity.`iv_card_background`: com.global.live.widget.RtlImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_card_background`, com.global.live.widget.RtlImageView::class.java)
    }

public val Fragment.`iv_card_background`: com.global.live.widget.RtlImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_card_background`, com.global.live.widget.RtlImageView::class.java)
    }

/**
 * Property for view with id <b>iv_relation_icon</b>
 * Getter will find view with id <b>iv_relation_icon</b> and cast to
 * {@link android.widget.ImageView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`iv_relation_icon`: android.widget.ImageView
    /**
     * Typed as plain ImageView, unlike the RtlImageView ids in this layout, so only ImageView
     * members are reachable without a further cast.
     */
    inline get() = findViewByIdCached(this, R.id.`iv_relation_icon`, android.widget.ImageView::class.java)

public val Activity.`iv_relation_icon`: android.widget.ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_relation_icon`, android.widget.ImageView::class.java)
    }

public val Fragment.`iv_relation_icon`: android.widget.ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_relation_icon`, android.widget.ImageView::class.java)
    }

/**
 * Property for view with id <b>tv_experience_days</b>
 * Getter will find view with id <b>tv_experience_days</b> and cast to
 * {@link com.global.live.widget.fillet.FilletTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_experience_days`: com.global.live.widget.fillet.FilletTextView
    /**
     * tv_experience_days, tv_rule, btn_reject and btn_accept all use FilletTextView. If a layout
     * change swaps one to another TextView subclass, update the class in every getter of that id.
     */
    inline get() = findViewByIdCached(this, R.id.`tv_experience_days`, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.`tv_experience_days`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_experience_days`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

public val Fragment.`tv_experience_days`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_experience_days`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

/**
 * Property for view with id <b>tv_rule</b>
 * Getter will find view with id <b>tv_rule</b> and cast to
 * {@link com.global.live.widget.fillet.FilletTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_rule`: com.global.live.widget.fillet.FilletTextView
    inline get() = findViewByIdCached(this, R.id.`tv_rule`, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.`tv_rule`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_rule`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

public val Fragment.`tv_rule`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_rule`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

/**
 * Property for view with id <b>tv_content</b>
 * Getter will find view with id <b>tv_content</b> and cast to
 * {@link com.global.live.widget.FakeBoldTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_content`: com.global.live.widget.FakeBoldTextView
    /**
     * tv_content, tv_from_name and tv_accept_tickets share FakeBoldTextView. Each id still needs
     * its own three getters kept on the same class.
     */
    inline get() = findViewByIdCached(this, R.id.`tv_content`, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.`tv_content`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_content`, com.global.live.widget.FakeBoldTextView::class.java)
    }

public val Fragment.`tv_content`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_content`, com.global.live.widget.FakeBoldTextView::class.java)
    }

/**
 * Property for view with id <b>layout_sender</b>
 * Getter will find view with id <b>layout_sender</b> and cast to
 * {@link android.widget.LinearLayout}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`layout_sender`: android.widget.LinearLayout
    inline get() = findViewByIdCached(this, R.id.`layout_sender`, android.widget.LinearLayout::class.java)

public val Activity.`layout_sender`: android.widget.LinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`layout_sender`, android.widget.LinearLayout::class.java)
    }

public val Fragment.`layout_sender`: android.widget.LinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`layout_sender`, android.widget.LinearLayout::class.java)
    }

/**
 * Property for view with id <b>iv_avatar</b>
 * Getter will find view with id <b>iv_avatar</b> and cast to
 * {@link android.widget.ImageView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`iv_avatar`: android.widget.ImageView
    /**
     * iv_avatar is a plain ImageView like iv_relation_icon, so code written for the RtlImageView
     * ids does not apply to it without a cast.
     */
    inline get() = findViewByIdCached(this, R.id.`iv_avatar`, android.widget.ImageView::class.java)

public val Activity.`iv_avatar`: android.widget.ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_avatar`, android.widget.ImageView::class.java)
    }

public val Fragment.`iv_avatar`: android.widget.ImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_avatar`, android.widget.ImageView::class.java)
    }

/**
 * Property for view with id <b>tv_from_name</b>
 * Getter will find view with id <b>tv_from_name</b> and cast to
 * {@link com.global.live.widget.FakeBoldTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_from_name`: com.global.live.widget.FakeBoldTextView
    inline get() = findViewByIdCached(this, R.id.`tv_from_name`, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.`tv_from_name`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_from_name`, com.global.live.widget.FakeBoldTextView::class.java)
    }

public val Fragment.`tv_from_name`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_from_name`, com.global.live.widget.FakeBoldTextView::class.java)
    }

/**
 * Property for view with id <b>tv_countdown</b>
 * Getter will find view with id <b>tv_countdown</b> and cast to
 * {@link android.widget.TextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_countdown`: android.widget.TextView
    /**
     * Plain TextView. Code that updates it repeatedly from an Activity or Fragment pays for the
     * cast and a findViewByIdCached call on every read, so keep the result in a local where a
     * timer touches it often.
     */
    inline get() = findViewByIdCached(this, R.id.`tv_countdown`, android.widget.TextView::class.java)

public val Activity.`tv_countdown`: android.widget.TextView
    inline get() {
        // Reads from a non-AndroidExtensionsBase Activity fail here on every call, not just the
        // first, since nothing stores the cast result.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_countdown`, android.widget.TextView::class.java)
    }

public val Fragment.`tv_countdown`: android.widget.TextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_countdown`, android.widget.TextView::class.java)
    }

/**
 * Property for view with id <b>btn_reject</b>
 * Getter will find view with id <b>btn_reject</b> and cast to
 * {@link com.global.live.widget.fillet.FilletTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`btn_reject`: com.global.live.widget.fillet.FilletTextView
    /**
     * btn_reject and btn_accept share a type. A swap of their ids in the layout would still
     * compile and run, so only the id keeps the two buttons apart.
     */
    inline get() = findViewByIdCached(this, R.id.`btn_reject`, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.`btn_reject`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`btn_reject`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

public val Fragment.`btn_reject`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`btn_reject`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

/**
 * Property for view with id <b>btn_accept</b>
 * Getter will find view with id <b>btn_accept</b> and cast to
 * {@link com.global.live.widget.fillet.FilletTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`btn_accept`: com.global.live.widget.fillet.FilletTextView
    inline get() = findViewByIdCached(this, R.id.`btn_accept`, com.global.live.widget.fillet.FilletTextView::class.java)

public val Activity.`btn_accept`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`btn_accept`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

public val Fragment.`btn_accept`: com.global.live.widget.fillet.FilletTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`btn_accept`, com.global.live.widget.fillet.FilletTextView::class.java)
    }

/**
 * Property for view with id <b>layout_income_badge</b>
 * Getter will find view with id <b>layout_income_badge</b> and cast to
 * {@link com.global.live.widget.fillet.FilletLinearLayout}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`layout_income_badge`: com.global.live.widget.fillet.FilletLinearLayout
    /**
     * FilletLinearLayout container. Its children tv_income and iv_diamond are looked up by their
     * own ids, not through this view.
     */
    inline get() = findViewByIdCached(this, R.id.`layout_income_badge`, com.global.live.widget.fillet.FilletLinearLayout::class.java)

public val Activity.`layout_income_badge`: com.global.live.widget.fillet.FilletLinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`layout_income_badge`, com.global.live.widget.fillet.FilletLinearLayout::class.java)
    }

public val Fragment.`layout_income_badge`: com.global.live.widget.fillet.FilletLinearLayout
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`layout_income_badge`, com.global.live.widget.fillet.FilletLinearLayout::class.java)
    }

/**
 * Property for view with id <b>tv_income</b>
 * Getter will find view with id <b>tv_income</b> and cast to
 * {@link com.global.live.widget.ProtoTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_income`: com.global.live.widget.ProtoTextView
    /**
     * Typed as ProtoTextView, so the class passed here must stay in step with the layout for all
     * three getters.
     */
    inline get() = findViewByIdCached(this, R.id.`tv_income`, com.global.live.widget.ProtoTextView::class.java)

public val Activity.`tv_income`: com.global.live.widget.ProtoTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_income`, com.global.live.widget.ProtoTextView::class.java)
    }

public val Fragment.`tv_income`: com.global.live.widget.ProtoTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_income`, com.global.live.widget.ProtoTextView::class.java)
    }

/**
 * Property for view with id <b>iv_diamond</b>
 * Getter will find view with id <b>iv_diamond</b> and cast to
 * {@link com.global.live.widget.RtlImageView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`iv_diamond`: com.global.live.widget.RtlImageView
    /**
     * RtlImageView like iv_card_background. The same three-getter rule applies.
     */
    inline get() = findViewByIdCached(this, R.id.`iv_diamond`, com.global.live.widget.RtlImageView::class.java)

public val Activity.`iv_diamond`: com.global.live.widget.RtlImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_diamond`, com.global.live.widget.RtlImageView::class.java)
    }

public val Fragment.`iv_diamond`: com.global.live.widget.RtlImageView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`iv_diamond`, com.global.live.widget.RtlImageView::class.java)
    }

/**
 * Property for view with id <b>tv_accept_tickets</b>
 * Getter will find view with id <b>tv_accept_tickets</b> and cast to
 * {@link com.global.live.widget.FakeBoldTextView}.
 *
  * @see AndroidExtensionsBase
 */
private val AndroidExtensionsBase.`tv_accept_tickets`: com.global.live.widget.FakeBoldTextView
    /**
     * Last id in this layout. Each getter repeats the full class name, so a package move of
     * FakeBoldTextView must be applied to every occurrence here.
     */
    inline get() = findViewByIdCached(this, R.id.`tv_accept_tickets`, com.global.live.widget.FakeBoldTextView::class.java)

public val Activity.`tv_accept_tickets`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_accept_tickets`, com.global.live.widget.FakeBoldTextView::class.java)
    }

public val Fragment.`tv_accept_tickets`: com.global.live.widget.FakeBoldTextView
    inline get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.`tv_accept_tickets`, com.global.live.widget.FakeBoldTextView::class.java)
    }
