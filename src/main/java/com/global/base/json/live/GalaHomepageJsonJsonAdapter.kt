/*
 * Converts GalaHomepageJson to and from JSON with Moshi. fromJson reads each known key through a
 * delegate adapter for its value type, skips unknown keys, and clears one bit of a mask for each
 * key it sees. When all three keys arrived it calls the plain constructor. Otherwise it calls a
 * default-argument constructor that is looked up by reflection and cached in constructorRef, and
 * the mask's still-set bits tell it which parameters keep their defaults. toJson writes all three
 * keys in declared order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated Adapter
 */
class GalaHomepageJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalaHomepageJson>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0, 1 or 2 for
     * these names and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dynamic_icon",
        "jump_url",
        "dynamic_icon_src"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dynamic_icon")

    /**
     * The same String adapter serves both jump_url and dynamic_icon_src.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jump_url")

    /**
     * The reflective lookup happens once, on first need, and the result is reused; Volatile makes
     * the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GalaHomepageJson>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GalaHomepageJson").append(')')
    }
    override fun fromJson(reader: JsonReader): GalaHomepageJson? = reader.run {
        var dynamic_icon: Boolean? = null
        var jump_url: String? = null
        var dynamic_icon_src: String? = null
        // Starts with all bits set. Bits 0, 1 and 2 stand for dynamic_icon, jump_url and
        // dynamic_icon_src, and each is cleared when its key is read, even if the value is JSON
        // null.
        var mask: Int = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are consumed, so the
                    // next loop turn starts at the following key.
                    skipName()
                    skipValue()
                }
                0 -> {
                    dynamic_icon = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    dynamic_icon_src = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        endObject()
        // A mask with only its low three bits cleared means every key was present, so no defaults
        // are needed.
        if (mask == 0xfffffff8.toInt()) {
            GalaHomepageJson(
                dynamic_icon = dynamic_icon,
                jump_url = jump_url,
                dynamic_icon_src = dynamic_icon_src
            )
        } else {
            // Example: input {"jump_url":"x"} leaves mask 0xfffffffd, with bits 0 and 2 still set,
            // so this constructor gives dynamic_icon and dynamic_icon_src their null defaults.
            val localConstructor: Constructor<GalaHomepageJson> = this@GalaHomepageJsonJsonAdapter.constructorRef ?: GalaHomepageJson::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@GalaHomepageJsonJsonAdapter.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter slot.
            localConstructor.newInstance(dynamic_icon, jump_url, dynamic_icon_src, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalaHomepageJson?): Unit = writer.run {
        // Null input is rejected; callers that must write null have to wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        // Every field is written on each call; whether a null value actually appears in the output
        // is decided by the writer's null settings.
        run {
            name("dynamic_icon")
            nullableBooleanAdapter.toJson(writer, value_.dynamic_icon)
        }
        run {
            name("jump_url")
            nullableStringAdapter.toJson(writer, value_.jump_url)
        }
        run {
            name("dynamic_icon_src")
            nullableStringAdapter.toJson(writer, value_.dynamic_icon_src)
        }
        endObject()
    }
}
