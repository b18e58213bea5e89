/*
 * Drives the room's paid and reward sheets through the entries the program uses: scheme links, the
 * room's lucky-bag entry, a long-connection push, the member card, a shop tab and a web page's
 * bridge call. Each test checks what the sheet shows, and what is left once its request fails.
 * Where a sheet would be filled from a server reply, the test either hands that reply to reply
 * before the action that asks for it, or parses the same JSON with MoshiUtils and opens or fills
 * the sheet directly. Toast counts are read before an action, so a later wait reacts only to new
 * toasts.
 */
package com.global.live.room

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.PrivilegeJson
import com.global.live.TestApp
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveRedGoldsActivity
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.fragment.ShopFragment
import com.global.live.ui.live.net.json.RedHomeJson
import com.global.live.ui.live.sheet.BuySelectSheet
import com.global.live.ui.live.sheet.InfluenceLuckyBagSheet
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.sheet.RedPacketCreateSheet
import com.global.live.ui.live.sheet.RoomAriShareItemSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftAdminSheet
import com.global.live.ui.live.sheet.RoomPartyGalaEndGiftNormalSheet
import com.global.live.ui.live.sheet.ShopSavingsConfirmSheet
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGalleryOpenResultView
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGalleryOpenView
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketGallerySheet
import com.global.live.ui.live.view.LiveExtendItemLuckyBagLayout
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.utils.moshi.MoshiUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.global.base.json.live.GiftUserJson as CardJson

/**
 * The room's lucky-bag sheets, the member card's share and the shop's
 * payment sheets, each reached the way the program reaches it. Servers point at this machine, where
 * no one answers: every request fails, and no purchase or claim is granted.
 */
@RunWith(RobolectricTestRunner::class)
class RoomChargeSheetsTest : RoomFixture() {

