/*
 * Shows a neighborhood post in a web page and adds native controls around it for liking,
 * collecting, commenting, sharing, reporting, managing, buying, calling the poster and opening a
 * red packet. The page URL is built from the post id and the login state. The presenter's detail
 * request then fills the shared entity field, which decides which bottom controls appear and
 * whether the red packet dialog opens. Later actions read and change that entity and post tagged
 * EventBus messages so other screens can update, keyed by the post id or by the list position
 * passed in. refreshDetail reloads both the native detail and the page after payment, a red packet
 * or a restored MobLink scene.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.mine.mvp.presenter.BalanceSharePresenter;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.RedPacketOpenEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RelateEvent;
import com.obvodor.app.neighbor.mvp.model.entity.VoteEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.obvodor.app.neighbor.mvp.ui.NeighborCommentDialog;
import com.obvodor.app.neighbor.mvp.ui.NeighborRedpackDialog;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.jsbridge.NJsBridge;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implementing SceneRestorable lets MobLink hand deep link parameters back through
 * onReturnSceneData, and the presenter type parameter gives mPresenter the NeighborPresenter calls
 * used throughout.
 */
public class NeighborWebViewActivity extends TBSWebViewActivity<NeighborPresenter> implements USBaseIView, SceneRestorable {


    int type;
    View llShare, llManage, llBottom, llTel;
    TextView tvLikeNum;
    Button btnBuy;
    String id;
    /**
     * Appended to the page URL only when positive, so the default of -1 from a missing extra, and
     * also 0, leave it out.
     */
    int progress;
    /**
     * List position of the post in the calling screen, sent back in the collection, follow and
     * vote events so that screen can find its row.
     */
    int position;
    /**
     * Post detail from the last successful detail request; it stays null until the first callback
     * and is then changed in place by the like, collect and comment handlers.
     */
    PostListEntity.RecordsBean entity;
    /**
     * Red packet dialog, replaced by a new instance each time getRedPacket decides to offer the
     * packet.
     */
    NeighborRedpackDialog dialog;
    NeighborCommentDialog commentDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector from the app component and this view, then injects this activity
        // before initData uses the presenter.
        DaggerNeighborComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_detail_webview;
    }

    @Override
    public void loginEndJump() {
        // After login the URL must be rebuilt so userId, token and isLogin match the new session
        // before the reload; nothing happens while the web view does not exist.
        if (webView != null) {
            initUrl();
            webView.loadUrl(url);
        }
    }

    /**
     * Rebuilds url from scratch on every call, so the values of an earlier session are overwritten
     * rather than appended twice.
     */
    void initUrl() {
        // For example, id abc, user 7 and token t give the base address followed by
        // sharePost/abc?from=1&userId=7&token=t, and then the login flag and the optional progress
        // are appended.
        url = ENVApi.NEIGHBOR_H5_URL + "sharePost/" + id + "?from=1" + "&userId=" + LoginInfoManager.INSTANCE.getUserId()
                + "&token" + "=" + LoginInfoManager.INSTANCE.getToken();
        // The page receives isLogin=0 when no one is logged in and isLogin=1 otherwise.
        if (!isLogin()) {
            url = url + "&isLogin=0";
        } else {
            //1登录
            url = url + "&isLogin=1";
        }
        // With progress 30 the URL ends in &isLogin=1&progress=30, and with -1 it ends at the
        // login flag.
        if (progress > 0) {
            url = url + "&progress=" + progress;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras become -1 for position, type and progress. A position of -1 is then
        // posted unchanged in the red packet and collection refresh events.
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", -1);
        type = getIntent().getIntExtra("type", -1);
        progress = getIntent().getIntExtra("progress", -1);

        // A deep link carries the id as a query parameter instead of an extra; when both are
        // present the extra wins because this only runs when it is null.
        if (id == null && getIntent().getData() != null) {
            id = getIntent().getData().getQueryParameter("id");
        }

        setTitle("帖子详情");
        // url is filled here, before the web view is set up and before the detail request starts.
        initUrl();

        initWebView();

        // The bottom bar is made visible only inside the detail callback, once entity exists.
        getData();
        // Reports the daily browse task to the balance share presenter under this task tag.
        BalanceSharePresenter.INSTANCE.dailyAction(this, this, AppTypeTags.BALANCE_DAILY_SHARE_TASK_BROOWSE_USED_POST);

        // A long press on the title copies the page's current URL, which can differ from url after
        // navigation inside the page.
        toolbar_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager.setText(webView.getUrl());
                // Returning false leaves the long click unconsumed, so any other long click
                // handling still runs.
                return false;
            }
        });

        initBridge();
    }

    /**
     * Called at start and again from refreshDetail, so every branch below sets the visibility or
     * state of its view from the fresh entity.
     */
    void getData() {
        // A null item means the post cannot be shown, so a toast appears and the screen closes
        // instead of filling the controls.
        mPresenter.detail(id, new NeighborPresenter.Callback() {
            @Override
            public void detailCallback(PostListEntity.RecordsBean item) {
                if (item != null) {
                    entity = item;
                    llBottom.setVisibility(View.VISIBLE);
                    tvLikeNum.setText(USCommUtil.getFormatNum(entity.getLikeNum()));
                    //0审核中,1审核通过,2关闭,3审核不通过，5已删除
                    ivRight.setVisibility(View.VISIBLE);
                    // The star icon mirrors the collect state; the ivRight click later toggles
                    // both the state and the icon.
                    if (entity.isCollectStatus()) {
                        ivRight.setImageResource(R.mipmap.neighbor_start_yellow_icon);
                    } else {
                        ivRight.setImageResource(R.mipmap.neighbor_start_gray_icon);
                    }
                    // Another user's post gets the more menu used for reporting, and the author's
                    // own post gets the manage bar instead.
                    if (!entity.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
                        ivRight2.setVisibility(View.VISIBLE);
                        ivRight2.setImageResource(R.mipmap.neighbor_icon_more);
                    } else {
                        llManage.setVisibility(View.VISIBLE);
                    }
                    Drawable drawable = null;
                    // A filled thumb icon marks a post the viewer has liked and a gray one a post
                    // they have not; the like click swaps the icon the same way.
                    if (entity.isLikeStatus()) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.index_neighbor_zan);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.neighbor_zan_gray_icon);
                    }
                    tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

                    // The phone entry shows only for another user's post that also has isShowPhone
                    // set, and is hidden in every other case.
                    llTel.setVisibility(!entity.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())
                            && entity.isShowPhone() ? View.VISIBLE : View.GONE);

                    //商品闲置出售 的 商家平台的 不能购买
                    if ("5".equals(entity.getTagCode()) && entity.getPostSource() != 2) {
                        // The buy button appears only for tag code 5 with a post source other than
                        // 2, and stays as laid out for every other post.
                        btnBuy.setVisibility(View.VISIBLE);
                        // It is disabled once sold or when the viewer is the seller; an unsold
                        // post by user 7 viewed by user 9 leaves it enabled.
                        if (entity.isSellStatus() || LoginInfoManager.INSTANCE.getUserId().equals(entity.getUserId())) {
                            btnBuy.setEnabled(false);
                        } else {
                            btnBuy.setEnabled(true);
                        }
                    }

                    //已下架
                    if (entity.getStatus() == 2) {
                        // Status 2 dims the share entry and removes its listener, so tapping it
                        // does nothing.
                        llShare.setAlpha(0.5f);
                        llShare.setOnClickListener(null);
                    }

                    // The red packet check reads entity, so it can only run after a successful
                    // detail load.
                    getRedPacket();
                } else {
                    ToasCustUtils.showText("帖子不存在", 3);
                    finish();
                }
            }
        });
    }

    void getRedPacket() {
        // The dialog is offered only when the post carries red packet info and isRedStatus is
        // false; otherwise nothing happens.
        if (entity.getRedPacketInfo() != null && !entity.isRedStatus()) {
            dialog = new NeighborRedpackDialog(this, entity.getNickname(), entity.getRedPacketInfo().getDescription(), entity.getAvatarResUrl(), new NeighborRedpackDialog.Callback() {
                @Override
                public void open() {
                    // The open request is only sent when isLoginAndToOneLogin returns true.
                    if (isLoginAndToOneLogin()) {
                        mPresenter.open(id, new NeighborPresenter.Callback() {
                            @Override
                            public void openCallback(RedPacketOpenEntity item) {
                                // A non-null result formats the amount with two decimals, so 3.5
                                // shows as 3.50, notifies lists by post id, and reloads detail and
                                // page so isRedStatus updates; a null result switches the dialog
                                // to its empty state.
                                if (item != null) {
                                    ToasCustUtils.showText(mContext, String.format("%.2f", item.getAmount()) + "元已存入零钱", 3000);
                                    EventBus.getDefault().post(id, "extra_neighbor_refresh_redpack");
                                    refreshDetail();
                                    dialog.dismiss();
                                } else {
                                    dialog.setRedpackNone();
                                }

                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    }


    /**
     * 评论 原帖,子评论
     *
     * @param id     帖子id 或者 评论id
     * @param toName 帖子，子评论
     */
    void showCommentDialog(String id, String toName) {
        // A new dialog is built on each call; a null id and toName comment on the post itself, and
        // otherwise the text replies to that comment.
        commentDialog = new NeighborCommentDialog(toName, this, new NeighborCommentDialog.SendCallback() {
            @Override
            public void send(String content) {
                // NeighborWebViewActivity.this.id is the post id, while the parameter id shadows
                // it and names the comment being replied to, or is null for a top-level comment.
                mPresenter.comment(NeighborWebViewActivity.this.id, content, id, new NeighborPresenter.Callback() {
                    @Override
                    public void commentCallback() {
                        commentDialog.clearText();
                        commentDialog.dismiss();

                        // Tells the page to refresh its comments, adds one to the local count and
                        // posts the new total keyed by post id, so 4 comments become 5.
                        nJsBridge(NJsBridge.INSTANCE.n2JsRefreshPostComment(1));
                        entity.setCommentNum(entity.getCommentNum() + 1);
                        EventBus.getDefault().post(new CommentEvent(NeighborWebViewActivity.this.id, entity.getCommentNum()), "extra_neighbor_refresh_comment");
                    }

                    @Override
                    public void commentDialogCallback(String nickName) {
                        // Shows the given text in a dialog that has only a confirm button.
                        CommonDialog dialog = new CommonDialog.Builder(mContext)
                                .setContent(nickName)
                                .setHiddenCancel(true)
                                .setConfirmButton("知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .create();
                        dialog.show();
                    }
                });
            }
        });
        commentDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that getIntent, and MobLink with it, sees the new intent instead
        // of the one that started the activity.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // The "id" extra of the intent and the id field are replaced, and the detail and page are
        // reloaded for the new post.
        String id = (String) scene.getParams().get("id");
        setIntent(getIntent().putExtra("id", id));
        this.id = id;
        refreshDetail();

    }

    public void onClick(View view) {
        // Taps are dispatched by view id, and several branches read entity, so they depend on the
        // detail having loaded.
        switch (view.getId()) {
            case R.id.llShare:
                // Shares the loaded post with the daily share task tag for neighborhood posts.
                NeighborPostDict.INSTANCE.share(this, this, AppTypeTags.BALANCE_DAILY_SHARE_TASK_NEIGHBOR, entity);
                break;
            case R.id.llComment:
                if (isLoginAndToOneLogin()) {
                    // A null id and name make this a comment on the post itself.
                    showCommentDialog(null, null);
                }
                break;
            case R.id.llLike:
                if (isLoginAndToOneLogin()) {
                    // Sends the opposite of the current like state, and the local entity is
                    // flipped only after the callback confirms it.
                    mPresenter.like(id, !entity.isLikeStatus(), new NeighborPresenter.Callback() {
                        @Override
                        public void likeCallback() {
                            // Posts the post id so lists can refresh their like state for that
                            // post.
                            EventBus.getDefault().post(id, "extra_neighbor_refresh_liked");

                            Drawable drawable = null;

                            // Flips state and count from the value before the toggle: liked with
                            // 10 becomes unliked with 9, and unliked with 10 becomes liked with
                            // 11.
                            if (entity.isLikeStatus()) {
                                entity.setLikeStatus(false);
                                entity.setLikeNum(entity.getLikeNum() - 1);
                                drawable = mContext.getResources().getDrawable(R.mipmap.neighbor_zan_gray_icon);
                            } else {
                                entity.setLikeStatus(true);
                                entity.setLikeNum(entity.getLikeNum() + 1);
                                drawable = mContext.getResources().getDrawable(R.mipmap.index_neighbor_zan);
                            }


                            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);


                            tvLikeNum.setText(USCommUtil.getFormatNum(entity.getLikeNum()));
                        }
                    });
                }
                break;
            case R.id.ivRight:
                if (isLoginAndToOneLogin()) {
                    // Sends the opposite of the current collect state, and the icon and state
                    // change only in the callback.
                    mPresenter.collect(id, !entity.isCollectStatus(), new NeighborPresenter.Callback() {
                        @Override
                        public void collectCallback() {
                            // The collection refresh is keyed by list position rather than post
                            // id, and that position is -1 when the caller passed none.
                            EventBus.getDefault().post(position, "extra_neighbor_refresh_collecion");
                            entity.setCollectStatus(!entity.isCollectStatus());
                            ivRight.setImageResource(entity.isCollectStatus() ? R.mipmap.neighbor_start_yellow_icon : R.mipmap.neighbor_start_gray_icon);
                        }
                    });
                }
                break;
            case R.id.ivRight2:
                // Report sheet for another user's post; picking the report item opens a second
                // sheet of reasons.
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                builder
                        .addItem(0, SkinUtils.setItemColor("举报"), "举报", false, false)
                        .addItem(0, SkinUtils.setItemCancelColor("取消"), "取消", false, false)
                        .setGravityCenter(true)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                if ("举报".equals(tag)) {
                                    QMUIBottomSheet.BottomListSheetBuilder builder2 = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                                    builder2.addItem(0, SkinUtils.setItemColor("骚扰信息"), "骚扰信息", false, false)
                                            .addItem(0, SkinUtils.setItemColor("虚假身份"), "虚假身份", false, false)
                                            .addItem(0, SkinUtils.setItemColor("广告欺诈"), "广告欺诈", false, false)
                                            .addItem(0, SkinUtils.setItemColor("不当发言"), "不当发言", false, false)
                                            .setGravityCenter(true)
                                            .addItem(0, SkinUtils.setItemCancelColor("取消"), "取消", false, false)
                                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                                    // Positions 0 to 3 are the four reasons and show the
                                                    // success toast; the fifth item, cancel, only closes
                                                    // the sheet.
                                                    if (position < 4) {
                                                        ToasCustUtils.showText("举报成功，平台将在48小时内处理", 1);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            })
                                            .build().show();
                                }
                                // The first sheet closes whatever was picked, including cancel.
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.llManage:
                // Nothing happens until the detail has loaded.
                if (entity == null) {
                    return;
                }
                builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                builder.setGravityCenter(true);
                // Menu items depend on post type and tag code: type 4 with tag 5 gets them only
                // while unsold, type 3 with tag 3 or 7 and type 2 with tag 1 always get edit plus
                // a status toggle, and type 5 depends on tipType.
                if (entity.getPostType() == 4 && "5".equals(entity.getTagCode())) {
                    if (!entity.isSellStatus()) {
                        builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                        // Status 1 offers taking the post down, and any other status offers
                        // putting it back up.
                        if (entity.getStatus() == 1) {
                            builder.addItem(0, SkinUtils.setItemColor("下架"), "下架", false, false);
                        } else {
                            builder.addItem(0, SkinUtils.setItemColor("上架"), "上架", false, false);
                        }
                    }
                } else if ((entity.getPostType() == 3 && ("3".equals(entity.getTagCode()) || "7".equals(entity.getTagCode())))
                        || (entity.getPostType() == 2 && "1".equals(entity.getTagCode()))) {
                    builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                    if (entity.getStatus() == 1) {
                        builder.addItem(0, SkinUtils.setItemColor("下架"), "下架", false, false);
                    } else {
                        builder.addItem(0, SkinUtils.setItemColor("上架"), "上架", false, false);
                    }
                } else if (entity.getPostType() == 5) {
                    // tipType 3 hides the manage bar, yet the sheet below is still built and shown
                    // with delete and cancel.
                    if (entity.getTipType() == 3) {
                        llManage.setVisibility(View.GONE);
                    } else if (entity.getTipType() == 0) {
                        // With tipType 0, status 1 adds the item that calls getMyTalentUpdate
                        // before edit and take down; other tipType values add nothing extra.
                        if (entity.getStatus() == 1) {
                            builder.addItem(0, SkinUtils.setItemColor("擦亮"), "擦亮", false, false);
                            builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                            builder.addItem(0, SkinUtils.setItemColor("下架"), "下架", false, false);
                        } else {
                            builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                            builder.addItem(0, SkinUtils.setItemColor("上架"), "上架", false, false);
                        }
                    }
                }
                // Delete and cancel are added last, so they end every version of the menu.
                builder
                        .addItem(0, SkinUtils.setItemColor("删除"), "删除", false, false)
                        .addItem(0, SkinUtils.setItemCancelColor("取消"), "取消", false, false)
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // Items are matched by their tag text, so these labels must stay
                                // equal to the ones added above.
                                if ("修改".equals(tag)) {
                                    // Edit opens the editor route that matches post type and tag
                                    // code and passes entity along; type 5 uses the key
                                    // talentEntity instead of entity.
                                    if (entity.getPostType() == 1) {
                                        ARouter.getInstance().build("/neighbor/commonadd").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 3 && ("3".equals(entity.getTagCode())
                                            || "7".equals(entity.getTagCode()))) {
                                        ARouter.getInstance().build("/neighbor/carportrent").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 3 && ("4".equals(entity.getTagCode())
                                            || "8".equals(entity.getTagCode()))) {
                                        ARouter.getInstance().build("/neighbor/carportget").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 4 && "5".equals(entity.getTagCode())) {
                                        ARouter.getInstance().build("/neighbor/usedsell").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 4 && "6".equals(entity.getTagCode())) {
                                        ARouter.getInstance().build("/neighbor/usedbuy").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 2 && "1".equals(entity.getTagCode())) {
                                        ARouter.getInstance().build("/neighbor/houserent").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 2 && "2".equals(entity.getTagCode())) {
                                        ARouter.getInstance().build("/neighbor/houseget").withSerializable("entity", entity).navigation();
                                    } else if (entity.getPostType() == 5) {
                                        ARouter.getInstance().build("/neighbor/talent").withSerializable("talentEntity", entity).navigation();
                                    }
                                } else if ("上架".equals(tag)) {
                                    // Type 5 posts use the talent on/off call and all others use
                                    // updateStatus, with true meaning put up.
                                    if (entity.getPostType() == 5) {
                                        mPresenter.getMyTalentOnOff(entity, true);
                                    } else {
                                        mPresenter.updateStatus(entity, true);
                                    }
                                } else if ("下架".equals(tag)) {
                                    // Taking a post down asks for confirmation first, while
                                    // putting one up does not.
                                    CommonDialog confirmDialog = new CommonDialog.Builder(mContext)
                                            .setContent("确认下架吗？")
                                            .setConfirmButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (entity.getPostType() == 5) {
                                                        mPresenter.getMyTalentOnOff(entity, false);
                                                    } else {
                                                        mPresenter.updateStatus(entity, false);
                                                    }
                                                }
                                            })
                                            .create();
                                    confirmDialog.show();
                                } else if ("擦亮".equals(tag)) {
                                    mPresenter.getMyTalentUpdate(entity.getId());
                                } else if ("删除".equals(tag)) {
                                    // Deleting asks for confirmation, then deletes by the entity's
                                    // own id.
                                    CommonDialog confirmDialog = new CommonDialog.Builder(mContext)
                                            .setContent("确认删除吗？")
                                            .setConfirmButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mPresenter.deletePost(entity.getId());
                                                }
                                            })
                                            .create();
                                    confirmDialog.show();
                                }
                                // The sheet closes after any item, cancel included.
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.btnBuy:
                // Opens payment with the post id, the sell price as a string, type 1, and the
                // post's image, video and text.
                ARouter.getInstance().build("/neighbor/pay")
                        .withString("id", entity.getId())
                        .withString("money", entity.getSellPrice().toString())
                        .withInt("type", 1)
                        .withString("imgUrl", entity.getImgUrl())
                        .withString("videoUrl", entity.getVideoUrl())
                        .withString("content", entity.getContent())
                        .navigation();
                break;
            case R.id.llTel:
                if (isLoginAndToOneLogin()) {
                    // The phone number is requested after login instead of being read from entity,
                    // and the confirm button dials it.
                    mPresenter.tel(id, new NeighborPresenter.Callback() {
                        @Override
                        public void telCallback(String phone) {
                            CommonDialog dialog = new CommonDialog.Builder(mContext)
                                    .setContent(phone)
                                    .setConfirmButton("呼叫", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PhoneUtils.dial(phone);
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }
                    });
                }
                break;

        }
    }

    /**
     * 删除评论、子评论
     *
     * @param count 减几个
     */
    public void js2NDeletePostComment(int count) {
        // Posts the new total, as the comment callback above does.
        entity.setCommentNum(entity.getCommentNum() - count);
        EventBus.getDefault().post(new CommentEvent(id, entity.getCommentNum()), "extra_neighbor_refresh_comment");
    }

    /**
     * 关注、取消关注 小区居民
     *
     * @param state  1、取消  2、已关注
     */
    public void js2NRefreshFocusStatus(int state) {
        // Posts the list position, the new follow state and the author's user id so the calling
        // screen can update that row.
        EventBus.getDefault().post(new RelateEvent(position, state, entity.getUserId()), "extra_neighbor_refresh_relate");
    }

    /**
     * 重新获取帖子详情 统计参与人数用
     */
    public void js2NRefreshPostDetail() {
        // Fetches the detail again without touching entity and forwards the fresh item with the
        // position; a null item is passed on unchanged.
        mPresenter.detail(id, new NeighborPresenter.Callback() {
            @Override
            public void detailCallback(PostListEntity.RecordsBean item) {
                EventBus.getDefault().post(new VoteEvent(position,item), "extra_neighbor_refresh_vote");
            }
        });
    }

    /**
     * 打开领取红包列表
     */
    public void js2NShowRedBagList() {
        if (isLoginAndToOneLogin()) {
            // An unopened red packet shows the dialog again, and otherwise the list of red packet
            // receivers for this post opens.
            if (entity.getRedPacketInfo() != null && !entity.isRedStatus()) {
                getRedPacket();
            } else {
                ARouter.getInstance().build("/neighbor/redpack")
                        .withString("id", entity.getId())
                        .navigation();
            }
        }
    }

    /**
     * 回复子评论
     *
     * @param nickname  评论人的昵称
     * @param commentId 评论id
     */
    public void js2NCommentReply(String postId, String nickname, String commentId) {
        // An empty or null commentId falls back to a comment on the post, and any other value
        // replies to that comment, showing the nickname.
        if (TextUtils.isEmpty(commentId)) {
            showCommentDialog(null, null);
        } else {
            showCommentDialog(commentId, nickname);
        }
    }

    /**
     * 打开用户的主页
     *
     * @param userId 跳转到哪个用户的主页
     */
    public void js2NShowUserHomePage(String userId) {
        // Opens the publish list for the given user id through the router.
        ARouter.getInstance().build("/neighbor/mypublish")
                .withString("userId", userId)
                .navigation();

    }

    /**
     * 从支付成功页打开跳转页，再关闭详情页。
     */
    @Subscriber(tag = "extra_neighbor_pay_jump_list", mode = ThreadMode.MAIN)
    private void jumpList(String wanted) {
        // Closes the detail screen when the payment flow posts this tag; the string payload is
        // ignored.
        finish();
    }

    void refreshDetail(){
        // getData reloads the native detail and the red packet check, and loginEndJump rebuilds
        // the URL and reloads the page, so both follow the current id and login state.
        getData();
        loginEndJump();
    }
    /**
     * 详情界面刷新
     */
    @Subscriber(tag = "extra_neighbor_pay_refresh_detail", mode = ThreadMode.MAIN)
    private void updateState(String wanted) {
        // Reloads everything when the payment flow posts this tag; the payload is ignored.
        refreshDetail();
    }


}
