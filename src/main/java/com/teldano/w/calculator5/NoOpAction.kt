/*
 * Zero-argument action that does nothing, usable wherever a callback is required.
 */
package com.teldano.w.calculator5

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
