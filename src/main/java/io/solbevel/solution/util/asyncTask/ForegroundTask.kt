/*
 * Receives a result of type E, contravariant so broader handlers fit narrower results.
 */
package io.solbevel.solution.util.asyncTask

interface ForegroundTask<in E> {
    fun run(result: E)
}
