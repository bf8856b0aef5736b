/*
 * Holds one set of fortune texts as plain mutable data. An outer record carries a code, a message,
 * a timestamp and a Retdata. Retdata names an item by numeric id and name and points to five
 * period records, for year, today, tomorrow, month and week. Each period record is a set of string
 * fields with getters, setters and a toString that lists them. Every nested type is a non-static
 * inner class, so each instance is tied to an XzBean and is created through one. None of these
 * types implements Serializable.
 */
package com.sq.calendar.bean;

/**
 * Does not implement Serializable, so writing it with Java serialization throws
 * NotSerializableException. Adding the interface here alone would not be enough, because each
 * inner class would need it as well.
 */
public class XzBean {

    private String codeid;
    private String message;
    /**
     * Null until setRetdata runs; every fortune record is reached only through it, so readers must
     * check it first.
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
        // Nested records print through their own toString, so one call dumps the whole tree; a
        // null retdata prints as null.
        return "XzBean{" +
                "codeid='" + codeid + '\'' +
                ", message='" + message + '\'' +
                ", retdata=" + retdata +
                ", time=" + time +
                '}';
    }

    /**
     * Inner, not static: each instance keeps a hidden reference to its owning XzBean, so it is
     * made as bean.new Retdata().
     */
    public class Retdata {

        /**
         * A primitive int, so an unset id reads 0, which cannot be told apart from a real id of 0.
         */
        private int xz_astroid;
        private String xz_astroname;
        private Xz_year xz_year;//年
        private Xz_today xz_today;//今天
        /**
         * Each period has its own class even where the fields match. Xz_today and Xz_tomorrow
         * declare the same ten fields but are distinct types, so code written against one does not
         * accept the other without duplication.
         */
        private Xz_tomorrow xz_tomorrow;//明天
        private Xz_month xz_month;//月
        private Xz_week xz_week;//周

        public void setXz_astroid(int xz_astroid) {
            this.xz_astroid = xz_astroid;
        }

        public int getXz_astroid() {
            return xz_astroid;
        }

        public void setXz_astroname(String xz_astroname) {
            this.xz_astroname = xz_astroname;
        }

        public String getXz_astroname() {
            return xz_astroname;
        }

        /**
         * Setters store references as given, and getters return the same objects, so a caller
         * editing a returned period record changes this Retdata.
         */
        public void setXz_year(Xz_year xz_year) {
            this.xz_year = xz_year;
        }

        public Xz_year getXz_year() {
            return xz_year;
        }

        public void setXz_today(Xz_today xz_today) {
            this.xz_today = xz_today;
        }

        public Xz_today getXz_today() {
            return xz_today;
        }

        public void setXz_tomorrow(Xz_tomorrow xz_tomorrow) {
            this.xz_tomorrow = xz_tomorrow;
        }

        public Xz_tomorrow getXz_tomorrow() {
            return xz_tomorrow;
        }

        public void setXz_month(Xz_month xz_month) {
            this.xz_month = xz_month;
        }

        public Xz_month getXz_month() {
            return xz_month;
        }

        public void setXz_week(Xz_week xz_week) {
            this.xz_week = xz_week;
        }

        public Xz_week getXz_week() {
            return xz_week;
        }

        @Override
        public String toString() {
            // Null period records print as null, not as an empty brace pair.
            return "Retdata{" +
                    "xz_astroid=" + xz_astroid +
                    ", xz_astroname='" + xz_astroname + '\'' +
                    ", xz_year=" + xz_year +
                    ", xz_today=" + xz_today +
                    ", xz_tomorrow=" + xz_tomorrow +
                    ", xz_month=" + xz_month +
                    ", xz_week=" + xz_week +
                    '}';
        }
    }

    /**
     * Year record: five strings and no health field, unlike the month, week and day records.
     */
    public class Xz_year {

        /**
         * The date is kept as free text; nothing here parses or validates it.
         */
        private String xz_date;
        private String xz_summary;//你的主题
        private String xz_money;//财运运势
        private String xz_career;//事业运势
        private String xz_love;//感情运势

        public void setXz_date(String xz_date) {
            this.xz_date = xz_date;
        }

        public String getXz_date() {
            return xz_date;
        }

        public void setXz_summary(String xz_summary) {
            this.xz_summary = xz_summary;
        }

        public String getXz_summary() {
            return xz_summary;
        }

        public void setXz_money(String xz_money) {
            this.xz_money = xz_money;
        }

        public String getXz_money() {
            return xz_money;
        }

        public void setXz_career(String xz_career) {
            this.xz_career = xz_career;
        }

        public String getXz_career() {
            return xz_career;
        }

