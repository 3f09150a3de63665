/*
 * Binds one label index to the shared state, so content can read or change its own selection
 * without passing the index.
 */
package io.solbevel.solution.compose.custom.views.flow_layout

class LabelsFlowLayoutScope internal constructor(
    private val state: LabelsFlowLayoutState,
    val index: Int
) {
    fun getIsSelect(): Boolean {
        return state.getIsSelect(index)
    }

    fun setIsSelect(
        isSelect: Boolean,
        onExceededLimit: () -> Unit
    ) {
        state.setIsSelect(index, isSelect, onExceededLimit)
    }
}
