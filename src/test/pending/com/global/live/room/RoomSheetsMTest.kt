// Pending (G2, wave 6, out of time): these failed in the last run: pkMenusInRoomEntryOpensTheCreateSheetWhichRefusesFactionPkWhileTheScoreboardRuns: the PK button (fl_pk/iv_pk) stays hidden: setRoomData shows fl_pk only after the room data reaches it with PK config on and the member a manager; not yet found why it does not; ownersPkButtonOpensThePkMenuWhoseCrossRoomEntryOpensThePkRanking: same: the PK button stays hidden; pkBuffShowsOnceTheEntryEffectEndsAndCoinBoostOnlyWithTheCompetitionOn: PKGainBuffSheet never shows after the callback (its PAG/binding inflate or show not yet looked into); luckyBagLinkAsksForTheLimitsAndTheSheetChecksCoinsAndPartsBeforeSending: the valid send shows no Loading layer (progressSubscribe(..., mActivity, true) may not show it); the two refusals pass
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
class RoomSheetsMTest : ScreenFixture() {

    @After
    fun leaveRoom() {
        RoomInstance.getInstance().isJoin = false
        RoomInstance.getInstance().roomDetailJson = null
        RoomInstance.getInstance().meMicJson = null
        OpenRoomUtils.lastRoomClickTime = 0L
    }

    /** Party room 7 (owner [owner], member 5 on seat 1 of 4) entered as its join_v2 reply enters it. */
    private fun joinedRoom(owner: Long = 2L, extra: String = ""): LiveRoomActivity {
        TestApp.signIn("room-sheets-m")
        val net = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        val main: MainActivity = main()
        val detail = MoshiUtils.parseObject(
            """{"room_id":7,"room_info":{"room_id":7,"type":2,"mid":$owner,"max_mic_cnt":4$extra},
               "mic_room_info":{"max_mic_cnt":4,"anchor_mic":{"pos":1000,"close_status":0,"on_call":0,"member":{"id":$owner}},
               "mic_list":[{"pos":1,"close_status":0,"on_call":0,"member":{"id":5,"name":"five"}},{"pos":2,"close_status":0,"on_call":-1}]}}""",
            RoomDetailJson::class.java
        )!!
        OpenRoomUtils.inRoom(main, "test", null, 7L, detail)
        val room = startNext(main, LiveRoomActivity::class.java)
        waitFor("the room's content") { room.live_content?.isShown == true }
        return room
    }

    private fun sheets(room: LiveRoomActivity): List<View> = BaseParentSheet.getSheetViews<View>(room)

    /** The shown sheet of exactly [type] (not a subclass), once it is up. */
    private fun <T : View> sheetOf(room: LiveRoomActivity, type: Class<T>): T {
        waitFor("${type.simpleName} to show") { sheets(room).any { it.javaClass == type && it.isShown } }
        return type.cast(sheets(room).first { it.javaClass == type })
    }

    /** A long-connection message of [type] as RoomInstance takes it in. */
    private fun push(type: Int, data: String) {
        RoomInstance.getInstance().onNewMsg(type, data, 0L)
        idle()
    }

    /** Taps [view] and lets the sheets' animations run (a dismissed sheet leaves its screen). */
    private fun tapIn(room: LiveRoomActivity, view: View) {
        tap(view)
        settle(room)
    }

    @Test
    fun pkResultMessageShowsTheCardOfItsTypeWhoseOkCloses() {
        val room = joinedRoom()
        push(LiveAction.ACTION_PK_ROOM_RESULT,
            """{"type":0,"score":30,"t_score":12,"win_streak":2,"rank":[{"rank":1,"mid":5,"name":"five","score":30}]}""")
        val card = sheetOf(room, PkRoomReslutSheet::class.java)
        assertEquals(room.getString(com.global.live.room.R.string.rs_pk_win), card.findViewById<TextView>(R.id.tv_result).text.toString())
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
        push(LiveAction.REWARD_POPUP, """{"rewards":[]}""")
        settle(room)
        assertTrue("no rewards, no sheet", sheets(room).none { it is PrizeAwardSheet })
        push(LiveAction.REWARD_POPUP, """{"rewards":[{"img_url":"","desc":"Rose x1"},{"img_url":"","desc":"Car x1"}]}""")
        val prize = sheetOf(room, PrizeAwardSheet::class.java)
        assertEquals("one row per reward", 2, prize.findViewById<android.view.ViewGroup>(R.id.ll_prize).childCount)
        tapIn(room, prize.findViewById(R.id.tv_receive))
        assertNull(prize.parent)

        // Another member's critical hit on a blind gift; one's own shows nothing.
        push(1034, """{"mid":1,"name":"me","gift_id":3}""")
        settle(room)
        assertTrue(sheets(room).none { it is RoomCriticalShowSheet })
        push(1034, """{"mid":5,"name":"five","gift_id":3}""")
        val crit = sheetOf(room, RoomCriticalShowSheet::class.java)
        assertTrue(crit.findViewById<TextView>(R.id.tv_mes).text.contains("five"))
        tapIn(room, crit.findViewById(R.id.iv_close))
        assertNull(crit.parent)
    }

