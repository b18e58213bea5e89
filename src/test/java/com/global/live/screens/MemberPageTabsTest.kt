/*
 * Checks a member's page and the screens reached from it, answering each request with canned JSON
 * queued by request path through reply. The profile helper is the shared entry: it queues the
 * member reply, opens the page from the main screen and waits for the Relation tab to exist. It
 * then posts a refresh so a second answer fills tabs whose views exist only after the first
 * layout. Tests read text from each tab's views and tap rows to open further screens. waitFor
 * combined with laidOut lets lists bind before their rows are counted; the honor wall test queues
 * no list reply and waits for the error view instead.
 */
package com.global.live.screens

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.ui.live.activity.LiveShopActivity
import com.global.live.ui.live.fragment.BubbleFragment
import com.global.live.ui.live.net.api.LiveServer
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.user.SpecialActivity
import com.global.live.ui.user.SupporterFragment
import com.global.live.ui.user.TrackFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.UserPostFragment
import com.global.live.ui.user.VipHonorHistoryFragment
import com.global.live.ui.user.sheet.RelationSpecialExtendSheet
import com.global.live.ui.user.event.RefreshMemberEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A member's page with its reply (info_v2): its Post, Relation (TrackFragment) and SVIP honor wall
 * tabs; the relation page the Relation tab opens, with its Supporter tab (secondary_profile) and, on
 * the member's own page, the extend card sheet its button brings with the card store's reply.
 */
@RunWith(RobolectricTestRunner::class)
class MemberPageTabsTest : ScreenFixture() {

    /**
     * Request path of the card store list, queued with a reply before each extend tap.
     */
    private val storeList = "/live/privilege/store_list"

    @Before
    fun signIn() = TestApp.signIn("unnamed-screens-test")

    /**
     * Reads the text of the TextView with that id under root; if that view is missing, the call
     * throws and the test fails.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Finds the single fragment of type T in the activity and returns null when there is none,
     * more than one, or one whose view isn't created yet, so waits can poll it safely.
     */
    private inline fun <reified T : Fragment> page(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null }

    /**
     * Member [id]'s page once its reply [member] has built its tabs and filled them: the tabs' views come
     * with the page's first layout, after the first reply here, so the page refreshes as the app asks it
     * to (RefreshMemberEvent, as MainActivity posts it) and the second reply fills them.
     */
    private fun profile(id: Long, member: String): UserDetails2Activity {
        // The member reply is queued before the page opens, so the page's first request gets it.
        reply(AccountService.accountInit, member)
        val main = main()
        UserDetails2Activity.open(main, id)
        // startNext brings up the page that main started, as a UserDetails2Activity.
        val page = startNext(main, UserDetails2Activity::class.java)
        // Polls every 100 ms, laying the page out each time, until the member is loaded and the
        // Relation tab's fragment has a view.
        waitFor("the member reply's tabs", stepMillis = 100) { laidOut(page); page.memberJson != null && page<TrackFragment>(page) != null }
        // Replies.await runs the post and waits on the accountInit path, so the refresh has taken
        // its answer before the final layout.
        Replies.await(AccountService.accountInit) { EventBus.getDefault().post(RefreshMemberEvent(id)) }
        laidOut(page)
        return page
    }

    /**
     * Returns the first RecyclerView under root; the !! fails the test if there is none.
     */
    private fun list(root: View): RecyclerView = find(root, RecyclerView::class.java)!!

