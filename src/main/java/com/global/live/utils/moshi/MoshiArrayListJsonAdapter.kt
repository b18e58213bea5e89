/*
 * Lets Moshi read and write ArrayList-typed values as JSON arrays: FACTORY, once added to a Moshi
 * builder, takes only unannotated ArrayList types and wraps the element type's own adapter, which
 * fromJson and toJson call once per element in order.
 */
package com.global.live.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Reads and writes ArrayList fields as JSON arrays (Moshi alone only knows List, Collection and
 * Set as interfaces).
 */
class MoshiArrayListJsonAdapter<T>(private val elementAdapter: JsonAdapter<T>) : JsonAdapter<ArrayList<T>>() {

    companion object {
        @JvmField
        val FACTORY = Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != ArrayList::class.java) {
                return@Factory null
            }
            // The element type is the ArrayList's type argument, e.g. ArrayList<String> gives
            // String.
            val elementType = Types.collectionElementType(type, Collection::class.java)
            // nullSafe turns a JSON null into a null list.
            MoshiArrayListJsonAdapter(moshi.adapter<Any?>(elementType)).nullSafe()
        }
    }

    override fun fromJson(reader: JsonReader): ArrayList<T> {
        val result = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            result.add(elementAdapter.fromJson(reader) as T)
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: ArrayList<T>?) {
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
