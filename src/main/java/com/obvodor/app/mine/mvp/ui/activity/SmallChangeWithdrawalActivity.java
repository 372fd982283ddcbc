/*
 * Lets the user withdraw part of a change balance: the launching Intent supplies the nickname and
 * balance, and each edit of the amount is checked against a 50 to 500 range and against the
 * balance. The shared isClick flag is set by both the text watcher and the "全部提现" link built in
 * tipMoney, and the withdraw button reads it before doing anything. A valid tap starts the
 * pay-password flow, whose finish callback hands the amount and password to the presenter's
 * balanceWithdraw. On success, balanceWithdrawSuc posts a refresh event and closes the screen.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.DecimalInputTextWatcher;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.di.component.DaggerSmallChangeWithdrawalComponent;
import com.obvodor.app.mine.mvp.contract.SmallChangeWithdrawalContract;
import com.obvodor.app.mine.mvp.presenter.PayPasswordpresenter;
import com.obvodor.app.mine.mvp.presenter.SmallChangeWithdrawalPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/*零钱提现*/
public class SmallChangeWithdrawalActivity extends USBaseActivity<SmallChangeWithdrawalPresenter>
        implements SmallChangeWithdrawalContract.View{


    /**
     * Filled by SmallChangeWithdrawalActivity_ViewBinding from the layout, and set back to null by
     * its unbind.
     */
    EditText etWithdrawMoney;
    TextView tvTips;
    TextView tvWithdrawal;

    TextView tvWeiXinNickName;
    /**
     * Every amount check parses this with Double.parseDouble, so it must hold a plain number or
     * the parse throws NumberFormatException.
     */
    private String balance;
    private String nickname;

    /**
     * True only while the last validation found the amount in range; the withdraw button ignores
     * taps while it is false.
     */
    private boolean isClick=false;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSmallChangeWithdrawalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_small_change_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("零钱提现");
        nickname = getIntent().getStringExtra("nickname");
        balance = USCommUtil.getMoney(getIntent().getStringExtra("balance"));
        tvWeiXinNickName.setText(""+nickname);
        etWithdrawMoney.setHint("请输入50-500元");
        etWithdrawMoney.addTextChangedListener(new DecimalInputTextWatcher(etWithdrawMoney,8,2));
        // Shows the balance tip before anything is typed.
        tipMoney();
        // The button starts with the gray, disabled look.
        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);

        etWithdrawMoney.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Entered amounts use the large 35sp size, and an empty field drops back to 15sp
                // for the hint.
                if (s.length() > 0) {
                    etWithdrawMoney.setTextSize(Dimension.SP, 35);
                } else {
                    etWithdrawMoney.setTextSize(Dimension.SP, 15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    double money = Double.parseDouble(s.toString().trim());
                    // The branches are tested in order. With balance 800, typing 600 hits this
                    // branch (over 500). With balance 300, typing 600 skips it because 600 > 300,
                    // is not under 50, and lands in the over-balance branch. With balance 300,
                    // typing 120 reaches the enabling else.
                    if(money>500&&money<=Double.parseDouble(balance)){
                        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                        isClick=false;
                        //说明超过500
                        SpanUtils.with(tvTips).append("提现金额不能高于500元")
                                .setForegroundColor(getResources().getColor(R.color.app_redfe6f7f))
                                .create();
                    }else if(money<50){
                        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                        isClick=false;
                        //说明低于50
                        SpanUtils.with(tvTips).append("提现金额不能低于50元")
                                .setForegroundColor(getResources().getColor(R.color.app_redfe6f7f))
                                .create();
                    }else if(money>Double.parseDouble(balance)){
                        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                        isClick=false;
                        SpanUtils.with(tvTips).append("提现金额超过零钱余额")
                                .setForegroundColor(getResources().getColor(R.color.app_redfe6f7f))
                                .create();
                    }else{
                        // Valid amount: the button takes the main skin color, isClick is set, and
                        // tipMoney replaces any red error text with the balance tip.
                        SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_main_color); //设置提现按钮的背景色和文字颜色
                        isClick=true;
                        tipMoney();
                    }
                }else{
                    // Empty field: the button is disabled again and the balance tip is restored.
                    SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                    isClick=false;
                    tipMoney();
                }
            }


        });
        // Setting empty text runs the watcher just added, so its empty branch leaves the button
        // disabled from the start.
        etWithdrawMoney.setText("");
        tvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isClick){
                    double money = Double.parseDouble(etWithdrawMoney.getText().toString().trim());
                    // Checks the amount against the balance again before the password step.
                    if(money>Double.parseDouble(balance)){
                        ToasCustUtils.showText("提现金额超过零钱余额",3);
                        return;
                    }
                    // Starts the pay-password flow with the amount as text. The callback set next
                    // gets the entered password and sends it, with this amount, to the presenter.
                    PayPasswordpresenter.INSTANCE.hasPassword(SmallChangeWithdrawalActivity.this, SmallChangeWithdrawalActivity.this,1,""+money,1);
                    PayPasswordpresenter.INSTANCE.setOnClickPasswordFinish(new PayPasswordpresenter.onClickPasswordFinish() {
                        @Override
                        public void onPasswordFinishClick(String passoWord) {
                            // mPresenter can be null, and then the withdrawal is not sent.
                            if(mPresenter!=null){
                                mPresenter.balanceWithdraw(money,passoWord);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilds the tip as the formatted balance plus a "全部提现" link in the main skin color. Tapping
     * the link fills the field with the whole balance and checks only the 50 to 500 range, because
     * the amount then equals the balance.
     */
    private void tipMoney(){
        SpanUtils.with(tvTips).append("当前零钱金额" + USCommUtil.formatYMoney(balance)+"，")
                .append("全部提现")
                .setClickSpan(SkinUtils.getSkinColor(tvTips,R.attr.ctzh__skin_main_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setText also fires the text watcher; the cursor is then moved to the end
                        // of the filled-in amount.
                        etWithdrawMoney.setText(""+balance);
                        etWithdrawMoney.setSelection(etWithdrawMoney.getText().toString().length());
                        double money = Double.parseDouble(etWithdrawMoney.getText().toString().toString().trim());
                        // Example: balance 800 gives the over-500 message, balance 30 gives the
                        // under-50 message, and balance 200 enables the button.
                        if(money>500){
                            SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                            isClick=false;
                            //说明超过500
                            SpanUtils.with(tvTips).append("提现金额不能高于500元")
                                    .setForegroundColor(getResources().getColor(R.color.app_redfe6f7f))
                                    .create();
                        }else if(money<50){
                            SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_gray99, R.attr.ctzh__skin_graybf);
                            isClick=false;
                            //说明低于50
                            SpanUtils.with(tvTips).append("提现金额不能低于50元")
                                    .setForegroundColor(getResources().getColor(R.color.app_redfe6f7f))
                                    .create();
                        }else{
                            SkinUtils.setTextAndBorderAndWhiteBackColorSkin(tvWithdrawal, R.attr.ctzh__skin_main_color); //设置提现按钮的背景色和文字颜色
                            isClick=true;
                            tipMoney();
                        }
                    }
                }).create();
    }

    @Override
    public void balanceWithdrawSuc() {
        ToasCustUtils.showText("提现成功",1);
        // Tells the home's 小钱包 to reload the balance, using its tag
        // "extra_refresh_index_balance", before this screen closes.
        EventBus.getDefault().post("","extra_refresh_index_balance");
        // Runs after the event is posted, so the refresh request goes out before this screen
        // closes.
        killMyself();
    }
}
