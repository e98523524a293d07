/*
 * A two-level tree in which each ChinaBean is one province holding its CitysBean entries, so a
 * city is reached as china[i].citys[j].cityname.
 */
package com.dalrator.apps.wuliushijie.bean;

import java.util.List;

/**
 * The bundled city list (city/CityJson) {china[{province, citys[{cityname}]}]}. It is read with
 * fastjson, which fills the fields through the setters.
 */
public class CityJsonBean {

    private List<ChinaBean> china;

    public List<ChinaBean> getChina() {
        return china;
    }

    public void setChina(List<ChinaBean> china) {
        this.china = china;
    }

    /**
     * Province order and city order follow the JSON arrays as parsed.
     */
    public static class ChinaBean {

        private String province;
        private List<CitysBean> citys;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        /**
         * Being a static nested class with the default constructor lets the parser create
         * instances without an enclosing object.
         */
        public static class CitysBean {

            private String cityname;

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }
        }
    }
}
