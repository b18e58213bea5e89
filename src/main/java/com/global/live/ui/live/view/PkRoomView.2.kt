package com.global.live.ui.live.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.PkRoomInfoJson
import com.global.base.utils.FastClickUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.RxLifecycleUtil
import com.global.base.utils.SVGAUtil
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.LayoutPkRoomBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.RoomViewInstance
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.mic.PkCountdownView2
import com.global.live.ui.live.sheet.PkContributionSheet
import com.global.live.ui.live.sheet.RoomPkVipSheet
import com.global.live.utils.LiveConfig
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.AsynFrameLayout
import org.greenrobot.eventbus.EventBus

/**
 * Overlay for a room PK: plays bomb and drink animations and routes clicks from its child views.
 */
class PkRoomView : AsynFrameLayout, View.OnClickListener, PkFlyTargetProvider {

    companion object

    private lateinit var mBinding: LayoutPkRoomBinding

    private var pkRoomInfoJson: PkRoomInfoJson? = null

    private var pk_countdown: PkCountdownView2? = null

    private val mCloseTransAnimator: ObjectAnimator
    private val mCloseRunnable: Runnable

    fun playVideo(isMe: Boolean, path: String) {
        if (isViewReady() && !RoomInstance.getInstance().isEffectClose) {
            val bombAnimView = PkBombAnimView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            bombAnimView.play(path)

            // The clip plays unmirrored for our side in LTR or the other side in RTL; otherwise it
            // is rotated 180° around Y so it faces the other way.
            if (isMe && !Language2Util.isRtl() || !isMe && Language2Util.isRtl()) {
                bombAnimView.setRotationY(0f)
            } else {
                bombAnimView.setRotationY(180f)
            }

            // Bomb clips have no cap: each call adds another full-size view to flBomb.
            mBinding?.flBomb?.addView(bombAnimView, params)
        }
    }

