/*
 * A Compose screen for editing one note. It copies an existing NoteItemInfo into separate state
 * holders for title, content, time, images and style config. A LaunchedEffect folds those holders
 * back into a NoteItemInfo copy whenever they change, and the back, save and delete paths act on
 * that copy and report back through afterChange. A null info means a new note, which hides the
 * delete icon. The time picker and the delete confirmation are drawn as overlays on top of the
 * editing column, and picked or captured photos are copied into app files and their paths appended
 * to the image list.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.solbevel.compose.modal.emoDialog

import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.getTextStyle
import com.teldano.w.appSubTextColor
import com.teldano.w.H
import com.teldano.w.HS
import com.teldano.w.V
import com.teldano.w.DashH
import com.teldano.w.calculator5.AppSolidBtn
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.bean.NoteSingleConf
import com.teldano.common.pages.copyUriToFileDir
import com.teldano.common.pages.getTimeByStamp
import com.teldano.common.pages.preAddZero

import io.solbevel.solution.compose.common.noRippleClickable
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.getTextStyle
import io.solbevel.solution.compose.composeTheme.appColor
import io.solbevel.solution.compose.composeTheme.appGray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Background of the tappable time chip in the header row.
 */
internal val noteLightColor = Color(0xFFE2EEE8)

@Preview(showBackground = true)
@Composable
private fun Preview() {

}

/**
 * Reads indices 0 to 4 as year, month, day, hour and minute; hour and minute are zero-padded
 * ("09:05").
 */
private fun timestamp2Str(timestamp:Long): String {
    return getTimeByStamp(timestamp).let {
        "${it[0].toInt()}年${it[1].toInt()}月${it[2].toInt()}日 ${it[3].preAddZero()}:${it[4].preAddZero()}"
    }
}

/**
 *日记编辑页
 */
