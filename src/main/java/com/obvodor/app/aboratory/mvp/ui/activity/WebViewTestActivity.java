/*
 * Opens web pages from a debug screen. Three buttons lead to WebManager: one opens a local asset
 * page, one opens a fixed guide page with a title, and one opens the address typed into the text
 * field after a basic emptiness check.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerWebViewTestComponent;
import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.obvodor.app.aboratory.mvp.presenter.WebViewTestPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;

/**
 * <输入网址跳转>
 *
 */
public class WebViewTestActivity extends USBaseActivity<WebViewTestPresenter> implements WebViewTestContract.View,View.OnClickListener {

    /**
     * Assigned by the view binding before initData runs; etUrl is only read when tvOk is tapped.
     */
    EditText etUrl;
    TextView tvShowDemo;
    TextView tvShowDoc;
    TextView tvOk;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebViewTestComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.laboratory_activity_web_view_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the three buttons get a listener; the text field needs none.
        setTitle("输入网址跳转");
        tvOk.setOnClickListener(this);
        tvShowDoc.setOnClickListener(this);
        tvShowDemo.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvShowDemo:
                WebManager.INSTANCE.toWebViewNoTitle("file:///android_asset/demo.html");
                break;
            case R.id.tvShowDoc:
                WebManager.INSTANCE.toWebViewNoShare("https://guide.example/2018/12/24/Native-JS-Guide/","Native_JS_Guide");
                break;
            case R.id.tvOk:
                String netWork_url = etUrl.getText().toString().trim();
                if (TextUtils.isEmpty(netWork_url)||TextUtils.equals("http://",netWork_url)){
                    ToasCustUtils.showText("请输入网址", 3);
                    return;
                }
                WebManager.INSTANCE.toWebViewNoTitle(netWork_url);
                break;
        }
    }
}
