/*
 * Holds one page of parking rental records together with a total count. The records list may be
 * null and total defaults to 0; record ids and space names come back as "" for null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车位租赁记录(分页)
 */
public class ParkingRentRecordEntity implements Serializable {
    /**
     * Returned as stored, so callers must handle null as well as empty.
     */
    private List<RecordsBean> records;
    /**
     * Stored apart from records, so it need not equal records.size(); it reads 0 when not set.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record: an id and the name of the space, each "" when absent.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String parkingSpaceName;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParkingSpaceName() {
            return parkingSpaceName == null ? "" : parkingSpaceName;
        }

        public void setParkingSpaceName(String parkingSpaceName) {
            this.parkingSpaceName = parkingSpaceName;
        }
    }
}
