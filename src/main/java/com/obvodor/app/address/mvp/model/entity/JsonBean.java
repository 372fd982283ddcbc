/*
 * Three-level area tree for a picker. A JsonBean is a province whose wheel text is its label,
 * cityList holds its CityBean cities, and each city's area list holds AreaBean counties.
 */
package com.obvodor.app.address.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the area file (province.json) with its cities, each city with its counties.
 */
public class JsonBean implements IPickerViewData {
    private String label;
    private String value;
    private List<CityBean> cityList;

    public String getValue() {
        return value;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * Unlike the province and county levels, CityBean does not implement IPickerViewData, so its
     * label is offered only through getLabel.
     */
    public static class CityBean {
        private String label;
        private String value;
        private List<AreaBean> area;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }
}
