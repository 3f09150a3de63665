/*
 * Turns data-class instances into log text: ofMap reflects properties into a name-to-value map,
 * nesting data-class values as maps, and print renders a map as bracketed lines, recursing with
 * deeper indent into nested maps.
 */
package io.solbevel.solution.logger

import kotlin.reflect.KProperty

fun Any.ofMap(): Map<String, Any?>? {
    return if (!this::class.isData) {
        return null
    } else {
        this::class.members
            .filterIsInstance<KProperty<*>>()
            .map { property ->
                var result = property.call(this)
                // Only direct data-class values nest; lists of them stay unconverted.
                if (result != null && result::class.isData)
                    result = result.ofMap()
                property.name to result
            }.toMap()
    }
}


fun <K, V> Map<K, V>.print(space: Int = 0): String {
    val indent = buildString {
        for (i in 0 until space) {
            append(" ")
        }
    }

    val sb = StringBuilder()
    sb.append("\n" + indent + "{")
    this.forEach {
        val value = it.value
        // Nested maps are indented to line up after "key = "
        val v =
            if (value is Map<*, *>) value.print((indent + it.key + " = ").length)
            else value.toString()

        // Each entry sits a tab past the indent, comma-terminated.
        sb.append("\n\t" + indent + "[${it.key}] = ${v},")

    }

    sb.append("\n" + indent + "}")
    return sb.toString()

}
