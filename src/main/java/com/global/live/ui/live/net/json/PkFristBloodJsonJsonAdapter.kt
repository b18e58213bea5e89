/*
 * Reads and writes PkFristBloodJson as a JSON object with six keys, passing each value to a
 * nullable adapter from the Moshi instance. The three Long fields share one adapter, while content
 * and first_user use adapters for LanguageJson and PkRoomMemberJson. fromJson tracks the keys it
 * has seen in a bitmask. From that mask it picks either the primary constructor or a reflected,
 * cached default-argument constructor. toJson writes the six fields back in the order of options.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PkFristBloodJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkFristBloodJson>() {
    /**
     * Position in this list is the index selectName returns, so branches 0 to 5 in fromJson rely
     * on this order. Reordering the names without the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_me",
            "extra_score", "content", "first_user")

    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter<kotlin.Long?>(
            Long::class.javaObjectType, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
            moshi.adapter<kotlin.Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_me")

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
            moshi.adapter<LanguageJson?>(LanguageJson::class.java, emptySet(), "content")

    private val nullablePkRoomMemberJsonAdapter: JsonAdapter<PkRoomMemberJson?> =
            moshi.adapter<PkRoomMemberJson?>(PkRoomMemberJson::class.java, emptySet(),
                    "first_user")

    @Volatile
    private var constructorRef: Constructor<PkFristBloodJson>? = null

    /**
     * 38 is the exact length of the result: 21 for the prefix, 16 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PkFristBloodJson").append(')') }

    override fun fromJson(reader: JsonReader): PkFristBloodJson {
        var id: Long? = null
        var type: Long? = null
        var is_me: Boolean? = null
        var extra_score: Long? = null
        var content: LanguageJson? = null
        var first_user: PkRoomMemberJson? = null
        // Bit i stands for the i-th key in options and starts set. Reading that key clears the
        // bit, even when the value is null, and a repeated key clears it again with no further
        // effect.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Keys not in options make selectName return -1; skipping the name and the
                    // value ignores them and keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {

                    type = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {

                    is_me = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {

                    extra_score = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {

                    content = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {

                    first_user = nullablePkRoomMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0 to 5 were all cleared, so every key appeared and the primary
        // constructor needs no defaults.
        if (mask0 == 0xffffffc0.toInt()) {

            return PkFristBloodJson(
                    id,
                    type,
                    is_me,
                    extra_score,
                    content,
                    first_user
            )
        } else {

            // The signature matches the synthetic constructor: the six properties, an int mask and
            // the marker. For example, a body with only id and content clears bits 0 and 4, giving
            // 0xffffffee, so type, is_me, extra_score and first_user take their default of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PkFristBloodJson> = this.constructorRef ?:
                    PkFristBloodJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            Long::class.javaObjectType, Boolean::class.javaObjectType,
                            Long::class.javaObjectType, LanguageJson::class.java,
                            PkRoomMemberJson::class.java, kotlin.Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(id,
                    type,
                    is_me,
                    extra_score,
                    content,
                    first_user,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkFristBloodJson?) {
        // A null value is refused rather than written; callers that need to write one wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is passed to its adapter whether null or not, in the same order as options.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableLongAdapter.toJson(writer, value_.type)
        writer.name("is_me")
        nullableBooleanAdapter.toJson(writer, value_.is_me)
        writer.name("extra_score")
        nullableLongAdapter.toJson(writer, value_.extra_score)
        writer.name("content")
        nullableLanguageJsonAdapter.toJson(writer, value_.content)
        writer.name("first_user")
        nullablePkRoomMemberJsonAdapter.toJson(writer, value_.first_user)
        writer.endObject()
    }
}
