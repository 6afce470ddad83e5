/*
 * Describes a report list as a result string and an ArrayList of Data entries. Only Data is
 * Serializable, so a single report can be handed on, but the whole response cannot.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 检测报告: Url 是报告文件, ItemTime 形如 "yyyy-MM-dd HH:mm:ss"
 */
public class GetMyReportJson {

    private String result;
    private ArrayList<Data> data;

    public String getResult() {
        return result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {

        private String Url;
        private String Name;
        private String ItemTime;

        public String getUrl() {
            return Url;
        }

        public String getName() {
            return Name;
        }

        /**
         * Kept as the raw string; any parsing into a date is left to the caller.
         */
        public String getItemTime() {
            return ItemTime;
        }
    }
}
