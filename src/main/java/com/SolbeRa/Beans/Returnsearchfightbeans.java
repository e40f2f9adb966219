/*
 * Holds the return leg of a flight search result as eighteen string fields, named like those of
 * Searchfightbeans with an RT prefix, so code filling both beans from one search can map them
 * field for field. Values pass through the setters unchanged; no field is parsed, checked or
 * derived from another, and each stays null until its setter runs.
 */
package com.SolbeRa.Beans;

/**
 * One return flight of a flight search result.
 */
public class Returnsearchfightbeans {

    private String RTsourceName;
    private String RTOrigin;
    private String RTDestination;
    /**
     * RTDepTime and RTArrTime are kept as text; RTduration is a separate field, not computed from
     * them.
     */
    private String RTDepTime;
    private String RTArrTime;
    private String RTduration;
    private String RTairlineName;
    private String RTAirlineCode;
    private String RTFlightNumber;
    private String RTFareClass;
    /**
     * RTPublishedFare and RTprice are two independent strings; nothing here keeps them equal or
     * derives one from the other.
     */
    private String RTPublishedFare;
    private String RTprice;
    /**
     * Currency is stored beside the fares as text, and no conversion applies to RTPublishedFare or
     * RTprice.
     */
    private String RTCurrency;
    /**
     * RTislcc, RTGSTAllowed and RTIsGSTMandatory are flags held as strings, so tests on them
     * compare text, and a null value must be handled before calling a method on it.
     */
    private String RTislcc;
    private String RTGSTAllowed;
    private String RTIsGSTMandatory;
    /**
     * RTResultIndex is a string, not an int, so it is stored exactly as set, with no numeric
     * conversion.
     */
    private String RTResultIndex;
    private String RTAirimges;

    public void setRTsourceName(String value) {
        this.RTsourceName = value;
    }

    public String getRTOrigin() {
        return RTOrigin;
    }

    public void setRTOrigin(String value) {
        this.RTOrigin = value;
    }

    public String getRTDestination() {
        return RTDestination;
    }

    public void setRTDestination(String value) {
        this.RTDestination = value;
    }

    public String getRTDepTime() {
        return RTDepTime;
    }

    public void setRTDepTime(String value) {
        this.RTDepTime = value;
    }

    public String getRTArrTime() {
        return RTArrTime;
    }

    public void setRTArrTime(String value) {
        this.RTArrTime = value;
    }

    public String getRTduration() {
        return RTduration;
    }

    public void setRTduration(String value) {
        this.RTduration = value;
    }

    public String getRTairlineName() {
        return RTairlineName;
    }

    public void setRTairlineName(String value) {
        this.RTairlineName = value;
    }

    public String getRTAirlineCode() {
        return RTAirlineCode;
    }

    public void setRTAirlineCode(String value) {
        this.RTAirlineCode = value;
    }

    public String getRTFlightNumber() {
        return RTFlightNumber;
    }

    public void setRTFlightNumber(String value) {
        this.RTFlightNumber = value;
    }

    public String getRTFareClass() {
        return RTFareClass;
    }

    public void setRTFareClass(String value) {
        this.RTFareClass = value;
    }

    public String getRTPublishedFare() {
        return RTPublishedFare;
    }

    public void setRTPublishedFare(String value) {
        this.RTPublishedFare = value;
    }

    public void setRTprice(String value) {
        this.RTprice = value;
    }

    public String getRTCurrency() {
        return RTCurrency;
    }

    public void setRTCurrency(String value) {
        this.RTCurrency = value;
    }

    public String getRTislcc() {
        return RTislcc;
    }

    public void setRTislcc(String value) {
        this.RTislcc = value;
    }

    public String getRTGSTAllowed() {
        return RTGSTAllowed;
    }

    public void setRTGSTAllowed(String value) {
        this.RTGSTAllowed = value;
    }

    public String getRTIsGSTMandatory() {
        return RTIsGSTMandatory;
    }

    public void setRTIsGSTMandatory(String value) {
        this.RTIsGSTMandatory = value;
    }

    public void setRTResultIndex(String value) {
        this.RTResultIndex = value;
    }

    public String getRTAirimges() {
        return RTAirimges;
    }

    public void setRTAirimges(String value) {
        this.RTAirimges = value;
    }
}
