package com.SolbeRa.Beans;

/**
 * A booked flight ticket as the refund list shows it; the data is BooklistflightTicketBean's.
 */
public class RefundflightTicketBean extends BooklistflightTicketBean {
}
