/*
 * Renders a member's enter-room strip: avatar and border, name and welcome text, wealth medal, a
 * conditional medal badge, and background and light layers. Each layer is either a static image or
 * a downloaded PAG animation. setData is the entry point: it marks effects active and bumps
 * loadGeneration before the layer loaders capture that generation. As a result, downloads that
 * finish after stopEffects or a newer setData are dropped. stopEffects halts both PAG views and
 * frees their caches, and releaseEffects also detaches their compositions and files.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.base.firebase.CrashLogProxy
import com.global.live.json.account.MemberJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.live.room.databinding.ViewLiveEnterRoomNewBinding
import org.libpag.PAGFile
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EnterRoomStripNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(context, attrs, style) {

    private val mBinding: ViewLiveEnterRoomNewBinding
    private var mPagBgFile: PAGFile? = null        // 背景
    private var mPagLightFile: PAGFile? = null     // 灯光效果
    /**
     * Monotonic token bumped each time a new enter effect starts loading. Async SVGA download
     * callbacks capture this value to drop results from stale loads that may finish after a
     * newer load (or after stopEffects) has been triggered.
     */
    private var loadGeneration = 0
    /**
     * This is false until setData runs, and false again after stopEffects. While it is false,
     * finished downloads are discarded, so calling setBgData or setLightData directly before any
     * setData never starts an animation.
     */
    private var effectsActive = false

    init {
        mBinding = ViewLiveEnterRoomNewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setData(memberJson: MemberJson) {
        effectsActive = true
        loadGeneration += 1
        setAvatarData(memberJson, memberJson.live_privilege?.enter_room_effect?.avatar_url)
        setTextData(
            memberJson,
            Language2Util.getStrByLanguage(memberJson.live_privilege?.vfx?.wel_msg_map)
        )
        setMetalData(memberJson)
        setHighValueUser(memberJson)
        setBgData(
            memberJson.live_privilege?.enter_room_effect?.bg_type,
            memberJson.live_privilege?.enter_room_effect?.bg_url
        )
        setLightData(
            memberJson.live_privilege?.enter_room_effect?.light_type,
            memberJson.live_privilege?.enter_room_effect?.light_url
        )
    }

    fun setAvatarData(memberJson: MemberJson, avatarBorderUrl: String?) {
        mBinding.ivAvatar.setAvatar(memberJson)
        mBinding.ivAvatarBorder.glideLoad(avatarBorderUrl)
    }

    fun setBgData(bgType: Int?, bgUrl: String?) {
        val generation = loadGeneration
        // A bgType of 0 shows the image layer and pauses the PAG view. A null bgType leaves both
        // layers as they were. Any other value shows the PAG view and downloads its file.
        when (bgType) {
            0 -> {
                mBinding.pagBgEffect.pause()
                mBinding.pagBgEffect.visibility = View.GONE
                mBinding.ivBg.visibility = View.VISIBLE
                mBinding.ivBg.glideLoad(bgUrl)
            }

            null -> {}
            else -> {
                mBinding.ivBg.visibility = View.GONE
                mBinding.pagBgEffect.visibility = View.VISIBLE
                // The download runs on an io thread and its path is delivered on the main thread.
                // A null bgUrl is passed as an empty string. Failures go to the empty error
                // handler, which leaves the PAG view shown but not updated.
                Observable.unsafeCreate<String> { subscriber ->
                    SVGAUtil.loadAssetFromURL(context, bgUrl ?: "", object : SVGAUtil.OnDownloadComplete {
                        override fun onComplete(path: String) {
                            subscriber.onNext(path)
                            subscriber.onCompleted()
                        }
                    })
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtil.bindUntilEvent(context)).subscribe({
                        // Drop stale results if stopEffects() ran or a newer load started.
                        if (!effectsActive || generation != loadGeneration) return@subscribe
                        mPagBgFile = PAGFile.Load(it)
                        mBinding.pagBgEffect.setComposition(mPagBgFile)
                        // -1 makes the background loop without end; the light layer sets no repeat
                        // count here.
                        mBinding.pagBgEffect.setRepeatCount(-1)
                        mBinding.pagBgEffect.play()
                        CrashLogProxy.log("Pag_EnterRoomStripNewView","setBgData")
                    }, {})
            }
        }
    }

    fun setLightData(lightType: Int?, lightUrl: String?) {
        val generation = loadGeneration
        // Uses the same type rules as setBgData: 0 shows the image, null changes nothing, and any
        // other value downloads a PAG file into pagLightEffect.
        when (lightType) {
            0 -> {
                mBinding.pagLightEffect.pause()
                mBinding.pagLightEffect.visibility = View.GONE
                mBinding.ivLight.visibility = View.VISIBLE
                mBinding.ivLight.glideLoad(lightUrl)
            }

            null -> {}
            else -> {
                mBinding.ivLight.visibility = View.GONE
                mBinding.pagLightEffect.visibility = View.VISIBLE
                Observable.unsafeCreate<String> { subscriber ->
                    SVGAUtil.loadAssetFromURL(context, lightUrl ?: "", object : SVGAUtil.OnDownloadComplete {
                        override fun onComplete(path: String) {
                            subscriber.onNext(path)
                            subscriber.onCompleted()
                        }
                    })
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtil.bindUntilEvent(context)).subscribe({
                        if (!effectsActive || generation != loadGeneration) return@subscribe
                        mPagLightFile = PAGFile.Load(it)
                        mBinding.pagLightEffect.setComposition(mPagLightFile)
                        mBinding.pagLightEffect.play()
                        CrashLogProxy.log("Pag_EnterRoomStripNewView","setLightData")
                    }, {})
            }
        }
    }

    /** Stops both layers and frees their decoded cache. */
    fun stopEffects() {
        effectsActive = false
        // Bumping the generation here also invalidates downloads still in flight, even if setData
        // restarts effects before they finish.
        loadGeneration += 1
        mBinding.pagBgEffect.stop()
        mBinding.pagBgEffect.freeCache()
        mBinding.pagLightEffect.stop()
        mBinding.pagLightEffect.freeCache()
    }

    /** Stops the effects and drops the compositions and loaded files. */
    fun releaseEffects() {
        // Stopping first clears effectsActive and moves the generation on, so no pending download
        // can reattach a file after these references are dropped.
        stopEffects()
        mBinding.pagBgEffect.composition = null
        mBinding.pagLightEffect.composition = null
        mPagBgFile = null
        mPagLightFile = null
    }

    fun setMetalData(memberJson: MemberJson) {
        mBinding.userMedal.setData(memberJson.wealth_level)
    }

    private fun setHighValueUser(member: MemberJson?) {
        // The badge is hidden first, so it only shows when this member has a qualifying medal.
        mBinding.ivHighValueUser.visibility = View.GONE
        member?.live_privilege?.sp_medal_list?.forEach {
            if (it.visible_ctls?.isNotEmpty() == true) {
                // The badge shows only for the member whose id equals HiyaBase.mid, with a medal
                // type of 1 to 3 whose visible_ctls contains 2. When several medals match, each
                // one reloads the icon, so the last match's icon stays.
                if (member.id == HiyaBase.mid && it.type in 1..3 && it.visible_ctls!!.contains(2)) {
                    mBinding.ivHighValueUser.visibility = View.VISIBLE
                    mBinding.ivHighValueUser.glideLoad(it.icon_v2)
                }
            }
        }
    }

    fun setTextData(memberJson: MemberJson, enterText: String?) {
        mBinding.tvName.text = memberJson.name
        // When name_color is null or empty, the color already on tvName is kept.
        if (!memberJson.live_privilege?.enter_room_effect?.name_color.isNullOrEmpty()) {
            mBinding.tvName.setTextColor(
                ColorUtils.parseColor(memberJson.live_privilege?.enter_room_effect?.name_color)
            )
        }
        mBinding.tvEnter.text = enterText
        // The name's max width is 220dp minus the welcome text width plus 15dp, capped at 120dp.
        // For example, a 60dp text gives 220 - 75 = 145, capped to 120dp; a 150dp text gives 220 -
        // 165 = 55dp.
        val enterWidth = mBinding.tvEnter.paint.measureText(enterText ?: "") + getDp(15)
        var carLeftMargin = getDp(220) - enterWidth
        if (!memberJson.live_privilege?.vfx?.car_url.isNullOrEmpty()) {
            carLeftMargin = getDp(220) - enterWidth
        }
        if (carLeftMargin > getDp(120)) {
            carLeftMargin = getDp(120)
        }
        mBinding.tvName.maxWidth = carLeftMargin.toInt()
    }
}
