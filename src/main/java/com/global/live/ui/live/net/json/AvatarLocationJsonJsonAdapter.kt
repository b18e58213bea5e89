/*
 * Reads and writes AvatarLocationJson as a JSON object of nine float keys using Moshi. fromJson
 * matches each key by its index in options, parses it with the shared floatAdapter and clears that
 * key's bit in a mask. The mask then chooses between the plain constructor and a defaults
 * constructor found by reflection once and kept in constructorRef. toJson writes every key in a
 * fixed order. A name's index in options, its when branch and its mask bit must stay in step.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarLocationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarLocationJson>() {
    /**
     * selectName returns a name's index in this list, which selects when branch n and mask bit n
     * in fromJson, so reordering names means changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "top", "left",
            "proportion", "appear", "appear_duration", "dismiss", "dismiss_duration")

    /**
     * One Float adapter is shared by all nine keys, since every field is a float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<AvatarLocationJson>? = null

    /**
     * Capacity 40 is the exact length of the result: 21 for the prefix, 18 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AvatarLocationJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarLocationJson {
        // A key that never appears keeps 0f here, but its mask bit stays set, so the defaults
        // constructor uses the class's own default instead.
        var width: Float = 0f
        var height: Float = 0f
        var top: Float = 0f
        var left: Float = 0f
        var proportion: Float = 0f
        var appear: Float = 0f
        var appear_duration: Float = 0f
        var dismiss: Float = 0f
        var dismiss_duration: Float = 0f
        // Each bit still set marks a field that was absent and needs its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws instead of being stored, because every field
                    // is a non-null Float.
                    width = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                    // Each branch clears bit n for key n, so a repeated key just overwrites the
                    // earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    height = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    top = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    left = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left", "left", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    proportion = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion", "proportion", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    appear = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appear", "appear", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    appear_duration = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appear_duration", "appear_duration", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    dismiss = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismiss", "dismiss", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    dismiss_duration = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismiss_duration", "dismiss_duration", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has bits 0 to 8 cleared, meaning all nine keys were read. If only "appear" is
        // absent, mask is 0xfffffe20 and the else branch runs.
        if (mask == 0xfffffe00.toInt()) {
            return AvatarLocationJson(width, height, top, left, proportion, appear, appear_duration, dismiss, dismiss_duration)
        } else {
            // Some fields were missing: use the synthetic defaults constructor
            val localConstructor: Constructor<AvatarLocationJson> = this.constructorRef ?:
                    AvatarLocationJson::class.java.getDeclaredConstructor(Float::class.java,
                            Float::class.java, Float::class.java, Float::class.java, Float::class.java,
                            Float::class.java, Float::class.java, Float::class.java,
                            Float::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask follows the nine floats and null fills the marker slot; each set bit makes
            // that parameter take its default in place of the passed 0f.
            return localConstructor.newInstance(width, height, top, left, proportion, appear,
                    appear_duration, dismiss, dismiss_duration, mask, null)
        }
    }

    /**
     * Every field is written, even one equal to its default, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: AvatarLocationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("width")
            floatAdapter.toJson(this, value_.width)
            name("height")
            floatAdapter.toJson(this, value_.height)
            name("top")
            floatAdapter.toJson(this, value_.top)
            name("left")
            floatAdapter.toJson(this, value_.left)
            name("proportion")
            floatAdapter.toJson(this, value_.proportion)
            name("appear")
            floatAdapter.toJson(this, value_.appear)
            name("appear_duration")
            floatAdapter.toJson(this, value_.appear_duration)
            name("dismiss")
            floatAdapter.toJson(this, value_.dismiss)
            name("dismiss_duration")
            floatAdapter.toJson(this, value_.dismiss_duration)
            endObject()
        }
    }
}
