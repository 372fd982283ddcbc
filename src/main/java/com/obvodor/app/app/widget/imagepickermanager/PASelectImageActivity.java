/*
 * Lets a screen react to picked pictures by overriding hooks. setContentView wires an adapter
 * whose data changes call notifyPicList, and onActivityResult keeps only the two ImagePicker codes
 * and dispatches to the success or failure hooks. Every hook is empty by default, so a subclass
 * overrides only what it needs; results under other request codes, the ID-card scanner's included,
 * pass through untouched.
 */
package com.obvodor.app.app.widget.imagepickermanager;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.ext.ActivityExtKt;
import com.obvodor.app.neighbor.mvp.ui.adapter.GridImageAdapter;
import com.jess.arms.mvp.IPresenter;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

/**
 * Base of the screens that pick pictures through {@link ImagePicker}: the picker's result comes
 * back here and is handed on as {@link PASImage}s (one for a single pick, a list for a multiple
 * pick); a cancelled or empty pick is reported as a failure.
 */
public abstract class PASelectImageActivity<P extends IPresenter> extends USBaseActivity<P> {

    private final TakePhoto takePhoto = new TakePhoto();

    /**
     * The chosen pictures of a publish screen: the grid of the layout's picRecyclerView when it
     * has one (nine at most, videos too), else a grid of its own that is not shown.
     */
    protected GridImageAdapter picAdapter;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        RecyclerView picRecyclerView = findViewById(R.id.picRecyclerView);
        // picAdapter stays null until this runs, so code that touches it must come after
        // setContentView; each call builds a new adapter and registers a fresh observer on it.
        picAdapter = picRecyclerView != null ? ActivityExtKt.initPicRecy(this, picRecyclerView, 9, true) : new GridImageAdapter(this);
        // Only full changes and removals call notifyPicList; insertions and item updates reported
        // through the finer notify methods do not.
        picAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyPicList();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyPicList();
            }
        });
    }

    /**
     * Called when the chosen pictures change.
     */
    public void notifyPicList() {
    }

    /**
     * The screen's photo taker; screens hand it their saved state before super.onCreate.
     */
    public TakePhoto getTakePhoto() {
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_SINGLE && requestCode != ImagePicker.REQUEST_MULTIPLE) {
            return;
        }
        // A cancel, or a result without data, fails under either request code.
        if (resultCode != RESULT_OK || data == null) {
            onSelectImageFail("取消选择");
            return;
        }
        // Both codes read the same multiple-result list; a single pick takes its first entry.
        List<PASImage> images = ImagePicker.INSTANCE.toImages(PictureSelector.obtainMultipleResult(data));
        if (requestCode == ImagePicker.REQUEST_SINGLE) {
            if (images.isEmpty()) {
                onSelectImageFail("未选择图片");
            } else {
                onSelectImageSuccessSingle(images.get(0));
            }
        } else {
            // An empty list still arrives here, not at onSelectImageFail.
            onSelectImageSuccessMultiple(images);
        }
    }

    public void onSelectImageSuccessSingle(PASImage image) {
    }

    public void onSelectImageSuccessMultiple(List<PASImage> images) {
    }

    public void onSelectImageFail(String message) {
    }

    /**
     * Picks and shots come back through onActivityResult, so there is no state to carry over a
     * re-creation.
     */
    public static class TakePhoto {
        public void onCreate(Bundle savedInstanceState) {
        }
    }
}
