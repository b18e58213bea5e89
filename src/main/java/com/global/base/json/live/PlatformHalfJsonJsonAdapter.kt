/*
 * Reads and writes PlatformHalfJson objects as JSON with Moshi, mapping seven keys to the seven
 * constructor properties. fromJson collects values into locals and tracks in a bitmask which keys
 * were seen. It then builds the object through the plain constructor when every key arrived, or
 * otherwise through Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all seven keys in a fixed order. The per-type adapters are fetched
 * from the Moshi instance once, when the adapter is created.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlatformHalfJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformHalfJson>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so it must stay aligned
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tab_badge", "image",
        "text", "link", "started_at", "expired_at")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableBadgeJsonAdapter: JsonAdapter<BadgeJson?> =
            moshi.adapter(BadgeJson::class.java, emptySet(), "tab_badge")

    /**
     * This one String adapter serves image, text and link.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "image")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "started_at")

    /**
     * Filled on the first payload that lacks some key and reused afterwards; concurrent first
     * calls may each do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PlatformHalfJson>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PlatformHalfJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PlatformHalfJson {
        var id: Int? = null
        var tab_badge: BadgeJson? = null
        var image: String? = null
        var text: String? = null
        var link: String? = null
        var started_at: Long? = null
        var expired_at: Long? = null
        // Starts with all bits set, and each key read clears its bit, so a bit still set marks a
        // property left to its default. A key present with an explicit null still counts as seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and the bit is
                    // already cleared.
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    tab_badge = nullableBadgeJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    started_at = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    expired_at = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 6 are all cleared, meaning every key appeared.
        if (mask == 0xffffff80.toInt()) {
            return PlatformHalfJson(
            id = id,
            tab_badge = tab_badge,
            image = image,
            text = text,
            link = link,
            started_at = started_at,
            expired_at = expired_at)
        } else {
            // Example: a payload with only id and image leaves mask as 0xfffffffa, so the bits for
            // the other five keys stay set and those properties take their declared defaults.
            val localConstructor = constructorRef
                    ?: PlatformHalfJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            BadgeJson::class.java, String::class.java, String::class.java, String::class.java,
                            Long::class.javaObjectType, Long::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor requires.
            return localConstructor.newInstance(
            id,
            tab_badge,
            image,
            text,
            link,
            started_at,
            expired_at,
            mask,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlatformHalfJson?) {
        // A null object is rejected rather than written; callers that need null output must wrap
        // the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null properties are still passed to the writer, and whether their keys appear then
        // depends on the writer's null handling.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("tab_badge")
        nullableBadgeJsonAdapter.toJson(writer, value_.tab_badge)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("started_at")
        nullableLongAdapter.toJson(writer, value_.started_at)
        writer.name("expired_at")
        nullableLongAdapter.toJson(writer, value_.expired_at)
        writer.endObject()
    }
}
