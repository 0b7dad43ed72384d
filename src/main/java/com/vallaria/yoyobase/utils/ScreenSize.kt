/*
 * Property forms of the screen size, read anew on each access.
 */
package com.vallaria.yoyobase.utils

val screenWidth: Int
    get() = getScreenWidth()

val screenHeight: Int
    get() = getScreenHeight()
