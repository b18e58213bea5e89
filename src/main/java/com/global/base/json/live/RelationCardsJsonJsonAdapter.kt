/*
 * Reads and writes RelationCardsJson as a JSON object through Moshi, handing each property to a
 * nullable adapter that the Moshi instance supplies at construction. fromJson matches each name
 * against a fixed options table and records in a bitmask which of the eleven properties appeared.
 * If all eleven appeared it calls the primary constructor; otherwise it uses a cached reflective
 * default-argument constructor. toJson writes all eleven names in a fixed order, and whether null
 * values appear depends on the writer.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelationCardsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RelationCardsJson>() {
    /**
     * Option index i maps to the when branch i in fromJson and clears bit 1 shl i in mask0, so any
     * reordering here must be mirrored there and in the constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price", "icon", "show_icon", "show_title", "show_msg", "font_color", "type", "half", "badge")

    /**
     * id and price share this adapter, and the boxed Long type lets a JSON null come through as
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * All six string properties share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    private val nullableHalfJsonAdapter: JsonAdapter<HalfJson?> = moshi.adapter(HalfJson::class.java, emptySet(), "half")

    private val nullableBadgeJsonAdapter: JsonAdapter<BadgeJson?> = moshi.adapter(BadgeJson::class.java, emptySet(), "badge")

    @Volatile
    private var constructorRef: Constructor<RelationCardsJson>? = null

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("RelationCardsJson").append(')') }

    /**
     * If a key repeats, its last value wins. An explicit JSON null still counts as present and
     * clears its bit, so that property becomes null rather than its constructor default.
     */
    override fun fromJson(reader: JsonReader): RelationCardsJson {
        var id: Long? = null
        var name: String? = null
        var price: Long? = null
        var icon: String? = null
        var showIcon: String? = null
        var showTitle: String? = null
        var showMsg: String? = null
        var fontColor: String? = null
        var type: Int? = null
        var half: HalfJson? = null
        var badge: BadgeJson? = null
        // Starts with every bit set, and each property read clears its own bit; for example,
        // reading only id and type leaves -1 with 0x101 cleared, which is -258.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    price = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    showIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    showTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    showMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    fontColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    half = nullableHalfJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    badge = nullableBadgeJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven low bits (0x7FF) from -1 gives -2048, meaning every property was
        // present and no defaults are needed.
        if (mask0 == -2048) {
            return RelationCardsJson(
                    id = id,
                    name = name,
                    price = price,
                    icon = icon,
                    show_icon = showIcon,
                    show_title = showTitle,
                    show_msg = showMsg,
                    font_color = fontColor,
                    type = type,
                    half = half,
                    badge = badge
            )
        }
        // Bits still set in mask0 mark absent properties, which take their constructor defaults
        val localConstructor = this.constructorRef ?: RelationCardsJson::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, HalfJson::class.java, BadgeJson::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter slot.
        return localConstructor.newInstance(
                id, name, price, icon, showIcon, showTitle, showMsg, fontColor, type, half, badge, mask0, null
        )
    }

    /**
     * A null value fails fast instead of being written as JSON null; wrapping the adapter with
     * nullSafe handles nulls before this point.
     */
    override fun toJson(writer: JsonWriter, value_: RelationCardsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("price")
        nullableLongAdapter.toJson(writer, value_.price)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("show_icon")
        nullableStringAdapter.toJson(writer, value_.show_icon)
        writer.name("show_title")
        nullableStringAdapter.toJson(writer, value_.show_title)
        writer.name("show_msg")
        nullableStringAdapter.toJson(writer, value_.show_msg)
        writer.name("font_color")
        nullableStringAdapter.toJson(writer, value_.font_color)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("half")
        nullableHalfJsonAdapter.toJson(writer, value_.half)
        writer.name("badge")
        nullableBadgeJsonAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}
