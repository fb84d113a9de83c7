package com.pelnenex.myname;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int fontStyleKeys=0x7f070004;
        public static final int fontStyleValues=0x7f070005;
        public static final int listKissSound=0x7f070001;
        public static final int listLifeCicle=0x7f070000;
        public static final int listStyleKeys=0x7f070002;
        public static final int listStyleValues=0x7f070003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_2=0x7f020001;
        public static final int banner4_edit=0x7f020002;
        public static final int cancel=0x7f020003;
        public static final int exit=0x7f020004;
        public static final int exitbg=0x7f020005;
        public static final int icon=0x7f020006;
    }
    public static final class id {
        public static final int app1=0x7f080005;
        public static final int app1name=0x7f080009;
        public static final int app2=0x7f080006;
        public static final int app2name=0x7f08000a;
        public static final int app3=0x7f080007;
        public static final int app3name=0x7f08000b;
        public static final int app4=0x7f080008;
        public static final int app4name=0x7f08000c;
        public static final int appsbg=0x7f080004;
        public static final int banner=0x7f080001;
        public static final int button1=0x7f080002;
        public static final int cancel=0x7f08000e;
        public static final int container=0x7f080000;
        public static final int exit=0x7f08000d;
        public static final int rootLayout=0x7f080003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int exit_layout=0x7f030001;
    }
    public static final class raw {
        public static final int kiss1=0x7f050000;
        public static final int kiss2=0x7f050001;
        public static final int kiss3=0x7f050002;
    }
    public static final class string {
        public static final int Description=0x7f060000;
        public static final int Preferences=0x7f060002;
        public static final int Title=0x7f060001;
    }
    public static final class xml {
        public static final int activity_preference=0x7f040000;
        public static final int live_wallpaper=0x7f040001;
    }
}
