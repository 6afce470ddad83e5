/*
 * Holds one entry of a centre sales ranking: an id, the two amounts sumY and sumM, a department
 * code and a display name, all as Strings with plain accessors and a toString for logging. The
 * amounts stay text, so sorting or totalling them needs parsing first. A plain string comparison
 * would put 10.00 before 9.00, because '1' sorts before '9'.
 */
package com.tellator.www.yyb.bean_askme;

//中心销售排行：
public class CentreSaleroom {

    String id;      //:"",
    String sumY;    //:"0.00",
    String sumM;    //:"0.00",
    String deptCode;//: "",
    String name;    //: "北京分中心"

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSumY() {
        return sumY;
    }

    public void setSumY(String sumY) {
        this.sumY = sumY;
    }

    public String getSumM() {
        return sumM;
    }

    public void setSumM(String sumM) {
        this.sumM = sumM;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }


    @Override
    public String toString() {
        return "CentreSaleroom{" +
                "id='" + id + '\'' +
                ", sumY='" + sumY + '\'' +
                ", sumM='" + sumM + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
