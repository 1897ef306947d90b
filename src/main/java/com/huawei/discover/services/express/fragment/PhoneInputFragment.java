/*
 * A screen where the user types the phone number to bind and asks for a text-message code. The
 * Next view is enabled only while the trimmed text is non-empty. A tap on it sends the number
 * through PhoneNoService, and the reply is handled on the main thread: the code screen opens with
 * the number as an argument, or a toast is shown. The header's left text goes back to the add
 * screen. The context saved in onCreateView is used later for the request.
 */
package com.huawei.discover.services.express.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.services.R;

import unnamed.AppExecutors;
import unnamed.FileUtils;
import unnamed.PhoneNoService;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

/**
 * 输入要绑定的手机号, 请求短信验证码.
 */
@Route(path = "/services/main/express/setting/input")
public class PhoneInputFragment extends Fragment implements View.OnClickListener {
    /**
     * Set from getContext in onCreateView and passed to requestVerifyCode, so it is null until the
     * view has been created.
     */
    public Context context;
    public EditText phoneInput;
    public TextView nextView;

    /**
     * Both listened views end up here and are told apart by id; a click from any other id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_header_left) {
            // When navigate gives null, the screen stays as it is.
            Fragment fragment = (Fragment) StringUtils2.navigate("/services/main/express/setting/add");
            if (fragment != null) {
                FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
            }
        } else if (view.getId() == R.id.tv_next) {
            // Trimmed in the same way as the enable check, so " 123 " is sent as "123".
            String phone = phoneInput.getText().toString().trim();
            PhoneNoService phoneNoService = PhoneNoService.InstanceHolder.INSTANCE;
            // The code screen opens only once the server has sent the code to this number.
            phoneNoService.requestVerifyCode(context, phone, phoneResponse -> AppExecutors.mainHandler.post(() -> {
                // A reply that comes after the screen was left changes nothing.
                if (!isAdded()) {
                    return;
                }
                // Checked before getCode is read, because a null reply has no code; it gets the
                // generic server-error text.
                if (phoneResponse == null) {
                    ToastUtils.showToast(getResources().getString(R.string.services_express_server_error));
                } else if ("0000000000".equals(phoneResponse.getCode())) {
                    // Only the code "0000000000" leads on, and the number is handed over as the
                    // "phone" string so the next screen knows which number got the code.
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/services/main/express/setting/code")
                            .withString("phone", phone).navigation();
                    // A route that gives no fragment leaves the user on this screen.
                    if (fragment != null) {
                        FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
                    }
                } else {
                    // Any other code shows the description the server sent with it.
                    ToastUtils.showToast(phoneResponse.getDesc());
                }
            }));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.services_fragment_input_phone, container, false);
        context = getContext();
        TextView headerTitle = view.findViewById(R.id.tv_header_left);
        headerTitle.setText(getResources().getString(R.string.services_add_contact_way));
        // The header title also works as the back control, through onClick.
        headerTitle.setOnClickListener(this);
        // nextView must be set before the watcher is added, because afterTextChanged writes to it.
        nextView = view.findViewById(R.id.tv_next);
        nextView.setOnClickListener(this);
        phoneInput = view.findViewById(R.id.et_phone_input);
        // next is enabled while a number is typed
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "   " keeps Next disabled.
                nextView.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        return view;
    }
}
