/*
 * Holds a circle's id, code and name, all passed to its single constructor. The fields are public,
 * so code can read or overwrite them directly as well as through the accessors, and none is
 * checked for null.
 */
package com.SolbeRa.Beans;

public class CircleBean {

    public CircleBean(String circleid, String circlecode, String circlename) {
        this.CircleID = circleid;
        this.Circlecode = circlecode;
        this.CircleName = circlename;
    }

    public  String CircleID;
    public  String Circlecode;
    public  String CircleName;


    public String getCircleID() {
        return CircleID;
    }

    public void setCircleID(String circleID) {
        CircleID = circleID;
    }

    public String getCirclecode() {
        return Circlecode;
    }

    public void setCirclecode(String circlecode) {
        Circlecode = circlecode;
    }

    public String getCircleName() {
        return CircleName;
    }

    public void setCircleName(String circleName) {
        CircleName = circleName;
    }
}
