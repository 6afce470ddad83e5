/*
 * Holder whose single map field is serialized with it; the map object must itself be serializable,
 * such as a HashMap, or writing it fails.
 */
package com.tellator.www.yyb.ui;

import java.io.Serializable;
import java.util.Map;

/**
 * 包装一个Map，使其可以通过Bundle.putSerializable在页面之间传递。
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
