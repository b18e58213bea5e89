/*
 * Converts LiveRankDataJson to and from JSON with Moshi. fromJson reads list and pos through their
 * adapters and clears mask bit 1 when pos is present. In that case it calls the primary
 * constructor; otherwise it calls the cached defaults constructor, so pos becomes 0.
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

class LiveRankDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveRankDataJson>() {
    /**
     * Index 0 is list and index 1 is pos, matching the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "pos")

    private val nullableArrayListOfLiveRankJsonAdapter: JsonAdapter<ArrayList<LiveRankJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, LiveRankJson::class.java), emptySet(),
            "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pos")

    @Volatile
    private var constructorRef: Constructor<LiveRankDataJson>? = null
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("LiveRankDataJson").append(')')
        }

    override fun fromJson(reader: JsonReader): LiveRankDataJson {
        var list: java.util.ArrayList<LiveRankJson>? = null
        var pos_: Int = 0
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = this.nullableArrayListOfLiveRankJsonAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for pos throws rather than reverting to the default.
                    pos_ = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pos", "pos", reader)
                    // pos is parameter 1, so its bit has the value 2; -1 and 0xfffffffd leaves
                    // 0xfffffffd (-3).
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // list has no default and no bit, so this equality holds exactly when pos was read.
        // Otherwise mask stays -1 and pos is defaulted.
        return if (mask == 0xfffffffd.toInt()) {
            LiveRankDataJson(list,
                pos_
            )
        } else {
            // The signature is list, pos, the Int mask and the marker. The lookup result is stored
            // in constructorRef for later calls.
            val localConstructor: Constructor<LiveRankDataJson> = this.constructorRef ?: LiveRankDataJson::class.java.getDeclaredConstructor(java.util.ArrayList::class.java, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              		   this.constructorRef = it
              		}
            localConstructor.newInstance(list, pos_,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveRankDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        this.nullableArrayListOfLiveRankJsonAdapter.toJson(writer, value_.list)
        writer.name("pos")
        this.intAdapter.toJson(writer, value_.pos)
        writer.endObject()
    }
}
