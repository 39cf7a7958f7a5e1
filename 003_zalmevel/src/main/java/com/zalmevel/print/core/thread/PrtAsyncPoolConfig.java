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
        return pool("printAsyncFindFileData-");
    }

    @Bean("printAsyncCreateFilePool")
    public Executor printAsyncCreateFilePool() {
        return pool("printAsyncCreateFile-");
    }

    private static Executor pool(String threadNamePrefix) {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(5);
        executor.setMaxPoolSize(10);
        executor.setQueueCapacity(200);
        executor.setThreadNamePrefix(threadNamePrefix);
        return executor;
    }
}
