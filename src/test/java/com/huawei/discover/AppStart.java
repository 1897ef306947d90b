/*
 * Drives the app from its launcher intent through each activity it starts, under Robolectric with
 * native graphics, and saves a PNG of each screen it passes. start holds one intent at a time:
 * launch builds and sets up its activity, the branch for that activity's class taps buttons or
 * walks the tabs, and the next started intent that names a component becomes the new one until
 * none is left. Every save shares one running counter for file numbers, and the helpers idle the
 * main looper so posted work has run before views are read or drawn.
 */
package com.huawei.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.ItemType;

import com.huawei.discover.feed.SourcelessMediaPlayer;
import com.huawei.discover.feed.news.view.NewsRecyclerView;

import standin.StandInServer;
import standin.StandIns;

/**
 * The app's start on this machine (README): Robolectric runs the Application from the manifest,
 * then the launcher activity, and follows each activity that one starts, as a phone would. On the
 * consent screen it taps Agree and Enter; on the main screen it shows each tab. Each screen shown
 * is written as a PNG to target/screens/.
 * The stand-in servers run on this machine meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SourcelessMediaPlayer.class)
public class AppStart {
    /**
     * Output folder, relative to the directory the test runs in; start creates it if absent.
     */
    private final File screens = new File("target/screens");
    /**
     * Running count of saved screens; save increments it before use, so the first file is numbered
     * 01.
     */
    private int shot;
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws IOException {
        // Started once for the class, before the test, so the activities can reach the servers
        // while the app starts.
        server = StandIns.startAll();
    }


    @Test
    public void start() throws IOException {
        screens.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity activity = launch(intent);
            if (activity instanceof IntroduceActivity) {
                save(activity, "consent");
                tap(activity, R.id.agree_button);
                save(activity, "consent-agreed");
                tap(activity, R.id.enter_services_button);
            } else if (activity instanceof MainActivity && !activity.isFinishing()) {
                MainActivity main = (MainActivity) activity;
                for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
                    main.tabLayout.selectTab(main.tabLayout.getTabAt(i));
                    save(activity, "tab" + i);
                }
                // back on Discover, a short-video card opens the short-video page (shown next)
                main.tabLayout.selectTab(main.tabLayout.getTabAt(0));
                openShortVideo(main);
            } else if (!activity.isFinishing()) {
                save(activity, activity.getClass().getSimpleName());
            }
            // the next activity started; the system's permission dialog is left unanswered
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    private static void openShortVideo(MainActivity main) {
        // Robolectric's media player plays what it is told about: every video the stand-in serves
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        NewsRecyclerView news = shownNewsList(main.getWindow().getDecorView());
        // Waits up to 100 rounds for the news list to fill: each round advances the main looper 50
        // ms of virtual time and sleeps 50 ms of real time so work on other threads can finish,
        // about five seconds in all before the search below runs on whatever has arrived.
        for (int wait = 0; wait < 100 && news.adapter.getItemCount() == 0; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Clicks only the first short-video item; with none in the list, nothing is clicked.
        for (int i = 0; i < news.adapter.getItemCount(); i++) {
            if (news.adapter.getItemViewType(i) == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value) {
                news.recyclerView.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // Scrolling and idling first lets the list lay out and bind that position, so a
                // view holder exists to click.
                news.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
    }

    /**
     * Depth-first search in child order for the first NewsRecyclerView that is shown; returns null
     * when the tree holds none.
     */
    private static NewsRecyclerView shownNewsList(View view) {
        if (view instanceof NewsRecyclerView && view.isShown()) {
            return (NewsRecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NewsRecyclerView found = shownNewsList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads the class the intent's component names; setup takes it through create, start and
     * resume to visible, with that intent.
     */
    private Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap and writes it as a PNG;
     * the idle first lets pending posted work reach the views.
     */
    private void save(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Names follow %02d-name, for example the third save, named tab0, becomes 03-tab0.png;
        // past 99 the number simply grows to three digits.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
