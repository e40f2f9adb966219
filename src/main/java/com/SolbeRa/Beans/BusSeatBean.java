/*
 * Describes one bus seat: its grid position and size, seat flags, fare, and a full price and tax
 * breakdown, almost all as unparsed strings. Two non-string members hold caller state: pos, a
 * public int, and isSelected, a boolean. Accessors pass values through unchecked, so price and tax
 * fields never recompute each other. Neither extra member is transient, so Java serialization
 * writes both with the rest.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class BusSeatBean implements Serializable {


    /**
     * ColumnNo and RowNo are strings, so sorting them as text puts "10" before "2"; numeric order
     * needs them parsed first.
     */
    private String ColumnNo;
    /**
     * Height and Width are text, so any layout arithmetic must parse them; an empty or non-numeric
     * value is not caught here.
     */
    private String Height;
    /**
     * The three seat flags are text, not booleans; nothing here interprets them, so callers
     * compare the strings themselves.
     */
    private String IsLadiesSeat;
    private String IsMalesSeat;
    private String IsUpper;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * pos is public and also has accessors, so it can be changed either way. Left unset it is 0,
     * which cannot be told apart from a real position 0.
     */
    public int pos;
    private String RowNo;
    /**
     * SeatFare is stored apart from the price fields below; setting it does not change BasePrice,
     * PublishedPrice or OfferedPrice.
     */
    private String SeatFare;
    private String SeatIndex;
    private String SeatName;
    private String Width;
    private String CurrencyCode;
    private String BasePrice;
    private String Tax;
    private String OtherCharges;
    private String Discount;
    /**
     * Each price has a rounded twin kept as its own field. The bean never rounds, so
     * PublishedPrice and PublishedPriceRoundedOff hold whatever the caller stored, even if they
     * disagree.
     */
    private String PublishedPrice;
    private String PublishedPriceRoundedOff;
    private String OfferedPrice;
    private String OfferedPriceRoundedOff;
    private String AgentCommission;
    private String AgentMarkUp;
    private String TDS;
    /**
     * Tax rates and amounts are separate strings with no link between them. Setting CGSTRate
     * leaves CGSTAmount unchanged, and the same holds for the IGST, SGST and cess pairs.
     */
    private String IGSTRate;
    private String CGSTAmount;
    private String CGSTRate;
    private String IGSTAmount;
    private String SGSTAmount;
    private String SGSTRate;
    /**
     * TaxableAmount is not computed from BasePrice or the rates; it holds only what the caller
     * stores.
     */
    private String TaxableAmount;
    private String SeatStatus;
    private String SeatType;
    private String CessAmount;
    private String CessRate;

    /**
     * Defaults to false, so a newly built seat starts unselected. It is not transient, so a
     * serialized copy keeps the selection.
     */
    private boolean isSelected;

    public String getColumnNo() {
        return ColumnNo;
    }

    public void setColumnNo(String value) {
        this.ColumnNo = value;
    }
    public String getHeight() {
        return Height;
    }

    public void setHeight(String value) {
        this.Height = value;
    }

    public String getIsLadiesSeat() {
        return IsLadiesSeat;
    }

    public void setIsLadiesSeat(String value) {
        this.IsLadiesSeat = value;
    }

    public String getIsMalesSeat() {
        return IsMalesSeat;
    }

    public void setIsMalesSeat(String value) {
        this.IsMalesSeat = value;
    }

    public String getIsUpper() {
        return IsUpper;
    }

    public void setIsUpper(String value) {
        this.IsUpper = value;
    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String value) {
        this.RowNo = value;
    }

    public String getSeatFare() {
        return SeatFare;
    }

    public void setSeatFare(String value) {
        this.SeatFare = value;
    }

    public String getSeatIndex() {
        return SeatIndex;
    }

    public void setSeatIndex(String value) {
        this.SeatIndex = value;
    }

    public String getSeatName() {
        return SeatName;
    }

    public void setSeatName(String value) {
        this.SeatName = value;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String value) {
        this.Width = value;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String value) {
        this.CurrencyCode = value;
    }

    public String getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(String value) {
        this.BasePrice = value;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String value) {
        this.Tax = value;
    }

    public String getOtherCharges() {
        return OtherCharges;
    }

    public void setOtherCharges(String value) {
        this.OtherCharges = value;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String value) {
        this.Discount = value;
    }

    public String getPublishedPrice() {
        return PublishedPrice;
    }

    public void setPublishedPrice(String value) {
        this.PublishedPrice = value;
    }

    public String getPublishedPriceRoundedOff() {
        return PublishedPriceRoundedOff;
    }

    public void setPublishedPriceRoundedOff(String value) {
        this.PublishedPriceRoundedOff = value;
    }

    public String getOfferedPrice() {
        return OfferedPrice;
    }

    public void setOfferedPrice(String value) {
        this.OfferedPrice = value;
    }

    public String getOfferedPriceRoundedOff() {
        return OfferedPriceRoundedOff;
    }

    public void setOfferedPriceRoundedOff(String value) {
        this.OfferedPriceRoundedOff = value;
    }

    public String getAgentCommission() {
        return AgentCommission;
    }

    public void setAgentCommission(String value) {
        this.AgentCommission = value;
    }

    public String getAgentMarkUp() {
        return AgentMarkUp;
    }

    public void setAgentMarkUp(String value) {
        this.AgentMarkUp = value;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String value) {
        this.TDS = value;
    }


    public String getIGSTRate() {
        return IGSTRate;
    }

    public void setIGSTRate(String value) {
        this.IGSTRate = value;
    }


    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String value) {
        this.CGSTAmount = value;
    }

    public String getCGSTRate() {
        return CGSTRate;
    }

    public void setCGSTRate(String value) {
        this.CGSTRate = value;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String value) {
        this.IGSTAmount = value;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String value) {
        this.SGSTAmount = value;
    }

    public String getSGSTRate() {
        return SGSTRate;
    }

    public void setSGSTRate(String value) {
        this.SGSTRate = value;
    }

    public String getTaxableAmount() {
        return TaxableAmount;
    }

    public void setTaxableAmount(String value) {
        this.TaxableAmount = value;
    }

    public String getSeatStatus() {
        return SeatStatus;
    }

    public void setSeatStatus(String value) {
        this.SeatStatus = value;
    }

    public String getSeatType() {
        return SeatType;
    }

    public void setSeatType(String value) {
        this.SeatType = value;
    }

    public String getCessAmount() {
        return CessAmount;
    }

    public void setCessAmount(String value) {
        this.CessAmount = value;
    }

    public String getCessRate() {
        return CessRate;
    }

    public void setCessRate(String value) {
        this.CessRate = value;
    }

    /**
     * The boolean field isSelected is read by isSelected() and written by setSelected(), not by a
     * method named setIsSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
