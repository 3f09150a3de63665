package com.lanrevo.counter.converter

/**
 * A converter's units in document order. baseIndex is the benchmark unit (unitBase 1); defalutIndex
 * holds the group's def1..def4 attributes.
 */
class ConverterDataGroup(val name: String?) {

    var baseIndex = 0
    val defalutIndex = IntArray(4)
    val group = mutableListOf<ConverterData>()

    fun add(data: ConverterData) {
        group.add(data)
    }
}
