/*
 * Renders one live-room chat message as a single styled, partly clickable line of text. setData
 * takes a MsgJson and strips and re-adds Unicode embedding marks (U+202A left-to-right, U+202B
 * right-to-left) around member names. It then clears the view's click listener and dispatches on
 * msgJson.type to one private builder per message kind. Each builder assembles a string, lays
 * spans over character ranges computed from that string's pieces, and calls setText. The inner
 * span classes and the long-press menu read the msgJson field when tapped, so they act on whatever
 * message setData stored last, and setData must run before any touch reaches the view.
 */
package com.global.live.ui.live.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import com.bumptech.glide.request.RequestOptions
import com.global.base.HiyaBase
import com.global.base.ext.getMaxLenString
import com.global.live.ui.live.ext.thanZero
import com.global.base.json.live.MsgJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.RedPacketJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.base.utils.TBUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.span.GlideImageSpan
import com.global.base.utils.span.addSpan
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.utils.GiftUtils
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.ReportUtils
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan
import com.global.live.widget.common.UrlSpanTextView
import com.global.resource.R
import org.greenrobot.eventbus.EventBus

/**
 * One instance shows one message at a time and is rebound by calling setData again, so each
 * builder must overwrite the text and, where it matters, the text color and click listener.
 */
class LiveMsgView : UrlSpanTextView {

    /**
     * Stored by setData. The long-click handler and the ColorSpan, AllRoomSpan and NickSpan click
     * handlers read it, so touching the view before the first setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var msgJson: MsgJson

    /**
     * Screen width minus 132 dp, in pixels; for example a 1080 px screen at density 3 gives 1080 -
     * 396 = 684. The constructor passes it to setMaxWidth once, so assigning it later has no
     * effect unless setMaxWidth is called again.
     */
    var max = UIUtils.getScreenWidth() - UIUtils.dpToPx(132f)
    /**
     * 16 dp converted to pixels, computed on first read and cached by the lazy delegate.
     */
    val dp16 by lazy {
        UIUtils.dpToPx(16f)
    }

    /**
     * Delegates with null attributes so both construction paths run the same setup below.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Setup order: width limit, then the movement method, then the long-press menu. None of these
     * depend on a message, so they run once per view rather than per setData.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setMaxWidth(max)
        // LinkMovementMethod forwards taps on the text to the ClickableSpan under the finger;
        // without it NickSpan, ColorSpan and AllRoomSpan would draw their colors but never receive
        // onClick.
        movementMethod = LinkMovementMethod()

        // Only plain bullet messages (ACTION_BULLET) get the copy and report menu; the listener
        // returns true for every type, so a long press is always consumed and never falls through
        // to a normal click.
        setOnLongClickListener {
            if (msgJson.type == LiveAction.ACTION_BULLET) {
                // Wrapping the context in the popup theme styles the menu without changing the
                // view's own context.
                val themeContext = ContextThemeWrapper(context, R.style.ZuiyouTheme_PopupMenu)
                val popupMenu = PopupMenu(themeContext, this)
                val menu = popupMenu.menu
                // Item id 0x0001 is matched below to copy; 0x0002 is matched to report.
                menu.add(0, 0x0001, 0, resources.getString(R.string.copy))
                // The report item is added only when the sender is not the current user, so nobody
                // can report their own message.
                if (!HiyaBase.isSelf(msgJson.member?.id)) {
                    menu.add(0, 0x0002, 0, resources.getString(R.string.Report))
                }
                popupMenu.setOnMenuItemClickListener { it ->
                    val itemId = it.itemId
                    when (itemId) {
                        0x0001 -> {
                            // Copies the same text setData would display for a bullet, chosen by
                            // Language2Util.getStrByLanguage from msg_map with msg as the other
                            // input.
                            TBUtils.copyTxt( Language2Util.getStrByLanguage( msgJson.msg_map,msgJson.msg))
                        }
                        0x0002 -> {
                            // Files a report of kind "danmaku" against the sender's member id in
                            // the room currently held by RoomInstance, attaching the displayed
                            // message text.
                            ReportUtils.report(context,
                                "danmaku",
                                target_mid = msgJson.member?.id,
                                room_id = RoomInstance.getInstance().roomId, content = Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
                                )
                        }
                    }
                    // Returning true marks the menu item as handled.
                    true
                }
                popupMenu.show()
            }
            // Consumes the long press even for non-bullet types where no menu was shown.
            true
        }
    }

    /**
     * The MsgJson passed in is mutated: member, to_member and follow_member names, and the first
     * to_members entry, get their embedding marks stripped and one mark re-added in place. Because
     * stripping comes first, binding the same object twice leaves exactly one mark, e.g. a name of
     * 3 letters stays 4 characters long in RTL after any number of calls. Names used by the
     * builders therefore already include this extra character in their lengths.
     */
    fun setData(msgJson: MsgJson) {
        this.msgJson = msgJson
        setLineSpacing(0f, 1.03f);  //设置行距为1.03倍
        // Removes both kinds of embedding mark before adding the one for the current layout
        // direction.
        msgJson.member?.name = msgJson.member?.name?.replace('\u202A'.toString(), "");
        msgJson.member?.name = msgJson.member?.name?.replace('\u202B'.toString(), "");
        msgJson.to_member?.name = msgJson.to_member?.name?.replace('\u202A'.toString(), "");
        msgJson.to_member?.name = msgJson.to_member?.name?.replace('\u202B'.toString(), "");

        msgJson.follow_member?.name = msgJson.follow_member?.name?.replace('\u202A'.toString(), "");
        msgJson.follow_member?.name = msgJson.follow_member?.name?.replace('\u202B'.toString(), "");

        //用 RLE / LRE 方向控制符来格式化用户名
        if (Language2Util.isRtl()) {
            // RTL layout prefixes each name with U+202B so the name's own characters cannot
            // reorder the surrounding sentence.
            msgJson.member?.name = '\u202B'.toString() + msgJson.member?.name;
            msgJson.to_member?.name = '\u202B'.toString() + msgJson.to_member?.name;
            // Only to_members[0] is processed, since the gift builders below show only the first
            // recipient's name; its marks are stripped here because the earlier stripping does not
            // touch this list.
            msgJson.giftMsgJson?.to_members?.let {
                if (it.isNotEmpty()) {
                    it[0]?.name = it[0]?.name?.replace('\u202A'.toString(), "");
                    it[0]?.name = it[0]?.name?.replace('\u202B'.toString(), "");
                    it[0]?.name = '\u202B'.toString() + it[0]?.name
                }
            }
            msgJson.follow_member?.name = '\u202B'.toString() + msgJson.follow_member?.name;
        } else {
            // LTR layout prefixes each name with U+202A instead.
            msgJson.member?.name = '\u202A'.toString() + msgJson.member?.name;
            msgJson.to_member?.name = '\u202A'.toString() + msgJson.to_member?.name;
            msgJson.giftMsgJson?.to_members?.let {
                if (it.isNotEmpty()) {
                    it[0]?.name = it[0]?.name?.replace('\u202A'.toString(), "");
                    it[0]?.name = it[0]?.name?.replace('\u202B'.toString(), "");
                    it[0]?.name = '\u202A'.toString() + it[0]?.name
                }
            }
            msgJson.follow_member?.name = '\u202A'.toString() + msgJson.follow_member?.name;
        }

        // Clears any listener left by a previous binding; only setGiftRemain and setGiftBulletMsg
        // install a new one.
        setOnClickListener(null)
        // Each branch hands the same msgJson to one builder; unknown types fall to the else
        // branch, which shows the localized text in white with no spans.
        when (msgJson.type) {
            //关注
            LiveAction.ACTION_FOLLOW -> {
                setFolllow(msgJson)
            }
            //进直播间
            LiveAction.ACTION_ROOM_IN -> {
                setRoomIn(msgJson)
            }
            // Both bullet types share one builder, but NickSpan.onClick has a branch only for
            // ACTION_BULLET, so the @-mention on a vote bullet posts no event.
            LiveAction.ACTION_BULLET, LiveAction.ACTION_ROOM_VOTE_BULLET_MSG -> {//房间内弹幕
                setBullet(msgJson)
            }
            // Three types share the gift-bullet builder, which writes text only when giftMsgJson
            // fits one of its three recipient cases.
            LiveAction.ACTION_FORBID, LiveAction.ACTION_MIC_SUCCESS, LiveAction.ACTION_GIFT_BULLET -> {//送礼物闪屏
                setGiftBulletMsg(msgJson)
            }
            //推送 弹幕
            LiveAction.ACTION_WHEEL_PUSH -> {
                setPushBulletMsg(msgJson)
            }
            //送出礼物广播
            LiveAction.ACTION_BULLET_NEW_GIFT -> {
                setBulletNewGift(msgJson)
            }
            //邀请  欢迎
            LiveAction.ACTION_BULLET_WELCOME_INVITE, LiveAction.ACTION_BULLET_WELCOME -> {
                setWelcomeMsg(msgJson)
            }
            //欢迎用户加入
            LiveAction.ACTION_BULLET_WELCOM_NEW -> {
                setWelcomeNewMsg(msgJson)
            }
            //成为房间管理员
            LiveAction.ACTION_JOIN_SUCCESS -> {
                setJionGroup(msgJson)
            }
            //跟你互相关注了
            LiveAction.ACTION_FOLLOWED -> {
                setFollowedMsg(msgJson)
            }
            //恭喜你和他们互相关注了
            LiveAction.ACTION_BULLET_FOLLOW_SUCCESS -> {
                setFollowedSuccessMsg(msgJson)
            }
            //红包推送
            LiveAction.ACTION_RED_PACKET -> {
                setRedPacket(msgJson)
            }
            //剩余礼物推送
            LiveAction.ACTION_GIFT_REMAIN -> {
                setGiftRemain(msgJson)
            }
            //收礼物提示 弹幕
            LiveAction.ACTION_GIFT_RECV -> {
                setGiftRecvBulletMsg(msgJson)
            }
            //盲盒中奖推送综合消息
            LiveAction.ACTION_BOX_BULLET -> {
                setBulletBoxGift(msgJson)
            }
            // 关注的人进入直播间
            LiveAction.ACTION_FOLLOW_IN_ROOM -> {
                setFollowEnterTheRoom(msgJson)
            }
            LiveAction.ACTION_ROCKET_BULLET -> {
                setRocketBulletMsg(msgJson)
            }
            //房间礼物盲盒中奖
            LiveAction.ACTION_GIFT_BOX_BULLET ->{
                setGiftBox(msgJson)
            }
            // 徽章-首次点灯 强弹幕
            LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE ->{
                setGiftBadgeFirst(msgJson)
            }
            // 徽章-再次点灯 强弹幕
            LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE ->{
                setGiftBadge(msgJson)
            }

            //炸弹
            LiveAction.ACTION_PK_BOMB ->{
                setPkBomb(msgJson)
            }
            LiveAction.ACTION_PK_DRINKS ->{
                setPkDrinks(msgJson)
            }
            LiveAction.ACTION_PK_FIRST_BLOOD ->{
                setPkFirstBlood(msgJson)
            }
            LiveAction.ACTION_PK_MEDICALBOX_RES ->{
                setMedicalBox(msgJson)
            }
            LiveAction.ACTION_BULLET_LINK ->{
                setLinkMsg(msgJson)
            }
            LiveAction.ACTION_BROAD_CAST_IN_ROOM ->{
                setBroadcastInRoom(msgJson)
            }
            else -> {
                // The default branch sets its own color because the view may still hold a color
                // from the previous message.
                setTextColor(Color.WHITE)

                setText(
                    Language2Util.getStrByLanguage(
                        msgJson.msg_map,
                        msgJson.msg
                    )
                )
            }
        }

    }

