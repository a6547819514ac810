package com.dalrelix.kechengbiao;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int hou=0x7f020006;
        public static final int ic_launcher=0x7f020000;
        public static final int item_list=0x7f020001;
        public static final int loading=0x7f020002;
        public static final int qian=0x7f020005;
        public static final int tianjia=0x7f020003;
        public static final int wancheng=0x7f020004;
    }
    public static final class id {
        public static final int action_settings=0x7f08001f;
        public static final int adcontainer=0x7f080017;
        public static final int edit_address=0x7f080008;
        public static final int edit_back=0x7f080001;
        public static final int edit_kename=0x7f080004;
        public static final int edit_ok=0x7f080002;
        public static final int edit_tename=0x7f080006;
        public static final int edit_time=0x7f08000a;
        public static final int edit_top_tv=0x7f080000;
        public static final int item_day_tv=0x7f080019;
        public static final int item_list_address=0x7f08001d;
        public static final int item_list_kename=0x7f08001b;
        public static final int item_list_num=0x7f08001a;
        public static final int item_list_tename=0x7f08001c;
        public static final int item_list_time=0x7f08001e;
        public static final int item_rl=0x7f080018;
        public static final int list_add=0x7f08000d;
        public static final int list_back=0x7f08000c;
        public static final int list_lay=0x7f08000f;
        public static final int list_top_tv=0x7f08000b;
        public static final int loading_pb=0x7f080010;
        public static final int main_gv=0x7f080016;
        public static final int main_top_tv=0x7f080011;
        public static final int scrollView1=0x7f08000e;
        public static final int textView1=0x7f080003;
        public static final int textView2=0x7f080005;
        public static final int textView3=0x7f080007;
        public static final int textView4=0x7f080009;
        public static final int textView5=0x7f080012;
        public static final int textView6=0x7f080013;
        public static final int textView7=0x7f080014;
        public static final int textView8=0x7f080015;
    }
    public static final class layout {
        public static final int activity_edit=0x7f030000;
        public static final int activity_list=0x7f030001;
        public static final int activity_loading=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int ad=0x7f030004;
        public static final int item_day=0x7f030005;
        public static final int item_list=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
