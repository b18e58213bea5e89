package com.global.live.room

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.IBinder
import com.global.base.json.live.RoomDetailJson
import com.global.live.ScreenFixture
import com.global.live.TestApp
import com.global.live.process.GameService
import com.global.live.process.IPCInstance
import com.global.live.ui.MainActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.utils.OpenRoomVar
import com.global.live.utils.moshi.MoshiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A game room (type 1000) entered the way a join reply enters one: OpenRoomUtils.inRoom. The game room
 * screen runs in the game process, which the main screen binds (GameService) 100 ms after it starts;
 * here both ends share one process, and the service's binder is handed in as the system hands it.
 */
@RunWith(RobolectricTestRunner::class)
class GameRoomTest : ScreenFixture() {

    private val ipc get() = IPCInstance.getInstance()
    private val gameService = ComponentName("com.global.live", GameService::class.java.name)
    private lateinit var gameSide: GameService
    private lateinit var gameBinder: IBinder

    private fun mainScreen(): MainActivity {
        TestApp.signIn("game-room-test")
        val net = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        // The link to the game process is a static: each test's process starts unbound.
        ipc.unbind()
        gameSide = Robolectric.setupService(GameService::class.java)
        gameBinder = gameSide.onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, GameService::class.java), gameService, gameBinder)
        val main = main()
        TestApp.idle(100)
        idle()
        // The activity stack registers its callbacks with the first test's application only.
        ActivityStackManager.pushActivity(main)
        return main
    }

    @After
    fun leave() {
        ipc.unbind()
        gameSide.onUnbind(null)
        RoomInstance.getInstance().isJoin = false
        RoomInstance.getInstance().roomDetailJson = null
        OpenRoomUtils.lastRoomClickTime = 0L
    }

    /**
     * A join reply for room [id] of [type], with one seat: each seat, built twice in a game room (room
     * seats, then game seats), queues its name label on the one shared async inflater (ten places),
     * whose thread waits for the main thread's inflater while that builds seats.
     */
    private fun detail(id: Long, type: Int) = MoshiUtils.parseObject(
        """{"room_id":$id,"room_info":{"room_id":$id,"type":$type,"max_mic_cnt":1},"mic_room_info":{"max_mic_cnt":1}}""",
        RoomDetailJson::class.java
    )!!

    /** Game room 8 entered from [main] and up. */
    private fun gameInPlay(main: MainActivity): LiveGameActivity {
        OpenRoomUtils.inRoom(main, "test", null, 8L, detail(8L, 1000))
        idle()
        val game = startNext(main, LiveGameActivity::class.java)
        waitFor("the game room's content") { game.getLiveContent()?.isShown == true }
        return game
    }

    @Test
    fun gameRoomReplyOpensTheGameRoomScreenWithItsRoom() {
        gameInPlay(mainScreen())
        assertEquals("the game side has the room", 8L, RoomInstance.getInstance().roomId)
        waitFor("the game side to tell which game is in play") { ipc.curGameRoomId == 8L }
    }

    /** Room [id] of [type] entered while game 8 is in play: the game closes first, then the main side asks for the room. */
    private fun enteredWhileAGameIsInPlay(id: Long, type: Int) {
        val main = mainScreen()
        val game = gameInPlay(main)
        waitFor("the game in play") { ipc.curGameRoomId == 8L }
        // inRoom stamps the entry time; a room asked for within a second of it is ignored: that second is past.
        OpenRoomUtils.lastRoomClickTime = 0L
        OpenRoomVar.lastOpenRoomTime = 0L
        OpenRoomUtils.inRoom(main, "test", null, id, detail(id, type))
        assertNull("no room opens while the game is up", shadowOf(main).nextStartedActivity)
        idle()
        assertTrue("the game room closes", game.isFinishing)
        assertEquals("no game is in play", 0L, ipc.curGameRoomId)
        assertTrue("the main side asks for room $id", OpenRoomVar.lastOpenRoomTime > 0L)
        waitFor("its join to come back") { !OpenRoomVar.isLoading }
    }

    @Test
    fun voiceRoomEnteredWhileAGameIsInPlayClosesTheGameThenAsksForTheRoom() = enteredWhileAGameIsInPlay(9L, 2)

    @Test
    fun otherGameRoomEnteredWhileAGameIsInPlayClosesTheGameThenAsksForTheOther() = enteredWhileAGameIsInPlay(10L, 1000)

    @Test
    fun gameRoomEnteredWhileTheGameProcessRestartsOpensWithItsRoomOnceBound() {
        val main = mainScreen()
        val link: ServiceConnection = shadowOf(app).boundServiceConnections.single { it.javaClass.name.startsWith(IPCInstance::class.java.name) }
        // The game process kills itself when its room closes; the system brings its service back.
        link.onServiceDisconnected(gameService)
        OpenRoomUtils.inRoom(main, "test", null, 8L, detail(8L, 1000))
        idle()
        assertNull("the game room waits for the game process", shadowOf(main).nextStartedActivity)
        link.onServiceConnected(gameService, gameBinder)
        idle()
        val game = startNext(main, LiveGameActivity::class.java)
        waitFor("the game room's content") { game.getLiveContent()?.isShown == true }
        assertEquals("the room's data follows the start", 8L, RoomInstance.getInstance().roomId)
    }
}
