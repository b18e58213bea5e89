/*
 * Converts PkResultJson to and from JSON with Moshi by reading and writing six named keys.
 * fromJson records which of the four Int fields appeared in a bit mask. If all four appeared, it
 * calls the primary constructor directly. Otherwise it reflectively calls Kotlin's synthetic
 * defaults constructor and passes the mask, so the class's own defaults fill the missing fields.
 * That constructor is looked up once and cached in constructorRef. toJson writes all six keys back
 * in the same order.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class PkResultJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PkResultJson>() {
    /**
     * The position of each name is the index that selectName returns, which picks a branch in
     * fromJson, so reordering these names remaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blue_score", "red_score",
        "winner", "duration", "mvp_member", "contribution_list")

    /**
     * All four Int fields share this single adapter, and "blue_score" is the only field name
     * passed to it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "blue_score")

    /**
     * The nullable type lets a JSON null or an absent key leave mvp_member as null instead of
     * throwing.
     */
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
        moshi.adapter(MemberJson::class.java, emptySet(), "mvp_member")

    private val nullableArrayListOfMemberJsonAdapter: JsonAdapter<ArrayList<MemberJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MemberJson::class.java),
            emptySet(), "contribution_list")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PkResultJson").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<PkResultJson>? = null

    override fun fromJson(reader: JsonReader): PkResultJson {
        // These zeros are placeholders only; when a key is missing its mask bit stays set, so the
        // constructor uses the class default instead.
        var blue_score: Int? = 0
        var red_score: Int? = 0
        var winner: Int? = 0
        var duration: Int? = 0
        var mvp_member: MemberJson? = null
        var contribution_list: ArrayList<MemberJson>? = null
        // Starts with every bit set; reading blue_score, red_score, winner or duration clears bit
        // 0x1, 0x2, 0x4 or 0x8 respectively.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for an Int field throws instead of falling back to the
                    // default.
                    blue_score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blue_score",
                        "blue_score", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    red_score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("red_score",
                        "red_score", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    winner = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winner", "winner",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The two object fields clear no mask bit, so in the reflective path their
                    // bits 4 and 5 stay set.
                    mvp_member = nullableMemberJsonAdapter.fromJson(reader)
                }
                5 -> {
                    contribution_list = nullableArrayListOfMemberJsonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all four Ints read gives 0xfffffff0; a missing duration leaves 0xfffffff8, bit
        // 0x8 stays set, and the reflective path supplies duration's default.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with reflection default values are present.
            return PkResultJson(
                blue_score = blue_score as Int,
                red_score = red_score as Int,
                winner = winner as Int,
                duration = duration as Int,
                mvp_member = mvp_member,
                contribution_list = contribution_list
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PkResultJson> =
                this.constructorRef ?: PkResultJson::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    MemberJson::class.java,
                    ArrayList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor types: six fields, then the
            // Int mask, then a null marker.
            return localConstructor.newInstance(
                blue_score,
                red_score,
                winner,
                duration,
                mvp_member,
                contribution_list,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkResultJson?) {
        // Null input is rejected here; callers must wrap the adapter with nullSafe() to write a
        // null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, including mvp_member and contribution_list when they are
        // null.
        writer.beginObject()
        writer.name("blue_score")
        intAdapter.toJson(writer, value_.blue_score)
        writer.name("red_score")
        intAdapter.toJson(writer, value_.red_score)
        writer.name("winner")
        intAdapter.toJson(writer, value_.winner)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("mvp_member")
        nullableMemberJsonAdapter.toJson(writer, value_.mvp_member)
        writer.name("contribution_list")
        nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.contribution_list)
        writer.endObject()
    }
}
