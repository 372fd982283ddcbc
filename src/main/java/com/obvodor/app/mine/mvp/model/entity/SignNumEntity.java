/*
 * Holds the sign-in state: a result flag, the current score and a list of entries, each a plain
 * TaskListBean with a score and a status. No logic runs here, and the list is null until set.
 */
package com.obvodor.app.mine.mvp.model.entity;

import java.util.List;

/**
 * 签到天数及签到任务; actionResult 1 means the user may still sign in today.
 */
public class SignNumEntity {
    private int actionResult;
    /**
     * scoreCur is an int, so a missing value reads as 0.
     */
    private int scoreCur;
    private List<TaskListBean> taskList;

    public int getActionResult() {
        return actionResult;
    }

    public void setActionResult(int actionResult) {
        this.actionResult = actionResult;
    }

    public int getScoreCur() {
        return scoreCur;
    }

    public void setScoreCur(int scoreCur) {
        this.scoreCur = scoreCur;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * One sign-in day or task; taskStatus -3..2 are the states the dialog draws.
     */
    public static class TaskListBean {
        /**
         * Points shown for this entry; 0 when absent.
         */
        private int score;
        private int taskStatus;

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
    }
}
