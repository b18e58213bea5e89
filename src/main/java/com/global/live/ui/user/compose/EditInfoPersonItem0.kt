/*
 * Composes ItemPersonInr with index 0 and the held EditInfoViewModel as one lazy-list item.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.live.ui.user.viewmodel.EditInfoViewModel

internal class EditInfoPersonItem0(
    private val viewModel: EditInfoViewModel,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // EditInfoPersonItem1 and EditInfoPersonItem2 differ from this only in passing 1 and 2.
        ItemPersonInr(0, viewModel)
    }
}
