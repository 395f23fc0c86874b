/*
 * Formats timestamps into relative or absolute Chinese date labels, measures gaps between dates,
 * maps profile option codes to labels and back, keeps a five-slot recent-id list in shared
 * preferences, and picks a level drawable from a balance. The timeToData methods, getTime1,
 * getTime2 and MyTimeToData take epoch seconds and multiply by 1000 before formatting. isSameDay,
 * isSameMonth, isGreaterThanOneDay, timeLogic(long) and millionSeconds work in milliseconds.
 * getTime1 and getTime2 compare timeToData5 year strings to decide whether an older time needs its
 * year shown. The recent-id list is read from and written back to five numbered preference keys on
 * every call.
 */
package com.quarevio.lbjhinvestment.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 处理时间的工具类
 */
public class ToolData {
    /**
     * Patterns shared by the timeToData methods, numbered to match: sdf feeds timeToData, sdf1
     * feeds timeToData1, and so on through sdf8. Each uses the device default locale and time
     * zone, so day and year boundaries are local ones.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日 HH:mm");
    private static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private static SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy年");
    private static SimpleDateFormat sdf6 = new SimpleDateFormat("MM月");
    private static SimpleDateFormat sdf7 = new SimpleDateFormat("yyyy年MM月");
    private static SimpleDateFormat sdf8 = new SimpleDateFormat("yyyy");

    /**
     * Labels an epoch-seconds string relative to now. Under 60 seconds ago gives 刚刚; since local
     * midnight gives 今天 plus HH:mm; within the 24 hours before midnight gives 昨天 plus HH:mm. Older
     * times give MM月dd日 in the current year, or yyyy-MM-dd before it. A time that is not a whole
     * number throws NumberFormatException.
     */
    public static String getTime1(String time) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.HOUR_OF_DAY, 0);
        cal.set(cal.SECOND, 0);
        cal.set(cal.MINUTE, 0);
        cal.set(cal.MILLISECOND, 0);
        // Local midnight in epoch seconds, so temp2 below is the seconds elapsed today. Example:
        // at 10:00, temp2 is 36000, so a time 40000 seconds old fails the today test but passes
        // the 86400 + 36000 yesterday test.
        long today = cal.getTimeInMillis() / 1000;
        long nowTime = Long.parseLong(time);
        long current = System.currentTimeMillis() / 1000;
        long temp = current - nowTime;
        long temp2 = current - today;
        if (temp < 86400 + temp2) {
            if (temp < temp2) {
                // A time in the future makes temp negative, so it also lands here and returns 刚刚.
                if (temp < 60) {
                    return "刚刚";

                } else {
                    return "今天  " + timeToData2(nowTime);
                }
            } else {
                return "昨天  " + timeToData2(nowTime);
            }

        } else {
            // Compares the yyyy年 strings of now and the given time, so older times in the current
            // year leave out the year.
            String bb = timeToData5(current);
            String cc = timeToData5(nowTime);
            if (bb.equals(cc)) {
                return timeToData1(nowTime);
            }
            return timeToData(nowTime);
        }

    }

    /**
     * Uses the same day split as getTime1 but returns only the label, with no clock time: 刚刚, 今天
     * or 昨天. Older times give MM月 in the current year, or yyyy年MM月 before it.
     */
    public static String getTime2(String time) {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.HOUR_OF_DAY, 0);
        cal.set(cal.SECOND, 0);
        cal.set(cal.MINUTE, 0);
        cal.set(cal.MILLISECOND, 0);
        long today = cal.getTimeInMillis() / 1000;
        long nowTime = Long.parseLong(time);
        long current = System.currentTimeMillis() / 1000;
        long temp = current - nowTime;
        long temp2 = current - today;
        if (temp < 86400 + temp2) {
            if (temp < temp2) {
                if (temp < 60) {
                    return "刚刚";

                } else {
                    return "今天";
                }
            } else {
                return "昨天";
            }

        } else {
            String bb = timeToData5(current);
            String cc = timeToData5(nowTime);
            if (bb.equals(cc)) {
                return timeToData6(nowTime);
            }
            return timeToData7(nowTime);
        }

    }


    /**
     * Parses yyyy-MM-dd HH:mm text with a new formatter on each call. On a ParseException the
     * trace is printed and null is returned, so callers must check the result.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Turns yyyy-MM-dd HH:mm text into an elapsed label by subtracting its milliseconds from now:
     * seconds, minutes, hours, 昨天 between one and two days, then whole days. Example: 3 days 5
     * hours ago is 277200 seconds, and 277200 / 86400 gives 3天前.
     */
    public static String timeLogic(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DATE);
        long now = calendar.getTimeInMillis();
        Date date = StrToDate(dateStr);
        calendar.setTime(date);
        long past = calendar.getTimeInMillis();
        long tempTime = ((now - past) / 1000);

        StringBuilder sb = new StringBuilder();
        //如果时间相差1分钟到一小时内, 显示 XX分钟前
        if (tempTime > 0 && tempTime < 60) {
            dateStr = sb.append(tempTime).append("秒前").toString();
        } else if (tempTime >= 60 && tempTime < 60 * 60) {
            dateStr = sb.append(tempTime / 60).append("分钟前").toString();
        }
        //如果时间相差1小时到24小时之内, 显示 XX小时前
        else if (tempTime >= 60 * 60 && tempTime < 24 * 60 * 60) {
            dateStr = sb.append(tempTime / 3600).append("小时前").toString();
        }
        //如果时间相差1天到2天之内, 显示 昨天
        else if (tempTime >= 24 * 60 * 60 && tempTime < 2 * 24 * 60 * 60) {
            dateStr = sb.append("昨天").toString();
        }
        //如果时间大于2天, 显示 XX天前
        else if (tempTime >= 2 * 24 * 60 * 60) {

            dateStr = sb.append(tempTime / 86400).append("天前").toString();
        }

        // When the difference is zero or negative, no branch matches and the input text comes back
        // unchanged.
        return dateStr;
    }



    /**
     * Elapsed label for epoch milliseconds. Seconds and minutes are shown as counts, one to 24
     * hours as the HH:mm clock time, 24 to 48 hours as 昨天, and two days or more as 前天.
     */
    public static String timeLogic(long pastTime) {
        long tempTime = (System.currentTimeMillis() - pastTime) / 1000;
        //如果时间相差1分钟到一小时内, 显示 XX分钟前
        if (tempTime > 0 && tempTime < 60) {
            return tempTime + "秒前";
        } else if (tempTime >= 60 && tempTime < 60 * 60) {
            return tempTime / 60 + "分钟前";
        }
        //如果时间相差1小时到24小时之内, 显示 时:分
        else if (tempTime >= 60 * 60 && tempTime < 24 * 60 * 60) {
            // timeToData2 expects seconds, hence the division by 1000.
            return timeToData2(pastTime / 1000);
        } else if (tempTime >= 24 * 60 * 60 && tempTime < 2 * 24 * 60 * 60) {
            return "昨天";
        }
        //如果时间大于2天, 显示 前天
        else if (tempTime >= 2 * 24 * 60 * 60) {
            return "前天";
        }
        // Reached only when the difference is zero or negative, such as a time in the future,
        // which is shown as yyyy-MM-dd.
        return timeToData(pastTime / 1000);
    }

    /**
     * Parses yyyy-MM-dd and adds jiezhi plus 252 calendar days. The result is year-month-day with
     * no zero padding and a trailing dash. Example: 2020-01-01 with jiezhi 0 is day 253 of leap
     * year 2020, giving 2020-9-9-. A non-numeric jiezhi throws NumberFormatException.
     */
    public static String getData(String time1, String jiezhi) throws ParseException {
        Date d1 = sdf.parse(time1);
        Calendar or_date = Calendar.getInstance();
        or_date.setTime(d1);
        Calendar Calendarborn = (Calendar) or_date.clone();
        Calendarborn.add(Calendar.DATE, Integer.parseInt(jiezhi) + 252);
        int bornyear = Calendarborn.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the usual month number.
        int bornmonth = Calendarborn.get(Calendar.MONTH) + 1;
        int bornday = Calendarborn.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(bornyear) + "-" + String.valueOf(bornmonth) + "-" + String.valueOf(bornday) + "-";
    }

    /**
     * Parses yyyy-MM-dd as local midnight and returns epoch seconds, the unit the timeToData
     * methods take.
     */
    public static long dataToTime(String time) throws ParseException {
        Date d1 = sdf.parse(time);
        return d1.getTime() / 1000;
    }

    /**
     * Every timeToData method takes epoch seconds and multiplies by 1000, because format treats a
     * Number as milliseconds.
     */
    public static String timeToData(long time) {
        return sdf.format(time * 1000);
    }

    public static String timeToData1(long time) {
        return sdf1.format(time * 1000);
    }

    public static String timeToData2(long time) {
        return sdf2.format(time * 1000);
    }

    public static String timeToData3(long time) {
        return sdf3.format(time * 1000);
    }

    public static String timeToData4(long time) {
        return sdf4.format(time * 1000);
    }

    public static String timeToData5(long time) {
        return sdf5.format(time * 1000);
    }

    public static String timeToData6(long time) {
        return sdf6.format(time * 1000);
    }

    public static String timeToData7(long time) {
        return sdf7.format(time * 1000);
    }

    public static String timeToData8(long time) {
        return sdf8.format(time * 1000);
    }

    /**
     * Writes a start–end range in epoch seconds into the TextView. A shared year and MM月dd日 give
     * one date with two clock times. A shared year with different days gives MM月dd日 HH:mm on both
     * sides. Different years add the year to both sides.
     */
    public static String MyTimeToData(TextView my_time, long startDate, long endDate) {

        if (timeToData5(startDate).equals(timeToData5(endDate))) {
            //同一年
            if (timeToData1(startDate).equals(timeToData1(endDate))) {
                //同一天
                my_time.setText(timeToData1(startDate) + " " + timeToData2(startDate) + " — " + timeToData2(endDate));
            } else {
                my_time.setText(timeToData3(startDate) + " — " + timeToData3(endDate));
            }
        } else {
            my_time.setText(timeToData4(startDate) + " — " + timeToData4(endDate));
        }
        return null;
    }

    /**
     * 判断是否为同一天
     *
     * @param time
     * @param time2
     * @return
     */
    public static boolean isSameDay(long time, long time2) {
        // Inputs are epoch milliseconds. Because local calendar dates are compared, two times a
        // minute apart across midnight count as different days.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        String d1 = dataFormat.format(time);
        String d2 = dataFormat.format(time2);
        return d1.equals(d2);
    }
    /**
     * 判断是否为同一个月
     *
     * @param time
     * @param time2
     * @return
     */
    public static boolean isSameMonth(long time, long time2) {
        // Compares year and month together, so the same month in different years is not a match.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM");
        String d1 = dataFormat.format(time);
        String d2 = dataFormat.format(time2);
        return d1.equals(d2);
    }

    /**
     * 判断日期是否超过一天
     * @param time
     * @param time2
     * @return
     */
    public static boolean isGreaterThanOneDay(long time, long time2) {
        // Calendar days: days 3 and 5 give true; days 3 and 4 give false. Across a month's end
        // (the 31st and the 2nd) the later date is compared with the day after the earlier one.
        boolean isDay=false;
        boolean isMonth= isSameMonth(time,time2);
        // Within one month no month boundary lies between the two dates, so the day numbers alone
        // decide.
        if (isMonth){
            SimpleDateFormat dataFormat = new SimpleDateFormat("dd");
            int d1 = Integer.parseInt(dataFormat.format(time));
            int d2 = Integer.parseInt(dataFormat.format(time2));
            isDay = Math.abs(d1 - d2) > 1;
        } else {
            Calendar dayAfter = Calendar.getInstance();
            // Moves the earlier time forward one calendar day; Calendar.add rolls into the next
            // month or year as needed.
            dayAfter.setTimeInMillis(Math.min(time, time2));
            dayAfter.add(Calendar.DATE, 1);
            isDay = !isSameDay(dayAfter.getTimeInMillis(), Math.max(time, time2));
        }
        return isDay;
    }

    /**
     * 获取用户类型
     *
     * @param type
     * @return
     */
    public static String getUserType(int type) {
        // Codes 8 to 36 map to profile option labels, and any other code keeps 暂无. getUserIntType
        // is the reverse mapping.
        String result = "暂无";
        switch (type) {
            case 8:
                result = "满足日常温饱";
                break;
            case 9:
                result = "小康,稍有富裕";
                break;
            case 10:
                result = "有房有车";
                break;
            case 11:
                result = "资金充裕可投资";
                break;
            case 12:
                result = "找项目加入";
                break;
            case 13:
                result = "找合伙人";
                break;
            case 14:
                result = "找投资人";
                break;
            case 15:
                result = "找资源";
                break;
            case 16:
                result = "找人才";
                break;
            case 17:
                result = "有机会会考虑";
                break;
            case 18:
                result = "每周半天";
                break;
            case 19:
                result = "每周1~2天";
                break;
            case 20:
                result = "业余时间";
                break;
            case 21:
                result = "全部时间";
                break;
            case 22:
                result = "无任何经验";
                break;
            case 23:
                result = "尝试过创业";
                break;
            case 24:
                result = "2次以上创业经历";
                break;
            case 25:
                result = "多次创业成功经历";
                break;
            case 26:
                result = "无资金可投入";
                break;
            case 27:
                result = "可投入部分资金";
                break;
            case 28:
                result = "可大力投资";
                break;
            case 29:
                result = "极力反对";
                break;
            case 30:
                result = "默认";
                break;
            case 31:
                result = "极力支持";
                break;
            case 32:
                result = "有创业想法";
                break;
            case 33:
                result = "有创业意愿";
                break;
            case 34:
                result = "全职创业中";
                break;
            case 35:
                result = "投资创业";
                break;
            case 36:
                result = "兼职创业";
                break;
        }
        return result;
    }


    /**
     * Reverse of getUserType: returns 8 to 36 for a known label and 0 for anything else. A null
     * type throws NullPointerException, because a switch on a String dereferences it.
     */
    public static int getUserIntType(String type) {
        int result = 0;
        switch (type) {
            case "满足日常温饱":
                result = 8;
                break;
            case "小康,稍有富裕":
                result = 9;
                break;
            case "有房有车":
                result = 10;
                break;
            case "资金充裕可投资":
                result = 11;
                break;
            case "找项目加入":
                result = 12;
                break;
            case "找合伙人":
                result = 13;
                break;
            case "找投资人":
                result = 14;
                break;
            case "找资源":
                result = 15;
                break;
            case "找人才":
                result = 16;
                break;
            case "有机会会考虑":
                result = 17;
                break;
            case "每周半天":
                result = 18;
                break;
            case "每周1~2天":
                result = 19;
                break;
            case "业余时间":
                result = 20;
                break;
            case "全部时间":
                result = 21;
                break;
            case "无任何经验":
                result = 22;
                break;
            case "尝试过创业":
                result = 23;
                break;
            case "2次以上创业经历":
                result = 24;
                break;
            case "多次创业成功经历":
                result = 25;
                break;
            case "无资金可投入":
                result = 26;
                break;
            case "可投入部分资金":
                result = 27;
                break;
            case "可大力投资":
                result = 28;
                break;
            case "极力反对":
                result = 29;
                break;
            case "默认":
                result = 30;
                break;
            case "极力支持":
                result = 31;
                break;
            case "有创业想法":
                result = 32;
                break;
            case "有创业意愿":
                result = 33;
                break;
            case "全职创业中":
                result = 34;
                break;
            case "投资创业":
                result = 35;
                break;
            case "兼职创业":
                result = 36;
                break;
        }
        return result;
    }

    /**
     * 两个日期差多少年
     *
     * @param begin
     * @param end
     * @return
     */
    public static String countTime(String begin, String end) {
        int aa = 0;
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        long between = 0;
        // If either string fails to parse, between stays 0 and the result is 1年.
        try {
            Date begins = dfs.parse(begin);
            Date ends = dfs.parse(end);
            between = (ends.getTime() - begins.getTime()) / 1000;// 除以1000是为了转换成秒
        } catch (ParseException e) {
        }
        // Long division truncates to whole 365-day years. Example: 800 days gives 2, so 2年.
        // Anything under 365 days, including an end before the begin, becomes 1 through the check
        // below.
        aa = (int) Math.ceil(between / 60 / 60 / 24 / 365);
        if (aa < 1) {
            aa = 1;
        }
        return aa + "年";
    }

    /**
     * Moves apply_id to the front of a most-recent list of up to five ids. The list is kept under
     * keys DataLately1 to DataLately5, where an empty string marks an unused slot.
     */
    public static void getDataLately(String apply_id) {
        List<String> mList = new ArrayList<>();
        mList.clear();
        List<String> SPlist = new ArrayList<>();
        SPlist.clear();
        // Non-empty slots are read in key order, so SPlist holds the most recent id first.
        if (!((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately1", "")).isEmpty())
            SPlist.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately1", ""));
        if (!((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately2", "")).isEmpty())
            SPlist.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately2", ""));
        if (!((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately3", "")).isEmpty())
            SPlist.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately3", ""));
        if (!((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately4", "")).isEmpty())
            SPlist.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately4", ""));
        if (!((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately5", "")).isEmpty())
            SPlist.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately5", ""));
        if (SPlist.size() != 0) {
            // An id already present moves to the front and the size stays the same. Example:
            // stored a, b, c with apply_id b gives b, a, c.
            if (SPlist.contains(apply_id)) {
                SPlist.remove(apply_id);
                mList.add(apply_id);
                for (int i = 0; i < SPlist.size(); i++) {
                    mList.add(SPlist.get(i));
                }
            } else {
                // A full list drops its last, oldest entry before the new id goes in front, so it
                // never holds more than five.
                if (SPlist.size() == 5) {
                    SPlist.remove(SPlist.size() - 1);
                    mList.add(apply_id);
                    for (int i = 0; i < SPlist.size(); i++) {
                        mList.add(SPlist.get(i));
                    }
                } else {
                    mList.add(apply_id);
                    for (int i = 0; i < SPlist.size(); i++) {
                        mList.add(SPlist.get(i));
                    }
                }
            }
        } else {
            mList.add(apply_id);
        }
        // All five keys are rewritten each time. Slots past the list size are blanked, so ids left
        // over from an earlier, longer list do not remain.
        switch (mList.size()) {
            case 1:
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately1", mList.get(0));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately2", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately3", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately4", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately5", "");
                break;
            case 2:
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately1", mList.get(0));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately2", mList.get(1));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately3", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately4", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately5", "");
                break;
            case 3:
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately1", mList.get(0));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately2", mList.get(1));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately3", mList.get(2));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately4", "");
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately5", "");
                break;
            case 4:
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately1", mList.get(0));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately2", mList.get(1));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately3", mList.get(2));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately4", mList.get(3));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately5", "");
                break;
            case 5:
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately1", mList.get(0));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately2", mList.get(1));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately3", mList.get(2));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately4", mList.get(3));
                SPrefUtils.put(GlobalApplication.gainContext(), "DataLately5", mList.get(4));
                break;
        }
    }

    /**
     * Parses times with the caller's pattern time and returns epoch milliseconds. If parsing
     * fails, the trace is printed and 0 is returned.
     */
    public static long millionSeconds(String times, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(time);
        long currentTime = 0;
        try {
            currentTime = sdf.parse(times).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * 将毫秒数转为天时分秒
     *
     * @param timestr
     * @return 形式如"1天12时34分56秒"
     */
    public static String getDateFromSeconds(String timestr) {
        // The input is milliseconds, despite the method name. It is split into days, then hours,
        // minutes and seconds of each remainder. Example: 129296000 gives 1 day, 11 hours, 54
        // minutes and 56 seconds. Text that is not a whole number throws NumberFormatException.
        long nTime = Long.parseLong(timestr);
        long totalDays = nTime / (24 * 60 * 60 * 1000);
        long totalLeave1 = nTime % (24 * 3600 * 1000);    //计算天数后剩余的毫秒数
        long hours = totalLeave1 / (3600 * 1000);        //计算剩余的小时数
        long totalLeave2 = totalLeave1 % (3600 * 1000);    //计算剩余小时后剩余的毫秒数
        long minutes = totalLeave2 / (60 * 1000);        //计算剩余的分钟数
        long totalLeave3 = totalLeave2 % (60 * 1000);    //计算剩余分钟后剩余的毫秒数
        long seconds = totalLeave3 / 1000;                //计算剩余的秒数
        if (seconds >= 60) {
            seconds = seconds % 60;//秒
            minutes = minutes + seconds / 60;//整合分
        }
        if (minutes >= 60) {
            minutes = minutes % 60;
            hours = hours + minutes / 60;
        }
        // Hours, minutes and seconds are zero-padded to two digits; the day count is not.
        String str = totalDays + "天" + (hours < 10 ? "0" + hours : hours) + "时" + (minutes < 10 ? "0" + minutes : minutes) + "分" + (seconds < 10 ? "0" + seconds : seconds) + "秒";
        String str1 = (hours < 10 ? "0" + hours : hours) + "时" + (minutes < 10 ? "0" + minutes : minutes) + "分" + (seconds < 10 ? "0" + seconds : seconds) + "秒";
        String str2 = "";
        // With no whole day the day part is left out; for example, 42896000 gives 11时54分56秒.
        if (totalDays == 0) {
            str2 = str1;
        } else {
            str2 = str;
        }
        return str2;
    }

    /**
     * Formats a length in seconds, with '' marking seconds and ' marking minutes: 45 gives 45'',
     * 120 gives 2', and 125 gives 2'5''. An hour or more returns a fixed notice instead.
     */
    public static String getVoiceTime(int voiceTime) {
        if (voiceTime < 60) {
            return voiceTime + "''";
        } else if (voiceTime >= 3600) {
            return "内容过长";
        } else {
            if (voiceTime % 60 == 0) {
                return voiceTime / 60 + "'";
            } else {
                return voiceTime / 60 + "'" + voiceTime % 60 + "''";
            }
        }
    }

    /**
     * 根据余额确定用户等级
     *
     * @param balance
     */
    public static int getGang(String balance) {
        // The balance must be a whole-number string or parseInt throws NumberFormatException.
        // Below 5000 the method returns 0, not a drawable id. Each higher bracket up to 500000
        // maps to the next drawable; for example, 75000 falls in 50000 to 79999 and returns
        // gang_5, and 500000 or more returns gang_9.
        int balances = Integer.parseInt(balance);
        if (balances < 5000) {
            return 0;
        } else if (balances >= 5000 && balances < 10000) {
            //一阶
            return R.drawable.gang_2;
        } else if (balances >= 10000 && balances < 20000) {
            //二阶
            return R.drawable.gang_3;
        } else if (balances >= 20000 && balances < 50000) {
            //三阶
            return R.drawable.gang_4;
        } else if (balances >= 50000 && balances < 80000) {
            //四阶
            return R.drawable.gang_5;
        } else if (balances >= 80000 && balances < 150000) {
            //五阶
            return R.drawable.gang_6;
        } else if (balances >= 150000 && balances < 200000) {
            //六阶
            return R.drawable.gang_7;
        } else if (balances >= 200000 && balances < 500000) {
            //七阶
            return R.drawable.gang_8;
        } else {
            //八阶
            return R.drawable.gang_9;
        }
    }
}
