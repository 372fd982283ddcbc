/*
 * Keeps the neighbor post tag dictionary behind a single enum instance and turns tag codes into
 * display text for posts and share dialogs. saveLoginInfo stores a list and writes it to shared
 * preferences as JSON. getDictEntity parses it back on every call and falls back to the built-in
 * list from setPostDict. getDict and getDictCode go through getDictEntity each time, so they see
 * the latest saved list. share and shareHomePage build the link, title and summary for a post or a
 * user page and open a ShareDialog; the house, rent and parking helpers map small int codes to
 * labels.
 */
package com.obvodor.app.neighbor.mvp.model.entity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

public enum NeighborPostDict {
    INSTANCE;

    /**
     * Holds the last list stored or loaded. Every getDictEntity call overwrites it, so the lookups
     * never read it as a cache.
     */
    List<DictListEntity.DictEntity> postDict;

    /**
     * Serializes the current field with Gson, logs the JSON and stores it under the key that
     * getDictEntity reads, so the two keys must stay equal.
     */
    private void save() {
        Gson gson = new Gson();
        String json = gson.toJson(postDict);
        LogUtils.i("postDict", json);
        USSPUtil.putString("neighbor_post_dict", json);
    }

    /**
     * Replaces the in-memory list and writes it through at once. Passing null stores Gson's JSON
     * null, after which getDictEntity returns the built-in list.
     */
    public void saveLoginInfo(List<DictListEntity.DictEntity> postDict) {
        this.postDict = postDict;
        save();
    }

    /**
     * Each call does a preference read and a Gson parse. The built-in fallback is rebuilt on every
     * call and never written back, so nothing persists until saveLoginInfo runs.
     */
    public List<DictListEntity.DictEntity> getDictEntity() {
        String json = USSPUtil.getString("neighbor_post_dict");
        Gson gson = new Gson();
        postDict = gson.fromJson(json, new TypeToken<List<DictListEntity.DictEntity>>() {
        }.getType());
        // 未缓存时使用内置的默认分类
        if (postDict == null) {
            postDict = new ArrayList<>();
            postDict.addAll(setPostDict());
        }
        return postDict;
    }

    /**
     * Linear scan that returns the first matching entry's value, or an empty string when no code
     * matches. The first match wins, so a duplicate code resolves to the earlier entry.
     */
    public String getDict(int code) {
        List<DictListEntity.DictEntity> entityList = getDictEntity();

        for (DictListEntity.DictEntity dictEntity : entityList) {
            if (code == dictEntity.getCode()) {
                return dictEntity.getValue();
            }
        }
        return "";

    }

    /**
     * Reverse lookup by exact value; 0 means not found, and no built-in entry uses code 0. A null
     * value throws NullPointerException, because equals is called on it.
     */
    public int getDictCode(String value) {
        List<DictListEntity.DictEntity> entityList = getDictEntity();

        for (DictListEntity.DictEntity dictEntity : entityList) {
            if (value.equals(dictEntity.getValue())) {
                return dictEntity.getCode();
            }
        }
        return 0;

    }

    /**
     * Turns a comma-separated code string into hash-wrapped labels: with the built-in list, "1,3"
     * gives "#房屋出租##车位出租#", and an unknown code adds "##". Null or empty input gives an empty
     * string. A non-numeric piece makes Integer.parseInt throw NumberFormatException, and so does
     * a padded one as in "1, 3", because the split does not trim.
     */
    public String getDict(String codes) {
        String value = "";
        if (codes != null && !codes.equals("")) {
            String[] shoppingCoupons = codes.split(",");
            for (int i = 0; i < shoppingCoupons.length; i++) {
                value = value + "#" + getDict(Integer.parseInt(shoppingCoupons[i])) + "#";
            }

        }
        return value;
    }

