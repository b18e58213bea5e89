/*
 * Composes PrecentLayout with the held EditInfoViewModel, passed by parameter name, as one
 * lazy-list item.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.global.live.ui.user.viewmodel.EditInfoViewModel

internal class EditInfoPrecentItem(
    private val viewModel: EditInfoViewModel,
) {

    @Composable
    fun LazyItemScope.invoke() {
        PrecentLayout(viewModel = viewModel)
    }
}
