/*
 * Converts AllHomePagerJson to and from JSON objects with Moshi, using one nullable adapter per
 * property type. fromJson walks the object's keys and decodes known ones into locals, clearing one
 * mask bit per key read; unknown keys are skipped along with their values. If all five keys were
 * seen, the primary constructor is used. Otherwise the cached Kotlin defaults constructor receives
 * the mask, so unseen properties keep their declared defaults. toJson writes all five keys in a
 * fixed order and rejects a null root value.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllHomePagerJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AllHomePagerJson>() {

    /**
     * Positions 0 to 4 here are the selectName results handled in fromJson, so any change to this
     * order must be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "follow", "ab_test", "msg_box", "party_gala")

    private val nullableArrayListOfHomePagerJsonAdapter: JsonAdapter<ArrayList<HomePagerJson>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, HomePagerJson::class.java),
            emptySet(), "list"
        )

    private val nullableFollowHomePagerJsonAdapter: JsonAdapter<FollowHomePagerJson?> =
        moshi.adapter(FollowHomePagerJson::class.java, emptySet(), "follow")

    /**
     * Uses the boxed Boolean class so the adapter can yield null for ab_test.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ab_test")

    private val nullableMsgBoxJsonAdapter: JsonAdapter<MsgBoxJson?> =
        moshi.adapter(MsgBoxJson::class.java, emptySet(), "msg_box")

    private val nullableGalaHomepageJsonAdapter: JsonAdapter<GalaHomepageJson?> = moshi.adapter(
        GalaHomepageJson::class.java,
        emptySet(),
        "party_gala"
    )

    override fun toString(): String {
        // Capacity 38 equals the 21 + 16 + 1 characters of the result.
        return buildString(capacity = 38) {
            append("GeneratedJsonAdapter(").append("AllHomePagerJson").append(')')
        }
    }

    /**
     * Cached reflective handle to the defaults constructor; it is volatile so a value stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AllHomePagerJson>? = null

    override fun fromJson(reader: JsonReader): AllHomePagerJson? {
        var list: ArrayList<HomePagerJson>? = null
        var follow: FollowHomePagerJson? = null
        var msg_box: MsgBoxJson? = null
        // Starts as null, not false: the declared default is applied only through the mask when
        // the key is missing.
        var ab_test: Boolean? = null
        var party_gala: GalaHomepageJson? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableArrayListOfHomePagerJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    follow = nullableFollowHomePagerJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    ab_test = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    msg_box = nullableMsgBoxJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    party_gala = nullableGalaHomepageJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the five low bits cleared, meaning every key was present, even if some
        // held JSON null values.
        if (mask0 == 0xffffffe0.toInt()) {
            return AllHomePagerJson(
                list = list,
                follow = follow,
                ab_test = ab_test,
                msg_box = msg_box,
                party_gala = party_gala,
            )
        } else {
            // Example: if only list and follow are present, the mask is 0xfffffffc. Bits 2 to 4
            // stay set, so ab_test becomes false and msg_box and party_gala become null. The
            // trailing Int and marker parameters match the signature Kotlin emits for defaults
            // constructors.
            val localConstructor: Constructor<AllHomePagerJson> = this.constructorRef ?:
            AllHomePagerJson::class.java.getDeclaredConstructor(ArrayList::class.java, FollowHomePagerJson::class.java, Boolean::class.javaObjectType, MsgBoxJson::class.java, GalaHomepageJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            return localConstructor.newInstance(list, follow, ab_test, msg_box, party_gala, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, `value`: AllHomePagerJson?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfHomePagerJsonAdapter.toJson(writer, `value`.list)
        writer.name("follow")
        nullableFollowHomePagerJsonAdapter.toJson(writer, `value`.follow)
        writer.name("ab_test")
        nullableBooleanAdapter.toJson(writer, `value`.ab_test)
        writer.name("msg_box")
        nullableMsgBoxJsonAdapter.toJson(writer, `value`.msg_box)
        writer.name("party_gala")
        nullableGalaHomepageJsonAdapter.toJson(writer, `value`.party_gala)
        writer.endObject()
    }
}
