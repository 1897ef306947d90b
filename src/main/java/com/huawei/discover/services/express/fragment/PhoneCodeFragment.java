/*
 * Screen where the user enters the SMS code for a number and confirms its binding. A 60-second
 * countdown starts when the view is built and again after each successful resend, and the timer
 * subscription is disposed in onDestroy. The phone number arrives as the "phone" argument and is
 * read in onResume. Next sends the number with the code and "+86" and on success replaces this
 * screen with the add screen; back and preview return to the input screen.
 */
package com.huawei.discover.services.express.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.services.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import unnamed.AppExecutors;
import unnamed.CodeInputWatcher;
import unnamed.FileUtils;
import unnamed.PhoneNoService;
import unnamed.ResendCodeTask;
import unnamed.SendCodeCountdownConsumer;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

/**
 * 发送短信验证码.
 */
@Route(path = "/services/main/express/setting/code")
public class PhoneCodeFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public EditText codeInput;
    public TextView nextView;
    public TextView previewView;
    public TextWatcher textWatcher = new CodeInputWatcher(this);
    /**
     * Mirrors the next button's enabled state so updateNextButton only swaps the arrow when the
     * state changes.
     */
    public boolean nextEnabled;
    public String phone;
    /**
     * Subscription of the latest countdown, disposed in onDestroy.
     */
    public Disposable timerDisposable;
    public TextView resendView;

    public static TextView getResendView(PhoneCodeFragment fragment) {
        return fragment.resendView;
    }

    /**
     * Enables next with the right arrow when the input has text and disables it with the light
     * arrow when it is empty, acting only on a change: typing "1" into an empty field enables it,
     * and typing "12" after that changes nothing.
     */
    public static void updateNextButton(PhoneCodeFragment phoneCodeFragment) {
        String codeInputString = phoneCodeFragment.codeInput.getText().toString();
        if (TextUtils.isEmpty(codeInputString)) {
            if (phoneCodeFragment.nextEnabled) {
                phoneCodeFragment.nextView.setEnabled(false);
                Drawable disabledArrow = ResourcesCompat.getDrawable(
                        phoneCodeFragment.getResources(),
                        R.drawable.services_ic_light_arrow_next,
                        null);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without this the arrow would have empty bounds and not
                // show.
                disabledArrow.setBounds(0, 0, disabledArrow.getMinimumWidth(), disabledArrow.getMinimumHeight());
                phoneCodeFragment.nextView.setCompoundDrawables(null, null, disabledArrow, null);
                phoneCodeFragment.nextEnabled = false;
            }
        } else {
            if (!phoneCodeFragment.nextEnabled) {
                phoneCodeFragment.nextView.setEnabled(true);
                Drawable enabledArrow = ResourcesCompat.getDrawable(
                        phoneCodeFragment.getResources(),
                        R.drawable.services_ic_right_arrow,
                        null);
                enabledArrow.setBounds(0, 0, enabledArrow.getMinimumWidth(), enabledArrow.getMinimumHeight());
                phoneCodeFragment.nextView.setCompoundDrawables(null, null, enabledArrow, null);
                phoneCodeFragment.nextEnabled = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Header and preview both go back to the input screen, without passing the number along.
        if (view.getId() == R.id.tv_header_left || view.getId() == R.id.tv_preview) {
            Fragment fragment = (Fragment) StringUtils2.navigate("/services/main/express/setting/input");
            if (fragment != null) {
                FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
            }
        } else if (view.getId() == R.id.tv_next) {
            String code = codeInput.getText().toString();
            PhoneNoService phoneNoService = PhoneNoService.InstanceHolder.INSTANCE;
            // The same call PhoneDeleteFragment makes with 3; here it carries 1, the typed code
            // and the "+86" prefix.
            phoneNoService.bindOrUnbindPhone(
                    context, 1, phone, code, "+86", phoneResponse -> AppExecutors.mainHandler.post(
                            () -> {
                                // A reply that comes after the screen was left changes nothing.
                                if (!isAdded()) {
                                    return;
                                }
                                if (phoneResponse == null) {
                                    ToastUtils.showToast(getResources().getString(R.string.services_express_server_error));
                                } else if ("0000000000".equals(phoneResponse.getCode())) {
                                    ToastUtils.showToast(getResources().getString(R.string.services_express_add_success));
                                    ARouter router = ARouter.getInstance();
                                    Fragment fragment = (Fragment) router.build("/services/main/express/setting/add").navigation();
                                    if (fragment != null) {
                                        FileUtils.replaceFragment(getParentFragmentManager(), fragment, R.id.fragment_container);
                                    }
                                } else {
                                    ToastUtils.showToast(phoneResponse.getDesc());
                                }
                            })
            );
        } else if (view.getId() == R.id.tv_resend && !TextUtils.isEmpty(phone)) {
            PhoneNoService phoneNoService = PhoneNoService.InstanceHolder.INSTANCE;
            phoneNoService.requestVerifyCode(
                    context, phone,
                    phoneResponse -> AppExecutors.mainHandler.post(
                            () -> {
                                if (!isAdded()) {
                                    return;
                                }
                                if (phoneResponse != null) {
                                    if ("0000000000".equals(phoneResponse.getCode())) {
                                        // A successful resend restarts the 60-second countdown.
                                        startCountdown(60);
                                    } else {
                                        ToastUtils.showToast(phoneResponse.getDesc());
                                    }
                                } else {
                                    ToastUtils.showToast(getResources().getString(R.string.services_express_server_error));
                                }
                            })
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.services_fragment_code_phone, container, false);
        context = getContext();
        TextView headerTitle = view.findViewById(R.id.tv_header_left);
        headerTitle.setText(getResources().getString(R.string.services_input_code));
        headerTitle.setOnClickListener(this);
        codeInput = view.findViewById(R.id.et_code_input);
        codeInput.addTextChangedListener(textWatcher);
        nextView = view.findViewById(R.id.tv_next);
        nextView.setOnClickListener(this);
        previewView = view.findViewById(R.id.tv_preview);
        previewView.setOnClickListener(this);
        resendView = view.findViewById(R.id.tv_resend);
        resendView.setOnClickListener(this);

        // The countdown runs from the moment the view is built.
        startCountdown(60);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval so no tick or completion runs after the fragment is gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read here rather than in onCreateView; a missing argument leaves an empty string,
            // never null.
            phone = bundle.getString("phone");
        }
        if (phone == null) {
            phone = "";
        }
    }

    /**
     * intervalRange(0, timeout, 0, 1s) emits 0 up to timeout - 1, the first at once and then one
     * per second; with 60 that is 60 ticks, the last at 59 s, then completion. Ticks are observed
     * on the main thread, so both consumers, given this fragment, run there.
     */
    public final void startCountdown(long timeout) {
        timerDisposable = Observable.intervalRange(0L, timeout, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new SendCodeCountdownConsumer(this, timeout))
                .doOnComplete(new ResendCodeTask(this))
                .subscribe();
    }
}
