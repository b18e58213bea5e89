/*
 * Converts LiveCommonRankJson to and from JSON with Moshi, mapping seven JSON names to the
 * properties of the same name. The nested adapters are fetched from Moshi once, when the adapter
 * is built, and reused on every call. fromJson reads fields in any order into locals and records
 * which names it saw in a bit mask. It then builds the object either directly or through the
 * default-argument constructor, which it finds by reflection and caches. toJson writes the seven
 * names in a fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveCommonRankJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LiveCommonRankJson>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "list",
        "self",
        "countdown",
        "limit",
        "more",
        "offset",
        "last_champion_room_info"
    )

    private val nullableListOfCommonRankStAdapter = moshi.adapter<List<CommonRankSt>?>(
        Types.newParameterizedType(List::class.java, CommonRankSt::class.java),
        emptySet(),
        "list"
    )

    private val nullableCommonRankStAdapter = moshi.adapter<CommonRankSt?>(
        CommonRankSt::class.java,
        emptySet(),
        "self"
    )

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "countdown"
    )

    /**
     * Shared by limit and offset, which are both Int fields.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "limit"
    )

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "more"
    )

    private val nullableRoomJsonAdapter = moshi.adapter<RoomJson?>(
        RoomJson::class.java,
        emptySet(),
        "last_champion_room_info"
    )

    /**
     * Holds the reflection result across calls; Volatile makes a constructor stored by one thread
     * visible to the others, so the lookup normally runs once.
     */
    @Volatile
    private var constructorRef: Constructor<LiveCommonRankJson>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LiveCommonRankJson"})"
    }

    /**
     *构造函数固定参数签名，不能打乱顺序;
     *{@link com.squareup.moshi.internal.Util} DEFAULT_CONSTRUCTOR_MARKER
     */
    override fun fromJson(reader: JsonReader): LiveCommonRankJson {
        var listRef: List<CommonRankSt>? = null
        var selfRef: CommonRankSt? = null
        var countdownRef: Long? = null
        var limitRef: Int? = null
        var moreRef: Boolean? = null
        var offsetRef: Int? = null
        var lastChampionRef: RoomJson? = null
        // Each field read clears its bit; bits still set fall back to the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name enters its branch again, so the last value wins and its bit stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    listRef = nullableListOfCommonRankStAdapter.fromJson(reader)
                    // Clears bit 0 for list; the following branches clear bits 1 to 6 in the same
                    // order as options.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    selfRef = nullableCommonRankStAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    countdownRef = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    limitRef = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    moreRef = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    offsetRef = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    lastChampionRef = nullableRoomJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff80 means bits 0 to 6 are all cleared, so all seven names appeared and the
        // primary constructor can be called with no defaults. Example: if only list and self were
        // read, mask0 is 0xfffffffc and the reflective path below runs.
        if (mask0 == 0xffffff80.toInt()) {
            return LiveCommonRankJson(listRef, selfRef, countdownRef, limitRef, moreRef, offsetRef
            ,lastChampionRef)
        }

        // The parameter types mirror the primary constructor, followed by an Int mask and the
        // marker type, which matches the synthetic constructor Kotlin emits for default arguments.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?:
            LiveCommonRankJson::class.java.getDeclaredConstructor(List::class.java, CommonRankSt::class.java, Long::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    RoomJson::class.java,Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // The mask tells that constructor to use defaults for fields whose bit is still set; the
        // trailing null fills the marker slot.
        return constructor.newInstance(listRef, selfRef, countdownRef, limitRef, moreRef, offsetRef,
        lastChampionRef,mask0, null)
    }


    override fun toJson(writer: JsonWriter, value: LiveCommonRankJson?) {
        // A null value is rejected instead of being written; callers that need null output must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All seven names are written whether or not their values are null, and null values are
        // handed to the nested adapters unchanged.
        writer.name("list")
        nullableListOfCommonRankStAdapter.toJson(writer, value.list)
        writer.name("self")
        nullableCommonRankStAdapter.toJson(writer, value.self)
        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value.countdown)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("more")
        nullableBooleanAdapter.toJson(writer, value.more)
        writer.name("offset")
        nullableIntAdapter.toJson(writer, value.offset)
        writer.name("last_champion_room_info")
        nullableRoomJsonAdapter.toJson(writer,value.last_champion_room_info)
        writer.endObject()
    }

}
