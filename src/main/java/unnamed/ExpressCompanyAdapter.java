/*
 * Shows a list of express companies in a RecyclerView, with one inflated row per company showing
 * its logo and name. Callers assign the list directly to the public companies field and must
 * notify the adapter themselves, because nothing here does so. While the field is null, the
 * adapter reports no rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.abilities.ExpressCompany;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ExpressCompany> companies;

    public Context context;

    public ExpressCompanyAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound before data is assigned.
        return companies != null ? companies.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.services_item_express_source, parent, false);
        return new ExpressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ExpressViewHolder.
        ExpressViewHolder expressHolder = (ExpressViewHolder) holder;
        if (companies != null) {
            ExpressCompany source = companies.get(position);
            // The holder's own ImageView is passed, so the logo goes into whichever recycled row
            // is showing this position.
            GlideImageLoader.InstanceHolder.INSTANCE.loadCroppedWithFade(source.getLogoUrl(), context, expressHolder.icon);
            expressHolder.name.setText(source.getName());
        }
    }


    /**
     * Looks up the icon and name views once per inflated row, so binding does not repeat
     * findViewById.
     */
    private static class ExpressViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView name;

        public ExpressViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_express_icon);
            name = itemView.findViewById(R.id.tv_express_name);
        }
    }
}
