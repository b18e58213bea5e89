/*
 * Bottom sheet where the user picks a gift from tabbed gift lists or a backpack, picks a quantity
 * and one or more receivers, then sends it through LiveApi and hands off to a combo sheet. show()
 * stores the room and user data and resolves the starting tab before super.show(). onSheetCreate
 * wires the clicks, registers on EventBus, builds the tabs and pager, and builds the avatar row
 * last. Gift tiles report a pick through ClickGiftEvent, which sets curGift and the count, and
 * sendGift reads curGift, curCount and curMemberList. The chosen tab, page, tile, count and
 * receivers are copied into RoomInstance so the next opening of the sheet can restore them.
 */
package com.global.live.ui.live.gift

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.json.account.MemberJson
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatGroupActivity
import com.global.live.ui.group.activity.AddMemberActivity
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.event.ChargeSuccessEvent
import com.global.live.ui.live.event.ClickGiftEvent
import com.global.live.ui.live.event.RefreshWearEvent
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.event.GiftSelectMemberEvent
import com.global.live.ui.live.net.json.BackPackJson
import com.global.live.ui.live.net.json.BackPackListJson
import com.global.live.ui.live.net.json.ChatGroupEnterJson
import com.global.base.json.live.GiftJson
import com.global.live.ui.live.net.json.GiftUserJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.LiveConstants
import com.global.live.ui.live.utils.OpenActivityUtils
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.ui.gift.LiveGiftBatterSheet
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.ui.webview.SchemeUtils
import com.global.base.utils.DrawTextUtils
import com.global.live.utils.NumberUtils
import com.global.live.utils.RtlUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.TypeFaceInstances
import com.global.live.utils.UIUtils
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.sheet.BottomWrapSheet

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.sheet_live_user_gift.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * from is sent as source (and as from in chat screens) and logged with analytics; toUserId is the
 * only receiver when the context is ChatActivity; midList preselects avatars whose id it holds,
 * but only for members found on the mic list or the host.
 */