    fun showDrinks(isMe: Boolean) {
        if (isViewReady()) {
            // At most a few drink animations are stacked at once
            if (mBinding?.flDrinks?.childCount ?: 0 > 5) {
                // Elvis binds tighter than >, so a missing container counts as 0. With six or more
                // children the new drink is dropped, so at most six play at once.
                return
            }
            // If the asset is not cached, it is downloaded and played when ready. A failed
            // download does nothing, so that drink is simply not shown.
            val filePath = DownloaderAssets.getFilePath(context as Activity, 10030)
            if (filePath == null) {
                DownloaderAssets.download(context as Activity, 10030, object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String?) {
                        if (path != null) {
                            playDrinkVideo(isMe, path)
                        }
                    }

                    override fun onError() {}
                })
            } else {
                playDrinkVideo(isMe, filePath)
            }
        }
    }

    fun playDrinkVideo(isMe: Boolean, path: String) {
        if (isViewReady() && !RoomInstance.getInstance().isEffectClose && isViewReady()) {
            val bombAnimView = PkBombAnimView(context)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Errors from play or addView are printed and swallowed, so a broken asset never
            // reaches the caller.
            try {
                bombAnimView.play(path)
                if (isMe && !Language2Util.isRtl() || !isMe && Language2Util.isRtl()) {
                    bombAnimView.setRotationY(0f)
                } else {
                    bombAnimView.setRotationY(180f)
                }
                if (mBinding?.flDrinks != null) {
                    mBinding?.flDrinks?.addView(bombAnimView, params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()) {
            if (v === mBinding?.llSendGift) {
                val map: MutableMap<String, Any?> = HashMap()
                // Once boosted, a tap opens gift sending. Before that, a tap asks for the free
                // boost, and on success the flag is set locally so later taps take the gift path.
                if (RoomInstance.getInstance()?.roomDetailJson?.pk?.is_boosted ?: false) {
                    EventBus.getDefault().post(ClickUserGiftEvent(0, ""))
                    map["type"] = "coins"
                } else {
                    getRoomApi().pkBoost(RoomInstance.getInstance().roomId, pkRoomInfoJson?.id)
                        .compose(RxLifecycleUtil.bindUntilEvent(context))
                        .mainThread().progressSubscribe({
                            RoomInstance.getInstance()?.roomDetailJson?.pk?.is_boosted = true
                            updateBoosted()
                        }, context)
                    // "free" is logged at tap time, whether or not the boost request succeeds.
                    map["type"] = "free"
                }
                map["from"] = pkRoomInfoJson?.type
                liveEvent(context, "click", "send_gift", map)
            } else if (v == mBinding?.avatarPkRight) {
                // 点击好友切磋打开房间
                if (!pkRoomInfoJson?.v_v_scheme.isNullOrEmpty()) {
                    HiyaBase.openActivityByUrl(context, pkRoomInfoJson?.v_v_scheme)
                } else {
                    // The right avatar opens the room of entry 1. The size check guards that
                    // index, and a null room_id falls back to 0.
                    if ((pkRoomInfoJson?.pk_info_list?.size ?: 0) > 1) {
                        OpenRoomUtils.openRoom(
                            context,
                            pkRoomInfoJson?.pk_info_list?.get(1)?.room_id ?: 0
                        )
                    }
                }
            } else if (v == pk_countdown) {
                val map: MutableMap<String, Any?> = java.util.HashMap()
                // The tap only toggles the background while the countdown's room-down part is
                // visible. Otherwise nothing happens and nothing is logged.
                if (pk_countdown?.getPkRoomDownVisibility() == View.VISIBLE) {
                    var isVisible = mBinding?.ivPkRoomBg?.visibility == View.VISIBLE
                    if (isVisible) {
                        map.put("status", "close");
                        // The flag is set before hiding, so hidePkRoomBg sees it.
                        RoomViewInstance.getInstance().pkRoomShowLevel = true
                        hidePkRoomBg()
                    } else {
                        map.put("status", "open");
                        showPkRoomBg()
                    }
                    liveEvent(context, "click", "qualifying_time", map)
                    return;
                }
            } else if (v === mBinding?.tvPkRanking) {
                liveEvent(context, "click", "qualifying_time_rank")
                HiyaBase.openActivityByUrl(
                    context,
                    LiveConfig.getLiveConfig().getWeb_url_config()?.getSeason_room_pk_url()
                )
            } else if (v == mBinding?.tvPkVip) {
                RoomPkVipSheet(context as Activity).showOption()
                var map = HashMap<String, Any?>()
                liveEvent(context, "click", "pk_panel_privilege", map)
            } else if (v == mBinding?.flPkGiftPrice1) {
                if (pkRoomInfoJson?.pk_gift_list?.isNotEmpty() == true) {
                    val gift = pkRoomInfoJson!!.pk_gift_list!![0]
                    // Descriptions are keyed by the gift id as a string. Both gift slots send to
                    // the room owner of entry 0.
                    val gift_desc = pkRoomInfoJson!!.pk_gift_desc_map?.get(gift.id.toString())
                    val mid = pkRoomInfoJson!!.pk_info_list!![0].room_owner?.mid
                    openGift(gift, mid, gift_desc)
                }
            } else if (v == mBinding?.flPkGiftPrice2) {
                if ((pkRoomInfoJson?.pk_gift_list?.size ?: 0) > 1) {
                    val gift = pkRoomInfoJson!!.pk_gift_list!![1]
                    val gift_desc = pkRoomInfoJson!!.pk_gift_desc_map?.get(gift.id.toString())
                    val mid = pkRoomInfoJson!!.pk_info_list!![0].room_owner?.mid
                    openGift(gift, mid, gift_desc)
                }
            } else if (v === mBinding?.viewPkRoomBg || v === mBinding?.llPkRank) {
                // Type 2 PKs with a scheme open it instead of the contribution sheet
                if (pkRoomInfoJson?.type == 2) {
                    if (pkRoomInfoJson?.scheme?.isNotEmpty() == true) {
                        HiyaBase.openActivityByUrl(context, pkRoomInfoJson?.scheme)
                        return
                    }
                }

                PkContributionSheet(
                    context as Activity,
                    pkRoomInfoJson?.type
                ).showOption()
            } else if (v === mBinding?.ivFold) {
                liveEvent("click", "pk_bar_minimize")
                mCloseTransAnimator.start()
                // The close runnable fires 200 ms after the slide animation starts.
                postDelayed(mCloseRunnable, 200)
            }
        }
    }


}
