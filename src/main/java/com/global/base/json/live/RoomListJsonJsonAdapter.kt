/*
 * Converts between JSON objects and RoomListJson with Moshi. fromJson matches each key against a
 * fixed name table, decodes its value with a per-type delegate adapter, and records in a bit mask
 * which defaulted properties it saw. toJson writes all fourteen properties back under the same
 * names. offset, more and tips are required and fail the read when absent or null, while the rest
 * accept null. When any of the last eight keys is missing, the object is built through
 * RoomListJson's synthetic defaults constructor, which is found by reflection once and cached in
 * constructorRef.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LiveRankDataJson

class RoomListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RoomListJson>() {

    // Synthetic defaults constructor of RoomListJson, looked up lazily.
    @Volatile
    private var constructorRef: Constructor<RoomListJson>? = null

    /**
     * selectName returns a name's position in this table, so the when branches in fromJson and the
     * mask bits depend on this order; adding, removing or reordering a key means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list",
        "rec_list",
        "offset",
        "more",
        "tips",
        "banner_info",
        "notification_count",
        "broadcast_list",
        "rec_relation_list",
        "relation_more_cnt",
        "broadcast_rooms",
        "pattern",
        "competition_banner_position",
        "common_pendant"
    )

    /**
     * Shared by list and rec_list; the last argument names the field for Moshi's error messages,
     * as it does for the other delegates.
     */
    private val nullableArrayListOfRoomJsonAdapter: JsonAdapter<ArrayList<RoomJson>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, RoomJson::class.java),
            emptySet(),
            "list"
        )

    /**
     * Shared by offset and tips, both of which fromJson treats as required and non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "offset")

    /**
     * Primitive int adapter for the required more field, unlike nullableIntAdapter below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "more")

    private val nullableLiveRankDataJsonAdapter: JsonAdapter<LiveRankDataJson?> =
        moshi.adapter(LiveRankDataJson::class.java, emptySet(), "banner_info")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "notification_count")

    private val nullableArrayListOfBroadCastTopicItemJsonAdapter:
            JsonAdapter<ArrayList<BroadCastTopicItemJson>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, BroadCastTopicItemJson::class.java),
            emptySet(),
            "broadcast_list"
        )

    private val nullableArrayListOfRelationRoomJsonAdapter:
            JsonAdapter<ArrayList<RelationRoomJson>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, RelationRoomJson::class.java),
            emptySet(),
            "rec_relation_list"
        )

    /**
     * Boxed Int adapter shared by relation_more_cnt, pattern and competition_banner_position, so
     * each can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "relation_more_cnt")

    private val nullableCommonPendantJsonAdapter: JsonAdapter<CommonPendantJson?> =
        moshi.adapter(CommonPendantJson::class.java, emptySet(), "common_pendant")

    override fun toString(): String = "GeneratedJsonAdapter(RoomListJson)"

    /**
     * Every local starts as null. An explicit JSON null for offset, more or tips throws at once,
     * while a missing one throws missingProperty only after the whole object has been read. If a
     * key repeats, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RoomListJson {
        var list: ArrayList<RoomJson>? = null
        var rec_list: ArrayList<RoomJson>? = null
        var offset: String? = null
        var more: Int? = null
        var tips: String? = null
        var banner_info: LiveRankDataJson? = null
        var notification_count: Long? = null
        var broadcast_list: ArrayList<BroadCastTopicItemJson>? = null
        var rec_relation_list: ArrayList<RelationRoomJson>? = null
        var relation_more_cnt: Int? = null
        var broadcast_rooms: ArrayList<BroadCastTopicItemJson>? = null
        var pattern: Int? = null
        var competition_banner_position: Int? = null
        var common_pendant: CommonPendantJson? = null

        reader.beginObject()
        // All 32 bits start set; a branch clears only its own bit when its key is seen, and bits 0
        // to 5 (list through banner_info) are never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or null list simply stays null; there is no default path for it.
                0 -> list = nullableArrayListOfRoomJsonAdapter.fromJson(reader)
                1 -> rec_list = nullableArrayListOfRoomJsonAdapter.fromJson(reader)
                2 -> {
                    // Fails right away on a JSON null; a missing key is caught after endObject.
                    offset = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offset", "offset", reader)
                }
                3 -> {
                    more = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("more", "more", reader)
                }
                4 -> {
                    tips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tips", "tips", reader)
                }
                5 -> banner_info = nullableLiveRankDataJsonAdapter.fromJson(reader)
                6 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by the property's default; only an
                    // absent key keeps the default.
                    notification_count = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt() // inv(0b0100_0000)
                }
                7 -> {
                    broadcast_list = nullableArrayListOfBroadCastTopicItemJsonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt() // inv(0b1000_0000)
                }
                8 -> {
                    rec_relation_list = nullableArrayListOfRelationRoomJsonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt() // inv(0b1_0000_0000)
                }
                9 -> {
                    relation_more_cnt = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt() // inv(0b10_0000_0000)
                }
                10 -> {
                    broadcast_rooms = nullableArrayListOfBroadCastTopicItemJsonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFBFF.toInt() // inv(0b100_0000_0000)
                }
                11 -> {
                    pattern = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFF7FF.toInt() // inv(0b1000_0000_0000)
                }
                12 -> {
                    competition_banner_position = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xFFFFEFFF.toInt() // inv(0b1_0000_0000_0000)
                }
                13 -> {
                    common_pendant = nullableCommonPendantJsonAdapter.fromJson(reader)
                    mask = mask and 0xFFFFDFFF.toInt() // inv(0b10_0000_0000_0000)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value, including nested objects or arrays,
                    // must be consumed to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties (bits 6..13) were present in the JSON.
        if (mask == -16321) {
            // Direct call without reflection, taken only when no default needs applying.
            return RoomListJson(
                list = list,
                rec_list = rec_list,
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                more = more ?: throw Util.missingProperty("more", "more", reader),
                tips = tips ?: throw Util.missingProperty("tips", "tips", reader),
                banner_info = banner_info,
                notification_count = notification_count,
                broadcast_list = broadcast_list,
                rec_relation_list = rec_relation_list,
                relation_more_cnt = relation_more_cnt,
                broadcast_rooms = broadcast_rooms,
                pattern = pattern,
                competition_banner_position = competition_banner_position,
                common_pendant = common_pendant
            )
        } else {
            // The parameter list must match RoomListJson's constructor exactly: more as primitive
            // int, the nullable numbers boxed, then the int mask and the marker type. Any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException. The result is stored so
            // the lookup happens only on the first call that needs it.
            val localConstructor: Constructor<RoomListJson> = this.constructorRef
                ?: RoomListJson::class.java.getDeclaredConstructor(
                    ArrayList::class.java,
                    ArrayList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    LiveRankDataJson::class.java,
                    Long::class.javaObjectType,
                    ArrayList::class.java,
                    ArrayList::class.java,
                    Int::class.javaObjectType,
                    ArrayList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    CommonPendantJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Set bits in mask tell the constructor which parameters to replace with their
            // defaults, and the values passed at those positions, which are null, are ignored. The
            // final null fills the marker slot. The required checks are repeated here because this
            // branch builds its own argument list.
            val result = localConstructor.newInstance(
                list,
                rec_list,
                offset ?: throw Util.missingProperty("offset", "offset", reader),
                more ?: throw Util.missingProperty("more", "more", reader),
                tips ?: throw Util.missingProperty("tips", "tips", reader),
                banner_info,
                notification_count,
                broadcast_list,
                rec_relation_list,
                relation_more_cnt,
                broadcast_rooms,
                pattern,
                competition_banner_position,
                common_pendant,
                mask,
                null
            )

            return result
        }
    }

    /**
     * Writing a null root is refused; callers that need it must use the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: RoomListJson?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, and every key is emitted.
        // Whether keys with null values actually appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfRoomJsonAdapter.toJson(writer, value_.list)
        writer.name("rec_list")
        nullableArrayListOfRoomJsonAdapter.toJson(writer, value_.rec_list)
        writer.name("offset")
        // offset, more and tips are read from non-null properties, so their delegates never
        // receive null here.
        stringAdapter.toJson(writer, value_.offset)
        writer.name("more")
        intAdapter.toJson(writer, value_.more)
        writer.name("tips")
        stringAdapter.toJson(writer, value_.tips)
        writer.name("banner_info")
        nullableLiveRankDataJsonAdapter.toJson(writer, value_.banner_info)
        writer.name("notification_count")
        nullableLongAdapter.toJson(writer, value_.notification_count)
        writer.name("broadcast_list")
        nullableArrayListOfBroadCastTopicItemJsonAdapter.toJson(writer, value_.broadcast_list)
        writer.name("rec_relation_list")
        nullableArrayListOfRelationRoomJsonAdapter.toJson(writer, value_.rec_relation_list)
        writer.name("relation_more_cnt")
        nullableIntAdapter.toJson(writer, value_.relation_more_cnt)
        writer.name("broadcast_rooms")
        nullableArrayListOfBroadCastTopicItemJsonAdapter.toJson(writer, value_.broadcast_rooms)
        writer.name("pattern")
        nullableIntAdapter.toJson(writer, value_.pattern)
        writer.name("competition_banner_position")
        nullableIntAdapter.toJson(writer, value_.competition_banner_position)
        writer.name("common_pendant")
        nullableCommonPendantJsonAdapter.toJson(writer, value_.common_pendant)
        writer.endObject()
    }
}
