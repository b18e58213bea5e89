/*
 * Converts between JSON objects and TaskRefreshJson for Moshi and passes the nested user_mission
 * and toast objects to adapters obtained from the Moshi instance. fromJson records in a bit mask
 * which of the two keys appeared. It calls the constructor directly only when both keys appeared,
 * and otherwise uses a cached defaults-aware constructor. toJson always writes both keys in a
 * fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskRefreshJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TaskRefreshJson>() {
    /**
     * Index 0 is user_mission and index 1 is toast; the mask bits in fromJson use the same
     * numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_mission", "toast")

    private val nullableActivityEnterJsonAdapter: JsonAdapter<ActivityEnterJson?> =
        moshi.adapter(ActivityEnterJson::class.java, emptySet(), "user_mission")

    private val nullableTaskDialogJsonAdapter: JsonAdapter<TaskDialogJson?> =
        moshi.adapter(TaskDialogJson::class.java, emptySet(), "toast")

    /**
     * Caches the reflective constructor after its first lookup, so later partial objects reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<TaskRefreshJson>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TaskRefreshJson").append(')') }

    override fun fromJson(reader: JsonReader): TaskRefreshJson? {
        var userMission: ActivityEnterJson? = null
        var toast: TaskDialogJson? = null
        // Bit 0 tracks user_mission and bit 1 tracks toast; a cleared bit means the key was
        // present, even if its value was null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userMission = nullableActivityEnterJsonAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    toast = nullableTaskDialogJsonAdapter.fromJson(reader)
                    // Clears bit 1, so once both keys have been read, mask ends at 0xfffffffc.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"toast":{}} alone leaves mask at 0xfffffffe, so the defaults constructor runs
        // and user_mission gets its declared default of null.
        if (mask == 0xfffffffc.toInt()) {
            return TaskRefreshJson(userMission, toast)
        } else {
            val localConstructor: Constructor<TaskRefreshJson> = this.constructorRef ?:
            TaskRefreshJson::class.java.getDeclaredConstructor(ActivityEnterJson::class.java,
                TaskDialogJson::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, which exists only to give
            // the synthetic constructor a distinct signature.
            return localConstructor.newInstance(userMission, toast, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskRefreshJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with user_mission first.
        writer.beginObject()
        writer.name("user_mission")
        nullableActivityEnterJsonAdapter.toJson(writer, value_.user_mission)
        writer.name("toast")
        nullableTaskDialogJsonAdapter.toJson(writer, value_.toast)
        writer.endObject()
    }
}
