/*
 * Maps ReportLogJson to and from a JSON object with the keys task_id, did and log_type through
 * Moshi. fromJson reads the object once, hands each known key to a nullable Long, String or Int
 * adapter, and clears a bit in a mask for each key it reads. Unknown keys are skipped. If all
 * three keys were read, it calls the constructor directly; otherwise it looks up the defaults
 * constructor once, caches it, and passes it the mask. toJson writes the three keys back in the
 * same fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportLogJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReportLogJson>() {
    /**
     * The order of these keys sets the index that selectName returns, so it must match branches 0,
     * 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("task_id"
            , "did"
            , "log_type")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType
            , emptySet(), "task_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java
            , emptySet(), "did")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "log_type")

    @Volatile
    private var constructorRef: Constructor<ReportLogJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReportLogJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ReportLogJson = reader.run {
        beginObject()
        var task_id: Long? = null
        var did: String? = null
        var log_type: Int? = null
        // Starts with every bit set. Reading a key clears its own bit even when the value is JSON
        // null, so a bit left set marks a field that takes its default.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    task_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()

                }
                1 -> {
                    did = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()

                }
                2 -> {
                    log_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Reading all three keys clears bits 0 to 2 and leaves -8. With only task_id present the
        // mask is -2, so the reflective path runs and did and log_type fall back to their
        // defaults.
        when (mask0) {
            -8 -> ReportLogJson(
                    task_id = task_id,
                    did = did,
                    log_type = log_type
            )
            else -> {
                val localConstructor: Constructor<ReportLogJson> = this@ReportLogJsonJsonAdapter.constructorRef ?:
                        ReportLogJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                                String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@ReportLogJsonJsonAdapter.constructorRef = it
                        }
                localConstructor.newInstance(task_id, did, log_type, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReportLogJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("task_id")
            // Null values also pass through the adapter; whether the key is then written depends
            // on the writer's serializeNulls setting.
            nullableLongAdapter.toJson(this, value_.task_id)
            this.name("did")
            nullableStringAdapter.toJson(this, value_.did)
            this.name("log_type")
            nullableIntAdapter.toJson(this, value_.log_type)
            endObject()
        }
    }
}
