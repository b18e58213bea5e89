/*
 * A singleton that holds the live room's music state: the reusable playing-page view, the current
 * playlist, a lookup map of songs by md5, a per-song random cover cache and a repeating playback
 * heartbeat. The heartbeat runs on the main looper. playMusicHeartBeat schedules heartRunnable,
 * and requestHeart records the send time, reschedules itself and then reports the playing song and
 * position to the server. sheetDismiss only detaches the view so it can be reused, while destroy
 * releases the view and clears the caches. destroy also stops the heartbeat.
 */
package com.global.live.ui.live.sheet.livemusic2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MusicPlayListJson
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.LiveRoomMusicPlayEvent
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.sheet.livemusic2.views.playing.LiveMusicPlayingPageView
import com.global.resource.R

/**
 * 直播间音乐功能 2.0
 */
object LiveMusic2Manager {
    /**
     * Stays 0 until the first beat, so the first playMusicHeartBeat call sees a very large elapsed
     * time and fires immediately.
     */
    private var lastSendHeartTime = 0L
    var mHandler: Handler? = null
    var isPlaying = false

    /**
     * 直播间音乐正在播放的页面
     */
    private var mLiveMusicPlayingPageView: LiveMusicPlayingPageView? = null

    /**
     * 当前直播间音乐播放列表数据
     */
    var musicPlayListJSON: MusicPlayListJson? = null
        private set

    /**
     * 音乐数据Map，key 为 musicMd5
     */
    private var musicPlayListMap: HashMap<String?, MusicJson>? = null

    /**
     * 音乐封面样式列表
     */
    var musicCoverResArray: IntArray? = null

    /**
     * 音乐封面样式缓存
     */
    private val musicCoverMap = HashMap<String, Int>()

    /**
     * Created lazily on the first heartbeat request.
     */
    private val roomApi: RoomApi by lazy { RoomApi() }

    /**
     * 心跳时间的下限，服务器返回的配置不会小于该值
     */
    val defaultHeartTime = 5     //播放音乐心跳默认 5 秒

    /**
     * 心跳时间（单位秒），默认5秒发送一次心跳，服务器会返回最新的心跳时间配置
     */
    var heartTime = defaultHeartTime

    /**
     * Detaches the shared view from any previous container first, so the caller can add it to a
     * new parent without an already-has-parent error.
     */
    fun getLiveMusicPlayingPageView(context: Context): LiveMusicPlayingPageView? {
        //移除 mLiveMusicPlayingPageView 的父布局
        removeLiveMusicPlayingPageViewParent()
        return mLiveMusicPlayingPageView
    }

