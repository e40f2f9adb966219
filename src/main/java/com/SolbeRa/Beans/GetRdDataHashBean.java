/*
 * Nests a response three levels deep. The outer bean holds a GetrdBean, which holds a numeric
 * code, two message strings and a DATABean carrying wadh, reqUrl and pidOpt. Callers reach the
 * data through getGetrd() and then getDATA(), and a level that was never set is null.
 */
package com.SolbeRa.Beans;

import com.SolbeRa.Utills.SuperCastClass;

public class GetRdDataHashBean extends SuperCastClass {

    /**
     * Null until setGetrd runs, so calling getGetrd().getRESP_CODE() on a bean whose getrd was
     * never filled throws a NullPointerException.
     */
    private GetrdBean getrd;

    public GetrdBean getGetrd() {
        return getrd;
    }

    public void setGetrd(GetrdBean getrd) {
        this.getrd = getrd;
    }

    public static class GetrdBean {

        /**
         * An int, so a missing code reads 0 and cannot be told from an explicit 0.
         */
        private int RESP_CODE;
        private String RESPONSE;
        private String RESP_MSG;
        /**
         * Null when the answer has no DATA. Callers must check it before reading wadh, reqUrl or
         * pidOpt.
         */
        private DATABean DATA;

        public int getRESP_CODE() {
            return RESP_CODE;
        }

        public void setRESP_CODE(int RESP_CODE) {
            this.RESP_CODE = RESP_CODE;
        }

        public String getRESPONSE() {
            return RESPONSE;
        }

        public void setRESPONSE(String RESPONSE) {
            this.RESPONSE = RESPONSE;
        }

        public String getRESP_MSG() {
            return RESP_MSG;
        }

        public void setRESP_MSG(String RESP_MSG) {
            this.RESP_MSG = RESP_MSG;
        }

        public DATABean getDATA() {
            return DATA;
        }

        public void setDATA(DATABean DATA) {
            this.DATA = DATA;
        }

        /**
         * Static nested, so a DATABean can be built on its own, without a GetrdBean instance.
         */
        public static class DATABean {

            private String wadh;
            private String reqUrl;
            private String pidOpt;

            public String getWadh() {
                return wadh;
            }

            public void setWadh(String wadh) {
                this.wadh = wadh;
            }

            public String getPidOpt() {
                return pidOpt;
            }

            public void setPidOpt(String pidOpt) {
                this.pidOpt = pidOpt;
            }

            public String getReqUrl() {
                return reqUrl;
            }

            public void setReqUrl(String reqUrl) {
                this.reqUrl = reqUrl;
            }
        }
    }
}
