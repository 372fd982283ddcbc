/*
 * Shows the details of one estate entry passed in the launch intent. initData reads the extras,
 * and getData sends one of four presenter requests chosen by the entry's type. Each reply comes
 * back through a matching *Suc callback, which may open a blocking dialog and then swaps in the
 * fragment for that type. The same request is sent again on a retry click or on an event-bus
 * refresh. When the isRead extra is set, the entry is also marked read once. A GIF overlay can be
 * shown and hides itself after one loop.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.house.di.component.DaggerHouseDetailComponent;
import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailAuditFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailFamilyFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailOwnerFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailTenantFragment;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HouseDetailActivity extends USBaseActivity<HouseDetailPresenter> implements HouseDetailContract.View {
    /**
     * Bound by HouseDetailActivity_ViewBinding and set back to null by its unbind, which is why
     * later callbacks check these views for null.
     */
    @BindView(R.id.multipleStatusView)    MultipleStatusView multipleStatusView;
    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.ivAnim) ImageView ivAnim;
    @BindView(R.id.rlAnim) RelativeLayout rlAnim;
    @BindView(R.id.ivDetailAnimClose) ImageView ivDetailAnimClose;
    /**
     * The entry from the "entity" extra. When it is null, initData sends no request and no
     * fragment is added. getData dereferences it, so it needs a non-null value.
     */
    EstateListEntity.ResultBean.EstateListBean entity;
    /**
     * communityId, communityName and communityPic come from the extras and may be null.
     * communityId goes into every request; the audit fragment gets all three.
     */
    String communityId;
    String communityName;
    String communityPic;
    /**
     * When true, initData reports this entry as read once, after the detail request has been sent.
     */
    boolean isRead;
    /**
     * Only read through isShowNew; this class does not use it for anything else.
     */
    boolean showNew;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHouseDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout id returned here is inflated by the base class; the @BindView fields refer to
        // ids inside it.
        return R.layout.house_activity_detail;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("房产详情");
        // The cast throws ClassCastException if another Serializable type is stored under
        // "entity"; a missing extra gives null.
        entity = (EstateListEntity.ResultBean.EstateListBean) getIntent().getSerializableExtra("entity");
        communityId = getIntent().getStringExtra("communityId");
        communityName = getIntent().getStringExtra("communityName");
        communityPic = getIntent().getStringExtra("communityPic");
        isRead = getIntent().getBooleanExtra("isRead",false);
        showNew  = getIntent().getBooleanExtra("showNew",false);
        // The retry listener is set before the first request, so an error layout shown by that
        // request can already retry.
        setMultipleStatusView();
        if(entity != null){
            getData();
            if(isRead) {
                // The presenter takes a list of maps. Here it holds one map with communityId,
                // estateId and type, so exactly one entry is marked read.
                List<Map<String,Object>> list = new ArrayList<>();
                Map<String,Object> map = new HashMap<>();
                map.put("communityId",communityId);
                map.put("estateId",entity.getEstateId());
                map.put("type",entity.getType());
                list.add(map);
                mPresenter.houseEstateSetRead(list);
            }
        }
        // Hides the overlay before its timer runs. If the timer runs later, it just sets GONE
        // again.
        ivDetailAnimClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAnim.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing when status is true. When it is false, it shows a dialog with only the content
     * text and the confirm button, and confirm closes the activity through killMyself. The callers
     * add the fragment anyway, so it sits underneath the dialog.
     */
    private void stopUsing(boolean status) {
        if(status == false) {
            CustomDialog dialog = new CustomDialog(this, R.layout.app_dialog_common, new int[]{R.id.tvTitle, R.id.tvContent, R.id.llInput, R.id.tvTips, R.id.tvCancel, R.id.tvConfirm}, -1
                    , false, true, Gravity.CENTER, false, false);
            dialog.safetyShowDialog();
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView tvContent = (TextView) dialog.findViewById(R.id.tvContent);
            LinearLayout llInput = (LinearLayout) dialog.findViewById(R.id.llInput);
            TextView tvTips = (TextView) dialog.findViewById(R.id.tvTips);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.tvConfirm);
            // The line view is hidden together with cancel, so confirm is the only action left.
            View line = dialog.findViewById(R.id.line);
            tvTitle.setVisibility(View.GONE);
            llInput.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvContent.setText("该功能已停用，请联系物业");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The margins are given in dp and converted to pixels for the screen: 13 left and
            // right, 41 top, 28 bottom.
            layoutParams.setMargins(ConvertUtils.dp2px(13), ConvertUtils.dp2px(41), ConvertUtils.dp2px(13), ConvertUtils.dp2px(28));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            tvContent.setLayoutParams(layoutParams);
            tvContent.setTextColor(getResources().getColor(R.color.app_gray33));
            // The single-argument setTextSize takes sp, so this is 16sp.
            tvContent.setTextSize(16);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    killMyself();
                }
            });
            dialog.show();
        }
    }

    /**
     * Makes the overlay visible, loads the GIF resource into ivAnim and schedules the overlay to
     * hide after one loop.
     */
    void playGif(){
        rlAnim.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.house_boom).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's default handling. No hide is
                // scheduled, so the overlay stays until the close button is tapped.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // GifDrawable exposes no frame delays, so reflection walks the private chain
                    // state, frameLoader, gifDecoder and calls getDelay per frame. If any name is
                    // missing, the matching catch only prints the stack trace and the overlay
                    // stays visible.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);

                    Field frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);

                    Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);

                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(stateField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    // Total play time of one loop is the sum of all frame delays; hide the animation afterwards
                    int duration = 0;
                    final int totalFrameCount = resource.getFrameCount();
                    // Worked example: three frames with delays of 100, 100 and 200 ms give a
                    // duration of 400 ms before the hide runs.
                    for (int i = 0; i < totalFrameCount; i++) {
                        int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                        duration += delay;
                    }
                    rlAnim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed runnable can run after unbind has set rlAnim to null, so
                            // it checks before use.
                            if(rlAnim != null) {
                                rlAnim.setVisibility(View.GONE);
                            }
                        }
                    },duration);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide put the drawable into ivAnim as usual.
                return false;
            }
        }).into(ivAnim);
    }

    /**
     * Type 4 (audit) sends relatedId, while types 3 (owner), 2 (tenant) and 1 (family) send
     * estateId. Any other type sends no request and shows no fragment. Each reply arrives in
     * infoAuditSuc, infoOwnerSuc, infoTenantSuc or infoFamilySuc respectively.
     */
    public void getData() {
        showContentLayout(); // leaves the error view of a failed load
        if(entity.getType() == 4){
            mPresenter.infoAudit(entity.getRelatedId(),communityId);
        }else if(entity.getType() == 3){
            mPresenter.infoOwner(entity.getEstateId(),communityId);
        }else if(entity.getType() == 2){
            mPresenter.infoTenant(entity.getEstateId(),communityId);
        }else if(entity.getType() == 1){
            mPresenter.infoFamily(entity.getEstateId(),communityId);
        }
    }

    public boolean isShowNew() {
        return showNew;
    }

    private void setMultipleStatusView(){
        // Retrying resends the same request as the first load, based on entity's type.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }
    @Override
    public void showContentLayout() {
        // Presenter callbacks can arrive after unbind has cleared the view, so the view is checked
        // for null.
        if (multipleStatusView != null)
            multipleStatusView.showContentLayout();
    }
    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null)
            multipleStatusView.showErrorLayout();
    }
    @Override
    public void infoOwnerSuc(HouseInfoOwnerEntity entity) {
        // A null reply changes nothing: no dialog is shown and the current fragment stays.
        if(entity != null){
            stopUsing(entity.isStatus());
            // Each success replaces the fragment in the container. commitAllowingStateLoss lets a
            // reply that arrives after state is saved still commit.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, HouseDetailOwnerFragment.newInstance(entity)).commitAllowingStateLoss();
        }
    }
    @Override
    public void infoFamilySuc(HouseInfoFamilyEntity entity) {
        if(entity != null){
            stopUsing(entity.isStatus());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, HouseDetailFamilyFragment.newInstance(entity)).commitAllowingStateLoss();
        }
    }
    @Override
    public void infoTenantSuc(HouseInfoTenantEntity entity) {
        if(entity != null){
            stopUsing(entity.isStatus());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, HouseDetailTenantFragment.newInstance(entity)).commitAllowingStateLoss();
        }
    }
    @Override
    public void infoAuditSuc(EstateListEntity.ResultBean.EstateListBean entity) {
        if(entity != null){
            stopUsing(entity.isStatus());
            // Unlike the other three, the audit fragment also receives the community id, name and
            // picture from the intent.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, HouseDetailAuditFragment.newInstance(entity, communityId, communityName, communityPic)).commitAllowingStateLoss();
        }
    }

    /**
     * Runs on the main thread for events posted with this tag and reloads the current entry. The
     * posted string is not used; getData reads the communityId field.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "extra_house_refresh_detail")
    private void refreshData(String communityId) {
        getData();
    }
}
