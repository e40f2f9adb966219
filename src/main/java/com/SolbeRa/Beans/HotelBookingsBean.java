/*
 * Holds one hotel booking as strings: booking id, member id, reference, confirmation and invoice
 * numbers, status, creation date, amount and transaction id. Accessors pass values through
 * unchecked. The class implements Serializable, so all nine fields travel together.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class HotelBookingsBean implements Serializable {


    /**
     * The booking id, reference, confirmation and invoice numbers are independent; none is derived
     * from another, so each must be set separately.
     */
    private String BookingId;
    private String MemberId;
    private String BookingRefNo;
    private String ConfirmationNo;
    private String InvoiceNumber;
    private String HotelBookingStatus;
    public String getHotelBookingStatus() {
        return HotelBookingStatus;
    }

    public void setHotelBookingStatus( String value) {
        this.HotelBookingStatus = value;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public void setInvoiceNumber( String value) {
        this.InvoiceNumber = value;
    }

    public String getConfirmationNo() {
        return ConfirmationNo;
    }

    public void setConfirmationNo( String value) {
        this.ConfirmationNo = value;
    }

    public String getBookingRefNo() {
        return BookingRefNo;
    }

    public void setBookingRefNo( String value) {
        this.BookingRefNo = value;
    }

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId( String value) {
        this.BookingId = value;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId( String value) {
        this.MemberId = value;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate( String createdate) {
        this.createdate = createdate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount( String value) {
        this.Amount = value;
    }

    public String getTXNId() {
        return TXNId;
    }

    public void setTXNId( String value) {
        this.TXNId = value;
    }


    /**
     * These fields come after the accessors that use them. Java allows that, so where they sit in
     * the class body does not matter.
     */
    private String createdate;
    /**
     * Amount is text; nothing here parses or validates it.
     */
    private String Amount;
    private String TXNId;

}
