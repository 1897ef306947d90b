package com.alex.textview.utils;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the link text library's QMUILinkify (com.alex.textview, which no registry serves):
 * turns the matches of a pattern in a text into links, where the match filter accepts them.
 */
public final class QMUILinkify {
    /**
     * Whether the match from start to end of s becomes a link.
     */
    public interface MatchFilter {
        boolean acceptMatch(CharSequence s, int start, int end);
    }

    /**
     * Told the text of the link tapped.
     */
    public interface LinkClickListener {
        void onLinkClick(String link);
    }

    private QMUILinkify() {
    }

    /**
     * Makes each accepted match of pattern in text a link; true when there was one.
     */
    public static boolean addLinks(Spannable text, Pattern pattern, MatchFilter filter, LinkClickListener listener) {
        boolean added = false;
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (filter != null && !filter.acceptMatch(text, start, end)) {
                continue;
            }
            String link = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick(link);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            added = true;
        }
        return added;
    }
}
