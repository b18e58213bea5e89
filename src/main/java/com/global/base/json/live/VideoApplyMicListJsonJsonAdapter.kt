/*
 * Converts between JSON objects and VideoApplyMicListJson for its ten keys, using string,
 * primitive-int, nullable-int and List<VideoLinkListItemJson> adapters taken from Moshi once per
 * adapter instance. fromJson rejects a JSON null for every key except member_cnt and clears one
 * mask bit per key it reads. It then either calls the primary constructor, when all ten keys are
 * present, or the reflective default-argument constructor cached in constructorRef. That
 * constructor fills absent keys from the data class defaults, such as seat_total = 4. toJson
 * writes all ten properties in declaration order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoApplyMicListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VideoApplyMicListJson>() {

    /**
     * Looked up on the first call that misses a key and reused afterwards; concurrent first calls
     * may each perform the lookup, with equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<VideoApplyMicListJson>? = null

    /**
     * Positions 0 to 9 here are both the selectName results and the mask bit numbers used in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "err_msg",
        "seat_used",
        "seat_total",
        "allow_apply",
        "apply_scope",
        "apply_count",
        "member_cnt",
        "list",
        "offset",
        "more",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "err_msg")
    /**
     * Serves the six Int properties other than member_cnt.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "seat_used")
    /**
     * Only member_cnt may be null, matching its Int? type in the data class.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "member_cnt")
    private val listOfVideoLinkListItemJsonAdapter =
        moshi.adapter<List<VideoLinkListItemJson>>(
            Types.newParameterizedType(List::class.java, VideoLinkListItemJson::class.java),
            emptySet(),
            "list",
        )

    override fun fromJson(reader: JsonReader): VideoApplyMicListJson {
        reader.beginObject()
        // 每个字段占一位，读到该字段即清除；未全部读到时走带默认值的构造函数
        var mask0 = -1
        var errMsg: String? = null
        // The Int slots start at 0, not null: even when a key is absent, its value still goes
        // through newInstance into a primitive int parameter, which cannot accept null, although
        // the constructor ignores it because the mask bit is set.
        var seatUsed: Int? = 0
        var seatTotal: Int? = 0
        var allowApply: Int? = 0
        var applyScope: Int? = 0
        var applyCount: Int? = 0
        var memberCnt: Int? = null
        // The reference-typed slots can stay null when absent, because those constructor
        // parameters accept null and are replaced by defaults.
        var list: List<VideoLinkListItemJson>? = null
        var offset: String? = null
        var more: Int? = 0

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property is rejected through Util.unexpectedNull,
                    // which names the property and the JSON key; the mask bit is cleared only
                    // after a successful read.
                    errMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("err_msg", "err_msg", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    seatUsed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat_used", "seat_used", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    seatTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seat_total", "seat_total", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    allowApply = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allow_apply", "allow_apply", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    applyScope = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apply_scope", "apply_scope", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    applyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apply_count", "apply_count", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Unlike the other keys, a null here is kept and still clears bit 6, so an
                    // explicit null reaches the constructor instead of the default.
                    memberCnt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    list = listOfVideoLinkListItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    offset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    more = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more", "more", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 is -1 with bits 0 to 9 cleared, meaning all ten keys were read; each non-null
        // slot then holds a successfully read value, so the !! casts cannot fail.
        if (mask0 == 0xfffffc00.toInt()) {
            return VideoApplyMicListJson(
                err_msg = errMsg!!,
                seat_used = seatUsed!!,
                seat_total = seatTotal!!,
                allow_apply = allowApply!!,
                apply_scope = applyScope!!,
                apply_count = applyCount!!,
                member_cnt = memberCnt,
                list = list!!,
                offset = offset!!,
                more = more!!,
            )
        }
        // The parameter list mirrors the Kotlin default-argument constructor: the ten properties
        // in order, then the int mask and the DefaultConstructorMarker. It must be updated
        // whenever the data class's properties change.
        val localConstructor: Constructor<VideoApplyMicListJson> = this.constructorRef
            ?: VideoApplyMicListJson::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: {"seat_used":2,"list":[]} clears bits 1 and 7, giving mask0 = 0xffffff7d; the
        // constructor takes seat_used = 2 and list = [] and uses defaults for the other eight, so
        // seat_total becomes 4.
        return localConstructor.newInstance(
            errMsg,
            seatUsed,
            seatTotal,
            allowApply,
            applyScope,
            applyCount,
            memberCnt,
            list,
            offset,
            more,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoApplyMicListJson?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Properties are written in the same order as the options; only the nullable int adapter
        // is ever handed a possible null.
        writer.name("err_msg").also { stringAdapter.toJson(writer, value.err_msg) }
        writer.name("seat_used").also { intAdapter.toJson(writer, value.seat_used) }
        writer.name("seat_total").also { intAdapter.toJson(writer, value.seat_total) }
        writer.name("allow_apply").also { intAdapter.toJson(writer, value.allow_apply) }
        writer.name("apply_scope").also { intAdapter.toJson(writer, value.apply_scope) }
        writer.name("apply_count").also { intAdapter.toJson(writer, value.apply_count) }
        writer.name("member_cnt").also { nullableIntAdapter.toJson(writer, value.member_cnt) }
        writer.name("list").also { listOfVideoLinkListItemJsonAdapter.toJson(writer, value.list) }
        writer.name("offset").also { stringAdapter.toJson(writer, value.offset) }
        writer.name("more").also { intAdapter.toJson(writer, value.more) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoApplyMicListJson)"
}
