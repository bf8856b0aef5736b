/*
 * Holds one day's almanac record as plain mutable data: an outer object with a status code, a
 * message, a timestamp and a nested Retdata. Retdata keeps the day's values as strings plus three
 * string lists. Values go in and out only through setters and getters, which store and return
 * references unchanged, with no checks. Both classes implement Serializable, so a filled instance
 * can be written and read with Java object serialization as one graph. Every field starts as null,
 * or 0 for time, until its setter is called.
 */
package com.sq.calendar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field here or in Retdata makes previously serialized copies fail to read
 * back.
 */
public class LunarBean implements Serializable{

    private String codeid;
    private String message;
    /**
     * Null until setRetdata runs, so callers reading the day's data must handle that case.
     */
    private Retdata retdata;
    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private long time;

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setRetdata(Retdata retdata) {
        this.retdata = retdata;
    }

    public Retdata getRetdata() {
        return retdata;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // A null retdata prints as null; otherwise Retdata.toString is inlined, so one call dumps
        // the whole record.
        return "LunarBean{" +
                "codeid='" + codeid + '\'' +
                ", message='" + message + '\'' +
                ", retdata=" + retdata +
                ", time=" + time +
                '}';
    }

    /**
     * An inner class, not static: each instance carries a hidden reference to its enclosing
     * LunarBean, is created as bean.new Retdata(), and when serialized also writes that LunarBean.
     */
    public class Retdata implements Serializable{

        /**
         * Year, month and day are strings, not numbers, so any arithmetic on them needs parsing by
         * the caller first.
         */
        private String hl_year;//年
        private String hl_month;//月
        private String hl_day;//日
        private String hl_yangli;//完整阳历日期
        private String hl_nongli;//完整农历日期
        private String hl_star;//星宿
        private String hl_taishen;//胎神信息
        private String hl_wuxing;//纳音五行
        private String hl_chong;//冲煞
        private String hl_sha;//今日煞方位
        private String hl_shengxiao;
        private String hl_jiri;//吉利日
        private String hl_zhiri;//值日
        private String hl_xiongshen;//凶煞
        private String hl_jishenyiqu;//吉神宜趋
        private String hl_caishen;//财神方位
        private String hl_xishen;//喜神方位
        private String hl_fushen;//福神方位
        /**
         * Declared as the List interface; for serialization to work the stored lists must be
         * Serializable implementations such as ArrayList, otherwise writing the bean throws
         * NotSerializableException.
         */
        private List<String> hl_suici;
        private List<String> hl_yi;
        private List<String> hl_ji;

        /**
         * The English week and month names sit beside hl_week, a separate weekday field; the three
         * are filled independently and nothing here keeps them consistent.
         */
        private String hl_eweek;//英文星期几
        private String hl_emonth;//英文月份
        private String hl_week;//中文星期几

        /**
         * Setters here store the given value as is, so null and empty strings are accepted alike.
         */
        public void setHl_year(String hl_year) {
            this.hl_year = hl_year;
        }

        public String getHl_year() {
            return hl_year;
        }

        public void setHl_month(String hl_month) {
            this.hl_month = hl_month;
        }

        public String getHl_month() {
            return hl_month;
        }

        public void setHl_day(String hl_day) {
            this.hl_day = hl_day;
        }

        public String getHl_day() {
            return hl_day;
        }

        public void setHl_yangli(String hl_yangli) {
            this.hl_yangli = hl_yangli;
        }

        public String getHl_yangli() {
            return hl_yangli;
        }

        public void setHl_nongli(String hl_nongli) {
            this.hl_nongli = hl_nongli;
        }

        public String getHl_nongli() {
            return hl_nongli;
        }

        public void setHl_star(String hl_star) {
            this.hl_star = hl_star;
        }

        public String getHl_star() {
            return hl_star;
        }

        public void setHl_taishen(String hl_taishen) {
            this.hl_taishen = hl_taishen;
        }

        public String getHl_taishen() {
            return hl_taishen;
        }

        public void setHl_wuxing(String hl_wuxing) {
            this.hl_wuxing = hl_wuxing;
        }

        public String getHl_wuxing() {
            return hl_wuxing;
        }

        public void setHl_chong(String hl_chong) {
            this.hl_chong = hl_chong;
        }

        public String getHl_chong() {
            return hl_chong;
        }

        public void setHl_sha(String hl_sha) {
            this.hl_sha = hl_sha;
        }

