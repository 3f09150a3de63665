/*
 * A closed set of placeholder variants, Text and Image, each a singleton object.
 */
package com.teldano.w.weight.skeleton

sealed class SkeletonType {
    object Text : SkeletonType()
    object Image : SkeletonType()
}
