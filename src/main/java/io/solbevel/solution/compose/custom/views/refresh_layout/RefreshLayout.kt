package io.solbevel.solution.compose.custom.views.refresh_layout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Refresh state of a pull-to-refresh layout: refresh() marks it refreshing and calls onRefreshListener
 * (once until finishRefresh()).
 */
class RefreshLayoutState(private val onRefreshListener: (RefreshLayoutState) -> Unit) {

    var isRefreshing by mutableStateOf(false)
        private set

    fun refresh() {
        if (isRefreshing) return
        isRefreshing = true
        onRefreshListener(this)
    }

    fun finishRefresh() {
        isRefreshing = false
    }
}
