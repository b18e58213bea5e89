/*
 * Converts FirstReunionDownJson to and from JSON objects with Moshi. fromJson reads keys one at a
 * time and matches each against a fixed name table by index. It hands each value to a typed child
 * adapter, skips any unknown key, and then builds the object. toJson writes every key in a fixed
 * order and passes null fields through the same child adapters. The child adapters are built once
 * from the given Moshi and used in both directions.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList

class FirstReunionDownJsonJsonAdapter(moshi: Moshi) : JsonAdapter<FirstReunionDownJson>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * 0 to 11 must keep exactly this order; for example, "half" is index 7 and "from" is index 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("err_msg", "is_down",
            "title_image", "big_reward_list", "reward_list", "origin_amount", "amount", "half",
            "countdown", "action_url", "android_product_id","from")

    /**
     * One String adapter serves all eight string fields; the last argument only labels the lookup
     * for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "err_msg")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null is read as null instead of being
     * rejected as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_down")

    /**
     * The parameterized ArrayList type makes elements decode as FirstReunionRewardJson;
     * big_reward_list and reward_list share this adapter.
     */
    private val nullableArrayListOfFirstReunionRewardJsonAdapter: JsonAdapter<ArrayList<FirstReunionRewardJson>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, FirstReunionRewardJson::class.java), emptySet(), "big_reward_list")

    /**
     * The boxed Long lets countdown accept a JSON null, just as the Boolean adapter above does.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "countdown")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("FirstReunionDownJson").append(')') }

    /**
     * Every local starts as null, so a key missing from the input leaves its field null, and a key
     * that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): FirstReunionDownJson {
        var err_msg: String? = null
        var is_down: Boolean? = null
        var title_image: String? = null
        var big_reward_list: ArrayList<FirstReunionRewardJson>? = null
        var reward_list: ArrayList<FirstReunionRewardJson>? = null
        var origin_amount: String? = null
        var amount: String? = null
        var half: String? = null
        var countdown: Long? = null
        var action_url: String? = null
        var android_product_id: String? = null
        var from: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                0 -> err_msg = nullableStringAdapter.fromJson(reader)

                1 -> is_down = nullableBooleanAdapter.fromJson(reader)

                2 -> title_image = nullableStringAdapter.fromJson(reader)

                3 -> big_reward_list = nullableArrayListOfFirstReunionRewardJsonAdapter.fromJson(reader)

                4 -> reward_list = nullableArrayListOfFirstReunionRewardJsonAdapter.fromJson(reader)

                5 -> origin_amount = nullableStringAdapter.fromJson(reader)

                6 -> amount = nullableStringAdapter.fromJson(reader)

                7 -> half = nullableStringAdapter.fromJson(reader)

                8 -> countdown = nullableLongAdapter.fromJson(reader)

                9 -> action_url = nullableStringAdapter.fromJson(reader)

                10 -> android_product_id = nullableStringAdapter.fromJson(reader)

                11 -> from = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed here so the reader ends up just past this object for
        // its caller.
        reader.endObject()
        return FirstReunionDownJson(
                err_msg = err_msg,
                is_down = is_down,
                title_image = title_image,
                big_reward_list = big_reward_list,
                reward_list = reward_list,
                origin_amount = origin_amount,
                amount = amount,
                half = half,
                countdown = countdown,
                action_url = action_url,
                android_product_id = android_product_id,
                from = from
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirstReunionDownJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed by these calls and does not depend on the order the keys had
        // when read.
        writer.beginObject()
        writer.name("err_msg")
        nullableStringAdapter.toJson(writer, value_.err_msg)

        writer.name("is_down")
        nullableBooleanAdapter.toJson(writer, value_.is_down)

        writer.name("title_image")
        nullableStringAdapter.toJson(writer, value_.title_image)

        writer.name("big_reward_list")
        nullableArrayListOfFirstReunionRewardJsonAdapter.toJson(writer, value_.big_reward_list)

        writer.name("reward_list")
        nullableArrayListOfFirstReunionRewardJsonAdapter.toJson(writer, value_.reward_list)

        writer.name("origin_amount")
        nullableStringAdapter.toJson(writer, value_.origin_amount)

        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)

        writer.name("half")
        nullableStringAdapter.toJson(writer, value_.half)

        writer.name("countdown")
        nullableLongAdapter.toJson(writer, value_.countdown)

        writer.name("action_url")
        nullableStringAdapter.toJson(writer, value_.action_url)

        writer.name("android_product_id")
        nullableStringAdapter.toJson(writer, value_.android_product_id)

        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)

        writer.endObject()
    }
}
