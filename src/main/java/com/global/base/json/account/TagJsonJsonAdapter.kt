/*
 * Converts TagJson to and from a JSON object with the keys type and game_tag. fromJson clears one
 * mask bit for each key it finds. When both keys are present, it calls the constructor directly.
 * Otherwise it uses a default-filling constructor, found by reflection and cached in
 * constructorRef. toJson always writes both keys, with type first.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagJson>() {
    @Volatile
    private var constructorRef: Constructor<TagJson>? = null
    
    /**
     * Index 0 is type and index 1 is game_tag, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "game_tag",
    )
    
    /**
     * Uses the boxed Int type so that a JSON null for type is accepted as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type"
    )
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "game_tag"
    )
    
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(TagJson)")
    }
    
    override fun toJson(writer: JsonWriter, value: TagJson?) {
        // Null objects are refused, so nullable values must be wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("type")
            nullableIntAdapter.toJson(writer, value.type)
            
            name("game_tag")
            nullableStringAdapter.toJson(writer, value.game_tag)
            
            endObject()
        }
    }
    
    override fun fromJson(reader: JsonReader): TagJson {
        var type: Int? = null
        var game_tag: String? = null
        // Each bit stays set while its field is missing, so the constructor defaults apply
        var mask = -1
        
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        type = nullableIntAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        game_tag = nullableStringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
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
        
        // Clearing bits 1 and 2 of -1 gives -4, which means both keys were present.
        if (mask == -4) {
            return TagJson(type, game_tag)
        }
        val localConstructor = this.constructorRef
            ?: TagJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, {"type":3} clears only bit 1, which leaves a mask of -2, so game_tag takes
        // its default. The final null fills the marker parameter.
        return localConstructor.newInstance(type, game_tag, mask, null)
    }
}
