/*
 * One entry of the group list reply. It holds price, id, goods name, image and roote as strings,
 * and each getter returns an empty string in place of null so view binding never sees null.
 */
package com.obvodor.app.index.mvp.model.entity;

public class IndexGroupEntity {

    /**
     * price is kept as text, not a number, so it is displayed as received.
     */
    private String price, id, goodsname,big_img,roote;

    public String getPrice() {
        return price == null ? "" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsname() {
        return goodsname == null ? "" : goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getBig_img() {
        return big_img == null ? "" : big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getRoote() {
        return roote == null ? "" : roote;
    }

    public void setRoote(String roote) {
        this.roote = roote;
    }

}
