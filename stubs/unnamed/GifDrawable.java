/*
 * Draws the frame of an android.graphics.Movie picked by elapsed uptime modulo the movie's
 * duration, and restarts the clock and calls playerCallback.onLoopEnd once a loop has passed.
 * While started, it invalidates itself after each draw, so frames keep coming until stop.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.InputStream;

/**
 * Stand-in for the ads SDK's GIF drawable: draws the frames of an android.graphics.Movie by time
 * while running; at the end of each loop it tells its GifPlayerCallback.
 */
public class GifDrawable extends Drawable implements Animatable {
    public GifPlayerCallback playerCallback;

    private final Movie movie;

    private long startTime;

    private boolean running;

    public GifDrawable(Movie movie) {
        this.movie = movie;
    }

    public static GifDrawable decode(InputStream in) {
        Movie movie = Movie.decodeStream(in);
        return movie == null ? null : new GifDrawable(movie);
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int time = 0;
        if (duration > 0) {
            long elapsed = now - startTime;
            if (elapsed >= duration) {
                startTime = now;
                if (playerCallback != null) {
                    playerCallback.onLoopEnd();
                }
            }
            time = (int) (elapsed % duration);
        }
        movie.setTime(time);
        movie.draw(canvas, getBounds().left, getBounds().top);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        running = true;
        startTime = 0;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
