/*
 * Pairs each map mark mode with its integer code, 0 or 1.
 */
package com.norroro.engine.enums

enum class MapMarkModeType(val type: Int) {
    NORMAL_MODE(0),
    LEARNING_MODE(1)
}
