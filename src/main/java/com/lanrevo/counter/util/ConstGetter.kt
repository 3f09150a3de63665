/*
 * Exposes the contribution base limits as read-only properties, each getter returning the matching
 * top-level _DF constant.
 */
package com.lanrevo.counter.util

object ConstGetter {
    val minPublicMoney: Int
        get() = minPublicMoney_DF

    val maxPublicMoney: Int
        get() = maxPublicMoney_DF

    val minSocialSafety: Int
        get() = minSocialSafety_DF

    val maxSocialSafety: Int
        get() = maxSocialSafety_DF
}
