/*
 * Serves remote binder calls for a media-playback service. It creates players keyed by integer
 * handles and forwards playback, surface, parameter and recording calls to the player stored under
 * each handle. It also exposes one shared preload cache, quality-metric queries, plugin tables, a
 * download library and native log settings. Per-player calls look the handle up in PlayerManager's
 * holder map through findPlayer, and an unknown handle turns most of them into a logged no-op or a
 * fallback return. Most preload calls share the OTTPreload held by PlayerManager and act only
 * while its preloadId is positive; getDuration creates that object and the no-argument prepare
 * releases it, both under PlayerManager.binderLock.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEPrepareRecordingParam;
import com.huawei.PEPlayerInterface.PEStartRecordingParam;
import com.huawei.PEPlayerInterface.PEVolume;
import com.huawei.PEPlayerInterface.ScreenshotParam;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.eop.OTTEop;
import com.huawei.playerinterface.entity.DrmCertReq;
import com.huawei.plugininstaller.PluginInstallerManager;
import com.huawei.preload.RomCacheInfo;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.so.OTTPreload;
import com.huawei.so.OTTProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binder stub whose methods take a handle issued by registerListener. Many method names do not
 * match what the bodies do (for example resume(int) releases a player and getDuration creates the
 * preload), so read each body before changing a call site.
 */
public class RegistMediaPlayerImpl extends RegistMediaPlayer.Stub {
	/**
	 * Manager passed to every static PlayerManager accessor below; holders, release list, preload
	 * object, bound flags and the SQM id list are all reached through it.
	 */
	public final PlayerManager service;

	public RegistMediaPlayerImpl(PlayerManager service) {
		this.service = service;
	}

	/**
	 * Log tag for this class; a few log calls below pass the same text as a literal instead.
	 */
	private static final String TAG = "ServiceBinder";

	/**
	 * Returns the player inside the holder registered under handle, or null when no holder exists.
	 * Callers treat null as "do nothing", so a call on a destroyed or never-created handle is
	 * silently skipped rather than failing.
	 */
	public final Player findPlayer(int handle) {
		Player player = null;
		PlayerHolder playerHolder = (PlayerHolder) PlayerManager.getHolders(service).get(handle);
		if(null != playerHolder) {
			player = playerHolder.mediaPlayer;
		}
		ErrorLogger.printLog(0, TAG, "findPlayer:" + handle + " ret:" + player);
		return player;
	}

	/**
	 * Removes this player's URL from the preload cache, using the PlayInfo that setCacheInfo
	 * stored on the player. reset calls it before player.reset so that the PlayInfo is still
	 * readable. It returns early when no PlayInfo was set, and setBooleanOption itself skips the
	 * work when the preload is missing or not initialized.
	 */
	public final void clearUrlInternal(Player player) {
		ErrorLogger.printLog(0, TAG, "clearUrlInternal");
		PlayInfo playInfo = (PlayInfo) player.getProperties(PlayParam.PLAY_INFO);
		if (playInfo == null) {
			return;
		}
		String uniqueIdentify = playInfo.uniqueIdentify;
		String playUrl = playInfo.playUrl;
		try {
			// Both fields must be non-empty; a player whose cache info was set with an empty id or
			// URL never reaches the native clear call.
			if (!TextUtils.isEmpty(uniqueIdentify) && !TextUtils.isEmpty(playUrl)) {
				setBooleanOption(uniqueIdentify, playUrl, playInfo.isVip);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "clearUrlInternal: " + e.toString());
		}
	}

	/**
	 * Copies a bitrate from the preload cache's stored metadata onto the player as
	 * PRELOAD_BITRATE. It needs a preload object and a PlayInfo on the player, so setCacheInfo
	 * must run before setDataSource for this to take effect. Any failure, including a metadata
	 * string without a "bitrate" field, is caught and logged and leaves the player unchanged.
	 */
	public final void setPreloadBitrate(Player powerPlayer) {
		PlayInfo playInfo = (PlayInfo) powerPlayer.getProperties(PlayParam.PLAY_INFO);
		if (PlayerManager.getPreload(service) == null || playInfo == null) {
			return;
		}
		String uniqueIdentify = playInfo.uniqueIdentify;
		String playUrl = playInfo.playUrl;
		try {
			if (TextUtils.isEmpty(uniqueIdentify) || TextUtils.isEmpty(playUrl)) {
				return;
			}
			String metaData = getMetaData(uniqueIdentify, playUrl);
			if (TextUtils.isEmpty(metaData)) {
				return;
			}
			// The metadata is parsed as JSON; getInt throws when "bitrate" is absent or not
			// numeric, and the catch below swallows that.
			JSONObject metaDataJson = new JSONObject(metaData);
			int bitrate = metaDataJson.getInt("bitrate");
			ErrorLogger.printLog(1, TAG, "setPreloadBitrate:" + bitrate);
			// Only positive values are applied: metadata {"bitrate":2000} sets PRELOAD_BITRATE to
			// 2000, while {"bitrate":0} leaves the player's setting untouched.
			if (bitrate > 0) {
				powerPlayer.setProperties(PlayerSetKey.PRELOAD_BITRATE, Integer.valueOf(bitrate));
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "setPreloadBitrate: " + e.toString());
		}
	}