@Composable
fun NoteEditScreen(info: NoteItemInfo?, afterChange: (NoteItemInfo?, Boolean) -> Unit) {
    // The save and delete calls run in this scope, which is tied to the composition, so they are
    // cancelled if the screen leaves it before they finish.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val hostView = LocalView.current
    // This is derived from the parameter on every recomposition. It hides the delete icon and is
    // passed to the description field.
    val isNew = info == null
    // This starts as the incoming info. It is replaced by a rebuilt copy as soon as the rebuild
    // effect below runs, and the back button compares it against info.
    val noteItem = remember { mutableStateOf(info) }
    // Only this holder uses rememberSaveable, so the open menu survives recreation. The other
    // holders are plain remember and are refilled from info by the first effect.
    var menuType by rememberSaveable {
        mutableStateOf(0)
    } // 编辑器功能菜单选中类型 0:没选中 1:文字 2:图片 3:段落
    val showTimeDialog = remember { mutableStateOf(false) } //显示时间选择弹窗
    // This defaults to the current time for a new note and is overwritten with info.timeMs for an
    // existing one.
    val timeMs = remember { mutableStateOf(System.currentTimeMillis()) } //时间戳
    val titleStr = remember { mutableStateOf("") } //标题
    val inputStr = remember { mutableStateOf("") } //内容
    // A snapshot list, so add and removeAt recompose the image row and change the size key of the
    // rebuild effect.
    val imagePathList = remember { mutableStateListOf<String>() } //图片数组
    val conf = remember { mutableStateOf(NoteSingleConf()) } // 文字样式配置

    // This is keyed on info, so passing a different note reloads every holder and discards unsaved
    // local edits. For a null info the defaults are kept.
    LaunchedEffect(info) {
        if (info == null) return@LaunchedEffect

        titleStr.value = info.title
        inputStr.value = info.content
        timeMs.value = info.timeMs
        conf.value = NoteSingleConf.fromJson(info.confJson)
        imagePathList.clear()
        // Clearing first keeps a rerun with new info from appending its images after the old ones.
        imagePathList.addAll(info.imageList)
    }

    // Rebuilds noteItem when the content, the time, the image count or the style changes. The title
    // is read as it stands at that moment. Swapping an image for another keeps the count the same
    // and does not rerun this.
    LaunchedEffect(inputStr.value, timeMs.value, imagePathList.size, conf.value) {
        // When the holder is null, which is a new note, it starts from NoteItemInfo() defaults.
        // Otherwise fields not listed here carry over from the last built item. Paths are
        // comma-joined, so ["a.png","b.png"] becomes "a.png,b.png" and an empty list gives "".
        noteItem.value = (noteItem.value ?: NoteItemInfo()).copy(
            title = titleStr.value,
            content = inputStr.value,
            timeMs = timeMs.value,
            //imageList
            images = imagePathList.joinToString(","),
            confJson = conf.value.toJson()
        )
    }

    val mediaAction by lazy { PhotoComponent() }
    // The first callback stores files as note_pic_<millis>.png and the second as
    // note_take_pic_<millis>.png. A result without a uri adds nothing.
    mediaAction.Register({
        it.uri?.also {
            // The path string returned by copyUriToFileDir is stored. The new size reruns the
            // rebuild effect, so the image joins noteItem.images.
            imagePathList.add(
                context.copyUriToFileDir(it, "note_pic_${System.currentTimeMillis()}.png")
            )
        }
    }, {
        it.uri?.also {
            imagePathList.add(
                context.copyUriToFileDir(it, "note_take_pic_${System.currentTimeMillis()}.png")
            )
        }
    })

    val showDelDialog = remember { mutableStateOf(false) }

    // Children drawn later in this Box stack above earlier ones, so the overlays below cover the
    // editing column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .padding(25.dp)
            .fillMaxSize()
            .background(color = Color.White, RoundedCornerShape(15.dp))
            .padding(horizontal = 24.dp)) {
                //时间行
                Row(
                    modifier = Modifier
                        .padding(vertical = 15.dp)
                        .height(34.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                color = noteLightColor,
                                shape = RoundedCornerShape(9.dp)
                            )
                            .noRippleClickable {
                                // Opens the full-screen picker overlay that is drawn further down
                                // in this Box.
                                showTimeDialog.value = true
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(
                            timestamp2Str(timeMs.value),
                            modifier = Modifier.padding(horizontal = 12.dp),
                            style = AppThemeHolder.getTextStyle().sp14.appGray()
                        )
                    }
                    H(20)
                    // The delete entry exists only when an existing note was passed in.
                    if (!isNew)
                        Image(
                            painter = painterResource(id = R.drawable.note_icon_delete_note),
                            contentDescription = "删除",
                            modifier = Modifier.size(32.dp).noRippleClickable {
                                showDelDialog.value = true
                            })
                }

                //分隔线
                DashH(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(1.dp),
                    color = AppThemeHolder.appColor
                )

                V(15)

                val scrollState = rememberScrollState()
                // onGloballyPositioned comes before verticalScroll in the chain, so it records the
                // viewport height given by weight(1f) in pixels, not the content height.
                val contentSize = remember { mutableStateOf(0) }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .onGloballyPositioned { coordinates ->
                            contentSize.value = coordinates.size.height
                        }
                        .verticalScroll(scrollState)
                ) {
                    // The text style is rebuilt from conf on each recomposition, so style changes
                    // made in the function menu show up in the field at once.
                    NoteDescriptionTextField(
                        scrollOffset = 0,
                        contentSize = contentSize.value,
                        ts = conf.value.toTextStyle(),
                        parentScrollState = scrollState,
                        isNewNote = isNew,
                        description = inputStr.value,
                        onDescriptionChange = {
                            inputStr.value = it
                        })
                }

                V(15)
                // The lambda gets an index and removes that entry. The shorter list reruns the
                // rebuild effect.
                NoteImages(imagePathList, true, modifier = Modifier.fillMaxWidth()) {
                    imagePathList.removeAt(it)
                }
                //分隔线
                DashH(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(1.dp),
                    color = AppThemeHolder.appColor
                )
                //功能配置行
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(45.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    // Each item toggles its own type. Tapping the open one closes the panel, and
                    // tapping another switches to it. For example, menuType 1 with a tap on 1
                    // gives 0, and a tap on 3 gives 3.
                    MenuItem(R.drawable.note_icon_word, selected = menuType == 1, desc = "文字") {
                        menuType = if (menuType == 1) 0 else 1
                    }
                    MenuItem(R.drawable.note_icon_pic, selected = menuType == 2, desc = "图片") {
                        menuType = if (menuType == 2) 0 else 2
                    }
                    MenuItem(R.drawable.note_icon_paragraph, selected = menuType == 3, desc = "段落") {
                        menuType = if (menuType == 3) 0 else 3
                    }
                }

                //分隔线2
                if (menuType != 0) {
                    DashH(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = AppThemeHolder.appColor
                    )
                    //功能行
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                        // The panel gets this ColumnScope and the current conf. A copy of what it
                        // reports is stored, and since conf.value is a key of the rebuild effect,
                        // style edits reach noteItem.confJson.
                        MenuFuncs(this, menuType, conf.value, onTakePhotoClick = { mediaAction.takePhoto() }, onViewAlbumClick = { mediaAction.selectImage() }, afterChange = {
                            conf.value = it.copy()
                        })
                    }
                }

                //分隔线
                DashH(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(1.dp),
                    color = AppThemeHolder.appColor
                )

                Row(
                    Modifier
                        .height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    HS()
                    //返回按钮：有未保存的修改时先弹窗确认
                    Row(modifier = Modifier.noRippleClickable {
                        // Equality decides whether to ask before leaving. For a new note, info is
                        // null while noteItem is non-null once the rebuild effect has run, so the
                        // exit dialog is shown. With no difference, afterChange(null, false)
                        // leaves at once.
                        if (noteItem.value != info) {
                            hostView.emoDialog {
                                NoteEditExitDialog(this, afterChange)
                            }.show()
                        } else {
                            afterChange(null, false)
                        }
                    }) {
                        Image(painter = painterResource(id = R.drawable.note_icon_return), contentDescription = null, modifier = Modifier.size(18.dp))
                        Text(text = "返回", style = ThisTheme.getTextStyle().sp14.appColor())
                    }
                    HS()
                    HS()
                    //保存按钮
                    Text(text = "保存", style = ThisTheme.getTextStyle().sp16.appColor(), modifier = Modifier.noRippleClickable {
                        // saveNoteItem gets the state holder rather than its current value, so it
                        // reads noteItem as it stands when the IO coroutine runs.
                        scope.launch(Dispatchers.IO) {
                            saveNoteItem(noteItem, context, info, afterChange)
                        }
                    })
                    HS()
                }
        }
        // The first lambda only dismisses. The second stores the chosen time, which updates the
        // chip text and reruns the rebuild effect.
        if (showTimeDialog.value) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.45f))) {
                DateTimePickerDialog(timeMs.value, {
                    showTimeDialog.value = false
                }) {
                    showTimeDialog.value = false
                    timeMs.value = it
                }
            }
        }

        // This is a confirmation overlay, shown only after the delete icon sets showDelDialog.
        if (showDelDialog.value) {
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.45f)), contentAlignment = Alignment.Center) {
                Column(Modifier) {
                    Row(Modifier
                        .padding(horizontal = 40.dp)
                        .wrapContentSize()
                        .background(Color.White, RoundedCornerShape(35))
                        .padding(horizontal = 10.dp, vertical = 20.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        H(20)
                        Image(painter = painterResource(id = R.drawable.note_icon_tips), contentDescription = null, modifier = Modifier.size(56.dp))
                        H(20)
                        // Only the middle phrase is drawn in red, and the text before and after
                        // keeps the style passed below.
                        Text(text = buildAnnotatedString {
                            append("日记删除后")
                            withStyle(SpanStyle(color = Color.Red)) {
                                append("无法找回")
                            }
                            append("请确认是否删除")
                        }, style = ThisTheme.getTextStyle().sp16.appSubTextColor())
                        H(20)
                    }
                    V(15)
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        HS()
                        AppSolidBtn(text = "不删了", width = 84, height = 30, checked = false) {
                            // Cancelling only hides the overlay and leaves the note unchanged.
                            showDelDialog.value = false
                        }
                        H(20)
                        AppSolidBtn(text = "确认删除", width = 84, height = 30, checked = true) {
                            // Runs deleteNoteItem on the IO dispatcher with the noteItem holder
                            // and afterChange. showDelDialog is not reset on this path.
                            scope.launch(Dispatchers.IO) {
                                deleteNoteItem(noteItem, context, afterChange)
                            }
                        }
                        HS()
                    }
                }
            }
        }
    }
}
