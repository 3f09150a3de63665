package com.teldano.w

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * An in-app event bus between screens. A receiver is tied to a LifecycleOwner and dropped when it
 * is destroyed. Events are delivered on the main thread; a sticky event is also handed to
 * receivers that register later.
 */
class ChannelBus private constructor() {
    open class Events

    companion object {
        @get:JvmName("instanceOf")
        val instance: ChannelBus by lazy { ChannelBus() }

        fun getInstance(): ChannelBus = instance
    }

    private val main = Handler(Looper.getMainLooper())
    private val receivers = mutableListOf<(Events) -> Unit>()
    private var sticky: Events? = null

    fun send(e: Events, sticky: Boolean = false) {
        main.post {
            if (sticky) this.sticky = e
            receivers.toList().forEach { it(e) }
        }
    }

    fun receive(owner: LifecycleOwner, onEvent: (Events) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        main.post {
            receivers.add(onEvent)
            sticky?.let(onEvent)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                main.post { receivers.remove(onEvent) }
            }
        })
    }
}