class LiveGiftSheet(
    context: Context,
    val from: String?,
    val toUserId: Long? = 0,
    val midList: ArrayList<Long> = ArrayList()
) : BottomWrapSheet(context), View.OnClickListener {

    /**
     * When greater than 0, setBackPackData selects the backpack gift with this id in place of the
     * zero-cost auto-selection rule.
     */
    var freeGiftId: Long? = 0
    /**
     * Endless up-and-down bounce on iv_guide, started in onSheetCreate and cancelled in
     * onSheetDismiss.
     */
    var animY: ObjectAnimator? = null
    /**
     * Set by show(isShowGude = true); shows the guide arrow and lets setBackPackData auto-select
     * the first zero-cost backpack gift.
     */
    var isNeedShowGuide: Boolean = false
    /**
     * Requested tile position inside the tab or backpack list, or -1 for none; tab clicks and
     * jumpBackPack reset it, and setBackPackData clears it once it has been applied.
     */
    var selectIndex = -1
    /**
     * Index into liveUserJson.gifts of the selected tab, or LiveConstants.SHEET_BACK_PACK; show()
     * falls back to RoomInstance.sendSeg and then to 0.
     */
    var segmentIndex = -1
    /**
     * isSp and isCp record which relation button filled the avatar row; resetVisible clears both,
     * and closing the count picker shows iv_cp again while either is set.
     */
    var isSp: Boolean = false
    var isCp: Boolean = false
    var roomId: Long = 0
    /**
     * Combo sheet opened after a successful send; showGiftBatter will not open a second one while
     * this one is not dismissed.
     */
    var liveGiftBatterSheet: LiveGiftBatterSheet? = null
    /**
     * Countdown runnable for the first-charge banner; only one is posted at a time, and it is
     * removed when the view detaches.
     */
    var timer: ClickTimer? = null
    /**
     * Fades ll_send out while the combo sheet is open; showTvSend and onSheetDismiss cancel it.
     */
    var hideTvSendAnimator: ObjectAnimator? = null
    /**
     * Group members chosen through GiftSelectMemberEvent; in group chat they replace or extend the
     * receiver row.
     */
    var curGroupMemberList = ArrayList<MemberJson>()
    /**
     * Rebuilt on each send with the same values passed to liveApi.sendGift, then handed to
     * LiveGiftBatterSheet.
     */
    var jsonGift: JSONObject = JSONObject()

    private val liveApi: LiveApi by lazy { com.global.live.ui.live.utils.ObjectManager.getLiveApi() }
    /**
     * Group info passed to AddMemberActivity; while it is null, the ids passed there are null.
     */
    var groupEnterJson: ChatGroupEnterJson? = null

    /**
     * Cached backpack; null makes refreshBackPack fetch it. After any load the list holds a
     * placeholder of type -1 at index 0, so it is never empty.
     */
    var backPackList: BackPackListJson? = null
    /**
     * Flat item list for the current tab or the backpack, shown 8 items per pager page.
     */
    var giftList: ArrayList<GiftJson>? = null
    /**
     * Number of pager pages, ceil(size / 8): 17 items give 17 / 8 = 2 plus 1 for the remainder, so
     * 3 pages.
     */
    var pageCount = 0
    var curView: LiveGiftView? = null
    /**
     * Gift that sendGift sends; null means nothing can be sent. Backpack gifts are marked with
     * gift_type -1.
     */
    var curGift: GiftJson? = null
    /**
     * Assigned in show() before super.show(); any method that reads it before that throws, because
     * it is lateinit.
     */
    lateinit var liveUserJson: GiftUserJson
    var mid: Long = 0
    /**
     * One panel per page, rebuilt with each list and indexed by logical (non-RTL) page.
     */
    val giftViews: MutableList<LiveGiftPanelView> = ArrayList<LiveGiftPanelView>()
    /**
     * Receivers chosen in the avatar row; sendGift sends their ids unless the gift goes to the
     * whole room.
     */
    var curMemberList = ArrayList<MemberJson>()
    /**
     * Quantity to send; it changes only through setCount, except for backpack gifts, which force
     * it to 1.
     */
    var curCount = 1

    /**
     * tab_id whose list refreshGift loads; show() falls back to 1000 when the chosen tab has no
     * id.
     */
    var curTabId = 1000
    var curSelectTabTextView: TextView? = null

    /**
     * Only the first ClickGiftEvent restores RoomInstance.sendCount; later picks reset the count
     * to 1.
     */
    var isFirstSelect = true
    /**
     * Tile index and page from the last ClickGiftEvent whose index was not -1; they are copied to
     * RoomInstance for non-backpack gifts.
     */
    var sendGiftIndex = -1
    var sendPageIndex = -1
    var isGroupSingle = false
    /**
     * Set by the all-mic button and copied to RoomInstance on send, so addAvatarView can restore
     * the all-mic choice.
     */
    var sendAllMic = false
    var onSendGiftSuccess: OnSendGiftSuccess? = null

    /**
     * Avatars in display order; position i matches child i of the avatar container, which the
     * all-mic handler relies on.
     */
    val memberList = ArrayList<MemberJson>()
    /**
     * Host plus every member on the mic list; the all-mic button selects exactly these.
     */
    val micMemberList = ArrayList<MemberJson>()

    init {
        setDimColor(0)
        // The layout is set in init, so the synthetic view properties used in the other methods
        // resolve against it.
        setContentView(R.layout.sheet_live_user_gift)
    }

    /**
     * Always refetches the backpack, ignoring the cache; errors are silently dropped. currentIndex
     * is a pager position to stay on after the refresh.
     */
    private fun forceRefreshBackPack(currentIndex: Int = -1) {
        liveApi.liveBackPack(roomId)
            .mainThread()
            .subscribe(
                { json ->
                    this.backPackList = json
                    // A null or empty list is replaced by a fresh list, so the placeholder can
                    // always be inserted.
                    if (backPackList?.list.isNullOrEmpty()) {
                        backPackList?.list = ArrayList()
                    }
                    // A type -1 placeholder goes in front of the server items: 3 items returned
                    // become 4, with the placeholder at 0. This is why selectIndex is shifted by 1
                    // in setBackPackData.
                    val backPackJson = BackPackJson()
                    backPackJson.type = -1
                    if (backPackList?.list?.isEmpty() == true) {
                        backPackList?.list?.add(backPackJson)
                    } else {
                        backPackList?.list?.add(0, backPackJson)
                    }
                    setBackPackData(currentIndex)
                },
                {
                }
            )
    }

    /**
     * Bound to the context lifecycle; a positive expire_seconds shows the first-charge banner and
     * starts a per-second countdown, otherwise both banner rows are hidden.
     */
    private fun setFirstChargeData() {
        liveApi.getRechargeCountDown()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .mainThread()
            .progressSubscribe({
                if (it.expire_seconds > 0) {
                    ll_frist_charge.visibility = View.VISIBLE
                    ll_first_charge_time.visibility = View.VISIBLE
                    setTextView()
                    // The old runnable is removed before a new one is posted, so only one
                    // countdown ever ticks.
                    if (timer != null) {
                        removeCallbacks(timer)
                    }
                    timer = ClickTimer(it.expire_seconds)
                    post(timer)
                } else {
                    ll_first_charge_time.visibility = View.GONE
                    ll_frist_charge.visibility = View.GONE
                }
            }, context)
    }

    /**
     * Styles the first-charge price texts: a strike-through on the old price, a smaller first
     * character on the new price, and bold italic on all three.
     */
    fun setTextView() {
        tv_before_money.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        val span = AbsoluteSizeSpan(UIUtils.dpToPx(12f))
        val spannableStringBuilder = SpannableStringBuilder(tv_money.text.toString())
        // The span covers only index 0..1, so only the first character shrinks to 12dp; tv_money
        // must hold at least one character.
        spannableStringBuilder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        tv_money.text = spannableStringBuilder
        tv_money.typeface = TypeFaceInstances.getInstances().getTypeface(Typeface.BOLD_ITALIC)
        tv_before_money.typeface = TypeFaceInstances.getInstances().getTypeface(Typeface.BOLD_ITALIC)
        setBlodAndITALIC(tv_message)
    }

    /**
     * Applies bold italic, then sets minWidth to the measured text width in that style plus 0.1dp,
     * so the view is never narrower than its text.
     */
    fun setBlodAndITALIC(view: TextView) {
        view.setTypeface(null, Typeface.BOLD_ITALIC)
        val width = DrawTextUtils.getTextWidth(view.paint, view.text.toString()).toInt() + UIUtils.dpToPx(0.1f)
        view.minWidth = width
    }

    /**
     * Checks the send preconditions, builds the receiver list, stores the selection in
     * RoomInstance, logs the click, then calls liveApi.sendGift and handles its result.
     */
    private fun sendGift() {
        // In the backpack the send button stays at 0.3 alpha, as set by jumpBackPack, until
        // eventClickGift picks a usable item, so clicks before that do nothing.
        if (tv_backpack.isSelected && tv_backpack_send.alpha == 0.3f) return
        if (curGift == null || curGift!!.show_url == null) {
            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.gift_empty))
            return
        }

        // Outside one-to-one chat and when the gift does not go to the whole room, at least one
        // receiver must be selected.
        if (context !is ChatActivity && !tv_all_type.isVisible && curMemberList.isEmpty()) {
            ToastUtil.showLENGTH_SHORT(resources.getString(R.string.gift_cannot_cancel))
            return
        }
        // This local hides the midList property. Receivers: toUserId in one-to-one chat; none for
        // an all-room non-pk gift; otherwise every selected member id.
        val midList = JSONArray()
        if (context is ChatActivity) {
            midList.put(toUserId)
        } else if (tv_all_type.isVisible && curGift?.pk_type != true) {
            // sent to everyone in the room, no explicit receivers
        } else {
            for (memberJson in curMemberList) {
                midList.put(memberJson.id)
            }
        }
        // These RoomInstance values are read on the next opening: sendIsAll by onSheetCreate, and
        // sendAllMic and sendGiftUser by addAvatarView.
        RoomInstance.instance.sendIsAll = tv_all_type.isVisible
        RoomInstance.instance.sendAllMic = sendAllMic
        // 1 when the gift comes from the backpack
        var isBag = 0

        // Backpack gifts are flagged is_bag = 1 and always sent one at a time.
        if (curGift?.gift_type == -1) {
            isBag = 1
            curCount = 1
        }
        RoomInstance.instance.sendGiftUser.clear()
        RoomInstance.instance.sendGiftUser.addAll(curMemberList)
        val map = HashMap<String, Any?>()
        map["gift_id"] = curGift?.id
        map["user_position"] = if (RoomInstance.instance.isInMic()) 1 else 0
        map["from"] = from
        context.liveEvent("live_click", "sendgift_btn", map)
        // A pk gift is never sent as all-room, even while tv_all_type is visible, which matches
        // the receiver list built above.
        var all = tv_all_type.isVisible
        if (curGift?.pk_type == true) {
            all = false
        }

        jsonGift = JSONObject()
        jsonGift.put("to_mids", midList)
        jsonGift.put("room_id", roomId)
        jsonGift.put("gift_id", curGift?.id ?: 0)
        jsonGift.put("cnt", curCount)
        jsonGift.put("is_bag", isBag)
        jsonGift.put("is_all", all)
        // from is only sent from the chat screens and is null elsewhere; source always carries it.
        jsonGift.put("from", if (context is ChatActivity || context is ChatGroupActivity) from else null)
        jsonGift.put("source", from)

        liveApi.sendGift(
            midList, roomId, curGift?.id ?: 0,
            curCount, isBag, all, if (context is ChatActivity || context is ChatGroupActivity) from else null, from
        )
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .subscribe({
                // A fail message is shown as a toast, but the success and recharge fields below
                // are still handled.
                if (it.fail != null) {
                    ToastUtil.showLENGTH_SHORT(it.fail!!)
                }
                // On success, a backpack send refetches the backpack while keeping the current
                // page; then this sheet is replaced by the combo sheet, started from
                // gift_cnt_total.
                if (it.succ_gift_id > 0) {
                    if (isBag == 1) {
                        forceRefreshBackPack(viewpager.currentItem)
                    }
                    showGiftBatter(true, it.gift_cnt_total ?: 0)
                }

                // rechage_coins is added to the local coin count and the balance shown is updated.
                if (it.rechage_coins != null) {
                    liveUserJson.coins = liveUserJson.coins + it.rechage_coins!!
                    refreshCoins(liveUserJson.coins)
                }
            }, {
                ToastUtil.showLENGTH_SHORT(it)
            })
    }

    /**
     * Rebuilds memberList and micMemberList, then redraws the avatar row, which refills
     * curMemberList. The room list is used unless iv_cp is visible; the group lists override it,
     * and then pk or all-room mode overrides that.
     */
    fun setMemberList(isNeedClear: Boolean = false, list: ArrayList<MemberJson>? = null) {
        curMemberList.clear()
        memberList.clear()
        micMemberList.clear()
        // The passed list, a relation list from tv_cp/tv_sp, survives only when iv_cp is visible;
        // the room branch below clears it.
        if (list.isNNNEmpty()) {
            memberList.addAll(list!!)
        }
        hsv_avatar.visibility = View.VISIBLE
        // Room list order: target user (extra -1) unless host or boss, host (extra -2), members on
        // the mic list (extra = mic pos), then boss (extra 9).
        if (iv_cp.visibility != View.VISIBLE) {
            memberList.clear()
            if (liveUserJson.member != null
                && !RoomInstance.instance.isHost(liveUserJson.member?.id ?: 0)
                && !RoomInstance.instance.isBoss(liveUserJson.member?.id ?: 0)
            ) {
                liveUserJson.member!!.extra = -1
                memberList.add(liveUserJson.member!!)
            }

            val newestHostInRoom = RoomInstance.instance.host
            if (newestHostInRoom?.member != null) {
                newestHostInRoom.member!!.extra = -2
                memberList.add(newestHostInRoom.member!!)
                micMemberList.add(newestHostInRoom.member!!)
            }

            val mics = liveUserJson.mic_room_info?.mic_list
            if (mics != null) {
                for (mic in mics) {
                    if (mic.member != null) {
                        // contains() uses MemberJson equality. A member already added, such as the
                        // host, keeps its earlier extra but still joins micMemberList.
                        if (!memberList.contains(mic.member!!)) {
                            mic.member?.extra = (mic.pos.toLong())
                            memberList.add(mic.member!!)
                            micMemberList.add(mic.member!!)
                        } else if (!micMemberList.contains(mic.member!!)) {
                            micMemberList.add(mic.member!!)
                        }
                    }
                }
            }
            // The boss is added only when RoomInstance returns a mic for getMicPos(2000) and a
            // boss exists; extra 9 is drawn as the number label "9".
            if (RoomInstance.instance.getMicPos(2000) != null) {
                if (RoomInstance.instance.boss != null) {
                    val bossMember = RoomInstance.instance.boss?.member!!
                    bossMember.extra = 9
                    memberList.add(bossMember)
                }
            }
        }

        // In group chat outside single mode, the row shows only the chosen group members.
        if (context is ChatGroupActivity && !isGroupSingle) {
            memberList.clear()
            memberList.addAll(curGroupMemberList)
        }

        // In single group mode the chosen members are appended, or replace the list when
        // isNeedClear is true.
        if (isGroupSingle) {
            if (isNeedClear) {
                memberList.clear()
            }
            memberList.addAll(curGroupMemberList)
        }

        // A pk gift can only go to the room owner from roomJson; an all-room gift shows no avatars
        // at all.
        if (curGift?.pk_type == true) {
            memberList.clear()
            if (RoomInstance.instance.roomJson?.member != null) {
                memberList.add(RoomInstance.instance.roomJson?.member!!)
            }
        } else {
            if (tv_all_type.isVisible) {
                memberList.clear()
            }
        }
        // Pk gifts use the fl_others row and keep ll_avatar unseen; other gifts do the opposite.
        if (curGift?.pk_type == true) {
            fl_others.visibility = View.VISIBLE
            ll_avatar.visibility = View.INVISIBLE
        } else {
            ll_avatar.visibility = View.VISIBLE
            fl_others.visibility = View.INVISIBLE
        }
        // Both rows are emptied so a switch between pk and normal gifts leaves no stale avatars in
        // the hidden row.
        ll_avatar_container.removeAllViews()
        ll_avatar_container_other.removeAllViews()
        if (curGift?.pk_type == true) {
            addAvatarView(ll_avatar_container_other)
        } else {
            addAvatarView(ll_avatar_container)
        }
    }

    /**
     * Inflates one avatar per memberList entry, labels it by extra, preselects it into
     * curMemberList by the rules below, and adds a tap toggle.
     */
    private fun addAvatarView(container: LinearLayout) {
        memberList.forEachIndexed { index, memberJson ->
            val viewItem = LayoutInflater.from(context).inflate(R.layout.item_user_gift, null)
            val avatar = viewItem.findViewById<LiveAvatarView>(R.id.avatar)
            val iv_anchor = viewItem.findViewById<ImageView>(R.id.iv_anchor)
            val view_select = viewItem.findViewById<View>(R.id.view_select)
            val tv_number = viewItem.findViewById<TextView>(R.id.tv_number)
            val fl_text_bg = viewItem.findViewById<View>(R.id.fl_text_bg)
            // extra -1 has no label; -2 shows the anchor icon without a number; any other non-zero
            // value shows as text (mic pos 3 shows "3"); 0 or null hides the label.
            when (memberJson.extra) {
                -1L -> {
                    avatar.setAvatar(memberJson)
                    fl_text_bg.visibility = View.INVISIBLE
                }
                -2L -> {
                    avatar.setAvatar(memberJson)
                    iv_anchor.visibility = View.VISIBLE
                    tv_number.visibility = View.INVISIBLE
                }
                else -> {
                    if (memberJson.extra != 0L && memberJson.extra != null) {
                        avatar.setAvatar(memberJson)
                        tv_number.text = memberJson.extra.toString()
                    } else {
                        avatar.setAvatar(memberJson)
                        fl_text_bg.visibility = View.INVISIBLE
                    }
                }
            }

            // A member counts as on mic if the mic list holds an equal member or RoomInstance says
            // they are the host.
            var isInMic = liveUserJson.mic_room_info?.mic_list?.any { it.member == memberJson } ?: false
            if (RoomInstance.instance.isHost(memberJson.id)) {
                isInMic = true
            }
            // In relation mode only the first avatar is preselected, and taps are ignored further
            // down.
            if (iv_cp.isVisible) {
                if (index == 0) {
                    view_select.visibility = View.VISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    curMemberList.add(memberJson)
                }
            } else if (from == LiveConstants.FROM_PRENTER || "live_giftsend_notice" == from) {
                if (RoomInstance.instance.sendAllMic && isInMic) {
                    view_select.visibility = View.VISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    curMemberList.add(memberJson)
                } else if (RoomInstance.instance.sendGiftUser.contains(memberJson) && isInMic && index != 0) {
                    view_select.visibility = View.VISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    curMemberList.add(memberJson)
                } else if (index == 0) {
                    if (RoomInstance.instance.sendGiftUser.contains(memberJson) && !RoomInstance.instance.sendGiftUser.isEmpty()) {
                        view_select.visibility = View.VISIBLE
                        fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                        curMemberList.add(memberJson)
                    }
                    if (RoomInstance.instance.sendGiftUser.isEmpty()) {
                        view_select.visibility = View.VISIBLE
                        fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                        curMemberList.add(memberJson)
                    } else {
                        var isHasSameId = false
                        for (item in RoomInstance.instance.sendGiftUser) {
                            if (memberList.contains(item)) {
                                isHasSameId = true
                            }
                        }
                        if (!isHasSameId) {
                            view_select.visibility = View.VISIBLE
                            fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                            curMemberList.add(memberJson)
                        }
                    }
                }
            } else if (midList.contains(memberJson.id) && isInMic) {
                view_select.visibility = View.VISIBLE
                fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                curMemberList.add(memberJson)
            } else if (index == 0 && midList.isEmpty()) {
                if (context !is ChatGroupActivity) {
                    view_select.visibility = View.VISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    curMemberList.add(memberJson)
                }
            }
            // In group chat every shown member starts selected.
            if (context is ChatGroupActivity) {
                view_select.visibility = View.VISIBLE
                fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                curMemberList.add(memberJson)
            }
            // Taps are ignored in all-room and relation modes, whose selection is fixed.
            viewItem.setOnClickListener {
                if (tv_all_type.isVisible) {
                    return@setOnClickListener
                }
                if (iv_cp.isVisible) {
                    return@setOnClickListener
                }
                // Deselecting the last chosen avatar reselects the first one, so a receiver is
                // always left: with only C selected, tapping C selects memberList[0].
                if (curMemberList.contains(memberJson)) {
                    view_select.visibility = View.INVISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text)
                    curMemberList.remove(memberJson)
                    if (curMemberList.isEmpty()) {
                        val vViewItem = container.getChildAt(0)
                        vViewItem.findViewById<View>(R.id.view_select)!!.visibility = View.VISIBLE
                        vViewItem.findViewById<View>(R.id.fl_text_bg)!!.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                        curMemberList.add(memberList[0])
                    }
                } else {
                    view_select.visibility = View.VISIBLE
                    fl_text_bg.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    curMemberList.add(memberJson)
                }
            }
            // Each avatar is 54dp square; once ll_avatar_container already has children, a -6dp
            // end margin is applied.
            val childParam = LinearLayout.LayoutParams(
                UIUtils.dpToPx(54f),
                UIUtils.dpToPx(54f)
            )
            childParam.gravity = Gravity.CENTER
            if (ll_avatar_container.childCount != 0) {
                childParam.marginEnd = UIUtils.dpToPx(-6f)
            }
            container.addView(viewItem, childParam)
        }
    }

    /**
     * Order matters: the sheet stays disabled until onSheetShow, EventBus is registered here and
     * unregistered in onSheetDismiss, and setMemberList runs last because it reads the curGift
     * that refreshGift sets.
     */
    override fun onSheetCreate() {
        super.onSheetCreate()
        setEnabled(false)
        // The first-charge banner is only requested inside LiveRoomActivity when the config
        // enables it.
        if (LiveConfig.liveConfig.func_config?.first_recharge_enable == true && context is LiveRoomActivity) {
            setFirstChargeData()
        } else {
            ll_frist_charge.visibility = View.GONE
        }
        EventBus.getDefault().register(this)
        if (context is ChatActivity) {
            fl_top.visibility = View.GONE
            view_line.visibility = View.VISIBLE
        }

        // The gold arrow is flipped for right-to-left layouts.
        if (RtlUtils.isRtl()) {
            iv_gold_arrow.rotationY = 180f
        }

        tv_all_mic.setOnClickListener(this)

        // Reopening from the presenter or a gift notice after an all-room send restores all-room
        // mode and hides the avatars.
        if (LiveConstants.FROM_PRENTER == from || "live_giftsend_notice" == from) {
            if (RoomInstance.instance.sendIsAll) {
                hsv_avatar.visibility = View.GONE
                tv_all_type.visibility = View.VISIBLE
                tv_all_type.text = resources.getString(R.string.All_in_the_room)
            }
        }

        // Group chat outside single mode shows only the add-member tip instead of the receiver
        // switch and avatars.
        if (context is ChatGroupActivity && !isGroupSingle) {
            ll_group_tip.visibility = View.VISIBLE
            fl_switch.visibility = View.GONE
            hsv_avatar.visibility = View.GONE
        }

        // Single group mode swaps the receiver switch for the more button that opens member
        // selection.
        if (isGroupSingle) {
            fl_switch.visibility = View.GONE
            iv_more.visibility = View.VISIBLE
        }

        ll_coin.setOnClickListener(this)

        fl_count.setOnClickListener(this)
        fl_all.setOnClickListener(this)
        fl_switch.setOnClickListener(this)
        tv_send.setOnClickListener(this)
        tv_backpack_send.setOnClickListener(this)
        ll_bag.setOnClickListener(this)
        tv_count.setOnClickListener(this)
        iv_arrow.setOnClickListener(this)
        tv_all.setOnClickListener(this)
        tv_cp.setOnClickListener(this)
        tv_sp.setOnClickListener(this)
        tv_cp_type.setOnClickListener(this)

        ll_gift_aristocracy.setOnClickListener(this)
        ll_group_tip.setOnClickListener(this)
        iv_more.setOnClickListener(this)
        tv_gift_tip_more.setOnClickListener(this)
        fl_tip_content.setOnClickListener(this)
        ll_gift_tip.setOnClickListener(this)
        ll_first_charge_bg.setOnClickListener(this)

        val adapter = PanelAdapter()
        viewpager.adapter = adapter
        // The pager height is a quarter of the screen width times the fixed ratio, doubled: a
        // 1080px screen gives 1080 / 4 * 1.173913 * 2 = 633px.
        viewpager.layoutParams.height = (UIUtils.getScreenWidth() / 4f * 1.173913f * 2).toInt()
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Pager positions are reversed in RTL, so each is mapped back to a logical page before
            // the indicator is highlighted: with 3 pages, position 0 is page 2.
            override fun onPageSelected(position: Int) {
                var posi = position
                if (RtlUtils.isRtl()) {
                    posi = pageCount - position - 1
                }
                for (index in 0 until ll_index.childCount) {
                    if (posi == index) {
                        ll_index.getChildAt(index).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
                    } else {
                        ll_index.getChildAt(index).setBackgroundResource(0)
                    }
                }
            }
        })
        // The sheet opens on gift tabs; the backpack is chosen later only if the saved segment
        // asks for it.
        tv_backpack.isSelected = false

        // A gift notice always starts at count 1. Otherwise the last count is restored, but
        // setCount changes nothing unless curGift lists it in enable_send_cnts.
        if (from == "live_giftsend_notice") {
            setCount(1)
        } else {
            if (RoomInstance.instance.sendCount != -1) {
                setCount(RoomInstance.instance.sendCount)
            } else {
                tv_count.text = curCount.toString()
            }
        }
        // This listener replaces the one set through this above, so tapping the bag only opens the
        // backpack when it is not already selected.
        ll_bag.setOnClickListener {
            if (!tv_backpack.isSelected) {
                selectIndex = -1
                jumpBackPack()
            }
        }
        // One tab per gift group. The tab at segmentIndex starts selected, or the first tab when
        // segmentIndex is -1.
        liveUserJson.gifts?.forEachIndexed { index, giftDataJson ->
            val tabView = LayoutInflater.from(context).inflate(R.layout.view_gift_tab, null) as TextView
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.marginEnd = UIUtils.dpToPx(16f)
            ll_gift_title.addView(tabView, layoutParams)
            if ((segmentIndex == -1 && index == 0) || segmentIndex == index) {
                tabView.isSelected = true
                curSelectTabTextView = tabView
            }
            tabView.text = giftDataJson.tab
            // A tab click drops the current gift and selection, switches curTabId, leaves the
            // backpack view and reloads that tab's gifts.
            tabView.setOnClickListener {
                curGift = null
                selectIndex = -1
                curSelectTabTextView?.isSelected = false
                tabView.isSelected = true
                curSelectTabTextView = tabView
                segmentIndex = index
                curTabId = giftDataJson.tab_id
                tv_backpack.isSelected = false
                ll_send.visibility = View.VISIBLE
                backback_send.visibility = View.GONE
                refreshGift(index)
            }
        }
        refreshCoins(liveUserJson.coins)
        // Open on the backpack when asked, or when the last send came from it (except from a gift
        // notice). The tab list is loaded first without selecting a gift.
        if (segmentIndex == LiveConstants.SHEET_BACK_PACK || (RoomInstance.instance.sendSeg == LiveConstants.SHEET_BACK_PACK && from != "live_giftsend_notice")) {
            refreshGift(0, false)
            jumpBackPack()
        } else {
            // show() normally leaves segmentIndex at 0 or above; the saved RoomInstance segment is
            // only a fallback.
            if (segmentIndex >= 0) {
                refreshGift(segmentIndex, true)
            } else {
                refreshGift(RoomInstance.instance.sendSeg, true)
            }
            if (liveUserJson.dot == true) {
                tv_backpack_red.visibility = View.VISIBLE
            } else {
                tv_backpack_red.visibility = View.GONE
            }
            // The resolved segment is recorded so the next opening starts on the same tab.
            RoomInstance.instance.sendSeg = segmentIndex
        }
        if (LiveConfig.liveConfig.aristocracy_entrance != true) {
            ll_gift_aristocracy.visibility = View.GONE
        } else {
            ll_gift_aristocracy.visibility = View.VISIBLE
        }
        if (isNeedShowGuide) {
            iv_guide.visibility = View.VISIBLE
            // The guide moves 0 to 10dp and back over 800ms, repeating until onSheetDismiss
            // cancels it.
            animY = ObjectAnimator.ofFloat(iv_guide, "translationY", 0f, UIUtils.dpToPx(10f).toFloat(), 0f)
            animY?.duration = 800 // 动画时长
            animY?.repeatCount = ObjectAnimator.INFINITE
            animY?.start()
        }
        setMemberList(false, null)
    }

    /**
     * Stops the first-charge countdown so it does not keep reposting once the sheet is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(timer)
    }

    /**
     * Shows the remaining seconds and reposts itself every second; after 0 it hides the timer row.
     * Starting at 2 it shows 2, 1 and 0, and the fourth run, with time at -1, hides the row.
     */
    inner class ClickTimer(var time: Int) : Runnable {
        override fun run() {
            if (time > -1) {
                tv_time.text = NumberUtils.getCountdownString2(time)
                postDelayed(this, 1000)
            } else {
                removeCallbacks(this)
                timer = null
                ll_first_charge_time.visibility = View.GONE
            }
            time--
        }
    }

    /**
     * Handles a tile pick. A null gift dismisses the sheet; otherwise the tile highlight moves,
     * the tip is updated, curGift and the count are set, and the choice is stored in RoomInstance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClickGift(event: ClickGiftEvent) {
        if (event.giftJson == null) {
            dismiss()
            return
        }
        // When pk_type changes, the receiver rows must be rebuilt; posting makes setMemberList run
        // after curGift is assigned further down in this handler.
        if (curGift?.pk_type != event.giftJson?.pk_type) {
            post {
                setMemberList(false, null)
            }
        }

        curView?.isSelected = false
        curView = event.view
        curView?.isSelected = true
        val giftJson = event.giftJson ?: return
        // With a float_name, the tip reads the name, two spaces, then desc, and ColorSpan colours
        // only the name. A jump_url also shows the more link.
        if (giftJson.float_name != null && giftJson.float_name!!.length > 0) {
            post {
                fl_tip_content.visibility = View.VISIBLE
                ll_gift_tip.visibility = View.VISIBLE
                if (giftJson.float_name != null && giftJson.float_name!!.length > 0) {
                    val builderName = StringBuilder()
                    builderName.append(giftJson.float_name)
                    builderName.append("  ")
                    builderName.append(giftJson.desc)
                    val style = SpannableString(builderName.toString())
                    val colorSpan: ColorSpan = ColorSpan(resources.getColor(R.color.CC_4))
                    style.setSpan(
                        colorSpan, 0, giftJson.float_name?.length
                            ?: 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tv_gift_tip_text.text = style
                } else {
                    tv_gift_tip_text.text = giftJson.desc ?: ""
                }

                if (giftJson.jump_url != null && giftJson.jump_url!!.isNotEmpty()) {
                    ll_gift_tip_more.visibility = View.VISIBLE
                } else {
                    ll_gift_tip_more.visibility = View.GONE
                }
            }
        } else {
            ll_gift_tip.visibility = View.GONE
            fl_tip_content.visibility = View.GONE
        }
        // Backpack tiles: a real item (type 1) becomes curGift with gift_type -1 and turns on the
        // send button; any other type, such as the placeholder, clears curGift.
        if (giftJson.backPackJson != null) {
            if (giftJson.backPackJson?.type == 1) {
                curGift = giftJson.backPackJson?.gift
                curGift?.gift_type = -1
                tv_backpack_send.alpha = 1f
            } else {
                curGift = null
            }
        } else {
            curGift = giftJson
            // Tiles sending index -1 leave the remembered position unchanged.
            if (event.index != -1) {
                sendGiftIndex = event.index
                sendPageIndex = event.pageIndex
            }
        }

        // Only the first pick restores the saved count; later picks ask for 1. setCount ignores
        // either if the gift does not list it, keeping curCount unchanged.
        if (RoomInstance.instance.sendCount != -1 && isFirstSelect) {
            setCount(RoomInstance.instance.sendCount)
            isFirstSelect = false
        } else {
            setCount(1)
        }
        RoomInstance.instance.sendCount = curCount
        // Backpack picks force count 1 and mark the backpack as the saved segment; other picks
        // save the tile index, page and tab.
        if (curGift?.gift_type == -1) {
            curCount = 1
            RoomInstance.instance.sendSeg = LiveConstants.SHEET_BACK_PACK
        } else {
            RoomInstance.instance.sendGiftIndex = sendGiftIndex
            RoomInstance.instance.sendPageIndex = sendPageIndex
            RoomInstance.instance.sendSeg = segmentIndex
        }

        val map = HashMap<String, Any?>()
        map["gift_id"] = curGift?.id
        map["user_position"] = if (RoomInstance.instance.isInMic()) 1 else 0
        map["from"] = from
        context.liveEvent("live_click", "presentboard_present", map)
    }

    /**
     * Applies a count only if curGift lists it in enable_send_cnts; it then closes the picker,
     * updates the label and saves the count for the next opening.
     */
    fun setCount(count: Int) {
        if (curGift?.enable_send_cnts?.contains(count) == true) {
            curCount = count
            fl_count.visibility = View.GONE
            tv_count.text = curCount.toString()
            RoomInstance.instance.sendCount = curCount
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chargeSuccess(event: ChargeSuccessEvent) {
        // After a recharge the coin balance and backpack dot are fetched again.
        refreshBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshRoom(event: RefreshWearEvent) {
        // Sends the wear change for the current room, then refreshes the room details and the
        // backpack, keeping the current page.
        liveApi.liveUpdateWear(RoomInstance.instance.roomId, event.privilege_id, event.action)
            .mainThread()
            .subscribe(
                {
                    RoomHeartManager.instance.refreshDetail()
                    forceRefreshBackPack(viewpager.currentItem)
                },
                {
                    ToastUtil.showLENGTH_SHORT(it)
                }
            )
    }

    private fun refreshBalance() {
        // The giftList response is used only for its coin balance and backpack red dot.
        liveApi.giftList(liveUserJson.member?.id, roomId)
            .mainThread()
            .subscribe(
                {
                    refreshCoins(it.coins)
                    if (it?.dot == true) {
                        tv_backpack_red.visibility = View.VISIBLE
                    } else {
                        tv_backpack_red.visibility = View.GONE
                    }
                },
                {
                    ToastUtil.showLENGTH_SHORT(it)
                }
            )
    }

    /**
     * Updates the balance label and the balance kept in LiveConstants.
     */
    fun refreshCoins(coins: Long) {
        tv_balance.text = coins.toString()
        LiveConstants.setBalanceCoins(coins)
    }

    //连击停留窗
    fun showGiftBatter(isHideGiftView: Boolean, count: Int = 1) {
        // At most one combo sheet at a time: the call does nothing while one is open and not
        // dismissed.
        if (liveGiftBatterSheet != null && !liveGiftBatterSheet!!.isDismiss) {
            return
        }
        hideTvSendAnimator?.cancel()
        // true closes this sheet and opens the combo sheet. false keeps it open, fades the send
        // row out, and brings it back when the combo sheet starts or finishes dismissing.
        if (isHideGiftView) {
            dismiss()
            liveGiftBatterSheet = LiveGiftBatterSheet(context as Activity, jsonGift, curGift)
            liveGiftBatterSheet?.startCountdownAnim(count, true)
            liveGiftBatterSheet?.showOption()
        } else {
            hideTvSendAnimator = ObjectAnimator.ofFloat(ll_send, "alpha", 1F, 0F)
            hideTvSendAnimator?.duration = 500
            hideTvSendAnimator?.start()
            liveGiftBatterSheet = LiveGiftBatterSheet(context as Activity, jsonGift, curGift)
            liveGiftBatterSheet?.startCountdownAnim(count, true)
            liveGiftBatterSheet?.showOption()
            liveGiftBatterSheet?.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
                override fun dismiss() {
                    liveGiftBatterSheet = null
                    showTvSend()
                }

                override fun startDismiss() {
                    showTvSend()
                }

                override fun cancel() {

                }
            })
        }
    }

    /**
     * Stops any running fade and makes the send row fully visible again.
     */
    fun showTvSend() {
        hideTvSendAnimator?.cancel()
        ll_send.alpha = 1f
    }

    /**
     * liveUserJson must not be null (the !! throws). Segment order: the given one, else
     * RoomInstance.sendSeg if set, else 0; a valid non-backpack segment also sets curTabId from
     * that tab.
     */
    fun show(liveUserJson: GiftUserJson?, roomId: Long, selectIndex: Int = -1, segment: Int = -1, mid: Long = 0, isShowGude: Boolean = false, freeGiftId: Long? = 0) {
        this.liveUserJson = liveUserJson!!
        this.roomId = roomId
        this.selectIndex = selectIndex
        segmentIndex = segment
        this.mid = mid
        this.freeGiftId = freeGiftId
        if (segment == -1 && RoomInstance.instance.sendSeg != -1) {
            segmentIndex = RoomInstance.instance.sendSeg
        }
        if (segmentIndex == -1) {
            segmentIndex = 0
        }
        if (isShowGude) {
            isNeedShowGuide = true
        }
        if (segmentIndex != LiveConstants.SHEET_BACK_PACK && segmentIndex >= 0 && segmentIndex < liveUserJson.gifts?.size ?: 0) {
            val tabId = liveUserJson.gifts?.get(segmentIndex)?.tab_id ?: 1000
            curTabId = tabId
        }
        super.show()
    }

    /**
     * Routes clicks from the views wired in onSheetCreate.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // All-mic mode rebuilds the row, then swaps the selection for micMemberList and
            // redraws each avatar by matching memberList at the same index.
            R.id.tv_all_mic -> {
                sendAllMic = true
                resetVisible()
                hsv_avatar.visibility = View.VISIBLE
                resetView()
                iv_all.visibility = View.VISIBLE

                setMemberList(false, null)
                curMemberList.clear()
                curMemberList.addAll(micMemberList)
                for (index in 0 until ll_avatar_container.childCount) {
                    val viewItem = ll_avatar_container.getChildAt(index)
                    if (index >= 0 && memberList.size > index && micMemberList.contains(memberList[index])) {
                        viewItem.findViewById<View>(R.id.view_select)!!.visibility = View.VISIBLE
                        viewItem.findViewById<View>(R.id.fl_text_bg)!!.setBackgroundResource(R.drawable.bg_gift_user_text_select)
                    } else {
                        viewItem.findViewById<View>(R.id.view_select)!!.visibility = View.INVISIBLE
                        viewItem.findViewById<View>(R.id.fl_text_bg)!!.setBackgroundResource(R.drawable.bg_gift_user_text)
                    }
                }
            }

            // Closes the count picker; in relation mode the relation marker is shown again.
            R.id.fl_count -> {
                fl_count.visibility = View.GONE
                if (isCp || isSp) {
                    iv_cp.visibility = View.VISIBLE
                }
            }

            // Fills the count picker with the gift's allowed counts in reverse order; tapping one
            // calls setCount, which also closes the picker.
            R.id.tv_count, R.id.iv_arrow -> {
                fl_count.visibility = View.VISIBLE
                ll_cnt.removeAllViews()
                val enableCnt = curGift?.enable_send_cnts?.reversed()
                enableCnt?.forEach {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.view_gift_cnt, null)
                    val itemTv = itemView.findViewById<TextView>(R.id.tv_cnt)
                    itemTv.text = it.toString()
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    itemView.setOnClickListener { _ ->
                        setCount(it)
                    }

                    ll_cnt.addView(itemView, layoutParams)
                }
            }

            // Closes the receiver-mode dropdown and turns its arrow back.
            R.id.fl_all -> {
                iv_all.rotation = 0f
                fl_all.visibility = View.GONE
            }

            // Opens the dropdown; the arrow turns only outside relation mode, where iv_cp is also
            // hidden.
            R.id.fl_switch -> {
                if (fl_all.visibility == View.GONE) {
                    fl_all.visibility = View.VISIBLE
                    if (iv_cp.visibility != View.VISIBLE) {
                        iv_all.rotation = 180f
                        iv_all.visibility = View.VISIBLE
                        iv_cp.visibility = View.INVISIBLE
                    }
                }
            }

            R.id.tv_send -> {
                sendGift()
            }

            R.id.tv_backpack_send -> {
                sendGift()
            }

            // All-room mode hides the avatars; sendGift then sends no ids for non-pk gifts.
            R.id.tv_all -> {
                resetVisible()
                resetView()
                iv_all.visibility = View.VISIBLE
                tv_all_type.visibility = View.VISIBLE
                tv_all_type.text = resources.getString(R.string.All_in_the_room)
            }

            // Shows a loader, fetches the room's relation list, then enters cp or sp mode and
            // rebuilds the row from that list; errors only close the loader and show a toast.
            R.id.tv_cp, R.id.tv_sp -> {
                Loading.showLoading(context)
                liveApi.liveRelationInRoom(RoomInstance.instance.roomId)
                    .mainThread()
                    .subscribe({
                        Loading.dismiss(context)
                        resetVisible()
                        resetView()
                        if (v?.id == R.id.tv_cp) {
                            isCp = true
                        } else {
                            isSp = true
                        }
                        iv_cp.visibility = View.VISIBLE
                        setMemberList(true, it.list)
                    }, {
                        Loading.dismiss(context)
                        ToastUtil.showLENGTH_SHORT(it)
                    })
            }

            // Both buttons open AddMemberActivity with type 3 for this group; the more button also
            // passes the current selection.
            R.id.ll_group_tip -> {
                AddMemberActivity.open(
                    context,
                    groupEnterJson?.group_info?.group_id,
                    group_info = groupEnterJson?.group_info,
                    type = 3,
                    family_id = groupEnterJson?.group_info?.family_id
                )
            }

            R.id.iv_more -> {
                AddMemberActivity.open(
                    context,
                    groupEnterJson?.group_info?.group_id,
                    group_info = groupEnterJson?.group_info,
                    type = 3,
                    family_id = groupEnterJson?.group_info?.family_id,
                    selectMember = curMemberList
                )
            }

            R.id.ll_gift_aristocracy -> {
                OpenActivityUtils.openGuizu(context, RoomInstance.instance.roomDetailJson?.self_member, "gift_board")
            }

            // Opens the gift's jump_url, then closes the sheet.
            R.id.tv_gift_tip_more -> {
                SchemeUtils.openActivityByUrl(context, curGift?.jump_url)
                dismiss()
            }

            R.id.fl_tip_content -> {
                dismiss()
            }

            R.id.ll_first_charge_bg -> {
                dismiss()
            }

            /*点击充值*/
            R.id.ll_coin -> {
                // The wallet opens only from a live room or one-to-one chat, each with its own
                // source tag; other screens do nothing.
                if (context is LiveRoomActivity) {
                    OpenWalletUtils.openWallet(context, "room_board_balance")
                } else if (context is ChatActivity) {
                    OpenWalletUtils.openWallet(context, "chat_board_balance")
                }
            }
        }
    }

    /**
     * Switches to the backpack: the tab highlight is cleared, the send button is dimmed until a
     * usable item is picked, and a shown red dot is cleared and reported as read.
     */
    private fun jumpBackPack() {
        tv_backpack.isSelected = true
        iv_bag.setImageResource(R.drawable.ic_gift_bag_select)
        curSelectTabTextView?.isSelected = false
        ll_send.visibility = View.GONE
        backback_send.visibility = View.VISIBLE
        tv_backpack_send.alpha = 0.3f
        curGift = null
        refreshBackPack()
        if (tv_backpack_red.visibility == View.VISIBLE) {
            tv_backpack_red.visibility = View.GONE
            liveApi.readDotMsg()
                .mainThread()
                .progressSubscribe({

                })
        }

        fl_tip_content.visibility = View.GONE
    }

    /**
     * Uses the cached backpack when present; otherwise hides the pager while the fetch runs and
     * shows a toast on failure.
     */
    fun refreshBackPack() {
        if (backPackList == null) {
            ll_index.visibility = View.INVISIBLE
            viewpager.visibility = View.INVISIBLE
            liveApi.liveBackPack(roomId)
                .mainThread()
                .subscribe(
                    {
                        this.backPackList = it
                        if (backPackList?.list.isNullOrEmpty()) {
                            backPackList?.list = ArrayList()
                        }
                        val backPackJson = BackPackJson()
                        backPackJson.type = -1
                        if (backPackList?.list?.isEmpty() == true) {
                            backPackList?.list?.add(backPackJson)
                        } else {
                            backPackList?.list?.add(0, backPackJson)
                        }
                        setBackPackData()
                    },
                    {
                        ToastUtil.showLENGTH_SHORT(it)
                    }
                )
        } else {
            if (backPackList?.list?.isEmpty() == true) {
                viewpager.visibility = View.INVISIBLE
                ll_index.visibility = View.INVISIBLE
            } else {
                setBackPackData()
            }
        }
    }

    private fun setBackPackData(currentIndex: Int = -1) {
        // currentIndex is a pager position; in RTL it is mirrored back to a logical page using the
        // page count it was taken with.
        val currentLogicalPage = if (currentIndex != -1 && RtlUtils.isRtl()) pageCount - 1 - currentIndex else currentIndex
        ll_index.visibility = View.VISIBLE
        viewpager.visibility = View.VISIBLE
        giftList = ArrayList()
        var hasSelect = false
        // Used-up items (type 1 with remain_cnt 0) are skipped. freeGiftId, if set, picks its
        // gift; otherwise the first zero-cost item is auto-picked only with the guide or the
        // danmaku reminder.
        backPackList?.list?.forEach { backPackJson ->
            if (backPackJson.type == 1 && backPackJson.gift?.remain_cnt == 0) {
                return@forEach
            }
            if ((freeGiftId ?: 0L) > 0L) {
                if (backPackJson.gift?.id == freeGiftId) {
                    backPackJson.gift?.isSelect = true
                    curGift = backPackJson.gift
                }
            } else if (backPackJson.type == 1) {
                if (backPackJson.gift != null && backPackJson.gift?.cost == 0L && !hasSelect
                    && (isNeedShowGuide || from == "live_danmaku_remind_new")
                ) {
                    backPackJson.gift?.isSelect = true
                    curGift = backPackJson.gift
                    hasSelect = true
                }
            }
            val gift = GiftJson()
            gift.backPackJson = backPackJson
            giftList?.add(gift)
        }
        // An active first-pay offer is put at position 0 and tagged with the backpack segment.
        if (liveUserJson.first_pay?.status == 1) {
            val newGift = GiftJson()
            liveUserJson.first_pay?.segIndex = (LiveConstants.SHEET_BACK_PACK)
            newGift.extra = liveUserJson.first_pay
            giftList?.add(0, newGift)
        }
        // 9 items give 9 / 8 = 1 plus 1 for the remainder, so 2 pages.
        pageCount = if (giftList != null) giftList!!.size / 8 + (if (giftList!!.size % 8 == 0) 0 else 1) else 0
        var selectPage = 0
        // selectIndex counts real items only, so it is shifted past the placeholder and the
        // first-pay entry: selectIndex 7 without first-pay gives list index 8 on page 1.
        if (selectIndex >= 0) {
            // skip the placeholder item and, if present, the first-pay item
            val index = if (liveUserJson.first_pay?.status == 1) {
                selectIndex + 2
            } else {
                selectIndex + 1
            }
            if (index >= 0 && index < giftList!!.size) {
                giftList?.get(index)?.backPackJson?.gift?.isSelect = true
                curGift = giftList?.get(index)?.backPackJson?.gift
                selectPage = index / 8
                selectIndex = -1
            }
        }
        ll_index.removeAllViews()
        giftViews.clear()
        for (index in 0 until pageCount) {
            giftViews.add(LiveGiftPanelView(context))
            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(UIUtils.dpToPx(10f), UIUtils.dpToPx(2f))
            ll_index.addView(view)
        }
        // A kept page past the new end is clamped to the last page. With no kept page, the first
        // indicator is lit and the selected item's page is shown.
        var currentItem = if (currentLogicalPage >= pageCount) pageCount - 1 else currentLogicalPage
        if (currentItem != -1) {
            ll_index.getChildAt(currentItem).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
        } else {
            if (ll_index.childCount > 0) {
                ll_index.getChildAt(0).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
            }
            currentItem = selectPage
        }
        // The logical page is mirrored back to a pager position for RTL.
        if (RtlUtils.isRtl()) {
            currentItem = pageCount - 1 - currentItem
        }
        // getItemPosition returns POSITION_NONE, so this rebuilds every page from the new
        // giftViews.
        viewpager.adapter?.notifyDataSetChanged()
        viewpager.setCurrentItem(currentItem, false)
    }

    /**
     * Loads the list for curTabId; segment only decides the first-pay slot and whether the saved
     * position applies. Items with status 0 are dropped, then the selection and page are chosen.
     */
    fun refreshGift(segment: Int, isNeedSelect: Boolean = true) {
        giftList?.clear()
        liveUserJson.gifts?.forEach {
            if (it.tab_id == curTabId) {
                giftList = it.list?.filterNotNullTo(ArrayList())
            }
        }
        if (giftList == null) {
            return
        }
        giftList = giftList?.filter {
            it.status != 0
        } as ArrayList<GiftJson>?

        if (segment <= 0 && liveUserJson.first_pay?.status == 1) {
            val giftJson = GiftJson()
            liveUserJson.first_pay?.segIndex = (segment)
            giftJson.extra = liveUserJson.first_pay
            giftList?.add(0, giftJson)
        }

        pageCount = if (giftList != null) giftList!!.size / 8 + (if (giftList!!.size % 8 == 0) 0 else 1) else 0

        var currentIndex = 0

        // There is always at least one page, so the pager has something to show even for an empty
        // tab.
        if (pageCount == 0) {
            pageCount += 1
        }
        // selectIndex wins, shifted past first-pay. Otherwise, on the saved tab the saved tile is
        // restored as page * 8 + index: page 1, index 2 gives item 10.
        if (selectIndex >= 0 && selectIndex < (giftList?.size ?: 0)) {
            currentIndex = selectIndex
            if (segment <= 0 && liveUserJson.first_pay?.status == 1) {
                currentIndex++
            }
        } else if (segment == RoomInstance.instance.sendSeg && RoomInstance.instance.sendSeg != LiveConstants.SHEET_BACK_PACK && RoomInstance.instance.sendSeg >= 0 && RoomInstance.instance.sendGiftIndex >= 0) {
            if (RoomInstance.instance.sendGiftIndex + RoomInstance.instance.sendPageIndex * 8 < (giftList?.size ?: 0)) {
                currentIndex = RoomInstance.instance.sendGiftIndex + RoomInstance.instance.sendPageIndex * 8
            }
        }

        // The first-pay slot is never the selected gift; the selection moves to the next item.
        if (segment <= 0 && liveUserJson.first_pay?.status == 1 && currentIndex == 0) {
            currentIndex++
        }
        // With isNeedSelect false, as on the way into the backpack, curGift is left unchanged.
        if (currentIndex < (giftList?.size ?: 0) && isNeedSelect) {
            giftList?.get(currentIndex)?.isSelect = true
            curGift = giftList?.get(currentIndex)
        }
        // A gift notice opens on selectIndex's page; the saved tab reopens on the saved page if it
        // is in range. The adapter count used here is the new pageCount.
        var currentPage = 0
        if (from == "live_giftsend_notice") {
            var currentItem = selectIndex
            if (segment <= 0 && liveUserJson.first_pay?.status == 1) {
                currentItem++
            }
            currentPage = currentItem / 8
        } else if (segment == RoomInstance.instance.sendSeg) {
            val itemCount = viewpager.adapter?.count ?: 0
            val index = RoomInstance.instance.sendPageIndex
            if (index in 0..itemCount) {
                currentPage = RoomInstance.instance.sendPageIndex
            }
        }
        ll_index.removeAllViews()
        giftViews.clear()
        for (index in 0 until pageCount) {
            giftViews.add(LiveGiftPanelView(context))
            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(UIUtils.dpToPx(10f), UIUtils.dpToPx(2f))
            ll_index.addView(view)
        }
        // The first indicator is lit; onPageSelected moves the highlight when the pager changes
        // page.
        if (ll_index.childCount > 0) {
            ll_index.getChildAt(0).setBackgroundResource(R.drawable.bg_gift_panel_index_select)
        }
        if (RtlUtils.isRtl()) {
            currentPage = pageCount - 1 - currentPage
        }
        viewpager.adapter?.notifyDataSetChanged()
        viewpager.setCurrentItem(currentPage, false)
    }

    /**
     * Closes the receiver-mode dropdown and turns its arrow back.
     */
    fun resetView() {
        iv_all.rotation = 0f
        fl_all.visibility = View.GONE
    }

    /**
     * Clears every receiver mode (all-mic, relation, all-room) and the relation flags before
     * another mode is entered.
     */
    fun resetVisible() {
        iv_all.visibility = View.GONE
        iv_cp.visibility = View.GONE
        hsv_avatar.visibility = View.GONE
        tv_all_type.visibility = View.GONE
        tv_cp_type.visibility = View.GONE
        isCp = false
        isSp = false
    }

    /**
     * Pages come from giftViews. In RTL, pager positions map to reversed logical pages, and each
     * page gets the whole giftList plus its logical page index.
     */
    inner class PanelAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return pageCount
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var posi = position
            if (RtlUtils.isRtl()) {
                posi = pageCount - position - 1
            }
            giftViews[posi].setData(giftList!!, posi)
            container.addView(giftViews[posi])
            return giftViews[posi]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as LiveGiftPanelView)
        }
    }

    /**
     * Used only to colour the gift name in the tip without underlining it; its click does nothing.
     */
    inner class ColorSpan /*构造参数是要设定的颜色*/(val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //去掉下划线
            ds.isUnderlineText = false
            /*设定字符的颜色*/ds.color = color
        }

        override fun onClick(widget: View) {
        }
    }

    /**
     * The chosen group members replace the old ones, the tip gives way to the more button, and the
     * row is rebuilt with that selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftSelectMemberEvent(giftSelectMemberEvent: GiftSelectMemberEvent) {
        curMemberList.clear()
        this.curGroupMemberList.clear()
        this.curGroupMemberList.addAll(giftSelectMemberEvent.memberList)
        ll_group_tip.visibility = View.GONE
        iv_more.visibility = View.VISIBLE
        setMemberList(true, null)
    }

    override fun onSheetShow() {
        super.onSheetShow()
        // Taps are accepted only once the sheet is showing; onSheetCreate disables it.
        setEnabled(true)
    }

    /**
     * Unregisters from EventBus to match onSheetCreate, calls ChargeRuleUtils.checkRule in a live
     * room, stops the animators, and detaches the combo sheet listener so its later dismissal no
     * longer calls back here.
     */
    override fun onSheetDismiss() {
        super.onSheetDismiss()
        EventBus.getDefault().unregister(this)
        if (context is LiveRoomActivity) ChargeRuleUtils.checkRule(
            context,
            1
        )
        animY?.cancel()
        hideTvSendAnimator?.cancel()
        liveGiftBatterSheet?.setOnSheetDismissListener(null)
    }

    /**
     * Callback type for the onSendGiftSuccess property: gift id, count and a content string.
     */
    interface OnSendGiftSuccess {
        fun onSendSuccess(gift_id: Long, cnt: Int, content: String)
    }
}
