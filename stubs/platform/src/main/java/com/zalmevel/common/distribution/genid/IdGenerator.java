package com.zalmevel.common.distribution.genid;

import java.time.Instant;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the platform's IdGenerator: only the members that the print module calls.
 * <p>
 * Ids are time based and strictly increasing within the JVM: the milliseconds since 2020-01-01
 * shifted left by 12 bits, so up to 4096 ids per millisecond before the sequence runs ahead of
 * the clock. The values stay below 2^53 for decades, so they survive a trip through JavaScript.
 */
public class IdGenerator {

    private static final long EPOCH_MILLIS = Instant.parse("2020-01-01T00:00:00Z").toEpochMilli();
    private static final int SEQUENCE_BITS = 12;
    private static final AtomicLong LAST_ID = new AtomicLong();

    public static long generate() {
        long fromClock = (System.currentTimeMillis() - EPOCH_MILLIS) << SEQUENCE_BITS;
        return LAST_ID.updateAndGet(last -> Math.max(last + 1, fromClock));
    }
}
