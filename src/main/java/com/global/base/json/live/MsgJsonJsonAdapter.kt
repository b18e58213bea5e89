/*
 * Converts MsgJson objects to and from JSON with Moshi, mapping 81 JSON keys onto MsgJson
 * properties. The constructor looks up one delegate adapter per value type, and each delegate is
 * reused by every key of that type. fromJson streams the object's keys against the options table
 * and hands each value to its delegate. It records which constructor parameters with defaults were
 * seen in three bitmasks, then calls MsgJson's primary constructor directly when every defaulted
 * key was present, or otherwise a cached reflective default-arguments constructor. toJson writes
 * every property back in one fixed key order, ending with greedy_room_available, which is set
 * after construction in both read paths.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.base.json.gift.GoodsInfoMsgJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.ArrayList
import com.global.live.ui.live.net.json.RecvGiftPushJson
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.PkFristBloodMesJson
import com.global.live.ui.live.net.json.PkFristBloodJson
import com.global.live.ui.live.net.json.PkRoomMedicalBoxResJson
import com.global.live.ui.live.net.json.PkRoomBombJson
import com.global.live.ui.live.net.json.PkRoomDrinksJson
import com.global.live.ui.live.net.json.PkRoomResJson

/**
 * All delegate adapters are resolved once, here, from the given Moshi instance, so the cost of
 * looking them up is paid per adapter instance rather than per parse.
 */
class MsgJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MsgJson>() {
  /**
   * Holds the reflective default-arguments constructor once the first parse that needs it has
   * looked it up. Volatile makes one thread's store visible to the others; two threads that both
   * miss it each do the lookup, and the later store is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<MsgJson>? = null

  /**
   * The position of each name is the index selectName returns, and the when in fromJson is keyed
   * by those same indices. For the first 80 names, the position also fixes the mask bit: index i
   * uses mask i/32, bit i%32, so "color" at 47 is mask1 bit 15 (0xffff7fff). Inserting a name
   * anywhere but the end shifts every later branch and bit, and the constructor parameter order
   * must move with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "member", "to_member",
      "msg", "msg_map", "ct", "pos", "giftMsgJson", "cnt", "prize_name", "activity", "user_type",
      "url", "kind", "number", "extra", "img", "img_w", "img_h", "ext", "recvGiftPushData",
      "pushMsgJson", "at_member", "follow_member", "close_status", "name_map", "group_id",
      "thumbUrl", "jump_url", "pkRoomResJson", "pkRoomBombJson", "pkRoomDrinksJson",
      "pkFristBloodMesJson", "pkFristBloodJson", "pkRoomMedicalBoxResJson", "from",
      "updateRoomTypeJson", "onlookers_type", "liveBroadCastBulletMesJson",
      "liveBlindCardGiftBulletMesJson", "liveReplaceSendFreeGiftJson", "highlight_msg", "room_id",
      "source", "room_info_msg", "live_count", "goodsInfoMsgJson", "color", "is_star_user", "icon",
      "emoji", "ari_mid", "popup_priority", "show_free_button_mids", "free_gift_id",
      "huntTreasurePendantMsgJson", "free_gift_icon", "scheme_type", "uid",
      "mp_music_room_available", "gift_name", "worth", "dmk_type", "show_pos", "rich_text",
      "msg_type", "is_new_user", "union_id", "is_system", "image", "content", "link_url", "id",
      "msgObject", "show_mids", "commonMsgJson", "localMsgJson", "activity_id",
      "localShowEventReport", "v_v_scheme", "greedy_room_available")

  /**
   * Primitive Int adapter shared by every non-null Int property: type, pos, cnt, user_type, number
   * and extra. The "type" argument does not tie it to that key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "type")

  /**
   * Shared by member, to_member, at_member and follow_member; a JSON null simply yields null.
   */
  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
      moshi.adapter<MemberJson?>(MemberJson::class.java, emptySet(), "member")

  /**
   * One nullable String adapter serves every string key (msg, url, img, from, icon, content and
   * the rest); the "msg" label does not restrict it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "msg")

  /**
   * Shared by msg_map, name_map and gift_name.
   */
  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
      moshi.adapter<LanguageJson?>(LanguageJson::class.java, emptySet(), "msg_map")

