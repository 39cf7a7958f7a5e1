package com.zalmevel.host;

import com.zalmevel.framework.context.WeaverSpringContext;
import com.zalmevel.framework.rpc.RpcReferenceInjector;
import com.zalmevel.framework.spring.context.CustomizeSpringContextHolder;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Stand-in host: plays the business module of the platform that embeds the print module. It scans
 * the print module's parts and the stand-ins of the platform services they call, and serves HTTP.
 */
@SpringBootApplication(scanBasePackages = {"com.zalmevel.print", "com.zalmevel.teams.print", "com.zalmevel.host"})
@MapperScan(basePackages = "com.zalmevel.print.core.dao", annotationClass = org.apache.ibatis.annotations.Mapper.class)
@Import({RpcReferenceInjector.class, CustomizeSpringContextHolder.class, WeaverSpringContext.class})
public class PrintHostApplication {

    public static void main(String[] args) {
        SpringApplication.run(PrintHostApplication.class, args);
    }
}
