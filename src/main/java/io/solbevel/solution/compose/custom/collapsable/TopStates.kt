/*
 * Declares three constant states in a fixed order: EXPANDED, SCROLLING, COLLAPSED.
 */
package io.solbevel.solution.compose.custom.collapsable

enum class TopStates { EXPANDED, SCROLLING, COLLAPSED }
