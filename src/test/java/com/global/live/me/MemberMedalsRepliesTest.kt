package com.global.live.me

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.global.live.Replies
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.user.ProfileFragment
import com.global.live.ui.user.TrackFragment
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.event.RefreshMemberEvent
import com.global.live.ui.webview.WebActivity
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A member's page with its medals (info_v2's wear_medal_list, get_user_title_medals) and the medal link it opens (its other_info tells whose medals and from where). */
@RunWith(RobolectricTestRunner::class)
class MemberMedalsRepliesTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("member-medals-replies-test")

    @After
    fun noMedalPage() {
        LiveConfig.liveConfig.new_medal_config = null
    }

    @Test
    fun membersPageShowsTheMedalsOfItsRepliesAndTheirRowOpensTheMedalPage() {
        // The medal page the config reply names.
        LiveConfig.liveConfig.new_medal_config = LiveConfigJson.NewMedalConfigJson(true, "http://127.0.0.1/medals")
        reply(AccountService.accountInit, """{"id":2,"name":"Two","wear_medal_list":[{"icon":"a"},{"icon":"b"}]}""")
        reply("/live/privilege/get_user_title_medals", """{"list":[{"icon":"t"}],"body_list":[{"icon":"x"},{"icon":"y"}]}""")
        val main = main()
        UserDetails2Activity.open(main, 2L)
        val page = startNext(main, UserDetails2Activity::class.java)
        // The tabs get their views with the page's first layout; then the page refreshes as the app asks it to.
        waitFor("the member reply's tabs", stepMillis = 100) {
            laidOut(page); page.memberJson != null && page.supportFragmentManager.fragments.any { it is TrackFragment && it.view != null }
        }
        Replies.await(AccountService.accountInit) { EventBus.getDefault().post(RefreshMemberEvent(2L)) }
        // The worn medals of the member reply, the title medals and the body medals of their own reply.
        val worn = page.findViewById<LinearLayout>(R.id.ll_medal_container)
        waitFor("the worn medals", stepMillis = 100) { worn.childCount == 2 }
        assertTrue(worn.isShown)
        val titles = page.findViewById<RecyclerView>(R.id.rcl_super_medal)
        waitFor("the title medals", stepMillis = 100) { titles.isShown }
        assertEquals(1, titles.adapter!!.itemCount)
        val profile = page.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        waitFor("the body medals", stepMillis = 100) { profile.view?.findViewById<View>(R.id.rv_body_medal)?.isShown == true }
        assertEquals(2, rows(profile.requireView().findViewById(R.id.rv_body_medal)).size)

        val medals = opens(page, WebActivity::class.java) { tap(worn) }
        assertTrue(medals.intent.getStringExtra("url")!!.startsWith("http://127.0.0.1/medals?"))
    }

    /** The other_info JSON of the medal link [medalUrl] that member [id]'s page (member reply [member]) opens from its medal title. */
    private fun medalLinksOtherInfo(id: Long, member: String, medalUrl: String): JSONObject {
        LiveConfig.liveConfig.new_medal_config = LiveConfigJson.NewMedalConfigJson(true, medalUrl)
        reply(AccountService.accountInit, member)
        val main = main()
        UserDetails2Activity.open(main, id)
        val page = startNext(main, UserDetails2Activity::class.java)
        waitFor("the member reply", stepMillis = 100) { page.memberJson != null }
        val medals = opens(page, WebActivity::class.java) { tap(page.findViewById<View>(R.id.ll_medal_title)) }
        val url = Uri.parse(medals.intent.getStringExtra("url"))
        assertEquals("/medals", url.path)
        return JSONObject(url.getQueryParameter("other_info")!!)
    }

    @Test
    fun anotherMembersMedalLinkNamesThatMemberAndWhereItWasOpenedFrom() {
        // Both the member and the from stand (the second add merges into the first).
        val otherInfo = medalLinksOtherInfo(2L, """{"id":2,"name":"Two"}""", "http://127.0.0.1/medals")
        assertEquals(2L, otherInfo.getLong("otherMid"))
        assertEquals("medal_me", otherInfo.getString("from"))
    }

    @Test
    fun ownMedalLinkKeepsTheConfiguredOtherInfoAndSetsItsFrom() {
        // The configured link's own other_info keeps its keys; its from gives way to the page's.
        val configured = Uri.parse("http://127.0.0.1/medals").buildUpon()
            .appendQueryParameter("other_info", """{"tab":3,"from":"config"}""").build().toString()
        val otherInfo = medalLinksOtherInfo(1L, """{"id":1,"name":"One"}""", configured)
        assertEquals(3, otherInfo.getInt("tab"))
        assertEquals("medal_me", otherInfo.getString("from"))
        // The own page names no member.
        assertFalse(otherInfo.has("otherMid"))
    }
}
