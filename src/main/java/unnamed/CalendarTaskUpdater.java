/*
 * Shared singleton that fills a RecyclerView with CalendarTask items through a
 * CalendarTodoAdapter. The first call on a view installs a vertical linear layout, the adapter and
 * its tap handler. Later calls reuse the attached adapter and only replace its title-line flag and
 * list.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.services.calendar.model.CalendarTask;
import com.huawei.discover.services.calendar.view.CalendarDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a to-do board with a day's events; a tap on one opens its detail page.
 */
public final class CalendarTaskUpdater {
    /**
     * Volatile, so the double-checked lock in getInstance gives other threads a fully built
     * instance.
     */
    public static volatile CalendarTaskUpdater instance;

    public static CalendarTaskUpdater getInstance() {
        if (instance == null) {
            synchronized (CalendarTaskUpdater.class) {
                if (instance == null) {
                    instance = new CalendarTaskUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Shows at most maxCount of the tasks (all of them when maxCount is 0 or less) on the board.
     */
    public void updateTasks(RecyclerView boardView, List<CalendarTask> calendarTasks, boolean limitTitleLines,
                            int maxCount) {
        CalendarTodoAdapter adapter;
        // An adapter already on the view is reused, so the layout manager and click listener are
        // set only once per view.
        if (boardView.getAdapter() instanceof CalendarTodoAdapter) {
            adapter = (CalendarTodoAdapter) boardView.getAdapter();
        } else {
            boardView.setLayoutManager(new LinearLayoutManager(boardView.getContext()));
            adapter = new CalendarTodoAdapter();
            // A tap takes the task at that position and opens CalendarDetailActivity with its
            // calendar info under the extra "calendar".
            adapter.setOnItemClickListener((parent, view, position) -> {
                CalendarTask task = (CalendarTask) parent.getItem(position);
                Intent intent = new Intent(view.getContext(), CalendarDetailActivity.class);
                intent.putExtra("calendar", task.getCalendarInfo());
                view.getContext().startActivity(intent);
            });
            boardView.setAdapter(adapter);
        }
        adapter.limitTitleLines = limitTitleLines;
        List<Object> shown = new ArrayList<>();
        if (calendarTasks != null) {
            // Min keeps subList within bounds. With 5 tasks, maxCount 3 shows 3 and maxCount 0
            // shows all 5. With 2 tasks, maxCount 3 shows 2.
            int count = maxCount > 0 ? Math.min(maxCount, calendarTasks.size()) : calendarTasks.size();
            shown.addAll(calendarTasks.subList(0, count));
        }
        // A null task list gives an empty list here, which clears the board.
        adapter.setList(shown);
    }
}
