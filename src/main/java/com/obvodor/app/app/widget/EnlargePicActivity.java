/*
 * A full-screen black ViewPager, built in code with no layout file, shows one picture per page,
 * loaded by Glide from the string list in the "listPic" extra; tapping any picture finishes the
 * activity.
 */
package com.obvodor.app.app.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each ("listPic": the pictures' addresses); a tap closes
 * it.
 */
public class EnlargePicActivity extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("listPic");
        // A missing extra, or one that is not a List, gives an empty pager instead of a crash.
        List<String> pics = extra instanceof List ? (List<String>) extra : new ArrayList<>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is its own ImageView, returned by instantiateItem, so an
                // identity check matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(EnlargePicActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // Glide.with(this activity) ties the load to the activity's lifecycle, so loading
                // stops once the activity is destroyed.
                Glide.with(EnlargePicActivity.this).load(pics.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages outside the pager's kept range are removed here and rebuilt when swiped
                // back, which loads the picture again.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}
