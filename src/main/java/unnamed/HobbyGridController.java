/*
 * Shows a Hobby list as a four-column grid: the constructor casts the given view to RecyclerView,
 * wraps the list in a HobbyAdapter and sets a GridLayoutManager and that adapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.List;

/**
 * 个人爱好
 */
public class HobbyGridController
{
	public Context context;
	public List<Hobby> hobbies;
	public RecyclerView recyclerView;
	public HobbyAdapter adapter;

	public HobbyGridController(Context context, View view, List<Hobby> hobbies)
	{
		this.context = context;
		this.hobbies = hobbies;
		// The view passed in must be a RecyclerView, otherwise this cast throws
		// ClassCastException.
		this.recyclerView = (RecyclerView) view;
		adapter = new HobbyAdapter(this.context, this.hobbies);
		GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}
}
