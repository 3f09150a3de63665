package com.teldano.w.calculator5.tools

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 亲戚称呼: a chain typed on the pad, = for the title, 互查 for what that person calls me. */
@RunWith(RobolectricTestRunner::class)
class RelativeScreenTest : ToolTestBase() {

    @Test
    fun fatherThenMother_isGrandmother() {
        openTool("亲戚称呼")
        click("父")
        click("母")
        click("=")
        assertTrue(shows("我的爸爸的妈妈"))
        assertTrue(shows("奶奶"))
        click("互查")
        assertTrue(shows("对方称呼我：孙子/孙女"))
    }

    @Test
    fun chainsAreShortened_andDelClearWork() {
        openTool("亲戚称呼")
        // 妈妈的哥哥的爸爸 = 外公; del leaves 妈妈的哥哥 = 舅舅; a wife first makes me a man: 岳母 calls me 女婿
        listOf("母", "兄", "父", "=").forEach(::click)
        assertTrue(shows("外公"))
        listOf("del", "=").forEach(::click)
        assertTrue(shows("舅舅"))
        listOf("C", "妻", "母", "互查").forEach(::click)
        assertTrue(shows("对方称呼我：女婿"))
    }

    @Test
    fun husbandOfAMan_isRefused() {
        openTool("亲戚称呼")
        click("父")
        click("夫")
        assertEquals("关系有误，请重新输入", lastToast())
        assertTrue(shows("我的爸爸"))
    }
}
