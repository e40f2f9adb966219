/*
 * Empty Serializable type with no fields or methods, so it carries no data.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class FlightAiportlistbeans implements Serializable {

}
