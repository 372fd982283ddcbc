/*
 * Payload of the address list call. It holds the rows under list, and each listBean carries an
 * address's string id, the contact name and phone, province, city and county each as an int id
 * plus a name, the street line and the default flag. listBean exposes getters only.
 */
package com.obvodor.app.address.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's delivery addresses; each row travels between screens as a Serializable extra.
 */
public class AddressList implements Serializable {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public void setList(List<listBean> list) {
        this.list = list;
    }

    /**
     * Serializable like its outer class, and every field is a String, int or boolean, so a single
     * row can be written on its own without the list around it.
     */
    public static class listBean implements Serializable {
        private String id;
        private String name;
        private String phone;
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        private String locAddress;
        /**
         * The getter for this flag is isDefault(), the bean form for a boolean, not
         * getIsDefault().
         */
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getLocAddress() {
            return locAddress;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
