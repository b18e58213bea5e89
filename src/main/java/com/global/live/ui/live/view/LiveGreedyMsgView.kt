/*
 * Renders one live-room chat or system message as styled, clickable text in a TextView whose width
 * is capped. setData stores the MsgJson, normalises the direction marks on participant names,
 * clears the old click listener and hands off by msgJson.type to one private builder. Each builder
 * composes a string, lays colour, image and clickable spans over character ranges and sets the
 * text and the colour. Most ranges are measured from the same prefix or suffix strings the message
 * was built from, so a change to a message template must be mirrored in its offset expressions.
 * The inner ClickableSpan classes read the msgJson field when tapped and post EventBus events or
 * open sheets, and they only receive taps because init installs LinkMovementMethod.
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
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.getMaxLenString
import com.global.live.ui.live.ext.thanZero
import com.global.base.json.live.MsgJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.room.utils.GiftUtils
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.event.ClickUserGiftEvent
import com.global.live.ui.live.sheet.RoomOnlineSheet
import com.global.live.widget.common.ImageTextSpan
import com.global.live.widget.common.UrlImageSpan
import com.global.live.widget.common.UrlSpanTextView
import org.greenrobot.eventbus.EventBus

/**
 * Each setData call overwrites the text, and usually the colour and listener, of the previous
 * message. Builders that return early or set no colour leave whatever the earlier message applied.
 * textDirection is only ever set to RTL and never reset, so once set it persists across later
 * bindings of this view.
 */
class LiveGreedyMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    UrlSpanTextView(context, attrs) {
    /**
     * Holds the message from the latest setData call. The span classes read this field on tap
     * rather than capturing their own message, so a span acts on whatever message is bound at
     * click time.
     */
    private lateinit var msgJson: MsgJson
    /**
     * Maximum width in pixels, computed from 200 dp in init and applied to maxWidth there;
     * assigning it later does not change maxWidth by itself.
     */
    var max = 0
    /**
     * Entry point for binding a message: it mutates the names inside msgJson in place, then picks
     * one builder by type, and that builder sets the text, colour and spans.
     */
    fun setData(msgJson: MsgJson) {
        this.msgJson = msgJson
        setLineSpacing(0f, 1.03f)
        // Strips both U+202A (left-to-right embedding) and U+202B (right-to-left embedding) from
        // every name first. Names are changed in place, so re-binding the same MsgJson would
        // otherwise stack a second mark on top of the one added last time.
        msgJson.member?.let {
            it.name = it.name?.replace("\u202A","")
        }
        msgJson.member?.let {
            it.name = it.name?.replace("\u202B","")
        }
        msgJson.to_member?.let {
            it.name = it.name?.replace("\u202A","")
        }
        msgJson.to_member?.let {
            it.name = it.name?.replace("\u202B","")
        }
        msgJson.follow_member?.let {
            it.name = it.name?.replace("\u202A","")
        }
        msgJson.follow_member?.let {
            it.name = it.name?.replace("\u202B","")
        }
        // Prefixes exactly one embedding mark chosen by layout direction, so a name in the other
        // script direction does not reorder the words around it. Builders measure these prefixed
        // names, so name.length in span offsets counts the mark; a stored "Ann" is 4 characters.
        if (Language2Util.isRtl()){
            msgJson.member?.let { it.name = "\u202B"+it.name }
            msgJson.to_member?.let { it.name ="\u202B"+ it.name }
            // Only the first gift receiver is normalised here, and it is stripped and prefixed in
            // one place; later entries of to_members keep their names untouched.
            msgJson.giftMsgJson?.to_members?.also {
                if (it.isNotEmpty()){
                    val to_member = it[0]
                    to_member.name = to_member.name?.replace("\u202A","")
                    to_member.name = to_member.name?.replace("\u202B","")
                    to_member.name = "\u202B"+ to_member.name
                }
            }
            msgJson.follow_member?.let { it.name = "\u202B"+it.name }
        }else{
            msgJson.member?.let { it.name = "\u202A"+it.name }
            msgJson.to_member?.let { it.name = "\u202A"+ it.name }
            msgJson.giftMsgJson?.to_members?.also {
                if (it.isNotEmpty()){
                    val to_member = it[0]
                    to_member.name = to_member.name?.replace("\u202B","")
                    to_member.name = to_member.name?.replace("\u202A","")
                    to_member.name = "\u202A"+ to_member.name
                }
            }
            msgJson.follow_member?.let { it.name = "\u202A"+it.name }
        }
        // Drops any whole-view listener that setGiftRemain or setGiftBulletMsg installed for an
        // earlier message, so other message types do not react to taps outside their spans.
        setOnClickListener(null)
        when (msgJson.type) {
            LiveAction.ACTION_ROOM_IN -> setRoomIn(msgJson)
            LiveAction.ACTION_BULLET -> setBullet(msgJson)
            // Forbid, mic-success and gift-bullet messages share the gift layout, which shows the
            // plain localized text when the gift payload has no usable receivers.
            LiveAction.ACTION_FORBID, LiveAction.ACTION_MIC_SUCCESS, LiveAction.ACTION_GIFT_BULLET -> setGiftBulletMsg(
                msgJson
            )
            LiveAction.ACTION_WHEEL_PUSH -> setPushBulletMsg(msgJson)
            LiveAction.ACTION_BULLET_NEW_GIFT -> setBulletNewGift(msgJson)
            // Both welcome variants go to setWelcomeMsg, which checks the type again to choose
            // between the invite and the enter-room wording.
            LiveAction.ACTION_BULLET_WELCOME_INVITE, LiveAction.ACTION_BULLET_WELCOME -> setWelcomeMsg(
                msgJson
            )
            LiveAction.ACTION_BULLET_WELCOM_NEW -> setWelcomeNewMsg(msgJson)
            LiveAction.ACTION_JOIN_SUCCESS -> setJionGroup(msgJson)
            LiveAction.ACTION_FOLLOWED -> setFollowedMsg(msgJson)
            LiveAction.ACTION_BULLET_FOLLOW_SUCCESS -> setFollowedSuccessMsg(msgJson)
            LiveAction.ACTION_RED_PACKET -> setRedPacket(msgJson)
            LiveAction.ACTION_GIFT_REMAIN -> setGiftRemain(msgJson)
            LiveAction.ACTION_GIFT_RECV -> setGiftRecvBulletMsg(msgJson)
            LiveAction.ACTION_BOX_BULLET -> setBulletBoxGift(msgJson)
            LiveAction.ACTION_FOLLOW_IN_ROOM -> setFollowEnterTheRoom(msgJson)
            LiveAction.ACTION_ROCKET_BULLET -> setRocketBulletMsg(msgJson)
            LiveAction.ACTION_GIFT_BOX_BULLET -> setGiftBox(msgJson)
            LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE -> setGiftBadgeFirst(msgJson)
            LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE -> setGiftBadge(msgJson)
            LiveAction.ACTION_PK_BOMB -> setPkBomb(msgJson)
            LiveAction.ACTION_PK_DRINKS -> setPkDrinks(msgJson)
            LiveAction.ACTION_PK_FIRST_BLOOD -> setPkFirstBlood(msgJson)
            LiveAction.ACTION_PK_MEDICALBOX_RES -> setMedicalBox(msgJson)
            LiveAction.ACTION_BULLET_LINK -> setLinkMsg(msgJson)
            LiveAction.ACTION_BROAD_CAST_IN_ROOM -> setBroadcastInRoom(msgJson)
            else -> {
                // Any type not listed above is shown as plain white text from msg_map and msg,
                // with no spans.
                setTextColor(Color.WHITE)
                setText(Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg))
            }
        }
    }

    /**
     * Shows the first-blood content text and makes the first occurrence of the first user's name a
     * clickable NickSpan carrying mid. Text and colour are set only inside the first_user block,
     * so a message without first_user leaves the view's previous content. This name is not
     * normalised by setData.
     */
    private fun setPkFirstBlood(msgJson: MsgJson) {
        val str = Language2Util.getStrByLanguage(msgJson.pkFristBloodJson?.content)
        val messageColor = resources.getColor(R.color.live_white_70)
        val context = SpannableString(str)
        msgJson.pkFristBloodJson?.first_user?.let {
            try {
                it.name?.also { nickName ->
                    val start = str?.indexOf(nickName)
                    val end = start?.plus(nickName.length ?: 0)
                    val nickColor = resources.getColor(R.color.live_white)
                    val span = NickSpan(nickColor, (it.mid ?: 0))
                    // indexOf gives -1 when the content does not contain the name, and that case
                    // adds no span. Any exception from building the span is swallowed, so the text
                    // is still shown without the link.
                    if (start != null && start >= 0 && end != null) {//字体为关注的人的颜色
                        context.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
            } catch (e: Exception) {
            }
            setTextColor(messageColor)
            setText(context)
        }
    }

    /**
     * Builds "<You_have> <Free_gift> " and tints only the Free_gift part. With a You_have text of
     * 8 characters, start is 9 and end is 9 plus the Free_gift length. A tap anywhere on the view
     * posts ClickUserGiftEvent for the room host's member id, or 0 when there is no host.
     */
    private fun setGiftRemain(msgJson: MsgJson) {
        val message = resources.getString(R.string.You_have) + " " + resources.getString(R.string.Free_gift) + " "
        val context = SpannableString(message)
        val start = (resources.getString(R.string.You_have) + " ").length
        val end =
            (resources.getString(R.string.You_have) + " " + resources.getString(R.string.Free_gift)).length //字体为金豆颜色
        // ColorSpan is clickable, but its onClick acts only when the bound message carries a lucky
        // gift, so on this reminder it only colours the text.
        context.setSpan(
            ColorSpan(resources.getColor(R.color.CC_19)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setTextColor(resources.getColor(R.color.live_white))
        text = context
        setOnClickListener {
            EventBus.getDefault().post(ClickUserGiftEvent(RoomInstance.getInstance().host?.member?.id ?: 0L, "live_danmaku_remind_new"))
        }
    }

    /**
     * Builds "<name> <send_a_lucky_bag> <number> # " and swaps the "#" for a gold icon image span.
     * start and end differ by exactly one character, the "#". The sender's name is tinted from
     * offset 0 for its own length. A null member prints the literal "null" and gives a
     * four-character span.
     */
    private fun setRedPacket(msgJson: MsgJson) {
        val member = msgJson.member
        val message = "${member?.name} ${resources.getString(R.string.send_a_lucky_bag)} ${msgJson.number} # "
        val context = SpannableString(message)
        val messageColor = resources.getColor(R.color.CC_19)
        val start =
            "${member?.name} ${resources.getString(R.string.send_a_lucky_bag)} ${msgJson.number} ".length
        val end =
            "${member?.name} ${resources.getString(R.string.send_a_lucky_bag)} ${msgJson.number} #".length
        val iconRes = "res:///" + R.drawable.ic_gold
        context.setSpan(
            UrlImageSpan(iconRes, 480, R.drawable.ic_live_gift_placeholder).scaleMode(
                ImageTextSpan.SCALE_TO_TEXT
            ).fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(0.9f),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The name range uses member?.name.toString(), so it matches the "null" text that the
        // template prints when the name is missing.
        context.setSpan(
            ColorSpan(resources.getColor(R.color.CC_4)),//字体为关注的人的颜色
            0,
            member?.name.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setTextColor(messageColor)
        setText(context)
    }

    /**
     * Plain text with no spans, coloured CC_4; a missing name renders as "null".
     */
    private fun setFollowedSuccessMsg(msgJson: MsgJson) {
        val message =
            resources.getString(R.string.Congratulations_You) + " " + msgJson.member?.name + " " + resources.getString(
                R.string.are_following_each
            )
        setTextColor(resources.getColor(R.color.CC_4))
        text = message
    }

    /**
     * Sets only the text, so the text colour stays whatever the previous message applied.
     */
    private fun setFollowedMsg(msgJson: MsgJson) {
        val message =
            "${msgJson.member?.name} ${resources.getString(R.string.has_followed_you)}"
        text = message
    }

    private fun setWelcomeNewMsg(msgJson: MsgJson) {
        var message = "@${msgJson.to_member?.name} ${
            Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
        }"
        val context = SpannableString(message)
        context.setSpan(
            NickSpan(
                resources.getColor(R.color.CT_live_5),
                msgJson.to_member?.id ?: 0
            ),
            0,
            "@${msgJson.to_member?.name}".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //字体为关注的人的颜色
        val messageColor = resources.getColor(R.color.live_white)
        setTextColor(messageColor)
        setText(context)
    }

    /**
     * Shows the localized link text as plain white text; nothing in it is clickable.
     */
    private fun setLinkMsg(msgJson: MsgJson) {
        var message = Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg).toString()
        val messageColor = resources.getColor(R.color.live_white)
        setTextColor(messageColor)
        setText(message)
    }

    /**
     * Composes "<name> <text>" and colours the name with the member's aristocracy nick_color when
     * it is present and non-empty. ColorUtils parses it with CC_4 as the fallback, and CC_4 is
     * also used when no nick_color exists.
     */
    private fun setRoomIn(msgJson: MsgJson) {
        val member = msgJson.member
        var message = "${member?.name} ${Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)}"

        // Only the RTL case assigns a direction; see the class note on why it then stays set.
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        val messageColor = resources.getColor(R.color.live_white)
        val context = SpannableString(message)
        val start = 0
        val end = msgJson.member?.name?.length ?: 0
        var color: Int = if (msgJson.member?.aristocracy?.nick_color != null) {
            if (msgJson.member?.aristocracy?.nick_color.toString().isNotEmpty()) {
                ColorUtils.parseColor(
                    msgJson.member!!.aristocracy!!.nick_color,
                    resources.getColor(R.color.CC_4)
                )
            } else {
                resources.getColor(R.color.CC_4)
            }
        } else {
            resources.getColor(R.color.CC_4)
        }
        // end + 1 extends the span over the space after the name. A stored 4-character name, mark
        // included, spans 0..5, so the gap before the message text is clickable too.
        context.setSpan(
            NickSpan(color, msgJson.member?.id ?: 0),//字体为关注的人的颜色
            start,
            end + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setTextColor(messageColor)
        setText(context)
    }

    /**
     * Builds "<Send> *x<cnt> , <Open>", then appends one " *x<count>" per blind gift and finally "
     * <Hiya_magic_gift_for> <receiver>". Each "*" becomes a thumbnail image and each "x<count>" is
     * bold in CC_19. Because the builder grows, each appended piece is located by subtracting
     * suffix lengths from context.length right after its append.
     */
    private fun setGiftBox(msgJson: MsgJson) {
        val gift = msgJson.giftMsgJson
        val receive = if ((gift?.to_members?.size ?: 0) > 0) {
            msgJson.giftMsgJson?.to_members?.get(0)
        } else {
            null
        }
        val randomtails =
            resources.getString(R.string.Send) + " *x" + gift?.cnt + " , " + resources.getString(R.string.Open)
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        val message = randomtails
        val context = SpannableStringBuilder(message)
        // giftStart skips "<Send> *", so the tinted range is "x<cnt>". With Send = "Send" and cnt
        // 3 the text is "Send *x3", so giftStart is 6 and giftEnd is 8.
        val giftStart = (resources.getString(R.string.Send) + " *").length
        val giftEnd = (resources.getString(R.string.Send) + " *x" + gift?.cnt).length
        val greenMessageColor = resources.getColor(R.color.CC_19) ////字体为送礼物的颜色
        context.setSpan(
            ForegroundColorSpan(greenMessageColor),
            giftStart,
            giftEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        context.setSpan(
            StyleSpan(Typeface.BOLD),
            giftStart,
            giftEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The image covers only the single "*" character, which sits one place after the space
        // that follows Send.
        context.setSpan(
            UrlImageSpan(
                gift?.thumbUrl,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
            (resources.getString(R.string.Send) + " ").length,
            (resources.getString(R.string.Send) + " *").length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //礼物缩略图
        // Appending " *x2" to a builder of length 20 gives length 24. The image then goes on
        // 21..22, the "*", and the colour and bold on 22..24, the "x2". Thumbnails come from
        // gift_map looked up by each item's gift_id.
        gift?.blind_gift_list?.forEach {

            context.append(" *x" + it.gift_cnt)
            context.setSpan(
                UrlImageSpan(
                    gift.gift_map?.get(it.gift_id)?.thumb_url,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
                context.length - ("*x" + it.gift_cnt).length,
                context.length - ("x" + it.gift_cnt).length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //礼物缩略图
            context.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.CC_19)),
                context.length - ("x" + it.gift_cnt).length,
                context.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            context.setSpan(
                StyleSpan(Typeface.BOLD),
                context.length - ("x" + it.gift_cnt).length,
                context.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // The receiver name is passed through getMaxLenString(8); with no receiver, toName is null
        // and the concatenation prints "null".
        val toName = receive?.name?.getMaxLenString(8)
        context.append(" " + resources.getString(R.string.Hiya_magic_gift_for) + " " + toName)
        context.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.live_white)),
            context.length - (" " + resources.getString(R.string.Hiya_magic_gift_for) + " " + toName).length,
            context.length - (" " + toName).length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The NickSpan starts at the space before the name, so that space is clickable along with
        // the name, and it links to the receiver id or 0.
        context.setSpan(
            NickSpan(
                resources.getColor(R.color.CC_4),
                receive?.id ?: 0
            ),//字体为关注的人的颜色
            context.length - (" " + toName).length,
            context.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        setTextColor(resources.getColor(R.color.live_white))
        text = context
    }

    /**
     * Formats help_light_badge with the receiver name and the literal marker "gift1", then lays
     * the gift thumbnail over those five characters. Each translation of help_light_badge must
     * place the second argument in its text, because the marker's index is used unchecked as a
     * span start.
     */
    private fun setGiftBadgeFirst(msgJson: MsgJson) {
        val gift = msgJson.giftMsgJson
        val receive = if ((gift?.to_members?.size ?: 0) > 0) {
            msgJson.giftMsgJson?.to_members?.get(0)
        } else {
            null
        }
        val randomtails = resources.getString(
            R.string.help_light_badge,
            receive?.name,
            "gift1"
        )
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        val message = randomtails
        val context = SpannableStringBuilder(message)
        val span = NickSpan(
            resources.getColor(R.color.CC_4),
            receive?.id ?: 0
        ) //字体为关注的人的颜色

        val colorSpan =
            ForegroundColorSpan(resources.getColor(R.color.live_white))
        // The name is found with indexOf, so the span lands on its first occurrence in the
        // formatted text. With no receiver, indexOf("") is 0 and the length is 0, so the span is
        // empty at the start.
        context.setSpan(
            span,
            randomtails.indexOf(receive?.name ?: ""),
            randomtails.indexOf(receive?.name
                ?: "") + (receive?.name?.length ?: 0),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        context.setSpan(
            UrlImageSpan(
                gift?.gift?.thumb_url,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
            randomtails.indexOf("gift1"),
            randomtails.indexOf("gift1") + 5,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //礼物缩略图
        // Each reward appends " * x <count> <unit>,", where the unit is the hours string for type
        // 0 and empty for any other type. With count 3 and type 0 it appends " * x 3 <hours>,".
        // The image covers the "*", and the colour and bold run from the space after it through
        // the comma.
        gift?.reward_list?.forEach {
            val unit = when (it.type) {
                0 -> resources.getString(R.string.hours)
                else -> ""
            }
            context.append(" * x ${it.count} $unit,")
            context.setSpan(
                UrlImageSpan(
                    it.img,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
                context.length - ("* x ${it.count} $unit,").length,
                context.length - (" x ${it.count} $unit,").length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //礼物缩略图
            context.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.CC_19)),
                context.length - (" x ${it.count} $unit,").length,
                context.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            context.setSpan(
                StyleSpan(Typeface.BOLD),
                context.length - (" x ${it.count} $unit,").length,
                context.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Removes the comma left by the last reward item; this runs only when at least one item
        // was appended.
        if (gift?.reward_list?.isNotEmpty() == true) {
            context.delete(context.length - 1, context.length)
        }
        // colorSpan is never attached to the text; only its colour value is used as the base text
        // colour.
        setTextColor(colorSpan.foregroundColor)
        text = context
    }

    /**
     * Builds "<Send> <receiver> *x<cnt> , <follow_to_go>" with a clickable name, a bold CC_19
     * count and the gift thumbnail on "*", then appends " *," for each privilege flag image URL.
     */
    private fun setGiftBadge(msgJson: MsgJson) {
        val gift = msgJson.giftMsgJson
        val receive = if ((gift?.to_members?.size ?: 0) > 0) {
            msgJson.giftMsgJson?.to_members?.get(0)
        } else {
            null
        }
        val randomtails =
            resources.getString(R.string.Send) + " ${receive?.name} *x" + gift?.cnt + " , " + resources.getString(
                R.string.follow_to_go
            )
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        val message = randomtails
        val context = SpannableStringBuilder(message)
        val span = NickSpan(
            resources.getColor(R.color.CC_4),
            receive?.id ?: 0
        ) //字体为关注的人的颜色
        val colorSpan =
            ForegroundColorSpan(resources.getColor(R.color.live_white))
        // The name span starts at Send.length, so it takes in the space before the name.
        context.setSpan(
            span,
            resources.getString(R.string.Send).length,
            (resources.getString(R.string.Send) + " ${receive?.name}").length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // giftEnd measures one character past "x<cnt>", so the colour and bold also cover the
        // following space. With Send of 4 characters, a stored name of 3 (mark included) and cnt
        // 2, giftStart is 10 and giftEnd is 13, covering "x2 ".
        val giftStart =
            (resources.getString(R.string.Send) + " ${receive?.name}" + " *").length
        val giftEnd =
            (resources.getString(R.string.Send) + " ${receive?.name}" + " *x" + gift?.cnt + " ").length
        val greenMessageColor = resources.getColor(R.color.CC_19)//字体为礼物的颜色
        context.setSpan(
            ForegroundColorSpan(greenMessageColor),
            giftStart,
            giftEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        context.setSpan(
            StyleSpan(Typeface.BOLD),
            giftStart,
            giftEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The image goes on the "*" that follows "<Send> <name> ", the same position at which
        // giftStart ends.
        context.setSpan(
            UrlImageSpan(
                gift?.gift?.thumb_url,
                480,
                R.drawable.ic_live_gift_placeholder,
                this
            ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
            (resources.getString(R.string.Send) + " ${receive?.name} ").length,
            (resources.getString(R.string.Send) + " ${receive?.name}" + " *").length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //礼物缩略图
        // Each flag appends " *,". The range length-2..length-1 is the "*" just added; after an
        // append that brings the length to 30, the image sits on 28..29.
        gift?.flag_list?.forEach {
            context.append(" *,")
            //特权图标*
            context.setSpan(
                UrlImageSpan(
                    it,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
                context.length - 2,
                context.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Deletes the comma after the last flag, only when at least one flag was appended.
        if (gift?.flag_list?.isNotEmpty() == true) {
            context.delete(context.length - 1, context.length)
        }
        setTextColor(colorSpan.foregroundColor)
        text = context
    }

    /**
     * Composes "<name> <text>" with a white clickable name span that also covers the following
     * space. It picks CT_live_5 as the text colour for ACTION_FOLLOW messages and live_white_70
     * for any other type.
     */
    private fun setFolllow(msgJson: MsgJson) {
        var message = "${msgJson.member?.name} ${
            Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
        }"
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        val context = SpannableString(message)
        val span =
            NickSpan(resources.getColor(R.color.live_white), msgJson.member?.id ?: 0)
        var messageColor: Int = if (msgJson.type == LiveAction.ACTION_FOLLOW) {
            resources.getColor(R.color.CT_live_5)
        } else {
            resources.getColor(R.color.live_white_70)
        }
        context.setSpan(
            span,
            0,
            (msgJson.member?.name?.length ?: 0) + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //字体为关注的人的颜色
        setTextColor(messageColor)
        text = context
    }


    /**
     * Kind 1 gives "<name> <became_a_room_admin>" with no prefix, and any other kind gives
     * "<Welcome> <name> <to_a_member_of_the_room>". The name span starts after the prefix, and the
     * +1 includes the space after the name.
     */
    private fun setJionGroup(msgJson: MsgJson) {
        // Up to the SpannableString declaration below, context still means the View's Context,
        // which these getString calls need.
        val tips: String = if (msgJson.kind == 1) {
            ""
        } else {
            "${context.getString(R.string.Welcome)} "
        }
        val tipsc: String = if (msgJson.kind == 1) {
            context.getString(R.string.became_a_room_admin)
        } else {
            context.getString(R.string.to_a_member_of_the_room)
        }
        var message = "$tips${msgJson.member?.name} $tipsc"
        if (Language2Util.isRtl()) {
            textDirection = TEXT_DIRECTION_RTL
        }
        // From here on, context names the SpannableString and shadows the View's Context used
        // above.
        val context = SpannableString(message)
        val span =
            NickSpan(resources.getColor(R.color.CT_live_5), msgJson.member?.id ?: 0)
        val messageColor = resources.getColor(R.color.CB)
        context.setSpan(
            span,
            tips.length,
            tips.length + (msgJson.member?.name?.length ?: 0) + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        ) //字体为关注的人的颜色
        setTextColor(messageColor)
        text = context
    }

    /**
     * Chooses among four layouts in order: a gift to everyone in the room (is_all), a gift to
     * exactly one receiver, a gift to more than one receiver, and otherwise the plain localized
     * text. Spans are placed by subtracting suffix lengths from message.length, so they stay
     * aligned whatever the length of the gift_send prefix in the current language. After any
     * branch, a whole-view listener is installed for lucky gifts.
     */
    private fun setGiftBulletMsg(msgJson: MsgJson) {
        val gift = msgJson.giftMsgJson
        if (gift != null && gift.is_all) { // 💡 兼容对所有人送礼物处理 💡
            // The rate suffix is added only when total_rate passes thanZero; unlike the
            // single-receiver case, no cash-back check is made for all-room gifts.
            val rateMsg = if (gift.total_rate.thanZero())  " " + resources.getString(
                R.string.Hiya_get_times_lucky_reward, gift.total_rate.toString()) else ""
            // The shown count is cnt times to_members_num, so a cnt of 2 sent to 5 members reads
            // "*x10".
            val message = "${resources.getString(R.string.gift_send)} ${resources.getString(
                R.string.All_in_the_room
            )} *x${gift.cnt * gift.to_members_num}$rateMsg"
            val context = SpannableString(message)
            val nickColor = resources.getColor(R.color.CT_live_5)
            val span = AllRoomSpan(nickColor)
            val messageColor = resources.getColor(R.color.live_white)
            // AllRoomSpan covers only the All_in_the_room text: it starts where the suffix that
            // includes that text begins and ends where the suffix " *x<total><rate>" begins.
            context.setSpan(
                span,  message.length - ("${resources.getString(R.string.All_in_the_room)} *x${gift.cnt * gift.to_members_num}$rateMsg").length,
                message.length - (" *x${gift.cnt * gift.to_members_num}$rateMsg").length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            context.setSpan(
                UrlImageSpan(
                    gift.thumbUrl,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
                message.length - ("*x${gift.cnt * gift.to_members_num}$rateMsg").length,
                message.length - ("x${gift.cnt * gift.to_members_num}$rateMsg").length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //礼物缩略图
            // Colour and bold-italic cover "x<total>" and stop where the rate suffix begins, so
            // the rate text keeps the base colour apart from its number.
            context.setSpan(
                ColorSpan(resources.getColor(R.color.CC_19)), //字体为礼物的颜色
                message.length - ("x${gift.cnt * gift.to_members_num}$rateMsg").length,
                message.length - rateMsg.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            context.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                message.length - ("x${gift.cnt * gift.to_members_num}$rateMsg").length,
                message.length - rateMsg.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The search for the rate number starts at the rate suffix, so an equal digit run
            // earlier in the message, such as a count of 10 beside a rate of 10, is not the one
            // highlighted.
            if (rateMsg.isNotEmpty()) {
                val start =
                    message.indexOf((gift.total_rate?.toString() ?: ""), message.length - rateMsg.length)
                context.setSpan(
                    ColorSpan(resources.getColor(R.color.CC_19)),
                    start,
                    start + (gift.total_rate?.toString()?.length
                        ?: 0), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            setTextColor(messageColor)
            text = context
        } else if (gift != null && gift.to_members?.size == 1) {
            // For a single receiver, the rate is shown only if that receiver's id appears among
            // the cash_back_list members; a missing list counts as false.
            val cashBackContains = gift.cash_back_list?.any {
                it.member?.id == gift.to_members?.get(0)?.id
            } ?: false // 是否有幸运奖励
            val rateMsg = if (gift.total_rate.thanZero() && cashBackContains) " " + resources.getString(
                R.string.Hiya_get_times_lucky_reward, gift.total_rate.toString()) else ""
            // Names longer than 8 characters keep the first 7 and gain "..", so a 10-character
            // stored name (bidi mark included) becomes 9 characters.
            val name = (gift.to_members?.get(0)?.name ?: "").run {
                if (this.length > 8) {
                    substring(0, 7) + ".."
                } else {
                    this
                }
            }

            val message = "${resources.getString(R.string.gift_send)} $name *x${gift.cnt}$rateMsg"
            val context = SpannableString(message)
            val nickColor = resources.getColor(R.color.CT_live_5)
            val span = NickSpan(
                nickColor,
                gift.to_members?.get(0)?.id ?: 0
            )
            val messageColor = resources.getColor(R.color.live_white)
            // NickSpan on the name, image on "*", and colour plus bold-italic on "x<cnt>", each
            // measured back from the end of the message before the rate suffix.
            context.setSpan(span,  message.length - ("$name *x${gift.cnt}$rateMsg").length,  message.length - (" *x${gift.cnt}$rateMsg").length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            context.setSpan(UrlImageSpan(gift.thumbUrl, 480, R.drawable.ic_live_gift_placeholder,this,).scaleMode(ImageTextSpan.SCALE_TO_TEXT).fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),  message.length - ("*x${gift.cnt}$rateMsg").length,  message.length - ("x${gift.cnt}$rateMsg").length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)                    //礼物缩略图
            context.setSpan(ColorSpan(resources.getColor(R.color.CC_19)), //字体为礼物的颜色
                message.length - ("x${gift.cnt}$rateMsg").length,  message.length - rateMsg.length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            context.setSpan(StyleSpan(Typeface.BOLD_ITALIC),  message.length - ("x${gift.cnt}$rateMsg").length,  message.length - rateMsg.length,  Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (rateMsg.isNotEmpty()) {
                val start = message.indexOf(gift.total_rate?.toString() ?: "", message.length - rateMsg.length)
                context.setSpan(
                    ColorSpan(resources.getColor(R.color.CC_19)),
                    start,
                    start + (gift.total_rate?.toString()?.length
                        ?: 0), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            setTextColor(messageColor)
            text = context
        } else if ((gift?.to_members?.size ?: 0) > 1) { // 整体的人大于1 显示的是要多人
            val message = "${resources.getString(R.string.gift_send)} *x${gift?.cnt}" // 💡 兼容对多人送礼物处理 💡
            val context = SpannableString(message)
            val messageColor = resources.getColor(R.color.live_white)
            context.setSpan(
                UrlImageSpan(
                    gift?.thumbUrl,
                    480,
                    R.drawable.ic_live_gift_placeholder,
                    this
                ).scaleMode(ImageTextSpan.SCALE_TO_TEXT)
                    .fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f),
                message.length - "*x${gift?.cnt}".length,
                message.length - "x${gift?.cnt}".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //礼物缩略图
            context.setSpan(
                ColorSpan(resources.getColor(R.color.CC_19)), //字体为礼物的颜色
                message.length - "x${gift?.cnt}".length,
                message.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            context.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                message.length - "x${gift?.cnt}".length,
                message.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            setTextColor(messageColor)
            text = context
        } else {
            // Reached when the gift is null or its to_members list is null or empty.
            setTextColor(Color.WHITE)
            setText(Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg))
        }
        // Installed on every branch, including the plain-text fallback. It acts only for lucky
        // gifts and uses the gift captured in this call, not the msgJson field at tap time.
        setOnClickListener { //幸运礼物消息可点击
            if (gift?.lucky == true) {
                GiftUtils.openGiftSheet(
                    gift.gift_id,
                    gift.room_id ?: 0, context, "lucky_mes"
                )
            }
        }
    }

    /**
     * Renders " <send_you> *x<cnt>" with the thumbnail on the "*" and the rest in live_yellow. It
     * returns without touching the view when recvGiftPushData is null.
     */
    private fun setGiftRecvBulletMsg(msgJson: MsgJson) {
        val gift = msgJson.recvGiftPushData ?: return
        val randomtails = " " + context.getString(R.string.send_you) + " *x" + gift.cnt
        // The local context below is the SpannableString, so the View's Context is reached through
        // this.context in the next lines.
        val context = SpannableString(randomtails)
        val giftStart = (" " + this.context.getString(R.string.send_you) + " ").length
        val giftEnd = (" " + this.context.getString(R.string.send_you) + " *").length
        val end = randomtails.length
        // With a send_you text of 8 characters, giftStart is 10 (the "*"), giftEnd is 11, and end
        // is 13 for cnt 5, so the yellow range is "x5".
        context.setSpan(UrlImageSpan(gift.gift?.thumb_url, 480, R.drawable.ic_live_gift_placeholder).scaleMode(ImageTextSpan.SCALE_TO_TEXT).fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(1.5f), giftStart, giftStart + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) //礼物缩略图
        context.setSpan(ColorSpan(resources.getColor(R.color.live_yellow)), giftEnd, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        text = context
    }

    /**
     * Formats gets_from_the_rocket with the text that getStrByLanguage returns for name_map and
     * puts the member name in front. The name span covers exactly the name, and it is empty when
     * the member or name is null. The rest is drawn in CC_19.
     */
    private fun setRocketBulletMsg(msgJson: MsgJson) {
        val member = msgJson.member
        val name: String = member?.name ?: ""
        val coin = Language2Util.getStrByLanguage(msgJson.name_map)
        val tips = name + " " + context.getString(R.string.gets_from_the_rocket, coin)
        val spannableTips = SpannableString(tips)
        val nameSpan = NickSpan(
            context.resources.getColor(R.color.CC_4),
            msgJson.member?.id ?: 0
        ) //字体为关注的人的颜色
        spannableTips.setSpan(nameSpan, 0, name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val coinColor = context.resources.getColor(R.color.CC_19)
        setTextColor(coinColor)
        setText(spannableTips)
        setText(spannableTips)
    }

    /**
     * Gender 1 selects the for_giving_you_her ending and any other value for_giving_you. The name
     * is tinted CC_4 from the base module's resources with a plain ForegroundColorSpan, so it is
     * not clickable. indexOf takes its first occurrence, and a -1 result leaves the name untinted.
     */
    private fun setBulletNewGift(msgJson: MsgJson) {
        if (msgJson.member?.gender == 1) {
            val message =
                resources.getString(R.string.Remember_to_thank) + " " + msgJson.member?.name + " " + resources.getString(
                    R.string.for_giving_you_her
                )
            val context = SpannableString(message)
            val start = message.indexOf(msgJson.member?.name ?: "")
            if (start != -1) {
                val end = (msgJson.member?.name?.length ?: 0) + start
                context.setSpan(
                    ForegroundColorSpan(resources.getColor(com.global.base.R.color.CC_4)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                ) //字体为关注的人的颜色
            }
            setTextColor(resources.getColor(R.color.CC_19))
            setText(context)
        } else {
            val message =
                resources.getString(R.string.Remember_to_thank) + " " + msgJson.member?.name + " " + resources.getString(
                    R.string.for_giving_you
                )
            val context = SpannableString(message)
            val start = message.indexOf(msgJson.member?.name ?: "")
            if (start != -1) {
                val end = (msgJson.member?.name?.length ?: 0) + start
                context.setSpan(
                    ForegroundColorSpan(resources.getColor(com.global.base.R.color.CC_4)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                ) //字体为关注的人的颜色
            }
            setTextColor(resources.getColor(R.color.CC_19))
            setText(context)
        }
    }

    /**
     * Uses pushMsgJson.member, which setData does not normalise, so the RTL embedding mark is
     * added here instead. The current user is shown as the localized "I" string and left untinted;
     * anyone else is tinted CC_4.
     */
    private fun setBulletBoxGift(msgJson: MsgJson) {

        val m = msgJson.pushMsgJson
        val name = if (HiyaBase.isSelf(m?.member?.id)) {
            context.resources.getString(R.string.I)
        } else {
            "${if (Language2Util.isRtl()) {
                "\u202B"
            } else {
                ""
            }}${m?.member?.name}"
        }
        val coin = context.resources.getString(R.string.win_coins, "${m?.win_cnt ?: 0}")
        val boxName = context.resources.getString(R.string.greedy_box_win_live_message)
        val tips = "$name $coin $boxName"
        val spannableTips = SpannableString(tips)
        if (name != context.resources.getString(R.string.I)) {
            spannableTips.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.CC_4)), 0,
                name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val coinColor = context.resources.getColor(R.color.CC_19)
        // The coin range runs from after "<name> " to one past the coin text. For name "Ann" and a
        // coin text of 6 characters it is 4..11, which takes in the space after the coin.
        spannableTips.setSpan(
            ForegroundColorSpan(coinColor),
            "$name ".length, "$name $coin ".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //字体为礼物的颜色
        text = spannableTips;
    }

    /**
     * Builds "<Congrats> <name> <Become_the_lucky>,get <number> #" and replaces the final "#" with
     * the gold icon. Because start is length-1, the "#" must stay the last character of the
     * template. The whole line is CC_5 with no name span.
     */
    private fun setPushBulletMsg(msgJson: MsgJson) {
        val str =
            resources.getString(R.string.Congrats) + " " + msgJson.member?.name + " " + resources.getString(
                R.string.Become_the_lucky
            ) + ",get " + msgJson.number + " #"
        val context = SpannableString(str)
        val messageColor = resources.getColor(R.color.CC_5)
        val start = str.length - 1
        val end = str.length
        val iconRes = "res:///" + R.drawable.ic_gold
        context.setSpan(UrlImageSpan(iconRes, 480, R.drawable.ic_live_gift_placeholder).scaleMode(ImageTextSpan.SCALE_TO_TEXT).fontMetricScaleMode(ImageTextSpan.CENTER_ON_TEXT).scaleImg(0.9f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setTextColor(messageColor)
        setText(context)
    }

    /**
     * Both variants are plain white text with no spans, so nothing in them is clickable; a missing
     * member prints "null".
     */
    private fun setWelcomeMsg(msgJson: MsgJson) {
        if (msgJson.type == LiveAction.ACTION_BULLET_WELCOME_INVITE) {
            val mic = msgJson.member
            val message =
                resources.getString(R.string.Invite).toString() + " " + mic?.name + " " + resources.getString(
                    R.string.to_take_a_mic
                )
            val context = SpannableString(message)
            val messageColor = resources.getColor(R.color.live_white)
            setTextColor(messageColor)
            setText(context)
        } else {
            val user = msgJson.member
            val message =
                resources.getString(R.string.Welcome)
                    .toString() + " " + user?.name + " " + resources.getString(R.string.enter_the_room)
            val context = SpannableString(message)
            val messageColor = resources.getColor(R.color.live_white)
            setTextColor(messageColor)
            setText(context)
        }
    }

    private fun setBullet(msgJson: MsgJson) {
        val messageColor = resources.getColor(R.color.live_white)
        setTextColor(messageColor)
        if (msgJson.at_member?.name != null) {
            var message = "@${msgJson.at_member?.name} ${
                Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
            }"
            val context = SpannableString(message)
            val span =
                NickSpan(
                    resources.getColor(R.color.CT_live_5),
                    msgJson.at_member?.id ?: 0
                )
            context.setSpan(
                span,
                0,
                "@${msgJson.at_member?.name} ".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //字体为关注的人的颜色
            setTextColor(messageColor)
            setText(context)
        } else {
            var msg = Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
            setText(msg)
        }
    }

    private fun setFollowEnterTheRoom(msgJson: MsgJson) {
        val messageColor = resources.getColor(R.color.live_white)
        setTextColor(messageColor)
        if (msgJson.follow_member?.name != null) {
            // context is still the View's Context here; the SpannableString declared below shadows
            // it only from that line on.
            val follow = context.getString(R.string.Follow)
            val message =
                follow + " @" + msgJson.follow_member?.name + " " + context.getString(R.string.enter_the_room)
            val context = SpannableString(message)
            val span = NickSpan(
                resources.getColor(R.color.CT_live_5),
                msgJson.follow_member?.id ?: 0
            )
            // The span starts at follow.length, so it covers " @name" including the space before
            // the "@".
            context.setSpan(
                span,
                follow.length,
                "$follow @${msgJson.follow_member?.name}".length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            ) //字体为关注的人的颜色
            setTextColor(messageColor)
            setText(context)
        } else {
            val str = Language2Util.getStrByLanguage(msgJson.msg_map, msgJson.msg)
            setText(str)
        }
    }

    /**
     * Shows the PK bomb content and links the first occurrence of the bomb user's name, taken from
     * getStrByLanguage over name_i18n_map and name, to a NickSpan with mid. The bounds check skips
     * the span when the name is not in the content. A null payload leaves the view unchanged.
     */
    private fun setPkBomb(msgJson: MsgJson) {
        val json = msgJson.pkRoomBombJson
        if (json != null) {
            val str = Language2Util.getStrByLanguage(json.content) ?: ""
            val messageColor = resources.getColor(R.color.live_white_70)
            val context = SpannableString(str)
            val name = Language2Util.getStrByLanguage(
                json.bomb_user?.name_i18n_map,
                json.bomb_user?.name
            )
            if (name != null && name.length > 0) {
                val start = str.indexOf(name)
                val end = start + name.length
                if (start >= 0 && end <= str.length) {
                    val nickColor = resources.getColor(R.color.live_white)
                    context.setSpan(
                        NickSpan(
                            nickColor,
                            json.bomb_user?.mid ?: 0
                        ), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            setTextColor(messageColor)
            setText(context)
        }
    }

    /**
     * Same layout as setPkBomb, using the drinks user's name and mid; NickSpan reports it as
     * pk_drinks.
     */
    private fun setPkDrinks(msgJson: MsgJson) {
        val json = msgJson.pkRoomDrinksJson
        if (json != null) {
            val str = Language2Util.getStrByLanguage(json.content) ?: ""
            val messageColor = resources.getColor(R.color.live_white_70)
            val context = SpannableString(str)
            val name = Language2Util.getStrByLanguage(
                json.drinks_user?.name_i18n_map,
                json.drinks_user?.name
            )
            if (name != null && name.length > 0) {
                val start = str.indexOf(name)
                val end = start + name.length
                if (start >= 0 && end <= str.length) {
                    val nickColor = resources.getColor(R.color.live_white)
                    context.setSpan(
                        NickSpan(
                            nickColor,
                            json.drinks_user?.mid ?: 0
                        ), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            setTextColor(messageColor)
            setText(context)
        }
    }

    /**
     * Same layout as setPkBomb, using the medical-box user's name and mid; NickSpan reports it as
     * pk_medical_box.
     */
    private fun setMedicalBox(msgJson: MsgJson) {
        val json = msgJson.pkRoomMedicalBoxResJson
        if (json != null) {
            val str = Language2Util.getStrByLanguage(json.content) ?: ""
            val messageColor = resources.getColor(R.color.live_white_70)
            val context = SpannableString(str)
            val name = Language2Util.getStrByLanguage(
                json.medical_user?.name_i18n_map,
                json.medical_user?.name
            )
            if (name != null && name.length > 0) {
                val start = str.indexOf(name)
                val end = start + name.length
                if (start >= 0 && end <= str.length) {
                    val nickColor = resources.getColor(R.color.live_white)
                    context.setSpan(
                        NickSpan(
                            nickColor,
                            json.medical_user?.mid ?: 0
                        ), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            setTextColor(messageColor)
            setText(context)
        }
    }

    /**
     * Composes "<name> <text>". When the name is non-empty, its first occurrence gets a clickable
     * CT_1 NickSpan and bold. A null name prints "null" and gets no span, and the text colour is
     * left as previously set.
     */
    private fun setBroadcastInRoom(msgJson: MsgJson) {
        val member = msgJson.member
        val msg = msgJson.msg
        val memberName = member?.name
        val message = "$memberName ${Language2Util.getStrByLanguage(msgJson.msg_map, msg) ?: ""}"
        val ctx = SpannableString(message)
        if (memberName != null && memberName.length > 0) {
            val start = message.indexOf(memberName)
            val end = start + memberName.length
            if (start >= 0 && end <= message.length) {
                ctx.setSpan(
                    NickSpan(
                        resources.getColor(R.color.CT_1),
                        msgJson.member?.id ?: 0
                    ), start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                ) //字体为关注的人的颜色
                ctx.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        setText(ctx)
    }

    /**
     * Clickable coloured span without an underline. Tapping opens the gift sheet with source
     * lucky_mes only when the currently bound message's gift is lucky, with gift_id and room_id
     * falling back to 0. Where it only colours text, as in setGiftRemain and setRedPacket, a tap
     * does nothing.
     */
    inner class ColorSpan(val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //定义文本是否加下划线
            ds.color = color //定义文本的颜色
        }

        override fun onClick(widget: View) {
            val gift = msgJson.giftMsgJson
            if (gift?.lucky == true) {
                GiftUtils.openGiftSheet(
                    msgJson.giftMsgJson?.gift_id ?: 0,
                    msgJson.giftMsgJson?.room_id ?: 0, context, "lucky_mes"
                )
            }
        }
    }

    /**
     * 用户信息跳转
     */
    inner class NickSpan(val color: Int, val id: Long) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //定义文本是否加下划线
            ds.color = color //定义文本的颜色
        }

        /**
         * Posts ClickUserEvent with this span's id and a source tag chosen by the bound message
         * type. `when` takes the first match, so ACTION_BULLET yields room_at1, and types not
         * listed post nothing. Call sites fall back to id 0 when the member is missing, so
         * listeners may receive 0.
         */
        override fun onClick(view: View) {
            when (msgJson.type) {
                LiveAction.ACTION_BULLET -> EventBus.getDefault().post(ClickUserEvent(id, "room_at1"))
                LiveAction.ACTION_BULLET_WELCOM_NEW -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_4"))
                LiveAction.ACTION_ROOM_IN, LiveAction.ACTION_PK_FIRST_BLOOD,LiveAction.ACTION_BULLET -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_1"))
                LiveAction.ACTION_GIFT_BULLET -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_2"))
                LiveAction.ACTION_FOLLOW -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_3"))
                LiveAction.ACTION_JOIN_SUCCESS -> EventBus.getDefault().post(ClickUserEvent(id, "join_success"))
                LiveAction.ACTION_FOLLOW_IN_ROOM -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_5"))
                LiveAction.ACTION_ROCKET_BULLET -> EventBus.getDefault().post(ClickUserEvent(id, "danmaku_6"))
                LiveAction.ACTION_GIFT_BOX_BULLET ->EventBus.getDefault().post(ClickUserEvent(id, "gift_box"))
                LiveAction.ACTION_GIFT_BADGE_FIRST_MESSAGE ->EventBus.getDefault().post(ClickUserEvent(id, "gift_badge_first"))
                LiveAction.ACTION_GIFT_BADGE_OPEN_MESSAGE ->EventBus.getDefault().post(ClickUserEvent(id, "gift_badge_box"))
                LiveAction.ACTION_PK_BOMB ->EventBus.getDefault().post(ClickUserEvent(id, "pk_bomb"))
                LiveAction.ACTION_PK_DRINKS ->EventBus.getDefault().post(ClickUserEvent(id, "pk_drinks"))
                LiveAction.ACTION_PK_MEDICALBOX_RES ->EventBus.getDefault().post(ClickUserEvent(id, "pk_medical_box"))
                LiveAction.ACTION_BROAD_CAST_IN_ROOM ->EventBus.getDefault().post(ClickUserEvent(id, "danmaku_7"))
            }
        }
    }

    /**
     * Colours the "everyone in the room" text; a tap opens the online-user sheet only when the
     * bound gift is to everyone.
     */
    inner class AllRoomSpan(val color: Int) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //定义文本是否加下划线
            ds.color = color //定义文本的颜色
        }

        /**
         * The cast requires this view to be created with an Activity as its context; any other
         * context makes the tap throw ClassCastException.
         */
        override fun onClick(widget: View) {
            val gift = msgJson.giftMsgJson
            if (gift != null && gift.is_all) {
                // 点击打开在线列表
                RoomOnlineSheet.open(context as Activity)
            }
        }
    }

    /**
     * Coloured span without an underline that passes its url to HiyaBase.openActivityByUrl on tap.
     */
    inner class WebSpan(val color: Int, val url: String?) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //定义文本是否加下划线
            ds.color = color //定义文本的颜色
        }

        override fun onClick(view: View) {
            HiyaBase.openActivityByUrl(context, url)
        }
    }

    /**
     * Caps the width at 200 dp converted to pixels. It also installs LinkMovementMethod, which
     * routes taps to the ClickableSpan subclasses; without it NickSpan, ColorSpan and AllRoomSpan
     * would never receive onClick.
     */
    init {
        max = UIUtils.dpToPx(200f)
        maxWidth = max
        movementMethod = LinkMovementMethod()
    }
}
