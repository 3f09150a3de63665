/*
 * A custom Layout that wraps children into lines. Each child is measured with the incoming
 * maximums and no minimums, then packed greedily along the main axis. The layout takes the size of
 * its longest line and the stacked lines, clamped to the constraints. Placement walks the lines
 * and positions each one along the main axis with one alignment. It then positions each child
 * across its line with the other alignment.
 */
package io.solbevel.solution.compose.custom.views.flow_layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Lays the children out one after another along orientation and wraps into a new line when the
 * next one would not fit; at most maxLines lines are shown. horizontalMargin/verticalMargin are the
 * gaps between children and lines; the alignments place each line in the layout and each child in its line.
 */
@Composable
fun FlowLayout(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Horizontal,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalMargin: Dp = 0.dp,
    verticalMargin: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
    content: @Composable () -> Unit,
) {
    val horizontal = orientation == Orientation.Horizontal
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val hGap = horizontalMargin.roundToPx()
        val vGap = verticalMargin.roundToPx()
        // In a vertical flow the main axis is height, so verticalMargin separates children and
        // horizontalMargin separates columns.
        val mainGap = if (horizontal) hGap else vGap
        val crossGap = if (horizontal) vGap else hGap
        val mainMax = if (horizontal) constraints.maxWidth else constraints.maxHeight
        fun Placeable.main() = if (horizontal) width else height
        fun Placeable.cross() = if (horizontal) height else width

        val lines = mutableListOf<MutableList<Placeable>>()
        var line = mutableListOf<Placeable>()
        var lineMain = 0
        for (m in measurables) {
            val p = m.measure(childConstraints)
            // A line wraps only when it already holds a child, so a child longer than mainMax
            // still gets a line of its own. For example, with mainMax 100 and a gap of 8, children
            // 40, 40 and 30 give 40, then 88, then 88+8+30=126, which is over 100, so the 30
            // starts a second line.
            if (line.isNotEmpty() && lineMain + mainGap + p.main() > mainMax) {
                lines.add(line)
                // Once maxLines lines are full, the child that overflowed and every later child
                // are dropped, neither placed nor measured further.
                if (lines.size >= maxLines) break
                line = mutableListOf()
                lineMain = 0
            }
            lineMain += (if (line.isEmpty()) 0 else mainGap) + p.main()
            line.add(p)
        }
        // After that break, line still refers to the line just added, and lines.size equals
        // maxLines, so this check keeps it from being added twice.
        if (line.isNotEmpty() && lines.size < maxLines) lines.add(line)

        // A line's main extent is its children plus the gaps between them; 40 and 40 with gap 8
        // give 88.
        val lineMains = lines.map { l -> l.sumOf { it.main() } + mainGap * (l.size - 1) }
        val lineCrosses = lines.map { l -> l.maxOf { it.cross() } }
        val usedMain = lineMains.maxOrNull() ?: 0
        // coerceAtLeast(0) keeps an empty layout from getting a negative gap total, so no children
        // give a 0×0 size before clamping.
        val usedCross = lineCrosses.sum() + crossGap * (lines.size - 1).coerceAtLeast(0)
        val size = if (horizontal) IntSize(usedMain, usedCross) else IntSize(usedCross, usedMain)
        val width = size.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = size.height.coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width, height) {
            var crossPos = 0
            // Each line is offset within the final width or height. For example, a horizontal line
            // of 88 in width 200 with CenterHorizontally starts at 56, and with Start at 0.
            lines.forEachIndexed { i, l ->
                var mainPos = if (horizontal) horizontalAlignment.align(lineMains[i], width, layoutDirection)
                else verticalAlignment.align(lineMains[i], height)
                l.forEach { p ->
                    if (horizontal) {
                        // Each child is aligned within its line's height; a 20px child in a 32px
                        // line with CenterVertically goes 6px down.
                        p.place(mainPos, crossPos + verticalAlignment.align(p.height, lineCrosses[i]))
                    } else {
                        p.place(crossPos + horizontalAlignment.align(p.width, lineCrosses[i], layoutDirection), mainPos)
                    }
                    mainPos += p.main() + mainGap
                }
                // The next line starts after this line's cross extent plus the gap.
                crossPos += lineCrosses[i] + crossGap
            }
        }
    }
}
