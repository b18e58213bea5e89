/*
 * Converts MemberJson to and from JSON objects through Moshi. readMember matches each key to its
 * index in options and fills one local per constructor parameter. For each defaulted parameter it
 * sees, it clears a bit in one of three masks. It then calls the constructor directly, or, if any
 * defaulted key was absent, Kotlin's defaults constructor found by reflection and cached in
 * constructorRef. Keys listed in bodyTypes go into a per-call map, which setBodyValues applies
 * after construction; toJson writes the constructor keys in options order, then the body keys read
 * back through bodyValue.
 */
package com.global.live.json.account

import com.global.live.api.push.URLStruct
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.json.family.FamilyLevelInfo
import com.global.live.json.post.VoiceFeedJson
import com.global.live.json.user.AristocracyJson
import com.global.live.json.user.ReviewTagJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.base.json.live.GiftJson
import com.global.live.ui.live.net.json.ImpressionJson
import com.global.live.ui.live.net.json.LiveMedalJson
import com.global.base.json.live.LivePrivilegeJson
import com.global.live.ui.live.net.json.PrivilegeJson
import com.global.live.ui.live.net.json.RoomJson
import com.global.base.json.account.MeTabToolJson
import com.global.base.json.account.MoodDataJson
import com.global.base.json.account.MedalJson
import com.global.base.json.account.SpecialIdentifyJson
import com.global.base.json.account.ProfileGuideJson
import com.global.base.json.dress.MemberDressJson
import com.global.base.json.account.MeTabVipInfoJson
import com.global.base.json.account.ProfileTopEntries
import com.global.base.json.account.VipCardJson
import com.global.base.json.live.CollectionLevelJson
import com.global.base.json.live.GiftNameplateItem
import com.global.base.json.live.MrtCardJson
import com.global.base.json.live.MemberUnionInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MemberJson by JSON key. On input, keys may come in any order, unknown keys are
 * skipped, and a key seen twice keeps its last value. On output, all 73 constructor keys are written, then the body properties.
 */
class MemberJsonJsonAdapter(private val moshi: Moshi) : JsonAdapter<MemberJson>() {
    /**
     * Cached Kotlin defaults constructor of MemberJson, filled on the first read that needs it. It
     * is volatile so a value stored by one thread is seen by the others. Two threads racing on the
     * first lookup each find the constructor and the later store wins, which changes nothing
     * because both hold the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MemberJson>? = null

    /**
     * Key table for selectName: a key's position here is its branch number in readMember, so id is
     * 0, official is 9, role is 65 and forbidden_msg is 72. Indexes 0 to 31 map to mask0 bits, 32
     * to 63 to mask1 bits, and 64 to 72 to mask2 bits 0 to 8. Reordering or inserting a key shifts
     * every later branch, mask bit, constructor argument and reflective parameter type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatar", "gender", "sign", "atted", "avatar_urls", "live_privilege", "extra", "official", "birth", "phone", "tags", "gifts", "visit_num", "fans_num", "follow_num", "vt", "stone_num", "arty_photos", "new_visited_num", "new_fans", "is_blocked", "wealth_level", "charm_level", "show_room", "flag", "diamonds", "has_new_equip", "tickets", "chips", "zyid", "join_room_cnt", "group_role", "joined_room", "is_new_user", "special_icon", "vfx_privilege_list", "aristocracy", "impression_labels", "cp_info", "joined_days", "relation_list", "gift_from_top_list", "most_intimate", "relation_type", "ext", "user_data_privacy", "user_receive_permission", "app_inside_push", "medal_privilege_list", "on_mic", "allow_update_region", "impressions", "bottom_tab_hit", "bottom_tab_voice_switch", "post_cnt", "deeplink", "voice_info", "voice_ab", "family", "gold", "user_status_room_id", "user_status_online", "room_id", "role", "apply_time", "bottom_tab_feed_switch", "level_info", "mute", "mark", "is_forbidden", "forbidden_msg")

    /**
     * Adapter for the primitive long of id; the third argument only labels the request. A JSON
     * null never reaches id through it, since readMember refuses a null for this key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * Shared by every nullable string key (name, avatar, sign, phone, has_new_equip, zyid,
     * special_icon, deeplink, mark, forbidden_msg), not only name; the label argument does not
     * bind it to one field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Int adapter, so a JSON null reads as a null Int; used for every nullable Int key, such
     * as gender, atted, visit_num and the bottom_tab switches. The non-null official, role and
     * mute use intAdapter instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gender")

    /**
     * Shared with nothing else; avatar_urls is the only single URLStruct key, while arty_photos
     * uses the list adapter below.
     */
    private val nullableURLStructAdapter: JsonAdapter<URLStruct?> =
            moshi.adapter(URLStruct::class.java, emptySet(), "avatar_urls")

    private val nullableLivePrivilegeJsonAdapter: JsonAdapter<LivePrivilegeJson?> =
            moshi.adapter(LivePrivilegeJson::class.java, emptySet(), "live_privilege")

