/*
 * Static helpers for creating, testing, copying, mapping and iterating lists, plus a small
 * Builder. Mutable results are ArrayLists sized through newList(int). isEmpty treats null as
 * empty, and transform and foreach rely on it, so null input is accepted there.
 */
package com.zaldarel.szpos.utils.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * list 相关的工具类
 */
public class Lists {

    public static <T> List<T> newEmptyList() {
        // Returns the shared immutable empty list, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    public static <T> List<T> newList() {
        return new ArrayList<>(8);
    }

    public static <E> List<E> newList(int size) {
        // Sizes below 2 become capacity 4; this only sets capacity, and the list starts empty.
        return new ArrayList<>(size < 2 ? 4 : size);
    }

    public static <E> List<E> linkedList() {
        return new LinkedList<>();
    }

    /** 创建一个包含已知元素值的list，默认是可修改list */
    @SafeVarargs
    public static <E> List<E> newList(E... e) {
        // A call with no arguments resolves to newList(), and one with a single int resolves to
        // newList(int), because non-varargs overloads win.
        return newList(true, e);
    }

    public static <E> boolean isEmpty(List<E> list) {
        return list == null || list.isEmpty();
    }

    public static <E> boolean isNotEmpty(List<E> list) {
        return !isEmpty(list);
    }

    public static <E, R> List<R> transform(List<E> fromList, Function<E, R> function) {
        if (isEmpty(fromList)) {
            // Returns a new empty mutable list with capacity 3 from the int overload, never null.
            return Lists.newList(3);
        }
        final List<R> toList = Lists.newList(fromList.size());
        // Results keep the input order, and null results from the function are stored as elements.
        fromList.forEach(e -> toList.add(function.apply(e)));
        return toList;
    }

    /**
     * 创建一个包含已知元素值的list，默认是可修改list
     *
     * @param mutable true表示构建一个可修改的list，false表示构建一个不可修改的list
     * @param e       元素值集合
     * @param <E>     元素类型
     * @return List
     */
    @SafeVarargs
    public static <E> List<E> newList(boolean mutable, E... e) {
        if (mutable) {
            if (e == null || e.length == 0) {
                return Lists.newList(4);
            }
            List<E> list = Lists.newList(e.length + 1);
            list.addAll(Arrays.asList(e));
            return list;
        }
        // The immutable result is a view over the array e, so later writes to that array show
        // through.
        return Collections.unmodifiableList(Arrays.asList(e));
    }

    public static <E> List<E> copy(List<E> list, boolean clear) {
        // The copy is taken before clearing, so clear=true moves every element out and leaves list
        // empty.
        List<E> copy = newList(list.size());
        copy.addAll(list);
        if (clear) {
            list.clear();
        }
        return copy;
    }

    public static <T> void foreach(List<T> list, Consumer<T> consumer) {
        if (isEmpty(list)) {
            return;
        }
        for (T element : list) {
            consumer.accept(element);
        }
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public static class Builder<E> {
        /**
         * When this is false, add silently skips null elements.
         */
        private boolean acceptNullable = true;
        private final List<E> list;

        private Builder() {
            this.list = newList();
        }

        public Builder<E> add(E e) {
            if (!this.acceptNullable && Objects.isNull(e)) {
                return this;
            }
            this.list.add(e);
            return this;
        }

        public Builder<E> acceptNullable(boolean acceptNullable) {
            this.acceptNullable = acceptNullable;
            return this;
        }

        public Builder<E> clear() {
            this.list.clear();
            return this;
        }

        public List<E> build() {
            // Returns the builder's own list, not a copy, so later add or clear calls change lists
            // already built.
            return this.list;
        }

        public Iterator<E> iterator() {
            return this.list.iterator();
        }
    }
}
