/*
 * Maps MvpMatchSuccessJson to and from a JSON object with the keys "member" and "room_id", passing
 * each value to a nullable adapter that is fetched from Moshi once, at construction. fromJson
 * accepts the keys in any order, skips unknown ones, and records in a bit mask which keys it saw.
 * If both were seen, it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, so absent properties take their declared defaults. toJson always
 * writes both keys, even when a value is null.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MvpMatchSuccessJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MvpMatchSuccessJson>() {
    /**
     * The indices returned by selectName follow this order, so 0 is "member" and 1 is "room_id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("member", "room_id")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
        moshi.adapter(MemberJson::class.java, emptySet(), "member")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "room_id")

    /**
     * Cached across calls; concurrent first uses may each look the constructor up once and store
     * the same result.
     */
    @Volatile
    private var constructorRef: Constructor<MvpMatchSuccessJson>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MvpMatchSuccessJson").append(')') }

    override fun fromJson(reader: JsonReader): MvpMatchSuccessJson {
        var member: MemberJson? = null
        var room_id: Long? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, so the null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    room_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 start set; input with only "member" leaves the mask at 0xfffffffe, so the
        // reflective path runs and room_id gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return MvpMatchSuccessJson(
                    member = member,
                    room_id = room_id
            )
        } else {
            val localConstructor: Constructor<MvpMatchSuccessJson> = this.constructorRef ?:
                    MvpMatchSuccessJson::class.java.getDeclaredConstructor(MemberJson::class.java,
                            Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(member,
                    room_id,
        mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MvpMatchSuccessJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("room_id")
        nullableLongAdapter.toJson(writer, value_.room_id)
        writer.endObject()
    }
}
