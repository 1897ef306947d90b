/*
 * Builds the services screen: a header, an app bar and a pull-to-refresh list of service cards
 * whose order comes from CardOrderManager. Card holders live in the shared
 * ServiceViewFactory.holderCache. A pull-to-refresh unbinds every cached holder, and onResume
 * binds them all again. onDestroyView saves the view state and removes the login callbacks that
 * the header, the app bar and the ExpressCardHolder and SportsCardHolder entries hold. A new order
 * pushed through CardOrderManager's listener replaces the adapter's list.
 */
package com.huawei.discover.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.library.base.fragment.StatedFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.BaseViewHolder2;
import unnamed.CardOrderManager;
import unnamed.ExpressCardHolder;
import unnamed.HeaderViewHolder;
import unnamed.ServiceHeaderHolder;
import unnamed.ServiceListAdapter;
import unnamed.ServiceViewFactory;
import unnamed.ServicesItemDecoration;
import unnamed.SportMatchViewModel;
import unnamed.SportsCardHolder;

@Route(path = "/services/main")
public class ServicesFragment extends StatedFragment {
    public HeaderViewHolder appBar;
    public ServiceHeaderHolder serviceHeader;
    public ServiceListAdapter serviceAdapter;
    public RecyclerView serviceList;
    public SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.services_fragment_main, container, false);
        serviceHeader = new ServiceHeaderHolder(view.findViewById(R.id.service_header));
        appBar = new HeaderViewHolder(view.findViewById(R.id.layout_appbar));
        refreshLayout = view.findViewById(R.id.pull_refresh_view);
        // Refresh only unbinds the cached holders; binding happens in onResume. finishRefresh(200)
        // closes the refresh header after a 200 ms delay.
        refreshLayout.setOnRefreshListener(layout -> {
            // 刷新页面
            ServiceViewFactory.holderCache.entrySet().forEach(ServiceViewFactory::unbindEntry);
            refreshLayout.finishRefresh(200);
        });
        // The initial order is read once here; later changes arrive only through the listener
        // registered below.
        List<ServiceTypeEnum> cardOrder = CardOrderManager.getInstance().getCardOrder();
        serviceAdapter = new ServiceListAdapter();
        serviceAdapter.setServices(cardOrder);
        serviceList = view.findViewById(R.id.service_recyclelayout);
        serviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        serviceList.setAdapter(serviceAdapter);
        ServicesItemDecoration itemDecoration = new ServicesItemDecoration(this);
        serviceList.addItemDecoration(itemDecoration);
        // The listener swaps the adapter's list reference and redraws everything, because any card
        // may have moved. It reads this.serviceAdapter at call time, not at registration time.
        CardOrderManager.getInstance().setListener(newCardOrder -> {
            ServiceListAdapter adapter = this.serviceAdapter;
            adapter.services = newCardOrder;
            adapter.notifyDataSetChanged();
        });
        // The view model is requested in the activity scope, so it outlives this fragment's view,
        // and the same instance goes to any other caller in that activity. The result is not kept
        // here.
        new ViewModelProvider(requireActivity()).get(SportMatchViewModel.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every cached holder is bound on each resume, which pairs with the unbind done on
        // refresh.
        ServiceViewFactory.holderCache.entrySet().forEach(ServiceViewFactory::bindEntry);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveViewState();
        // These null checks cover a destroy that comes without onCreateView having assigned the
        // holders.
        if (serviceHeader != null) {
            serviceHeader.accountService.removeLogInCallback(serviceHeader.loginCallback);
        }
        if (appBar != null) {
            appBar.accountService.removeLogInCallback(appBar.loginCallback);
        }
        // The parcels and sports cards' holders go with the view, and their login callbacks too.
        for (BaseViewHolder2 holder : ServiceViewFactory.holderCache.values()) {
            // Only these two holder types are handled here, and each keeps its callback in a field
            // with a different name.
            if (holder instanceof ExpressCardHolder) {
                ((ExpressCardHolder) holder).accountService.removeLogInCallback(((ExpressCardHolder) holder).loginCallback);
            } else if (holder instanceof SportsCardHolder) {
                ((SportsCardHolder) holder).accountService.removeLogInCallback(((SportsCardHolder) holder).logInCallback);
            }
        }
    }
}
