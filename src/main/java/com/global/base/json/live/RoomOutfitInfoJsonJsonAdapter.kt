/*
 * Converts JSON objects to and from RoomOutfitInfoJson for Moshi. fromJson matches each key
 * against a fixed name table and reads its value with a type-specific delegate adapter. It also
 * clears one bit in a mask for each property it sees. The mask then chooses between the plain
 * constructor and a reflective constructor that fills in defaults, which is looked up once and
 * cached. toJson writes the same keys in the same order, and the name table, bit numbers, when
 * branches and reflected parameter list must all follow the data class's parameter order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [RoomOutfitInfoJson].
 */
class RoomOutfitInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomOutfitInfoJson>() {
    /**
     * The position of a name in this list is the index selectName returns, so name n maps to when
     * branch n and to mask bit 1 shl n; reordering names without moving the branches sends values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url",
        "image_type", "outfit_resource", "frame_cover_bg", "outfit_type", "outfit_type_msg",
        "time_msg", "tag", "in_use", "unlock", "button_msg", "countdown", "url",
        "card_skin_single", "card_skin_double", "customText", "isChecked")

    /**
     * The last argument is only a label for error messages; this one adapter also reads countdown,
     * just as the single String adapter serves every String property.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "image_type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tag")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "in_use")

    /**
     * Unlike the boxed adapters, this one targets primitive boolean, and fromJson checks its
     * result for null before using it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isChecked")

    @Volatile
    private var constructorRef: Constructor<RoomOutfitInfoJson>? = null

    override fun fromJson(reader: JsonReader): RoomOutfitInfoJson? {
        // This only fills the slot of the primitive parameter; when the key is absent its mask bit
        // stays set and the class's own default is used instead of false.
        var isChecked: Boolean? = false
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var image_url: String? = null
        var image_type: Int? = null
        var outfit_resource: String? = null
        var frame_cover_bg: String? = null
        var outfit_type: Int? = null
        var outfit_type_msg: String? = null
        var time_msg: String? = null
        var tag: List<String>? = null
        var in_use: Boolean? = null
        var unlock: Boolean? = null
        var button_msg: String? = null
        var countdown: Long? = null
        var url: String? = null
        var card_skin_single: String? = null
        var card_skin_double: String? = null
        var customText: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a repeated key runs its
            // branch again, so the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so id becomes null rather than
                    // the class default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    image_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    image_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    outfit_resource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    frame_cover_bg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    outfit_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    outfit_type_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    time_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    tag = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    in_use = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    unlock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    button_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    card_skin_single = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    card_skin_double = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    customText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isChecked = booleanAdapter.fromJson(reader)
                    // A JSON null here stops decoding with a JsonDataException that names
                    // isChecked and the reader's path.
                    if (isChecked == null) {
                        throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // The 19 properties use the low 19 bits, 0x7FFFF; when every key was present, all of them
        // are cleared, -1 and 0x7FFFF.inv() = -0x80000, and the plain constructor is used. If url
        // is missing, 0x4000 stays set and the else branch runs.
        if (mask0 == -0x80000) {
            @Suppress("UNCHECKED_CAST")
            return RoomOutfitInfoJson(id, name, image_url, image_type, outfit_resource,
                    frame_cover_bg, outfit_type, outfit_type_msg, time_msg, tag, in_use, unlock,
                    button_msg, countdown, url, card_skin_single, card_skin_double, customText,
                    isChecked as Boolean)
        } else {
            // These types must match the synthetic defaults constructor exactly: the 19 property
            // types in order with isChecked as primitive boolean, then an Int mask and the marker
            // class; adding, removing or retyping a property needs this list changed.
            val localConstructor: Constructor<RoomOutfitInfoJson> = this.constructorRef ?:
            RoomOutfitInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java,String::class.java,Int::class.javaObjectType,String::class.java,
                String::class.java,Int::class.javaObjectType,String::class.java,String::class.java,
                List::class.java,Boolean::class.javaObjectType,Boolean::class.javaObjectType,
                String::class.java, Long::class.javaObjectType,String::class.java,
                String::class.java,String::class.java,String::class.java,Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // Set bits in mask0 make the constructor replace those arguments with their declared
            // defaults, and the trailing null fills the marker parameter. For example, JSON
            // holding only id and isChecked gives mask0 = -1 and 0x40001.inv(), so the other 17
            // properties take defaults.
            return localConstructor.newInstance(id, name, image_url, image_type, outfit_resource,
                    frame_cover_bg, outfit_type, outfit_type_msg, time_msg, tag, in_use, unlock,
                    button_msg, countdown, url, card_skin_single, card_skin_double, customText,
                isChecked, mask0,null)
        }
    }

    /**
     * Writes all 19 keys in options order; for a null property the nullable adapters emit a JSON
     * null, and whether that key shows up depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RoomOutfitInfoJson?) {
        if (value_ == null) {
            // Only non-null values are accepted; wrapping the adapter with nullSafe handles null
            // before it reaches here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("image_type")
        nullableIntAdapter.toJson(writer, value_.image_type)
        writer.name("outfit_resource")
        nullableStringAdapter.toJson(writer, value_.outfit_resource)
        writer.name("frame_cover_bg")
        nullableStringAdapter.toJson(writer, value_.frame_cover_bg)
        writer.name("outfit_type")
        nullableIntAdapter.toJson(writer, value_.outfit_type)
        writer.name("outfit_type_msg")
        nullableStringAdapter.toJson(writer, value_.outfit_type_msg)
        writer.name("time_msg")
        nullableStringAdapter.toJson(writer, value_.time_msg)
        writer.name("tag")
        nullableListOfStringAdapter.toJson(writer, value_.tag)
        writer.name("in_use")
        nullableBooleanAdapter.toJson(writer, value_.in_use)
        writer.name("unlock")
        nullableBooleanAdapter.toJson(writer, value_.unlock)
        writer.name("button_msg")
        nullableStringAdapter.toJson(writer, value_.button_msg)
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("card_skin_single")
        nullableStringAdapter.toJson(writer, value_.card_skin_single)
        writer.name("card_skin_double")
        nullableStringAdapter.toJson(writer, value_.card_skin_double)
        writer.name("customText")
        nullableStringAdapter.toJson(writer, value_.customText)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoomOutfitInfoJson)"
    }
}
