/*
 * Drives the notes page end to end under Robolectric and checks both the screen and the rows read
 * straight from ctx.wdb's note table. Each UI test hosts FgtNote in AtyContainer through
 * openNotes, and the empty compose rule attaches to whatever activity that launches. addNote ends
 * in waitList, so a test only moves on once the list shows the new text. Every scenario opened is
 * kept in scenarios and closed after each test, and then the database is closed. The last test
 * checks NoteItemInfo and NoteSingleConf formatting without any UI.
 */
package com.teldano.w.calculator5.note

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.teldano.w.database.bean.NoteItemInfo
import com.teldano.w.database.bean.NoteSingleConf
import com.teldano.w.database.wdb
import io.solbevel.solution.baseView.AtyContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * Sets no content of its own; it finds the Compose hierarchy of the activity that
     * ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each use asks ApplicationProvider for the current test's application context.
     */
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Set by openNotes to the activity it launched; only the album test reads it, for
     * shadowOf(activity).
     */
    private var activity: Activity? = null
    /**
     * Every scenario launched during a test, so closeAll can close them all even when a test fails
     * midway.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeAll() {
        // Scenarios are closed before the database, so no activity is still using ctx.wdb when it
        // is closed.
        scenarios.forEach { it.close() }
        ctx.wdb.close()
    }

    /** The notes page, hosted as the app hosts a fragment (AtyContainer.startFgt). */
    private fun openNotes(): ActivityScenario<AtyContainer> {
        AtyContainer.startFgt(ctx, FgtNote())
        // Under Robolectric, startFgt's startActivity is only recorded by the shadow application,
        // so the intent is taken from there and launched by hand.
        val intent = shadowOf(ctx as Application).nextStartedActivity
        // Records the scenario for closeAll and keeps its activity in activity.
        return ActivityScenario.launch<AtyContainer>(intent).also { s -> scenarios += s; s.onActivity { activity = it } }
    }

    /**
     * Passes once "any node containing text" equals present, so present = false waits for the text
     * to disappear; waitUntil fails the test after 5000 ms.
     */
    private fun waitText(text: String, present: Boolean = true) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    /**
     * Runs the DAO query on a separate single thread and blocks on get(), so callers get the rows
     * synchronously from the test thread.
     */
    private fun rows() = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<NoteItemInfo>> { ctx.wdb.noteDao().getAll() }.get()

    /**
     * Calendar.MONTH is zero-based, hence + 1: a time in May 2024 gives "2024年5月", the same format
     * getStickerHeader is checked to produce below.
     */
    private fun header(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }
        .let { "${it[Calendar.YEAR]}年${it[Calendar.MONTH] + 1}月" }

    /** + , type the text, optionally move the month by 5 on the date wheel (confirmed from the 时间 tab), 保存. */
    private fun addNote(text: String, moveMonth: Boolean = false) {
        rule.onNodeWithContentDescription("添加").performClick()
        rule.onNode(hasSetTextAction()).performTextInput(text)
        if (moveMonth) {
            rule.onNodeWithText("年", substring = true).performClick()   // the time chip "Y年M月D日 H:M"
            val month = Calendar.getInstance()[Calendar.MONTH]
            // The second scroll-to-index node is taken as the month wheel; (month + 5) % 12 wraps,
            // so from October (index 9) it scrolls to index 2, March.
            rule.onAllNodes(hasScrollToIndexAction())[1].performScrollToIndex((month + 5) % 12)
            rule.onNodeWithText("时间").performClick()
            rule.onNodeWithText("确认").performClick()
        }
        rule.onNodeWithText("保存").performClick()
        // Blocks until the list is back, so the next addNote or assertion doesn't act on the
        // editor.
        waitList(text)
    }

    /** Back on the list, showing [text]. */
    private fun waitList(text: String) = rule.waitUntil(5000) {
        // The "添加" check is needed because text alone can also match the editor's text field
        // before saving finishes.
        rule.onAllNodesWithContentDescription("添加").fetchSemanticsNodes().isNotEmpty() &&
            rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun twoNotesAreListedUnderTheirMonths() {
        openNotes()
        addNote("买牛奶")
        addNote("交房租", moveMonth = true)
        val notes = rows()
        // Exactly two rows: neither save duplicated a note.
        assertEquals(2, notes.size)
        val moved = notes.first { it.content == "交房租" }
        // the month picked on the date tab survived confirming from the time tab
        val cal = Calendar.getInstance().apply { timeInMillis = moved.timeMs }
        // Only the month is compared, so the test still holds when month + 5 falls in the next
        // year.
        assertEquals((Calendar.getInstance()[Calendar.MONTH] + 5) % 12, cal[Calendar.MONTH])
        // Each note's month header is on the list, so two different months give two headers.
        rule.onNodeWithText(header(notes.first { it.content == "买牛奶" }.timeMs)).assertExists()
        rule.onNodeWithText(header(moved.timeMs)).assertExists()
    }

    @Test
    fun searchFindsOneAndDetailShowsIt() {
        openNotes()
        addNote("买牛奶")
        addNote("交房租")
        // The first set-text node on the list is the search field.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("牛奶")
        // Waiting for the other note to vanish shows the filter has run before clicking.
        waitText("交房租", present = false)
        rule.onNodeWithText("买牛奶").assertExists().performClick()
        rule.onNodeWithText("编辑").assertExists()
        val note = rows().first { it.content == "买牛奶" }
        // The detail view shows the model's own formatted strings, so these lines follow any
        // change to bigDateStr or timeStr.
        rule.onNodeWithText(note.bigDateStr).assertExists()
        rule.onNodeWithText(note.timeStr).assertExists()
        rule.onNodeWithText("返回").performClick()
        rule.onNodeWithContentDescription("添加").assertExists()
    }

    @Test
    fun editingAndSavingUpdatesTheNote() {
        openNotes()
        addNote("买牛奶")
        // single() also fails if more than one row exists.
        val id = rows().single().id
        rule.onNodeWithText("买牛奶").performClick()
        rule.onNodeWithText("编辑").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("买豆浆")
        rule.onNodeWithText("保存").performClick()
        waitList("买豆浆")
        val note = rows().single()
        // The same id shows that saving an edit updates the row instead of inserting a new note.
        assertEquals(id, note.id)
        assertEquals("买豆浆", note.content)
    }

    @Test
    fun leavingWithUnsavedEditsAsksFirst() {
        openNotes()
        addNote("买牛奶")
        rule.onNodeWithText("买牛奶").performClick()
        rule.onNodeWithText("编辑").performClick()
        rule.onNodeWithText("返回").performClick()          // nothing changed: straight back
        rule.onNodeWithContentDescription("添加").assertExists()
        rule.onNodeWithText("买牛奶").performClick()
        rule.onNodeWithText("编辑").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("买豆浆")
        rule.onNodeWithText("返回").performClick()
        // With the text changed, 返回 shows a confirmation dialog instead of leaving.
        rule.onNodeWithText("尚未保存").assertExists()
        rule.onNodeWithText("确 定").performClick()
        rule.onNodeWithContentDescription("添加").assertExists()
        // Confirming leaves without saving: the stored content is still the original.
        assertEquals("买牛奶", rows().single().content)
    }

    @Test
    fun albumPictureShowsAndDeleteRemovesNoteAndFile() {
        openNotes()
        rule.onNodeWithContentDescription("添加").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("发票")
        rule.onNodeWithContentDescription("图片").performClick()
        rule.onNodeWithContentDescription("相册").performClick()
        // the album answers as Android would: the picked picture's Uri
        val picked = File(ctx.cacheDir, "picked.png").apply {
            // A real 8×8 PNG on disk, so the Uri handed back points to a readable picture.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val shadow = shadowOf(activity)
        // The tap on 相册 must have started an activity for result; its intent is checked and then
        // answered with the picked file's Uri.
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Exactly one 照片 node means the picture was added once.
        rule.waitUntil(5000) { rule.onAllNodesWithContentDescription("照片").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("保存").performClick()
        waitList("发票")
        // single() requires exactly one stored image path.
        val path = rows().single().imageList.single()
        assertTrue(File(path).exists())
        rule.onNodeWithText("发票").performClick()
        rule.onNodeWithContentDescription("照片").assertExists()    // shown in the detail view
        rule.onNodeWithText("编辑").performClick()
        rule.onNodeWithContentDescription("删除").performClick()
        rule.onNodeWithText("确认删除").performClick()
        waitText("发票", present = false)
        assertTrue(rows().isEmpty())
        // Deleting the note removes both its row and its image file.
        assertFalse(File(path).exists())
    }

    @Test
    fun notesAreStillThereAfterARestart() {
        // use closes the first scenario before the second is opened, so the notes must come back
        // from the database.
        openNotes().use {
            addNote("买牛奶")
            addNote("交房租")
        }
        openNotes()
        waitList("买牛奶")
        rule.onNodeWithText("交房租").assertExists()
    }

    @Test
    fun detailSurvivesRecreation() {
        val s = openNotes()
        addNote("买牛奶")
        rule.onNodeWithText("买牛奶").performClick()
        // The detail view and its note are still shown after the activity is destroyed and
        // rebuilt.
        s.recreate()
        rule.onNodeWithText("编辑").assertExists()
        rule.onNodeWithText("买牛奶").assertExists()
    }

    @Test
    fun textAndParagraphPanelsStyleTheNote() {
        openNotes()
        rule.onNodeWithContentDescription("添加").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("标题")
        rule.onNodeWithContentDescription("文字").performClick()
        rule.onNodeWithContentDescription("斜体").performClick()
        rule.onNodeWithContentDescription("字号增大").performClick()
        rule.onNodeWithContentDescription("字号增大").performClick()
        rule.onNodeWithContentDescription("字号减小").performClick()
        rule.onNodeWithContentDescription("段落").performClick()
        rule.onNodeWithContentDescription("居中").performClick()
        rule.onNodeWithContentDescription("缩进两字").performClick()
        rule.onNodeWithText("保存").performClick()
        waitList("标题")
        // The styling is stored as JSON on the row; these are the values the chosen options leave
        // there: fontType 2 after italic, alignment 1 for centring, textSpaceNum 2 for the
        // two-character indent, fontSizeRate after two increases and one decrease.
        val conf = NoteSingleConf.fromJson(rows().single().confJson)
        assertEquals(2, conf.fontType)
        assertEquals(0.3f, conf.fontSizeRate, 0.001f)
        assertEquals(1, conf.alignment)
        assertEquals(2, conf.textSpaceNum)
    }

    @Test
    fun noteModelFormatsDatesAndDefaultsToPlainText() {
        // m is one-based here and turned into Calendar's zero-based month; seconds are set to 0.
        fun at(y: Int, m: Int, d: Int, h: Int, min: Int) =
            NoteItemInfo(timeMs = Calendar.getInstance().apply { set(y, m - 1, d, h, min, 0) }.timeInMillis)
        assertEquals("09:05", at(2024, 5, 1, 9, 5).timeStr)
        // bigDateStr writes each year digit and the month in capital numerals; 10 and 12 are
        // checked separately for the 拾 forms.
        assertEquals("贰零贰肆年伍月", at(2024, 5, 1, 9, 5).bigDateStr)
        assertEquals("贰零贰肆年拾月", at(2024, 10, 1, 9, 5).bigDateStr)
        assertEquals("贰零贰肆年拾贰月", at(2024, 12, 1, 9, 5).bigDateStr)
        assertEquals("2024年12月", at(2024, 12, 1, 9, 5).getStickerHeader())
        // A default NoteSingleConf gives text that is not bold.
        assertNotEquals(androidx.compose.ui.text.font.FontWeight.Bold, NoteSingleConf().toTextStyle().fontWeight)
        // ctx.wdb returns the same instance each time it is read.
        assertSame(ctx.wdb, ctx.wdb)
    }
}
