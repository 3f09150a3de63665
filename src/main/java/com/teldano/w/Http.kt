/*
 * Declares a top-level http function that takes no arguments and does nothing.
 */
package com.teldano.w

fun http() {}
