/*
 * Centred popup for creating a red packet from a total amount, a packet count and an optional
 * greeting. Each edit of the amount or the count re-checks three rules, each with its own tip
 * view. tvTips1 shows when the total is below 1, tvTips2 when the count is outside 10 to 200, and
 * tvTips3 when the share per packet would fall below 0.01. Each watcher ends by calling
 * updateButtonUI, which enables submit only when both fields are filled and all three tips are
 * hidden. On submit the values go to SendCallback and the popup closes.
 */
package com.obvodor.app.neighbor.mvp.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.obvodor.app.R;
import com.obvodor.app.app.utils.DecimalInputTextWatcher;

import java.math.BigDecimal;

public class NeighborRedpackSendDialog extends BasicPopup {
    TextView tvMoney, tvTips1, tvTips2, tvTips3;
    Button btnSubmit;
    EditText etMoney, etNum, etContent;

    SendCallback callback;
    public NeighborRedpackSendDialog(Activity activity, SendCallback callback) {
        super(activity);
        this.callback = callback;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.neighbor_dialog_redpack_send, null);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvMoney = view.findViewById(R.id.tvMoney);
        tvTips1 = view.findViewById(R.id.tvTips1);
        tvTips2 = view.findViewById(R.id.tvTips2);
        tvTips3 = view.findViewById(R.id.tvTips3);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        etMoney = view.findViewById(R.id.etMoney);
        etNum = view.findViewById(R.id.etNum);
        etContent = view.findViewById(R.id.etContent);
        etMoney.addTextChangedListener(new DecimalInputTextWatcher(etMoney, 3, 2, new DecimalInputTextWatcher.Listener() {
            @Override
            public void onChange() {
                // An empty field counts as 0, so clearing the amount shows the below-1 tip and
                // tvMoney reads "0.00".
                double money = etMoney.getText().toString().equals("") ? 0 : Double.valueOf(etMoney.getText().toString());
                if (money < 1) {
                    tvTips1.setVisibility(View.VISIBLE);
                } else {
                    tvTips1.setVisibility(View.INVISIBLE);
                }
                // The per-packet check runs only when a count is entered. For example, 1.00 over
                // 200 gives 0.005, which shows the tip, while 1.00 over 100 gives exactly 0.01,
                // which does not.
                if (!etNum.getText().toString().equals("")) {
                    int num = etNum.getText().toString().equals("") ? 0 : Integer.valueOf(etNum.getText().toString());
                    // A count of "0" gives Infinity, or NaN when the amount is also 0; neither
                    // compares below 0.01, so this tip hides, but tvTips2 is already showing and
                    // the button stays disabled.
                    if (money / num < 0.01) {
                        tvTips3.setText("单个红包金额不能低于0.01元");
                        tvTips3.setVisibility(View.VISIBLE);
                    } else {
                        tvTips3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvTips3.setVisibility(View.INVISIBLE);
                }
                tvMoney.setText("" + String.format("%.2f", money));
                updateButtonUI();
            }
        }));

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty count is treated as 0, which falls into the below-10 branch and shows
                // that tip.
                int num = etNum.getText().toString().equals("") ? 0 : Integer.valueOf(etNum.getText().toString());
                if (num > 200) {
                    tvTips2.setText("最多可设置200个");
                    tvTips2.setVisibility(View.VISIBLE);
                } else if(num < 10){
                    tvTips2.setText("请设置10个以上");
                    tvTips2.setVisibility(View.VISIBLE);
                } else {
                    tvTips2.setVisibility(View.INVISIBLE);
                }
                // Mirrors the amount watcher's per-packet check, so tvTips3 is current whichever
                // field changed last.
                if (!etMoney.getText().toString().equals("")) {
                    double money = etMoney.getText().toString().equals("") ? 0 : Double.valueOf(etMoney.getText().toString());
                    if (money / num < 0.01) {
                        tvTips3.setText("单个红包金额不能低于0.01元");
                        tvTips3.setVisibility(View.VISIBLE);
                    } else {
                        tvTips3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvTips3.setVisibility(View.INVISIBLE);
                }
                updateButtonUI();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing here relies on updateButtonUI having left the button enabled only when
                // both fields hold text.
                BigDecimal money = new BigDecimal(etMoney.getText().toString());
                int num = Integer.valueOf(etNum.getText().toString());
                // An empty greeting falls back to the field's hint text, so the callback always
                // receives some content.
                String content = etContent.getText().toString().equals("") ? etContent.getHint().toString() : etContent.getText().toString();
                callback.send(money,num,content);
                dismiss();
            }
        });
        return view;
    }

    void updateButtonUI(){
        // Checks for INVISIBLE exactly, so a tip still VISIBLE from the layout also keeps the
        // button disabled until a watcher hides it.
        if(TextUtils.isEmpty(etNum.getText()) || TextUtils.isEmpty(etMoney.getText()) || tvTips1.getVisibility() != View.INVISIBLE || tvTips2.getVisibility() != View.INVISIBLE || tvTips3.getVisibility() != View.INVISIBLE){
            btnSubmit.setEnabled(false);
        }else{
            btnSubmit.setEnabled(true);
        }
    }

    public interface SendCallback {
        void send(BigDecimal money, int num, String content);
    }
}
