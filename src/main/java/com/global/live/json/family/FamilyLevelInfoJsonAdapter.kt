/*
 * Converts FamilyLevelInfo to and from a JSON object with Moshi, passing each property's value to
 * a shared nullable String, Int, Long or List<String> adapter taken from the Moshi instance.
 * Reading walks the object once and matches each key against a fixed options table. A key's
 * position in that table is also its branch number and its bit in a presence mask. When all
 * fourteen keys were seen, the primary constructor is called directly; otherwise a reflected
 * defaults constructor gets the mask, so missing properties keep their Kotlin defaults. Writing
 * names all fourteen keys in a fixed order.
 */
package com.global.live.json.family

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class FamilyLevelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyLevelInfo>() {
    /**
     * Key order carries meaning: the index selectName returns picks the when branch, the mask bit
     * that is cleared and the constructor parameter slot. Reordering or inserting a key means
     * updating all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "level", "exp", "rank",
        "next_level", "next_level_name", "next_exp_gap", "bg", "live_card_bg", "detail_level_bg",
        "detail_level_current", "detail_level_totail", "level_name", "reward_cnt")

    /**
     * This one instance serves all seven String properties, not just icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    /**
     * The boxed Int type lets a JSON null read as null instead of failing; level, rank and
     * next_level share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "level")

    /**
     * Shared by exp, next_exp_gap and reward_cnt.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "exp")

    /**
     * Used only for live_card_bg.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "live_card_bg")

    @Volatile
    private var constructorRef: Constructor<FamilyLevelInfo>? = null

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("FamilyLevelInfo").append(')') }

    /**
     * Each key found sets its local and clears its bit in mask0. A key present with JSON null
     * still counts as present, so that property becomes null rather than its default.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): FamilyLevelInfo {
        var icon: String? = null
        var level: Int? = null
        var exp: Long? = null
        var rank: Int? = null
        var next_level: Int? = null
        var next_level_name: String? = null
        var next_exp_gap: Long? = null
        var bg: String? = null
        var live_card_bg: List<String>? = null
        var detail_level_bg: String? = null
        var detail_level_current: String? = null
        var detail_level_totail: String? = null
        var level_name: String? = null
        var reward_cnt: Long? = null
        // Starts with all 32 bits set; bit i stays set while key i of options is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields are ignored
                    // rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is ~1, which clears bit 0 for icon; each later branch clears the
                    // next bit, up to bit 13 for reward_cnt.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    level = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    exp = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    rank = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    next_level = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    next_level_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    next_exp_gap = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    live_card_bg = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    detail_level_bg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    detail_level_current = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    detail_level_totail = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    level_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    reward_cnt = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is the mask with bits 0–13 cleared, meaning every key appeared and no
        // defaults are needed. Example: a body with only icon and level leaves 0xfffffffc, which
        // fails this test and takes the reflective path.
        if (mask0 == 0xffffc000.toInt()) {
            return FamilyLevelInfo(

                icon = icon,

                level = level,

                exp = exp,

                rank = rank,

                next_level = next_level,

                next_level_name = next_level_name,

                next_exp_gap = next_exp_gap,

                bg = bg,

                live_card_bg = live_card_bg,

                detail_level_bg = detail_level_bg,

                detail_level_current = detail_level_current,

                detail_level_totail = detail_level_totail,

                level_name = level_name,

                reward_cnt = reward_cnt
            )
        }

        // Reflection lookup we'll use for this class.
        var constructorRef: Constructor<FamilyLevelInfo>? = constructorRef
        if (constructorRef == null) {
            // The parameter types are the fourteen properties in declaration order, then a
            // primitive int for the mask and the DefaultConstructorMarker that Kotlin appends to
            // constructors with default arguments. A mismatch throws NoSuchMethodException on the
            // first partial read.
            constructorRef = FamilyLevelInfo::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                String::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // For each parameter whose mask bit is set, this constructor substitutes the declared
        // default; it uses the passed value otherwise. The trailing null fills the marker slot.
        // With mask 0xfffffffc, icon and level come from the JSON and the other twelve take their
        // defaults.
        return constructorRef.newInstance(
            icon,
            level,
            exp,
            rank,
            next_level,
            next_level_name,
            next_exp_gap,
            bg,
            live_card_bg,
            detail_level_bg,
            detail_level_current,
            detail_level_totail,
            level_name,
            reward_cnt,
            mask0,
            null
        )
    }

    /**
     * Null is rejected outright, so a nullable FamilyLevelInfo must go through nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FamilyLevelInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order. A null property still goes to its value adapter, and
        // the writer's serializeNulls setting decides whether the key appears with null or is
        // dropped.
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("level")
        this.nullableIntAdapter.toJson(writer, value_.level)
        writer.name("exp")
        this.nullableLongAdapter.toJson(writer, value_.exp)
        writer.name("rank")
        this.nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("next_level")
        this.nullableIntAdapter.toJson(writer, value_.next_level)
        writer.name("next_level_name")
        this.nullableStringAdapter.toJson(writer, value_.next_level_name)
        writer.name("next_exp_gap")
        this.nullableLongAdapter.toJson(writer, value_.next_exp_gap)
        writer.name("bg")
        this.nullableStringAdapter.toJson(writer, value_.bg)
        writer.name("live_card_bg")
        this.nullableListOfStringAdapter.toJson(writer, value_.live_card_bg)
        writer.name("detail_level_bg")
        this.nullableStringAdapter.toJson(writer, value_.detail_level_bg)
        writer.name("detail_level_current")
        this.nullableStringAdapter.toJson(writer, value_.detail_level_current)
        writer.name("detail_level_totail")
        this.nullableStringAdapter.toJson(writer, value_.detail_level_totail)
        writer.name("level_name")
        this.nullableStringAdapter.toJson(writer, value_.level_name)
        writer.name("reward_cnt")
        this.nullableLongAdapter.toJson(writer, value_.reward_cnt)
        writer.endObject()
    }
}
