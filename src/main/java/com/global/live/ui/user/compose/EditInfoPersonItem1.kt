/*
 * Composes ItemPersonInr with index 1 and the held EditInfoViewModel as one lazy-list item.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.live.ui.user.viewmodel.EditInfoViewModel

internal class EditInfoPersonItem1(
    private val viewModel: EditInfoViewModel,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Index 1 sits between EditInfoPersonItem0 (0) and EditInfoPersonItem2 (2).
        ItemPersonInr(1, viewModel)
    }
}
