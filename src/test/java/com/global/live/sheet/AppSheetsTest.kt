package com.global.live.sheet

import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.global.base.json.recharge.HighRichUserJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.event.HighRichUserEvent
import com.global.live.ui.MainActivity
import com.global.live.ui.sheet.ButtomSharePostSheet
import com.global.live.ui.sheet.HighRichUserConfirmSheet
import com.global.live.ui.sheet.HighRichUserSheet
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Sheets of ui.sheet that come up over the web screen (a hiya://openWindow link): the union share a
 * page asks for through its bridge, and the high-value user's contact sheet that the web screen shows
 * for a HighRichUserEvent. Servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class AppSheetsTest : ScreenFixture() {

    @Before
    fun signIn() = TestApp.signIn("app-sheets-test")

    /**
     * The page link is encoded so its own scheme and slashes stay inside the url parameter;
     * startLatest then picks the WebActivity that MainActivity started and brings it up.
     */
    private fun web(): WebActivity {
        val main = show(MainActivity::class.java)
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        return startLatest(main, WebActivity::class.java)
    }

    /**
     * Searches the screen's whole decor view, so the sheet is found wherever it is attached; the
     * assertion runs before the !! so a missing sheet fails with its class name rather than a bare
     * null error.
     */
    private fun <T : View> up(web: WebActivity, type: Class<T>): T {
        val sheet = find(web.window.decorView, type)
        assertNotNull("${type.simpleName} is up", sheet)
        assertTrue(sheet!!.isShown)
        return sheet
    }

    @Test
    fun unionShareAsksForTheLinkAndStaysWhenNoOneAnswers() {
        val web = web()
        pageCalls(find(web.window.decorView, MlWebView::class.java)!!, "shareUnion", JSONObject().put("union_id", 8).toString())
        val share = up(web, ButtomSharePostSheet::class.java)
        tap(share.findViewById(R.id.tv_share))
        // The toast is the only sign the test waits on that the share-link request has failed.
        waitFor("the share request to fail") { ShadowToast.shownToastCount() > 0 }
        assertTrue("no link, the sheet stays", share.isShown)
        tap(share.findViewById(R.id.tv_cancel))
        settle(web)
        // A null parent means the cancelled sheet's view was taken out of the window.
        assertNull(share.parent)
    }

    /** One contact sheet at a time; submit needs text; closing asks first, and "back" returns to it. */
    @Test
    fun highRichUserEventShowsTheContactSheetWhoseCloseAsksFirst() {
        val web = web()
        // As EventBus hands the event to this screen (screens of earlier tests stay registered on the shared bus).
        web.HighRichUserEvent(HighRichUserEvent(HighRichUserJson(popup_desc = "Leave your WhatsApp")))
        idle()
        val sheet = up(web, HighRichUserSheet::class.java)
        assertEquals("Leave your WhatsApp", sheet.findViewById<TextView>(R.id.tv_message).text.toString())
        // This event carries other text; the count below must stay 1, so no second sheet may be
        // attached.
        web.HighRichUserEvent(HighRichUserEvent(HighRichUserJson(popup_desc = "again")))
        idle()
        assertEquals("a second event while one shows is ignored", 1,
            (web.window.decorView as android.view.ViewGroup).let { root -> count(root, HighRichUserSheet::class.java) })

        val submit = sheet.findViewById<View>(R.id.tv_submit)
        assertFalse(submit.isEnabled)
        sheet.findViewById<EditText>(R.id.et_text).setText("   ")
        assertFalse("blank text can't be sent", submit.isEnabled)
        sheet.findViewById<EditText>(R.id.et_text).setText("+1 555")
        assertTrue(submit.isEnabled)
        tap(submit)
        waitFor("the submit request to fail") { loading(web) == null }
        assertTrue("not sent: the sheet stays", sheet.isAdded && !sheet.isDismiss)

        tap(sheet.findViewById(R.id.iv_close))
        val confirm = up(web, HighRichUserConfirmSheet::class.java)
        // The first close hides the contact sheet under the confirm sheet instead of removing it,
        // which is why back can make it visible again.
        assertEquals(View.GONE, sheet.visibility)
        tap(confirm.findViewById(R.id.tv_back))
        assertEquals("back shows the contact sheet again", View.VISIBLE, sheet.visibility)
        tap(sheet.findViewById(R.id.iv_close))
        settle(web)
        assertNull("once asked, close closes", sheet.parent)
        assertFalse(HighRichUserSheet.isSheetShowing)
    }

    /**
     * Counts instances of type under root: 1 if root itself matches, plus the counts of every
     * child, recursively; a root holding one matching sheet and no other match gives 1.
     */
    private fun count(root: View, type: Class<*>): Int =
        (if (type.isInstance(root)) 1 else 0) +
            ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { count(g.getChildAt(it), type) } } ?: 0)
}
