/*
 * Turns text into a styled span. Emoji tags such as "[em_05]" become image spans of the drawable
 * with that name, and matches of a phone-number pattern become tel: links. Two helpers switch
 * single-digit tags between plain and zero-padded form. parpserEmo pads them first, so "[em_5]" is
 * looked up as drawable "em_05".
 */
package com.dalrator.apps.wuliushijie.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.dalrator.apps.wuliushijie.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtil {
    public static String getEm0String(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Only tags 0 to 9 are rewritten: "[em_03]" becomes "[em_3]", and "[em_12]" is left
            // alone.
            for (int i = 0; i < 10; i++) {
                text = text.replace("[em_0" + i + "]", "[em_" + i + "]");
            }
        }
        return text;
    }


    public static String getEm00String(String text) {
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < 10; i++) {
                // The reverse rewrite: "[em_3]" becomes "[em_03]".
                text = text.replace("[em_" + i + "]", "[em_0" + i + "]");
            }
        }
        return text;
    }


    public static SpannableStringBuilder parpserEmo(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return new SpannableStringBuilder(" ");
        text = getEm00String(text);

        // 35dp in pixels: at density 2.0 each emoji is a 70 px square.
        int emosize = (int) (35 * context.getResources().getDisplayMetrics().density);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Pattern emopattern = Pattern.compile("\\[em_([0-9]*?)\\]");
        Matcher emomatcher = emopattern.matcher(text);
        while (emomatcher.find()) {
            String emo = emomatcher.group();
            // Strips the brackets, so "[em_05]" becomes the resource name "em_05". Tags with no
            // matching drawable stay as plain text.
            emo = emo.substring(1, emo.length() - 1);
            int id = context.getResources().getIdentifier(emo, "drawable", context.getPackageName());
            if (id != 0) {
                Drawable drawable = context.getResources().getDrawable(id);
                drawable.setBounds(0, 0, emosize, emosize);
                ImageSpan imageSpan = new ImageSpan(drawable);
                spannableStringBuilder.setSpan(imageSpan, emomatcher.start(), emomatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Matching runs on the padded text, which is the string the builder was made from, so
        // match offsets line up with span positions.
        Pattern phonepattern = Pattern.compile(context.getResources().getString(R.string.photo_reg2));
        Matcher phonematcher = phonepattern.matcher(text);
        while (phonematcher.find()) {
            String phonenumber = phonematcher.group();
            spannableStringBuilder.setSpan(new URLSpan("tel:" + phonenumber), phonematcher.start(), phonematcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }


}
