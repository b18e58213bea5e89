/*
 * Converts GroupInfoJson to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table, reads its value with a per-type delegate adapter, and clears one bit of a mask for
 * each field seen. When the object ends, a complete set of fields goes straight to the primary
 * constructor. Otherwise the mask is passed to the Kotlin synthetic defaults constructor, which is
 * found by reflection once and then cached. toJson writes all eight properties in one fixed order.
 */
package com.global.live.ui.live.net.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.TypeCastException

class GroupInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoJson>() {
    /**
     * The positions here are the indexes that selectName returns, so each name must stay in the
     * slot its when branch below expects; reordering them would route values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("joined", "manage_mids",
            "type", "max_user", "cur_user_cnt", "ticket", "enable_join", "group_role")

    /**
     * Shared by joined and enable_join; longAdapter below likewise serves max_user, cur_user_cnt
     * and ticket.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "joined")

    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "manage_mids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "max_user")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "group_role")

    /**
     * Caches the reflected defaults constructor across calls; if two threads miss at the same
     * time, both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GroupInfoJson>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupInfoJson").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupInfoJson {
        // These starting values matter only on the direct constructor path; skipped fields are
        // filled from the constructor's own defaults instead.
        var joined: Boolean? = false
        var manage_mids: List<Long>? = null
        var type: String? = null
        var max_user: Long? = 0L
        var cur_user_cnt: Long? = 0L
        var ticket: Long? = 0L
        var enable_join: Boolean? = false
        var group_role: Int? = 0
        // Starts with every bit set, and each property read clears its own bit (bit 0 for joined
        // through bit 7 for group_role). A bit still set later tells the defaults constructor to
        // use that property's default. Example: with only joined and type present, mask0 = -1 and
        // ~1 and ~4 = 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws instead of falling back to the default;
                    // a repeated key overwrites the earlier value and clears the same bit again.
                    joined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined", "joined", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    manage_mids = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manage_mids", "manage_mids", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    max_user = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max_user", "max_user", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cur_user_cnt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cur_user_cnt", "cur_user_cnt", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    ticket = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    enable_join = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable_join", "enable_join", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    group_role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_role", "group_role", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when all eight low bits are cleared, meaning every key was present, so
        // none of the locals can still be null here.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GroupInfoJson(
                    joined!!,
                    manage_mids ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.List<kotlin.Long>"),
                    type ?: throw TypeCastException("null cannot be cast to non-null type kotlin.String"),
                    max_user!!,
                    cur_user_cnt!!,
                    ticket!!,
                    enable_join!!,
                    group_role!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GroupInfoJson> = this.constructorRef ?:
            GroupInfoJson::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java,
                    String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The two extra trailing arguments are the mask, which picks the properties to
            // default, and a null marker slot. Locals left unread, such as a null manage_mids, are
            // ignored because their bits are still set.
            return localConstructor.newInstance(
                    joined,
                    manage_mids,
                    type,
                    max_user,
                    cur_user_cnt,
                    ticket,
                    enable_join,
                    group_role,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always emits all eight keys, defaults included, in the same order as the options table; a
     * null value throws, so callers that want null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GroupInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("joined")
        booleanAdapter.toJson(writer, value_.joined)
        writer.name("manage_mids")
        listOfLongAdapter.toJson(writer, value_.manage_mids)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("max_user")
        longAdapter.toJson(writer, value_.max_user)
        writer.name("cur_user_cnt")
        longAdapter.toJson(writer, value_.cur_user_cnt)
        writer.name("ticket")
        longAdapter.toJson(writer, value_.ticket)
        writer.name("enable_join")
        booleanAdapter.toJson(writer, value_.enable_join)
        writer.name("group_role")
        intAdapter.toJson(writer, value_.group_role)
        writer.endObject()
    }
}
