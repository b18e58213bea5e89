/*
 * Converts JSON objects to and from RoomOutfitJson with Moshi. fromJson reads each known key into
 * a local through a delegate adapter for that value type, clears one bit of mask0 per key read,
 * and skips unknown keys. After the object closes, the mask decides the construction path. If
 * every key was read, the plain constructor is called. Otherwise a cached reflective constructor
 * lets absent fields take their Kotlin defaults. toJson writes all ten keys in a fixed order, and
 * the lazily cached constructor is the adapter's only mutable state.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomOutfitJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomOutfitJson>() {
    /**
     * The order of these names fixes the index selectName returns, so it has to match the branch
     * numbers and mask bits in fromJson. A new key needs a branch and a bit at the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg",
        "first_tab_list",
        "second_tab_list",
        "default_first_tab",
        "default_second_tab",
        "customer_bg_cost_msg",
        "customer_bg_countdown",
        "list",
        "room_sample_img",
        "room_area_code")

    /**
     * Delegates are built once per value type and shared. This one serves err_msg,
     * customer_bg_cost_msg and room_sample_img. The last argument only names a field for Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "err_msg")

    private val nullableListOfRoomOutfitTabInfoJsonAdapter: JsonAdapter<List<RoomOutfitTabInfoJson>?> = moshi.adapter<List<RoomOutfitTabInfoJson>?>(Types.newParameterizedType(List::class.java, RoomOutfitTabInfoJson::class.java), emptySet(), "first_tab_list")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null reads as null instead of failing
     * as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "default_first_tab")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "customer_bg_countdown")

    private val nullableListOfRoomOutfitInfoJsonAdapter: JsonAdapter<List<RoomOutfitInfoJson>?> = moshi.adapter<List<RoomOutfitInfoJson>?>(Types.newParameterizedType(List::class.java, RoomOutfitInfoJson::class.java), emptySet(), "list")

    /**
     * Holds Kotlin's default-argument constructor once it has been looked up. Volatile makes a
     * value stored by one thread visible to the others. Concurrent first calls may each perform
     * the lookup, and keeping either result works.
     */
    @Volatile
    private var constructorRef: Constructor<RoomOutfitJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RoomOutfitJson").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomOutfitJson {
        var err_msg: String? = null
        var first_tab_list: List<RoomOutfitTabInfoJson>? = null
        var second_tab_list: List<RoomOutfitTabInfoJson>? = null
        var default_first_tab: Int? = null
        var default_second_tab: Int? = null
        var customer_bg_cost_msg: String? = null
        var customer_bg_countdown: Long? = null
        var list: List<RoomOutfitInfoJson>? = null
        var room_sample_img: String? = null
        var room_area_code: Long? = null
        // mask0 starts with all bits set. Bit n is cleared when the key at index n is read, even
        // if its value is JSON null. So a present null overrides a default, while an absent key
        // keeps its bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    err_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    first_tab_list = nullableListOfRoomOutfitTabInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    second_tab_list = nullableListOfRoomOutfitTabInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    default_first_tab = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    default_second_tab = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    customer_bg_cost_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    customer_bg_countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    list = nullableListOfRoomOutfitInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    room_sample_img = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    room_area_code = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects and
                    // arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits clear, meaning every key was present and no default
        // is needed. Example: JSON with only err_msg and list leaves mask0 = -1 & ~0x1 & ~0x80 =
        // 0xffffff7e, so it takes the else branch.
        if (mask0 == 0xfffffc00.toInt()) {
            return RoomOutfitJson(
                    err_msg,
                    first_tab_list,
                    second_tab_list,
                    default_first_tab,
                    default_second_tab,
                    customer_bg_cost_msg,
                    customer_bg_countdown,
                    list,
                    room_sample_img,
                    room_area_code
            )
        } else {
            // This constructor takes the ten values, then the int mask, then a marker. Each set
            // mask bit makes that parameter use its declared default and ignore the null passed
            // for it.
            val localConstructor: Constructor<RoomOutfitJson> = this.constructorRef
                    ?: RoomOutfitJson::class.java.getDeclaredConstructor(
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            List::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which exists only to give this
            // signature a distinct shape.
            return localConstructor.newInstance(
                    err_msg,
                    first_tab_list,
                    second_tab_list,
                    default_first_tab,
                    default_second_tab,
                    customer_bg_cost_msg,
                    customer_bg_countdown,
                    list,
                    room_sample_img,
                    room_area_code,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws here rather than being written as JSON null. Callers that need null
     * support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RoomOutfitJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. The delegate then calls nullValue, and
        // Moshi's writer drops that name and value pair unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value.err_msg)
        writer.name("first_tab_list")
        nullableListOfRoomOutfitTabInfoJsonAdapter.toJson(writer, value.first_tab_list)
        writer.name("second_tab_list")
        nullableListOfRoomOutfitTabInfoJsonAdapter.toJson(writer, value.second_tab_list)
        writer.name("default_first_tab")
        nullableIntAdapter.toJson(writer, value.default_first_tab)
        writer.name("default_second_tab")
        nullableIntAdapter.toJson(writer, value.default_second_tab)
        writer.name("customer_bg_cost_msg")
        nullableStringAdapter.toJson(writer, value.customer_bg_cost_msg)
        writer.name("customer_bg_countdown")
        nullableLongAdapter.toJson(writer, value.customer_bg_countdown)
        writer.name("list")
        nullableListOfRoomOutfitInfoJsonAdapter.toJson(writer, value.list)
        writer.name("room_sample_img")
        nullableStringAdapter.toJson(writer, value.room_sample_img)
        writer.name("room_area_code")
        nullableLongAdapter.toJson(writer, value.room_area_code)
        writer.endObject()
    }
}
