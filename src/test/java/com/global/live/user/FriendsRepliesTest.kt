/*
 * Drives the member's friend and follow screens under Robolectric against canned server replies.
 * Each test queues a reply for a request path with reply(...) before the screen that asks for it
 * opens, then reads the rows that screen builds from it. The web-page helpers chain in order:
 * webPage opens a web screen through the hiya scheme, pageAsks calls that page's JavaScript
 * bridge, picker queues the tab reply and opens the friend picker from the page, and tabList waits
 * for the picker's two tab fragments. Answers sent back to the page are read from the script it
 * last evaluated.
 */
package com.global.live.user

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.ui.MainActivity
import com.global.live.ui.me.FollowingActivity
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.me.SendSelectUserListFragment
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.sheet.ChooseAtFriendSheet
import com.global.live.ui.user.SpecialActivity
import com.global.live.ui.user.SpecialFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The member's friends and follows with their replies: the following list (attention_atts), the
 * friend picker a page opens (get_select_user_tabs, get_select_user_list, simple_member_by_mid_v2)
 * the relation page's friends (secondary_profile) and the post editor's mention picker (attention_my_friend).
 */
@RunWith(RobolectricTestRunner::class)
class FriendsRepliesTest : ScreenFixture() {

    /**
     * Request path of the following list; two replies are queued on it, and its served count is
     * compared before and after the last page.
     */
    private val following = "/live/user/attention_atts"

    /**
     * Runs before every test so each screen opens as a signed-in member.
     */
    @Before
    fun signIn() = TestApp.signIn("friends-replies-test")

    /**
     * The text of the TextView with this id under root; if no such view exists, reading its text
     * throws instead of returning an empty string.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun followingListPagesOnToItsEndAndARowOpensTheMember() {
        // First page: more is true, so scrolling to the list's end has to ask for another page.
        reply(following, """{"more":true,"offset":1,"list":[{"id":3,"name":"Three","atted":1}]}""")
        val main = main()
        val me = meTab(main).requireView()
        // Tapping the Me tab's following entry must start FollowingActivity; opens returns that
        // activity.
        val list = opens(main, FollowingActivity::class.java) { tap(me.findViewById(R.id.ll_following)) }
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // A list with no adapter yet counts as zero rows, so this waits until the adapter is set
        // and filled.
        waitFor("the first page") { (recycler.adapter?.itemCount ?: 0) > 0 }
        // The first page says there is more: at the list's end the next (last) page is asked for.
        reply(following, """{"more":false,"offset":2,"list":[{"id":4,"name":"Four","atted":2}]}""")
        // Rows are read again on every check, so this passes only once the second page's row has
        // been appended after the first.
        waitFor("the last page") { rows(recycler).last().let { text(it, R.id.tv_name) } == "Four" }
        assertEquals("Three", text(rows(recycler).first(), R.id.tv_name))
        // Four's follow button shows the Following label.
        assertEquals(app.getString(R.string.Following), text(rows(recycler).last(), R.id.tv_follow))
        // Served count once the last page is in. The loop below reads the rows three more times,
        // 100 ms apart, giving any further load a chance to start; because the last reply's more
        // is false, the count must not change.
        val asked = Replies.served(following)
        repeat(3) { rows(recycler); TestApp.idle(100) }
        assertEquals("nothing is asked after the last page", asked, Replies.served(following))
        opens(list, UserDetails2Activity::class.java) { tap(rows(recycler).last()) }
    }

    /** A web page, as hiya://openWindow opens it. */
    private fun webPage(main: MainActivity): MlWebView {
        // The target address is encoded so its colon and slashes stay inside the url parameter.
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        val web = startLatest(main, WebActivity::class.java)
        // The web view is searched for among the window's views; the !! fails the test if none is
        // found.
        return find(web.window.decorView, MlWebView::class.java)!!
    }

    /** The page calls [handler] with a callback, as its bridge does; the answer comes back as script. */
    private fun pageAsks(page: MlWebView, handler: String) {
        // The receiver registered under __nativeBridge is taken from the shadow. Its send method
        // is reached by reflection, so the receiver's class does not have to be known here.
        val receiver = shadowOf(page).getJavascriptInterface("__nativeBridge")
        // The message is JSON with handlerName, data and callbackId; cb1 is the id the answer
        // script must carry back.
        receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
            .invoke(receiver, JSONObject().put("handlerName", handler).put("data", "{}").put("callbackId", "cb1").toString())
        // Lets the handler run on the main looper before the caller looks for what it opened.
        idle()
    }

    /** The friend picker a page opened, with its tabs' reply. */
    private fun picker(main: MainActivity, page: MlWebView): SendFollowActivity {
        // Queued before the page asks so the reply is ready when the picker requests its tabs. The
        // two tabs produce the two list fragments that tabList waits for.
        reply(AccountService.getSelectUserTabs, """{"tabs":[{"tab_id":1,"name":"Friends"},{"tab_id":2,"name":"Following"}]}""")
        pageAsks(page, "showFriendsListSelectView")
        // The activity that starts the picker is the WebActivity that owns the page.
        return startLatest(page.context as WebActivity, SendFollowActivity::class.java)
    }

