/*
 * Runs only the last task submitted for each key, once that key has seen no new call for delay
 * milliseconds. Tasks run on one private background thread, and any earlier pending task for the
 * same key is cancelled.
 */
package com.dalnevik.smart.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 防抖：同一个key在delay内再次调用时取消上一次，只执行最后一次。任务在后台线程执行。
 */
public class Debounce {

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Map<Object, Future<?>> delayed = new ConcurrentHashMap<>();

    public void debounce(Object key, Runnable runnable, long delay) {
        // The new task is stored before the old one is cancelled. A task that runs removes its own
        // key first, so the next call for that key starts fresh.
        Future<?> prev = delayed.put(key, scheduler.schedule(() -> {
            delayed.remove(key);
            runnable.run();
        }, delay, TimeUnit.MILLISECONDS));
        if (prev != null) {
            prev.cancel(false);
        }
    }

    public void clear() {
        for (Future<?> future : delayed.values()) {
            future.cancel(false);
        }
        delayed.clear();
    }

    public void shutdown() {
        clear();
        scheduler.shutdownNow();
    }
}
