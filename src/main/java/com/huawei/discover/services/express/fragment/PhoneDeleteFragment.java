/*
 * Screen that shows one bound number in masked form and unbinds it on request. The full number
 * comes from the "phone" argument in onResume. Delete checks for a network first, then sends the
 * number with 3 and an empty code and prefix, and on success replaces this screen with the add
 * screen. The header also returns to the add screen.
 */
package com.huawei.discover.services.express.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;

import unnamed.AppExecutors;
import unnamed.FileUtils;
import unnamed.PhoneNoService;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

/**
 * 删除已绑定手机.
 */
@Route(path = "/services/main/express/setting/delete")
public class PhoneDeleteFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public String phone;
    public TextView phoneNumberView;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_header_left) {
            // Going back builds a fresh add screen, which reloads the numbers when it resumes.
            Fragment fragment = (Fragment) StringUtils2.navigate("/services/main/express/setting/add");
            if (fragment != null) {
                FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
            }
        } else if (view.getId() == R.id.tv_delete) {
            // Without a network the request is not sent; the user only sees a toast.
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.showToast(getString(R.string.services_network_error));
                return;
            }
            PhoneNoService phoneNoService = PhoneNoService.InstanceHolder.INSTANCE;
            // Same call as the binding on the code screen, with 3 in place of 1 and no code or
            // prefix.
            phoneNoService.bindOrUnbindPhone(
                    context, 3, phone, "", "",
                    response -> AppExecutors.mainHandler.post(
                            () -> {
                                // A reply that comes after the screen was left changes nothing.
                                if (!isAdded()) {
                                    return;
                                }
                                if (response == null) {
                                    ToastUtils.showToast(getResources().getString(R.string.services_express_server_error));
                                } else if ("0000000000".equals(response.getCode())) {
                                    ToastUtils.showToast(getResources().getString(R.string.services_express_unbind_success));
                                    ARouter routerInstance = ARouter.getInstance();
                                    Fragment fragment = (Fragment) routerInstance.build("/services/main/express/setting/add").navigation();
                                    if (fragment != null) {
                                        FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
                                    }
                                } else {
                                    ToastUtils.showToast(response.getDesc());
                                }
                            })
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.services_fragment_delete_phone, container, false);
        context = getContext();
        TextView headerTitle = view.findViewById(R.id.tv_header_left);
        headerTitle.setText(getResources().getString(R.string.services_delete_phone));
        headerTitle.setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        phoneNumberView = view.findViewById(R.id.tv_phone_number);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The full number is kept for the request and only the shown text is masked; with no
            // arguments, phone stays unset and the view keeps its layout text.
            phone = bundle.getString("phone");
            String encryptPhone = NetworkUtils.maskMiddle(phone);
            phoneNumberView.setText(encryptPhone);
        }
    }
}
