/*
 * Draws a detail card for one note and passes navigation back to the caller through two callbacks.
 * NoteDetailScreen reads every value it shows from the given NoteItemInfo: a date header, the text
 * body, an optional image strip and a bottom action bar. The only state it remembers is the body's
 * scroll position. Tapping back or edit just calls doBack or doEdit, so the caller decides which
 * screen comes next.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanrevo.computer.R
import com.teldano.w.DashH
import com.teldano.w.DashRect
import com.teldano.w.HS
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.appColor
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.bean.NoteSingleConf
import com.teldano.w.getTextStyle
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.bold
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.AppTheme

@Preview
@Composable
private fun Preview() {
    AppTheme {

    }
}

 
/**
 * Takes a note that is already formatted for display (weekStr, timeStr, day, bigDateStr) and does
 * no date math of its own. The caller must rebuild this screen with a new NoteItemInfo to show a
 * changed note.
 */
@Composable
fun NoteDetailScreen(noteItemInfo: NoteItemInfo, doEdit: () -> Unit, doBack: () -> Unit) {

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val view = LocalView.current

    Box(Modifier.fillMaxSize()) {


        // Modifier order matters here. The first 25dp padding is applied before the background, so
        // it leaves a margin around the white rounded card. The later horizontal 24dp padding is
        // applied after the background, so it insets the content inside the card. Swapping them
        // would paint white to the screen edge.
        Column(
            Modifier
                .padding(25.dp)
                .fillMaxSize()
                .background(Color.White, RoundedCornerShape(15.dp))
                .padding(horizontal = 24.dp)
        ) {
            V(20)
            // The header row has a fixed height of 76dp. Both the left time badge and the right
            // date column use fillMaxHeight, so they share that height.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(76.dp), verticalAlignment = Alignment.CenterVertically
            ) {

                // Stacks the badge image under the week and time labels. The Box draws its
                // children in order, so the image must come first or it would cover the text.
                Box(Modifier
                    .width(56.dp)
                    .fillMaxHeight()) {
                    Image(
                        painterResource(id = R.drawable.note_bg_time),
                        null,
                        Modifier.fillMaxSize()
                    )

                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            noteItemInfo.weekStr,
                            style = getTextStyle(ThisTheme).sp16
                                .appColor()
                                .bold()
                        )

                        V(15)

                        Text(
                            noteItemInfo.timeStr,
                            style = getTextStyle(ThisTheme).sp14
                                .appColor()
                                .bold()
                        )
                    }
                }

                HS()

                // Each of the two weight(1f) boxes gets half of what the dashes leave over. With
                // two 1dp dashes that is (76 - 2) / 2 = 37dp for the day number and for
                // bigDateStr. Alignment.End pushes the shorter 110dp dash and the longer 130dp
                // dash against the right edge.
                Column(Modifier.fillMaxHeight(), horizontalAlignment = Alignment.End) {
                    Box(Modifier.weight(1f)) {
                        Text(
                            noteItemInfo.day,
                            Modifier.align(Alignment.Center),
                            style = getTextStyle(ThisTheme).default
                                .appColor()
                                .bold()
                                .size(25)
                        )
                    }
                    DashH(
                        Modifier
                            .width(110.dp)
                            .height(1.dp), appColor
                    )
                    Box(Modifier.weight(1f)) {
                        Text(
                            noteItemInfo.bigDateStr,
                            Modifier.align(Alignment.Center),
                            style = getTextStyle(ThisTheme).sp14
                                .appColor()
                                .bold()
                        )
                    }
                    DashH(
                        Modifier
                            .width(130.dp)
                            .height(1.dp), appColor
                    )
                }
            }

            DashH(
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(1.dp), AppThemeHolder.appColor
            )

            V(15)



            // weight(1f) gives the body all the vertical space left over after the fixed-height
            // header, dividers, images and action bar. verticalScroll then lets long text scroll
            // inside that space. Without the weight, long content would push the images and
            // buttons off the card. The text style is rebuilt from the note's stored confJson, so
            // each note keeps its own font settings.
            Text(
                noteItemInfo.content,
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                style = NoteSingleConf.fromJson(noteItemInfo.confJson).toTextStyle()
            )

            V(15)

            // The image box is added only when the note has images. For a note with no images, the
            // layout goes straight from the body to the divider, and the body grows into the freed
            // 110dp.
            if (noteItemInfo.imageList.isNotEmpty()) {

                // The dashed border is drawn first, filling the 110dp box. The images are then
                // laid on top with 10dp padding so they sit inside the border.
                Box(Modifier.height(110.dp), contentAlignment = Alignment.Center) {

                    DashRect(Modifier.fillMaxSize(), appColor, corner = 15f)
                    NoteImages(
                        noteItemInfo.imageList,
                        false,
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                    ) {
                    }
                }
            }


            DashH(
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .height(1.dp), AppThemeHolder.appColor
            )

            // This bottom action bar is 40dp tall. Each action is a separate Row with
            // noRippleClickable, so the icon and its label form one tap target with no ripple. The
            // left Row (labelled 返回) calls doBack, and the right Row (labelled 编辑) calls doEdit.
            Row(Modifier.height(40.dp), verticalAlignment = Alignment.CenterVertically) {
                HS()

                Row(Modifier.noRippleClickable { doBack() }, verticalAlignment = Alignment.Top) {
                    Image(
                        painterResource(id = R.drawable.note_icon_return),
                        null,
                        Modifier.size(18.dp)
                    )

                    Text("返回", style = getTextStyle(ThisTheme).sp14.appColor())
                }

                HS()
                HS()

                Row(Modifier.noRippleClickable { doEdit() }, verticalAlignment = Alignment.Top) {
                    Image(
                        painterResource(id = R.drawable.note_icon_redact),
                        null,
                        Modifier.size(18.dp)
                    )
                    Text("编辑", style = getTextStyle(ThisTheme).sp14.appColor())
                }

                HS()


            }


        }

    }


}
