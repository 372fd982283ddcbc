/*
 * Converts notice bodies between a JSON list of typed entries and rich TextView text.
 * jsonToContent shows "text" entries as plain text and "image" entries as spans whose underlying
 * characters are the entry's own JSON, so the text still carries each image as a JSON object.
 * contentToJson splits such text back into a JSON list, and jsonToText keeps only the text
 * entries. All three are stateless static methods.
 */
package com.obvodor.app.notice.mvp.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.obvodor.app.app.utils.Loggers;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity.NoticeContentEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentUtils {
    public static void jsonToContent(Activity activity, String json, TextView textView) {
        // When parsing gives no list, the null check below skips rendering and the view is left
        // unchanged.
        List<NoticeContentEntity> noticeContentEntityList = GsonUtils.fromJson(json, GsonUtils.getListType(NoticeContentEntity.class));
        new TypeToken<List<NoticeContentEntity>>() {
        }.getType();
        if (noticeContentEntityList != null) {
            //获得TextView中原有的文字信息
            Editable editable = textView.getEditableText();
            for (NoticeContentEntity noticeContentEntity : noticeContentEntityList) {
                if ("image".equals(noticeContentEntity.getType())) {
                    // The span covers the entry's serialized JSON, so saving the text keeps the
                    // image as a JSON object that contentToJson can find again.
                    String imgJson = new Gson().toJson((noticeContentEntity));
                    SpannableString spannableString = new SpannableString(imgJson);
                    UrlImageSpan urlImageSpan = new UrlImageSpan(activity, noticeContentEntity.getContent(), textView);
                    spannableString.setSpan(urlImageSpan,
                            0, imgJson.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each image starts on its own line. A newline is added unless the buffer
                    // already ends with one, and also when the buffer is empty, so an image that
                    // comes first is still preceded by a newline.
                    if (editable.length() == 0 || editable.charAt(editable.length() - 1) != '\n') {
                        editable.append("\n");
                    }
                    editable.append(spannableString);
                }
                if ("text".equals(noticeContentEntity.getType())) {
                    Loggers.i("解析公告内容", noticeContentEntity.getContent());
                    editable.append(noticeContentEntity.getContent());
                }
            }
        }
    }

    public static String jsonToText(String json) {
        StringBuilder content = new StringBuilder();
        // Image entries are skipped, so a body made only of images gives an empty string.
        List<NoticeContentEntity> noticeContentEntityList = GsonUtils.fromJson(json, GsonUtils.getListType(NoticeContentEntity.class));
        if (noticeContentEntityList != null) {
            for (NoticeContentEntity noticeContentEntity : noticeContentEntityList) {
                if ("text".equals(noticeContentEntity.getType())) {
                    content.append(noticeContentEntity.getContent());
                }
            }
        }
        return content.toString();
    }

    public static String contentToJson(String content) {
        // Non-greedy match from an opening brace and a quote up to the first closing brace. For
        // ab{"type":"image","content":"u"}cd it matches the middle object, giving the text entry
        // "ab", the image entry, then the text entry "cd".
        Pattern pattern = Pattern.compile("\\{\".*?\\}", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        int start = 0;
        int end = 0;
        List<NoticeContentEntity> noticeContentEntityList = new ArrayList<>();
        while (matcher.find()) {
            start = matcher.start();
            // Text since the previous match. At this point end still holds the previous match's
            // end, so the substring must be taken before end moves on.
            String content1 = content.substring(end, start);
            end = matcher.end();
            // 上一个匹配项与当前匹配项之间的文字
            if (!content1.equals("")) {
                NoticeContentEntity noticeContentEntity1 = new NoticeContentEntity();
                noticeContentEntity1.setType("text");
                noticeContentEntity1.setContent(content1);
                noticeContentEntityList.add(noticeContentEntity1);
            }
            String imgStr = content.substring(start, end);
            // Matched objects that do not contain the word image are dropped entirely; they are
            // neither kept as text nor parsed.
            if (!"".equals(imgStr) && imgStr.contains("image")) {
                noticeContentEntityList.add(new Gson().fromJson(imgStr, NoticeContentEntity.class));
            }
        }
        // Trailing text after the last match, or the whole string when nothing matched; empty
        // input yields an empty JSON array.
        String content0 = content.substring(end, content.length());
        if (!content0.equals("")) {
            NoticeContentEntity noticeContentEntity = new NoticeContentEntity();
            noticeContentEntity.setType("text");
            noticeContentEntity.setContent(content0);
            noticeContentEntityList.add(noticeContentEntity);
        }
        return new Gson().toJson(noticeContentEntityList);
    }
}
