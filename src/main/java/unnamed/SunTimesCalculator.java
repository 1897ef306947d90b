/*
 * Computes one day's sunrise and sunset instants and a day/night flag for a given time and
 * position, storing them in the instance fields rather than returning them. The time becomes a day
 * count from a fixed epoch, angles are built from it with sine series, the hour angle is solved at
 * the given latitude, and the results are turned back into epoch milliseconds.
 */
package unnamed;

public class SunTimesCalculator {

    /**
     * 静态实例.
     */
    public static SunTimesCalculator sSunTimesCalculator;

    /**
     * 日出时间
     */
    public long sunriseTimestamp;

    /**
     * 日落时间
     */
    public long sunsetTimestamp;

    /**
     * 昼夜状态 0：白天 1：夜晚
     */
    public int extremeCondition;

    /**
     * 按照指定时间计算日出、日落时间.
     * @param timeTicks 当前时间（毫秒）
     * @param latitude 当前纬度
     * @param longitude 当前经度
     */
    public void computeSunTimes(long timeTicks, double latitude, double longitude) {
        // 距 2000-01-01 12:00 UTC 的天数
        float sunRotationMean = (timeTicks - 946728000000L) / 8.64E7F;
        // A linear function of the day count, in radians; later steps take sines of it and its
        // multiples.
        float avgSolarYear = 0.01720197F * sunRotationMean + 6.24006F;
        // Adds three sine corrections and a constant offset that includes π; its sine, scaled by a
        // fixed sine, gives the declination sine.
        double sunRotationIncrement = avgSolarYear + 0.03341960161924362D * Math.sin(avgSolarYear)
            + 0.00034906598739326D * Math.sin(2.0F * avgSolarYear)
            + 5.236000106378924E-6D * Math.sin(3.0F * avgSolarYear) + 1.796593063D + 3.141592653589793D;
        double sunDaysPerYear = -longitude / 360.0D;
        // Rounds to the nearest whole day after shifting by longitude as a fraction of a turn,
        // then adds two sine corrections; the result is the day count midway between sunrise and
        // sunset.
        double tempDouble = Math.round(sunRotationMean - 0.0009F - sunDaysPerYear) + 0.0009F + sunDaysPerYear
            + 0.0053D * Math.sin(avgSolarYear) + -0.0069D * Math.sin(2.0D * sunRotationIncrement);

        double sunDeclinationSin = Math.sin(sunRotationIncrement) * Math.sin(0.4092797040939331D);
        // 0.01745329… is π/180, converting degrees to radians.
        double latitudeRad = 0.01745329238474369D * latitude;
        double sunDeclinationAngle = Math.asin(sunDeclinationSin);
        double cosHourAngle =
            (Math.sin(-0.10471975803375244D) - Math.sin(latitudeRad) * Math.sin(sunDeclinationAngle))
                / (Math.cos(latitudeRad) * Math.cos(sunDeclinationAngle));

        // At or beyond ±1 acos has no solution, so no crossing occurs that day: both timestamps
        // become -1, with night for ≥ 1 and day for ≤ -1.
        if (cosHourAngle >= 1.0D) {
            this.extremeCondition = 1;
            this.sunriseTimestamp = -1L;
            this.sunsetTimestamp = -1L;
        } else if (cosHourAngle <= -1.0D) {
            this.extremeCondition = 0;
            this.sunriseTimestamp = -1L;
            this.sunsetTimestamp = -1L;
        } else {
            // Dividing by 2π gives a fraction of a day; for cosHourAngle 0, acos is π/2, so 0.25
            // day, putting sunrise and sunset 6 hours either side of the midpoint.
            float sunHourAngle = (float)(Math.acos(cosHourAngle) / 6.283185307179586D);
            this.sunriseTimestamp =
                946728000000L + Math.round(8.64E7D * (tempDouble - sunHourAngle));
            this.sunsetTimestamp =
                946728000000L + Math.round(8.64E7D * (tempDouble + sunHourAngle));
            // Day only when the given time lies strictly between the two instants; exactly at
            // sunrise or sunset it counts as night.
            if (this.sunriseTimestamp < timeTicks && this.sunsetTimestamp > timeTicks) {
                this.extremeCondition = 0;
            } else {
                this.extremeCondition = 1;
            }
        }
    }
}
