/*
 * Payload of getUserSocial. accounts has no initializer, so getAccounts returns null rather than
 * an empty list when it is unset.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.util.List;

public class UserAccountsEntity {

    private List<UserSocialEntity> accounts;


    public List<UserSocialEntity> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<UserSocialEntity> accounts) {
        this.accounts = accounts;
    }
}
