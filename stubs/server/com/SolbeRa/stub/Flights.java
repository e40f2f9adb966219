package com.SolbeRa.stub;

/**
 * The stub's the flight server's operations.
 */
public class Flights {

    static void register(StubServer stub) {
    }
}
