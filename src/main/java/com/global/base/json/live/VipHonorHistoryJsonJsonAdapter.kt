/*
 * Converts VipHonorHistoryJson to and from JSON with a single key, honor_list. The list is handled
 * by an adapter for ArrayList<VipHonorInfo> that Moshi resolves from a parameterized type.
 * fromJson clears one mask bit when the key appears and chooses the direct constructor or the
 * cached defaults constructor from that bit.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipHonorHistoryJsonJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VipHonorHistoryJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("honor_list")

    /**
     * The full generic type is built with Types so that Moshi resolves an adapter for the element
     * type VipHonorInfo.
     */
    private val nullableArrayListOfVipHonorInfoAdapter:
            JsonAdapter<ArrayList<VipHonorInfo>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, VipHonorInfo::class.java), emptySet(), "honor_list")

    @Volatile
    private var constructorRef: Constructor<VipHonorHistoryJson>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("VipHonorHistoryJson").append(')')
        }

    override fun fromJson(reader: JsonReader): VipHonorHistoryJson {
        var honor_list: ArrayList<VipHonorInfo>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    honor_list = nullableArrayListOfVipHonorInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so honor_list was present, even if its value was null.
        if (mask0 == -2) {
            return VipHonorHistoryJson(
                    honor_list
            )
        } else {
            // The raw ArrayList class stands for the erased generic parameter. If honor_list was
            // absent, mask0 stays -1 and the default null applies.
            val localConstructor = this.constructorRef ?: VipHonorHistoryJson::class.java.getDeclaredConstructor(ArrayList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            return localConstructor.newInstance(
                    honor_list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipHonorHistoryJson?) {
        // A null value is refused here. Nullable top-level values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("honor_list")
        nullableArrayListOfVipHonorInfoAdapter.toJson(writer, value_.honor_list)
        writer.endObject()
    }
}
