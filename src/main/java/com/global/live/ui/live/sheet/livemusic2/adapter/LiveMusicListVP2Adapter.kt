/*
 * Feeds a pager from a list of LiveMusicVP2Data and picks one of two page views from each item's
 * type: type 1 gets a mine page view, and any other value gets a playing page container. Each bind
 * passes the position into the page view, and the playing page also gets the item's play list. The
 * page's root view is then recorded under its position, so callers can reach a bound page through
 * getViewAt.
 */
package com.global.live.ui.live.sheet.livemusic2.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ui.live.sheet.livemusic2.bean.LiveMusicVP2Data
import com.global.live.ui.live.sheet.livemusic2.views.mine.LiveMusicMinePageView
import com.global.live.ui.live.sheet.livemusic2.views.playing.LiveMusicPlayingPageViewContainer

/**
 * com.global.live.ui.live.sheet.livemusic2.adapter
 *
 * 直播间会话音乐vp2的适配器
 */
class LiveMusicListVP2Adapter(val list: ArrayList<LiveMusicVP2Data>) :
    RecyclerView.Adapter<LiveMusicListVP2Adapter.BaseHolder>() {

    /**
     * Entries are overwritten per position and only removed by clearMap, so a lookup can return a
     * view bound earlier.
     */
    private val viewMap = mutableMapOf<Int, View?>()

    //Holder基类
    abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindData(position: Int, data: LiveMusicVP2Data)
    }

    //音乐播放PageView ViewHolder
    class PlayingHolder(itemView: View) : BaseHolder(itemView) {

        override fun onBindData(position: Int, data: LiveMusicVP2Data) {
            (itemView as? LiveMusicPlayingPageViewContainer)?.let {
                it.liveMusicPlayingPageView?.mPageIndex = position
                it.liveMusicPlayingPageView?.setMusicPlayList(data.playList)
            }
        }

    }

    //我的歌单PageView ViewHolder
    class MineHolder(itemView: View) : BaseHolder(itemView) {

        override fun onBindData(position: Int, data: LiveMusicVP2Data) {
            (itemView as? LiveMusicMinePageView)?.let {
                it.setMPageIndex(position)
                it.updateData()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // viewType comes from getItemViewType, which is the item's own type field.
        return if (viewType == 1) {
            MineHolder(LiveMusicMinePageView(parent.context))
        } else {
            PlayingHolder(LiveMusicPlayingPageViewContainer(parent.context))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val data = list[position]
        holder.onBindData(position, data)
        // Recorded after binding, so getViewAt(position) only returns a view once that position
        // has been bound.
        viewMap[position] = holder.itemView
    }

    fun getViewAt(position: Int): View? {
        return viewMap[position]
    }

    fun clearMap() {
        viewMap.clear()
    }
}
