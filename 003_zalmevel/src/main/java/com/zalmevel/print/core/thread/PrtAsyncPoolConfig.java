package com.zalmevel.print.core.thread;

import java.util.concurrent.Executor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The thread pools that PrintFileServiceImpl's asynchronous fetches run on (beans
 * printAsyncFindFileDataPool and printAsyncCreateFilePool), with @Async enabled for them.
 */
@EnableAsync
@Configuration
public class PrtAsyncPoolConfig {

    @Bean("printAsyncFindFileDataPool")
    public Executor printAsyncFindFileDataPool() {
        return pool("printAsyncFindFileData-", 5, 10);
    }

    @Bean("printAsyncCreateFilePool")
    public Executor printAsyncCreateFilePool() {
        return pool("printAsyncCreateFile-", 5, 10);
    }

    /**
     * A pool of the print module's: coreSize to maxSize threads named by the prefix, 200 tasks queued.
     */
    public static Executor pool(String threadNamePrefix, int coreSize, int maxSize) {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(coreSize);
        executor.setMaxPoolSize(maxSize);
        executor.setQueueCapacity(200);
        executor.setThreadNamePrefix(threadNamePrefix);
        return executor;
    }
}
