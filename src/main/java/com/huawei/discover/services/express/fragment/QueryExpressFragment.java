/*
 * Shows parcels in a list. onCreateView queries the parcels of the bound phone numbers through
 * ExpressService with callback, and a search by tracking number can replace them later. Static
 * helpers let the listener and callback classes reach the fragment's views and state. showPackages
 * fills the adapter or falls back to the no-result layout. searchExpress checks the network first,
 * then posts the service's answer to the main handler before callback handles it. The views are
 * set only in onCreateView, so the helpers that touch them must run after it.
 */
package com.huawei.discover.services.express.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutors;
import unnamed.ClearTextListener;
import unnamed.ExpressAdapter;
import unnamed.ExpressCallback;
import unnamed.ExpressQueryCallback;
import unnamed.ExpressService;
import unnamed.SearchKeyListener;

/**
 * 快递列表: the parcels of the bound phone numbers, and the search by tracking number (Enter in
 * the search box).
 */
public class QueryExpressFragment extends Fragment {
    public Context context;
    public EditText searchInput;
    public InputMethodManager inputMethodManager;
    public RecyclerView expressList;
    public ExpressAdapter adapter;
    public View netErrorLayout;
    public View noResultLayout;
    /**
     * Starts as an empty list, and setPackageInfos replaces it with whatever list it is given,
     * unchecked.
     */
    public List<PackageInfo> packageInfos = new ArrayList<>();
    /**
     * Built with the fragment itself, so results of both the phone-number query and the
     * tracking-number search go through this same ExpressQueryCallback.
     */
    public ExpressCallback callback = new ExpressQueryCallback(this);

    public static EditText getSearchInput(QueryExpressFragment fragment) {
        return fragment.searchInput;
    }

    public static InputMethodManager getInputMethodManager(QueryExpressFragment fragment) {
        return fragment.inputMethodManager;
    }

    public static View getNetErrorLayout(QueryExpressFragment fragment) {
        return fragment.netErrorLayout;
    }

    public static void setPackageInfos(QueryExpressFragment fragment, List<PackageInfo> packageInfos) {
        fragment.packageInfos = packageInfos;
    }

    /**
     * The parcels in the list; none shows the no-result prompt.
     */
    public static void showPackages(QueryExpressFragment fragment, List<PackageInfo> packageInfos) {
        // A null or empty list, for example a search that found nothing, hides the list and shows
        // the no-result layout; the adapter keeps its old items.
        if (packageInfos == null || packageInfos.isEmpty()) {
            showNoResult(fragment);
            return;
        }
        fragment.noResultLayout.setVisibility(View.GONE);
        fragment.expressList.setVisibility(View.VISIBLE);
        // The adapter gets a reference to the given list, not a copy, and notifyDataSetChanged
        // redraws every row from it.
        fragment.adapter.items = packageInfos;
        fragment.adapter.notifyDataSetChanged();
    }

    public static void showNoResult(QueryExpressFragment fragment) {
        fragment.expressList.setVisibility(View.GONE);
        fragment.noResultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The parcel of a tracking number; offline, the network prompt instead.
     */
    public static void searchExpress(QueryExpressFragment fragment, String trackingNo) {
        // Offline, no request is sent: the list and the no-result layout are hidden so that only
        // the network error layout is visible.
        if (!NetworkUtils.isNetworkConnected()) {
            fragment.expressList.setVisibility(View.GONE);
            fragment.noResultLayout.setVisibility(View.GONE);
            fragment.netErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The answer is posted to AppExecutors.mainHandler, so callback.onResult runs on that
        // handler's looper whatever thread the service answers on.
        ExpressService.InstanceHolder.INSTANCE.queryExpressDataByTrackingNo(fragment.context, trackingNo,
                data -> AppExecutors.mainHandler.post(() -> fragment.callback.onResult(data)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.services_fragment_query_express, container, false);
        // context is read once here and shared by the input method lookup, the layout manager, the
        // adapter and both service queries.
        context = getContext();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getActivity returns null once the fragment is detached, so back only finishes the host
        // activity while one is attached.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        searchInput = view.findViewById(R.id.et_express_input);
        // Key presses in the search box go to SearchKeyListener, which is given this fragment.
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        view.findViewById(R.id.clear_text).setOnClickListener(new ClearTextListener(this));
        netErrorLayout = view.findViewById(R.id.layout_net_error);
        noResultLayout = view.findViewById(R.id.layout_no_result);
        expressList = view.findViewById(R.id.rv_express_list);
        expressList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is attached before the first query starts, so showPackages always finds one
        // to fill.
        adapter = new ExpressAdapter(context);
        expressList.setAdapter(adapter);
        // the parcels of the bound numbers until a search
        ExpressService.InstanceHolder.INSTANCE.queryExpressDataByPhoneNos(context, callback);
        return view;
    }
}
