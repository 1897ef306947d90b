/*
 * Dialog that routes content, title, menu and lifecycle calls through a lazily created
 * CompatDelegate. The constructor picks a theme, stores it on the delegate and calls the
 * delegate's onCreate(null). onCreate later installs the view factory, runs the platform onCreate,
 * then calls the delegate's onCreate with the real bundle. Key events pass through KeyEventHelper
 * with a DialogKeyHandler bound to this dialog, and superDispatchKeyEvent exposes the platform
 * dispatch. Action mode callbacks do nothing, and createActionMode returns null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R$attr;
import androidx.appcompat.app.AppCompatDelegateImpl;

public class BaseDialog extends Dialog implements ReferenceTracker {
    public CompatDelegate delegate;
    public final KeyEventHelper.Handler keyEventHandler = new DialogKeyHandler(this);

    public BaseDialog(Context context, int i) {
        // A theme id of 0 means the dialogTheme attribute of the context's theme is used; it is
        // resolved once for super and again for the delegate.
        super(context, i == 0 ? resolveDialogTheme(context) : i);
        // Calling getDelegate here creates the delegate during construction, well before onCreate
        // runs.
        CompatDelegate compatDelegate = getDelegate();
        if (i == 0) {
            i = resolveDialogTheme(context);
        }
        ((AppCompatDelegateImpl) compatDelegate).T = i;
        compatDelegate.onCreate(null);
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R$attr.dialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    public boolean onMenuItemSelected(int i) {
        return getDelegate().requestWindowFeature(i);
    }

    @Override // android.app.Dialog
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override // android.app.Dialog
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return KeyEventHelper.dispatchKeyEvent(this.keyEventHandler, decorView, this, keyEvent);
    }

    @Override // android.app.Dialog
    public <T extends View> T findViewById(int i) {
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) getDelegate();
        appCompatDelegateImpl.g();
        return (T) appCompatDelegateImpl.k.findViewById(i);
    }

    @Override // android.app.Dialog
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public ActionModeHandle createActionMode(ActionModeHandle.Callback callback) {
        return null;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        getDelegate().installViewFactory();
        super.onCreate(bundle);
        getDelegate().onCreate(bundle);
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        getDelegate().setContentView(i);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        // The title goes to both the platform dialog and the delegate so the two stay in step.
        super.setTitle(charSequence);
        getDelegate().setTitle(charSequence);
    }

    @Override
    public void onActionModeEnd(ActionModeHandle actionMode) {
    }

    @Override
    public void onActionModeBegin(ActionModeHandle actionMode) {
    }

    public CompatDelegate getDelegate() {
        // The delegate is created on first use and reused afterwards, with this dialog passed as
        // both arguments.
        if (this.delegate == null) {
            this.delegate = CompatDelegate.createDelegateForDialog(this, this);
        }
        return this.delegate;
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentViewWithLayout(view, layoutParams);
    }

    @Override // android.app.Dialog
    public void setTitle(int i) {
        super.setTitle(i);
        // The string resource is looked up through the dialog's context before it is handed to the
        // delegate.
        getDelegate().setTitle(getContext().getString(i));
    }

    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Skips keyEventHandler and calls the platform Dialog dispatch directly.
        return super.dispatchKeyEvent(keyEvent);
    }
}
