/*
 * Runs the "now playing" page of a live room's shared music playlist. It shows the server's
 * playlist in a RecyclerView and turns taps on play, pause, next, previous, mode, volume and seek
 * into RoomApi requests. Room events come back through liveRoomMusicPlayEvent and drive the local
 * MusicModel mixer only when the current user owns the track. setMusicPlayList is the single entry
 * for server state: it picks the playing item and then updates the adapter, controls, volume and
 * progress. A MusicInterruptionController pauses and later resumes the user's own track around
 * audio focus changes, reporting each step to the server. destroy must be called to unregister the
 * mixing listener, stop the controller and end the progress loop.
 */
package com.global.live.ui.live.sheet.livemusic2.views.playing

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MusicPlayItemJson
import com.global.base.json.live.MusicPlayListJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.api.room.RoomApi
import com.global.live.background.AppInstances
import com.global.live.room.databinding.ViewLiveMusicPlayingPageViewBinding
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.agora.MusicModel
import com.global.live.ui.live.event.LiveRoomMusicPlayEvent
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.ui.live.sheet.livemusic2.LiveMusicList2Sheet
import com.global.live.ui.live.sheet.livemusic2.LiveMusicListGuide2Sheet
import com.global.live.ui.live.sheet.livemusic2.adapter.LiveMusicPlayingListAdapter
import com.global.resource.R
import com.xl.basic.coreutils.log.XLLog
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.ranges.coerceIn
import org.json.JSONObject

/**
 * Listens to its own controls and to the shared MusicModel mixer; the mixer registration made in
 * init stays until destroy.
 */
class LiveMusicPlayingPageView(context: Context) : FrameLayout(context), View.OnClickListener, MusicModel.OnAudioMixingListener {
    val mBinding: ViewLiveMusicPlayingPageViewBinding
    val roomApi by lazy { RoomApi() }
    val TAG = LiveMusicPlayingPageView::class.java.simpleName
    /**
     * Holds the rows currently shown, which after doSearch may be a filtered subset of mData.list.
     */
    var mAdapter: LiveMusicPlayingListAdapter? = null
    /**
     * Starts true only while the preference is still 0, and becomes false once the guide has been
     * shown.
     */
    var needShowMusicUPGuide: Boolean = false

    /**
     * Points the guide at the up button of the third row (adapter position 2), so it needs more
     * than two rows and that row's button must be visible.
     */
    val showMusicGuideRunnable = Runnable {
        if(needShowMusicUPGuide) {
            val size = mAdapter?.data?.size ?: 0
            if(size > 2) {
                val position = 2
                // Returns null when the row is not bound yet; the guide is then skipped but the
                // flag stays true, so a later checkShowMusicUPGuide can retry.
                var holder = mBinding.recyclerViewPlaying.findViewHolderForAdapterPosition(position)
                if(holder is LiveMusicPlayingListAdapter.Holder) {
                    if(holder.mBinding.ivUpMic.isVisible == true) {
                        LiveMusicListGuide2Sheet(
                            context as Activity,
                            holder.mBinding.ivUpMic
                        ).showOption()
                        // Storing 1 makes the check in init false on every later page, so the
                        // guide appears once.
                        AppInstances.getCommonPreference().edit().putInt("key_live_room_music2_up_guide", 1).apply()
                        needShowMusicUPGuide = false
                    }
                }
            }
        }
    }

