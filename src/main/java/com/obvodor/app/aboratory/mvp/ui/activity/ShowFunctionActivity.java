/*
 * A menu screen that lists feature labels in a RecyclerView and opens a demo for the tapped label.
 * initData sets the title, fills the list through initRecy and sets up Logcat. The click handler
 * reads the label at the tapped position and switches on its text. Depending on the label it
 * starts an activity, navigates by ARouter path, opens a web page, shows a share dialog, runs the
 * version check or shows the push registration id. Labels with no case do nothing.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerShowFunctionComponent;
import com.obvodor.app.aboratory.mvp.contract.ShowFunctionContract;
import com.obvodor.app.aboratory.mvp.presenter.ShowFunctionPresenter;
import com.obvodor.app.aboratory.mvp.ui.adapter.ShowFunctionAdapter;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.Logcat;
import com.obvodor.app.app.utils.Loggers;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.ui.activity.SplashActivity;
import com.obvodor.app.notice.mvp.ui.activity.NoticeActivity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.ui.WebManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.elrolix.checkversion.CheckVersionManager;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.List;

public class ShowFunctionActivity extends USBaseActivity<ShowFunctionPresenter> implements ShowFunctionContract.View {
    @BindView(R.id.rvFunction)
    RecyclerView rvFunction;
    /**
     * Created in initRecy and read again inside the click handler to get the tapped label.
     */
    ShowFunctionAdapter mainAdapter;
    /**
     * The labels double as switch keys, so a label that is renamed here must also be renamed in
     * its case, or the tap falls through to default. Several labels, such as the third item, have
     * no case at all.
     */
    private List<String> list=Arrays.asList("用户切换","社区公告","车位管理","我的车辆","房产管理","版本升级","动态配置","登陆注册",
            "投放资源","H5容器","实验室","环境切换","社交分享","一键登陆","路由测试","显示日志","系统权限","支付"
            ,"小米推送","租赁市场","首页","切换社区");

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowFunctionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.laboratory_activity_show_function;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("功能展示");
       initRecy();
        // Logcat is set up after the list is shown, using the application as its context.
        Logcat.init(getApplication());
    }

    private void initRecy() {
        mainAdapter = new ShowFunctionAdapter();
        ArmsUtils.configRecyclerView(rvFunction, new LinearLayoutManager(this));
        // The fixed list becomes the adapter's data, which is why getData().get(position) below
        // returns these same strings.
        mainAdapter.setNewInstance(list);
        rvFunction.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Switching on the string text makes the item's position irrelevant; only the
                // label matters.
                switch (mainAdapter.getData().get(position)){
                    case "用户切换":
                        Intent intentChange = new Intent();
                        intentChange.setClass(ShowFunctionActivity.this, UserChangeActivity.class);
                        startActivity(intentChange);

                        break;
                    case "登陆注册":
                        Intent intent = new Intent(ShowFunctionActivity.this,SplashActivity.class);
                        // Both this case and the notice case open the screen through startActAnim,
                        // while the user-switch case calls startActivity directly.
                        startActAnim(intent);
                        break;
                    case "环境切换":
                        ARouter.getInstance().build("/laboratory/envionmentswich").navigation();
                        break;
                    case "系统权限":
                        ARouter.getInstance().build("/laboratory/systemauthority").navigation();
                        break;
                    case "H5容器":
                        WebManager.INSTANCE.toWebViewNoTitle("file:///android_asset/demo.html");
                        break;
                    case "版本升级":
                        checkUpdateDemo();
                        break;
                    case "实验室":
                        ARouter.getInstance().build("/laboratory/laboratoryactivity").navigation();
                        break;
                     case "社交分享":
                         showShareDialog("https://www.baidu.com","测试分享",false);
                         break;
                    case "一键登陆":
                        ARouter.getInstance().build("/laboratory/usertest").navigation();
                        break;
                    case "首页":
                        ARouter.getInstance().build("/index/main").navigation();
                        break;
                    case "路由测试":
                        // Starts an ACTION_VIEW intent for a custom scheme URI with an id query
                        // parameter, so routing depends on whichever activity declares that scheme
                        // and host.
                        Intent intentRutger = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://host/activitydetail?id=10011002"));
                        startActivity(intentRutger);
                        break;
                    case "显示日志":
                        Loggers.i("显示日志","测试显示日志");
                        ARouter.getInstance().build("/laboratory/logtest").navigation();
                        break;
                    case "支付":
                        ARouter.getInstance().build("/laboratory/paytest").navigation();
                        break;
                    case "小米推送":
                        // The registration id is logged and shown for three units of the toast
                        // helper; it is concatenated with an empty string so a null id prints as
                        // text in the log.
                        String regId = MiPushClient.getRegId(getApplicationContext());
                        LogUtils.i("小米推送",regId+"");
                        ToasCustUtils.showText(regId,3);
                        break;
                    case "社区公告":
                        Intent notice = new Intent(ShowFunctionActivity.this, NoticeActivity.class);
                        startActAnim(notice);
                        break;
                    case "租赁市场":
                        // The page URL is built from the rent base URL, "index/", the user name, a
                        // fixed 123 segment and the current login token, joined by slashes.
                        WebManager.INSTANCE.toWebViewNoTitle(Api.PARK_RENT_URL+"index/" + Api.USER_NAME + "/123/" + LoginInfoManager.INSTANCE.getToken());
                        break;
                    case "车位管理":
                        ARouter.getInstance().build("/carport/manager").navigation();
                        break;
                    case "我的车辆":
                        ARouter.getInstance().build("/carport/mycarlist").navigation();
                        break;
                    case "房产管理":
                        ARouter.getInstance().build("/house/manager").navigation();
                        break;
                    case "切换社区":
                        ARouter.getInstance().build("/index/selectcommunity").navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 版本更新
     */
    private void checkUpdateDemo() {
        // 设置BaseUrl
        CheckVersionManager.INSTANCE.init(getApplication());
        // The manager is initialised before the base URL and ids are set, and all of these come
        // before versionCheck.
        CheckVersionManager.INSTANCE.setBaseURL("http://192.168.1.252:3000/mock/31/public/checkVersion");

        // 请求参数配置
        CheckVersionManager.INSTANCE.setApplicationId("5");
        // The channel and application ids are passed as strings, and city and community are passed
        // as empty strings.
        CheckVersionManager.INSTANCE.setAppChannelId("1");
        CheckVersionManager.INSTANCE.setCityId("");
        CheckVersionManager.INSTANCE.setCommunityId("");
        //比对版本
        CheckVersionManager.INSTANCE.versionCheck();
        //不提示该版本
        CheckVersionManager.INSTANCE.setIgnoreVersion("版本号");
        //获取检查版本数据
        CheckVersionManager.INSTANCE.getCheckVersionData();
        //检测版本完成之后的回调
        CheckVersionManager.INSTANCE.setOnResult(new CheckVersionManager.onResult() {
            // On success the returned entity is serialised to JSON with a new Gson, both for the
            // toast and for the log.
            @Override
            public void setOnSuccessResult(int type, CheckVersionEntity entity) {
                ToasCustUtils.showText(new Gson().toJson(entity),3);

                LogUtils.i("setOnSuccessResult%s",new Gson().toJson(entity));
            }

            @Override
            public void setOnFailResult(String msg) {

                // The failure message is shown as it is; the log appends an empty string so a null
                // message still prints.
                ToasCustUtils.showText(msg,3);

                LogUtils.i("setOnFailResult%s",msg+"");

            }
        });
    }


    @Override
    public ApplicationInfo getApplicationInfo() {
        // Only forwards to the superclass and adds no behaviour.
        return super.getApplicationInfo();
    }

    @Override
    public Activity getActivity() {
        // Returns this instance to satisfy the view contract's getActivity.
        return this;
    }
}
