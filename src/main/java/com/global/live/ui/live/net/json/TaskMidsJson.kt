/*
 * Holds a nullable list of Long ids under the field mids.
 */
package com.global.live.ui.live.net.json

import java.util.ArrayList

data class TaskMidsJson(
    var mids:ArrayList<Long>?
)
