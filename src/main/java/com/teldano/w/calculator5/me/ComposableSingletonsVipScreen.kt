/*
 * Holds a shared composable lambda whose body emits no UI content.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val vipScreenLambda1 =
    composableLambdaInstance(
        -985531256,
        false,
        @Composable { },
    )