    /**
     * Returns the list in the index-th tab. Tabs are ordered by their tab_id argument, so index 0
     * is tab_id 1 whatever order the fragment manager holds them in.
     */
    private fun tabList(picker: SendFollowActivity, index: Int): RecyclerView {
        waitFor("the picker's pages") { picker.supportFragmentManager.fragments.filterIsInstance<SendSelectUserListFragment>().size == 2 }
        val tab = picker.supportFragmentManager.fragments.filterIsInstance<SendSelectUserListFragment>()
            .sortedBy { it.requireArguments().getLong("tab_id") }[index]
        // The RecyclerView is the one held by the tab's refresh layout.
        return tab.requireView().findViewById<BaseSmartRefreshLoadLayout>(R.id.refreshLayout).recyclerView
    }

    @Test
    fun friendPickerShowsTheFriendsOfItsRepliesAndHandsThePickedOneToThePage() {
        // Queued before the picker opens; more is false, so a single page is expected.
        reply(AccountService.getSelectUserList, """{"more":false,"list":[{"mid":5,"name":"Five"},{"mid":6,"name":"Six"}]}""")
        val main = main()
        val page = webPage(main)
        val picker = picker(main, page)
        val list = tabList(picker, 0)
        waitFor("the friends") { (list.adapter?.itemCount ?: 0) == 2 }
        val rows = rows(list)
        assertEquals(listOf("Five", "Six"), rows.map { text(it, R.id.tv_name) })
        // The id line is the prefix ID: followed by the member's mid, here 6.
        assertEquals("ID:6", text(rows[1], R.id.tv_mid))
        val send = picker.findViewById<TextView>(R.id.btn_send)
        // With nothing picked, the send button stays disabled.
        assertFalse(send.isEnabled)

        tap(rows[1])
        assertTrue(rows(list)[1].findViewById<View>(R.id.iv_check).isSelected)
        // After one pick the button's label becomes the selected-count string formatted with 1.
        assertEquals(app.getString(R.string.gold_coin_store_gift_selected_count_button, 1), send.text.toString())
        tap(send)
        // Backslashes are removed so that escaped quotes in the evaluated script compare as plain
        // quotes. The answer must contain the callback id cb1 and the picked member's mid and
        // nick.
        val answer = shadowOf(page).lastEvaluatedJavascript.orEmpty().replace("\\", "")
        assertTrue(answer, answer.contains("cb1") && answer.contains(""""mid":6""") && answer.contains(""""nick":"Six""""))
        // Sending also finishes the picker.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun pagesPickerTakesOneFriendAndFindsOthersById() {
        reply(AccountService.getSelectUserList, """{"more":false,"list":[{"mid":5,"name":"Five"}]}""")
        val main = main()
        val picker = picker(main, webPage(main))
        val list = tabList(picker, 0)
        waitFor("the friends") { (list.adapter?.itemCount ?: 0) == 1 }
        // Five is picked first, which uses up the page's single slot before the search.
        tap(rows(list)[0])

        // An id that isn't a number finds nobody without asking.
        val search = picker.findViewById<EditText>(R.id.et_search)
        search.setText("abc")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // A search for an id that is not a number leaves the empty view in state 2, and no member
        // request is served.
        assertEquals(2, picker.emptyView!!.state)
        assertEquals(0, Replies.served(AccountService.simpleMemberByMid))
        // A number asks for that member, who shows as a row.
        reply(AccountService.simpleMemberByMid, """{"mid":12,"name":"Twelve"}""")
        search.setText("12")
        // Replies.await wraps the search action so that the member request is awaited before the
        // next line runs.
        Replies.await(AccountService.simpleMemberByMid) { search.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = picker.findViewById<View>(R.id.layout_search_result)
        waitFor("the member found") { found.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Twelve" }
        // The page takes one friend: a second is refused with the limit, until the first is let go.
        val row = found.findViewById<TextView>(R.id.tv_name).parent as View
        tap(row)
        // With Five still picked, tapping Twelve shows the limit toast formatted with 1 and leaves
        // Twelve unchecked.
        assertEquals(app.getString(R.string.gold_coin_store_batch_gift_limit_toast, 1), ShadowToast.getTextOfLatestToast())
        assertFalse(row.findViewById<View>(R.id.iv_check).isSelected)
        // Unpicking Five frees the slot; Twelve can then be picked, and Five's check stays off.
        tap(rows(list)[0])
        tap(row)
        assertTrue(row.findViewById<View>(R.id.iv_check).isSelected)
        assertFalse(rows(list)[0].findViewById<View>(R.id.iv_check).isSelected)
    }

    /** The relation page of member [uid], as hiya://openRlcdPage opens it, once its reply shows. */
    private fun relations(main: MainActivity, uid: Long): Pair<SpecialActivity, View> {
        // type=0 and the member's uid travel in the scheme's query.
        SchemeUtils.openActivityByUrl(main, "hiya://openRlcdPage?type=0&uid=$uid")
        val page = startLatest(main, SpecialActivity::class.java)
        // Looks the fragment up again on each call, because it may not be attached yet;
        // singleOrNull gives null when there is none or more than one.
        fun special() = page.supportFragmentManager.fragments.filterIsInstance<SpecialFragment>().singleOrNull()?.view
        // Polls every 100 ms until the right-hand person reads Three, the first relation's member,
        // which shows the reply has been applied.
        waitFor("the relations", stepMillis = 100) { special()?.let { text(it, R.id.tv_people_right) } == "Three" }
        return page to special()!!
    }

    @Test
    fun relationPageShowsTheCoupleAndTheOtherFriendsOfItsReplyWhoseAvatarOpensThem() {
        // Member Two's reply has three entries in all_rl_list, the last holding only level 0, and
        // one hidden entry, Nine.
        reply(AccountService.secondaryProfile, """{"member":{"id":2,"name":"Two"},"all_rl_list":[
            {"member":{"id":3,"name":"Three"},"days":5,"relation_name":"Bestie"},
            {"member":{"id":4,"name":"Four"},"level":2,"days":1,"relation_name":"Buddy"},{"level":0}],
            "hide_rl_list":[{"member":{"id":9,"name":"Nine"}}]}""")
        val main = main()
        val (page, special) = relations(main, 2)
        // The first relation is the couple at the top.
        assertEquals("Two", text(special, R.id.tv_people_left))
        // The days line is the days string formatted with "5", then a newline, then the relation
        // name.
        assertEquals(app.getString(R.string.days, "5") + "\nBestie", text(special, R.id.tv_relation_days))
        // The others fill the grid, an empty slot waiting; another member's hidden ones aren't listed.
        val grid = rows(special.findViewById(R.id.rv_special_friend_list))
        // Two grid cells: Four and the empty slot made from the level-0 entry. Three sits at the
        // top as the couple, and Nine is not listed on member 2's page.
        assertEquals(2, grid.size)
        assertEquals("Four", text(grid[0], R.id.tv_name))
        assertEquals("lv2", text(grid[0], R.id.tv_relation_level))
        // One day renders with the One_day string after the relation name and a middle dot.
        assertEquals("Buddy·" + app.getString(R.string.One_day), text(grid[0], R.id.tv_days))
        assertTrue(grid[1].findViewById<View>(R.id.tv_waiting).isShown)
        assertFalse(grid[1].findViewById<View>(R.id.tv_name).isShown)
        opens(page, UserDetails2Activity::class.java) { tap(grid[0].findViewById(R.id.iv_avatar)) }

        // On the member's own page the hidden ones follow under their header, faded.
        reply(AccountService.secondaryProfile, """{"member":{"id":1,"name":"One"},"all_rl_list":[
            {"member":{"id":3,"name":"Three"}},{"member":{"id":4,"name":"Four"}}],"hide_rl_list":[{"member":{"id":9,"name":"Nine"}}]}""")
        // uid 1 matches the reply's member id 1; the test treats this page as the member's own. It
        // waits for Three again, now the first entry of the new list.
        val (_, own) = relations(main, 1)
        val ownGrid = rows(own.findViewById(R.id.rv_special_friend_list))
        // Three cells: Four, then the hidden entries' header, then Nine.
        assertEquals(3, ownGrid.size)
        assertEquals("Nine", text(ownGrid[2], R.id.tv_name))
        // The delta is 0, so the hidden row's alpha must be exactly 0.5.
        assertEquals(0.5f, ownGrid[2].alpha, 0f)
    }

    @Test
    fun mentionPickerListsTheFriendsOfItsReplyAndTheChosenOneIsMentioned() {
        // The mention picker's request path is given as a literal rather than through
        // AccountService.
        reply("/live/user/attention_my_friend", """{"more":false,"list":[{"id":7,"name":"Seven"}]}""")
        val main = main()
        PostCreateActivity.open(main)
        val editor = startLatest(main, PostCreateActivity::class.java)
        tap(editor.findViewById(R.id.iv_at))
        // The sheet is found among the editor window's views; the !! fails the test if it is
        // absent.
        val sheet = find(editor.window.decorView, ChooseAtFriendSheet::class.java)!!
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the friends") { (list.adapter?.itemCount ?: 0) > 0 }
        val row = rows(list).single()
        assertEquals("Seven", text(row, R.id.tv_name))
        tap(row)
        // Tapping the row marks it selected before Done is tapped.
        assertTrue(rows(list).single().isSelected)
        tap(sheet.findViewById(R.id.tv_done))
        // Done writes the mention into the post's content as @ followed by the friend's name.
        assertTrue(text(editor.window.decorView, R.id.et_content).contains("@Seven"))
    }
}
