/*
 * Converts LuckyGiftResult objects to and from JSON objects with ten fixed keys through Moshi.
 * fromJson matches each key against the options table and hands the value to a per-type adapter
 * obtained from Moshi at construction. It also records in a bitmask which of the ten properties
 * actually appeared. When all ten appeared it calls the primary constructor; otherwise it passes
 * the mask to Kotlin's synthetic defaults constructor, looked up by reflection once and cached.
 * toJson writes the same ten keys in table order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LuckyGiftResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LuckyGiftResult>() {
    /**
     * Index order here is the contract with fromJson: selectName returns a key's position, so
     * "rate" is 1 and maps to mask bit 0x2, and inserting a key means renumbering the when
     * branches and their bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lucky_level", "rate",
        "total_sheet", "lucky_score", "treasure_hunt_info", "influential_user_res", "obtain_piece",
        "piece_url", "content", "lk_draw_pending")

    /**
     * One Long adapter serves lucky_level, rate and total_sheet; likewise the Boolean and String
     * adapters below each serve two keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "lucky_level")

    private val nullableLuckyScoreInfoAdapter: JsonAdapter<LuckyScoreInfo?> =
        moshi.adapter(LuckyScoreInfo::class.java, emptySet(), "lucky_score")

    private val nullableHuntTreasureResJsonAdapter: JsonAdapter<HuntTreasureResJson?> =
        moshi.adapter(HuntTreasureResJson::class.java, emptySet(), "treasure_hunt_info")

    private val nullableInfluentialUserResAdapter: JsonAdapter<InfluentialUserRes?> =
        moshi.adapter(InfluentialUserRes::class.java, emptySet(), "influential_user_res")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "obtain_piece")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "piece_url")

    /**
     * Holds the reflective defaults constructor after its first lookup so later incomplete objects
     * skip the search; volatile makes the stored reference visible to other threads, and a racing
     * lookup only stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LuckyGiftResult>? = null

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(LuckyGiftResult)": 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LuckyGiftResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LuckyGiftResult {
        // These starting values are placeholders: when a key is absent its mask bit stays set, and
        // the defaults constructor replaces the passed value for any parameter that declares a
        // default.
        var lucky_level_: Long = 0
        var rate_: Long = 0
        var total_sheet_: Long = 0
        var lucky_score_: LuckyScoreInfo? = null
        var treasure_hunt_info_: HuntTreasureResJson? = null
        var influential_user_res_: InfluentialUserRes? = null
        var obtain_piece_: Boolean? = null
        var piece_url_: String? = null
        var content_: String? = null
        var lk_draw_pending_: Boolean? = null
        // One bit per property; a cleared bit means the value was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null for a Long key aborts parsing with a JsonDataException rather than
                    // falling back to a default.
                    lucky_level_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lucky_level",
                        "lucky_level", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    rate_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
                        reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    total_sheet_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_sheet",
                        "total_sheet", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // Nullable properties accept an explicit JSON null and still clear their bit,
                    // so {"lucky_score": null} passes null to the constructor instead of letting a
                    // declared default apply; a repeated key simply overwrites the earlier value.
                    lucky_score_ = nullableLuckyScoreInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    treasure_hunt_info_ = nullableHuntTreasureResJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    influential_user_res_ = nullableInfluentialUserResAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    obtain_piece_ = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    piece_url_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    content_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lk_draw_pending_ = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -0x400 is -1 with the low ten bits cleared, meaning every key was seen. Example: if only
        // "content" is missing, bit 0x100 remains, mask0 is -768 and the reflective path runs.
        if (mask0 == -0x400) {
            return LuckyGiftResult(lucky_level_, rate_, total_sheet_, lucky_score_, treasure_hunt_info_,
                influential_user_res_, obtain_piece_, piece_url_, content_, lk_draw_pending_)
        } else {
            // Missing properties: let the synthetic defaults constructor fill them in.
            val localConstructor: Constructor<LuckyGiftResult> = constructorRef ?:
                    LuckyGiftResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        LuckyScoreInfo::class.java, HuntTreasureResJson::class.java,
                        InfluentialUserRes::class.java, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The trailing arguments are the mask, whose set bits select defaults, and null for
            // the marker parameter the synthetic constructor requires.
            return localConstructor.newInstance(lucky_level_, rate_, total_sheet_, lucky_score_,
                treasure_hunt_info_, influential_user_res_, obtain_piece_, piece_url_, content_,
                lk_draw_pending_, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LuckyGiftResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All ten keys are written on every call, including null-valued ones; whether a null entry
        // actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lucky_level")
        longAdapter.toJson(writer, value_.lucky_level)
        writer.name("rate")
        longAdapter.toJson(writer, value_.rate)
        writer.name("total_sheet")
        longAdapter.toJson(writer, value_.total_sheet)
        writer.name("lucky_score")
        nullableLuckyScoreInfoAdapter.toJson(writer, value_.lucky_score)
        writer.name("treasure_hunt_info")
        nullableHuntTreasureResJsonAdapter.toJson(writer, value_.treasure_hunt_info)
        writer.name("influential_user_res")
        nullableInfluentialUserResAdapter.toJson(writer, value_.influential_user_res)
        writer.name("obtain_piece")
        nullableBooleanAdapter.toJson(writer, value_.obtain_piece)
        writer.name("piece_url")
        nullableStringAdapter.toJson(writer, value_.piece_url)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("lk_draw_pending")
        nullableBooleanAdapter.toJson(writer, value_.lk_draw_pending)
        writer.endObject()
    }
}
