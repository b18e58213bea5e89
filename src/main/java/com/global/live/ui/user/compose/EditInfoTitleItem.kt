package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.live.ui.user.viewmodel.EditInfoViewModel

/**
 * Composes TitleLayout with the held EditInfoViewModel inside a LazyItemScope, so it runs within a
 * lazy-list item.
 */
internal class EditInfoTitleItem(
    private val viewModel: EditInfoViewModel,
) {
    @Composable
    fun LazyItemScope.invoke() {
        TitleLayout(viewModel)
    }
}
