/*
 * Shows the detail of one message. initData reads the "id" extra and asks the presenter for that
 * message, and the presenter answers through getMessageDetailSuc, which fills in the time, title
 * and content, picks an icon from the module type and stores the link URL. The url field is shared
 * state between that callback and the tvCheck click listener, which routes to the URL only once a
 * non-empty one has arrived. The Dagger component built in setupActivityComponent supplies
 * mPresenter, and initData skips the request if that injection has not happened.
 */
package com.obvodor.app.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.message.di.component.DaggerMessageDetailComponent;
import com.obvodor.app.message.mvp.contract.MessageDetailContract;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;
import com.obvodor.app.message.mvp.presenter.MessageDetailPresenter;
import com.jess.arms.di.component.AppComponent;

/**
 * Implements the View side of MessageDetailContract, so results from the presenter come back
 * through getMessageDetailSuc.
 */
public class MessageDetailActivity extends USBaseActivity<MessageDetailPresenter> implements MessageDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCheck)
    TextView tvCheck;

    /**
     * Message id from the "id" intent extra. It is null when the extra is absent and is passed to
     * the presenter as it is.
     */
    private String id;
    /**
     * Link for the check button. Only getMessageDetailSuc writes it and only the click listener
     * reads it, so a click before any detail arrives does nothing.
     */
    private String url;

    @Override
    public int initView(Bundle savedInstanceState) {

        // Layout whose views ButterKnife binds to the annotated fields above.
        return R.layout.activity_message_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds a new component with this activity as the contract view and injects it. That sets
        // mPresenter through the generated members injector.
        DaggerMessageDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setTitle("消息详情");

        id = getIntent().getStringExtra("id");
        // When injection has supplied no presenter the request is skipped and the views stay
        // empty.
        if (mPresenter != null) {
            mPresenter.getMessageDetail(id);
        }

        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url means no link has been received, so the click is ignored.
                // The 2 is passed to the router unchanged.
                if (!StringUtils.isEmpty(url)) {
                    USCommUtil.routerJump(mContext, url, 2);
                }
            }
        });
    }

    @Override
    public void getMessageDetailSuc(MessageDetailEntity entity) {
        // A null entity leaves every view and the url as they were.
        if (entity != null) {
            tvTime.setText(entity.getCreateTime());
            tvTitle.setText(entity.getTitle());
            tvContent.setText(entity.getText());
            int moduleType = entity.getModuleType();
            // Picks an icon by module type. For example, type 4 shows index_payment_icon, while a
            // value without a case, such as 5, 6 or 11, leaves the icon from the layout in place.
            switch (moduleType) {
                case 1://消息
                    ivIcon.setImageResource(R.mipmap.index_message_icon);
                    break;
                case 2://车位
                    ivIcon.setImageResource(R.mipmap.index_carport_icon);
                    break;
                case 3://房屋
                    ivIcon.setImageResource(R.mipmap.index_house_icon);
                    break;
                case 4://缴费
                    ivIcon.setImageResource(R.mipmap.index_payment_icon);
                    break;
                case 7://邻里
                    ivIcon.setImageResource(R.mipmap.message_neighbor_icon);
                    break;
                case 8://资金
                    ivIcon.setImageResource(R.mipmap.message_money_icon);
                    break;
                case 9://余额
                    ivIcon.setImageResource(R.mipmap.message_balance_icon);
                    break;
                case 10://才艺
                    ivIcon.setImageResource(R.mipmap.message_talent_icon);
                    break;
                case 21://房屋租赁
                    ivIcon.setImageResource(R.mipmap.message_house_rent);
                    break;
                case 22://房屋服务
                    ivIcon.setImageResource(R.mipmap.message_house_service);
                    break;
                case 23://垃圾
                    ivIcon.setImageResource(R.mipmap.message_garbage);
                    break;
                case 24://拍卖
                    ivIcon.setImageResource(R.mipmap.message_auction);
                    break;
                case 25://电
                    ivIcon.setImageResource(R.mipmap.message_electric);
                    break;
                default:
                    break;
            }
            // Without an extend object, url keeps its previous value and tvCheck keeps its current
            // visibility.
            if (entity.getExtend() != null) {
                url = entity.getExtend().getUrl();
                // The button shows only for a non-empty link. An empty string hides it with GONE,
                // so it also takes up no layout space.
                if (!StringUtils.isEmpty(url)) {
                    tvCheck.setVisibility(View.VISIBLE);
                } else {
                    tvCheck.setVisibility(View.GONE);
                }
            }
        }
    }
}
