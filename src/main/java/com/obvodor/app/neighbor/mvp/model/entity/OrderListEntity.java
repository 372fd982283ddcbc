/*
 * Wraps one page of order records. Each carries an order id and number, the item's text, an image
 * URL and a video URL, a BigDecimal price, an int status and a creation time as text.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of second-hand orders.
 */
public class OrderListEntity {
    /**
     * Null until set.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One order with the sold item.
     */
    public static class RecordsBean {
        /**
         * Order id, separate from orderNo; both are Strings.
         */
        private String id;
        private String orderNo;
        private String content;
        /**
         * The image and video URLs are independent fields; either may be null when unset.
         */
        private String imgUrl;
        private String videoUrl;
        /**
         * BigDecimal keeps the decimal exactly, but equals also compares scale, so 2.0 and 2.00
         * differ; compareTo returns 0 for them.
         */
        private BigDecimal sellPrice;
        /**
         * Primitive, so 0 when never set.
         */
        private int status;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public BigDecimal getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(BigDecimal sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
