package cn.calmebex.yoyolib.match.worddeny

/**
 * Keyword sets of the snack product line.
 */
class SnackWordDenyHelper private constructor() : KeywordsDirtyHelper() {
    companion object {
        private val holder by lazy { SnackWordDenyHelper() }

        @JvmStatic
        fun getInstance(): SnackWordDenyHelper = holder
    }
}
