/*
 * Shows a user's LP items in an auto-looping banner with a page indicator and a one-time bubble.
 * setData decides whether the banner, indicator and bubble are visible, and it builds the adapter
 * and page listener only on the first non-empty data. When an item's countdown ends, the adapter
 * calls removeItem, which feeds a smaller list back through setData. Any time the lp_type 1 items
 * disappear, setOnSilverLpItemRemoved's listener is called.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.glideLoad
import com.global.base.json.live.UserLpItemJson
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.LayoutUserLpBannerBinding
import com.global.live.ui.live.adapter.UserLpBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class UserLpBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutUserLpBannerBinding =
        LayoutUserLpBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keys of bubbles already shown by this view. Each distinct bubble appears at most once for
     * the life of the view.
     */
    private val shownBubbleKeys = hashSetOf<String>()
    /**
     * Starts as null, so the first setData never reports a removal. It becomes true or false after
     * that.
     */
    private var hasSilverLpItem: Boolean? = null
    private var pageListenerAdded = false
    private var onSilverLpItemRemoved: (() -> Unit)? = null

    fun setOnSilverLpItemRemoved(listener: (() -> Unit)?) {
        onSilverLpItemRemoved = listener
    }

    private var userLpList: List<UserLpItemJson>? = null

    init {
        binding.bannerLp.setIndicator(binding.indicatorLp, false)
        binding.indicatorLp.visibility = View.GONE
    }

    fun setData(lpList: ArrayList<UserLpItemJson>?) {
        val hasSilverNow = lpList?.any { it.lp_type == 1 } ?: false
        // Fires only on a change from having an lp_type 1 item to having none, not on every
        // setData without one.
        if (hasSilverLpItem == true && !hasSilverNow) {
            onSilverLpItemRemoved?.invoke()
        }
        hasSilverLpItem = hasSilverNow
        userLpList = lpList
        if (userLpList.isNullOrEmpty()) {
            binding.bannerLp.visibility = View.INVISIBLE
            binding.indicatorLp.visibility = View.GONE
            binding.flSliverBubble.visibility = View.GONE
            return
        }
        binding.bannerLp.visibility = View.VISIBLE
        // The adapter starts empty and setDatas fills it below. This block runs only once, because
        // the adapter is non-null afterwards.
        if (binding.bannerLp.adapter == null) {
            (binding.bannerLp as Banner<UserLpItemJson, BannerAdapter<UserLpItemJson, RecyclerView.ViewHolder>>).setAdapter(
                UserLpBannerAdapter(arrayListOf(), context).apply {
                    onCountDownEnd = { item -> removeItem(item) }
                },
            )
            binding.bannerLp.setLoopTime(5000)
            setupPageListener()
        }

        // A single item does not loop, and the indicator is hidden for it.
        binding.bannerLp.isAutoLoop((userLpList?.size ?: 0) > 1)
        binding.bannerLp.setDatas(userLpList)
        syncIndicator(userLpList?.size ?: 0)
        // Posted so the banner can update its position for the new data before the current item is
        // read.
        binding.bannerLp.post { updateBubble(currentItem()) }
    }

    /**
     * Removes the item by identity, not by equality. If the item is no longer in the list,
     * removeAll returns false and setData is skipped.
     */
    private fun removeItem(item: UserLpItemJson) {
        userLpList
            ?.toMutableList()
            ?.takeIf { mutableList -> mutableList.removeAll{ it === item } }
            ?.let {
                setData(ArrayList(it))
            }
    }

    private fun syncIndicator(count: Int) {
        binding.indicatorLp.visibility = if (count > 1) View.VISIBLE else View.GONE
    }

    private fun setupPageListener() {
        if (pageListenerAdded) return
        pageListenerAdded = true
        binding.bannerLp.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                userLpList?.getOrNull(position)?.let(::updateBubble)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun currentItem(): UserLpItemJson? {
        val list = userLpList ?: return null
        if (list.isEmpty()) return null
        // Clamped because the list may have shrunk. For example, position 3 with 2 items reads
        // index 1.
        return list[binding.bannerLp.realPosition.coerceIn(0, list.size - 1)]
    }

    private fun updateBubble(item: UserLpItemJson?) {
        // A bubble that was already shown is hidden when its page comes back instead of being
        // shown again.
        if (item != null && item.show_bubble == true) {
            val key = bubbleKey(item)
            if (shownBubbleKeys.contains(key)) {
                binding.flSliverBubble.visibility = View.GONE
                return
            }
            shownBubbleKeys.add(key)
            binding.flSliverBubble.visibility = View.VISIBLE
            binding.ivSliverIcon.glideLoad(item.bubble_icon)
            binding.tvSliverText.text = item.bubble_text ?: ""
            context.liveEvent("show", "chipsbubble", hashMapOf(
                "type" to 0
            ))
        } else {
            binding.flSliverBubble.visibility = View.GONE
        }
    }

    /**
     * Items with the same url, scheme, type, icon and text share a key, so they count as one
     * bubble.
     */
    private fun bubbleKey(item: UserLpItemJson): String {
        return "${item.url}_${item.scheme}_${item.lp_type}_${item.bubble_icon}_${item.bubble_text}"
    }
}

/** The data index of the banner's current page (served Banner 2.2.3 keeps it on its adapter). */
private val Banner<*, *>.realPosition: Int get() = adapter?.getRealPosition(currentItem) ?: 0
