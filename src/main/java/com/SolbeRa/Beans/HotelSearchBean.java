/*
 * Stores a hotel's identifying and descriptive text, stay dates, currency settings and the same
 * fifteen price fields as HotelRoomsBean, all as Strings. Fields start null, each setter stores
 * its argument as given, and each getter returns it unchanged. No currency, date or number is
 * converted. The class holds no reference to any HotelRoomsBean, and no member reads another, so
 * accessors can be called in any order.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the fields. Changing
 * the field list breaks deserialization of instances written before the change.
 */
public class HotelSearchBean implements Serializable {

    /**
     * ResultIndex and HotelCode are plain strings, and this class does not enforce that they are
     * unique across results.
     */
    private String ResultIndex;
    private String HotelCode;
    private String HotelName;
    /**
     * NoOfRooms is a count held as text, so "2" stays the string "2". A caller needing arithmetic
     * must parse it, and on non-numeric text Integer.parseInt throws NumberFormatException.
     */
    private String NoOfRooms;
    /**
     * The fifteen fields from CurrencyCode through TDS match HotelRoomsBean's price fields by name
     * and type, so values can be moved one-to-one between the two beans through their matching
     * getters and setters.
     */
    private String CurrencyCode;
    private String RoomPrice;
    private String Tax;
    private String ExtraGuestCharge;
    private String ChildCharge;
    private String OtherCharges;
    private String Discount;
    private String PublishedPrice;
    /**
     * As in HotelRoomsBean, each rounded-off price is set independently of its unrounded
     * counterpart and is never recomputed here.
     */
    private String PublishedPriceRoundedOff;
    private String OfferedPrice;
    private String OfferedPriceRoundedOff;
    private String AgentCommission;
    private String AgentMarkUp;
    private String ServiceTax;
    private String TDS;
    /**
     * TraceId is stored verbatim; this class neither generates nor checks it.
     */
    private String TraceId;
    private String HotelPicture;
    private String HotelAddress;
    private String HotelPolicy;
    private String HotelDescription;
    private String StarRating;
    private String CityId;
    /**
     * Check-in and check-out dates are free text. No format is enforced, and nothing here checks
     * that check-out comes after check-in.
     */
    private String CheckInDate;
    private String CheckOutDate;
    /**
     * PreferredCurrency is separate from CurrencyCode: setting one never alters the other, and no
     * amount is converted between them.
     */
    private String PreferredCurrency;

    public String getResultIndex() {
        return ResultIndex;
    }

    public void setResultIndex(String resultIndex) {
        ResultIndex = resultIndex;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getNoOfRooms() {
        return NoOfRooms;
    }

    public void setNoOfRooms(String noOfRooms) {
        NoOfRooms = noOfRooms;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public String getRoomPrice() {
        return RoomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        RoomPrice = roomPrice;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getExtraGuestCharge() {
        return ExtraGuestCharge;
    }

    public void setExtraGuestCharge(String extraGuestCharge) {
        ExtraGuestCharge = extraGuestCharge;
    }

    public String getChildCharge() {
        return ChildCharge;
    }

    public void setChildCharge(String childCharge) {
        ChildCharge = childCharge;
    }

    public String getOtherCharges() {
        return OtherCharges;
    }

    public void setOtherCharges(String otherCharges) {
        OtherCharges = otherCharges;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getPublishedPrice() {
        return PublishedPrice;
    }

    public void setPublishedPrice(String publishedPrice) {
        PublishedPrice = publishedPrice;
    }

    public String getPublishedPriceRoundedOff() {
        return PublishedPriceRoundedOff;
    }

    public void setPublishedPriceRoundedOff(String publishedPriceRoundedOff) {
        PublishedPriceRoundedOff = publishedPriceRoundedOff;
    }

    public String getOfferedPrice() {
        return OfferedPrice;
    }

    public void setOfferedPrice(String offeredPrice) {
        OfferedPrice = offeredPrice;
    }

    public String getOfferedPriceRoundedOff() {
        return OfferedPriceRoundedOff;
    }

    public void setOfferedPriceRoundedOff(String offeredPriceRoundedOff) {
        OfferedPriceRoundedOff = offeredPriceRoundedOff;
    }

    public String getAgentCommission() {
        return AgentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        AgentCommission = agentCommission;
    }

    public String getAgentMarkUp() {
        return AgentMarkUp;
    }

    public void setAgentMarkUp(String agentMarkUp) {
        AgentMarkUp = agentMarkUp;
    }

    public String getServiceTax() {
        return ServiceTax;
    }

    public void setServiceTax(String serviceTax) {
        ServiceTax = serviceTax;
    }

    public String getTDS() {
        return TDS;
    }

    /**
     * The all-capital accessors make bean introspection name the property TDS, not tDS, which
     * matters to any tool that binds values by property name.
     */
    public void setTDS(String tds) {
        TDS = tds;
    }

    public String getTraceId() {
        return TraceId;
    }

    public void setTraceId(String traceId) {
        TraceId = traceId;
    }

    public String getHotelPicture() {
        return HotelPicture;
    }

    public void setHotelPicture(String hotelPicture) {
        HotelPicture = hotelPicture;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getHotelPolicy() {
        return HotelPolicy;
    }

    public void setHotelPolicy(String hotelPolicy) {
        HotelPolicy = hotelPolicy;
    }

    public String getHotelDescription() {
        return HotelDescription;
    }

    public void setHotelDescription(String hotelDescription) {
        HotelDescription = hotelDescription;
    }

    public String getStarRating() {
        return StarRating;
    }

    public void setStarRating(String starRating) {
        StarRating = starRating;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCheckInDate() {
        return CheckInDate;
    }

    public void setCheckInDate(String checkInDate) {
        CheckInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return CheckOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        CheckOutDate = checkOutDate;
    }

    public String getPreferredCurrency() {
        return PreferredCurrency;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        PreferredCurrency = preferredCurrency;
    }
}
