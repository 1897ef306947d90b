/*
 * Returns the names of the hobbies marked as selected, taken from the list NetworkUtils loads with
 * the context saved in init. init must run first, or getHobbyNames passes a null context.
 */
package com.huawei.discover.me.api.topic;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.api.me.topic.TopicApiService;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.ArrayList;
import java.util.List;

/**
 * 人设兴趣服务实现类
 */
@Route(path = "/me/api/topicservice",
        name = "人设兴趣服务")
public class TopicApiServiceImpl implements TopicApiService {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getHobbyNames() {
        List<Hobby> hobbies = NetworkUtils.getHobbyList(context);
        List<String> hobbyNames = new ArrayList<>();
        // Keeps the order of the loaded list and returns an empty list if no hobby is checked. A
        // null list would throw here.
        for (Hobby hobby : hobbies) {
            if (hobby.isCheck()) {
                hobbyNames.add(hobby.getHobbyName());
            }
        }
        return hobbyNames;
    }
}
