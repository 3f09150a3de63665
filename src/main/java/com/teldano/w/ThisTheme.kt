/*
 * Declares an empty ThisTheme singleton with no members.
 */
package com.teldano.w

object ThisTheme