    @Test
    fun memberPageShowsItsPostRelationAndHonorWallTabsAndASupporterOpensTheirPage() {
        // The honor reply has one entry, so the wall waited for below has exactly one row.
        reply(AccountService.getVipHonorHistory, """{"honor_list":[{"level":3,"time":"2026.01"}]}""")
        val page = profile(2L, """{"id":2,"name":"Two","post_cnt":7,"vip_honor_show":true,
            "gift_from_top_list":[{"member":{"id":3,"name":"Three"},"gift_sum_cost":20}],
            "union_info":{"union_id":4,"union_name":"Guild","union_cnt":12,"is_reception_union":true,"union_rank":0}}""")
        // post_cnt 7 from the member reply is shown as the Post tab's count.
        assertEquals("7", text(page<UserPostFragment>(page)!!.requireView(), R.id.tv_post_count))

        val track = page<TrackFragment>(page)!!.requireView()
        assertEquals("Guild", text(track, R.id.tv_guild_name))
        // The reply's union_rank is 0 and the screen is expected to show "1".
        assertEquals("a rank of 0 shows as 1", "1", text(track, R.id.tv_guild_rank))
        val supporters = rows(track.findViewById(R.id.rvSupporterList))
        assertEquals(listOf("Three"), supporters.map { text(it, R.id.tv_name) })

        // The honor wall fills after its own reply, so the page is laid out on each poll until its
        // list has one row.
        waitFor("the honor wall's reply") { laidOut(page); page<VipHonorHistoryFragment>(page)?.let { rows(list(it.requireView())).size } == 1 }
        val honor = page<VipHonorHistoryFragment>(page)!!.requireView()
        assertEquals("2026.01", text(rows(list(honor))[0], R.id.tv_time))

        val three = opens(page, UserDetails2Activity::class.java) { tap(supporters[0]) }
        // Tapping the supporter row opens member 3's page with 3 as its "id" extra; -1 is only the
        // fallback if the extra is missing.
        assertEquals(3L, three.intent.getLongExtra("id", -1L))
    }

    @Test
    fun relationTabsSupporterTitleOpensTheSupporterTabWithItsReplyAndAnEmptyOneSaysSo() {
        val page = profile(2L, """{"id":2,"name":"Two","gift_from_top_list":[{"member":{"id":3,"name":"Three"},"gift_sum_cost":20}]}""")
        val track = page<TrackFragment>(page)!!.requireView()

        // Queued before the tap so the supporter tab's request gets two supporters, one more than
        // the member reply listed.
        reply(AccountService.secondaryProfile, """{"gift_from_top_list":[{"member":{"id":3,"name":"Three"}},{"member":{"id":4,"name":"Four"}}]}""")
        val special = opens(page, SpecialActivity::class.java) { tap(track.findViewById(R.id.ll_supporter_title)) }
        // The supporter title opens the relation page on tab 1.
        assertEquals(1, special.intent.getIntExtra(SpecialActivity.KEY_TAB, -1))
        fun supporters() = page<SupporterFragment>(special)?.view?.let { rows(list(it)) }.orEmpty()
        waitFor("the supporters", stepMillis = 100) { laidOut(special); supporters().size == 2 }
        assertEquals(listOf("Three", "Four"), supporters().map { text(it, R.id.tv_name) })

        // No supporters: the tab says so.
        reply(AccountService.secondaryProfile, """{"gift_from_top_list":[]}""")
        val empty = opens(page, SpecialActivity::class.java) { tap(track.findViewById(R.id.ll_supporter_title)) }
        // State 2 of the empty view is what the test treats as empty, and it must carry the
        // No_supporters_yet text.
        waitFor("the empty supporters", stepMillis = 100) { laidOut(empty); page<SupporterFragment>(empty)?.emptyView?.state == 2 }
        assertEquals(app.getString(R.string.No_supporters_yet), text(page<SupporterFragment>(empty)!!.emptyView!!, R.id.tv_text))
    }

    @Test
    fun relationTabOfAMemberWithNothingShowsItsEmptyNoticeAndAGuildOfId0IsHidden() {
        // union_id 0 hides the guild block even though the reply gives a name.
        val page = profile(2L, """{"id":2,"name":"Two","union_info":{"union_id":0,"union_name":"None"}}""")
        val track = page<TrackFragment>(page)!!
        assertEquals(View.GONE, track.requireView().findViewById<View>(R.id.cl_guild).visibility)
        assertEquals(View.GONE, track.requireView().findViewById<View>(R.id.ll_special_title).visibility)
        // With no relations at all, the Relation tab shows its empty view in state 2 with the
        // No_intimacy_yet text.
        assertEquals(2, track.emptyView?.state)
        assertEquals(app.getString(R.string.No_intimacy_yet), text(track.emptyView!!, R.id.tv_text))
    }

