package com.global.live.user

import com.global.live.ScreenFixture
import com.global.live.TestApp
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.global.base.utils.FastClickUtils
import com.global.live.app.R
import com.global.live.json.account.MemberJson
import com.global.live.ui.chat.ChatActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.user.EditInfoActivity
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.user.UserDetailsActivity
import com.global.live.widget.bottomSheet.bottom.SelectBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile screens and the private chat, each reached through the program's own open(...)
 * helpers and the profile's buttons. Signed in as member 1; servers point at this machine, where
 * no one answers, so every request fails.
 */
@RunWith(RobolectricTestRunner::class)
class UserChatScreensTest : ScreenFixture(1000) {
    @Before
    fun signIn() {
        TestApp.signIn("user-chat-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    private fun click(activity: Activity, id: Int) {
        // FastClickUtils keeps the last tap's time across tests, whose clocks start over.
        FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickUtils, 0L)
        idle()
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun sheetIn(activity: Activity): SelectBottomSheet? {
        fun find(v: View): SelectBottomSheet? = v as? SelectBottomSheet
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun anotherMembersProfileOpensTheChatAndTheMoreSheet() {
        val main = main()
        UserDetails2Activity.open(main, 2L)
        val profile = startNext(main, UserDetails2Activity::class.java)
        assertTrue(profile.findViewById<View>(R.id.smartRefresh).isShown)
        assertEquals(2L, profile.id)

        // The buttons wait for the member's reply; here it is the member the server would send.
        profile.memberJson = MemberJson(2L).apply { name = "Two" }
        click(profile, R.id.ic_nav_edit2)
        assertTrue("the more sheet (report/block) shows", sheetIn(profile)?.isShown == true)

        click(profile, R.id.fl_chat)
        val chat = startNext(profile, ChatActivity::class.java)
        assertTrue(chat.findViewById<View>(R.id.input_chat_view).isShown)
        assertEquals(2L, chat.memberJson?.id)
    }

    @Test
    fun ownProfileOpensTheEditScreens() {
        val main = main()
        UserDetails2Activity.open(main, 1L)
        val profile = startNext(main, UserDetails2Activity::class.java)
        profile.memberJson = MemberJson(1L)
        click(profile, R.id.fl_information)
        val editV2 = startNext(profile, EditInfoActivity_V2::class.java)
        assertNotNull(editV2)

        UserDetailsActivity.open(main, 1L)
        val older = startNext(main, UserDetailsActivity::class.java)
        older.memberJson = MemberJson(1L)
        click(older, R.id.ic_nav_edit2)
        val edit = startNext(older, EditInfoActivity::class.java)
        assertEquals(EditInfoActivity::class.java, edit.javaClass)
    }

    @Test
    fun aSessionOpensItsChat() {
        val session = ChatProxy.sessionWith(3L, "Three")
        ChatProxy.open(app, session, "session")
        val chat = startNext(app, ChatActivity::class.java)
        assertEquals(3L, chat.memberJson?.id)
        assertTrue(chat.findViewById<View>(R.id.refreshLayout).isShown)
    }
}
