/*
 * A plain holder that LaboratoryPresenter fills from the attributes of one feature element. A
 * field stays null when its attribute is missing, and nothing here checks or converts the values.
 */
package com.obvodor.app.aboratory.mvp.model.entity;

/**
 * One lab feature of the asset laboratoryConfig.xml: a switch saved under featureKey, or (type
 * FEATURE_TYPE_DETAIL) an entry that opens the screen featureActivity names.
 */
public class LaboratoryFeature {
    private String featureKey;
    private String featureName;
    private String featureDescription;
    /**
     * Kept as the raw attribute text; no parsing or case folding happens here.
     */
    private String featureType;
    /**
     * Raw attribute text naming the screen to open; nothing here checks that the screen exists.
     */
    private String featureActivity;

    public String getFeatureKey() {
        return featureKey;
    }

    public void setFeatureKey(String featureKey) {
        this.featureKey = featureKey;
    }

    public String getFeatureName() {
        return featureName;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getFeatureActivity() {
        return featureActivity;
    }

    public void setFeatureActivity(String featureActivity) {
        this.featureActivity = featureActivity;
    }
}
