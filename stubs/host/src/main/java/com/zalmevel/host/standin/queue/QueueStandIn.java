package com.zalmevel.host.standin.queue;

import com.zalmevel.common.async.bean.AsyncBean;
import com.zalmevel.common.async.producer.client.AsyncClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's message queue client: keeps the messages sent, per queue, so that
 * they can be read back.
 */
@Slf4j
@Component
public class QueueStandIn implements AsyncClient {

    private final Map<String, List<Object>> queues = new ConcurrentHashMap<>();

    @Override
    public void send(AsyncBean<?> asyncBean) {
        log.info("message to queue {}", asyncBean.getQueue());
        queues.computeIfAbsent(asyncBean.getQueue(), queue -> new CopyOnWriteArrayList<>()).add(asyncBean.getMessage());
    }

    /**
     * The messages sent to a queue, oldest first.
     */
    public List<Object> messages(String queue) {
        return new ArrayList<>(queues.getOrDefault(queue, List.of()));
    }
}
