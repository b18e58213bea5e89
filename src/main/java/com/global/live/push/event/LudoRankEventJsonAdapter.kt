/*
 * Reads and writes LudoRankEvent as a JSON object with the keys state, room_id, members and
 * v_v_scheme. Each value is delegated to an adapter obtained from the given Moshi. fromJson
 * collects fields into locals, then builds a fresh LudoRankEvent and copies only what was present,
 * so absent keys keep the class defaults. toJson always writes all four keys.
 */
package com.global.live.push.event

import com.global.base.json.game.GameRankMember
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LudoRankEventJsonAdapter(moshi: Moshi) : JsonAdapter<LudoRankEvent>() {
    /**
     * Positions in this list are the cases matched by selectName in fromJson: 0 state, 1 room_id,
     * 2 members, 3 v_v_scheme. Reordering it changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state",
            "room_id",
            "members",
            "v_v_scheme")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "state")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "room_id")
    private val nullableArrayListOfGameRankMemberAdapter: JsonAdapter<ArrayList<GameRankMember>?> = moshi.adapter<ArrayList<GameRankMember>?>(Types.newParameterizedType(ArrayList::class.java, GameRankMember::class.java), emptySet(),
            "members")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "v_v_scheme")

    override fun toString(): String = StringBuilder(35)
            .append("GeneratedJsonAdapter(").append("LudoRankEvent").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): LudoRankEvent {
        var state_result: Int? = null
        var room_id_result: Long? = null
        var members_result: ArrayList<GameRankMember>? = null
        var v_v_scheme_result: String? = null
        // These flags record whether members or v_v_scheme appeared at all, since a null result
        // alone cannot tell an explicit JSON null from a missing key.
        var membersIsSet = false
        var v_v_schemeIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // state and room_id are non-null: an explicit JSON null throws, while a missing
                // key leaves the default 0.
                0 ->
                        state_result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                                "state", reader)
                1 ->
                        room_id_result = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room_id",
                                "room_id", reader)
                2 -> {
                    members_result = nullableArrayListOfGameRankMemberAdapter.fromJson(reader)
                    membersIsSet = true
                }
                3 -> {
                    v_v_scheme_result = nullableStringAdapter.fromJson(reader)
                    v_v_schemeIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"state":3,"members":null} yields state 3, room_id 0, members null and
        // v_v_scheme null, the last from the class default.
        return LudoRankEvent().apply {
            this.state = state_result ?: this.state
            this.room_id = room_id_result ?: this.room_id
            if (membersIsSet) {
                this.members = members_result
            }
            if (v_v_schemeIsSet) {
                this.v_v_scheme = v_v_scheme_result
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LudoRankEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("room_id")
        longAdapter.toJson(writer, value_.room_id)
        writer.name("members")
        nullableArrayListOfGameRankMemberAdapter.toJson(writer, value_.members)
        writer.name("v_v_scheme")
        nullableStringAdapter.toJson(writer, value_.v_v_scheme)
        writer.endObject()
    }
}
