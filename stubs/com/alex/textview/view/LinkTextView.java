package com.alex.textview.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alex.textview.utils.QMUILinkify;

import java.util.regex.Pattern;

import unnamed.LinkMatcher;

/**
 * Stand-in for the link text library's LinkTextView (com.alex.textview, which no registry
 * serves): a TextView whose phone numbers are links; a tap on one goes to the
 * OnLinkClickListener. Numbers are matched as the app's LinkMatcher (the library's match filter)
 * accepts them.
 */
public class LinkTextView extends TextView {
    /**
     * Told the phone number tapped.
     */
    public interface OnLinkClickListener {
        void onTelLinkClick(String phoneNumber);
    }

    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+?\\d[\\d-]{5,}\\d");

    private OnLinkClickListener onLinkClickListener;

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        onLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        QMUILinkify.addLinks(spannable, PHONE_NUMBER, new LinkMatcher(), number -> {
            if (onLinkClickListener != null) {
                onLinkClickListener.onTelLinkClick(number);
            }
        });
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
