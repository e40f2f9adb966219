/*
 * Serializable pair of strings for one boarding point, a location and a time, both stored as given
 * with no format check; it has the same fields as DroppingPointsDetailsbean.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class BoardingPointsDetailsbean implements Serializable {

    private String CityPointLocation;
    private String CityPointTime;

    public String getCityPointLocation() {
        return CityPointLocation;
    }

    public void setCityPointLocation(String value) {
        this.CityPointLocation = value;
    }

    public String getCityPointTime() {
        return CityPointTime;
    }

    public void setCityPointTime(String value) {
        this.CityPointTime = value;
    }


}
