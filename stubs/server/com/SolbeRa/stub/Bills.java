package com.SolbeRa.stub;

/**
 * The stub's bill payments (BBPS): categories, billers, bills and payments.
 */
public class Bills {

    static void register(StubServer stub) {
    }
}
