/*
 * Models a login response made of a status string, a message and a list of DataBean records, each
 * holding one member's profile, contact, account and feature-flag values. The outer class extends
 * SuperCastClass and adds only plain accessors. DataBean mixes three kinds of field: String and
 * Object fields start as null, int fields start at 0, and boolean fields start at false. For the
 * primitive fields, an unset value therefore cannot be told apart from a real 0 or false. Every
 * setter stores its argument as passed and every getter returns the stored value, with no
 * validation, conversion or copying.
 */
package com.SolbeRa.Beans;

import com.SolbeRa.Utills.SuperCastClass;

import java.util.List;

public class LoginBeanClass extends SuperCastClass {

    /**
     * status and message are free text; nothing here interprets status or ties it to whether data
     * is filled.
     */
    private String status;
    private String message;
    /**
     * data stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here. Passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be created on its own without an enclosing LoginBeanClass
     * instance.
     */
    public static class DataBean {

        /**
         * MsrNo, ParentMsrNo and GroupLeaderMsrNo are ints that read 0 when unset, while
         * IntroMsrNo is an Object that reads null. A missing value therefore shows up differently
         * depending on the field.
         */
        private int MsrNo;
        private String MemberID;
        private String Title;
        private String FirstName;
        /**
         * Object-typed fields such as MiddleName, DOB, Gender and LoginID accept any value. Their
         * getters return Object, so callers must check for null first and then check the runtime
         * type or call toString before using the value as text.
         */
        private Object MiddleName;
        private String LastName;
        private Object CareOf;
        private Object CareOfName;
        private String Email;
        private Object DOB;
        private Object Gender;
        private Object LoginID;
        private String Password;
        private String TransactionPassword;
        private String Mobile;
        private Object Mobile1;
        private Object STDCode;
        private Object Ladline;
        private String Address;
        private Object Landmark;
        /**
         * CountryID, StateID and CityID are ints defaulting to 0, whereas CityName is a String,
         * and nothing keeps CityID and CityName consistent with each other.
         */
        private int CountryID;
        private int StateID;
        private int CityID;
        private String CityName;
        private Object ZIP;
        /**
         * Apart from S_ContactNo, the S_-prefixed fields repeat the names of Address, Landmark,
         * CountryID, StateID, CityID, CityName and ZIP, but every one is typed Object. So
         * S_CountryID may hold null or any object while CountryID is a primitive int, and moving a
         * value between the two sets needs a null check and a cast.
         */
        private Object S_ContactNo;
        private Object S_Address;
        private Object S_Landmark;
        private Object S_CountryID;
        private Object S_StateID;
        private Object S_CityID;
        private Object S_CityName;
        private Object S_ZIP;
        private Object IPAddress;
        private Object MemberDesc;
        /**
         * MemberType (String) and MemberTypeID (int) are stored independently; setting one does
         * not update the other.
         */
        private String MemberType;
        private int MemberTypeID;
        private Object RegisterSources;
        /**
         * The four subscription and verification flags are primitive booleans defaulting to false,
         * so an unset flag reads the same as an explicit false.
         */
        private boolean IsEmailSubscribe;
        private boolean IsSMSSubscribe;
        private boolean IsEmailVerify;
        private boolean IsMobileVerify;
        private Object LastLoginIP;
        /**
         * The date-named String fields LastLoginDate, DOJ, AddDate and LastUpdate are kept as
         * unparsed text, while DOB, DOA and GroupLeaderDate are Object, so no common date type is
         * enforced.
         */
        private String LastLoginDate;
        private Object TrackID;
        private Object IntroMsrNo;
        private int ParentMsrNo;
        private Object Leg;
        private int PackageID;
        private String DOJ;
        private Object DOA;
        private Object PanNumber;
        private Object PaymentMode;
        private Object SecurityQuestion;
        private Object SecurityAnswer;
        private String MemberStatus;
        /**
         * AutoDebitEMI, like PackageID and DmrTypeID, is an int that reads 0 when never set.
         */
        private int AutoDebitEMI;
        private int GroupLeaderMsrNo;
        private Object GroupLeaderDate;
        /**
         * IsDelete and IsActive are independent booleans, and nothing here stops both from being
         * true at once.
         */
        private boolean IsDelete;
        private boolean IsActive;
        private String AddDate;
        private String LastUpdate;
        private Object MenuIDStr;
        private Object SMSAPI;
        private int DmrTypeID;
        private Object DMR;
        /**
         * ispancard and isaeps are lower-case, unlike the other flags, yet their accessors still
         * come out as isIspancard/setIspancard and isIsaeps/setIsaeps. Bean introspection derives
         * the property names ispancard and isaeps from both the getter and the setter.
         */
        private boolean ispancard;
        private boolean isaeps;
        private Object bankname;
        private Object bankifsc;
        private Object bankac;
        /**
         * IsFlightActive and IsBusActive default to false, so a record whose flags were never set
         * reads as both features off.
         */
        private boolean IsFlightActive;
        private boolean IsBusActive;
        private String MemberImage;
        /**
         * ParentID is a String while ParentMsrNo is an int, and ParentName is stored apart from
         * both; the class keeps no link between the three.
         */
        private String ParentID;
        private String ParentName;

