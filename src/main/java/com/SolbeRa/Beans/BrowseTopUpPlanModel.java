/*
 * Mirrors the plan server's JSON in three levels, the root, its records object and the TOPUP list,
 * so each field name must match its JSON key for the parse to fill it.
 */
package com.SolbeRa.Beans;

import java.util.List;

/**
 * Plans of an operator and circle as the plan server answers them, read with Gson:
 * {"records":{"TOPUP":[{"rs":..,"desc":..,"validity":..,"last_update":..}]}}.
 */
public class BrowseTopUpPlanModel {

    private RecordsBean records;

    public RecordsBean getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * Null when the answer has no TOPUP key, so callers check before iterating.
         */
        private List<TOPUPBean> TOPUP;

        public List<TOPUPBean> getTOPUP() {
            return TOPUP;
        }
    }

    public static class TOPUPBean {

        private String rs;
        private String desc;
        private String validity;
        private String last_update;

        public String getRs() {
            return rs;
        }

        public String getDesc() {
            return desc;
        }

        public String getValidity() {
            return validity;
        }

        public String getLast_update() {
            return last_update;
        }
    }
}
