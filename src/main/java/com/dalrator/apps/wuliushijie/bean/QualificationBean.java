/*
 * Holds a single qualification record under retmsg, with a read-only getter for each field. retmsg
 * is one object, not a list, so one answer carries at most one record.
 */
package com.dalrator.apps.wuliushijie.bean;

/**
 * My qualification record {retcode, retmsg{…}}. id is "" while the user has none (never null).
 * status: 0 审核中, 1 审核通过, 2 审核未通过. material1Url..material3Url are picture paths.
 */
public class QualificationBean {

    private RetmsgBean retmsg;

    public RetmsgBean getRetmsg() {
        return retmsg;
    }

    public static class RetmsgBean {
        private String id;
        private String name;
        private String telephone;
        private String companyAddr;
        private String remarks;
        /**
         * The route fields come in matching sets for each end: startCity, departure, startMobile
         * and startContact mirror desCity, destination, desMobile and desContact. A change to one
         * end should be made to the other.
         */
        private String startCity;
        private String desCity;
        private String departure;
        private String startMobile;
        private String startContact;
        private String destination;
        private String desMobile;
        private String desContact;
        private String carNo;
        private String idCardNo;
        /**
         * Three separate fields rather than a list, so a screen that shows the materials reads
         * each getter by its number.
         */
        private String material1Url;
        private String material2Url;
        private String material3Url;
        /**
         * The only int in the record, so an answer that omits it leaves the Java default 0, which
         * cannot be told apart from a real status 0.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCompanyAddr() {
            return companyAddr;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStartCity() {
            return startCity;
        }

        public String getDesCity() {
            return desCity;
        }

        public String getDeparture() {
            return departure;
        }

        public String getStartMobile() {
            return startMobile;
        }

        public String getStartContact() {
            return startContact;
        }

        public String getDestination() {
            return destination;
        }

        public String getDesMobile() {
            return desMobile;
        }

        public String getDesContact() {
            return desContact;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getMaterial1Url() {
            return material1Url;
        }

        public String getMaterial2Url() {
            return material2Url;
        }

        public String getMaterial3Url() {
            return material3Url;
        }

        public int getStatus() {
            return status;
        }
    }
}
