/*
 * Holds one biller's details as strings: category, name, id, display name and value, a validation
 * expression, two flag strings and a sub code. Every accessor passes its value through unchecked,
 * so nulls and empty strings are kept as given, and Java serialization carries all of the fields.
 */
package com.SolbeRa.Beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bbgetbillinfobeans  implements Serializable {
    /**
     * Both flags are held as text, not booleans; nothing here parses them, so callers compare the
     * strings themselves.
     */
    private String isbillfetch,isgrouping;
    private  String BillerCategory;
    private String BillerName;
    private String BillerId;
    private String displayname;
    private String displayvalue,validationexp;

    public String getIsbillfetch() {
        return isbillfetch;
    }

    public void setIsbillfetch(String isbillfetch) {
        this.isbillfetch = isbillfetch;
    }

    public String getIsgrouping() {
        return isgrouping;
    }

    public void setIsgrouping(String isgrouping) {
        this.isgrouping = isgrouping;
    }
    public String getBillerCategory() {
        return BillerCategory;
    }

    public void setBillerCategory(String value) {
        this.BillerCategory = value;
    }
    public String getBillerName() {
        return BillerName;
    }

    public void setBillerName(String value) {
        this.BillerName = value;
    }
    public String getBillerId() {
        return BillerId;
    }

    public void setBillerId(String value) {
        this.BillerId = value;
    }
    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getDisplayvalue() {
        return displayvalue;
    }

    public void setDisplayvalue(String displayvalue) {
        this.displayvalue = displayvalue;
    }

    public String getValidationexp() {
        return validationexp;
    }

    public void setValidationexp(String validationexp) {
        this.validationexp = validationexp;
    }
    /**
     * SubCode is the only field with Gson annotations. Its JSON key "Sub Code" contains a space,
     * so matching by field name alone would miss it. Under excludeFieldsWithoutExposeAnnotation it
     * would be the only field Gson reads or writes.
     */
    @Expose
    @SerializedName("Sub Code")
    private String SubCode;
    public String getSubCode() {
        return SubCode;
    }

    public void setSubCode(String value) {
        this.SubCode = value;
    }

}
