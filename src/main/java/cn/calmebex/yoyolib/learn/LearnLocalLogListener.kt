package cn.calmebex.yoyolib.learn

/**
 * Progress of one-click learning.
 */
interface LearnLocalLogListener {
    suspend fun onEventProcess(process: Int, total: Int, message: String)

    suspend fun onEventResult(code: Int, message: String)

    /** Whether the SKU is to be learned. */
    suspend fun onSkuList(sku: String): Boolean
}
