/*
 * Reads and writes BlindOpenGiftJson as a JSON object with four keys, handing each value to the
 * Moshi adapter for its type. fromJson records in a bit mask which keys appeared, then builds the
 * object through either the plain constructor or Kotlin's defaults constructor, which is found by
 * reflection and cached. toJson writes all four keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class BlindOpenGiftJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlindOpenGiftJson>() {
    /**
     * The index of each name here is what selectName returns, so this order must match branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gift_id", "gift_list",
            "vip_recall_pendant", "pendant_web_url")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "gift_id")

    private val nullableArrayListOfGiftJsonAdapter: JsonAdapter<ArrayList<GiftJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, GiftJson::class.java),
            emptySet(), "gift_list")

    private val nullableVipPendantJsonAdapter: JsonAdapter<VipPendantJson?> =
            moshi.adapter(VipPendantJson::class.java, emptySet(), "vip_recall_pendant")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pendant_web_url")

    /**
     * Kotlin's synthetic defaults constructor, looked up on first need and kept; volatile makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BlindOpenGiftJson>? = null

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BlindOpenGiftJson").append(')') }

    override fun fromJson(reader: JsonReader): BlindOpenGiftJson {
        var gift_id: Long? = null
        var gift_list: ArrayList<GiftJson>? = null
        var vip_recall_pendant: VipPendantJson? = null
        var pendant_web_url: String? = null
        // All bits start set, and each key read clears its bit (1, 2, 4, 8), so a bit still set
        // marks a parameter left to its default; an explicit JSON null still clears the bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gift_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    gift_list = nullableArrayListOfGiftJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    vip_recall_pendant = nullableVipPendantJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pendant_web_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was present; if only gift_id
        // is present the mask is -2, so the defaults constructor fills the other three.
        return if (mask0 == -16) {
            BlindOpenGiftJson(
                    gift_id,
                    gift_list,
                    vip_recall_pendant,
                    pendant_web_url
            )
        } else {
            val localConstructor: Constructor<BlindOpenGiftJson> = this.constructorRef ?:
                    BlindOpenGiftJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    ArrayList::class.java, VipPendantJson::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The Int argument is the mask, and the trailing null fills the marker parameter that
            // keeps the defaults constructor's signature distinct.
            localConstructor.newInstance(
                    gift_id,
                    gift_list,
                    vip_recall_pendant,
                    pendant_web_url,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BlindOpenGiftJson?) {
        // A null object must be handled by a nullSafe wrapper; null fields are passed to their
        // adapters, and the writer's serializeNulls setting decides whether they appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gift_id")
        this.nullableLongAdapter.toJson(writer, value_.gift_id)
        writer.name("gift_list")
        this.nullableArrayListOfGiftJsonAdapter.toJson(writer, value_.gift_list)
        writer.name("vip_recall_pendant")
        this.nullableVipPendantJsonAdapter.toJson(writer, value_.vip_recall_pendant)
        writer.name("pendant_web_url")
        this.nullableStringAdapter.toJson(writer, value_.pendant_web_url)
        writer.endObject()
    }
}
