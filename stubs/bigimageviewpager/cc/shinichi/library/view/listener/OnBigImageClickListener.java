// Stand-in for BigImageViewPager (cc.shinichi.library.view.listener.OnBigImageClickListener): told
// which image of the preview was clicked.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageClickListener {
    void onClick(Activity activity, View view, int position);
}
