/*
 * Click listener that sends each click to ChipCloseHandler.handleClick with the handler given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

/**
 * 点击监听器
 * @see ChipCloseHandler
 *
 */
public class OwnerClickListener implements View.OnClickListener {

    public final ChipCloseHandler owner;

    public OwnerClickListener(ChipCloseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ChipCloseHandler.handleClick(owner);
    }

}
