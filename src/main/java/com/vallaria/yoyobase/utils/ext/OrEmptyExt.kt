/*
 * Property form of the empty-string default: null becomes the empty string.
 */
package com.vallaria.yoyobase.utils.ext

val String?.orEmpty: String
    get() = this ?: ""
