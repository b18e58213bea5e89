package com.global.live.room

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.global.live.api.room.RoomService
import com.global.live.background.AppInstances
import com.global.live.ui.live.sheet.livemusic2.LiveMusic2Manager
import com.global.live.ui.live.sheet.livemusic2.LiveMusicListGuide2Sheet
import com.global.live.ui.live.sheet.livemusic2.views.playing.LiveMusicPlayingPageView
import com.global.live.ui.live.sheet.livemusic2.views.playing.MusicVoiceAdjustSheet
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.global.base.json.live.PkSongInfoJson
import com.global.base.json.live.PkSongMapJson
import com.global.live.TestApp
import com.global.live.app.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.mic.sheet.KtvScoringSettleSheet
import com.global.live.ui.live.net.json.FuncConfigJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.sheet.LiveBottomActivitySheet2
import com.global.live.ui.live.sheet.livemusic2.LiveMusicList2Sheet
import com.global.live.ui.live.sheet.LiveBottomPkPickSongSheet
import com.global.live.ui.live.sheet.LiveBottomSpecialPkPickSongSheet
import com.global.live.ui.live.sheet.LiveWhineSheet
import com.global.live.ui.live.sheet.SoundManagerSheet
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.viewmodel.UploadSongModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The room's sound, KTV scoring and song-PK pick sheets, reached in a joined room the way the program
 * reaches them: the bottom bar's sound button, the KTV room's scoring push (2033), and a mic push that
 * seats the signed-in member while the song PK chooses its songs.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSongSheetsTest : RoomFixture() {

    @After
    fun restore() {
        LiveConfig.liveConfig.song_config = null
        LiveConfig.liveConfig.func_config?.music_enable = null
        LiveVoiceModel.instance.adjustPlaybackSignalVolume(100)
        // As leaving the room does (RoomInstance.exit): the play list's page belongs to this room's screen.
        LiveMusic2Manager.destroy()
        LiveMusicList2Sheet.currentPage = 0
    }

    private fun text(sheet: View, id: Int) = sheet.findViewById<TextView>(id).text.toString()

    /** A chosen song whose file is gone by the upload asks for a file again. */
    @Test
    fun uploadOfASongWhoseFileIsGoneAsksForOneAgain() {
        val model = UploadSongModel(app)
        model.selectMusic(MusicJson(fileUrl = Uri.fromFile(File(app.cacheDir, "gone.mp3")).toString(), name = "Gone"))
        model.upload()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.upload_song_incomplete)))
    }

    @Test
    fun soundButtonOpensTheSoundSheetWhoseRowsActOffMic() {
        val room = joinedRoom()
        tap(room.findViewById(R.id.iv_bottom_voice))
        val sound = shown(room, SoundManagerSheet::class.java)
        assertEquals(app.getString(R.string.Room_Sound_ON), text(sound, R.id.tv_sound))

        // Off the mic, the mic row only says a seat is needed.
        tap(sound.findViewById(R.id.ll_open_the_microphone))
        assertTrue(ShadowToast.showedToast(app.getString(R.string.You_need_mic)))

        // The sound row mutes the room (off the mic, locally) and the sheet follows; again unmutes.
        tap(sound.findViewById(R.id.ll_sound_enable))
        assertTrue(instance.isRoomMute)
        assertEquals(app.getString(R.string.Room_Sound_OFF), text(sound, R.id.tv_sound))
        tap(sound.findViewById(R.id.ll_sound_enable))
        assertFalse(instance.isRoomMute)
        assertEquals(app.getString(R.string.Room_Sound_ON), text(sound, R.id.tv_sound))

        // The voice-effect row opens the effects sheet in its place.
        tap(sound.findViewById(R.id.ll_mutation))
        shown(room, LiveWhineSheet::class.java)
        gone(room, sound)
    }

    @Test
    fun ktvScoringPushShowsTheSettleCardWhichClosesItself() {
        val room = joinedRoom(roomInfo = ""","type":1001""")
        push(2033, """{"name":"five","song_name":"Moon","score":95,"text":"Top of the night"}""")
        val card = shown(room, KtvScoringSettleSheet::class.java)
        assertEquals("five", text(card, R.id.tv_name))
        assertEquals("Moon", text(card, R.id.tv_song_name))
        assertEquals(app.getString(R.string.ktv_settle_score, 95), text(card, R.id.tv_score))
        assertEquals("Top of the night", text(card, R.id.tv_text))
        TestApp.idle(KtvScoringSettleSheet.SHOW_MS + 100)
        gone(room, card)
    }

    @Test
    fun seatedWhileTheSongPkChoosesOffersThePickerOfTheRoomsKindWhichFollowsTheChoices() {
        val room = joinedRoom()
        // A party room has no KTV seats: the scoring push shows no card there.
        push(2033, """{"name":"five","song_name":"Moon","score":95}""")
        settle(room)
        assertTrue(sheets(room, KtvScoringSettleSheet::class.java).isEmpty())

        LiveConfig.liveConfig.song_config = LiveConfigJson.SongConfigJson(egypt_user = true)
        instance.roomDetailJson!!.pk_song_info = PkSongInfoJson(
            status = 1,
            pk_song_map = mapOf(2 to PkSongMapJson(), 3 to PkSongMapJson(mid = 5, is_choice = true), 4 to PkSongMapJson(mid = 6, is_choice = true))
        )
        // Seat 4 has chosen already: seating there offers nothing.
        push(LiveAction.ACTION_MIC_SUCCESS, """{"pos":4,"close_status":0,"member":{"id":1}}""")
        settle(room)
        assertTrue(sheets(room, LiveBottomSpecialPkPickSongSheet::class.java).isEmpty())

        push(LiveAction.ACTION_MIC_SUCCESS, """{"pos":2,"close_status":0,"member":{"id":1}}""")
        val pick = shown(room, LiveBottomSpecialPkPickSongSheet::class.java)
        assertTrue("the egypt_user picker, not the plain one", sheets(room, LiveBottomPkPickSongSheet::class.java).isEmpty())
        assertEquals(app.getString(R.string.ss_song_picked, "2"), text(pick, R.id.tv_sing))
        assertEquals("one row per seated singer", 2, pick.findViewById<ViewGroup>(R.id.ll_list).childCount)

        // The PK's song list push (2025) brings the count of choices; a seated singer it leaves out has not chosen.
        push(2025, """{"choose_map":{"5":true,"7":true,"8":true}}""")
        waitFor("the count to follow") { text(pick, R.id.tv_sing) == app.getString(R.string.ss_song_picked, "3") }
        assertFalse(instance.roomDetailJson!!.pk_song_info!!.pk_song_map!![4]!!.is_choice == true)

        // Elsewhere the plain picker comes, whose search box filters its rows.
        LiveConfig.liveConfig.song_config = null
        push(LiveAction.ACTION_MIC_SUCCESS, """{"pos":2,"close_status":0,"member":{"id":1}}""")
        val plain = shown(room, LiveBottomPkPickSongSheet::class.java)
        val rows = plain.findViewById<ViewGroup>(R.id.ll_list)
        assertEquals(2, rows.childCount)
        plain.findViewById<EditText>(R.id.et_search).setText("choosing")
        assertEquals(app.getString(R.string.ss_song_pk_seat, 4, "6"), (rows.getChildAt(0) as TextView).text.toString())
        assertEquals(1, rows.childCount)
        plain.findViewById<EditText>(R.id.et_search).setText("nobody")
        assertEquals(0, rows.childCount)
        assertTrue(plain.findViewById<View>(R.id.tv_empty).isShown)
    }

    /** The more sheet's Music entry (shown with func_config.music_enable), tapped. */
    private fun tapMusicEntry(room: Activity) {
        LiveConfig.liveConfig.func_config = (LiveConfig.liveConfig.func_config ?: FuncConfigJson()).apply { music_enable = true }
        tap(room.findViewById(R.id.iv_bottom_activity))
        val more = shown(room, LiveBottomActivitySheet2::class.java)
        settle(room)
        val label = app.getString(R.string.Music)
        var item: View = sheets(more, TextView::class.java).first { it.text.toString() == label }
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
        gone(room, more)
    }

    private fun song(id: Int, playing: Int = 0) =
        """{"mid":5,"song_name":"Song $id","song_author":"Singer $id","music_id":"m$id","music_is_playing":$playing,"duration_ms":180000,"position_ms":45000}"""

    private fun playList(vararg songs: String) = """{"list":[${songs.joinToString(",")}],"music_play_mode":0,"music_voice":40}"""

    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.recycler_view_playing)

    /** The music entry, [songs] its play list reply: the list sheet and its playing page. */
    private fun playing(room: Activity, vararg songs: String): Pair<LiveMusicList2Sheet, LiveMusicPlayingPageView> {
        reply(RoomService.musicPlayList, playList(*songs))
        tapMusicEntry(room)
        val sheet = shown(room, LiveMusicList2Sheet::class.java)
        settle(room)
        return sheet to find(sheet, LiveMusicPlayingPageView::class.java)!!
    }

    @Test
    fun ownersMusicEntryShowsThePlayListWithItsUpGuideAndVolumeSheet() {
        val room = joinedRoom(owner = 1L)
        AppInstances.getCommonPreference().edit().remove("key_live_room_music2_up_guide").commit()
        val (sheet, page) = playing(room, song(1, playing = 2), song(2), song(3), song(4))
        assertEquals(4, rows(page).adapter!!.itemCount)
        assertEquals(app.getString(R.string.rs_music_title_count, app.getString(R.string.Playing), 4), text(sheet, R.id.tv_tab0))
        // The paused song's place: 45 s of 3 min.
        assertEquals("00:45", text(page, R.id.tv_current_time))
        assertEquals("03:00", text(page, R.id.tv_total_time))
        assertEquals(25, page.findViewById<SeekBar>(R.id.seekBar).progress)

        // Once, the third row's move-up button gets its guide; any tap closes it.
        val guide = shown(room, LiveMusicListGuide2Sheet::class.java)
        assertEquals(1, AppInstances.getCommonPreference().getInt("key_live_room_music2_up_guide", 0))
        tapIn(room, guide.findViewById(R.id.tv_ok))
        gone(room, guide)

        tap(page.findViewById(R.id.iv_voice))
        val voice = shown(room, MusicVoiceAdjustSheet::class.java)
        assertEquals("the list's volume", 40, voice.cVoice)
        tapIn(room, voice.findViewById(R.id.iv_voice))
        gone(room, voice)
        assertTrue(sheet.isAdded)
    }

    @Test
    fun playListRepliesDecideTheEmptyPageAndItsControls() {
        val room = joinedRoom(owner = 1L)
        // An empty play list: the empty page, whose play-now turns to the member's own music.
        val (sheet, page) = playing(room)
        assertTrue(page.findViewById<View>(R.id.ll_empty).isShown)
        assertFalse(page.findViewById<View>(R.id.ll_bottom).isShown)
        tap(page.findViewById(R.id.tv_play_now))
        assertEquals(1, sheet.viewPager.currentItem)
    }

    @Test
    fun aMemberOffTheMicSeesThePlayListWithoutControls() {
        val room = joinedRoom()
        val (_, page) = playing(room)
        assertTrue(page.findViewById<View>(R.id.ll_empty).isShown)
        assertFalse("off the mic, nothing to play from", page.findViewById<View>(R.id.tv_play_now).isShown)

        // A play list with songs: no controls and no move-up buttons for a plain member.
        LiveMusic2Manager.destroy()
        val (_, list) = playing(room, song(1), song(2), song(3))
        assertFalse(list.findViewById<View>(R.id.ll_bottom).isShown)
        assertEquals(3, rows(list).adapter!!.itemCount)
        assertTrue(sheets(rows(list), View::class.java).none { it.id == R.id.iv_up_mic && it.isShown })
        assertTrue(sheets(room, LiveMusicListGuide2Sheet::class.java).none { it.isAdded })
    }

    @Test
    fun moreSheetsMusicEntryAsksForThePlayListAndOfflineOpensNoMusicSheet() {
        val room = joinedRoom()
        val toasts = ShadowToast.shownToastCount()
        tapMusicEntry(room)
        waitFor("the play list request to fail") { ShadowToast.shownToastCount() > toasts }
        assertTrue("its loading layer is gone", loading(room) == null)
        settle(room)
        assertTrue("no play list, no music sheet", sheets(room, LiveMusicList2Sheet::class.java).isEmpty())
        assertFalse(room.isFinishing)
    }
}
