/*
 * Serializable pair of strings for one dropping point, a time and a location, stored as given with
 * no format check; it has the same fields as BoardingPointsDetailsbean.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class DroppingPointsDetailsbean implements Serializable {


    private String CityPointTime;
    private String CityPointLocation;

    public String getCityPointTime() {
        return CityPointTime;
    }

    public void setCityPointTime(String value) {
        this.CityPointTime = value;
    }

    public String getCityPointLocation() {
        return CityPointLocation;
    }

    public void setCityPointLocation(String value) {
        this.CityPointLocation = value;
    }

}
