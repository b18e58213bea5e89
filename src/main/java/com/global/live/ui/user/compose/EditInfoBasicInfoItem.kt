/*
 * Holds the shared EditInfoViewModel and composes BasicInfo from it as one lazy-list item.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.live.compose.paddingTop
import com.global.live.ui.user.viewmodel.EditInfoViewModel

internal class EditInfoBasicInfoItem(
    private val viewModel: EditInfoViewModel,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Only this item passes a modifier to its content, built with paddingTop(10.dp).
        BasicInfo(viewModel, Modifier.paddingTop(10.dp))
    }
}