  /**
   * Primitive Long adapter, used only for ct, which must not be null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "ct")

  private val nullableGiftMsgJsonAdapter: JsonAdapter<GiftMsgJson?> =
      moshi.adapter<GiftMsgJson?>(GiftMsgJson::class.java, emptySet(), "giftMsgJson")

  /**
   * Boxed Int (javaObjectType), so a JSON null becomes null instead of an error. It is shared by
   * kind, img_w, img_h, close_status, onlookers_type, live_count, scheme_type, worth, dmk_type,
   * show_pos and msg_type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "kind")

  /**
   * Untyped adapter for ext and msgObject: values come back as Moshi's generic maps, lists,
   * strings, doubles, booleans or null, and they are written back the same way.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "ext")

  private val nullableRecvGiftPushJsonAdapter: JsonAdapter<RecvGiftPushJson?> =
      moshi.adapter<RecvGiftPushJson?>(RecvGiftPushJson::class.java, emptySet(), "recvGiftPushData")

  private val nullablePushMsgJsonAdapter: JsonAdapter<PushMsgJson?> =
      moshi.adapter<PushMsgJson?>(PushMsgJson::class.java, emptySet(), "pushMsgJson")

  /**
   * Boxed Long shared by group_id, room_id, ari_mid, free_gift_id, uid, union_id, id and
   * activity_id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "group_id")

  private val nullablePkRoomResJsonAdapter: JsonAdapter<PkRoomResJson?> =
      moshi.adapter<PkRoomResJson?>(PkRoomResJson::class.java, emptySet(), "pkRoomResJson")

  private val nullablePkRoomBombJsonAdapter: JsonAdapter<PkRoomBombJson?> =
      moshi.adapter<PkRoomBombJson?>(PkRoomBombJson::class.java, emptySet(), "pkRoomBombJson")

  private val nullablePkRoomDrinksJsonAdapter: JsonAdapter<PkRoomDrinksJson?> =
      moshi.adapter<PkRoomDrinksJson?>(PkRoomDrinksJson::class.java, emptySet(), "pkRoomDrinksJson")

  private val nullablePkFristBloodMesJsonAdapter: JsonAdapter<PkFristBloodMesJson?> =
      moshi.adapter<PkFristBloodMesJson?>(PkFristBloodMesJson::class.java, emptySet(),
      "pkFristBloodMesJson")

  private val nullablePkFristBloodJsonAdapter: JsonAdapter<PkFristBloodJson?> =
      moshi.adapter<PkFristBloodJson?>(PkFristBloodJson::class.java, emptySet(), "pkFristBloodJson")

  private val nullablePkRoomMedicalBoxResJsonAdapter: JsonAdapter<PkRoomMedicalBoxResJson?> =
      moshi.adapter<PkRoomMedicalBoxResJson?>(PkRoomMedicalBoxResJson::class.java, emptySet(),
      "pkRoomMedicalBoxResJson")

  private val nullableUpdateRoomTypeJsonAdapter: JsonAdapter<UpdateRoomTypeJson?> =
      moshi.adapter<UpdateRoomTypeJson?>(UpdateRoomTypeJson::class.java, emptySet(),
      "updateRoomTypeJson")

  private val nullableLiveBroadCastBulletMesJsonAdapter: JsonAdapter<LiveBroadCastBulletMesJson?> =
      moshi.adapter<LiveBroadCastBulletMesJson?>(LiveBroadCastBulletMesJson::class.java,
      emptySet(), "liveBroadCastBulletMesJson")

  private val nullableLiveBlindCardGiftBulletMesJsonAdapter:
      JsonAdapter<LiveBlindCardGiftBulletMesJson?> =
      moshi.adapter<LiveBlindCardGiftBulletMesJson?>(LiveBlindCardGiftBulletMesJson::class.java,
      emptySet(), "liveBlindCardGiftBulletMesJson")

  /**
   * Read and written under the JSON key "liveReplaceSendFreeGiftJson", while the value type is
   * LiveReplaceSendNoCostGiftJson.
   */
  private val nullableLiveReplaceSendNoCostGiftJsonAdapter:
      JsonAdapter<LiveReplaceSendNoCostGiftJson?> =
      moshi.adapter<LiveReplaceSendNoCostGiftJson?>(LiveReplaceSendNoCostGiftJson::class.java,
      emptySet(), "liveReplaceSendFreeGiftJson")

  private val nullableRoomInfoMsgJsonAdapter: JsonAdapter<RoomInfoMsgJson?> =
      moshi.adapter<RoomInfoMsgJson?>(RoomInfoMsgJson::class.java, emptySet(), "room_info_msg")

  private val nullableGoodsInfoMsgJsonAdapter: JsonAdapter<GoodsInfoMsgJson?> =
      moshi.adapter<GoodsInfoMsgJson?>(GoodsInfoMsgJson::class.java, emptySet(), "goodsInfoMsgJson")

  /**
   * Built with Types.newParameterizedType, so the element type String reaches Moshi and each
   * element is read with the String adapter; only color uses it.
   */
  private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
      moshi.adapter<ArrayList<String>?>(Types.newParameterizedType(ArrayList::class.java,
      String::class.java), emptySet(), "color")

  /**
   * Boxed Boolean shared by is_star_user, mp_music_room_available, is_new_user, is_system and the
   * body property greedy_room_available.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_star_user")

  private val nullableEmojiJsonAdapter: JsonAdapter<EmojiJson?> =
      moshi.adapter<EmojiJson?>(EmojiJson::class.java, emptySet(), "emoji")

  /**
   * Read from the JSON key popup_priority, although the value is a ProductSheetConfigJson object.
   */
  private val nullableProductSheetConfigJsonAdapter: JsonAdapter<ProductSheetConfigJson?> =
      moshi.adapter<ProductSheetConfigJson?>(ProductSheetConfigJson::class.java, emptySet(),
      "popup_priority")

