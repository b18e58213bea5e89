/*
 * Converts LivePrivilegeJson to and from JSON with Moshi, using one nested adapter per field.
 * fromJson matches each key against options and hands the value to that field's adapter. It also
 * records in a bitmask whether has_privilege, the only defaulted property, was seen. That mask
 * picks between the primary constructor and Kotlin's defaults constructor, which is looked up by
 * reflection once and then cached. toJson writes all six keys in declaration order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class LivePrivilegeJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LivePrivilegeJson>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so this
     * order must stay in step with the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_privilege", "medals", "avatar", "vfx",
        "dmk_bubble", "profile")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "has_privilege")

    private val nullableArrayListOfLiveMedalJsonAdapter: JsonAdapter<ArrayList<LiveMedalJson>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, LiveMedalJson::class.java), emptySet(),
            "medals")

    private val nullableLiveAvatarJsonAdapter: JsonAdapter<LiveAvatarJson?> = moshi.adapter(LiveAvatarJson::class.java,
        emptySet(), "avatar")

    private val nullableLiveVfxsonAdapter: JsonAdapter<LiveVfxson?> = moshi.adapter(LiveVfxson::class.java, emptySet(),
        "vfx")

    private val nullableDmkBubbleJsonAdapter: JsonAdapter<DmkBubbleJson?> = moshi.adapter(DmkBubbleJson::class.java,
        emptySet(), "dmk_bubble")

    private val nullableProfileJsonAdapter: JsonAdapter<ProfileJson?> = moshi.adapter(ProfileJson::class.java,
        emptySet(), "profile")

    /**
     * Holds the cached defaults constructor. It is volatile so a reference set by one thread is
     * seen by others; a concurrent first lookup only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<LivePrivilegeJson>? = null
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("LivePrivilegeJson").append(')')
        }

    override fun fromJson(reader: JsonReader): LivePrivilegeJson {
        var has_privilege: Int = 0
        var medals: java.util.ArrayList<LiveMedalJson>? = null
        var avatar: LiveAvatarJson? = null
        var vfx: LiveVfxson? = null
        var dmk_bubble: DmkBubbleJson? = null
        var profile: ProfileJson? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values, so extra fields in
                    // the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for has_privilege throws instead of falling back to 0,
                    // because the property is a non-null Int.
                    has_privilege = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("has_privilege",
                        "has_privilege", reader)
                    // Bit 0 belongs to has_privilege, the first parameter, so -1 becomes
                    // 0xfffffffe (-2) once the key is read.
                    mask = mask and 0xfffffffe.toInt()
                }
                // The nullable fields have no default, so they take no mask bit; a missing key
                // just leaves null.
                1 -> medals = this.nullableArrayListOfLiveMedalJsonAdapter.fromJson(reader)
                2 -> avatar = this.nullableLiveAvatarJsonAdapter.fromJson(reader)
                3 -> vfx = this.nullableLiveVfxsonAdapter.fromJson(reader)
                4 -> dmk_bubble = this.nullableDmkBubbleJsonAdapter.fromJson(reader)
                5 -> profile = this.nullableProfileJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only has_privilege can be defaulted, so mask is either 0xfffffffe or -1. At 0xfffffffe
        // the key was present and the constructor is called directly. At -1 the key was absent and
        // the defaults constructor supplies 0.
        return if (mask == 0xfffffffe.toInt()) {
            LivePrivilegeJson(has_privilege,
                medals,
                avatar,
                vfx,
                dmk_bubble,
                profile
            )
        } else {
            // The extra Int is the mask, whose set bits tell the constructor which parameters to
            // default; the marker argument is passed as null.
            val localConstructor: Constructor<LivePrivilegeJson> = this.constructorRef ?:
            LivePrivilegeJson::class.java.getDeclaredConstructor(java.lang.Integer.TYPE,
                java.util.ArrayList::class.java, LiveAvatarJson::class.java, LiveVfxson::class.java,
                DmkBubbleJson::class.java, ProfileJson::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        		    this.constructorRef = it
                        		}
            localConstructor.newInstance(has_privilege,
                medals,
                avatar,
                vfx,
                dmk_bubble,
                profile,
                mask, null)
        }
    }

    /**
     * Null nested fields are handed to their nullable adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: LivePrivilegeJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_privilege")
        this.intAdapter.toJson(writer, value_.has_privilege)
        writer.name("medals")
        this.nullableArrayListOfLiveMedalJsonAdapter.toJson(writer, value_.medals)
        writer.name("avatar")
        this.nullableLiveAvatarJsonAdapter.toJson(writer, value_.avatar)
        writer.name("vfx")
        this.nullableLiveVfxsonAdapter.toJson(writer, value_.vfx)
        writer.name("dmk_bubble")
        this.nullableDmkBubbleJsonAdapter.toJson(writer, value_.dmk_bubble)
        writer.name("profile")
        this.nullableProfileJsonAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }
}
