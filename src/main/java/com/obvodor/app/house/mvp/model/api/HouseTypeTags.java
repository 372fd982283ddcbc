package com.obvodor.app.house.mvp.model.api;

/**
 * Shared int codes. The first group is the result of EstateListEntity.ResultBean.getType, and the
 * second group is a role type. The values overlap, so a number means nothing without knowing which
 * group it belongs to.
 */
public interface HouseTypeTags {
    /**通讯录中，用户状态以及列表的类型*/
    int NO_HOUSE_CAN_NOT_RELATION = 1;//未维护房屋且无法关联
    int NO_HOUSE_CAN_RELATION = 2;//未维护房屋可关联
    int HAVE_HOUSE_CAN_RELATION = 3;//3已维护房屋

    int TYPE_ROLE_FAMILY_MEMBERS = 1;//家庭成员
    int TYPE_ROLE_TENANT = 2;//租户
    int TYPE_ROLE_OWNER = 3;//业主
    int TYPE_ROLE_AUDIT = 4;//认证审核，有待办按钮
}
