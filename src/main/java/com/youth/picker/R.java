package com.youth.picker;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom = 2131034142;
        public static final int slide_out_to_bottom = 2131034143;
    }

    public static final class color {
        public static final int picker_border_color = 2131624085;
        public static final int picker_select_text_color = 2131624086;
        public static final int picker_text_color = 2131624087;
        public static final int picker_title_text_color = 2131624088;
    }

    public static final class drawable {
        public static final int picker_close = 2130837855;
        public static final int tab_indicator = 2130837998;
        public static final int tab_indicator_selector = 2130837999;
        public static final int text_selecter = 2130838003;
        public static final int white_background = 2130838007;
    }

    public static final class id {
        public static final int data_text = 2131690116;
        public static final int empty_data_hints = 2131690469;
        public static final int groupSelect = 2131690464;
        public static final int mTextFirst = 2131690465;
        public static final int mTextFourth = 2131690468;
        public static final int mTextSecond = 2131690466;
        public static final int mTextThird = 2131690467;
        public static final int pickerConfirm = 2131690463;
        public static final int pickerList = 2131690470;
        public static final int pickerTitleName = 2131690462;
        public static final int picker_list_empty_data = 2131690471;
    }

    public static final class layout {
        public static final int data_textview = 2130968705;
        public static final int picker_view = 2130968815;
    }

    public static final class string {
        public static final int text_no_song = 2131362255;
    }

    public static final class style {
        public static final int AnimBottom = 2131427492;
    }
}
