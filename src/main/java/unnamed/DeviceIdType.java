package unnamed;

/**
 * ordinal() follows declaration order, so reordering these constants changes it.
 */
public enum DeviceIdType {
	/** imei设备id的类型 */
	IMEI,

	/** 统一设备标识 */
	UDID,

	/** 设备id序列号 */
	SN,

	/** 空类型 */
	EMPTY,
}
