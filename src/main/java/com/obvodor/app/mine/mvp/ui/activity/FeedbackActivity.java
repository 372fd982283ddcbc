/*
 * Checks the typed feedback and passes it to the presenter. The screen has no result callback of
 * its own.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.di.component.DaggerFeedbackComponent;
import com.obvodor.app.mine.mvp.contract.FeedbackContract;
import com.obvodor.app.mine.mvp.presenter.FeedbackPresenter;

/**
 * 意见反馈: the text is sent; the presenter closes the screen once it is taken.
 */
@Route(path = "/mine/feedback")
public class FeedbackActivity extends USBaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedbackComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("意见反馈");
        EditText etContent = findViewById(R.id.etContent);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty and is stopped
            // with a toast before any request.
            String content = etContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToasCustUtils.showText("请输入反馈内容", 3);
                return;
            }
            // A null presenter makes the tap do nothing, with no message shown.
            if (mPresenter != null) {
                // The second argument is always an empty string here; nothing else is sent with
                // the text.
                mPresenter.feedback(content, "");
            }
        });
    }
}
