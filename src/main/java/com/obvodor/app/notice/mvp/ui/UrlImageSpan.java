/*
 * An ImageSpan that first shows a bundled placeholder and then swaps in a picture loaded from a
 * URL. Asking for the drawable starts a background thread that blocks on Glide's load. On the UI
 * thread it then sizes the bitmap, writes it into the parent spans' private drawable fields by
 * reflection, and resets the TextView's text so it is laid out again.
 */
package com.obvodor.app.notice.mvp.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.obvodor.app.R;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;

public class UrlImageSpan extends ImageSpan {
    private String url;
    /**
     * Set to true only after a successful swap on the UI thread. Until then every getDrawable call
     * starts another load, and a failed load leaves it false so the next call tries again.
     */
    private boolean picShowed;
    private TextView et;
    Activity context;

    public UrlImageSpan(Activity context, String url, TextView et) {
        super(context, R.mipmap.index_message_empty_icon);
        this.url = url;
        this.et = et;
        this.context = context;
    }

    @Override
    public Drawable getDrawable() {
        if (!picShowed) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // get() blocks this worker thread until the bitmap is ready or the load fails.
                    FutureTarget<Bitmap> target = Glide.with(et.getContext()).asBitmap().load(url).submit();
                    try {
                        Bitmap bitmap = target.get();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);

                                    //图片的宽取TextView宽度的一半，高按图片的高宽比例计算
                                    double v = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                                    // Integer division happens before widening, so an 801 px wide
                                    // view gives 400. For a 400x300 bitmap in an 800 px view, v is
                                    // 0.75, width is 400 and height is 300.
                                    double width = et.getWidth() / 2;
                                    int bitHeight = (int) (width * v);
                                    //再次设置图片的宽与高
                                    bitmapDrawable.setBounds(0, 0, (int) width, bitHeight);
                                    //用反射的方式替换掉图片，即ImageSpan的mDrawable
                                    Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                                    mDrawable.setAccessible(true);
                                    mDrawable.set(UrlImageSpan.this, bitmapDrawable);

                                    //用反射的方式，将DynamicDrawableSpan的mDrawableRef置空
                                    Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                    mDrawableRef.setAccessible(true);
                                    // Clearing the cached reference makes the next getDrawable
                                    // read the new mDrawable instead of the cached placeholder.
                                    mDrawableRef.set(UrlImageSpan.this, null);
                                    picShowed = true;

                                    // Setting the same text again makes the TextView lay out its
                                    // spans afresh and pick up the new size.
                                    et.setText(et.getText());
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        }
        // Returns the placeholder until the swap has happened; the picture appears only on the
        // redraw triggered above.
        return super.getDrawable();
    }
}
