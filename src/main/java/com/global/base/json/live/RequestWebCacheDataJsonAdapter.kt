/*
 * Reads and writes RequestWebCacheData as a JSON object with four keys through Moshi. fromJson
 * walks the object, decodes each known key with a Long adapter or a single shared String adapter,
 * and records each key it reads in a bit mask. It uses the plain constructor only when all four
 * keys appeared; otherwise it uses a cached reflective constructor that fills the missing fields
 * with their defaults. toJson emits the same four keys in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestWebCacheDataJsonAdapter(moshi: Moshi) : JsonAdapter<RequestWebCacheData>() {
    /**
     * Indices 0 to 3 follow this order and drive the branches in fromJson, so reordering the keys
     * here means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("file_version"
            , "file_md5"
            , "download_url"
            , "local_from")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType
            , emptySet(), "file_version")

    /**
     * A single String adapter serves file_md5, download_url and local_from, because the type is
     * all it depends on.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java
            , emptySet(), "file_md5")

    @Volatile
    private var constructorRef: Constructor<RequestWebCacheData>? = null

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(RequestWebCacheData).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequestWebCacheData").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestWebCacheData = reader.run {
        beginObject()
        var file_version: Long? = null
        var file_md5: String? = null
        var download_url: String? = null
        var local_from: String? = null
        // Bit 0 stands for file_version, bit 1 for file_md5, bit 2 for download_url and bit 3 for
        // local_from; a bit is cleared once its key has been read.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    file_version = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()

                }
                1 -> {
                    file_md5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()

                }
                2 -> {
                    download_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()

                }
                3 -> {
                    local_from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // -1 with bits 0 to 3 cleared is -16. For example, {"file_md5":"x"} leaves the mask at -3,
        // which takes the else branch with three fields defaulted.
        when (mask0) {
            -16 -> RequestWebCacheData(
                    file_version = file_version,
                    file_md5 = file_md5,
                    download_url = download_url,
                    local_from = local_from
            )
            else -> {
                // The parameter list is the four field types, then the int mask, then the marker
                // type; it must match the class's properties in order and type.
                val localConstructor: Constructor<RequestWebCacheData> = this@RequestWebCacheDataJsonAdapter.constructorRef ?:
                        RequestWebCacheData::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                                String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this@RequestWebCacheDataJsonAdapter.constructorRef = it
                        }
                // The constructor reads the mask to decide which of the passed values to replace
                // with defaults; the trailing null fills the marker slot.
                localConstructor.newInstance(file_version, file_md5, download_url, local_from, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RequestWebCacheData?) {
        if (value_ == null) {
            // Only a non-null value can be written here; a null one fails at once with this
            // message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("file_version")
            nullableLongAdapter.toJson(this, value_.file_version)
            this.name("file_md5")
            nullableStringAdapter.toJson(this, value_.file_md5)
            this.name("download_url")
            nullableStringAdapter.toJson(this, value_.download_url)
            this.name("local_from")
            nullableStringAdapter.toJson(this, value_.local_from)
            endObject()
        }
    }
}
