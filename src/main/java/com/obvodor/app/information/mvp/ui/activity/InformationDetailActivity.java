/*
 * Shows one information article in a web view and drives the native bar beneath it for liking,
 * commenting and sharing. initData takes the article id from an intent extra or a link query,
 * builds the page URL with the current login data, sets up the web view and asks the presenter for
 * the article. The presenter answers through the success and fail callbacks, which update the
 * cached entity and the bar. Like and comment changes are also posted on the EventBus under named
 * tags. The page calls back through the js2N methods to start replies or report deleted comments.
 */
package com.obvodor.app.information.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvodor.app.R;
import com.obvodor.app.app.api.ENVApi;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.information.di.component.DaggerInformationDetailComponent;
import com.obvodor.app.information.mvp.contract.InformationDetailContract;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.information.mvp.presenter.InformationDetailPresenter;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.ui.NeighborCommentDialog;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.jsbridge.NJsBridge;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import org.simple.eventbus.EventBus;

public class InformationDetailActivity extends TBSWebViewActivity<InformationDetailPresenter> implements InformationDetailContract.View, SceneRestorable  {
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.llShare)
    View llShare;

    /**
     * Last article the presenter returned; null until getInformationDetailSuccess receives a
     * non-null one. Like, comment and share read it, and likeSuccess and commentSuccess change it
     * in place.
     */
    private Information entity;
    /**
     * Article id from the intent extra, a link query or a restored scene. It is used in the page
     * URL, the presenter calls and the event payloads.
     */
    private String id;

    /**
     * Kept so commentSuccess can clear and close the dialog that sent the comment. Each
     * showCommentDialog call replaces it.
     */
    NeighborCommentDialog commentDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerInformationDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An explicit extra wins. Only when it is absent is the id read from the intent's data
        // URI; for example, a link ending in ?id=42 gives "42".
        id = getIntent().getStringExtra("id");
        if (id == null) {
            if (getIntent().getData() != null) {
                id = getIntent().getData().getQueryParameter("id");
            }
        }
        setTitle("资讯详情");

        initUrl();
        initWebView();

        getData();

        // Long-pressing the title copies the page's current address to the clipboard. Returning
        // false leaves the long click unconsumed.
        toolbar_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(webView.getUrl());
                return false;
            }
        });

        initBridge();
    }

    /**
     * After a login the URL is built again so that the new userId, token and isLogin flag reach
     * the page, and the article is loaded again for the user's own like state.
     */
    @Override
    public void loginEndJump() {
        if (webView != null){
            initUrl();
            webView.loadUrl(url);
        }
        getData();
    }

    private void initUrl() {
        // For id 42 and a logged-in user, the URL is the H5 base plus
        // informationDetail/42?from=1&userId=<userId>&token=<token>&isLogin=1. A logged-out user
        // gets isLogin=0, with whatever user id and token the login manager returns.
        url = ENVApi.NEIGHBOR_H5_URL + "informationDetail/" + id +
                "?from=1&userId=" + LoginInfoManager.INSTANCE.getUserId() + "&token=" + LoginInfoManager.INSTANCE.getToken();
        if (!isLogin()){
            url += "&isLogin=0";
        }else{
            url += "&isLogin=1";
        }
    }

    private void getData() {
        // With no presenter, no request is sent and no success or fail callback follows.
        if (mPresenter != null) {
            mPresenter.getInformationDetail(id);
        }
    }

    private void showCommentDialog(final String commentId, String hint){
        // onClick and js2NCommentReply pass null to comment on the article and a comment id to
        // reply. The text goes to the presenter together with the article id.
        commentDialog = new NeighborCommentDialog(hint, this, new NeighborCommentDialog.SendCallback() {
            @Override
            public void send(String text) {
                if (mPresenter != null){
                    mPresenter.comment(id, commentId, text);
                }
            }
        });
        commentDialog.show();
    }

    @OnClick({R.id.llShare, R.id.llLike, R.id.llComment})
    public void onClick(View v) {
        // This local id is the clicked view's id and hides the field, which is why the like call
        // uses this.id.
        int id = v.getId();
        if (id == R.id.llShare) {
            shareInformation();
        } else if (id == R.id.llLike) {
            // Nothing is sent unless isLoginAndToOneLogin returns true.
            if (isLoginAndToOneLogin()) {
                if (mPresenter != null) {
                    // Asks for the opposite of the cached like state. The entity itself changes
                    // only in likeSuccess.
                    mPresenter.like(this.id, !entity.isLikeStatus());
                }
            }
        } else if (id == R.id.llComment) {
            if (isLoginAndToOneLogin()) {
                showCommentDialog(null, null);
            }
        }
    }

    private void shareInformation() {
        // The shared link uses from=0 and carries no user id or token, unlike the from=1 URL the
        // page itself loads.
        String url = ENVApi.NEIGHBOR_H5_URL + "informationDetail/" + entity.getId() + "?from=0";
        String title = entity.getText();
        String desc = entity.getTitle();

        new ShareDialog(this, url, title, desc, false).show();
    }

    /**
     * Called from the page after a comment is deleted. It posts the page's count unchanged to the
     * comment tag and leaves entity as it is.
     */
    public void js2NDeletePostComment(int commentNum) {
        EventBus.getDefault().post(new CommentEvent(this.id, commentNum),
                "extra_information_refresh_comment");
    }

    /**
     * An empty or null commentId opens a plain comment; otherwise the hint and comment id make it
     * a reply. userId is not read.
     */
    public void js2NCommentReply(String userId, String hint, String commentId) {
        if (TextUtils.isEmpty(commentId)){
            showCommentDialog(null, null);
        }else {
            showCommentDialog(commentId, hint);
        }
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // Stores the scene's id as the intent extra, which initData checks first.
        String id = (String) scene.getParams().get("id");//通过之前设置的key获取值
        setIntent(getIntent().putExtra("id", id));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first intent, so MobLink would see
        // the old data.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void getInformationDetailSuccess(Information entity) {
        // The content layout is shown even for a null article; that case then toasts and closes
        // the screen.
        showContentLayout();
        if (entity != null){
            this.entity = entity;

            llBottom.setVisibility(View.VISIBLE);

            tvLikeNum.setText(USCommUtil.getFormatNum(this.entity.getLikeNum()));

            int resId;
            // The top drawable shows the like state: the highlighted icon when liked, gray
            // otherwise. likeSuccess uses the same pair.
            if (this.entity.isLikeStatus()) {
                resId = R.mipmap.index_neighbor_zan;
            } else {
                resId = R.mipmap.neighbor_zan_gray_icon;
            }

            Drawable leftDrawable = mContext.getResources().getDrawable(resId);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, leftDrawable, null, null);
        }else {
            ToasCustUtils.showText("资讯不存在", 3);
            finish();
        }
    }

    @Override
    public void getInformationDetailFail() {
        showErrorLayout();
    }

    @Override
    public void commentSuccess() {
        // commentDialog is set here because the comment request is only sent from that dialog's
        // callback.
        commentDialog.clearText();
        commentDialog.dismiss();

        nJsBridge(NJsBridge.INSTANCE.n2JsRefreshPostComment(1));

        // The count is kept locally: each successful comment adds one (7 becomes 8), and the new
        // total is posted with the article id.
        entity.setCommentNum(entity.getCommentNum() + 1);

        EventBus.getDefault().post(new CommentEvent(this.id, entity.getCommentNum()),
                "extra_information_refresh_comment");
    }

    @Override
    public void commentFail(String msg) {
        new CommonDialog.Builder(mContext)
                .setContent(msg)
                .setHiddenCancel(true)
                .setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create()
                .show();
    }

    @Override
    public void likeSuccess() {
        // Flips the cached state the way the request asked. A liked article with 10 likes becomes
        // unliked with 9; an unliked one with 10 becomes liked with 11. The initial -1 is always
        // replaced by one branch.
        int iconRes = -1;
        if (entity.isLikeStatus()){
            entity.setLikeStatus(false);
            entity.setLikeNum(entity.getLikeNum() - 1);
            iconRes = R.mipmap.neighbor_zan_gray_icon;
        }else {
            entity.setLikeStatus(true);
            entity.setLikeNum(entity.getLikeNum() + 1);
            iconRes = R.mipmap.index_neighbor_zan;
        }
        Drawable drawable = mContext.getResources().getDrawable(iconRes);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        tvLikeNum.setText(USCommUtil.getFormatNum(entity.getLikeNum()));
        // The article as the detail now shows it: the lists take its like state and count.
        EventBus.getDefault().post(entity, "extra_information_refresh_liked");
    }

    @Override
    public void likeFail(String msg) {
        ToasCustUtils.showText(msg, 3);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.information_activity_information_detail;
    }
}
