// Stand-in for the ViewPagerIndicator library (com.zhpan.indicator, not served): the drawing
// options of an indicator (BaseIndicatorView.a). indicatorStyle 0 draws circles, other values
// rounded bars; slideMode 0 moves the selection page by page, other values follow the scroll;
// indicatorWidth/indicatorHeight are one mark's size in pixels; showMode is kept as given.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    public int indicatorStyle;
    public int slideMode;
    public int normalColor = 0x80FFFFFF;
    public int selectedColor = 0xFFFFFFFF;
    public float indicatorWidth;
    public float indicatorHeight;
    public int showMode;
    public int pageSize;
}
