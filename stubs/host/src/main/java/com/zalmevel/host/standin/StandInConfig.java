package com.zalmevel.host.standin;

import com.zalmevel.common.distribution.genid.IdGenerator;
import com.zalmevel.host.standin.cache.MemoryCache;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The host's small stand-ins that need no class of their own.
 */
@Configuration
public class StandInConfig {

    /**
     * Stand-in for the platform's caches (BaseCache, the form cache manager).
     */
    @Bean
    public MemoryCache memoryCache() {
        return new MemoryCache();
    }

    /**
     * Stand-in for the platform's id generator bean: the platform's id sequence.
     */
    @Bean
    public com.zalmevel.teams.core.entity.IdGenerator<Long> idGenerator() {
        return IdGenerator::generate;
    }
}
