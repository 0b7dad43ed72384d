package cn.calmebex.yoyolib.andserver.plugin.generator;

/**
 * This class is a place holder.
 */
public final class GeneratorPlaceholder {
}
