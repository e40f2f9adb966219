/*
 * Serializable code-and-description pair whose fields are package-private, so same-package code
 * can read or write them directly, bypassing the accessors.
 */
package com.SolbeRa.Beans;

import java.io.Serializable;

public class Mealsbeansclass implements Serializable {

    String Code;
    String Description;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
