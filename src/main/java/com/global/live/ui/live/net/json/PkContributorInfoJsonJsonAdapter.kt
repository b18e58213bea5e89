/*
 * Converts PkContributorInfoJson to and from a JSON object with the keys mid, avatar and mvp. Each
 * value is handed to a nullable adapter taken from the Moshi instance. fromJson records in a
 * bitmask which keys appeared. It then builds the object through the primary constructor, or
 * through Kotlin's default-argument constructor, which is found by reflection and cached. toJson
 * emits the three fields in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PkContributorInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkContributorInfoJson>
() {
    /**
     * selectName returns 0, 1 or 2 in this order, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mid", "avatar", "mvp")

    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter<kotlin.Long?>(
        kotlin.Long::class.javaObjectType, emptySet(), "mid")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "avatar")

    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
        moshi.adapter<kotlin.Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "mvp")

    @Volatile
    private var constructorRef: Constructor<PkContributorInfoJson>? = null

    /**
     * Capacity 43 is the exact length of the result: 21 for the prefix, 21 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PkContributorInfoJson").append(')') }

    override fun fromJson(reader: JsonReader): PkContributorInfoJson {
        var mid: kotlin.Long? = null
        var avatar: kotlin.String? = null
        var mvp: kotlin.Boolean? = null
        // All bits start set, and each key read clears its own bit, so a key sent as explicit null
        // still counts as present. A repeated key overwrites the value and clears the same bit
        // again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // selectName gives -1 for keys outside options; skipping both the name and the
                    // value ignores them and keeps the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {

                    mid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {

                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {

                    mvp = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // When all three keys were seen, only bits 0 to 2 are cleared, giving 0xfffffff8, so no
        // defaults are needed.
        if (mask0 == 0xfffffff8.toInt()) {

            return PkContributorInfoJson(
                mid,
                avatar,
                mvp,
            )
        } else {

            // Set bits tell the synthetic constructor which parameters take their defaults. For
            // example, a body with only mid gives mask 0xfffffffe, so avatar and mvp fall back to
            // null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PkContributorInfoJson> = this.constructorRef ?:
                PkContributorInfoJson::class.java.getDeclaredConstructor(kotlin.Long::class.javaObjectType, kotlin.String::class.java, kotlin.Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
                 Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(mid,
                avatar,
                mvp,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PkContributorInfoJson?) {
        // A null value is refused rather than written; the adapter must be wrapped with nullSafe()
        // to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mid")
        nullableLongAdapter.toJson(writer, value_.mid)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("mvp")
        nullableBooleanAdapter.toJson(writer, value_.mvp)
        writer.endObject()
    }
}
