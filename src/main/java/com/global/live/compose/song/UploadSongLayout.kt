package com.global.live.compose.song

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.global.live.compose.CommonTitle
import com.global.live.compose.SelectBox
import com.global.live.compose.paddingHorizontal
import com.global.live.compose.paddingVertical
import com.global.live.compose.paddingTop
import com.global.live.compose.paddingEnd
import com.global.live.compose.paddingStart
import com.global.live.compose.stroke
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.ui.live.music.MusicJson
import com.global.live.ui.live.music.UploadMusicActivity
import com.global.live.utils.OpenActivity2Utils
import com.global.live.viewmodel.UploadSongModel
import com.global.resource.R

/**
 * Hosts the whole form. onClick is raised only by taps on the lyrics box, so choosing a lyrics
 * file is left to the caller, while picking music, clearing lyrics and uploading go through the
 * model.
 */
@Composable
fun UploadLayout(onClick: () -> Unit) {
    val context = LocalContext.current
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so LoadMusic,
    // which calls it too, sees the same model.
    val model: UploadSongModel = viewModel()
    // These flags live only in composition and feed the enable check. They are set from EditBox
    // callbacks, including the report EditBox makes when its initial text arrives.
    var nameEdited by remember { mutableStateOf(false) }
    var authorEdited by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        // The title bar's tips icon opens UploadMusicActivity with true as its second argument.
        CommonTitle(
            title = stringResource(R.string.upload_music),
            tipsId = R.drawable.ic_upload_song_cpu,
            click = {
                UploadMusicActivity.open(context, true)
            }
        )
        Column(
            modifier = Modifier
                .paddingHorizontal(12.dp)
                .verticalScroll(state = rememberScrollState())
        ) {
            TitleText()
            RowTitle(
                R.string.upload_music
            )
            LoadMusic(
                json = model.musicJson,
                onClick = {
                    model.openSongList()
                }
            )
            RowTitle(
                R.string.Title
            )
            // Keying on musicJson discards the EditBox state when a different entry is chosen, so
            // the field restarts from the new name and reports it again; for a picked song named
            // "Rain", nameEdited becomes true without any typing.
            key(model.musicJson) {
            val name = model.musicJson?.name ?: ""
            EditBox(
                name,
            ) {
                nameEdited = it.isNotEmpty()
                // Typed text is written into the current MusicJson itself; with no entry the safe
                // call drops it, and enable stays false anyway.
                model.musicJson?.name = it

            }
            }
            RowTitle(
                R.string.Artist
            )
            // Same reset-on-new-entry rule as the title field, applied to the artist.
            key(model.musicJson) {
            val author = model.musicJson?.author ?: ""
            EditBox(author) {
                authorEdited = it.isNotEmpty()
                model.musicJson?.author = it
            }
            }
            RowTitle(R.string.Lyrics, false)
            Box(modifier = Modifier
                .paddingEnd(60.dp)
                .paddingTop(8.dp)
                .defaultMinSize(minWidth = 140.dp)
                .height(35.dp)
                .stroke(colorResource(id = R.color.CT_3), 6.dp, 1.dp)
                .paddingHorizontal(2.dp)
                .paddingVertical(2.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onClick.invoke()
                }) {
                // A non-empty lrcName shows the name with a close icon; a null or empty one shows
                // the Upload label instead.
                val lrcName = model.lrcName
                if (!TextUtils.isEmpty(lrcName)) {
                    Row(modifier = Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = lrcName.orEmpty(), modifier = Modifier
                            .paddingHorizontal(8.dp), color = colorResource(id = R.color.CT_3), fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Image(painter = painterResource(R.drawable.ic_song_close), contentDescription = "", modifier = Modifier
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                // Clears the chosen lyrics through the model; this field is
                                // optional, which is why its RowTitle passes require = false.
                                model.clearLrc()
                            }
                            .paddingStart(2.dp)
                            .paddingEnd(8.dp)
                            .size(12.dp)
                        )
                    }
                } else {
                    Text(text = stringResource(R.string.Upload), modifier = Modifier
                        .align(Alignment.Center)
                        .paddingHorizontal(8.dp), color = colorResource(id = R.color.CT_3), fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
            // Example: a picked song named "Rain" with an empty artist gives true && false &&
            // true, so the button stays grey and taps do nothing.
            val enable = nameEdited && authorEdited && model.musicJson != null
            SelectBox(select = enable,
                radius = 20.dp,
                normalBgColor = colorResource(id = R.color.CM),
                normalStrokeColor = colorResource(id = R.color.CG_3),
                modifier = Modifier
                    .paddingTop(60.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // The click handler is attached whatever the state, so this check is what
                        // keeps upload from running while the form is incomplete.
                        if (enable) {
                            model.upload()
                        }
                    }
                    .fillMaxWidth()
                    .height(40.dp)
            ) {
                val text = stringResource(id = R.string.Upload)
                // SelectBox receives enable as select; the label is white when enabled and CT_2
                // otherwise.
                val color = if (enable) Color.White else colorResource(id = R.color.CT_2)
                Text(modifier = Modifier.align(Alignment.Center), text = text, color = color, fontSize = 15.sp)
            }
        }
    }
}


@Composable
fun TitleText() {
    val fullText = StringProtoUtil.getString("md5_2b67dbccfc76f7287d039174b39d3565")
    val pivotText = stringResource(R.string.Copyright_Protection_Notice)
    var beforePivotText = ""
    var afterPivotText = ""
    try {
        // The last occurrence of the phrase is used. If the phrase is absent, lastIndexOf gives
        // -1, substring throws, and both surrounding parts stay empty, leaving only the phrase.
        // Example: "Read X now" with pivot "X" yields "Read " and " now".
        beforePivotText = fullText.substring(0, fullText.lastIndexOf(pivotText))
        try {
            afterPivotText = fullText.substring(fullText.lastIndexOf(pivotText) + pivotText.length, fullText.length)
        } catch (e: Exception) {
        }
    } catch (e: Exception) {
        beforePivotText = ""
    }
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.CT_3),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(beforePivotText)
        }
        // The annotation wraps only the pivot span, so annotation lookups match only offsets
        // inside the phrase.
        pushStringAnnotation(tag = "link", annotation = "test")
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.CM),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        ) { append(pivotText) }
        pop()
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.CT_3),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        ) {
            append(afterPivotText)
        }
    }
    val context = LocalContext.current
    // A tap's character offset is matched against the link annotation; taps on the surrounding
    // text find nothing and are ignored.
    ClickableText(text = annotatedText, onClick = { offset ->
        val range = annotatedText.getStringAnnotations(tag = "link", start = offset, end = offset).firstOrNull()
        if (range != null) {
            OpenActivity2Utils.openCopyRight(context)
        }
    })
}

