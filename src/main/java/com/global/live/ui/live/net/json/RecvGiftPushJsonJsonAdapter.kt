/*
 * Converts RecvGiftPushJson to and from JSON with Moshi, taking one delegate adapter per field
 * type from the Moshi instance at construction. fromJson walks the object's keys by their index in
 * options, and each key it reads clears that field's bit in mask0. If all seven keys appear, it
 * calls the constructor directly. Otherwise the mask goes to the reflective defaults constructor,
 * which is looked up once and cached in constructorRef. toJson writes the seven names in the same
 * order.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftMsgJson
import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantAsync", "NAME_SHADOWING")
class RecvGiftPushJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecvGiftPushJson>() {
    /**
     * Each name's position here is the value selectName returns in fromJson and the bit cleared in
     * mask0. Reordering these names means reordering the when branches and the masks too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "room_id",
          "gift_id", "gift", "cnt", "return_gifts", "union_msg_id")

    /**
     * gift_id is a non-null Long, so it uses the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
          emptySet(), "gift_id")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
          moshi.adapter<MemberJson?>(MemberJson::class.java, emptySet(), "member")

    private val nullableGiftJsonAdapter: JsonAdapter<GiftJson?> =
          moshi.adapter<GiftJson?>(GiftJson::class.java, emptySet(), "gift")

    private val nullableListOfGiftMsgJsonAdapter: JsonAdapter<List<GiftMsgJson>?> =
          moshi.adapter<List<GiftMsgJson>?>(Types.newParameterizedType(List::class.java,
          GiftMsgJson::class.java), emptySet(), "return_gifts")

    /**
     * One nullable Long adapter is shared by room_id, cnt and union_msg_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
          moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "room_id")

    /**
     * The synthetic defaults constructor is looked up lazily on the first payload that lacks a
     * key. Volatile makes the cached reference visible across threads, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecvGiftPushJson>? = null

    /**
     * Capacity 38 fits the fixed text GeneratedJsonAdapter(RecvGiftPushJson) exactly: 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RecvGiftPushJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RecvGiftPushJson {
        // These locals mirror the constructor parameters. For absent keys the defaults constructor
        // ignores them and uses the class defaults.
        var member: MemberJson? = null
        var room_id: Long? = null
        var gift_id: Long = 0L
        var gift: GiftJson? = null
        var cnt: Long? = null
        var return_gifts: List<GiftMsgJson>? = null
        var union_msg_id: Long? = null
        // mask0 starts as all ones, and bit i stays set while parameter i's key is absent. For
        // example, a payload with only member and gift_id clears bits 0 and 2, leaving 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader lands on the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null gift_id fails parsing here instead of falling back to 0L.
                    gift_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gift_id",
                          "gift_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gift = nullableGiftJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cnt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    return_gifts = nullableListOfGiftMsgJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    union_msg_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6, one per field, are all cleared, so every key appeared and
        // no default is needed.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RecvGiftPushJson(
                member = member,
                room_id = room_id,
                gift_id = gift_id,
                gift = gift,
                cnt = cnt,
                return_gifts = return_gifts,
                union_msg_id = union_msg_id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecvGiftPushJson> = this.constructorRef ?:
                RecvGiftPushJson::class.java.getDeclaredConstructor(MemberJson::class.java,
                Long::class.javaObjectType, Long::class.javaPrimitiveType, GiftJson::class.java,
                Long::class.javaObjectType, List::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached so the reflective lookup normally runs once per
                // adapter instance.
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order, then mask0, then null for the marker
            // slot. Parameters whose bits are still set get their class defaults, so a missing
            // gift_id becomes 0L.
            return localConstructor.newInstance(
                member,
                room_id,
                gift_id,
                gift,
                cnt,
                return_gifts,
                union_msg_id,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecvGiftPushJson?) {
        // No JSON null is written for the whole object; a null value throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in options order. Null fields go through the nullable
        // adapters, so whether they appear depends on the writer's null handling.
        writer.beginObject()
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.name("gift_id")
        longAdapter.toJson(writer, value_.gift_id)
        writer.name("gift")
        nullableGiftJsonAdapter.toJson(writer, value_.gift)
        writer.name("cnt")
        nullableLongAdapter.toJson(writer, value_.cnt)
        writer.name("return_gifts")
        nullableListOfGiftMsgJsonAdapter.toJson(writer, value_.return_gifts)
        writer.name("union_msg_id")
        nullableLongAdapter.toJson(writer, value_.union_msg_id)
        writer.endObject()
    }
}
