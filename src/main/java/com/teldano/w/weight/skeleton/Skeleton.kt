package com.teldano.w.weight.skeleton

import androidx.compose.ui.graphics.Color

/** Colours of the skeleton placeholders: the plain fill, the shimmer gradient and the icon tint. */
object Skeleton {
    val color = Color(0xFFE7E7E7)
    val brushColorList = listOf(Color(0xFFE7E7E7), Color(0xFFF5F5F5), Color(0xFFE7E7E7))
    val iconColor = Color(0xFFBDBDBD)
}
