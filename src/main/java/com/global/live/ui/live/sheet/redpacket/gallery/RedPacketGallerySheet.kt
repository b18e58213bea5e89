package com.global.live.ui.live.sheet.redpacket.gallery

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.global.base.json.live.RedPacketJson
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * The room's lucky bags (red packets) as a gallery, one page each: unopened ones can be opened
 * (count-down ones once their time is up), opened ones show what was won. The room's list comes
 * from the banner data (setRedPackList); opening a packet updates it through updateSourceData.
 */
class RedPacketGallerySheet(activity: Activity, list: List<RedPacketJson>, position: Int) : BaseCenterSheet(activity) {

    val roomApi = RoomApi()
    val mAdapter = GalleryAdapter(activity)
    private val viewPager: ViewPager2
    private val boundViews = HashSet<RedPacketGalleryItemView>()

    override fun getLayoutResId(): Int = R.layout.sheet_red_packet_gallery

    init {
        viewPager = findViewById(R.id.view_pager)
        mAdapter.setData(ArrayList(list))
        viewPager.adapter = mAdapter
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                boundViews.forEach { it.updateCurrentViewPosition(position) }
            }
        })
        viewPager.setCurrentItem(position, false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        instance = this
    }

    /** The flash behind the gallery when a packet turns over to its result. */
    fun showOpenLightAnim() {
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_open_light), View.ALPHA, 0f, 1f, 0f).apply {
            duration = 800
            start()
        }
    }

    fun scrollToPosition(index: Int) {
        viewPager.currentItem = index
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        boundViews.forEach { it.release() }
        if (instance == this) instance = null
        super.dismiss(animate, listener)
    }

    inner class GalleryAdapter(context: Context) : HeaderAdapter<RedPacketJson>(context) {
        override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RedPacketJson> =
            object : BaseViewHolder<RedPacketJson>(RedPacketGalleryItemView(parent.context)) {
                override fun bind(item: RedPacketJson?, position: Int) {
                    val view = itemView as RedPacketGalleryItemView
                    item?.let { view.updateItemView(position, it) }
                    boundViews.add(view)
                    view.updateCurrentViewPosition(viewPager.currentItem)
                }
            }

        override fun onBindAdapterViewHolder(holder: BaseViewHolder<RedPacketJson>, position: Int) {
            holder.bind(mDataList[position], position)
        }
    }

    companion object {
        private var instance: RedPacketGallerySheet? = null
        private var redPackList: ArrayList<RedPacketJson>? = null

        fun getInstance(): RedPacketGallerySheet? = instance

        fun setRedPackList(list: List<RedPacketJson>?) {
            redPackList = list?.let { ArrayList(it) }
        }

        /** The packets not opened yet (open_status 0). */
        fun getUnOpenList(): List<RedPacketJson>? = redPackList?.filter { it.open_status == 0 }

        /** The unopened packets that still count down before they can be opened. */
        fun getCountDownOpenList(): List<RedPacketJson>? = getUnOpenList()?.filter { (it.countdown ?: 0L) > 0L }

        val unOpenLastPacket: RedPacketJson?
            get() = getUnOpenList()?.lastOrNull()

        /** Puts an opened packet's new state in place of the old one (packets are equal by rid). */
        fun updateSourceData(data: RedPacketJson) {
            redPackList?.let { list ->
                val index = list.indexOf(data)
                if (index >= 0) list[index] = data
            }
            instance?.mAdapter?.data?.let { list ->
                val index = list.indexOf(data)
                if (index >= 0) list[index] = data
            }
        }

        /** Opens the gallery on the first unopened packet; does nothing without packets. */
        fun showGallery(activity: Activity) {
            val list = redPackList
            if (list.isNullOrEmpty()) return
            val first = list.indexOfFirst { it.open_status == 0 }.coerceAtLeast(0)
            RedPacketGallerySheet(activity, list, first).showOption()
        }
    }
}
