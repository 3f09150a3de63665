package io.solbevel.solution.compose.helper

/**
 * Each policy is a singleton object, so identity comparison tells them apart.
 */
open class SavePolicy {

    object IMMEDIATELY : SavePolicy()

    object DISPOSED : SavePolicy()

    object NEVER : SavePolicy()
}
