/*
 * Formats durations and clock times as strings and works out how long remains until a daily
 * publishing window opens. getPublishResidueTime passes its second count to getTimeString.
 */
package com.renverix.video.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String getTimeString(int second){
        // Example: 3725 gives ss=5, then 62 minutes, which splits into hh=1 and mm=2, producing
        // "01:02:05". An input of 125 gives "02:05", with the hour part left out because hh is 0.
        int ss = second %60;//秒
        second /= 60;
        int mm = second;
        int hh = 0;
        if(second>=60){
            hh=second/60;
            mm=second%60;
        }

        StringBuilder sb_ss = new StringBuilder();
        StringBuilder sb_mm = new StringBuilder();
        StringBuilder sb_hh = new StringBuilder();

        if(ss<10){
            sb_ss.append("0").append(ss);
        }else{
            sb_ss.append(ss);
        }
        if(mm<10){
            sb_mm.append("0").append(mm);
        }else{
            sb_mm.append(mm);
        }
        if(hh<10){
            sb_hh.append("0").append(hh);
        }else{
            sb_hh.append(hh);
        }

        String minute = sb_mm.toString() + ":";
        String hour = sb_hh.toString() + ":";
        String sec = sb_ss.toString();

        if(hh==0){
            return minute + sec;
        }else{
            return hour + minute + sec;
        }

    }

    public static String getMinuteTimeString(long time){
        Date date = new Date(time);
        // Formats with the default locale and time zone, using a 24-hour clock.
        SimpleDateFormat format=new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    public static String getSecondTimeString(long time){
        long second = (time/1000);
        // The fractional seconds are added as a float and the fields are not zero-padded. For
        // example, 61500 gives "00:1:1.5".
        float millisecond = ((time%1000))/1000f;
        String residueTime;
        if(second<60){
            residueTime = "00:00:"+(second+millisecond);
        }else if(second<3600){
            residueTime = "00:"+(second/60)+":"+(second%60+millisecond);
        }else{
          long  hour = (second/3600);
          long  min = (second%3600);
            residueTime = hour+":"+(min/60)+":"+(min%60+millisecond);
        }
        return residueTime;
    }

    public static String getPublishResidueTime(long beginTime,long endTime) {
        //计算距离开始发布还有多久
        Date date = new Date();
        long currentTimes = date.getTime();
        String residueTime = "";
        // Before the window, the countdown runs to beginTime. After endTime, it runs to beginTime
        // plus one calendar day. Inside the window, an empty string is returned.
        if (currentTimes < beginTime) { //如果早于当天的开始时间
            int second = (int) ((beginTime - currentTimes) / 1000);
            residueTime = getTimeString(second);
        }else if(currentTimes > endTime){//如果晚于当天截至时间
            long timeLong = 0L;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(beginTime);
            calendar.add(Calendar.DATE,1);//时间相加
            timeLong = calendar.getTimeInMillis();
            int second = (int)((timeLong-currentTimes)/1000);
            if(second>0){
                residueTime = getTimeString(second);
            }
        }
        return residueTime;
    }
}
