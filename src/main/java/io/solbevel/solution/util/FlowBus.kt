package io.solbevel.solution.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

open class FlowEvent(val key: String) {
    override fun toString() = "FlowEvent($key)"
}

/**
 * An app-wide event stream: anything posted reaches every collector at that moment.
 */
object FlowBus {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val eventBus: SharedFlow<Any> = events.asSharedFlow()

    fun produceEventGlobal(e: FlowEvent) {
        events.tryEmit(e)
    }
}
