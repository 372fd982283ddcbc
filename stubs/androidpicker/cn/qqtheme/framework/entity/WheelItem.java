// Stand-in for AndroidPicker (cn.qqtheme.framework.entity.WheelItem): an item shown on a wheel by its name.
package cn.qqtheme.framework.entity;

public interface WheelItem {
    String getName();
}
