package com.teldano.w.calculator5.note

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.lanrevo.computer.R
import com.teldano.w.ThisTheme
import com.teldano.w.colors
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.getWdb
import io.solbevel.solution.baseView.BaseComposeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FgtNote : BaseComposeFragment() {
    private var currentNote: NoteItemInfo? = null

    private val mutex = Mutex()

    val searchStr = mutableStateOf("")
    val dbAllList = mutableStateListOf<NoteItemInfo>()

    val noteList = mutableStateListOf<NoteItemInfo>()

    override fun lazyInit() {
    }

    override fun getDefaultBackgroundColorRes() = R.color.transparent


    private fun ref() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The lock keeps overlapping reloads (initial load and reload after a save) from
            // interleaving their clear and addAll on the shared list.
            mutex.withLock {
                // Reversed so the last row returned by getAll is shown first.
                val data = getWdb(requireContext()).noteDao().getAll().reversed()
                dbAllList.clear()
                dbAllList.addAll(data)
            }
            // Filter again after reloading, because the search effect only reruns when the text
            // changes. A blank or whitespace-only query keeps every note; otherwise the match is a
            // case-sensitive substring of title or content.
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
        // 初始加载
        LaunchedEffect(Unit) {
            ref()
        }
        // 搜索时的过滤逻辑
        LaunchedEffect(searchStr.value) {
            withContext(Dispatchers.IO) {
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
                // Only a save reloads from the database; leaving without saving returns to the
                // list as it was.
                2 -> NoteEditScreen(currentNote) { _, isSaved ->
                    showType.value = 0
                    if (isSaved) ref()
                }

                // onOpen assigns currentNote before switching to this view.
                1 -> NoteDetailScreen(
                    item = currentNote!!,
                    onEdit = { showType.value = 2 },
                    onBack = { currentNote = null; showType.value = 0 }
                )

                else -> NoteListScreen(
                    searchStr = searchStr,
                    dataList = noteList,
                    onAdd = { currentNote = null; showType.value = 2 },
                    onOpen = { currentNote = it; showType.value = 1 })
            }
        }
    }


    @Composable
    fun RenderPreView() {
    }

}
