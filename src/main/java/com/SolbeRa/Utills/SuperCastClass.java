package com.SolbeRa.Utills;

/**
 * Common type of the Retrofit result beans, so one listener can take any of them.
 */
public class SuperCastClass {
}
