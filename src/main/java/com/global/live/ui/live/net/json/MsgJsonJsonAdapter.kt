/*
 * Converts between JSON objects and MsgJson using Moshi. Each of the 36 keys in options is bound
 * to a delegate adapter for its field type, and these adapters are created once from the Moshi
 * instance. fromJson reads keys in any order into local variables and skips unknown keys. It also
 * records, in two bit masks, which defaulted constructor parameters it saw. It then calls the
 * MsgJson constructor directly, or it goes through a reflectively found constructor that applies
 * the Kotlin defaults. toJson writes every property back under the same names in a fixed order,
 * and the cached constructor is the only mutable state shared between calls.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.PushMsgJson
import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Implementasi generated `JsonAdapter` untuk class [MsgJson]
 * Class ini bertugas menerjemahkan JSON dari atau ke object [MsgJson], memastikan bahwa proses JSON berjalan sesuai dengan data yang ada di class tersebut.
 */
class MsgJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MsgJson>() {
  /** Daftar nama kolom JSON; indeksnya dipakai oleh `selectName`. */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "type", "member", "to_member", "msg", "msg_map",
    "ct", "pos", "giftMsgJson", "cnt", "prize_name",
    "activity", "user_type", "url", "kind", "number",
    "extra", "img", "img_w", "img_h", "ext",
    "recvGiftPushData", "pushMsgJson", "at_member",
    "follow_member", "close_status", "name_map",
    "group_id", "thumbUrl", "jump_url", "pkRoomResJson",
    "pkRoomBombJson", "pkRoomDrinksJson",
    "pkFristBloodMesJson", "pkFristBloodJson",
    "pkRoomMedicalBoxResJson", "from"
  )

  /** Prosesor untuk masing-masing tipe kolom. */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
  /**
   * One instance serves four keys: member, to_member, at_member and follow_member.
   */
  private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java, emptySet(), "member")
  /**
   * One instance serves eight keys: msg, prize_name, activity, url, img, thumbUrl, jump_url and
   * from.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")
  private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(LanguageJson::class.java, emptySet(), "msg_map")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ct")
  private val nullableGiftMsgJsonAdapter: JsonAdapter<GiftMsgJson?> = moshi.adapter(GiftMsgJson::class.java, emptySet(), "giftMsgJson")
  /**
   * Built for the boxed Integer type, so a JSON null for kind, img_w, img_h or close_status comes
   * back as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "kind")
  /**
   * The untyped Moshi adapter gives ext whatever shape the JSON has: maps, lists, strings,
   * booleans or numbers as Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "ext")
  private val nullableRecvGiftPushJsonAdapter: JsonAdapter<RecvGiftPushJson?> = moshi.adapter(RecvGiftPushJson::class.java, emptySet(), "recvGiftPushData")
  private val nullablePushMsgJsonAdapter: JsonAdapter<PushMsgJson?> = moshi.adapter(PushMsgJson::class.java, emptySet(), "pushMsgJson")
  /**
   * Boxed Long, so group_id may be absent or null, unlike ct, which uses the primitive
   * longAdapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "group_id")
  private val nullablePkRoomResJsonAdapter: JsonAdapter<PkRoomResJson?> = moshi.adapter(PkRoomResJson::class.java, emptySet(), "pkRoomResJson")
  private val nullablePkRoomBombJsonAdapter: JsonAdapter<PkRoomBombJson?> = moshi.adapter(PkRoomBombJson::class.java, emptySet(), "pkRoomBombJson")
  private val nullablePkRoomDrinksJsonAdapter: JsonAdapter<PkRoomDrinksJson?> = moshi.adapter(PkRoomDrinksJson::class.java, emptySet(), "pkRoomDrinksJson")
  private val nullablePkFristBloodMesJsonAdapter: JsonAdapter<PkFristBloodMesJson?> = moshi.adapter(PkFristBloodMesJson::class.java, emptySet(), "pkFristBloodMesJson")
  private val nullablePkFristBloodJsonAdapter: JsonAdapter<PkFristBloodJson?> = moshi.adapter(PkFristBloodJson::class.java, emptySet(), "pkFristBloodJson")
  private val nullablePkRoomMedicalBoxResJsonAdapter: JsonAdapter<PkRoomMedicalBoxResJson?> = moshi.adapter(PkRoomMedicalBoxResJson::class.java, emptySet(), "pkRoomMedicalBoxResJson")

  /** Cache konstruktor default hasil refleksi. */
  @Volatile
  private var constructorRef: Constructor<MsgJson>? = null

  /**
   * Fixed label that identifies this adapter in debug output and error messages.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"MsgJson"})"

  /**
   * Mengubah data JSON menjadi object `MsgJson`
   *
   * @return MsgJson object yang telah terisi
   */
  override fun fromJson(reader: JsonReader): MsgJson {
    // These starting values are placeholders only. When a key is missing, its mask bit stays set
    // and the constructor's own default replaces the placeholder on the reflective path.
    var type = 0
    var member: MemberJson? = null
    var to_member: MemberJson? = null
    var msg: String? = null
    var msg_map: LanguageJson? = null
    var ct = 0L
    var pos = 0
    var giftMsgJson: GiftMsgJson? = null
    var cnt = 0
    var prize_name: String? = null
    var activity: String? = null
    var user_type = 0
    var url: String? = null
    var kind: Int? = null
    var number = 0
    var extra = 0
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
    // Both masks start with every bit set. Bit i of mask0 stands for constructor parameter i (keys
    // 0 to 31), and bit i of mask1 stands for parameter 32 + i (keys 32 to 35). A bit is cleared
    // when its key is read.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list. A
      // repeated key is read again, so its last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well; otherwise the next selectName would try to read
          // that value as a name.
          reader.skipValue()
        }
        0 -> {
          // The primitive adapter cannot give null, so a JSON null here fails with a message that
          // names the type key. The same pattern guards ct, pos, cnt, user_type, number and extra.
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clears bit 0 (type). Its value is read even if it equals the default, so the
          // constructor receives it rather than the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // No mask bit is cleared here or for to_member, giftMsgJson, prize_name or activity,
          // because those parameters take no default and are passed as read, or as null when
          // absent.
          member = nullableMemberJsonAdapter.fromJson(reader)
        }
        2 -> {
          to_member = nullableMemberJsonAdapter.fromJson(reader)
        }
        3 -> {
          msg = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 even when msg is JSON null. An explicit null is therefore kept and does
          // not fall back to the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          msg_map = nullableLanguageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          ct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ct", "ct", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pos = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          giftMsgJson = nullableGiftMsgJsonAdapter.fromJson(reader)
        }
        8 -> {
          cnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cnt", "cnt", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          prize_name = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          activity = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          user_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_type", "user_type", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          kind = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          extra = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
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
          // Clears bit 31. The literal already fits in an Int, so no toInt conversion is needed.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          pkFristBloodMesJson = nullablePkFristBloodMesJsonAdapter.fromJson(reader)
          // Start of mask1: pkFristBloodMesJson is parameter 32, so it takes bit 0 of the second
          // mask.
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
        else -> {
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever reads
    // next.
    reader.endObject()
    // All defaulted fields were present: call the primary constructor directly.
    if (mask0 == 0x686 && mask1 == 0xfffffff0.toInt()) {
      // 0x686 keeps only bits 1, 2, 7, 9 and 10, the five parameters without defaults. 0xfffffff0
      // means bits 0 to 3 of mask1 are cleared. For example, if only ct is missing, bit 5 stays
      // set and mask0 is 0x6A6, so the reflective path below is taken.
      return MsgJson(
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
        from
      )
    } else {
      // The parameter list must match the MsgJson constructor that Kotlin provides for default
      // arguments: the 36 field types in declaration order, then two Int masks, then the
      // default-constructor marker. Primitive and boxed types must line up exactly (for example,
      // boxed Int for kind, primitive Int for number), or the lookup throws NoSuchMethodException.
      // The first successful lookup is stored in constructorRef. Two threads may both perform the
      // lookup, and each stores an equivalent constructor.
      val localConstructor: Constructor<MsgJson> =
          this.constructorRef ?:
          MsgJson::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              MemberJson::class.java,
              MemberJson::class.java,
              String::class.java,
              LanguageJson::class.java,
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              GiftMsgJson::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Any::class.java,
              RecvGiftPushJson::class.java,
              PushMsgJson::class.java,
              MemberJson::class.java,
              MemberJson::class.java,
              Int::class.javaObjectType,
              LanguageJson::class.java,
              Long::class.javaObjectType,
              String::class.java,
              String::class.java,
              PkRoomResJson::class.java,
              PkRoomBombJson::class.java,
              PkRoomDrinksJson::class.java,
              PkFristBloodMesJson::class.java,
              PkFristBloodJson::class.java,
              PkRoomMedicalBoxResJson::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the same order as the lookup. Each parameter whose mask bit is still set
      // gets its declared default, and the placeholder local value is ignored. The trailing null
      // fills the marker slot.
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
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Mengubah object `MsgJson` kembali ke JSON
   */
  override fun toJson(writer: JsonWriter, value_: MsgJson?) {
    // A null value is rejected here, so callers that may pass null must use the nullSafe wrapper
    // of this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, including nulls. Whether null entries actually appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("type")
    // Non-null Int and Long properties such as type and ct are written as plain numbers through
    // the same primitive adapters used for reading.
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
    // Writes ext through the untyped adapter, so its JSON shape follows the runtime type of the
    // stored value.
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
    // group_id goes through the boxed Long adapter, which writes a JSON null when the property is
    // null.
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
    // Key order here is fixed and matches the options list. Reading does not depend on this order.
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    // Closes the object opened by beginObject above. Both calls must stay paired, or the writer is
    // left in an unfinished state.
    writer.endObject()
  }
}
