package com.huawei.openalliance.ad;

public final class R$style {
    public static final int AlertDialogLight = 2131820546;
    public static final int AlertDialogLight_Title = 2131820547;
    public static final int AlertDialogLight_buttonBar = 2131820548;
    public static final int HIAD_App_desc_text = 2131820776;
    public static final int HIAD_App_download_text = 2131820777;
    public static final int HIAD_App_permission_text = 2131820778;
    public static final int HIAD_App_privacy_policy_text = 2131820779;
    public static final int HIAD_App_title_text = 2131820780;
    public static final int HIAD_App_version_text = 2131820781;
    public static final int HIAD_Linked_warn_text = 2131820782;
    public static final int HIAD_Oaid_item_desc_text = 2131820783;
    public static final int HIAD_Oaid_item_title_text = 2131820784;
    public static final int HIAD_Oaid_title_text = 2131820785;
    public static final int HIAD_Permissions_child_text = 2131820786;
    public static final int HIAD_Permissions_parent_text = 2131820787;
    public static final int HIAD_Permissions_title_text = 2131820788;
    public static final int HIAD_Video_Buffer_ProgressBar = 2131820789;
    public static final int HIAD_Video_SeekBar = 2131820790;
    public static final int HIAD_linked_App_download_text = 2131820791;
    /**
     * The four HiAd theme keys come in plain and FullScreen forms, 2131820792 to 2131820795; each
     * is its own theme, so choosing between plain and FullScreen means passing a different key.
     */
    public static final int HiAdBaseThemeNoActionBar = 2131820792;
    public static final int HiAdBaseThemeNoActionBarFullScreen = 2131820793;
    public static final int HiAdThemeNoActionBar = 2131820794;
    public static final int HiAdThemeNoActionBarFullScreen = 2131820795;

    public R$style() {
    }
}