        public int getMsrNo() {
            return MsrNo;
        }

        /**
         * Setter parameters share their field names exactly, so the this. prefix is what makes the
         * assignment reach the field. Without it, the parameter would be assigned to itself and
         * the field would stay unchanged.
         */
        public void setMsrNo(int MsrNo) {
            this.MsrNo = MsrNo;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String MemberID) {
            this.MemberID = MemberID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        /**
         * Returns the raw Object, which is null while MiddleName is unset, so calling toString
         * directly on the result would then throw NullPointerException.
         */
        public Object getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(Object MiddleName) {
            this.MiddleName = MiddleName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public Object getCareOf() {
            return CareOf;
        }

        public void setCareOf(Object CareOf) {
            this.CareOf = CareOf;
        }

        public Object getCareOfName() {
            return CareOfName;
        }

        public void setCareOfName(Object CareOfName) {
            this.CareOfName = CareOfName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public Object getDOB() {
            return DOB;
        }

        public void setDOB(Object DOB) {
            this.DOB = DOB;
        }

        public Object getGender() {
            return Gender;
        }

        public void setGender(Object Gender) {
            this.Gender = Gender;
        }

        /**
         * LoginID is an Object while MemberID is a String; the two are stored separately and
         * nothing keeps them in step.
         */
        public Object getLoginID() {
            return LoginID;
        }

        public void setLoginID(Object LoginID) {
            this.LoginID = LoginID;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getTransactionPassword() {
            return TransactionPassword;
        }

        public void setTransactionPassword(String TransactionPassword) {
            this.TransactionPassword = TransactionPassword;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        /**
         * Mobile is a String while Mobile1, STDCode and Ladline are Object, so only Mobile is
         * guaranteed to hold text or null.
         */
        public Object getMobile1() {
            return Mobile1;
        }

        public void setMobile1(Object Mobile1) {
            this.Mobile1 = Mobile1;
        }

        public Object getSTDCode() {
            return STDCode;
        }

        public void setSTDCode(Object STDCode) {
            this.STDCode = STDCode;
        }

        public Object getLadline() {
            return Ladline;
        }

        public void setLadline(Object Ladline) {
            this.Ladline = Ladline;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public Object getLandmark() {
            return Landmark;
        }

        public void setLandmark(Object Landmark) {
            this.Landmark = Landmark;
        }

        public int getCountryID() {
            return CountryID;
        }

        public void setCountryID(int CountryID) {
            this.CountryID = CountryID;
        }

        public int getStateID() {
            return StateID;
        }

        public void setStateID(int StateID) {
            this.StateID = StateID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public Object getZIP() {
            return ZIP;
        }

        public void setZIP(Object ZIP) {
            this.ZIP = ZIP;
        }

        public Object getS_ContactNo() {
            return S_ContactNo;
        }

        public void setS_ContactNo(Object S_ContactNo) {
            this.S_ContactNo = S_ContactNo;
        }

        public Object getS_Address() {
            return S_Address;
        }

        public void setS_Address(Object S_Address) {
            this.S_Address = S_Address;
        }

        public Object getS_Landmark() {
            return S_Landmark;
        }

        public void setS_Landmark(Object S_Landmark) {
            this.S_Landmark = S_Landmark;
        }

        public Object getS_CountryID() {
            return S_CountryID;
        }

        public void setS_CountryID(Object S_CountryID) {
            this.S_CountryID = S_CountryID;
        }

        public Object getS_StateID() {
            return S_StateID;
        }

        public void setS_StateID(Object S_StateID) {
            this.S_StateID = S_StateID;
        }

        public Object getS_CityID() {
            return S_CityID;
        }

        public void setS_CityID(Object S_CityID) {
            this.S_CityID = S_CityID;
        }

        public Object getS_CityName() {
            return S_CityName;
        }

        public void setS_CityName(Object S_CityName) {
            this.S_CityName = S_CityName;
        }

        public Object getS_ZIP() {
            return S_ZIP;
        }

        public void setS_ZIP(Object S_ZIP) {
            this.S_ZIP = S_ZIP;
        }

        public Object getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(Object IPAddress) {
            this.IPAddress = IPAddress;
        }

        public Object getMemberDesc() {
            return MemberDesc;
        }

        public void setMemberDesc(Object MemberDesc) {
            this.MemberDesc = MemberDesc;
        }

        public String getMemberType() {
            return MemberType;
        }

        public void setMemberType(String MemberType) {
            this.MemberType = MemberType;
        }

        public int getMemberTypeID() {
            return MemberTypeID;
        }

        public void setMemberTypeID(int MemberTypeID) {
            this.MemberTypeID = MemberTypeID;
        }

        public Object getRegisterSources() {
            return RegisterSources;
        }

        public void setRegisterSources(Object RegisterSources) {
            this.RegisterSources = RegisterSources;
        }

        /**
         * The is prefix lands on a field already named Is..., giving isIsEmailSubscribe. Bean
         * introspection strips the prefix and decapitalizes the rest to isEmailSubscribe, the same
         * property name it derives from setIsEmailSubscribe.
         */
        public boolean isIsEmailSubscribe() {
            return IsEmailSubscribe;
        }

        public void setIsEmailSubscribe(boolean IsEmailSubscribe) {
            this.IsEmailSubscribe = IsEmailSubscribe;
        }

        public boolean isIsSMSSubscribe() {
            return IsSMSSubscribe;
        }

        public void setIsSMSSubscribe(boolean IsSMSSubscribe) {
            this.IsSMSSubscribe = IsSMSSubscribe;
        }

        public boolean isIsEmailVerify() {
            return IsEmailVerify;
        }

        public void setIsEmailVerify(boolean IsEmailVerify) {
            this.IsEmailVerify = IsEmailVerify;
        }

        public boolean isIsMobileVerify() {
            return IsMobileVerify;
        }

        public void setIsMobileVerify(boolean IsMobileVerify) {
            this.IsMobileVerify = IsMobileVerify;
        }

        public Object getLastLoginIP() {
            return LastLoginIP;
        }

        public void setLastLoginIP(Object LastLoginIP) {
            this.LastLoginIP = LastLoginIP;
        }

        public String getLastLoginDate() {
            return LastLoginDate;
        }

        public void setLastLoginDate(String LastLoginDate) {
            this.LastLoginDate = LastLoginDate;
        }

        public Object getTrackID() {
            return TrackID;
        }

        public void setTrackID(Object TrackID) {
            this.TrackID = TrackID;
        }

        public Object getIntroMsrNo() {
            return IntroMsrNo;
        }

        public void setIntroMsrNo(Object IntroMsrNo) {
            this.IntroMsrNo = IntroMsrNo;
        }

        /**
         * Reads 0 until set, so the getter has no way to signal a missing parent other than that
         * 0.
         */
        public int getParentMsrNo() {
            return ParentMsrNo;
        }

        public void setParentMsrNo(int ParentMsrNo) {
            this.ParentMsrNo = ParentMsrNo;
        }

        public Object getLeg() {
            return Leg;
        }

        public void setLeg(Object Leg) {
            this.Leg = Leg;
        }

        /**
         * Returns 0 when no package was set, which is the same value as a package number of 0.
         */
        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int PackageID) {
            this.PackageID = PackageID;
        }

        public String getDOJ() {
            return DOJ;
        }

        public void setDOJ(String DOJ) {
            this.DOJ = DOJ;
        }

        public Object getDOA() {
            return DOA;
        }

        public void setDOA(Object DOA) {
            this.DOA = DOA;
        }

        public Object getPanNumber() {
            return PanNumber;
        }

        public void setPanNumber(Object PanNumber) {
            this.PanNumber = PanNumber;
        }

        public Object getPaymentMode() {
            return PaymentMode;
        }

        public void setPaymentMode(Object PaymentMode) {
            this.PaymentMode = PaymentMode;
        }

        public Object getSecurityQuestion() {
            return SecurityQuestion;
        }

        public void setSecurityQuestion(Object SecurityQuestion) {
            this.SecurityQuestion = SecurityQuestion;
        }

        public Object getSecurityAnswer() {
            return SecurityAnswer;
        }

        public void setSecurityAnswer(Object SecurityAnswer) {
            this.SecurityAnswer = SecurityAnswer;
        }

        public String getMemberStatus() {
            return MemberStatus;
        }

        public void setMemberStatus(String MemberStatus) {
            this.MemberStatus = MemberStatus;
        }

        public int getAutoDebitEMI() {
            return AutoDebitEMI;
        }

        public void setAutoDebitEMI(int AutoDebitEMI) {
            this.AutoDebitEMI = AutoDebitEMI;
        }

        public int getGroupLeaderMsrNo() {
            return GroupLeaderMsrNo;
        }

        public void setGroupLeaderMsrNo(int GroupLeaderMsrNo) {
            this.GroupLeaderMsrNo = GroupLeaderMsrNo;
        }

        public Object getGroupLeaderDate() {
            return GroupLeaderDate;
        }

        public void setGroupLeaderDate(Object GroupLeaderDate) {
            this.GroupLeaderDate = GroupLeaderDate;
        }

        /**
         * Follows the same double-Is pattern, so introspection names this property isDelete.
         */
        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public String getLastUpdate() {
            return LastUpdate;
        }

        public void setLastUpdate(String LastUpdate) {
            this.LastUpdate = LastUpdate;
        }

        public Object getMenuIDStr() {
            return MenuIDStr;
        }

        public void setMenuIDStr(Object MenuIDStr) {
            this.MenuIDStr = MenuIDStr;
        }

        public Object getSMSAPI() {
            return SMSAPI;
        }

        public void setSMSAPI(Object SMSAPI) {
            this.SMSAPI = SMSAPI;
        }

        /**
         * DmrTypeID (int) and DMR (Object) are stored independently; setting one does not change
         * the other.
         */
        public int getDmrTypeID() {
            return DmrTypeID;
        }

        public void setDmrTypeID(int DmrTypeID) {
            this.DmrTypeID = DmrTypeID;
        }

        public Object getDMR() {
            return DMR;
        }

        public void setDMR(Object DMR) {
            this.DMR = DMR;
        }

        public boolean isIspancard() {
            return ispancard;
        }

        public void setIspancard(boolean ispancard) {
            this.ispancard = ispancard;
        }

        public boolean isIsaeps() {
            return isaeps;
        }

        public void setIsaeps(boolean isaeps) {
            this.isaeps = isaeps;
        }

        public Object getBankname() {
            return bankname;
        }

        public void setBankname(Object bankname) {
            this.bankname = bankname;
        }

        public Object getBankifsc() {
            return bankifsc;
        }

        public void setBankifsc(Object bankifsc) {
            this.bankifsc = bankifsc;
        }

        public Object getBankac() {
            return bankac;
        }

        public void setBankac(Object bankac) {
            this.bankac = bankac;
        }

        public boolean isIsFlightActive() {
            return IsFlightActive;
        }

        public void setIsFlightActive(boolean IsFlightActive) {
            this.IsFlightActive = IsFlightActive;
        }

        public boolean isIsBusActive() {
            return IsBusActive;
        }

        public void setIsBusActive(boolean IsBusActive) {
            this.IsBusActive = IsBusActive;
        }

        public String getMemberImage() {
            return MemberImage;
        }

        public void setMemberImage(String MemberImage) {
            this.MemberImage = MemberImage;
        }

        public String getParentID() {
            return ParentID;
        }

        public void setParentID(String ParentID) {
            this.ParentID = ParentID;
        }

        /**
         * Returns null until setParentName is called, and no fallback to ParentID is applied.
         */
        public String getParentName() {
            return ParentName;
        }

        public void setParentName(String ParentName) {
            this.ParentName = ParentName;
        }
    }
}
