/*
 * A notes screen that switches between a list, a detail view and an editor, chosen by a saved
 * integer, and keeps the current note across recreation. ref loads every note from the database
 * into dbAllList, then rebuilds noteList from it using searchStr. A LaunchedEffect keyed on
 * searchStr repeats only that filtering step when the query changes, without reloading. Render
 * calls ref once on first composition and again when the editor closes after a save.
 */
package com.teldano.w.calculator5.note

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.wdb
import com.blankj.utilcode.util.GsonUtils
import io.solbevel.solution.baseView.BaseComposeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// The note on show survives recreation (rotation, process death) as JSON.
private val noteSaver = Saver<MutableState<NoteItemInfo?>, String>(
    save = { GsonUtils.toJson(it.value) },
    restore = { mutableStateOf(GsonUtils.fromJson(it, NoteItemInfo::class.java)) })

class FgtNote : BaseComposeFragment() {

    // Held while a reload replaces dbAllList, so two overlapping ref calls, such as the first load
    // and one after a save, clear and refill it one after the other.
    private val mutex = Mutex()

    // NoteListScreen receives this state and may change it; each new value restarts the filtering
    // effect in Render.
    val searchStr = mutableStateOf("")
    // Every note, newest first; noteList is rebuilt from it and is the list that is shown.
    val dbAllList = mutableStateListOf<NoteItemInfo>()

    val noteList = mutableStateListOf<NoteItemInfo>()

    override fun lazyInit() {
    }

    // A transparent fragment background leaves the appBg Box in Render as the visible backdrop.
    override fun getDefaultBackgroundColorRes() = R.color.transparent


    private fun ref() {
        val ctx = requireContext()
        // The rows are read on IO; the lists are changed on the main thread only, like the
        // search effect, so the two never interleave.
        lifecycleScope.launch {
            mutex.withLock {
                // Newest time first, so each month's notes stay together under one header.
                val data = withContext(Dispatchers.IO) { ctx.wdb.noteDao().getAll().sortedByDescending { it.timeMs } }
                dbAllList.clear()
                dbAllList.addAll(data)
            }
            // A blank query keeps every note; otherwise a case-sensitive substring match on title
            // or content applies, so "Tax" matches the title "Tax 2" but not "tax".
            val searchStr = searchStr.value
            noteList.clear()
            dbAllList.forEach { item ->
                if (searchStr.isBlank()) {
                    noteList.add(item)
                } else {
                    if (item.title.contains(searchStr) || item.content.contains(searchStr)) {
                        noteList.add(item)
                    }
                }
            }
        }
    }

    @Composable
    override fun Render() {
        // 0: 列表, 1: 详情, 2: 编辑
        val showType = rememberSaveable { mutableStateOf(0) }
        // Null tells the editor to start a new note; onAddNew and doBack both reset it.
        var currentNote by rememberSaveable(saver = noteSaver) { mutableStateOf<NoteItemInfo?>(null) }
        // 初始加载
        LaunchedEffect(Unit) {
            ref()
        }
        // 搜索时的过滤逻辑
        LaunchedEffect(searchStr.value) {
            // This repeats the same filter rule as ref over the notes already loaded, with no
            // database read.
            withContext(Dispatchers.Main) {
                val s = searchStr.value
                noteList.clear()
                dbAllList.forEach { item ->
                    if (s.isBlank()) noteList.add(item)
                    else if (item.title.contains(s) || item.content.contains(s)) noteList.add(item)
                }
            }
        }
        // 背景色
        Box(
            Modifier
                .fillMaxSize()
                .background(ThisTheme.colors.appBg)
        )
        // 路由控制
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            when (showType.value) {
                // Closing the editor always returns to the list, but it reloads only when isSaved
                // is true, so a cancelled edit leaves both lists as they were.
                2 -> NoteEditScreen(currentNote) { _, isSaved ->
                    showType.value = 0
                    if (isSaved) ref()
                }

                // The !! depends on viewDetail setting currentNote just before it switches
                // showType to 1.
                1 -> NoteDetailScreen(
                    noteItemInfo = currentNote!!,
                    doEdit = { showType.value = 2 },
                    doBack = { currentNote = null; showType.value = 0 }
                )

                else -> NoteListScreen(
                    searchStr = searchStr,
                    noteList = noteList,
                    onAddNew = { currentNote = null; showType.value = 2 },
                    viewDetail = { currentNote = it; showType.value = 1 })
            }
        }
    }


    @Composable
    fun RenderPreView() {
    }

}
