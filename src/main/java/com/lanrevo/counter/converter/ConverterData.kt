package com.lanrevo.counter.converter

/**
 * One unit of a converter group read from assets/xml/converter_data.xml (an item), or a group's header
 * line. calcType 0 converts by unitBase, the size of one unit in the group's benchmark unit; calcType 1
 * by the formulas, in which x stands for the value. minVal..maxVal bounds the value typed in this unit.
 */
class ConverterData(val unitName: String, shortName: String?) {

    constructor(headerText: String) : this(headerText, null)

    val unitNameShort: String = shortName ?: ""
    var selectable = true
    var stringConversion = false
    var unitBase = 1.0
    var calcType = 0
    var minVal = 0.0
    var maxVal = Double.MAX_VALUE
    var calcFormulaToBenchmark: String? = null
    var calcFormulaFromBenchmark: String? = null
}
