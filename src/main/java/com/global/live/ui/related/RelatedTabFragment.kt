/*
 * Runs the swipeable voice-card "related" screen: it loads topic tabs and then pages of
 * recommended voice cards for the chosen gender, and reports each right or left swipe as a like or
 * a skip. PostApi results feed RelatedAdapter, and CardLayoutManager with an ItemTouchHelper turns
 * its first item into the draggable top card. updateCard must run after every change to the front
 * of the list, because it decides whether the top card plays audio, can be swiped and shows the
 * reply bar. Recording a reply converts the file to AAC off the main thread, uploads it and shows
 * a match sheet. Shared ValueAnimators drive both the first-run touch guide and the like/dislike
 * buttons through udpateRotation.
 */
package com.global.live.ui.related

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.api.account.AccountApi
import com.global.live.api.post.PostApi
import com.global.live.background.AppInstances
import com.global.live.base.BaseFragment
import com.global.live.event.ClickVoiceGuideTopicEvent
import com.global.live.event.RecordDoneEvent
import com.global.live.event.TabEnableEvent
import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.MainActivity
import com.global.live.ui.activity.VoiceGuideActivity
import com.global.live.ui.activity.VoiceTopicActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.OnSendMessageListener
import com.global.live.ui.chat.recorder.ChatVoiceProxy
import com.global.live.ui.chat.utils.SoundUploader
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.json.VoiceTopicJson
import com.global.live.ui.live.widget.record.OnRecordListener
import com.global.live.ui.related.adapter.RelatedAdapter
import com.global.live.ui.related.adapter.RelatedTabAdapter
import com.global.live.ui.related.sheet.ChooseYourGenderSheet
import com.global.live.ui.related.sheet.SelectSelfGenderSheet
import com.global.live.ui.sheet.VoiceReviewSuccessSheet
import com.global.base.utils.ColorUtils
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.card.CardItemTouchHelperCallback
import com.global.live.widget.card.CardLayoutManager
import com.global.live.widget.card.CenterLayoutManager
import com.global.live.widget.card.OnSwipeListener
import com.solvevio.common.PathManager
import com.solvevio.components.log.ZLog
import com.solvevio.media.FFmpeg

import kotlinx.android.synthetic.main.fragment_related_tab.*

import java.io.File
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 相遇页面
 */
class RelatedTabFragment : BaseFragment(), View.OnClickListener, OnSwipeListener<VoiceFeedJson> {

    /**
     * Card deck adapter; its data list is shared with cardCallback, so index 0 is always the top
     * card that swipes, playback and analytics refer to.
     */
    var adapter: RelatedAdapter? = null
    var tabAdapter: RelatedTabAdapter? = null
    /**
     * Gender filter sent to voiceTopics and recommendVoice; the setter also pushes each new value
     * into the adapter, so assigning it keeps both in step.
     */
    var gender = 1
        set(value) {
            field = value
            adapter?.setGender(value)
        }
    /**
     * Topic whose voice_tid filters recommendVoice; set from the first loaded tab or from a tab
     * click.
     */
    var selectTopic: VoiceTopicJson? = null
    var cardCallback: CardItemTouchHelperCallback<VoiceFeedJson>? = null
    var cardLayoutManager: CardLayoutManager? = null
    var touchHelper: ItemTouchHelper? = null
    var extraHeight = 0
    /**
     * showCard, showAttentionCard and showProtectCnt are reset together to 0, 0 and -1 whenever
     * the deck is emptied or reset.
     */
    var showCard = 0
    var showAttentionCard = 0
    var showProtectCnt: Int = -1
    /**
     * Start time of the current loading phase, set only when it is still 0 or less, or when
     * voiceTopics starts.
     */
    var loadingTime = 0L
    /**
     * Paging cursor taken from the last response's meta; null asks for the first page.
     */
    var offset: Long? = null
    /**
     * True while a recommendVoice request is in flight, so the low-deck checks do not start a
     * second page request.
     */
    var isLoad: Boolean = false
    /**
     * Server's "more" flag from the last page; cleared when meta is missing, which stops further
     * paging.
     */
    var isMore = true
    /**
     * The success sheet that is being tracked; while it is set and not dismissed, isTopPlay
     * returns false and the top card stays silent.
     */
    var voiceReviewSuccessSheet: VoiceReviewSuccessSheet? = null

    val postApi by lazy { PostApi() }
    /**
     * Card height offsets in pixels, used by updateCardRadio: 263dp when social_card_show_type is
     * 1, otherwise 235dp.
     */
    val dpf235 by lazy { UIUtils.dpToPxF(235F) }
    val dpf263 by lazy { UIUtils.dpToPxF(263F) }

    /**
     * Single audio player shared by the adapter, the record layout and this fragment; onStop on it
     * silences whatever card is playing.
     */
    private val chatVoiceProxy = ChatVoiceProxy()
    private val horyzontalLayoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Holds the topic and list requests so that resetVoice can cancel them before starting new
     * ones; like, skip and upload calls are not added to it.
     */
    val compositeDisposable by lazy { CompositeSubscription() }
    private val accountApi by lazy { AccountApi() }

