// Stand-in for Tencent Matrix's plugin listener (native performance profiler, not served): the profiler reports no issues, so onReportIssue is never called by it.
package com.tencent.matrix.plugin

import android.content.Context
import com.tencent.matrix.report.Issue

open class DefaultPluginListener(protected val context: Context) {
    open fun onReportIssue(issue: Issue) {}
}
