/*
 * One post in the home neighbor feed. getItemType returns posttype, so a multi-type adapter picks
 * the row layout from values such as the ItemType constants. String and list getters return "" or
 * a new empty list for missing values, while numeric fields stay 0 when absent. The class is
 * Serializable, along with its image and vote items, so a post can be put into a Bundle or Intent.
 */
package com.obvodor.app.index.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvodor.app.app.entity.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extending BaseResponse<NeighborPost> gives each post the envelope's fields as well as its own.
 */
public class NeighborPost extends BaseResponse<NeighborPost> implements Serializable, MultiItemEntity {

    /**
     * 首页帖子类型
     */
    public interface ItemType {
        /**
         * 普通贴
         */
        int ORDINARY_POST = 0;

        /**
         * 问答帖
         */
        int QA_POST = 3;

        /**
         * 物业贴
         */
        int PROPERTY_POST = 4;

        /**
         * 活动贴
         */
        int ACTIVITY_POST = 9;
    }

    private String id;
    /**
     * Also serves as the adapter view type; any value is passed through, including ones not listed
     * in ItemType.
     */
    private int posttype;
    private String sharegotourl;
    private String title;
    private int redtype;
    private String content;
    /**
     * Image entries for the post; read through getPiclist, which never returns null.
     */
    private List<ImgItem> piclist;

    private int praisecount;
    private int commentcount;
    /**
     * Whether the current user has praised the post, kept as an int, not a boolean.
     */
    private int ispraise;

    private String userid;
    private String userpicurl;
    private String nickname;
    private String communityid;
    private String communityname;

    private String gotourl;
    private double goodsprice;
    private int pictype;
    private int votostate;
    private int itemcount;
    /**
     * Vote options for a vote post, while itemcount holds the count as sent by the server.
     */
    private List<VoteItem> itemlist;
    private int rewardtype;
    private double rewardmoney;
    private int housetype; // 房源类别：1一次合租；2整租；3新房
    /**
     * Size of the house listing, stored as a double.
     */
    private double area;
    private double money; // 价格：房屋整租价格 或者 合租的价格
    private double price; // 新房价格
    /**
     * Room, floor and toilet counts for house listings, stored as plain ints.
     */
    private int bedroom;
    private int livingroom;
    private int allfloornum;
    private int floornum;
    private int toilef;
    private int decorattype;
    private int underground; // 是否带地下室 0 否 ,1  是
    private int fixed; // 类型  1 推荐  0 非推广
    private int istop;  //  是否置顶  1 置顶，0 非置顶
    /**
     * Int flag; only its raw value is stored and returned.
     */
    private int isadv;
    /**
     * Kept as the raw string received, with no date parsing.
     */
    private String releasetime;

    /**
     * Returns posttype unchanged, so for example a post with posttype 3 matches ItemType.QA_POST.
     */
    @Override
    public int getItemType() {
        return posttype;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosttype() {
        return posttype;
    }

    public void setPosttype(int posttype) {
        this.posttype = posttype;
    }

    public String getSharegotourl() {
        return sharegotourl == null ? "" : sharegotourl;
    }

    public void setSharegotourl(String sharegotourl) {
        this.sharegotourl = sharegotourl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRedtype() {
        return redtype;
    }

    public void setRedtype(int redtype) {
        this.redtype = redtype;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * When no images were received, this returns a fresh empty list on each call, and adding to it
     * does not change the post.
     */
    public List<ImgItem> getPiclist() {
        return piclist == null ? new ArrayList<>() : piclist;
    }

    public void setPiclist(List<ImgItem> piclist) {
        this.piclist = piclist;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public String getUserid() {
        return userid == null ? "" : userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserpicurl() {
        return userpicurl == null ? "" : userpicurl;
    }

    public void setUserpicurl(String userpicurl) {
        this.userpicurl = userpicurl;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCommunityid() {
        return communityid == null ? "" : communityid;
    }

    public void setCommunityid(String communityid) {
        this.communityid = communityid;
    }

    public String getCommunityname() {
        return communityname == null ? "" : communityname;
    }

    public void setCommunityname(String communityname) {
        this.communityname = communityname;
    }

    public String getGotourl() {
        return gotourl == null ? "" : gotourl;
    }

    public void setGotourl(String gotourl) {
        this.gotourl = gotourl;
    }

    public double getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(double goodsprice) {
        this.goodsprice = goodsprice;
    }

    public int getPictype() {
        return pictype;
    }

    public void setPictype(int pictype) {
        this.pictype = pictype;
    }

    public int getVotostate() {
        return votostate;
    }

    public void setVotostate(int votostate) {
        this.votostate = votostate;
    }

    public int getItemcount() {
        return itemcount;
    }

    public void setItemcount(int itemcount) {
        this.itemcount = itemcount;
    }

    /**
     * Same empty-list rule as getPiclist.
     */
    public List<VoteItem> getItemlist() {
        return itemlist == null ? new ArrayList<>() : itemlist;
    }

    public void setItemlist(List<VoteItem> itemlist) {
        this.itemlist = itemlist;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public double getRewardmoney() {
        return rewardmoney;
    }

    public void setRewardmoney(double rewardmoney) {
        this.rewardmoney = rewardmoney;
    }

    public int getHousetype() {
        return housetype;
    }

    public void setHousetype(int housetype) {
        this.housetype = housetype;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBedroom() {
        return bedroom;
    }

    public void setBedroom(int bedroom) {
        this.bedroom = bedroom;
    }

    public int getLivingroom() {
        return livingroom;
    }

    public void setLivingroom(int livingroom) {
        this.livingroom = livingroom;
    }

    public int getAllfloornum() {
        return allfloornum;
    }

    public void setAllfloornum(int allfloornum) {
        this.allfloornum = allfloornum;
    }

    public int getFloornum() {
        return floornum;
    }

    public void setFloornum(int floornum) {
        this.floornum = floornum;
    }

    public int getToilef() {
        return toilef;
    }

    public void setToilef(int toilef) {
        this.toilef = toilef;
    }

    public int getDecorattype() {
        return decorattype;
    }

    public void setDecorattype(int decorattype) {
        this.decorattype = decorattype;
    }

    public int getUnderground() {
        return underground;
    }

    public void setUnderground(int underground) {
        this.underground = underground;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getIsadv() {
        return isadv;
    }

    public void setIsadv(int isadv) {
        this.isadv = isadv;
    }

    /**
     * An absent release time is returned as an empty string.
     */
    public String getReleasetime() {
        return releasetime == null ? "" : releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing post, and that
     * post is serialized along with it. With no setter, picurl is filled only by reflection-based
     * parsing.
     */
    public class ImgItem implements Serializable {
        private String picurl;

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }
    }

    /**
     * One vote option with its text, picture and vote count. Missing text or picture is returned
     * as an empty string.
     */
    public class VoteItem implements Serializable {
        private String content;
        private String picurl;
        private int votocount;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public int getVotocount() {
            return votocount;
        }
    }

}
