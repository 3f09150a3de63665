/*
 * Shows the note list screen: a search row on top, then either the notes grouped under pinned
 * section headers or an empty page. Typing in the search field only writes into searchStr, and
 * this code does not filter noteList by it. The add button calls onAddNew, and tapping a card
 * passes that card's note to viewDetail. A group header is drawn whenever a note's
 * getStickerHeader() value differs from the note before it, so grouping depends on the order in
 * which the caller sorts noteList.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lanrevo.computer.R
import com.teldano.w.DashV
import com.teldano.w.V
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.common.pages.getChineseWeekChar
import com.teldano.common.pages.getHourMinSec
import com.teldano.common.pages.getTimeByStamp

import io.solbevel.solution.compose.common.EmptyPage
import io.solbevel.solution.compose.common.InputEditText
import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.appGray
import io.solbevel.solution.compose.composeTheme.black
import io.solbevel.solution.compose.composeTheme.size
import io.solbevel.solution.compose.composeTheme.textStyle

/**
 * 便签首页
 */
@Composable
fun NoteListScreen(searchStr: MutableState<String>, noteList: List<NoteItemInfo>,
                   onAddNew: () -> Unit, viewDetail: (NoteItemInfo) -> Unit) {

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        //搜索框
        Row(modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically){
            // weight(1f) gives the search pill all the row width left after the 48dp add button
            // and its 11dp start padding.
            Row(modifier = Modifier
                .weight(1f)
                .height(30.dp)
                .background(Color(0xFFC1E2D2), RoundedCornerShape(57.dp))
                .padding(horizontal = 23.dp),
                verticalAlignment = Alignment.CenterVertically){
                Image(painter = painterResource(id = R.drawable.note_icon_search),
                    modifier = Modifier.size(20.dp),
                    contentDescription = null)
                // The field edits the caller's state directly, so the caller sees each keystroke
                // through searchStr.value.
                InputEditText(value = searchStr.value,
                    onValueChange = { searchStr.value = it },
                    modifier = Modifier.weight(1f),
                    textStyle = black(AppThemeHolder.textStyle.sp12),
                    hint = "搜索内容",
                    hintStyle = appGray(AppThemeHolder.textStyle.sp12))
            }
            //添加按钮
            Box(modifier = Modifier
                .padding(start = 11.dp)
                .width(48.dp).height(30.dp)
                .background(Color.White, RoundedCornerShape(57.dp))
                .noRippleClickable {
                    onAddNew.invoke()
                }, contentAlignment = Alignment.Center){
                Image(painter = painterResource(id = R.drawable.note_icon_add),
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Inside,
                    contentDescription = "添加")
            }
        }

        //便签
        if (noteList.isNotEmpty()) {
            // Items are added without keys, so Compose identifies headers and cards only by their
            // position in the list.
            LazyColumn(modifier = Modifier
                .padding(horizontal = 25.dp, vertical = 12.dp)
                .fillMaxWidth()) {
                // index == 0 short-circuits, so noteList[-1] is never read. For example, headers
                // A, A, B produce a header before index 0 and index 2 only. If a header value
                // appears again later in the list (A, B, A), it starts a second, separate group.
                noteList.forEachIndexed { index, noteItem ->
                    NoteItem(showHeader = index == 0 || noteList[index - 1].getStickerHeader() != noteItem.getStickerHeader(),
                        note = noteItem,
                        viewDetail = {
                            viewDetail(noteItem)
                        })
                }
            }
        } else {
            //无数据显示
            EmptyPage()
        }

}
}

//一个分类的便签条目
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.NoteItem(showHeader: Boolean, note: NoteItemInfo, viewDetail: () -> Unit) {
    // Emits an optional sticky header followed by one card item into the enclosing LazyColumn. It
    // is an extension on LazyListScope rather than a @Composable, so it can only be called inside
    // a lazy list builder.
    if (showHeader) {
        // stickyHeader is why the ExperimentalFoundationApi opt-in is needed. The header stays
        // pinned at the top while the cards of its group scroll beneath it.
        stickyHeader {
            Row(modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // This line and the one after the title use mirrored gradients, fading from pale
                // green toward the theme color next to the text on both sides.
                Box(modifier = Modifier
                    .height(1.dp)
                    .width(56.dp)
                    .background(Brush.horizontalGradient(colors = listOf(Color(0xFFE8F6EF),
                        AppThemeHolder.appColor))))
                Text(text = note.getStickerHeader(),
                    modifier = Modifier.padding(horizontal = 15.dp),
                    style = appColor(AppThemeHolder.textStyle.sp12)
                    )
                Box(modifier = Modifier
                    .height(1.dp)
                    .width(56.dp)
                    .background(Brush.horizontalGradient(colors = listOf(AppThemeHolder.appColor,
                        Color(0xFFE8F6EF)
                    ))))
            }
        }
    }
    // Every note gets its own item, whether or not a header was emitted before it.
    item {
        // The card has a fixed height of 100dp, so the date column and the three-line content
        // preview must fit inside it.
        Row(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.White, RoundedCornerShape(15.dp))
                .noRippleClickable {
                    viewDetail()
                }, verticalAlignment = Alignment.CenterVertically
            ) {
            Column(modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.Center) {
                // Takes the third element returned by getTimeByStamp. Passing it through toInt()
                // drops any leading zero, so "05" shows as "5". A non-numeric element would make
                // toInt() throw.
                Text(text = getTimeByStamp(note.timeMs)[2].toInt().toString(),
                    style = appColor(size(AppThemeHolder.textStyle.default, 30)))
                V(2)
                // Prefixes the character from getChineseWeekChar with 周.
                Text(text = "周"+note.timeMs.getChineseWeekChar(),
                    style = appColor(size(AppThemeHolder.textStyle.default, 12)))
                V(2)
                // Hour and minute, zero-padded ("09:05"); seconds are never shown.
                Text(text = note.timeStr,
                    style = appGray(size(AppThemeHolder.textStyle.default, 14)))
            }
            // Gets a 3dp by 76dp slot with 10dp on each side and is tinted with the theme color.
            DashV(
                Modifier
                    .padding(horizontal = 10.dp)
                    .height(76.dp)
                    .width(3.dp),
                AppThemeHolder.appColor
            )
            // Long notes are cut off after three lines with an ellipsis, and the full text is
            // reached through viewDetail.
            Text(text = note.content,
                modifier = Modifier.padding(end = 12.dp),
                style = appColor(size(AppThemeHolder.textStyle.default, 14)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3)
        }
    }
}
