/*
 * Maps the object holding a nullable ArrayList of product items to and from JSON with Moshi. The
 * list is read and written by an adapter for the parameterized ArrayList type, which delegates
 * each element to the product item adapter. fromJson records in a one-bit mask whether "list"
 * appeared, then picks the direct constructor or the cached reflective defaults constructor.
 * toJson writes the list back under the same key.
 */
package com.global.base.json.recharge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class StoreSilverListJsonJsonAdapter(moshi: Moshi): JsonAdapter<StoreSilverListJson>() {

    @Volatile
    private var constructorRef: Constructor<StoreSilverListJson>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The parameterized type keeps the element type at runtime, so elements come back as
     * StoreSilverProductItemJson rather than as maps.
     */
    private val nullableArrayListOfStoreSilverProductItemJsonAdapter: JsonAdapter<ArrayList<StoreSilverProductItemJson>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, StoreSilverProductItemJson::class.java), emptySet(), "list")

    /**
     * 41 is 21 for the prefix, plus 19 for the class name, plus 1 for the parenthesis.
     */
    override fun toString(): String = kotlin.text.buildString(41) { append("GeneratedJsonAdapter(").append("StoreSilverListJson").append(')') }

    override fun fromJson(reader: JsonReader): StoreSilverListJson {
        reader.beginObject()
        var list: ArrayList<StoreSilverProductItemJson>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableArrayListOfStoreSilverProductItemJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                
             }
        }
        reader.endObject()
        // For example, {"list": []} clears bit 0 and calls the constructor directly. {} leaves the
        // mask at -1, and the defaults constructor sets list to its null default.
        if (mask0 == 0xfffffffe.toInt()) {
            return StoreSilverListJson(
         list )
        } else {
            val localConstructor: Constructor<StoreSilverListJson> = this.constructorRef ?:
         StoreSilverListJson::class.java.getDeclaredConstructor(ArrayList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
         list,
                mask0, 
                null   )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreSilverListJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableArrayListOfStoreSilverProductItemJsonAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
