package com.zalmevel.print.mvc.service.data;

import com.zalmevel.print.core.thread.PrtAsyncPoolConfig;
import java.util.concurrent.Executor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The thread pool that PrtDataServiceImpl runs its queued print work on (bean PrtBatchPrintDataPool).
 */
@Configuration
public class PrtBatchPrintDataPoolConfig {

    @Bean("PrtBatchPrintDataPool")
    public Executor prtBatchPrintDataPool() {
        int cores = Runtime.getRuntime().availableProcessors();
        return PrtAsyncPoolConfig.pool("PrtBatchPrintData-", cores, cores * 2);
    }
}
