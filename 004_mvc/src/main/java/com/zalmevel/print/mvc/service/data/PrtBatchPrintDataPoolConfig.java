package com.zalmevel.print.mvc.service.data;

import java.util.concurrent.Executor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The thread pool that PrtDataServiceImpl runs its queued print work on (bean PrtBatchPrintDataPool).
 */
@Configuration
public class PrtBatchPrintDataPoolConfig {

    @Bean("PrtBatchPrintDataPool")
    public Executor prtBatchPrintDataPool() {
        int cores = Runtime.getRuntime().availableProcessors();
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(cores);
        executor.setMaxPoolSize(cores * 2);
        executor.setQueueCapacity(200);
        executor.setThreadNamePrefix("PrtBatchPrintData-");
        executor.initialize();
        return executor;
    }
}
