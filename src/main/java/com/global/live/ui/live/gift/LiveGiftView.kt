/*
 * Shows one gift or backpack item, together with its index and page index, and runs a pulse
 * animation while the item is selected. setData stores the item in mGiftJson, sets which badges
 * and panels are visible, and rebinds the click listener. It may also post a ClickGiftEvent at
 * once if the item arrives flagged as selected. refreshCnt and the wear dialog later read and
 * change that same stored object. Taps become EventBus events (ClickGiftEvent, RefreshWearEvent),
 * and depending on backpack type they can also open the shop or a confirm dialog. setSelected
 * starts or stops two endlessly repeating scale animators on the gift image, and detaching from
 * the window cancels them.
 */
package com.global.live.ui.live.gift

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.event.ClickGiftEvent
import com.global.live.ui.live.event.RefreshWearEvent
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.GiftJson
import com.global.live.utils.RtlUtils
import com.global.live.utils.TypeFaceInstances
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.RearFirstLinearlayout
import com.global.live.widget.WebImageView

import org.greenrobot.eventbus.EventBus

class LiveGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The item last passed to setData. refreshCnt, the wear dialog and the posted ClickGiftEvents
     * all read this object, so a change made to it is seen on their next use.
     */
    var mGiftJson: GiftJson? = null
    /**
     * Pulses wiv_gift from full size down to 88% and back once per second, repeating until
     * cancelled. X and Y share duration and curve, so they stay in step when setSelected starts
     * them together.
     */
    val animScaleX: ObjectAnimator
    val animScaleY: ObjectAnimator

    init {
        inflate(context, R.layout.item_gift, this)
        animScaleX = ObjectAnimator.ofFloat(findViewById<WebImageView>(R.id.wiv_gift), "scaleX", 1f, 0.88f, 1f)
        animScaleY = ObjectAnimator.ofFloat(findViewById<WebImageView>(R.id.wiv_gift), "scaleY", 1f, 0.88f, 1f)

        animScaleX.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
        animScaleX.duration = 1000L
        animScaleX.repeatCount = ValueAnimator.INFINITE
        animScaleY.interpolator = PathInterpolatorCompat.create(0.48f, 0.04f, 0.52f, 0.96f)
        animScaleY.duration = 1000L
        animScaleY.repeatCount = ValueAnimator.INFINITE
        // In right-to-left layouts the arrow is mirrored horizontally so it points the other way.
        if (RtlUtils.isRtl()) {
            val ivArrow = findViewById<ImageView>(R.id.iv_arrow)
            ivArrow.rotationY = 180f
        }
    }

    /**
     * Rebinds every part of the view from giftJson, so it can be called again on the same view
     * with another item. index and pageIndex are only forwarded in ClickGiftEvents for
     * auto-selected items and for regular gift taps.
     */
    fun setData(giftJson: GiftJson, index: Int, pageIndex: Int) {
        mGiftJson = giftJson
        // The free badge starts hidden. It is shown only for a backpack gift whose cost is zero,
        // and the description block at the end can hide it again.
        val ivFree: ImageView = findViewById(R.id.iv_free)
        ivFree.visibility = INVISIBLE
        // Gift badges that setGiftType only ever shows are hidden here for every kind of item.
        val ivGiftBox: ImageView = findViewById(R.id.iv_gift_box)
        ivGiftBox.visibility = GONE
        val ivGiftWeekStar: ImageView = findViewById(R.id.iv_gift_week_star)
        ivGiftWeekStar.visibility = GONE
        val ivGiftSpecial: ImageView = findViewById(R.id.iv_gift_special)
        ivGiftSpecial.visibility = GONE
        // Backpack entries use the backpack panel and hide the price row. Every backpack sub-view
        // is first made invisible, so only the ones the matching type turns on remain. A type with
        // no branch below leaves them all hidden.
        if (giftJson.backPackJson != null) {

            val flBackpack: FrameLayout = findViewById(R.id.fl_backpack)
            flBackpack.visibility = VISIBLE

            val llPrice: LinearLayout = findViewById(R.id.ll_price)
            llPrice.visibility = INVISIBLE

            val llBackpackGift: RearFirstLinearlayout = findViewById(R.id.ll_backpack_gift)
            llBackpackGift.visibility = INVISIBLE

            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
            tvBackpackTime.visibility = INVISIBLE

            val llStore: LinearLayout = findViewById(R.id.ll_store)
            llStore.visibility = INVISIBLE

            val tvWeared: TextView = findViewById(R.id.tv_weared)
            tvWeared.visibility = INVISIBLE

            // 1: gift, 3: vfx, 4: avatar, 5: profile, 6: message bubble, -1: shop entry
            val backPackType = giftJson.backPackJson?.type
            when (backPackType) {
                // Backpack gift: shows the name, the remaining count as "x" followed by remain_cnt
                // (for example x3), and the gift badges chosen by setGiftType.
                1 -> {
                    val llBackpackGift: RearFirstLinearlayout = findViewById(R.id.ll_backpack_gift)
                    llBackpackGift.visibility = VISIBLE

                    val tvBackpackCount: TextView = findViewById(R.id.tv_backpack_count)
                    tvBackpackCount.visibility = VISIBLE

                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageURI(giftJson.backPackJson?.gift?.url)

                    val tvName: TextView = findViewById(R.id.tv_backpack_name)
                    tvName.text = giftJson.backPackJson?.gift?.name

                    val tvCount: TextView = findViewById(R.id.tv_backpack_count)
                    tvCount.text = "x" + giftJson.backPackJson?.gift?.remain_cnt

                    val tvPrice: TextView = findViewById(R.id.tv_backpack_count)
                    tvPrice.typeface = TypeFaceInstances.getInstances().getTypeface(1)

                    setGiftType(giftJson.backPackJson?.gift)


                    // A missing gift or missing cost falls back to 0L and so counts as free, which
                    // shows the free badge.
                    val cost = giftJson.backPackJson?.gift?.cost ?: 0L
                    if (cost == 0L) {
                        val ivFree: ImageView = findViewById(R.id.iv_free)
                        ivFree.visibility = VISIBLE

                        if (RtlUtils.isRtl()) {
                            val ivFree: ImageView = findViewById(R.id.iv_free)
                            ivFree.setImageResource(R.drawable.ic_free)
                        } else {
                            val ivFree: ImageView = findViewById(R.id.iv_free)
                            ivFree.setImageResource(R.drawable.ic_free)
                        }
                    }
                    // isSelect is nullable here, so only an explicit true counts. The event is
                    // posted as if the item were tapped, then the flag is cleared so binding the
                    // same object again does not select it a second time.
                    if (giftJson.backPackJson?.gift?.isSelect != null && giftJson.backPackJson?.gift?.isSelect!!) {
                        EventBus.getDefault().post(ClickGiftEvent(this, mGiftJson, index, pageIndex))
                        giftJson.backPackJson?.gift?.isSelect = false
                    }
                }
                // This privilege branch and the next three share one pattern: the icon, the worn
                // label when wear_status is 1, and a remaining-time label taken from the item's
                // own et field.
                3 -> {
                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageURI(giftJson.backPackJson?.privilege?.backpack_icon)

                    if (giftJson.backPackJson?.privilege?.wear_status == 1) {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = VISIBLE
                    }

                    val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                    tvBackpackTime.visibility = VISIBLE

                    // et is compared with the clock divided by 1000, so it is read as seconds. A
                    // null et becomes 0 and falls through to the expire-soon text.
                    val vfxsTime = giftJson.backPackJson?.privilege?.vfx?.et ?: 0
                    val createTime = System.currentTimeMillis()
                    if (vfxsTime > createTime / 1000) {
                        val time = vfxsTime - System.currentTimeMillis() / 1000
                        // More than a full day left shows the whole days plus one. For example,
                        // 90000 s left gives 90000 / 86400 = 1, plus 1, so 2 days. Exactly 86400 s
                        // is not more than a day, so it shows the expire-soon text.
                        if (time > 24 * 60 * 60L) {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.days, time / (24 * 60 * 60) + 1)
                        } else {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                        }
                    } else {
                        val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                        tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                    }
                }
                // Same steps as the previous branch, timed by avatar.et.
                4 -> {
                    val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                    tvBackpackTime.visibility = VISIBLE

                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageURI(giftJson.backPackJson?.privilege?.backpack_icon)

                    if (giftJson.backPackJson?.privilege?.wear_status == 1) {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = VISIBLE
                    }

                    val avataEt = giftJson.backPackJson?.privilege?.avatar?.et ?: 0
                    val createTime = System.currentTimeMillis()
                    if (avataEt > createTime / 1000) {
                        val time = avataEt - System.currentTimeMillis() / 1000

                        if (time > 24 * 60 * 60L) {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.days, time / (24 * 60 * 60) + 1)
                        } else {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                        }
                    } else {
                        val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                        tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                    }
                }
                // Same steps again, timed by profile.et.
                5 -> {
                    val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                    tvBackpackTime.visibility = VISIBLE

                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageURI(giftJson.backPackJson?.privilege?.backpack_icon)

                    if (giftJson.backPackJson?.privilege?.wear_status == 1) {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = VISIBLE
                    }

                    val profileEt = giftJson.backPackJson?.privilege?.profile?.et ?: 0
                    val createTime = System.currentTimeMillis()
                    if (profileEt > createTime / 1000) {
                        val time = profileEt - System.currentTimeMillis() / 1000

                        if (time > 24 * 60 * 60L) {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.days, time / (24 * 60 * 60) + 1)
                        } else {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                        }
                    } else {
                        val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                        tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                    }
                }
                // Same steps again, timed by dmk_bubble.et, which defaults to 0L.
                6 -> {
                    val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                    tvBackpackTime.visibility = VISIBLE

                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageURI(giftJson.backPackJson?.privilege?.backpack_icon)

                    if (giftJson.backPackJson?.privilege?.wear_status == 1) {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = VISIBLE
                    }

                    val dmkBubbleEt = giftJson.backPackJson?.privilege?.dmk_bubble?.et ?: 0L
                    val createTime = System.currentTimeMillis()
                    if (dmkBubbleEt > createTime / 1000) {
                        val time = dmkBubbleEt - System.currentTimeMillis() / 1000

                        if (time > 24 * 60 * 60L) {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.days, time / (24 * 60 * 60) + 1)
                        } else {
                            val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                            tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                        }
                    } else {
                        val tvBackpackTime: TextView = findViewById(R.id.tv_backpack_time)
                        tvBackpackTime.text = resources.getString(R.string.Will_expire_soon)
                    }
                }
                -1 -> {
                    // Shop entry: a fixed local drawable replaces the remote image, and only the
                    // store label is shown.
                    val wivGift: WebImageView = findViewById(R.id.wiv_gift)
                    wivGift.setImageResource(R.drawable.ic_live_backpack_shop)

                    val llStore: LinearLayout = findViewById(R.id.ll_store)
                    llStore.visibility = VISIBLE

                }
            }
        } else {
            // Regular gift: the price row replaces the backpack panel, and the image, name and
            // cost come straight from giftJson.
            val flBackpack: FrameLayout = findViewById(R.id.fl_backpack)
            flBackpack.visibility = INVISIBLE

            val llPrice: LinearLayout = findViewById(R.id.ll_price)
            llPrice.visibility = VISIBLE

            val wivGift: WebImageView = findViewById(R.id.wiv_gift)
            wivGift.setImageURI(giftJson.url)
            val tvName: TextView = findViewById(R.id.tv_name)
            tvName.text = giftJson.name
            val tvPrice: TextView = findViewById(R.id.tv_price)
            tvPrice.text = giftJson.cost.toString()

            // Auto-select for a regular gift, with the same clear-after-post rule as the backpack
            // gift case.
            if (giftJson.isSelect) {
                EventBus.getDefault().post(ClickGiftEvent(this, mGiftJson, index, pageIndex))
                giftJson.isSelect = false
            }
            setGiftType(giftJson)
        }
        // A new listener is set on every setData call. The lambda captures giftJson, which is the
        // same object stored in mGiftJson.
        setOnClickListener {
            if (giftJson.backPackJson != null) {
                val backPackType = giftJson.backPackJson?.type
                when (backPackType) {
                    1 -> {
                        // Backpack gift taps post the event without index or page index.
                        EventBus.getDefault().post(ClickGiftEvent(this, mGiftJson))
                    }
                    -1 -> {
                        // Shop entry: posts a bare ClickGiftEvent, opens the shop with source
                        // "room", then logs the equip_show analytics event. Backpack types that
                        // match no branch do nothing on tap.
                        EventBus.getDefault().post(ClickGiftEvent(this))
                        LiveShopActivity.open(context, "room")
                        liveEvent(context, "equip_show", "dress_page", hashMapOf(Pair("from", "room")))

                    }
                    3, 4, 5, 6 -> {
                        // Privilege items ask before changing wear state. A worn item offers
                        // removal with action "cancel", any other offers wearing with action
                        // "wear", and showWearDialog passes that action on.
                        if (giftJson.backPackJson?.privilege?.wear_status == 1) {
                            showWearDialog(resources.getString(R.string.do_you_remove), "cancel")
                        } else {
                            showWearDialog(resources.getString(R.string.do_you_wear), "wear")
                        }
                    }
                }
            } else {
                // Regular gift taps post with index and page index so the receiver can locate the
                // tapped item.
                EventBus.getDefault().post(ClickGiftEvent(this, mGiftJson, index, pageIndex))
            }
        }

        // When the item's own tag_desc passes isNNNEmpty, the description label is shown with that
        // text and the free badge is hidden in its place.
        if (giftJson.tag_desc.isNNNEmpty()) {
            val tvGiftDesc: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc.visibility = VISIBLE
            val tvGiftDesc1: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc1.text = giftJson.tag_desc
            val tvPrice2: ImageView = findViewById(R.id.iv_free)
            tvPrice2.visibility = INVISIBLE
        } else {
            val tvGiftDesc: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc.visibility = GONE
        }
        // A backpack gift's tag_desc takes precedence: when it passes isNNNEmpty, it overwrites
        // any text set just above. The else branch hides the label only when the first check also
        // failed, so a top-level description stays visible when only the backpack check fails.
        if (giftJson.backPackJson?.gift?.tag_desc.isNNNEmpty()) {
            val tvGiftDesc: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc.visibility = VISIBLE
            val tvGiftDesc1: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc1.text = giftJson.backPackJson?.gift?.tag_desc
            val ivFree: ImageView = findViewById(R.id.iv_free)
            ivFree.visibility = INVISIBLE
        } else if (!giftJson.tag_desc.isNNNEmpty()) {
            val tvGiftDesc0: TextView = findViewById(R.id.tv_gift_desc)
            tvGiftDesc0.visibility = GONE
        }
    }

    /**
     * Resets the video, world and relation badges, then turns each one on from giftJson's fields.
     * Every check is null-safe, so a null argument, such as a backpack entry without a gift,
     * leaves all badges hidden.
     */
    private fun setGiftType(giftJson: GiftJson?) {
        val ivGiftVideo: ImageView = findViewById(R.id.iv_gift_video)
        ivGiftVideo.visibility = GONE
        val ivGiftWorld: ImageView = findViewById(R.id.iv_gift_world)
        ivGiftWorld.visibility = GONE
        val ivGiftRelation: ImageView = findViewById(R.id.iv_gift_relation)
        ivGiftRelation.visibility = GONE

        // The video badge needs a sound value that is both non-null and non-empty.
        if (giftJson != null && giftJson.sound != null && giftJson.sound!!.isNotEmpty()) {
            val ivGiftVideo: ImageView = findViewById(R.id.iv_gift_video)
            ivGiftVideo.visibility = VISIBLE
        }

        // relation_type 1 gets the cp icon, 2 or 3 get the friend icon, and any other value leaves
        // the relation badge hidden.
        if (giftJson?.relation_type == 1) {
            val ivGiftRelation: ImageView = findViewById(R.id.iv_gift_relation)
            ivGiftRelation.visibility = VISIBLE
            val ivGiftRelation1: ImageView = findViewById(R.id.iv_gift_relation)
            ivGiftRelation1.setImageResource(R.drawable.ic_gift_cp)
        } else if (giftJson?.relation_type == 2 || giftJson?.relation_type == 3) {
            val ivGiftRelation: ImageView = findViewById(R.id.iv_gift_relation)
            ivGiftRelation.visibility = VISIBLE
            val ivGiftRelation1: ImageView = findViewById(R.id.iv_gift_relation)
            ivGiftRelation1.setImageResource(R.drawable.ic_gift_friend)
        }

        if (giftJson?.blind_box == true) {
            val ivGiftBox: ImageView = findViewById(R.id.iv_gift_box)
            ivGiftBox.visibility = VISIBLE
        }
        if (giftJson?.weekly_gift == true) {
            val ivGiftWeekStar: ImageView = findViewById(R.id.iv_gift_week_star)
            ivGiftWeekStar.visibility = VISIBLE
        }
        if (giftJson?.special_gift == true) {
            val ivGiftSpecial: ImageView = findViewById(R.id.iv_gift_special)
            ivGiftSpecial.visibility = VISIBLE
        }
        // The world badge is suppressed when the view's context is a ChatActivity or
        // ChatGroupActivity.
        if (context !is ChatActivity && context !is ChatGroupActivity) {
            if (giftJson?.world == true) {
                val ivGiftWorld: ImageView = findViewById(R.id.iv_gift_world)
                ivGiftWorld.visibility = VISIBLE
            }
        }
    }

    //更新数量
    fun refreshCnt() {
        // Rereads remain_cnt from the stored object, so the caller has to change the count on that
        // same object before calling. Only backpack gifts have a count label, so other items are
        // left as they are.
        if (mGiftJson?.backPackJson != null) {
            val backPackType = mGiftJson?.backPackJson?.type
            when (backPackType) {
                1 -> {
                    val tvBackpackCount: TextView = findViewById(R.id.tv_backpack_count)
                    tvBackpackCount.text = "x" + mGiftJson?.backPackJson?.gift?.remain_cnt
                }
            }
        }
    }

    /**
     * Choosing No just closes the dialog. Choosing Yes changes local state first and then tells
     * other listeners through EventBus.
     */
    fun showWearDialog(text: String, action: String) {
        GLAlertDialog.Builder(context)
                .setMessage(text)
                .setCancel(R.string.no, null)
                .setConfirm(R.string.yes) {
                    // The stored privilege's wear_status flips: 1 becomes 0, and any other value
                    // becomes 1.
                    if (mGiftJson?.backPackJson?.privilege?.wear_status == 1) {
                        mGiftJson?.backPackJson?.privilege?.wear_status = 0
                    } else {
                        mGiftJson?.backPackJson?.privilege?.wear_status = 1
                    }
                    // The worn label follows the action argument, not the new status, so it
                    // matches only when the caller chose the action from the status as the click
                    // listener does.
                    if ("wear" == action) {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = VISIBLE
                    } else {
                        val tvWeared: TextView = findViewById(R.id.tv_weared)
                        tvWeared.visibility = INVISIBLE
                    }
                    // The event carries the privilege_id and the same action string, and is posted
                    // after the label has been updated.
                    EventBus.getDefault().post(RefreshWearEvent(mGiftJson?.backPackJson?.privilege?.privilege_id, action))
                }
                .show()
    }

    override fun setSelected(selected: Boolean) {
        // isSelected still holds the old state here because super.setSelected runs last. Returning
        // early on a repeated select keeps the running animators from restarting at the start of
        // their cycle.
        if (isSelected && selected) {
            return
        }
        if (selected) {
            val viewBg: View = findViewById(R.id.view_bg)
            viewBg.visibility = VISIBLE

            animScaleX.start()
            animScaleY.start()
        } else {
            val viewBg: View = findViewById(R.id.view_bg)
            viewBg.visibility = INVISIBLE

            // cancel stops the animators wherever they are, so the image scale is set back to 1 by
            // hand.
            animScaleX.cancel()
            animScaleY.cancel()
            val wivGift: WebImageView = findViewById(R.id.wiv_gift)
            wivGift.scaleX = 1f
            val wivGift1: WebImageView = findViewById(R.id.wiv_gift)
            wivGift1.scaleY = 1f
        }
        super.setSelected(selected)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endlessly repeating animators once the view leaves the window. A view still
        // marked selected returns early from setSelected(true), so the pulse resumes only after a
        // deselect and then a new select.
        animScaleX.cancel()
        animScaleY.cancel()
    }
}
