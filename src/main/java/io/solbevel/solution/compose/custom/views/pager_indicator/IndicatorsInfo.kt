/*
 * Packs start, center and end values for each indicator into one flat IntArray, three slots per
 * indicator; setData writes them and the getters read them back.
 */
package io.solbevel.solution.compose.custom.views.pager_indicator

@JvmInline
value class IndicatorsInfo(val data: IntArray) {

    fun getIndicatorStart(index: Int): Int = data[index * 3]

    /**
     * The fallback lambda receives the computed array position, not the indicator index.
     */
    fun getIndicatorStartOrElse(index: Int, defaultValue: (Int) -> Int): Int = data.getOrElse(index * 3, defaultValue)

    fun getIndicatorCenter(index: Int): Int = data[index * 3 + 1]

    fun getIndicatorCenterOrElse(index: Int, defaultValue: (Int) -> Int): Int =
        data.getOrElse(index * 3 + 1, defaultValue)

    fun getIndicatorEnd(index: Int): Int = data[index * 3 + 2]

    fun getIndicatorEndOrElse(index: Int, defaultValue: (Int) -> Int): Int =
        data.getOrElse(index * 3 + 2, defaultValue)

    fun getIndicatorSize(index: Int): Int = this.getIndicatorEnd(index) - this.getIndicatorStart(index)

    fun setData(index: Int, start: Int, end: Int) {
        (index * 3)
            .let {
                data[it] = start
                // Center uses integer division, so start 3 and end 8 give 5.
                data[it + 1] = (start + end) / 2
                data[it + 2] = end
            }
    }

}
