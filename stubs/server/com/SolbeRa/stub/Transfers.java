package com.SolbeRa.stub;

/**
 * The stub's money transfer between members and the member's reports.
 */
public class Transfers {

    static void register(StubServer stub) {
    }
}
