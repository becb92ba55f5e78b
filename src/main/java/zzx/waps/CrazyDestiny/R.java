package zzx.waps.CrazyDestiny;

public final class R {
    public static final class array {
        public static final int arr_direction=0x7f050000;
        public static final int arr_feixing_down=0x7f050002;
        public static final int arr_feixing_upper=0x7f050001;
        public static final int arr_feixingju=0x7f050003;
        public static final int arr_jxdetail_analyse=0x7f050006;
        public static final int arr_jxtitle=0x7f050005;
        public static final int arr_ninestart=0x7f050004;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010001;
        public static final int backgroundTransparent=0x7f010007;
        public static final int changeAdAnimation=0x7f010006;
        public static final int isGoneWithoutAd=0x7f010005;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int testing=0x7f010000;
        public static final int textColor=0x7f010002;
    }
    public static final class color {
        public static final int cx=0x7f070000;
        public static final int dx=0x7f070002;
        public static final int ji=0x7f070003;
        public static final int white=0x7f070004;
        public static final int xx=0x7f070001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int lp=0x7f020001;
    }
    public static final class id {
        public static final int AdLinearLayout=0x7f090001;
        public static final int LinearLayout01=0x7f09001f;
        public static final int LinearLayout02=0x7f09001c;
        public static final int RelativeLayout01=0x7f090023;
        public static final int RelativeLayout02=0x7f090029;
        public static final int ScrollView01=0x7f090000;
        public static final int analyse_linear=0x7f090018;
        public static final int btn_back=0x7f090017;
        public static final int btn_history=0x7f09002b;
        public static final int btn_history_list_back=0x7f090020;
        public static final int btn_save=0x7f090016;
        public static final int c_cx=0x7f090014;
        public static final int c_dx=0x7f090015;
        public static final int c_j=0x7f090012;
        public static final int c_xx=0x7f090013;
        public static final int degree=0x7f090025;
        public static final int desc=0x7f090003;
        public static final int detail_fx=0x7f090004;
        public static final int detail_fxj=0x7f090006;
        public static final int detail_titel=0x7f090002;
        public static final int detail_zx=0x7f090005;
        public static final int du=0x7f090026;
        public static final int edtHouseName=0x7f09001b;
        public static final int eight_1=0x7f090009;
        public static final int eight_2=0x7f09000a;
        public static final int eight_3=0x7f09000d;
        public static final int eight_4=0x7f090010;
        public static final int eight_5=0x7f09000f;
        public static final int eight_6=0x7f09000e;
        public static final int eight_7=0x7f09000b;
        public static final int eight_8=0x7f090008;
        public static final int eight_9=0x7f09000c;
        public static final int eight_desc=0x7f090011;
        public static final int eight_title=0x7f090007;
        public static final int introduce=0x7f09002c;
        public static final int luopan=0x7f090028;
        public static final int lvHistory=0x7f09001d;
        public static final int menu_delete=0x7f09002e;
        public static final int menu_history_analyse=0x7f09002f;
        public static final int menu_see=0x7f09002d;
        public static final int savetitle=0x7f09001a;
        public static final int search=0x7f09002a;
        public static final int top=0x7f090024;
        public static final int tv_analyse_show=0x7f090019;
        public static final int tv_display_degree=0x7f090022;
        public static final int tv_display_housename=0x7f090021;
        public static final int tv_nohistory_display=0x7f09001e;
        public static final int zx=0x7f090027;
    }
    public static final class layout {
        public static final int detail=0x7f030000;
        public static final int dialog_analyse=0x7f030001;
        public static final int dialog_save_analyse=0x7f030002;
        public static final int history_list=0x7f030003;
        public static final int list_view=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class menu {
        public static final int contextmenu=0x7f080000;
        public static final int menu=0x7f080001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int btn_back=0x7f040019;
        public static final int btn_cancel=0x7f040014;
        public static final int btn_save=0x7f040013;
        public static final int c_cx=0x7f040009;
        public static final int c_dx=0x7f04000a;
        public static final int c_ji=0x7f040007;
        public static final int c_xx=0x7f040008;
        public static final int delete_fail=0x7f04001f;
        public static final int delete_success=0x7f04001e;
        public static final int detail_desc=0x7f040005;
        public static final int detail_title_str=0x7f040003;
        public static final int du_str=0x7f04000e;
        public static final int eight_desc=0x7f040006;
        public static final int eight_title_str=0x7f040004;
        public static final int fx_title=0x7f04000b;
        public static final int house_text=0x7f040012;
        public static final int house_title=0x7f040011;
        public static final int introduce=0x7f040020;
        public static final int menu_delete=0x7f04001d;
        public static final int menu_history=0x7f04001b;
        public static final int menu_option=0x7f04001a;
        public static final int menu_see=0x7f04001c;
        public static final int moveyear=0x7f040015;
        public static final int no_history_display=0x7f04000f;
        public static final int noinput=0x7f040016;
        public static final int ok_str=0x7f040010;
        public static final int save=0x7f040002;
        public static final int save_fail=0x7f040018;
        public static final int save_success=0x7f040017;
        public static final int search=0x7f040001;
        public static final int sxfxj_title=0x7f04000d;
        public static final int zx_title=0x7f04000c;
    }
    public static final class style {
        public static final int desc_style=0x7f060001;
        public static final int eight_style=0x7f060000;
        public static final int main_btn_style=0x7f060003;
        public static final int normal_style=0x7f060002;
    }
    public static final class styleable {
        public static final int[] net_youmi_android_AdView=new int[]{
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007};
        public static final int net_youmi_android_AdView_backgroundColor=1;
        public static final int net_youmi_android_AdView_backgroundTransparent=7;
        public static final int net_youmi_android_AdView_changeAdAnimation=6;
        public static final int net_youmi_android_AdView_isGoneWithoutAd=5;
        public static final int net_youmi_android_AdView_keywords=3;
        public static final int net_youmi_android_AdView_refreshInterval=4;
        public static final int net_youmi_android_AdView_testing=0;
        public static final int net_youmi_android_AdView_textColor=2;
    }
}
