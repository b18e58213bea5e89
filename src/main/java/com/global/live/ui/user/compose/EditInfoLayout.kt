package com.global.live.ui.user.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.global.live.compose.paddingStart
import com.global.live.ui.user.viewmodel.EditInfoViewModel
import com.global.resource.R

// Scrollable body of the edit-info screen, one item per section.
@Composable
fun EditInfoLayout(model: EditInfoViewModel = EditInfoViewModel()) {
    // Each section is its own lazy item, so sections are composed only when scrolled into view, in
    // the order listed. Sections 3, 5, 9 and 11 take no model.
    LazyColumn {
        item { EditInfoSection1(model) }
        item { EditInfoSection2(model) }
        item { EditInfoSection3() }
        item { EditInfoSection4(model) }
        item { EditInfoSection5() }
        item { EditInfoSection6(model) }
        item { EditInfoSection7(model) }
        item { EditInfoSection8(model) }
        item { EditInfoSection9() }
        item { EditInfoSection10(model) }
        item { EditInfoSection11() }
    }
}

// Title bar with a close button on the start side and the centered heading.
@Composable
fun TitleLayout(model: EditInfoViewModel) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)) {
        Image(painter = painterResource(id = R.drawable.ic_song_turning_close),
            contentDescription = "",
            modifier = Modifier
                .paddingStart(16.dp)
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable {
                    // closeClick is nullable, so tapping the close icon does nothing until a
                    // handler is assigned on the model.
                    model.closeClick?.invoke()
                })
        // The heading is aligned against the whole Box, not placed after the icon, so it stays
        // centered on the full width.
        Text(text = stringResource(id = R.string.Edit_Profile),
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.black),
            fontSize = 16.sp, fontWeight = FontWeight.Bold)

    }
}
