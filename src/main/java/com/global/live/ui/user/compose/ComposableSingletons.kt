/*
 * Holds ready-made lazy-list item lambdas for the edit-info layout: three section headers built
 * with BigTopic and one bottom spacer. Because they are object properties, each lambda is created
 * once and the same instance is handed to the list on every recomposition.
 */
package com.global.live.ui.user.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.live.compose.paddingTop
import com.global.live.resource.proto.StringProtoUtil
import com.global.resource.R

/**
 * Shared composable list items (section headers and bottom spacer) of the edit-info layout.
 */
@Suppress("ClassName", "ObjectPropertyName")
internal object EditInfoLayoutSingletons {
    /**
     * The first header gets 16dp of top padding, while the next one has none.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
        BigTopic(
            Modifier.paddingTop(16.dp),
            R.string.Basic_information
        )
    }

    val `lambda-2`: @Composable LazyItemScope.() -> Unit = @Composable {
        BigTopic(Modifier, R.string.Person_intro)
    }

    /**
     * No string resource is passed here (0), so the title comes from the StringProtoUtil lookup by
     * key instead.
     */
    val `lambda-3`: @Composable (LazyItemScope.() -> Unit) = @Composable {
        BigTopic(
            Modifier.paddingTop(24.dp),
            0,
            title = StringProtoUtil.getString("md5_f420e2629b47c254b1a6b4f64a9643da")
        )
    }

    val `lambda-4`: @Composable LazyItemScope.() -> Unit = @Composable {
        // Adds 64dp of full-width empty space as the last item.
        Spacer(Modifier.fillMaxWidth().height(64.dp))
    }
}
