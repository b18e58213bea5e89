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
// The waiting tests only: they use the fixture of src/test/java/com/global/live/room/RoomSheetsMTest.kt (joinedRoom, push, sheetOf, tapIn); put them back there once they pass.
class RoomSheetsMTest : ScreenFixture() {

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
