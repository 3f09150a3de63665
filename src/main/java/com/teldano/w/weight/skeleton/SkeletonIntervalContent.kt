/*
 * Holds a skeleton variant and whether it should animate.
 */
package com.teldano.w.weight.skeleton

class SkeletonIntervalContent (
    val variant: SkeletonType,
    val animated: Boolean
)
