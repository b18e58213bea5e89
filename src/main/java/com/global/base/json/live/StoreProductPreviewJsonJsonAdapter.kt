/*
 * Converts StoreProductPreviewJson to and from a JSON object with thirteen keys, each of which may
 * be null. On read, fromJson walks the object, hands each known key to its own nested adapter, and
 * records in mask0 which keys were present. If all thirteen were seen, it calls the normal
 * constructor. Otherwise it calls, by reflection, the constructor that fills in defaults, and
 * caches that constructor in constructorRef. On write, toJson always emits the keys in the same
 * fixed order through the same adapters.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.global.live.ui.live.net.json.ProfileJson

class StoreProductPreviewJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreProductPreviewJson>() {
    /**
     * selectName returns the position of the matched key in this list, and that position is the
     * branch number in fromJson. Reordering or inserting a key means renumbering the branches and
     * their mask bits to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "from", "type", "car", "avatar_frame", "voice_print", "bubble", "room_skin", "room_frame", "title_plate", "profile", "ext_content", "member")

    /**
     * Each delegate adapter is resolved once from the Moshi instance passed to the constructor and
     * reused on every read and write; nested object types go through whatever adapter that Moshi
     * instance supplies for them.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "from")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "type")

    private val nullableStoreProductCarPreviewJsonAdapter: JsonAdapter<StoreProductCarPreviewJson?> = moshi.adapter<StoreProductCarPreviewJson?>(StoreProductCarPreviewJson::class.java, emptySet(), "car")

    private val nullableStoreProductAvatarPreviewJsonAdapter: JsonAdapter<StoreProductAvatarPreviewJson?> = moshi.adapter<StoreProductAvatarPreviewJson?>(StoreProductAvatarPreviewJson::class.java, emptySet(), "avatar_frame")

    private val nullableStoreProductVoicePrintPreviewJsonAdapter: JsonAdapter<StoreProductVoicePrintPreviewJson?> = moshi.adapter<StoreProductVoicePrintPreviewJson?>(StoreProductVoicePrintPreviewJson::class.java, emptySet(), "voice_print")

    private val nullableStoreProductBubblePreviewJsonAdapter: JsonAdapter<StoreProductBubblePreviewJson?> = moshi.adapter<StoreProductBubblePreviewJson?>(StoreProductBubblePreviewJson::class.java, emptySet(), "bubble")

    private val nullableStoreProductRoomSkinPreviewJsonAdapter: JsonAdapter<StoreProductRoomSkinPreviewJson?> = moshi.adapter<StoreProductRoomSkinPreviewJson?>(StoreProductRoomSkinPreviewJson::class.java, emptySet(), "room_skin")

    private val nullableStoreProductRoomFramePreviewJsonAdapter: JsonAdapter<StoreProductRoomFramePreviewJson?> = moshi.adapter<StoreProductRoomFramePreviewJson?>(StoreProductRoomFramePreviewJson::class.java, emptySet(), "room_frame")

    private val nullableLiveInfluenceTitleJsonAdapter: JsonAdapter<LiveInfluenceTitleJson?> = moshi.adapter<LiveInfluenceTitleJson?>(LiveInfluenceTitleJson::class.java, emptySet(), "title_plate")

    private val nullableProfileJsonAdapter: JsonAdapter<ProfileJson?> = moshi.adapter<ProfileJson?>(ProfileJson::class.java, emptySet(), "profile")

    private val nullableStoreProductDescPreviewJsonAdapter: JsonAdapter<StoreProductDescPreviewJson?> = moshi.adapter<StoreProductDescPreviewJson?>(StoreProductDescPreviewJson::class.java, emptySet(), "ext_content")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> = moshi.adapter<MemberJson?>(MemberJson::class.java, emptySet(), "member")

    /**
     * Starts null and is filled on the first fromJson call that misses a key. Volatile makes the
     * cached value visible across threads; two threads racing may each look up the same
     * constructor, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<StoreProductPreviewJson>? = null

    /**
     * The capacity 45 is exactly the text length: 21 for "GeneratedJsonAdapter(", 23 for the class
     * name, 1 for ")".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("StoreProductPreviewJson").append(')')
        }

    /**
     * Expects the reader to be positioned at a JSON object; beginObject and endObject fail on
     * anything else. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): StoreProductPreviewJson {
        var id: Long? = null
        var from: String? = null
        var type: Int? = null
        var car: StoreProductCarPreviewJson? = null
        var avatarFrame: StoreProductAvatarPreviewJson? = null
        var voicePrint: StoreProductVoicePrintPreviewJson? = null
        var bubble: StoreProductBubblePreviewJson? = null
        var roomSkin: StoreProductRoomSkinPreviewJson? = null
        var roomFrame: StoreProductRoomFramePreviewJson? = null
        var titlePlate: LiveInfluenceTitleJson? = null
        var profile: ProfileJson? = null
        var extContent: StoreProductDescPreviewJson? = null
        var member: MemberJson? = null
        // Bit n (n = 0..12) stays set while the key at position n of options is missing, and is
        // cleared once the key is read. The mask starts as -1, so every bit begins set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still clears the key's bit. The field then gets null rather
            // than the class's default.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so that the next hasNext sees the following key.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Example: if the JSON holds only "id" and "type", mask0 becomes -1 with bits
                    // 0x1 and 0x4 cleared, which is 0xfffffffa.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    car = nullableStoreProductCarPreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    avatarFrame = nullableStoreProductAvatarPreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    voicePrint = nullableStoreProductVoicePrintPreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    bubble = nullableStoreProductBubblePreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    roomSkin = nullableStoreProductRoomSkinPreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    roomFrame = nullableStoreProductRoomFramePreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    titlePlate = nullableLiveInfluenceTitleJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    profile = nullableProfileJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    extContent = nullableStoreProductDescPreviewJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    member = nullableMemberJsonAdapter.fromJson(reader)
                    // 0x1000 is bit 12, the last of the thirteen keys; the 19 bits above it are
                    // never cleared.
                    mask0 = mask0 and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with the low 13 bits cleared, so this holds only when every key was
        // present. The ordinary constructor can then be called without reflection.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are provided, evade reflection
            return StoreProductPreviewJson(
                id = id,
                from = from,
                type = type,
                car = car,
                avatar_frame = avatarFrame,
                voice_print = voicePrint,
                bubble = bubble,
                room_skin = roomSkin,
                room_frame = roomFrame,
                title_plate = titlePlate,
                profile = profile,
                ext_content = extContent,
                member = member
            )
        }
        // Reflection with all or a mix of arguments
        val localConstructor: Constructor<StoreProductPreviewJson> = this.constructorRef ?: StoreProductPreviewJson::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                java.lang.String::class.java, Integer::class.java, StoreProductCarPreviewJson::class.java, StoreProductAvatarPreviewJson::class.java, StoreProductVoicePrintPreviewJson::class.java, StoreProductBubblePreviewJson::class.java, StoreProductRoomSkinPreviewJson::class.java, StoreProductRoomFramePreviewJson::class.java, LiveInfluenceTitleJson::class.java, ProfileJson::class.java, StoreProductDescPreviewJson::class.java, MemberJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup matches Kotlin's synthetic default-arguments constructor: the
                    // thirteen property types, then a primitive int mask, then the marker type.
                    this.constructorRef = it
                }
        // For each parameter whose bit is still set in mask0, the synthetic constructor ignores
        // the passed null and uses the default declared by StoreProductPreviewJson. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
                id,
                from,
                type,
                car,
                avatarFrame,
                voicePrint,
                bubble,
                roomSkin,
                roomFrame,
                titlePlate,
                profile,
                extContent,
                member,
                mask0,
                null
                )
    }

    /**
     * A null value_ is rejected with an exception rather than written as JSON null; nullSafe()
     * wraps the adapter to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: StoreProductPreviewJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Every property is written even when it is null. Whether the null pairs actually appear
        // in the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("car")
        nullableStoreProductCarPreviewJsonAdapter.toJson(writer, value_.car)
        writer.name("avatar_frame")
        nullableStoreProductAvatarPreviewJsonAdapter.toJson(writer, value_.avatar_frame)
        writer.name("voice_print")
        nullableStoreProductVoicePrintPreviewJsonAdapter.toJson(writer, value_.voice_print)
        writer.name("bubble")
        nullableStoreProductBubblePreviewJsonAdapter.toJson(writer, value_.bubble)
        writer.name("room_skin")
        nullableStoreProductRoomSkinPreviewJsonAdapter.toJson(writer, value_.room_skin)
        writer.name("room_frame")
        nullableStoreProductRoomFramePreviewJsonAdapter.toJson(writer, value_.room_frame)
        writer.name("title_plate")
        nullableLiveInfluenceTitleJsonAdapter.toJson(writer, value_.title_plate)
        writer.name("profile")
        nullableProfileJsonAdapter.toJson(writer, value_.profile)
        writer.name("ext_content")
        nullableStoreProductDescPreviewJsonAdapter.toJson(writer, value_.ext_content)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
