/*
 * Shows the music list read from a JSON array file in the app's files directory, one row per
 * MusicJson, with a text view laid over the whole page that is visible only when the list is
 * empty. updateData is the one entry point: it refills the shared list, hands it to
 * LiveMusic2Manager, redraws the rows, toggles the empty text and, if setMPageIndex ran first,
 * puts the count in the sheet's page title. Each row's add button sends that one music to the
 * room's play list and on success sets LiveMusicList2Sheet.currentPage to 0.
 */
package com.global.live.ui.live.sheet.livemusic2.views.mine

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.ui.live.sheet.livemusic2.LiveMusicList2Sheet
import com.global.live.ui.live.utils.LiveKey
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON
import java.io.File

/**
 * The "my music" page of the music sheet: the music saved on this device (live_music.dat), each
 * with an add button that puts it on the room's play list.
 */
class LiveMusicMinePageView(context: Context) : FrameLayout(context) {

    /**
     * Null until setMPageIndex runs; while it is null, updateData leaves the page title alone.
     */
    private var mPageIndex: Int? = null
    /**
     * The adapter's data; updateData refills this same list in place rather than replacing it.
     */
    private val list = ArrayList<MusicJson>()
    private val roomApi by lazy { RoomApi() }
    /**
     * Added after the list, so it draws on top of it; updateData makes it visible only for an
     * empty list.
     */
    private val emptyView = TextView(context).apply {
        setText(R.string.rs_music_mine_empty)
        setTextColor(Color.parseColor("#B3FFFFFF"))
        gravity = Gravity.CENTER
    }
    /**
     * Binding reads a row's children by index in the order row() adds them (0 cover, 1 text, 2 add
     * button), so row() must keep that order.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(row(parent.context)) {}

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val music = list[position]
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as ImageView).setImageResource(LiveMusic2Manager.getMusicCoverResID(music.musicMd5 ?: ""))
            (row.getChildAt(1) as TextView).text = listOfNotNull(music.name, music.author).joinToString("\n")
            // Set again on each bind, so a recycled row adds the music now at its position.
            row.getChildAt(2).setOnClickListener { add(music) }
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LiveMusicMinePageView.adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMPageIndex(index: Int) {
        mPageIndex = index
    }

    /** Reloads the device's music list. */
    fun updateData() {
        val file = File(context.filesDir, LiveKey.KEY_LIVE_MUSIC_DATA)
        // A missing file gives null, which leaves the list empty after the clear.
        val local = if (file.exists()) JSON.parseArray(file.readText(), MusicJson::class.java) else null
        list.clear()
        local?.let { list.addAll(it) }
        LiveMusic2Manager.addMusicMapData(list)
        LiveMusic2Manager.addLocalMusicEvent(list)
        adapter.notifyDataSetChanged()
        emptyView.visibility = if (list.isEmpty()) VISIBLE else GONE
        // For example, page index 1 with 3 songs calls updatePageTitle(1, 3).
        mPageIndex?.let { LiveMusicList2Sheet.updatePageTitle(it, list.size) }
    }

    private fun add(music: MusicJson) {
        roomApi.musicPlayListAdd(RoomInstance.getInstance().roomId, listOf(music)).mainThread()
            .progressSubscribe({ LiveMusicList2Sheet.currentPage = 0 }, context, true)
    }

    private fun row(context: Context): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(UIUtils.dpToPx(12f), UIUtils.dpToPx(8f), UIUtils.dpToPx(12f), UIUtils.dpToPx(8f))
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        addView(ImageView(context), LinearLayout.LayoutParams(UIUtils.dpToPx(40f), UIUtils.dpToPx(40f)))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            setPaddingRelative(UIUtils.dpToPx(8f), 0, 0, 0)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        // Added without layout params, so the button takes the horizontal LinearLayout's default
        // wrap-content size.
        addView(TextView(context).apply {
            setText(R.string.Add)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF7B4DFF"))
            setPadding(UIUtils.dpToPx(12f), UIUtils.dpToPx(4f), UIUtils.dpToPx(12f), UIUtils.dpToPx(4f))
        })
    }
}
