/*
 * Reads and writes VipCardJson objects as JSON objects with Moshi, using twenty snake_case names.
 * fromJson walks the object once. It matches each name against options, decodes the value with one
 * of five delegate adapters taken from the Moshi instance, and records which names appeared as
 * cleared bits in mask0. When every name appeared it calls the constructor directly; otherwise it
 * calls the default-argument constructor by reflection, cached in constructorRef and shared by all
 * later calls. toJson writes the same twenty names in the same order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipCardJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VipCardJson>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches in fromJson and the bit each branch clears: index n clears bit 1 shl n, e.g.
     * task_countdown at index 9 clears 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_exp",
        "cur_level",
        "next_level",
        "is_retention",
        "retention_time",
        "exp_text",
        "exp_text_args",
        "top",
        "benefits",
        "task_countdown",
        "card_image",
        "button_colour",
        "vip_word_colour",
        "background_image",
        "special_effects",
        "progress_bar_colour",
        "task_msg",
        "task_remind_msg",
        "reward_icon",
        "jump_url",
    )

    /**
     * Boxed Boolean type, so a JSON null decodes to a Kotlin null; this one adapter serves both
     * is_exp and is_retention, and the third argument names only the first field that uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_exp")

    private val nullableLevelJsonAdapter: JsonAdapter<LevelJson?> = moshi.adapter<LevelJson?>(LevelJson::class.java, emptySet(), "cur_level")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "retention_time")

    /**
     * Decodes a JSON array of strings; shared by exp_text_args, benefits, button_colour and
     * vip_word_colour.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "exp_text_args")

    /**
     * Boxed Long, so a JSON null task_countdown decodes to null rather than failing as a primitive
     * would.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "task_countdown")

    @Volatile
    private var constructorRef: Constructor<VipCardJson>? = null
    /**
     * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VipCardJson").append(')')
    }

    /**
     * Reads one JSON object into a VipCardJson; the reader must be at the object's start, and a
     * repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): VipCardJson {
        var is_exp: Boolean? = null
        var cur_level: LevelJson? = null
        var next_level: LevelJson? = null
        var is_retention: Boolean? = null
        var retention_time: String? = null
        var exp_text: String? = null
        var exp_text_args: List<String>? = null
        var top: String? = null
        var benefits: List<String>? = null
        var task_countdown: Long? = null
        var card_image: String? = null
        var button_colour: List<String>? = null
        var vip_word_colour: List<String>? = null
        var background_image: String? = null
        var special_effects: String? = null
        var progress_bar_colour: String? = null
        var task_msg: String? = null
        var task_remind_msg: String? = null
        var reward_icon: String? = null
        var jump_url: String? = null
        // All 32 bits start set, and each name read clears its bit, so a bit still set among the
        // low 20 means that name was absent. A name present with JSON null still clears its bit,
        // which gives the field null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    is_exp = nullableBooleanAdapter.fromJson(reader)
                    // is_exp owns bit 0; the later branches clear bits 1 to 19 in options order,
                    // ending with 0x80000 for jump_url.
                    mask0 = mask0 and 0x000001.inv()
                }

                1 -> {
                    cur_level = nullableLevelJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }

                2 -> {
                    next_level = nullableLevelJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }

                3 -> {
                    is_retention = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }

                4 -> {
                    retention_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    exp_text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    exp_text_args = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }

                7 -> {
                    top = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }

                8 -> {
                    benefits = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }

                9 -> {
                    task_countdown = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }

                10 -> {
                    card_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }

                11 -> {
                    button_colour = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }

                12 -> {
                    vip_word_colour = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x001000.inv()
                }

                13 -> {
                    background_image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x002000.inv()
                }

                14 -> {
                    special_effects = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x004000.inv()
                }

                15 -> {
                    progress_bar_colour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x008000.inv()
                }

                16 -> {
                    task_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x010000.inv()
                }

                17 -> {
                    task_remind_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x020000.inv()
                }

                18 -> {
                    reward_icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x040000.inv()
                }

                19 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x080000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff00000 has exactly the low 20 bits clear, which happens only when all twenty names
        // appeared, so every argument is known and no defaults are needed.
        if (mask0 == 0xfff00000.toInt()) {
            return VipCardJson(
                is_exp = is_exp,
                cur_level = cur_level,
                next_level = next_level,
                is_retention = is_retention,
                retention_time = retention_time,
                exp_text = exp_text,
                exp_text_args = exp_text_args,
                top = top,
                benefits = benefits,
                task_countdown = task_countdown,
                card_image = card_image,
                button_colour = button_colour,
                vip_word_colour = vip_word_colour,
                background_image = background_image,
                special_effects = special_effects,
                progress_bar_colour = progress_bar_colour,
                task_msg = task_msg,
                task_remind_msg = task_remind_msg,
                reward_icon = reward_icon,
                jump_url = jump_url,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the call below see
            // the same value.
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The twenty field types are followed by an Int mask and the marker type, the
                // shape Kotlin gives a constructor with default arguments; any change to
                // VipCardJson's parameters must be mirrored here and in the newInstance arguments.
                constructorRef = VipCardJson::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    LevelJson::class.java,
                    LevelJson::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // mask0 is passed unchanged: each bit still set tells the constructor to use that
            // parameter's default. For example, with only is_exp and jump_url present, bits 0x1
            // and 0x80000 are cleared, giving 0xfff7fffe, and the other eighteen fields take their
            // defaults. The trailing null fills the marker slot.
            return constructorRef.newInstance(
                is_exp,
                cur_level,
                next_level,
                is_retention,
                retention_time,
                exp_text,
                exp_text_args,
                top,
                benefits,
                task_countdown,
                card_image,
                button_colour,
                vip_word_colour,
                background_image,
                special_effects,
                progress_bar_colour,
                task_msg,
                task_remind_msg,
                reward_icon,
                jump_url,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all twenty names in options order whatever their values. Null fields go to the
     * nullable adapters, and the writer's serializeNulls setting decides whether they appear as
     * null or are dropped. A null value_ itself is rejected; callers that need it wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VipCardJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_exp")
        nullableBooleanAdapter.toJson(writer, value_.is_exp)
        writer.name("cur_level")
        nullableLevelJsonAdapter.toJson(writer, value_.cur_level)
        writer.name("next_level")
        nullableLevelJsonAdapter.toJson(writer, value_.next_level)
        writer.name("is_retention")
        nullableBooleanAdapter.toJson(writer, value_.is_retention)
        writer.name("retention_time")
        nullableStringAdapter.toJson(writer, value_.retention_time)
        writer.name("exp_text")
        nullableStringAdapter.toJson(writer, value_.exp_text)
        writer.name("exp_text_args")
        nullableListOfNullableStringAdapter.toJson(writer, value_.exp_text_args)
        writer.name("top")
        nullableStringAdapter.toJson(writer, value_.top)
        writer.name("benefits")
        nullableListOfNullableStringAdapter.toJson(writer, value_.benefits)
        writer.name("task_countdown")
        nullableLongAdapter.toJson(writer, value_.task_countdown)
        writer.name("card_image")
        nullableStringAdapter.toJson(writer, value_.card_image)
        writer.name("button_colour")
        nullableListOfNullableStringAdapter.toJson(writer, value_.button_colour)
        writer.name("vip_word_colour")
        nullableListOfNullableStringAdapter.toJson(writer, value_.vip_word_colour)
        writer.name("background_image")
        nullableStringAdapter.toJson(writer, value_.background_image)
        writer.name("special_effects")
        nullableStringAdapter.toJson(writer, value_.special_effects)
        writer.name("progress_bar_colour")
        nullableStringAdapter.toJson(writer, value_.progress_bar_colour)
        writer.name("task_msg")
        nullableStringAdapter.toJson(writer, value_.task_msg)
        writer.name("task_remind_msg")
        nullableStringAdapter.toJson(writer, value_.task_remind_msg)
        writer.name("reward_icon")
        nullableStringAdapter.toJson(writer, value_.reward_icon)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.endObject()
    }
}
