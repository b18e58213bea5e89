/*
 * Reads and writes BottomTabGuideJson as a JSON object with keys tools and fun_center, handing
 * each value to the Moshi adapter for its type. fromJson notes in a bit mask which keys appeared
 * and picks the plain constructor or the cached reflective defaults constructor; toJson writes
 * both keys in that order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BottomTabGuideJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BottomTabGuideJson>() {
    /**
     * This order fixes the selectName indices 0 and 1 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tools", "fun_center")

    private val nullableToolsGuideJsonAdapter: JsonAdapter<ToolsGuideJson?> =
            moshi.adapter(ToolsGuideJson::class.java, emptySet(), "tools")

    private val nullableFunCenterJsonAdapter: JsonAdapter<FunCenterJson?> =
            moshi.adapter(FunCenterJson::class.java, emptySet(), "fun_center")

    @Volatile
    private var constructorRef: Constructor<BottomTabGuideJson>? = null

    /**
     * Capacity 40 is 21 for the prefix, 18 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BottomTabGuideJson").append(')') }

    override fun fromJson(reader: JsonReader): BottomTabGuideJson {
        var tools: ToolsGuideJson? = null
        var fun_center: FunCenterJson? = null
        // Bit 1 tracks tools and bit 2 fun_center; reading a key clears its bit, so a bit still
        // set later means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tools = nullableToolsGuideJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fun_center = nullableFunCenterJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared; with only tools present the mask is -3, so the defaults
        // constructor supplies fun_center's default.
        return if (mask0 == -4) {
            BottomTabGuideJson(
                    tools,
                    fun_center
            )
        } else {
            // Looked up by reflection only when some key was missing, then kept in constructorRef
            // for later calls; the Int parameter takes the mask and the marker is passed as null.
            val localConstructor: Constructor<BottomTabGuideJson> = this.constructorRef ?:
                    BottomTabGuideJson::class.java.getDeclaredConstructor(ToolsGuideJson::class.java,
                    FunCenterJson::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    tools,
                    fun_center,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both keys are written; null fields go to their adapters, and the writer's serializeNulls
     * setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: BottomTabGuideJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tools")
        this.nullableToolsGuideJsonAdapter.toJson(writer, value_.tools)
        writer.name("fun_center")
        this.nullableFunCenterJsonAdapter.toJson(writer, value_.fun_center)
        writer.endObject()
    }
}
