/*
 * Converts rocket JSON objects to and from RocketJson using Moshi. fromJson reads the object's
 * keys in one pass and matches each key by its position in options. It reads each value through
 * one of the per-type delegate adapters built in the constructor. It also records in a bit mask
 * which keys appeared. When all eleven keys were read, it calls the constructor directly.
 * Otherwise it uses the Kotlin defaults constructor, which is found by reflection and cached.
 * toJson writes every property back under the same key names.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RocketJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RocketJson>() {
    /**
     * Holds the synthetic defaults constructor after its first lookup. The field is volatile, so a
     * value stored by one thread is visible to later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RocketJson>? = null

    /**
     * The order of these keys fixes the index that selectName returns. It must match the when
     * branches in fromJson and the bit each branch clears: key index n clears bit n of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "exp", "rate", "status",
        "prize_list", "sender", "rank_list", "count_down", "icon", "sender_nickname", "sender_avatar")

    /**
     * This one Int adapter is shared by level, status and count_down.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "level")

    /**
     * This Long adapter is shared by exp and rate.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "exp")

    private val nullableListOfRocketPrizeJsonAdapter: JsonAdapter<List<RocketPrizeJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RocketPrizeJson::class.java),
            emptySet(), "prize_list")

    private val nullableRocketRankJsonAdapter: JsonAdapter<RocketRankJson?> =
        moshi.adapter(RocketRankJson::class.java, emptySet(), "sender")

    private val nullableListOfRocketRankJsonAdapter: JsonAdapter<List<RocketRankJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RocketRankJson::class.java),
            emptySet(), "rank_list")

    /**
     * This String adapter is shared by icon, sender_nickname and sender_avatar.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(RocketJson)"

    override fun fromJson(reader: JsonReader): RocketJson {

        var level: Int? = null
        var exp: Long? = null
        var rate: Long? = null
        var status: Int? = null
        var prizeList: List<RocketPrizeJson>? = null
        var sender: RocketRankJson? = null
        var rankList: List<RocketRankJson>? = null
        var countDown: Int? = null
        var icon: String? = null
        var senderNickname: String? = null
        var senderAvatar: String? = null
        // mask0 starts with all 32 bits set, and each key that is read clears its own bit. A bit
        // still set afterwards means the key was absent, so the constructor default should apply.
        // An explicit JSON null still clears the bit, so null overrides the default. A repeated
        // key overwrites the earlier value and leaves the bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    exp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    rate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    prizeList = nullableListOfRocketPrizeJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    sender = nullableRocketRankJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                6 -> {
                    rankList = nullableListOfRocketRankJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    countDown = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                8 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeffL.toInt()
                }
                9 -> {
                    senderNickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdffL.toInt()
                }
                10 -> {
                    senderAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbffL.toInt()
                }
                -1 -> {
                    // For unknown keys, skipName and then skipValue drop both the name and its
                    // whole value, including any nested object or array, so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
         reader.endObject()

        // 0xfffff800 is all bits set except the low eleven, so equality means every one of the
        // eleven keys appeared. For example, input holding only level and exp leaves mask0 =
        // 0xfffffffc, so the reflective branch runs instead.
        if (mask0 == 0xfffff800.toInt()) {
            return RocketJson(
                level = level,
                exp = exp,
                rate = rate,
                status = status,
                prize_list = prizeList,
                sender = sender,
                rank_list = rankList,
                count_down = countDown,
                icon = icon,
                sender_nickname = senderNickname,
                sender_avatar = senderAvatar
            )
        } else {
            // The defaults constructor takes the eleven values, then the mask as a primitive int,
            // then the marker parameter. For each mask bit still set, Kotlin substitutes the
            // declared default at that position and ignores the passed value.
            val localConstructor: Constructor<RocketJson> = this.constructorRef
                ?: RocketJson::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, RocketRankJson::class.java,
                    List::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The argument order must match the parameter types listed in the lookup above. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                level,
                exp,
                rate,
                status,
                prizeList,
                sender,
                rankList,
                countDown,
                icon,
                senderNickname,
                senderAvatar,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RocketJson?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written in the same order as options. Null properties still go through
        // the delegate adapters, and whether that key then appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("exp")
        nullableLongAdapter.toJson(writer, value_.exp)
        writer.name("rate")
        nullableLongAdapter.toJson(writer, value_.rate)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("prize_list")
        nullableListOfRocketPrizeJsonAdapter.toJson(writer, value_.prize_list)
        writer.name("sender")
        nullableRocketRankJsonAdapter.toJson(writer, value_.sender)
        writer.name("rank_list")
        nullableListOfRocketRankJsonAdapter.toJson(writer, value_.rank_list)
        writer.name("count_down")
        nullableIntAdapter.toJson(writer, value_.count_down)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("sender_nickname")
        nullableStringAdapter.toJson(writer, value_.sender_nickname)
        writer.name("sender_avatar")
        nullableStringAdapter.toJson(writer, value_.sender_avatar)
        writer.endObject()
    }
}
