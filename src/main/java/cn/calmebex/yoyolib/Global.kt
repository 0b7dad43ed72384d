package cn.calmebex.yoyolib

import java.util.concurrent.locks.ReentrantLock

/**
 * Shared state of the engine side: the camera lock and the times of the last recognition and learning.
 */
object Global {
    @JvmField
    val cameraLock = ReentrantLock()

    @Volatile
    var lastTime = 0L
        private set

    @Volatile
    var learnLastTime = 0L
        private set

    fun updateLastTime() {
        lastTime = System.currentTimeMillis()
    }

    fun updateLearnLastTime() {
        learnLastTime = System.currentTimeMillis()
    }
}
