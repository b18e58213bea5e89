package com.global.live.ui.live.view

import android.app.Activity
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.json.live.PkSongMsgJson
import com.global.base.json.song.PkSongListJson
import com.global.base.utils.moshi.MoshiUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.mic.KTVMicrophoneParentView
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSongPkListSheet
import com.global.live.ui.live.sheet.LiveBottomSongScoreListSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPkPickSongSheet
import com.global.live.ui.sheet.SongPkResultSheet
import com.global.live.ui.sheet.SongPkVoteSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.kanyun.kace.KaceViewUtils

class LiveContentView : BaseLiveContentView {

    private fun onSongScoreChange(data: String?) {
        MoshiUtils.parseAsync(data, PkSongMsgJson::class.java) { msg ->

            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_score_list_sheet
            ) as LiveBottomSongScoreListSheet?)?.dataChange(msg)


            // The vote sheet gets the score before the KTV checks below, so it updates even when
            // they stop the handler.
            songPkVoteSheet?.apply {
                if (isAdded) {
                    setScore(msg)
                }
            }

            val ktvParent = microphone ?: return@parseAsync
            if (ktvParent !is KTVMicrophoneParentView) {
                return@parseAsync
            }
            // Team scores are copied only while the pk status is 2 and the mic area is the KTV
            // layout; otherwise the handler returns here and the self-vote animation below is
            // skipped too.
            val status = roomDetailJson?.pk_song_info?.status ?: return@parseAsync
            if (status != 2) {
                return@parseAsync
            }

            roomDetailJson?.pk_song_info?.blue_team_info?.run {
                this.current_user_score = msg.current_pair?.blue_info?.total_score
            }
            roomDetailJson?.pk_song_info?.red_team_info?.run {
                this.current_user_score = msg.current_pair?.red_info?.total_score
            }

            ktvParent.ktvSongView?.setCurrentUserScore()

            //判断是否给自己点赞
            val isSelf = HiyaBase.isSelf(msg.be_vote_mid)
            // The animation plays only when the current user received the vote; it goes to the
            // vote sheet if shown, otherwise to the song view.
            if (!isSelf) {
                return@parseAsync
            }
            if (songPkVoteSheet?.isAdded == true) {
                songPkVoteSheet?.showVoteAnim(msg.be_vote_mid)
            } else {
                ktvParent.ktvSongView?.ktvPkAnimView()
            }

        }
    }

    private fun onSongList(data: String?) {
        MoshiUtils.parseAsync(data, PkSongListJson::class.java) { msg ->
            val redRank = 0
            // Indices passed to changeList: red is 0, blue is 1. Blue rows are applied before red.
            val blueRank = 1
            //点单
            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_list_sheet
            ) as LiveBottomSongPkListSheet?)?.let {
                msg.blue_list?.forEach { data ->
                    it.changeList(blueRank, data)
                }
                msg.red_list?.forEach { data ->
                    it.changeList(redRank, data)
                }
            }

            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_pk_pick_song_sheet
            ) as LiveBottomPkPickSongSheet?)?.let {
                // Both pick sheets show the size of choose_map, 0 when it is null.
                it.setTvSingText(msg.choose_map?.size ?: 0)
            }
            //song special
            (BaseParentSheet.getSheetView(
                context as Activity,
                R.id.id_song_pk_special_sheet
            ) as LiveBottomSpecialPkPickSongSheet?)?.let {
                val n = msg.choose_map?.size ?: 0
                it.setNumChange("${n}")
            }
            val mapList = RoomInstance.instance.roomDetailJson?.pk_song_info?.pk_song_map
            if (mapList != null) {
                msg.choose_map?.size
                for ((k, v) in mapList) {
                    // Only entries with a positive mid are updated; a mid absent from choose_map
                    // passes null to set_choice.
                    if ((v.mid ?: 0L) > 0) {
                        val isSelf = msg.choose_map?.get(v.mid ?: 0L)
                        v.set_choice(isSelf)
                    }
                }

                var status = msg.status
                if (status != null) {
                    // The choose duration is reset to 180 only when the message's mid is the
                    // current user.
                    if (status == 1 && HiyaBase.isSelf(msg.mid)) {
                        if (roomDetailJson?.pk_song_info != null) {
                            roomDetailJson?.pk_song_info?.choose_duration = 180
                        }
                    }
                }
            }
            // Runs even when pk_song_map is null.
            updateSongPk(roomDetailJson?.pk_song_info)
        }
    }


    /**
     * Kept so score and stage messages reach the same vote sheet; isAdded is checked before each
     * use.
     */
    private var songPkVoteSheet: SongPkVoteSheet? = null

    fun getSongPkVoteSheet() = songPkVoteSheet

    fun setSongPkVoteSheet(songPkVoteSheet: SongPkVoteSheet?) {
        this.songPkVoteSheet = songPkVoteSheet
    }

    private fun onSongPk(data: String?) {
        MoshiUtils.parseAsync(data, PkSongMsgJson::class.java) { msg ->
            when (msg.stage) {
                // Every stage 2 or 4 message adds another overlay view to the container and closes
                // an open vote sheet.
                2 -> {
                    KaceViewUtils.findViewById(this, R.id.fl_pk_an_container, FrameLayout::class.java)
                        .addView(
                            SongPkRoomStage2View(context).apply {
                                setPkData(msg.current_pair)
                            }
                        )
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }
                }
                4 -> {
                    KaceViewUtils.findViewById(this, R.id.fl_pk_an_container, FrameLayout::class.java)
                        .addView(
                            SongPkRoomStage4View(context).apply {
                                setPkData(msg.current_pair)
                            }
                        )
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }
                }
                5,
                6 -> {
                    // An open vote sheet is updated in place; otherwise a new one is created and
                    // shown, replacing the held reference so later stages dismiss this one.
                    songPkVoteSheet.let {
                        if (it != null && it.isAdded) {
                            it.setScore(msg)
                        } else {
                            songPkVoteSheet = SongPkVoteSheet(context as Activity, msg).apply {
                                showOption()
                            }
                        }

                    }
                }
                7 -> {
                    songPkVoteSheet?.apply {
                        if (isAdded) {
                            dismiss()
                        }
                    }

                    SongPkResultSheet(context as Activity, msg).showOption()
                    (BaseParentSheet.getSheetView(
                        context as Activity,
                        R.id.id_song_pk_score_list_sheet
                    ) as LiveBottomSongScoreListSheet?)?.dismiss()
                }
            }
        }
    }


    /**
     * Converts dp to px, rounding to nearest: at density 2.75, 62 * 2.75 = 170.5, and adding 0.5
     * before truncating gives 171. Lazy, so density is read once, on first use.
     */
    val sw62: Int by lazy { (62f * context.resources.displayMetrics.density + 0.5f).toInt() }
    val sw122: Int by lazy { (122f * context.resources.displayMetrics.density + 0.5f).toInt() }
    val sw106: Int by lazy { (106f * context.resources.displayMetrics.density + 0.5f).toInt() }
}
