/*
 * Returns PhotoComponent.instance whenever invoked, as a no-argument function object.
 */
package com.teldano.w.calculator5.note

private object MediaActionProvider : (() -> PhotoComponent) {
    override fun invoke() = PhotoComponent.instance
}
