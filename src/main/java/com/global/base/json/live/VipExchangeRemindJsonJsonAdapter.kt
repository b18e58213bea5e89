/*
 * Reads and writes VipExchangeRemindJson. It uses one nullable adapter each for String,
 * LanguageJson and Int, and shares each adapter across every field of that type. fromJson matches
 * key names by their index in options, fills local variables and clears one mask bit for each key
 * seen. If all six keys were present, it builds the object directly. Otherwise it goes through a
 * cached reflective defaults constructor. toJson writes the six fields in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson

class VipExchangeRemindJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VipExchangeRemindJson>() {

    /**
     * The index of each name here must match the when branch numbers in fromJson, 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "content", "icon",
            "coin", "bottom_content", "jump_url")

    /**
     * This adapter is reused for name, icon and jump_url. The "name" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Shared by content and bottom_content.
     */
    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> =
            moshi.adapter(LanguageJson::class.java, emptySet(), "content")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "coin")

    @Volatile
    private var constructorRef: Constructor<VipExchangeRemindJson>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("VipExchangeRemindJson").append(')')
        }

    override fun fromJson(reader: JsonReader): VipExchangeRemindJson {
        var name: String? = null
        var content: LanguageJson? = null
        var icon: String? = null
        var coin: Int? = null
        var bottom_content: LanguageJson? = null
        var jump_url: String? = null
        // Bit i stands for the i-th key in options. Bits 0x1 through 0x20 cover the six
        // properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    coin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bottom_content = nullableLanguageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key appeared.
        if (mask0 == -64) {
            return VipExchangeRemindJson(
                    name,
                    content,
                    icon,
                    coin,
                    bottom_content,
                    jump_url
            )
        } else {
            // Example: a payload with only name and coin gives mask0 = -1 & ~0x1 & ~0x8 = -10. The
            // bits for content, icon, bottom_content and jump_url stay set, so those take their
            // defaults, which are all null.
            val localConstructor = this.constructorRef ?: VipExchangeRemindJson::class.java.getDeclaredConstructor(String::class.java,
                    LanguageJson::class.java, String::class.java, Int::class.javaObjectType,
                    LanguageJson::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // This runs on every partial payload and writes back the same constructor once it is
            // cached.
            this.constructorRef = localConstructor
            // Arguments follow the parameter order given to getDeclaredConstructor: the six
            // fields, then the mask, then null for the marker.
            return localConstructor.newInstance(
                    name,
                    content,
                    icon,
                    coin,
                    bottom_content,
                    jump_url,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipExchangeRemindJson?) {
        // A null value is refused here. Nullable top-level values need the adapter's nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("content")
        nullableLanguageJsonAdapter.toJson(writer, value_.content)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("coin")
        nullableIntAdapter.toJson(writer, value_.coin)
        writer.name("bottom_content")
        nullableLanguageJsonAdapter.toJson(writer, value_.bottom_content)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.endObject()
    }
}
