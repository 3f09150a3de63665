/*
 * Works out Chinese kinship titles from a chain of relation keys typed on a pad. Each key press
 * goes through onKey, which edits the remembered ReStack of keys, rebuilds the input line from the
 * keys' des texts and clears the old answer. The = and 互查 keys instead read the chain and ask
 * RelativeTable for the title or the reverse title. The keypad is RelativeButtonSimple.values() in
 * declaration order, four keys per row.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teldano.w.ThisTheme
import com.teldano.w.V
import com.teldano.w.calculator5.lightAppColor
import com.teldano.w.colors
import com.teldano.w.textStyle
import com.teldano.w.calculator5.tools.helper.ReStack
import com.teldano.w.calculator5.tools.helper.RelativeTable
import io.solbevel.solution.compose.common.noRippleClickable

private val thisBgCorner = RoundedCornerShape(15.dp)

/** 亲戚称呼: a chain typed on the RelativeButtonSimple pad; = gives the title, 互查 what that person calls me. */
@Composable
fun RelativeScreen() {
    val ctx = LocalContext.current
    val view = LocalView.current
    // Remembered so the typed chain survives recomposition; the newest key is on top.
    val stack = remember { ReStack<RelativeButtonSimple>() }
    val input = remember { mutableStateOf("我") }
    val result = remember { mutableStateOf("") }

    // Pops from copy, a ReStack built from stack, rather than from stack itself. The sequence ends
    // at the first null pop, and reversing gives the keys in the order typed, e.g. typing f then m
    // yields [f, m].
    fun chain(): List<RelativeButtonSimple> {
        val copy = ReStack<RelativeButtonSimple>(stack)
        return generateSequence { copy.pop() }.toList().reversed()
    }

    fun onKey(key: RelativeButtonSimple) {
        when (key) {
            RelativeButtonSimple.del -> stack.pop()
            RelativeButtonSimple.clear -> stack.clearStack()
            RelativeButtonSimple.equal, RelativeButtonSimple.each -> {
                // An empty chain only shows a toast; the stack, input and result stay as they
                // were.
                if (stack.isEmpty()) return view.toast("请先输入关系")
                val table = RelativeTable.get(ctx)
                // Both branches return before the input line is rebuilt, so the typed chain stays
                // shown above its answer. A null from the table becomes the same fallback text in
                // both branches.
                result.value = if (key == RelativeButtonSimple.equal) {
                    table.title(chain().map { it.id }) ?: "关系有点远，暂时算不出来"
                } else {
                    table.reverseTitle(chain())?.let { "对方称呼我：$it" } ?: "关系有点远，暂时算不出来"
                }
                return
            }
            else -> {
                // A man has no 丈夫 and a woman no 妻子 here; 我 may be either
                val last = stack.topElement()
                // Checks the new key against the last typed person: h after a man or w after a
                // woman is refused with a toast and not pushed. With an empty stack there is no
                // last key, so a first h or w is always accepted.
                if (last != null && (key == RelativeButtonSimple.h && last.isMan || key == RelativeButtonSimple.w && !last.isMan)) {
                    return view.toast("关系有误，请重新输入")
                }
                stack.push(key)
            }
        }
        // Reached after del, clear or a push. The old result is cleared so it never stands under a
        // changed chain; after clear the input is just 我.
        input.value = "我" + chain().joinToString("") { it.des }
        result.value = ""
    }

    Column(Modifier.fillMaxSize().padding(horizontal = 15.dp), verticalArrangement = Arrangement.Top) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White, thisBgCorner)
                .padding(15.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(input.value, style = ThisTheme.textStyle.sp16.copy(color = Color(0xFF333333)), textAlign = TextAlign.End)
            V(15)
            Text(result.value, style = ThisTheme.textStyle.sp20.copy(color = ThisTheme.colors.appColor), textAlign = TextAlign.End)
        }
        V(15)
        // Four keys per row; each and equal take weight 2, so they are twice as wide as a plain
        // key in their row.
        RelativeButtonSimple.values().toList().chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth().height(56.dp).padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { key ->
                    val wide = key == RelativeButtonSimple.each || key == RelativeButtonSimple.equal
                    Box(
                        Modifier
                            .weight(if (wide) 2f else 1f)
                            .height(48.dp)
                            .background(if (key == RelativeButtonSimple.equal) ThisTheme.colors.appColor else lightAppColor, RoundedCornerShape(10.dp))
                            .noRippleClickable { onKey(key) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            key.str,
                            style = ThisTheme.textStyle.sp18.copy(color = if (key == RelativeButtonSimple.equal) Color.White else ThisTheme.colors.appColor)
                        )
                    }
                }
            }
        }
    }
}
