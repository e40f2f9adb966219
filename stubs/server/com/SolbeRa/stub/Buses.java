package com.SolbeRa.stub;

/**
 * The stub's the bus booking operations.
 */
public class Buses {

    static void register(StubServer stub) {
    }
}
