/*
 * Holds the outcome of recognising an identity card: an image url and a result with name, no and
 * address strings. Strings fall back to "", but getResult returns null when no result was set.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 身份证识别结果
 */
public class CardRecognitionEntity implements Serializable {
    private String url;
    /**
     * Not defaulted, so getResult() may return null and must be checked before use.
     */
    private ResultBean result;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Its three getters return "" for null, so a partial result still gives non-null text.
     */
    public static class ResultBean implements Serializable {
        private String name;
        private String no;
        private String address;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNo() {
            return no == null ? "" : no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
