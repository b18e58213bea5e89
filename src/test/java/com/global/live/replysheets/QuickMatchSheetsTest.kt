package com.global.live.replysheets

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.R
import com.global.base.home.GameRankExhibitSheet
import com.global.base.home.HomePageQuickMatchView
import com.global.base.home.HomeTabV3Fragment
import com.global.base.home.hometabv3.HomeSquareTabFragment
import com.global.base.home.sheet.LudoStageSheet
import com.global.base.home.sheet.MoreGamesSheet
import com.global.base.home.sheet.NewRankSeasonDisplaySheet
import com.global.base.json.game.NewSeasonInfoJson
import com.global.base.json.live.AllHomePagerJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.ui.MainActivity
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.widget.bottomSheet.BaseParentSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/**
 * The home square tab's quick-match card and the ludo sheets it shows from the home-page and
 * season replies: the rank sheet (rank button), the season sheet, the mode picker, the new-season
 * sheet. The replies are handed to the card's own handlers, as its request subscribers do.
 */
@RunWith(RobolectricTestRunner::class)
class QuickMatchSheetsTest : ScreenFixture() {

    private lateinit var main: MainActivity

    @Before
    fun start() {
        TestApp.signIn("quick-match-sheets")
        main = main()
        main.findViewById<View>(com.global.live.app.R.id.container).removeCallbacks(main.downLoadRunnable)
    }

    /** The square tab's card once its first (offline) load has failed, then filled with [reply]. */
    private fun card(reply: String): HomePageQuickMatchView {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabV3Fragment>().single()
        val square = home.childFragmentManager.fragments.filterIsInstance<HomeSquareTabFragment>().single()
        val card = square.homePageMatchView as HomePageQuickMatchView
        waitFor("the card's first load to fail") { card.visibility == View.GONE }
        card.setRoomHomePageSuccessData(0, MoshiUtils.parseObject(reply, AllHomePagerJson::class.java))
        idle()
        return card
    }

    private val ludo = """{"list":[{"title":"Ludo","member_cnt":12,"user_chips":30,"ludo":{"game_id":5,
        "season":{"season_num":3},"level_info":{"division":2,"icon":"http://127.0.0.1/t.png"},
        "mode_list":[{"title":"Classic"},{"title":"Quick"}]}}]}"""

    private fun <T : BaseParentSheet> shown(type: Class<T>): T {
        val sheet = find(main.window.decorView, type)
        assertTrue("${type.simpleName} shows", sheet != null && sheet.isShowing() && sheet.isShown)
        return sheet!!
    }

    @Test
    fun ludoCardShowsTheRankSeasonModeAndNewSeasonSheets() {
        val card = card(ludo)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Ludo", card.findViewById<TextView>(R.id.tv_big_name).text.toString())
        assertEquals("S3", card.findViewById<TextView>(R.id.tv_season).text.toString())

        tap(card.findViewById(R.id.ll_rank))
        val rank = shown(GameRankExhibitSheet::class.java)
        assertTrue(rank.findViewById<View>(R.id.iv_division).isShown)
        tap(rank.findViewById(R.id.tv_close))
        assertTrue(rank.isDismiss)

        // The season reply: a running season 4 with no earlier one; OK goes on to the ludo modes.
        card.showSeason(NewSeasonInfoJson(cur_season = 4, last_season = 0))
        val stage = shown(LudoStageSheet::class.java)
        assertEquals("S4", stage.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(stage.findViewById(R.id.tv_ok))
        assertTrue(stage.isDismiss)
        val modes = shown(MoreGamesSheet::class.java)
        assertEquals("Choose Ludo", modes.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(2, modes.findViewById<LinearLayout>(R.id.ll_games).childCount)
        modes.dismiss()
        idle()

        // From the game tab with no running season: the new season's sheet; Go asks for a match,
        // which fails here with a toast and no crash.
        card.showNewSeason1(NewSeasonInfoJson(cur_season = 0, new_season = NewSeasonInfoJson.SeasonJson(5)))
        val next = shown(NewRankSeasonDisplaySheet::class.java)
        assertEquals("S5", next.findViewById<TextView>(R.id.tv_title).text.toString())
        ShadowToast.reset()
        tap(next.findViewById(R.id.tv_go))
        assertTrue(next.isDismiss)
        waitFor("the match request to fail") { ShadowToast.getLatestToast() != null }
        assertFalse(main.isFinishing)
    }

    /** A ludo entry in a season but with no level yet: the rank button shows no sheet and the card stays. */
    @Test
    fun rankButtonWithoutALevelShowsNoSheet() {
        val card = card("""{"list":[{"title":"Ludo","ludo":{"game_id":5,"season":{"season_num":3}}}]}""")
        tap(card.findViewById(R.id.ll_rank))
        assertNull(find(main.window.decorView, GameRankExhibitSheet::class.java))
        assertEquals(View.VISIBLE, card.visibility)
        assertFalse(main.isFinishing)
    }

    /** Which season the sheet names, when a sheet shows at all, and what a failed poll keeps. */
    @Test
    fun seasonRulesAndAFailedPollKeepTheCard() {
        val card = card(ludo)
        // A season just ended: the sheet tells of the last one.
        card.showSeason(NewSeasonInfoJson(cur_season = 4, last_season = 3))
        val stage = shown(LudoStageSheet::class.java)
        assertEquals("S3", stage.findViewById<TextView>(R.id.tv_title).text.toString())
        stage.dismiss()
        idle()
        // No new season number: nothing shows.
        card.showNewSeason1(NewSeasonInfoJson(new_season = NewSeasonInfoJson.SeasonJson(0)))
        idle()
        assertNull(find(main.window.decorView, NewRankSeasonDisplaySheet::class.java))
        // A failed poll after a good load keeps the card on screen.
        card.setRoomHomePageErrorData(IOException("offline"))
        assertEquals(View.VISIBLE, card.visibility)
        // An empty list hides the card.
        card.setRoomHomePageSuccessData(1, MoshiUtils.parseObject("""{"list":[]}""", AllHomePagerJson::class.java))
        assertEquals(View.GONE, card.visibility)
    }
}
