package com.jcodecraeer.xrecyclerview.view;

/**
 * Circle shows only the drawn circle; Circle_And_Text also shows the hint text under it.
 */
public enum RefreshStyle {
    Circle,
    Circle_And_Text
}
