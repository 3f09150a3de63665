/*
 * Turns a per-item key function into an index-based one by looking the item up in the list.
 */
package com.teldano.w.calculator5

internal class ItemKeyFunction(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>,
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }

}
