package com.global.live.me

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.api.account.AccountService
import com.global.live.api.live.RoomLiveServer
import com.global.live.api.room.RoomService
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.faceverify.AliFaceVerifyActivity
import com.global.live.faceverify.FaceVerifyResultSheet
import com.global.live.faceverify.api.FaceVerifyService
import com.global.live.ui.MainActivity
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.me.MeTabFragment
import com.global.live.ui.live.sheet.VipLimitMissionSheet2
import com.global.live.ui.me.sheet.MeSetPasswordSheet
import com.global.live.ui.sheet.vip.VIPIdentityUnLockSheet
import com.global.live.ui.sheet.vip.VIPUpgradeSheet
import com.global.live.ui.wallet.WalletActivity
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the Me tab and the face check do with the server's replies: the VIP pop-up the tab asks for
 * each time it is shown (get_config_in_profile), the tools of the profile reply (tile_area), and
 * the face check's precheck and verify replies (its fail card).
 */
@RunWith(RobolectricTestRunner::class)
class MeRepliesTest : ScreenFixture() {

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun <T : BaseParentSheet> shownOver(activity: Activity, type: Class<T>): T {
        waitFor("${type.simpleName} to show") { find(activity.window.decorView, type)?.isAdded == true }
        return find(activity.window.decorView, type)!!
    }

