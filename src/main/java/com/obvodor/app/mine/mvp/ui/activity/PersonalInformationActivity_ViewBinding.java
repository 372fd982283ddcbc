/*
 * Binds the personal information activity's four row layouts and their header image and text views
 * by id into its fields, and clears them on unbind. No listeners are attached here; the activity
 * registers its own row clicks.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    private PersonalInformationActivity target;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
        target.rlNickeName = Utils.findRequiredViewAsType(source, R.id.rlNickeName, "field 'rlNickeName'", RelativeLayout.class);
        target.tvNickeName = Utils.findRequiredViewAsType(source, R.id.tvNickeName, "field 'tvNickeName'", TextView.class);
        target.rlBind = Utils.findRequiredViewAsType(source, R.id.rlBind, "field 'rlBind'", RelativeLayout.class);
        target.tvSocial = Utils.findRequiredViewAsType(source, R.id.tvSocial, "field 'tvSocial'", TextView.class);
        target.rlCerificaion = Utils.findRequiredViewAsType(source, R.id.rlCerificaion, "field 'rlCerificaion'", RelativeLayout.class);
        target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformationActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds its views.
        target.rlHeader = null;
        target.ivHeader = null;
        target.rlNickeName = null;
        target.tvNickeName = null;
        target.rlBind = null;
        target.tvSocial = null;
        target.rlCerificaion = null;
        target.tvCertification = null;
    }
}
