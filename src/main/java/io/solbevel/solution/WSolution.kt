package io.solbevel.solution

import android.app.Application

/**
 * The base library's entry: keeps the Application for the helpers that need a context.
 */
object WSolution {
    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}