	@Override
	public int registerListener(String url, int ver, String fd, PlayerCallback powerPlayerCallback) throws RemoteException {
		synchronized (PlayerManager.instanceLock) {
			ErrorLogger.printLog(0, TAG, "createMediaPlayer  libPath=" + url);
			int handle = PlayerManager.nextPlayerId++;
			PlayerHolder playerHolder = new PlayerHolder(handle);
			ErrorLogger.printLog(1, "BinderHandler", "setMediaCallback id:" + playerHolder.playerId);
			// The callback is attached before the player is built because the holder itself is
			// handed to the factory.
			playerHolder.remoteCallback = powerPlayerCallback;
			playerHolder.mediaPlayer = DmpPlayerFactory.createPlayer(PlayerManager.getContext(service), ver, fd, playerHolder);
			ErrorLogger.printLog(1, TAG, "DmpPlayer created:" + playerHolder.mediaPlayer);
			PlayerManager.getHolders(service).put(handle, playerHolder);
			return handle;
		}
	}

	@Override
	public void destroy(int handle) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "release id:" + handle);
		try {
			PlayerHolder playerHolder = (PlayerHolder) PlayerManager.getHolders(service).remove(Integer.valueOf(handle));
			if(null != playerHolder) {
				playerHolder.releasePlayer();
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "release: " + e.toString());
		}
	}

	@Override
	public void start(int handle) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "start id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
	            player.start();
	        }
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "start: " + e.toString());
		}
	}

	@Override
	public void pause(int handle) {
		ErrorLogger.printLog(0, TAG, "pause id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.pause();
				ErrorLogger.printLog(0, TAG, "pause end:" + handle);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "pause: " + e.toString());
		}
	}

	@Override
	public void resume(int handle, int offset) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "resume id:" + handle + " play:" + offset);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.resume(offset);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "resume:" + e.toString());
		}
	}

	@Override
	public void stop(int handle) {
		ErrorLogger.printLog(0, TAG, "stop id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.stop();
				ErrorLogger.printLog(0, TAG, "stop---------:" + handle);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, e.getMessage());
		}
	}

	@Override
	public void reset(int handle) {
		ErrorLogger.printLog(0, TAG, "reset id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				clearUrlInternal(player);
				player.reset();
				ErrorLogger.printLog(0, TAG, "reset---------:" + handle);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, e.getMessage());
		}
	}

	/**
	 * Asks the player to redraw within rect; an unknown handle does nothing.
	 */
	public void redrawSurface(int handle, Rect rect) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "redrawSurface id:" + handle + " rect:" + rect);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.redrawSurface(rect);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "redrawSurface: " + e.toString());
		}
	}

	@Override
	public String screenshot(int handle, RemoteParameter parameter) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "screenshot");
		String rs = "";
		Object object = parameter.getValue();
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				rs = player.screenshot((ScreenshotParam) object);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "screenshot: " + e.toString());
		}
		return rs;
	}

	@Override
	public void prepare(int handle) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "prepare id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.prepare();
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "prepare: " + e.toString());
		}
	}

	@Override
	public void resume(int handle) throws RemoteException {
		ErrorLogger.printLog(1, TAG, "releaseAsync id:" + handle);
		try {
			PlayerHolder playerHolder = (PlayerHolder) PlayerManager.getHolders(service).remove(Integer.valueOf(handle));
			if(null != playerHolder) {
				boolean needReleaseSync;
				// The size check and the add share one lock so two callers cannot both see a size
				// of 1 and push the list past two.
				synchronized (PlayerManager.releaseLock) {
					ErrorLogger.printLog(1, "ServiceBinder", "asyncReleaseList size:" + PlayerManager.getReleaseList(service).size());
					if (PlayerManager.getReleaseList(service).size() >= 2) {
						needReleaseSync = true;
					} else {
						needReleaseSync = false;
						PlayerManager.getReleaseList(service).add(playerHolder);
						Message msg = PlayerManager.getHandler(service).obtainMessage(100, handle, 0, playerHolder);
						PlayerManager.getHandler(service).sendMessage(msg);
					}
				}
				// The synchronous release runs outside releaseLock so a slow release does not
				// block other callers from queuing theirs.
				if (needReleaseSync) {
					ErrorLogger.printLog(1, "ServiceBinder", "need release sync");
					playerHolder.releasePlayer();
				}
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "releaseAsync: " + e.toString());
		}
	}

	@Override
	public void setSurface(int handle, Surface surface, Rect rect, int displayType) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "setSurfaceSize id:" + handle + " surface is :" + surface + " rect:" + rect);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.setSurfaceRect(surface, rect, displayType);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "setSurfaceSize: " + e.toString());
		}
	}

	@Override
	public void seekTo(int handle, int arg0, int arg1) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "seek id:" + handle + " time:" + arg0 + " play:" + arg1);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				ErrorLogger.printLog(0, TAG, "seek---------:" + handle);
				PlayInfo playInfo = (PlayInfo) player.getProperties(PlayParam.PLAY_INFO);
				if(null != playInfo && playInfo.isVip && 0 == arg0) {
					setPreloadBitrate(player);
				}
				player.seekTo(arg0, arg1);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "seek: " + e.toString());
		}
	}

	@Override
	public void setSpeed(int handle, int arg0) throws RemoteException {
		Player powerPlayer = findPlayer(handle);
		if(null != powerPlayer) {
			powerPlayer.setProperties(PlayerSetKey.SET_PLAY_SPEED, Double.valueOf(arg0));
		}
	}


	@Override
	public void suspend(int handle) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "suspend id:" + handle);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				player.suspend();
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "suspend:" + e.toString());
		}
	}

	@Override
	public void setVolume(int handle, int vol) throws RemoteException {
		Player player = findPlayer(handle);
		if(null != player) {
			PEVolume volume = new PEVolume();
			volume.setLevel(vol);
			player.setProperties(PlayerSetKey.SET_VOLUME, volume);
		}
	}

	@Override
	public void setSourceExtra(int handle, String head, String tail, int size, String role) throws RemoteException {
		DmpBase.writeLog(handle, head, tail, size, role);
	}

	@Override
	public void setMultiDataSource(int handle, String[] urls) throws RemoteException {
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				setPreloadBitrate(player);
				player.setMultiDataSource(urls);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "setMediaUrlArray: " + e.toString());
		}
	}

	@Override
	public void setDataSource(int handle, String url) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "setMediaUrl id:" + handle + " url:" + url);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				setPreloadBitrate(player);
				player.setDataSource(url);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "setMediaUrl: " + e.toString());
		}
	}

	@Override
	public void setCacheInfo(int handle, String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException {
		Player player = findPlayer(handle);
		if (player != null) {
			PlayInfo playInfo = new PlayInfo();
			playInfo.uniqueIdentify = uniqueIdentify;
			playInfo.playUrl = playUrl;
			playInfo.isVip = isVip;
			player.setProperties(PlayerSetKey.PLAY_INFO, playInfo);
		}
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "setURL");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (!TextUtils.isEmpty(uniqueIdentify) && !TextUtils.isEmpty(playUrl)) {
					ErrorLogger.printLog(0, "Haplayer_preload", "setURL");
					ottPreload.nativePreloadSetUrl(preloadId, uniqueIdentify, playUrl, isVip);
				} else {
					ErrorLogger.printLog(3, "Haplayer_preload", "setURL failed, uniqueIdentify or playUrl is null");
				}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "setURL failed, not init");
			}
		}
	}

	@Override
	public void updateCache(String uniqueIdentify, String playUrl, boolean isVip) throws RemoteException {
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "setURL");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (!TextUtils.isEmpty(uniqueIdentify) && !TextUtils.isEmpty(playUrl)) {
					ErrorLogger.printLog(0, "Haplayer_preload", "setURL");
					ottPreload.nativePreloadSetUrl(preloadId, uniqueIdentify, playUrl, isVip);
				} else {
					ErrorLogger.printLog(3, "Haplayer_preload", "setURL failed, uniqueIdentify or playUrl is null");
				}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "setURL failed, not init");
			}
		}
	}

	@Override
	public void setBooleanOption(String uniqueIdentify, String playUrl, boolean b) throws RemoteException {
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "clearURL");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (!TextUtils.isEmpty(uniqueIdentify) && !TextUtils.isEmpty(playUrl)) {
					ErrorLogger.printLog(0, "Haplayer_preload", "clearURL");
					ottPreload.native_preload_clear_url(preloadId, uniqueIdentify, playUrl, b);
				} else {
					ErrorLogger.printLog(3, "Haplayer_preload", "clearURL failed, uniqueIdentify or playUrl is null");
				}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "clearURL failed, not init");
			}
		}
	}

	@Override
	public RemoteParameter getParameter(int handle, int key) throws RemoteException {
		RemoteParameter rs = null;
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				if(key == PlayParam.IS_PLAYING.value) {
					rs = new RemoteParameter(player.isPlaying());
				} else if(key == PlayParam.CURRENT_POSITION.value) {
					rs = new RemoteParameter((Integer)player.getCurrentPosition());
				} else if(key == PlayParam.MEDIA_DURATION.value) {
					rs = new RemoteParameter((Integer)player.getDuration());
				} else if(key == PlayParam.MEDIA_WIDTH.value) {
					rs = new RemoteParameter((Integer)player.getVideoWidth());
				} else if(key == PlayParam.MEDIA_HEIGHT.value) {
					rs = new RemoteParameter((Integer)player.getVideoHeight());
				} else {
					PlayParam[] arr = PlayParam.values();
					// Linear scan; the first PlayParam whose value equals key wins, and a key with
					// no match leaves rs null.
					for(PlayParam v:arr) {
						if(v.value == key) {
							Object o = player.getProperties(v);
							rs = new RemoteParameter(o);
							break;
						}
					}
					// Reading SQMMANAGER_INSTANCE_ID also records the returned Long in the
					// manager's id list. containsSqmId checks that list, so every SQM query
					// returns "" until a caller has read this parameter for the instance.
					if(key == PlayParam.SQMMANAGER_INSTANCE_ID.value) {
						Object r = rs.getValue();
						if (r instanceof Long) {
							PlayerManager.getPlayerIds(service).add((Long) r);
						}
					}
				}
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "getParameter: " + e.toString());
		}
		// A null result is logged as an empty string.
		ErrorLogger.printLog(0, TAG, "getParameter id:" + handle + " key:" + key + " ret:" + (rs!=null?rs:""));
		return rs;
	}

	@Override
	public int startRecording(int handle, RemoteParameter parameter) throws RemoteException {
		Player player = findPlayer(handle);
		Object object = parameter.getValue();
		if (player != null && (object instanceof PEStartRecordingParam)) {
			return player.startRecording((PEStartRecordingParam)object);
		}
		return -1;
	}

	@Override
	public int prepareRecording(int handle, RemoteParameter parameter) throws RemoteException {
		Player player = findPlayer(handle);
		Object object = parameter.getValue();
		if (player != null && (object instanceof PEPrepareRecordingParam)) {
			return player.prepareRecording((PEPrepareRecordingParam)object);
		}
		return -1;
	}

	@Override
	public int setParameter(int handle, int key, RemoteParameter parameter) throws RemoteException {
		int rs = 0;
		ErrorLogger.printLog(0, TAG, "setParameter id:" + handle + " key:" + key + " value:" + parameter);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				PlayerSetKey[] arr = PlayerSetKey.values();
				for(PlayerSetKey v:arr) {
					if(v.value == key) {
						Object o = parameter.getValue();
						rs = player.setProperties(v, o);
						break;
					}
				}
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "setParameter: " + e.toString());
		}
		return rs;
	}

	@Override
	public int getVideoHeightByBitrate(int handle, int bitrate) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "getVideoHeightByBitrate id:" + handle + " bitrate:" + bitrate);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				return player.getVideoHeightByBitrate(bitrate);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "getVideoHeightByBitrate: " + e.toString());
		}
		return 0;
	}

	@Override
	public int getVideoWidthByBitrate(int handle, int bitrate) throws RemoteException {
		ErrorLogger.printLog(0, TAG, "getVideoWidthByBitrate id:" + handle + " bitrate:" + bitrate);
		try {
			Player player = findPlayer(handle);
			if(null != player) {
				return player.getVideoWidthByBitrate(bitrate);
			}
		} catch (Exception e) {
			ErrorLogger.printLog(3, TAG, "getVideoWidthByBitrate: " + e.toString());
		}
		return 0;
	}

	@Override
	public void cancelRecording(int handle, int taskId) throws RemoteException {
		Player player = findPlayer(handle);
		if (player != null) {
			player.cancelRecording(taskId);
		}
	}

	@Override
	public void cancelPrepareRecording(int handle, int taskId) throws RemoteException {
		Player player = findPlayer(handle);
		if (player != null) {
			player.cancelPrepareRecording(taskId);
		}
	}

	/**
	 * Answers a list of SqmKey values for one instance, returning a list of strings of the same
	 * length and order. Keys without a case below still add "", so indexes always line up with the
	 * request.
	 */
	public RemoteParameter batchSqmExecute(RemoteParameter parameter, String sqmManagerInstanceId) throws RemoteException {
		List<SqmKey> sqmKeys = (List<SqmKey>) parameter.getValue();
		List<String> result = new ArrayList<String>();
		for(SqmKey sqmKey : sqmKeys) {
			ErrorLogger.printLog(0, TAG, "batchSqmExecute handle:" + sqmManagerInstanceId + " sqmKey:" + sqmKey);
			String value = "";
			// dispatch by the key's position in SqmKey
			switch (sqmKey.ordinal()) {
				case 0:
				case 1:
				case 2:
					value = sqmExecuteWithPdc(235, 1, sqmManagerInstanceId, "");
					break;
				case 8:
				case 9:
					value = sqmExecuteWithPdc(235, sqmKey.key, sqmManagerInstanceId, "");
					break;
				case 10:
					value = sqmExecuteWithPdc(234, sqmKey.key, sqmManagerInstanceId, "");
					break;
				case 11:
					value = sqmExecuteWithEpp(234, sqmKey.key, sqmManagerInstanceId, "");
					break;
				case 13:
					value = sqmExecuteWithEpp(235, sqmKey.key, sqmManagerInstanceId, "");
					break;
				default:
					break;
			}
			// The RECEIVER_IP value is kept out of the log but still added to the result.
			if (sqmKey != SqmKey.RECEIVER_IP) {
				ErrorLogger.printLog(0, TAG, "batchSqmExecute add sqm value into list:" + value);
			}
			result.add(value);
		}
		return new RemoteParameter(result);
	}

	/**
	 * Answers a metric from the proxy for the instance when one exists, otherwise through
	 * sqmExecuteWithPdc. Returns "" when the id does not parse, parses to 0 or is not in the
	 * recorded id list. Only two pairs are answered here: action 235 with key 9 and action 234
	 * with key 8; every other pair, or an instance with no proxy (id 0), falls through.
	 */
	public final String sqmExecuteWithEpp(int action, int key, String sqmManagerInstanceId, String param) {
		long instanceId = 0;
		try {
			// A non-numeric id is turned into 0 so that it fails the check below rather than
			// throwing.
			instanceId = Long.parseLong(sqmManagerInstanceId);
		} catch (Exception e) {
			instanceId = 0;
		}
		String res = "";
		if (instanceId == 0 || !containsSqmId(instanceId)) {
			return res;
		}
		Boolean dealByPdc = true;
		long dataStream = OTTProxy.getEppProxyIdNative(instanceId);
		if (dataStream != 0) {
			ErrorLogger.printLog(0, TAG, "eppId=" + dataStream + ", action=" + action + ", key=" + key +", id=" + instanceId);
			if(action == 235 && key == 9) {
				dealByPdc = false;
				res = OTTProxy.native_proxy_get_effectivetimedownloadBytes(dataStream);
			} else if(action == 234 && key == 8) {
				dealByPdc = false;
				// The native redirect count is narrowed to int before being turned into text.
				res = String.valueOf((int)OTTProxy.native_proxy_get_redirect_num(dataStream));
			}
		}
		if(dealByPdc) {
			res = sqmExecuteWithPdc(action, key, sqmManagerInstanceId, param);
		} else {
			ErrorLogger.printLog(0, TAG, "sqmExecuteWithEpp action=" + action + ",key=" + key + ",id=" + instanceId);
		}
		return res;
	}
	
	/**
	 * Runs a metric action for a recorded instance id. Action 202 resets the instance's data, 203
	 * forgets the id so later queries return "", 234 returns an integer as text and 235 returns a
	 * string. Any other action goes to dispatchNative with the raw id string. Actions 202 and 203
	 * return "".
	 */
	public final String sqmExecuteWithPdc(int action, int key, String sqmManagerInstanceId, String param) {
		long instanceId = 0;
		try {
			instanceId = Long.parseLong(sqmManagerInstanceId);
		} catch (Exception e) {
			instanceId = 0;
		}
		String res = "";
		if (instanceId == 0 || !containsSqmId(instanceId)) {
			return res;
		}

		switch (action) {
			case 202:
				OTTProxy.resetAllDataNative(instanceId);
				break;
			case 203:
				PlayerManager.getPlayerIds(service).remove(Long.valueOf(instanceId));
				break;
			case 234:
				res = String.valueOf(OTTProxy.getDataIntegerNative(instanceId, 0, key));
				break;
			case 235:
				// For key 5 a non-empty string is passed through PlayerManager.replaceDns before
				// it is returned; an empty string is returned as is.
				if(key == 5) {
					res = OTTProxy.getDataStringNative(instanceId, 0, key);
					if (!res.isEmpty()) {
						res = PlayerManager.replaceDns(service, res);
					}
				} else {
					res = OTTProxy.getDataStringNative(instanceId, 0, key);
				}
				break;
			default:
				res = String.valueOf(OTTProxy.dispatchNative(action, key, sqmManagerInstanceId, param));
				break;
		}
		ErrorLogger.printLog(0, TAG, "sqmExecuteWithPdc action=" + action + ",key=" + key + ",id=" + instanceId);
		return res;
	}

	/**
	 * Linear search of the manager's recorded ids. The Long is unboxed for the == comparison, so
	 * ids match by value, not by object.
	 */
	public final boolean containsSqmId(long instanceId) {
		ArrayList<Long> instanceIdList = (ArrayList<Long>) PlayerManager.getPlayerIds(service);
		for (Long id : instanceIdList) {
			if (id == instanceId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Passes bitrate and maxResolution to the preload and returns its result; -1 when no preload
	 * exists or its preloadId is not positive.
	 */
	public int setLoadResolution(int bitrate, int maxResolution) {
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if(ottPreload != null) {
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				return ottPreload.nativePreloadSetLoadResolution(preloadId, bitrate, maxResolution);
			}
		}
		return -1;
	}

	/**
	 * Same as setLoadResolution with a single bitrate argument and the same -1 fallback.
	 */
	public int setLoadHeight(int bitrate) {
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if(ottPreload != null) {
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				return ottPreload.nativePreloadSetLoadHeight(preloadId, bitrate);
			}
		}
		return -1;
	}

	@Override
	public int getErrorCode() {
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if(ottPreload != null) {
			long preloadId = ottPreload.preloadId;
			return ottPreload.native_preload_pause_downlaod(preloadId);
		} else {
			return -1;
		}
	}

	@Override
	public int getStatus() {
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if(ottPreload != null) {
			long preloadId = ottPreload.preloadId;
			return ottPreload.native_preload_resume_downlaod(preloadId);
		} else {
			return -1;
		}
	}


	/**
	 * Clears every cached entry in the preload; logs when the preload exists but is not
	 * initialized.
	 */
	public void removeAllCache() throws RemoteException {
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "removeAllCache");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ottPreload.nativePreloadRemoveAllCache(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "removeAllCache failed");
			}
		}
	}

	/**
	 * Pauses preload downloading like getErrorCode, but checks preloadId first and discards the
	 * native result.
	 */
	public void stopCache() throws RemoteException {
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "stopCache");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ErrorLogger.printLog(0, "Haplayer_preload", "stopCache");
				ottPreload.native_preload_pause_downlaod(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "stopCache failed, not init");
			}
		}
	}

	/**
	 * Resumes preload downloading like getStatus, with the preloadId check and the result
	 * discarded.
	 */
	public void startCache() throws RemoteException {
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "startCache");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ErrorLogger.printLog(0, "Haplayer_preload", "startCache");
				ottPreload.native_preload_resume_downlaod(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "startCache failed, not init");
			}
		}
	}

	@Override
	public boolean checkCache(RomCacheInfo vodInfo, int module) throws RemoteException {
		boolean added = false;
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if (ottPreload != null) {
			ErrorLogger.printLog(0, TAG, "addURL");
			ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ErrorLogger.printLog(0, "Haplayer_preload", "addURL cacheSize:" + vodInfo.getCacheSize() + " width:" + vodInfo.getWidth() + " height:" + vodInfo.getHeight());
				if (!TextUtils.isEmpty(vodInfo.getVodInfo()) && !TextUtils.isEmpty(vodInfo.getPlayUrl())) {
					added = ottPreload.nativePreloadAddUrl(preloadId, vodInfo, module);
				} else {
					ErrorLogger.printLog(3, "Haplayer_preload", "addURL failed, vodInfo or playUrl is null");
				}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "addURL failed, not init");
			}
		}
		return added;
	}

	/**
	 * Removes one URL from the preload cache; an empty url is only logged.
	 */
	public void removeUrl(String url) throws RemoteException {
        //removeURL
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "removeURL");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (TextUtils.isEmpty(url)) {
	            	ErrorLogger.printLog(3, "Haplayer_preload", "removeURL failed, url is null");
	        	} else {
	            	ErrorLogger.printLog(0, "Haplayer_preload", "removeURL");
	            	ottPreload.native_preload_remove_url(preloadId, url);
	        	}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "removeURL failed, not init");
			}
		}
	}

	/**
	 * Returns -1 when there is no preload, 0 when it is not initialized, and the native total
	 * otherwise; callers cannot tell "not initialized" from an empty cache.
	 */
	public int getTotalCachedSize() throws RemoteException {
        //getTotalCachedSize
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "getTotalCachedSize");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ErrorLogger.printLog(0, "Haplayer_preload", "getTotalCachedSize");
		        return ottPreload.native_preload_get_total_cached_size(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "getTotalCachedSize failed, not init");
			}
		} else {
			return -1;
		}
		return 0;
	}
	
	/**
	 * Same return scheme as getTotalCachedSize, with an empty url also giving 0.
	 */
	public int getCachedSize(String url) throws RemoteException {
        //getCachedSize
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "getCachedSize");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (TextUtils.isEmpty(url)) {
	            	ErrorLogger.printLog(3, "Haplayer_preload", "getCachedSize failed, url is null");
	        	} else {
	            	ErrorLogger.printLog(0, "Haplayer_preload", "getCachedSize");
	        		return ottPreload.native_preload_get_cached_size(preloadId, url);
	        	}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "getCachedSize failed, not init");
			}
		} else {
			return -1;
		}
		return 0;
	}

	/**
	 * Returns the native result for the cached URLs; -1 without a preload and 0 when not
	 * initialized.
	 */
	public int getCachedUrls() throws RemoteException {
        //getCachedURLs
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "getCachedURLs");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ErrorLogger.printLog(0, "Haplayer_preload", "getCachedURLs");
		        return ottPreload.native_preload_get_cached_urls(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "getCachedURLs failed, not init");
			}
		} else {
			return -1;
		}
		return 0;
	}

	@Override
	public void removeCache(String uniqueIdentify, String playUrl) throws RemoteException {
        //removeCache
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "removeCache");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (TextUtils.isEmpty(uniqueIdentify) || TextUtils.isEmpty(playUrl)) {
	            	ErrorLogger.printLog(3, "Haplayer_preload", "removeCache failed, uniqueIdentify or playUrl is null");
	        	} else {
	            	ErrorLogger.printLog(0, "Haplayer_preload", "removeCache");
	            	ottPreload.nativePreloadRemoveCache(preloadId, uniqueIdentify, playUrl);
	        	}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "removeCache failed, not init");
			}
		}
	}

	/**
	 * Returns the preload's stored metadata string for the entry, or null when there is no
	 * preload, it is not initialized, or either argument is empty. setPreloadBitrate treats null
	 * and "" alike.
	 */
	public String getMetaData(String uniqueIdentify, String playUrl) {
        String metaData = null;
		OTTPreload ottPreload = PlayerManager.getPreload(service);
		if(ottPreload != null) {
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				if (TextUtils.isEmpty(uniqueIdentify) || TextUtils.isEmpty(playUrl)) {
					ErrorLogger.printLog(3, "Haplayer_preload", "getMetaData failed, uniqueIdentify or url is null");
				} else {
					metaData = ottPreload.nativePreloadGetMetaData(preloadId, uniqueIdentify, playUrl);
				}
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "getMetaData failed, not init");
			}
		}
        return metaData;
	}

	@Override
	public boolean isSupported(String path, int count1, int count2, int fd) throws RemoteException {
			boolean isSupported = false;
			synchronized (PlayerManager.binderLock) {
				if (PlayerManager.isBound(service)) {
					ErrorLogger.printLog(0, TAG, "already initCache");
					return true;
				} else {
					if (PlayerManager.getPreload(service) != null) {
					    ErrorLogger.printLog(0, TAG, "initCache " + fd);
						OTTPreload ottPreload = PlayerManager.getPreload(service);
						long preloadId = ottPreload.preloadId;
						if (preloadId > 0) {
							if (TextUtils.isEmpty(path)) {
	                 			ErrorLogger.printLog(3, "Haplayer_preload", "initCache failed, path is null");
	             			} else {
								ErrorLogger.printLog(0, "Haplayer_preload", "initCache");
	    		        		isSupported = ottPreload.native_preload_init_rom_cache(preloadId, path, count1, count2, fd);
	    		        	}
				        } else {
				            ErrorLogger.printLog(3, "Haplayer_preload", "initCache failed, not init");
				        }
	       				PlayerManager.setBound(service, isSupported);
				    }
		    	}
			}
		return isSupported;
	}

	@Override
	public void prepare() {
		ErrorLogger.printLog(0, TAG, "releasePreload" + PlayerManager.getPreload(service));
		synchronized (PlayerManager.binderLock) {
			if (PlayerManager.isPreloadInited(service) && PlayerManager.getPreload(service) != null) {
				OTTPreload ottPreload = PlayerManager.getPreload(service);
				long preloadId = ottPreload.preloadId;
				if (preloadId > 0) {
					ErrorLogger.printLog(0, "Haplayer_preload", "release before");
					ottPreload.native_preload_release(preloadId);
					ottPreload.preloadId = 0;
					ErrorLogger.printLog(0, "Haplayer_preload", "release end");
				} else {
					ErrorLogger.printLog(3, "Haplayer_preload", "release failed, not init");
				}
				PlayerManager.setPreload(service, (OTTPreload) null);
				PlayerManager.setPreloadInited(service, false);
			}
			// The proxy's preload id is reset even when nothing was initialized, so the proxy
			// never keeps an id from a released preload.
			OTTProxy.setPreloadId(0L);
		}
	}

	@Override
	public int getDuration() {
		synchronized (PlayerManager.binderLock) {
			if (!PlayerManager.isPreloadInited(service)) {
				PlayerManager.setPreload(service, new OTTPreload());
				ErrorLogger.printLog(0, TAG, "createPreload" + PlayerManager.getPreload(service));
				int result = PlayerManager.getPreload(service).initialize();
				if (result < 0) {
					ErrorLogger.printLog(1, TAG, "createPreload failed");
					return -1;
				}
				// The proxy is told the new preloadId only after a successful initialize, and the
				// inited flag is set last.
				OTTProxy.setPreloadId(PlayerManager.getPreload(service).preloadId);
				PlayerManager.setPreloadInited(service, true);
			}
            return 0;
        }
	}

	@Override
	public void flush() throws RemoteException {
		//removeAllTasks
		if (PlayerManager.getPreload(service) != null) {
			ErrorLogger.printLog(0, TAG, "removeAllTasks");
			OTTPreload ottPreload = PlayerManager.getPreload(service);
			long preloadId = ottPreload.preloadId;
			if (preloadId > 0) {
				ottPreload.nativePreloadRemoveAllTasks(preloadId);
			} else {
				ErrorLogger.printLog(3, "Haplayer_preload", "removeAllTasks failed");
			}
		}
	}

	/**
	 * Shuts down the plugin installer's executor.
	 */
	public void initPlugins() throws RemoteException {
		PluginInstallerManager.shutdownExecutor();
	}

	/**
	 * Sets the callback used by the plugin installer manager.
	 */
	public void installPlugin(PluginCallback callback) throws RemoteException {
		PluginInstallerManager.setCallback(callback);
	}

	/**
	 * Replaces the plugin name list wholesale: clear first, then add, so the result holds exactly
	 * installList, including any duplicates it contains.
	 */
	public void replacePluginList(List<String> installList) throws RemoteException {
		PluginInstallerManager.pluginNames.clear();
		PluginInstallerManager.pluginNames.addAll(installList);
	}


	/**
	 * Replaces the plugin status map with the given entries; keys absent from the new map are
	 * dropped.
	 */
	public void replacePluginMap(Map pluginDownloadList) throws RemoteException {
		PluginInstallerManager.pluginStatus.clear();
		PluginInstallerManager.pluginStatus.putAll(pluginDownloadList);
	}

	/**
	 * Replaces the plugin tag map the same way as replacePluginMap.
	 */
	public void replacePluginConfig(Map pluginConfigList) throws RemoteException {
		PluginInstallerManager.pluginTags.clear();
		PluginInstallerManager.pluginTags.putAll(pluginConfigList);
	}

	/**
	 * Sets one plugin version entry, overwriting any earlier value for the key.
	 */
	public void putPluginValue(String key, int value) throws RemoteException {
		PluginInstallerManager.pluginVersions.put(key,Integer.valueOf(value));
	}

	/**
	 * Asks the manager to initialize the download library with downloadParam; returns "" on
	 * success and an error text when the request returns a negative value.
	 */
	public String downloadInit(DownloadParam downloadParam) {
		ErrorLogger.printLog(0, TAG, "downloadInit begin.");

		int inited = PlayerManager.requestInitDownloadLibrary(service, downloadParam);
		if (inited < 0) {
			ErrorLogger.printLog(3, TAG, "downloadInit fail.");
			return "Library is not initialed";
		}

		ErrorLogger.printLog(0, TAG, "downloadInit end.");

			return "";
	}

	/**
	 * Ensures the download library is initialized, then runs one action. Action 110 releases the
	 * native library under downloadLock and clears both the OTTEop flag and the manager's inited
	 * flag; every other int1 goes to OTTEop.doAction, whose result is returned. Action 110 returns
	 * "".
	 */
	public String downloadExecute(int int1, int int2, String str1, String str2, DownloadParam downloadParam)  throws RemoteException{
		ErrorLogger.printLog(0, TAG, "downloadExecute begin int1:" + int1 + " int2:" + int2 + " str1:" + str1 + " str2:" + str2);
		// The init request runs before the switch, so even the release action first passes through
		// initialization.
		int inited = PlayerManager.requestInitDownloadLibrary(service, downloadParam);
		if (inited < 0) {
			return "Library is not initialed";
		}

		String rs = "";
		switch (int1) {
			case 110:
				synchronized (PlayerManager.downloadLock) {
					if (OTTEop.inited) {
						OTTEop.native_eop_release();
						OTTEop.inited = false;
					} else {
						ErrorLogger.printLog(3, "Haplayer_eop", "eopRelease fail: so loaded fail or not inited");
					}
					PlayerManager.setDownloadLibraryInited(service, false);
				}
				break;
			default:
				rs = OTTEop.doAction(int1, int2, str1, str2);
				break;
		}

		ErrorLogger.printLog(0, TAG, "downloadExecute end int1:" + int1 + " int2:" + int2 + " str1:" + str1 + " str2:" + str2);
		return rs;
	}

	/**
	 * Runs a native utility action selected by number and returns a string result, "" for actions
	 * that produce none and for unknown actions. Each case casts parameter's value to the type it
	 * expects.
	 */
	public String dmpExecute(int action, RemoteParameter parameter) throws RemoteException {
		switch (action) {
			case 1101:
				String[] logParam = (String[]) parameter.getValue();
				// logParam holds a path at index 0 and a level at index 1. Level 10 turns off both
				// logs; 0 to 3 reopens both at that level, e.g. "2" closes them and reopens the
				// file log at the path and logcat at level 2; any other number only writes a
				// warning. A non-numeric level throws NumberFormatException out of this method.
				int logLevel = Integer.parseInt(logParam[1]);
				if (logLevel == 10) {
					DmpBase.closeLogCatLog();
					DmpBase.closeLocalFileLog();
				} else if (logLevel < 0 || logLevel > 3) {
					ErrorLogger.printLog(2, TAG, "dmpExecute logLevel:" + logLevel + ", Invalid value!");
				} else {
					DmpBase.closeLogCatLog();
					DmpBase.closeLocalFileLog();
					DmpBase.openLocalFileLog(logParam[0], logLevel);
					DmpBase.openLogCatLog(logLevel);
					ErrorLogger.printLog(1, TAG, "dmpExecute logLevel:" + logLevel + ", path:" + logParam[0]);
				}
				break;
			case 1105:
				String cpuUsage = String.valueOf(DmpBase.getCpuUsage());
				ErrorLogger.printLog(1, TAG, "dmpExecute ACTION_GET_CPU_USAGE:" + cpuUsage);
				return cpuUsage;
			case 1110:
				String configInfo = (String) parameter.getValue();
				ErrorLogger.printLog(1, TAG, "dmpExecute ACTION_SET_ALG_PARA:" + configInfo);
				DmpBase.setJsonConfig(configInfo);
				break;
			case 1111:
				return String.valueOf(DmpBase.setAppPackageName((String) parameter.getValue()));
			case 1106:
				ErrorLogger.printLog(1, TAG, "dmpExecute ACTION_LOAD_DMP_LIBRARY:");
				DmpPlayerFactory.loadLibrary();
				break;
			case 1112:
				String[] strArr = (String[]) parameter.getValue();
				// strArr holds two strings and a port: index 1 is parsed as the port, and an empty
				// index 2 selects the two-argument native call instead of the three-argument one.
				int port = Integer.parseInt(strArr[1]);
				if (strArr[2].isEmpty()) {
					return OTTProxy.native_proxy_get_stream_info(strArr[0], port);
				}
				return OTTProxy.native_proxy_get_stream_info(strArr[0], port, strArr[2]);
			// 1101 + 8 is action 1109. The request's fields are copied into a new DrmCertReq
			// before it is handed to OTTCA; a null value is skipped.
			case 1101 + 8:
				DrmCertReq drmReq = (DrmCertReq) parameter.getValue();
				if (drmReq != null) {
					ErrorLogger.printLog(0, TAG, "dmpExecute DrmCertReq:" + drmReq);
					OTTCA.setDrmCertReq(new DrmCertReq(drmReq.getCertName(), drmReq.getDrmType(), drmReq.getDeviceId(), drmReq.getServerUrl(), drmReq.getCertData(), drmReq.getCustomData()));
					break;
				}
				break;
		}
		return "";
	}

	@Override
	public String sqmExecudeDefaultTaskWithEpp(int action, int key, String sqmManagerInstanceId, String param) throws RemoteException {
		return sqmExecuteWithEpp(action,key,sqmManagerInstanceId,param);
	}
}
