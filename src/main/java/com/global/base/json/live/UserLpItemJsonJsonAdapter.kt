/*
 * Converts between JSON objects and UserLpItemJson for the eight keys url, scheme, show_bubble,
 * bubble_icon, bubble_text, lp_type, remain_secs and is_show. Each key goes through a nullable
 * adapter that is taken from the Moshi instance once, at construction. fromJson records in a bit
 * mask which keys appeared. When all eight appeared it calls the primary constructor directly;
 * otherwise it calls the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef, so that absent keys get the class's declared defaults. toJson writes the eight
 * names in the same order, using the same adapters.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * UserLpItemJson JsonAdapter
 */
class UserLpItemJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserLpItemJson>() {
    @Volatile
    private var constructorRef: Constructor<UserLpItemJson>? = null

    /**
     * The position of each name here is the case number that selectName returns in fromJson and
     * also the bit that case clears in mask0, so reordering the names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "scheme", "show_bubble", "bubble_icon", "bubble_text", "lp_type",
        "remain_secs", "is_show"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Shared by show_bubble and is_show.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_bubble")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "lp_type")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "remain_secs")

    override fun toString(): String = "GeneratedJsonAdapter(UserLpItemJson)"

    override fun fromJson(reader: JsonReader): UserLpItemJson {
        reader.beginObject()
        // 每个字段占一位，读到该字段即清除；未全部读到时走带默认值的构造函数
        var mask0 = -1
        var url: String? = null
        var scheme: String? = null
        var showBubble: Boolean? = null
        var bubbleIcon: String? = null
        var bubbleText: String? = null
        var lpType: Int? = null
        var remainSecs: Long? = null
        var isShow: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null still clears the bit, so an explicit null reaches the constructor
                // instead of being replaced by the default.
                0 -> { url = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { scheme = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { showBubble = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { bubbleIcon = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> { bubbleText = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { lpType = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { remainSecs = nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { isShow = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with bits 0 to 7 cleared, meaning every key was seen at least once; a
        // repeated key just overwrites the earlier value.
        if (mask0 == 0xffffff00.toInt()) {
            return UserLpItemJson(url, scheme, showBubble, bubbleIcon, bubbleText, lpType, remainSecs, isShow)
        }
        // Example: input holding only url and lp_type gives mask0 = -1 & ~0x1 & ~0x20 =
        // 0xffffffde, so bits 1 to 4, 6 and 7 stay set and the constructor substitutes defaults
        // for those six parameters.
        val localConstructor: Constructor<UserLpItemJson> = this.constructorRef
            ?: UserLpItemJson::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            url, scheme, showBubble, bubbleIcon, bubbleText, lpType, remainSecs, isShow, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLpItemJson?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url"); nullableStringAdapter.toJson(writer, value.url)
        writer.name("scheme"); nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("show_bubble"); nullableBooleanAdapter.toJson(writer, value.show_bubble)
        writer.name("bubble_icon"); nullableStringAdapter.toJson(writer, value.bubble_icon)
        writer.name("bubble_text"); nullableStringAdapter.toJson(writer, value.bubble_text)
        writer.name("lp_type"); nullableIntAdapter.toJson(writer, value.lp_type)
        writer.name("remain_secs"); nullableLongAdapter.toJson(writer, value.remain_secs)
        writer.name("is_show"); nullableBooleanAdapter.toJson(writer, value.is_show)
        writer.endObject()
    }
}
