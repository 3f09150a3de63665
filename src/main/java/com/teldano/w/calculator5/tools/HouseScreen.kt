/*
 * Composes HouseInputScreen and, while showResult is true, HouseResultScreen on top of it in one
 * Box, with both screens sharing the same remembered flag and loan info state.
 */
package com.teldano.w.calculator5.tools

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

private val thisBgCorner = RoundedCornerShape(15.dp)

@Preview
@Composable
private fun Preview(){
    // Starts at true so the preview renders the result screen right away.
    val state = remember { mutableStateOf(true) }
    HouseResultScreen(showResult = state, loanInfo = LoanInfo())
}
@Composable
fun HouseScreen(){
    val showResult = remember {
        mutableStateOf(false)
    }
    val info = remember { mutableStateOf(LoanInfo()) }

    // The Unit key starts this effect once, and onDispose clears the flag when HouseScreen leaves
    // composition.
    DisposableEffect(key1 = Unit){
        onDispose {
            showResult.value = false
        }
    }
    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        HouseInputScreen(showResult,info)
        // Box stacks its children in order, so the result screen is drawn over the input screen.
        if (showResult.value){
            HouseResultScreen(showResult = showResult,loanInfo = info.value)
        }
    }
}
