/*
 * Declares the builder call for adding skeleton items; by default the call does nothing.
 */
package com.teldano.w.weight.skeleton

interface SkeletonScope {
    fun skeletonItem(
        variant: SkeletonType = SkeletonType.Image,
        animated: Boolean = false,
    ) {
    }
}
