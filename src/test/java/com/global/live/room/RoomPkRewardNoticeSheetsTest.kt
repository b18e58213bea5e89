/*
 * Reaches sheets in a joined party room by pushing long-connection messages, opening links or
 * tapping, then checks which sheet appears, what it shows and that its button closes it. PK
 * results choose one of three cards by type and show win, lose or draw by comparing score with
 * t_score. The VIP level card leads on to the privileges sheet. Reward, critical-hit, sign-up,
 * prize, VIP mission and VIP gift guide messages each show their own sheet or none. The online
 * list opens its rules, and game links open game sheets whose list requests fail offline.
 */
package com.global.live.room

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.global.base.json.live.RoomDetailJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.base.HiyaBase
import com.global.base.json.live.PKBannerJson
import com.global.live.ui.live.EffectManager
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.ui.live.net.json.PKStageGiftJson
import com.global.live.ui.live.net.json.RedHomeJson
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.PKGainBuffSheet
import com.global.live.ui.live.sheet.PkCreateSheet
import com.global.live.ui.live.sheet.PkGoldCoinBoostSheet
import com.global.live.ui.live.sheet.PkRoomStageSheet
import com.global.live.ui.live.sheet.RedPacketCreateSheet
import com.global.live.ui.live.sheet.RoomGameOkeySheet
import com.global.live.ui.live.sheet.RoomPkSheet
import com.global.live.ui.live.sheet.RoomRushSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.SchemeUtils
import android.widget.EditText
import com.global.live.ui.live.sheet.PkPrizeDetailsSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet
import com.global.live.ui.live.sheet.PkRoomReslutSheet2
import com.global.live.ui.live.sheet.PkRoomResultCompetitionSheet
import com.global.live.ui.live.sheet.PkVipUpdateSheet
import com.global.live.ui.live.sheet.PrizeAwardSheet
import com.global.live.ui.live.sheet.RoomCriticalShowSheet
import com.global.live.ui.live.sheet.RoomOnline2Sheet
import com.global.live.ui.live.sheet.RoomOnlineRuleSheet
import com.global.live.ui.live.sheet.RoomPkVipSheet
import com.global.live.ui.live.sheet.SingUpSheet
import com.global.live.ui.live.sheet.VipLimitMissionSheet1
import com.global.live.ui.live.sheet.VipLimitMissionSheet2
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The room's PK, reward and notice sheets, reached in a joined party room the way the program
 * reaches them: a long-connection message handed to RoomInstance (which passes it to the room
 * screen's content view), or a tap on the room or on the sheet that opens the next one.
 */
@RunWith(RobolectricTestRunner::class)
class RoomPkRewardNoticeSheetsTest : RoomFixture() {


    @Test
    fun pkResultMessageShowsTheCardOfItsTypeWhoseOkCloses() {
        val room = joinedRoom()
        // score 30 against t_score 12 is a win, shown as the rs_pk_win string, with one rank row
        // for the single ranked member.
        push(LiveAction.ACTION_PK_ROOM_RESULT,
            """{"type":0,"score":30,"t_score":12,"win_streak":2,"rank":[{"rank":1,"mid":5,"name":"five","score":30}]}""")
        val card = sheetOf(room, PkRoomReslutSheet::class.java)
        assertEquals(room.getString(com.global.live.room.R.string.rs_pk_win), card.findViewById<TextView>(R.id.tv_result).text.toString())
        // The score line is score then t_score, joined by " : ".
        assertEquals("30 : 12", card.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals("one row per ranked member", 1, card.findViewById<android.view.ViewGroup>(R.id.ll_rank).childCount)
        tapIn(room, card.findViewById(R.id.tv_ok))
        assertNull(card.parent)

        // A gift-sale PK (type 1) and a competition (type 4) have their own cards.
        push(LiveAction.ACTION_PK_ROOM_RESULT, """{"type":1,"score":3,"t_score":9}""")
        val sale = sheetOf(room, PkRoomReslutSheet2::class.java)
        assertEquals(room.getString(com.global.live.room.R.string.rs_pk_lose), sale.findViewById<TextView>(R.id.tv_result).text.toString())
        tapIn(room, sale.findViewById(R.id.tv_ok))
        push(LiveAction.ACTION_PK_ROOM_RESULT, """{"type":4,"score":5,"t_score":5}""")
        val contest = sheetOf(room, PkRoomResultCompetitionSheet::class.java)
        assertEquals(room.getString(com.global.live.room.R.string.rs_pk_draw), contest.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun pkVipUpMessageShowsTheNewLevelWhoseButtonOpensThePrivilegesSheet() {
        val room = joinedRoom()
        // level is a display string and is shown as it comes.
        push(LiveAction.ACTION_PK_VIP_UP, """{"level":"Lv.3","level_icon":""}""")
        val up = sheetOf(room, PkVipUpdateSheet::class.java)
        assertEquals("Lv.3", up.findViewById<TextView>(R.id.tv_desc).text.toString())
        tapIn(room, up.findViewById(R.id.tv_ok))
        assertNull("the level card closes", up.parent)
        // The privileges sheet asks for its tab and ranking; no one answers and it stays up.
        val vip = sheetOf(room, RoomPkVipSheet::class.java)
        settle(room)
        assertTrue(vip.isShown)
    }

    @Test
    fun rewardAndCriticalMessagesShowTheirSheetsAndEmptyRewardsNone() {
        val room = joinedRoom()
        // An empty rewards array shows no prize sheet.
        push(LiveAction.REWARD_POPUP, """{"rewards":[]}""")
        settle(room)
        assertTrue("no rewards, no sheet", sheets(room, View::class.java).none { it is PrizeAwardSheet })
        // Two rewards make two rows in ll_prize.
        push(LiveAction.REWARD_POPUP, """{"rewards":[{"img_url":"","desc":"Rose x1"},{"img_url":"","desc":"Car x1"}]}""")
        val prize = sheetOf(room, PrizeAwardSheet::class.java)
        assertEquals("one row per reward", 2, prize.findViewById<android.view.ViewGroup>(R.id.ll_prize).childCount)
        tapIn(room, prize.findViewById(R.id.tv_receive))
        assertNull(prize.parent)

        // Another member's critical hit on a blind gift; one's own shows nothing.
        push(1034, """{"mid":1,"name":"me","gift_id":3}""")
        settle(room)
        assertTrue(sheets(room, View::class.java).none { it is RoomCriticalShowSheet })
        push(1034, """{"mid":5,"name":"five","gift_id":3}""")
        val crit = sheetOf(room, RoomCriticalShowSheet::class.java)
        // The sheet's message names the other member.
        assertTrue(crit.findViewById<TextView>(R.id.tv_mes).text.contains("five"))
        tapIn(room, crit.findViewById(R.id.iv_close))
        assertNull(crit.parent)
    }

    @Test
    fun noticeMessagesShowTheirSheetsAndTheVipMissionButtonAsksForTheMission() {
        val room = joinedRoom()
        // Message 2059 brings up the sign-up sheet, whose OK text is the button_text.
        push(2059, """{"title":"Sign up","content":"Join the gala","button_text":"Go"}""")
        val signUp = sheetOf(room, SingUpSheet::class.java)
        assertEquals("Go", signUp.findViewById<TextView>(R.id.tv_ok).text.toString())
        tapIn(room, signUp.findViewById(R.id.tv_ok))
        assertNull(signUp.parent)

        // Two prizes make two rows, even though the second prize has no count.
        push(2052, """{"title":"PK rewards","prize_list":[{"name":"Rose","count":2},{"name":"Car"}]}""")
        val prizes = sheetOf(room, PkPrizeDetailsSheet::class.java)
        assertEquals("PK rewards", prizes.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("one row per prize", 2, prizes.findViewById<android.view.ViewGroup>(R.id.ll_list).childCount)
        tapIn(room, prizes.findViewById(R.id.tv_ok))
        assertNull(prizes.parent)

        push(LiveAction.ACTION_LIVE_VIP_LIMIT_MISSION, """{"title":"VIP mission","content":"Keep your VIP"}""")
        val offer = sheetOf(room, VipLimitMissionSheet1::class.java)
        assertEquals("VIP mission", offer.findViewById<TextView>(R.id.tv_title).text.toString())
        // The OK tap both closes the offer and asks for the mission.
        tapIn(room, offer.findViewById(R.id.tv_ok))
        assertNull("the offer closes", offer.parent)
        // The mission is asked for; no one answers: a toast says so and no mission sheet shows.
        waitFor("the mission request to fail") { ShadowToast.shownToastCount() > 0 }
        assertTrue(sheets(room, View::class.java).none { it is VipLimitMissionSheet2 })

        // The VIP gift guide (2082) shows its card, which closes by itself after 4 s.
        push(LiveAction.ACTION_ROOM_COMMON_VIP_GIFT_GUIDE, """{"content":"Try the VIP gift","jump_url":""}""")
        val guide = sheetOf(room, com.global.live.ui.live.sheet.RoomCommonVipGiftGuideSheet::class.java)
        // 4.5 s is past the card's 4 s lifetime.
        TestApp.idle(4500)
        settle(room)
        assertNull(guide.parent)
    }

    @Test
    fun onlineListsRuleButtonOpensTheRulesWhoseBackCloses() {
        val room = joinedRoom()
        // Tapping the user count opens the online list.
        tap(room.findViewById(R.id.tv_user_count))
        val online = sheetOf(room, RoomOnline2Sheet::class.java)
        tap(online.findViewById(R.id.iv_rule))
        val rules = sheetOf(room, RoomOnlineRuleSheet::class.java)
        // The rule text only has to be non-empty.
        assertTrue(rules.findViewById<TextView>(R.id.tv_rule).text.isNotEmpty())
        tapIn(room, rules.findViewById(R.id.iv_back))
        assertNull(rules.parent)
        assertTrue("the online list stays", online.isShown)
    }

    @Test
    fun gameLinksOpenTheGameSheetsAndOkeyWithoutItsToolAsksForTheList() {
        val room = joinedRoom()
        // The link opens the games sheet, whose game-list request then fails offline.
        SchemeUtils.openActivityByUrl(room, "hiya://openFunnyGame?index=0&from=test")
        idle()
        val rush = sheetOf(room, RoomRushSheet::class.java)
        // The wait ends once loading(room) gives null, which the test takes to mean the request
        // has finished.
        waitFor("the game list request to fail") { loading(room) == null }
        assertTrue("the games sheet stays for a retry", rush.isShown)

        // Without a tool, the Okey link asks for the tool list first; when that request fails, no
        // Okey sheet opens.
        SchemeUtils.openActivityByUrl(room, "hiya://openOyfunPage?from=test")
        idle()
        waitFor("the tool list request to fail") { loading(room) == null }
        assertTrue(sheets(room, View::class.java).none { it is RoomGameOkeySheet })
        // The activity sheet's Okey tool carries its page: the sheet opens on it.
        HiyaBase.showRoomGameOkeySheet!!.invoke(room, MoshiUtils.parseObject("""{"name":"Okey","url":"http://127.0.0.1/okey","type":8}""", LiveToolFunctionJson::class.java))
        idle()
        // Only the sheet's presence matters here; the returned sheet is not used.
        sheetOf(room, RoomGameOkeySheet::class.java)
    }

}
