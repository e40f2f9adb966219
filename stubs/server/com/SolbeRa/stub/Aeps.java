package com.SolbeRa.stub;

/**
 * The stub's AEPS: customers, RD options, balance, withdrawal, transfer requests and the wallet ledger.
 */
public class Aeps {

    static void register(StubServer stub) {
    }
}
