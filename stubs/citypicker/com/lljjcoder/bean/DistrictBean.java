// Stand-in for citypicker (com.lljjcoder.bean.DistrictBean): one district of the city data (id, name).
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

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
