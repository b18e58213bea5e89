/*
 * Converts RoomUpgradeMsgJson to and from JSON with Moshi. fromJson walks the object's names,
 * reads level and unlock_map through delegate adapters and records in a bit mask whether level
 * appeared. toJson writes both names every time. When level is missing, a reflective
 * default-argument constructor is looked up on first use and cached in a volatile field.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomUpgradeMsgJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RoomUpgradeMsgJson>() {
    /**
     * The index of each name here is the value selectName returns, which the when branches below
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "unlock_map")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(LanguageJson::class.java,
            emptySet(), "unlock_map")

    @Volatile
    private var constructorRef: Constructor<RoomUpgradeMsgJson>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RoomUpgradeMsgJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomUpgradeMsgJson {
        var level: Int? = 0
        var unlock_map: LanguageJson? = null
        // Bit 0 is cleared once "level" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    // Clearing bit 0 (mask -1 becomes 0xfffffffe) records that level was present,
                    // while an explicit JSON null for level throws on the line above.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> unlock_map = nullableLanguageJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue discards an unknown key together with its
                    // whole value, so extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only level has a default, so only bit 0 is checked. If it was cleared, the primary
        // constructor is called directly. For input {"unlock_map":null} the mask stays -1, and the
        // synthetic constructor receives it so that Kotlin fills level with its default 0.
        if (mask0 == 0xfffffffe.toInt()) {
            return RoomUpgradeMsgJson(
                    level = level as Int,
                    unlock_map = unlock_map
            )
        } else {
            // Missing fields fall back to the constructor defaults
            val localConstructor: Constructor<RoomUpgradeMsgJson> = this.constructorRef
                    ?: RoomUpgradeMsgJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            LanguageJson::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    level,
                    unlock_map,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomUpgradeMsgJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("unlock_map")
        nullableLanguageJsonAdapter.toJson(writer, value_.unlock_map)
        writer.endObject()
    }
}
