/*
 * Composes DynaDevLayout with the held EditInfoViewModel inside a LazyItemScope, so it must run
 * within a lazy-list item.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.live.ui.user.viewmodel.EditInfoViewModel

internal class EditInfoDynaDevItem(
    private val viewModel: EditInfoViewModel,
) {
    @Composable
    fun LazyItemScope.invoke() {
        DynaDevLayout(viewModel)
    }
}
