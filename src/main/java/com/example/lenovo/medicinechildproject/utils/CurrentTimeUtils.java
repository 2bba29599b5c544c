/*
 * Tells whether the current time of day lies inside a daily window given as begin and end hour and
 * minute, including windows that run past midnight. Both bounds keep today's date and the current
 * seconds, and each bound counts as inside the window.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.text.format.Time;

/**
 * 判断当前时间段是不是在输入的时间段
 */

public class CurrentTimeUtils {

    /**
     *
     * @param beginHour 传入的起始时
     * @param beginMin  传入的起始分
     * @param endHour   传入的结束时
     * @param endMin    传入的结束分
     * @return 当前时间是否在该时间段内
     */
    public static boolean isCurrentInTimeScope(int beginHour,int beginMin,int endHour,int endMin) {
        boolean result = false;
        //获取当前时间
        long longNow = System.currentTimeMillis();
        //定义当前时间
        Time now = new Time();
        now.set(longNow);

        //定义开始时间 并传入开始时、分
        Time beginTime = new Time();
        beginTime.set(longNow);
        beginTime.hour = beginHour;
        beginTime.minute = beginMin;

        //定义结束时间 并传入结束时、分
        Time finalTime = new Time();
        finalTime.set(longNow);
        finalTime.hour = endHour;
        finalTime.minute = endMin;
        if (beginTime.before(finalTime)) {
            //当前时间早于开始时间或晚于结束时间
            if (now.before(beginTime) || now.after(finalTime)) {
                return result;
            }
        }else{
            //跨天的时间段：开始时间往前推一天
            beginTime.set(beginTime.toMillis(true) - 24 * 60 *
                    60 * 1000);
            // Here begin is not before end, e.g. 22:00 to 06:00, and begin has moved to yesterday
            // 22:00: 03:00 sets true, 12:00 stays false because it is before today's 22:00 in
            // mTime, and 23:00 passes that check and returns true.
            if (!(now.before(beginTime)) && !(now.after(finalTime))) {
                result = true;
            }
            Time mTime = new Time();
            mTime.set(beginTime.toMillis(true) + 24 * 60 *
                    60 * 1000);
            //早于今天的开始时间
            if (now.before(mTime)) {
                return result;
            }
        }
        return true;

    }
}
