// Stand-in for NiceSpinner (org.angmarch.views.OnSpinnerItemSelectedListener): told the item the user picked.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
