package com.vallaria.ui.mvvm.setting

import com.google.gson.reflect.TypeToken

/**
 * Subclassed so Gson keeps the map's generic types: Windows sync address (ip) to its last sync time.
 */
internal class WinAddressMapType : TypeToken<MutableMap<String, String>>()
