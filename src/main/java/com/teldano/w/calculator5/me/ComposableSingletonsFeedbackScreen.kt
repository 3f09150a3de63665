/*
 * Holds a shared composable lambda that shows FeedbackScreen, building a fresh MeVM each time its
 * body runs.
 */
package com.teldano.w.calculator5.me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val feedbackScreenLambda1 =
    composableLambdaInstance(
        -985531566,
        false,
        @Composable { FeedbackScreen(MeVM()) },
    )
