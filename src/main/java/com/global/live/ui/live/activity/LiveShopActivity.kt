/*
 * Shows a four-tab shop pager (cars, frames, bubbles, special) with a preview overlay drawn on top
 * of it. open() packs the intent extras, and initView reads them, builds the tab titles, connects
 * the indicator to the ViewPager and turns the requested tab into a page position. In RTL layouts
 * both the title list and MyPagerAdapter use reversed order, so titles and fragments stay paired.
 * The @Subscribe handlers fill fl_preview with an entrance effect, a bubble, an avatar frame or a
 * store card, and iv_close hides it again. The from, isShowBuy and member values read in initView
 * are passed to each fragment the adapter creates.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.facebook.imagepipeline.image.ImageInfo
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.ui.indicator.PaddingNavigatorAdapter
import com.global.live.ui.live.event.ClickShopEvent
import com.global.live.ui.live.event.ClickStoreEvent
import com.global.live.ui.live.fragment.BubbleFragment
import com.global.live.ui.live.fragment.ShopFragment
import com.global.live.ui.live.fragment.SpecialFragment
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.RtlUtils
import com.global.live.widget.WebImageView
import com.global.live.widget.indicator.buildins.commonnavigator.CommonNavigator

import kotlinx.android.synthetic.main.activity_live_shop.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveShopActivity : BaseActivity() {
    /**
     * Parcelable member from the intent, passed to every tab fragment; it stays null when the
     * caller gave none.
     */
    var member: MemberJson? = null
    /**
     * Passed to the Shop and Bubble fragments only; SpecialFragment does not receive it.
     */
    var isShowBuy = 0
    override fun getLayoutResId(): Int = R.layout.activity_live_shop

    override fun initView() {
        // Read before any fragment is built, because the adapter passes from to each tab.
        from = intent.getStringExtra("from")
        isShowBuy = intent.getIntExtra(INTENT_SHOW_BUY, 0)
        member = intent.getParcelableExtra(INTENT_MEMBER_JSON)
        // Only the "my" entry point logs the equip_show event, reported with from=profile.
        if (from == "my") {
            val param = HashMap<String, String?>()
            param["from"] = "profile"
            liveEvent("equip_show", "dress_page", param)
        }
        // Logical tab index in left-to-right order: 0 Cars, 1 Frames, 2 Bubble, 3 Special.
        var currentItem = intent.getIntExtra(INTENT_CURRENT_ITEM, 0)
        val list: MutableList<String> = ArrayList()
        // Tabs are listed in reverse order for RTL layouts
        if (RtlUtils.isRtl()) {
            list.add(resources.getString(R.string.Special))
            list.add(resources.getString(R.string.Bubble))
            list.add(resources.getString(R.string.Frames))
            list.add(resources.getString(R.string.Cars))
        } else {
            list.add(resources.getString(R.string.Cars))
            list.add(resources.getString(R.string.Frames))
            list.add(resources.getString(R.string.Bubble))
            list.add(resources.getString(R.string.Special))
        }

        // Values above the last tab are clamped, so a request for 7 opens Special (3).
        if (currentItem >= list.size) {
            currentItem = list.size - 1
        }
        val adapter = PaddingNavigatorAdapter(list)
        adapter.registerViewPager(viewpager)
        val indicatorNavigator = CommonNavigator(this)
        indicatorNavigator.isAdjustMode = true
        indicatorNavigator.adapter = adapter
        indicator.navigator = indicatorNavigator
        viewpager.adapter = MyPagerAdapter(supportFragmentManager)
        // Forwards every pager callback to the indicator so its highlight follows swipes and
        // programmatic page changes.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
                // && binds tighter than ||, so tvRight shows only on the Special page, which is
                // position 3 in LTR and 0 in RTL.
                if (!RtlUtils.isRtl() && position == 3 || RtlUtils.isRtl() && position == 0) {
                    titleView.tvRight.visibility = View.VISIBLE
                } else {
                    titleView.tvRight.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        // Closing the preview restores the normal background and destroys live_enter_view so an
        // entrance effect does not keep running behind the shop.
        iv_close.setOnClickListener {
            fl_preview.visibility = View.GONE
            rootView.setBackgroundResource(R.color.CB)
            live_enter_view.destroy()
        }
        // The empty listener makes the overlay clickable, so taps on it are consumed and do not
        // reach the pager underneath.
        fl_preview.setOnClickListener {}
        // Uses the logical index, so 3 means Special in either direction; this covers the starting
        // tab before any page change is reported.
        if (currentItem == 3) {
            titleView.tvRight.visibility = View.VISIBLE
        } else {
            titleView.tvRight.visibility = View.GONE
        }

        // The limit of 5 exceeds the 4 pages, so each fragment stays alive once it has been
        // created.
        viewpager.offscreenPageLimit = 5
        if (RtlUtils.isRtl()) {
            // Mirrors the index for RTL: Frames (1) maps to 4 - 1 - 1 = 2, which is where Frames
            // sits in the reversed list.
            viewpager.currentItem = list.size - currentItem - 1
        } else {
            viewpager.currentItem = currentItem
        }
        // Opens the cp_url from the live config; null is passed when web_url_config is absent.
        titleView.setRightClickListener {
            val liveWebUrlJson = LiveConfig.getLiveConfig().web_url_config
            SchemeUtils.openActivityByUrl(
                this@LiveShopActivity,
                if (liveWebUrlJson == null) null else liveWebUrlJson.cp_url,
            )
        }
    }

    var from: String? = ""
    fun showLoading() {
        imageProgress.visibility = View.VISIBLE
        imageProgress.play()
    }

    /**
     * Only hides the progress view; showLoading must be called again to make it visible and replay
     * it.
     */
    fun hideLoading() {
        imageProgress.visibility = View.INVISIBLE
    }

    /**
     * Also destroys the entrance view, which the close button handles only when the preview is
     * dismissed manually.
     */
    override fun onDestroy() {
        super.onDestroy()
        live_enter_view.destroy()
    }

    /**
     * Picks one preview by priority: an entrance vfx with a non-zero id, then a bubble with a
     * positive id, then the avatar frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopEvent(event: ClickShopEvent?) {
        rootView.setBackgroundResource(R.color.live_black_80)
        fl_preview.visibility = View.VISIBLE
        fl_show_store.visibility = View.GONE
        // Any non-zero id counts, so the vfx branch wins even when the member also has a bubble.
        if (event?.memberJson?.live_privilege?.vfx != null && event.memberJson?.live_privilege?.vfx?.id != 0L) {
            live_enter_view.onEnter(event.memberJson!!)
            live_enter_view.checkQueue()
            fl_avatar.visibility = View.GONE
            live_enter_view.visibility = View.VISIBLE
            fl_show_propsView.visibility = View.GONE
        } else if (event?.memberJson?.live_privilege?.dmk_bubble != null && (event.memberJson?.live_privilege?.dmk_bubble?.id
                ?: 0) > 0
        ) {
            // The entrance view is fed the member here too, but stays GONE while only propsView is
            // shown.
            live_enter_view.onEnter(event.memberJson!!)
            live_enter_view.checkQueue()
            fl_avatar.visibility = View.GONE
            live_enter_view.visibility = View.GONE
            fl_show_propsView.visibility = View.VISIBLE
            propsView.setData(event.memberJson?.live_privilege?.dmk_bubble)
        } else {
            fl_avatar.visibility = View.VISIBLE
            live_enter_view.visibility = View.GONE
            // The avatar stays invisible until the frame icon has loaded, so the frame and avatar
            // appear together.
            avatar_view.visibility = View.INVISIBLE
            fl_show_propsView.visibility = View.GONE
            showLoading()
            wiv_avatar_ext.setWebImage(
                event?.memberJson?.live_privilege?.avatar?.icon,
                object : WebImageView.OnLoadListener {
                    override fun onSuccess(info: ImageInfo, loadedView: WebImageView) {
                        hideLoading()
                        avatar_view.visibility = View.VISIBLE
                        avatar_view.setAvatar(event?.memberJson)
                    }

                    // On failure the spinner stops, the error is shown as a toast and the avatar
                    // stays invisible.
                    override fun onFailure(view: WebImageView, throwable: Throwable) {
                        hideLoading()
                        ToastUtil.showLENGTH_SHORT(throwable)
                    }
                },
            )
        }
    }

    /**
     * Shows the store card and hides all three shopEvent panes so only one preview is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun storeEvent(event: ClickStoreEvent?) {
        rootView.setBackgroundResource(R.color.live_black_80)
        fl_preview.visibility = View.VISIBLE
        fl_show_store.visibility = View.VISIBLE
        fl_avatar.visibility = View.GONE
        live_enter_view.visibility = View.GONE
        fl_show_propsView.visibility = View.GONE
        GlideLoader.loadWebP(wiv_store_show_icon, event?.relationCardsJson?.show_icon)
        // A missing title or message shows as empty text rather than keeping the previous card's
        // text.
        tv_store_show_title.text =
            if (event?.relationCardsJson?.show_title == null) "" else event.relationCardsJson?.show_title
        tv_store_show_msg.text =
            if (event?.relationCardsJson?.show_msg == null) "" else event.relationCardsJson?.show_msg
        val type = event?.relationCardsJson?.type
        // Only these four type values show the coin-return notice; any other type, including null,
        // hides it.
        if (type == 10 || type == 20 || type == 30 || type == 102) {
            tv_store_show_description.visibility = View.VISIBLE
            tv_store_show_description.setText(R.string.Coins_will_be_returned_if_rejected_or_unsuccessfully_built_for_24_hours)
        } else {
            tv_store_show_description.visibility = View.GONE
        }
    }

    /**
     * Inner so it can read from, isShowBuy and member from the activity when each page is created.
     */
    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Position order must match the title list built in initView, or tabs would be
            // labelled with the wrong content.
            if (RtlUtils.isRtl()) {
                when (position) {
                    0 -> return SpecialFragment.newInstance(from ?: "", member)
                    1 -> return BubbleFragment.newInstance(from ?: "", isShowBuy, member)
                    2 -> return ShopFragment.newInstance("pendant", from ?: "", isShowBuy, member)
                    else -> return ShopFragment.newInstance("car", from ?: "", isShowBuy, member)
                }
            } else {
                when (position) {
                    0 -> return ShopFragment.newInstance("car", from ?: "", isShowBuy, member)
                    1 -> return ShopFragment.newInstance("pendant", from ?: "", isShowBuy, member)
                    2 -> return BubbleFragment.newInstance(from ?: "", isShowBuy, member)
                    else -> return SpecialFragment.newInstance(from ?: "", member)
                }
            }
        }

        /**
         * Fixed at 4, matching the four titles; the clamp in initView relies on this count.
         */
        override fun getCount(): Int {
            return 4
        }
    }

    companion object {
        const val INTENT_CURRENT_ITEM = "currentItem"
        const val INTENT_SHOW_BUY = "isShowBuy"
        const val INTENT_MEMBER_JSON = "memberJson"

        /**
         * currentItem is the logical LTR tab index; initView clamps it and mirrors it for RTL, so
         * callers need not handle direction.
         */
        fun open(
            context: Context,
            from: String? = "",
            currentItem: Int = 0,
            isShowBuy: Int = 0,
            member: MemberJson? = null,
        ) {
            val intent = Intent(context, LiveShopActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra(INTENT_CURRENT_ITEM, currentItem)
            intent.putExtra(INTENT_SHOW_BUY, isShowBuy)
            intent.putExtra(INTENT_MEMBER_JSON, member)
            context.startActivity(intent)
        }
    }
}
