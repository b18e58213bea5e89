/*
 * Reads and writes InviteGameJson as a JSON object keyed from_user, game_id, round_id, game_name
 * and bets through Moshi. fromJson matches each key by its position in options, hands the value to
 * the adapter for that field's type and clears that field's mask bit, skipping unknown keys. After
 * the object ends, the mask picks the plain constructor or the reflective defaults constructor,
 * which constructorRef caches across calls. toJson writes the five keys back in the same order;
 * round_id and bets share one Long adapter.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteGameJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InviteGameJson>() {
    /**
     * Positions 0 to 4 are the branch values in fromJson's when, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_user", "game_id", "round_id",
            "game_name", "bets")
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(MemberJson::class.java,
            emptySet(), "from_user")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "game_id")
    /**
     * Serves both round_id and bets.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "round_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "game_name")

    /**
     * Volatile so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<InviteGameJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InviteGameJson").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteGameJson {
        var from_user: MemberJson? = null
        // These 0 and 0L values only reach a constructor with their bits still set, which makes it
        // use the declared defaults instead.
        var game_id: Int? = 0
        var round_id: Long? = 0L
        var game_name: String? = null
        var bets: Long? = 0L
        // Mask bit n belongs to constructor parameter n: reading from_user clears bit 0, game_id
        // bit 1, round_id bit 2, game_name bit 3 and bets bit 4.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears bit 0, so a present null counts as read.
                    from_user = nullableMemberJsonAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for a primitive field throws, naming the key, rather than
                    // storing null.
                    game_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game_id", "game_id",
                            reader)
                    // $mask = $mask and 0xfffffffd
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    round_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round_id", "round_id",
                            reader)
                    // $mask = $mask and 0xfffffffb
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    game_name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // Same null rule as game_id and round_id.
                    bets = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Skipping name and value together keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 (binary ...1110 0000) has exactly bits 0 to 4 cleared, so the plain
        // constructor runs only when all five keys were read.
        return if (mask == 0xffffffe0.toInt()) {
            InviteGameJson(
                    from_user = from_user,
                    game_id = game_id as Int,
                    round_id = round_id as Long,
                    game_name = game_name,
                    bets = bets as Long
            )
        } else {
            // Reached when any key is missing: a JSON object without only bets leaves mask
            // 0xfffffff0, so bit 4 alone asks for the default.
            val localConstructor: Constructor<InviteGameJson> = this.constructorRef
                ?: InviteGameJson::class.java.getDeclaredConstructor(MemberJson::class.java, Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask is passed as the sixth argument and null fills the marker slot.
            localConstructor.newInstance(from_user, game_id, round_id, game_name, bets, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InviteGameJson?) {
        if (value_ == null) {
            // Null values are rejected; callers needing null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, nullable ones through adapters that accept null.
        writer.beginObject()
        writer.name("from_user")
        nullableMemberJsonAdapter.toJson(writer, value_.from_user)
        writer.name("game_id")
        intAdapter.toJson(writer, value_.game_id)
        writer.name("round_id")
        longAdapter.toJson(writer, value_.round_id)
        writer.name("game_name")
        nullableStringAdapter.toJson(writer, value_.game_name)
        writer.name("bets")
        longAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
