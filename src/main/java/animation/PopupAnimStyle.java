package animation;

/** How a popup comes on screen (PopupOptions.animStyle, j8.l_2.c). */
public enum PopupAnimStyle {
    ScaleAlphaFromCenter
}
