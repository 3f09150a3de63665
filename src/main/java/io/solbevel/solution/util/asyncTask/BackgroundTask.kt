/*
 * Work that computes and returns a value of type E, covariant in E.
 */
package io.solbevel.solution.util.asyncTask

interface BackgroundTask<out E> {
    fun run(): E
}
