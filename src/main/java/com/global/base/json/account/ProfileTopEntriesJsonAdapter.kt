/*
 * Converts ProfileTopEntries to and from JSON with Moshi. fromJson reads the five keys in any
 * order and passes ext to the ProfileTopEntriesExt adapter taken from the same Moshi instance. It
 * marks each key seen by clearing a bit in a mask. When all five keys are present it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that fills absent
 * parameters with defaults. toJson writes all five keys in a fixed order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileTopEntriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileTopEntries>() {
    /**
     * Index order here is also the bit order in fromJson: icon 1, num 2, title 4, url 8, ext 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "num", "title",
            "url", "ext")

    /**
     * Reused for icon, title and url; the "icon" label only appears in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "num")

    /**
     * Moshi supplies whatever adapter it has for ProfileTopEntriesExt, so a nested ext object is
     * parsed through that adapter inside this one's read loop.
     */
    private val nullableProfileTopEntriesExtAdapter: JsonAdapter<ProfileTopEntriesExt?> =
            moshi.adapter(ProfileTopEntriesExt::class.java, emptySet(), "ext")

    @Volatile
    private var constructorRef: Constructor<ProfileTopEntries>? = null

    /**
     * 39 is 21 characters of prefix, 17 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProfileTopEntries").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileTopEntries? {
        var mask0 = -1
        var icon: String? = null
        var num: Double? = null
        var title: String? = null
        var url: String? = null
        var ext: ProfileTopEntriesExt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    num = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    ext = nullableProfileTopEntriesExtAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Keys outside the table are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, meaning all five keys were present. If only
        // icon and url arrive, mask0 is 0xFFFFFFF6, so num, title and ext take their defaults
        // through the else branch.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return ProfileTopEntries(
                    icon,
                    num,
                    title,
                    url,
                    ext
            )
        } else {
            // The constructor is found by reflection only on the first partial object and reused
            // afterwards.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProfileTopEntries> = this.constructorRef ?:
            ProfileTopEntries::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType,
                    String::class.java, String::class.java, ProfileTopEntriesExt::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The null fills the marker parameter that only sets this constructor's signature
            // apart.
            return localConstructor.newInstance(icon, num, title, url, ext, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileTopEntries?) {
        // A null value throws; wrap the adapter with nullSafe() when the value may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("num")
        nullableDoubleAdapter.toJson(writer, value_.num)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("ext")
        nullableProfileTopEntriesExtAdapter.toJson(writer, value_.ext)
        writer.endObject()
    }
}
