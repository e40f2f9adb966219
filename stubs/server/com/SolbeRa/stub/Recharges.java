package com.SolbeRa.stub;

/**
 * The stub's recharge operators, circles, plans and recharges.
 */
public class Recharges {

    static void register(StubServer stub) {
    }
}
