package com.vallaria.yoyobase.andserver.plugin.generator;

/**
 * Generator placeholder.
 */
public final class GeneratorPlaceholder {
}
