package com.vallaria.ui.mvvm.setting

import com.google.gson.reflect.TypeToken

/**
 * Subclassed so Gson keeps the map's generic types: Android sync address to its last sync time.
 */
internal class AndroidAddressMapType : TypeToken<MutableMap<String, String>>()
