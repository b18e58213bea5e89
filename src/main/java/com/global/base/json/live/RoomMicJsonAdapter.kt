/*
 * Converts room microphone state between JSON and RoomMic with Moshi, handing each property to a
 * child adapter chosen by its type. fromJson reads the object once, matching keys by their
 * position in options and keeping each value in a local. For the last four properties it also
 * clears a bit in a mask when the key is seen. The mask then chooses between a direct constructor
 * call and a cached reflective call to the default-argument constructor, while toJson writes every
 * property back under its key.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.MicJson

class RoomMicJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMic>() {
    /**
     * Key order must match the when branches in fromJson; selectName returns the matched name's
     * position, or -1 for any other key.
     */
    private val options = JsonReader.Options.of("mic_list", "special_mic_list",
        "mic_apply_cnt", "max_mic_cnt", "anchor_mic", "boss_mic", "scoreboard",
        "is_block_birthday_mic", "is_block_greedy_mic", "unsupported_mic_list",
        "relation_effects")

    /**
     * One adapter serves mic_list, special_mic_list and unsupported_mic_list, since all three hold
     * an ArrayList of MicJson.
     */
    private val nullableArrayListOfMicJsonAdapter = moshi.adapter<ArrayList<MicJson>>(Types.newParameterizedType(ArrayList::class.java, MicJson::class.java), emptySet(), "mic_list")

    /**
     * javaObjectType asks for boxed Integer, so a JSON null reads as null; both counts share this
     * adapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "mic_apply_cnt")

    private val nullableMicJsonAdapter = moshi.adapter<MicJson?>(MicJson::class.java, emptySet(), "anchor_mic")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "scoreboard")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_block_birthday_mic")

    private val nullableMapOfStringMicChainJsonAdapter = moshi.adapter<Map<String, MicChainJson?>?>(Types.newParameterizedType(Map::class.java, String::class.java, MicChainJson::class.java), emptySet(), "relation_effects")

    /**
     * Holds the default-argument constructor after its first lookup; Volatile makes it visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomMic>? = null

    /**
     * Capacity 29 is exactly the length of GeneratedJsonAdapter(RoomMic).
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("RoomMic").append(')')
        }

    override fun fromJson(reader: JsonReader): RoomMic {
        // All bits start set, and bits 7 to 10 are cleared when is_block_birthday_mic,
        // is_block_greedy_mic, unsupported_mic_list and relation_effects are read, so a bit still
        // set marks a missing key; the first seven properties clear no bit.
        var mask0 = -1
        var result_mic_list: ArrayList<MicJson>? = null
        var result_special_mic_list: ArrayList<MicJson>? = null
        var result_mic_apply_cnt: Int? = null
        var result_max_mic_cnt: Int? = null
        var result_anchor_mic: MicJson? = null
        var result_boss_mic: MicJson? = null
        var result_scoreboard: Long? = null
        var result_is_block_birthday_mic: Boolean? = null
        var result_is_block_greedy_mic: Boolean? = null

        var result_unsupported_mic_list: ArrayList<MicJson>? = null
        var result_relation_effects: Map<String, MicChainJson?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, because each branch simply
                // reassigns its local.
                0 -> result_mic_list = nullableArrayListOfMicJsonAdapter.fromJson(reader)
                1 -> result_special_mic_list = nullableArrayListOfMicJsonAdapter.fromJson(reader)
                2 -> result_mic_apply_cnt = nullableIntAdapter.fromJson(reader)
                3 -> result_max_mic_cnt = nullableIntAdapter.fromJson(reader)
                4 -> result_anchor_mic = nullableMicJsonAdapter.fromJson(reader)
                5 -> result_boss_mic = nullableMicJsonAdapter.fromJson(reader)
                6 -> result_scoreboard = nullableLongAdapter.fromJson(reader)
                7 -> {
                    result_is_block_birthday_mic = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    result_is_block_greedy_mic = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    result_unsupported_mic_list = nullableArrayListOfMicJsonAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    result_relation_effects = nullableMapOfStringMicChainJsonAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000400.inv()
                }
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff87f has every bit set except 7 to 10, so this branch runs only when all four
        // tracked keys were present, even if their values were null; JSON holding only mic_list
        // leaves mask0 at -1 and goes to the else branch.
        if (mask0 == 0xfffff87f.toInt()) {
            // The cast is unchecked: it changes only the static type and does not look at the
            // values inside the map.
            @Suppress("UNCHECKED_CAST")
            return RoomMic(
                mic_list = result_mic_list,
                special_mic_list = result_special_mic_list,
                mic_apply_cnt = result_mic_apply_cnt,
                max_mic_cnt = result_max_mic_cnt,
                anchor_mic = result_anchor_mic,
                boss_mic = result_boss_mic,
                scoreboard = result_scoreboard,
                is_block_birthday_mic = result_is_block_birthday_mic,
                is_block_greedy_mic = result_is_block_greedy_mic,
                unsupported_mic_list = result_unsupported_mic_list,
                relation_effects = result_relation_effects as Map<String, MicChainJson>?
            )
        } else {
            // The looked-up constructor takes the eleven properties, then an Int mask and a
            // DefaultConstructorMarker; a set bit tells it to use that parameter's declared
            // default instead of the passed value.
            val constructorRef = this.constructorRef ?:
            RoomMic::class.java.getDeclaredConstructor(ArrayList::class.java,
                ArrayList::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                MicJson::class.java, MicJson::class.java, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                ArrayList::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker slot; with only is_block_birthday_mic present,
            // mask0 is 0xffffff7f, so the other three tracked properties get their defaults.
            return constructorRef.newInstance(result_mic_list, result_special_mic_list,
                result_mic_apply_cnt, result_max_mic_cnt, result_anchor_mic, result_boss_mic,
                result_scoreboard, result_is_block_birthday_mic, result_is_block_greedy_mic,
                result_unsupported_mic_list, result_relation_effects, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomMic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter that reads it.
        writer.beginObject()
        writer.name("mic_list")
        nullableArrayListOfMicJsonAdapter.toJson(writer, value_.mic_list)
        writer.name("special_mic_list")
        nullableArrayListOfMicJsonAdapter.toJson(writer, value_.special_mic_list)
        writer.name("mic_apply_cnt")
        nullableIntAdapter.toJson(writer, value_.mic_apply_cnt)
        writer.name("max_mic_cnt")
        nullableIntAdapter.toJson(writer, value_.max_mic_cnt)
        writer.name("anchor_mic")
        nullableMicJsonAdapter.toJson(writer, value_.anchor_mic)
        writer.name("boss_mic")
        nullableMicJsonAdapter.toJson(writer, value_.boss_mic)
        writer.name("scoreboard")
        nullableLongAdapter.toJson(writer, value_.scoreboard)
        writer.name("is_block_birthday_mic")
        nullableBooleanAdapter.toJson(writer, value_.is_block_birthday_mic)
        writer.name("is_block_greedy_mic")
        nullableBooleanAdapter.toJson(writer, value_.is_block_greedy_mic)
        writer.name("unsupported_mic_list")
        nullableArrayListOfMicJsonAdapter.toJson(writer, value_.unsupported_mic_list)
        writer.name("relation_effects")
        nullableMapOfStringMicChainJsonAdapter.toJson(writer, value_.relation_effects)
        writer.endObject()
    }
}