    @Test
    fun noticeMessagesShowTheirSheetsAndTheVipMissionButtonAsksForTheMission() {
        val room = joinedRoom()
        push(2059, """{"title":"Sign up","content":"Join the gala","button_text":"Go"}""")
        val signUp = sheetOf(room, SingUpSheet::class.java)
        assertEquals("Go", signUp.findViewById<TextView>(R.id.tv_ok).text.toString())
        tapIn(room, signUp.findViewById(R.id.tv_ok))
        assertNull(signUp.parent)

        push(2052, """{"title":"PK rewards","prize_list":[{"name":"Rose","count":2},{"name":"Car"}]}""")
        val prizes = sheetOf(room, PkPrizeDetailsSheet::class.java)
        assertEquals("PK rewards", prizes.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("one row per prize", 2, prizes.findViewById<android.view.ViewGroup>(R.id.ll_list).childCount)
        tapIn(room, prizes.findViewById(R.id.tv_ok))
        assertNull(prizes.parent)

        push(LiveAction.ACTION_LIVE_VIP_LIMIT_MISSION, """{"title":"VIP mission","content":"Keep your VIP"}""")
        val offer = sheetOf(room, VipLimitMissionSheet1::class.java)
        assertEquals("VIP mission", offer.findViewById<TextView>(R.id.tv_title).text.toString())
        tapIn(room, offer.findViewById(R.id.tv_ok))
        assertNull("the offer closes", offer.parent)
        // The mission is asked for; no one answers: a toast says so and no mission sheet shows.
        waitFor("the mission request to fail") { ShadowToast.shownToastCount() > 0 }
        assertTrue(sheets(room).none { it is VipLimitMissionSheet2 })
    }

    @Test
    fun onlineListsRuleButtonOpensTheRulesWhoseBackCloses() {
        val room = joinedRoom()
        tap(room.findViewById(R.id.tv_user_count))
        val online = sheetOf(room, RoomOnline2Sheet::class.java)
        tap(online.findViewById(R.id.iv_rule))
        val rules = sheetOf(room, RoomOnlineRuleSheet::class.java)
        assertTrue(rules.findViewById<TextView>(R.id.tv_rule).text.isNotEmpty())
        tapIn(room, rules.findViewById(R.id.iv_back))
        assertNull(rules.parent)
        assertTrue("the online list stays", online.isShown)
    }

    /** The PK menu, from the PK button the room shows its owner while the config carries PK. */
    private fun pkMenu(room: LiveRoomActivity): LiveBottomPKSheet {
        val pk = room.findViewById<View>(R.id.iv_pk)
        assertTrue("the PK button shows", pk.isShown)
        tap(pk)
        return sheetOf(room, LiveBottomPKSheet::class.java)
    }

    /** Room 7 owned by the signed-in member, with PK on in the live config (its reply's holder). */
    private fun ownedRoomWithPk(extra: String = ""): LiveRoomActivity {
        LiveConfig.liveConfig.pk_config = MoshiUtils.parseObject("""{"duration_list":[60,300],"default_duration":60}""", com.global.live.ui.live.net.json.PkConfigJson::class.java)
        return joinedRoom(owner = 1L, extra = extra)
    }

    @After
    fun pkOff() {
        LiveConfig.liveConfig.pk_config = null
    }

    @Test
    fun pkMenusInRoomEntryOpensTheCreateSheetWhichRefusesFactionPkWhileTheScoreboardRuns() {
        // A room whose scoreboard (competition PK) is running.
        val room = ownedRoomWithPk(extra = ""","scoreboard_status":1""")
        val menu = pkMenu(room)
        tapIn(room, menu.findViewById(R.id.im_combat))
        val create = sheetOf(room, PkCreateSheet::class.java)
        val start = create.findViewById<TextView>(R.id.tv_start)
        assertEquals("a running competition can be ended", room.getString(com.global.live.room.R.string.End), start.text.toString())
        // Faction PK is refused while the scoreboard runs: the sheet stays.
        tap(create.findViewById(R.id.tv_pk_type_faction))
        assertEquals(room.getString(com.global.live.room.R.string.Start), start.text.toString())
        tapIn(room, start)
        assertEquals(room.getString(com.global.live.room.R.string.The_room_is_using_the_scoreboard), ShadowToast.getTextOfLatestToast())
        assertTrue(create.isShown)
    }

    @Test
    fun ownersPkButtonOpensThePkMenuWhoseCrossRoomEntryOpensThePkRanking() {
        val room = ownedRoomWithPk()
        val menu = pkMenu(room)
        tapIn(room, menu.findViewById(R.id.im_room_pk))
        assertNull("the menu closes", menu.parent)
        sheetOf(room, RoomPkSheet::class.java)
        // The season's stage card waits on pkRankReward, which no one answers; its reply shows it.
        waitFor("the stage request to fail") { loading(room) == null }
        assertTrue(sheets(room).none { it is PkRoomStageSheet })
        val stage = MoshiUtils.parseObject(
            """{"season":{"title":"Season 3"},"level_info":{"pk_level":"Gold","pk_score":120},"list":[{"title":"Top 1"}]}""",
            PKStageGiftJson::class.java)!!
        PkRoomStageSheet(room, stage, true).showOption()
        val card = sheetOf(room, PkRoomStageSheet::class.java)
        assertEquals("Season 3", card.findViewById<TextView>(R.id.tv_season_title).text.toString())
        assertEquals("120", card.findViewById<TextView>(R.id.tv_score).text.toString())
        tapIn(room, card.findViewById(R.id.iv_close))
        assertNull(card.parent)
    }

    @Test
    fun pkBuffShowsOnceTheEntryEffectEndsAndCoinBoostOnlyWithTheCompetitionOn() {
        val room = joinedRoom()
        push(2049, """{"buff":"x2"}""")
        waitFor("the buff to wait on the entry effect") { EffectManager.getInstance().gainBuffCallback != null }
        assertTrue(sheets(room).none { it is PKGainBuffSheet })
        // The room's entry effect ends (RoomEnterView): the buff card shows.
        EffectManager.getInstance().gainBuffCallback?.invoke()
        EffectManager.getInstance().gainBuffCallback = null
        sheetOf(room, PKGainBuffSheet::class.java)

        push(2057, """{"count_down":30}""")
        settle(room)
        assertTrue("no competition in the config: no card", sheets(room).none { it is PkGoldCoinBoostSheet })
        val config = LiveConfig.liveConfig
        try {
            config.competition_banner = MoshiUtils.parseObject("{}", PKBannerJson::class.java)
            push(2057, """{"count_down":30}""")
            val boost = sheetOf(room, PkGoldCoinBoostSheet::class.java)
            assertEquals(room.getString(com.global.live.room.R.string.rs_pk_coin_boost), boost.findViewById<TextView>(R.id.tv_title).text.toString())
            tapIn(room, boost.findViewById(R.id.tv_ok))
            assertNull(boost.parent)
        } finally {
            config.competition_banner = null
        }
    }

    @Test
    fun gameLinksOpenTheGameSheetsAndOkeyWithoutItsToolAsksForTheList() {
        val room = joinedRoom()
        SchemeUtils.openActivityByUrl(room, "hiya://openFunnyGame?index=0&from=test")
        idle()
        val rush = sheetOf(room, RoomRushSheet::class.java)
        waitFor("the game list request to fail") { loading(room) == null }
        assertTrue("the games sheet stays for a retry", rush.isShown)

        SchemeUtils.openActivityByUrl(room, "hiya://openOyfunPage?from=test")
        idle()
        waitFor("the tool list request to fail") { loading(room) == null }
        assertTrue(sheets(room).none { it is RoomGameOkeySheet })
        // The activity sheet's Okey tool carries its page: the sheet opens on it.
        HiyaBase.showRoomGameOkeySheet!!.invoke(room, MoshiUtils.parseObject("""{"name":"Okey","url":"http://127.0.0.1/okey","type":8}""", LiveToolFunctionJson::class.java))
        idle()
        sheetOf(room, RoomGameOkeySheet::class.java)
    }

    @Test
    fun luckyBagLinkAsksForTheLimitsAndTheSheetChecksCoinsAndPartsBeforeSending() {
        val room = joinedRoom()
        SchemeUtils.openActivityByUrl(room, "hiya://openLkBgSendPage?from=test")
        idle()
        waitFor("the limits request to fail") { loading(room) == null && ShadowToast.shownToastCount() > 0 }
        assertTrue(sheets(room).none { it is RedPacketCreateSheet })

        // The sheet as the reply opens it: 100-1000 coins in 5-20 parts, 500 coins to spend.
        val limits = MoshiUtils.parseObject(
            """{"min_coins":100,"max_coins":1000,"min_quantity":5,"max_quantity":20,"default_coins":100,"default_quantity":5,
               "world_min_coins":0,"world_max_coins":0,"world_min_quantity":0,"world_max_quantity":0,"default_type":1,"coins":500}""",
            RedHomeJson::class.java)!!
        RedPacketCreateSheet.open(room, limits, "test")
        val bag = sheetOf(room, RedPacketCreateSheet::class.java)
        val coins = bag.findViewById<EditText>(R.id.et_coins)
        val parts = bag.findViewById<EditText>(R.id.et_quantity)
        val send = bag.findViewById<View>(R.id.tv_send)
        assertEquals("100", coins.text.toString())
        parts.setText("30")
        tap(send)
        assertEquals("too many parts: the limits are told", "100 - 1000 / 5 - 20", ShadowToast.getTextOfLatestToast())
        parts.setText("10")
        coins.setText("800")
        tap(send)
        assertEquals("more than one has", room.getString(com.global.live.room.R.string.Insufficient_balance), ShadowToast.getTextOfLatestToast())
        coins.setText("300")
        tap(send)
        assertNotNull("within the limits the bag is sent", loading(room))
        waitFor("the send to fail") { loading(room) == null }
        assertTrue("a failed send keeps the sheet", bag.isShown)
    }
}