    var mMusicInterruptionController: MusicInterruptionController? = null
    /**
     * Set only when this user's own playing track was stopped by a focus loss;
     * replayAudioLossMusic consumes it.
     */
    var mPauseMusicByAudioLoss: Boolean = false
    /**
     * While true, checkAudioFocus requests focus again; it is set on permanent loss and on every
     * fresh list load.
     */
    var mRcheckAudioFocus: Boolean = false
    /**
     * The first item whose music_is_playing is 1 or 2, or null when no item qualifies.
     */
    var mPlayingMusic: MusicPlayItemJson? = null
    /**
     * Last full server list; doSearch restores from it and the volume and mode controls read from
     * it.
     */
    var mData: MusicPlayListJson? = null
    var mPageIndex: Int? = null
    /**
     * Weak, so a dismissed sheet is not kept alive; playMusic uses it to mirror volume changes
     * made by others.
     */
    var voiceSheetRef: WeakReference<MusicVoiceAdjustSheet>? = null
    /**
     * Last abnormal-report kind the server accepted; checkAudioFocus uses it to avoid sending the
     * same kind twice.
     */
    var musicPlayAbnormalReportKind: Int? = null

    init {
        mBinding = ViewLiveMusicPlayingPageViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
        initRecyclerView()
        needShowMusicUPGuide = AppInstances.getCommonPreference().getInt("key_live_room_music2_up_guide", 0) == 0
        val musicModel = LiveVoiceModel.instance.musicModel
        musicModel?.registerOnAudioMixingListener(this)
        mMusicInterruptionController = MusicInterruptionController(context, object : MusicInterruptionController.Callback {
            override fun onPauseByInterruption(focusChange: Int) {
                XLLog.d(TAG, "onPauseByInterruption")
                // Only a permanent loss arms a focus re-request; transient losses wait for
                // onResumeByInterruption.
                if(focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    mRcheckAudioFocus = true
                }
                // Only the owner of a track that is actually playing pauses it; isClose true skips
                // the reset to 0, so the position survives for the replay.
                if(HiyaBase.isSelf(mPlayingMusic?.mid) == true) {
                    if(mPlayingMusic?.music_is_playing == 1) {
                        mPauseMusicByAudioLoss = true
                        musicPlayEnd(true, mPlayingMusic)
                    }
                }
                // Kind 1 is reported on every interruption, whether or not a track was paused.
                musicPlayAbnormalReport(1)
            }

            override fun onResumeByInterruption() {
                XLLog.d(TAG, "onResumeByInterruption")
                // The replay waits until the kind 2 report succeeds.
                musicPlayAbnormalReport(2, onRequestCallback = {
                    if(it) {
                        replayAudioLossMusic()
                    }
                })
            }
        })
    }

    /**
     * Replays only this user's track that was paused by focus loss, and clears the flag so one
     * loss causes at most one replay.
     */
    private fun replayAudioLossMusic() {
        if(HiyaBase.isSelf(mPlayingMusic?.mid) == true) {
            if(mPauseMusicByAudioLoss) {
                musicPlayBegin(mPlayingMusic)
                mPauseMusicByAudioLoss = false
            }
        }
    }

    /**
     * Example: if focus is granted, kind is 2 and the flag clears; if the last accepted kind was
     * already 2, nothing is sent and nothing replays. If the request fails or the controller is
     * null, kind is 1 and the flag stays set.
     */
    fun checkAudioFocus() {
        if(mRcheckAudioFocus) {
            val result = mMusicInterruptionController?.requestAudioFocusForPlay()
            if(result == true) {
                mRcheckAudioFocus = false
            }
            XLLog.d(TAG, "checkAudioFocus:$result")
            val kind = if(result == true) 2 else 1
            // A report is skipped when the server already holds this kind.
            if(musicPlayAbnormalReportKind == null || musicPlayAbnormalReportKind != kind) {
                musicPlayAbnormalReport(kind, onRequestCallback = {
                    if(result == true && it) {
                        replayAudioLossMusic()
                    }
                })
            }
        }
    }

