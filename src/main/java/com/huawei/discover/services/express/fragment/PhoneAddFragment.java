/*
 * Shows the bound phone numbers and a three-column grid of express companies, and routes to the
 * screens that add or delete a number. Every onResume reloads the numbers, redraws one masked row
 * per number, updates the count label and sets phoneLimitReached, then fills the company grid from
 * the service cache or from a server request. The add button reads that flag: without user info it
 * opens a bottom login dialog, at the limit it shows a toast, and otherwise it opens the input
 * screen. The login callback is registered in onCreateView and removed in onDestroyView and
 * onDetach.
 */
package com.huawei.discover.services.express.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.phone.PhoneNos;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import unnamed.AccountManager;
import unnamed.AppExecutors;
import unnamed.CustomDialog;
import unnamed.DialogButtonClickListener;
import unnamed.ExpressCompanyAdapter;
import unnamed.ConnectionConfigurer;
import unnamed.ExpressService;
import unnamed.FileUtils;
import unnamed.HttpCallback;
import unnamed.ItemClickListener;
import unnamed.Logger2;
import unnamed.LogisticsStatus;
import unnamed.PhoneAddLogInCallback;
import unnamed.PhoneNoService;
import unnamed.PhoneNumberViewModel;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.ValueCallback;

/**
 * 添加手机号码，展示已添加的手机号列表。
 */
@Route(path = "/services/main/express/setting/add")
public class PhoneAddFragment extends Fragment implements View.OnClickListener {
    public AccountApiService accountApiService;
    public ExpressCompanyAdapter adapter;
    public Context context;
    public RecyclerView expressSourceList;
    public TextView phoneCountView;
    public LinearLayout phoneListLayout;
    /**
     * Registered with the account service in onCreateView and removed again when the view or the
     * fragment goes away.
     */
    public LogInCallback logInCallback = new PhoneAddLogInCallback(this);
    /**
     * Set by loadPhoneNos once five or more numbers are bound; onClick reads it to refuse a new
     * number.
     */
    public boolean phoneLimitReached;
    public TextView addPhoneButton;
    /**
     * Scoped to the activity, so other fragments of the same activity that use
     * PhoneNumberViewModel see the list published here.
     */
    public PhoneNumberViewModel viewModel;

