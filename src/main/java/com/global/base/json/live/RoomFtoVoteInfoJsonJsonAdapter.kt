/*
 * Converts RoomFtoVoteInfoJson to and from JSON by passing each property to a Moshi adapter looked
 * up once in the constructor. Reading walks the object's keys and matches each one against a fixed
 * name table. Each parsed value goes into a local, and the data class is built at the end, so key
 * order in the input does not matter. Writing emits the six keys in one fixed order.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RoomFtoVoteInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomFtoVoteInfoJson>() {
    /**
     * The list positions are the numbers matched in fromJson, so "mat" is 0 and "detail_url" is 5;
     * reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mat", "msg_list", "vote", "background_url", "pk_pag_url", "detail_url")

    private val nullableWorldMatBriefAdapter: JsonAdapter<WorldMatBrief?> = moshi.adapter(WorldMatBrief::class.java, emptySet(), "mat")

    /**
     * Built as a parameterized ArrayList<TinyFtoMsgItem> type so each element is decoded with the
     * TinyFtoMsgItem adapter.
     */
    private val nullableArrayListOfTinyFtoMsgItemAdapter: JsonAdapter<ArrayList<TinyFtoMsgItem>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, TinyFtoMsgItem::class.java), emptySet(), "msg_list")

    private val nullableWorldVoteInfoAdapter: JsonAdapter<WorldVoteInfo?> = moshi.adapter(WorldVoteInfo::class.java, emptySet(), "vote")

    /**
     * This single String adapter serves background_url, pk_pag_url and detail_url alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "background_url")

    override fun toString(): String = "GeneratedJsonAdapter(RoomFtoVoteInfoJson)"

    override fun fromJson(reader: JsonReader): RoomFtoVoteInfoJson? {
        // The locals start as null, so any key missing from the input leaves that property null in
        // the result.
        var mat: WorldMatBrief? = null
        var msg_list: ArrayList<TinyFtoMsgItem>? = null
        var vote: WorldVoteInfo? = null
        var background_url: String? = null
        var pk_pag_url: String? = null
        var detail_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, for example 2 for a "vote" key, or -1 for a
            // name that is not in options.
            when (reader.selectName(options)) {
                0 -> mat = nullableWorldMatBriefAdapter.fromJson(reader)
                1 -> msg_list = nullableArrayListOfTinyFtoMsgItemAdapter.fromJson(reader)
                2 -> vote = nullableWorldVoteInfoAdapter.fromJson(reader)
                3 ->background_url = nullableStringAdapter.fromJson(reader)
                4 ->pk_pag_url = nullableStringAdapter.fromJson(reader)
                5 ->detail_url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected: the last value read for a key overwrites earlier ones.
        return RoomFtoVoteInfoJson(
            mat = mat,
            msg_list = msg_list,
            vote = vote,
            background_url= background_url,
            pk_pag_url= pk_pag_url,
            detail_url= detail_url)
    }

    override fun toJson(writer: JsonWriter, value_: RoomFtoVoteInfoJson?) {
        if (value_ == null) {
            // A null root is refused here, so callers that need null output must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key reaches the writer even when its value is null; whether a null pair is kept
        // depends on the writer's serializeNulls setting.
        writer.name("mat")
        nullableWorldMatBriefAdapter.toJson(writer, value_.mat)
        writer.name("msg_list")
        nullableArrayListOfTinyFtoMsgItemAdapter.toJson(writer, value_.msg_list)
        writer.name("vote")
        nullableWorldVoteInfoAdapter.toJson(writer, value_.vote)
        writer.name("background_url")
        nullableStringAdapter.toJson(writer, value_.background_url)
        writer.name("pk_pag_url")
        nullableStringAdapter.toJson(writer, value_.pk_pag_url)
        writer.name("detail_url")
        nullableStringAdapter.toJson(writer, value_.detail_url)
        writer.endObject()
    }
}
