// Stand-in for the XPopup library (not served): the library's R fields the project reads
// (app/popup/listener/PopupListAdapter). The library's own resources are not here: the colours
// point at framework colours of the same use (dark text, title text) and the ids are view ids
// for the list rows (0x7e package range, outside the app's 0x7f table and the framework's 0x01).
package com.lxj.xpopup;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int _xpopup_dark_color = android.R.color.black;
        public static final int _xpopup_title_color = android.R.color.primary_text_light;

        private color() {
        }
    }

    public static final class id {
        public static final int tv_text = 0x7e0b0001;
        public static final int iv_image = 0x7e0b0002;
        public static final int _ll_temp = 0x7e0b0003;
        public static final int check_view = 0x7e0b0004;

        private id() {
        }
    }
}