        public String getHl_sha() {
            return hl_sha;
        }

        public void setHl_shengxiao(String hl_shengxiao) {
            this.hl_shengxiao = hl_shengxiao;
        }

        public String getHl_shengxiao() {
            return hl_shengxiao;
        }

        public void setHl_jiri(String hl_jiri) {
            this.hl_jiri = hl_jiri;
        }

        public String getHl_jiri() {
            return hl_jiri;
        }

        public void setHl_zhiri(String hl_zhiri) {
            this.hl_zhiri = hl_zhiri;
        }

        public String getHl_zhiri() {
            return hl_zhiri;
        }

        public void setHl_xiongshen(String hl_xiongshen) {
            this.hl_xiongshen = hl_xiongshen;
        }

        public String getHl_xiongshen() {
            return hl_xiongshen;
        }

        public void setHl_jishenyiqu(String hl_jishenyiqu) {
            this.hl_jishenyiqu = hl_jishenyiqu;
        }

        public String getHl_jishenyiqu() {
            return hl_jishenyiqu;
        }

        public void setHl_caishen(String hl_caishen) {
            this.hl_caishen = hl_caishen;
        }

        public String getHl_caishen() {
            return hl_caishen;
        }

        public void setHl_xishen(String hl_xishen) {
            this.hl_xishen = hl_xishen;
        }

        public String getHl_xishen() {
            return hl_xishen;
        }

        public void setHl_fushen(String hl_fushen) {
            this.hl_fushen = hl_fushen;
        }

        public String getHl_fushen() {
            return hl_fushen;
        }

        public void setHl_suici(List<String> hl_suici) {
            this.hl_suici = hl_suici;
        }

        public List<String> getHl_suici() {
            return hl_suici;
        }

        /**
         * The list reference is kept, not copied; later changes the caller makes to it show up in
         * this bean and in its toString.
         */
        public void setHl_yi(List<String> hl_yi) {
            this.hl_yi = hl_yi;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it edits this
         * record.
         */
        public List<String> getHl_yi() {
            return hl_yi;
        }

        public void setHl_ji(List<String> hl_ji) {
            this.hl_ji = hl_ji;
        }

        public List<String> getHl_ji() {
            return hl_ji;
        }

        public void setHl_eweek(String hl_eweek) {
            this.hl_eweek = hl_eweek;
        }

        public String getHl_eweek() {
            return hl_eweek;
        }

        public void setHl_emonth(String hl_emonth) {
            this.hl_emonth = hl_emonth;
        }

        public String getHl_emonth() {
            return hl_emonth;
        }

        public void setHl_week(String hl_week) {
            this.hl_week = hl_week;
        }

        public String getHl_week() {
            return hl_week;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes, so an unset field prints as 'null' and cannot
            // be told apart from the text null; the lists print through their own toString without
            // quotes.
            return "Retdata{" +
                    "hl_year='" + hl_year + '\'' +
                    ", hl_month='" + hl_month + '\'' +
                    ", hl_day='" + hl_day + '\'' +
                    ", hl_yangli='" + hl_yangli + '\'' +
                    ", hl_nongli='" + hl_nongli + '\'' +
                    ", hl_star='" + hl_star + '\'' +
                    ", hl_taishen='" + hl_taishen + '\'' +
                    ", hl_wuxing='" + hl_wuxing + '\'' +
                    ", hl_chong='" + hl_chong + '\'' +
                    ", hl_sha='" + hl_sha + '\'' +
                    ", hl_shengxiao='" + hl_shengxiao + '\'' +
                    ", hl_jiri='" + hl_jiri + '\'' +
                    ", hl_zhiri='" + hl_zhiri + '\'' +
                    ", hl_xiongshen='" + hl_xiongshen + '\'' +
                    ", hl_jishenyiqu='" + hl_jishenyiqu + '\'' +
                    ", hl_caishen='" + hl_caishen + '\'' +
                    ", hl_xishen='" + hl_xishen + '\'' +
                    ", hl_fushen='" + hl_fushen + '\'' +
                    ", hl_suici=" + hl_suici +
                    ", hl_yi=" + hl_yi +
                    ", hl_ji=" + hl_ji +
                    ", hl_eweek='" + hl_eweek + '\'' +
                    ", hl_emonth='" + hl_emonth + '\'' +
                    ", hl_week='" + hl_week + '\'' +
                    '}';
        }
    }
}
