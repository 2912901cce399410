/*
 * Holds one driver's identity data as strings at the top level, and the licence and certificate
 * data in a nested DriverBean reached through driver. Every value, dates included, stays a string
 * with no parsing or checks. Any key missing from the input leaves its field null. Each field has
 * a getter and setter pair, which the deserializer uses to fill it.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist.entity;

/**
 * A driver's identity card and licence details.
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class DriverInformationData {
    private String real_name;
    private String card;
    private String card_date;
    private String card_front;
    private String card_verso;
    /**
     * Null when the input has no driver object, so callers must check getDriver() before reading
     * any licence field.
     */
    private DriverBean driver;

    public String getReal_name() {
        return real_name;
    }

    /**
     * The setter name after set, with its first letter lower-cased, gives the property real_name,
     * the same spelling as the field. The other setters follow this pattern, so renaming one
     * changes the property it is matched by.
     */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard_date() {
        return card_date;
    }

    public void setCard_date(String card_date) {
        this.card_date = card_date;
    }

    public String getCard_front() {
        return card_front;
    }

    public void setCard_front(String card_front) {
        this.card_front = card_front;
    }

    public String getCard_verso() {
        return card_verso;
    }

    public void setCard_verso(String card_verso) {
        this.card_verso = card_verso;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    /**
     * The driving licence and qualification certificate.
     */
    public static class DriverBean {
        /**
         * DriverBean is static, so a deserializer can create it on its own, without an enclosing
         * DriverInformationData instance.
         */
        private String certification;
        private String driver_license;
        private String certification_number;
        /**
         * Kept apart from begin_date and end_date; like them, it is stored in whatever format it
         * arrives.
         */
        private String certification_end_date;
        private String driver_type;
        private String office;
        private String begin_date;
        private String end_date;

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public String getDriver_license() {
            return driver_license;
        }

        public void setDriver_license(String driver_license) {
            this.driver_license = driver_license;
        }

        public String getCertification_number() {
            return certification_number;
        }

        public void setCertification_number(String certification_number) {
            this.certification_number = certification_number;
        }

        public String getCertification_end_date() {
            return certification_end_date;
        }

        public void setCertification_end_date(String certification_end_date) {
            this.certification_end_date = certification_end_date;
        }

        public String getDriver_type() {
            return driver_type;
        }

        public void setDriver_type(String driver_type) {
            this.driver_type = driver_type;
        }

        public String getOffice() {
            return office;
        }

        public void setOffice(String office) {
            this.office = office;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }
}
