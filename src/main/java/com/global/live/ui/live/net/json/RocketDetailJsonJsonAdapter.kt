/*
 * Converts RocketDetailJson to and from JSON with Moshi. It uses one shared RocketJson adapter for
 * all three levels and a nullable Int adapter for cur_level. Reading records which names appeared
 * in a bit mask. It then builds the object through the primary constructor, or, when names are
 * missing, through the Kotlin defaults constructor found by reflection and cached.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RocketDetailJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RocketDetailJson>() {
    /**
     * This name order fixes the indices selectName returns, from lv1 as 0 to cur_level as 3;
     * reordering would break the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lv1", "lv2", "lv3",
            "cur_level")

    private val nullableRocketJsonAdapter: JsonAdapter<RocketJson?> =
            moshi.adapter(RocketJson::class.java, emptySet(), "lv1")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "cur_level")

    /**
     * Looked up lazily on the first incomplete object; concurrent first reads may each look it up
     * and store it, and any of them works.
     */
    @Volatile
    private var constructorRef: Constructor<RocketDetailJson>? = null

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RocketDetailJson").append(')')
    }

    public override fun fromJson(reader: JsonReader): RocketDetailJson {
        var lv1: RocketJson? = null
        var lv2: RocketJson? = null
        var lv3: RocketJson? = null
        var cur_level: Int? = null
        // All bits start set; reading a name clears its bit, so a bit still set means that
        // parameter takes its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lv1 = nullableRocketJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lv2 = nullableRocketJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lv3 = nullableRocketJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    cur_level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Names outside options are discarded together with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four names present, -1 with bits 0x1 to 0x8 cleared is -16, so the plain
        // constructor is enough; if only lv1 is present, the mask stays -2.
        return if (mask0 == -16) {
            RocketDetailJson(
                    lv1 = lv1,
                    lv2 = lv2,
                    lv3 = lv3,
                    cur_level = cur_level
            )
        } else {
            val localConstructor: Constructor<RocketDetailJson> = this.constructorRef ?:
                    RocketDetailJson::class.java.getDeclaredConstructor(RocketJson::class.java,
                    RocketJson::class.java, RocketJson::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter.
            localConstructor.newInstance(
                    lv1,
                    lv2,
                    lv3,
                    cur_level,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RocketDetailJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written even when values are null; the nullable adapters handle
        // writing each null.
        writer.beginObject()
        writer.name("lv1")
        nullableRocketJsonAdapter.toJson(writer, value_.lv1)
        writer.name("lv2")
        nullableRocketJsonAdapter.toJson(writer, value_.lv2)
        writer.name("lv3")
        nullableRocketJsonAdapter.toJson(writer, value_.lv3)
        writer.name("cur_level")
        nullableIntAdapter.toJson(writer, value_.cur_level)
        writer.endObject()
    }
}
