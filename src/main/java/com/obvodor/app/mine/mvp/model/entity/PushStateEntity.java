/*
 * Payload of getPushState: three push switches, one per field. Primitive booleans never hold null
 * and start as false. Changes go out through updatePushState as a RequestBody, not as this class.
 */
package com.obvodor.app.mine.mvp.model.entity;

public class PushStateEntity {
    private boolean neighborStatus;//邻里
    private boolean propertyStatus;//物业
    private boolean systemStatus;//系统


    public boolean isNeighborStatus() {
        return neighborStatus;
    }

    public void setNeighborStatus(boolean neighborStatus) {
        this.neighborStatus = neighborStatus;
    }

    public boolean isPropertyStatus() {
        return propertyStatus;
    }

    public void setPropertyStatus(boolean propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public boolean isSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(boolean systemStatus) {
        this.systemStatus = systemStatus;
    }
}
