/*
 * Checks member pages, both UserDetailsActivity and UserDetails2Activity, against info_v2 replies,
 * plus the followers list with its attention_fans reply. Most tests use profile(), which sets the
 * member reply before opening member 2's page and waits until the username reads "Two". reloaded()
 * instead lets the page's first request fail, then sets the reply and asks the page to reload.
 * Follow and unfollow set their attention_add or attention_cancel reply before the tap that sends
 * it, and each check waits for the button text to change.
 */
package com.global.live.me

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.user.ProfileFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.UserDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A member's page with the server's member reply (info_v2): its header, counts and gift wall, the
 * privacy rule on its lists, following from it; and the followers list with its reply (attention_fans).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRepliesTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("profile-replies-test")

    /**
     * Reads the TextView under root with this id as a String.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()


    /** Member 2's page, once its reply [member] is shown. */
    private fun profile(member: String): UserDetailsActivity {
        // Set before the page opens, so the page's first member request gets this reply.
        reply(AccountService.accountInit, member)
        val main = main()
        UserDetailsActivity.open(main, 2L)
        val page = startNext(main, UserDetailsActivity::class.java)
        // Every reply passed here has name "Two", so that username marks the reply as shown;
        // checked in 100 ms steps.
        waitFor("the member reply", stepMillis = 100) { text(page.window.decorView, R.id.tv_username2) == "Two" }
        return page
    }

    @Test
    fun memberReplyFillsTheHeaderAndGiftWallAndTheFollowersCountOpensTheList() {
        // fans_num 1234 shows as "1.2K", follow_num 5 as "5", join_room_cnt 3 as "3" and zyid 777
        // as "ID:777"; with no atted the button reads Follow.
        val page = profile("""{"id":2,"name":"Two","zyid":"777","fans_num":1234,"follow_num":5,"visit_num":0,
            "join_room_cnt":3,"user_data_privacy":0,"sign":"Hello there",
            "gifts":[{"id":9,"name":"Rose","cost":10,"cnt":3}]}""")
        val root = page.window.decorView
        assertEquals("ID:777", text(root, R.id.tv_user_id))
        assertEquals("1.2K", text(root, R.id.tv_followers))
        assertEquals("5", text(root, R.id.tv_following))
        assertEquals("3", text(root, R.id.tv_room))
        assertEquals(app.getString(R.string.Follow), text(root, R.id.tv_follow))
        // single() requires exactly one ProfileFragment on the page.
        val profile = page.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().requireView()
        assertEquals("Hello there", text(profile, R.id.tv_sign))
        // One gift row whose cnt 3 shows as "x3".
        assertEquals(listOf("x3"), rows(profile.findViewById(R.id.rv_gift)).map { text(it, R.id.tv_gift_count) })
        // user_data_privacy 0 lets the followers list open.
        opens(page, FollowersActivity::class.java) { tap(page.findViewById(R.id.ll_followers)) }
    }

    @Test
    fun aMembersListsFollowTheirPrivacy() {
        // Friends only: a member who is only followed (atted 1) is refused with the friends-only toast.
        val page = profile("""{"id":2,"name":"Two","user_data_privacy":1,"atted":1}""")
        tap(page.findViewById(R.id.ll_followers))
        // A refused list starts no screen.
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(app.getString(R.string.Unable_to_view_this_user_setting_is_only_visible_to_friends), ShadowToast.getTextOfLatestToast())
        // A friend (atted 2) gets in.
        val friend = profile("""{"id":2,"name":"Two","user_data_privacy":1,"atted":2}""")
        opens(friend, FollowersActivity::class.java) { tap(friend.findViewById(R.id.ll_followers)) }
        // Any other setting keeps the lists shut.
        val shut = profile("""{"id":2,"name":"Two","user_data_privacy":2,"atted":2}""")
        // With setting 2 the following row is refused too, with a different toast from the
        // friends-only one.
        tap(shut.findViewById(R.id.ll_following))
        assertNull(shadowOf(shut).nextStartedActivity)
        assertEquals(app.getString(R.string.Due_to_the_user_settings), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followingFromThePageCountsTheNewFanAndUnfollowingAsksFirst() {
        // fans_num 9 and atted 0: not yet following.
        val page = profile("""{"id":2,"name":"Two","fans_num":9,"atted":0}""")
        val root = page.window.decorView
        reply("/live/user/attention_add", """{"isFollow":1}""")
        tap(page.findViewById(R.id.fl_follow))
        waitFor("the follow") { text(root, R.id.tv_follow) == app.getString(R.string.Following) }
        // The follow raises the count from 9 to 10.
        assertEquals("10", text(root, R.id.tv_followers))

        reply("/live/user/attention_cancel", """{"isFollow":0}""")
        tap(page.findViewById(R.id.fl_follow))
        // Unfollowing sends nothing until the dialog's positive button is tapped.
        val ask = latestDialog()
        assertTrue(ask.isShowing)
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("the unfollow") { text(root, R.id.tv_follow) == app.getString(R.string.Follow) }
        // The confirmed unfollow takes the count back to 9.
        assertEquals("9", text(root, R.id.tv_followers))
    }

    /**
     * Another member's page of [type] that gets their reply [member] on a reload, once the page is
     * up (its first request fails offline).
     */
    private fun <T : Activity> reloaded(type: Class<T>, open: (Activity) -> Unit, reload: (T) -> Unit, member: String): T {
        val main = main()
        open(main)
        val page = startNext(main, type)
        // A toast is the sign that the first request failed with no server answering.
        waitFor("the first request to fail") { ShadowToast.shownToastCount() > 0 }
        // Set only after the failure, so the reload below is what gets this reply.
        reply(AccountService.accountInit, member)
        reload(page)
        waitFor("the member reply", stepMillis = 100) { text(page.window.decorView, R.id.tv_username2) == "Two" }
        return page
    }

    @Test
    fun anotherMembersReplyLeavesTheAccountsRegionPermission() {
        // The own account allows a region change while member 2's reply says false; the check
        // below shows the account keeps true.
        AccountManager.getInstance().userInfo.allow_update_region = true
        reloaded(UserDetailsActivity::class.java, { UserDetailsActivity.open(it, 2L) }, { it.getUserData(false) },
            """{"id":2,"name":"Two","allow_update_region":false}""")
        assertEquals(true, AccountManager.getInstance().userInfo.allow_update_region)
    }

    @Test
    fun anotherMembersReplyLeavesTheAccountsRegionPermissionOnTheNewerPage() {
        // The same check on UserDetails2Activity, reloaded through its own getUserData.
        AccountManager.getInstance().userInfo.allow_update_region = true
        reloaded(UserDetails2Activity::class.java, { UserDetails2Activity.open(it, 2L) }, { it.getUserData(false) },
            """{"id":2,"name":"Two","allow_update_region":false}""")
        assertEquals(true, AccountManager.getInstance().userInfo.allow_update_region)
    }

    @Test
    fun followersReplyShowsItsMembersWhoseRowOpensThemAndWhoseButtonFollows() {
        // Set before the list opens; atted 0 and 1 give one row to follow and one already
        // followed.
        reply("/live/user/attention_fans", """{"more":false,"offset":2,"list":[
            {"id":3,"name":"Three","atted":0},{"id":4,"name":"Four","atted":1}]}""")
        val host = host()
        FollowersActivity.open(host, 2L)
        val list = startNext(host, FollowersActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the adapter has any item.
        waitFor("the followers") { (recycler.adapter?.itemCount ?: 0) > 0 }
        val rows = rows(recycler)
        assertEquals(listOf("Three", "Four"), rows.map { text(it, R.id.tv_name) })
        // atted 0 reads Follow and atted 1 reads Following.
        assertEquals(listOf(app.getString(R.string.Follow), app.getString(R.string.Following)), rows.map { text(it, R.id.tv_follow) })

        reply("/live/user/attention_add", """{"isFollow":1}""")
        tap(rows[0].findViewById(R.id.tv_follow))
        // Rows are looked up again after the follow rather than reused from before it.
        waitFor("the follow") { text(rows(recycler)[0], R.id.tv_follow) == app.getString(R.string.Following) }
        // A follower's row opens UserDetails2Activity, not UserDetailsActivity.
        opens(list, UserDetails2Activity::class.java) { tap(rows(recycler)[1]) }
    }
}
