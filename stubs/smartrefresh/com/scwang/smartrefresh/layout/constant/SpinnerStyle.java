// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): how a header/footer moves while dragged;
// each value maps to the served v2 kernel's style of the same name.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate);
    public static final SpinnerStyle Scale = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout);

    private final com.scwang.smart.refresh.layout.constant.SpinnerStyle kernelStyle;

    private SpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle kernelStyle) {
        this.kernelStyle = kernelStyle;
    }

    /** The served kernel's style of the same name. */
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle toKernel() {
        return kernelStyle;
    }
}