    /** Another tab, then the Me tab again (it asks for its pop-ups each time it is shown). */
    private fun showMeAgain(main: MainActivity): MeTabFragment {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag != "me" }.select()
        idle()
        return meTab(main)
    }

    @Test
    fun meTabShowsTheVipPopUpOfItsReplyOnceEachTime() {
        TestApp.signIn("me-replies-test")
        // Both pop-ups in one reply: the activation one is shown, the upgrade one is not queued.
        reply(RoomService.getVipActivationPopup,
            """{"activation_popup_info":{"title":"VIP on","content":"Your VIP is active"},"upgrade_popup_info":{"title":"Up","content":"VIP 4"}}""")
        val main = main()
        meTab(main)
        val unlock = shownOver(main, VIPIdentityUnLockSheet::class.java)
        assertEquals("VIP on", text(unlock, R.id.tv_title))
        assertEquals("Your VIP is active", text(unlock, R.id.tv_content))
        tap(unlock.findViewById(R.id.tv_confirm))
        settle(main)
        assertFalse(unlock.isAdded)
        assertNull("one pop-up a reply", find(main.window.decorView, VIPUpgradeSheet::class.java))

        // Shown again, the tab asks again: an upgrade without a title says congrats.
        reply(RoomService.getVipActivationPopup, """{"upgrade_popup_info":{"content":"VIP 4"}}""")
        showMeAgain(main)
        val upgrade = shownOver(main, VIPUpgradeSheet::class.java)
        assertEquals(app.getString(R.string.Congrats), text(upgrade, R.id.tv_title))
        assertEquals("VIP 4", text(upgrade, R.id.tv_content))
        tap(upgrade.findViewById(R.id.tv_confirm))
        settle(main)
        assertFalse(upgrade.isAdded)
    }

    private fun tools(me: MeTabFragment) = me.requireView().findViewById<RecyclerView>(R.id.ry_tools)

    private fun tool(main: MainActivity, me: MeTabFragment, name: String): View {
        settle(main)
        val list = tools(me)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.tv_tool_name) == name }
    }

    @Test
    fun profileReplysToolsShowTheirBadgesAndOpenTheirPagesOrThePasswordSteps() {
        TestApp.signIn("me-replies-test")
        AppInstances.getCommonPreference().edit().remove("key_me_tab_tool_adapter13").commit()
        reply(AccountService.accountProfile, """{"id":1,"name":"One","tile_area":[
            {"id":1,"text":"Wallet","url":"hiya://openDetail","badge":"active","badge_id":3},
            {"id":2,"text":"Tasks","badge":"num","num":150},
            {"id":3,"text":"Safe","is_need_set_password":true},
            {"id":5,"text":"Bank","is_need_upgrade_password":true,"url":"hiya://openDetail"}]}""")
        val main = main()
        val me = meTab(main)
        waitFor("the profile's tools") { tools(me).adapter?.itemCount == 4 }

        val tasks = tool(main, me, "Tasks")
        assertEquals("99+", text(tasks, R.id.tv_task_num))
        assertFalse(tasks.findViewById<View>(R.id.ftv_red_point).isShown)

        // A new badge shows its red point until the tool is opened once.
        val wallet = tool(main, me, "Wallet")
        assertTrue(wallet.findViewById<View>(R.id.ftv_red_point).isShown)
        opens(main, WalletActivity::class.java) { tap(wallet) }
        assertFalse(wallet.findViewById<View>(R.id.ftv_red_point).isShown)
        assertEquals(1, AppInstances.getCommonPreference().getInt("key_me_tab_tool_adapter13", 0))

        // A tool that wants a password set first asks for it instead of opening.
        tap(tool(main, me, "Safe"))
        shownOver(main, MeSetPasswordSheet::class.java)

        // One that wants the password upgraded asks with a countdown; later opens the tool's page.
        tap(tool(main, me, "Bank"))
        val ask = latestDialog()
        assertTrue(ask.isShowing)
        opens(main, WalletActivity::class.java) { tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE)) }
    }

    @Test
    fun profileReplysVipMissionCountsDownAndItsTapLoadsTheMission() {
        TestApp.signIn("me-replies-test")
        val end = System.currentTimeMillis() / 1000 + 3725
        reply(AccountService.accountProfile, """{"id":1,"name":"One","vip_card":{"task_countdown":$end,"task_msg":"Keep your VIP"}}""")
        reply(RoomLiveServer.getVipTaskInfo, """{"status":2,"level":3,"task_msg":"Refill 100 to keep VIP3"}""")
        val main = main()
        val me = meTab(main)
        val row = me.requireView().findViewById<View>(R.id.fl_vip_limit_mission)
        waitFor("the mission row") { row.isShown }
        assertEquals("Keep your VIP", text(me.requireView(), R.id.tv_vip_limit_content))
        assertEquals("01", text(me.requireView(), R.id.tv_svip_hour))
        assertEquals("02", text(me.requireView(), R.id.tv_svip_min))
        tap(row)
        val mission = shownOver(main, VipLimitMissionSheet2::class.java)
        assertEquals("Refill 100 to keep VIP3", text(mission, R.id.tv_des))

        // Once the mission's time is over, the next profile has no row for it.
        reply(AccountService.accountProfile, """{"id":1,"name":"One","vip_card":{"task_countdown":${end - 7200},"task_msg":"Keep your VIP"}}""")
        showMeAgain(main)
        waitFor("the row to go") { !row.isShown }
    }

    private fun faceCheck(): AliFaceVerifyActivity {
        TestApp.signIn("me-replies-face-test")
        LiveConfig.getLiveConfig().video_face_passed = null
        val main = main()
        AliFaceVerifyActivity.open(main)
        val screen = Robolectric.buildActivity(AliFaceVerifyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return screen
    }

    @Test
    fun aRefusedPrecheckShowsTheFailCardWhoseCancelLeavesTheCheck() {
        val screen = faceCheck()
        reply(FaceVerifyService.VIDEO_FACE_VERIFY_PRE_CHECK, """{"passed":false,"fail_code":3,"title":"Not you?","fail_msg":"Try in better light"}""")
        tap(screen.findViewById(R.id.tv_verify))
        val card = shownOver(screen, FaceVerifyResultSheet::class.java)
        assertEquals("Not you?", text(card, R.id.tv_title))
        assertEquals("Try in better light", text(card, R.id.tv_content))
        assertTrue("a failure can be left", card.findViewById<View>(R.id.tv_cancel).isShown)
        tap(card.findViewById(R.id.tv_cancel))
        assertTrue(screen.isFinishing)
        assertFalse(LiveConfig.getLiveConfig().video_face_passed == true)
    }

    @Test
    fun precheckAndVerifyRepliesDecideTheCheck() {
        val screen = faceCheck()
        // Too many tries (fail code 5): only a toast, the screen stays.
        reply(FaceVerifyService.VIDEO_FACE_VERIFY_PRE_CHECK, """{"passed":false,"fail_code":5,"title":"Too many tries today"}""")
        tap(screen.findViewById(R.id.tv_verify))
        waitFor("the toast") { ShadowToast.showedToast("Too many tries today") }
        assertNull(find(screen.window.decorView, FaceVerifyResultSheet::class.java))
        assertFalse(screen.isFinishing)

        // Go ahead (fail code 0): the SDK's answer goes to the server, whose refusal shows the fail card
        // (no message: the default one), and its retry checks again.
        reply(FaceVerifyService.VIDEO_FACE_VERIFY_PRE_CHECK, """{"passed":false,"fail_code":0,"transaction_id":"t1"}""")
        reply(FaceVerifyService.VIDEO_FACE_VERIFY_CALLBACK, """{"passed":false,"title":"No match"}""")
        tap(screen.findViewById(R.id.tv_verify))
        val card = shownOver(screen, FaceVerifyResultSheet::class.java)
        assertEquals("No match", text(card, R.id.tv_title))
        assertEquals(app.getString(R.string.md5_a5989bd1b85d9e352872c762a1c086fe), text(card, R.id.tv_content))

        // Retried, and this time the server passes it: the check ends with its result.
        reply(FaceVerifyService.VIDEO_FACE_VERIFY_CALLBACK, """{"passed":true}""")
        tap(card.findViewById(R.id.tv_confirm))
        waitFor("the check to pass") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(LiveConfig.getLiveConfig().video_face_passed == true)
    }
}
