// Stand-in for AndroidPicker (cn.qqtheme.framework.popup.ConfirmPopup): a popup with a header (cancel,
// title, submit), a centre view from the subclass and an optional footer view.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmPopup extends BasicPopup {
    private CharSequence cancelText = "取消", submitText = "确定", titleText = "";
    private int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK, titleTextColor = Color.BLACK;
    private int pressedTextColor = Color.GRAY, topLineColor = 0xFFDDDDDD;
    private int cancelTextSize = 0, submitTextSize = 0, titleTextSize = 0;
    private boolean topLineVisible = true;
    private View footerView;
    private TextView cancelButton, submitButton;

    public ConfirmPopup(Activity activity) {
        super(activity);
    }

    protected abstract View makeCenterView();

    /** Called when the submit button is pressed, after the popup is dismissed. */
    public void onSubmit() {
    }

    protected void onCancel() {
    }

    @Override
    protected final View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        cancelButton = button(cancelText, cancelTextColor, cancelTextSize);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        TextView title = button(titleText, titleTextColor, titleTextSize);
        title.setGravity(Gravity.CENTER);
        submitButton = button(submitText, submitTextColor, submitTextSize);
        submitButton.setVisibility(TextUtils.isEmpty(submitText) ? View.INVISIBLE : View.VISIBLE);
        submitButton.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        cancelButton.setVisibility(TextUtils.isEmpty(cancelText) ? View.INVISIBLE : View.VISIBLE);
        header.addView(cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submitButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        header.setPadding(pad, pad, pad, pad);
        root.addView(header);

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (footerView != null) root.addView(footerView);
        return root;
    }

    private TextView button(CharSequence text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, color}));
        if (sizeSp > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /**
     * Every setter in this class only stores a value for makeContentView, which BasicPopup runs
     * once, on the first show(). A call made after that changes nothing on screen. AndroidPicker's
     * ConfirmPopup setters also change the buttons after they are built.
     */
    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(CharSequence submitText) {
        this.submitText = submitText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setPressedTextColor(int color) {
        this.pressedTextColor = color;
    }

    public void setCancelTextSize(int sizeSp) {
        this.cancelTextSize = sizeSp;
    }

    public void setSubmitTextSize(int sizeSp) {
        this.submitTextSize = sizeSp;
    }

    public void setTitleTextSize(int sizeSp) {
        this.titleTextSize = sizeSp;
    }
}