        public void setXz_love(String xz_love) {
            this.xz_love = xz_love;
        }

        public String getXz_love() {
            return xz_love;
        }

        @Override
        public String toString() {
            // Strings appear in single quotes, so an unset field shows as 'null' inside the quotes
            // and looks the same as the literal text null.
            return "Xz_year{" +
                    "xz_date='" + xz_date + '\'' +
                    ", xz_summary='" + xz_summary + '\'' +
                    ", xz_money='" + xz_money + '\'' +
                    ", xz_career='" + xz_career + '\'' +
                    ", xz_love='" + xz_love + '\'' +
                    '}';
        }
    }

    /**
     * Day record of ten string fields, the widest of the period types.
     */
    public class Xz_today {

        private String xz_date;
        /**
         * xz_presummary and xz_summary are separate fields with no link between them here; setting
         * one leaves the other untouched.
         */
        private String xz_presummary;
        private String xz_star;//整体运势
        private String xz_color;//幸运色
        /**
         * Kept as a String, so no numeric conversion happens here and any text given is stored
         * unchanged.
         */
        private String xz_number;//幸运数字
        private String xz_summary;
        private String xz_money;//财运运势
        private String xz_career;//事业运势
        private String xz_love;//感情运势
        private String xz_health;//健康运势

        public void setXz_date(String xz_date) {
            this.xz_date = xz_date;
        }

        public String getXz_date() {
            return xz_date;
        }

        public void setXz_presummary(String xz_presummary) {
            this.xz_presummary = xz_presummary;
        }

        public String getXz_presummary() {
            return xz_presummary;
        }

        public void setXz_star(String xz_star) {
            this.xz_star = xz_star;
        }

        public String getXz_star() {
            return xz_star;
        }

        public void setXz_color(String xz_color) {
            this.xz_color = xz_color;
        }

        public String getXz_color() {
            return xz_color;
        }

        public void setXz_number(String xz_number) {
            this.xz_number = xz_number;
        }

        public String getXz_number() {
            return xz_number;
        }

        public void setXz_summary(String xz_summary) {
            this.xz_summary = xz_summary;
        }

        public String getXz_summary() {
            return xz_summary;
        }

        public void setXz_money(String xz_money) {
            this.xz_money = xz_money;
        }

        public String getXz_money() {
            return xz_money;
        }

        public void setXz_career(String xz_career) {
            this.xz_career = xz_career;
        }

        public String getXz_career() {
            return xz_career;
        }

        public void setXz_love(String xz_love) {
            this.xz_love = xz_love;
        }

        public String getXz_love() {
            return xz_love;
        }

        public void setXz_health(String xz_health) {
            this.xz_health = xz_health;
        }

        public String getXz_health() {
            return xz_health;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order.
            return "Xz_today{" +
                    "xz_date='" + xz_date + '\'' +
                    ", xz_presummary='" + xz_presummary + '\'' +
                    ", xz_star='" + xz_star + '\'' +
                    ", xz_color='" + xz_color + '\'' +
                    ", xz_number='" + xz_number + '\'' +
                    ", xz_summary='" + xz_summary + '\'' +
                    ", xz_money='" + xz_money + '\'' +
                    ", xz_career='" + xz_career + '\'' +
                    ", xz_love='" + xz_love + '\'' +
                    ", xz_health='" + xz_health + '\'' +
                    '}';
        }
    }

    /**
     * Field-for-field twin of Xz_today, without the inline notes. A change to one class's fields
     * is not carried to the other, so both must be edited together if they are to stay alike.
     */
    public class Xz_tomorrow {

        private String xz_date;
        private String xz_presummary;
        private String xz_star;
        private String xz_color;
        private String xz_number;
        private String xz_summary;
        private String xz_money;
        private String xz_career;
        private String xz_love;
        private String xz_health;

        public void setXz_date(String xz_date) {
            this.xz_date = xz_date;
        }

        public String getXz_date() {
            return xz_date;
        }

        public void setXz_presummary(String xz_presummary) {
            this.xz_presummary = xz_presummary;
        }

        public String getXz_presummary() {
            return xz_presummary;
        }

        public void setXz_star(String xz_star) {
            this.xz_star = xz_star;
        }

        public String getXz_star() {
            return xz_star;
        }

        public void setXz_color(String xz_color) {
            this.xz_color = xz_color;
        }

        public String getXz_color() {
            return xz_color;
        }

        public void setXz_number(String xz_number) {
            this.xz_number = xz_number;
        }

        public String getXz_number() {
            return xz_number;
        }

        public void setXz_summary(String xz_summary) {
            this.xz_summary = xz_summary;
        }

        public String getXz_summary() {
            return xz_summary;
        }

