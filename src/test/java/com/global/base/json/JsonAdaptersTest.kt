package com.global.base.json

import com.global.base.json.live.GiftJson
import com.global.base.json.live.MsgJson
import com.global.live.json.account.MemberJson
import com.global.live.utils.moshi.MoshiUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The generated adapters through the app's own Moshi (MoshiUtils.parseObject, as RoomInstance takes
 * a room's messages): a read value whose parameter has a default must stand even when another
 * defaulted key is absent (the defaults constructor then runs with the adapter's mask).
 */
@RunWith(RobolectricTestRunner::class)
class JsonAdaptersTest {

    @Test
    fun aGiftMessageKeepsItsSenderGiftAndReceiversWhenDefaultedKeysAreAbsent() {
        // No "ct", "pos", "official" or "time": every adapter here takes its defaults path.
        val msg = MoshiUtils.parseObject("""{"type":100,"msg":"hi",
            "member":{"id":5,"name":"Five","avatar":"a5"},
            "giftMsgJson":{"gift_id":30,"name":"Rose","cnt":3,"member":{"id":5},
                "to_members":[{"id":1,"name":"One"}],"to_name_color":"#ff0000"}}""", MsgJson::class.java)!!
        assertEquals(100, msg.type)
        assertEquals("hi", msg.msg)
        assertEquals("Five", msg.member?.name)
        assertEquals(5L, msg.member?.id)
        val gift = msg.giftMsgJson!!
        assertEquals(30L, gift.gift_id)
        assertEquals(3, gift.cnt)
        assertEquals(1, gift.to_members_num)
        assertEquals("#ff0000", gift.to_name_color)
        assertEquals("One", gift.to_members?.single()?.name)
    }

    @Test
    fun aMembersRoomKeepsItsTitleCoverTagsWelcomeAndFlag() {
        // The member's show_room is read by the room adapter of com.global.live.ui.live.net.json;
        // its "mid" and "status" are absent, so the room comes from the defaults constructor.
        val member = MoshiUtils.parseObject("""{"id":2,"name":"Two","show_room":{"room_id":7,
            "title":"Seven","cover":"c7","theme_list":[{"id":1,"name":"Chat"}],
            "character_setting":[{"id":2,"name":"Calm"}],"member":{"id":2,"name":"Two"},
            "channel_items":[{"channel_id":3,"title":"ch"}],"welcome_msg":"welcome",
            "attention_msg":"attention","support_sei":1,"dataType":2,"tag_url":"t7",
            "flag":{"country":"IN","region_code":91}}}""", MemberJson::class.java)!!
        val room = member.show_room!!
        assertEquals(7L, room.room_id)
        assertEquals("Seven", room.title)
        assertEquals("c7", room.cover)
        assertEquals("Chat", room.theme_list?.single()?.name)
        assertEquals("Calm", room.character_setting?.single()?.name)
        assertEquals("Two", room.member?.name)
        assertEquals("ch", room.channel_items?.single()?.title)
        assertEquals("welcome", room.welcome_msg)
        assertEquals("attention", room.attention_msg)
        assertEquals(1, room.support_sei)
        assertEquals(2, room.dataType)
        assertEquals("t7", room.tag_url)
        assertEquals("IN", room.flag?.country)
        assertEquals(0, room.status)
    }

    @Test
    fun aBackpackGiftKeepsItsGiftAndPrivilegeWhenTypeIsAbsent() {
        val gift = MoshiUtils.parseObject("""{"id":12,"name":"Rose","backPackJson":{"cnt":4,
            "gift":{"id":12,"name":"Rose"},"privilege":{"privilege_id":8}}}""", GiftJson::class.java)!!
        val pack = gift.backPackJson!!
        assertEquals(4, pack.cnt)
        assertEquals(0, pack.type)
        assertEquals("Rose", pack.gift?.name)
        assertEquals(8L, pack.privilege?.privilege_id)
    }
}