    /**
     * A refresh from a room event passes isRefresh true and skips the focus check and the initial
     * progress draw, which run only on a first load.
     */
    fun setMusicPlayList(data: MusicPlayListJson?, isRefresh: Boolean = false) {
        // Cleared first, so a list with no playing item leaves no stale current track.
        mPlayingMusic = null
        if(data != null) {
            val originData = data.list
            if(originData != null) {
                var index = 0
                for(item in originData) {
                    // Both states mark the current track, but only state 1 shows the pause icon
                    // below. Example: if the third item has state 2, it becomes current with index
                    // 2.
                    if(item.music_is_playing == 1 || item.music_is_playing == 2) {
                        mPlayingMusic = item
                        item.index = index
                        break
                    }
                    index ++
                }
                mAdapter?.setMCurrentPlayMusic(mPlayingMusic)
                mAdapter?.setData(originData)
            }
            // Mode 0 picks one icon, and any other value or a missing mode picks the other.
            setMusicPlayMode(data.music_play_mode ?: 0)
            // Falls back to the voice model's gainVolume when the server sends no volume.
            val musicVolume = data.music_voice ?: LiveVoiceModel.instance.gainVolume
            LiveVoiceModel.instance.musicModel?.setMixingVolume(musicVolume)
        }
        // Starts the simulated progress, which only advances for a playing track owned by someone
        // else.
        post(fakeProgressRunnable)
        if(!isRefresh) {
            mRcheckAudioFocus = true
            checkAudioFocus()
            updatePlayProgressUI(mPlayingMusic?.position_ms ?: 0L)
        }
        this.mData = data
        LiveMusic2Manager.updateMusicPlayListJSON(data)
        // Refreshes this page's title with the shown row count once a page index is set.
        mPageIndex?.let { pageIndex ->
            LiveMusicList2Sheet.updatePageTitle(pageIndex, mAdapter?.data?.size ?: 0)
        }
        // The play icon is updated only when there are rows; state 1 shows pause and anything else
        // shows play.
        if(!mAdapter?.data.isNullOrEmpty()) {
            val musicState = mPlayingMusic?.music_is_playing
            val resId = if(musicState == 1) R.drawable.ic_live_music_pause else R.drawable.ic_live_music_play
            mBinding.ivPlay.setImageResource(resId)
        }
        // The guide is only scheduled while this page is the sheet's current page.
        if(LiveMusicList2Sheet.currentPage == mPageIndex) {
            checkShowMusicUPGuide()
        }

        showEmpty()
    }

    private fun isMusicPlayer(): Boolean {
        return HiyaBase.isSelf(mPlayingMusic?.mid)
    }

    /**
     * With rows, the bottom bar follows the operate permission. With none, the empty view shows,
     * and "play now" appears for users with operate permission or who are on mic.
     */
    private fun showEmpty() {
        if(!mAdapter?.data.isNullOrEmpty()) {
            mBinding.llEmpty.isVisible = false
            mBinding.tvPlayNow.isVisible = false
            setMusicBottomOperateVisible()
        } else {
            mBinding.llEmpty.isVisible = true
            if(LiveMusicList2Sheet.isMusicOperatePermission()) {
                mBinding.tvPlayNow.isVisible = true
            } else if(LiveMusicList2Sheet.isInMic()) {
                mBinding.tvPlayNow.isVisible = true
            } else {
                mBinding.tvPlayNow.isVisible = false
            }
            mBinding.llBottom.isVisible = false
        }
    }

    /**
     * Removing before reposting keeps a single pending check 500 ms out, giving the list time to
     * lay out its rows.
     */
    fun checkShowMusicUPGuide() {
        if(!needShowMusicUPGuide) {
            return
        }
        removeCallbacks(showMusicGuideRunnable)
        postDelayed(showMusicGuideRunnable, 500)
    }

