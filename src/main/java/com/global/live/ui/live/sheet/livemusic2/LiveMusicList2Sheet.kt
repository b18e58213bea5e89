/*
 * Shows two pages in a ViewPager2 with a tab above each. A tab tap turns the pager, and the page
 * callback recolours the tabs and records the page in currentPage. The open sheet registers itself
 * in the companion's instance, which lets static calls such as updatePageTitle and currentPage's
 * setter reach it. dismiss clears that reference and tells LiveMusic2Manager. showData is the
 * entry point: it loads the current room's play list and opens a sheet on it.
 */
package com.global.live.ui.live.sheet.livemusic2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.animation.Animation
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MusicPlayListJson
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.livemusic2.adapter.LiveMusicListVP2Adapter
import com.global.live.ui.live.sheet.livemusic2.bean.LiveMusicVP2Data
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * The room's music sheet (music 2.0): page 0 is the room's play list (the player that
 * LiveMusic2Manager keeps), page 1 the user's own music to add to it. Tab titles carry the counts
 * the pages report.
 */
class LiveMusicList2Sheet(activity: Activity, playList: MusicPlayListJson?) : BaseBottomSheet(activity) {

    /**
     * The index in this list is the page index. The tab list must keep the same order, because
     * titles and counts are matched to tabs by index.
     */
    private val pages = arrayListOf(
        LiveMusicVP2Data(activity.getString(R.string.Playing), 0, playList),
        LiveMusicVP2Data(activity.getString(R.string.rs_music_mine), 1, null)
    )
    private val tabs: List<TextView>
    val viewPager: ViewPager2

    override fun getLayoutResId(): Int = R.layout.sheet_live_music_list2

    init {
        tabs = listOf(findViewById(R.id.tv_tab0), findViewById(R.id.tv_tab1))
        viewPager = findViewById(R.id.viewpager2)
        viewPager.adapter = LiveMusicListVP2Adapter(pages)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                tabs.forEachIndexed { index, tab ->
                    tab.setTextColor(if (index == position) Color.WHITE else Color.parseColor("#80FFFFFF"))
                }
            }
        })
        tabs.forEachIndexed { index, tab ->
            tab.text = pages[index].title
            tab.setOnClickListener { viewPager.currentItem = index }
        }
        instance = this
        viewPager.currentItem = 0
    }

    private fun updateTitle(pageIndex: Int, count: Int) {
        val page = pages.getOrNull(pageIndex) ?: return
        // An out-of-range index is ignored. The count is formatted into the page's base title each
        // time, so repeated updates never stack counts.
        tabs.getOrNull(pageIndex)?.text = context.getString(R.string.rs_music_title_count, page.title, count)
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        super.dismiss(animate, listener)
        // Only the registered sheet clears the reference. Dismissing an older sheet after a newer
        // one has opened therefore leaves the newer one reachable.
        if (instance == this) instance = null
        LiveMusic2Manager.sheetDismiss()
    }

    companion object {
        private var instance: LiveMusicList2Sheet? = null

        /** The page shown; setting it turns the open sheet to that page. */
        var currentPage: Int = 0
            set(value) {
                field = value
                // Setting it while no sheet is open only stores the value.
                instance?.viewPager?.currentItem = value
            }

        /**
         * The getter gets its own JVM name because otherwise it would clash with the signature of
         * the isInMic() function below.
         */
        @get:JvmName("isInMicValue")
        val isInMic: Boolean
            get() = RoomInstance.getInstance().isInMic()

        fun isInMic(): Boolean = isInMic

        /** Owners, admins and the room's DJ run the play list. */
        fun isMusicOperatePermission(): Boolean {
            val room = RoomInstance.getInstance()
            return room.isFangzhu() || room.isAdmin() || room.roomDetailJson?.is_room_dj == true
        }

        fun updatePageTitle(pageIndex: Int, count: Int) {
            instance?.updateTitle(pageIndex, count)
        }

        /** Loads the room's play list, then opens the sheet on it. */
        fun showData(context: Context) {
            // A context that is not an Activity opens nothing.
            val activity = context as? Activity ?: return
            RoomApi().musicPlayList(RoomInstance.getInstance().roomId).mainThread()
                .progressSubscribe({ LiveMusicList2Sheet(activity, it).showOption() }, context, true)
        }
    }
}