    /**
     * Builds a fresh list on each call: type 5 entries with codes 1 to 8, one type 3 entry with
     * code 10, and type 1 entries with codes 11 to 24 plus 50. Insertion order, not code order,
     * decides which entry a scan meets first.
     */
    public List<DictListEntity.DictEntity> setPostDict() {
        List<DictListEntity.DictEntity> list = new ArrayList<>();
        DictListEntity.DictEntity dictEntity5 = new DictListEntity.DictEntity();
        dictEntity5.setType(5);
        dictEntity5.setCode(1);
        dictEntity5.setValue("房屋出租");
        list.add(dictEntity5);

        DictListEntity.DictEntity dictEntity1 = new DictListEntity.DictEntity();
        dictEntity1.setType(5);
        dictEntity1.setCode(2);
        dictEntity1.setValue("房屋求租");
        list.add(dictEntity1);

        DictListEntity.DictEntity dictEntity2 = new DictListEntity.DictEntity();
        dictEntity2.setType(5);
        dictEntity2.setCode(3);
        dictEntity2.setValue("车位出租");
        list.add(dictEntity2);

        DictListEntity.DictEntity dictEntity6 = new DictListEntity.DictEntity();
        dictEntity6.setType(5);
        dictEntity6.setCode(7);
        dictEntity6.setValue("车位出售");
        list.add(dictEntity6);

        DictListEntity.DictEntity dictEntity3 = new DictListEntity.DictEntity();
        dictEntity3.setType(5);
        dictEntity3.setCode(4);
        dictEntity3.setValue("车位求租");
        list.add(dictEntity3);

        DictListEntity.DictEntity dictEntity22 = new DictListEntity.DictEntity();
        dictEntity22.setType(5);
        dictEntity22.setCode(8);
        dictEntity22.setValue("车位求购");
        list.add(dictEntity22);


        DictListEntity.DictEntity dictEntity4 = new DictListEntity.DictEntity();
        dictEntity4.setType(5);
        dictEntity4.setCode(5);
        dictEntity4.setValue("二手出售");
        list.add(dictEntity4);
        DictListEntity.DictEntity dictEntity13 = new DictListEntity.DictEntity();
        dictEntity13.setType(5);
        dictEntity13.setCode(6);
        dictEntity13.setValue("二手求购");
        list.add(dictEntity13);


        DictListEntity.DictEntity dictEntity16 = new DictListEntity.DictEntity();
        dictEntity16.setType(3);
        dictEntity16.setCode(10);
        dictEntity16.setValue("物业风采");

        list.add(dictEntity16);
        DictListEntity.DictEntity dictEntity17 = new DictListEntity.DictEntity();
        dictEntity17.setType(1);
        dictEntity17.setCode(11);
        dictEntity17.setValue("小区见闻");
        list.add(dictEntity17);


        DictListEntity.DictEntity dictEntity = new DictListEntity.DictEntity();
        dictEntity.setType(1);
        dictEntity.setCode(12);
        dictEntity.setValue("婆媳之间");
        list.add(dictEntity);
        DictListEntity.DictEntity dictEntity0 = new DictListEntity.DictEntity();
        dictEntity0.setType(1);
        dictEntity0.setCode(13);
        dictEntity0.setValue("熊孩子");
        list.add(dictEntity0);

        DictListEntity.DictEntity dictEntity10 = new DictListEntity.DictEntity();
        dictEntity10.setType(1);
        dictEntity10.setCode(14);
        dictEntity10.setValue("家庭妙招");
        list.add(dictEntity10);

        DictListEntity.DictEntity dictEntity11 = new DictListEntity.DictEntity();
        dictEntity11.setType(1);
        dictEntity11.setCode(15);
        dictEntity11.setValue("美食分享");
        list.add(dictEntity11);
        DictListEntity.DictEntity dictEntity9 = new DictListEntity.DictEntity();
        dictEntity9.setType(1);
        dictEntity9.setCode(16);
        dictEntity9.setValue("摄影拍照");
        list.add(dictEntity9);
        DictListEntity.DictEntity dictEntity8 = new DictListEntity.DictEntity();
        dictEntity8.setType(1);
        dictEntity8.setCode(17);
        dictEntity8.setValue("家有萌宠");
        list.add(dictEntity8);
        DictListEntity.DictEntity dictEntity12 = new DictListEntity.DictEntity();
        dictEntity12.setType(1);
        dictEntity12.setCode(18);
        dictEntity12.setValue("运动健身");
        list.add(dictEntity12);

        DictListEntity.DictEntity dictEntity7 = new DictListEntity.DictEntity();
        dictEntity7.setType(1);
        dictEntity7.setCode(19);
        dictEntity7.setValue("开心一刻");
        list.add(dictEntity7);
        DictListEntity.DictEntity dictEntity14 = new DictListEntity.DictEntity();
        dictEntity14.setType(1);
        dictEntity14.setCode(20);
        dictEntity14.setValue("育儿宝典");
        list.add(dictEntity14);
        DictListEntity.DictEntity dictEntity18 = new DictListEntity.DictEntity();
        dictEntity18.setType(1);
        dictEntity18.setCode(21);
        dictEntity18.setValue("教育心得");
        list.add(dictEntity18);
        DictListEntity.DictEntity dictEntity15 = new DictListEntity.DictEntity();
        dictEntity15.setType(1);
        dictEntity15.setCode(22);
        dictEntity15.setValue("社区公益");
        list.add(dictEntity15);
        DictListEntity.DictEntity dictEntity20 = new DictListEntity.DictEntity();
        dictEntity20.setType(1);
        dictEntity20.setCode(23);
        dictEntity20.setValue("打卡胜地");
        list.add(dictEntity20);
        DictListEntity.DictEntity dictEntity19 = new DictListEntity.DictEntity();
        dictEntity19.setType(1);
        dictEntity19.setCode(24);
        dictEntity19.setValue("健康养生");
        list.add(dictEntity19);
        DictListEntity.DictEntity dictEntity21 = new DictListEntity.DictEntity();
        dictEntity21.setType(1);
        dictEntity21.setCode(50);
        dictEntity21.setValue("好春光");
        list.add(dictEntity21);

        return list;

    }

