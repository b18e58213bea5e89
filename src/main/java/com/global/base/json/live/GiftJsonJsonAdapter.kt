/*
 * Converts between JSON objects and GiftJson values with Moshi: fromJson maps each of 107 known
 * keys to a constructor argument, and toJson writes the same keys back in the same order. The
 * constructor resolves one child adapter per value type from the given Moshi and reuses it for
 * every key of that type. Alongside these sits a fixed table of key names whose positions are the
 * branch numbers in fromJson. While reading, four Int bit masks record which keys that have
 * GiftJson defaults were actually seen. If every such key was seen, the object is built directly;
 * otherwise a reflected constructor that takes the masks fills in the defaults for the rest. That
 * reflected constructor is looked up once and cached in a volatile field shared by all calls on
 * the adapter.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.BackPackJson
import com.global.live.ui.live.net.json.GiftMsgNeedTopJson
import com.global.live.ui.live.net.json.AvatarLocationJson

/**
 * Moshi adapter for GiftJson. Apart from the cached constructor it keeps no state between calls,
 * so one instance serves every read and write of GiftJson made through the Moshi that built it.
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class GiftJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftJson>() {
    /**
     * The position of each name in this list is the index selectName returns, and therefore the
     * number of the matching branch in fromJson, the bit it clears in a mask and the slot of its
     * value in the constructor call. Inserting a name anywhere but the end shifts every later
     * index, and all of those places must then move together. Matching is on the exact text, so
     * the camel-case keys isSelect and backPackJson must arrive spelled that way.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "cost", "url", "thumb_url", "type", "show_url", "remain_cnt",
        "gift_type", "isSelect", "backPackJson", "status", "cnt",
        "sound", "show_effect_avatar", "avatar_location", "svga_avatar_key",
        "time", "world", "relation_type", "has_in_my_bag", "extra",
        "activity", "enable_send_cnts", "float_name", "desc", "jump_url",
        "blind_box", "weekly_gift", "special_gift", "pk_type", "lucky",
        "world_gift", "tag_desc", "level", "is_combo", "preload",
        "avatars", "to_mid_show_url", "naming_gift", "naming_info", "naming_tag",
        "naming_url", "expire_duration", "lucky_score", "blind_gift_list", "blind_level",
        "blind_ani", "blind_ani_times", "vip_level", "vip_lock", "hd_show_url",
        "name_map", "interaction_url", "is_ari_gift", "is_mystery_gift", "ari_level",
        "ari_lock", "can_send", "ari_name", "privilege_level", "day",
        "lucky_protect_gift_tag", "intimacy_lock", "intimacy_level", "reward_num", "reward_coins",
        "no_sender_receive", "property_id", "card_id", "card_type", "top_msg",
        "bottom_msg", "wealth_level", "wealth_lock", "remind_icon", "corner_icon_list",
      "gift_type_msg", "tab_id", "chip_total", "chip_num", "chip_reward_icon",
      "chip_reward_name", "chip_reward_num", "chip_url", "chip_source", "reward_value",
      "item_key", "item_marks", "item_desc", "item_remark", "item_value",
      "item_has_extra_message", "item_extra_icon", "item_extra_text", "item_direct_use", "item_activity_url",
      "item_url", "item_usage", "avatar_index", "points_times", "rl_card_entrance",
      "rl_id", "item_config_id", "position", "is_insert_entrance", "remind_red_point"
    )

    /**
     * Every adapter is resolved once here, from the Moshi passed to the constructor. The string
     * argument is the first key that uses it and serves only as a label in Moshi's lookup errors.
     * Each adapter is then reused for every later key of the same type; nullableStringAdapter, for
     * example, reads and writes every string key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Int::class.java is the primitive int type, while the nullable variants below ask for
     * javaObjectType, the boxed class. That is how the adapter for a non-null value is kept apart
     * from one that may yield null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelect")
    private val nullableBackPackJsonAdapter: JsonAdapter<BackPackJson?> = moshi.adapter(BackPackJson::class.java, emptySet(), "backPackJson")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cnt")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show_effect_avatar")
    private val nullableAvatarLocationJsonAdapter: JsonAdapter<AvatarLocationJson?> = moshi.adapter(AvatarLocationJson::class.java, emptySet(), "avatar_location")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "time")
    /**
     * Asking Moshi for Any gives its general-purpose adapter, so extra can hold whatever the JSON
     * contains: an object, array, string, number, boolean or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "extra")
    /**
     * Types.newParameterizedType builds the full ArrayList<Integer> type so that Moshi returns a
     * collection adapter with Int elements. This one adapter is shared by enable_send_cnts,
     * blind_ani_times and corner_icon_list.
     */
    private val nullableArrayListOfIntAdapter: JsonAdapter<ArrayList<Int>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType), emptySet(), "enable_send_cnts")
    /**
     * The list adapter delegates each element to whatever adapter Moshi has for GiftAvatarsJson,
     * so element parsing rules live with that type, not here.
     */
    private val nullableListOfGiftAvatarsJsonAdapter: JsonAdapter<List<GiftAvatarsJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GiftAvatarsJson::class.java), emptySet(), "avatars")
    private val nullableGiftNamingJsonAdapter: JsonAdapter<GiftNamingJson?> = moshi.adapter(GiftNamingJson::class.java, emptySet(), "naming_info")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "expire_duration")
    private val nullableLuckyScoreInfoAdapter: JsonAdapter<LuckyScoreInfo?> = moshi.adapter(LuckyScoreInfo::class.java, emptySet(), "lucky_score")
    private val nullableArrayListOfGiftMsgNeedTopJsonAdapter: JsonAdapter<ArrayList<GiftMsgNeedTopJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, GiftMsgNeedTopJson::class.java), emptySet(), "blind_gift_list")
    private val nullableLanguageJsonAdapter: JsonAdapter<LanguageJson?> = moshi.adapter(LanguageJson::class.java, emptySet(), "name_map")
    /**
     * The element class is plain String, while the Kotlin type allows null elements, so an array
     * such as ["a", null] is read with its null kept in place.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "item_marks")
    private val nullableLiveAvatarsIndexJsonAdapter: JsonAdapter<LiveAvatarsIndexJson?> = moshi.adapter(LiveAvatarsIndexJson::class.java, emptySet(), "avatar_index")
    
    /**
     * Cache for the reflected defaults constructor, filled on the first read that misses a
     * defaulted key. It is volatile so a lookup made on one thread is seen by others. Two threads
     * that miss the cache together may each look it up, and whichever reference is stored last
     * names the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GiftJson>? = null
    
    /**
     * Reads one JSON object into a GiftJson. Values are first collected into local variables, one
     * per key. The masks then decide between a direct constructor call and the reflected
     * constructor that applies GiftJson's defaults. It throws if the next token is not an object,
     * or if any of the nine keys read with a non-null adapter (id, cost, type, remain_cnt,
     * gift_type, isSelect, status, blind_level, is_insert_entrance) holds null.
     */
    override fun fromJson(reader: JsonReader): GiftJson {
        // The non-null keys start from placeholders such as 0L, 0 and false rather than null.
        // Their bits stay set when the key is missing, so the defaults constructor uses GiftJson's
        // own default and the placeholder never reaches the object. The placeholder still has to
        // be a value, though: passing null into a primitive constructor slot through reflection
        // would throw.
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
        // Variables that start at null either have no mask bit, so a missing key really yields
        // null, or belong to nullable parameters with defaults, where a missing key keeps the bit
        // set and the default wins over this null.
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
        var lucky: Boolean? = null
        var world_gift: Boolean? = null
        var tag_desc: String? = null
        var level: Int? = null
        var is_combo: Boolean? = null
        var preload: Boolean? = null
        var avatars: List<GiftAvatarsJson>? = null
        var to_mid_show_url: String? = null
        var naming_gift: Boolean? = null
        var naming_info: GiftNamingJson? = null
        var naming_tag: String? = null
        var naming_url: String? = null
        var expire_duration: Long? = null
        var lucky_score: LuckyScoreInfo? = null
        var blind_gift_list: ArrayList<GiftMsgNeedTopJson>? = null
        var blind_level: Int? = 0
        var blind_ani: String? = null
        var blind_ani_times: ArrayList<Int>? = null
        var vip_level: Int? = null
        var vip_lock: Boolean? = null
        var hd_show_url: String? = null
        var name_map: LanguageJson? = null
        var interaction_url: String? = null
        var is_ari_gift: Boolean? = null
        var is_mystery_gift: Boolean? = null
        var ari_level: Int? = null
        var ari_lock: Boolean? = null
        var can_send: Boolean? = null
        var ari_name: String? = null
        var privilege_level: String? = null
        var day: Int? = null
        var lucky_protect_gift_tag: String? = null
        var intimacy_lock: Boolean? = null
        var intimacy_level: Int? = null
        var reward_num: Int? = null
        var reward_coins: Int? = null
        var no_sender_receive: Boolean? = null
        var property_id: Long? = null
        var card_id: Long? = null
        var card_type: Int? = null
        var top_msg: String? = null
        var bottom_msg: String? = null
        var wealth_level: Int? = null
        var wealth_lock: Boolean? = null
        var remind_icon: String? = null
        var corner_icon_list: ArrayList<Int>? = null
        var gift_type_msg: String? = null
        var tab_id: Long? = null
        var chip_total: Int? = null
        var chip_num: Int? = null
        var chip_reward_icon: String? = null
        var chip_reward_name: String? = null
        var chip_reward_num: String? = null
        var chip_url: String? = null
        var chip_source: String? = null
        var reward_value: String? = null
        var item_key: Long? = null
        var item_marks: List<String?>? = null
        var item_desc: String? = null
        var item_remark: String? = null
        var item_value: String? = null
        var item_has_extra_message: Boolean? = null
        var item_extra_icon: String? = null
        var item_extra_text: String? = null
        var item_direct_use: Boolean? = null
        var item_activity_url: String? = null
        var item_url: String? = null
        var item_usage: String? = null
        var avatar_index: LiveAvatarsIndexJson? = null
        var points_times: Int? = null
        var rl_card_entrance: Boolean? = null
        var rl_id: Long? = null
        var item_config_id: Long? = null
        var position: Int? = null
        var is_insert_entrance: Boolean? = false
        var remind_red_point: Boolean? = null
        // Each mask starts at -1, all 32 bits set, and a set bit means the parameter takes its
        // default. mask1 covers parameters 0 to 31, mask2 covers 32 to 63, mask3 covers 64 to 95,
        // and mask0 covers 96 to 106 in its low 11 bits. A key clears its bit once read, for
        // example key 105 clears mask0 bit 9 (512) with 0xfffffdff.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        var mask3 = -1
        // beginObject throws unless the next token opens an object, so an array or a bare value is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options, consumes it and returns its index
            // when it matches. It returns -1 and leaves the name in place when it does not, which
            // is why the -1 branch still has to skip the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects and
                    // arrays included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // For a non-null key, a JSON null makes the adapter return null, and
                // Util.unexpectedNull turns that into an exception that names the key and the
                // reader's path. The mask bit is cleared only after a successful read. A key that
                // appears twice keeps its last value, and clearing the bit again changes nothing.
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)

                    // Key 0 maps to bit 0, so the mask that clears it is every bit except 1,
                    // written 0xfffffffe.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                // name has no mask bit: a missing key and an explicit null both give null, and no
                // default is ever substituted for it. url, thumb_url, show_url and backPackJson
                // follow the same pattern.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> {
                    cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost",
                            "cost", reader)

                    // cost is key 2, so it clears bit 2, whose value is 4; every bit except 4 is
                    // 0xfffffffb.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> url = nullableStringAdapter.fromJson(reader)
                4 -> thumb_url = nullableStringAdapter.fromJson(reader)
                5 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)

                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> show_url = nullableStringAdapter.fromJson(reader)
                7 -> {
                    remain_cnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remain_cnt",
                            "remain_cnt", reader)

                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    gift_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gift_type",
                            "gift_type", reader)

                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                // isSelect uses the non-null Boolean adapter, so a JSON null here fails the whole
                // read instead of falling back to false.
                9 -> {
                    isSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect",
                            "isSelect", reader)

                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> backPackJson = nullableBackPackJsonAdapter.fromJson(reader)
                11 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)

                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                // cnt reads through the nullable Int adapter and, like name and url, clears no
                // mask bit, so bit 12 of mask1 stays set whether or not the key appears.
                12 -> {
                    cnt = nullableIntAdapter.fromJson(reader)
                }
                // sound shows how nullable keys with a mask bit behave. If the key is absent, the
                // bit stays set and GiftJson's default is used. If the JSON says "sound": null,
                // the bit is cleared and the object gets null, not the default.
                13 -> {
                    sound = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    show_effect_avatar = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                15 -> {
                    avatar_location = nullableAvatarLocationJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                16 -> {
                    svga_avatar_key = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                17 -> {
                    // time is read as a boxed Double, so integral JSON numbers such as 3 arrive as
                    // 3.0.
                    time = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                18 -> {
                    world = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                19 -> {
                    relation_type = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                20 -> {
                    has_in_my_bag = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                21 -> {
                    // Whatever extra holds is kept exactly as the general adapter builds it,
                    // without conversion to any GiftJson-specific type.
                    extra = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                22 -> {
                    activity = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                23 -> {
                    enable_send_cnts = nullableArrayListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                24 -> {
                    float_name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                25 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                26 -> {
                    jump_url = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                27 -> {
                    blind_box = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                28 -> {
                    weekly_gift = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                29 -> {
                    special_gift = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                30 -> {
                    pk_type = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                // lucky is key 31, the top bit of mask1, so its mask 0x7fffffff clears the sign
                // bit; once every defaulted key in this range is read, mask1 becomes a small
                // positive number.
                31 -> {
                    lucky = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x7fffffff.toInt()
                }
                // Key 32 starts the second mask: world_gift clears bit 0 of mask2, and keys 33 to
                // 63 continue upward from there.
                32 -> {
                    world_gift = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                33 -> {
                    tag_desc = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                34 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffb.toInt()
                }
                35 -> {
                    is_combo = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                36 -> {
                    preload = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffef.toInt()
                }
                37 -> {
                    // A list of GiftAvatarsJson is read whole by the list adapter; a null or
                    // missing list stays null here rather than becoming empty.
                    avatars = nullableListOfGiftAvatarsJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffdf.toInt()
                }
                38 -> {
                    to_mid_show_url = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffbf.toInt()
                }
                39 -> {
                    naming_gift = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffff7f.toInt()
                }
                40 -> {
                    naming_info = nullableGiftNamingJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffeff.toInt()
                }
                41 -> {
                    naming_tag = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffdff.toInt()
                }
                42 -> {
                    naming_url = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffbff.toInt()
                }
                43 -> {
                    expire_duration = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffff7ff.toInt()
                }
                44 -> {
                    lucky_score = nullableLuckyScoreInfoAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffefff.toInt()
                }
                45 -> {
                    blind_gift_list = nullableArrayListOfGiftMsgNeedTopJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffdfff.toInt()
                }
                // blind_level is the only non-null key in mask2's range; its placeholder 0 from
                // the start of the method never reaches the object, because a missing key leaves
                // bit 14 set for the default.
                46 -> {
                    blind_level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blind_level",
                            "blind_level", reader)

                    mask2 = mask2 and 0xffffbfff.toInt()
                }
                47 -> {
                    blind_ani = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffff7fff.toInt()
                }
                48 -> {
                    blind_ani_times = nullableArrayListOfIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffeffff.toInt()
                }
                49 -> {
                    vip_level = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffdffff.toInt()
                }
                50 -> {
                    vip_lock = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffbffff.toInt()
                }
                51 -> {
                    hd_show_url = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfff7ffff.toInt()
                }
                52 -> {
                    // name_map is parsed by the LanguageJson adapter obtained from Moshi, so its
                    // inner shape is decided there.
                    name_map = nullableLanguageJsonAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffefffff.toInt()
                }
                53 -> {
                    interaction_url = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffdfffff.toInt()
                }
                54 -> {
                    is_ari_gift = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffbfffff.toInt()
                }
                55 -> {
                    is_mystery_gift = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xff7fffff.toInt()
                }
                56 -> {
                    ari_level = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfeffffff.toInt()
                }
                57 -> {
                    ari_lock = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfdffffff.toInt()
                }
                58 -> {
                    can_send = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfbffffff.toInt()
                }
                59 -> {
                    ari_name = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xf7ffffff.toInt()
                }
                60 -> {
                    privilege_level = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xefffffff.toInt()
                }
                61 -> {
                    day = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xdfffffff.toInt()
                }
                62 -> {
                    lucky_protect_gift_tag = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xbfffffff.toInt()
                }
                63 -> {
                    intimacy_lock = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0x7fffffff.toInt()
                }
                // Key 64 starts mask3: intimacy_level clears bit 0, and keys up to 95 fill the
                // rest of that mask.
                64 -> {
                    intimacy_level = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffe.toInt()
                }
                65 -> {
                    reward_num = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffd.toInt()
                }
                66 -> {
                    reward_coins = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffffb.toInt()
                }
                67 -> {
                    no_sender_receive = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffff7.toInt()
                }
                68 -> {
                    property_id = nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffef.toInt()
                }
                69 -> {
                    card_id = nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffdf.toInt()
                }
                70 -> {
                    card_type = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffffbf.toInt()
                }
                71 -> {
                    top_msg = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffff7f.toInt()
                }
                72 -> {
                    bottom_msg = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffeff.toInt()
                }
                73 -> {
                    wealth_level = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffdff.toInt()
                }
                74 -> {
                    wealth_lock = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffffbff.toInt()
                }
                75 -> {
                    remind_icon = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffff7ff.toInt()
                }
                76 -> {
                    corner_icon_list = nullableArrayListOfIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffefff.toInt()
                }
                77 -> {
                    gift_type_msg = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffdfff.toInt()
                }
                78 -> {
                    tab_id = nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffffbfff.toInt()
                }
                79 -> {
                    chip_total = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffff7fff.toInt()
                }
                80 -> {
                    chip_num = nullableIntAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffeffff.toInt()
                }
                81 -> {
                    chip_reward_icon = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffdffff.toInt()
                }
                82 -> {
                    chip_reward_name = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfffbffff.toInt()
                }
                83 -> {
                    chip_reward_num = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfff7ffff.toInt()
                }
                84 -> {
                    chip_url = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffefffff.toInt()
                }
                85 -> {
                    chip_source = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffdfffff.toInt()
                }
                86 -> {
                    reward_value = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xffbfffff.toInt()
                }
                87 -> {
                    item_key = nullableLongAdapter.fromJson(reader)
                    mask3 = mask3 and 0xff7fffff.toInt()
                }
                88 -> {
                    // A JSON array with null entries keeps those nulls as elements of item_marks.
                    item_marks = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfeffffff.toInt()
                }
                89 -> {
                    item_desc = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfdffffff.toInt()
                }
                90 -> {
                    item_remark = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xfbffffff.toInt()
                }
                91 -> {
                    item_value = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xf7ffffff.toInt()
                }
                92 -> {
                    item_has_extra_message = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0xefffffff.toInt()
                }
                93 -> {
                    item_extra_icon = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xdfffffff.toInt()
                }
                94 -> {
                    item_extra_text = nullableStringAdapter.fromJson(reader)
                    mask3 = mask3 and 0xbfffffff.toInt()
                }
                95 -> {
                    item_direct_use = nullableBooleanAdapter.fromJson(reader)
                    mask3 = mask3 and 0x7fffffff.toInt()
                }
                // Key 96 starts mask0, the last mask; despite its name it covers the highest
                // parameters, 96 to 106, and is passed fourth to the reflected constructor.
                96 -> {
                    item_activity_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                97 -> {
                    item_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                98 -> {
                    item_usage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                99 -> {
                    avatar_index = nullableLiveAvatarsIndexJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                100 -> {
                    points_times = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                101 -> {
                    rl_card_entrance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                102 -> {
                    rl_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                103 -> {
                    item_config_id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                104 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                // is_insert_entrance is the only non-null key in mask0's range, so a JSON null
                // here throws, just like id.
                105 -> {
                    is_insert_entrance = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_insert_entrance",
                            "is_insert_entrance", reader
                        )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                106 -> {
                    // remind_red_point is the last key, index 106, so it clears bit 10 (1024) of
                    // mask0 with 0xfffffbff.
                    remind_red_point = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader at the next value for whoever
        // called fromJson.
        reader.endObject()
        // The fast path needs every defaulted key to have been read. In mask1, the only bits still
        // set are the six that are never cleared: 1, 3, 4, 6, 10 and 12 (name, url, thumb_url,
        // show_url, backPackJson, cnt), and 2+8+16+64+1024+4096 = 5210. mask2 and mask3 must be
        // zero. mask0 must have its low 11 bits cleared, which leaves 0xfffff800, that is -2048.
        if (mask1 == 5210 && mask2 == 0 && mask3 == 0 && mask0 == -2048) {
            // Each !! here applies to a variable whose bit was cleared only after a successful
            // non-null read, and that bit must be clear for this branch to run, so none of them
            // can throw.
            return GiftJson(
                id = id!!,
                name = name,
                cost = cost!!,
                url = url,
                thumb_url = thumb_url,
                type = type!!,
                show_url = show_url,
                remain_cnt = remain_cnt!!,
                gift_type = gift_type!!,
                isSelect = isSelect!!,
                backPackJson = backPackJson,
                status = status!!,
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
                enable_send_cnts = enable_send_cnts,
                float_name = float_name,
                desc = desc,
                jump_url = jump_url,
                blind_box = blind_box,
                weekly_gift = weekly_gift,
                special_gift = special_gift,
                pk_type = pk_type,
                lucky = lucky,
                world_gift = world_gift,
                tag_desc = tag_desc,
                level = level,
                is_combo = is_combo,
                preload = preload,
                avatars = avatars,
                to_mid_show_url = to_mid_show_url,
                naming_gift = naming_gift,
                naming_info = naming_info,
                naming_tag = naming_tag,
                naming_url = naming_url,
                expire_duration = expire_duration,
                lucky_score = lucky_score,
                blind_gift_list = blind_gift_list,
                blind_level = blind_level!!,
                blind_ani = blind_ani,
                blind_ani_times = blind_ani_times,
                vip_level = vip_level,
                vip_lock = vip_lock,
                hd_show_url = hd_show_url,
                name_map = name_map,
                interaction_url = interaction_url,
                is_ari_gift = is_ari_gift,
                is_mystery_gift = is_mystery_gift,
                ari_level = ari_level,
                ari_lock = ari_lock,
                can_send = can_send,
                ari_name = ari_name,
                privilege_level = privilege_level,
                day = day,
                lucky_protect_gift_tag = lucky_protect_gift_tag,
                intimacy_lock = intimacy_lock,
                intimacy_level = intimacy_level,
                reward_num = reward_num,
                reward_coins = reward_coins,
                no_sender_receive = no_sender_receive,
                property_id = property_id,
                card_id = card_id,
                card_type = card_type,
                top_msg = top_msg,
                bottom_msg = bottom_msg,
                wealth_level = wealth_level,
                wealth_lock = wealth_lock,
                remind_icon = remind_icon,
                corner_icon_list = corner_icon_list,
                gift_type_msg = gift_type_msg,
                tab_id = tab_id,
                chip_total = chip_total,
                chip_num = chip_num,
                chip_reward_icon = chip_reward_icon,
                chip_reward_name = chip_reward_name,
                chip_reward_num = chip_reward_num,
                chip_url = chip_url,
                chip_source = chip_source,
                reward_value = reward_value,
                item_key = item_key,
                item_marks = item_marks,
                item_desc = item_desc,
                item_remark = item_remark,
                item_value = item_value,
                item_has_extra_message = item_has_extra_message,
                item_extra_icon = item_extra_icon,
                item_extra_text = item_extra_text,
                item_direct_use = item_direct_use,
                item_activity_url = item_activity_url,
                item_url = item_url,
                item_usage = item_usage,
                avatar_index = avatar_index,
                points_times = points_times,
                rl_card_entrance = rl_card_entrance,
                rl_id = rl_id,
                item_config_id = item_config_id,
                position = position,
                is_insert_entrance = is_insert_entrance!!,
                remind_red_point = remind_red_point
            )
        } else {
            // The type list has to match GiftJson's defaults constructor exactly, in parameter
            // order. Non-null values use the primitive class (Long::class.java), nullable ones the
            // boxed class (javaObjectType), and generic lists appear only as their raw ArrayList
            // or List class. After the 107 parameter types come four Int mask slots, one per 32
            // parameters, since 107 needs four, and then the marker type. Any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException the first time a read misses a
            // defaulted key.
            val localConstructor: Constructor<GiftJson> = this.constructorRef ?:
                    GiftJson::class.java.getDeclaredConstructor(Long::class.java, String::class.java, Long::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, Boolean::class.java, BackPackJson::class.java, Int::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, AvatarLocationJson::class.java, String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Any::class.java, Boolean::class.javaObjectType, ArrayList::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, String::class.java, Boolean::class.javaObjectType, GiftNamingJson::class.java, String::class.java, String::class.java, Long::class.javaObjectType, LuckyScoreInfo::class.java, ArrayList::class.java, Int::class.java, String::class.java, ArrayList::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, LanguageJson::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, ArrayList::class.java, String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, List::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, LiveAvatarsIndexJson::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, Boolean::class.java, Boolean::class.javaObjectType, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The found constructor is stored so later reads skip the reflective
                        // lookup, which costs more than the call itself.
                        this.constructorRef = it
                    }
            // Arguments follow parameter order, then the masks in the order mask1, mask2, mask3,
            // mask0, so each covers its own 32 parameters, then null for the marker slot. Example:
            // JSON {"id":5} leaves mask1 at -2, with only bit 0 cleared, so id is 5 while cost,
            // type and every other defaulted parameter take GiftJson's defaults and their
            // placeholders are ignored.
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
                lucky,
                world_gift,
                tag_desc,
                level,
                is_combo,
                preload,
                avatars,
                to_mid_show_url,
                naming_gift,
                naming_info,
                naming_tag,
                naming_url,
                expire_duration,
                lucky_score,
                blind_gift_list,
                blind_level,
                blind_ani,
                blind_ani_times,
                vip_level,
                vip_lock,
                hd_show_url,
                name_map,
                interaction_url,
                is_ari_gift,
                is_mystery_gift,
                ari_level,
                ari_lock,
                can_send,
                ari_name,
                privilege_level,
                day,
                lucky_protect_gift_tag,
                intimacy_lock,
                intimacy_level,
                reward_num,
                reward_coins,
                no_sender_receive,
                property_id,
                card_id,
                card_type,
                top_msg,
                bottom_msg,
                wealth_level,
                wealth_lock,
                remind_icon,
                corner_icon_list,
                gift_type_msg,
                tab_id,
                chip_total,
                chip_num,
                chip_reward_icon,
                chip_reward_name,
                chip_reward_num,
                chip_url,
                chip_source,
                reward_value,
                item_key,
                item_marks,
                item_desc,
                item_remark,
                item_value,
                item_has_extra_message,
                item_extra_icon,
                item_extra_text,
                item_direct_use,
                item_activity_url,
                item_url,
                item_usage,
                avatar_index,
                points_times,
                rl_card_entrance,
                rl_id,
                item_config_id,
                position,
                is_insert_entrance,
                remind_red_point,
                mask1,
                mask2,
                mask3,
                mask0,
                null
            )
            
        }
    }
    
    /**
     * Writes one GiftJson as a JSON object with all 107 keys, in the same order and with the same
     * names as options, so fromJson can read back what this produces.
     */
    override fun toJson(writer: JsonWriter, value_: GiftJson?) {
        // A null GiftJson is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() is the way to accept nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written unconditionally, even when the property is null or equals its
        // default, so output size does not depend on which values are set.
        writer.beginObject()
        writer.name("id")
        // id, cost, type, remain_cnt, gift_type, isSelect, status, blind_level and
        // is_insert_entrance go through the non-null adapters, matching the non-null reads in
        // fromJson.
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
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
        // extra goes through the general Any adapter, which writes whatever structure the value
        // holds at runtime.
        nullableAnyAdapter.toJson(writer, value_.extra)
        writer.name("activity")
        nullableBooleanAdapter.toJson(writer, value_.activity)
        writer.name("enable_send_cnts")
        nullableArrayListOfIntAdapter.toJson(writer, value_.enable_send_cnts)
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
        writer.name("lucky")
        nullableBooleanAdapter.toJson(writer, value_.lucky)
        writer.name("world_gift")
        nullableBooleanAdapter.toJson(writer, value_.world_gift)
        writer.name("tag_desc")
        nullableStringAdapter.toJson(writer, value_.tag_desc)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("is_combo")
        nullableBooleanAdapter.toJson(writer, value_.is_combo)
        writer.name("preload")
        nullableBooleanAdapter.toJson(writer, value_.preload)
        writer.name("avatars")
        nullableListOfGiftAvatarsJsonAdapter.toJson(writer, value_.avatars)
        writer.name("to_mid_show_url")
        nullableStringAdapter.toJson(writer, value_.to_mid_show_url)
        writer.name("naming_gift")
        nullableBooleanAdapter.toJson(writer, value_.naming_gift)
        writer.name("naming_info")
        nullableGiftNamingJsonAdapter.toJson(writer, value_.naming_info)
        writer.name("naming_tag")
        nullableStringAdapter.toJson(writer, value_.naming_tag)
        writer.name("naming_url")
        nullableStringAdapter.toJson(writer, value_.naming_url)
        writer.name("expire_duration")
        nullableLongAdapter.toJson(writer, value_.expire_duration)
        writer.name("lucky_score")
        nullableLuckyScoreInfoAdapter.toJson(writer, value_.lucky_score)
        writer.name("blind_gift_list")
        nullableArrayListOfGiftMsgNeedTopJsonAdapter.toJson(writer, value_.blind_gift_list)
        writer.name("blind_level")
        intAdapter.toJson(writer, value_.blind_level)
        writer.name("blind_ani")
        nullableStringAdapter.toJson(writer, value_.blind_ani)
        writer.name("blind_ani_times")
        nullableArrayListOfIntAdapter.toJson(writer, value_.blind_ani_times)
        writer.name("vip_level")
        nullableIntAdapter.toJson(writer, value_.vip_level)
        writer.name("vip_lock")
        nullableBooleanAdapter.toJson(writer, value_.vip_lock)
        writer.name("hd_show_url")
        nullableStringAdapter.toJson(writer, value_.hd_show_url)
        writer.name("name_map")
        nullableLanguageJsonAdapter.toJson(writer, value_.name_map)
        writer.name("interaction_url")
        nullableStringAdapter.toJson(writer, value_.interaction_url)
        writer.name("is_ari_gift")
        nullableBooleanAdapter.toJson(writer, value_.is_ari_gift)
        writer.name("is_mystery_gift")
        nullableBooleanAdapter.toJson(writer, value_.is_mystery_gift)
        writer.name("ari_level")
        nullableIntAdapter.toJson(writer, value_.ari_level)
        writer.name("ari_lock")
        nullableBooleanAdapter.toJson(writer, value_.ari_lock)
        writer.name("can_send")
        nullableBooleanAdapter.toJson(writer, value_.can_send)
        writer.name("ari_name")
        nullableStringAdapter.toJson(writer, value_.ari_name)
        writer.name("privilege_level")
        nullableStringAdapter.toJson(writer, value_.privilege_level)
        writer.name("day")
        nullableIntAdapter.toJson(writer, value_.day)
        writer.name("lucky_protect_gift_tag")
        nullableStringAdapter.toJson(writer, value_.lucky_protect_gift_tag)
        writer.name("intimacy_lock")
        nullableBooleanAdapter.toJson(writer, value_.intimacy_lock)
        writer.name("intimacy_level")
        nullableIntAdapter.toJson(writer, value_.intimacy_level)
        writer.name("reward_num")
        nullableIntAdapter.toJson(writer, value_.reward_num)
        writer.name("reward_coins")
        nullableIntAdapter.toJson(writer, value_.reward_coins)
        writer.name("no_sender_receive")
        nullableBooleanAdapter.toJson(writer, value_.no_sender_receive)
        writer.name("property_id")
        nullableLongAdapter.toJson(writer, value_.property_id)
        writer.name("card_id")
        nullableLongAdapter.toJson(writer, value_.card_id)
        writer.name("card_type")
        nullableIntAdapter.toJson(writer, value_.card_type)
        writer.name("top_msg")
        nullableStringAdapter.toJson(writer, value_.top_msg)
        writer.name("bottom_msg")
        nullableStringAdapter.toJson(writer, value_.bottom_msg)
        writer.name("wealth_level")
        nullableIntAdapter.toJson(writer, value_.wealth_level)
        writer.name("wealth_lock")
        nullableBooleanAdapter.toJson(writer, value_.wealth_lock)
        writer.name("remind_icon")
        nullableStringAdapter.toJson(writer, value_.remind_icon)
        writer.name("corner_icon_list")
        nullableArrayListOfIntAdapter.toJson(writer, value_.corner_icon_list)
        writer.name("gift_type_msg")
        nullableStringAdapter.toJson(writer, value_.gift_type_msg)
        writer.name("tab_id")
        nullableLongAdapter.toJson(writer, value_.tab_id)
        writer.name("chip_total")
        nullableIntAdapter.toJson(writer, value_.chip_total)
      writer.name("chip_num")
      nullableIntAdapter.toJson(writer, value_.chip_num)
      writer.name("chip_reward_icon")
      nullableStringAdapter.toJson(writer, value_.chip_reward_icon)
      writer.name("chip_reward_name")
      nullableStringAdapter.toJson(writer, value_.chip_reward_name)
      writer.name("chip_reward_num")
      nullableStringAdapter.toJson(writer, value_.chip_reward_num)
      writer.name("chip_url")
      nullableStringAdapter.toJson(writer, value_.chip_url)
      writer.name("chip_source")
      nullableStringAdapter.toJson(writer, value_.chip_source)
      writer.name("reward_value")
      nullableStringAdapter.toJson(writer, value_.reward_value)
        writer.name("item_key")
        nullableLongAdapter.toJson(writer, value_.item_key)
        writer.name("item_marks")
        // The same list-of-String adapter used for reading writes item_marks, so null elements are
        // written as null entries.
        nullableListOfNullableStringAdapter.toJson(writer, value_.item_marks)
        writer.name("item_desc")
        nullableStringAdapter.toJson(writer, value_.item_desc)
        writer.name("item_remark")
        nullableStringAdapter.toJson(writer, value_.item_remark)
        writer.name("item_value")
        nullableStringAdapter.toJson(writer, value_.item_value)
        writer.name("item_has_extra_message")
        nullableBooleanAdapter.toJson(writer, value_.item_has_extra_message)
        writer.name("item_extra_icon")
        nullableStringAdapter.toJson(writer, value_.item_extra_icon)
        writer.name("item_extra_text")
        nullableStringAdapter.toJson(writer, value_.item_extra_text)
        writer.name("item_direct_use")
        nullableBooleanAdapter.toJson(writer, value_.item_direct_use)
        writer.name("item_activity_url")
        nullableStringAdapter.toJson(writer, value_.item_activity_url)
        writer.name("item_url")
        nullableStringAdapter.toJson(writer, value_.item_url)
        writer.name("item_usage")
        nullableStringAdapter.toJson(writer, value_.item_usage)
        writer.name("avatar_index")
        nullableLiveAvatarsIndexJsonAdapter.toJson(writer, value_.avatar_index)
        writer.name("points_times")
        nullableIntAdapter.toJson(writer, value_.points_times)
        writer.name("rl_card_entrance")
        nullableBooleanAdapter.toJson(writer, value_.rl_card_entrance)
        writer.name("rl_id")
        nullableLongAdapter.toJson(writer, value_.rl_id)
        writer.name("item_config_id")
        nullableLongAdapter.toJson(writer, value_.item_config_id)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("is_insert_entrance")
        // is_insert_entrance is non-null on GiftJson, so it always produces a boolean here.
        booleanAdapter.toJson(writer, value_.is_insert_entrance)
        writer.name("remind_red_point")
        nullableBooleanAdapter.toJson(writer, value_.remind_red_point)
        // endObject closes the object opened at the start of the method; the two calls must stay
        // paired or the writer is left inside an unclosed object.
        writer.endObject()
    }
    
    /**
     * Builds "GeneratedJsonAdapter(GiftJson)": 21 characters for the prefix and bracket, 8 for the
     * type name and 1 for the closing bracket, 30 in all, which matches the buffer size given to
     * buildString.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GiftJson").append(')')
    }
    
}
