/*
 * Holds one observable Boolean per label and applies the rules of the chosen mode. Clearing is
 * always allowed. Radio swaps out an existing choice, while MultipleChoice refuses to go past max
 * and reports that through the callback. Because selectData is a snapshot list, Compose readers
 * recompose when it changes.
 */
package io.solbevel.solution.compose.custom.views.flow_layout

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import io.solbevel.solution.compose.custom.views.util.SelectMode

class LabelsFlowLayoutState {

    constructor(
        size: Int,
        selectMode: SelectMode
    ) {
        this.selectMode = selectMode
        repeat(size) {
            selectData.add(false)
        }
    }

    constructor(
        data: Collection<Boolean>,
        selectMode: SelectMode
    ) {
        this.selectMode = selectMode
        selectData.addAll(data)
    }

    fun getIsSelect(index: Int): Boolean {
        return selectData[index]
    }

    fun setIsSelect(
        index: Int,
        isSelect: Boolean,
        onExceededLimit: () -> Unit
    ) {
        //isSelect false 一律变为未选择
        if (!isSelect) {
            selectData[index] = isSelect
            return
        }
        // Selecting an index that is already selected changes nothing and does not call
        // onExceededLimit.
        if (getIsSelect(index)) {
            return
        }
        when (selectMode) {
            is SelectMode.Radio -> {
                // 单选：取消第一个已选中的条目
                for (i in 0 until selectData.size) {
                    // Only the first selected entry found is cleared before index is set.
                    if (getIsSelect(i)) {
                        selectData[i] = false
                        break
                    }
                }
                selectData[index] = true
            }
            is SelectMode.MultipleChoice -> {
                //假如最大选择限制不小于Item数量，直接选中，不用遍历选中条目数
                if ((selectMode as SelectMode.MultipleChoice).max >= selectData.size) {
                    selectData[index] = true
                    return
                }
                var selectCount = 0
                repeat(selectData.size) {
                    if (getIsSelect(it)) {
                        selectCount++
                    }
                }
                // For example, with max 2 and two entries already selected, the callback runs and
                // nothing changes.
                if (selectCount >= (selectMode as SelectMode.MultipleChoice).max) {
                    onExceededLimit.invoke()
                } else {
                    selectData[index] = true
                }
            }
        }
    }

    val selectData: SnapshotStateList<Boolean> = mutableStateListOf<Boolean>()

    var selectMode: SelectMode
}