    public void share(IView iView, USBaseActivity activity, int adType, PostListEntity.RecordsBean bean) {

        String shareUrl = ENVApi.NEIGHBOR_H5_URL + "sharePost/" + bean.getId() + "?from=0";
        String content = bean.getContent();
        // getTagCode is a String here, so it goes to the comma-splitting overload: tag "2" in
        // community "A" gives the title "A#房屋求租#帖子".
        String title = bean.getCommunityName() + INSTANCE.getDict(bean.getTagCode()) + "帖子";
        // Post types with no case keep the raw content and the default title. Types 2 and 3 read
        // getDetailVo with no null check, so rental and parking posts need detail data to share.
        switch (bean.getPostType()) {
            case 1:
                // Keeps the text unless it is empty while an image exists; only that case shows
                // the image placeholder.
                if (!StringUtils.isEmpty(bean.getContent()) || StringUtils.isEmpty(bean.getImgUrl())) {
                    content = bean.getContent();
                } else {
                    content = "[图片]...";
                }

                break;
            case 2:
                if ("1".equals(bean.getTagCode())) {
                    // Example: rental 1500, rent mode 1 and house type 2 give "¥1500元/月", a
                    // newline, then the community, "整租" and "两室", separated by spaces.
                    content = "¥" + bean.getDetailVo().getRental() + "元/月\n" + bean.getCommunityName() + " " + INSTANCE.getRentMode(bean.getDetailVo().getRentMode()) + " " + INSTANCE.getHouseType(bean.getDetailVo().getHouseType());
                } else if ("2".equals(bean.getTagCode())) {
                    content = bean.getCommunityName() + " " + INSTANCE.getRentMode(bean.getDetailVo().getRentMode()) + " " + INSTANCE.getHouseType(bean.getDetailVo().getHouseType()) + "\n " + bean.getContent();
                }
                break;
            case 3:
                if ("3".equals(bean.getTagCode())) {
                    content = "¥" + bean.getDetailVo().getRental() + "元/月\n" + bean.getCommunityName() + " " + INSTANCE.getSpaceNature(bean.getDetailVo().getSpaceNature());
                } else if ("4".equals(bean.getTagCode())) {
                    content = bean.getContent();
                }
                break;
            case 4:
                if ("5".equals(bean.getTagCode())) {
                    content = "¥" + bean.getDetailVo().getSellPrice() + "元\n" + bean.getContent();
                } else if ("6".equals(bean.getTagCode())) {
                    if (StringUtils.isEmpty(bean.getContent()) && !StringUtils.isEmpty(bean.getImgUrl())) {
                        content = "[图片]...";
                    } else {
                        content = bean.getContent();
                    }

                }

                break;
            case 5:
                // Type 5 takes its title from the talent dictionary, so its tag code must be
                // numeric or Integer.parseInt throws. An unknown code leaves an empty label
                // between the hashes.
                title = bean.getCommunityName() + "#" + NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(bean.getTagCode()))
                        + "#帖子";
                if (StringUtils.isEmpty(bean.getContent()) && !StringUtils.isEmpty(bean.getImgUrl())) {
                    content = "[图片]...";
                } else {
                    // The conditional wraps the whole concatenation, so a post without detail data
                    // shares only "¥0.00" and drops its content.
                    content = bean.getDetailVo() == null ? "¥0.00" : "¥" + bean.getDetailVo().getSellPrice() + "起\n" + bean.getContent();
                }
                break;
            case 10:
                // Type 10 replaces both the title and the summary with the post's own title and
                // content.
                title = bean.getTitle();
                content = bean.getContent();

                break;
        }
        ShareDialog shareDialog = new ShareDialog(iView, activity, adType
                , shareUrl, content, title, false);
        shareDialog.show();
    }

    /**
     * Shares a user's page: the link ends with the user id, the title starts with the nickname,
     * and no dictionary is consulted.
     */
    public void shareHomePage(IView iView, USBaseActivity activity
            , String nickName, String userId) {
        String title = nickName + "的邻圈主页";
        String shareUrl = ENVApi.NEIGHBOR_H5_URL + "userHome/" + userId;
        String content = "快来看看TA发布的话题吧";
        // -1 is passed as the ad type because a profile share earns no daily-share reward.
        ShareDialog shareDialog = new ShareDialog(iView, activity, -1
                , shareUrl, content, title, false);
        shareDialog.show();
    }

    /**
     * Maps room counts 1 to 5 to labels; any other value, 0 included, gives an empty string.
     */
    public String getHouseType(int houseType) {
        if (houseType == 1) {
            return "一室";
        } else if (houseType == 2) {
            return "两室";
        } else if (houseType == 3) {
            return "三室";
        } else if (houseType == 4) {
            return "四室";
        } else if (houseType == 5) {
            return "五室";
        }
        return "";
    }

    /**
     * Only 1 maps to the whole-rent label; every other value, 0 or unknown codes included, falls
     * to the shared-rent label.
     */
    public String getRentMode(int rentModel) {
        if (rentModel == 1) {
            return "整租";
        } else {
            return "合租";
        }
    }

    /**
     * 1 and 2 map to the above-ground and underground labels; anything else gives an empty string.
     */
    public String getSpaceNature(int spaceNature) {
        if (spaceNature == 1) {
            return "地上";
        } else if (spaceNature == 2) {
            return "地下";
        }
        return "";
    }
}
