/*
 * Gives callers the single shared SettingRepository instance through one accessor.
 */
package cn.calmebex.yoyolib.data.repository

import cn.calmebex.yoyolib.data.repository.settting.SettingRepository

object InjectUtils {

    fun getSettingApiRepo(): SettingRepository = SettingRepository.instance

}
