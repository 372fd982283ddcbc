/*
 * A plain holder for one identity-card recognition answer, read only through getters. The
 * recognised fields have no setters, so they are filled by the JSON converter. The two image paths
 * are the only values the app sets.
 */
package com.obvodor.app.certification.ocr;

/**
 * What identity-card recognition answers: the portrait side's fields (name, sex, nationality,
 * birth, address, num) or the emblem side's (issue, start_date, end_date); the app adds the local
 * file the picture came from.
 */
public class OCREntity {
    private String name;
    private String sex;
    private String nationality;
    private String birth;
    private String address;
    private String num;
    private String issue;
    /**
     * Gson maps JSON keys to field names as written, so start_date and end_date must keep their
     * underscores to be filled.
     */
    private String start_date;
    private String end_date;
    /**
     * Local picture paths set by the app; each stays null until its setter is called.
     */
    private String imgFileFace;
    private String imgFileBack;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNationality() {
        return nationality;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }

    public String getIssue() {
        return issue;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getImgFileFace() {
        return imgFileFace;
    }

    public void setImgFileFace(String imgFileFace) {
        this.imgFileFace = imgFileFace;
    }

    public String getImgFileBack() {
        return imgFileBack;
    }

    public void setImgFileBack(String imgFileBack) {
        this.imgFileBack = imgFileBack;
    }
}
