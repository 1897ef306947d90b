/*
 * Dialog that shows its content inside a bottom sheet. Every setContentView call wraps the content
 * in a coordinator layout that is inflated once and cached in container, and the
 * BottomSheetBehavior for the sheet is created at that same moment. cancel and onStart compare
 * behavior.e() with 5, and the cancelable flags are mirrored in fields. The behavior exists only
 * after content is set or getBehavior is called; onStart checks for its absence.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends BaseDialog {

    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    public FrameLayout container;

    public boolean dismissWithAnimation;

    public boolean canceledOnTouchOutsideSet;

    public boolean cancelable = true;

    public boolean canceledOnTouchOutside = true;

    /**
     * Created once per dialog and passed to the behavior when the container is built.
     */
    public BottomSheetBehavior.a callback = new SheetCallback(this);

    public SheetDialog(Context context, int theme) {
        // resolveTheme is static because it must run before the superclass constructor.
        super(context, resolveTheme(context, theme));
        // Hide the title bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private static int resolveTheme(Context context, int theme) {
        if (theme == 0) {
            // If the provided theme is 0, then retrieve the dialogTheme from our theme
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                theme = outValue.resourceId;
            } else {
                // bottomSheetDialogTheme is not provided; we default to our light theme
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return theme;
    }

    /**
     * Wraps layoutResId or the provided View in R.layout.design_bottom_sheet_dialog and returns
     * that container.
     */
    public final View wrapInContainer(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ensureContainer();
        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        // A non-zero layout id is inflated only when no view is passed; the coordinator supplies
        // layout params, but false keeps the view from being attached there.
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = container.findViewById(R.id.design_bottom_sheet);
        // Clearing the sheet first lets repeated setContentView calls replace the previous content
        // rather than stack it.
        bottomSheet.removeAllViews();
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        // The outside-tap, insets and sheet-touch handlers are set again on every call, and each
        // receives this dialog.
        coordinator
                .findViewById(R.id.touch_outside)
                .setOnClickListener(new TouchOutsideClickListener(this));
        ViewUtils.setInsetsApplier(bottomSheet, new InsetsApplier(this));
        bottomSheet.setOnTouchListener(new SheetTouchListener(this));

        return container;
    }

    public final FrameLayout ensureContainer() {
        // The layout is inflated only on first use, so the callback and the current cancelable
        // value are passed to the behavior just once; later cancelable changes reach it through
        // setCancelable.
        if (container == null) {
            container = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
            FrameLayout bottomSheet = container.findViewById(R.id.design_bottom_sheet);
            bottomSheetBehavior = BottomSheetBehavior.b(bottomSheet);
            bottomSheetBehavior.a(callback);
            bottomSheetBehavior.d(cancelable);
        }
        return container;
    }

    /**
     * Returns the {@link BottomSheetBehavior} for the bottom sheet of this dialog.
     *
     * @return the {@link BottomSheetBehavior}.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        if (bottomSheetBehavior == null) {
            // The content hasn't been set, so the behavior doesn't exist yet. Let's create it.
            ensureContainer();
        }
        return bottomSheetBehavior;
    }

    @Override
    public void cancel() {
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        // 5 is the hidden state
        if (dismissWithAnimation && behavior.e() != 5) {
            behavior.e(5);
        } else {
            super.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            // The window fills the screen in both directions, with translucent status cleared and
            // system bar backgrounds drawn by the window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bring a hidden sheet (5) back to the collapsed state (4)
        if (bottomSheetBehavior != null
                && bottomSheetBehavior.e() == 5) {
            bottomSheetBehavior.e(4);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a change is forwarded, and only if the behavior already exists; otherwise
        // ensureContainer picks up the new value when it builds the behavior.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.d(cancelable);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Allowing outside-touch cancel sets the cancelable field on directly, without going
        // through setCancelable.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Records that a caller chose the outside-touch setting explicitly, as opposed to the
        // default true.
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public void setContentView(int layoutResId) {
        // All three overloads give the superclass the wrapping container rather than the content
        // itself.
        super.setContentView(wrapInContainer(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInContainer(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInContainer(0, view, params));
    }

}
