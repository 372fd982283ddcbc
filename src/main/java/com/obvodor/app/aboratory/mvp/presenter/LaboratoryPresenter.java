/*
 * Turns a stream of laboratory config XML into LaboratoryFeature items and pushes them to the
 * view. The activity opens the stream and calls getFeaturesData. The presenter parses it on the
 * calling thread, closes the stream after a full parse and picks one of three view states: error,
 * empty or content. No network or model call is involved.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;
import android.util.Xml;

import com.obvodor.app.aboratory.mvp.contract.LaboratoryContract;
import com.obvodor.app.aboratory.mvp.model.entity.LaboratoryFeature;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reads the lab features from laboratoryConfig.xml: each {@code <feature>} element's attributes
 * (featureKey, featureName, featureDescription, featureType, featureActivity) make one item.
 */
@ActivityScope
public class LaboratoryPresenter extends BasePresenter<LaboratoryContract.Model, LaboratoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LaboratoryPresenter(LaboratoryContract.Model model, LaboratoryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Parses the stream and hands the list to the view; an empty file shows the empty layout, a
     * broken one the error layout.
     */
    public void getFeaturesData(InputStream in) {
        List<LaboratoryFeature> list = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Walks every event until END_DOCUMENT and counts only start tags named feature, so
            // nesting, other elements and text are skipped. For example, <feature featureKey="a"/>
            // makes one item with key a and all other fields null.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    LaboratoryFeature feature = new LaboratoryFeature();
                    // A null namespace matches the plain attribute names; getAttributeValue
                    // returns null for an absent attribute, and that null is stored as is.
                    feature.setFeatureKey(parser.getAttributeValue(null, "featureKey"));
                    feature.setFeatureName(parser.getAttributeValue(null, "featureName"));
                    feature.setFeatureDescription(parser.getAttributeValue(null, "featureDescription"));
                    feature.setFeatureType(parser.getAttributeValue(null, "featureType"));
                    feature.setFeatureActivity(parser.getAttributeValue(null, "featureActivity"));
                    list.add(feature);
                }
            }
            in.close();
        } catch (Exception e) {
            // Any failure, whether malformed XML or a read error, discards the items already
            // parsed and shows only the error layout.
            e.printStackTrace();
            mRootView.showErrorLayout();
            return;
        }
        if (list.isEmpty()) {
            mRootView.showEmptyLayout();
            return;
        }
        // Reached only with at least one parsed item.
        mRootView.showContentLayout();
        mRootView.setFeaturesData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
