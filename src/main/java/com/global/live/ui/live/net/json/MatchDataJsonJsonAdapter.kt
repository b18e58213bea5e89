/*
 * Reads and writes MatchDataJson as a JSON object with three string-list keys and an integer
 * "remain_cnt". The list fields share one nullable adapter and are stored as read, staying null
 * when absent. remain_cnt is the only field tracked in the mask because it alone has a default.
 * fromJson picks the direct constructor when remain_cnt was present and a cached reflective one
 * otherwise, and toJson writes all four keys in declaration order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class MatchDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDataJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("img_list", "msg_list", "remain_cnt",
            "msg_matching_list")

    /**
     * One adapter built for ArrayList<String> serves all three list keys; the trailing name is
     * used only in error messages.
     */
    private val nullableArrayListOfStringAdapter: JsonAdapter<ArrayList<String>?> =
            moshi.adapter<ArrayList<String>?>(Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(), "img_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "remain_cnt")

    @Volatile
    private var constructorRef: Constructor<MatchDataJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchDataJson {
        var img_list: ArrayList<String>? = null
        var msg_list: ArrayList<String>? = null
        // When the key is absent this 0 is still passed, but bit 2 left set makes the constructor
        // use the declared default instead.
        var remain_cnt: Int = 0
        var msg_matching_list: ArrayList<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No bit is cleared for list fields: they have no defaults, so a missing or
                    // null key simply leaves null.
                    img_list = nullableArrayListOfStringAdapter.fromJson(reader)
                }
                1 -> {
                    msg_list = nullableArrayListOfStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null for remain_cnt throws, since the field is a non-null Int.
                    remain_cnt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("remain_cnt", "remain_cnt", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    msg_matching_list = nullableArrayListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // remain_cnt is the third parameter, so reading it clears bit 2 and turns -1 into
        // 0xfffffffb; only then is the constructor called directly.
        return if (mask0 == 0xfffffffb.toInt()) {
            MatchDataJson(
                    img_list = img_list,
                    msg_list = msg_list,
                    remain_cnt = remain_cnt,
                    msg_matching_list = msg_matching_list
            )
        } else {
            // The synthetic signature mirrors the four parameters, followed by the Int mask and
            // the marker; it is resolved once and cached.
            val localConstructor: Constructor<MatchDataJson> = this.constructorRef ?:
                    MatchDataJson::class.java.getDeclaredConstructor(ArrayList::class.java, ArrayList::class.java,
                            Int::class.javaPrimitiveType, ArrayList::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    img_list,
                    msg_list,
                    remain_cnt,
                    msg_matching_list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img_list")
        nullableArrayListOfStringAdapter.toJson(writer, value_.img_list)
        writer.name("msg_list")
        nullableArrayListOfStringAdapter.toJson(writer, value_.msg_list)
        writer.name("remain_cnt")
        intAdapter.toJson(writer, value_.remain_cnt)
        writer.name("msg_matching_list")
        nullableArrayListOfStringAdapter.toJson(writer, value_.msg_matching_list)
        writer.endObject()
    }
}
