/*
 * Records each skeletonItem call, in call order, as a SkeletonIntervalContent; intervals is a
 * read-only view of that same growing list.
 */
package com.teldano.w.weight.skeleton

class SkeletonScopeImpl : SkeletonScope {
    private val _intervals = mutableListOf<SkeletonIntervalContent>()
    val intervals: List<SkeletonIntervalContent> = _intervals

    override fun skeletonItem(
        variant: SkeletonType,
        animated: Boolean,
    ) {
        _intervals += SkeletonIntervalContent(variant, animated)
    }
}
