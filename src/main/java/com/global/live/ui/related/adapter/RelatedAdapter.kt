/*
 * Renders a vertical feed of cards, choosing a holder per card_type: 1 is a browse-limit prompt, 2
 * and 3 are surveys, 4 to 6 are guide cards, and anything else is a voice card. Voice cards share
 * the adapter's chatVoiceProxy and the one-shot isPlay flag, and only the item at adapter position
 * 0 ever starts playback. The layout fields social_card_show_type, cardRadio and cardHeight are
 * read mostly in holder init blocks, so they must be set before holders are created to take
 * effect. The guide and survey holders report back through the hide callback.
 */
package com.global.live.ui.related.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.ServerHelper
import com.global.live.api.post.PostApi
import com.global.live.base.BaseActivity
import com.global.live.base.adapter.BaseViewHolder
import com.global.live.base.adapter.HeaderAdapter
import com.global.live.common.AppController
import com.global.live.json.EmptyJson
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.chat.recorder.AudioPart
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.live.event.MainUpdateTabAndFinshEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.ui.live.view.AvatarView
import com.global.live.ui.related.view.RelatedGuideView
import com.global.live.ui.user.UserDetailsActivity
import com.global.base.utils.FastClickUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.StretchedRtlImageView
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.WebImageView
import com.global.live.widget.bottomSheet.bottom.BaseSelectBottomSheet
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import com.global.live.widget.card.CardClickLayout
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.maxHeight.MaxHeightScrollView
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import java.lang.ref.WeakReference

class RelatedAdapter(context: Context, val chatVoiceProxy: ChatVoiceProxy) : HeaderAdapter<VoiceFeedJson>(context) {

	val postApi: PostApi by lazy {
		PostApi()
	}

	/**
	 * Base length in pixels for the browse-limit image's top margin: screen width minus 54dp. For
	 * example, on a 1080px screen where 54dp is 162px it is 918, and the non-compact branch then
	 * uses 918 × 0.3115 ≈ 285px.
	 */
	val browseLimitPostMarginTop by lazy {
		UIUtils.getScreenWidth() - UIUtils.dpToPxF(54f)
	}
	/**
	 * Dimensions are converted to pixels lazily on first use; dp39 stays a Float because it is
	 * multiplied by ratios before truncation.
	 */
	val dp18 by lazy { UIUtils.dpToPx(18f) }
	val dp29 by lazy { UIUtils.dpToPx(29f) }
	val dp39 by lazy { UIUtils.dpToPxF(39f) }
	val dp55 by lazy { UIUtils.dpToPx(55f) }
	val dp60 by lazy { UIUtils.dpToPx(60f) }
	val dp79 by lazy { UIUtils.dpToPx(79f) }
	val dp230 by lazy { UIUtils.dpToPx(230f) }
	val dp92 by lazy { UIUtils.dpToPx(92f) }
	val dp127 by lazy { UIUtils.dpToPx(127f) }

	/**
	 * Card height in pixels; 0 means unknown, and SurveyHolder then leaves the survey list's max
	 * height unset.
	 */
	var cardHeight: Float = 0f
	/**
	 * Passed to RelatedGuideView.showOption on every guide bind.
	 */
	var gender: Int = 0
	/**
	 * Called when the guide view asks to hide and after a survey answer is accepted by the server.
	 */
	var hide: (() -> Unit)? = null
	/**
	 * One-shot permission to start audio: startPlay sets it and play consumes it, so a plain bind
	 * of position 0 shows the static icon unless this voice is already playing.
	 */
	var isPlay: Boolean = false
	/**
	 * When 1, voice cards inflate item_related3 and special cards use a 127dp bottom margin;
	 * otherwise item_related2 and 55dp. BrowseLimitHolder reads it on each bind, the others only
	 * when created.
	 */
	var social_card_show_type: Int = 0

