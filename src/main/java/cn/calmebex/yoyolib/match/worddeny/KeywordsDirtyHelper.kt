package cn.calmebex.yoyolib.match.worddeny

import com.github.houbb.sensitive.word.bs.SensitiveWordBs

/**
 * Keyword sets of one product line: its brand names (which tell its items apart) and the names of locked
 * items (left out of recognition).
 */
abstract class KeywordsDirtyHelper {
    private var brandNameKeywords: SensitiveWordBs? = null
    private var lockKeywords: SensitiveWordBs? = null

    private fun build(words: Collection<String>): SensitiveWordBs =
        SensitiveWordBs.newInstance()
            .wordDeny { words.filter { it.isNotBlank() }.distinct() }
            .wordAllow { emptyList() }
            .init()

    @Synchronized
    fun setBrandNameKeywords(words: Collection<String>) {
        brandNameKeywords = build(words)
    }

    /** Null until the brand names are loaded. */
    fun getBrandNameKeywordsDirtyManager(): SensitiveWordBs? = brandNameKeywords

    @Synchronized
    fun setLockKeywords(words: Collection<String>) {
        lockKeywords = build(words)
    }

    @Synchronized
    fun addLockKeywordsDirty(words: List<String>) {
        lockKeywords?.addWord(words) ?: setLockKeywords(words)
    }

    @Synchronized
    fun removeLockKeywordsDirty(words: List<String>) {
        lockKeywords?.removeWord(words)
    }

    /** Whether the name holds a lock keyword. */
    fun isLocked(name: String?): Boolean =
        !name.isNullOrEmpty() && lockKeywords?.findAll(name)?.isNotEmpty() == true
}