    /**
     * 移除 mLiveMusicPlayingPageView 的父布局
     */
    private fun removeLiveMusicPlayingPageViewParent() {
        mLiveMusicPlayingPageView?.also {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
    }

    fun setLiveMusicPlayingPageView(pageView: LiveMusicPlayingPageView) {
        mLiveMusicPlayingPageView = pageView
    }

    /**
     * Replaces the whole playlist reference; passing null clears it.
     */
    fun updateMusicPlayListJSON(data: MusicPlayListJson?) {
        musicPlayListJSON = data
    }

    /**
     * Keeps the playing-page view and the heartbeat alive; only the playlist data is dropped and
     * the view is unhooked from the sheet.
     */
    fun sheetDismiss() {
        musicPlayListJSON = null
        removeLiveMusicPlayingPageViewParent()
    }

    fun destroy() {
        mLiveMusicPlayingPageView?.also {
            it.destroy()
        }
        mLiveMusicPlayingPageView = null
        musicCoverResArray = null
        musicCoverMap.clear()
        musicPlayListMap?.clear()
        musicPlayListMap = null
        stopMusicHeartBeat()
    }

    /**
     * Creates the map lazily and keys each song by musicMd5, so a repeated md5 overwrites the
     * earlier entry and the last one wins; a null list adds nothing.
     */
    fun addMusicMapData(dataList: List<MusicJson>?) {
        if (musicPlayListMap == null) {
            musicPlayListMap = HashMap()
        }
        dataList?.forEach {
            musicPlayListMap?.put(it.musicMd5, it)
        }
    }

    fun addLocalMusicEvent(list: List<MusicJson>?) {
        val map = hashMapOf<String, Any?>()
        map["mid"] = HiyaBase.getMid()
        // Checks run in this order, so a room owner who is also the DJ is reported as 2, not 0;
        // anyone with no match is reported as 3.
        val role: Int = when {
            RoomInstance.getInstance().roomDetailJson?.is_room_dj == true -> 2      //DJ 角色
            RoomInstance.getInstance().isFangzhu() -> 0   //房主角色
            RoomInstance.getInstance().isAdmin() -> 1     //管理员角色
            else -> 3
        }
        map["role"] = role
        map["status"] = if (LiveMusicList2Sheet.isInMic) 1 else 0   //是否在麦上
        map["roomid"] = RoomInstance.getInstance().roomId
        // A null list is reported as zero songs.
        map["songnum"] = list?.size ?: 0
        liveEvent("load", "music", map)
    }

    /**
     * The argument is looked up as an md5 key; a null id or a map that was never filled both
     * return null.
     */
    fun getMusicJson(music_id: String?): MusicJson? {
        music_id?.also {
            return musicPlayListMap?.get(it)
        }
        return null
    }

    /**
     * 初始化音乐封面数组
     */
    private fun initMusicCoverResArray() {
        if (musicCoverResArray == null) {
            musicCoverResArray = intArrayOf(
                R.drawable.icon_live_room_music_cover_1,
                R.drawable.icon_live_room_music_cover_2,
                R.drawable.icon_live_room_music_cover_3,
                R.drawable.icon_live_room_music_cover_4,
                R.drawable.icon_live_room_music_cover_5,
                R.drawable.icon_live_room_music_cover_6,
                R.drawable.icon_live_room_music_cover_7,
                R.drawable.icon_live_room_music_cover_8,
                R.drawable.icon_live_room_music_cover_9,
                R.drawable.icon_live_room_music_cover_10,
                R.drawable.icon_live_room_music_cover_11,
                R.drawable.icon_live_room_music_cover_12,
                R.drawable.icon_live_room_music_cover_13,
                R.drawable.icon_live_room_music_cover_14,
                R.drawable.icon_live_room_music_cover_15,
                R.drawable.icon_live_room_music_cover_16,
                R.drawable.icon_live_room_music_cover_17,
                R.drawable.icon_live_room_music_cover_18
            )
        }
    }

    /**
     * 给音乐设置随机封面
     */
    fun getMusicCoverResID(musicID: String): Int {
        // Each id is given one random cover out of the 18 on its first request and keeps it
        // afterward, so a song's cover stays the same until destroy clears the cache.
        if (musicCoverResArray == null) {
            initMusicCoverResArray()
        }
        var resID = musicCoverMap[musicID]
        if (resID == null) {
            resID = musicCoverResArray?.random() ?: 0
            musicCoverMap[musicID] = resID
        }
        return resID
    }

    /**
     * 开启心跳机制
     */
    fun playMusicHeartBeat() {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        // Removing the pending callback first keeps at most one beat queued, even when this is
        // called repeatedly.
        mHandler?.removeCallbacks(heartRunnable)
        val time = System.currentTimeMillis() - lastSendHeartTime
        // Waits only for the rest of the interval. With heartTime 5 and the last send 2000 ms ago,
        // the delay is 3000 ms; if it was 7000 ms ago, the delay is 0.
        val delayTime = if (time > (heartTime * 1000L)) 0L else (heartTime * 1000L - time)
        mHandler?.postDelayed(heartRunnable, delayTime)
        isPlaying = true
    }

    fun stopMusicHeartBeat() {
        mHandler?.removeCallbacks(heartRunnable)
        isPlaying = false
    }

    fun liveRoomMusicPlayEvent(eventData: LiveRoomMusicPlayEvent) {
        mLiveMusicPlayingPageView?.liveRoomMusicPlayEvent(eventData)
    }

    fun onActivityResume() {
        //回到当前Activity，检查一下 AudioFocus
        mLiveMusicPlayingPageView?.checkAudioFocus()
    }

    val heartRunnable = Runnable {
        requestHeart()
    }

    private fun requestHeart() {
        // The time is stamped before rescheduling, so playMusicHeartBeat sees an elapsed time near
        // zero and queues the next beat a full heartTime later.
        lastSendHeartTime = System.currentTimeMillis()
        playMusicHeartBeat()
        val roomId = RoomInstance.getInstance().roomId
        // With no valid room id the loop keeps rescheduling but sends nothing.
        if ((roomId ?: 0L) > 0L) {
            val playingMusic = mLiveMusicPlayingPageView?.mPlayingMusic
            roomApi
                .musicPlayHeartbeat(
                    roomId,
                    playingMusic?.music_id,
                    playingMusic?.position_ms
                )
                .mainThread()
                .progressSubscribe({
                    // 使用服务器返回的心跳时间，不小于默认值
                    val second = it.second
                    if (second != null) {
                        // The new interval applies from the next scheduling onward; the beat
                        // already queued above keeps the old delay. A failed request leaves
                        // heartTime unchanged.
                        heartTime = maxOf(defaultHeartTime, second.toInt())
                    }
                }, false, {
                    //忽略错误
                })
        }
    }
}
