/*
 * Shows a row of square thumbnails that scrolls sideways, one for each image file path in a list,
 * with an optional delete icon on each. NoteImages walks the list and hands each non-blank path to
 * ImageItem. ImageItem decodes a scaled-down bitmap from the path, loads it through Coil and crops
 * it into a rounded tile. Tapping a tile's delete icon reports that image's position in the
 * caller's list through onRemoveImage.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.lanrevo.computer.R
import com.teldano.common.pages.decodeSampledBitmapFromPath
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppTheme

@Composable
fun NoteImages(
        images: List<String>,
        showRemoveButton: Boolean,
        height: Int = 90,
        modifier: Modifier = Modifier,
        onRemoveImage: (Int) -> Unit
) {
    Row(
            modifier = modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
    ) {
        // The index comes from the full list, so skipping blank paths leaves positions unchanged.
        // For example, with ["a", "", "b"], removing "b" reports 2, which matches the caller's
        // list.
        images.forEachIndexed { index, image ->
            // 跳过空白路径
            if (image.isNotBlank()) {
                ImageItem(
                        image,
                        showRemoveButton,
                        height
                ) {
                    onRemoveImage(index)
                }
            }
        }
    }
}

@Composable
private fun ImageItem(
        image: String,
        showRemoveButton: Boolean,
        height: Int,
        modifier: Modifier = Modifier,
        onRemove: () -> Unit
) {
    // Converts the tile's dp height to pixels for decoding. For example, 90 dp at density 2.0
    // gives 180 px.
    val heightPx = with(LocalDensity.current) { height.dp.roundToPx() }
    // Remembered by path and pixel size, so the file is decoded again only when one of them
    // changes. Width and height are both heightPx because the tile is square.
    val bitMap = remember(image, heightPx) { image.decodeSampledBitmapFromPath(heightPx, heightPx) }
    // The size is set before the padding, so the tile takes height dp overall and the picture
    // inside is 8 dp smaller. The clip comes after the padding, so the rounded corners follow the
    // inner area.
    Box(
            modifier = modifier
                    .size(height.dp)
                    .padding(4.dp)
                    .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
    ) {

        // Crop scaling fills the whole square without distortion and trims any overflow.
        Image(
                painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                                .data(bitMap)
                                .build()
                ),
                contentDescription = "照片",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
        )

        // The 20 dp delete icon sits in the top-end corner over the picture. It has no ripple, and
        // each tap calls onRemove.
        if (showRemoveButton)
            Image(
                    painter = painterResource(id = R.drawable.note_icon_delete_pic),
                    contentDescription = "移除照片",
                    modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(20.dp)
                            .noRippleClickable {
                                onRemove()
                            },
                    contentScale = ContentScale.Crop,
            )
    }
}

@Preview
@Composable
private fun NoteImagesPreview() {
    // The preview shows four entries with delete icons visible, and its remove callback does
    // nothing.
    AppTheme {
        NoteImages(images = mutableListOf<String>().apply {
            add("note_default_poster_1")
            add("note_default_poster_2")
            add("note_default_poster_3")
            add("note_default_poster_4")
        }, true, modifier = Modifier) {

        }
    }
}
