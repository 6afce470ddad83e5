/*
 * Holds a single name string behind a getter and setter.
 */
package com.tellator.www.yyb.bean_askme;

public class Hostpital {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
