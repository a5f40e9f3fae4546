package com.ys.myacs;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the context; the consumers' PostConstruct hooks start the threads that keep the process
 * alive.
 */
public class Main {

    public static void main(String[] args) {
        // Left unclosed and unreferenced; the consumer threads it starts keep the process alive.
        new ClassPathXmlApplicationContext("applicationContext.xml");
    }
}
