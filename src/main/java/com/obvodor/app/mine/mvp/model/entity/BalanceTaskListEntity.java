/*
 * Plain data for one balance task row: an icon url, a name, the score it earns, a status and a
 * remark, each with a getter and setter and no validation.
 */
package com.obvodor.app.mine.mvp.model.entity;

/**
 * A balance task: taskStatus 1 is finished; remark is the route a tap follows.
 */
public class BalanceTaskListEntity {
    private String icoUrl;
    private String taskName;
    /**
     * score and taskStatus are ints, so a missing value reads as 0 rather than null.
     */
    private int score;
    private int taskStatus;
    private String remark;

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
