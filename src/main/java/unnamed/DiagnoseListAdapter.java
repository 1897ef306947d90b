/*
 * List adapter that shows each diagnose model from the holder as one line of text. The text is
 * picked by the holder's display mode and the color by the model's log level. Row count and
 * content are read from the holder on every call, so they follow its current model list.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.oneKey.DiagnoseModel;

public class DiagnoseListAdapter extends BaseAdapter
{
    public final OneKeyUiHolder holder;

    public DiagnoseListAdapter(OneKeyUiHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public int getCount()
    {
        return OneKeyUiHolder.getModels(holder).size();
    }

    @Override
    public Object getItem(int i)
    {
        // The position itself is returned as the item, not the model.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        LayoutInflater inflater = LayoutInflater.from(OneKeyUiHolder.getContext(holder));
        // A new row is inflated on each call instead of reusing the view argument.
        view = inflater.inflate(android.R.layout.simple_list_item_1, null);
        if (view == null)
        {
            return null;
        }

        TextView text = view.findViewById(android.R.id.text1);
        if (text == null)
        {
            return null;
        }
        DiagnoseModel model = (DiagnoseModel) OneKeyUiHolder.getModels(holder).get(i);

        // Mode 0 shows the detail info and mode 1 the English detail, each with a placeholder when
        // detail info is empty; any other mode leaves the row's text untouched.
        switch (OneKeyUiHolder.getDisplayMode(holder))
        {
            case 0:
                if (!TextUtils.isEmpty(model.getDetailInfo()))
                {
                    text.setText(model.getDetailInfo());
                }
                else
                {
                    text.setText("no detail info");
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(model.getDetailInfo()))
                {
                    text.setText(model.getDetailEnglish());
                }
                else
                {
                    text.setText("no detail info");
                }
                break;
            default:
                break;
        }

        // Levels 0 to 3 map to blue, green, red and transparent; any other level keeps the
        // layout's default text color.
        int logLevel = model.getLogLevel();
        if (1 == logLevel)
        {
            text.setTextColor(Color.GREEN);
        } else if (2 == logLevel)
        {
            text.setTextColor(Color.RED);
        } else if (3 == logLevel)
        {
            text.setTextColor(Color.TRANSPARENT);
        } else if (0 == logLevel)
        {
            text.setTextColor(Color.BLUE);
        }
        view.setBackgroundColor(Color.WHITE);
        view.setAlpha(0.6f);
        return view;
    }
}
