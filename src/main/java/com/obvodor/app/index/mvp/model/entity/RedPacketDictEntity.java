/*
 * Data holder filled from JSON. Each ResultBean row pairs one position with one action, by id and
 * by display name. The class has no lookup logic, so matching a position and an action to a row is
 * left to whatever reads the list.
 */
package com.obvodor.app.index.mvp.model.entity;

import java.util.List;

/**
 * Red packet dictionary: the places (position) and user actions at which the app asks whether a
 * red packet is waiting. Kept as JSON in SP "redPacketDict" and read back by the screens.
 */
public class RedPacketDictEntity {
    /**
     * Null until set, or when the JSON has no such key, so readers must check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One dictionary row. All fields are strings, so ids compare as text, and any field missing
     * from the JSON stays null.
     */
    public static class ResultBean {
        private String actionId;
        private String actionName;
        private String positionId;
        private String positionName;
        private String remark;

        public String getActionId() {
            return actionId;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