        public void setXz_money(String xz_money) {
            this.xz_money = xz_money;
        }

        public String getXz_money() {
            return xz_money;
        }

        public void setXz_career(String xz_career) {
            this.xz_career = xz_career;
        }

        public String getXz_career() {
            return xz_career;
        }

        public void setXz_love(String xz_love) {
            this.xz_love = xz_love;
        }

        public String getXz_love() {
            return xz_love;
        }

        public void setXz_health(String xz_health) {
            this.xz_health = xz_health;
        }

        public String getXz_health() {
            return xz_health;
        }

        @Override
        public String toString() {
            // Prints under the name Xz_tomorrow, which is what tells the twin records apart in a
            // dump.
            return "Xz_tomorrow{" +
                    "xz_date='" + xz_date + '\'' +
                    ", xz_presummary='" + xz_presummary + '\'' +
                    ", xz_star='" + xz_star + '\'' +
                    ", xz_color='" + xz_color + '\'' +
                    ", xz_number='" + xz_number + '\'' +
                    ", xz_summary='" + xz_summary + '\'' +
                    ", xz_money='" + xz_money + '\'' +
                    ", xz_career='" + xz_career + '\'' +
                    ", xz_love='" + xz_love + '\'' +
                    ", xz_health='" + xz_health + '\'' +
                    '}';
        }
    }

    /**
     * Month record: the same fields as Xz_year plus xz_health.
     */
    public class Xz_month {

        private String xz_date;
        private String xz_summary;//综合运势
        private String xz_money;//财运运势
        private String xz_career;//事业运势
        private String xz_love;//感情运势
        private String xz_health;//健康运势

        public void setXz_date(String xz_date) {
            this.xz_date = xz_date;
        }

        public String getXz_date() {
            return xz_date;
        }

        public void setXz_summary(String xz_summary) {
            this.xz_summary = xz_summary;
        }

        public String getXz_summary() {
            return xz_summary;
        }

        public void setXz_money(String xz_money) {
            this.xz_money = xz_money;
        }

        public String getXz_money() {
            return xz_money;
        }

        public void setXz_career(String xz_career) {
            this.xz_career = xz_career;
        }

        public String getXz_career() {
            return xz_career;
        }

        public void setXz_love(String xz_love) {
            this.xz_love = xz_love;
        }

        public String getXz_love() {
            return xz_love;
        }

        /**
         * Among the month and year records, only the month record has a health accessor, so code
         * reading health from a year record has no counterpart to call.
         */
        public void setXz_health(String xz_health) {
            this.xz_health = xz_health;
        }

        public String getXz_health() {
            return xz_health;
        }

        @Override
        public String toString() {
            return "Xz_month{" +
                    "xz_date='" + xz_date + '\'' +
                    ", xz_summary='" + xz_summary + '\'' +
                    ", xz_money='" + xz_money + '\'' +
                    ", xz_career='" + xz_career + '\'' +
                    ", xz_love='" + xz_love + '\'' +
                    ", xz_health='" + xz_health + '\'' +
                    '}';
        }
    }

    /**
     * Week record with the month record's fields minus the summary. The fields are declared in
     * another order than in the other records, with xz_date fourth and xz_love last.
     */
    public class Xz_week {

        private String xz_career;//本周事业建议
        private String xz_money;//本周财富建议
        private String xz_health;//本周健康建议
        private String xz_date;
        private String xz_love;//本周感情建议

        /**
         * The accessors here start with xz_love and then follow the field order for the rest.
         */
        public void setXz_love(String xz_love) {
            this.xz_love = xz_love;
        }

        public String getXz_love() {
            return xz_love;
        }

        public void setXz_career(String xz_career) {
            this.xz_career = xz_career;
        }

        public String getXz_career() {
            return xz_career;
        }

        public void setXz_money(String xz_money) {
            this.xz_money = xz_money;
        }

        public String getXz_money() {
            return xz_money;
        }

        public void setXz_health(String xz_health) {
            this.xz_health = xz_health;
        }

        public String getXz_health() {
            return xz_health;
        }

        public void setXz_date(String xz_date) {
            this.xz_date = xz_date;
        }

        public String getXz_date() {
            return xz_date;
        }

        @Override
        public String toString() {
            // Prints xz_love first and xz_date last, following the accessor order rather than the
            // declaration order, so its output does not line up with the other records.
            return "Xz_week{" +
                    "xz_love='" + xz_love + '\'' +
                    ", xz_career='" + xz_career + '\'' +
                    ", xz_money='" + xz_money + '\'' +
                    ", xz_health='" + xz_health + '\'' +
                    ", xz_date='" + xz_date + '\'' +
                    '}';
        }
    }
}