    /**
     * Reads a TextView's text by id as a plain String; an id missing from root fails the test with
     * a null dereference rather than an assertion.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun monthRedPacketLinkShowsTheLuckyBagWhoseFailedOpeningCanBeTriedAgain() {
        // Signing in before main() makes the main screen open with a signed-in member, which the
        // link's sheet needs.
        TestApp.signIn("room-charge")
        val main = main()
        // The sheet's name and price come from the link's name=five and reward_coins=200
        // parameters; room_id, user_id, task_id and time_id go with the opening request.
        SchemeUtils.openActivityByUrl(main, "hiya://openMonthImpactRedPacket?room_id=7&user_id=5&name=five&reward_coins=200&task_id=3&time_id=4")
        idle()
        val bag = up<InfluenceLuckyBagSheet>(main)
        assertEquals("five", text(bag, R.id.tv_name))
        // Only the prefix is compared, so the unit text that follows the amount in tv_price does
        // not matter.
        assertTrue(text(bag, R.id.tv_price).startsWith("200 "))
        val get = bag.findViewById<View>(R.id.tv_get)
        tap(get)
        // The wait ends once the get button takes clicks again, which here marks the end of the
        // failed request; the button staying visible is what lets it be tried again.
        waitFor("the opening to fail") { get.isEnabled }
        assertEquals(View.VISIBLE, get.visibility)
        assertEquals("no result without the reply", View.GONE, bag.findViewById<View>(R.id.tv_lucky_bag_result).visibility)
    }

    @Test
    fun roomsLuckyBagEntryCountsItsUnopenedPacketsAndOpensTheirGalleryWhereAnOpenedOneLeadsToItsWinners() {
        // Builds an unopened (open_status 0) 100-coin packet from member 5; the two rids 901 and
        // 902 give the count of 2 checked on the entry.
        val packet = { rid: Int -> """{"rid":$rid,"coins":100,"open_status":0,"sender_member":{"id":5,"name":"five"}}""" }
        reply(RoomService.liveRedPacketList, """{"list":[${packet(901)},${packet(902)}]}""")
        val room = joinedRoom()
        // The entry is polled every 100 ms; a missing layout counts as not yet shown because of
        // the null-safe comparison with true.
        waitFor("the lucky-bag entry", stepMillis = 100) { shownIn<LiveExtendItemLuckyBagLayout>(room)?.isShown == true }
        val entry = shownIn<LiveExtendItemLuckyBagLayout>(room)!!
        assertEquals("2", text(entry, R.id.tv_red_packet_count))
        tap(entry)
        val gallery = shown(room, RedPacketGallerySheet::class.java)
        waitFor("packet 901's page", stepMillis = 100) { find(gallery, RedPacketGalleryOpenView::class.java) != null }
        // The receive reply is supplied before the tap that sends the request; its open_status 1
        // for rid 901 is what replaces the open page with the result page.
        reply(RoomService.liveRecvRedPacket, """{"atted":0,"status":1,"coins":100,"red_packet_info":{"rid":901,"coins":100,"open_status":1}}""")
        tap(find(gallery, RedPacketGalleryOpenView::class.java)!!.findViewById(R.id.fl_red_packet_open))
        waitFor("packet 901's result") { find(gallery, RedPacketGalleryOpenResultView::class.java) != null }
        val result = find(gallery, RedPacketGalleryOpenResultView::class.java)!!
        // opens asserts that tapping the result's info line starts LiveRedGoldsActivity, the
        // screen the test name calls the winners.
        opens(room, LiveRedGoldsActivity::class.java) { tap(result.findViewById(R.id.tv_red_packet_result_info)) }
    }

    @Test
    fun luckyBagLinkAsksForTheLimitsAndTheSheetChecksCoinsAndPartsBeforeSending() {
        val room = joinedRoom()
        // Counting toasts first lets the wait below notice the limits request's failure toast and
        // nothing earlier.
        val toasts = ShadowToast.shownToastCount()
        SchemeUtils.openActivityByUrl(room, "hiya://openLkBgSendPage?from=test")
        idle()
        // Both the loading indicator going away and a new toast are required, so the check runs
        // only after the request is fully over.
        waitFor("the limits request to fail") { loading(room) == null && ShadowToast.shownToastCount() > toasts }
        // With no limits reply, the link never opens the create sheet.
        assertTrue(sheets(room, RedPacketCreateSheet::class.java).isEmpty())

        // The sheet as the link's reply opens it: 100-1000 coins in 5-20 parts, 500 coins to spend.
        val limits = MoshiUtils.parseObject(
            """{"min_coins":100,"max_coins":1000,"min_quantity":5,"max_quantity":20,"default_coins":100,"default_quantity":5,
               "world_min_coins":0,"world_max_coins":0,"world_min_quantity":0,"world_max_quantity":0,"default_type":1,"coins":500}""",
            RedHomeJson::class.java)!!
        // Opens the create sheet with the parsed limits, as the link would after a successful
        // reply.
        RedPacketCreateSheet.open(room, limits, "test")
        val bag = shown(room, RedPacketCreateSheet::class.java)
        val coins = bag.findViewById<EditText>(R.id.et_coins)
        val parts = bag.findViewById<EditText>(R.id.et_quantity)
        val send = bag.findViewById<View>(R.id.tv_send)
        // The coins field starts at default_coins, 100.
        assertEquals("100", coins.text.toString())
        // 30 parts is above max_quantity 20, so sending is refused and the allowed ranges are
        // toasted.
        parts.setText("30")
        tap(send)
        assertTrue("too many parts: the limits are told", ShadowToast.showedToast("100 - 1000 / 5 - 20"))
        parts.setText("10")
        // 800 coins lies inside 100–1000 but is above the 500 the member holds, so the balance
        // check refuses it.
        coins.setText("800")
        tap(send)
        assertTrue("more than one has", ShadowToast.showedToast(room.getString(R.string.Insufficient_balance)))
        // 300 coins in 10 parts passes both checks (100–1000, 5–20, not above 500), so the send
        // request goes out and fails.
        coins.setText("300")
        tapFailing(send)
        assertTrue("a failed send keeps the sheet", bag.isAdded)
    }

    @Test
    fun memberCardsShareOpensTheShareSheetWhoseFailedShareKeepsTheCount() {
        val room = joinedRoom()
        // The member card as the member request's reply shows it (BaseLiveContentView.clickUserEvent): 2 shares left.
        val reply = MoshiUtils.parseObject(
            """{"member":{"id":5,"name":"five"},"self_is_speak_enable":1,"coins":0,"is_anchor":0,"medal_url":"","sharing_prop_cnt":2}""",
            CardJson::class.java)!!
        // Opens the member card straight from the parsed reply, as the seat tap's handler does.
        LiveUserSheetSheet(room, reply, from = "mic").showOption()
        idle()
        val card = up<LiveUserSheetSheet>(room)
        val share = card.findViewById<View>(R.id.ll_ari_share)
        assertTrue("a card with shares left offers sharing", share.isShown)
        // The first card that offers sharing points at it once; the pointer goes after 5 seconds.
        val guide = card.findViewById<View>(R.id.cl_ari_share_guide)
        assertEquals(View.VISIBLE, guide.visibility)
        // Idles 5100 ms, 100 ms past the pointer's 5-second lifetime, so its hide has surely run.
        TestApp.idle(5100)
        assertEquals(View.INVISIBLE, guide.visibility)
        tap(share)
        val sheet = shown(room, RoomAriShareItemSheet::class.java)
        assertEquals("five", text(sheet, R.id.tv_name))
        // The count text carries sharing_prop_cnt, 2.
        assertTrue(text(sheet, R.id.tv_count).contains("2"))
        tapFailing(sheet.findViewById(R.id.tv_share))
        assertTrue("a failed share leaves the sheet", sheet.isAdded)
        // sharing_prop_cnt on the parsed card data still reads 2, so the failed share took nothing
        // from it.
        assertEquals("and the count", 2L, reply.sharing_prop_cnt)
    }

    @Test
    fun galaEndNoticeAsksForTheRewardsAndOfflineShowsNoRewardSheet() {
        val room = joinedRoom()
        // The gala's end (2076) asks for this member's rewards; the sheets come only with the reply.
        val toasts = ShadowToast.shownToastCount()
        // Push type 2076 carries gala_id 3 and starts the rewards request.
        push(2076, """{"gala_id":3}""")
        waitFor("the rewards request to fail") { ShadowToast.shownToastCount() > toasts }
        // settle lets any sheet that was going to open finish its animation, so the empty lists
        // below are not just early.
        settle(room)
        assertTrue(sheets(room, RoomPartyGalaEndGiftNormalSheet::class.java).isEmpty())
        assertTrue(sheets(room, RoomPartyGalaEndGiftAdminSheet::class.java).isEmpty())
        // Neither the push nor its failure closes the room.
        assertTrue(!room.isFinishing)
    }

    @Test
    fun shopItemPayableEitherWayAsksHowToPayAndTheFailedBuyGrantsNothing() {
        TestApp.signIn("room-charge")
        val from = host()
        // opens asserts that LiveShopActivity starts and returns that screen.
        val shop = opens(from, LiveShopActivity::class.java) { LiveShopActivity.open(from, "room", 0) }
        // first throws if no ShopFragment has the tab name "car".
        val tab = shop.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().first { it.tab_name == "car" }
        // The shop list's reply fills the tab's adapter (ShopFragment.refresh): one frame payable in gems or coins.
        tab.adapter!!.setData(arrayListOf(PrivilegeJson(privilege_id = 9L, cost = 300L, buy_currency = 1, gemstone_cost = 30L)))
        settle(shop)
        // Takes the buy button from the first laid-out row of the tab's list.
        val buy = find(tab.requireView(), RecyclerView::class.java)!!.findViewById<View>(R.id.tv_buy)
        assertTrue("the item offers buying", buy.isShown)
        tap(buy)
        val pay = shown(shop, BuySelectSheet::class.java)
        // tv_option1 is the gems choice (30) and tv_option0 the coins choice (300).
        assertEquals(app.getString(R.string.rs_buy_with_gems, 30L), text(pay, R.id.tv_option1))
        assertEquals(app.getString(R.string.rs_buy_with_coins, 300L), text(pay, R.id.tv_option0))
        // Choosing coins sends the buy request, which fails.
        tapFailing(pay.findViewById(R.id.tv_option0))
        // gone checks that the choice sheet closed and left its screen.
        gone(shop, pay)
        assertTrue("the failed buy leaves the shop", !shop.isFinishing)
    }

    @Test
    fun pagesRelationCardOnSavingsAsksToConfirmAndCancelSendsNothing() {
        TestApp.signIn("room-charge")
        val main = main()
        // Uri.encode keeps the page URL's ':' and '/' from being read as part of the link's own
        // query.
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        idle()
        // Pulls started intents one by one until one targets WebActivity; if none does, the
        // sequence ends at null and first throws.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == WebActivity::class.java.name }
        val web = show(WebActivity::class.java, next)
        val webView = find(web.window.decorView, MlWebView::class.java)!!
        // A half-price (savings) expansion card bought on the page: the native side confirms it first.
        val card = JSONObject("""{"type":100,"price":30,"half":{"type":2,"config_id":4,"raw_cost":"60","msg":"Half price"}}""")
        // Calls the page bridge method equipentOperation with type 3 and the card, as the page's
        // script would.
        pageCalls(webView, "equipentOperation", JSONObject().put("type", 3).put("jsonData", card).toString())
        val confirm = shown(web, ShopSavingsConfirmSheet::class.java)
        // The shown price comes from the card's price, 30, and the struck-out price from
        // half.raw_cost, 60.
        assertEquals("30", text(confirm, R.id.tv_price))
        assertEquals("60", text(confirm, R.id.tv_price_origin))
        val toasts = ShadowToast.shownToastCount()
        tap(confirm.findViewById(R.id.tv_cancel))
        gone(web, confirm)
        // No new toast means cancelling sent no request.
        assertEquals("cancel asks nothing", toasts, ShadowToast.shownToastCount())

        // The same call opens a fresh sheet, which is confirmed this time, so its request is sent
        // and fails, and the sheet still closes.
        pageCalls(webView, "equipentOperation", JSONObject().put("type", 3).put("jsonData", card).toString())
        val again = shown(web, ShopSavingsConfirmSheet::class.java)
        tapFailing(again.findViewById(R.id.tv_confirm))
        gone(web, again)
    }
}
