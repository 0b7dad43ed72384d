/*
 * Captures the generic type Map<String, String?>? so Gson can deserialize JSON into it.
 */
package com.vallaria.ui.mvvm.setting

import com.google.gson.reflect.TypeToken

internal class GetAutoSyncTimeAddressMapType : TypeToken<Map<String, String?>?>()
