/*
 * Lists six stream format constants, with UNKNOWN as ordinal 0.
 */
package unnamed;

public enum StreamFormat
{
	UNKNOWN,
	MP4,
	DASH,
	HLS,
	FLV,
	OFFLINE;
}
