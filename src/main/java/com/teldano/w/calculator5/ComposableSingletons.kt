/*
 * Keeps composable lambdas in nested singleton objects so each is built once and reused as one
 * value. BaseKt shows the three app buttons together, and FgtFuncsKt gives a lazy-list item that
 * only takes up space.
 */
package com.teldano.w.calculator5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teldano.w.V

internal object ComposableSingletonsCalculator5 {

  object BaseKt {
    // Shows the three button styles stacked in a column
    val content: @Composable () -> Unit = @Composable {
      // These are Column's own defaults, passed by position, so the order must stay modifier,
      // arrangement, alignment.
      val modifier: Modifier = Modifier
      val verticalArrangement: Arrangement.Vertical = Arrangement.Top
      val horizontalAlignment: Alignment.Horizontal = Alignment.Start

      Column(
        modifier,
        verticalArrangement,
        horizontalAlignment,
        content = {
          AppStrokeBtn("AppStrokeBtn", 80, 30, false) {}
          V(10)
          AppSolidBtn("AppSolidBtn", 80, 30, true) {}
          V(10)
          AppCheckBtn("AppCheckBtn", 80, 30, true) {}
        }
      )
    }
  }

  object FgtFuncsKt {
    val content: @Composable() LazyItemScope.() -> Unit = @Composable {
      // Draws nothing; it only reserves 60dp of height.
      Box(Modifier.height(60.dp))
    }
  }
}
