package com.zalmevel.common.threadPool;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import lombok.extern.slf4j.Slf4j;

/**
 * Stand-in for the platform's ThreadPoolUtil: only the members that the print module calls.
 * <p>
 * One shared pool per module name (a ModulePoolEnum name): the first call for a name creates the
 * pool with its sizes, later calls get that same pool whatever sizes they ask for. The threads
 * are daemons named after the module, idle ones beyond the core size end after a minute, and a
 * full queue makes the submitting thread run the task itself.
 */
@Slf4j
public class ThreadPoolUtil {

    private static final int QUEUE_CAPACITY = 1024;
    private static final long KEEP_ALIVE_SECONDS = 60L;
    private static final Map<String, ExecutorService> POOLS = new ConcurrentHashMap<>();

    /**
     * @param value the module name the pool belongs to
     * @param num   core pool size (at least 1)
     * @param num2  maximum pool size (at least the core size)
     */
    public static ExecutorService getPool(String value, int num, int num2) {
        String module = value == null || value.trim().isEmpty() ? "OTHER" : value.trim();
        return POOLS.computeIfAbsent(module, name -> createPool(name, num, num2));
    }

    private static ExecutorService createPool(String module, int coreSize, int maxSize) {
        int core = Math.max(coreSize, 1);
        int max = Math.max(maxSize, core);
        log.info("creating thread pool {} (core {}, max {})", module, core, max);
        return new ThreadPoolExecutor(core, max, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY), new ModuleThreadFactory(module),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    private static final class ModuleThreadFactory implements ThreadFactory {

        private final String prefix;
        private final AtomicInteger counter = new AtomicInteger();

        private ModuleThreadFactory(String module) {
            this.prefix = module.toLowerCase(Locale.ROOT) + "-pool-";
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, prefix + counter.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
