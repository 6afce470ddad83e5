/*
 * Bundles seventeen condition strings so the whole search can be passed on as one Serializable
 * object. The constructor takes all seventeen by position, and the getters return them unchanged.
 * With no setters, changing a condition means building a new object.
 */
package com.tellator.www.yyb.poductbean;

import java.io.Serializable;

//高级检索的条件, 由检索页传给结果页
public class SearchResultbean implements Serializable {
    /**
     * Fields are package-private, so other classes in poductbean can read them directly as well as
     * through the getters.
     */
    String begintime_text;
    String endtime_text;
    String etYewu_text;
    String etYisheng_text;
    String haunzhe_text;
    String dingdan_text;
    String shegnheBegin_text;
    String shegnheEnd_text;
    String baogaoBegin_text;
    String baogaoEnd_text;
    String chanpingxian_text;
    String jainceleibie_text;
    String jiancexiangmu_text;
    String zhognxinmingcheng_text;
    String etJaincedi_text;
    String jianceleixing_text;
    String dingdanleixing_text;

    /**
     * All seventeen parameters are strings in field order. Because neighbouring parameters share a
     * type, swapping two arguments still compiles but silently files a value under the wrong
     * condition, so keep every call site aligned with this list.
     */
    public SearchResultbean(String begintime_text, String endtime_text, String etYewu_text, String etYisheng_text, String haunzhe_text, String dingdan_text, String shegnheBegin_text, String shegnheEnd_text, String baogaoBegin_text, String baogaoEnd_text, String chanpingxian_text, String jainceleibie_text, String jiancexiangmu_text, String zhognxinmingcheng_text, String etJaincedi_text, String jianceleixing_text, String dingdanleixing_text) {
        this.begintime_text = begintime_text;
        this.endtime_text = endtime_text;
        this.etYewu_text = etYewu_text;
        this.etYisheng_text = etYisheng_text;
        this.haunzhe_text = haunzhe_text;
        this.dingdan_text = dingdan_text;
        // Each begin/end pair is stored as two independent strings; nothing here relates one to
        // the other or checks for empty values.
        this.shegnheBegin_text = shegnheBegin_text;
        this.shegnheEnd_text = shegnheEnd_text;
        this.baogaoBegin_text = baogaoBegin_text;
        this.baogaoEnd_text = baogaoEnd_text;
        this.chanpingxian_text = chanpingxian_text;
        this.jainceleibie_text = jainceleibie_text;
        this.jiancexiangmu_text = jiancexiangmu_text;
        this.zhognxinmingcheng_text = zhognxinmingcheng_text;
        this.etJaincedi_text = etJaincedi_text;
        this.jianceleixing_text = jianceleixing_text;
        this.dingdanleixing_text = dingdanleixing_text;
    }

    /**
     * Each getter returns exactly what the constructor received, null or empty strings included,
     * so the result page must handle unset conditions itself.
     */
    public String getBegintime_text() {
        return begintime_text;
    }

    public String getEndtime_text() {
        return endtime_text;
    }

    public String getEtYewu_text() {
        return etYewu_text;
    }

    public String getEtYisheng_text() {
        return etYisheng_text;
    }

    public String getHaunzhe_text() {
        return haunzhe_text;
    }

    public String getDingdan_text() {
        return dingdan_text;
    }

    public String getShegnheBegin_text() {
        return shegnheBegin_text;
    }

    public String getShegnheEnd_text() {
        return shegnheEnd_text;
    }

    public String getBaogaoBegin_text() {
        return baogaoBegin_text;
    }

    public String getBaogaoEnd_text() {
        return baogaoEnd_text;
    }

    public String getChanpingxian_text() {
        return chanpingxian_text;
    }

    public String getJainceleibie_text() {
        return jainceleibie_text;
    }

    public String getJiancexiangmu_text() {
        return jiancexiangmu_text;
    }

    public String getZhognxinmingcheng_text() {
        return zhognxinmingcheng_text;
    }

    public String getEtJaincedi_text() {
        return etJaincedi_text;
    }

    public String getJianceleixing_text() {
        return jianceleixing_text;
    }

    public String getDingdanleixing_text() {
        return dingdanleixing_text;
    }
}
