/*
 * Holds int constants with values from 100 to 122 and 130 for use as shared identifiers. Some
 * values are reused by more than one name, so code comparing against these constants cannot tell
 * those names apart.
 */
package com.SolbeRa.ServerRequest;

public class ResponseType {

    public static final int ORDER = 101;
    public static final int AIRPORTLIST = 102;
    public static final int CONFIRMED =  103;
    /**
     * Same value as CONFIRMED (103), so the two cannot both be case labels in one switch.
     */
    public static final int COUNTRYLIST =  103;
    public static final int BOOKINGDETAILS = 104;
    public static final int PENDING = 105;
    public static final int CANCELLED = 106;
    public static final int INTRANSIST = 107;
    public static final int STATUSUPDATE = 108;
    public static final int COMPLETE = 122;
    public static final int OFFERSPLAN= 100;
    public static final int GETCARDETAILS= 109;
    public static final int UPLOADDOCUMENTS= 110;
    public static final int ISSUECAR= 111;
    public static final int ISSUECARLIST= 112;
    public static final int DETAILS= 113;
    public static final int SUBMITCAR= 114;
    public static final int VIEWUSERDOC= 115;
    public static final int MAILINVOICE= 116;
    public static final int VIEWCARIMAGES= 117;
    public static final int LLLL= 118;
    public static final int MMMM= 119;
    public static final int NNNN= 120;
    public static final int CITYLIST= 121;
    /**
     * Same value as AIRPORTLIST (102).
     */
    public static final int HOMEFILTER= 102;
    public static final int BUSCITYLIST= 130;


}
