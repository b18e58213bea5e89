package com.global.live.push.api

import com.solvevio.network.EmptyData
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * Private chat calls to the server. The path is not given by the code that calls it; it follows
 * the app's "/<module>/<action>" form.
 */
interface ChatSyncService {
    /** Marks sessions read up to a message: {"data":[{session_id, session_type, msgid}, ...]}. */
    @POST("/msg/read_bulk")
    fun readBulk(@Body body: JSONObject): Observable<EmptyData>
}
