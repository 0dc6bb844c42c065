package com.example.macharbagao;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bada=0x7f020000;
        public static final int bt=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int url=0x7f020003;
    }
    public static final class id {
        public static final int button5=0x7f080004;
        public static final int item1=0x7f080005;
        public static final int item2=0x7f080007;
        public static final int item3=0x7f080006;
        public static final int one_4=0x7f080001;
        public static final int one_6=0x7f080002;
        public static final int two_0=0x7f080000;
        public static final int two_2=0x7f080003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class raw {
        public static final int pitch14=0x7f040000;
        public static final int pitch16=0x7f040001;
        public static final int pitch20=0x7f040002;
        public static final int pitch22=0x7f040003;
        public static final int toing=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