/**
 * Section label; require adds a red asterisk before the title to mark the field as mandatory.
 */
@Composable
fun RowTitle(
    title: Int = 0,
    require: Boolean = true
) {
    Row(modifier = Modifier.paddingTop(12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (require) {
            Text(
                text = "* ",
                color = colorResource(id = R.color.live_red),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            text = stringResource(id = title),
            color = colorResource(R.color.CT_1),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * With json null it shows the empty cover and a "choose local music" prompt; otherwise it shows
 * the cover and the song name, or an empty string if the name is null. The whole card forwards
 * taps to onClick.
 */
@Composable
fun LoadMusic(json: MusicJson? = null, onClick: () -> Unit) {
    val model: UploadSongModel = viewModel()

    Box(modifier = Modifier
        .paddingHorizontal(12.dp)
        .paddingTop(8.dp)
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
            onClick.invoke()
        }) {

        // FillBounds stretches the background to the card width, and the centered column is drawn
        // over it.
        Image(painter = painterResource(id = R.drawable.ic_upload_song_bg), contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillBounds)
        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            CoverImage(json, model)
            if (json != null) {
                Text(modifier = Modifier
                    .paddingTop(12.dp)
                    .paddingHorizontal(20.dp),
                    text = json.name ?: "",
                    color = colorResource(R.color.CT_1), fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            } else {
                Text(modifier = Modifier
                    .paddingTop(12.dp)
                    .paddingHorizontal(20.dp), text = stringResource(R.string.Choose_a_local_music),
                    color = colorResource(R.color.CL_1), fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
fun CoverImage(
    json: MusicJson?,
    model: UploadSongModel
) {
    // There are three cases. A loaded bitmap with an entry is shown as is, an entry without a
    // bitmap shows a placeholder cover, and no entry shows the empty background.
    val coverBitmap = model.coverBitmap
    val bitmap = coverBitmap?.asImageBitmap()
    if (bitmap != null && json != null) {
        Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(64.dp))
    } else if (json != null) {
        Image(painter = painterResource(id = R.drawable.ic_upload_song_cover), contentDescription = null, modifier = Modifier.size(64.dp))
    } else {
        Image(painter = painterResource(id = R.drawable.ic_upload_song_empty_bg), contentDescription = null, modifier = Modifier.size(64.dp))
    }
    // This runs during composition, so isLoadCover guards it. The flag is set on the MusicJson
    // itself, so each entry triggers one loadCover even across recompositions. fileUrl must be
    // non-null here, otherwise !! throws.
    if (json != null && !json.isLoadCover) {
        model.loadCover(json.fileUrl!!)
        json.isLoadCover = true
    }
}

@Composable
fun EditBox(
    text: String = "",
    onTextChange: (String) -> Unit,
) {
    // Reports the incoming text to the caller each time it changes
    val editText: MutableState<String> = remember(text) {
        // Because this sits inside remember, the report happens during composition, on first
        // composition and for each new text, with no user edit involved.
        onTextChange(text)
        mutableStateOf(text)
    }
    Box(modifier = Modifier
        .paddingTop(8.dp)
        .stroke(colorResource(R.color.CL_1), 6.dp)
        .fillMaxWidth()
        .height(56.dp)
        .paddingHorizontal(4.dp)
        .paddingVertical(4.dp)) {
        // Local state holds what the user typed; the caller is told first, then the field is
        // updated.
        BasicTextField(value = editText.value,
            onValueChange = {
                onTextChange(it)
                editText.value = it
            },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .paddingVertical(4.dp)
                .paddingHorizontal(12.dp),
            maxLines = 1,
            decorationBox = { innerTextField ->
                if (editText.value.isEmpty()) {
                    // The Required hint is drawn only while the field is empty, alongside the
                    // actual text field.
                    Text(
                        text = stringResource(R.string.Required),
                        color = colorResource(id = R.color.CL_1),
                        fontSize = 15.sp
                    )
                }
                innerTextField.invoke()
            }
        )
    }
}
