// Stand-in for Tencent Matrix's Issue (native performance profiler, not served): a tagged JSON report.
package com.tencent.matrix.report

import org.json.JSONObject

class Issue(val tag: String = "", val content: JSONObject = JSONObject()) {
    override fun toString(): String = "tag[$tag] content[$content]"
}
