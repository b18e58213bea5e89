package com.global.live.ui.live.sheet

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.json.live.PkSongMapJson
import com.global.base.json.song.SongSearchItemJson
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.CleanableEditText
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

/**
 * Base of the KTV room's song sheets (layout sheet_live_bottom_song): a title, a search box on the
 * pick sheets, the pick count and the song rows. The room has no song catalogue request, so the
 * rows are what the room's state and its song pushes give; the search box filters them. Each sheet
 * takes its own id, by which LiveContentView finds it while it is shown.
 */
abstract class LiveBottomSongBaseSheet(
    activity: Activity,
    sheetId: Int,
    titleRes: Int,
    hasSearch: Boolean
) : BaseBottomSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_bottom_song

    protected val tvSing: TextView = findViewById(R.id.tv_sing)
    private val etSearch: CleanableEditText = findViewById(R.id.et_search)
    private val llList: LinearLayout = findViewById(R.id.ll_list)
    private val tvEmpty: TextView = findViewById(R.id.tv_empty)
    private var rows: List<String> = emptyList()

    init {
        id = sheetId
        findViewById<TextView>(R.id.tv_title).setText(titleRes)
        etSearch.visibility = if (hasSearch) View.VISIBLE else View.GONE
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = render()
        })
    }

    /** Shows [newRows], filtered by the search text. */
    protected fun showRows(newRows: List<String>) {
        rows = newRows
        render()
    }

    private fun render() {
        val query = etSearch.text?.toString()?.trim().orEmpty()
        val shown = if (query.isEmpty()) rows else rows.filter { it.contains(query, ignoreCase = true) }
        llList.removeAllViews()
        shown.forEach { text ->
            llList.addView(TextView(context).apply {
                this.text = text
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(0, 12, 0, 12)
            })
        }
        tvEmpty.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
    }

    protected fun songRow(item: SongSearchItemJson): String =
        if (item.choose_count != null) {
            context.getString(R.string.ss_song_row_picks, item.song?.sid?.toString() ?: "-", item.mid?.toString() ?: "-", item.choose_count.toString())
        } else {
            context.getString(R.string.ss_song_row, item.song?.sid?.toString() ?: "-", item.mid?.toString() ?: "-")
        }

    /** The song PK's seats (positions 2 to 99) and whether each has chosen its song. */
    protected fun pkSeatRows(): List<String> {
        val map: Map<Int, PkSongMapJson> = RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map ?: return emptyList()
        return map.entries.filter { it.key in 2..99 && (it.value.mid ?: 0L) > 0 }.sortedBy { it.key }.map {
            context.getString(
                if (it.value.is_choice == true) R.string.ss_song_pk_seat_chosen else R.string.ss_song_pk_seat,
                it.key, it.value.mid.toString()
            )
        }
    }

    protected fun setPickedText(count: String) {
        tvSing.text = context.getString(R.string.ss_song_picked, count)
    }
}