    /**
     * Boxed Long, unlike longAdapter, so null is allowed; serves extra, birth, vt, join_room_cnt,
     * joined_days, gold, user_status_room_id and apply_time.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "extra")

    /**
     * Primitive int adapter shared by official, role and mute, the three Int parameters that are
     * not nullable; readMember turns a null from these keys into a failed read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "official")

    /**
     * tags alone is declared as ArrayList rather than List, so its adapter is requested for the
     * ArrayList type, matching the ArrayList parameter type used in the reflective constructor
     * lookup.
     */
    private val nullableArrayListOfTagStJsonAdapter: JsonAdapter<ArrayList<TagStJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, TagStJson::class.java), emptySet(), "tags")

    private val nullableListOfGiftJsonAdapter: JsonAdapter<List<GiftJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GiftJson::class.java), emptySet(), "gifts")

    private val nullableListOfURLStructAdapter: JsonAdapter<List<URLStruct>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, URLStruct::class.java), emptySet(), "arty_photos")

    /**
     * Boxed Boolean adapter shared by every Boolean key, room_id included, which is read as a
     * Boolean here.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_blocked")

    /**
     * Shared by wealth_level and charm_level, both of which hold a LiveMedalJson.
     */
    private val nullableLiveMedalJsonAdapter: JsonAdapter<LiveMedalJson?> =
            moshi.adapter(LiveMedalJson::class.java, emptySet(), "wealth_level")

    private val nullableRoomJsonAdapter: JsonAdapter<RoomJson?> =
            moshi.adapter(RoomJson::class.java, emptySet(), "show_room")

    private val nullableFlagJsonAdapter: JsonAdapter<FlagJson?> =
            moshi.adapter(FlagJson::class.java, emptySet(), "flag")

    /**
     * Boxed Double adapter for diamonds, tickets and chips; a JSON 5 and a JSON 5.0 both read as
     * 5.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "diamonds")

    /**
     * One adapter serves both vfx_privilege_list and medal_privilege_list, since both hold
     * List<PrivilegeJson>.
     */
    private val nullableListOfPrivilegeJsonAdapter: JsonAdapter<List<PrivilegeJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PrivilegeJson::class.java), emptySet(), "vfx_privilege_list")

    private val nullableAristocracyJsonAdapter: JsonAdapter<AristocracyJson?> =
            moshi.adapter(AristocracyJson::class.java, emptySet(), "aristocracy")

    private val nullableListOfReviewTagJsonAdapter: JsonAdapter<List<ReviewTagJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReviewTagJson::class.java), emptySet(), "impression_labels")

    /**
     * cp_info and relation_list use the unqualified RelationUserInfoJson, a different class from
     * the fully qualified com.global.base.json.account one that bodyTypes gives to top_rl_info and
     * all_rl_list.
     */
    private val nullableRelationUserInfoJsonAdapter: JsonAdapter<RelationUserInfoJson?> =
            moshi.adapter(RelationUserInfoJson::class.java, emptySet(), "cp_info")

    private val nullableListOfRelationUserInfoJsonAdapter: JsonAdapter<List<RelationUserInfoJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RelationUserInfoJson::class.java), emptySet(), "relation_list")

    private val nullableListOfSendGiftUserInfoJsonAdapter: JsonAdapter<List<SendGiftUserInfoJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SendGiftUserInfoJson::class.java), emptySet(), "gift_from_top_list")

    /**
     * Adapter for most_intimate, a MemberJson nested inside a MemberJson. It is whatever this
     * Moshi supplies for MemberJson, so nested members are read and written by that adapter, to
     * whatever depth the JSON has.
     */
    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
            moshi.adapter(MemberJson::class.java, emptySet(), "most_intimate")

    /**
     * Adapter for ext with no fixed type. Moshi's adapter for Any yields maps, lists, strings,
     * Doubles, Booleans or null according to the JSON value, so a number in ext arrives as a
     * Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "ext")

    private val nullableListOfImpressionJsonAdapter: JsonAdapter<List<ImpressionJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImpressionJson::class.java), emptySet(), "impressions")

    private val nullableVoiceFeedJsonAdapter: JsonAdapter<VoiceFeedJson?> =
            moshi.adapter(VoiceFeedJson::class.java, emptySet(), "voice_info")

    private val nullableFamilyBaseInfoJsonAdapter: JsonAdapter<FamilyBaseInfoJson?> =
            moshi.adapter(FamilyBaseInfoJson::class.java, emptySet(), "family")

    /**
     * Last of the fixed adapters, all created when this adapter is constructed, so a type Moshi
     * cannot handle fails construction. Body property adapters differ: they are looked up lazily
     * and may be missing.
     */
    private val nullableFamilyLevelInfoAdapter: JsonAdapter<FamilyLevelInfo?> =
            moshi.adapter(FamilyLevelInfo::class.java, emptySet(), "level_info")

    /**
     * Gives "GeneratedJsonAdapter(MemberJson)"; the 32 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MemberJson").append(')')
    }

    /**
     * Reads one JSON object into a MemberJson. The reader must be at an object start. Any other
     * token, or a null for id, official, role or mute, throws and returns no object.
     */
    override fun fromJson(reader: JsonReader): MemberJson {
        // Holds the body property values of this object only; a new map per call keeps concurrent
        // reads on one adapter from mixing their values.
        val bodyValues = HashMap<String, Any?>()
        // Body properties can only be assigned once the constructor has run, so readMember
        // collects them and setBodyValues applies them to the built object before it is returned.
        return readMember(reader, bodyValues).also { setBodyValues(it, bodyValues) }
    }

    /**
     * The properties MemberJson declares in its body, outside the constructor, with their types.
     * They are read by name after the constructor's keys and set on the built object.
     */
    private val bodyTypes: Map<String, java.lang.reflect.Type> = linkedMapOf(
        "bind_facebook_config" to MemberJson.BindFacebookConfig::class.java,
        "vip_card" to VipCardJson::class.java,
        "vip_info" to MeTabVipInfoJson::class.java,
        "special_style" to Any::class.java,
        "role_achievements" to Types.newParameterizedType(List::class.java, MeTabVipInfoJson::class.java),
        "top_entries" to Types.newParameterizedType(java.util.ArrayList::class.java, ProfileTopEntries::class.java),
        "tile_area" to Types.newParameterizedType(List::class.java, MeTabToolJson::class.java),
        "show_invite" to Boolean::class.javaObjectType,
        "nameplate" to GiftNameplateItem::class.java,
        "invite_bind_url" to String::class.java,
        "first_reward_title_medal" to Boolean::class.javaObjectType,
        "collection_level" to CollectionLevelJson::class.java,
        "relation_info" to MemberJson.RelationInfo::class.java,
        "invite_config" to MemberJson.InviteConfig::class.java,
        "open_mystery" to Int::class.javaObjectType,
        "is_mystery" to Boolean::class.javaObjectType,
        "profile_rate" to Int::class.javaObjectType,
        "block_relation" to Int::class.javaObjectType,
        "app_name" to String::class.java,
        "default_tab" to Int::class.javaObjectType,
        "homepage_background" to String::class.java,
        "is_had_pwd" to Boolean::class.javaObjectType,
        "allow_chat_block_mode" to Boolean::class.javaObjectType,
        "game_msg_broadcast_shield_status" to Int::class.javaObjectType,
        "gender_fixed" to Int::class.javaObjectType,
        "profile_reward_dot" to Int::class.javaObjectType,
        "online_desc" to String::class.java,
        "online_status" to Int::class.javaObjectType,
        "vip_honor_show" to Boolean::class.javaObjectType,
        "mrt_card" to MrtCardJson::class.java,
        "union_info" to MemberUnionInfo::class.java,
        "can_share_banner" to Boolean::class.javaObjectType,
        "share_banner_url" to String::class.java,
        "medal_cnt" to Int::class.javaObjectType,
        "top_rl_info" to com.global.base.json.account.RelationUserInfoJson::class.java,
        "all_rl_list" to Types.newParameterizedType(List::class.java, com.global.base.json.account.RelationUserInfoJson::class.java),
        "profile_guide" to ProfileGuideJson::class.java,
        "video" to MemberJson.VideoInfo::class.java,
        "show_info" to MemberJson.ShowInfo::class.java,
        "relation" to Int::class.javaObjectType,
        "magic_phone" to String::class.java,
        "feeling" to MoodDataJson::class.java,
        "special_identity" to Types.newParameterizedType(java.util.ArrayList::class.java, SpecialIdentifyJson::class.java),
        "wear_medal_list" to Types.newParameterizedType(java.util.ArrayList::class.java, MedalJson::class.java),
        "hometown_country_name" to String::class.java,
        "allow_update_hometown" to Boolean::class.javaObjectType,
        "dress_info_3d" to MemberDressJson::class.java,
    )

    /**
     * Cache of body property adapters keyed by JSON name, shared by all calls and guarded by its
     * own monitor; an entry is created on the first read or write that needs it.
     */
    private val bodyAdapters = HashMap<String, JsonAdapter<Any?>?>()

    /** The adapter of a body property, or null when this Moshi cannot make one (its value is then skipped). */
    @Suppress("UNCHECKED_CAST")
    private fun bodyAdapter(name: String): JsonAdapter<Any?>? {
        // A name outside bodyTypes returns null before the lock is taken, so an unknown key costs
        // only one map lookup here.
        val type = bodyTypes[name] ?: return null
        // bodyAdapter is reached from both fromJson and toJson on any thread, so access to the
        // plain HashMap is serialized on the map itself.
        return synchronized(bodyAdapters) {
            // getOrPut treats a stored null like an absent entry. When Moshi failed to make an
            // adapter, the lookup is therefore tried again on the next call for that name rather
            // than remembered.
            bodyAdapters.getOrPut(name) {
                // Any throwable from Moshi, such as for a type it has no adapter for, becomes
                // null; the key is then skipped on read and left out on write.
                runCatching { moshi.adapter<Any?>(type) }.getOrNull()
            }
        }
    }

    /**
     * Assigns every body property of the new member from the values map. Each value goes through a
     * safe cast, so a key that was absent, held JSON null or decoded to another class leaves the
     * property null. Any value that MemberJson's own initializer gave the property is overwritten
     * in all three cases.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setBodyValues(member: MemberJson, values: Map<String, Any?>) {
        member.bind_facebook_config = values["bind_facebook_config"] as? MemberJson.BindFacebookConfig
        member.vip_card = values["vip_card"] as? VipCardJson
        member.vip_info = values["vip_info"] as? MeTabVipInfoJson
        // special_style is typed as Any, so the raw value from the Any adapter (map, list, string,
        // Double or Boolean) is stored with no cast.
        member.special_style = values["special_style"]
        // Generic casts check only the outer class: role_achievements takes any List the adapter
        // produced, and its elements are not checked here.
        member.role_achievements = values["role_achievements"] as? List<MeTabVipInfoJson>
        member.top_entries = values["top_entries"] as? ArrayList<ProfileTopEntries>
        member.tile_area = values["tile_area"] as? List<MeTabToolJson>
        member.show_invite = values["show_invite"] as? Boolean
        member.nameplate = values["nameplate"] as? GiftNameplateItem
        member.invite_bind_url = values["invite_bind_url"] as? String
        member.first_reward_title_medal = values["first_reward_title_medal"] as? Boolean
        member.collection_level = values["collection_level"] as? CollectionLevelJson
        member.relation_info = values["relation_info"] as? MemberJson.RelationInfo
        member.invite_config = values["invite_config"] as? MemberJson.InviteConfig
        member.open_mystery = values["open_mystery"] as? Int
        member.is_mystery = values["is_mystery"] as? Boolean
        member.profile_rate = values["profile_rate"] as? Int
        member.block_relation = values["block_relation"] as? Int
        member.app_name = values["app_name"] as? String
        member.default_tab = values["default_tab"] as? Int
        member.homepage_background = values["homepage_background"] as? String
        member.is_had_pwd = values["is_had_pwd"] as? Boolean
        member.allow_chat_block_mode = values["allow_chat_block_mode"] as? Boolean
        member.game_msg_broadcast_shield_status = values["game_msg_broadcast_shield_status"] as? Int
        member.gender_fixed = values["gender_fixed"] as? Int
        member.profile_reward_dot = values["profile_reward_dot"] as? Int
        member.online_desc = values["online_desc"] as? String
        member.online_status = values["online_status"] as? Int
        member.vip_honor_show = values["vip_honor_show"] as? Boolean
        member.mrt_card = values["mrt_card"] as? MrtCardJson
        member.union_info = values["union_info"] as? MemberUnionInfo
        member.can_share_banner = values["can_share_banner"] as? Boolean
        member.share_banner_url = values["share_banner_url"] as? String
        member.medal_cnt = values["medal_cnt"] as? Int
        // Fully qualified because this RelationUserInfoJson differs from the unqualified one used
        // by cp_info. The cast names the same class that bodyTypes maps top_rl_info to, so a
        // decoded value passes it.
        member.top_rl_info = values["top_rl_info"] as? com.global.base.json.account.RelationUserInfoJson
        member.all_rl_list = values["all_rl_list"] as? List<com.global.base.json.account.RelationUserInfoJson>
        member.profile_guide = values["profile_guide"] as? ProfileGuideJson
        member.video = values["video"] as? MemberJson.VideoInfo
        member.show_info = values["show_info"] as? MemberJson.ShowInfo
        member.relation = values["relation"] as? Int
        member.magic_phone = values["magic_phone"] as? String
        member.feeling = values["feeling"] as? MoodDataJson
        member.special_identity = values["special_identity"] as? ArrayList<SpecialIdentifyJson>
        member.wear_medal_list = values["wear_medal_list"] as? ArrayList<MedalJson>
        member.hometown_country_name = values["hometown_country_name"] as? String
        member.allow_update_hometown = values["allow_update_hometown"] as? Boolean
        // The names assigned here mirror bodyTypes; a name present in bodyTypes but missing here
        // would be read into the map and then dropped.
        member.dress_info_3d = values["dress_info_3d"] as? MemberDressJson
    }

    /**
     * Reads one body property back by key for toJson. Its names mirror bodyTypes, and a name not
     * listed gives null, which is then written as a null value.
     */
    private fun bodyValue(member: MemberJson, name: String): Any? = when (name) {
        "bind_facebook_config" -> member.bind_facebook_config
        "vip_card" -> member.vip_card
        "vip_info" -> member.vip_info
        "special_style" -> member.special_style
        "role_achievements" -> member.role_achievements
        "top_entries" -> member.top_entries
        "tile_area" -> member.tile_area
        "show_invite" -> member.show_invite
        "nameplate" -> member.nameplate
        "invite_bind_url" -> member.invite_bind_url
        "first_reward_title_medal" -> member.first_reward_title_medal
        "collection_level" -> member.collection_level
        "relation_info" -> member.relation_info
        "invite_config" -> member.invite_config
        "open_mystery" -> member.open_mystery
        "is_mystery" -> member.is_mystery
        "profile_rate" -> member.profile_rate
        "block_relation" -> member.block_relation
        "app_name" -> member.app_name
        "default_tab" -> member.default_tab
        "homepage_background" -> member.homepage_background
        "is_had_pwd" -> member.is_had_pwd
        "allow_chat_block_mode" -> member.allow_chat_block_mode
        "game_msg_broadcast_shield_status" -> member.game_msg_broadcast_shield_status
        "gender_fixed" -> member.gender_fixed
        "profile_reward_dot" -> member.profile_reward_dot
        "online_desc" -> member.online_desc
        "online_status" -> member.online_status
        "vip_honor_show" -> member.vip_honor_show
        "mrt_card" -> member.mrt_card
        "union_info" -> member.union_info
        "can_share_banner" -> member.can_share_banner
        "share_banner_url" -> member.share_banner_url
        "medal_cnt" -> member.medal_cnt
        "top_rl_info" -> member.top_rl_info
        "all_rl_list" -> member.all_rl_list
        "profile_guide" -> member.profile_guide
        "video" -> member.video
        "show_info" -> member.show_info
        "relation" -> member.relation
        "magic_phone" -> member.magic_phone
        "feeling" -> member.feeling
        "special_identity" -> member.special_identity
        "wear_medal_list" -> member.wear_medal_list
        "hometown_country_name" -> member.hometown_country_name
        "allow_update_hometown" -> member.allow_update_hometown
        "dress_info_3d" -> member.dress_info_3d
        else -> null
    }

    /**
     * Parses one JSON object into a MemberJson and puts body keys into bodyValues. Keys may arrive
     * in any order, and a key seen again overwrites the earlier value while its mask bit stays
     * cleared. For example, {"id":7,"name":"a"} fills id and name and clears only bit 0 of mask0.
     * It therefore takes the reflective path, with MemberJson's defaults for official, role, mute
     * and the other defaulted parameters.
     */
    private fun readMember(reader: JsonReader, bodyValues: MutableMap<String, Any?>): MemberJson {
        // id, official, role and mute start at 0 rather than null. When their key is absent the
        // value is still passed to the reflective constructor, whose primitive parameters cannot
        // take null. Because the bit stays set, MemberJson's default replaces this 0.
        var id: Long? = 0L
        // Parameters at indexes 1 to 8 and 10 to 19 have no mask bits in use; when their key is
        // absent they stay null, and null is what either constructor call receives.
        var name: String? = null
        var avatar: String? = null
        var gender: Int? = null
        var sign: String? = null
        var atted: Int? = null
        var avatar_urls: URLStruct? = null
        var live_privilege: LivePrivilegeJson? = null
        var extra: Long? = null
        var official: Int? = 0
        var birth: Long? = null
        var phone: String? = null
        var tags: ArrayList<TagStJson>? = null
        var gifts: List<GiftJson>? = null
        var visit_num: Int? = null
        var fans_num: Int? = null
        var follow_num: Int? = null
        var vt: Long? = null
        var stone_num: Int? = null
        var arty_photos: List<URLStruct>? = null
        var new_visited_num: Int? = null
        var new_fans: Int? = null
        var is_blocked: Boolean? = null
        var wealth_level: LiveMedalJson? = null
        var charm_level: LiveMedalJson? = null
        var show_room: RoomJson? = null
        var flag: FlagJson? = null
        var diamonds: Double? = null
        var has_new_equip: String? = null
        var tickets: Double? = null
        var chips: Double? = null
        var zyid: String? = null
        var join_room_cnt: Long? = null
        var group_role: Int? = null
        var joined_room: Boolean? = null
        var is_new_user: Boolean? = null
        var special_icon: String? = null
        var vfx_privilege_list: List<PrivilegeJson>? = null
        var aristocracy: AristocracyJson? = null
        var impression_labels: List<ReviewTagJson>? = null
        var cp_info: RelationUserInfoJson? = null
        var joined_days: Long? = null
        var relation_list: List<RelationUserInfoJson>? = null
        var gift_from_top_list: List<SendGiftUserInfoJson>? = null
        var most_intimate: MemberJson? = null
        var relation_type: Int? = null
        var ext: Any? = null
        var user_data_privacy: Int? = null
        var user_receive_permission: Int? = null
        var app_inside_push: Int? = null
        var medal_privilege_list: List<PrivilegeJson>? = null
        var on_mic: Boolean? = null
        var allow_update_region: Boolean? = null
        var impressions: List<ImpressionJson>? = null
        var bottom_tab_hit: Int? = null
        var bottom_tab_voice_switch: Int? = null
        var post_cnt: Int? = null
        var deeplink: String? = null
        var voice_info: VoiceFeedJson? = null
        var voice_ab: Boolean? = null
        var family: FamilyBaseInfoJson? = null
        var gold: Long? = null
        var user_status_room_id: Long? = null
        var user_status_online: Boolean? = null
        var room_id: Boolean? = null
        var role: Int? = 0
        var apply_time: Long? = null
        var bottom_tab_feed_switch: Int? = null
        var level_info: FamilyLevelInfo? = null
        var mute: Int? = 0
        var mark: String? = null
        var is_forbidden: Boolean? = null
        var forbidden_msg: String? = null
        // One bit per constructor parameter: bit n of mask k stands for parameter 32k+n, and a set
        // bit means use MemberJson's default. All three start at -1, every bit set. A branch
        // clears the bit of a defaulted parameter when its key is read, even when the JSON value
        // is null.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Fails unless the next token begins an object, so a JSON array or primitive is refused
        // before any value is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and consumes it on a hit. On a miss
            // it returns -1 and leaves the name unread, which is why that branch calls nextName.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unknown key and its whole value, nested content included. A reader
                    // with failOnUnknown set throws here instead.
                    // A body property's key is kept for after the constructor; any other is dropped.
                    val bodyName = reader.nextName()
                    // Body keys are not in options, so they arrive here like any unknown key and
                    // are told apart by bodyTypes.
                    val adapter = bodyAdapter(bodyName)
                    // The value is decoded in place with the body property's adapter, and a
                    // failure there propagates out of fromJson. A body key whose adapter could not
                    // be made is skipped like an unknown key.
                    if (adapter != null) bodyValues[bodyName] = adapter.fromJson(reader) else reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails the read, in the primitive adapter or through
                    // unexpectedNull, so no member is ever built with a missing id.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // Clears bit 0 of mask0: -1 and 0xfffffffe gives 0xfffffffe, recording that id
                    // came from the JSON.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // No mask update: name has no default in the constructor, so the value read,
                // possibly null, is passed as is.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> avatar = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableIntAdapter.fromJson(reader)
                4 -> sign = nullableStringAdapter.fromJson(reader)
                5 -> atted = nullableIntAdapter.fromJson(reader)
                6 -> avatar_urls = nullableURLStructAdapter.fromJson(reader)
                7 -> live_privilege = nullableLivePrivilegeJsonAdapter.fromJson(reader)
                8 -> extra = nullableLongAdapter.fromJson(reader)
                9 -> {
                    official = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("official",
                            "official", reader)
                    // Clears bit 9, the position of official: 0xfffffdff has only that bit zero.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> birth = nullableLongAdapter.fromJson(reader)
                11 -> phone = nullableStringAdapter.fromJson(reader)
                12 -> tags = nullableArrayListOfTagStJsonAdapter.fromJson(reader)
                13 -> gifts = nullableListOfGiftJsonAdapter.fromJson(reader)
                14 -> visit_num = nullableIntAdapter.fromJson(reader)
                15 -> fans_num = nullableIntAdapter.fromJson(reader)
                16 -> follow_num = nullableIntAdapter.fromJson(reader)
                17 -> vt = nullableLongAdapter.fromJson(reader)
                18 -> stone_num = nullableIntAdapter.fromJson(reader)
                19 -> arty_photos = nullableListOfURLStructAdapter.fromJson(reader)
                20 -> {
                    new_visited_num = nullableIntAdapter.fromJson(reader)
                    // From index 20 on, every parameter has a default, so each branch clears bit
                    // (index mod 32) of its mask; here that is bit 20 of mask0.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    new_fans = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    is_blocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    wealth_level = nullableLiveMedalJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    charm_level = nullableLiveMedalJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    show_room = nullableRoomJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    flag = nullableFlagJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    diamonds = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    has_new_equip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    tickets = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    chips = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    zyid = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. 0x7fffffff already fits an Int and needs no toInt,
                    // unlike the larger literals above, which Kotlin types as Long.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    join_room_cnt = nullableLongAdapter.fromJson(reader)
                    // Index 32 starts mask1 at bit 0, so bit n of mask1 stands for index 32+n.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    group_role = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    joined_room = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    is_new_user = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    special_icon = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    vfx_privilege_list = nullableListOfPrivilegeJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    aristocracy = nullableAristocracyJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    impression_labels = nullableListOfReviewTagJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    cp_info = nullableRelationUserInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    joined_days = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    relation_list = nullableListOfRelationUserInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    gift_from_top_list = nullableListOfSendGiftUserInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    // Reads a whole nested MemberJson object; its own body keys are handled by the
                    // nested adapter and never go into this call's bodyValues.
                    most_intimate = nullableMemberJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    relation_type = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    // Stored as whatever the Any adapter produced; no shape is enforced on ext.
                    ext = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    user_data_privacy = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    user_receive_permission = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    app_inside_push = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    medal_privilege_list = nullableListOfPrivilegeJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    on_mic = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    allow_update_region = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    impressions = nullableListOfImpressionJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    bottom_tab_hit = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    bottom_tab_voice_switch = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    post_cnt = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    voice_info = nullableVoiceFeedJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    voice_ab = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    family = nullableFamilyBaseInfoJsonAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                61 -> {
                    gold = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                62 -> {
                    user_status_room_id = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                63 -> {
                    user_status_online = nullableBooleanAdapter.fromJson(reader)
                    // Bit 31 of mask1; once every key from 32 to 63 has been read, mask1 is 0.
                    mask1 = mask1 and 0x7fffffff
                }
                64 -> {
                    room_id = nullableBooleanAdapter.fromJson(reader)
                    // Index 64 starts mask2 at bit 0, so bit n of mask2 stands for index 64+n.
                    mask2 = mask2 and 0xfffffffe.toInt()
                }
                65 -> {
                    // role, like official and mute, is a non-null Int, so a JSON null is refused
                    // here rather than stored.
                    role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
                            reader)
                    mask2 = mask2 and 0xfffffffd.toInt()
                }
                66 -> {
                    apply_time = nullableLongAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffffb.toInt()
                }
                67 -> {
                    bottom_tab_feed_switch = nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 0xfffffff7.toInt()
                }
                68 -> {
                    level_info = nullableFamilyLevelInfoAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffef.toInt()
                }
                69 -> {
                    mute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mute", "mute",
                            reader)
                    mask2 = mask2 and 0xffffffdf.toInt()
                }
                70 -> {
                    mark = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffffbf.toInt()
                }
                71 -> {
                    is_forbidden = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 0xffffff7f.toInt()
                }
                72 -> {
                    forbidden_msg = nullableStringAdapter.fromJson(reader)
                    // Last key, bit 8 of mask2; bits 9 to 31 of mask2 map to no parameter and stay
                    // set.
                    mask2 = mask2 and 0xfffffeff.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller's
        // next token.
        reader.endObject()
        // Taken only when every defaulted key appeared. mask0 then keeps just bits 1 to 8 and 10
        // to 19 (0x000ffdfe), mask1 is 0, and mask2 keeps bits 9 to 31 (0xfffffe00). If gold
        // (index 61) is missing, mask1 is 0x20000000 and the reflective path applies MemberJson's
        // default for gold. An explicit null counts as present and replaces the default with null.
        if (mask0 == 0x000ffdfe && mask1 == 0 && mask2 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MemberJson(
                    id = id as Long,
                    name = name,
                    avatar = avatar,
                    gender = gender,
                    sign = sign,
                    atted = atted,
                    avatar_urls = avatar_urls,
                    live_privilege = live_privilege,
                    extra = extra,
                    official = official as Int,
                    birth = birth,
                    phone = phone,
                    tags = tags,
                    gifts = gifts,
                    visit_num = visit_num,
                    fans_num = fans_num,
                    follow_num = follow_num,
                    vt = vt,
                    stone_num = stone_num,
                    arty_photos = arty_photos,
                    new_visited_num = new_visited_num,
                    new_fans = new_fans,
                    is_blocked = is_blocked,
                    wealth_level = wealth_level,
                    charm_level = charm_level,
                    show_room = show_room,
                    flag = flag,
                    diamonds = diamonds,
                    has_new_equip = has_new_equip,
                    tickets = tickets,
                    chips = chips,
                    zyid = zyid,
                    join_room_cnt = join_room_cnt,
                    group_role = group_role,
                    joined_room = joined_room,
                    is_new_user = is_new_user,
                    special_icon = special_icon,
                    vfx_privilege_list = vfx_privilege_list,
                    aristocracy = aristocracy,
                    impression_labels = impression_labels,
                    cp_info = cp_info,
                    joined_days = joined_days,
                    relation_list = relation_list,
                    gift_from_top_list = gift_from_top_list,
                    most_intimate = most_intimate,
                    relation_type = relation_type,
                    ext = ext,
                    user_data_privacy = user_data_privacy,
                    user_receive_permission = user_receive_permission,
                    app_inside_push = app_inside_push,
                    medal_privilege_list = medal_privilege_list,
                    on_mic = on_mic,
                    allow_update_region = allow_update_region,
                    impressions = impressions,
                    bottom_tab_hit = bottom_tab_hit,
                    bottom_tab_voice_switch = bottom_tab_voice_switch,
                    post_cnt = post_cnt,
                    deeplink = deeplink,
                    voice_info = voice_info,
                    voice_ab = voice_ab,
                    family = family,
                    gold = gold,
                    user_status_room_id = user_status_room_id,
                    user_status_online = user_status_online,
                    room_id = room_id,
                    role = role as Int,
                    apply_time = apply_time,
                    bottom_tab_feed_switch = bottom_tab_feed_switch,
                    level_info = level_info,
                    mute = mute as Int,
                    mark = mark,
                    is_forbidden = is_forbidden,
                    forbidden_msg = forbidden_msg
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<MemberJson> = this.constructorRef ?:
            MemberJson::class.java.getDeclaredConstructor(Long::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, URLStruct::class.java, LivePrivilegeJson::class.java,
                    Long::class.javaObjectType, Int::class.java, Long::class.javaObjectType,
                    String::class.java, java.util.ArrayList::class.java, List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    LiveMedalJson::class.java, LiveMedalJson::class.java, RoomJson::class.java,
                    FlagJson::class.java, Double::class.javaObjectType, String::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                    Long::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    List::class.java, AristocracyJson::class.java, List::class.java,
                    RelationUserInfoJson::class.java, Long::class.javaObjectType, List::class.java,
                    List::class.java, MemberJson::class.java, Int::class.javaObjectType,
                    Any::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    VoiceFeedJson::class.java, Boolean::class.javaObjectType, FamilyBaseInfoJson::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.java, Long::class.javaObjectType,
                    Int::class.javaObjectType, FamilyLevelInfo::class.java, Int::class.java,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The lookup above runs only while constructorRef is null. Its types must match the
            // synthetic constructor exactly: primitive long and int for id, official, role and
            // mute, then three Int masks and the marker; otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            this.constructorRef = constructor
            // Arguments follow constructor order, then mask0, mask1 and mask2, then null for the
            // marker. Each defaulted parameter whose bit is still set gets MemberJson's default,
            // so the placeholder 0 for a missing role is replaced. Exceptions thrown by the
            // constructor come back wrapped in InvocationTargetException.
            return constructor.newInstance(id, name,
                    avatar, gender, sign, atted, avatar_urls, live_privilege, extra,
                    official, birth, phone, tags, gifts, visit_num, fans_num, follow_num, vt,
                    stone_num, arty_photos, new_visited_num, new_fans, is_blocked, wealth_level,
                    charm_level, show_room, flag, diamonds, has_new_equip, tickets, chips, zyid,
                    join_room_cnt, group_role, joined_room, is_new_user, special_icon,
                    vfx_privilege_list, aristocracy, impression_labels, cp_info, joined_days,
                    relation_list, gift_from_top_list, most_intimate, relation_type, ext,
                    user_data_privacy, user_receive_permission, app_inside_push, medal_privilege_list,
                    on_mic, allow_update_region, impressions, bottom_tab_hit, bottom_tab_voice_switch,
                    post_cnt, deeplink, voice_info, voice_ab, family, gold, user_status_room_id,
                    user_status_online, room_id, role, apply_time, bottom_tab_feed_switch,
                    level_info, mute, mark, is_forbidden, forbidden_msg, mask0, mask1, mask2, null)
        }
    }

    /**
     * Writes value as one JSON object: the constructor properties in options order, then the body
     * properties in bodyTypes order. It refuses null, so a caller that may pass null needs the
     * nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: MemberJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every constructor key is written even when its value is null; whether a null pair shows
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        // id is a non-null Long and goes through the primitive adapter, matching the read side,
        // which refuses a null id.
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value.gender)
        writer.name("sign")
        nullableStringAdapter.toJson(writer, value.sign)
        writer.name("atted")
        nullableIntAdapter.toJson(writer, value.atted)
        writer.name("avatar_urls")
        nullableURLStructAdapter.toJson(writer, value.avatar_urls)
        writer.name("live_privilege")
        nullableLivePrivilegeJsonAdapter.toJson(writer, value.live_privilege)
        writer.name("extra")
        nullableLongAdapter.toJson(writer, value.extra)
        writer.name("official")
        // official, role and mute are non-null Ints written through intAdapter, so they always
        // carry a number.
        intAdapter.toJson(writer, value.official)
        writer.name("birth")
        nullableLongAdapter.toJson(writer, value.birth)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("tags")
        nullableArrayListOfTagStJsonAdapter.toJson(writer, value.tags)
        writer.name("gifts")
        nullableListOfGiftJsonAdapter.toJson(writer, value.gifts)
        writer.name("visit_num")
        nullableIntAdapter.toJson(writer, value.visit_num)
        writer.name("fans_num")
        nullableIntAdapter.toJson(writer, value.fans_num)
        writer.name("follow_num")
        nullableIntAdapter.toJson(writer, value.follow_num)
        writer.name("vt")
        nullableLongAdapter.toJson(writer, value.vt)
        writer.name("stone_num")
        nullableIntAdapter.toJson(writer, value.stone_num)
        writer.name("arty_photos")
        nullableListOfURLStructAdapter.toJson(writer, value.arty_photos)
        writer.name("new_visited_num")
        nullableIntAdapter.toJson(writer, value.new_visited_num)
        writer.name("new_fans")
        nullableIntAdapter.toJson(writer, value.new_fans)
        writer.name("is_blocked")
        nullableBooleanAdapter.toJson(writer, value.is_blocked)
        writer.name("wealth_level")
        nullableLiveMedalJsonAdapter.toJson(writer, value.wealth_level)
        writer.name("charm_level")
        nullableLiveMedalJsonAdapter.toJson(writer, value.charm_level)
        writer.name("show_room")
        nullableRoomJsonAdapter.toJson(writer, value.show_room)
        writer.name("flag")
        nullableFlagJsonAdapter.toJson(writer, value.flag)
        writer.name("diamonds")
        nullableDoubleAdapter.toJson(writer, value.diamonds)
        writer.name("has_new_equip")
        nullableStringAdapter.toJson(writer, value.has_new_equip)
        writer.name("tickets")
        nullableDoubleAdapter.toJson(writer, value.tickets)
        writer.name("chips")
        nullableDoubleAdapter.toJson(writer, value.chips)
        writer.name("zyid")
        nullableStringAdapter.toJson(writer, value.zyid)
        writer.name("join_room_cnt")
        nullableLongAdapter.toJson(writer, value.join_room_cnt)
        writer.name("group_role")
        nullableIntAdapter.toJson(writer, value.group_role)
        writer.name("joined_room")
        nullableBooleanAdapter.toJson(writer, value.joined_room)
        writer.name("is_new_user")
        nullableBooleanAdapter.toJson(writer, value.is_new_user)
        writer.name("special_icon")
        nullableStringAdapter.toJson(writer, value.special_icon)
        writer.name("vfx_privilege_list")
        nullableListOfPrivilegeJsonAdapter.toJson(writer, value.vfx_privilege_list)
        writer.name("aristocracy")
        nullableAristocracyJsonAdapter.toJson(writer, value.aristocracy)
        writer.name("impression_labels")
        nullableListOfReviewTagJsonAdapter.toJson(writer, value.impression_labels)
        writer.name("cp_info")
        nullableRelationUserInfoJsonAdapter.toJson(writer, value.cp_info)
        writer.name("joined_days")
        nullableLongAdapter.toJson(writer, value.joined_days)
        writer.name("relation_list")
        nullableListOfRelationUserInfoJsonAdapter.toJson(writer, value.relation_list)
        writer.name("gift_from_top_list")
        nullableListOfSendGiftUserInfoJsonAdapter.toJson(writer, value.gift_from_top_list)
        writer.name("most_intimate")
        // A nested member is written by this Moshi's MemberJson adapter, so a chain of
        // most_intimate references is written to its full depth.
        nullableMemberJsonAdapter.toJson(writer, value.most_intimate)
        writer.name("relation_type")
        nullableIntAdapter.toJson(writer, value.relation_type)
        writer.name("ext")
        // ext is written by the Any adapter, which picks the output shape from the runtime class
        // of the stored value.
        nullableAnyAdapter.toJson(writer, value.ext)
        writer.name("user_data_privacy")
        nullableIntAdapter.toJson(writer, value.user_data_privacy)
        writer.name("user_receive_permission")
        nullableIntAdapter.toJson(writer, value.user_receive_permission)
        writer.name("app_inside_push")
        nullableIntAdapter.toJson(writer, value.app_inside_push)
        writer.name("medal_privilege_list")
        nullableListOfPrivilegeJsonAdapter.toJson(writer, value.medal_privilege_list)
        writer.name("on_mic")
        nullableBooleanAdapter.toJson(writer, value.on_mic)
        writer.name("allow_update_region")
        nullableBooleanAdapter.toJson(writer, value.allow_update_region)
        writer.name("impressions")
        nullableListOfImpressionJsonAdapter.toJson(writer, value.impressions)
        writer.name("bottom_tab_hit")
        nullableIntAdapter.toJson(writer, value.bottom_tab_hit)
        writer.name("bottom_tab_voice_switch")
        nullableIntAdapter.toJson(writer, value.bottom_tab_voice_switch)
        writer.name("post_cnt")
        nullableIntAdapter.toJson(writer, value.post_cnt)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("voice_info")
        nullableVoiceFeedJsonAdapter.toJson(writer, value.voice_info)
        writer.name("voice_ab")
        nullableBooleanAdapter.toJson(writer, value.voice_ab)
        writer.name("family")
        nullableFamilyBaseInfoJsonAdapter.toJson(writer, value.family)
        writer.name("gold")
        nullableLongAdapter.toJson(writer, value.gold)
        writer.name("user_status_room_id")
        nullableLongAdapter.toJson(writer, value.user_status_room_id)
        writer.name("user_status_online")
        nullableBooleanAdapter.toJson(writer, value.user_status_online)
        writer.name("room_id")
        nullableBooleanAdapter.toJson(writer, value.room_id)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        writer.name("apply_time")
        nullableLongAdapter.toJson(writer, value.apply_time)
        writer.name("bottom_tab_feed_switch")
        nullableIntAdapter.toJson(writer, value.bottom_tab_feed_switch)
        writer.name("level_info")
        nullableFamilyLevelInfoAdapter.toJson(writer, value.level_info)
        writer.name("mute")
        intAdapter.toJson(writer, value.mute)
        writer.name("mark")
        nullableStringAdapter.toJson(writer, value.mark)
        writer.name("is_forbidden")
        nullableBooleanAdapter.toJson(writer, value.is_forbidden)
        writer.name("forbidden_msg")
        nullableStringAdapter.toJson(writer, value.forbidden_msg)
        // Walks bodyTypes in insertion order, which linkedMapOf keeps, so body keys appear in the
        // order they are listed there.
        for (bodyName in bodyTypes.keys) {
            // A body property whose adapter could not be made is left out entirely, its key
            // included.
            val adapter = bodyAdapter(bodyName) ?: continue
            writer.name(bodyName)
            // The value comes from bodyValue by name, and a null value is handed to the adapter as
            // is.
            adapter.toJson(writer, bodyValue(value, bodyName))
        }
        // Closes the object opened at the start; an exception from any adapter before this point
        // leaves the writer inside an unfinished object.
        writer.endObject()
    }
}
