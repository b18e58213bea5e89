package com.global.live.me

import android.net.Uri
import android.view.View
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.app.R
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medal link a member's page opens from its medal row: its other_info tells whose medals and from where. */
@RunWith(RobolectricTestRunner::class)
class MemberMedalLinkTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("member-medal-link-test")

    @After
    fun noMedalPage() {
        LiveConfig.liveConfig.new_medal_config = null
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
