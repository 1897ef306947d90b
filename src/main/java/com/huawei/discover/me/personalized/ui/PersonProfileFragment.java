/*
 * Shows the eight persona choices in a two-column grid and records the chosen index in the
 * activity-scoped RoleStore. onCreateView inflates the layout and calls setupViews, which binds
 * the previous and next layouts, fetches the RoleStore and fills the grid. Picking an item stores
 * its index as a string, marks only that item selected and moves on to PersonInterestFragment at
 * step 0. Previous closes the activity.
 */
package com.huawei.discover.me.personalized.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.me.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;
import unnamed.ProfileAdapter;
import unnamed.ProfileItem;
import unnamed.RoleStore;

/**
 * 角色配置文件Fragment，用于显示和管理角色的选择界面 提供人设选择功能并处理角色切换逻辑
 */
public class PersonProfileFragment extends BaseFragment {
    /**
     * 存储角色配置文件项的列表，包含男性和女性配置项数据
     */
    public List<ProfileItem> profiles = new ArrayList<>();

    /**
     * 角色适配器，用于管理RecyclerView中角色项的显示和数据绑定
     */
    public ProfileAdapter profileAdapter;

    public RecyclerView profileRecycler;

    /**
     * 网格布局管理器，用于配置RecyclerView的网格布局显示
     */
    public GridLayoutManager profileLayoutManager;

    /**
     * 绑定界面元素和事件监听器的方法
     */
    public void setupViews() {
        // The RoleStore must be fetched before initProfiles, which reads the current role from it.
        super.bindViews(rootView);
        viewModel = new ViewModelProvider(getActivity()).get(RoleStore.class);
        initProfiles();
    }

    /**
     * 页面跳转到兴趣选择页面的方法
     */
    @Override
    public void onNext() {
        // 使用FragmentTransaction进行页面跳转，将当前Fragment替换为PersonInterestFragment
        PersonInterestFragment fragment = new PersonInterestFragment(); // 创建PersonInterestFragment实例
        Bundle bundle = new Bundle(); // 创建Bundle用于传递参数
        // Step 0 makes the new fragment open on the interest-selection layout rather than the
        // summary.
        bundle.putInt("param1", 0); // 将参数param1的值设置为0
        fragment.setArguments(bundle); // 将参数设置到Fragment中

        // 获取FragmentTransaction实例，用于执行Fragment的替换操作
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment); // 将当前Fragment替换为PersonInterestFragment
        transaction.commit(); // 提交FragmentTransaction，完成页面跳转
    }

    @Override
    public void onPrev() {
        // Previous on the first page leaves the flow by finishing the activity.
        getActivity().finish();
    }

    public void initProfiles() {
        profileRecycler = rootView.findViewById(R.id.recycler_profile);
        // Avatars alternate between two sets, and position i also indexes the name and description
        // arrays, so both must hold at least eight entries.
        int boy1Res = R.drawable.tu_nan1;
        int[] avatars = {boy1Res, R.drawable.tu_nv1,
            R.drawable.tu_nan2, R.drawable.tu_nv2,
            R.drawable.tu_nan3, R.drawable.tu_nv3,
            R.drawable.tu_nan4, R.drawable.tu_nv4
        };

        String[] nameArrays = getResources().getStringArray(R.array.me_profile_name);
        String[] descArrays = getResources().getStringArray(R.array.me_profile_desc);
        // The stored role must be non-null here, since equals is called on it in the loop.
        String role = viewModel.getRole().getValue();
        Logger2.debug("PersonProfileFragment", "role:" + role);
        for (int i = 0; i < avatars.length; i++) {
            ProfileItem item = new ProfileItem();
            item.avatarRes = avatars[i];
            item.name = nameArrays[i];
            item.desc = descArrays[i];
            if (role.equals("" + i)) {
                // 当前已选择
            }
            profiles.add(item);
        }
        profileAdapter = new ProfileAdapter(getContext(), profiles);
        // selectedType is the clicked position, saved as a decimal string; for example 3 becomes
        // "3", which PersonInterestFragment parses back into an int.
        profileAdapter.topicClickListener = selectedType -> {
            viewModel.setRole("" + selectedType);
            // 更新各角色项的选中状态
            for (int i = 0; i < profiles.size(); i++) {
                ProfileItem profileItem = profiles.get(i);
                if (i == selectedType) {
                    profileItem.setSelected(true);
                } else {
                    profileItem.setSelected(false);
                }
            }

            // Moves on at once; the new PersonInterestFragment reads the role from the same
            // activity-scoped RoleStore.
            onNext();
        };
        profileRecycler.setAdapter(profileAdapter);
        // Two columns place the alternating avatar pairs side by side.
        profileLayoutManager = new GridLayoutManager(getContext(), 2);
        profileRecycler.setLayoutManager(profileLayoutManager);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 调用Fragment的父类onCreate方法，完成基本的初始化操作
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, leaving attachment to the fragment
        // manager.
        rootView = inflater.inflate(R.layout.fragment_person_profile, container, false);
        setupViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
