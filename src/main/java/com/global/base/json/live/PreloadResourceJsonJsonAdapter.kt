/*
 * Converts PreloadResourceJson to and from JSON with Moshi, using a String adapter and two list
 * adapters built from parameterized ArrayList types. fromJson gathers the three keys into locals
 * and keeps a bitmask of which ones were seen. It then calls the plain constructor when all three
 * arrived, or the cached reflective defaults constructor otherwise. toJson writes the three keys
 * in a fixed order.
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

class PreloadResourceJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreloadResourceJson>() {
    /**
     * The index order of these names matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gift_bar_bg", "animation_list",
        "noble_effect_list")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "gift_bar_bg")

    /**
     * The parameterized type makes Moshi decode each element as AnimationInfoJson rather than as
     * an untyped value.
     */
    private val nullableArrayListOfAnimationInfoJsonAdapter:
            JsonAdapter<ArrayList<AnimationInfoJson>?> = moshi.adapter(Types.newParameterizedType(
            ArrayList::class.java, AnimationInfoJson::class.java), emptySet(), "animation_list")

    private val nullableArrayListOfNobleEffectInfoJsonAdapter:
            JsonAdapter<ArrayList<NobleEffectInfoJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
                    NobleEffectInfoJson::class.java), emptySet(), "noble_effect_list")

    /**
     * Looked up on the first payload that lacks some key and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PreloadResourceJson>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreloadResourceJson").append(')')
    }

    override fun fromJson(reader: JsonReader): PreloadResourceJson {
        var gift_bar_bg: String? = null
        var animation_list: ArrayList<AnimationInfoJson>? = null
        var noble_effect_list: ArrayList<NobleEffectInfoJson>? = null
        // Bits 0 to 2 track gift_bar_bg, animation_list and noble_effect_list; a cleared bit means
        // the key was read, even if its value was null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the three names are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gift_bar_bg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    animation_list = nullableArrayListOfAnimationInfoJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    noble_effect_list = nullableArrayListOfNobleEffectInfoJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, so this holds only when all three keys
        // appeared.
        if (mask == 0xfffffff8.toInt()) {
            return PreloadResourceJson(
            gift_bar_bg = gift_bar_bg,
            animation_list = animation_list,
            noble_effect_list = noble_effect_list)
        } else {
            // Example: a payload with only animation_list leaves mask as 0xfffffffd, so bits 0 and
            // 2 stay set and gift_bar_bg and noble_effect_list take their defaults. The
            // constructor is looked up with raw ArrayList, which matches the erased parameter
            // types.
            val localConstructor = constructorRef
                    ?: PreloadResourceJson::class.java.getDeclaredConstructor(String::class.java,
                            ArrayList::class.java, ArrayList::class.java,  Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
            gift_bar_bg,
            animation_list,
            noble_effect_list,
            mask,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreloadResourceJson?) {
        // Writing a null object throws; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gift_bar_bg")
        nullableStringAdapter.toJson(writer, value_.gift_bar_bg)
        writer.name("animation_list")
        nullableArrayListOfAnimationInfoJsonAdapter.toJson(writer, value_.animation_list)
        writer.name("noble_effect_list")
        nullableArrayListOfNobleEffectInfoJsonAdapter.toJson(writer, value_.noble_effect_list)
        writer.endObject()
    }
}
