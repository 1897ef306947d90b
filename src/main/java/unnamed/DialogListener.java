/*
 * Listener for a dialog that shows a menu's items. Clicks pick the adapter's item on the menu,
 * back and menu keys close the menu on a tracked release, and other keys go to menu shortcuts.
 * Menu updates dismiss the dialog and are passed on to callback. The dialog and adapter must be
 * set before key, click or dismiss events arrive, because those handlers use them without null
 * checks.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class DialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, ComponentView.ViewStateListener {

    public ThemedAlertDialog dialog;
    public ListMenuHelper adapter;
    public ComponentView.ViewStateListener callback;
    public MenuBuilder menu;

    public DialogListener(MenuBuilder menuBuilder) {
        this.menu = menuBuilder;
    }

    @Override
    public void onItemUpdated(MenuBuilder menuBuilder, boolean b) {
        // Dismiss when b is true or the update is for this listener's own menu; the callback is
        // told in either case.
        if (b || menuBuilder == menu) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        
        if (callback != null) {
            callback.onItemUpdated(menuBuilder, b);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The clicked position indexes the adapter's items, and that item goes to the menu with 0
        // as the second argument.
        this.menu.a((MenuItemData) this.adapter.getAdapter().getItem(i), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ListMenuHelper adapter = this.adapter;
        MenuBuilder menu = this.menu;
        // On dismiss, the adapter's callback is told with b set to true, not this listener's
        // callback.
        ComponentView.ViewStateListener listener = adapter.callback;
        if (listener != null) {
            listener.onItemUpdated(menu, true);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 82 and 4 are KeyEvent.KEYCODE_MENU and KEYCODE_BACK.
        if (i == 82 || i == 4) {
            // Action 0 is ACTION_DOWN; tracking only a first, unrepeated press lets the matching
            // release be recognised below.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                // Reached on an uncancelled ACTION_UP (1); only a release the decor view was
                // tracking closes the menu and dismisses the dialog.
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            this.menu.a(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }

                }
            }
        }

        // Every key event not consumed above, including untracked back or menu events, is offered
        // as a menu shortcut.
        return this.menu.performShortcut(i, keyEvent, 0);
    }

    @Override
    public boolean onItemTouched(MenuBuilder menuBuilder) {
        if (callback != null) {
            return callback.onItemTouched(menuBuilder);
        }
        return false;
    }
}
