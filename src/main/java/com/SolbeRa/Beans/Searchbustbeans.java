/*
 * Exposes one bus result's fields read-only, except availableSeats, which also has a setter; with
 * private fields and no constructor, only reflection such as a Gson parse can fill the rest.
 */
package com.SolbeRa.Beans;

/**
 * One bus of a bus search result.
 */
public class Searchbustbeans {

    private String resultIndex;
    private String arrivalTime;
    private String departureTime;
    private String busType;
    private String travelName;
    private String availableSeats;
    private String currencyCode;
    private String publishedPrice;

    public String getResultIndex() {
        return resultIndex;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getBusType() {
        return busType;
    }

    public String getTravelName() {
        return travelName;
    }

    public String getAvailableSeats() {
        return availableSeats;
    }

    /**
     * Lets code change the seat count after the bean is built, without touching any other field.
     */
    public void setAvailableSeats(String value) {
        this.availableSeats = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPublishedPrice() {
        return publishedPrice;
    }
}