    private fun initView() {
        mBinding.ivVoice.setOnClickListener(this)
        mBinding.ivPlay.setOnClickListener(this)
        mBinding.ivNext.setOnClickListener(this)
        mBinding.ivPlayMode.setOnClickListener(this)
        mBinding.ivPre.setOnClickListener(this)
        mBinding.rlSeekbarParent.setSeekBar(mBinding.seekBar)
        mBinding.tvPlayNow.setOnClickListener(this)

        // Progress is a percentage; calcProgress100 and calcTimeFromProgress100 convert between it
        // and milliseconds.
        mBinding.seekBar.max = 100
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Acts on release only. Example: progress 50 of a 200000 ms track seeks to 100000 ms.
            // The owner moves the local mixer at once, and every user sends musicPlaySeek.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val seekTo = calcTimeFromProgress100(seekBar.progress, mPlayingMusic?.duration_ms ?: 0L)
                if(isMusicPlayer()) {
                    LiveVoiceModel.instance.musicModel?.seekMusicToPosInMS(seekTo)
                }
                musicPlaySeek(seekTo)
            }
        })

        setMusicBottomOperateVisible()
    }

    private fun setMusicBottomOperateVisible() {
        if(LiveMusicList2Sheet.isMusicOperatePermission()) {
            mBinding.llBottom.isVisible = true
        } else {
            mBinding.llBottom.isVisible = false
        }
    }

    /**
     * Empty text restores the full list. Otherwise it keeps rows whose song name or author
     * contains the text, case-sensitively, searching the rows currently shown, so a second query
     * narrows the previous results.
     */
    fun doSearch(text: String?) {
        if(text.isNullOrEmpty()) {
            if(mAdapter?.data != mData?.list) {
                mAdapter?.setData(mData?.list)
            }
        } else {
            val list = ArrayList<MusicPlayItemJson>()
           mAdapter?.data?.forEach {
                if(it.song_name?.contains(text) == true || it.song_author?.contains(text) == true) {
                    list.add(it)
                }
            }
            mAdapter?.setData(list)
        }
        showEmpty()
    }

    private fun setMusicPlayMode(music_play_mode: Int) {
        if(music_play_mode == 0) {
            mBinding.ivPlayMode.setImageResource(R.drawable.ic_live_music_all_2)
        }else {
            mBinding.ivPlayMode.setImageResource(R.drawable.ic_live_music_one_2)
        }
    }

    private fun initRecyclerView() {
        mAdapter = LiveMusicPlayingListAdapter(context)
        mBinding.recyclerViewPlaying.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Row click types: 0 plays the tapped item with a progress reset unless it is already
        // current, 1 deletes, 2 moves it up, and any other code is ignored.
        mAdapter?.setOnMusicItemClickListener { type, position, item ->
            when(type) {
                0 -> {
                    if(item != mPlayingMusic) {
                        musicPlayBegin(item, true)
                    }
                }
                1 -> {
                    deletePlaylistMusic(position, item)
                }
                2 -> {
                    upPlaylistMusic(position, item)
                }
                else -> {

                }
            }
        }

    }

    /**
     * Reloads the list as a refresh, so focus handling and the initial progress draw are skipped.
     */
    private fun refreshData() {
        mainThread(roomApi.musicPlayList(RoomInstance.instance.roomId)).compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                setMusicPlayList(it, true)
            })
    }

    /**
     * Event types: 0 stops, 1 starts from the beginning, 2 resumes, 3 pauses, 4 sets volume and 5
     * syncs a seek. Malformed JSON is caught and only printed.
     */
    private fun playMusic(data: String?) {
        try {
            val json = JSONObject(data)
            val musicId = json.optString("music_id")
            // A missing mid reads as 0, which startPlayAudioMixing replaces with this user's mid.
            val mid = json.optLong("mid", 0)
            when(json.optInt("type", 0)) {
                0 -> {
                    LiveVoiceModel.instance.musicModel?.stopAudioMixing()
                }
                1 -> {
                    startPlayAudioMixing(musicId, mid)
                }
                2 -> {
                    val musicState = LiveVoiceModel.instance.musicModel?.audioMixingState
                    // When the mixer reports state 0, resuming restarts the file at the stored
                    // position_ms; otherwise the existing mix resumes.
                    if(musicState == 0) {
                        startPlayAudioMixing(musicId, mid, (mPlayingMusic?.position_ms ?: 0L).toInt())
                    } else {
                        LiveVoiceModel.instance.musicModel?.resumeMixing()
                    }
                }
                3 -> {
                    LiveVoiceModel.instance.musicModel?.pauseAudioMixing()
                }
                4 -> {
                    val voice = json.optInt("voice", -1)
                    val operator_mid = json.optLong("operator_mid", 0)
                    // A missing voice reads as -1 and is not applied. The mixer volume changes
                    // only on the owner's device, but mData stores the value for the next volume
                    // sheet.
                    if(voice >= 0) {
                        if(HiyaBase.isSelf(mid)) {
                            LiveVoiceModel.instance.musicModel?.setMixingVolume(voice)
                        }
                        mData?.music_voice = voice
                    }
                    // The open volume sheet is moved only when someone else changed the volume, so
                    // the user's own drag is not overwritten.
                    if(!HiyaBase.isSelf(operator_mid)) {
                        voiceSheetRef?.get()?.updateVoiceProgress(voice)
                    }
                }
                5 -> {
                    val positionMS = json.optLong("position_ms", 0)
                    val operator_mid = json.optLong("operator_mid", 0)
                    if(HiyaBase.isSelf(mid)) {
                        // The owner skips its own seek, which the seek bar already applied
                        // locally, and follows seeks made by others.
                        if(HiyaBase.isSelf(operator_mid)) {
                            // 本人发起的seek，本地已处理
                        } else {
                            // 其他人发起的seek，同步播放位置
                            LiveVoiceModel.instance.musicModel?.seekMusicToPosInMS(positionMS)

                        }
                    } else {
                        // 其他人
                        if(musicId == mPlayingMusic?.music_id) {
                            // Other listeners take the new position and restart the simulated
                            // progress from it.
                            mPlayingMusic?.position_ms = positionMS
                            post(fakeProgressRunnable)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Playback needs the track's file on disk. Otherwise, when the track is known, it toasts and
     * reports it missing; in every failure case it stops the mixer and ends the track on the
     * server with the position reset.
     */
    private fun startPlayAudioMixing(musicId: String?, mid: Long? = null, startPosition: Int = 0) {
        var musicJSON: MusicJson? = null
        if(musicId != null) {
            musicJSON = LiveMusic2Manager.getMusicJson(musicId)
        }
        if(musicJSON != null && File(musicJSON.fileUrl).exists()) {
            LiveVoiceModel.instance.musicModel?.startAudioMixing(musicJSON, startPosition = startPosition)
        } else {
            if(musicJSON != null) {
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.Failed)
                // 文件地址错误或者对应的文件不存在，报缺失
                val musicModel = LiveVoiceModel.instance.musicModel
                musicModel?.musicNotExist(musicJSON)
            }
            LiveVoiceModel.instance.musicModel?.stopAudioMixing()
            // Example: mid 0 is replaced by HiyaBase.getMid(), while a null mid stays null.
            val mid_ = if(mid == 0L) HiyaBase.getMid() else mid
            musicPlayEnd(false, MusicPlayItemJson(mid_, music_id = musicId))
        }
    }

    /**
     * The reset seek goes to mPlayingMusic, the track current before this request, because
     * musicPlaySeek always reads that field.
     */
    private fun musicPlayBegin(itemJson: MusicPlayItemJson?, resetProgress: Boolean = false) {
        if(resetProgress) {
            musicPlaySeek(0L)
        }
        // The success handler is empty and the UI is not changed here; the request is bound to the
        // context's lifecycle through RxLifecycleUtil.
        mainThread(roomApi.musicPlayBegin(RoomInstance.instance.roomId, itemJson)).compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({

            }, context)
    }

    /**
     * isFront true comes from the previous button and false from the next button.
     */
    private fun musicPlaySwitchNext(isFront: Boolean, currentMusic: MusicPlayItemJson?) {
        mainThread(roomApi.musicPlaySwitchNext(RoomInstance.instance.roomId, isFront, currentMusic)).compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({

            }, context)
    }

    /**
     * isClose false (natural end or missing file) first resets the server position to 0; isClose
     * true (pause or focus loss) keeps the position.
     */
    private fun musicPlayEnd(isClose: Boolean, currentMusic: MusicPlayItemJson?) {
        if(!isClose) {
            musicPlaySeek(0L)
        }
        mainThread(roomApi.musicPlayEnd(RoomInstance.instance.roomId, isClose, currentMusic))
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({

            }, context)
    }

    /**
     * The mode icon changes only after the server accepts the request.
     */
    private fun musicPlaySetMode(mode: Int) {
        mainThread(roomApi.musicPlaySetMode(RoomInstance.instance.roomId, mode))
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                setMusicPlayMode(mode)
            }, context)
    }

    private fun deletePlaylistMusic(position: Int?, itemJson: MusicPlayItemJson?) {
        mainThread(roomApi.musicPlayListDelete(RoomInstance.instance.roomId, itemJson)
            .compose(RxLifecycleUtil.bindUntilEvent(context)))
            .progressSubscribe({

            }, context)
    }

    private fun upPlaylistMusic(position: Int?, itemJson: MusicPlayItemJson?) {
        mainThread(roomApi.musicPlayListUp(RoomInstance.instance.roomId, itemJson)
            .compose(RxLifecycleUtil.bindUntilEvent(context)))
            .progressSubscribe({

            }, context)
    }

    private fun musicPlaySetVoice(voice: Int) {
        mainThread(roomApi.musicPlaySetVoice(RoomInstance.instance.roomId, voice)
            .compose(RxLifecycleUtil.bindUntilEvent(context)))
            .progressSubscribe({

            }, context)
    }

    /**
     * Does nothing with no current track; otherwise it sends the current track's mid and music_id
     * with the new position.
     */
    private fun musicPlaySeek(positionMs: Long) {
        if(mPlayingMusic == null) {
            return
        }
        mainThread(roomApi.musicPlaySeek(RoomInstance.instance.roomId,
            mPlayingMusic?.mid,
            mPlayingMusic?.music_id,
            positionMs)
            .compose(RxLifecycleUtil.bindUntilEvent(context)))
            .progressSubscribe({

            }, context)
    }

    /**
     * On success it records the kind and reports true; on error it reports false and keeps the old
     * kind, so checkAudioFocus can send this kind again.
     */
    private fun musicPlayAbnormalReport(kind: Int, onRequestCallback: ((Boolean) -> Unit)? = null) {
        mainThread(roomApi.musicPlayAbnormalReport(RoomInstance.instance.roomId, kind)
            .compose(RxLifecycleUtil.bindUntilEvent(context)))
            .progressSubscribe({
                musicPlayAbnormalReportKind = kind
                onRequestCallback?.invoke(true)
            }, onError = {
                onRequestCallback?.invoke(false)
            })
    }

    /**
     * Play pauses a state 1 track and begins any other state. With no current track it starts the
     * first shown row, which after a search is the first match.
     */
    override fun onClick(view: View) {
        if(view == mBinding.ivPlay) {
            if(mPlayingMusic != null) {
                val musicState = mPlayingMusic?.music_is_playing
                if(musicState == 1) {
                    musicPlayEnd(true, mPlayingMusic)
                } else {
                    musicPlayBegin(mPlayingMusic)
                }
            } else {
                if(mData?.list.isNNNEmpty()) {
                    musicPlayBegin(mAdapter?.data?.get(0), true)
                }
            }
        } else if(view == mBinding.ivNext) {
            musicPlaySwitchNext(false, mPlayingMusic)
        } else if(view == mBinding.ivPlayMode) {
            // Toggles mode: 1 becomes 0 and any other value becomes 1.
            val playMode = if(mData?.music_play_mode == 1) 0 else 1
            musicPlaySetMode(playMode)
        } else if(view == mBinding.ivPre) {
            musicPlaySwitchNext(true, mPlayingMusic)
        } else if(view == mBinding.tvPlayNow) {
            // Switches the sheet to page 1.
            LiveMusicList2Sheet.currentPage = 1
        } else if(view == mBinding.ivVoice) {
            // The volume sheet opens at the server volume, or at gainVolume when the server sent
            // none; each drag is sent with musicPlaySetVoice.
            val voiceSheet = MusicVoiceAdjustSheet(context as Activity, mBinding.ivVoice, mData?.music_voice ?: LiveVoiceModel.instance.gainVolume)

            voiceSheet.seekListener = {
                musicPlaySetVoice(it)
            }
            voiceSheet.showOption()
            // Dismissing drops the reference, so later volume events no longer reach a closed
            // sheet.
            voiceSheet.setOnDismissCallback {
                voiceSheetRef = null
            }
            voiceSheetRef = WeakReference(voiceSheet)
        }
    }

    /**
     * Only playlist refresh and start-play actions are handled; other actions are ignored.
     */
    fun liveRoomMusicPlayEvent(event: LiveRoomMusicPlayEvent) {
        XLLog.d("LiveMusicPlayingPageView", "liveRoomMusicPlayEvent:${event.type} ${event.data}")
        when(event.type) {
            LiveAction.ACTION_MUSIC_REFRESH_PLAYLIST -> {
                refreshData()
            }
            LiveAction.ACTION_MUSIC_START_PLAY -> {
                playMusic(event.data)
            }
            else -> {

            }
        }
    }

    /**
     * Listeners who do not own the track get no mixer positions, so while the state is 1 this adds
     * 1000 ms each second. Example: 59500 of 60000 becomes 60000 and stays there while the loop
     * keeps ticking.
     */
    private val fakeProgressRunnable = Runnable {
        val musicItem = mPlayingMusic
        if(musicItem != null && !HiyaBase.isSelf(musicItem.mid)) {
            if(musicItem.music_is_playing == 1) {
                // A missing duration caps the position at 0.
                musicItem.position_ms = min((musicItem.position_ms ?: 0L) + 1000, musicItem.duration_ms ?: 0L)
                updatePlayProgressUI(musicItem.position_ms ?: 0L)
                sendFakeProgressRunnable()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Removing first keeps one pending tick, even when several callers restart the loop.
     */
    private fun sendFakeProgressRunnable() {
        removeCallbacks(fakeProgressRunnable)
        postDelayed(fakeProgressRunnable, 1000)
    }

    /**
     * Draws only while the bottom bar is visible. Example: 90000 of 180000 ms gives progress 50,
     * "01:30" and "03:00".
     */
    fun updatePlayProgressUI(positionMS: Long) {
        if(mBinding.llBottom.isVisible == true) {
            val musicTotalDuration = mPlayingMusic?.duration_ms ?: 0L
            mBinding.seekBar.progress = calcProgress100(positionMS, musicTotalDuration)
            mBinding.tvCurrentTime.setText(formatMillisToMMSS(positionMS))
            val totalTime = formatMillisToMMSS(musicTotalDuration)
            if(mBinding.tvTotalTime.text != totalTime) {
                mBinding.tvTotalTime.setText(totalTime)
            }
        }
    }

    fun onResume() {

    }

    /**
     * Cancels the progress loop, unregisters from the mixer and stops the focus controller; none
     * of this happens on detach.
     */
    fun destroy() {
        removeCallbacks(fakeProgressRunnable)
        val musicModel = LiveVoiceModel.instance.musicModel
        musicModel?.unregisterOnAudioMixingListener(this)
        mMusicInterruptionController?.stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the guide is cancelled here; the progress loop runs until destroy.
        removeCallbacks(showMusicGuideRunnable)
    }

    /**
     * A natural end stops the mixer and ends the track on the server with isClose false, which
     * resets the position to 0.
     */
    override fun onMusicPlayEnd() {
        LiveVoiceModel.instance.musicModel?.stopAudioMixing()
        musicPlayEnd(false, mPlayingMusic)
    }

    /**
     * The owner's real mixer position replaces the simulated one.
     */
    override fun onMusicPositionChanged(positionMs: Long) {
        mPlayingMusic?.position_ms = positionMs
        updatePlayProgressUI(positionMs)
    }

    override fun deleteMusic(json: MusicJson) {

    }

    /**
     * Mixer state 1 shows pause and starts the heartbeat, state 2 shows play and stops it, and
     * other states leave both unchanged.
     */
    override fun startAudioMixing(pos: Int?) {
        if(LiveVoiceModel.instance.musicModel?.audioMixingState == 1) {
            mBinding.ivPlay.setImageResource(R.drawable.ic_live_music_pause)
            LiveMusic2Manager.playMusicHeartBeat()
        } else if(LiveVoiceModel.instance.musicModel?.audioMixingState == 2) {
            mBinding.ivPlay.setImageResource(R.drawable.ic_live_music_play)
            LiveMusic2Manager.stopMusicHeartBeat()
        }
    }

    override fun pauseAudioMixing() {
        mBinding.ivPlay.setImageResource(R.drawable.ic_live_music_play)
        LiveMusic2Manager.stopMusicHeartBeat()
    }

    /**
     * Treated as a resume: pause icon and heartbeat on.
     */
    override fun resumeEffects() {
        mBinding.ivPlay.setImageResource(R.drawable.ic_live_music_pause)
        LiveMusic2Manager.playMusicHeartBeat()
    }

    override fun stopAudioMixing() {
        mBinding.ivPlay.setImageResource(R.drawable.ic_live_music_play)
        LiveMusic2Manager.stopMusicHeartBeat()
    }

    override fun updateDisplayLrc(cmd: String, lrcId: Long?, total: Long?, cur: Long?, vad: Int?) {

    }

    override fun stopDisplayLrc(lrcId: Long?) {
    }

    /**
     * 数据<0时返回0
     * progress = (currentTimeMs / totalTimeMs) * 100
     * 结果四舍五入，并且范围为0-100
     * @param currentTimeMs Long 当前播放时间（毫秒）ms
     * @param totalTimeMs Long 总时间（毫秒）ms
     * @return Int progress（0-100）
     */
    fun calcProgress100(currentTimeMs: Long, totalTimeMs: Long): Int {
        // Example: 30000 of 120000 gives 0.25, so progress 25; 130000 is clamped to 120000, giving
        // 100; a total of 0 or less gives 0.
        if(totalTimeMs <= 0L) return 0
        val clampedCurrent = currentTimeMs.coerceIn(0L, totalTimeMs)
        val ratio = clampedCurrent.toDouble() / totalTimeMs.toDouble()
        return (ratio * 100.0).roundToInt().coerceIn(0, 100)
    }

    /**
     * 输入毫秒，返回格式为MM:SS的字符串。
     * 如果输入负数，则按0处理。
     * 例：90000 → "01:30"
     */
    fun formatMillisToMMSS(millis: Long): String {
        val safeMillis = if(millis < 0L) 0L else millis
        // Example: 61999 ms truncates to 61 s, giving "01:01". Minutes are not capped, so 3600000
        // gives "60:00"; Locale.ENGLISH keeps the digits ASCII.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(safeMillis)
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }

    /**
     * 根据进度百分比和总时间计算对应的播放时间（毫秒）
     * @param progress Int 进度条位置（0~100）
     * @param totalTimeMs Long 总时间（毫秒）ms
     */
    fun calcTimeFromProgress100(progress: Int, totalTimeMs: Long): Long {
        // Example: 33 of 185000 ms gives 61050 ms; progress outside 0 to 100 is clamped first.
        if(totalTimeMs <= 0L) return 0L
        val p = progress.coerceIn(0, 100)
        val ratio = p.toDouble() / 100.0
        return (totalTimeMs.toDouble() * ratio).roundToLong()
    }
}
