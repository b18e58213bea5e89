/*
 * Converts between JSON objects and TaskDialogJson for Moshi, mapping eight snake_case keys to
 * constructor arguments. fromJson walks the object key by key and hands each value to one of three
 * delegate adapters taken from the Moshi instance. A bit mask records whether status appeared: if
 * it did, the constructor is called directly; if not, a defaults-aware constructor is looked up by
 * reflection once and cached. toJson writes all eight keys in the same order that fromJson
 * recognises.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskDialogJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TaskDialogJson>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so 0 is status and 7
     * is task_id; reordering the keys means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "msg", "desc",
        "btn", "reward_icon", "reward_num", "url", "task_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "status")

    /**
     * One string adapter serves all six text keys, msg through url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msg")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "task_id")

    @Volatile
    private var constructorRef: Constructor<TaskDialogJson>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TaskDialogJson").append(')') }

    override fun fromJson(reader: JsonReader): TaskDialogJson? {
        // 0 is only a placeholder: when status is absent, its bit stays set in mask and the
        // constructor substitutes its own default instead of this value.
        var status: Int = 0
        var msg: String? = null
        var desc: String? = null
        var btn: String? = null
        var rewardIcon: String? = null
        var rewardNum: String? = null
        var url: String? = null
        var taskId: Long? = null
        // A set bit marks a parameter not read from JSON; only bit 0, for status, is ever cleared,
        // and the other seven fields are passed as read, or null when absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for status is rejected with an error that names the key and the
                    // reader's path, since it cannot be stored in an Int.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    // Clears bit 0 to record that status was present: -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> msg = nullableStringAdapter.fromJson(reader)
                2 -> desc = nullableStringAdapter.fromJson(reader)
                3 -> btn = nullableStringAdapter.fromJson(reader)
                4 -> rewardIcon = nullableStringAdapter.fromJson(reader)
                5 -> rewardNum = nullableStringAdapter.fromJson(reader)
                6 -> url = nullableStringAdapter.fromJson(reader)
                // task_id is read as a boxed Long, so an absent or null value stays null.
                7 -> taskId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"status":2,"msg":"x"} leaves mask at 0xfffffffe and takes the direct call,
        // while {"msg":"x"} leaves it at -1 and takes the reflective path.
        if (mask == 0xfffffffe.toInt()) {
            return TaskDialogJson(status, msg, desc, btn, rewardIcon, rewardNum, url, taskId)
        } else {
            // Looks up the synthetic constructor that takes the eight values plus an int mask and
            // a DefaultConstructorMarker, and stores it in constructorRef on first use.
            val localConstructor: Constructor<TaskDialogJson> = this.constructorRef ?:
            TaskDialogJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells the constructor which parameters get defaults, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(status, msg, desc, btn, rewardIcon, rewardNum, url,
                taskId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskDialogJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names and in the same order as options, so output from
        // this method can be read back by fromJson.
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("btn")
        nullableStringAdapter.toJson(writer, value_.btn)
        writer.name("reward_icon")
        nullableStringAdapter.toJson(writer, value_.reward_icon)
        writer.name("reward_num")
        nullableStringAdapter.toJson(writer, value_.reward_num)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("task_id")
        nullableLongAdapter.toJson(writer, value_.task_id)
        writer.endObject()
    }
}
