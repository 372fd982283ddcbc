// Stand-in for citypicker (com.lljjcoder.bean.ProvinceBean): one province of the city data (id, name, children).
package com.lljjcoder.bean;

public class ProvinceBean {
    private String id;
    private String name;

    private java.util.ArrayList<CityBean> cityList;

    public java.util.ArrayList<CityBean> getCityList() {
        return cityList == null ? new java.util.ArrayList<>() : cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