  /**
   * Boxed Long elements; shared by show_free_button_mids and show_mids.
   */
  private val nullableArrayListOfLongAdapter: JsonAdapter<ArrayList<Long>?> =
      moshi.adapter<ArrayList<Long>?>(Types.newParameterizedType(ArrayList::class.java,
      Long::class.javaObjectType), emptySet(), "show_free_button_mids")

  private val nullableHuntTreasurePendantMsgJsonAdapter: JsonAdapter<HuntTreasurePendantMsgJson?> =
      moshi.adapter<HuntTreasurePendantMsgJson?>(HuntTreasurePendantMsgJson::class.java,
      emptySet(), "huntTreasurePendantMsgJson")

  /**
   * Nested parameterized type for rich_text, e.g. {"a":[{…},{…}],"b":[]}: each key maps to a list,
   * and each list element is read as a LiveRoomBottomPassageJson.
   */
  private val nullableMapOfStringListOfLiveRoomBottomPassageJsonAdapter:
      JsonAdapter<Map<String, List<LiveRoomBottomPassageJson>>?> =
      moshi.adapter<Map<String, List<LiveRoomBottomPassageJson>>?>(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, LiveRoomBottomPassageJson::class.java)),
      emptySet(), "rich_text")

  private val nullableCommonMsgJsonAdapter: JsonAdapter<CommonMsgJson?> =
      moshi.adapter<CommonMsgJson?>(CommonMsgJson::class.java, emptySet(), "commonMsgJson")

  private val nullableLocalMsgJsonAdapter: JsonAdapter<LocalMsgJson?> =
      moshi.adapter<LocalMsgJson?>(LocalMsgJson::class.java, emptySet(), "localMsgJson")

  /**
   * Primitive Boolean used only for localShowEventReport, so that key may be absent but may not
   * carry a JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "localShowEventReport")

  /**
   * Reads exactly one JSON object and always returns a new MsgJson or throws. The reader must be
   * positioned at the start of an object; each key is handled as it arrives, so key order in the
   * input does not matter.
   */
  public override fun fromJson(reader: JsonReader): MsgJson {
    // The 0, 0L and false starting values are placeholders only. If the key never appears, its
    // mask bit stays set and the default-arguments constructor replaces the placeholder with the
    // declared default.
    var type: Int? = 0
    var member: MemberJson? = null
    var to_member: MemberJson? = null
    var msg: String? = null
    var msg_map: LanguageJson? = null
    var ct: Long? = 0L
    var pos: Int? = 0
    var giftMsgJson: GiftMsgJson? = null
    var cnt: Int? = 0
    var prize_name: String? = null
    var activity: String? = null
    var user_type: Int? = 0
    var url: String? = null
    // Nullable, defaulted parameters start as null, but a null that was never read is still
    // replaced by the default because its bit stays set.
    var kind: Int? = null
    var number: Int? = 0
    var extra: Int? = 0
    var img: String? = null
    var img_w: Int? = null
    var img_h: Int? = null
    var ext: Any? = null
    var recvGiftPushData: RecvGiftPushJson? = null
    var pushMsgJson: PushMsgJson? = null
    var at_member: MemberJson? = null
    var follow_member: MemberJson? = null
    var close_status: Int? = null
    var name_map: LanguageJson? = null
    var group_id: Long? = null
    var thumbUrl: String? = null
    var jump_url: String? = null
    var pkRoomResJson: PkRoomResJson? = null
    var pkRoomBombJson: PkRoomBombJson? = null
    var pkRoomDrinksJson: PkRoomDrinksJson? = null
    var pkFristBloodMesJson: PkFristBloodMesJson? = null
    var pkFristBloodJson: PkFristBloodJson? = null
    var pkRoomMedicalBoxResJson: PkRoomMedicalBoxResJson? = null
    var from: String? = null
    var updateRoomTypeJson: UpdateRoomTypeJson? = null
    var onlookers_type: Int? = null
    var liveBroadCastBulletMesJson: LiveBroadCastBulletMesJson? = null
    var liveBlindCardGiftBulletMesJson: LiveBlindCardGiftBulletMesJson? = null
    var liveReplaceSendFreeGiftJson: LiveReplaceSendNoCostGiftJson? = null
    var highlight_msg: String? = null
    var room_id: Long? = null
    var source: String? = null
    var room_info_msg: RoomInfoMsgJson? = null
    var live_count: Int? = null
    var goodsInfoMsgJson: GoodsInfoMsgJson? = null
    var color: ArrayList<String>? = null
    var is_star_user: Boolean? = null
    var icon: String? = null
    var emoji: EmojiJson? = null
    var ari_mid: Long? = null
    var popup_priority: ProductSheetConfigJson? = null
    var show_free_button_mids: ArrayList<Long>? = null
    var free_gift_id: Long? = null
    var huntTreasurePendantMsgJson: HuntTreasurePendantMsgJson? = null
    var free_gift_icon: String? = null
    var scheme_type: Int? = null
    var uid: Long? = null
    var mp_music_room_available: Boolean? = null
    var gift_name: LanguageJson? = null
    var worth: Int? = null
    var dmk_type: Int? = null
    var show_pos: Int? = null
    var rich_text: Map<String, List<LiveRoomBottomPassageJson>>? = null
    var msg_type: Int? = null
    var is_new_user: Boolean? = null
    var union_id: Long? = null
    var is_system: Boolean? = null
    var image: String? = null
    var content: String? = null
    var link_url: String? = null
    var id: Long? = null
    var msgObject: Any? = null
    var show_mids: ArrayList<Long>? = null
    var commonMsgJson: CommonMsgJson? = null
    var localMsgJson: LocalMsgJson? = null
    var activity_id: Long? = null
    var localShowEventReport: Boolean? = false
    var v_v_scheme: String? = null
    // A body property of MsgJson, set after the constructor.
    var greedy_room_available: Boolean? = null
    // One bit per defaulted constructor parameter, all set at the start, meaning not seen. Reading
    // a key clears its bit. The 80 constructor parameters need three ints; mask2 only uses its low
    // 16 bits.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    // Throws if the next token is not the start of an object, so arrays, strings and JSON null at
    // the top level are rejected here.
    reader.beginObject()
    // A key that appears twice is read twice, so the later value wins; its bit is already cleared
    // and stays cleared.
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"type":5} alone leaves mask0 at 0xfffffffe after this branch: bit 0 is
          // cleared and every other bit is still set.
          type = intAdapter.fromJson(reader)
          // A JSON null for a non-null property throws the JsonDataException built by
          // Util.unexpectedNull, carrying the property name, the JSON key and the reader's path,
          // so the parse stops before any object is built.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // member has no mask bit because its constructor parameter has no default, so whatever was
        // read, or null if the key was absent, is passed through unchanged.
        1 -> member = nullableMemberJsonAdapter.fromJson(reader)
        2 -> to_member = nullableMemberJsonAdapter.fromJson(reader)
        3 -> {
          msg = nullableStringAdapter.fromJson(reader)
          // msg is constructor index 3, so bit 3 is cleared (0xfffffff7).
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          msg_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // ct must not be null; index 5 maps to bit 5 (0xffffffdf).
          ct = longAdapter.fromJson(reader)
          if (ct == null) {
            throw Util.unexpectedNull("ct", "ct", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pos = intAdapter.fromJson(reader)
          if (pos == null) {
            throw Util.unexpectedNull("pos", "pos", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // Like member, giftMsgJson, prize_name and activity have no default, which is why they are
        // the only mask0 bits the fast-path check expects to remain set.
        7 -> giftMsgJson = nullableGiftMsgJsonAdapter.fromJson(reader)
        8 -> {
          cnt = intAdapter.fromJson(reader)
          if (cnt == null) {
            throw Util.unexpectedNull("cnt", "cnt", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> prize_name = nullableStringAdapter.fromJson(reader)
        10 -> activity = nullableStringAdapter.fromJson(reader)
        11 -> {
          user_type = intAdapter.fromJson(reader)
          if (user_type == null) {
            throw Util.unexpectedNull("user_type", "user_type", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // An explicit "kind": null still clears the bit, so the constructor receives null rather
          // than its default. Only a missing key gets the default.
          kind = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          number = intAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          extra = intAdapter.fromJson(reader)
          if (extra == null) {
            throw Util.unexpectedNull("extra", "extra", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          img_w = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          img_h = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // The Any adapter consumes the whole nested value, whatever its shape, and leaves the
          // reader at the next key.
          ext = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          recvGiftPushData = nullableRecvGiftPushJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          pushMsgJson = nullablePushMsgJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          at_member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          follow_member = nullableMemberJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          close_status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          name_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          group_id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          thumbUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          jump_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          pkRoomResJson = nullablePkRoomResJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          pkRoomBombJson = nullablePkRoomBombJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          pkRoomDrinksJson = nullablePkRoomDrinksJsonAdapter.fromJson(reader)
          // Index 31 is the top bit of mask0, written as 0x7fffffff. The next index, 32, starts
          // over at bit 0 of mask1.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          pkFristBloodMesJson = nullablePkFristBloodMesJsonAdapter.fromJson(reader)
          // pkFristBloodMesJson is constructor index 32, so it uses mask1 bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          pkFristBloodJson = nullablePkFristBloodJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          pkRoomMedicalBoxResJson = nullablePkRoomMedicalBoxResJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          updateRoomTypeJson = nullableUpdateRoomTypeJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          onlookers_type = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          liveBroadCastBulletMesJson = nullableLiveBroadCastBulletMesJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          liveBlindCardGiftBulletMesJson =
              nullableLiveBlindCardGiftBulletMesJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          liveReplaceSendFreeGiftJson =
              nullableLiveReplaceSendNoCostGiftJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          highlight_msg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          room_id = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          room_info_msg = nullableRoomInfoMsgJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          live_count = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          goodsInfoMsgJson = nullableGoodsInfoMsgJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          color = nullableArrayListOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          is_star_user = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          emoji = nullableEmojiJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          ari_mid = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          popup_priority = nullableProductSheetConfigJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          show_free_button_mids = nullableArrayListOfLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          free_gift_id = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          huntTreasurePendantMsgJson = nullableHuntTreasurePendantMsgJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          free_gift_icon = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          scheme_type = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          uid = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          mp_music_room_available = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          gift_name = nullableLanguageJsonAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          worth = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          dmk_type = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          show_pos = nullableIntAdapter.fromJson(reader)
          // 0x7fffffff already fits in an Int, so no toInt conversion is needed for index 63, the
          // last bit of mask1.
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          rich_text = nullableMapOfStringListOfLiveRoomBottomPassageJsonAdapter.fromJson(reader)
          // rich_text is constructor index 64, which is bit 0 of mask2.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          msg_type = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          is_new_user = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          union_id = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffff7.toInt()
        }
        68 -> {
          is_system = nullableBooleanAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffef.toInt()
        }
        69 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffdf.toInt()
        }
        70 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffffbf.toInt()
        }
        71 -> {
          link_url = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffff7f.toInt()
        }
        72 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffeff.toInt()
        }
        73 -> {
          msgObject = nullableAnyAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffdff.toInt()
        }
        74 -> {
          show_mids = nullableArrayListOfLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffbff.toInt()
        }
        75 -> {
          commonMsgJson = nullableCommonMsgJsonAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffff7ff.toInt()
        }
        76 -> {
          localMsgJson = nullableLocalMsgJsonAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffefff.toInt()
        }
        77 -> {
          activity_id = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xffffdfff.toInt()
        }
        78 -> {
          localShowEventReport = booleanAdapter.fromJson(reader)
          // Like the Int and Long checks above, this one rejects a JSON null for a non-null
          // Boolean. An absent key is allowed and takes the constructor default.
          if (localShowEventReport == null) {
            throw Util.unexpectedNull("localShowEventReport", "localShowEventReport", reader)
          }
          mask2 = mask2 and 0xffffbfff.toInt()
        }
        79 -> {
          v_v_scheme = nullableStringAdapter.fromJson(reader)
          // v_v_scheme is index 79, the last constructor parameter, at mask2 bit 15. Bits 16 to 31
          // of mask2 are never cleared, which is why the fast path compares against 0xffff0000.
          mask2 = mask2 and 0xffff7fff.toInt()
        }
        // greedy_room_available has no mask bit because it is not a constructor parameter. It is
        // assigned after construction, so an absent key sets it to null over any initial value
        // MsgJson gives it.
        80 -> greedy_room_available = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue. skipValue discards the whole value, including any
          // nested objects or arrays, and tolerates keys this adapter does not know.
          reader.skipValue()
        }
      }
    }
    // Throws if the object has not been fully consumed, which cannot happen after the loop unless
    // the input is malformed.
    reader.endObject()
    // Fields without a default value never clear their bit, so the fast path expects exactly those left set.
    if (mask0 == 0x686 && mask1 == 0 && mask2 == 0xffff0000.toInt()) {
      // Taken only when every defaulted key was present. mask0 == 0x686 means only bits 1, 2, 7, 9
      // and 10 remain set (member, to_member, giftMsgJson, prize_name, activity), and mask1 == 0
      // means all of indices 32 to 63 were seen. The !! operators cannot fail here because a
      // cleared bit for a non-null field means it was read and checked.
      return MsgJson(
          type = type!!,
          member = member,
          to_member = to_member,
          msg = msg,
          msg_map = msg_map,
          ct = ct!!,
          pos = pos!!,
          giftMsgJson = giftMsgJson,
          cnt = cnt!!,
          prize_name = prize_name,
          activity = activity,
          user_type = user_type!!,
          url = url,
          kind = kind,
          number = number!!,
          extra = extra!!,
          img = img,
          img_w = img_w,
          img_h = img_h,
          ext = ext,
          recvGiftPushData = recvGiftPushData,
          pushMsgJson = pushMsgJson,
          at_member = at_member,
          follow_member = follow_member,
          close_status = close_status,
          name_map = name_map,
          group_id = group_id,
          thumbUrl = thumbUrl,
          jump_url = jump_url,
          pkRoomResJson = pkRoomResJson,
          pkRoomBombJson = pkRoomBombJson,
          pkRoomDrinksJson = pkRoomDrinksJson,
          pkFristBloodMesJson = pkFristBloodMesJson,
          pkFristBloodJson = pkFristBloodJson,
          pkRoomMedicalBoxResJson = pkRoomMedicalBoxResJson,
          from = from,
          updateRoomTypeJson = updateRoomTypeJson,
          onlookers_type = onlookers_type,
          liveBroadCastBulletMesJson = liveBroadCastBulletMesJson,
          liveBlindCardGiftBulletMesJson = liveBlindCardGiftBulletMesJson,
          liveReplaceSendFreeGiftJson = liveReplaceSendFreeGiftJson,
          highlight_msg = highlight_msg,
          room_id = room_id,
          source = source,
          room_info_msg = room_info_msg,
          live_count = live_count,
          goodsInfoMsgJson = goodsInfoMsgJson,
          color = color,
          is_star_user = is_star_user,
          icon = icon,
          emoji = emoji,
          ari_mid = ari_mid,
          popup_priority = popup_priority,
          show_free_button_mids = show_free_button_mids,
          free_gift_id = free_gift_id,
          huntTreasurePendantMsgJson = huntTreasurePendantMsgJson,
          free_gift_icon = free_gift_icon,
          scheme_type = scheme_type,
          uid = uid,
          mp_music_room_available = mp_music_room_available,
          gift_name = gift_name,
          worth = worth,
          dmk_type = dmk_type,
          show_pos = show_pos,
          rich_text = rich_text,
          msg_type = msg_type,
          is_new_user = is_new_user,
          union_id = union_id,
          is_system = is_system,
          image = image,
          content = content,
          link_url = link_url,
          id = id,
          msgObject = msgObject,
          show_mids = show_mids,
          commonMsgJson = commonMsgJson,
          localMsgJson = localMsgJson,
          activity_id = activity_id,
          localShowEventReport = localShowEventReport!!,
          v_v_scheme = v_v_scheme
      ).also { it.greedy_room_available = greedy_room_available }
    } else {
      // The lookup needs the exact parameter list: 80 value types in constructor order with erased
      // generics (ArrayList, Map), primitive and boxed kinds matching MsgJson, then three Int
      // masks and the marker class. Any change to MsgJson's constructor must be mirrored here, or
      // getDeclaredConstructor throws NoSuchMethodException on the first slow-path parse.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MsgJson> = this.constructorRef ?:
          MsgJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          MemberJson::class.java, MemberJson::class.java, String::class.java,
          LanguageJson::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          GiftMsgJson::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Any::class.java,
          RecvGiftPushJson::class.java, PushMsgJson::class.java, MemberJson::class.java,
          MemberJson::class.java, Int::class.javaObjectType, LanguageJson::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java,
          PkRoomResJson::class.java, PkRoomBombJson::class.java, PkRoomDrinksJson::class.java,
          PkFristBloodMesJson::class.java, PkFristBloodJson::class.java,
          PkRoomMedicalBoxResJson::class.java, String::class.java, UpdateRoomTypeJson::class.java,
          Int::class.javaObjectType, LiveBroadCastBulletMesJson::class.java,
          LiveBlindCardGiftBulletMesJson::class.java, LiveReplaceSendNoCostGiftJson::class.java,
          String::class.java, Long::class.javaObjectType, String::class.java,
          RoomInfoMsgJson::class.java, Int::class.javaObjectType, GoodsInfoMsgJson::class.java,
          ArrayList::class.java, Boolean::class.javaObjectType, String::class.java,
          EmojiJson::class.java, Long::class.javaObjectType, ProductSheetConfigJson::class.java,
          ArrayList::class.java, Long::class.javaObjectType, HuntTreasurePendantMsgJson::class.java,
          String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
          Boolean::class.javaObjectType, LanguageJson::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Map::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Any::class.java, ArrayList::class.java,
          CommonMsgJson::class.java, LocalMsgJson::class.java, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so that later parses skip the reflective lookup.
        this.constructorRef = it
      }
      // Passes the 80 values, then the masks, then null for the marker. For every set bit, the
      // constructor ignores the passed placeholder and evaluates that parameter's default. For
      // example, {"type":5,"ct":9} clears bits 0 and 5, giving mask0 = 0xffffffde. Exceptions
      // thrown inside MsgJson's constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          type,
          member,
          to_member,
          msg,
          msg_map,
          ct,
          pos,
          giftMsgJson,
          cnt,
          prize_name,
          activity,
          user_type,
          url,
          kind,
          number,
          extra,
          img,
          img_w,
          img_h,
          ext,
          recvGiftPushData,
          pushMsgJson,
          at_member,
          follow_member,
          close_status,
          name_map,
          group_id,
          thumbUrl,
          jump_url,
          pkRoomResJson,
          pkRoomBombJson,
          pkRoomDrinksJson,
          pkFristBloodMesJson,
          pkFristBloodJson,
          pkRoomMedicalBoxResJson,
          from,
          updateRoomTypeJson,
          onlookers_type,
          liveBroadCastBulletMesJson,
          liveBlindCardGiftBulletMesJson,
          liveReplaceSendFreeGiftJson,
          highlight_msg,
          room_id,
          source,
          room_info_msg,
          live_count,
          goodsInfoMsgJson,
          color,
          is_star_user,
          icon,
          emoji,
          ari_mid,
          popup_priority,
          show_free_button_mids,
          free_gift_id,
          huntTreasurePendantMsgJson,
          free_gift_icon,
          scheme_type,
          uid,
          mp_music_room_available,
          gift_name,
          worth,
          dmk_type,
          show_pos,
          rich_text,
          msg_type,
          is_new_user,
          union_id,
          is_system,
          image,
          content,
          link_url,
          id,
          msgObject,
          show_mids,
          commonMsgJson,
          localMsgJson,
          activity_id,
          localShowEventReport,
          v_v_scheme,
          mask0,
          mask1,
          mask2,
          null
      ).also { it.greedy_room_available = greedy_room_available }
    }
  }

  /**
   * Writes every property under the same keys fromJson reads, in options order, with
   * greedy_room_available last. The output therefore reads back into an equal set of property
   * values, except where the writer drops null entries.
   */
  public override fun toJson(writer: JsonWriter, value_: MsgJson?) {
    // The adapter itself never accepts null; callers that need to write a null MsgJson must use
    // nullSafe() on this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A name must be written before each value. For nullable properties, whether a null value
    // appears as "key":null or is left out depends on the writer's serializeNulls setting.
    writer.name("type")
    // The non-null properties (type, ct, pos, cnt, user_type, number, extra, localShowEventReport)
    // go through primitive adapters and are always written with a value.
    intAdapter.toJson(writer, value_.type)
    writer.name("member")
    nullableMemberJsonAdapter.toJson(writer, value_.member)
    writer.name("to_member")
    nullableMemberJsonAdapter.toJson(writer, value_.to_member)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("msg_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.msg_map)
    writer.name("ct")
    longAdapter.toJson(writer, value_.ct)
    writer.name("pos")
    intAdapter.toJson(writer, value_.pos)
    writer.name("giftMsgJson")
    nullableGiftMsgJsonAdapter.toJson(writer, value_.giftMsgJson)
    writer.name("cnt")
    intAdapter.toJson(writer, value_.cnt)
    writer.name("prize_name")
    nullableStringAdapter.toJson(writer, value_.prize_name)
    writer.name("activity")
    nullableStringAdapter.toJson(writer, value_.activity)
    writer.name("user_type")
    intAdapter.toJson(writer, value_.user_type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("kind")
    nullableIntAdapter.toJson(writer, value_.kind)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("extra")
    intAdapter.toJson(writer, value_.extra)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("img_w")
    nullableIntAdapter.toJson(writer, value_.img_w)
    writer.name("img_h")
    nullableIntAdapter.toJson(writer, value_.img_h)
    writer.name("ext")
    nullableAnyAdapter.toJson(writer, value_.ext)
    writer.name("recvGiftPushData")
    nullableRecvGiftPushJsonAdapter.toJson(writer, value_.recvGiftPushData)
    writer.name("pushMsgJson")
    nullablePushMsgJsonAdapter.toJson(writer, value_.pushMsgJson)
    writer.name("at_member")
    nullableMemberJsonAdapter.toJson(writer, value_.at_member)
    writer.name("follow_member")
    nullableMemberJsonAdapter.toJson(writer, value_.follow_member)
    writer.name("close_status")
    nullableIntAdapter.toJson(writer, value_.close_status)
    writer.name("name_map")
    nullableLanguageJsonAdapter.toJson(writer, value_.name_map)
    writer.name("group_id")
    nullableLongAdapter.toJson(writer, value_.group_id)
    writer.name("thumbUrl")
    nullableStringAdapter.toJson(writer, value_.thumbUrl)
    writer.name("jump_url")
    nullableStringAdapter.toJson(writer, value_.jump_url)
    writer.name("pkRoomResJson")
    nullablePkRoomResJsonAdapter.toJson(writer, value_.pkRoomResJson)
    writer.name("pkRoomBombJson")
    nullablePkRoomBombJsonAdapter.toJson(writer, value_.pkRoomBombJson)
    writer.name("pkRoomDrinksJson")
    nullablePkRoomDrinksJsonAdapter.toJson(writer, value_.pkRoomDrinksJson)
    writer.name("pkFristBloodMesJson")
    nullablePkFristBloodMesJsonAdapter.toJson(writer, value_.pkFristBloodMesJson)
    writer.name("pkFristBloodJson")
    nullablePkFristBloodJsonAdapter.toJson(writer, value_.pkFristBloodJson)
    writer.name("pkRoomMedicalBoxResJson")
    nullablePkRoomMedicalBoxResJsonAdapter.toJson(writer, value_.pkRoomMedicalBoxResJson)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("updateRoomTypeJson")
    nullableUpdateRoomTypeJsonAdapter.toJson(writer, value_.updateRoomTypeJson)
    writer.name("onlookers_type")
    nullableIntAdapter.toJson(writer, value_.onlookers_type)
    writer.name("liveBroadCastBulletMesJson")
    nullableLiveBroadCastBulletMesJsonAdapter.toJson(writer, value_.liveBroadCastBulletMesJson)
    writer.name("liveBlindCardGiftBulletMesJson")
    nullableLiveBlindCardGiftBulletMesJsonAdapter.toJson(writer, value_.liveBlindCardGiftBulletMesJson)
    writer.name("liveReplaceSendFreeGiftJson")
    nullableLiveReplaceSendNoCostGiftJsonAdapter.toJson(writer, value_.liveReplaceSendFreeGiftJson)
    writer.name("highlight_msg")
    nullableStringAdapter.toJson(writer, value_.highlight_msg)
    writer.name("room_id")
    nullableLongAdapter.toJson(writer, value_.room_id)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value_.source)
    writer.name("room_info_msg")
    nullableRoomInfoMsgJsonAdapter.toJson(writer, value_.room_info_msg)
    writer.name("live_count")
    nullableIntAdapter.toJson(writer, value_.live_count)
    writer.name("goodsInfoMsgJson")
    nullableGoodsInfoMsgJsonAdapter.toJson(writer, value_.goodsInfoMsgJson)
    writer.name("color")
    nullableArrayListOfStringAdapter.toJson(writer, value_.color)
    writer.name("is_star_user")
    nullableBooleanAdapter.toJson(writer, value_.is_star_user)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("emoji")
    nullableEmojiJsonAdapter.toJson(writer, value_.emoji)
    writer.name("ari_mid")
    nullableLongAdapter.toJson(writer, value_.ari_mid)
    writer.name("popup_priority")
    nullableProductSheetConfigJsonAdapter.toJson(writer, value_.popup_priority)
    writer.name("show_free_button_mids")
    nullableArrayListOfLongAdapter.toJson(writer, value_.show_free_button_mids)
    writer.name("free_gift_id")
    nullableLongAdapter.toJson(writer, value_.free_gift_id)
    writer.name("huntTreasurePendantMsgJson")
    nullableHuntTreasurePendantMsgJsonAdapter.toJson(writer, value_.huntTreasurePendantMsgJson)
    writer.name("free_gift_icon")
    nullableStringAdapter.toJson(writer, value_.free_gift_icon)
    writer.name("scheme_type")
    nullableIntAdapter.toJson(writer, value_.scheme_type)
    writer.name("uid")
    nullableLongAdapter.toJson(writer, value_.uid)
    writer.name("mp_music_room_available")
    nullableBooleanAdapter.toJson(writer, value_.mp_music_room_available)
    writer.name("gift_name")
    nullableLanguageJsonAdapter.toJson(writer, value_.gift_name)
    writer.name("worth")
    nullableIntAdapter.toJson(writer, value_.worth)
    writer.name("dmk_type")
    nullableIntAdapter.toJson(writer, value_.dmk_type)
    writer.name("show_pos")
    nullableIntAdapter.toJson(writer, value_.show_pos)
    writer.name("rich_text")
    nullableMapOfStringListOfLiveRoomBottomPassageJsonAdapter.toJson(writer, value_.rich_text)
    writer.name("msg_type")
    nullableIntAdapter.toJson(writer, value_.msg_type)
    writer.name("is_new_user")
    nullableBooleanAdapter.toJson(writer, value_.is_new_user)
    writer.name("union_id")
    nullableLongAdapter.toJson(writer, value_.union_id)
    writer.name("is_system")
    nullableBooleanAdapter.toJson(writer, value_.is_system)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value_.link_url)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("msgObject")
    nullableAnyAdapter.toJson(writer, value_.msgObject)
    writer.name("show_mids")
    nullableArrayListOfLongAdapter.toJson(writer, value_.show_mids)
    writer.name("commonMsgJson")
    nullableCommonMsgJsonAdapter.toJson(writer, value_.commonMsgJson)
    writer.name("localMsgJson")
    nullableLocalMsgJsonAdapter.toJson(writer, value_.localMsgJson)
    writer.name("activity_id")
    nullableLongAdapter.toJson(writer, value_.activity_id)
    writer.name("localShowEventReport")
    booleanAdapter.toJson(writer, value_.localShowEventReport)
    writer.name("v_v_scheme")
    nullableStringAdapter.toJson(writer, value_.v_v_scheme)
    // greedy_room_available is written like any other key, so fromJson's branch 80 can restore it
    // after construction.
    writer.name("greedy_room_available")
    nullableBooleanAdapter.toJson(writer, value_.greedy_room_available)
    writer.endObject()
  }

  /**
   * The initial capacity 29 is the exact length of "GeneratedJsonAdapter(MsgJson)": 21 characters
   * for "GeneratedJsonAdapter(", 7 for "MsgJson" and 1 for ")".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MsgJson").append(')')
  }
}
