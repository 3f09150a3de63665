/*
 * Holds a shared composable lambda that shows SetScreen with a MeVM created inside the body.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val setScreenLambda1 =
    composableLambdaInstance(
        -985532032,
        false,
        @Composable { SetScreen(MeVM()) },
    )
