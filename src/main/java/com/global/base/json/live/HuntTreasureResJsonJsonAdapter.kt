/*
 * Converts JSON objects to and from HuntTreasureResJson using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and decodes the value with one of three
 * shared nullable adapters. It records in a bit mask which keys appeared. If all ten keys were
 * present, the class constructor is called directly. Otherwise Kotlin's synthetic defaults
 * constructor is found by reflection and cached in a volatile field, and the mask tells it which
 * absent properties take their declared defaults. toJson writes all ten properties in the same
 * fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HuntTreasureResJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HuntTreasureResJson>() {
    /**
     * Order matters here: selectName returns an index into this list, so index n matches branch n
     * in fromJson and bit 1 shl n in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_hunt_stone",
            "cur_rank", "cur_rate", "cur_stone", "url", "activity_type", "fto_num", "fto_icon",
            "banner_icon_big", "banner_icon_small")

    /**
     * One Long adapter serves total_hunt_stone, cur_rank, cur_rate and cur_stone; the name
     * argument is just the first property it was requested for.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "total_hunt_stone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "activity_type")

    /**
     * Filled by the first read that needs the defaults constructor and volatile so other threads
     * see the stored reference; concurrent first reads may each look it up and store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HuntTreasureResJson>? = null

    /**
     * Capacity 41 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("HuntTreasureResJson").append(')') }

    override fun fromJson(reader: JsonReader): HuntTreasureResJson {
        // Starts with all 32 bits set; each key read clears its own bit, so the set low bits mark
        // parameters that must take their default value.
        var localMask = -1
        reader.beginObject()
        var total_hunt_stone: Long? = null
        var cur_rank: Long? = null
        var cur_rate: Long? = null
        var cur_stone: Long? = null
        var url: String? = null
        var activity_type: Int? = null
        var fto_num: Int? = null
        var fto_icon: String? = null
        var banner_icon_big: String? = null
        var banner_icon_small: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit, so an explicit null is passed instead
                    // of the default; a repeated key overwrites the earlier value.
                    total_hunt_stone = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    cur_rank = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    cur_rate = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    cur_stone = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
                5 -> {
                    activity_type = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 32.inv()
                }
                6 -> {
                    fto_num = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 64.inv()
                }
                7 -> {
                    fto_icon = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 128.inv()
                }
                8 -> {
                    banner_icon_big = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 256.inv()
                }
                9 -> {
                    banner_icon_small = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 512.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits clear, meaning every key appeared. Example: if only
        // cur_rank and url arrive, the mask is -1 and not 2 and not 16, that is 0xffffffed, so the
        // reflective branch runs.
        if (localMask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HuntTreasureResJson(
                    total_hunt_stone = total_hunt_stone,
                    cur_rank = cur_rank,
                    cur_rate = cur_rate,
                    cur_stone = cur_stone,
                    url = url,
                    activity_type = activity_type,
                    fto_num = fto_num,
                    fto_icon = fto_icon,
                    banner_icon_big = banner_icon_big,
                    banner_icon_small = banner_icon_small
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HuntTreasureResJson>? = this.constructorRef ?:
                    HuntTreasureResJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached so later partial objects reuse the constructor without another reflective
                // lookup.
                this.constructorRef = it
            }
            // Arguments are the ten values, then the mask whose set low bits tell the synthetic
            // constructor which parameters to replace with defaults, then null for the marker
            // parameter; exceptions thrown inside the constructor arrive wrapped by reflection.
            val localInstance = localConstructor!!.newInstance(total_hunt_stone, cur_rank,
                    cur_rate, cur_stone, url, activity_type, fto_num, fto_icon, banner_icon_big,
                    banner_icon_small, localMask, null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: HuntTreasureResJson?) {
        // A null top-level value is rejected here, while null property values are still written
        // below through the nullable field adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written whether null or not; whether null names survive in the output
        // depends on the writer's serializeNulls setting.
        writer.name("total_hunt_stone")
        nullableLongAdapter.toJson(writer, value.total_hunt_stone)
        writer.name("cur_rank")
        nullableLongAdapter.toJson(writer, value.cur_rank)
        writer.name("cur_rate")
        nullableLongAdapter.toJson(writer, value.cur_rate)
        writer.name("cur_stone")
        nullableLongAdapter.toJson(writer, value.cur_stone)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("activity_type")
        nullableIntAdapter.toJson(writer, value.activity_type)
        writer.name("fto_num")
        nullableIntAdapter.toJson(writer, value.fto_num)
        writer.name("fto_icon")
        nullableStringAdapter.toJson(writer, value.fto_icon)
        writer.name("banner_icon_big")
        nullableStringAdapter.toJson(writer, value.banner_icon_big)
        writer.name("banner_icon_small")
        nullableStringAdapter.toJson(writer, value.banner_icon_small)
        writer.endObject()
    }
}
