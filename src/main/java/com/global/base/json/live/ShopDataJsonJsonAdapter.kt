/*
 * Converts ShopDataJson to and from a JSON object with Moshi, handing each of the five keys to a
 * nested adapter built once in the constructor. fromJson gathers values into locals, skips unknown
 * keys, then chooses how to build the object. It calls the primary constructor when discount was
 * present; otherwise it calls a reflected Kotlin default-argument constructor driven by a bit
 * mask. offset and more are required, and the reflected constructor is cached in a volatile field
 * shared by all calls.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ShopDataJson>() {
    /**
     * The index of each name here is the number selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("equipments", "member",
            "offset", "more", "discount")

    private val nullableArrayListOfPrivilegeJsonAdapter: JsonAdapter<ArrayList<PrivilegeJson>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, PrivilegeJson::class.java),
            emptySet(), "equipments")

    private val nullableMemberJsonAdapter: JsonAdapter<MemberJson?> =
            moshi.adapter(MemberJson::class.java, emptySet(), "member")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "offset")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "more")

    private val nullablePlatformHalfJsonAdapter: JsonAdapter<PlatformHalfJson?> =
            moshi.adapter(PlatformHalfJson::class.java, emptySet(), "discount")

    /**
     * The constructor is looked up lazily on first need; if two threads race, each performs an
     * equivalent lookup and either result is fine.
     */
    @Volatile
    private var constructorRef: Constructor<ShopDataJson>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ShopDataJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ShopDataJson {
        var equipments: ArrayList<PrivilegeJson>? = null
        var member: MemberJson? = null
        var offset: String? = null
        var more: Boolean? = null
        var discount: PlatformHalfJson? = null
        // Bit 4 stands for discount; a set bit tells the default-argument constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> equipments = nullableArrayListOfPrivilegeJsonAdapter.fromJson(reader)
                1 -> member = nullableMemberJsonAdapter.fromJson(reader)
                // An explicit JSON null for offset fails here with unexpectedNull, while a missing
                // key fails after the loop with missingProperty.
                2 -> offset = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offset", "offset", reader)
                3 -> more = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more",
                        "more", reader)
                4 -> {
                    discount = nullablePlatformHalfJsonAdapter.fromJson(reader)
                    // Clearing bit 4 records that the key was present even when its value was
                    // null, so an explicit null is kept rather than replaced by the default.
                    mask0 = mask0 and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means only bit 4 is clear, so every defaultable parameter was supplied and the mask
        // path can be skipped.
        if (mask0 == -17) {
            return ShopDataJson(
                    equipments,
                    member,
                    offset ?: throw Util.missingProperty("offset", "offset", reader),
                    more ?: throw Util.missingProperty("more", "more", reader),
                    discount
            )
        } else {
            // Kotlin's synthetic constructor takes the five properties, then an Int mask, then a
            // marker parameter.
            val localConstructor = constructorRef ?:
                    ShopDataJson::class.java.getDeclaredConstructor(ArrayList::class.java,
                    MemberJson::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    PlatformHalfJson::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // With discount absent, mask0 stays -1, so bit 4 is set and the class default for
            // discount applies; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    equipments,
                    member,
                    offset ?: throw Util.missingProperty("offset", "offset", reader),
                    more ?: throw Util.missingProperty("more", "more", reader),
                    discount,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShopDataJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written in a fixed order, whatever their values.
        writer.beginObject()
        writer.name("equipments")
        nullableArrayListOfPrivilegeJsonAdapter.toJson(writer, value_.equipments)
        writer.name("member")
        nullableMemberJsonAdapter.toJson(writer, value_.member)
        writer.name("offset")
        stringAdapter.toJson(writer, value_.offset)
        writer.name("more")
        booleanAdapter.toJson(writer, value_.more)
        writer.name("discount")
        nullablePlatformHalfJsonAdapter.toJson(writer, value_.discount)
        writer.endObject()
    }
}
