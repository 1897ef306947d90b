/*
 * List adapter showing permission entries in two row layouts: type 0 items use the parent-row
 * layout and type 1 items the child-row layout, each with one text view holding the item's name.
 * getView inflates a row only when no recycled view is passed and keeps its holder in the view
 * tag, so the type getItemViewType reports for a position must match the one getView uses. Rows
 * cannot be selected, and a list that HashUtil.isEmpty treats as empty reports zero items.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.openalliance.ad.R;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<PermissionItem> items;
    public Context mContext;

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public boolean isEnabled(int position) {
        return false;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position serves as the id, or 0 when the list is empty.
        return HashUtil.isEmpty(this.items) ? 0L : position;
    }

    @Override // android.widget.BaseAdapter
    public int getItemViewType(int position) {
        return HashUtil.isEmpty(this.items) ? 0 : this.items.get(position).getType();
    }

    @Override // android.widget.BaseAdapter
    public int getViewTypeCount() {
        return 2;
    }

    public PermissionAdapter(Context context, List<PermissionItem> list) {
        this.mContext = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return HashUtil.isEmpty(this.items) ? 0 : this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return HashUtil.isEmpty(this.items) ? null : this.items.get(position);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        ParentViewHolder parentViewHolder;
        ChildViewHolder childViewHolder;
        // The item is read before the emptiness check, so position must be valid for the list.
        PermissionItem permissionItem = this.items.get(position);
        int type = 0;
        if (!HashUtil.isEmpty(this.items)) {
            type = this.items.get(position).getType();
        }
        // A type other than 0 or 1 falls through and returns the passed view unchanged, possibly
        // null.
        if (type == 0) {
            if (view == null) {
                view = this.inflater.inflate(R.layout.hiad_permission_dialog_parent_item, viewGroup, false);
                parentViewHolder = new ParentViewHolder(view);
                view.setTag(parentViewHolder);
            } else {
                // Recycled views come from rows of the same type, so the tag holds the matching
                // holder.
                parentViewHolder = (ParentViewHolder) view.getTag();
            }
            String name = permissionItem.getName();
            TextView textView = parentViewHolder.nameView;
            // Null or empty names show as empty text.
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            textView.setText(name);
        } else if (type == 1) {
            if (view == null) {
                view = this.inflater.inflate(R.layout.hiad_permission_dialog_child_item, viewGroup, false);
                childViewHolder = new ChildViewHolder(view);
                view.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) view.getTag();
            }
            String name = permissionItem.getName();
            TextView textView = childViewHolder.nameView;
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            textView.setText(name);
        }
        HiAdLog.debug("AppPermissionsDialog", "getView, time:" + System.currentTimeMillis() + ", position:" + position);
        return view;
    }

    static class ParentViewHolder {
        public TextView nameView;

        public ParentViewHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.hiad_permissions_dialog_parent_tv);
        }
    }

    static class ChildViewHolder {
        public TextView nameView;

        public ChildViewHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.hiad_permissions_dialog_child_tv);
        }
    }
}
