/*
 * Keeps a map of active feed channels and reacts to messages delivered to a handler.
 * ChannelRegistry's weakly held callback routes message codes 0, 2, 9, 10 and 11 to preloading the
 * map, refreshing every active card, applying a server channel list, logout and account change.
 * The map is built lazily by initChannelMap from a stored settings table and filled through
 * initChannel, which yields a channel only for id 3, and that channel is the shared ChannelNews
 * instance. Applying a server list switches channels on or off against the master id list, writes
 * each entry to the channel table, stores user config values and broadcasts state through the
 * global message dispatcher.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseLongArray;

import com.huawei.discover.feed.news.dao.DataProvider;
import com.huawei.discover.feed.news.service.bean.ChannelOrder;
import com.huawei.discover.feed.news.service.bean.UserChannelResponse;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardManager {
    /**
     * Master list of channel ids that refresh, switch-off and off-list scans walk in this order.
     */
    public static final Integer[] channelIds = {2, 3, 6, 7, 8, 14, 1};
    public final ChannelRegistry registry = new ChannelRegistry();

    /**
     * Returns null until the registry's map has been built, and also for any id with no entry.
     */
    public Channel2 getChannel(int channelId) {
        return ChannelRegistry.getChannelOf(registry, channelId);
    }

    /**
     * Owns the channel map and its init flag, and handles the messages listed in its callback.
     * Every public step reads or replaces channelMap, so a method that switches a channel also
     * changes what isChannelOn reports afterwards.
     */
    static class ChannelRegistry extends MessageHandler {
        /**
         * Ids whose map entries are cast to ChannelNews when refreshing or switching on. Ids 14
         * and 1 from the master list are not in it, so refreshAllCards never touches them.
         */
        public static final List<Integer> supportedChannelIds = new ArrayList<>(Arrays.asList(2, 8, 6, 3, 7));
        /**
         * Per-channel long values keyed by id, sized to the master list. This class only deletes
         * from it, when a channel is switched off.
         */
        public SparseLongArray channelTimes = new SparseLongArray(CardManager.channelIds.length);
        /**
         * Null until initChannelMap runs, then a synchronized map; isChannelOn and getChannelOf
         * treat null as having no channels.
         */
        public Map<Integer, Channel2> channelMap = null;
        /**
         * Set only by a non-preload initChannelMap; a preload leaves it false so the map can be
         * rebuilt later.
         */
        public boolean initialized = false;

        /**
         * Holds the registry weakly so queued messages do not keep it reachable; once it has been
         * collected, arriving messages are dropped.
         */
        private static final class WeakHandlerCallback extends MessageHandler.MessageCallback {
            public final WeakReference<ChannelRegistry> registryRef;

            public WeakHandlerCallback(ChannelRegistry registry) {
                this.registryRef = new WeakReference<>(registry);
            }

            @Override
            public void onMessage(Message msg) {
                if (registryRef != null && registryRef.get() != null) {
                    ChannelRegistry registry = registryRef.get();
                    // Codes other than 0, 2, 9, 10 and 11 fall through with no effect. For code 9,
                    // msg.obj must be a UserChannelResponse or null, or the cast throws.
                    switch (msg.what) {
                        case 0:
                            Logger2.info("CardManager", "PRELOAD_VIEWS entering");
                            initChannelMapOf(registry, true);
                            break;
                        case 2:
                            registry.refreshAllCards();
                            break;
                        case 9:
                            updateChannelsOf(registry, (UserChannelResponse) msg.obj);
                            break;
                        case 10:
                            accountLogoutOf(registry);
                            break;
                        case 11:
                            accountChangeOf(registry, msg.obj);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                Logger2.warnMessage("CardManager", "HandlerCallback handleException: " + exception.toString());
            }
        }

        /**
         * Passes the class's simple name to MessageHandler and installs the weak callback that
         * dispatches this handler's messages.
         */
        public ChannelRegistry() {
            super(ChannelRegistry.class.getSimpleName());
            callback = new WeakHandlerCallback(this);
        }

        public static void initChannelMapOf(ChannelRegistry registry, boolean isPreload) {
            registry.initChannelMap(isPreload);
        }

        public final boolean isSupportedChannel(int channelId) {
            return ChannelRegistry.supportedChannelIds.contains(channelId);
        }

        /**
         * Acts only when the news setting is enabled and the map holds a ChannelNews under id 3.
         * It then posts task 0 on that channel's controller, the same task that refreshAllCards
         * posts.
         */
        public final void onAccountLogout() {
            Logger2.info("CardManager", "onAccountLogout entering");
            if (HiboardSettings.isNewsChannelEnabled() && channelMap != null && channelMap.get(Integer.valueOf(3)) instanceof ChannelNews) {
                ChannelNews channel = (ChannelNews) channelMap.get(Integer.valueOf(3));
                if (channel != null) {
                    Logger2.info("ChannelNews", "refreshAndClear");
                    channel.controller.postTask(0);
                }
            }
        }

        /**
         * Walks the master list in order and, for each id that is supported and present in the
         * map, bumps NewsUtil's refresh counter and posts task 0 on the channel's controller. The
         * entry is cast to ChannelNews, so a supported id must map to a ChannelNews.
         */
        public void refreshAllCards() {
            Logger2.info("CardManager", "refreshAllCard");
            for (Integer num : CardManager.channelIds) {
                int channelId = num;
                if (isSupportedChannel(channelId) && isChannelOn(channelId) && isSupportedChannel(channelId)) {
                    Channel2 channel = (Channel2) channelMap.get(Integer.valueOf(channelId));
                    StringUtils2.logWithIndex("refreshCard mChannelOnMap CHANNEL_SMARTCARE=", channelId, "CardManager");
                    if (channel != null) {
                        ChannelNews channelNews = (ChannelNews) channel;
                        Logger2.info("ChannelNews", "refresh , fromCloud: true");
                        NewsUtil.incrementRefreshTimes();
                        channelNews.controller.postTask(0);
                    }
                }
            }
        }

        public static void updateChannelsOf(ChannelRegistry registry, UserChannelResponse resp) {
            registry.updateChannelsFromServer(resp);
        }

        public static void accountLogoutOf(ChannelRegistry registry) {
            registry.onAccountLogout();
        }

        public static void accountChangeOf(ChannelRegistry registry, Object msg) {
            registry.onAccountChange(msg);
        }

        public static Channel2 getChannelOf(ChannelRegistry registry, int channelId) {
            Channel2 channel;
            if (registry.channelMap != null) {
                channel = (Channel2) registry.channelMap.get(Integer.valueOf(channelId));
                StringUtils2.logWithIndex("getChannel channelId=", channelId, "CardManager");
            } else {
                channel = null;
            }
            return channel;
        }

        /**
         * A channel counts as on exactly when the map exists and has a key for it, whatever value
         * is stored.
         */
        public final boolean isChannelOn(int channel) {
            boolean isOn = channelMap != null && channelMap.containsKey(Integer.valueOf(channel));
            Logger2.info("CardManager", "CHANNEL_SMARTCARE channel=" + channel + " isOn=" + isOn);
            return isOn;
        }

        /**
         * Callers pass state 1 after switching a channel on and 0 after switching it off. The id
         * and state travel in arg1 and arg2 of a pooled Message with code 501.
         */
        public final void sendSwitchMessage(int channel, int state) {
            Logger2.info("CardManager", "sendSwitchOnOrOffMsgToView channel=" + channel + " state=" + state);
            Message msg = Message.obtain();
            msg.what = 501;
            msg.arg1 = channel;
            msg.arg2 = state;
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msg);
        }

        /**
         * A null response is ignored. Otherwise it ensures the map exists, strips ids 4 and 5, and
         * then either runs the local update (switch on, persist, switch off) or only clears the
         * sync flag, depending on the source counts. After that it broadcasts the list, saves user
         * config, refreshes the service address and broadcasts the state of channel 2.
         */
        public final void updateChannelsFromServer(UserChannelResponse resp) {
            Logger2.info("CardManager", "updateChannelsFromServer");
            if (resp != null) {
                int state;
                // Builds the map if no non-preload build has happened yet; once initialized this
                // returns at once, so a map made by a preload is rebuilt here.
                initChannelMap(false);
                List<ChannelOrder> channels = resp.getChannelList();
                if (channels != null) {
                    // channels 4 and 5 are not handled here
                    List<ChannelOrder> aassociationChannels = new ArrayList(16);
                    for (ChannelOrder item : channels) {
                        if (item.getChannelId() == 4 || item.getChannelId() == 5) {
                            aassociationChannels.add(item);
                        }
                    }
                    // Strips from the list returned by getChannelList every entry whose
                    // getChannelId is 4 or 5, so the counts and loops below never see them.
                    channels.removeAll(aassociationChannels);
                    int syncCount = 0;
                    for (ChannelOrder item2 : channels) {
                        if (item2.getSource() == 1) {
                            syncCount++;
                        }
                    }
                    // Example: three entries with sources 1, 1 and 2 give syncCount 2, which
                    // differs from 3, so the local update runs. If all three have source 1 it is
                    // skipped and only the sync flag is cleared. An empty list gives 0 and runs
                    // the update, which then switches off every channel that is on.
                    if (syncCount == 0 || syncCount != channels.size()) {
                        Logger2.info("CardManager", "Update Local Channel Begin");
                        // Gets each entry's getId in server order, in step with the loop; it is
                        // later compared with the master list to find channels to switch off.
                        int[] array = new int[channels.size()];
                        int index = 0;
                        for (ChannelOrder item3 : channels) {
                            int channelId = item3.getId();
                            index++;
                            array[index - 1] = channelId;
                            // Switch-on runs only for ids not yet in the map; channels that are
                            // already active keep their state and are only persisted below.
                            if (!isChannelOn(item3.getId())) {
                                Logger2.info("CardManager", "switchOn channel= CHANNEL_SMARTCARE" + channelId + " isFromView=false isFromLogin=true");
                                Channel2 channel;
                                if (channelId != 2 || !isChannelOn(2)) {
                                    if (channelMap == null) {
                                        initChannelMap(false);
                                    }
                                    // For other ids initChannel returns null, so nothing is
                                    // started for them, yet the switch-on message below is still
                                    // sent.
                                    if (isChannelOn(channelId)) {
                                        Logger2.info("CardManager", "CHANNEL_SMARTCARE isInChannelOnMap");
                                        channel = (Channel2) channelMap.get(Integer.valueOf(channelId));
                                    } else {
                                        Logger2.info("CardManager", "switchOn initChannel:" + channelId);
                                        // Passing true also sets the news channel setting to
                                        // enabled.
                                        channel = initChannel(channelId, true);
                                    }
                                    if (channel != null) {
                                        // Only supported ids are started, and the cast assumes the
                                        // channel is a ChannelNews.
                                        if (isSupportedChannel(channelId)) {
                                            ChannelNews channelNews = (ChannelNews) channel;
                                            Logger2.info("ChannelNews", "onSubscribe slidein: true");
                                            Logger2.info("ChannelNews", "startChannel");
                                            channelNews.controller.startMonitor();
                                            Message startMsg = Message.obtain();
                                            startMsg.what = 16;
                                            HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(startMsg);
                                            // last_out_time defaults to 0 when it was never
                                            // stored, which makes diff the whole current epoch
                                            // time and forces the refresh below.
                                            long lastOutTime = NetworkUtils.getLongPref(NetworkUtils.getApplication(), "com.huawei.discover", "last_out_time", 0L);
                                            Logger2.info("ChannelNews", "refreshNewsOrCp, lastOutTime: " + lastOutTime);
                                            long diff = System.currentTimeMillis() - lastOutTime;
                                            Logger2.info("ChannelNews", "refreshNewsOrCp, diff: " + diff);
                                            // refresh only if the last exit is at least ten minutes ago
                                            if (diff >= 600000L) {
                                                Message refreshMsg = Message.obtain();
                                                refreshMsg.what = 1101;
                                                HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(refreshMsg);
                                                AdRequestLoader controller = channelNews.controller;
                                                if (controller == null) {
                                                    Logger2.error("ChannelNews", "mController is null");
                                                } else {
                                                    // A controller that reports a stale list gets task
                                                    // 11 instead of a plain refresh; otherwise
                                                    // needRefresh is set and task 0 is posted.
                                                    boolean isGetCp = controller.hasStaleCpList();
                                                    StringUtils2.logWithBoolean("checkNeedGetCp, isGetCp: ", isGetCp, "ChannelNews");
                                                    if (isGetCp) {
                                                        channelNews.controller.postTask(11);
                                                    } else {
                                                        NewsUtil.needRefresh = true;
                                                        channelNews.controller.postTask(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Sent even when no channel object was created, so listeners
                                    // hear of every switch-on.
                                    sendSwitchMessage(channelId, 1);
                                } else {
                                    Logger2.info("CardManager", "switchOn Intelligent Is On, return +CHANNEL_SMARTCARE");
                                }
                            }
                            // clearCallingIdentity makes the content resolver calls below run
                            // under this process's own identity rather than a binder caller's, and
                            // the finally block restores the caller's identity even if a write
                            // throws.
                            long identityToken = Binder.clearCallingIdentity();
                            try {
                                Context context = NetworkUtils.getApplication();
                                ChannelOrderEntity entity = ChannelOrderEntity.fromChannelOrder(item3);
                                // Upsert: inserts a row when none exists for the id, otherwise
                                // updates the row whose channelID column matches the entity's. A
                                // null context, entity or ContentValues skips the write.
                                if (ChannelOrderDao.query(context, channelId) == null) {
                                    if (!(context == null || entity == null)) {
                                        ContentValues values = ChannelOrderEntity.toContentValues(entity);
                                        if (values != null) {
                                            context.getContentResolver().insert(DataProvider.CHANNEL_TABLE_URI, values);
                                        }
                                    }
                                } else {
                                    context = NetworkUtils.getApplication();
                                    if (!(context == null || entity == null)) {
                                        ContentValues values = ChannelOrderEntity.toContentValues(entity);
                                        if (values != null) {
                                            context.getContentResolver().update(DataProvider.CHANNEL_TABLE_URI, values, "channelID=?", new String[]{"" + entity.channelID});
                                        }
                                    }
                                }
                            } finally {
                                Binder.restoreCallingIdentity(identityToken);
                            }
                        }
                        // Collects each master id that is not found among the server ids. Example:
                        // server ids {3, 6} give the off list 2, 7, 8, 14, 1 in master order.
                        List<Integer> offChannelLst = new ArrayList(16);
                        for (Integer num : CardManager.channelIds) {
                            int needSwitchOnChannel = num;
                            boolean isChannelOnServer = false;
                            for (int serverChannel : array) {
                                // An id of 0 ends the scan for that master id, so entries after a
                                // 0 are not matched.
                                if (serverChannel == 0) {
                                    break;
                                }
                                if (serverChannel == needSwitchOnChannel) {
                                    isChannelOnServer = true;
                                    break;
                                }
                            }
                            if (!isChannelOnServer) {
                                offChannelLst.add(Integer.valueOf(needSwitchOnChannel));
                            }
                        }
                        Logger2.info("CardManager", "getChannelOffIds");
                        for (Integer channelId2 : offChannelLst) {
                            int channelId3 = channelId2;
                            // Only channels currently in the map are switched off; the other ids
                            // on the off list have nothing to tear down.
                            if (isChannelOn(channelId3)) {
                                Logger2.info("CardManager", "switchOff channel=" + channelId3 + " isFromView=false");
                                if (channelId3 != 2 || isChannelOn(2)) {
                                    channelTimes.delete(channelId3);
                                    Channel2 channel2;
                                    // Turns off the stored setting for ids 2, 3, 6, 7 and 8. Ids
                                    // 14 and 1 have no setting and fall through.
                                    switch (channelId3) {
                                        case 2:
                                            HiboardSettings.setSmartCareEnabled(false);
                                            break;
                                        case 3:
                                            HiboardSettings.setNewsChannelEnabled(false);
                                            break;
                                        case 6:
                                            HiboardSettings.setInstantAccessEnabled(false);
                                            break;
                                        case 7:
                                            HiboardSettings.setSaveForLaterEnabled(false);
                                            break;
                                        case 8:
                                            HiboardSettings.setSportsDataEnabled(false);
                                            break;
                                    }
                                    if (isChannelOn(channelId3)) {
                                        StringUtils2.logWithIndex("CHANNEL_SMARTCARE isInChannelOnMap", channelId3, "CardManager");
                                        // Removing the entry is what makes isChannelOn false
                                        // afterwards. The removed channel then has its queued
                                        // tasks cleared and its monitor stopped, the reverse of
                                        // the switch-on start.
                                        channel2 = (Channel2) channelMap.remove(Integer.valueOf(channelId3));
                                    } else {
                                        channel2 = null;
                                    }
                                    if (channel2 != null) {
                                        ChannelNews channelNews = (ChannelNews) channel2;
                                        Logger2.info("ChannelNews", "onCancel");
                                        channelNews.controller.clearTasks();
                                        Logger2.info("ChannelNews", "stopChannel");
                                        channelNews.controller.stopMonitor();
                                    }
                                    sendSwitchMessage(channelId3, 0);
                                } else {
                                    Logger2.info("CardManager", "switchOff Intelligent Is Off, return CHANNEL_SMARTCARE");
                                }
                            }
                        }
                        Logger2.info("CardManager", "Update Local Channel End");
                    } else {
                        // every channel comes from the sync source: new user
                        Logger2.info("CardManager", "new user syncSubscribe channel");
                        // Clears the stored sync flag. No channel is switched or persisted in this
                        // branch.
                        NetworkUtils.putBoolean(NetworkUtils.getApplication(), "com.huawei.discover", "channel_subscrib_sync_state", false);
                    }
                }
                // This and every step after it run for any non-null response, even when its
                // channel list was null.
                Message msgChannelList = Message.obtain();
                msgChannelList.what = 1888;
                msgChannelList.obj = resp.getChannelList();
                HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msgChannelList);
                Map<String, String> userConfigs = resp.getUserConfig();
                if (userConfigs != null) {
                    // Stores each user config pair as a string preference under its own key; null
                    // entries are skipped.
                    for (Map.Entry<String, String> config : userConfigs.entrySet()) {
                        if (config != null) {
                            String key = (String) config.getKey();
                            String value = (String) config.getValue();
                            NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "com.huawei.discover", key, value);
                        }
                    }
                }
                Logger2.info("SettingsUtil", "updateNewsUrlFromGrs entering");
                Context context2 = NetworkUtils.getApplication();
                GrsManager2 grsManager = GrsManager2.GrsManagerHolder.INSTANCE;
                // Refreshes the service address only when the user-protocol flag is stored as
                // true, a context exists and the network is connected; each failed check just
                // logs.
                if (!NetworkUtils.getBoolean(NetworkUtils.getApplication(), "com.huawei.discover", "home_user_protocol_display_state", false)) {
                    Logger2.info("GrsClient", "user has not agree protocol, return");
                } else if (context2 == null) {
                    Logger2.warnMessage("GrsClient", "context is null, do nothing");
                } else if (NetworkUtils.isNetworkConnected()) {
                    StatusCallback grsCallback = (StatusCallback) grsManager.callbacks.get(Integer.valueOf(1));
                    if (grsCallback == null) {
                        Logger2.error("GrsClient", "updateGrs grs is null");
                    } else if (Looper.myLooper() == Looper.getMainLooper()) {
                        ThreadManager.getInstance().submit(() -> GrsClientUpdateTask.update(grsCallback, null, false));
                    } else {
                        grsCallback.onResult(null, false);
                    }
                } else {
                    Logger2.info("GrsClient", "network is not available, do nothing");
                }
                // State becomes 1 when any entry in the response's list has channel id 2,
                // otherwise 0, and is broadcast with code 1228.
                state = 0;
                List<ChannelOrder> channelList = resp.getChannelList();
                if (channelList != null) {
                    for (ChannelOrder channel32 : channelList) {
                        if (channel32.getChannelId() == 2) {
                            state = 1;
                            break;
                        }
                    }
                }
                Logger2.info("CardManager", "sendSmartcareSwitchStateMsg state = " + state);
                Message msgSmartcarestate2 = Message.obtain();
                msgSmartcarestate2.what = 1228;
                msgSmartcarestate2.obj = Integer.valueOf(state);
                HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msgSmartcarestate2);
            }
        }

        /**
         * Builds a fresh synchronized map and fills it from the stored extras table, or from
         * defaults when the table yields nothing. A preload leaves initialized false, so the next
         * non-preload call rebuilds the map; after a non-preload call, every later call returns at
         * once.
         */
        public final void initChannelMap(boolean isPreload) {
            if (initialized) {
                Logger2.info("CardManager", "initChannelMap channel map has initialized");
                return;
            }
            initialized = !isPreload;
            Logger2.info("CardManager", "initChannelMap entering isPreload " + isPreload);
            channelMap = Collections.synchronizedMap(new HashMap(12));
            Map<String, Boolean> reportConfigs = null;
            Context context = NetworkUtils.getApplication();
            if (context != null) {
                Map<String, Boolean> configs = new HashMap();
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(DataProvider.EXTRA_TABLE_URI, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Column 0 is the key and column 1 an integer string, and only the
                            // value 1 maps to true. Example: a row (key, "1") stores true and
                            // (key, "0") stores false.
                            configs.put(cursor.getString(0), Integer.parseInt(cursor.getString(1)) == 1);
                        }
                        reportConfigs = configs;
                    }
                } catch (NumberFormatException e) {
                    Logger2.error("ExtrasTable", "queryAllSetting NumberFormatException:" + e.getMessage());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Default path: of the three calls only the one for id 3 adds an entry, since
            // initChannel ignores other ids. A non-preload call also enables the news setting.
            if (reportConfigs == null || reportConfigs.isEmpty()) {
                boolean enable = !isPreload;
                Logger2.info("CardManager", "initDefaultChannelMap entering");
                initChannel(8, enable);
                initChannel(6, enable);
                initChannel(3, enable);
                return;
            }
            Logger2.info("CardManager", "initChannelMapFromConfig entering");
            // From config, channel 3 is added only when its key is stored as true. The calls for
            // 8, 2 and 6 return null with no effect, because initChannel acts on id 3 alone.
            initChannel(8, false);
            Boolean supportSmartCare = (Boolean) reportConfigs.get("hiboard_smartcare_enable");
            if (supportSmartCare != null && supportSmartCare.booleanValue()) {
                initChannel(2, false);
            }
            Boolean isNewsOn = (Boolean) reportConfigs.get("hiboard_news_channel_enable");
            if (isNewsOn != null && isNewsOn.booleanValue()) {
                initChannel(3, false);
            }
            Boolean isAccessOn = (Boolean) reportConfigs.get("hiboard_instant_access_enable");
            if (isAccessOn == null) {
                initChannel(6, true);
            } else if (isAccessOn.booleanValue()) {
                initChannel(6, false);
            } else {
                Logger2.info("CardManager", "initChannelMapFromConfig isAccessOn false");
            }
        }

        /**
         * Returns null for any id but 3. For 3 it initializes the shared ChannelNews instance with
         * id 3, puts it in the map when the map exists, and returns it even when the map does not
         * exist. isLogin true also turns the news setting on.
         */
        public final Channel2 initChannel(int channelId, boolean isLogin) {
            if (channelId != 3) {
                return null;
            }
            if (isLogin) {
                HiboardSettings.setNewsChannelEnabled(true);
            }
            Channel2 channel = ChannelNews.SingletonHolder.INSTANCE;
            channel.init(3);
            if (channelMap != null) {
                channelMap.put(Integer.valueOf(3), channel);
            }
            return channel;
        }

        /**
         * Uses msg as the code when it is a non-empty String and otherwise falls back to the SIM
         * code. The result is only logged here.
         */
        public final void onAccountChange(Object msg) {
            Logger2.info("CardManager", "accountChange");
            String code = msg instanceof String ? (String) msg : "";
            boolean isCodeEmpty = TextUtils.isEmpty(code);
            if (isCodeEmpty) {
                Logger2.info("CardManager", "try to get from sim.");
                code = SimInfo.SimInfoHolder.INSTANCE.getSimCode();
            }
            StringUtils2.logConcat("updateCode:", code, "CardManager");
        }
    }
}
