/*
 * A private lambda, visible only in this file, that does nothing.
 */
package com.teldano.w.calculator5.tools

private val TaxScreenThisItemAction: () -> Unit = {
}
