/*
 * Drives a joined party room under Robolectric and checks the sheets it raises, mostly by reaching
 * them through the room's own controls, messages pushed with push, or bridge calls from a web
 * page. Where an offline request leaves nothing to open, the test builds the sheet itself from a
 * parsed reply and checks what it shows. tapMoreEntry builds and binds a single entry of the more
 * sheet's list through its adapter, and pageAsks feeds a call into a web view's JavaScript
 * interface. The tests read and set shared singletons such as HiyaConstants, LiveConfig,
 * RoomInstance and LiveVoiceModel. Many checks first wait for loading(room) or a sheet's loading
 * flag to clear, so they assert only after a request has ended.
 */
package com.global.live.room

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import org.json.JSONObject
import org.junit.Assert.assertFalse
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.base.json.live.RoomDetailJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.background.AppInstances
import com.global.live.common.HiyaConstants
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.event.ClickUserEvent
import com.global.base.json.live.GiftUserJson
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.sheet.BirthdayAwardSheet
import com.global.live.ui.live.sheet.EffectLevelSheet
import com.global.live.ui.live.sheet.KtvRoomSingerDownSheet
import com.global.live.ui.live.sheet.LiveBottomActivityRemindBubbleSheet
import com.global.live.ui.live.sheet.LiveBottomAdRequestPKSheet
import com.global.live.ui.live.sheet.LiveBottomBroadCastPublishingSheet
import com.global.live.ui.live.sheet.LiveBottomBroadCastSheet
import com.global.base.json.live.BroadCastAvatarJson
import com.global.base.json.live.BroadCastListJson
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.ui.live.sheet.LivePickPickPickSheet
import com.global.live.ui.live.sheet.LiveRushSongResultSheet
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.LiveBottomPKSheet
import com.global.live.ui.live.sheet.LiveContributionSheet
import com.global.live.ui.live.sheet.LiveRoomRunningListSheet
import com.global.live.ui.live.sheet.LiveRoomnnouncementSheet
import com.global.live.ui.live.sheet.LiveUserSheetSheet
import com.global.live.ui.live.sheet.LiveWhineSheet
import com.global.live.ui.live.sheet.PkCreateSheet
import com.global.live.ui.live.sheet.GiftFragmentsSheet
import com.global.live.ui.webview.MlWebView
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.webview.WebActivity
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.NumberUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.moshi.MoshiUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * Sheets of a joined party room (4 seats), shown the way the room shows them: its bottom bar's more
 * sheet, the ranking bar, the announcement, the PK button, a member tap. Servers don't answer here.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomSheetsTest : RoomFixture() {

    /** Taps the more sheet's base-row entry of [tag], as its adapter builds and binds the entry. */
    private fun tapMoreEntry(room: Activity, tag: Int, row: Int = R.id.rcl_base_tool) {
        // The more sheet is opened on every call, and up is asked for it after the tap, so a
        // repeated call works on whichever instance is shown now and not on one already dismissed.
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = up<LiveBottomActivitySheet2>(room)
        @Suppress("UNCHECKED_CAST")
        val adapter = more.findViewById<RecyclerView>(row).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The adapter's items are read by reflection through getMData and cast to SelectItem,
        // whose tag is compared with a string resource id such as Hiya_effect_level.
        val items = adapter.javaClass.getMethod("getMData").apply { isAccessible = true }.invoke(adapter) as List<LiveBottomActivitySheet2.SelectItem>
        // indexOfFirst gives -1 when no entry carries the tag, which the next assertion turns into
        // a failure naming the tag instead of an index error further on.
        val at = items.indexOfFirst { it.tag == tag }
        assertTrue("the more sheet offers entry $tag", at >= 0)
        // The holder is created with the list itself as parent and bound at the found position, as
        // RecyclerView would do on layout; tapping its itemView runs whatever click listener the
        // bind attached.
        val holder = adapter.createViewHolder(more.findViewById(row), adapter.getItemViewType(at))
        adapter.bindViewHolder(holder, at)
        tap(holder.itemView)
    }

    @Test
    fun moreSheetsQualityEntryOpensEffectLevelWhoseConfirmKeepsTheChoiceAndVoiceEntryOpensTheChanger() {
        // The config reply names a device able to take HD: the more sheet offers the quality entry.
        LiveConfig.liveConfig.device_level = 2
        val room = joinedRoom()
        // Starting from 2 lets the later checks tell a discarded pick (still 2) from a kept one (3
        // after HD and confirm).
        HiyaConstants.EFFECT_LEVEL = 2
        tapMoreEntry(room, com.global.resource.R.string.Hiya_effect_level)
        var sheet = up<EffectLevelSheet>(room)
        // Closing discards the pick.
        tap(sheet.findViewById(R.id.fl_hd))
        tap(sheet.findViewById(R.id.iv_close))
        assertTrue("close dismisses", sheet.isDismiss)
        assertEquals(2, HiyaConstants.EFFECT_LEVEL)
        // Confirm keeps it, globally and in the preferences.
        tapMoreEntry(room, com.global.resource.R.string.Hiya_effect_level)
        // A fresh EffectLevelSheet is looked up because the first was dismissed; tapping through
        // the old reference would hit views of a sheet no longer shown.
        sheet = up<EffectLevelSheet>(room)
        tap(sheet.findViewById(R.id.fl_hd))
        tap(sheet.findViewById(R.id.tv_confirm))
        assertTrue("confirm dismisses", sheet.isDismiss)
        // HD plus confirm moves the level from 2 to 3, and the same 3 is read back from
        // key_effect_level, where the default -1 would show the write never happened.
        assertEquals(3, HiyaConstants.EFFECT_LEVEL)
        assertEquals(3, AppInstances.getCommonPreference().getInt("key_effect_level", -1))

        tapMoreEntry(room, com.global.resource.R.string.Hiya_switch_chat_voice)
        val whine = up<LiveWhineSheet>(room)
        // The first child of fl_whine_list holds the options; six children are natural voice at
        // index 0 and the five changers after it.
        val row = whine.findViewById<ViewGroup>(R.id.fl_whine_list).getChildAt(0) as ViewGroup
        assertEquals("natural voice and five changers", 6, row.childCount)
        // Tapping child 2 sets curWhineEffect to 2 and child 0 sets it back to 0, so the test
        // expects a child's index to be its effect number.
        tap(row.getChildAt(2))
        assertEquals(2, LiveVoiceModel.getInstance().curWhineEffect)
        tap(row.getChildAt(0))
        assertEquals(0, LiveVoiceModel.getInstance().curWhineEffect)
    }

    @Test
    fun rankingBarOpensTheContributionListAndTheHourlyPlace() {
        // The extra JSON fields, given with a leading comma, carry the hourly rank text and the
        // income 1500 that the ranking bar and the hourly sheet show.
        val room = joinedRoom(extra = ""","income_hourly_rank_str":"No. 3 this hour","hourly_income":1500""")
        val bar = room.findViewById<ViewGroup>(R.id.fl_party_ranking_layout_container)
        // The bar gets its children some time after joining, so the test polls every 200 ms until
        // one is there before looking up fll_live_top_user_rank.
        waitFor("the ranking bar", stepMillis = 200) { bar.childCount > 0 }
        tap(bar.findViewById(R.id.fll_live_top_user_rank))
        val list = up<LiveContributionSheet>(room)
        // Its list request fails offline: the sheet stays, with no rows.
        val loading = LiveContributionSheet::class.java.getDeclaredField("loading").apply { isAccessible = true }
        waitFor("the list request to fail") { !loading.getBoolean(list) }
        assertTrue(list.isShown)
        assertEquals(0, list.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        // Dismissing and settling before the second tap keeps the contribution sheet from still
        // being up when the hourly sheet is looked for.
        list.dismiss()
        settle(room)

        tap(bar.findViewById(R.id.view_flipper))
        val hourly = up<LiveRoomRunningListSheet>(room)
        assertEquals("No. 3 this hour", hourly.findViewById<TextView>(R.id.tv_title).text.toString())
        // The expected score is whatever NumberUtils.getTwoStepStr(1500L) returns, so the check
        // follows that helper's formatting instead of a fixed string.
        assertEquals(NumberUtils.getTwoStepStr(1500L), hourly.findViewById<View>(R.id.item_own).findViewById<TextView>(R.id.tv_score).text.toString())
    }

    @Test
    fun anchorsAnnouncementPopsUpByItselfAndLeavesAfterFiveSeconds() {
        // auto_popup 1 in anchor_announcements is what the test relies on to raise the sheet with
        // no tap; notice_id 4 goes along unchecked.
        val room = joinedRoom(extra = ""","anchor_announcements":{"title":"Rules","content":"Be kind","auto_popup":1,"notice_id":4}""")
        val sheet = up<LiveRoomnnouncementSheet>(room)
        assertEquals("Be kind", sheet.findViewById<TextView>(R.id.tv_content).text.toString())
        settle(room)
        // The sheet outlasting settle shows the dismissal is delayed; TestApp.idle(5000) then
        // moves time on by the five seconds the test name gives.
        assertNotNull("still up before its five seconds", shownIn<LiveRoomnnouncementSheet>(room))
        TestApp.idle(5000)
        settle(room)
        assertNull("it goes by itself", shownIn<LiveRoomnnouncementSheet>(room))
    }

    @Test
    fun ownersPkButtonOpensThePkChoiceAndTheMoreSheetsBroadcastEntryFollowsTheBroadcastState() {
        // owner = 1L joins as the room's owner, which the PK button and the owner's broadcast
        // entry in rcl_tool are expected to need.
        val room = joinedRoom(owner = 1L)
        tap(room.findViewById(R.id.iv_pk))
        val sheet = up<LiveBottomPKSheet>(room)
        tap(sheet.findViewById(R.id.im_combat))
        // Only PkCreateSheet is looked up here; its opening is expected to close
        // LiveBottomPKSheet, which the check after settle confirms.
        up<PkCreateSheet>(room)
        settle(room)
        assertNull("the choice closes", shownIn<LiveBottomPKSheet>(room))
        // All sheets are closed and the loop idled so the following more-sheet lookup does not
        // meet the PK sheets.
        BaseParentSheet.dismissAllSheets(room, false)
        idle()

        // The owner's broadcast entry asks for the topic; offline nothing opens.
        tapMoreEntry(room, com.global.resource.R.string.Broadcast, R.id.rcl_tool)
        // loading(room) turning null marks the topic request as ended; offline it ends in failure,
        // so no LiveBottomBroadCastSheet follows.
        waitFor("the topic request to fail") { loading(room) == null }
        assertNull(shownIn<LiveBottomBroadCastSheet>(room))
        // The sheet as the reply shows it; publishing asks the server, and a failure keeps the sheet.
        val topic = MoshiUtils.parseObject("""{"broadcast":{"content":"Sing with us","desc":"Tonight"}}""", BroadCastListJson::class.java)!!
        BaseParentSheet.dismissAllSheets(room, false)
        // A new sheet is built from the parsed BroadCastListJson and shown with showOption; idle
        // lets it attach before up looks for it.
        LiveBottomBroadCastSheet(room, topic, broadcast = topic.broadcast, from = "fixed_pup_to_release").showOption()
        idle()
        val broadcast = up<LiveBottomBroadCastSheet>(room)
        assertEquals("Sing with us", broadcast.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(broadcast.findViewById(R.id.tv_publish))
        waitFor("the publish request to fail") { loading(room) == null }
        assertTrue(broadcast.isShown)
        // The failed publish leaves RoomInstance not publishing as well as the sheet up.
        assertTrue("not published", !RoomInstance.getInstance().isPublishing())

        // A broadcast on air turns the entry into the one that shows its listeners.
        RoomInstance.getInstance().roomDetailJson!!.broadcast = topic.broadcast
        BaseParentSheet.dismissAllSheets(room, false)
        idle()
        tapMoreEntry(room, com.global.resource.R.string.publishing, R.id.rcl_tool)
        waitFor("the listeners request to fail") { loading(room) == null }
        BaseParentSheet.dismissAllSheets(room, false)
        LiveBottomBroadCastPublishingSheet(room, BroadCastAvatarJson(listOf("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"))).showOption()
        idle()
        val onAir = up<LiveBottomBroadCastPublishingSheet>(room)
        // Only avatars are passed to this sheet, so the title Sing with us can only come from the
        // broadcast put on the room detail above.
        assertEquals("Sing with us", onAir.findViewById<TextView>(R.id.tv_title).text.toString())
        // Two avatar URLs give two children in ll_avatars, one per listener.
        assertEquals(2, onAir.findViewById<ViewGroup>(R.id.ll_avatars).childCount)
        tap(onAir.findViewById(R.id.tv_stop))
        waitFor("the stop request to fail") { loading(room) == null }
        // A failed stop request leaves the on-air sheet shown.
        assertTrue(onAir.isShown)
    }

    @Test
    fun tappedMemberIsAskedForAndTheirCardShowsWithTheReply() {
        val room = joinedRoom()
        // A tap on a member posts ClickUserEvent; the member's request fails offline: no card.
        EventBus.getDefault().post(ClickUserEvent(5L, "mic"))
        waitFor("the member request to fail") { loading(room) == null }
        settle(room)
        assertNull(shownIn<LiveUserSheetSheet>(room))
        // The card as the reply shows it.
        val reply = MoshiUtils.parseObject(
            """{"member":{"id":5,"name":"five"},"self_is_speak_enable":1,"coins":0,"is_anchor":0,"medal_url":""}""",
            GiftUserJson::class.java)!!
        // The card is built from the parsed GiftUserJson with from = mic, the same source the
        // event named; showOption and idle attach it so up finds it.
        LiveUserSheetSheet(room, reply, from = "mic").showOption()
        idle()
        up<LiveUserSheetSheet>(room)
    }

    @Test
    fun roomMessagesShowTheirSheetsAndTheSheetsCloseAsTheyShould() {
        val room = joinedRoom()

        // Another room's manager asks for a PK: the answer sheet counts down from 3 and closes itself.
        push(LiveAction.ACTION_PK_SEND_REQUEST, """{"mid":9,"count_down":3,"name":"nine"}""")
        waitFor("the PK request sheet") { shownIn<LiveBottomAdRequestPKSheet>(room) != null }
        val pk = up<LiveBottomAdRequestPKSheet>(room)
        assertEquals("nine", pk.findViewById<TextView>(R.id.invited_name).text.toString())
        val refuse = pk.findViewById<TextView>(R.id.refuse_button)
        assertTrue(refuse.text.toString().endsWith("(3s)"))
        // Refusing asks the server; that fails offline and the sheet stays for another answer.
        tap(refuse)
        // Waiting for loading to clear makes sure the refusal has ended before isShown is checked.
        waitFor("the refusal to fail") { loading(room) == null }
        assertTrue(pk.isShown)
        TestApp.idle(1000)
        assertTrue(refuse.text.toString().endsWith("(2s)"))
        TestApp.idle(1000)
        settle(room)
        assertNull("the count ran out", shownIn<LiveBottomAdRequestPKSheet>(room))

        // A room award: its card, which OK closes; one with a toast shows the toast instead.
        push(LiveAction.ROOM_AVARD_DIALOG, """{"title":"Happy birthday","desc":"A cake for you"}""")
        waitFor("the award card") { shownIn<BirthdayAwardSheet>(room) != null }
        val award = up<BirthdayAwardSheet>(room)
        assertEquals("A cake for you", award.findViewById<TextView>(R.id.tv_desc).text.toString())
        tap(award.findViewById(R.id.tv_ok))
        settle(room)
        assertNull(shownIn<BirthdayAwardSheet>(room))
        push(LiveAction.ROOM_AVARD_DIALOG, """{"title":"Happy birthday","toast":"Sent to your bag"}""")
        // ShadowToast keeps the latest toast's text, so the wait polls until it matches.
        waitFor("the award toast") { ShadowToast.getTextOfLatestToast() == "Sent to your bag" }
        assertNull(shownIn<BirthdayAwardSheet>(room))

        // The host's wage is full: a bubble over the more button.
        push(LiveAction.ACTION_LIVING_WAGE_BUBBLE, """{"text":"Wage full!","role":1}""")
        waitFor("the wage bubble") { shownIn<LiveBottomActivityRemindBubbleSheet>(room) != null }
        assertEquals("Wage full!", up<LiveBottomActivityRemindBubbleSheet>(room).findViewById<TextView>(R.id.tv_content).text.toString())
        TestApp.idle(5000)
        settle(room)
        assertNull("the bubble goes by itself", shownIn<LiveBottomActivityRemindBubbleSheet>(room))

        // A singer goes down a rank: the notice closes itself after three seconds.
        push(2034, """{"type":2,"text":"five went down"}""")
        waitFor("the singer-down notice") { shownIn<KtvRoomSingerDownSheet>(room) != null }
        assertEquals("five went down", up<KtvRoomSingerDownSheet>(room).findViewById<TextView>(R.id.tv_text).text.toString())
        // SHOW_MS is read from the sheet itself, so the wait follows the sheet's own delay.
        TestApp.idle(KtvRoomSingerDownSheet.SHOW_MS)
        settle(room)
        assertNull(shownIn<KtvRoomSingerDownSheet>(room))

        // The rush round's result: one row a singer, in order; OK closes it.
        push(2039, """{"result":[{"member":{"id":5,"name":"five"},"score":90},{"member":{"id":6,"name":"six"},"score":70}]}""")
        waitFor("the rush result") { shownIn<LiveRushSongResultSheet>(room) != null }
        val result = up<LiveRushSongResultSheet>(room)
        val rows = result.findViewById<ViewGroup>(R.id.ll_list)
        assertEquals(2, rows.childCount)
        assertEquals(app.getString(R.string.ss_rush_result_row, 2, "six", "70"), (rows.getChildAt(1) as TextView).text.toString())
        tap(result.findViewById(R.id.tv_ok))
        settle(room)
        assertNull(shownIn<LiveRushSongResultSheet>(room))

        // A singer is picked: everyone but the singer is told.
        push(2041, """{"singer_mid":1}""")
        push(2041, """{"singer_mid":5}""")
        waitFor("the pick notice") { shownIn<LivePickPickPickSheet>(room) != null }
        val picks = ArrayList<LivePickPickPickSheet>()
        // shownIn returns at most one sheet, so a recursive walk over the decor view collects
        // every LivePickPickPickSheet and would count a second one had both messages shown.
        fun collect(v: View) { if (v is LivePickPickPickSheet) picks.add(v) else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(room.window.decorView)
        assertEquals("only the other singer's pick shows", 1, picks.size)
        assertEquals(app.getString(R.string.ss_pick_singer_id, "5"), picks[0].findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** A call of [handler] from the page, as its bridge sends one that waits for an answer ([id]). */
    private fun pageAsks(webView: MlWebView, handler: String, data: String, id: String) {
        // __nativeBridge is the name the web view's interface is registered under; its private
        // send takes a JSON string with handlerName, data and callbackId.
        val receiver = shadowOf(webView).getJavascriptInterface("__nativeBridge")
        receiver.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
            .invoke(receiver, JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id).toString())
        // Idling lets the handler run and post its sheet before the caller waits for it.
        idle()
    }

    @Test
    fun pagesBridgeShowsTheFragmentSheetsWhoseButtonsAnswerThePage() {
        TestApp.signIn("room-sheets-a")
        val main = main()
        // Uri.encode keeps the page URL's own characters from splitting the outer openWindow
        // query; startLatest then launches the WebActivity that main started.
        SchemeUtils.openActivityByUrl(main, "hiya://openWindow?url=" + Uri.encode("http://127.0.0.1/page"))
        idle()
        val web = startLatest(main, WebActivity::class.java)
        val webView = find(web.window.decorView, MlWebView::class.java)!!

        // Composing gift fragments: cancel closes without an answer; confirm tells the page.
        pageAsks(webView, "showChipSecondConfirmPopView", """{"name":"Rose","cnt":5}""", "c1")
        waitFor("the compose confirmation") { shownIn<GiftFragmentsSheet>(web) != null }
        var sheet = up<GiftFragmentsSheet>(web)
        // cnt 5 is shown as x5 in tv_desc.
        assertEquals("x5", sheet.findViewById<TextView>(R.id.tv_desc).text.toString())
        tap(sheet.findViewById(R.id.tv_cancel))
        settle(web)
        assertNull(shownIn<GiftFragmentsSheet>(web))
        // lastEvaluatedJavascript is null while nothing was evaluated, so orEmpty lets the check
        // run; cancel must leave no composeSuccess call.
        assertFalse(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("composeSuccess"))
        // Each ask carries its own callback id, c1, c2 and c3.
        pageAsks(webView, "showChipSecondConfirmPopView", """{"name":"Rose","cnt":5}""", "c2")
        waitFor("the compose confirmation") { shownIn<GiftFragmentsSheet>(web) != null }
        tap(up<GiftFragmentsSheet>(web).findViewById(R.id.tv_confirm))
        // Checked before settle: the answer to the page is expected as soon as confirm is tapped.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("composeSuccess"))
        settle(web)

        // The composed gift: no cancel; closing it in any way tells the page the guide is gone.
        pageAsks(webView, "showChipComposeSuccessPopView", """{"name":"Rose","desc":"Composed"}""", "c3")
        waitFor("the compose result") { shownIn<GiftFragmentsSheet>(web) != null }
        sheet = up<GiftFragmentsSheet>(web)
        // The result reuses GiftFragmentsSheet with tv_cancel GONE, so confirm is its only button.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tv_cancel).visibility)
        tap(sheet.findViewById(R.id.tv_confirm))
        settle(web)
        assertNull(shownIn<GiftFragmentsSheet>(web))
        // The result sheet answers guideDismiss, where the compose confirmation answered
        // composeSuccess.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("guideDismiss"))

    }
}
