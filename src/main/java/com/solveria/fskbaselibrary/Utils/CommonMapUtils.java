/*
 * Each instance fills both tables in its constructor. The getters do a plain map lookup and return
 * "" for any code that is missing or null, so callers never get null.
 */
package com.solveria.fskbaselibrary.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns gender and relation codes into their display labels. An unknown code gives "".
 */
public class CommonMapUtils {
    private final Map<String, String> genders = new HashMap<>();
    private final Map<String, String> relations = new HashMap<>();

    public CommonMapUtils() {
        genders.put("0", "男");
        genders.put("1", "女");
        relations.put("10", "父亲");
        relations.put("20", "母亲");
        relations.put("30", "配偶");
        relations.put("40", "祖父");
        relations.put("50", "祖母");
        relations.put("60", "本人");
        relations.put("70", "其他");
    }

    public String getGender(String code) {
        String label = genders.get(code);
        return label == null ? "" : label;
    }

    /**
     * Codes are matched as exact strings, so "10" is found but "010" or " 10" gives "".
     */
    public String getRelation(String code) {
        String label = relations.get(code);
        return label == null ? "" : label;
    }
}
