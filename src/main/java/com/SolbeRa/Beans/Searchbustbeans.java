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

    public void setArrivalTime(String value) {
        this.arrivalTime = value;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String value) {
        this.departureTime = value;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String value) {
        this.busType = value;
    }

    public String getTravelName() {
        return travelName;
    }

    public void setTravelName(String value) {
        this.travelName = value;
    }

    public String getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(String value) {
        this.availableSeats = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    public String getPublishedPrice() {
        return publishedPrice;
    }

    public void setPublishedPrice(String value) {
        this.publishedPrice = value;
    }
}
