/*
 * Holds one flight ticket record as strings: local id, booking id, PNR, ticket id, token id, fee,
 * flight status, added-on text, end-user IP, source number and amount status. Accessors pass
 * values through unchecked. The class implements Serializable, so an instance moves whole through
 * Java serialization.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class BooklistflightTicketBean implements Serializable {


    /**
     * id is independent of BookingId, TicketId and PNR; nothing here derives one from another, so
     * each must be set on its own.
     */
    private String id;

    private String BookingId;
    private String PNR;
    private String TicketId;
    private String Air_TokenId;
    /**
     * The fee is text, not a number. Adding two fees as strings joins them, so "100" and "50" give
     * "10050" unless both are parsed first.
     */
    private String AirPublishFee;
    private String FlightStatus;

    /**
     * addedon is kept as raw text; no date parsing or format check happens here.
     */
    private String addedon;
    private String EndUserIp;
    private String SourceNumber;
    private String amountstatus;


    public String getTicketId() {
        return TicketId;
    }
    public void setTicketId( String value) {
        this.TicketId = value;
    }

    public String getPNR() {
        return PNR;
    }

    public void setPNR(String value) {
        this.PNR = value;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String value) {
        this.BookingId = value;
    }

    public String getAirPublishFee() {
        return AirPublishFee;
    }

    public void setAirPublishFee(String value) {
        this.AirPublishFee = value;
    }

    public String getFlightStatus() {
        return FlightStatus;
    }

    public void setFlightStatus(String value) {
        this.FlightStatus = value;
    }

    public String getAmountstatus() {
        return amountstatus;
    }

    public void setAmountstatus(String amountstatus) {
        this.amountstatus = amountstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }
    public String getEndUserIp() {
        return EndUserIp;
    }

    public void setEndUserIp(String value) {
        this.EndUserIp = value;
    }

    public String getSourceNumber() {
        return SourceNumber;
    }

    public void setSourceNumber(String value) {
        this.SourceNumber = value;
    }

    public String getAir_TokenId() {
        return Air_TokenId;
    }

    public void setAir_TokenId(String value) {
        this.Air_TokenId = value;
    }

}
