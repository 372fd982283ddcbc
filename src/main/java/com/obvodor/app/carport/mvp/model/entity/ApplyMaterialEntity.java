/*
 * Serializable record of one application material entry, holding an id, the community it belongs
 * to and the material text.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;

public class ApplyMaterialEntity implements Serializable {

    private String id;
    private String communityId;
    private String applyMaterial;

    /**
     * Each getter returns "" when its field is null, so an unset id reads as an empty string.
     */
    public String getId() {
        return id==null? "":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId==null? "":communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getApplyMaterial() {
        return applyMaterial==null? "":applyMaterial;
    }

    public void setApplyMaterial(String applyMaterial) {
        this.applyMaterial = applyMaterial;
    }
}
