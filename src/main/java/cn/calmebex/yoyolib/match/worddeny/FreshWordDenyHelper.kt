package cn.calmebex.yoyolib.match.worddeny

/**
 * Keyword sets of the fresh product line.
 */
class FreshWordDenyHelper private constructor() : KeywordsDirtyHelper() {
    companion object {
        private val holder by lazy { FreshWordDenyHelper() }

        @JvmStatic
        fun getInstance(): FreshWordDenyHelper = holder
    }
}
