package com.vallaria.yoyobase.utils.ext

/**
 * Splits a list into consecutive parts of at most [size] elements.
 */
fun <T> partitionList(list: List<T>, size: Int): List<List<T>> = list.chunked(size)