    public static PhoneAddFragment newInstance() {
        // An empty Bundle is still attached, so getArguments returns non-null for this instance.
        Bundle args = new Bundle();
        PhoneAddFragment fragment = new PhoneAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadPhoneNos() {
        PhoneNoService phoneNoService = PhoneNoService.InstanceHolder.INSTANCE;
        // The reply is posted to the main handler because the block below touches views.
        phoneNoService.queryBoundPhoneNos(context, result -> AppExecutors.mainHandler.post(() -> {
            // A null result, or one that comes after the screen was left, leaves the list,
            // count and limit flag untouched.
            if (result != null && isAdded()) {
                List<PhoneNos.PhoneNo> data = result.getPhoneNos();
                // The list is published to the view model before the empty check, so a null list
                // is published too.
                viewModel.getPhoneNumbers().setValue(data);
                // Resetting the flag and clearing the old rows first means a reload never keeps a
                // stale limit or duplicates rows; going from five numbers to four turns the flag
                // back off.
                phoneLimitReached = false;
                phoneListLayout.removeAllViews();
                if (data == null || data.size() == 0) {
                    phoneListLayout.setVisibility(View.GONE);
                    String phoneCount = String.format(Locale.ENGLISH,
                            getResources().getString(R.string.services_phone_count), 0);
                    phoneCountView.setText(phoneCount);
                    return;
                }
                // Five is the cap: 5 or 6 bound numbers set the flag, 4 clears it.
                phoneLimitReached = data.size() >= 5;
                String phoneCount = String.format(Locale.ENGLISH,
                        getResources().getString(R.string.services_phone_count), data.size());
                phoneCountView.setText(phoneCount);
                phoneListLayout.setVisibility(View.VISIBLE);
                for (PhoneNos.PhoneNo item : data) {
                    View view = View.inflate(context, R.layout.services_list_item_phone, null);
                    TextView phoneNumberView = view.findViewById(R.id.tv_phone_number);
                    // Only the shown text is masked; the click handler below still passes the full
                    // number.
                    String displayPhoneNumber = NetworkUtils.maskMiddle(item.getPhoneNo());
                    phoneNumberView.setText(displayPhoneNumber);
                    phoneListLayout.addView(view);
                    view.setOnClickListener(view1 -> {
                        ARouter router = ARouter.getInstance();
                        // The full number goes under the "phone" argument, which
                        // PhoneDeleteFragment reads in onResume; a null route result leaves the
                        // screen as it is.
                        Fragment fragment = (Fragment) router.build("/services/main/express/setting/delete")
                                .withString("phone", item.getPhoneNo()).navigation();
                        if (fragment != null) {
                            FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
                        }
                    });
                }
            }
        }));
    }

    @Override
    public void onClick(View view) {
        // The add button has three outcomes: a login prompt when no user info is available, the
        // input screen while under the limit, or a toast at the limit.
        if (view.getId() == R.id.tv_add_phone) {
            if (accountApiService.getUserInfo() == null) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.message = getString(R.string.services_pls_login_hw);
                String negativeString = getString(R.string.services_cancel);
                DialogInterface.OnClickListener negativeClickListener = (dialogInterface, i) -> dialogInterface.dismiss();
                // The cancel label and its dismiss-only listener are stored in the builder's
                // positive slot and the go-login action in the negative slot, so below they land
                // on positiveTextView and negativeTextView respectively.
                builder.positiveText = negativeString;
                builder.onPositiveListener = negativeClickListener;
                String positiveString = getString(R.string.services_go_login);
                DialogInterface.OnClickListener positiveClickListener = (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    accountApiService.startLogInProcess(AccountManager.getInstance().getTopActivity(), false);
                };
                builder.negativeText = positiveString;
                builder.onNegativeListener = positiveClickListener;

                // The dialog view is assembled here from the builder's fields.
                LayoutInflater inflater = (LayoutInflater) builder.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                CustomDialog dialog = new CustomDialog(builder.context, R.style.services_custom_dialog);
                View layout = inflater.inflate(R.layout.services_dialog_custom_layout, null);

                TextView title = layout.findViewById(R.id.title);
                TextView okButton = layout.findViewById(R.id.positiveTextView);
                TextView cancelButton = layout.findViewById(R.id.negativeTextView);
                TextView content = layout.findViewById(R.id.message);

                // set the title of the Dialog
                if (!TextUtils.isEmpty(builder.title)) {
                    title.setText(builder.title);
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }

                // set the confirm button
                if (!TextUtils.isEmpty(builder.positiveText)) {
                    okButton.setText(builder.positiveText);
                    okButton.setVisibility(View.VISIBLE);
                    if (builder.onPositiveListener != null) {
                        okButton.setOnClickListener(new ItemClickListener(builder, dialog));
                    }
                } else {
                    okButton.setVisibility(View.GONE);
                }

                // set the cancel button
                if (!TextUtils.isEmpty(builder.negativeText)) {
                    cancelButton.setText(builder.negativeText);
                    cancelButton.setVisibility(View.VISIBLE);
                    if (builder.onNegativeListener != null) {
                        cancelButton.setOnClickListener(new DialogButtonClickListener(builder, dialog));
                    }
                } else {
                    cancelButton.setVisibility(View.GONE);
                }

                // set the content message
                if (!TextUtils.isEmpty(builder.message)) {
                    content.setText(builder.message);
                } else if (builder.contentView != null) {
                    ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                    ((LinearLayout) layout.findViewById(R.id.content)).addView(builder.contentView,
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.FILL_PARENT));
                }
                dialog.setContentView(layout);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.2f);
                // Read after setContentView: the layout was inflated with no parent, so it only
                // has layout params once the dialog window has attached it.
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                // Together with bottom gravity and a 0.2 dim, the full screen width in pixels
                // makes the dialog a sheet along the bottom edge.
                params.width = builder.context.getResources().getDisplayMetrics().widthPixels;
                layout.setLayoutParams(params);
                dialog.show();
            } else if (!phoneLimitReached) {
                // Signed in and under five numbers: open the input screen, replacing this one in
                // the container.
                Fragment fragment = (Fragment) StringUtils2.navigate("/services/main/express/setting/input");
                if (fragment != null) {
                    FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
                }
            } else {
                ToastUtils.showToast(getResources().getString(R.string.services_express_max_five_number));
            }
        } else if (view.getId() == R.id.tv_header_left) {
            // The header acts as back and closes the whole activity.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.services_fragment_add_phone, container, false);
        context = getContext();
        TextView headerTitle = view.findViewById(R.id.tv_header_left);
        headerTitle.setText(getResources().getString(R.string.services_express));
        headerTitle.setOnClickListener(this);
        addPhoneButton = view.findViewById(R.id.tv_add_phone);
        addPhoneButton.setOnClickListener(this);
        expressSourceList = view.findViewById(R.id.rv_express_source);
        phoneListLayout = view.findViewById(R.id.layout_phone_list);
        phoneCountView = view.findViewById(R.id.tv_phone_count);
        // Company grid of three columns; its items are filled in onResume.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        expressSourceList.setLayoutManager(layoutManager);
        adapter = new ExpressCompanyAdapter(context);
        expressSourceList.setAdapter(adapter);

        // Shows a count of 0 until the first load finishes.
        String phoneCount = String.format(Locale.ENGLISH,
                getResources().getString(R.string.services_phone_count), 0);
        phoneCountView.setText(phoneCount);
        ARouter router = ARouter.getInstance();
        // The account service is looked up by route; onClick uses it to check the user and to
        // start login.
        accountApiService = (AccountApiService) router.build("/me/api/accountservice").navigation();
        accountApiService.registerLogInCallback(logInCallback);
        viewModel = new ViewModelProvider(requireActivity()).get(PhoneNumberViewModel.class);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view teardown unregisters the callback, matching the registration in onCreateView.
        accountApiService.removeLogInCallback(logInCallback);
    }

    @Override
    public void onDetach() {
        accountApiService.removeLogInCallback(logInCallback);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Numbers reload on every resume, so the list reflects changes made on the other screens.
        loadPhoneNos();
        ExpressService expressService = ExpressService.InstanceHolder.INSTANCE;
        // Results are posted to the main handler; a null result leaves the current grid unchanged.
        ValueCallback<List> callback = result -> AppExecutors.mainHandler.post(() -> {
            if (result != null) {
                adapter.companies = result;
                adapter.notifyDataSetChanged();
            }
        });
        // use the cached express companies when available, otherwise query them from the server
        if (expressService.companies != null && !expressService.companies.isEmpty()) {
            callback.accept(expressService.companies);
        } else {
            UserInfo userInfo = expressService.accountService.getUserInfo();
            // Without a signed-in user a fixed default uid is put into the URL.
            String uid = userInfo == null ? "00000000000" : userInfo.getUid();
            // The query URL is the base URL resource followed by the data-source path, formatted
            // with a version string and the uid.
            String urlString = context.getString(R.string.get_hiboard_base_url)
                    + context.getString(R.string.query_express_data_source_url, "1.0.1.200", uid);
            Logger2.info("ExpressService", "express: " + urlString);
            // The body is the common params built with "1", plus deviceIdType "UDID", the time
            // zone and data = {"abilities":[{"abilityId":"BUILTIN_LOGISTICS"}]}.
            JsonObject params = LogisticsStatus.buildCommonParams("1");
            params.addProperty("deviceIdType", "UDID");
            params.addProperty("timeZone", NetworkUtils.getTimeZone());
            JsonObject ability = new JsonObject();
            ability.addProperty("abilityId", "BUILTIN_LOGISTICS");
            JsonArray abilities = new JsonArray();
            abilities.add(ability);
            JsonObject data = new JsonObject();
            data.add("abilities", abilities);
            params.add("data", data);
            Logger2.info("ExpressService", "queryExpressCpInfo params: " + params);
            URL url;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                Logger2.error("ExpressService",
                        StringUtils2.newBuilder("queryExpressCpInfo generate url failed: ").append(e.getMessage()).toString());
                callback.accept(null);
                return;
            }
            // The raw response is handed to the express service together with the callback that
            // fills the grid.
            HttpCallback httpCallback = response -> expressService.queryExpressCompanies(callback, response);
            NetworkUtils.sendRequest(new ConnectionConfigurer(url, params), httpCallback);
        }
    }

    /**
     * Static entry point for reloading the numbers of a given fragment from outside the class.
     */
    public static void refreshPhoneNos(PhoneAddFragment fragment) {
        fragment.loadPhoneNos();
    }
}
