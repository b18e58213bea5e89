/*
 * Converts SimpleMemberJson to and from a JSON object with the keys mid, show_id, avatar_url, name
 * and region_code. fromJson reads each known key into a local and clears one mask bit for each key
 * it finds. If all five keys were found, it calls the constructor directly. Otherwise it uses a
 * default-filling constructor, found by reflection and cached in constructorRef. toJson writes all
 * five keys in a fixed order.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleMemberJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimpleMemberJson>() {
    @Volatile
    private var constructorRef: Constructor<SimpleMemberJson>? = null
    
    /**
     * The key order here sets the index that selectName returns, and the when branches in fromJson
     * depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mid",
        "show_id",
        "avatar_url",
        "name",
        "region_code",
    )
    
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "mid"
    )
    
    /**
     * One adapter serves show_id, avatar_url and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "show_id"
    )
    
    /**
     * Uses the boxed Long type so that a JSON null becomes a null region_code.
     */
    private val regionCodeAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "region_code"
    )
    
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(SimpleMemberJson)")
    }
    
    override fun toJson(writer: JsonWriter, value: SimpleMemberJson?) {
        if (value == null) {
            // Null objects are refused here, so nullable values must be wrapped with nullSafe()
            // before they reach this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("mid")
            longAdapter.toJson(writer, value.mid)
            
            name("show_id")
            stringAdapter.toJson(writer, value.show_id)
            
            name("avatar_url")
            stringAdapter.toJson(writer, value.avatar_url)
            
            name("name")
            stringAdapter.toJson(writer, value.name)
            
            name("region_code")
            regionCodeAdapter.toJson(writer, value.region_code)
            endObject()
        }
    }
    
    override fun fromJson(reader: JsonReader): SimpleMemberJson {
        var mid: Long = 0L
        var show_id: String? = null
        var avatar_url: String? = null
        var name: String? = null
        var region_code: Long? = null
        // Each bit stays set while its field is missing, so the constructor defaults apply
        var mask = -1
        
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // mid is a non-null Long, so a JSON null here fails with unexpectedNull,
                        // which names the field.
                        mid = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mid", "mid", reader)
                        mask = mask and 1.inv()
                    }
                    
                    1 -> {
                        show_id = stringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        avatar_url = stringAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        name = stringAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        region_code = regionCodeAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        
        // Clearing the five low bits of -1 gives -32, which means every key was present, so the
        // plain constructor is called without reflection.
        if (mask == -32) {
            return SimpleMemberJson(mid, show_id, avatar_url, name, region_code)
        }
        // The parameter list is the five field types, then the int mask and the marker type used
        // by Kotlin's default-argument constructor.
        val localConstructor = this.constructorRef
            ?: SimpleMemberJson::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, {"mid":5,"name":"a"} clears bits 1 and 8, which leaves a mask of -10. The
        // constructor then uses defaults for show_id, avatar_url and region_code, and the final
        // null fills the marker parameter.
        return localConstructor.newInstance(mid, show_id, avatar_url, name, region_code, mask, null)
    }
    
}
