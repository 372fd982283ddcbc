// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.WheelPicker): a confirm popup whose centre is
// one or more wheels sharing one look.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker extends ConfirmPopup {
    protected int textSize = 16;
    protected int textColorNormal = Color.GRAY, textColorFocus = Color.BLACK;
    protected int dividerColor = 0xFFDDDDDD, labelTextColor = Color.BLACK;
    protected int offset = 3;
    protected boolean useWeight = true, textSizeAutoFit = true;
    protected float lineSpaceMultiplier = 2.5f, dividerRatio = 0f;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** A wheel with this picker's look. */
    protected WheelView createWheelView() {
        // Unlike the library, which passes textSizeAutoFit to each wheel it creates, this stub
        // never applies that setting. setTextSizeAutoFit only stores the value.
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setDividerColor(dividerColor);
        wheel.setOffset(offset);
        wheel.setUseWeight(useWeight);
        wheel.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheel.setCycleDisable(true);
        return wheel;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setTextColor(int textColor) {
        this.textColorFocus = textColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setLineColor(int lineColor) {
        this.dividerColor = lineColor;
    }

    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextSizeAutoFit(boolean textSizeAutoFit) {
        this.textSizeAutoFit = textSizeAutoFit;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }
}
