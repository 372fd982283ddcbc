// Stand-in for citypicker (com.lljjcoder.bean.CityBean): one city of the city data (id, name, children).
package com.lljjcoder.bean;

public class CityBean {
    private String id;
    private String name;

    private java.util.ArrayList<DistrictBean> cityList;

    public java.util.ArrayList<DistrictBean> getCityList() {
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
