/*
 * Converts AdminShowJson to and from JSON objects with Moshi. Reading matches each key against a
 * fixed name table and decodes both lists with one shared list adapter. It also records in a bit
 * mask which keys appeared. When both keys appeared it calls the normal constructor; otherwise it
 * calls the Kotlin defaults constructor, which is found by reflection and then cached, so missing
 * fields take their declared defaults. Writing emits both keys in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdminShowJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AdminShowJson>() {

    /**
     * The order here must match the when branches in fromJson, since selectName returns the
     * position of the matched name, or -1 for an unknown one.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("admin_reward_list", "high_quality_data")

    private val nullableListOfGalaRewardItemJsonAdapter: JsonAdapter<List<GalaRewardItemJson>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                GalaRewardItemJson::class.java),
            emptySet(),
            "admin_reward_list"
        )

    override fun toString(): String {
        // Capacity 35 is exactly the 21 + 13 + 1 characters of the built text.
        return buildString(capacity = 35) {
            append("GeneratedJsonAdapter(").append("AdminShowJson").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<AdminShowJson>? = null

    override fun fromJson(reader: JsonReader): AdminShowJson? {
        var admin_reward_list: List<GalaRewardItemJson>? = null
        var high_quality_data: List<GalaRewardItemJson>? = null
        // All bits start set, and each key read clears its bit. Bits still set mark the parameters
        // that get defaults. A JSON null still clears the bit, so that field stays null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    admin_reward_list = nullableListOfGalaRewardItemJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    high_quality_data = nullableListOfGalaRewardItemJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were read.
        if (mask0 == 0xfffffffc.toInt()) {
            return AdminShowJson(
                admin_reward_list = admin_reward_list,
                high_quality_data = high_quality_data,
            )
        } else {
            val localConstructor: Constructor<AdminShowJson> = this.constructorRef ?:
            AdminShowJson::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            return localConstructor.newInstance(
                admin_reward_list,
                high_quality_data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: AdminShowJson?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("admin_reward_list")
        nullableListOfGalaRewardItemJsonAdapter.toJson(writer, `value`.admin_reward_list)
        writer.name("high_quality_data")
        nullableListOfGalaRewardItemJsonAdapter.toJson(writer, `value`.high_quality_data)
        writer.endObject()
    }
}
