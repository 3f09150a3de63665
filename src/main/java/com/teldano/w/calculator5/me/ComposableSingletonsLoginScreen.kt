/*
 * Holds a shared composable lambda that shows LoginScreen with a MeVM created inside the body.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val loginScreenLambda1 =
    composableLambdaInstance(
        -985531471,
        false,
        @Composable { LoginScreen(MeVM()) },
    )
