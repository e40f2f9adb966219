/*
 * Holds one outbound flight of a search result as eighteen string fields, matched one for one by
 * the RT-prefixed fields of Returnsearchfightbeans for the return leg. Setters store and getters
 * return values unchanged; nothing is parsed, checked or derived, and every field is null until
 * its setter runs.
 */
package com.SolbeRa.Beans;

/**
 * One outbound flight of a flight search result.
 */
public class Searchfightbeans {

    private String sourceName;
    /**
     * origin and destination are stored as given, with no check that they differ.
     */
    private String origin;
    private String destination;
    /**
     * depTime and arrTime are text; duration is its own field, not computed from them.
     */
    private String depTime;
    private String arrTime;
    private String duration;
    private String airlineName;
    /**
     * airlineCode and flightNumber are separate strings; any combined flight label is built by the
     * caller.
     */
    private String airlineCode;
    private String flightNumber;
    private String fareClass;
    /**
     * publishedFare and price are independent strings; no code here keeps them in step.
     */
    private String publishedFare;
    private String price;
    /**
     * Currency is stored beside the fares; no conversion is applied to either.
     */
    private String currency;
    /**
     * islcc, GSTAllowed and isGSTMandatory are flags kept as strings, so callers compare text and
     * must guard against null first.
     */
    private String islcc;
    private String GSTAllowed;
    private String isGSTMandatory;
    /**
     * resultIndex is a string, stored as set with no numeric conversion.
     */
    private String resultIndex;
    private String airimges;

    public void setSourceName(String value) {
        this.sourceName = value;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        this.origin = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        this.destination = value;
    }

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String value) {
        this.depTime = value;
    }

    public String getArrTime() {
        return arrTime;
    }

    public void setArrTime(String value) {
        this.arrTime = value;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String value) {
        this.duration = value;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String value) {
        this.airlineName = value;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        this.airlineCode = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        this.flightNumber = value;
    }

    public String getFareClass() {
        return fareClass;
    }

    public void setFareClass(String value) {
        this.fareClass = value;
    }

    public String getPublishedFare() {
        return publishedFare;
    }

    public void setPublishedFare(String value) {
        this.publishedFare = value;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    public String getIslcc() {
        return islcc;
    }

    public void setIslcc(String value) {
        this.islcc = value;
    }

    public String getGSTAllowed() {
        return GSTAllowed;
    }

    public void setGSTAllowed(String value) {
        this.GSTAllowed = value;
    }

    public String getIsGSTMandatory() {
        return isGSTMandatory;
    }

    public void setIsGSTMandatory(String value) {
        this.isGSTMandatory = value;
    }

    public String getResultIndex() {
        return resultIndex;
    }

    public void setResultIndex(String value) {
        this.resultIndex = value;
    }

    public String getAirimges() {
        return airimges;
    }

    public void setAirimges(String value) {
        this.airimges = value;
    }
}
