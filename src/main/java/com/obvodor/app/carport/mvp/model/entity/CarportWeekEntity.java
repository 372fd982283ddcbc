/*
 * Holds one weekday choice for a timed lock, with no and text fixed at construction and only
 * checked changing afterwards. It is not Serializable, unlike the entity classes around it.
 */
package com.obvodor.app.carport.mvp.model.entity;

/**
 * 定时锁车的一个星期几: no is 0 (Sunday) to 6, text its label, checked whether it repeats.
 */
public class CarportWeekEntity {

    private int no;
    private String text;
    private boolean checked;

    /**
     * Stores all three values as given; text is not checked for null.
     */
    public CarportWeekEntity(int no, String text, boolean checked) {
        this.no = no;
        this.text = text;
        this.checked = checked;
    }

    public int getNo() {
        return no;
    }

    public String getText() {
        // Returned as given, so null here stays null, unlike the "" fallback of the other
        // entities.
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutator; it flips the selection in place.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
