/*
 * Reads and writes PkMedicalBoxStartJson with Moshi, mapping the five JSON keys to the matching
 * properties. fromJson gathers each known key, skips unknown keys and records in a bitmask which
 * properties it saw. When all five are present it calls the primary constructor. Otherwise it
 * calls the defaults constructor through reflection and caches that Constructor in constructorRef.
 * toJson writes the same five keys in a fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

/**
 * 描述: PkMedicalBoxStartJson 的 Moshi 适配器
 */
class PkMedicalBoxStartJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PkMedicalBoxStartJson>() {

    /**
     * The position of each name here is the index selectName returns, so cases 0 to 4 in fromJson
     * must stay in step with this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "count_down", "content", "medical_desc")

    /**
     * One adapter serves id, type and count_down, and the boxed Long class keeps a JSON null as
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "id"
    )

    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(
        LanguageJson::class.java,
        emptySet(), "content"
    )

    /**
     * Filled lazily on the first partial object and volatile so other threads see the cached
     * constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PkMedicalBoxStartJson>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PkMedicalBoxStartJson").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PkMedicalBoxStartJson {
        // 每读到一个字段就清掉对应的位，未读到的字段交给默认值构造器处理
        var i = -1
        var id: Long? = null
        var type: Long? = null
        var countDown: Long? = null
        var content: LanguageJson? = null
        var medicalDesc: LanguageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Bit 0 is id, and bits 1 to 4 follow in constructor order, matching the mask
                    // the defaults constructor reads.
                    i = i and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableLongAdapter.fromJson(reader)
                    i = i and 0xfffffffd.toInt()
                }
                2 -> {
                    countDown = nullableLongAdapter.fromJson(reader)
                    i = i and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableLanguageJsonAdapter.fromJson(reader)
                    i = i and 0xfffffff7.toInt()
                }
                4 -> {
                    medicalDesc = nullableLanguageJsonAdapter.fromJson(reader)
                    i = i and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared means every key was read and no defaults are needed.
        // For example, reading only id and type gives 0xfffffffc, with bits 2 to 4 still set, so
        // count_down, content and medical_desc take their null defaults.
        return if (i == 0xffffffe0.toInt()) {
            PkMedicalBoxStartJson(id, type, countDown, content, medicalDesc)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor =
                    PkMedicalBoxStartJson::class.java.getDeclaredConstructor(
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        LanguageJson::class.java,
                        LanguageJson::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = constructor
            }
            // The mask goes in as the int argument, and null fills the marker slot.
            constructor.newInstance(id, type, countDown, content, medicalDesc, i, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PkMedicalBoxStartJson?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableLongAdapter.toJson(writer, value_.type)
        writer.name("count_down")
        nullableLongAdapter.toJson(writer, value_.count_down)
        writer.name("content")
        nullableLanguageJsonAdapter.toJson(writer, value_.content)
        writer.name("medical_desc")
        nullableLanguageJsonAdapter.toJson(writer, value_.medical_desc)
        writer.endObject()
    }
}
