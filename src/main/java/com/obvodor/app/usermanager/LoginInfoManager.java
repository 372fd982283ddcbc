/*
 * Keeps the signed-in user's data as one Gson-serialized LoginEntity under a single preferences
 * key, behind an enum singleton. Every read goes back to preferences: getLoginEntity parses the
 * stored JSON, caches it in the field and returns it. Each setter changes that freshly loaded
 * object and then calls save, which writes the whole entity back. Registration state sits under
 * its own key, and the post-login route is kept only in memory.
 */
package com.obvodor.app.usermanager;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.utils.USSPUtil;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public enum LoginInfoManager {
    INSTANCE;

    /**
     * Holds the entity last parsed or assigned; save serializes exactly this object, so it must be
     * the one just changed.
     */
    private LoginEntity loginEntity;
    /**
     * Kept only in memory, so it is not part of the saved JSON and does not outlive the process.
     */
    private String loginJumpRouter;

    private void save() {
        Gson gson = new Gson();
        String json = gson.toJson(loginEntity);
        USSPUtil.putString("login_user_info", json);
    }

    public void saveLoginInfo(LoginEntity loginEntity) {
        // The current community name and city id are read from the old stored entity before it is
        // replaced, so they carry over into the new login data.
        String cityName = getCommunityName();
        String communityCityId = getCommunityCityId();
        INSTANCE.loginEntity = loginEntity;
        //如果登录时有默认社区,复制给它
        if (isRegister() == 1) {  //游客不复制名称
            INSTANCE.loginEntity.setCurrent_community_name(cityName);
        }else {
            INSTANCE.loginEntity.setCurrent_community_name("云社区");
        }
        INSTANCE.loginEntity.setCurrent_community_city_id(communityCityId);
        save();
    }

    /**
     * -1没有获取 0非注册 1注册
     *
     * @return
     */
    public int isRegister() {
        // -1 is passed as the fallback, so a key that was never written reads as the unknown
        // state.
        return USSPUtil.getInt("isRegister",-1);
    }

    public void setIsRegister(int isRegister) {
        USSPUtil.putInt("isRegister", isRegister);
    }

    public LoginEntity getLoginEntity() {
        String jsonStr = USSPUtil.getString("login_user_info");
        // Gson returns null for an absent or empty string, and that null is swapped for an empty
        // entity, so callers never receive null.
        INSTANCE.loginEntity = new Gson()
                .fromJson(jsonStr, LoginEntity.class);
        if (INSTANCE.loginEntity == null) {
            INSTANCE.loginEntity = new LoginEntity();
        }
        return INSTANCE.loginEntity;
    }

    public boolean hasLoginInfo() {
        String jsonStr = USSPUtil.getString("login_user_info");
        // Checks only that some JSON string is stored, not that it parses or holds a token.
        return !TextUtils.isEmpty(jsonStr);
    }

    public String getToken() {
        String token = getLoginEntity() == null ? "" : getLoginEntity().getToken();
        try{
            // A missing or empty token becomes the fixed default token, so callers always get a
            // non-empty value. A stored default token passes through unchanged.
            if (TextUtils.isEmpty(token)||token.equals("pasq-default-token")){
                LogUtils.i("令牌2",token);
                token = "pasq-default-token";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return token;
    }

    public void setToken(String token) {
        // getLoginEntity reloads the field, so the change lands on the very object that save then
        // writes.
        getLoginEntity().setToken(token);
        save();
    }

    public LoginEntity.UserBean getUser() {
        return getLoginEntity().getUser();
    }

    public String getUserName() {
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? "" : getLoginEntity().getUser().getUsername();
    }

    public void setUserName(String userName) {
        // Expects the stored entity to contain a user object, since the name is set on getUser()
        // without a check.
        getLoginEntity().getUser().setUsername(userName);
        save();
    }

    public String getSex() {
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? "" : getLoginEntity().getUser().getSex();
    }

    /**
     * 获取用户类型标记
     *
     * @return
     */
    public int getTypeFlag() {
        // -1 means no stored user; otherwise the user's own type flag is returned.
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? -1 : getLoginEntity().getUser().getType_flag();
    }



    public String getUserId() {
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? "" : getLoginEntity().getUser().getId();
    }

    public void setHeaderUrl(String headerUrl) {
        getLoginEntity().getUser().setAvatar_uri(headerUrl);
        save();
    }

    public String getHeaderUrl() {
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? "" : getLoginEntity().getUser().getAvatar_uri();
    }

    public void setNickName(String nickName) {
        getLoginEntity().getUser().setNickname(nickName);
        save();
    }

    public String getNickName() {
        return getLoginEntity() == null || getLoginEntity().getUser() == null ? "" : getLoginEntity().getUser().getNickname();
    }

    public void setVerifyStatus(int verifyStatus) {
        getLoginEntity().setVerify_status(verifyStatus);
        save();
    }

    public int getVerifyStatus() {
        return getLoginEntity() == null ? 0 : getLoginEntity().getVerify_status();
    }

    public void setSocial(List<LoginEntity.SocialBean> lists) {
        getLoginEntity().setSocial(lists);
        save();
    }

    public List<LoginEntity.SocialBean> getSocial() {
        return getLoginEntity() == null ? new ArrayList<>() : getLoginEntity().getSocial();
    }

    public int getShowShop(){
        return getLoginEntity() == null ? 0 : getLoginEntity().getShowShop();
    }

    /**
     * 设置社区相关信息
     *
     * @param communityId     社区id
     * @param communityName   社区名称
     * @param communityCityId 社区所在城市id
     */
    public void setCommunityInfo(String communityId, String communityName, String communityCityId) {
        LoginEntity loginEntity = getLoginEntity();
        loginEntity.setCurrent_community_id(communityId);
        loginEntity.setCurrent_community_name(communityName);
        loginEntity.setCurrent_community_city_id(communityCityId);
        save();
    }

    /**
     * 设置社区id和名称, keeping the stored city id.
     */
    public void setCommunityIdAndName(String communityId, String communityName) {
        // Unlike setCommunityInfo, this leaves the stored city id as it was.
        LoginEntity loginEntity = getLoginEntity();
        loginEntity.setCurrent_community_id(communityId);
        loginEntity.setCurrent_community_name(communityName);
        save();
    }


    public String getCommunityId() {
        return getLoginEntity().getCurrent_community_id();
    }


    public String getCommunityName() {
        return getLoginEntity().getCurrent_community_name();
    }

    public String getCommunityCityId() {
        return getLoginEntity().getCurrent_community_city_id();
    }


    public String getLoginJumpRouter() {
        return loginJumpRouter;
    }

    public void setLoginJumpRouter(String loginJumpRouter) {
        this.loginJumpRouter = loginJumpRouter;
    }

    public void delete() {
    }

}
