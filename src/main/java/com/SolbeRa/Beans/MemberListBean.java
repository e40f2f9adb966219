/*
 * Holds seven member fields as strings, each with a getter and setter, and MemberListAdapter
 * copies every one into its own TextView of a list row.
 */
package com.SolbeRa.Beans;

/**
 * One member of the member list.
 */
public class MemberListBean {

    private String name;
    /**
     * memberid and membertype are shown by the adapter as they stand, with no formatting.
     */
    private String memberid;
    private String membertype;
    /**
     * Setters store values unchanged, with no format checks on mobile or email.
     */
    private String mobile;
    private String email;
    /**
     * Each value is null until its setter runs.
     */
    private String status;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String value) {
        this.memberid = value;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String value) {
        this.membertype = value;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String value) {
        this.mobile = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }
}
