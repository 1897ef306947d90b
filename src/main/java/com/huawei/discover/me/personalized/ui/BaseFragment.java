/*
 * Base fragment for a paged flow. Subclasses put their inflated layout in rootView, and bindViews
 * wires the optional previous and next layouts to the onPrev and onNext hooks, which do nothing
 * here. The default onCreateView returns null unless rootView is already set, so subclasses
 * inflate their own layout.
 */
package com.huawei.discover.me.personalized.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.discover.me.R;

import unnamed.RoleStore;

/**
 * 基类Fragment，用于统一管理onCreateView中的View绑定
 */
public class BaseFragment extends Fragment {

    /**
     * 根View对象，用于保存Fragment绑定的布局视图
     */
    public View rootView;

    /**
     * 上一页布局View，用于实现页面切换的上一页功能
     */
    public View prevPageLayout;

    /**
     * 下一页布局View，用于实现页面切换的下一页功能
     */
    public View nextPageLayout;

    /**
     * RoleStore类型的ViewModel对象，用于管理角色相关的数据存储
     */
    public RoleStore viewModel;

    /**
     * 绑定Fragment中的视图组件并初始化事件监听器
     *
     * @param view Fragment根视图，包含所有子视图组件且不为空
     */
    public void bindViews(View view) {
        // 初始化上一页布局组件并设置点击事件监听器
        prevPageLayout = view.findViewById(R.id.prev_page_layout);
        nextPageLayout = view.findViewById(R.id.next_page_layout);
        // Either layout may be missing from a page's layout; a missing one is skipped rather than
        // dereferenced.
        if (prevPageLayout != null) {
            prevPageLayout.setOnClickListener(v -> onPrev());
        }
        if (nextPageLayout != null) {
            nextPageLayout.setOnClickListener(v -> onNext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding only happens when a subclass assigned rootView before calling this.
        if (rootView != null) {
            bindViews(rootView);
        }
        return rootView;
    }

    public void onNext() {
        // 当前页下一步的逻辑
    }

    public void onPrev() {
        // 当前页回退的逻辑
    }
}
