package com.global.live.ui.user.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.global.base.utils.DateUtils
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R

// Basic profile info section of the edit screen.
@Composable
fun BasicInfo(viewModel: EditInfoViewModel, modifier: Modifier) {
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The avatar row passes its title as text rather than as a resource id
        ItemInfomation(
            0,
            context.getString(R.string.Avatar),
            imgUrl = viewModel.avaUrl.value,
            isNessessity = true,
            titleIcon = viewModel.avatarHelpClick,
            onClick = remember(viewModel) {{viewModel.avatarClick?.invoke()}}
        )
        // Each click lambda is remembered per viewModel so it survives recomposition, and a null
        // handler makes the tap do nothing.
        ItemInfomation(
            titleRes = R.string.Username,
            value = viewModel.name.value,
            onClick = remember(viewModel) {{viewModel.usernameClick?.invoke()}}
        )
        ItemInfomation(
            titleRes = R.string.Gender,
            valueColorRes = R.color.CT_4,
            value = when (viewModel.gender.value.toInt()) {
                // Gender codes map 1 to Girl and 2 to Boy; any other value, including 0, shows an
                // empty value.
                1 -> context.getString(R.string.Girl)
               2 -> context.getString(R.string.Boy)
                else -> ""
            },
            onClick = remember(viewModel) {{viewModel.genderClick?.invoke()}}
        )
        // Seconds are scaled to milliseconds before formatting, so 86400 becomes 86400000.
        ItemInfomation(
            titleRes = R.string.Day_Of_Birth,
            valueColorRes = R.color.CT_4,
            // birth is stored in seconds
            value = DateUtils.getDateTime(viewModel.birth.value.toLong() * 1000L, "yyyy-MM-dd"),
            onClick = remember(viewModel) {{viewModel.birthClick?.invoke()}}
        )
        // The value is highlighted with CT_1 only when the change flag is exactly true; false or
        // null keeps CT_4.
        ItemInfomation(
            titleRes = R.string.Hiya_editprofile_hometown,
            valueColorRes = if (viewModel.homeTownChange.value == true) R.color.CT_1 else R.color.CT_4,
            value = viewModel.homeTown.value,
            onClick = remember(viewModel) {{viewModel.homeTownClick?.invoke()}}
        )
        ItemInfomation(
            titleRes = R.string.Hiya_editprofile_residence,
            valueColorRes = if (viewModel.residenceChange.value == true) R.color.CT_1 else R.color.CT_4,
            value = viewModel.residence.value,
            onClick = remember(viewModel) {{viewModel.residenceClick?.invoke()}}
        )
    }
}
