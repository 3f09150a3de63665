/*
 * Holds a shared composable lambda that shows AboutScreen, building a fresh MeVM each time its
 * body runs.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val aboutUsScreenLambda1 =
    composableLambdaInstance(
        -985532794,
        false,
        @Composable { AboutScreen(MeVM()) },
    )