    companion object {
        fun newInstance(): RelatedTabFragment {
            return RelatedTabFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_related_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabAdapter = RelatedTabAdapter(requireContext())
        // A stored value other than 1 or 2, including the default 0, falls through to the derived
        // default below.
        gender = AppInstances.getCommonPreference().getInt("key_RelatedTab_gender", 0)
        if (gender != 1 && gender != 2) {
            // default to the opposite of the user's own gender
            gender = if (AccountManager.getInstance().userInfo.gender == 1) 2 else 1
        }
        extraHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        // Top padding equal to the status bar height keeps the content below it; the 44.5dp bottom
        // padding leaves room at the foot of the screen.
        ll_related_root.setPadding(0, extraHeight, 0, UIUtils.dpToPx(44.5F))
        voice_touch_guide_view.setExtra(extraHeight)
        chatVoiceProxy.isCycle = true
        // A tab with voice_tid > 0 filters the deck and reloads it from the first page; any other
        // tab opens VoiceGuideActivity instead of changing the deck.
        tabAdapter?.setSelectTab { voiceTopicJson, index ->
            horyzontalLayoutManager.smoothScrollToPosition(rvRelatedTab, RecyclerView.State(), index)
            val id = voiceTopicJson?.voice_tid ?: 0L
            if (id > 0) {
                selectTopic = voiceTopicJson
                getVoiceList(true)
                liveEvent(requireContext(), "show", "topic_choose_tab", hashMapOf(
                    "topic_id" to selectTopic?.voice_id,
                ))
                liveEvent(requireContext(), "click", "social_topic_tab", hashMapOf(
                    "topic_id" to selectTopic?.voice_id,
                ))
            } else {
                liveEvent(requireContext(), "click", "social_topic_tab", hashMapOf(
                    "topic_id" to 0,
                ))
                VoiceGuideActivity.open(requireContext(), gender)
            }
        }
        view_top_line.filletViewModel.setColors(intArrayOf(ContextCompat.getColor(requireContext(), R.color.live_white_0),
            Color.WHITE, ContextCompat.getColor(requireContext(), R.color.live_white_0)))
        tv_my_sound.setColor(intArrayOf(ColorUtils.parseColor("#FFC65F"), ColorUtils.parseColor("#FF71A5"), ColorUtils.parseColor("#FD40FF")))
        rvRelatedTab.layoutManager = horyzontalLayoutManager
        rvRelatedTab.adapter = tabAdapter
        rvRelatedTab.overScrollMode = View.OVER_SCROLL_NEVER
        rvRelatedTab.isNestedScrollingEnabled = false

        // The adapter must exist before the callback, touch helper and layout manager, because
        // each of them is built from the one before it.
        adapter = RelatedAdapter(requireContext(), chatVoiceProxy)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // The callback receives the adapter's own data list, so a finished swipe removes the card
        // from the same list that the fragment reads.
        cardCallback = CardItemTouchHelperCallback(adapter!!, adapter!!.data)
        cardCallback?.setOnSwipedListener(this)
        touchHelper = ItemTouchHelper(cardCallback!!)
        cardLayoutManager = CardLayoutManager(recyclerView, touchHelper!!)
        recyclerView.layoutManager = cardLayoutManager
        // Attaching last lets the helper drive drags through the card layout manager that was set
        // just above.
        touchHelper?.attachToRecyclerView(recyclerView)

        iv_select_gender.setOnClickListener(this)
        tv_my_sound.setOnClickListener(this)
        ic_related_bottom_dislike.setOnClickListener(this)
        ic_related_bottom_like.setOnClickListener(this)
        emptyView1.setLightStatusBar(false)
        // Retry button on the empty or error view; it runs the same state-based reload as
        // onResume.
        emptyView1.setOnRefreshClick {
            refresh()
        }
        initRecord()
        rotationUpdateListener()
        // The adapter asks for the top card to be dropped through this callback, which also tops
        // up the deck when it runs low.
        adapter?.setHide {
            removeFirstCard()
        }
        updateCardRadio()
    }

    /**
     * Sizes the cards once the root has been measured. Example: root 2000px tall, 235dp = 705px,
     * status bar 80px gives max 1215; width 1080 minus 32dp (96px) is 984, so the ratio is about
     * 1.23.
     */
    fun updateCardRadio() {
        ll_related_root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire before the root is measured; the listener removes itself
                // only after it sees a non-zero height, so the card size is set once.
                if ((ll_related_root?.measuredHeight ?: 0) > 0) {
                    ll_related_root.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val max = ll_related_root.measuredHeight.toFloat() - ((if (adapter?.social_card_show_type == 1)
                        dpf263 else dpf235) + extraHeight)
                    val ratio = max / (ll_related_root.measuredWidth - UIUtils.dpToPxF(32F))
                    adapter?.setCardRadio(ratio)
                    adapter?.setCardHeight(max)
                }
            }
        })
    }

    /**
     * Fades the like or dislike badge on the dragged card. Example: ratio -0.3 gives alpha 0.6 on
     * the dislike badge, and ratio 0.7 or more gives full alpha; any other direction hides both
     * badges.
     */
    override fun onSwiping(
        viewHolder: RecyclerView.ViewHolder,
        ratio: Float,
        direction: Int
    ) {
        if (viewHolder is RelatedAdapter.BaseHolder) {
            val r = if (Math.abs(ratio) < 0.5F) Math.abs(ratio) * 2 else 1F
            when (direction) {
                ItemTouchHelper.LEFT -> {
                    viewHolder.dislikeImageView.alpha = r
                }

                ItemTouchHelper.RIGHT -> {
                    viewHolder.likeImageView.alpha = r
                }

                else -> {
                    viewHolder.dislikeImageView.alpha = 0F
                    viewHolder.likeImageView.alpha = 0F
                }
            }
        }
    }

    override fun onSwipedClear() {
    }

    /**
     * Called when a card is swiped away by hand. Right counts as a like and any other direction as
     * a skip, both with type 0 and the play time converted from milliseconds to whole seconds.
     */
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        feed: VoiceFeedJson?,
        direction: Int
    ) {
        // Button swipes start voiceLike or voiceSkip from their animator's end listener, so a
        // swipe that arrives during one of them is ignored here.
        if (showRotationLeftAnimator2.isStarted || showRotationRightAnimator2.isStarted) return
        chatVoiceProxy.onStop()
        if (viewHolder is RelatedAdapter.BaseHolder) {
            viewHolder.dislikeImageView?.alpha = 0F
            viewHolder.likeImageView.alpha = 0F
            // Cards without a positive voice_id, such as special cards, are removed without any
            // like or skip request.
            val id = feed?.voice_id ?: 0L
            if (id > 0) {
                if (ItemTouchHelper.RIGHT == direction) {
                    voiceLike(feed, viewHolder.playTime / 1000L, 0)
                } else {
                    voiceSkip(feed?.voice_id ?: 0L, viewHolder.playTime / 1000L, 0)
                }
            }
        }
        updateCard()
        // Elvis binds tighter than "<", so this reads: the deck is empty, or fewer than 5 cards
        // remain while no request is running and more pages exist. Example: 3 cards left, isLoad
        // false and isMore true loads the next page from offset.
        if (adapter?.data.isNullOrEmpty() || adapter?.data?.size ?: 5 < 5 && !isLoad && isMore) {
            getVoiceList(false)
        }
    }

    override fun onClick(v: View?) {
        // Clicks are handled only when FastClickUtils.isFastClick() returns true.
        if(FastClickUtils.isFastClick()){
            when (v) {
                iv_select_gender -> {
                    // Choosing a different gender reloads topics and cards and stores the choice
                    // under key_RelatedTab_gender; choosing the same value does nothing.
                    ChooseYourGenderSheet(activity!!, gender) {
                        if (gender != it) {
                            gender = it
                            voiceTopics()
                            AppInstances.getCommonPreference().edit().putInt("key_RelatedTab_gender", gender).apply()
                        }
                    }.showOption()
                    val page = "content_gender_page"
                    liveEvent(requireContext(), "show", "client_pages", hashMapOf("page_name" to page))
                }

                tv_my_sound -> {
                    // Users whose profile gender is neither 1 nor 2 must pick one first; the
                    // choice opens the topic screen and is sent to the server through
                    // accountUpdate.
                    if (AccountManager.getInstance().userInfo.gender == 1 ||
                        AccountManager.getInstance().userInfo.gender == 2
                    ) {
                        VoiceTopicActivity.open(requireContext())
                    } else {
                        val page = "produce_gender_choose"
                        liveEvent(requireContext(), "show", "client_pages", hashMapOf("page_name" to page))
                        SelectSelfGenderSheet(requireContext() as Activity) {
                            liveEvent(
                                requireContext(),
                                "click",
                                "produce_gender_confirm",
                                hashMapOf("comfirm_gender" to it)
                            )
                            VoiceTopicActivity.open(requireContext())
                            accountUpdate(it)
                        }.showOption()
                    }
                }

                ic_related_bottom_dislike -> {
                    // The button is ignored while either button animation runs or while
                    // cardCallback reports isMobile, so the animation and a drag never move the
                    // same card at once.
                    if (showRotationLeftAnimator2.isStarted
                        || showRotationRightAnimator2.isStarted
                        || cardCallback?.isMobile == true
                    ) return
                    showRotationLeftAnimator2.start()
                }

                ic_related_bottom_like -> {
                    if (showRotationLeftAnimator2.isStarted
                        || showRotationRightAnimator2.isStarted
                        || cardCallback?.isMobile == true
                    ) return
                    showRotationRightAnimator2.start()
                }
            }
        }
    }

    /**
     * Sets up the new top card after any change at the front of the deck. Special cards (card_type
     * other than 0) stop audio and hide the reply bar; voice cards show it, may start playing and
     * may trigger the touch guide.
     */
    fun updateCard() {
        if (context == null || isDetached || recyclerView == null) return
        if (adapter?.data.isNullOrEmpty()) return
        cardLayoutManager?.setUpdate(true)
        val item = adapter?.data?.get(0)
        // A missing card_type counts as 0, meaning a voice card.
        if ((item?.card_type ?: 0) != 0) {
            adapter?.setPlay(false)
            chatVoiceProxy.onStop()
            ll_related_voice.visibility = View.GONE
            // A special card can still be swiped unless its permit_skip is -1.
            cardCallback?.isMovement = adapter?.data?.get(0)?.permit_skip != -1
            when (item?.card_type) {
                // For card types 4, 5 and 6 a countdown start time is stamped, but only when the
                // top card may play now.
                4, 5, 6 -> {
                    if (isTopPlay()) {
                        adapter?.data?.get(0)?.startDownTime = System.currentTimeMillis()
                    }
                }
            }
            liveEvent(requireContext(), "show", "special_social_card", hashMapOf(
                "type" to item?.card_type,
            ))
        } else {
            ll_related_voice.visibility = View.VISIBLE
            cardCallback?.isMovement = true
            adapter?.setPlay(isTopPlay())
            showVoiceTouchGuide()
            showCard()
        }
    }

    /**
     * Logs a sound_card impression for the current top card; it is called only from updateCard
     * after the empty check.
     */
    fun showCard() {
        if (context != null && !isDetached) {
            liveEvent(requireContext(), "show", "sound_card", hashMapOf(
                "voice_id" to adapter!!.data[0]?.voice_id,
            ))
        }
    }

    fun clearNet() {
        compositeDisposable.clear()
    }

    /**
     * Returns the deck to its first-page state: pending topic and list requests are cancelled,
     * paging and counters are reset, audio stops and the cards are cleared.
     */
    fun resetVoice() {
        cardLayoutManager?.setUpdate(true)
        compositeDisposable.clear()
        cardCallback?.isMovement = true
        cardLayoutManager?.setUpdate(true)
        isMore = true
        isLoad = false
        offset = null
        chatVoiceProxy.onStop()
        showCard = 0
        showAttentionCard = 0
        showProtectCnt = -1
        clearNet()
        // Any exception thrown by adapter.clear is swallowed, so the reset always finishes.
        try {
            adapter?.clear()
        } catch (e: Exception) {
        }
        ll_related_voice?.visibility = View.GONE
    }

    /**
     * Reloads the topic tabs for the current gender and then the first page of cards;
     * loadingMinTime is passed on to hideEmpty once cards arrive.
     */
    fun voiceTopics(loadingMinTime: Long = 2000L) {
        tabAdapter?.clear()
        emptyView1?.showLoading()
        resetVoice()
        loadingTime = System.currentTimeMillis()
        val observable = postApi.voiceTopics(true, 1, gender).mainThread().compose(bindUntilEvent())
        compositeDisposable.add(observable.progressSubscribe({ entity ->
            if (emptyView1 == null) return@progressSubscribe
            val list = arrayListOf<VoiceTopicJson?>()
            val topics = entity.voice_topics
            // With no topics the tab strip keeps its current visibility, and the card list is
            // still requested.
            if (topics.isNullOrEmpty()) {
                getVoiceList(true, loadingMinTime)
                return@progressSubscribe
            } else {
                rvRelatedTab.visibility = View.VISIBLE
            }
            list.addAll(topics)
            // The first topic becomes the filter for the card request that follows.
            selectTopic = list[0]
            tabAdapter?.setData(list)
            getVoiceList(true, loadingMinTime)
        }, error = {
            emptyView1?.showError(getString(R.string.label_reload_tips))
        }))
    }

    /**
     * Loads a page of recommended cards. A refresh, or a missing or empty deck, starts over from
     * page one behind the loading view; otherwise the page is appended after the current offset.
     */
    fun getVoiceList(isRefresh: Boolean, loadingMinTime: Long = 1000L) {
        if (isRefresh || adapter == null || adapter?.data.isNullOrEmpty()) {
            resetVoice()
            emptyView1?.showLoading()
            if (loadingTime <= 0L) loadingTime = System.currentTimeMillis()
        }
        isLoad = true
        // The offset is sent only when paging; a refresh always asks for the start of the list.
        val observable = postApi.recommendVoice(selectTopic?.voice_tid, gender, if (!isRefresh) offset else null).mainThread().compose(bindUntilEvent())
        compositeDisposable.add(observable.progressSubscribe({ entity ->
            if (emptyView1 == null) return@progressSubscribe
            // New cards go to the end, so the card the user is looking at stays on top.
            adapter?.insertLast(entity.list)
            if (adapter?.data.isNullOrEmpty()) {
                showCard = 0
                showAttentionCard = 0
                showProtectCnt = -1
                ll_related_voice.visibility = View.GONE
                // isMore still holds the previous page's flag here; an empty deck after a
                // non-refresh load with no more pages restarts from the topic list.
                if (!isRefresh && adapter?.data.isNullOrEmpty() && !isMore) {
                    voiceTopics(loadingMinTime)
                    return@progressSubscribe
                }
            } else {
                ll_related_voice.visibility = View.VISIBLE
            }
            // The cursor and flag are stored before updateCard, so a swipe made after this point
            // pages from the new offset.
            offset = entity.meta?.offset
            isMore = entity.meta?.more ?: false
            updateCard()
            emptyView1.hideEmpty(loadingMinTime)
            isLoad = false
        }, error = {
            isLoad = false
            if (adapter?.data.isNullOrEmpty()) {
                // When the first load fails, a TabEnableEvent(false) is posted and the error
                // view's retry calls refresh; a failure while cards remain changes nothing on
                // screen.
                EventBus.getDefault().post(TabEnableEvent(false))
                emptyView1.showError(getString(R.string.label_reload_tips)) { refresh() }
                ll_related_voice.visibility = View.GONE
            }
        }))
    }

    /**
     * Sends a like for a card; type is 0 for a hand swipe and 1 for the like button.
     */
    fun voiceLike(voiceFeedJson: VoiceFeedJson?, duration: Long, type: Int) {
        AdjustEventTracker.sendRightCard()
        val observable = postApi.voiceLike(voiceFeedJson?.voice_id, 1, duration, type).mainThread().compose(bindUntilEvent())
        observable.progressSubscribe({
            // show_alert 1 opens the success sheet, 2 shows only a toast, and any other value
            // shows neither.
            if (it.show_alert == 1) {
                showLikeSuccess(voiceFeedJson)
            } else if (it.show_alert == 2) {
                ToastUtil.showLENGTH_SHORT(R.string.Like_success)
            }
            val text = it.text
            // A non-empty text from the server is sent as a chat message to the card's member,
            // tagged "sweet_thumb".
            if (text != null && text.isNotEmpty()) {
                ChatProxy.sendMessage(
                    requireContext(),
                    voiceFeedJson?.member?.id ?: 0L,
                    it.text,
                    1, object : OnSendMessageListener {}, "sweet_thumb"
                )
            }
            // A card returned by the server is pushed onto the top of the deck.
            it.card?.let {
                insertFirstCard(it)
            }
        })
    }

    /**
     * Sends a skip; like voiceLike, any card in the response is placed on top of the deck.
     */
    fun voiceSkip(voice_id: Long, duration: Long, type: Int) {
        val observable = postApi.voiceSkip(voice_id, duration, type).mainThread().compose(bindUntilEvent())
        observable.progressSubscribe({
            it.card?.let {
                insertFirstCard(it)
            }
        })
    }

    /**
     * Shows the like sheet and stops audio. The sheet is tracked only when no tracked sheet is
     * still open; its dismissal clears the tracking and resumes playback.
     */
    fun showLikeSuccess(feedJson: VoiceFeedJson?) {
        val sheet = VoiceReviewSuccessSheet(requireContext() as Activity, feedJson?.member, "like")
        sheet.showOption()
        stopVoice()
        if (voiceReviewSuccessSheet == null
            || (voiceReviewSuccessSheet != null && voiceReviewSuccessSheet?.isDismiss == true)
        ) {
            voiceReviewSuccessSheet = sheet
            sheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun cancel() {
                }

                override fun dismiss() {
                    voiceReviewSuccessSheet = null
                    playVoice()
                }

                override fun startDismiss() {
                }
            })
        }
    }

    /**
     * Shown after a recorded reply uploads; the sheet uses the current top card's member, so it
     * needs a non-empty deck.
     */
    fun showMatchSuccess(card: VoiceFeedJson?) {
        if (context == null || isDetached) return
        val sheet =
            VoiceReviewSuccessSheet(requireContext() as Activity, adapter?.data?.get(0)?.member, "reply")
        sheet.showOption()
        if (voiceReviewSuccessSheet == null
            || (voiceReviewSuccessSheet != null && voiceReviewSuccessSheet?.isDismiss == true)
        ) {
            voiceReviewSuccessSheet = sheet
            sheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun cancel() {
                }

                override fun dismiss() {
                    voiceReviewSuccessSheet = null
                    // On dismissal a voice top card is dropped as answered, and then any card
                    // passed in is placed on top.
                    if (adapter != null && !adapter?.data.isNullOrEmpty() && getTopViewHolder() is RelatedAdapter.BaseHolder) {
                        removeFirstCard()
                    }
                    card?.let {
                        insertFirstCard(it)
                    }
                }

                override fun startDismiss() {
                }
            })
        }
    }

    /**
     * True only when all conditions hold. playVoice and udpateRotation check isResumed and
     * !isHidden separately.
     */
    fun isTopPlay(): Boolean {
        return view_record_bg.visibility == View.GONE
                && (voiceReviewSuccessSheet == null
                || voiceReviewSuccessSheet!!.isDismiss)
                && isResumed && !isHidden
    }

    /**
     * Full notifyDataSetChanged after the insert so every card is rebound at its new position.
     */
    fun insertFirstCard(card: VoiceFeedJson) {
        emptyView1?.hideEmpty()
        cardLayoutManager?.setUpdate(true)
        adapter?.insertFirst(card)
        updateCard()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Drops the top card, sets up the next one and tops up the deck with the same low-deck rule as
     * onSwiped.
     */
    fun removeFirstCard() {
        adapter?.remove(0)
        updateCard()
        if (adapter?.data.isNullOrEmpty() || adapter?.data?.size ?: 5 < 5 && !isLoad && isMore) {
            getVoiceList(false)
        }
    }

    /**
     * Returns null when the deck is empty or position 0 has no bound view holder yet.
     */
    fun getTopViewHolder(): RecyclerView.ViewHolder? {
        var child: RecyclerView.ViewHolder? = null
        if (!adapter?.data.isNullOrEmpty()) {
            child = recyclerView?.findViewHolderForAdapterPosition(0)
        }
        return child
    }

    /**
     * Resumes audio for the top card, but only when isTopPlay allows it.
     */
    fun playVoice() {
        if (isDetached || recyclerView == null) return
        if (!isTopPlay()) return
        getTopViewHolder().apply {
            if (this is RelatedAdapter.BaseHolder && isResumed && !isHidden) {
                startPlay()
            } else if (this is RelatedAdapter.GuideHolder) {
                // A guide card restarts its countdown only if it is not running; moving
                // startDownTime back by oldPlayTime continues it. Example: oldPlayTime 3000 gives
                // now minus 3000 ms, so 3 seconds already count as elapsed.
                if (this.mItem?.startDownTime ?: 0L == 0L) {
                    this.mItem?.startDownTime = System.currentTimeMillis() - (mItem?.oldPlayTime ?: 0L)
                    this.startPlay()
                }
            }
        }
    }

    fun stopVoice() {
        chatVoiceProxy.onStop()
    }

    /**
     * Chooses what to reload from what is missing: no tabs reloads topics, no cards reloads the
     * list, otherwise the top card is resumed or the deck rebound. The reloads run only when the
     * empty view's state is 0, 2 or 3.
     */
    fun refresh() {
        if (context == null || isDetached || recyclerView == null) return
        cardLayoutManager?.setUpdate(true)
        if (tabAdapter == null || tabAdapter!!.data.isNullOrEmpty()) {
            if (emptyView1?.state == 0 || emptyView1?.state == 2 || emptyView1?.state == 3) {
                voiceTopics(2000L)
            }
        } else if (adapter == null || adapter!!.data.isNullOrEmpty()) {
            if (emptyView1?.state == 0 || emptyView1?.state == 2 || emptyView1?.state == 3) {
                getVoiceList(true, 2000L)
            }
        } else {
            // Rebinding the deck lets the voice holder start again after the fragment comes back
            // into view.
            getTopViewHolder().apply {
                if (this is RelatedAdapter.GuideHolder) {
                    if (this.mItem?.startDownTime ?: 0L == 0L) {
                        this.mItem?.startDownTime = System.currentTimeMillis() - (mItem?.oldPlayTime ?: 0L)
                        this.startPlay()
                    }
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Becoming visible reloads or resumes through refresh; being hidden only stops audio.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh() else stopVoice()
    }

    /**
     * A hidden fragment is not refreshed on resume; onHiddenChanged does that once it is shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            refresh()
        }
    }

    /**
     * Audio is stopped on pause only when the fragment is visible.
     */
    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            stopVoice()
        }
    }

    /**
     * Cancels the animators and removes the posted guide runnables before the views are destroyed,
     * so no callback touches views that no longer exist.
     */
    override fun onDestroyView() {
        cancelVoiceGuideViewAnimator()
        super.onDestroyView()
    }

    /**
     * A finished recording elsewhere removes a guide card from the top of the deck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordDone(recordDoneEvent: RecordDoneEvent) {
        if (getTopViewHolder() is RelatedAdapter.GuideHolder) {
            removeFirstCard()
        }
    }

    /**
     * Passes the topic chosen in the voice guide to the tab adapter's update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickVoiceGuideTopic(clickVoiceGuideTopicEvent: ClickVoiceGuideTopicEvent?) {
        tabAdapter?.update(clickVoiceGuideTopicEvent?.voice_tid)
    }

    /**
     * Wires the hold-to-record control to the shared player; showing view_record_bg makes
     * isTopPlay false, so cards stay silent while recording.
     */
    private fun initRecord() {
        record_status_layout.registerVoiceControl(iv_related_voice)
        record_status_layout.bindChatVoiceProxy(chatVoiceProxy)
        record_status_layout.setOnOnRecordListener(object : OnRecordListener {
            override fun start() {
                view_record_bg?.visibility = View.VISIBLE
                stopVoice()
                if (!adapter?.data.isNullOrEmpty()) {
                    liveEvent(requireContext(), "hold", "reply_button", hashMapOf(
                        "voice_id" to adapter?.data?.get(0)?.voice_id,
                    ))
                }
            }

            override fun stop(filePath: String) {
                view_record_bg?.visibility = View.GONE
                // A zero duration counts as too short: it is logged as reply_short and shown as a
                // toast, and no conversion or upload happens.
                if (record_status_layout.duration > 0) {
                    convertVoice(filePath)
                } else {
                    if (!adapter?.data.isNullOrEmpty()) {
                        liveEvent(requireContext(), "hold", "reply_short", hashMapOf(
                            "voice_id" to adapter?.data?.get(0)?.voice_id,
                        ))
                    }
                    ToastUtil.showLENGTH_SHORT(R.string.talking_time_short)
                }
            }

            override fun cancel() {
                view_record_bg?.visibility = View.GONE
            }
        })
    }

    /**
     * Converts the WAV file to AAC on an IO thread and passes a JSON description of the result to
     * recordDone on the main thread; if no AAC file was produced, the original WAV is described
     * instead.
     */
    private fun convertVoice(filePath: String) {
        val file = File(filePath)
        Loading.showLoading(context)
        Observable.unsafeCreate<JSONObject> { s ->
            val json = JSONObject()
            // The output is named after the input plus ".aac" in the chat folder, and a stale file
            // with that name is deleted first.
            val result = File(PathManager.getInstance().chatDir(), file.name + ".aac")
            if (result.exists()) result.delete()
            val path = file.absolutePath
            val f = File(path)
            if (!f.exists()) {
                ZLog.e("文件不存在")
            }
            FFmpeg.wavToAac(path, result.absolutePath)
            // The converted file is reported and the source recording deleted only when the AAC
            // output exists.
            if (result.exists()) {
                try {
                    json.put("fmt", "aac")
                    json.put("path", result.absolutePath)
                    // The layout's duration is stored multiplied by 1000.
                    json.put("duration", record_status_layout.duration * 1000)
                    s.onNext(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    s.onError(e)
                }
                val recordFile = File(path)
                if (recordFile.exists()) recordFile.delete()
            } else {
                try {
                    json.put("fmt", "wav")
                    json.put("path", path)
                    json.put("duration", record_status_layout.duration * 1000)
                    s.onNext(json)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    s.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            Loading.dismiss(context)
            recordDone(it.toString())
        }, {
            Loading.dismiss(context)
            ToastUtil.showLENGTH_SHORT(it)
        })
    }

    /**
     * Uploads the recorded file in the format given by the JSON; status 0 counts as success and
     * anything else shows a load-error toast.
     */
    private fun recordDone(data: String) {
        val dataObject = JSONObject(data)
        val format = dataObject.optString("fmt")
        val path = dataObject.optString("path")
        dataObject.optInt("duration")
        SoundUploader(
            path,
            format,
            "chat"
        ) { s, voicePath, status ->
            if (status == 0) {
                // The match sheet opens 500 ms after the upload succeeds.
                Observable.timer(500, TimeUnit.MILLISECONDS).mainThread().subscribe {
                    // showMatchSuccess's get(0) throws on an empty list, for example if all
                    // cards were swiped during the upload; the catch keeps that from crashing.
                    try {
                        showMatchSuccess(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } else {
                ToastUtil.showLENGTH_SHORT(R.string.load_error)
            }
        }.upload()
    }

    /**
     * Sends the chosen gender to the server and stores the gender it returns in the cached
     * profile.
     */
    private fun accountUpdate(gender: Int) {
        val profile = AccountManager.getInstance().userInfo
        val observable = accountApi.updateSpecified(gender).mainThread().compose(bindUntilEvent())
        observable.progressSubscribe({
            profile.gender = it.gender
        }, context)
    }

    /**
     * Runs the first-run swipe guide once: it is skipped when the host MainActivity shows another
     * tab, and the preference flag is cleared as soon as the guide starts.
     */
    fun showVoiceTouchGuide() {
        if (context is MainActivity && (context as MainActivity).selectedTabPosition != (context as MainActivity).relatedTab) {
            return
        }
        if (AppInstances.getCommonPreference().getBoolean("key_show_related_touch_guide", true)
            && !adapter?.data.isNullOrEmpty()
        ) {
            EventBus.getDefault().post(TabEnableEvent(true))
            voice_touch_guide_view.visibility = View.VISIBLE
            voice_touch_guide_view.show(
                adapter?.data?.get(0)?.member,
                adapter?.social_card_show_type,
                adapter?.social_card_show_type ?: 0
            )
            // Timeline: tilt left at 334 ms and back 1334 ms later, tilt right at 2668 ms and back
            // 1334 ms later, each move taking 1000 ms.
            voice_touch_guide_view.postDelayed(firstStartRunnable, 334L)
            voice_touch_guide_view.postDelayed(secondStartRunnable, 2668L)
            AppInstances.getCommonPreference().edit()
                .putBoolean("key_show_related_touch_guide", false).apply()
            // Ten seconds after the guide starts, a TabEnableEvent(false) is posted, undoing the
            // true event sent above.
            voice_touch_guide_view.postDelayed(tabEnableRunnable, 10_000L)
        }
    }

    /**
     * Connects every rotation animator to udpateRotation; each listener ignores frames once the
     * fragment is detached or the deck view is gone.
     */
    fun rotationUpdateListener() {
        showRotationAnimator.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value)
        }
        resetRotationAnimator.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value)
        }

        showRotationLeftAnimator.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value)
        }

        resetRotationLeftAnimator.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value)
        }

        // Button animators accelerate and also lift the card, so it moves more like a throw than
        // the guide's tilts.
        showRotationLeftAnimator2.apply {
            interpolator = AccelerateInterpolator()
        }.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value, true)
        }

        showRotationRightAnimator2.apply {
            interpolator = AccelerateInterpolator()
        }.addUpdateListener { valueAnimator ->
            if (isDetached || recyclerView == null) return@addUpdateListener
            val value = valueAnimator.animatedValue as Float
            udpateRotation(value, true)
        }

        showRotationLeftAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            // When the dislike throw ends, a skip with type 1 is sent and the top card removed;
            // special cards are not BaseHolders and stay.
            override fun onAnimationEnd(p0: Animator) {
                if (isDetached || recyclerView == null) return
                getTopViewHolder()?.apply {
                    if (this is RelatedAdapter.BaseHolder) {
                        voiceSkip(this.mItem?.voice_id ?: 0L, this.playTime/1000L, 1)
                        removeFirstCard()
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {

            }
        })

        showRotationRightAnimator2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                getTopViewHolder()?.apply {
                    if (this is RelatedAdapter.BaseHolder) {
                        voiceLike(this.mItem, this.playTime/1000L, 1)
                        removeFirstCard()
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {

            }
        })
    }

    /**
     * Moves the top voice card for value from -1 to 1 and scales the cards behind it. Rotation is
     * 15 degrees times the clamped value, and the horizontal shift is half the card width times
     * the raw value.
     */
    fun udpateRotation(value: Float, isTranslationY: Boolean = false) {
        getTopViewHolder()?.apply {
            if (this is RelatedAdapter.BaseHolder && isResumed && !isHidden) {
                var v: Float = value
                if (value > 1) v = 1F
                else if (value < -1) v = -1F
                this.itemView.rotation = 15F * (v)
                // Only the button animators raise the card, by up to 20% of its width at value ±1.
                if (isTranslationY) this.itemView.translationY = -Math.abs(value) * this.itemView.width * 0.2F
                this.itemView.translationX = this.itemView.width * value * 0.5F
                val childCount = recyclerView?.childCount ?: 0
                if (childCount > 0) {
                    // The last child is skipped as the front card; each child behind gets a level
                    // counting up from 1 next to it. Example: 3 children and v = 0.5 give scales
                    // 0.925 for level 2 and 0.975 for level 1.
                    for (j in 0 until childCount - 1) {
                        val layoutChild = recyclerView?.getChildAt(j)
                        val level = childCount - j - 1
                        val targetScale = 1 - 0.05f * level + Math.abs(v) * 0.05f
                        layoutChild?.scaleX = targetScale
                        layoutChild?.scaleY = targetScale
                        // Half the lost height recentres the scaled card, and (level - |v|) times
                        // the callback's translation moves it up toward the front card as the drag
                        // grows.
                        val num = layoutChild!!.measuredHeight * (1 - targetScale) / 2
                        val i: Float = (level - Math.abs(v)) * (cardCallback?.translation ?: 1F)
                        layoutChild.translationY = num + i
                    }
                }
                // Reuses the drag badge fade, so button and guide moves show the same like or
                // dislike badges as a hand swipe.
                onSwiping(this, value, if (value < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
            }
        }
    }

    /**
     * Stops every animator and removes all five posted guide runnables; onDestroyView calls it.
     */
    fun cancelVoiceGuideViewAnimator() {
        showRotationAnimator.cancel()
        resetRotationAnimator.cancel()
        showRotationLeftAnimator.cancel()
        resetRotationLeftAnimator.cancel()
        showRotationLeftAnimator2.cancel()
        showRotationRightAnimator2.cancel()
        voice_touch_guide_view?.removeCallbacks(firstStartRunnable)
        voice_touch_guide_view?.removeCallbacks(firstIngRunnable)
        voice_touch_guide_view?.removeCallbacks(secondStartRunnable)
        voice_touch_guide_view?.removeCallbacks(secondIngRunnable)
        voice_touch_guide_view?.removeCallbacks(tabEnableRunnable)
    }

    /**
     * Ends the guide's tab-lock period ten seconds after showVoiceTouchGuide starts.
     */
    val tabEnableRunnable = Runnable {
        EventBus.getDefault().post(TabEnableEvent(false))
    }

    /**
     * Each guide step checks that the deck view still exists before starting an animator or
     * posting the next step.
     */
    val firstStartRunnable = Runnable {
        if (isDetached || recyclerView == null) return@Runnable
        showRotationLeftAnimator.start()
        voice_touch_guide_view?.postDelayed(firstIngRunnable, 1334L)
    }

    val firstIngRunnable = Runnable {
        if (isDetached || recyclerView == null) return@Runnable
        resetRotationLeftAnimator.start()
    }

    val secondStartRunnable = Runnable {
        if (isDetached || recyclerView == null) return@Runnable
        showRotationAnimator.start()
        voice_touch_guide_view?.postDelayed(secondIngRunnable, 1334L)
    }

    val secondIngRunnable = Runnable {
        if (isDetached || recyclerView == null) return@Runnable
        resetRotationAnimator.start()
    }

    /**
     * The four 1000 ms animators below drive the touch guide's left and right tilts and their
     * returns to 0.
     */
    val showRotationLeftAnimator by lazy {
        ValueAnimator.ofFloat(0F, -1F).apply {
            duration = 1000L
        }
    }

    val resetRotationLeftAnimator by lazy {
        ValueAnimator.ofFloat(-1F, 0F).apply {
            duration = 1000L
        }
    }

    val showRotationAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 1000L
        }
    }

    val resetRotationAnimator by lazy {
        ValueAnimator.ofFloat(1F, 0F).apply {
            duration = 1000L
        }
    }

    /**
     * 320 ms animators for the dislike and like buttons; their end listeners send the skip or like
     * and remove the card.
     */
    val showRotationLeftAnimator2 by lazy {
        ValueAnimator.ofFloat(0F, -1F).apply {
            duration = 320L
        }
    }

    val showRotationRightAnimator2 by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 320L
        }
    }
}
