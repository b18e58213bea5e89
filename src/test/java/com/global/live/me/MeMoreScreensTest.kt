package com.global.live.me

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RelationCardsJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.json.UserMemberDataJson
import com.global.live.json.account.MemberJson
import com.global.live.network.netcheck.NetworkDetectionManager
import com.global.live.ui.MainActivity
import com.global.live.ui.me.DissolutionOfRelationshipActivity
import com.global.live.ui.me.LanguageActivity
import com.global.live.ui.me.MedalListActivity
import com.global.live.ui.me.SetingsActivity
import com.global.live.ui.me.netlog.NetLogActivity
import com.xl.basic.coreutils.log.XSaveLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * More of the Me area's screens: the settings' language and network-log rows, the medal list a
 * profile's medals open and the relation break-up list the relation page opens with the server's
 * first page. Signed in as member 1; servers point at this machine, where no one answers.
 */
@RunWith(RobolectricTestRunner::class)
class MeMoreScreensTest : ScreenFixture(500) {
    @Before
    fun signIn() {
        TestApp.signIn("me-more-test")
        // The download library's service runs in its own process on a device: none is bound here.
    }

    @After
    fun defaultLanguage() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /** The language row marks the current language; a pick is applied to the app and closes the screen. */
    @Test
    fun settingsLanguagePickIsAppliedAndNetLogOpens() {
        val settings = show(SetingsActivity::class.java)
        tap(settings.findViewById(R.id.menu_language))
        val language = startLatest(settings, LanguageActivity::class.java)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        laidOut(language)
        assertTrue("English, the current one, is marked", list.findViewHolderForAdapterPosition(0)!!.itemView.isSelected)
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("ar", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(language.isFinishing)

        tap(settings.findViewById(R.id.menu_net_log))
        startLatest(settings, NetLogActivity::class.java)
    }

    /**
     * A network check marks its log for upload; the main screen uploads the log's archive to the storage
     * that the server's token names (bucket, folder) and the mark clears once it is stored.
     */
    @Test
    fun netCheckLogIsUploadedToTheTokensBucket() {
        reply("/upload/oss_token", """{"endpoint":"oss.test","logbuck":"logs","logdir":"netcheck"}""")
        // The log xlog keeps on a device (its stand-in writes none).
        File(XSaveLog.getLogDir(), "log_1.xlog").writeText("check started")
        show(NetLogActivity::class.java)
        assertTrue(NetworkDetectionManager.uploadLogFlag)
        main()
        waitFor("the log's upload to succeed") { !NetworkDetectionManager.uploadLogFlag }
        val archive = File(XSaveLog.getLogRootPath()).listFiles { f -> f.extension == "zip" }!!.single()
        val kept = File(app.filesDir, "logs/netcheck").listFiles()!!.single()
        assertTrue(kept.name.endsWith(".zip"))
        assertTrue(archive.readBytes().contentEquals(kept.readBytes()))
    }

    @Test
    fun medalListOpens() {
        val main = show(MainActivity::class.java)
        MedalListActivity.open(main, "other_profile")
        startLatest(main, MedalListActivity::class.java)
    }

    /** The relation page hands the server's first page on: it shows at once, and a failed next page keeps it. */
    @Test
    fun breakUpListShowsTheHandedPageAndKeepsItWhenMoreFails() {
        val main = show(MainActivity::class.java)
        val page = UserMemberDataJson(true, listOf(MemberJson(2L).apply { name = "Two" }, MemberJson(3L)), 20, true, "cb")
        DissolutionOfRelationshipActivity.open(main, "relation", RelationCardsJson(id = 7L), 0, page)
        val list = startLatest(main, DissolutionOfRelationshipActivity::class.java)
        assertEquals(listOf(2L, 3L), list.adapter.getData().map { it.id })
        assertEquals(20, list.offset)
        assertEquals("cb", list.nextcb)

        val toasts = ShadowToast.shownToastCount()
        list.getList(false)
        waitFor("the next page to fail") { ShadowToast.shownToastCount() > toasts }
        assertEquals(listOf(2L, 3L), list.adapter.getData().map { it.id })
        assertFalse(list.isFinishing)
    }
}
