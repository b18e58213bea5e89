/*
 * Converts JSON objects to and from GetVipTaskInfoJson using Moshi's streaming reader and writer.
 * Sub-adapters for each property type are built once in the constructor, and the Int and String
 * adapters are shared by several keys. fromJson matches names against a fixed options table and
 * records which keys appeared in a bitmask. It then calls either the primary constructor or a
 * cached defaults constructor. toJson writes all eleven names in one fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetVipTaskInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetVipTaskInfoJson>() {
    /**
     * Name table for selectName: position i here is both the branch index in fromJson and the mask
     * bit 1 shl i, so reordering one means reordering the others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("level", "pre_level",
            "level_image", "reunion", "reunion_target", "task_msg", "high_light", "countdown", "status",
            "list", "msg_box")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to a Kotlin null; level, pre_level,
     * reunion, reunion_target and status all share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "level_image")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "high_light")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "countdown")

    /**
     * The element type is ItemJson, so each array entry is decoded by whatever adapter Moshi
     * resolves for ItemJson.
     */
    private val nullableListOfNullableItemJsonAdapter: JsonAdapter<List<ItemJson?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemJson::class.java),
            emptySet(), "list")

    private val nullableMsgBoxJsonAdapter: JsonAdapter<MsgBoxJson?> =
            moshi.adapter(MsgBoxJson::class.java, emptySet(), "msg_box")

    // Cached synthetic defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<GetVipTaskInfoJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetVipTaskInfoJson)"

    /**
     * Reads one JSON object. Keys may come in any order, unknown keys are skipped, and a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): GetVipTaskInfoJson {
        reader.beginObject()
        // All bits start set, and bit i is cleared once key i is read, even if its value is JSON
        // null.
        var mask0 = -1
        var level: Int? = null
        var pre_level: Int? = null
        var level_image: String? = null
        var reunion: Int? = null
        var reunion_target: Int? = null
        var task_msg: String? = null
        var high_light: List<String>? = null
        var countdown: Long? = null
        var status: Int? = null
        var list: List<ItemJson?>? = null
        var msg_box: MsgBoxJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pre_level = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    level_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    reunion = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    reunion_target = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    task_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    high_light = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    list = nullableListOfNullableItemJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    msg_box = nullableMsgBoxJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognized key leaves mask0 unchanged, so it has no effect on which
                    // constructor path is taken below.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven bits leaves -1 with its low 11 bits zeroed, which is -2048. That
        // means every key was present, and the primary constructor receives all values directly.
        if (mask0 == -2048) {
            return GetVipTaskInfoJson(level, pre_level, level_image, reunion, reunion_target, task_msg,
                    high_light, countdown, status, list, msg_box)
        } else {
            // This synthetic constructor takes the eleven properties, an int mask and a marker. It
            // is looked up by reflection on the first partial object and kept in constructorRef
            // for later calls.
            val localConstructor: Constructor<GetVipTaskInfoJson> = this.constructorRef ?:
                    GetVipTaskInfoJson::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, List::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
                    List::class.java, MsgBoxJson::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which parameters to replace with their
            // declared defaults. For example, reading only level and status gives -1 and not 1 and
            // not 256 = -258, so the other nine take their defaults. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(level, pre_level, level_image, reunion, reunion_target,
                    task_msg, high_light, countdown, status, list, msg_box, mask0, null)
        }
    }

    /**
     * Writes every property name in declared order. Null properties go through the nullable
     * adapters, and whether those entries appear in the output depends on the writer's
     * null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: GetVipTaskInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("pre_level")
        nullableIntAdapter.toJson(writer, value_.pre_level)
        writer.name("level_image")
        nullableStringAdapter.toJson(writer, value_.level_image)
        writer.name("reunion")
        nullableIntAdapter.toJson(writer, value_.reunion)
        writer.name("reunion_target")
        nullableIntAdapter.toJson(writer, value_.reunion_target)
        writer.name("task_msg")
        nullableStringAdapter.toJson(writer, value_.task_msg)
        writer.name("high_light")
        nullableListOfStringAdapter.toJson(writer, value_.high_light)
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("list")
        nullableListOfNullableItemJsonAdapter.toJson(writer, value_.list)
        writer.name("msg_box")
        nullableMsgBoxJsonAdapter.toJson(writer, value_.msg_box)
        writer.endObject()
    }
}