    /**
     * Shows the first-blood content in 70% white and makes the first user's name inside it a white
     * NickSpan. Text is set only when first_user is present. For content "xyz got first blood"
     * with name "xyz", startIndex is 0 and endIndex 3.
     */
    private fun setPkFirstBlood(msgJson: MsgJson) {
        val content = Language2Util
            .getStrByLanguage(msgJson.pkFristBloodJson?.content) ?: ""
        // Body text is dimmed; only the located name is drawn in full white by its span.
        val grey_color = resources.getColor(R.color.live_white_70)
        val span = SpannableString(content)
        msgJson.pkFristBloodJson?.first_user?.let {
            var startIndex:Int? = null;
            var endIndex :Int? = null;
            try {
                // Finds the first occurrence of the name in the content; a name that does not
                // occur gives -1, which the check below rejects.
                startIndex =
                    it.name?.let { name -> content.indexOf(name) }
                // End is start plus name length, or null when no start was found.
                endIndex = if (startIndex != null) startIndex!! + (it.name?.length
                    ?: 0) else null

                val color = resources.getColor(R.color.live_white)
                var nickSpan = NickSpan(color,it.mid ?:0L)
                // Any exception while locating or attaching the span is swallowed, so the plain
                // content is still shown.
                if (startIndex != null && startIndex!! >=0 && endIndex != null)
                    span.setSpan(nickSpan, startIndex!!, endIndex!!,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }catch (e:Exception){

            }
            // Color and text are set inside the let, so with no first_user the view keeps its
            // previous text.
            setTextColor( grey_color)
            setText(span)
        }
    }

    /**
     * Builds "<You_have> <looked-up string> " and makes the looked-up part an orange clickable
     * span; tapping anywhere on the view posts ClickUserGiftEvent with the host's member id.
     */
    private fun setGiftRemain(msgJson: MsgJson) {
        var msg =
            context.getString(R.string.You_have) + " " + StringProtoUtil.getString("md5_ca12c10c182ac9d2667f558a70e2f012") + " "
        var span = SpannableString(msg)
        // Start of the highlighted part. If the You_have string were 8 characters and the
        // looked-up string 5, s would be 9 and e 14, covering exactly the looked-up string.
        var s = (context.getString(R.string.You_have) + " ").length
        // End of the highlighted part, excluding the trailing space.
        val e =
            (context.getString(R.string.You_have) + " " + StringProtoUtil.getString("md5_ca12c10c182ac9d2667f558a70e2f012")).length
        // ColorSpan is clickable, but its onClick acts only for lucky gifts, so here it mainly
        // colors the text.
        var nickSpan = ColorSpan(resources.getColor(R.color.CC_19))
        span.setSpan(nickSpan, s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        setTextColor(resources.getColor(R.color.live_white))
        setText(span)

        // Falls back to id 0 when the room has no host member; the string is the source tag
        // carried by the event.
        setOnClickListener {

            EventBus.getDefault().post(
                ClickUserGiftEvent(
                    RoomInstance.getInstance().host?.member?.id
                        ?: 0, "live_danmaku_remind_new"
                )
            )
        }
    }

    /**
     * Builds "<name> <label>" in two fixed colors and, in most cases, appends " <number> " plus a
     * gold coin icon. No text color is set, so the unspanned spaces keep the color from the
     * previous binding.
     */
    private fun setRedPacket(msgJson: MsgJson) {
        var span =
            SpannableStringBuilder().addSpan(
                    msgJson.member?.name.toString(),
                    ColorSpan(ColorUtils.parseColor("#02E8D6"))
                ).addSpan(" ")
                .addSpan(
                    StringProtoUtil.getString("md5_d87aa20b41499f24ac58540a535b6674"),
                    ColorSpan(ColorUtils.parseColor("#FFD00A"))
                )
        // A safe cast, so a msgObject of another type yields null instead of throwing.
        val redPacketJson = msgJson.msgObject as? RedPacketJson
        // The coin amount is omitted only when card_kind is 1 and has_coin_reward is exactly
        // false. A null redPacketJson, or card_kind 1 with has_coin_reward null, still shows it.
        if (redPacketJson?.card_kind != 1 || redPacketJson?.has_coin_reward != false) {
            // The four spaces appended after the number are the placeholder text that
            // GlideImageSpan draws the 14 dp gold icon over, circle-cropped and centered.
            span.addSpan(" ")
                .addSpan(
                    msgJson.number.toString(),
                    ColorSpan(ColorUtils.parseColor("#FFD00A"))
                )
                .addSpan(" ")
                .addSpan(
                    "    ", GlideImageSpan(this, R.drawable.ic_gold)
                        .setAlign(GlideImageSpan.Align.CENTER)
                        .setRequestOption(RequestOptions.circleCropTransform())
                        .setDrawableSize(UIUtils.dpToPx(14f))

                )
        }
        // The text is set after the optional append so both cases use the same call.
        setText(span)
    }

    //恭喜你和他们互相关注了
    private fun setFollowedSuccessMsg(msgJson: MsgJson) {
        // Plain string with no spans, so the name in this message is not tappable.
        val msg =
            resources.getString(R.string.Congratulations_You) + " " + msgJson.member?.name + " " + resources.getString(
                R.string.are_following_each
            )
        setTextColor(resources.getColor(R.color.CC_4))
        setText(msg)
    }

    //跟你互相关注了
    private fun setFollowedMsg(msgJson: MsgJson) {
        // The name is concatenated directly; no span is applied, so it is not tappable.
        val msg = msgJson.member?.name + " " + resources.getString(R.string.has_followed_you)
        setText(msg)
    }

    //欢迎用户加入
    private fun setWelcomeNewMsg(msgJson: MsgJson) {
        // Builds "@<to_member name> <localized text>" and makes the "@name" part a clickable
        // NickSpan; its click posts "danmaku_4".
        val msg: String = "@" + msgJson.to_member?.name + " " + Language2Util
            .getStrByLanguage( msgJson.msg_map, msgJson.msg)

        var span = SpannableString(msg)

        val color = resources.getColor(R.color.CT_live_5)

        // A missing to_member id becomes 0, which is still posted on tap.
        var nickSpan = NickSpan(color,msgJson.to_member?.id ?:0)
        val white = resources.getColor(R.color.live_white)

        // The span covers "@" plus the name with its embedding mark, e.g. a 3-letter name gives
        // 0..5.
        span.setSpan(
            nickSpan, 0, ("@" + msgJson.to_member?.name).length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        setTextColor(white)
        setText(span)
    }

    /**
     * Plain localized text in white with no spans.
     */
    private fun setLinkMsg(msgJson: MsgJson){
        val content = Language2Util
            .getStrByLanguage(msgJson.msg_map, msgJson.msg)
        setTextColor(resources.getColor(R.color.live_white))
        setText(content.toString())
    }

    //进入房间
    private fun setRoomIn(msgJson: MsgJson) {
        // Builds "<name> <localized text>". The nickname span covers the name plus the following
        // space, colored by the member's aristocracy nick color when present, else CC_4.
        val msg: String = msgJson.member?.name + " " + Language2Util
            .getStrByLanguage(msgJson.msg_map,msgJson.msg)
        // Only RTL sets a direction here; LTR leaves whatever textDirection the view already has.
        if (Language2Util.isRtl()) {
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        var nickColor = resources.getColor(R.color.live_white)
        var span = SpannableString(msg)
        // Includes the embedding mark added by setData, so a 3-letter name gives 4 and the span
        // covers 0..5.
        val length = msgJson.member?.name?.length ?: 0
        // parseColor gets CC_4 as its fallback for a nick_color it cannot parse, and an empty or
        // missing nick_color skips parsing altogether.
        var color = if (msgJson.member?.aristocracy?.nick_color?.isNotEmpty() == true)
            ColorUtils.parseColor(msgJson.member?.aristocracy?.nick_color,resources.getColor(R.color.CC_4)) else resources.getColor(
            R.color.CC_4
        )
        val isFlagSpan: Boolean
        // roomInMsgType 1 or 2 overrides both the name color and the body color with CT_1 and
        // makes the name fake-bold; any other value, or no localMsgJson, keeps the defaults.
        if (msgJson.localMsgJson?.roomInMsgType != null && msgJson?.localMsgJson?.roomInMsgType == 1) {
            color = resources.getColor(R.color.CT_1)
            nickColor = resources.getColor(R.color.CT_1)
            isFlagSpan = true
        } else {
            // Same outcome as the branch above, for roomInMsgType 2.
            if (null != msgJson.localMsgJson && null != msgJson?.localMsgJson?.roomInMsgType && msgJson?.localMsgJson?.roomInMsgType == 2) {
                color = resources.getColor(R.color.CT_1)
                nickColor = resources.getColor(R.color.CT_1)
                isFlagSpan = true
            } else {
                isFlagSpan = false
            }
        }

        // The third argument turns on fake bold in NickSpan.updateDrawState.
        var nickSpan = NickSpan(color,msgJson.member?.id ?:0L, isFlagSpan)

        // end is length + 1 so the span also covers the space after the name.
        span.setSpan(
            nickSpan,
            0,
            length + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        setTextColor(nickColor)
        setText(span)
    }

    //赠送盲盒礼物推送
    private fun setGiftBox(msgJson: MsgJson){
        // Builds "<Send> *x<cnt> , <Open>", then appends " *x<n>" for each blind-box gift and "
        // <for> <first recipient>". Each "*" is replaced by a gift image, each "x<n>" is orange
        // and bold, and the recipient name is a NickSpan. All later indices are measured back from
        // the current end of the builder, because it grows as parts are appended.
        val toMembers = msgJson.giftMsgJson?.to_members
        val size = toMembers?.size ?: 0
        val touser = if (size > 0) msgJson.giftMsgJson?.to_members?.get(0)?:null else null
        val send = resources.getString(R.string.Send)
        val comboNum = msgJson.giftMsgJson?.cnt?:null
        val opened = resources.getString(R.string.Open)
        // With Send = "Send" and cnt 3 this is "Send *x3 , Open".
        val msg = "$send *x$comboNum , $opened"
        if (Language2Util.isRtl()) {
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        var span = SpannableStringBuilder(msg)

        // For "Send *x3 , Open" sx is 6 and ex is 8, covering "x3".
        val sx = (resources.getString(R.string.Send) + " *").length
        val ex = (resources.getString(R.string.Send) + " *x" + msgJson.giftMsgJson?.cnt).length
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.CC_19)),
            sx,
            ex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            sx,
            ex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )


        // s..e covers only the "*" (5..6 above), which UrlImageSpan draws as the gift thumbnail
        // scaled to the text and 1.5 times larger.
        val s = (resources.getString(R.string.Send) + " ").length
        val e = (resources.getString(R.string.Send) + " *").length

        // The thumbnail is anchored on the single "*" character, which the image replaces
        // visually.
        span.setSpan(
            UrlImageSpan(
                msgJson.giftMsgJson?.thumbUrl,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(1.5f), s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // For gift_cnt 2 the builder grows by " *x2". With new length L, the image covers L-3..L-2
        // (the "*") and orange bold covers L-2..L (the "x2").
        msgJson.giftMsgJson?.blind_gift_list?.forEach {
            span.append(" *x${it.gift_cnt}")
            // Gift details come from gift_map keyed by gift_id; a missing entry gives a null url.
            val blindGiftItem = msgJson.giftMsgJson?.gift_map?.get(it.gift_id)
            val url = blindGiftItem?.thumb_url
            span.setSpan(
                UrlImageSpan(
                    url,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(1.5f), span.length - "*x${it.gift_cnt}".length, span.length - "x${it.gift_cnt}".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.CC_19)),
                span.length - "x${it.gift_cnt}".length,
                span.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                span.length - "x${it.gift_cnt}".length,
                span.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // The "for" word is kept white and the recipient name after it is the clickable part.
        val forr = resources.getString(R.string.Hiya_magic_gift_for)

        // The name is first passed through getMaxLenString(8) before display.
        val maxLenString = touser?.name?.getMaxLenString(8)

        // Appending changes span.length, so the ranges below are computed from the new end.
        span.append(" $forr $maxLenString")
        // y is the length of " <for> <name>" and z the length of " <name>". L - y starts at the
        // space before "for", and L - z starts at the space before the name.
        val y = (" $forr $maxLenString").length
        val z = (" $maxLenString").length

        // sy..ey covers " <for>" in white; ey..end covers " <name>" as a NickSpan in CC_4, which
        // posts "gift_box" on tap.
        val sy = span.length - y
        val ey = span.length - z
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.live_white)),
            sy,
            ey,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // A missing recipient id becomes 0.
        span.setSpan(NickSpan(resources.getColor(
            R.color.CC_4),touser?.id ?:0L),ey,
            span.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        setTextColor(resources.getColor(R.color.live_white))
        setText(span)
    }

    //徽章首次点灯推送，强弹幕样式
    private fun setGiftBadgeFirst(msgJson: MsgJson) {
        // Formats help_light_badge with the first recipient's name and the literal "gift1", then
        // swaps "gift1" for the gift image. It appends " * x <count> <unit>," for each reward,
        // each with its own icon, and drops the final comma.
        val toMembers = msgJson.giftMsgJson?.to_members
        val size = toMembers?.size ?: 0
        val touser = if (size > 0) msgJson.giftMsgJson?.to_members?.get(0)?:null else null
        // The formatted text must contain "gift1" so indexOf below finds the place for the gift
        // image.
        val msg = resources.getString(R.string.help_light_badge,touser?.name,"gift1")
        if (Language2Util.isRtl()) {
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        var span = SpannableStringBuilder(msg)
        var nickColor = resources.getColor(R.color.CC_4)
        var nickSpan = NickSpan(nickColor,touser?.id ?:0L)
        var textColor = resources.getColor(R.color.live_white)

        val u = touser?.name ?: ""
        // The name's first occurrence in the formatted text gets the NickSpan, wherever the format
        // string placed it.
        val indexU = span.indexOf(u, 0)

        // -1 means the name is not in the text, so no nickname span is added.
        if (indexU != -1) {

            span.setSpan(nickSpan, indexU, indexU + (touser?.name?.length ?: 0),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // The image span covers all five characters of "gift1", so the word itself is not seen.
        val start = span.indexOf("gift1")

        span.setSpan(
            UrlImageSpan(
                msgJson.giftMsgJson?.gift?.thumb_url,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(1.5f), start, start + "gift1".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )


        // Each reward adds " * x <count> <unit>,". With count 24 and type 0 the unit is the hours
        // string; other types add an empty unit, e.g. " * x 24 ,".
        msgJson.giftMsgJson?.reward_list?.forEach { item ->
            var unit = ""
            // Only type 0 has a unit; all other types leave it empty.
            when (item.type) {
                0 -> {
                    unit = resources.getString(R.string.hours)
                }
                else -> {

                }
            }
            // Appending before computing ranges means every range below is measured back from the
            // new end.
            span.append(" * x ${item.count} $unit,")

            // The range runs from the end minus "* x … ," to the end minus " x … ,", which is
            // exactly the one "*" character that the reward icon replaces.
            span.setSpan(
                UrlImageSpan(
                    item.img,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(1.5f), span.length - "* x ${item.count} $unit,".length, span.length - " x ${item.count} $unit,".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Orange bold covers everything after the "*", including the unit and the trailing
            // comma.
            span.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.CC_19)),
                span.length - " x ${item.count} $unit,".length,
                span.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                span.length - " x ${item.count} $unit,".length,
                span.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

        }
        // Removes the last comma left by the final reward, only when at least one reward was
        // appended.
        if (!msgJson.giftMsgJson?.reward_list.isNullOrEmpty()) span.delete(span.length-1,span.length)
        setTextColor(textColor)
        setText(span)

    }
    //徽章再次点灯推送
    private fun setGiftBadge(msgJson: MsgJson) {
        // Builds "<Send> <recipient> *x<cnt> , <follow_to_go>" and marks the recipient as a
        // NickSpan. It draws the gift image over "*", colors "x<cnt> " orange and bold, then
        // appends one flag image per flag_list url and drops the final comma.
        val toMembers = msgJson.giftMsgJson?.to_members
        val size = toMembers?.size ?: 0
        val touser = if (size > 0) msgJson.giftMsgJson?.to_members?.get(0)?:null else null
        val send = resources.getString(R.string.Send)
        val comboNum = msgJson.giftMsgJson?.cnt?:null
        val follow = resources.getString(R.string.follow_to_go)
        // With Send length 4, a 5-character name including its mark and cnt 3: the name is at
        // 5..9, "*" at 11, and "x3" at 12..13.
        val msg = "$send ${touser?.name} *x$comboNum , $follow"
        if (Language2Util.isRtl()) {
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        var span = SpannableStringBuilder(msg)
        var nickColor = resources.getColor(R.color.CC_4)
        var nickSpan = NickSpan(nickColor,touser?.id ?:0L)
        var textColor = resources.getColor(R.color.live_white)

        // startS is the length of Send, so the nickname span starts at the space before the name;
        // endS (10 in the example) ends right after the name.
        var startS = (resources.getString(R.string.Send)).length
        var endS =  (resources.getString(R.string.Send) + " " + touser?.name).length


        span.setSpan(nickSpan, startS, endS,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // In the example sx = 12 and ex = 15, so orange bold covers "x3 " including the space
        // after it.
        val sx = (resources.getString(R.string.Send) + " " + touser?.name + " *").length
        val ex = (resources.getString(R.string.Send) + " " + touser?.name + " *x" + msgJson.giftMsgJson?.cnt + " ").length
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.CC_19)),
            sx,
            ex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            sx,
            ex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The image covers 11..12 in the example, the single "*".
        span.setSpan(
            UrlImageSpan(
                msgJson.giftMsgJson?.gift?.thumb_url,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(1.5f),
             (resources.getString(R.string.Send) + " " + touser?.name + " ").length, (resources.getString(R.string.Send) + " " + touser?.name + " *").length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )


        // Each url appends " *,"; the image covers the "*", which sits two characters before the
        // new end.
        msgJson.giftMsgJson?.flag_list?.forEach { flagUrl->
            val url = flagUrl
            // The comma separates consecutive flags and is removed after the last one.
            span.append(" *,")

            span.setSpan(
                UrlImageSpan(
                    url,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(1.5f), span.length - 2, span.length-1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Removes only the trailing comma, and only when flags were appended.
        if (!msgJson.giftMsgJson?.flag_list.isNullOrEmpty()) span.delete(span.length-1,span.length)
        setTextColor(textColor)
        setText(span)

    }
    // 关注的人进入直播间
    private fun setFollowEnterTheRoom(msgJson: MsgJson){

        // Set before the branch so the fallback path below also shows white text.
        setTextColor(resources.getColor(R.color.live_white))
        // With a follow_member name: "<Follow> @<name> <enter_the_room>", with a NickSpan posting
        // "danmaku_5". Without one, the plain localized message is shown.
        if (msgJson?.follow_member?.name!= null){
            val follow = context.getString(R.string.Follow)
            val msg =follow+ " @"+ msgJson.follow_member?.name + " "+context.getString(R.string.enter_the_room)
            var span = SpannableString(msg)
            val color = resources.getColor(R.color.CT_live_5)
            var nickSpan = NickSpan(color,msgJson.follow_member?.id ?:0L)
            val white = resources.getColor(R.color.live_white)
            // The span starts at the space after Follow; for Follow length 6 and a 4-character
            // name it covers 6..12, i.e. " @name".
            val start = follow.length
            span.setSpan(
                nickSpan, start, (follow+ " "+"@"+msgJson.follow_member?.name).length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            setTextColor(white)
            setText(span)
        }else{
            // No span here, so nothing in the fallback text is tappable.
            setText(Language2Util.getStrByLanguage(msgJson?.msg_map, msgJson?.msg))
        }
    }

    //房间内弹幕
    private fun setBullet(msgJson: MsgJson) {
        // Default color for both the @-mention and plain cases.
        setTextColor(resources.getColor(R.color.live_white))
        // The at_member's name is not processed by setData's direction-mark handling, unlike
        // member and to_member.
        if (msgJson.at_member?.name != null) {
            val msg: String = "@" + msgJson.at_member?.name + " " + Language2Util
                .getStrByLanguage(
                    msgJson.msg_map,
                    msgJson.msg
                )
            var span = SpannableString(msg)

            val color = resources.getColor(R.color.CT_live_5)
            var nickSpan = NickSpan(color,msgJson.at_member?.id ?:0L)
            val white = resources.getColor(R.color.live_white)


            // Covers "@", the name and one following space; for a 3-letter name that is 0..5.
            span.setSpan(
                nickSpan, 0, "@".length + msgJson.at_member?.name!!.length + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            setTextColor(white)
            setText(span)
        } else {
            // Without an @-mention the message is plain text with no spans.
            setText(Language2Util.getStrByLanguage(msgJson?.msg_map, msgJson?.msg))
        }
    }

    //送礼物弹幕
    private fun setGiftBulletMsg(msgJson: MsgJson) {
        // Three layouts: is_all sends to everyone in the room; exactly one recipient shows that
        // recipient; more than one shows a count from to_members_num. All three end in "*x<combo>"
        // with the gift image on "*", and every case gets the lucky-gift click listener below.
        val giftMsg: GiftMsgJson? = msgJson.giftMsgJson
        val comboNum = giftMsg?.combo_num ?: 0
        val toMembers = giftMsg?.to_members
        // is_all is checked first, so it wins even when to_members is also filled in.
        if (giftMsg?.is_all == true) {
            val roomOnline = resources.getString(R.string.All_in_the_room)
            setGiftBulletRichText(sendText = roomOnline, msgJson = msgJson)
        } else if (null != giftMsg && null != toMembers && toMembers.size == 1) {
            //在麦上的人 使用显示倍率
            var isOnMic = false
            // The rate suffix is shown only when the single recipient is listed in sheet_list and
            // total_rate passes thanZero; its text comes from a looked-up format string filled
            // with total_rate.
            giftMsg.sheet_list?.forEach {
                if (it.member?.id == toMembers[0]?.id) isOnMic = true
            }
            //倍率字符串
            val rateStr = if (giftMsg.total_rate.thanZero() && isOnMic) {
                " " + String.format(
                    StringProtoUtil.getString("md5_6f854ce53b4b3f95dd24c2a31d400c0e"),
                    giftMsg.total_rate.toString()
                )
            } else {
                ""
            }
            // Names over 8 characters, the embedding mark included, become the first 7 characters
            // plus "..", so a 10-character name shows as 9 characters.
            var userName = toMembers[0]?.name ?: ""
            if (userName.length > 8) {
                userName = userName.substring(0, 7) + ".."
            }
            // With gift_send "Send", a 3-character name, combo 5 and no rate, msg is "Send abc
            // *x5" (length 12).
            val msg = "${resources.getString(R.string.gift_send)} $userName *x$comboNum${rateStr}"
            val span = SpannableString(msg)
            val color = resources.getColor(R.color.CT_live_5)
            var nickSpan = NickSpan(color,toMembers[0]?.id ?: 0L)
            val white = resources.getColor(R.color.live_white)
            // Measured back from the end so the length of gift_send does not matter: in the
            // example 12-7 = 5 to 12-4 = 8, covering the name; its tap posts "danmaku_2" for
            // ACTION_GIFT_BULLET.
            span.setSpan(
                nickSpan,
                msg.length - "$userName *x$comboNum${rateStr}".length,
                msg.length - " *x$comboNum${rateStr}".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            //设置图片
            span.setSpan(
                UrlImageSpan(
                    giftMsg.thumbUrl,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                )
                    .scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(1.5f),
                msg.length - "*x$comboNum${rateStr}".length,
                (msg.length - "x$comboNum${rateStr}".length),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // In the example 10..12, the "x5"; the range stops before the rate suffix.
            span.setSpan(
                ColorSpan(resources.getColor(R.color.CC_19)),
                msg.length - "x$comboNum${rateStr}".length,
                msg.length - rateStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // The same range as the color span, drawn bold italic.
            span.setSpan(StyleSpan(Typeface.BOLD_ITALIC),
                msg.length - "x$comboNum${rateStr}".length,
                msg.length - rateStr.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            //set rateStr 这里单独将rateStr改个色 显示其他颜色 需用total_rate 来indexof 颜色
            if (rateStr.isNotEmpty()) {
                // The rate digits are recolored separately from the rest of the suffix, which
                // keeps the view's base color.
                val rateString = giftMsg.total_rate?.toString() ?: ""
                // The rate number is looked for inside rateStr, at the end of msg.
                val startIndex = msg.indexOf(rateString, msg.length - rateStr.length)
                val color1 = resources.getColor(R.color.CC_19)
                val colorSpan = ColorSpan(color1);
                span.setSpan(
                    colorSpan,
                    startIndex,
                    startIndex + (giftMsg.total_rate?.toString()?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
            setTextColor(white)
            setText(span)
        } else if ((giftMsg?.to_members?.size ?: 0) > 1) {
            // The format string receives to_members_num, not the list size, so the shown count can
            // differ from the number of entries.
            val familyDetail = resources.getString(R.string.family_detail_3)
            val msg = String.format(familyDetail, (giftMsg?.to_members_num ?: 0).toString())
            setGiftBulletRichText(sendText = msg, msgJson = msgJson)
        }
        // Installed for every branch; it opens the gift sheet with source "lucky_mes" only when
        // the gift is lucky, otherwise tapping does nothing.
        setOnClickListener {
            // A null lucky counts as not lucky.
            if (giftMsg != null && giftMsg.lucky == true) {
                GiftUtils.openGiftSheet(
                    giftId = giftMsg.gift_id,
                    roomId = giftMsg.room_id ?: 0,
                    context = context,
                    from = "lucky_mes"
                )
            }
        }
    }

    private fun setGiftBulletRichText(
        sendText: String,
        msgJson: MsgJson,
    ) {
        // Returns without changing the text when there is no gift payload.
        val giftMsg = msgJson.giftMsgJson ?: return
        // A null combo_num is shown as 0.
        val comboNum = giftMsg.combo_num ?: 0
        //倍率字符串
        val rateStr = if (giftMsg.total_rate.thanZero()) {
            " " + String.format(
                StringProtoUtil.getString("md5_6f854ce53b4b3f95dd24c2a31d400c0e"),
                giftMsg.total_rate.toString()
            )
        } else {
            ""
        }
        // Unlike the single-recipient path, the rate suffix here depends only on total_rate, with
        // no mic check.
        val msg =
            "${resources.getString(R.string.gift_send)} $sendText *x${comboNum}${rateStr}"
        val span = SpannableString(msg)
        //set span 全员
        val color = resources.getColor(R.color.CT_live_5)
        // AllRoomSpan opens the online-users sheet only when is_all is true, so for the
        // multi-recipient text the highlighted count is colored but does nothing when tapped.
        var nickSpan = AllRoomSpan(color)
        val white = resources.getColor(R.color.live_white)

        // The same end-relative ranges as in setGiftBulletMsg: sendText, then "*" for the image,
        // then "x<combo>" in orange bold italic.
        span.setSpan(
            nickSpan,
            msg.length - "$sendText *x$comboNum${rateStr}".length,
            msg.length - " *x$comboNum${rateStr}".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        //set 图片
        span.setSpan(
            UrlImageSpan(
                giftMsg.thumbUrl,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(1.5f),
            msg.length - "*x${comboNum}${rateStr}".length,
            (msg.length - "x${comboNum}${rateStr}".length),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        //set x1
        span.setSpan(
            ColorSpan(resources.getColor(R.color.CC_19)),
            msg.length - "x${comboNum}${rateStr}".length,
            msg.length - rateStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Bold italic over the same "x<combo>" range as the color.
        span.setSpan(StyleSpan(Typeface.BOLD_ITALIC),
            msg.length - "x${comboNum}${rateStr}".length,
            msg.length - rateStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        //set rateStr 这里单独将rateStr改个色 显示其他颜色 需用total_rate 来indexof 颜色
        if (rateStr.isNotEmpty()) {
            val rateString = giftMsg.total_rate?.toString() ?: ""
            // The search starts at the rate suffix so digits that also appear in the name or combo
            // count are not matched.
            val startIndex = msg.indexOf(rateString, msg.length - rateStr.length)
            // Skips coloring when the rate digits are not found in the suffix.
            if (startIndex > -1) {
                val colorSpan = ColorSpan(resources.getColor(R.color.CC_19));
                span.setSpan(
                    colorSpan,
                    startIndex,
                    startIndex + (giftMsg.total_rate?.toString()?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                );
            }
        }
        setTextColor(white)
        setText(span)
    }

    private fun setGiftRecvBulletMsg(msgJson: MsgJson) {
        // Nothing is drawn when there is no push payload, leaving the previous text in place.
        msgJson.recvGiftPushData?.let {
            // For cnt 2 and a send_you string of 8 characters, msg is 13 characters long, with "*"
            // at 10 and "x2" at 11..13.
            val msg = " " + context.getString(R.string.send_you) + " *x${it.cnt}"
            var span = SpannableString(msg)
            // s points at the "*", and e at the character after it.
            val s = (" " + context.getString(R.string.send_you) + " ").length
            val e = (" " + context.getString(R.string.send_you) + " *").length
            // This UrlImageSpan is built without the view argument used elsewhere in this class.
            span.setSpan(
                UrlImageSpan(it.gift?.thumb_url, 480, R.drawable.ic_live_gift_placeholder)
                    .scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                    .scaleImg(1.5f), s, s + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            // The count is drawn in yellow through a ColorSpan, which opens the gift sheet on tap
            // only if the current message carries a lucky gift.
            val color1 = resources.getColor(R.color.live_yellow)
            val colorSpan1 = ColorSpan(color1);
            span.setSpan(colorSpan1, e, msg.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text = span
        }
    }

    private fun setRocketBulletMsg(msgJson: MsgJson) {
        // A missing name gives an empty string, so the nickname span below covers 0..0 and nothing
        // is tappable.
        val username = msgJson.member?.name ?: ""
        // The district is chosen from name_map by the current language.
        val district = Language2Util.getStrByLanguage(msgJson.name_map)
        // The district is passed as the format argument of gets_from_the_rocket.
        val msg = "${username} ${context.getString(R.string.gets_from_the_rocket,district)}"
        var span = SpannableString(msg)
        val nickColor = resources.getColor(R.color.CC_4)

        var nickSpan = NickSpan(nickColor,msgJson.member?.id ?:0L)
        val textColor = resources.getColor(R.color.CC_19)
        // The span covers only the name, not the following space; tapping it posts "danmaku_6".
        span.setSpan(nickSpan,0,username.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setTextColor(textColor)
        text = span
        setText(span)
    }

    /**
     * A female sender (gender 1) gets the "her" wording and everyone else the neutral wording. In
     * both cases the first occurrence of the name in the sentence is colored CC_4 with a
     * non-clickable span.
     */
    private fun setBulletNewGift(msgJson: MsgJson) {
        // Assigned once in whichever branch runs.
        val msg: String?
        if (msgJson.member != null && msgJson.member!!.gender == 1) { // is a girl
            // Both branches build the same shape of sentence; only the closing resource differs.
            msg = resources.getString(R.string.Remember_to_thank) + " " + msgJson.member!!.name + " " +
                resources.getString(R.string.for_giving_you_her)
            val span = SpannableString(msg)
            // The color span is placed by searching for the name rather than by offset, so its
            // position does not depend on the length of the leading text.
            val name = msgJson.member!!.name ?: ""
            // -1 (name not found) skips the color span; the text is still shown.
            val startIndex = msg.indexOf(name)
            if (startIndex != -1) {
                val endIndex = startIndex + name.length
                val color = ForegroundColorSpan(resources.getColor(R.color.CC_4))
                span.setSpan(color, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            setTextColor(resources.getColor(R.color.CC_19))
            setText(span)
        } else {
            msg = resources.getString(R.string.Remember_to_thank) + " " + msgJson.member?.name + " " +
                resources.getString(R.string.for_giving_you)
            val span = SpannableString(msg)
            val name = msgJson.member?.name ?: ""
            val startIndex = msg.indexOf(name)
            if (startIndex != -1) {
                val endIndex = startIndex + name.length
                val color = ForegroundColorSpan(resources.getColor(R.color.CC_4))
                span.setSpan(color, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            setTextColor(resources.getColor(R.color.CC_19))
            setText(span)
        }
    }

    //中了盲盒
    private fun setBulletBoxGift(msgJson: MsgJson) {
        // Uses pushMsgJson.member, which setData does not process, so the RTL mark is added here
        // by hand.
        val pushMsgJson = msgJson.pushMsgJson
        val isSelf = HiyaBase.isSelf(pushMsgJson?.member?.id)
        // In RTL a non-self name gets a U+202B prefix; in LTR it gets no mark.
        val name: String = if (isSelf) resources.getString(R.string.I) else (if (Language2Util.isRtl()) "\u202B" else "") + pushMsgJson?.member?.name

        // A missing win_cnt is shown as 0.
        val cn = "${pushMsgJson?.win_cnt ?: 0}"
        val winCoins = resources.getString(R.string.win_coins, cn)

        // Both branches of the inner if use the same looked-up string, so the ending does not
        // depend on isSelf.
        val info = "${name} ${winCoins} ${if (isSelf) StringProtoUtil.getString("md5_3fe6ce1004ba4275a22128ab14780f12") else StringProtoUtil.getString("md5_3fe6ce1004ba4275a22128ab14780f12")}"
        val span = SpannableString(info)
        val orderColor = resources.getColor(R.color.CC_19)

        // With a 4-character name and a 10-character win_coins text, orange covers 5..16, i.e. the
        // win text plus one trailing space; SPAN_INCLUSIVE_EXCLUSIVE keeps the color from
        // spreading to text inserted at the end.
        span.setSpan(
            ForegroundColorSpan(orderColor),
            "$name ".length,
            "$name $winCoins ".length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        if (name != resources.getString(R.string.I)) {
            val color = resources.getColor(R.color.CC_4)
            span.setSpan(ForegroundColorSpan(color), 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        setText(span)
    }

    //推送 弹幕
    private fun setPushBulletMsg(msgJson: MsgJson) {
        // Ends in ",get <number> #"; the final "#" is replaced by a gold icon.
        val msg =
            resources.getString(R.string.Congrats) + " " + msgJson.member?.name + " " + StringProtoUtil.getString(
                "md5_8c7d11a2d1eb09386d33032f56b86639"
            ) + ",get ${msgJson.number} #"
        var span = SpannableString(msg)
        val color = resources.getColor(R.color.CC_5)

        span.setSpan(
            UrlImageSpan("res:///${R.drawable.ic_gold}", 480, R.drawable.ic_live_gift_placeholder)
                .scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT)
                .scaleImg(0.9f), msg.length - 1, msg.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        // The whole line uses CC_5, since no span changes its color.
        setTextColor(color)
        setText(span)
    }

    //欢迎
    private fun setWelcomeMsg(msgJson: MsgJson) {
        // The invite variant asks the member onto a mic, and the other welcome type says they
        // entered the room. Neither adds spans, so the name is not tappable.
        if (msgJson.type == LiveAction.ACTION_BULLET_WELCOME_INVITE) {
            val invite = context.getString(R.string.Invite)
            val msg = invite + " " + msgJson.member?.name + " " + resources.getString(R.string.to_take_a_mic)
            val span = SpannableString(msg)
            setTextColor(resources.getColor(R.color.live_white))
            setText(span)
        } else {
            // Same layout as the invite branch, with different leading and trailing strings.
            val welcome = resources.getString(R.string.Welcome)
            val msg = welcome + " " + msgJson.member?.name + " " + resources.getString(R.string.enter_the_room)
            val span = SpannableString(msg)
            setTextColor(resources.getColor(R.color.live_white))
            setText(span)
        }
    }

    //加入成功
    private fun setJionGroup(msgJson: MsgJson) {
        // kind == 1 (became admin) has no "Welcome " prefix; a null or other kind gets the prefix
        // and the member wording.
        val welcome = if (msgJson.kind!= null && msgJson.kind == 1) "" else context.getString(R.string.Welcome) + " "
        // The trailing text is chosen by the same kind check as the prefix.
        val tip = if (msgJson.kind!= null && msgJson.kind == 1) context.getString(R.string.became_a_room_admin) else context.getString(R.string.to_a_member_of_the_room)
        val msg: String = welcome + msgJson.member?.name + " " + tip
        if (Language2Util.isRtl()) {
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        val span = SpannableString(msg)
        val color = resources.getColor(R.color.CT_live_5)
        var nickSpan = NickSpan(color,msgJson.member?.id ?:0L)
        val textColor = resources.getColor(R.color.CB)

        // Starts after the prefix and covers the name plus one space; for kind 1 and a 3-letter
        // name with its mark, that is 0..5. Tapping posts "join_success".
        span.setSpan(
            nickSpan, (welcome).length, (welcome).length + (msgJson.member?.name?.length ?: 0) + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        setTextColor(textColor)
        setText(span)

    }

    //加关注
    private fun setFolllow(msgJson: MsgJson) {
        // Builds "<name> <localized text>", with the name and the following space as a white
        // NickSpan that posts "danmaku_3".
        val msg: String = msgJson.member?.name + " " + Language2Util
            .getStrByLanguage(msgJson.msg_map, msgJson.msg)

        if (Language2Util.isRtl()){
            textDirection = View.TEXT_DIRECTION_RTL;
        }
        var span: SpannableString = SpannableString(msg)
        val nickColor = resources.getColor(R.color.live_white)
        var nickSpan = NickSpan(nickColor,msgJson.member?.id ?:0L)
        var textColor = resources.getColor(R.color.live_white_70)
        // setData calls this builder only for ACTION_FOLLOW, so the body ends up CT_live_5 rather
        // than 70% white.
        if(msgJson.type == LiveAction.ACTION_FOLLOW){
            textColor = resources.getColor(R.color.CT_live_5)
        }

        // A missing name gives 0 + 1, a span over just the first character.
        span.setSpan(
            nickSpan, 0, (msgJson.member?.name?.length ?: 0) + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        setTextColor(textColor)
        setText(span)
    }

    /**
     * A link span that opens the given url through HiyaBase.openActivityByUrl and draws in the
     * given color without an underline.
     */
    inner class WebSpan(val color: Int, val url: String?) : ClickableSpan() {
        /**
         * Called by LinkMovementMethod when the spanned text is tapped.
         */
        override fun onClick(widget: View) {
            HiyaBase.openActivityByUrl(context, url)
        }

        /**
         * super sets the link color and underline, which are then overridden with no underline and
         * the span's own color.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.setColor(color);
        }
    }

    /**
     * Colors a range and, on tap, opens the gift sheet for the current message's gift only when it
     * is lucky; otherwise a tap does nothing.
     */
    inner class ColorSpan(val color: Int) : ClickableSpan() {
        /**
         * Reads msgJson at tap time, so the gift comes from the message bound at that moment.
         */
        override fun onClick(widget: View) {
            val giftMsgJson = msgJson.giftMsgJson
            if (giftMsgJson != null && giftMsgJson.lucky == true) {
                GiftUtils.openGiftSheet(
                    giftId = msgJson.giftMsgJson?.gift_id ?: 0,
                    roomId = msgJson.giftMsgJson?.room_id ?: 0,
                    context = context,
                    "lucky_mes"
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color;
        }
    }

    /**
     * Colors the recipient part of an everyone-in-the-room gift and opens the room's online-users
     * sheet on tap when is_all is true.
     */
    inner class AllRoomSpan(val color: Int) : ClickableSpan() {
        /**
         * Requires the view's context to be an Activity; any other context makes the cast throw.
         */
        override fun onClick(widget: View) {
            val giftMsgJson = msgJson.giftMsgJson
            if (giftMsgJson != null && giftMsgJson.is_all) {
                // RoomOnlineSheet.open is passed the view's context cast to an Activity.
                RoomOnlineSheet.open(context as Activity)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color;
        }
    }

    /**
     * A colored nickname that, on tap, posts ClickUserEvent with the member id and a source tag
     * chosen by the current message type. An id of 0 from a missing member is still posted.
     */
    inner class NickSpan(val color: Int, val id: Long, val isFakeBoldText: Boolean = false) : ClickableSpan() {
        /**
         * Types without a branch, such as ACTION_ROOM_VOTE_BULLET_MSG or ACTION_BULLET_NEW_GIFT,
         * post nothing.
         */
        override fun onClick(v: View) {
            // The message type, not the span, decides the tag, so the same span class reports
            // different sources in different messages.
            when (msgJson.type) {
                LiveAction.ACTION_BULLET -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "room_at1"))
                LiveAction.ACTION_ROOM_IN -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "danmaku_1"))
                // First-blood names share the "danmaku_1" tag with room-entry names.
                LiveAction.ACTION_PK_FIRST_BLOOD -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "danmaku_1"))
                LiveAction.ACTION_BULLET_WELCOM_NEW -> EventBus.getDefault()   //欢迎进入人
                    .post(ClickUserEvent(id,from = "danmaku_4"))
                LiveAction.ACTION_GIFT_BULLET -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "danmaku_2"))
                LiveAction.ACTION_FOLLOW -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "danmaku_3"))
                LiveAction.ACTION_JOIN_SUCCESS -> EventBus.getDefault() //成为房间管理员
                    .post(ClickUserEvent(id,from = "join_success"))
                LiveAction.ACTION_FOLLOW_IN_ROOM -> EventBus.getDefault() //关注人进入房间
                    .post(ClickUserEvent(id,from = "danmaku_5"))
                LiveAction.ACTION_ROCKET_BULLET -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "danmaku_6"))
                LiveAction.ACTION_GIFT_BOX_BULLET -> EventBus.getDefault()
                    .post(ClickUserEvent(id,from = "gift_box"))
                LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id, from = "gift_badge_first"))
                }
                LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id, from = "gift_badge_box"))
                }
                LiveAction.ACTION_PK_BOMB ->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id,from = "pk_bomb"))
                }
                LiveAction.ACTION_PK_DRINKS ->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id,from = "pk_drinks"))
                }
                LiveAction.ACTION_PK_MEDICALBOX_RES ->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id,from = "pk_medical_box"))
                }
                LiveAction.ACTION_BROAD_CAST_IN_ROOM ->{
                    EventBus.getDefault()
                        .post(ClickUserEvent(id,from = "danmaku_7"))
                }
            }
        }

        /**
         * No underline, the span's color, and optional fake bold for flagged room-entry names.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color;
            // Fake bold is only ever turned on here; super.updateDrawState does not turn it off.
            if(isFakeBoldText){
                ds.isFakeBoldText = true
            }
        }
    }

    //送出全站广播
    private fun setBroadcastInRoom(msgJson: MsgJson){
        // The sender's name, already carrying setData's direction mark.
        val name = msgJson.member?.name
        val content = Language2Util
            .getStrByLanguage(
                msgJson.msg_map,
                msgJson.msg
            )
        // A null content becomes an empty string, so msg is at least "<name> ".
        val msg = "${name} ${content?:""}"
        var span = SpannableString(msg)
        // A null or empty name skips the nickname styling and shows the sentence plain.
        if (name != null && name.isNotEmpty()){
            // msg starts with the name, so this finds it at index 0.
            val indexU = msg.indexOf(name, 0)

            if (indexU != -1) {
                var nickC = resources.getColor(R.color.CT_1)
                // The name gets a CT_1 NickSpan that posts "danmaku_7" and a bold style over the
                // same range.
                span.setSpan(
                    NickSpan(nickC,
                        msgJson.member?.id ?:0L,false), indexU, indexU + name.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                span.setSpan(StyleSpan(Typeface.BOLD), indexU, indexU + name.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        setText(span)
    }

    //推送pk炸弹
    private fun setPkBomb(msgJson: MsgJson){
        // Draws only when a bomb payload exists. The bomb user's localized name, found inside the
        // localized content, becomes a white NickSpan posting "pk_bomb"; the rest is 70% white.
        msgJson.pkRoomBombJson?.let {
            val content = Language2Util
                .getStrByLanguage(it.content) ?: ""
            val grey_color = resources.getColor(R.color.live_white_70)

            var span = SpannableString(content)

            // The display name is chosen from name_i18n_map by the current language, with name as
            // the other input, so it matches the language of content.
            Language2Util.getStrByLanguage(
                it?.bomb_user?.name_i18n_map,it?.bomb_user?.name)?.let {
                var spanName = it
                if (spanName.isNotEmpty()){
                    // First occurrence only; for content "xy used a bomb" and name "xy" the span
                    // is 0..2.
                    val indexOfStart = content.indexOf(spanName);
                    val indexOfEnd = indexOfStart + spanName.length;
                    // Rejects -1 (name not in content) and ranges past the end.
                    if (indexOfStart >= 0 && indexOfEnd <= content.length){
                        val color = resources.getColor(R.color.live_white)
                        // A missing mid becomes 0, which is still posted on tap.
                        var nickSpan = NickSpan(
                            color,
                            msgJson.pkRoomBombJson?.bomb_user?.mid ?: 0L,
                            false
                        )
                        span.setSpan(
                            nickSpan,
                            indexOfStart,
                            indexOfEnd,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                    }
                }
            }
            setTextColor( grey_color)
            setText(span)
        }
    }

    //推送喝水
    private fun setPkDrinks(msgJson: MsgJson){
        // Same layout as setPkBomb for the drinks payload; the user's name posts "pk_drinks" on
        // tap.
        msgJson.pkRoomDrinksJson?.let {
            val content = Language2Util
                .getStrByLanguage(it.content) ?: ""
            val grey_color = resources.getColor(R.color.live_white_70)

            var span = SpannableString(content)

            // The drinks user's localized name is searched inside the localized content.
            Language2Util.getStrByLanguage(
                it?.drinks_user?.name_i18n_map,it?.drinks_user?.name)?.let {
                var spanName = it
                if (spanName.isNotEmpty()){
                    val indexOfStart = content.indexOf(spanName);
                    val indexOfEnd = indexOfStart + spanName.length;
                    // Same bounds check: a name not found gives -1 and no span.
                    if (indexOfStart >= 0 && indexOfEnd <= content.length){
                        val color = resources.getColor(R.color.live_white)
                        var nickSpan = NickSpan(
                            color,
                            msgJson.pkRoomDrinksJson?.drinks_user?.mid ?: 0L,
                            false
                        )
                        span.setSpan(
                            nickSpan,
                            indexOfStart,
                            indexOfEnd,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                    }
                }
            }
            setTextColor( grey_color)
            setText(span)
        }
    }

    //推送 血包消息
    private fun setMedicalBox(msgJson: MsgJson){
        // Same layout as setPkBomb for the medical-box result; the user's name posts
        // "pk_medical_box" on tap.
        msgJson.pkRoomMedicalBoxResJson?.let {
            val content = Language2Util
                .getStrByLanguage(it.content) ?: ""
            val grey_color = resources.getColor(R.color.live_white_70)

            var span = SpannableString(content)

            // The medical user's localized name is searched inside the localized content.
            Language2Util.getStrByLanguage(
                it?.medical_user?.name_i18n_map,it?.medical_user?.name)?.let {
                var spanName = it
                if (spanName.isNotEmpty()){
                    val indexOfStart = content.indexOf(spanName);
                    val indexOfEnd = indexOfStart + spanName.length;
                    // Same bounds check: a name not found gives -1 and no span.
                    if (indexOfStart >= 0 && indexOfEnd <= content.length){
                        val color = resources.getColor(R.color.live_white)
                        var nickSpan = NickSpan(
                            color,
                            msgJson.pkRoomMedicalBoxResJson?.medical_user?.mid ?: 0L,
                            false
                        )
                        span.setSpan(
                            nickSpan,
                            indexOfStart,
                            indexOfEnd,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                    }
                }
            }
            setTextColor( grey_color)
            setText(span)
        }
    }

}
