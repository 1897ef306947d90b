package com.huawei.discover.feed;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric's media player as a phone's answers it before a source is set: a duration of -1
 * (which the short-video page skips), where Robolectric's own shadow throws.
 */
@Implements(MediaPlayer.class)
public class SourcelessMediaPlayer extends ShadowMediaPlayer {
    @Implementation
    @Override
    protected int getDuration() {
        // When no media info was registered for the source, returns -1 instead of the shadow's
        // exception. Otherwise returns the registered duration, such as 60000 in the page test.
        return getMediaInfo() == null ? -1 : super.getDuration();
    }
}
