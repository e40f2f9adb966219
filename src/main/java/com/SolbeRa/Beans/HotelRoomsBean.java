/*
 * Holds one room's descriptive data and price breakdown as a serializable value object. Every
 * field is a String that starts as null and changes only through its setter. Each getter returns
 * exactly what its setter last stored, with no parsing, trimming, rounding or validation, so
 * prices and codes keep whatever text format the caller supplied. No member reads any other, and
 * no call order is required.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class HotelRoomsBean implements Serializable {

    /**
     * Price, PublishedPrice, OfferedPrice and the other amount fields hold text, not numbers.
     * setPrice("1200.50") stores that exact string, so any sum or comparison needs parsing by the
     * caller.
     */
    private String Price;
    private String AgentCommission;
    /**
     * Field names start with a capital letter while setter parameters are lower-camel, and Java is
     * case-sensitive, so a setter body such as Price = price reaches the field without this. If a
     * parameter were renamed to match its field exactly, the line would assign the parameter to
     * itself and leave the field unchanged.
     */
    private String AgentMarkUp;
    private String Name;
    /**
     * AvailabilityType, RoomTypeCode, RatePlanCode and SequenceNo are stored as opaque text, and
     * nothing here restricts them to a fixed set of values.
     */
    private String AvailabilityType;
    private String RoomTypeCode;
    private String RoomDescription;
    private String RoomTypeName;
    private String RatePlanCode;
    private String SequenceNo;
    private String CancellationPolicy;
    private String Amenities;
    private String RoomIndex;
    private String CurrencyCode;
    private String RoomPrice;
    private String Tax;
    private String ExtraGuestCharge;
    private String ChildCharge;
    private String OtherCharges;
    private String Discount;
    private String PublishedPrice;
    /**
     * The rounded-off values are independent fields, not computed from PublishedPrice or
     * OfferedPrice, so setting one leaves the other unchanged. For example, setting OfferedPrice
     * to "999.60" does not update OfferedPriceRoundedOff.
     */
    private String PublishedPriceRoundedOff;
    private String OfferedPrice;
    private String OfferedPriceRoundedOff;
    private String ServiceTax;
    private String TDS;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOfferedPrice() {
        return OfferedPrice;
    }

    public void setOfferedPrice(String offeredPrice) {
        OfferedPrice = offeredPrice;
    }

    public String getAvailabilityType() {
        return AvailabilityType;
    }

    public void setAvailabilityType(String availabilityType) {
        AvailabilityType = availabilityType;
    }

    public String getRoomTypeCode() {
        return RoomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    public String getRoomDescription() {
        return RoomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        RoomDescription = roomDescription;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    public String getRatePlanCode() {
        return RatePlanCode;
    }

    public void setRatePlanCode(String ratePlanCode) {
        RatePlanCode = ratePlanCode;
    }

    public String getSequenceNo() {
        return SequenceNo;
    }

    public void setSequenceNo(String sequenceNo) {
        SequenceNo = sequenceNo;
    }

    public String getCancellationPolicy() {
        return CancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        CancellationPolicy = cancellationPolicy;
    }

    public String getAmenities() {
        return Amenities;
    }

    public void setAmenities(String amenities) {
        Amenities = amenities;
    }

    public String getRoomIndex() {
        return RoomIndex;
    }

    public void setRoomIndex(String roomIndex) {
        RoomIndex = roomIndex;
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
     * The accessors keep the all-capital name, so bean introspection reports this property as TDS
     * rather than tDS.
     */
    public void setTDS(String tds) {
        TDS = tds;
    }
}
