/*
 * Shows ambient sounds in a three-column grid and, when one is tapped, asks the server to trigger
 * that sound for the current room, then hands local playback to RoomMusicAmbientManager with a
 * listener. The listener callbacks keep cPosition, the row last shown as playing, and redraw the
 * affected rows so each holder re-reads RoomMusicAmbientManager.cData when it binds. A centered
 * LoadingView is attached while the request or playback start is pending and removed by the result
 * handler or a callback. Each tap also logs a click event with the room, the viewer's role and the
 * chosen sound.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.global.base.HiyaBase
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.MusicAmbientJson
import com.global.base.json.live.MusicAmbientList
import com.global.base.json.live.MusicAmbientPlayJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.room.databinding.ItemTabMusicAmbientBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomMusicAmbientManager
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.widget.LoadingView

import java.lang.ref.WeakReference

class LiveMusicAmbientPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Created by showLoading and reset to null by dismissLoading, so at most one spinner is
     * attached at a time.
     */
    var loadingView: LoadingView? = null

    var recyclerView = RecyclerView(context)

    val adapter = MusicAmbientAdapter()

    init {
        // Three items per row.
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
        // -1 is MATCH_PARENT for width and height, so the list fills the panel apart from the 8dp
        // top and side margins.
        addView(recyclerView, LayoutParams(-1, -1).also {
            it.topMargin = UIUtils.dpToPx(8f)
            it.marginStart = UIUtils.dpToPx(8f)
            it.marginEnd = UIUtils.dpToPx(8f)
        })
        recyclerView.adapter = adapter
        // Must be set before any holder is created, because onCreateAdapterViewHolder passes the
        // listener's current value into each holder, and a later assignment would not reach
        // holders that already exist.
        adapter.onMusicAmbientClickListener = {
            position: Int, data: MusicAmbientJson ->
            playSong(position, data)
        }
    }

    /**
     * Local playback starts only in the server call's success handler. The loading view is also
     * removed in the isResult block.
     */
    private fun playSong(position: Int, data: MusicAmbientJson) {
        showLoading()
        roomApi.triggerRoomAmbientMusic(
            RoomInstance.getInstance().roomId,
            data.music_id
        ).mainThread().progressSubscribe({
                // host ends up true if the room is muted or the room detail marks ambient music
                // muted; a missing detail or flag counts as false. The toast only informs, and
                // playback is still requested with host passed on.
                var host = RoomInstance.getInstance().isRoomMute
                if (!host) {
                    host =
                        RoomInstance.getInstance().roomDetailJson?.ambient_music_mute
                            ?: false
                }
                if (host) {
                    ToastUtil.showLENGTH_SHORT_CENTER(
                        com.global.resource.R.string.ambient_sound_hostclose
                    )
                }
                // The manager holds the listener, and the weak reference keeps it from holding the
                // panel; once the panel is collected the callbacks do nothing.
                val reference = WeakReference(this)
                RoomMusicAmbientManager.playMusicAmbient(
                    context,//当前界面 或者是 parentActivity
                    MusicAmbientPlayJson(
                        HiyaBase.mid,
                        data.music_id,
                        data.url,
                    ),
                    host,//房主是否静音

                    object : RoomMusicAmbientManager.IRoomMusicAmbientListener {
                        // Redraws the previously highlighted row, if there is one, and clears
                        // cPosition so only the new sound shows as playing.
                        override fun playSwitchMusicCallback() {
                            //切换其他音乐，关闭原选中状态
                            reference.get()?.let { panel ->
                                panel.cPosition?.let {
                                    panel.adapter.notifyItemChanged(it)
                                    panel.cPosition = null
                                }
                            }
                        }

                        override fun playStartCallback(isSuccess: Boolean) {
                            //开始播放的回调
                            reference.get()?.let { panel ->
                                panel.dismissLoading()
                                // position is the index captured when the row was tapped. On
                                // failure cPosition keeps its old value, but the row is still
                                // redrawn.
                                if (isSuccess) {//播放成功 记录当前位置
                                    panel.cPosition = position
                                }
                                //更新item 刷新UI
                                panel.adapter.notifyItemChanged(position)
                            }
                        }

                        override fun playEndCallback() {
                            //播放结束 刷新对应的position
                            reference.get()?.let { panel ->
                                panel.dismissLoading()
                                panel.adapter.notifyItemChanged(position)
                                panel.cPosition = null
                            }
                        }

                    })
            }, isResult = {
                dismissLoading()
            })

        // Role is 0 for the room owner (isFangzhu) and 1 for a manager; the owner check runs
        // first, so a user who is both reports 0. Any other user sends no role key.
        val map = HashMap<String, Any?>()
        map["room_id"] = RoomInstance.getInstance().roomId
        var role: Int? = null
        if ((RoomInstance.getInstance() as BaseRoomInstance).isFangzhu()) {
            role = 0
        } else if ((RoomInstance.getInstance() as BaseRoomInstance).isManager()) {
            role = 1
        }
        if (role != null) {
            map["role"] = role
        }
        map["mood_id"] = data.music_id
        map["name"] = data.name
        liveEvent(
            "click",
            "ambient_sound_panel", map)
    }

    /**
     * Does nothing if a spinner is already showing, so repeated taps don't stack them; -2 is
     * WRAP_CONTENT.
     */
    private fun showLoading() {
        if (loadingView == null) {
            loadingView = LoadingView(context).also {
                addView(it, LayoutParams(-2, -2).also {
                    it.gravity = Gravity.CENTER
                })
            }
        }
    }

    private fun dismissLoading() {
        loadingView?.let {
            this@LiveMusicAmbientPanelView.removeView(it)
        }
        loadingView = null
    }

    /**
     * Index of the row whose sound last started successfully, or null when none; only the playback
     * callbacks write it.
     */
    var cPosition: Int? = null

    /**
     * Replaces the adapter's rows with item.list.
     */
    fun setData(item: MusicAmbientList) {
        adapter.setData(item.list)
    }


    /**
     * Inner, so it uses the panel's context for inflation.
     */
    inner class MusicAmbientAdapter : HeaderAdapter<MusicAmbientJson>(context) {

        var onMusicAmbientClickListener: ((position:Int, data: MusicAmbientJson) -> Unit)? = null

        override fun onCreateAdapterViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<MusicAmbientJson> {
            val binding = ItemTabMusicAmbientBinding
                .inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            return MusicAmbientHolder(
                binding,
                onMusicAmbientClickListener
            )
        }

        override fun onBindAdapterViewHolder(
            holder: BaseViewHolder<MusicAmbientJson>,
            position: Int
        ) {
            // Binds mDataList[position] directly with the adapter position.
            holder.bind(mDataList[position], position)
        }
    }

    /**
     * The click listener is captured once, at construction.
     */
    inner class MusicAmbientHolder constructor(
        val binding: ItemTabMusicAmbientBinding,
        onMusicAmbientClickListener: ((position:Int, data: MusicAmbientJson) -> Unit)? = null
    ) : BaseViewHolder<MusicAmbientJson>(binding.root) {

        private var mData: MusicAmbientJson? = null
        private  var mPosition: Int? = null
        init {
            binding.root.setOnClickListener {
                mData?.let {
                    // Taps before the first bind are ignored because mData is still null. A
                    // missing position falls back to 0.
                    onMusicAmbientClickListener?.invoke(mPosition ?: 0, it)
                }
            }
        }

        override fun bind(json: MusicAmbientJson, position: Int) {
            mData = json
            mPosition = position
            // A null unlocked value shows the lock, the same as false.
            if (json.unlocked == true) {
                binding.flBottomMusicAmbientLock.visibility = View.GONE
            } else {
                binding.flBottomMusicAmbientLock.visibility = View.VISIBLE
            }
            binding.tvMusicAmbientName.text = json.name ?: ""
            binding.ivMusicAmbient.glideLoad(
                json.image,
            )
            // The animated icon appears only when the manager's current sound has this music_id
            // and was started under this user's mid; otherwise the static icon shows. This is why
            // redrawing a row after a callback updates its icon.
            if (json.music_id == RoomMusicAmbientManager.cData?.music_id
                && RoomMusicAmbientManager.cData?.mid == HiyaBase.mid
            ) {
                binding.ivBottomMusicAmbient.glideLoadWebp(
                    com.global.resource.R.drawable.live_icon_ambient_music_anim
                )
            } else {
                binding.ivBottomMusicAmbient.glideLoad(
                    com.global.resource.R.drawable.live_icon_ambient_music
                )
            }
        }
    }

    /**
     * Created on the first playSong call.
     */
    val roomApi: RoomApi by lazy { RoomApi() }

}