    @Test
    fun honorWallsFailedRequestShowsItsErrorView() {
        val page = profile(2L, """{"id":2,"name":"Two","vip_honor_show":true}""")
        fun error() = page<VipHonorHistoryFragment>(page)?.requireView()?.findViewById<View>(R.id.scroll_view_container)
        waitFor("the honor wall's request to fail") { laidOut(page); error()?.visibility == View.VISIBLE }
    }

    /** The member's own page: the Relation tab's title opens their relation page, whose extend button offers the store's extend card. */
    @Test
    fun ownRelationPagesExtendButtonOffersTheStoresExtendCardAndNothingWithoutOne() {
        // Member 1's page is the member's own here, and on one's own page the special title shows
        // even with no relations.
        val page = profile(1L, """{"id":1,"name":"One"}""")
        val track = page<TrackFragment>(page)!!.requireView()
        assertEquals("one's own empty relations still show their title", View.VISIBLE, track.findViewById<View>(R.id.ll_special_title).visibility)
        val special = opens(page, SpecialActivity::class.java) { tap(track.findViewById(R.id.ll_special_title)) }
        val extend = special.findViewById<View>(R.id.tv_extend)
        assertEquals(View.VISIBLE, extend.visibility)

        // Two cards: type 1 at price 10, and type 100 at price 500 with a half-off label; the
        // sheet must pick the type 100 one, which has id 2.
        reply(storeList, """{"offset":"","more":0,"relation_cards":[{"id":1,"type":1,"price":10},
            {"id":2,"type":100,"price":500,"half":{"type":2,"msg":"Half off"}}]}""")
        tap(extend)
        waitFor("the extend sheet") { find(special.window.decorView, RelationSpecialExtendSheet::class.java)?.isShown == true }
        val sheet = find(special.window.decorView, RelationSpecialExtendSheet::class.java)!!
        assertEquals(2L, sheet.mExtendCard?.id)
        assertEquals("Half off", text(sheet, R.id.tv_half))
        // The message text is expected to end with the picked card's price, 500.
        assertEquals("md5_b0ed6cde658644f328e6686f9500cd07 500", text(sheet, R.id.tv_message))

        // A store with no extend card (type 100) offers nothing.
        val other = opens(page, SpecialActivity::class.java) { tap(track.findViewById(R.id.ll_special_title)) }
        // This store reply has only a type 1 card, so there is no extend card to offer.
        reply(storeList, """{"offset":"","more":0,"relation_cards":[{"id":1,"type":1,"price":10}]}""")
        // await makes sure the store reply was taken before the check that no sheet appeared.
        Replies.await(storeList) { tap(other.findViewById(R.id.tv_extend)) }
        assertNull(find(other.window.decorView, RelationSpecialExtendSheet::class.java))
    }

    @Test
    fun shopsBubbleTabListsItsReplyAndSendingOneOpensTheFriendPicker() {
        // One bubble costing 30 with an expire_duration of 604800 seconds; 604800 / 86400 = 7,
        // shown through the days string as "7".
        reply(LiveServer.liveShopList, """{"offset":"","more":false,"equipments":[{"privilege_id":8,"cost":30,"expire_duration":604800}]}""")
        val from = host()
        val shop = opens(from, LiveShopActivity::class.java, R.id.indicator) { LiveShopActivity.open(from, "room", 3) }
        // Item 2 of the shop's pager is the bubble tab.
        shop.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        fun bubbles() = page<BubbleFragment>(shop)?.view?.let { rows(list(it)) }.orEmpty()
        waitFor("the bubbles", stepMillis = 100) { laidOut(shop); bubbles().size == 1 }
        val row = bubbles()[0]
        assertEquals("30", text(row, R.id.tv_price))
        assertEquals(app.getString(R.string.days, "7"), text(row, R.id.tv_time))
        opens(shop, SendFollowActivity::class.java) { tap(row.findViewById(R.id.tv_send)) }
    }
}
