package com.global.live.process

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.global.live.ui.live.activity.LiveGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The game process's GameService bound by the main process (IPCInstance.bind, as MainActivity does):
 * Android hands IPCInstance the binder GameService.onBind returns, and each side then answers the other.
 */
@RunWith(RobolectricTestRunner::class)
class GameServiceTest {

    @Test
    fun boundServiceLinksBothProcesses() {
        val app = RuntimeEnvironment.getApplication()
        LiveGameActivity.activity = null // no game screen in this process (an earlier test's may linger)
        val intent = Intent(app, GameService::class.java)
        val binder = Robolectric.buildService(GameService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GameService::class.java), binder)

        val ipc = IPCInstance.getInstance()
        ipc.unbind() // the link is a static: an earlier test's game room may have left it bound
        ipc.bind(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(GameInstance.instance, ipc.getGameBinder())
        assertNotNull("the main process's callback reached the game side", GameService.gameCallback)

        // Game side -> main: the room in play; main -> game: no game screen, so no wallet.
        GameHandler.syncGameRoomId(42L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42L, ipc.getCurGameRoomId())
        assertEquals("false", ipc.sendGameMsg(IPCType.OPEN_WALLET, null))
        GameHandler.exit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, ipc.getCurGameRoomId())
        ipc.unbind()
    }
}
