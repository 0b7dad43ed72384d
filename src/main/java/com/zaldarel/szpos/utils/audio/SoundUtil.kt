/*
 * Plays raw sound resources through one lazily created SoundPool of up to 10 streams. It keeps a
 * map from resource id to loaded sample id. A sound's first request loads it and plays it when
 * loading completes; later requests play the cached sample at once. releaseMusic frees the pool
 * and clears the map, so the next call rebuilds both.
 */
package com.zaldarel.szpos.utils.audio

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.zaldarel.szpos.tool.Utils

object SoundUtil {
    private var soundPool: SoundPool? = null
    private val soundMap = HashMap<Int, Int>()
    private var soundId = 0

    /**
     * 播放音频
     */
    fun playMusic(mid: Int) {
        if (soundPool == null) {
            //创建soundPool
            val firstAudioAttributes = AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
            soundPool = SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(firstAudioAttributes)
                .build()
        }
        try {
            // A sample can't be played until loading finishes, so first-time sounds are cached and
            // played inside the load-complete listener.
            if (!soundMap.containsKey(mid)) {
                soundId = soundPool!!.load(Utils.getContext(), mid, 1)
                soundPool!!.setOnLoadCompleteListener { soundPool, i, status ->
                    soundMap[mid] = soundId
                    try {
                        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
                    } catch (e: Exception) {

                    }
                }
            } else {
                // Plays at full left and right volume, with priority 1, no loop and normal rate.
                soundPool!!.play(soundMap[mid]!!, 1f, 1f, 1, 0, 1f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 释放音频
     */
    fun releaseMusic() {
        if (soundPool != null) {
            soundPool!!.release()
            soundPool = null
        }
        // The map is cleared along with the pool, because the cached sample ids belong to the
        // released pool.
        soundMap.clear()
    }

}