	/**
	 * cardRadio is compared against these thresholds: below minRadio the survey spacing shrinks,
	 * and below minRadio2 the survey and browse-limit layouts are compacted further.
	 */
	var minRadio = 1.5f
	var minRadio2 = 1.31f
	var cardRadio = 1.5f

	override fun onBindAdapterViewHolder(holder: BaseViewHolder<VoiceFeedJson>?, position: Int) {
		holder?.bind(mDataList[position], position)
	}

	/**
	 * Maps card_type values to layouts; unknown types, including 0, fall through to the voice
	 * card.
	 */
	override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<VoiceFeedJson> {
		return when (viewType) {
			2, 3 -> {
				val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_related_survey, parent, false)
				SurveyHolder(view)
			}
			1 -> {
				val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_related_browse_limit, parent, false)
				BrowseLimitHolder(view)
			}
			4, 5, 6 -> {
				val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_related_guide, parent, false)
				GuideHolder(view)
			}
			else -> {
				val view: View = if (social_card_show_type == 1) {
					LayoutInflater.from(mContext).inflate(R.layout.item_related3, parent, false)
				} else {
					LayoutInflater.from(mContext).inflate(R.layout.item_related2, parent, false)
				}
				Holder2(view)
			}
		}
	}

	/**
	 * A missing card_type counts as 0, which becomes a voice card.
	 */
	override fun getViewType(position: Int): Int {
		return data[position].card_type ?: 0
	}

	/**
	 * Builds a fresh hierarchy on every call, so the placeholder is center-cropped and shows until
	 * the avatar image loads.
	 */
	private fun createAvatarHierarchy(resourceId: Int): GenericDraweeHierarchy{
		return GenericDraweeHierarchyBuilder(mContext.resources)
						.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
						.setPlaceholderImage(resourceId)
						.build()
	}

	/**
	 * Voice card variant with a round avatar; tapping it opens user details with enterType 17 and
	 * cardType 1 when the member has posts, else 2.
	 */
	inner class Holder(view: View) : BaseHolder(view) {
		private var avatar_related: AvatarView? = null

		init {
			avatar_related = view.findViewById<AvatarView>(R.id.avatar_related)?.apply {
				setOnClickListener {
					if (FastClickUtils.isFastClick()) {
						UserDetailsActivity.open(mContext, mItem?.member?.id ?: 0, enterType = 17, cardType = if ((mItem?.member?.post_cnt ?: 0) > 0) 1 else 2)
					}
				}
			}
		}

		override fun bind(item: VoiceFeedJson?, position: Int) {
			super.bind(item, position)
			avatar_related?.setAvatar(item?.member)
		}

	}

	/**
	 * Voice card variant whose avatar fills the card cover; the cover tap uses the same
	 * user-details rules as the avatar tap.
	 */
	inner class Holder2(view: View) : BaseHolder(view) {
		private var wiv_avatar_cover: WebImageView? = null
		private var ccl_avatar_cover: CardClickLayout? = null

		init {
			wiv_avatar_cover = view.findViewById<WebImageView>(R.id.wiv_avatar_cover)
			ccl_avatar_cover = view.findViewById<CardClickLayout>(R.id.ccl_avatar_cover)?.apply {
				setOnClick {
					if (FastClickUtils.isFastClick()) {
						UserDetailsActivity.open(mContext, mItem?.member?.id ?: 0, 17, cardType = if ((mItem?.member?.post_cnt
										?: 0) > 0) 1 else 2)
					}
				}
			}

		}

		override fun bind(item: VoiceFeedJson?, position: Int) {
			super.bind(item, position)
			// Any gender other than 1, including null, gets the boy placeholder.
			if (item?.member?.gender != 1){
				wiv_avatar_cover?.hierarchy = createAvatarHierarchy(R.drawable.ic_related_empty_boy)
			}else{
				wiv_avatar_cover?.hierarchy = createAvatarHierarchy(R.drawable.ic_related_empty_girl)
			}

			// Uses the original avatar URL and falls back to the low-resolution one only when the
			// original is null or empty.
			if (item?.member?.avatar_urls?.origin.isNullOrEmpty()) {
				wiv_avatar_cover?.setImageURI(item?.member?.avatar_urls?.lowResolution)
			} else {
				wiv_avatar_cover?.setImageURI(item?.member?.avatar_urls?.origin)
			}
		}

	}

	/**
	 * Shared voice-card behaviour: name and badge binding, play/pause of the shared proxy, the
	 * report menu, and proxy callbacks that drive the play icon.
	 */
	open inner class BaseHolder(val view: View) : BaseViewHolder<VoiceFeedJson>(view), View.OnClickListener, ChatVoiceProxy.OnVoicePlayListener {
		/**
		 * Proxy callbacks check this reference before touching views, so they update views only
		 * while the item view is still reachable.
		 */
		val weakItemView: WeakReference<View> = WeakReference<View>(itemView)
		/**
		 * These lookups assign to non-null types, so every layout used with this holder must
		 * contain these ids or construction fails.
		 */
		var wiv_webp_play: WebImageView = view.findViewById(R.id.wiv_webp_play)
		var iv_nav_more: ImageView = view.findViewById(R.id.iv_nav_more)
		var tv_name: TextView = view.findViewById(R.id.tv_name)
		var userGenderAndVipLayout: UserGenderAndVipLayout = view.findViewById(R.id.user_gender_vip)
		var tv_related_duration: TextView = view.findViewById(R.id.tv_related_duration)
		var iv_related_play: ImageView = view.findViewById(R.id.iv_related_play)
		var tv_debug_data: TextView = view.findViewById(R.id.tv_debug_data)
		/**
		 * Nullable because the ids may be absent from a given layout.
		 */
		var dislikeImageView: View? = view.findViewById(R.id.dislikeImageView)
		var likeImageView: View? = view.findViewById(R.id.likeImageView)

		var mItem: VoiceFeedJson? = null
		/**
		 * Largest second value reported by the progress callback so far; it is never reset in this
		 * class.
		 */
		var playTime: Long = 0

		init {
			wiv_webp_play.setOnClickListener(this)
			iv_nav_more.setOnClickListener(this)
			tv_name.setOnClickListener(this)
			// Mirrors the play animation horizontally for right-to-left layouts.
			if (RtlUtils.isRtl()) {
				wiv_webp_play.rotationY = 180f
			}
		}

		override fun bind(item: VoiceFeedJson?, position: Int) {
			this.mItem = item
			val nickname = item?.member?.name ?: ""
			tv_name.text = nickname

			userGenderAndVipLayout.setGender(item?.member)
			userGenderAndVipLayout.updateView()

			// 默认播放第一个
			if (position == 0) {
				// Duration is shown in seconds followed by two apostrophes, e.g. 12 becomes 12''.
				tv_related_duration.text = String.format("%d''", mItem?.duration ?: 0)
				if (mContext is BaseActivity && (mContext as BaseActivity).isResume() == true) {
					play()
				} else {
					iv_related_play.visibility = View.VISIBLE
					wiv_webp_play.setImageResource(R.drawable.ic_related_paly_static)
				}
			} else {
				iv_related_play.visibility = View.VISIBLE
				wiv_webp_play.setImageResource(R.drawable.ic_related_paly_static)
			}
			// Hides the more menu on the viewer's own cards.
			if (AccountManager.getInstance().isSelf(item?.mid)) {
				iv_nav_more.visibility = View.GONE
			} else {
				iv_nav_more.visibility = View.VISIBLE
			}
			// 数据测试
			if (ServerHelper.isSwitchTmpbDebug && !item?.debug.isNullOrEmpty()) {
				tv_debug_data.visibility = View.VISIBLE
				tv_debug_data.text = item?.debug
			} else {
				tv_debug_data.visibility = View.GONE
			}

		}

		/**
		 * Sets isPlay first so that play() actually starts the audio instead of only refreshing
		 * the icon.
		 */
		fun startPlay() {
			isPlay = true
			play()
		}

		/**
		 * Works only for the holder at adapter position 0. If the proxy is already playing this
		 * voice it just shows the animation; if isPlay is set it starts playback and clears the
		 * flag; otherwise it shows the static icon. In every case this holder's listeners are then
		 * registered on the shared proxy.
		 */
		fun play() {
			mItem?.let {
				if (adapterPosition == 0) {
					if (!chatVoiceProxy.isPlaying(it.voice_id ?: 0)) {
						if (isPlay) {
							isPlay = false
							val audio = AudioPart(it.voice_url, it.voice_id ?: 0)
							// The proxy takes milliseconds, so 12 seconds becomes 12000.
							audio.duration = (it.duration ?: 0) * 1000L
							chatVoiceProxy.play(audio)
							iv_related_play.visibility = View.INVISIBLE
							wiv_webp_play.setWebImage(R.drawable.ic_related_play_webp)
						} else {
							iv_related_play.visibility = View.VISIBLE
							wiv_webp_play.setImageResource(R.drawable.ic_related_paly_static)
						}
					} else {
						wiv_webp_play.setWebImage(R.drawable.ic_related_play_webp)
						iv_related_play.visibility = View.INVISIBLE
					}
					// The first progress value replaces the duration text; the first callback
					// after a visible play overlay switches to the animation.
					chatVoiceProxy.setOnVoicecheduleListener(object : ChatVoiceProxy.OnVoicecheduleListener {
						override fun currentDuration(l: Long, l1: Long) {
							if (iv_related_play.visibility == View.VISIBLE) {
								iv_related_play.visibility = View.INVISIBLE
								wiv_webp_play.setWebImage(R.drawable.ic_related_play_webp)
							}
							tv_related_duration.text = String.format("%d''", l)
							if (playTime < l1) {
								playTime = l1
							}
						}
					})
					chatVoiceProxy.setOnVoicePlayListener(this@BaseHolder)
				}
			}
		}


		/**
		 * A visible play overlay means idle, so the tap starts playback. Otherwise the tap pauses:
		 * if the proxy has already stopped, only the UI is reset, else the proxy is stopped. Each
		 * action is logged with the voice id.
		 */
		override fun onClick(v: View?) {
			if (FastClickUtils.isFastClick()) {
				if (v == wiv_webp_play) {
					if (iv_related_play.visibility == View.VISIBLE) {
						startPlay()
						liveEvent(mContext, "click", "start_sound", hashMapOf("voice_id" to mItem?.voice_id))
					} else {
						liveEvent(mContext, "click", "pause_sound", hashMapOf("voice_id" to mItem?.voice_id))
						if (chatVoiceProxy.isStop) {
							reset()
						} else {
							chatVoiceProxy.onStop()
						}
					}
				} else if (v == iv_nav_more) {
					// The report sheet is offered only for other users' cards, with one option
					// tagged by its string resource id.
					if (!AccountManager.getInstance().isSelf(mItem?.member?.id)) {
						val list: MutableList<BaseSelectBottomSheet.OptionItem> = ArrayList<BaseSelectBottomSheet.OptionItem>()
						list.add(BaseSelectBottomSheet.OptionItem(AppController.instance?.getString(R.string.Report), R.string.Report))
						// Assumes the context is an Activity; the cast fails otherwise.
						SelectBottomSheet((mContext as Activity), object : BaseSelectBottomSheet.OnSheetItemClickListener {
							override fun onSheetItemClicked(tag: Int, extra: JSONObject?) {
								if (tag == R.string.Report) {
									ReportUtils.report(mContext, "feed_voice", voice_id = mItem?.voice_id)
								}
							}
						}).apply {
							addItems(list)
						}.showOption()
					}
				} else if (v == tv_name) {
					UserDetailsActivity.open(mContext, mItem?.member?.id ?: 0, enterType = 17, cardType = if ((mItem?.member?.post_cnt ?: 0) > 0) 1 else 2)
				}
			}
		}

		/**
		 * While buffering, the animated icon replaces the play overlay.
		 */
		override fun onBufferingStart() {
			weakItemView.get()?.let {
				wiv_webp_play.setWebImage(R.drawable.ic_related_play_webp)
				iv_related_play.visibility = View.INVISIBLE
			}
		}

		override fun onBufferingEnd() {

		}

		/**
		 * On finish the card returns to its idle state.
		 */
		override fun onPlayFinished(audio: AudioPart?) {
			reset()
		}

		/**
		 * Restores the overlay, the static icon and the full duration text, so the countdown text
		 * from playback is replaced.
		 */
		fun reset() {
			weakItemView.get()?.let {
				iv_related_play.visibility = View.VISIBLE
				wiv_webp_play.setImageResource(R.drawable.ic_related_paly_static)
				tv_related_duration.text = String.format("%d''", mItem?.duration ?: 0)
			}
		}

		override fun onPlayerError() {

		}

	}

	/**
	 * Guide card: the bottom margin is fixed at creation, and a countdown in RelatedGuideView is
	 * resumed on bind.
	 */
	inner class GuideHolder(val view: View) : BaseViewHolder<VoiceFeedJson>(view) {

		var mItem: VoiceFeedJson? = null

		init {
			// Forwards the guide view's hide request to the adapter-level callback.
			itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).setHide {
				hide?.invoke()
			}
			if (social_card_show_type == 1) {
				val layoutParams = itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp127
			} else {
				val layoutParams = itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp55
			}

		}

		/**
		 * Every bind restarts the guide countdown, provided a start time is recorded.
		 */
		override fun bind(item: VoiceFeedJson?, position: Int) {
			this.mItem = item
			itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).showOption(item, gender)
			startPlay()
		}

		/**
		 * Clears any saved elapsed time and plays only when startDownTime is positive; 0 or null
		 * means no countdown is running.
		 */
		fun startPlay() {
			mItem?.oldPlayTime = 0L
			val startDownTime = mItem?.startDownTime ?: 0
			if (startDownTime > 0) {
				itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).play()
			}
		}

		/**
		 * Stops the view callbacks and stores the elapsed time, e.g. a start at 10000 and now at
		 * 13500 gives oldPlayTime 3500. Zeroing startDownTime makes a second stop leave that value
		 * intact.
		 */
		fun stopPlay() {
			itemView.findViewById<RelatedGuideView>(R.id.relatedGuideView).removeCallbacks()
			val startDownTime = mItem?.startDownTime ?: 0
			if (startDownTime > 0) {
				mItem?.oldPlayTime = System.currentTimeMillis() - startDownTime
				mItem?.startDownTime = 0
			}
		}
	}

	/**
	 * Browse-limit card: the image margins are scaled once from cardRadio, and the button posts a
	 * tab-switch event.
	 */
	inner class BrowseLimitHolder(val view: View) : BaseViewHolder<VoiceFeedJson>(view), View.OnClickListener {

		var mItem: VoiceFeedJson? = null

		init {
			itemView.findViewById<FilletTextView>(R.id.tv_related_look).setOnClickListener(this)
			itemView.findViewById<WebImageView>(R.id.wiv_browse_limit_cover).setImageResource(R.drawable.ic_related_guide_bg)
			val itemIvBrowseLimitPostLayPar = itemView.findViewById<StretchedRtlImageView>(R.id.iv_related_browse_limit_post).layoutParams as ViewGroup.MarginLayoutParams
			// For narrow cards the margins scale with the ratio, e.g. cardRadio 1.2 gives a top
			// margin of base × 0.2 × 1.2 / 1.31 ≈ 0.183 × base and side margins of 39dp × 1.31 /
			// 1.2 ≈ 42.6dp. Other cards use 0.3115 × base and 29dp.
			if (cardRadio < minRadio2) {
				itemIvBrowseLimitPostLayPar.topMargin = (browseLimitPostMarginTop * 0.2f * cardRadio / minRadio2).toInt()
				itemIvBrowseLimitPostLayPar.marginStart = (dp39 * minRadio2 / cardRadio).toInt()
				itemIvBrowseLimitPostLayPar.marginEnd = (dp39 * minRadio2 / cardRadio).toInt()
			} else {
				(itemView.findViewById<StretchedRtlImageView>(R.id.iv_related_browse_limit_post).layoutParams as ViewGroup.MarginLayoutParams).topMargin = (browseLimitPostMarginTop * 0.3115f).toInt()
				itemIvBrowseLimitPostLayPar.marginStart = dp29
				itemIvBrowseLimitPostLayPar.marginEnd = dp29
			}
		}

		/**
		 * The bottom margin is applied on every bind, so changes to social_card_show_type reach
		 * recycled holders.
		 */
		override fun bind(item: VoiceFeedJson?, position: Int) {
			if (social_card_show_type == 1) {
				val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.cl_browse_limit).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp127
			} else {
				val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.cl_browse_limit).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp55
			}

			this.mItem = item
			itemView.findViewById<FakeBoldTextView>(R.id.tv_browse_limit_content).text = item?.title ?: ""
		}

		/**
		 * Logs the card type, then posts MainUpdateTabAndFinshEvent(1) for another part of the app
		 * to handle.
		 */
		override fun onClick(v: View?) {
			if (FastClickUtils.isFastClick()) {
				if (v == itemView.findViewById<FilletTextView>(R.id.tv_related_look)) {
					liveEvent(mContext, "click", "special_social_card", hashMapOf("type" to mItem?.card_type))
					EventBus.getDefault().post(MainUpdateTabAndFinshEvent(1))
				}
			}
		}

	}

	/**
	 * Survey card: it lays out selectable options, tracks choices on the data items and submits
	 * the chosen ids.
	 */
	inner class SurveyHolder(val view: View) : BaseViewHolder<VoiceFeedJson>(view) {

		var mItem: VoiceFeedJson? = null

		init {
			if (social_card_show_type == 1) {
				val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.cl_survey_cover).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp127
			} else {
				val layoutParams = itemView.findViewById<ConstraintLayout>(R.id.cl_survey_cover).layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.bottomMargin = dp55
			}

			itemView.findViewById<WebImageView>(R.id.wiv_survey_cover).setImageResource(R.drawable.ic_related_survey_bg)
			// newRadioScale is 1 below ratio 1.246 and falls linearly to 0 at minRadio. For
			// cardRadio 1.4 it is 1 − 0.154/0.254 ≈ 0.394, so the margin is 79dp − 0.394 × 60dp ≈
			// 55.4dp; at 1.2 the margin is 19dp.
			if (cardRadio < minRadio) { // 卡片在商业卡片标准适配
				val newRadioScale = if (cardRadio < 1.246f) {
					1f
				} else { // 内部卡片UI间距适配
					1 - (cardRadio - 1.246f) / (minRadio - 1.246f)
				}
				val margin = dp79 - newRadioScale * dp60
				(itemView.findViewById<FilletTextView>(R.id.tv_update_now).layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin.toInt()
				if (cardRadio < minRadio2) {
					// On the most compact cards the title's top margin shrinks with the ratio, and
					// the space it saves relative to 60dp is handed back to the list's max height.
					val newMarginTop = dp60 * cardRadio / minRadio2
					(itemView.findViewById<FakeBoldTextView>(R.id.tv_survey_title).layoutParams as ViewGroup.MarginLayoutParams).topMargin = newMarginTop.toInt()
					(itemView.findViewById<MaxHeightScrollView>(R.id.scrollSurveyList).layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp18
					if (cardHeight > 0) {
						itemView.findViewById<MaxHeightScrollView>(R.id.scrollSurveyList).setMaxHeight((cardHeight - dp230 - margin + dp60 - newMarginTop).toInt())
					}
				} else if (cardHeight > 0) {
					itemView.findViewById<MaxHeightScrollView>(R.id.scrollSurveyList).setMaxHeight((cardHeight - dp230 - margin).toInt())
				}
				itemView.findViewById<FakeBoldTextView>(R.id.tv_survey_title).requestLayout()
				itemView.findViewById<MaxHeightScrollView>(R.id.scrollSurveyList).requestLayout()
				itemView.findViewById<FilletTextView>(R.id.tv_update_now).requestLayout()
			}
			// The submit button acts only while selected, which bind and the option taps keep in
			// step with isSelect().
			itemView.findViewById<FilletTextView>(R.id.tv_update_now).setOnClickListener {
				if (FastClickUtils.isFastClick()) {
					if (itemView.findViewById<FilletTextView>(R.id.tv_update_now).isSelected) {
						selectCardOptions()
					}
				}
			}
		}

		override fun bind(item: VoiceFeedJson?, position: Int) {
			this.mItem = item
			itemView.findViewById<FakeBoldTextView>(R.id.tv_survey_title).text = item?.title
			itemView.findViewById<FilletTextView>(R.id.tv_update_now).isSelected = isSelect()
			// Rows are cleared first because recycled holders would otherwise accumulate options
			// from earlier items.
			itemView.findViewById<LinearLayout>(R.id.llSurveyList).removeAllViews()

			// Selection state lives on each option object, so it survives rebinding and is what
			// selectCardOptions later reads.
			item?.options?.forEach {
				val view = LayoutInflater.from(mContext).inflate(R.layout.item_related_card_option, null)
				val versionLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

				view.findViewById<TextView>(R.id.tv_survey_item).text = it.option_text ?: ""
				view.findViewById<ImageView>(R.id.iv_survey_item)?.setImageResource(if (it.isSelect == true) {
					R.drawable.ic_related_survey_item_selected
				} else {
					R.drawable.ic_related_survey_item_unselected
				})
				view.findViewById<View>(R.id.ll_survey_item)?.setOnClickListener { _ ->
					it.isSelect = it.isSelect != true
					view.findViewById<ImageView>(R.id.iv_survey_item)?.setImageResource(if (it.isSelect == true) {
						R.drawable.ic_related_survey_item_selected
					} else {
						R.drawable.ic_related_survey_item_unselected
					})
					itemView.findViewById<FilletTextView>(R.id.tv_update_now).isSelected = isSelect()
				}
				itemView.findViewById<LinearLayout>(R.id.llSurveyList).addView(view, versionLayoutParams)
			}

		}

		/**
		 * Returns true when any option is selected; null or empty options give false.
		 */
		fun isSelect(): Boolean {
			mItem?.options?.forEach {
				if (it.isSelect == true) {
					return true
				}
			}
			return false
		}

		/**
		 * Collects the selected option ids and sends no request when none are chosen. On success
		 * it hides the card through the adapter callback and shows a confirmation toast.
		 */
		fun selectCardOptions() {
			val ids = JSONArray()
			mItem?.options?.forEach {
				if (it.isSelect == true) {
					ids.put(it.option_id)
				}
			}
			if (ids.length() > 0) {
				// The request is bound to the context's lifecycle, and progressSubscribe receives
				// the context along with the success handler.
				postApi.selectCardOptions(mItem?.card_type, ids)
						.mainThread()
						.compose(RxLifecycleUtil.bindUntilEvent(mContext) as Observable.Transformer<EmptyJson, EmptyJson>)
						.progressSubscribe(
								{
									hide?.invoke()
									ToastUtil.showLENGTH_SHORT_CENTER(R.string.Answered_successfully)
								},
								mContext
						)
			}
		}
	}


}
