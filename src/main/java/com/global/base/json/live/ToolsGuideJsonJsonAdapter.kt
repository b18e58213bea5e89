/*
 * Maps ToolsGuideJson to and from a JSON object with the keys "room_dashboard" and
 * "more_show_red". The nested dashboard object is read and written by whatever adapter Moshi
 * supplies for RoomDashBoardJson, and the flag by the boxed Boolean adapter. fromJson keeps a
 * presence mask while it reads and uses that mask to decide how the instance is built. toJson
 * always writes the two keys in the same order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolsGuideJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ToolsGuideJson>() {
    /**
     * The order here fixes the indexes that the when branches in fromJson test: 0 for
     * room_dashboard and 1 for more_show_red.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_dashboard", "more_show_red")

    /**
     * A nested object is read by this adapter as one value, so its inner keys never reach the loop
     * below.
     */
    private val nullableRoomDashBoardJsonAdapter: JsonAdapter<RoomDashBoardJson?> =
        moshi.adapter<RoomDashBoardJson?>(
            RoomDashBoardJson::class.java,
            emptySet(), "room_dashboard"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "more_show_red")

    @Volatile
    private var constructorRef: Constructor<ToolsGuideJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ToolsGuideJson").append(')') }

    override fun fromJson(reader: JsonReader): ToolsGuideJson {
        var result: ToolsGuideJson? = null
        reader.beginObject()

        var room_dashboard: RoomDashBoardJson? = null
        var more_show_red: Boolean? = null
        // Bit 0 tracks room_dashboard and bit 1 tracks more_show_red; set means not yet seen.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    room_dashboard = nullableRoomDashBoardJsonAdapter.fromJson(reader)

                    // If a key is repeated, the later value overwrites the earlier one and the bit
                    // simply stays cleared.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    more_show_red = nullableBooleanAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }

        reader.endObject()
        // Equal only when both low bits are cleared; then every argument came from the JSON and
        // the direct constructor call is enough.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            result = ToolsGuideJson(
                room_dashboard = room_dashboard,
                more_show_red = more_show_red,
            )
        } else {
            // The defaults constructor is found by reflection on the first partial object and
            // stored for later calls; its parameters are the two fields, an int mask and the
            // marker type.
            val localConstructor: Constructor<ToolsGuideJson> = this.constructorRef ?:
            ToolsGuideJson::class.java.getDeclaredConstructor(RoomDashBoardJson::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // For an object holding only "more_show_red", the mask is 0xFFFFFFFE; bit 0 is still
            // set, so room_dashboard gets its default.
            result = localConstructor.newInstance(
                room_dashboard,
                more_show_red,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ToolsGuideJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("room_dashboard")
        nullableRoomDashBoardJsonAdapter.toJson(writer, value_.room_dashboard)

        // With a null flag, JsonWriter drops this name unless serializeNulls is enabled.
        writer.name("more_show_red")
        nullableBooleanAdapter.toJson(writer, value_.more_show_red)
        writer.endObject()
    }
}
