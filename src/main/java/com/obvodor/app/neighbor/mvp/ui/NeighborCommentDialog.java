/*
 * Bottom-anchored popup for typing a comment or a reply, which passes the typed text to the caller
 * through SendCallback. The constructor sizes the window to full width and asks for the soft
 * keyboard to show. The base class calls makeContentView to build the views, and only after that
 * do etContent and clearText work. When a nickname is given, a reply label naming that user
 * appears above the input. The Send label turns the accent colour while there is text and grey
 * when the field is empty.
 */
package com.obvodor.app.neighbor.mvp.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;

import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.app.R;

public class NeighborCommentDialog extends BasicPopup {
    TextView tvSend;
    TextView tvReply;
    EditText etContent;
    /**
     * When null, the reply label stays in its layout default state and the dialog reads as a plain
     * comment.
     */
    String nickname;//回复人姓名
    SendCallback callback;

    public NeighborCommentDialog(String nickname, Activity activity, SendCallback callback) {
        super(activity);
        this.nickname = nickname;
        this.callback = callback;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Makes the keyboard open together with the popup, so the user can type at once without
        // tapping the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected View makeContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.neighbor_dialog_comment, null);
        if (nickname != null) {
            tvReply = view.findViewById(R.id.tvReply);
            tvReply.setVisibility(View.VISIBLE);
            // Only the "@nickname" span gets the accent colour; the reply prefix keeps the label's
            // own colour.
            tvReply.setText(new SpanUtils().append("回复 ").append("@" + nickname).setForegroundColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8)).create());
        }
        tvSend = view.findViewById(R.id.tvSend);
        etContent = view.findViewById(R.id.etContent);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Colour is the only feedback here: tvSend stays clickable either way, and the
                // click handler does its own empty check.
                if (s.length() > 0) {
                    tvSend.setTextColor(activity.getResources().getColor(R.color.app_primay_5dd5c8));
                } else {
                    tvSend.setTextColor(activity.getResources().getColor(R.color.app_gray99));
                }
            }
        });
        etContent.requestFocus();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; text of spaces alone still reaches the
                // callback.
                if (etContent.getText().toString().equals(""))
                    return;
                // The dialog neither dismisses nor clears itself after sending, so the caller
                // decides when to call clearText or dismiss.
                callback.send(etContent.getText().toString());
            }
        });
        return view;
    }

    /**
     * Works only after makeContentView has run, since etContent is assigned there.
     */
    public void clearText(){
        etContent.setText("");
    }

    public interface SendCallback {
        void send(String content);
    }
}
