/*
 * Converts FamilyBaseInfoJson to and from a JSON object with seventeen snake_case keys, handing
 * each value to a Moshi adapter chosen by its Kotlin type. fromJson reads the object once. It
 * stores each recognised key in a local and clears that key's bit in a mask. If every key
 * appeared, it calls the primary constructor directly; otherwise it passes the mask to the Kotlin
 * defaults constructor, which is looked up by reflection once and cached in constructorRef. toJson
 * writes the same keys back in the same fixed order.
 */
package com.global.live.json.family

import com.global.live.api.push.URLStruct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamilyBaseInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyBaseInfoJson>() {

    /**
     * selectName returns positions in this list, so each when branch in fromJson depends on this
     * order; inserting or reordering a name means renumbering the branches and their mask bits.
     */
    private val options = JsonReader.Options
        .of("family_id", "show_id", "name", "cur_cnt", "max_cnt",
            "cover", "cover_id", "desc", "type", "show_kind", "show_content", "show_avatars",
            "join_status", "role", "apply_count", "level_info", "frame")
    /**
     * One adapter per value type is shared by every property of that type; the trailing name only
     * labels errors that Moshi reports.
     */
    private val nullableLongAdapter = moshi
        .adapter<Long?>(Long::class.javaObjectType, emptySet(), "family_id")
    private val nullableStringAdapter = moshi
        .adapter<String?>(String::class.java, emptySet(), "show_id")
    private val nullableURLStructAdapter = moshi
        .adapter<URLStruct?>(URLStruct::class.java, emptySet(), "cover")
    private val nullableIntAdapter = moshi
        .adapter<Int?>(Int::class.javaObjectType, emptySet(), "type")
    /**
     * Built from a parameterized List type so each element goes through the URLStruct adapter.
     */
    private val nullableListOfURLStructAdapter = moshi
        .adapter<List<URLStruct>>(Types.newParameterizedType(List::class.java, URLStruct::class.java), emptySet(), "show_avatars")
    private val nullableFamilyLevelInfoAdapter = moshi
        .adapter<FamilyLevelInfo?>(FamilyLevelInfo::class.java, emptySet(), "level_info")
    private val nullableFamilyFrameInfoAdapter = moshi
        .adapter<FamilyFrameInfo?>(FamilyFrameInfo::class.java, emptySet(), "frame")

    /**
     * Filled lazily by fromJson; Volatile makes the stored constructor visible to other threads,
     * and concurrent first calls may each look it up before one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<FamilyBaseInfoJson>? = null

    /**
     * A presized builder for a fixed debug label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FamilyBaseInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): FamilyBaseInfoJson {
        var family_id: Long? = null
        var show_id: String? = null
        var name: String? = null
        var cur_cnt: Long? = null
        var max_cnt: Long? = null
        var cover: URLStruct? = null
        var cover_id: Long? = null
        var desc: String? = null
        var type: Int? = null
        var show_kind: Int? = null
        var show_content: String? = null
        var show_avatars: List<URLStruct>? = null
        var join_status: Int? = null
        var role: Int? = null
        var apply_count: Int? = null
        var level_info: FamilyLevelInfo? = null
        var frame: FamilyFrameInfo? = null

        reader.beginObject()
        // Starts with all 32 bits set, and branch i clears bit i. For example, a body holding only
        // family_id and name gives -1 and ~1 and ~4 = 0xfffffffa, which leaves the bits for the
        // other fifteen properties set so the constructor applies their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when no name matches.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the property's
                    // default instead of keeping it; a repeated key overwrites the earlier value.
                    family_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    show_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cur_cnt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    max_cnt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cover = nullableURLStructAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cover_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    show_kind = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    show_content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    show_avatars = nullableListOfURLStructAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    join_status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    role = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    apply_count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    level_info = nullableFamilyLevelInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    frame = nullableFamilyFrameInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed as name and value together, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 17 bits cleared means every property was present; otherwise defaults fill the rest
        if (mask0 == 0xfffe0000.toInt()) {
            // Every property came from the JSON, so no reflection is needed.
            return FamilyBaseInfoJson(family_id, show_id, name, cur_cnt, max_cnt, cover,
                cover_id, desc, type, show_kind, show_content, show_avatars, join_status, role,
                apply_count, level_info, frame)
        } else {
            var constructor = constructorRef
            // The reflective lookup runs only on the first call that finds a key missing.
            if (constructor == null) {
                // The parameter list mirrors the seventeen properties in declaration order, then
                // the int mask and Moshi's marker type, which the Kotlin defaults constructor
                // takes as its last two parameters.
                constructor = FamilyBaseInfoJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, URLStruct::class.java, Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, FamilyLevelInfo::class.java,
                    FamilyFrameInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            }
            // Passing mask0 makes properties whose bits are still set take their declared
            // defaults; null fills the marker slot.
            return constructor.newInstance(family_id, show_id, name, cur_cnt, max_cnt, cover,
                cover_id, desc, type, show_kind, show_content, show_avatars, join_status, role,
                apply_count, level_info, frame, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FamilyBaseInfoJson?) {
        // A null object is rejected rather than written as a JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written under its name, including null ones; whether null entries
        // reach the output depends on the writer's serializeNulls setting.
        writer.name("family_id")
        nullableLongAdapter.toJson(writer, value_.family_id)
        writer.name("show_id")
        nullableStringAdapter.toJson(writer, value_.show_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("cur_cnt")
        nullableLongAdapter.toJson(writer, value_.cur_cnt)
        writer.name("max_cnt")
        nullableLongAdapter.toJson(writer, value_.max_cnt)
        writer.name("cover")
        nullableURLStructAdapter.toJson(writer, value_.cover)
        writer.name("cover_id")
        nullableLongAdapter.toJson(writer, value_.cover_id)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("show_kind")
        nullableIntAdapter.toJson(writer, value_.show_kind)
        writer.name("show_content")
        nullableStringAdapter.toJson(writer, value_.show_content)
        writer.name("show_avatars")
        nullableListOfURLStructAdapter.toJson(writer, value_.show_avatars)
        writer.name("join_status")
        nullableIntAdapter.toJson(writer, value_.join_status)
        writer.name("role")
        nullableIntAdapter.toJson(writer, value_.role)
        writer.name("apply_count")
        nullableIntAdapter.toJson(writer, value_.apply_count)
        writer.name("level_info")
        nullableFamilyLevelInfoAdapter.toJson(writer, value_.level_info)
        writer.name("frame")
        nullableFamilyFrameInfoAdapter.toJson(writer, value_.frame)
        writer.endObject()
    }
}
