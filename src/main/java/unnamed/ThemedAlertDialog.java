/*
 * Shows an alert dialog built on AppCompat's AlertController. Builder gathers settings in an
 * AlertController.AlertParams, and create() copies them into a new dialog's controller; nothing is
 * inflated at that point, so views that are still null there get their text later. onCreate then
 * sets the content view and wires title, message, custom view, buttons and list from the
 * controller's fields, so those fields must be set before the dialog is first shown. Afterwards
 * key events reach the controller's scroll view first, and setTitle keeps the controller's title
 * and its view in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

public class ThemedAlertDialog extends BaseDialog implements DialogInterface{
    /**
     * Field initializers run after the superclass constructor, so getContext() and getWindow()
     * already return the dialog's themed context and window here.
     */
    public final AlertController alertController=new AlertController(getContext(),this,getWindow());
    public ThemedAlertDialog(Context context,int themeId){
        // The theme id is resolved before the superclass sees it, so passing 0 uses the
        // alertDialogTheme of the caller's theme.
        super(context,resolveThemeResId(context,themeId));
    }
    // An explicit theme resource id carries a package byte; otherwise fall back to the themed alert dialog style.
    public static int resolveThemeResId(Context context,int i){
    // -16777216 masks the top byte and the unsigned shift moves it down: 0 gives 0 and falls
    // through to the theme lookup, while an id such as 0x7F0E0001 gives 0x7F, i.e. 127, and is
    // returned unchanged.
    if(((-16777216)&i)>>>24>=1){
        return i;
    }
    TypedValue typedValue=new TypedValue();
    context.getTheme().resolveAttribute(R.attr.alertDialogTheme,typedValue,true);
    // If the theme lacks the attribute, resolveAttribute leaves the new TypedValue untouched and 0
    // is returned.
    return typedValue.resourceId;
    }
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        AlertController controller=this.alertController;

        // The side button layout is used only when it is set and the hint is 1; a zero side layout
        // or any other hint falls back to the regular alert layout.
        int layoutResId=controller.mButtonPanelSideLayout;
        if(layoutResId==0){
            layoutResId=controller.mAlertDialogLayout;
        }else if (controller.mButtonPanelLayoutHint!=1){
            layoutResId=controller.mAlertDialogLayout;
        }
        controller.mDialog.setContentView(layoutResId);
        View parentPanel=controller.mWindow.findViewById(R.id.parentPanel);
        View defaultTopPanel=parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel=parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel=parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel=(ViewGroup)parentPanel.findViewById(R.id.customPanel);
        View customView=controller.mView;
        View titleDivider = null;
        if (customView == null) {
            if (controller.mViewLayoutResId != 0) {
                // A layout resource is inflated only when no view object was given; it is inflated
                // against customPanel for its layout params but not attached, since it is added to
                // the custom frame below.
                customView = LayoutInflater.from(controller.mContext).inflate(controller.mViewLayoutResId, customPanel, false);
            } else {
                customView = null;
            }
        }
        boolean hasCustomView = customView != null;
        // The window flag is set when there is no custom view or when AlertController.canTextInput
        // reports that the custom view cannot take text input.
        if (!hasCustomView || !AlertController.canTextInput(customView)) {
            controller.mWindow.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout customFrame = (FrameLayout) controller.mWindow.findViewById(R.id.custom);
            customFrame.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (controller.mViewSpacingSpecified) {
                customFrame.setPadding(controller.mViewSpacingLeft, controller.mViewSpacingTop, controller.mViewSpacingRight, controller.mViewSpacingBottom);
            }
            // With a list present, the custom panel's weight drops to 0 so it takes only its own
            // height rather than a share of the leftover space.
            if (controller.mListView != null) {
                ((LinearLayoutCompat.LayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Panels found inside the custom panel are offered to resolvePanel together with the
        // defaults, and only the returned panels are used from here on.
        ViewGroup topPanel = controller.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = controller.resolvePanel(customContentPanel, defaultContentPanel);
        ViewGroup buttonPanel = controller.resolvePanel(customButtonPanel, defaultButtonPanel);
        controller.mScrollView = (NestedScrollView) controller.mWindow.findViewById(R.id.scrollView);
        // The scroll view takes no focus; key events reach it instead through onKeyDown and
        // onKeyUp calling executeKeyEvent.
        controller.mScrollView.setFocusable(false);
        controller.mScrollView.setNestedScrollingEnabled(false);
        controller.mMessageView = (TextView) contentPanel.findViewById(android.R.id.message);
        TextView messageView = controller.mMessageView;
        if (messageView != null) {
            CharSequence message = controller.mMessage;
            if (message != null) {
                messageView.setText(message);
            } else {
                // Without a message the text view leaves the scroll view; if a list exists, the
                // whole scroll view is swapped out of its parent for the list at the same index,
                // e.g. a scroll view at index 1 is replaced by the list at index 1, so the list
                // sits where the message area was.
                messageView.setVisibility(8);
                controller.mScrollView.removeView(controller.mMessageView);
                if (controller.mListView != null) {
                    ViewGroup scrollParent = (ViewGroup) controller.mScrollView.getParent();
                    int indexOfChild = scrollParent.indexOfChild(controller.mScrollView);
                    scrollParent.removeViewAt(indexOfChild);
                    scrollParent.addView(controller.mListView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanel.setVisibility(8);
                }
            }
        }
        controller.mButtonPositive = (Button) buttonPanel.findViewById(android.R.id.button1);
        controller.mButtonPositive.setOnClickListener(controller.mButtonHandler);
        // bit flags of the visible buttons: 1 positive, 2 negative, 4 neutral
        int visibleButtons = 0;
        // A button stays visible when it has either text or an icon; a button with neither is
        // hidden and adds no bit.
        if (TextUtils.isEmpty(controller.mButtonPositiveText) && controller.mButtonPositiveIcon == null) {
            controller.mButtonPositive.setVisibility(8);
        } else {
            controller.mButtonPositive.setText(controller.mButtonPositiveText);
            Drawable positiveIcon = controller.mButtonPositiveIcon;
            if (positiveIcon != null) {
                int iconSize = controller.mButtonIconDimen;
                // setCompoundDrawables draws with the bounds already on the drawable, so the
                // square bounds from mButtonIconDimen must be set first; the icon goes on the left
                // side of the text.
                positiveIcon.setBounds(0, 0, iconSize, iconSize);
                controller.mButtonPositive.setCompoundDrawables(controller.mButtonPositiveIcon, null, null, null);
            }
            controller.mButtonPositive.setVisibility(0);
            visibleButtons = 1;
        }
        controller.mButtonNegative = (Button) buttonPanel.findViewById(android.R.id.button2);
        controller.mButtonNegative.setOnClickListener(controller.mButtonHandler);
        if (TextUtils.isEmpty(controller.mButtonNegativeText) && controller.mButtonNegativeIcon == null) {
            controller.mButtonNegative.setVisibility(8);
        } else {
            controller.mButtonNegative.setText(controller.mButtonNegativeText);
            Drawable negativeIcon = controller.mButtonNegativeIcon;
            if (negativeIcon != null) {
                int iconSize = controller.mButtonIconDimen;
                negativeIcon.setBounds(0, 0, iconSize, iconSize);
                controller.mButtonNegative.setCompoundDrawables(controller.mButtonNegativeIcon, null, null, null);
            }
            controller.mButtonNegative.setVisibility(0);
            visibleButtons |= 2;
        }
        controller.mButtonNeutral = (Button) buttonPanel.findViewById(android.R.id.button3);
        controller.mButtonNeutral.setOnClickListener(controller.mButtonHandler);
        if (TextUtils.isEmpty(controller.mButtonNeutralText) && controller.mButtonNeutralIcon == null) {
            controller.mButtonNeutral.setVisibility(8);
        } else {
            controller.mButtonNeutral.setText(controller.mButtonNeutralText);
            Drawable neutralIcon = controller.mButtonNeutralIcon;
            if (neutralIcon != null) {
                int iconSize = controller.mButtonIconDimen;
                neutralIcon.setBounds(0, 0, iconSize, iconSize);
                controller.mButtonNeutral.setCompoundDrawables(controller.mButtonNeutralIcon, null, null, null);
            }
            controller.mButtonNeutral.setVisibility(0);
            visibleButtons |= 4;
        }
        Context context = controller.mContext;
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // Centering applies only when the theme flag is non-zero and exactly one button is
        // visible, e.g. positive plus neutral gives 1|4 = 5 and nothing is centered.
        if (typedValue.data != 0) {
            if (visibleButtons == 1) {
                controller.centerButton(controller.mButtonPositive);
            } else if (visibleButtons == 2) {
                controller.centerButton(controller.mButtonNegative);
            } else if (visibleButtons == 4) {
                controller.centerButton(controller.mButtonNeutral);
            }
        }
        // With no bits set the whole button panel is hidden, which hasButtonPanel reads below.
        if (visibleButtons == 0) {
            buttonPanel.setVisibility(8);
        }
        if (controller.mCustomTitleView != null) {
            // A custom title view replaces the default title template entirely and is inserted
            // first in the top panel, full width and as tall as its content.
            topPanel.addView(controller.mCustomTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            controller.mWindow.findViewById(R.id.title_template).setVisibility(8);
        } else {
            controller.mIconView = (ImageView) controller.mWindow.findViewById(android.R.id.icon);
            // The default title appears only with non-empty text and mShowTitle; otherwise the
            // template, the icon and the whole top panel are hidden.
            if (!TextUtils.isEmpty(controller.mTitle) && controller.mShowTitle) {
                controller.mTitleView = (TextView) controller.mWindow.findViewById(R.id.alertTitle);
                controller.mTitleView.setText(controller.mTitle);
                int iconId = controller.mIconId;
                // An icon resource id wins over an icon drawable; with neither, the title takes
                // over the icon view's padding before the icon view is hidden.
                if (iconId != 0) {
                    controller.mIconView.setImageResource(iconId);
                } else {
                    Drawable icon = controller.mIcon;
                    if (icon != null) {
                        controller.mIconView.setImageDrawable(icon);
                    } else {
                        controller.mTitleView.setPadding(controller.mIconView.getPaddingLeft(), controller.mIconView.getPaddingTop(), controller.mIconView.getPaddingRight(), controller.mIconView.getPaddingBottom());
                        controller.mIconView.setVisibility(8);
                    }
                }
            } else {
                controller.mWindow.findViewById(R.id.title_template).setVisibility(8);
                controller.mIconView.setVisibility(8);
                topPanel.setVisibility(8);
            }
        }
        // These read back the visibility values written above, where 8 marks a hidden panel, and
        // they drive the spacers, the divider, the list decor and the scroll indicators below.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTopPanel = (topPanel == null || topPanel.getVisibility() == 8) ? false : true;
        boolean hasButtonPanel = buttonPanel.getVisibility() != 8;
        if (!hasButtonPanel) {
            View spacerNoButtons = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        if (hasTopPanel) {
            NestedScrollView scrollView = controller.mScrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            // The title divider is looked up only when there is a message or a list under the
            // title; otherwise titleDivider stays null and nothing is shown.
            if (!(controller.mMessage == null && controller.mListView == null)) {
                titleDivider = topPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            View spacerNoTitle = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        ListView listView = controller.mListView;
        // RecycleListView is told whether a title and a button panel surround it.
        if (listView instanceof AlertController.RecycleListView) {
            ((AlertController.RecycleListView) listView).setHasDecor(hasTopPanel, hasButtonPanel);
        }
        if (!hasCustomPanel) {
            ViewGroup scrollContent = controller.mListView;
            if (scrollContent == null) {
                scrollContent = controller.mScrollView;
            }
            if (scrollContent != null) {
                // Indicators apply only without a custom panel, to the list if present, else the
                // scroll view: bit 1 for a title and bit 2 for buttons under mask 3, e.g. title
                // and buttons give 3 and buttons alone give 2.
                int topIndicator = hasTopPanel ? 1 : 0;
                int bottomIndicator = hasButtonPanel ? 2 : 0;
                View indicatorUp = controller.mWindow.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = controller.mWindow.findViewById(R.id.scrollIndicatorDown);
                int sdkInt = Build.VERSION.SDK_INT;
                ViewUtils.setScrollIndicators(scrollContent, topIndicator | bottomIndicator, 3);
                // The standalone up and down indicator views are taken out of the content panel
                // once ViewUtils.setScrollIndicators has been applied.
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        ListView itemsView = controller.mListView;
        if (itemsView != null) {
            ListAdapter listAdapter = controller.mAdapter;
            if (listAdapter != null) {
                // The adapter built in Builder.create is attached only now; a checked item of -1
                // or less means none, otherwise that row is checked and scrolled to.
                itemsView.setAdapter(listAdapter);
                int checkedItem = controller.mCheckedItem;
                if (checkedItem > -1) {
                    itemsView.setItemChecked(checkedItem, true);
                    itemsView.setSelection(checkedItem);
                }
            }
        }
    }
    @Override
    public boolean onKeyDown(int i,KeyEvent keyEvent){
        NestedScrollView nestedScrollView=this.alertController.mScrollView;
        // The scroll view gets each key first; only keys it does not handle reach the default
        // dialog handling.
        if ((nestedScrollView!=null&&nestedScrollView.executeKeyEvent(keyEvent))){
            return true;
        }
        return super.onKeyDown(i,keyEvent);
    }
    @Override
    public boolean onKeyUp(int i,KeyEvent keyEvent){
        NestedScrollView nestedScrollView=this.alertController.mScrollView;
        if ((nestedScrollView!=null&&nestedScrollView.executeKeyEvent(keyEvent))){
            return true;
        }
        return super.onKeyUp(i,keyEvent);
    }
    @Override
    public void setTitle(CharSequence charSequence){
        super.setTitle(charSequence);
        AlertController controller=this.alertController;
        // mTitle is what onCreate reads when it builds the title, so a title set before showing
        // still appears; the text view is updated directly only once it exists.
        controller.mTitle=charSequence;
        TextView textView=controller.mTitleView;
        if (textView!=null){
            textView.setText(charSequence);
        }
    }
    /**
     * Collects dialog settings in AlertParams and turns them into a ThemedAlertDialog through
     * create().
     */
    public static class Builder{
        public final AlertController.AlertParams params;
        public final int themeResId;
        public Builder(Context context){
            // The theme is resolved from the context's alertDialogTheme; the second
            // resolveThemeResId call returns that id unchanged when its top byte is non-zero and
            // resolves the same attribute again when it is 0, so the params context and the dialog
            // use the same theme.
            int resolvedThemeResId=ThemedAlertDialog.resolveThemeResId(context,0);
            this.params=new AlertController.AlertParams(new ContextThemeWrapper(context,ThemedAlertDialog.resolveThemeResId(context,resolvedThemeResId)));
            this.themeResId=resolvedThemeResId;
        }
        public Builder setTitle(CharSequence title){
            this.params.mTitle=title;
            return this;
        }
        public ThemedAlertDialog create(){
            ThemedAlertDialog alertDialog=new ThemedAlertDialog(this.params.mContext,this.themeResId);
            AlertController.AlertParams alertParams=this.params;
            AlertController alertController=alertDialog.alertController;

            // A custom title view takes precedence: when it is set, the title text and all icon
            // settings in the params are ignored.
            View view=alertParams.mCustomTitleView;
            if(view!=null){
            alertController.mCustomTitleView=view;
            }else{
            CharSequence charSequence=alertParams.mTitle;
            if(charSequence!=null){
                alertController.setTitle(charSequence);
            }
            Drawable drawable=alertParams.mIcon;
            if(drawable!=null){
                alertController.mIcon=drawable;
                alertController.mIconId=0;
                ImageView imageView=alertController.mIconView;
                if(imageView!=null){
                    imageView.setVisibility(0);
                    alertController.mIconView.setImageDrawable(drawable);
                }
            }
              // Icons are applied drawable first, then resource id, then theme attribute, so each
              // later non-zero setting is applied after the earlier ones.
              int iconId=alertParams.mIconId;
              if(iconId!=0){
                alertController.setIcon(iconId);
              }
              int iconAttrId=alertParams.mIconAttrId;
              if(iconAttrId!=0){
                alertController.setIcon(alertController.getIconAttributeResId(iconAttrId));
              }
            }
            CharSequence message=alertParams.mMessage;
             if(message!=null){
               // Before the dialog is created the message view may not exist yet; onCreate reads
               // mMessage then.
               alertController.mMessage=message;
               TextView textView =alertController.mMessageView;
                 if(textView!=null){
                   textView.setText(message);
                 }
             }
             if(alertParams.mPositiveButtonText!=null||alertParams.mPositiveButtonIcon!=null){
                   // A button is registered when it has text or an icon; -1, -2 and -3 are
                   // DialogInterface's positive, negative and neutral button ids.
                   alertController.setButton(-1,alertParams.mPositiveButtonText,alertParams.mPositiveButtonListener,null,alertParams.mPositiveButtonIcon);
               }
             if(alertParams.mNegativeButtonText!=null||alertParams.mNegativeButtonIcon!=null){
                alertController.setButton(-2,alertParams.mNegativeButtonText,alertParams.mNegativeButtonListener,null,alertParams.mNegativeButtonIcon);
              }
             if(alertParams.mNeutralButtonText!=null||alertParams.mNeutralButtonIcon!=null){
                 alertController.setButton(-3,alertParams.mNeutralButtonText,alertParams.mNeutralButtonListener,null,alertParams.mNeutralButtonIcon);
             }
             // A list view is inflated only when items, a cursor or an adapter is given; it is
             // stored in mListView for onCreate to place.
             if(alertParams.mItems!=null||alertParams.mCursor!=null||alertParams.mAdapter!=null){
             AlertController.RecycleListView recycleListView=(AlertController.RecycleListView)alertParams.mInflater.inflate(alertController.mListLayout,null);
               ListAdapter adapter;
               if (!alertParams.mIsMultiChoice){
                   // Without multi-choice the source is chosen in this order: cursor, then a
                   // supplied adapter, then the item array; single-choice only switches the row
                   // layout.
                   int itemLayout=alertParams.mIsSingleChoice?alertController.mSingleChoiceItemLayout:alertController.mListItemLayout;
                   Cursor cursor =alertParams.mCursor;
                    if (cursor!=null){
                                String labelColumn=alertParams.mLabelColumn;
                        adapter=new SimpleCursorAdapter(alertParams.mContext,itemLayout,cursor,new String[]{labelColumn},new int[]{android.R.id.text1});
                    }else{
                            ListAdapter listAdapter=alertParams.mAdapter;
                            if(listAdapter!=null){
                            adapter=listAdapter;
                            }else{
                                    AlertController.CheckedItemAdapter checkedItemAdapter=new AlertController.CheckedItemAdapter(alertParams.mContext,itemLayout,android.R.id.text1,alertParams.mItems);
                                    adapter=checkedItemAdapter;
                            }
                   }
            }else{
                // In multi-choice mode only the cursor or the item array is used, so a supplied
                // mAdapter is not used here.
                Cursor cursor=alertParams.mCursor;
                if(cursor==null){
                    adapter=new SimpleListAdapter(alertParams, alertParams.mContext, alertController.mMultiChoiceItemLayout, android.R.id.text1, alertParams.mItems, recycleListView);
                }else{
                    adapter=new CursorListAdapter(alertParams, alertParams.mContext, cursor, false, recycleListView, alertController);
                }
            }
             alertController.mAdapter=adapter;
             alertController.mCheckedItem=alertParams.mCheckedItem;
             // A plain click listener takes precedence over the checkbox listener; only one of
             // them is installed on the list.
             if(alertParams.mOnClickListener!=null){
                 recycleListView.setOnItemClickListener(new ItemClickListener2(alertParams,alertController));
             }else if (alertParams.mOnCheckboxClickListener!=null){
                 recycleListView.setOnItemClickListener(new CheckedItemClickListener(alertParams,recycleListView,alertController));
             }
             AdapterView.OnItemSelectedListener onItemSelectedListener=alertParams.mOnItemSelectedListener;
             if(onItemSelectedListener!=null){
                 recycleListView.setOnItemSelectedListener(onItemSelectedListener);

             }
             if(alertParams.mIsSingleChoice){
                 // Choice mode 1 is single and 2 is multiple, matching the ListView constants; the
                 // mCheckedItem copied above is applied to the list in onCreate.
                 recycleListView.setChoiceMode(1);
             }else if (alertParams.mIsMultiChoice){
                 recycleListView.setChoiceMode(2);
             }
             alertController.mListView=recycleListView;
          }
           View contentView=alertParams.mView;
           if(contentView!=null){
               // A supplied view replaces any layout resource id; its spacing is copied only when
               // mViewSpacingSpecified is true.
               if(alertParams.mViewSpacingSpecified){
                 int spacingLeft=alertParams.mViewSpacingLeft;
                 int spacingTop=alertParams.mViewSpacingTop;
                 int spacingRight=alertParams.mViewSpacingRight;
                 int spacingBottom=alertParams.mViewSpacingBottom;
                 alertController.mView=contentView;
                 alertController.mViewLayoutResId=0;
                 alertController.mViewSpacingSpecified=true;
                 alertController.mViewSpacingLeft=spacingLeft;
                 alertController.mViewSpacingTop=spacingTop;
                 alertController.mViewSpacingRight=spacingRight;
                 alertController.mViewSpacingBottom=spacingBottom;
               }else{
                     alertController.mView=contentView;
                     alertController.mViewLayoutResId=0;
                     alertController.mViewSpacingSpecified=false;

               }
           }else{
                 int viewLayoutResId=alertParams.mViewLayoutResId;
                 // A layout resource is used only when no view object was given, and onCreate
                 // inflates it then.
                 if(viewLayoutResId!=0){
                    alertController.mView=null;
                    alertController.mViewLayoutResId=viewLayoutResId;
                    alertController.mViewSpacingSpecified=false;
                 }
           }

            alertDialog.setCancelable(this.params.mCancelable);
            // Touching outside cancels only a cancelable dialog; a non-cancelable one keeps the
            // dialog's default for that setting.
            if (this.params.mCancelable){
                alertDialog.setCanceledOnTouchOutside(true);
            }
            // The cancel and dismiss listeners are set even when null, while the key listener is
            // set only when present.
            alertDialog.setOnCancelListener(this.params.mOnCancelListener);
            alertDialog.setOnDismissListener(this.params.mOnDismissListener);
            DialogInterface.OnKeyListener onKeyListener=this.params.mOnKeyListener;
            if (onKeyListener!=null){
                alertDialog.setOnKeyListener(onKeyListener);
            }
            return alertDialog;
        }
    }

}
