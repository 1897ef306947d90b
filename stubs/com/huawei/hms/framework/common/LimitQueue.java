package com.huawei.hms.framework.common;

import java.util.LinkedList;

/**
 * Stands in for the maker's network-kit LimitQueue: a list that holds at most limit elements;
 * adding to a full queue drops the oldest. A queue made with allowRepeat false keeps each
 * element once: adding one it holds moves it to the newest end.
 */
public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    private final boolean allowRepeat;

    public LimitQueue(int limit) {
        this(limit, true);
    }

    public LimitQueue(int limit, boolean allowRepeat) {
        this.limit = limit;
        this.allowRepeat = allowRepeat;
    }

    @Override
    public synchronized boolean add(E element) {
        if (!allowRepeat) {
            super.remove(element);
        }
        while (size() >= limit && !isEmpty()) {
            super.removeFirst();
        }
        return super.add(element);
    }

    public int getLimit() {
        return limit;
    }
}
