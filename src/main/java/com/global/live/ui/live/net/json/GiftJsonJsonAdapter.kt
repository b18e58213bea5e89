/*
 * Converts between a gift's JSON object and GiftJson instances with Moshi, in both directions.
 * fromJson matches each key against a fixed name table and reads its value through a per-type
 * delegate adapter obtained once from the Moshi instance. For each defaulted constructor parameter
 * that was present, it clears a bit in one of two Int masks. If every defaulted parameter
 * appeared, it calls the GiftJson constructor directly; otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection, passing the masks so that absent parameters get their
 * declared defaults. toJson writes all 36 properties back in the same order as the name table, and
 * the only mutable state is the cached reflective constructor.
 */
package com.global.live.ui.live.net.json

import com.global.base.json.live.GiftJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved from the given Moshi during construction, so Moshi must already
 * be able to build adapters for BackPackJson and AvatarLocationJson when this adapter is created.
 */
class GiftJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftJson>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when branch
     * numbers, the mask bit positions and the parameter order of the defaults constructor. For
     * example, "cost" sits at index 2, is handled by branch 2 and clears bit 2 of mask0. Names are
     * matched exactly, so "isSelect" and "backPackJson" are camelCase keys while the rest are
     * snake_case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cost", "url",
        "thumb_url", "type", "show_url", "remain_cnt", "gift_type", "isSelect", "backPackJson",
        "status", "cnt", "sound", "show_effect_avatar", "avatar_location", "svga_avatar_key",
        "time", "world", "relation_type", "has_in_my_bag", "extra", "activity",
        "enable_send_cnts", "float_name", "desc", "jump_url", "blind_box", "weekly_gift",
        "special_gift", "pk_type", "tag_desc", "level", "is_combo", "preload", "to_mid_show_url")

    /**
     * One instance serves both id and cost, and any null it yields is turned into an error naming
     * the property by the ?: throw in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    /**
     * Shared by all 11 nullable String properties; fromJson stores a JSON null as null rather than
     * rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Int::class.java is the primitive int type here, unlike the javaObjectType used for the
     * nullable Int adapter; it backs type, remain_cnt, gift_type and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelect")

    private val nullableBackPackJsonAdapter: JsonAdapter<BackPackJson?> =
        moshi.adapter(BackPackJson::class.java, emptySet(), "backPackJson")

    /**
     * javaObjectType requests the boxed Integer, so this adapter can produce null; it backs cnt,
     * relation_type and level.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "cnt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_effect_avatar")

    private val nullableAvatarLocationJsonAdapter: JsonAdapter<AvatarLocationJson?> =
        moshi.adapter(AvatarLocationJson::class.java, emptySet(), "avatar_location")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "time")

    /**
     * Reads arbitrary JSON for extra; with Moshi's built-in object adapter the value comes back as
     * maps, lists, strings, booleans, doubles or null, so numbers arrive as Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "extra")

    /**
     * The element type is the boxed Integer because generic type arguments cannot be primitive;
     * the list itself is treated as non-null, so fromJson rejects a JSON null for
     * enable_send_cnts.
     */
    private val arrayListOfIntAdapter: JsonAdapter<ArrayList<Int>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType),
        emptySet(), "enable_send_cnts")

    @Volatile
    private var constructorRef: Constructor<GiftJson>? = null

    /**
     * The builder capacity of 30 is exactly the result's length: 21 characters of prefix, 8 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GiftJson").append(')')
    }

    /**
     * Unknown keys are skipped, and a JSON null for a non-null property throws the
     * JsonDataException built by Util.unexpectedNull. A repeated key overwrites the earlier value,
     * because each branch simply assigns the local again.
     */
    override fun fromJson(reader: JsonReader): GiftJson {
        // These starting values are placeholders. The direct constructor call happens only when
        // every defaulted key was read, and on the reflective path a still-set bit makes the
        // constructor use the declared default instead of this value.
        var id: Long? = 0L
        var name: String? = null
        var cost: Long? = 0L
        var url: String? = null
        var thumb_url: String? = null
        var type: Int? = 0
        var show_url: String? = null
        var remain_cnt: Int? = 0
        var gift_type: Int? = 0
        var isSelect: Boolean? = false
        var backPackJson: BackPackJson? = null
        var status: Int? = 0
        var cnt: Int? = null
        var sound: String? = null
        var show_effect_avatar: Boolean? = null
        var avatar_location: AvatarLocationJson? = null
        var svga_avatar_key: String? = null
        var time: Double? = null
        var world: Boolean? = null
        var relation_type: Int? = null
        var has_in_my_bag: Boolean? = null
        var extra: Any? = null
        var activity: Boolean? = null
        var enable_send_cnts: ArrayList<Int>? = null
        var float_name: String? = null
        var desc: String? = null
        var jump_url: String? = null
        var blind_box: Boolean? = null
        var weekly_gift: Boolean? = null
        var special_gift: Boolean? = null
        var pk_type: Boolean? = null
        var tag_desc: String? = null
        var level: Int? = null
        var is_combo: Boolean? = null
        var preload: Boolean? = null
        var to_mid_show_url: String? = null
        // -1 sets all 32 bits. Bit n of mask0 stands for constructor parameter n, and parameters
        // 32 to 35 map to bits 0 to 3 of mask1. A bit still set at the end means "use the declared
        // default".
        var mask0 = -1
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a JSON array or primitive is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its options index. For a name not in
            // the table it returns -1 and leaves the name pending, which is why that branch must
            // skip it.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                    // 0xfffffffe is every bit except bit 0, so this marks id as present. toInt is
                    // needed because a literal above Int.MAX_VALUE is a Long in Kotlin.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // name, url, thumb_url, show_url, backPackJson and cnt never clear a bit, and
                // their bits 1, 3, 4, 6, 10 and 12 are exactly those left set in the expected
                // value 0x145a.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    cost = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cost", "cost", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> thumb_url = nullableStringAdapter.fromJson(reader)
                5 -> {
                    type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> show_url = nullableStringAdapter.fromJson(reader)
                7 -> {
                    remain_cnt = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("remain_cnt", "remain_cnt", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    gift_type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gift_type", "gift_type", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isSelect = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isSelect", "isSelect", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> backPackJson = nullableBackPackJsonAdapter.fromJson(reader)
                11 -> {
                    status = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> cnt = nullableIntAdapter.fromJson(reader)
                13 -> {
                    // Nullable properties still clear their bit because their parameter has a
                    // default, so a JSON null counts as present and replaces that default with
                    // null.
                    sound = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    show_effect_avatar = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    avatar_location = nullableAvatarLocationJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    svga_avatar_key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    time = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    world = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    relation_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    has_in_my_bag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    extra = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    activity = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // Here a JSON null throws even though the local is nullable, while an absent
                    // key still falls back to the constructor default through bit 23.
                    enable_send_cnts = arrayListOfIntAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enable_send_cnts", "enable_send_cnts", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    float_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    blind_box = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    weekly_gift = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    special_gift = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    pk_type = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    tag_desc = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so 0x7fffffff already fits in an Int and needs no
                    // toInt.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    // Parameters after index 31 continue in mask1, starting again at bit 0.
                    level = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    is_combo = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    preload = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    to_mid_show_url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject throws unless the end of the object is next.
        reader.endObject()
        // mask0 equals 0x145a only when bits 0, 2, 5, 7 to 9, 11 and 13 to 31 are all cleared, and
        // mask1 equals 0xfffffff0 only when bits 0 to 3 are. For example, a payload without "cost"
        // leaves bit 2 set, so mask0 becomes 0x145e and control goes to the reflective branch.
        if (mask0 == 0x145a && mask1 == 0xfffffff0.toInt()) {
            // All parameters with reflection default values are present
            @Suppress("UNCHECKED_CAST")
            return GiftJson(
                id = id as Long,
                name = name,
                cost = cost as Long,
                url = url,
                thumb_url = thumb_url,
                type = type as Int,
                show_url = show_url,
                remain_cnt = remain_cnt as Int,
                gift_type = gift_type as Int,
                isSelect = isSelect as Boolean,
                backPackJson = backPackJson,
                status = status as Int,
                cnt = cnt,
                sound = sound,
                show_effect_avatar = show_effect_avatar,
                avatar_location = avatar_location,
                svga_avatar_key = svga_avatar_key,
                time = time,
                world = world,
                relation_type = relation_type,
                has_in_my_bag = has_in_my_bag,
                extra = extra,
                activity = activity,
                enable_send_cnts = enable_send_cnts as ArrayList<Int>,
                float_name = float_name,
                desc = desc,
                jump_url = jump_url,
                blind_box = blind_box,
                weekly_gift = weekly_gift,
                special_gift = special_gift,
                pk_type = pk_type,
                tag_desc = tag_desc,
                level = level,
                is_combo = is_combo,
                preload = preload,
                to_mid_show_url = to_mid_show_url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with a mask and marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GiftJson> = this.constructorRef
                ?: GiftJson::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, Long::class.java, String::class.java, String::class.java,
                    Int::class.java, String::class.java, Int::class.java, Int::class.java,
                    Boolean::class.java, BackPackJson::class.java, Int::class.java,
                    Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    AvatarLocationJson::class.java, String::class.java, Double::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Any::class.java, Boolean::class.javaObjectType,
                    ArrayList::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching the constructor lets later calls skip getDeclaredConstructor. The
                    // two trailing Int parameters receive mask0 and mask1, and the marker type is
                    // what separates the synthetic constructor from the public one.
                    this.constructorRef = it
                }
            // Arguments follow the parameter order exactly, then mask0, mask1 and a null marker.
            // newInstance wraps any exception thrown inside the constructor in an
            // InvocationTargetException.
            return localConstructor.newInstance(
                id,
                name,
                cost,
                url,
                thumb_url,
                type,
                show_url,
                remain_cnt,
                gift_type,
                isSelect,
                backPackJson,
                status,
                cnt,
                sound,
                show_effect_avatar,
                avatar_location,
                svga_avatar_key,
                time,
                world,
                relation_type,
                has_in_my_bag,
                extra,
                activity,
                enable_send_cnts,
                float_name,
                desc,
                jump_url,
                blind_box,
                weekly_gift,
                special_gift,
                pk_type,
                tag_desc,
                level,
                is_combo,
                preload,
                to_mid_show_url,
                mask0,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys and their order mirror the options table, so output from this method can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: GiftJson?) {
        // A null GiftJson is rejected here; a wrapper from nullSafe() writes JSON null before this
        // method would be reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        // A null property value reaches the writer as a JSON null. Unless the writer's
        // serializeNulls is on, Moshi drops both the pending name and the null, and a later
        // fromJson then uses the constructor defaults for those keys.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("cost")
        longAdapter.toJson(writer, value_.cost)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("thumb_url")
        nullableStringAdapter.toJson(writer, value_.thumb_url)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("show_url")
        nullableStringAdapter.toJson(writer, value_.show_url)
        writer.name("remain_cnt")
        intAdapter.toJson(writer, value_.remain_cnt)
        writer.name("gift_type")
        intAdapter.toJson(writer, value_.gift_type)
        writer.name("isSelect")
        booleanAdapter.toJson(writer, value_.isSelect)
        writer.name("backPackJson")
        nullableBackPackJsonAdapter.toJson(writer, value_.backPackJson)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("cnt")
        nullableIntAdapter.toJson(writer, value_.cnt)
        writer.name("sound")
        nullableStringAdapter.toJson(writer, value_.sound)
        writer.name("show_effect_avatar")
        nullableBooleanAdapter.toJson(writer, value_.show_effect_avatar)
        writer.name("avatar_location")
        nullableAvatarLocationJsonAdapter.toJson(writer, value_.avatar_location)
        writer.name("svga_avatar_key")
        nullableStringAdapter.toJson(writer, value_.svga_avatar_key)
        writer.name("time")
        nullableDoubleAdapter.toJson(writer, value_.time)
        writer.name("world")
        nullableBooleanAdapter.toJson(writer, value_.world)
        writer.name("relation_type")
        nullableIntAdapter.toJson(writer, value_.relation_type)
        writer.name("has_in_my_bag")
        nullableBooleanAdapter.toJson(writer, value_.has_in_my_bag)
        writer.name("extra")
        nullableAnyAdapter.toJson(writer, value_.extra)
        writer.name("activity")
        nullableBooleanAdapter.toJson(writer, value_.activity)
        writer.name("enable_send_cnts")
        // This adapter treats the list as non-null, matching fromJson's rejection of a JSON null
        // for this key.
        arrayListOfIntAdapter.toJson(writer, value_.enable_send_cnts)
        writer.name("float_name")
        nullableStringAdapter.toJson(writer, value_.float_name)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("jump_url")
        nullableStringAdapter.toJson(writer, value_.jump_url)
        writer.name("blind_box")
        nullableBooleanAdapter.toJson(writer, value_.blind_box)
        writer.name("weekly_gift")
        nullableBooleanAdapter.toJson(writer, value_.weekly_gift)
        writer.name("special_gift")
        nullableBooleanAdapter.toJson(writer, value_.special_gift)
        writer.name("pk_type")
        nullableBooleanAdapter.toJson(writer, value_.pk_type)
        writer.name("tag_desc")
        nullableStringAdapter.toJson(writer, value_.tag_desc)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("is_combo")
        nullableBooleanAdapter.toJson(writer, value_.is_combo)
        writer.name("preload")
        nullableBooleanAdapter.toJson(writer, value_.preload)
        writer.name("to_mid_show_url")
        nullableStringAdapter.toJson(writer, value_.to_mid_show_url)
        // Closes the object opened above; every name written before it has been followed by
        // exactly one value.
        writer.endObject()
    }
}
