/*
 * Lets the user reorder service cards by dragging rows of a vertical list, and reports the new
 * order when the screen pauses. onCreate gets the card-management service through ARouter, copies
 * its saved order into cardOrder and gives that same list to the adapter, so every swap
 * DragCallback makes changes the adapter's data directly. A touch-down or long press on a row
 * starts a drag. DragCallback then swaps entries, highlights the lifted row and sets orderChanged.
 * onPause sends cardOrder back to the service only when that flag is set.
 */
package com.huawei.discover.me.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.services.ServiceCardApiManagerService;
import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Logger2;
import unnamed.RoundedOutlineProvider;
import unnamed.StringUtils2;

/**
 * 卡片置顶顺序设置的界面
 */
public class CardOrderSettingActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public RecyclerView.LayoutManager layoutManager;

    public CardOrderSettingActivity.CardOrderAdapter adapter;

    public ItemTouchHelper touchHelper;

    public CardOrderSettingActivity.DragCallback dragCallback;

    public boolean isEditing;

    /**
     * The one list shared with the adapter by reference; its current order is what onPause
     * reports.
     */
    public List<ServiceTypeEnum> cardOrder;

    public ServiceCardApiManagerService cardApiService;

    /**
     * Set by the first move and never cleared in this class, so every later onPause of the same
     * activity sends the order again.
     */
    public boolean orderChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_order_setting);
        setupWindow();

        findViewById(R.id.back_up).setOnClickListener((v) -> {
            finish();
        });
        setActionBarTitleRes(R.string.me_txt_card_order);
        TextView description = findViewById(R.id.tv_activity_card_order_setting_description);

        // setup recyclerView
        recyclerView = findViewById(R.id.rv_activity_card_order_setting_content);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new CardOrderSettingActivity.CardOrderAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 圆角裁剪
        int radius = NetworkUtils.dpToPx(16.0F);
        recyclerView.setOutlineProvider(new RoundedOutlineProvider(radius));
        recyclerView.setClipToOutline(true);

        // 处理拖拽排序
        dragCallback = new CardOrderSettingActivity.DragCallback();
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        // Looked up by route path; this same instance later receives the new order in onPause.
        cardApiService = (ServiceCardApiManagerService) ARouter.getInstance()
                .build("/services/api/cardmanage")
                .navigation();

        // A fresh list, so swaps made while dragging leave the collection returned by
        // getSavedCardOrder untouched.
        cardOrder = new ArrayList<>();
        cardOrder.addAll(cardApiService.getSavedCardOrder());
        adapter.setItems(cardOrder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null) {
            MenuInflater inflater = getMenuInflater();
            // The inflated menu must contain item_card_order, which becomes checkable and toggles
            // editing on each click.
            inflater.inflate(R.menu.menu_activity_card_order, menu);
            MenuItem item = (MenuItem) menu.findItem(R.id.item_card_order);
            item.setCheckable(true);

            // click ensure, enter card ordering
            item.setOnMenuItemClickListener((next) -> {
                return toggleEditing(next);
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 通知修改
        if (orderChanged) {
            cardApiService.notifySettingChanged(cardOrder);
        }
    }

    public final boolean toggleEditing(MenuItem item) {
        // Editing mode only changes this item's title here and forces every row to rebind;
        // returning true marks the click as handled.
        isEditing = !isEditing;

        // reset title
        if (isEditing) {
            item.setTitle(R.string.me_txt_ensure);
        } else {
            item.setTitle(R.string.me_txt_start_ordering);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Starts a drag by hand; the drag helper logs and does nothing if dragging is off or the
     * holder does not belong to this list.
     */
    public static void startDrag(CardOrderSettingActivity activity, RecyclerView.ViewHolder holder) {
        activity.touchHelper.startDrag(holder);
    }

    private static class CardOrderAdapter extends RecyclerView.Adapter {
        public CardOrderSettingActivity activity;

        public List<ServiceTypeEnum> items;

        public CardOrderAdapter(CardOrderSettingActivity activity) {
            // A null activity is only logged, and the field stays null.
            if (activity == null) {
                Logger2.error("CardOrderSettingActivity", "Context could not be null!");
                return;
            }
            this.activity = activity;
        }

        public void setItems(List<ServiceTypeEnum> items) {
            // A null list is ignored and the current items stay. Otherwise the list is kept by
            // reference, not copied, which is why swaps in cardOrder appear without another
            // setItems call.
            if (items != null) {
                this.items = items;
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardOrderSettingActivity.CardOrderAdapter.CardViewHolder viewHold = (CardOrderSettingActivity.CardOrderAdapter.CardViewHolder) holder;
            StringUtils2.log("onBindViewHolder  ---> ", position, "CardOrderSettingActivity");
            String desc = null;
            if (items != null) {
                // Each row shows the display string of the card type at its position.
                desc = items.get(position).getShowString();
                CardViewHolder.getDescView(viewHold).setText(desc);
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(activity, R.layout.item_cards_order, null);
            CardViewHolder holder = new CardViewHolder(view);
            // A finger-down on a row starts the drag at once, without waiting for a long press.
            // Returning false leaves the event to the row's normal touch handling.
            view.setOnTouchListener((v, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    CardOrderSettingActivity.startDrag(activity, holder);
                }
                return false;
            });
            return holder;
        }

        private static class CardViewHolder extends RecyclerView.ViewHolder {
            public final TextView descView;

            public CardViewHolder(View itemView) {
                super(itemView);

                // 获取已设置的控件
                descView = (TextView) itemView.findViewById(R.id.tv_item_card_order_desc);
                itemView.setBackgroundResource(R.drawable.shape_card_order_item_select_bg_w70);
            }

            public static TextView getDescView(CardViewHolder holder) {
                return holder.descView;
            }

            public void setHighlighted(boolean highlighted) {
                // A lifted row turns blue and rises from translationZ 1 to 10 over 300 ms. A
                // released row turns black and sinks from 10 to 0 over 150 ms. Both animations
                // decelerate.
                descView.setTextColor(highlighted ? Color.BLUE : Color.BLACK);

                android.animation.ObjectAnimator animation;
                if (highlighted) {
                    animation = ObjectAnimator.ofFloat(itemView, "translationZ", 1f, 10f);
                    animation.setDuration(300);
                } else {
                    animation = ObjectAnimator.ofFloat(itemView, "translationZ", 10f, 0f);
                    animation.setDuration(150);
                }
                animation.setInterpolator(new android.view.animation.DecelerateInterpolator());
                animation.start();
            }
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean isLongPressDragEnabled() {
            // Long press also starts a drag, in addition to the touch-down path set up in
            // onCreateViewHolder.
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // 只允许拖拽, 不允许滑动
            int dragFlags = 3;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Example: dragging row 0 onto row 1 swaps entries 0 and 1 in the shared list, tells
            // the adapter the row moved from 0 to 1, and marks the order for reporting in onPause.
            int fp = viewHolder.getAdapterPosition();
            int tp = target.getAdapterPosition();
            Collections.swap(cardOrder, fp, tp);
            adapter.notifyItemMoved(fp, tp);
            orderChanged = true;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            Logger2.info("CardOrderSettingActivity", "GTR  onSelectedChanged() ");
            // A non-zero state means a drag has started. When the helper returns to idle the
            // holder can be null, which the check below allows for.
            if (actionState != 0) {
                if (viewHolder instanceof CardOrderSettingActivity.CardOrderAdapter.CardViewHolder) {
                    CardOrderSettingActivity.CardOrderAdapter.CardViewHolder vh = (CardOrderSettingActivity.CardOrderAdapter.CardViewHolder) viewHolder;
                    vh.setHighlighted(true);
                }
            }
            if (viewHolder != null) {
                View itemView = viewHolder.itemView;
                // Hands the row to the library's default UI helper so its standard lift handling
                // runs alongside the custom highlight.
                getDefaultUIUtil().onSelected(itemView);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when a drag and its settle animation end. It resets the default lift state and
            // then removes the highlight set in onSelectedChanged.
            View itemView = viewHolder.itemView;
            getDefaultUIUtil().clearView(itemView);
            Logger2.error("CardOrderSettingActivity", "GTR  onSelectedChanged() ");
            if (viewHolder instanceof CardOrderSettingActivity.CardOrderAdapter.CardViewHolder) {
                CardOrderSettingActivity.CardOrderAdapter.CardViewHolder vh = (CardOrderSettingActivity.CardOrderAdapter.CardViewHolder) viewHolder;
                vh.setHighlighted(false);
            }
        }
    }
}
