package app.ui

import android.graphics.Path

/**
 * Parses a vector drawable's path data (SVG path syntax) into a Path: the M, L, H, V, C, Q and Z
 * commands, absolute (upper case) or relative (lower case).
 */
object PathDataParser {
    private val TOKEN = Regex("[A-Za-z]|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?")

    fun createPath(pathData: String): Path {
        val path = Path()
        val tokens = TOKEN.findAll(pathData).map { it.value }.toList()
        var i = 0
        fun num() = tokens[i++].toFloat()
        var cmd = ' '
        // The current point and the start of the current contour.
        var x = 0f
        var y = 0f
        var startX = 0f
        var startY = 0f
        while (i < tokens.size) {
            if (tokens[i][0].isLetter()) cmd = tokens[i++][0]
            val ox = if (cmd.isLowerCase()) x else 0f
            val oy = if (cmd.isLowerCase()) y else 0f
            when (cmd.uppercaseChar()) {
                'M' -> {
                    x = ox + num(); y = oy + num()
                    path.moveTo(x, y)
                    startX = x; startY = y
                    // Further pairs after a move are lines.
                    cmd = if (cmd == 'm') 'l' else 'L'
                }
                'L' -> { x = ox + num(); y = oy + num(); path.lineTo(x, y) }
                'H' -> { x = ox + num(); path.lineTo(x, y) }
                'V' -> { y = oy + num(); path.lineTo(x, y) }
                'C' -> {
                    val x1 = ox + num(); val y1 = oy + num()
                    val x2 = ox + num(); val y2 = oy + num()
                    x = ox + num(); y = oy + num()
                    path.cubicTo(x1, y1, x2, y2, x, y)
                }
                'Q' -> {
                    val x1 = ox + num(); val y1 = oy + num()
                    x = ox + num(); y = oy + num()
                    path.quadTo(x1, y1, x, y)
                }
                'Z' -> {
                    path.close()
                    x = startX; y = startY
                    // Numbers straight after a close have no command.
                    cmd = ' '
                }
                else -> Checks.require("Unsupported path command '$cmd' in $pathData")
            }
        }
        return path
    }
}
