/*
 * Converts MrtCardJson to and from a JSON object with ten optional keys using Moshi. fromJson
 * reads the object's names once. It hands each known key's value to a nested adapter and clears
 * that key's bit in a local mask, and it skips unknown keys along with their values. If all ten
 * keys were seen, the primary constructor is called directly. Otherwise the mask-taking
 * constructor is found by reflection, cached in constructorRef and used so that absent keys take
 * the class's declared defaults.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MrtCardJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MrtCardJson>() {
    /**
     * The key order here fixes the indices selectName returns, from 0 for type up to 9 for
     * bg_color, so the when branches and their mask bits must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "tag", "picture",
        "mrt_member", "cur_value", "cn_value", "action", "text_color", "bg_picture", "bg_color")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tag")

    private val nullableLightMemberJsonAdapter: JsonAdapter<LightMemberJson?> =
        moshi.adapter(LightMemberJson::class.java, emptySet(), "mrt_member")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "cur_value")

    private val nullableMrtActionJsonAdapter: JsonAdapter<MrtActionJson?> =
        moshi.adapter(MrtActionJson::class.java, emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<MrtCardJson>? = null

    /**
     * Capacity 33 is the exact length: 21 characters of prefix, 11 of MrtCardJson and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MrtCardJson").append(')') }

    override fun fromJson(reader: JsonReader): MrtCardJson {
        var type: Int? = null
        var tag: String? = null
        var picture: String? = null
        var mrtMember: LightMemberJson? = null
        var curValue: Double? = null
        var cnValue: Double? = null
        var action: MrtActionJson? = null
        var textColor: String? = null
        var bgPicture: String? = null
        var bgColor: String? = null
        // Bits 0 to 9 stand for the ten keys in options order and all start set, meaning absent. A
        // branch clears its bit even when the value is JSON null, so the mask tracks presence, not
        // non-null values.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options is consumed together with its value so that the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and leaves its bit cleared.
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    mrtMember = nullableLightMemberJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    curValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    cnValue = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    action = nullableMrtActionJsonAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    bgPicture = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC00 is -1 with bits 0 to 9 cleared, which is reached only when every key
        // appeared. An object holding just type and tag ends with 0xFFFFFFFC and takes the else
        // branch.
        if (mask == 0xFFFFFC00.toInt()) {
            return MrtCardJson(
                type = type,
                tag = tag,
                picture = picture,
                mrt_member = mrtMember,
                cur_value = curValue,
                cn_value = cnValue,
                action = action,
                text_color = textColor,
                bg_picture = bgPicture,
                bg_color = bgColor
            )
        } else {
            // The parameter types are the ten fields in declaration order, then the int mask and
            // the marker class, which is the shape of Kotlin's synthetic default-argument
            // constructor. Reordering or retyping MrtCardJson's fields needs the same change here.
            val localConstructor: Constructor<MrtCardJson> = this.constructorRef ?:
                MrtCardJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java, String::class.java, LightMemberJson::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType,
                MrtActionJson::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in mask makes that constructor use the declared default for the
            // matching parameter instead of the passed value; the marker slot takes null.
            return localConstructor.newInstance(
                type,
                tag,
                picture,
                mrtMember,
                curValue,
                cnValue,
                action,
                textColor,
                bgPicture,
                bgColor,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MrtCardJson?) {
        // Null is rejected here, so callers that must emit null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null. The nested adapters then write JSON
        // null, which JsonWriter drops together with the name unless serializeNulls is on.
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("mrt_member")
        nullableLightMemberJsonAdapter.toJson(writer, value_.mrt_member)
        writer.name("cur_value")
        nullableDoubleAdapter.toJson(writer, value_.cur_value)
        writer.name("cn_value")
        nullableDoubleAdapter.toJson(writer, value_.cn_value)
        writer.name("action")
        nullableMrtActionJsonAdapter.toJson(writer, value_.action)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.text_color)
        writer.name("bg_picture")
        nullableStringAdapter.toJson(writer, value_.bg_picture)
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value_.bg_color)
        writer.endObject()
    }
}
