/*
 * Names the history table and its columns; keep COLS in step with Cols.
 */
package com.teldano.w.calculator5

internal object DBSchema {
  const val NAME = "history"
  val COLS = arrayOf("formula", "type", "time_ms")

  object Cols {
    const val FORMULA = "formula"
    const val TYPE = "type"
    const val TIME_MS = "time_ms"
  }
}
