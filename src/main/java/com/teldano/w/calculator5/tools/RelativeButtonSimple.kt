/*
 * Keypad keys for a relative calculator, each with an id, a button label and a description suffix.
 */
package com.teldano.w.calculator5.tools

enum class RelativeButtonSimple(
    val id: String, val str: String, val des: String,
    val isMan: Boolean = false, isPerson: Boolean = true
) {
    /**
     * isMan is true only for h, f, ob, lb and s.
     */
    h("h", "夫", "的丈夫", true),
    w("w", "妻", "的妻子"),
    /**
     * Control keys (del, clear, each, equal) pass isPerson = false.
     */
    del("del", "del", "del", isPerson = false),
    clear("clear", "C", "clear", isPerson = false),
    f("f", "父", "的爸爸", true),
    m("m", "母", "的妈妈"),
    ob("ob", "兄", "的哥哥", true),
    lb("lb", "弟", "的弟弟", true),
    os("os", "姐", "的姐姐"),
    ls("ls", "妹", "的妹妹"),
    s("s", "子", "的儿子", true),
    d("d", "女", "的女儿"),
    each("each", "互查", "each", isPerson = false),
    equal("equal", "=", "equal", isPerson = false)
}
