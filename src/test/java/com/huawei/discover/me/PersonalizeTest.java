/*
 * Robolectric tests of the personalisation flow: the profile page, the interest page with its
 * topic sheet and bubble wheel, and the exit after the done step. Helpers open the page through
 * the /me/main/personalized route, click laid-out list items and drain the main looper, so the
 * work each click posts has run before the assertions. A run goes profile, then interest page,
 * then topic sheet, then done, which is what choose() drives. Results are read back from the
 * personalized_pref file and from NetworkUtils.getHobbyList.
 */
package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.MainActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.personalized.beans.Hobby;
import com.huawei.discover.me.personalized.ui.PersonInterestFragment;
import com.huawei.discover.me.personalized.ui.PersonProfileFragment;
import com.huawei.discover.me.ui.MeFragment;
import com.huawei.discover.me.ui.PersonalizedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GsonHolder;
import unnamed.OrbitBall;

@RunWith(RobolectricTestRunner.class)
public class PersonalizeTest {
    /**
     * The one preference file that the saved role, topics and finished flag are written to and
     * read from.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("personalized_pref", Context.MODE_PRIVATE);
    }

    /** The page as the route opens it, with the extras the caller gives. */
    private static ActivityController<PersonalizedActivity> open(boolean isDiscover) {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter only records the start on the shadow application; the recorded intent, with its
        // isDiscover extra, is replayed so the activity gets exactly what the route built.
        ARouter.getInstance().build("/me/main/personalized").withBoolean("isDiscover", isDiscover)
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PersonalizedActivity.class, intent).setup();
    }

    private static void idle() {
        // Runs all tasks due now on the main looper without moving the clock, so delayed work such
        // as timed animations stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(PersonalizedActivity activity) {
        // Whichever fragment fills fragment_container at the moment: the profile page first, then
        // the interest page.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(RecyclerView list, int position) {
        // The item must already be laid out, since findViewHolderForAdapterPosition returns null
        // otherwise and this line throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Chooses a profile, then the topics at these positions of the sheet; ends on the done step. */
    private static PersonInterestFragment choose(PersonalizedActivity activity, int role, int... topics) {
        // Clicking a profile swaps the container to the interest page; click() idles, so the swap
        // has happened before the cast below.
        click(activity.findViewById(R.id.recycler_profile), role);
        PersonInterestFragment interest = (PersonInterestFragment) page(activity);
        // The first item of recycler_up opens the topic sheet as a dialog.
        click(interest.rootView.findViewById(R.id.recycler_up), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView chips = sheet.findViewById(R.id.recycler_topic);
        // Each click toggles the chip at that adapter position, so a position listed twice would
        // unselect it again.
        for (int topic : topics) {
            chips.findViewHolderForAdapterPosition(topic).itemView.findViewById(R.id.tv_interest_topic)
                    .performClick();
        }
        // The sheet's next_page_layout closes it and moves the interest page to its done step.
        sheet.findViewById(R.id.next_page_layout).performClick();
        idle();
        assertFalse(sheet.isShowing());
        return interest;
    }

    private static List<String> checkedTopics() {
        List<String> names = new ArrayList<>();
        // Names are collected in hobby list order, whatever order the topics were clicked in.
        for (Hobby hobby : NetworkUtils.getHobbyList(RuntimeEnvironment.getApplication())) {
            if (hobby.isCheck()) {
                names.add(hobby.getHobbyName());
            }
        }
        return names;
    }

    /**
     * The only test here under native graphics mode, which makes Robolectric draw with real
     * Android graphics instead of no-op shadows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void personaliseSavesRoleAndTopics() {
        // opened from the Me tab, which hands on its avatar's place for the exit animation
        prefs().edit().clear().commit();
        // Set before MainActivity is built, so its start already sees the agreement as given.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is both the tab and the fragmentCache slot holding the MeFragment cast below.
        main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
        idle();
        ((MeFragment) main.fragmentCache.get(2)).personalizedView.performClick();
        ActivityController<PersonalizedActivity> controller =
                Robolectric.buildActivity(PersonalizedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PersonalizedActivity activity = controller.get();
        assertTrue(page(activity) instanceof PersonProfileFragment);

        // Profile 3, then sheet topics 2 and 6; after this exactly those two bubbles are active,
        // and the selected list holds the same two labels in the same order.
        PersonInterestFragment interest = choose(activity, 3, 2, 6);
        // the wheel shows a bubble for each chosen topic
        List<String> active = new ArrayList<>();
        for (OrbitBall bubble : interest.renderer.bubbles) {
            if (bubble.active) {
                active.add(bubble.label);
            }
        }
        assertEquals(Arrays.asList("科技", "汽车"), active);
        assertEquals(View.VISIBLE, interest.rootView.findViewById(R.id.layout_done).getVisibility());
        assertEquals(Arrays.asList("科技", "汽车"), interest.selectedAdapter.items);
        TextView desc = interest.rootView.findViewById(R.id.personalized_desc);
        // The summary begins with entry 3 of me_profile_name, the same index as the chosen
        // profile.
        assertTrue(desc.getText().toString().startsWith(
                activity.getResources().getStringArray(R.array.me_profile_name)[3]));

        interest.rootView.findViewById(R.id.next_page_layout).performClick();
        // Idling 3 seconds of clock lets the delayed finish run; a plain idle() would leave it
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        // The checked topics in the hobby list must match the chosen two once the page is
        // finishing.
        assertEquals(Arrays.asList("科技", "汽车"), checkedTopics());
        assertTrue(prefs().getBoolean("key_is_humanset_finish", false));
        controller.pause().stop().destroy();
        // The role is only checked after pause, stop and destroy, and it is stored as the string
        // 3, not an int.
        assertEquals("3", prefs().getString("key_role", null));
    }

    @Test
    public void reopenedPageShowsTheChoiceAndBackStepsThroughThePages() {
        List<Hobby> hobbies = NetworkUtils.getHobbyList(RuntimeEnvironment.getApplication());
        // Hobby 9 checked, role 5 and the finished flag make a saved choice, so the page must open
        // straight on the interest page at step 1 showing that one topic.
        hobbies.get(9).setCheck(true);
        prefs().edit().putString("key_role", "5").putString("key_topic", GsonHolder.toJson(hobbies))
                .putBoolean("key_is_humanset_finish", true).commit();

        PersonalizedActivity activity = open(false).get();
        idle();
        PersonInterestFragment interest = (PersonInterestFragment) page(activity);
        assertEquals(1, interest.step);
        assertEquals(Arrays.asList(hobbies.get(9).getHobbyName()), interest.selectedAdapter.items);

        // Back steps the interest page from 1 to 0 and shows interest_layout again; the second
        // press returns to the profile page, and only the third finishes the activity.
        activity.onBackPressed();
        assertEquals(0, interest.step);
        assertEquals(View.VISIBLE, interest.rootView.findViewById(R.id.interest_layout).getVisibility());
        activity.onBackPressed();
        idle();
        assertTrue(page(activity) instanceof PersonProfileFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromDiscoverTheExitAnimationEndsThePage() {
        // Opened with isDiscover true; role 0 and topic 0 are enough to reach the done step.
        PersonalizedActivity activity = open(true).get();
        PersonInterestFragment interest = choose(activity, 0, 0);

        interest.rootView.findViewById(R.id.next_page_layout).performClick();
        // The done click starts the exit animation instead of finishing at once: iv_exit is shown
        // and the wheel's surfaceView hidden.
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_exit).getVisibility());
        assertEquals(View.GONE, interest.surfaceView.getVisibility());
        // a back press during the animation is ignored
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // shrink, spin and slide, 800 ms each
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The three 800 ms phases add up to 2400 ms, inside the 3 seconds idled above, so the page
        // has finished by now.
        assertTrue(activity.isFinishing());
    }
}
