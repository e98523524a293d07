package com.dalrator.apps.wuliushijie.bean;

/**
 * The user's card record {retcode, retmsg: null | {…}}. retmsg is null while the user has none.
 * certificate and certificates are the file names of the two stored pictures.
 */
public class CreditCardBean {

    private CardBean retmsg;

    public CardBean getRetmsg() {
        return retmsg;
    }

    public static class CardBean {
        private String name;
        private String idCardNumber;
        private String driverLicense;
        private String mobile;
        private String address;
        private String emergencyName;
        private String emergencyMobile;
        private String certificate;
        private String certificates;

        public String getName() {
            return name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getEmergencyName() {
            return emergencyName;
        }

        public String getEmergencyMobile() {
            return emergencyMobile;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getCertificates() {
            return certificates;
        }
    }
}
