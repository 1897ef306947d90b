/*
 * Router-provided service that returns hobby topic names as strings.
 */
package com.huawei.discover.api.me.topic;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface TopicApiService extends IProvider {

    List<String> getHobbyNames();
}
