/*
 * Feeds StoreProductPreviewSheet.show with parsed preview replies for three kinds of item. A
 * bubble renders inside a StoreProductPreviewBubbleView with the custom panel hidden. A
 * customisable avatar frame shows the custom panel, and its Send opens SendFollowActivity only
 * when a PrivilegeJson is passed in. For a car previewed without a member, the account's own
 * live_privilege object must be left in place.
 */
package com.global.live.replysheets

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.base.json.live.LivePrivilegeJson
import com.global.base.json.live.PrivilegeJson
import com.global.base.json.live.StoreProductPreviewJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.accont.AccountManager
import com.global.live.app.R
import com.global.live.ui.me.SendFollowActivity
import com.global.live.ui.store.preview.StoreProductPreviewBubbleView
import com.global.live.ui.store.preview.StoreProductPreviewSheet
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store's preview sheet as a web page's dress-up preview shows it: the preview request's reply
 * (StoreProductPreviewJson, parsed as the API parses it) goes to StoreProductPreviewSheet.show,
 * the subscriber's only line.
 */
@RunWith(RobolectricTestRunner::class)
class StorePreviewSheetTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("store-preview-sheet")

    /**
     * Parses with MoshiUtils, as the API does; the !! makes the test fail at once if a reply does
     * not parse.
     */
    private fun reply(json: String) = MoshiUtils.parseObject(json, StoreProductPreviewJson::class.java)!!

    @Test
    fun bubblePreviewShowsItsItemAndClosesOnItsButton() {
        val main = main()
        // show returns a nullable sheet; the !! asserts that this reply produced one.
        val sheet = StoreProductPreviewSheet.show(main, reply(
            """{"id":3,"type":12,"bubble":{},"ext_content":{"title":"Sky bubble","content":"7 days"}}"""))!!
        idle()
        assertTrue(sheet.isShowing() && sheet.isShown)
        assertEquals("Sky bubble", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
        val box = sheet.findViewById<FrameLayout>(R.id.fl_container)
        // The bubble preview view goes first into the container.
        assertTrue(box.getChildAt(0) is StoreProductPreviewBubbleView)
        // A bubble has no custom panel, so it stays GONE.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.custom_view).visibility)
        tap(sheet.findViewById(R.id.iv_close))
        assertTrue(sheet.isDismiss)
    }

    /** A customisable frame shows the custom panel; its Send needs the page's privilege to open the gift screen. */
    @Test
    fun customFrameOffersSendOnlyWithThePagesPrivilege() {
        val main = main()
        // The avatar carries custom_type 1, and the sheet shows its custom panel for it.
        val frame = """{"id":4,"type":2,"avatar_frame":{"avatar":{"id":4,"name":"Flag","icon":"x","custom_type":1}}}"""
        val bare = StoreProductPreviewSheet.show(main, reply(frame))!!
        idle()
        assertEquals(View.VISIBLE, bare.findViewById<View>(R.id.custom_view).visibility)
        tap(bare.findViewById(R.id.btn_send))
        // Without a privilege, tapping Send leaves the sheet open and starts nothing.
        assertFalse("no privilege: Send does nothing", bare.isDismiss)
        // The bare sheet is closed before the second one is shown, so the two never overlap.
        bare.dismiss()
        idle()

        // This privilege carries privilege_id 4, the same id as the frame in the reply.
        val sheet = StoreProductPreviewSheet.show(main, reply(frame), PrivilegeJson(privilege_id = 4))!!
        idle()
        opens(main, SendFollowActivity::class.java) { tap(sheet.findViewById(R.id.btn_send)) }
        // Opening the gift screen also closes the sheet.
        assertTrue(sheet.isDismiss)
    }

    /** A car previewed with no member plays on the signed-in member, whose own privileges stay. */
    @Test
    fun carPreviewLeavesTheAccountsPrivilegesAlone() {
        val main = main()
        // A fresh object is stored so that the check below can use assertSame. It tests identity,
        // so even an equal replacement object would fail it.
        val own = LivePrivilegeJson()
        AccountManager.getInstance().userInfo.live_privilege = own
        StoreProductPreviewSheet.show(main, reply("""{"id":5,"type":1,"car":{"vfx":{"id":9}}}"""))!!
        idle()
        assertSame(own, AccountManager.getInstance().userInfo.live_privilege)
    }
}
