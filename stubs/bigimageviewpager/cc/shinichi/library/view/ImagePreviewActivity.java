// Stand-in for BigImageViewPager's preview screen (cc.shinichi.library.view.ImagePreviewActivity): the
// images of ImagePreview in a full-screen black ViewPager, loaded with Glide, starting at its index;
// a tap hands the image to the click listener (if any) and closes the preview.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;

public class ImagePreviewActivity extends Activity {
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        images = new ArrayList<>(preview.getImageList());
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // No page indicator such as 1/N is shown here, while BigImageViewPager shows one by
        // default.
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new Pages(preview.getBigImageClickListener()));
        pager.setCurrentItem(Math.max(0, Math.min(preview.getIndex(), images.size() - 1)), false);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (preview.isShowCloseButton()) {
            TextView close = new TextView(this);
            close.setText("×");
            close.setTextSize(28);
            close.setTextColor(Color.WHITE);
            close.setPadding(40, 40, 40, 40);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) ImagePreview.getInstance().reset();
    }

    private final class Pages extends PagerAdapter {
        private final OnBigImageClickListener listener;

        Pages(OnBigImageClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePreviewActivity.this);
            // Pages here cannot be zoomed or panned, while BigImageViewPager's preview lets the
            // user pinch to zoom large images.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(image);
            image.setOnClickListener(v -> {
                if (listener != null) listener.onClick(ImagePreviewActivity.this, v, position);
                finish();
            });
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
