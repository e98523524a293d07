// Stand-in for com.youth.picker's PickerData: the levels to choose from and the texts chosen.
package com.youth.picker.entity;

import java.util.ArrayList;
import java.util.Map;

public class PickerData {
    private String[] firstDatas;
    private Map<String, String[]> secondDatas;
    // Reached through a third level, which no caller gives, so it is only kept.
    private Map<String, ArrayList<String>> fourthDatas;
    private String initSelectText;
    private final String[] selected = new String[2];

    public void setFirstDatas(String[] firstDatas) {
        this.firstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, String[]> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public void setFourthDatas(Map<String, ArrayList<String>> fourthDatas) {
        this.fourthDatas = fourthDatas;
    }

    public void setInitSelectText(String initSelectText) {
        this.initSelectText = initSelectText;
    }

    public String getInitSelectText() {
        return initSelectText;
    }

    public String getFirstText() {
        return selected[0];
    }

    public String getSecondText() {
        return selected[1];
    }

    /** The choices of a level (0 = first), or null when the level has none. */
    public String[] getLevelItems(int level) {
        if (level == 0) {
            return firstDatas;
        }
        return level == 1 && selected[0] != null && secondDatas != null ? secondDatas.get(selected[0]) : null;
    }

    /** Records the text chosen at a level and forgets the choices below it. */
    public void select(int level, String text) {
        for (int i = level; i < selected.length; i++) {
            selected[i] = i == level ? text : null;
        }
    }
}
