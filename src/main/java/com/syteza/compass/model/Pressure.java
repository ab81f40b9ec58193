/*
 * Keeps the preferred pressure reading, chosen by source rank and then by recency.
 */
package com.syteza.compass.model;

public class Pressure {
    public long time;
    public int from;
    public float pressure;

    /**
     * With stored from 2 and time 100, a from-1 reading replaces it, but a from-2 reading at time
     * 90 or a from-3 reading does not.
     */
    public boolean getBetterPressure(float pressure, long time, int from) {
        //如果来源类型和上一次一样，则使用时间较新的数据；
        //如果来源类型比上一次优先级高（数值更小），则使用新数据；
        //如果来源类型比之前优先级低，则不更新数值。
        if (from < this.from || (from == this.from && time > this.time)) {
            this.pressure = pressure;
            this.time = time;
            this.from = from;
            return true;
        }
        return false;
    }
}
