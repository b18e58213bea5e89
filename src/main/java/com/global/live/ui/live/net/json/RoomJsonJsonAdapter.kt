/*
 * Converts RoomJson to and from JSON objects using the Moshi library. RoomJsonJsonAdapter asks the
 * Moshi instance for one delegate adapter per property type, and those delegates read and write
 * each field's value. fromJson matches each key against a fixed table of 65 names and stores the
 * value in a local. It records which keys it saw in three Int bit masks. If every key was present
 * it calls RoomJson's constructor directly; otherwise it passes the masks to Kotlin's
 * default-argument constructor through reflection, so absent properties take their declared
 * defaults. toJson writes all 65 properties back, in the same order as the name table.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached reflective constructor, so one instance can serve
 * any number of reads and writes. The delegate adapters are all looked up from the supplied Moshi
 * once, while the adapter is being built.
 */
class RoomJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomJson>() {

    @Volatile
    private var constructorRef: Constructor<RoomJson>? = null

    /**
     * The position of each name is the index that selectName returns in fromJson. It is also the
     * bit that index clears: 0 to 31 in mask0, 32 to 63 in mask1, 64 in mask2. Inserting, removing
     * or reordering a name means changing the when branches and mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "room_id",
        "mid",
        "ct",
        "ut",
        "type",
        "status",
        "title",
        "cover",
        "cover_id",
        "income",
        "member_cnt",
        "theme_list",
        "character_setting",
        "member",
        "heat",
        "live_on",
        "channel_items",
        "welcome_msg",
        "attention_msg",
        "support_sei",
        "dataType",
        "liveRankDataJson",
        "tag_url",
        "flag",
        "turntable_status",
        "gaming_game_id",
        "gaming_game_status",
        "show_id",
        "mark_info",
        "group_info",
        "ticket",
        "scoreboard_status",
        "show_box_icon",
        "room_exp",
        "has_password",
        "password",
        "up_mic_status",
        "update_password_level",
        "vip_bg_cover_level",
        "special_icon",
        "bg_cover_info",
        "red_packet_status",
        "cover_frame",
        "update_pwd_et",
        "custom_bg_et",
        "custom_bg_cover",
        "custom_bg_cover_id",
        "custom_bg_expires_in",
        "enable_custom_bg_cover",
        "room_history_msg",
        "mic_count",
        "broadcast_id",
        "rocket_status",
        "pool_no",
        "ext",
        "pk_info",
        "pk_status",
        "pk_room_info",
        "style",
        "pk_score",
        "pk_id",
        "is_family_pk_room",
        "game_tag",
        "ludo_info",
        "room_members"
    )

    /**
     * Serves every non-null Long property: room_id, mid, ct, ut, cover_id, income and member_cnt.
     * The "room_id" argument only labels the lookup in Moshi's messages; it does not limit the
     * adapter to that field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "room_id"
    )

    /**
     * Shared by the seven non-null Int properties, for example type, status, heat, live_on and the
     * turntable and gaming fields. A primitive type is requested here, while nullableIntAdapter
     * below requests the boxed type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "type"
    )

    /**
     * Used for every String property, including title, cover, password, game_tag and the custom
     * background strings. A JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "title"
    )

    /**
     * theme_list is declared as List while character_setting below is declared as ArrayList. Each
     * declared type needs its own parameterized adapter, even though the element type is the same.
     */
    private val nullableListOfLiveTagJsonAdapter: JsonAdapter<List<LiveTagJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveTagJson::class.java
            ),
            emptySet(), "theme_list"
        )

    private val nullableArrayListOfLiveTagJsonAdapter: JsonAdapter<ArrayList<LiveTagJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                LiveTagJson::class.java
            ),
            emptySet(), "character_setting"
        )

    /**
     * Also reused, wrapped in a list adapter, by nothing else. room_members gets its own
     * ArrayList<MemberJson> adapter further down.
     */
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter(
        MemberJson::class.java, emptySet(),
        "member"
    )

    private val nullableListOfChannelJsonAdapter: JsonAdapter<List<ChannelJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelJson::class.java
            ),
            emptySet(), "channel_items"
        )

    /**
     * Requests the boxed Integer type, so a JSON null decodes to null. This differs from
     * intAdapter, whose null result makes fromJson throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "support_sei"
    )

    private val nullableLiveRankDataJsonAdapter: JsonAdapter<LiveRankDataJson?> = moshi.adapter(
        LiveRankDataJson::class.java, emptySet(),
        "liveRankDataJson"
    )

    private val nullableFlagJsonAdapter: JsonAdapter<FlagJson?> = moshi.adapter(
        FlagJson::class.java, emptySet(),
        "flag"
    )

    /**
     * Covers the optional Long fields such as show_id, ticket, the custom background timestamps
     * and ids, broadcast_id, pool_no, pk_score and pk_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "show_id"
    )

    private val nullableMarkInfoJsonAdapter: JsonAdapter<MarkInfoJson?> = moshi.adapter(
        MarkInfoJson::class.java, emptySet(),
        "mark_info"
    )

    private val nullableGroupInfoJsonAdapter: JsonAdapter<GroupInfoJson?> = moshi.adapter(
        GroupInfoJson::class.java, emptySet(),
        "group_info"
    )

    private val nullableRoomExpInfoJsonAdapter: JsonAdapter<RoomExpInfoJson?> = moshi.adapter(
        RoomExpInfoJson::class.java, emptySet(),
        "room_exp"
    )

    /**
     * Shared by has_password, enable_custom_bg_cover and is_family_pk_room. Each of them may
     * decode to true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "has_password"
    )

    private val nullableBgCoverJsonAdapter: JsonAdapter<BgCoverJson?> = moshi.adapter(
        BgCoverJson::class.java, emptySet(),
        "bg_cover_info"
    )

    /**
     * Elements are requested as boxed Integer because a generic ArrayList cannot hold primitive
     * ints.
     */
    private val nullableArrayListOfIntAdapter: JsonAdapter<ArrayList<Int>?> = moshi.adapter(
        Types.newParameterizedType(
            ArrayList::class.java,
            Int::class.javaObjectType
        ),
        emptySet(), "mic_count"
    )

    /**
     * Typed as Any, so ext receives whatever Moshi's object adapter builds from the JSON value.
     * That means maps, lists, strings, doubles, booleans or null; no typed model is applied.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(),
        "ext"
    )

    private val nullablePkInfoJsonAdapter: JsonAdapter<PkInfoJson?> = moshi.adapter(
        PkInfoJson::class.java, emptySet(),
        "pk_info"
    )

    /**
     * A RoomJson can contain another RoomJson under pk_room_info. Nested rooms are read and
     * written through the adapter Moshi returns for RoomJson, so the same key table and mask logic
     * applies at every level.
     */
    private val nullableRoomJsonAdapter: JsonAdapter<RoomJson?> = moshi.adapter(
        RoomJson::class.java, emptySet(),
        "pk_room_info"
    )

    private val nullableLudoInfoJsonAdapter: JsonAdapter<LudoInfoJson?> = moshi.adapter(
        LudoInfoJson::class.java, emptySet(),
        "ludo_info"
    )

    private val nullableArrayListOfMemberJsonAdapter: JsonAdapter<ArrayList<MemberJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                MemberJson::class.java
            ),
            emptySet(), "room_members"
        )

    /**
     * Gives the adapter a readable label in Moshi's diagnostics, for example when it appears in an
     * error message listing adapters.
     */
    override fun toString(): String {
        // 30 is only the initial capacity of the builder. The finished text
        // "GeneratedJsonAdapter(RoomJson)" is exactly 30 characters, so it fits without regrowth.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("RoomJson").append(')')
        }
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes it up to its closing
     * brace. Unknown keys are skipped. A JSON null on a non-null numeric property throws. Keys may
     * come in any order. A repeated key overwrites the earlier value, and its mask bit simply
     * stays cleared.
     */
    override fun fromJson(reader: JsonReader): RoomJson {
        // Non-null numeric locals start at zero rather than null, so none of them is ever null on
        // any path. That lets the direct call's !! operators always succeed. It also lets the
        // reflective call unbox them into primitive parameters; a null for a primitive parameter
        // would make newInstance throw IllegalArgumentException.
        var room_id: Long? = 0L
        var mid: Long? = 0L
        var ct: Long? = 0L
        var ut: Long? = 0L
        var type: Int? = 0
        var status: Int? = 0
        // Reference-typed and optional locals start as null. On the reflective path an absent
        // property's value is ignored anyway, because its mask bit tells the constructor to use
        // the default.
        var title: String? = null
        var cover: String? = null
        var cover_id: Long? = 0L
        var income: Long? = 0L
        var member_cnt: Long? = 0L
        var theme_list: List<LiveTagJson>? = null
        var character_setting: ArrayList<LiveTagJson>? = null
        var member: MemberJson? = null
        var heat: Int? = 0
        var live_on: Int? = 0
        var channel_items: List<ChannelJson>? = null
        var welcome_msg: String? = null
        var attention_msg: String? = null
        // From support_sei onward the optional numeric fields are boxed and start as null. Unlike
        // the zero-initialized fields above, they can legitimately stay null after a JSON null.
        var support_sei: Int? = null
        var dataType: Int? = null
        var liveRankDataJson: LiveRankDataJson? = null
        var tag_url: String? = null
        var flag: FlagJson? = null
        var turntable_status: Int? = 0
        var gaming_game_id: Int? = 0
        var gaming_game_status: Int? = 0
        var show_id: Long? = null
        var mark_info: MarkInfoJson? = null
        var group_info: GroupInfoJson? = null
        var ticket: Long? = null
        var scoreboard_status: Int? = null
        var show_box_icon: Int? = null
        var room_exp: RoomExpInfoJson? = null
        var has_password: Boolean? = null
        var password: String? = null
        var up_mic_status: Int? = null
        var update_password_level: Int? = null
        var vip_bg_cover_level: Int? = null
        var special_icon: String? = null
        var bg_cover_info: BgCoverJson? = null
        var red_packet_status: Int? = null
        var cover_frame: String? = null
        var update_pwd_et: Long? = null
        var custom_bg_et: Long? = null
        var custom_bg_cover: String? = null
        var custom_bg_cover_id: Long? = null
        var custom_bg_expires_in: Long? = null
        var enable_custom_bg_cover: Boolean? = null
        var room_history_msg: Int? = null
        var mic_count: ArrayList<Int>? = null
        var broadcast_id: Long? = null
        var rocket_status: Int? = null
        var pool_no: Long? = null
        var ext: Any? = null
        var pk_info: PkInfoJson? = null
        var pk_status: Int? = null
        var pk_room_info: RoomJson? = null
        var style: Int? = null
        var pk_score: Long? = null
        var pk_id: Long? = null
        var is_family_pk_room: Boolean? = null
        var game_tag: String? = null
        var ludo_info: LudoInfoJson? = null
        var room_members: ArrayList<MemberJson>? = null
        // Every bit starts set, meaning "not seen". Each recognized key clears its own bit. Three
        // Ints are needed because 65 properties exceed the 32 bits of one Int: 65 = 32 + 32 + 1.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Throws if the next token is not the start of an object, for example when the payload is
        // a bare array or string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the key with the prepared options and returns its index, or -1
            // when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // The elvis branch turns a null result into Moshi's unexpected-null error,
                    // naming both the property and the JSON key. Any JSON null for this non-null
                    // field therefore aborts the whole parse.
                    room_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "room_id", "room_id", reader
                    )
                    // Clears bit 0 of mask0. Starting from -1 (0xffffffff), a payload that
                    // contains only room_id leaves mask0 at 0xfffffffe (-2) and mask1 and mask2 at
                    // -1.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mid", "mid", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ct", "ct", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ut = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ut", "ut", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    // $mask &= 0xffffffef
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A missing or null title both end as null locally. The mask bit still tells
                    // them apart: if the key was present, its bit is cleared, and the explicit
                    // null overrides RoomJson's default.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // cover_id is one of the non-null Longs, so it uses longAdapter and the null
                    // check even though it sits among optional string fields.
                    cover_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cover_id", "cover_id", reader
                    )
                    // $mask &= 0xfffffeff
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    income = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "income", "income", reader
                    )
                    // $mask &= 0xfffffdff
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    member_cnt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "member_cnt", "member_cnt", reader
                    )
                    // $mask &= 0xfffffbff
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // Index 11 clears bit 11 (0x800). The mask constant always has exactly one
                    // zero bit, at the same position as the case index, counted modulo 32.
                    theme_list = nullableListOfLiveTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    character_setting = nullableArrayListOfLiveTagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    heat = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heat", "heat", reader
                    )
                    // $mask &= 0xffffbfff
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    live_on = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "live_on", "live_on", reader
                    )
                    // $mask &= 0xffff7fff
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    channel_items = nullableListOfChannelJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    welcome_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    attention_msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // support_sei is boxed, so a JSON null is accepted and stored. No exception is
                    // raised here, unlike the zero-initialized Int fields.
                    support_sei = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    dataType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    liveRankDataJson = nullableLiveRankDataJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    tag_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    flag = nullableFlagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    // turntable_status, gaming_game_id and gaming_game_status are the last
                    // properties that reject JSON null. From show_id onward every property is
                    // optional.
                    turntable_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "turntable_status", "turntable_status", reader
                    )
                    // $mask &= 0xfeffffff
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    gaming_game_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gaming_game_id", "gaming_game_id", reader
                    )
                    // $mask &= 0xfdffffff
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    gaming_game_status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gaming_game_status", "gaming_game_status", reader
                    )
                    // $mask &= 0xfbffffff
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    // Clears bit 27 of mask0, matching index 27 in the options table.
                    show_id = nullableLongAdapter.fromJson(reader)
                    // $mask &= 0xf7ffffff
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    mark_info = nullableMarkInfoJsonAdapter.fromJson(reader)
                    // $mask &= 0xefffffff
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    group_info = nullableGroupInfoJsonAdapter.fromJson(reader)
                    // $mask &= 0xdfffffff
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    ticket = nullableLongAdapter.fromJson(reader)
                    // $mask &= 0xbfffffff
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    // Index 31 is the sign bit of mask0. 0x7fffffff already fits in an Int, so no
                    // toInt conversion is needed, unlike the other constants above 0x7fffffff.
                    scoreboard_status = nullableIntAdapter.fromJson(reader)
                    // $mask &= 0x7fffffff
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    // Index 32 starts the second mask, so its bit numbering restarts at 0. The key
                    // at index 32 clears mask1 bit 0, and the key at index 63 clears mask1 bit 31.
                    show_box_icon = nullableIntAdapter.fromJson(reader)
                    // $mask &= 0xfffffffe
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    room_exp = nullableRoomExpInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    has_password = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    up_mic_status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    update_password_level = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    vip_bg_cover_level = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    special_icon = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    bg_cover_info = nullableBgCoverJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    red_packet_status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    cover_frame = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    update_pwd_et = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    custom_bg_et = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    custom_bg_cover = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    custom_bg_cover_id = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    custom_bg_expires_in = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    enable_custom_bg_cover = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    room_history_msg = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    mic_count = nullableArrayListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    broadcast_id = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    rocket_status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    pool_no = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    // ext is stored exactly as the untyped value built by nullableAnyAdapter.
                    // Later code has to inspect its runtime type.
                    ext = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    pk_info = nullablePkInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    pk_status = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    // Reading pk_room_info consumes an entire nested room object, including any
                    // nested pk_room_info of its own. Deeply nested payloads therefore recurse
                    // once per level.
                    pk_room_info = nullableRoomJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    style = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    pk_score = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    pk_id = nullableLongAdapter.fromJson(reader)
                    // $mask &= 0xefffffff
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    is_family_pk_room = nullableBooleanAdapter.fromJson(reader)
                    // $mask &= 0xdfffffff
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    game_tag = nullableStringAdapter.fromJson(reader)
                    // $mask &= 0xbfffffff
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                63 -> {
                    // Clears the sign bit of mask1, the counterpart of index 31 in mask0.
                    ludo_info = nullableLudoInfoJsonAdapter.fromJson(reader)
                    // $mask &= 0x7fffffff
                    mask1 = mask1 and 0x7fffffff
                }
                64 -> {
                    // room_members is the only property tracked by mask2. Its bits 1 to 31 are
                    // never cleared by any branch.
                    room_members = nullableArrayListOfMemberJsonAdapter.fromJson(reader)
                    // $mask &= 0xfffffffe
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unrecognized key and skipValue drops its whole value,
                    // including nested objects or arrays. After this the loop continues with the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // Throws if the object has not been fully consumed. Together with beginObject this keeps
        // the reader balanced for any enclosing adapter.
        reader.endObject()
        // Takes the direct path only when every property that has a default was present. That
        // means mask0 and mask1 are fully cleared and mask2 has only bit 0 cleared.
        // Otherwise it falls back to the reflective default-argument constructor.
        return if (mask0 == 0
            && mask1 == 0x0 && mask2 == 0xfffffffe.toInt()
        ) {
            // All parameters with defaults are set, invoke the constructor directly
            RoomJson(
                room_id = room_id!!,
                mid = mid!!,
                ct = ct!!,
                ut = ut!!,
                type = type!!,
                status = status!!,
                title = title,
                cover = cover,
                cover_id = cover_id!!,
                income = income!!,
                member_cnt = member_cnt!!,
                theme_list = theme_list,
                character_setting = character_setting,
                member = member,
                heat = heat!!,
                live_on = live_on!!,
                channel_items = channel_items,
                welcome_msg = welcome_msg,
                attention_msg = attention_msg,
                support_sei = support_sei,
                dataType = dataType,
                liveRankDataJson = liveRankDataJson,
                tag_url = tag_url,
                flag = flag,
                turntable_status = turntable_status!!,
                gaming_game_id = gaming_game_id!!,
                gaming_game_status = gaming_game_status!!,
                show_id = show_id,
                mark_info = mark_info,
                group_info = group_info,
                ticket = ticket,
                scoreboard_status = scoreboard_status,
                show_box_icon = show_box_icon,
                room_exp = room_exp,
                has_password = has_password,
                password = password,
                up_mic_status = up_mic_status,
                update_password_level = update_password_level,
                vip_bg_cover_level = vip_bg_cover_level,
                special_icon = special_icon,
                bg_cover_info = bg_cover_info,
                red_packet_status = red_packet_status,
                cover_frame = cover_frame,
                update_pwd_et = update_pwd_et,
                custom_bg_et = custom_bg_et,
                custom_bg_cover = custom_bg_cover,
                custom_bg_cover_id = custom_bg_cover_id,
                custom_bg_expires_in = custom_bg_expires_in,
                enable_custom_bg_cover = enable_custom_bg_cover,
                room_history_msg = room_history_msg,
                mic_count = mic_count,
                broadcast_id = broadcast_id,
                rocket_status = rocket_status,
                pool_no = pool_no,
                ext = ext,
                pk_info = pk_info,
                pk_status = pk_status,
                pk_room_info = pk_room_info,
                style = style,
                pk_score = pk_score,
                pk_id = pk_id,
                is_family_pk_room = is_family_pk_room,
                game_tag = game_tag,
                ludo_info = ludo_info,
                room_members = room_members,
            )
        } else {
            // The parameter list has to mirror RoomJson's primary constructor exactly: 65 property
            // types in declaration order, then one Int per 32 parameters, then the
            // default-constructor marker. Primitive types appear exactly where the direct call
            // uses !!. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException at
            // the first partial payload.
            val localConstructor: Constructor<RoomJson> = this.constructorRef ?:
            RoomJson::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                ArrayList::class.java,
                MemberJson::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                LiveRankDataJson::class.java,
                String::class.java,
                FlagJson::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaObjectType,
                MarkInfoJson::class.java,
                GroupInfoJson::class.java,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                RoomExpInfoJson::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                BgCoverJson::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                ArrayList::class.java,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Any::class.java,
                PkInfoJson::class.java,
                Int::class.javaObjectType,
                RoomJson::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                LudoInfoJson::class.java,
                ArrayList::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Passes the three masks unchanged. Kotlin's default-argument constructor replaces
            // each parameter whose bit is still set with its declared default. For example, when
            // only title is missing, mask0 is 0x40, so only title takes its default. The final
            // argument fills the marker slot and is always null.
            localConstructor.newInstance(
                room_id,
                mid,
                ct,
                ut,
                type,
                status,
                title,
                cover,
                cover_id,
                income,
                member_cnt,
                theme_list,
                character_setting,
                member,
                heat,
                live_on,
                channel_items,
                welcome_msg,
                attention_msg,
                support_sei,
                dataType,
                liveRankDataJson,
                tag_url,
                flag,
                turntable_status,
                gaming_game_id,
                gaming_game_status,
                show_id,
                mark_info,
                group_info,
                ticket,
                scoreboard_status,
                show_box_icon,
                room_exp,
                has_password,
                password,
                up_mic_status,
                update_password_level,
                vip_bg_cover_level,
                special_icon,
                bg_cover_info,
                red_packet_status,
                cover_frame,
                update_pwd_et,
                custom_bg_et,
                custom_bg_cover,
                custom_bg_cover_id,
                custom_bg_expires_in,
                enable_custom_bg_cover,
                room_history_msg,
                mic_count,
                broadcast_id,
                rocket_status,
                pool_no,
                ext,
                pk_info,
                pk_status,
                pk_room_info,
                style,
                pk_score,
                pk_id,
                is_family_pk_room,
                game_tag,
                ludo_info,
                room_members,
                mask0, mask1, mask2,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes every property on each call, in the same order as the options table. The two key
     * lists must change together, or fromJson and toJson will disagree.
     */
    override fun toJson(writer: JsonWriter, value_: RoomJson?) {
        // The adapter itself does not accept a null room. Callers that may hold null must use
        // nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // One object per call. Nested rooms, members and tags are written inside it through their
        // own adapters.
        writer.beginObject()
        writer.name("room_id")
        longAdapter.toJson(writer, value_.room_id)
        writer.name("mid")
        longAdapter.toJson(writer, value_.mid)
        writer.name("ct")
        longAdapter.toJson(writer, value_.ct)
        writer.name("ut")
        longAdapter.toJson(writer, value_.ut)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("title")
        // Null optional values are passed to nullable delegates. Whether a key with a null value
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("cover_id")
        longAdapter.toJson(writer, value_.cover_id)
        writer.name("income")
        longAdapter.toJson(writer, value_.income)
        writer.name("member_cnt")
        longAdapter.toJson(writer, value_.member_cnt)
        writer.name("theme_list")
        nullableListOfLiveTagJsonAdapter.toJson(writer, value_.theme_list)
        writer.name("character_setting")
        nullableArrayListOfLiveTagJsonAdapter.toJson(writer, value_.character_setting)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("heat")
        intAdapter.toJson(writer, value_.heat)
        writer.name("live_on")
        intAdapter.toJson(writer, value_.live_on)
        writer.name("channel_items")
        nullableListOfChannelJsonAdapter.toJson(writer, value_.channel_items)
        writer.name("welcome_msg")
        nullableStringAdapter.toJson(writer, value_.welcome_msg)
        writer.name("attention_msg")
        nullableStringAdapter.toJson(writer, value_.attention_msg)
        writer.name("support_sei")
        nullableIntAdapter.toJson(writer, value_.support_sei)
        writer.name("dataType")
        nullableIntAdapter.toJson(writer, value_.dataType)
        writer.name("liveRankDataJson")
        nullableLiveRankDataJsonAdapter.toJson(writer, value_.liveRankDataJson)
        writer.name("tag_url")
        nullableStringAdapter.toJson(writer, value_.tag_url)
        writer.name("flag")
        nullableFlagJsonAdapter.toJson(writer, value_.flag)
        writer.name("turntable_status")
        intAdapter.toJson(writer, value_.turntable_status)
        writer.name("gaming_game_id")
        intAdapter.toJson(writer, value_.gaming_game_id)
        writer.name("gaming_game_status")
        intAdapter.toJson(writer, value_.gaming_game_status)
        writer.name("show_id")
        nullableLongAdapter.toJson(writer, value_.show_id)
        writer.name("mark_info")
        nullableMarkInfoJsonAdapter.toJson(writer, value_.mark_info)
        writer.name("group_info")
        nullableGroupInfoJsonAdapter.toJson(writer, value_.group_info)
        writer.name("ticket")
        nullableLongAdapter.toJson(writer, value_.ticket)
        writer.name("scoreboard_status")
        nullableIntAdapter.toJson(writer, value_.scoreboard_status)
        writer.name("show_box_icon")
        nullableIntAdapter.toJson(writer, value_.show_box_icon)
        writer.name("room_exp")
        nullableRoomExpInfoJsonAdapter.toJson(writer, value_.room_exp)
        writer.name("has_password")
        nullableBooleanAdapter.toJson(writer, value_.has_password)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("up_mic_status")
        nullableIntAdapter.toJson(writer, value_.up_mic_status)
        writer.name("update_password_level")
        nullableIntAdapter.toJson(writer, value_.update_password_level)
        writer.name("vip_bg_cover_level")
        nullableIntAdapter.toJson(writer, value_.vip_bg_cover_level)
        writer.name("special_icon")
        nullableStringAdapter.toJson(writer, value_.special_icon)
        writer.name("bg_cover_info")
        nullableBgCoverJsonAdapter.toJson(writer, value_.bg_cover_info)
        writer.name("red_packet_status")
        nullableIntAdapter.toJson(writer, value_.red_packet_status)
        writer.name("cover_frame")
        nullableStringAdapter.toJson(writer, value_.cover_frame)
        writer.name("update_pwd_et")
        nullableLongAdapter.toJson(writer, value_.update_pwd_et)
        writer.name("custom_bg_et")
        nullableLongAdapter.toJson(writer, value_.custom_bg_et)
        writer.name("custom_bg_cover")
        nullableStringAdapter.toJson(writer, value_.custom_bg_cover)
        writer.name("custom_bg_cover_id")
        nullableLongAdapter.toJson(writer, value_.custom_bg_cover_id)
        writer.name("custom_bg_expires_in")
        nullableLongAdapter.toJson(writer, value_.custom_bg_expires_in)
        writer.name("enable_custom_bg_cover")
        nullableBooleanAdapter.toJson(writer, value_.enable_custom_bg_cover)
        writer.name("room_history_msg")
        nullableIntAdapter.toJson(writer, value_.room_history_msg)
        writer.name("mic_count")
        nullableArrayListOfIntAdapter.toJson(writer, value_.mic_count)
        writer.name("broadcast_id")
        nullableLongAdapter.toJson(writer, value_.broadcast_id)
        writer.name("rocket_status")
        nullableIntAdapter.toJson(writer, value_.rocket_status)
        writer.name("pool_no")
        nullableLongAdapter.toJson(writer, value_.pool_no)
        writer.name("ext")
        // ext is written back from its runtime value by the untyped adapter. A value read by
        // fromJson, such as maps, lists or doubles, therefore round-trips in that form.
        nullableAnyAdapter.toJson(writer, value_.ext)
        writer.name("pk_info")
        nullablePkInfoJsonAdapter.toJson(writer, value_.pk_info)
        writer.name("pk_status")
        nullableIntAdapter.toJson(writer, value_.pk_status)
        writer.name("pk_room_info")
        // A nested pk_room_info is written recursively with the same property set. A room that
        // reaches itself through pk_room_info would never terminate.
        nullableRoomJsonAdapter.toJson(writer, value_.pk_room_info)
        writer.name("style")
        nullableIntAdapter.toJson(writer, value_.style)
        writer.name("pk_score")
        nullableLongAdapter.toJson(writer, value_.pk_score)
        writer.name("pk_id")
        nullableLongAdapter.toJson(writer, value_.pk_id)

        // From here on the remaining optional fields are written the same way as the ones above.
        writer.name("is_family_pk_room")
        nullableBooleanAdapter.toJson(writer, value_.is_family_pk_room)
        writer.name("game_tag")
        nullableStringAdapter.toJson(writer, value_.game_tag)
        writer.name("ludo_info")
        nullableLudoInfoJsonAdapter.toJson(writer, value_.ludo_info)

        // room_members is written last, matching its position as index 64 in the options table.
        writer.name("room_members")
        nullableArrayListOfMemberJsonAdapter.toJson(writer, value_.room_members)
        // Closes the object opened at the start. Any exception from a delegate above leaves the
        // writer mid-object.
        writer.endObject()
    }
}
