/*
 * Keeps a keyword trie and a keyword-to-image map for the snack and fresh lines, each kept apart.
 * Each update rebuilds its line's data whole and swaps it into a volatile field, so matching reads
 * one complete set. Updates also pass the keywords and the lock list to that line's
 * KeywordsDirtyHelper, which getItemInfoLockStatus consults. Matching a line before its first
 * update gives an empty result.
 */
package cn.calmebex.yoyolib.match.icon

import android.content.Context
import cn.calmebex.yoyolib.core.aidl.YoYoItemInfo
import cn.calmebex.yoyolib.match.worddeny.FreshWordDenyHelper
import cn.calmebex.yoyolib.match.worddeny.KeywordsDirtyHelper
import cn.calmebex.yoyolib.match.worddeny.SnackWordDenyHelper
import com.vallaria.ui.bean.ItemSkuBean
import com.vallaria.ui.bean.ItemSkuIconBean
import com.vallaria.ui.bean.dto.FreshIconMathDto
import com.vallaria.ui.bean.dto.IconMatchBean
import com.vallaria.ui.bean.dto.SnackIconMathDto
import com.vallaria.ui.info.ItemYoyoInfo
import com.vallaria.yoyobase.log.logI

/**
 * Matches item names to icons by keyword (the longest keyword found in the name wins), and tells which items
 * are locked.
 */
object IconMatchUtils {
    /**
     * The trie and the map come from the same keys, so a trie hit always has an image.
     */
    private class Line(val trie: Trie, val images: Map<String, String>)

    @Volatile
    private var snack: Line? = null

    @Volatile
    private var fresh: Line? = null

    private fun buildLine(match: List<IconMatchBean>?): Line {
        val images = LinkedHashMap<String, String>()
        // Empty keywords, and beans with no image, are skipped; a keyword listed by two beans
        // keeps the later bean's image, since put overwrites.
        match?.forEach { bean ->
            bean.keywords?.forEach { if (it.isNotEmpty() && !bean.image_url.isNullOrEmpty()) images[it] = bean.image_url }
        }
        return Line(Trie().apply { init(images.keys) }, images)
    }

    fun updateSnackMatchData(dto: SnackIconMathDto) {
        val line = buildLine(dto.match)
        // Replaces the whole line, so snack keywords missing from this dto no longer match.
        snack = line
        SnackWordDenyHelper.getInstance().setBrandNameKeywords(line.images.keys)
        // A null black list installs an empty lock set, clearing earlier lock keywords of this
        // line.
        SnackWordDenyHelper.getInstance().setLockKeywords(dto.black ?: emptyList())
        logI("匹配>>零食数据 size = ${line.images.size}")
    }

    fun updateFreshMatchData(dto: FreshIconMathDto) {
        val line = buildLine(dto.match)
        fresh = line
        FreshWordDenyHelper.getInstance().setBrandNameKeywords(line.images.keys)
        FreshWordDenyHelper.getInstance().setLockKeywords(dto.black ?: emptyList())
        logI("匹配>>生鲜数据 size = ${line.images.size}")
    }

    /** Whether icon data of either line is loaded. */
    fun isInitIcon(): Boolean = snack != null || fresh != null

    /** The text of an asset file, empty when there is none. */
    fun readJson(name: String, context: Context): String = try {
        // Any failure, including a missing asset, gives an empty string.
        context.assets.open(name).use { String(it.readBytes(), Charsets.UTF_8) }
    } catch (e: Exception) {
        ""
    }

    fun matchYoYoSnackIconInfo(list: List<YoYoItemInfo>?): ItemSkuIconBean = match(snack, list)

    fun matchYoYoFreshIconInfo(list: List<YoYoItemInfo>?): ItemSkuIconBean = match(fresh, list)

    private fun match(line: Line?, list: List<YoYoItemInfo>?): ItemSkuIconBean {
        val result = ItemSkuIconBean()
        // A null line or list returns an empty bean.
        if (line == null || list == null) {
            return result
        }
        list.forEach { info ->
            val keyword = line.trie.matchLongAndLastest(info.itemName.orEmpty()) ?: return@forEach
            // Items whose name finds no keyword are skipped.
            val image = line.images[keyword] ?: return@forEach
            // Both lists get one entry per matched item, in input order, so their indexes line up.
            result.skuItems.add(ItemSkuBean(info.plu, image))
            result.yoyoItems.add(ItemYoyoInfo(info.plu, info.itemName, keyword))
        }
        return result
    }

    /** Whether the item name holds a lock keyword of either line. */
    fun getItemInfoLockStatus(name: String?): Boolean =
        listOf<KeywordsDirtyHelper>(SnackWordDenyHelper.getInstance(), FreshWordDenyHelper.getInstance()).any { it.isLocked(name) }
}
