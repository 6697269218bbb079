package com.dev.gameattack3B;

public final class R 
{
    /**
     * styleable */
     public static final class styleable 
    {
        public static final int[] AdsAttrs = {
                        0x7f010000,
                        0x7f010001,
                        0x7f010002};
        
        public static final int AdsAttrs_adSize = 0;
    
        public static final int AdsAttrs_adSizes = 1;
    
        public static final int AdsAttrs_adUnitId = 2;
        
        public static final int[] LoadingImageView = {
                        0x7f010003,
                        0x7f010004,
                        0x7f010005};
        
        public static final int LoadingImageView_imageAspectRatio = 1;
    
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    
        public static final int LoadingImageView_circleCrop = 2;
        
        public static final int[] SignInButton = {
                        0x7f010006,
                        0x7f010007,
                        0x7f010008};
        
        public static final int SignInButton_buttonSize = 0;
    
        public static final int SignInButton_colorScheme = 1;
    
        public static final int SignInButton_scopeUris = 2;
        
        public static final int[] com_admob_android_ads_AdView = {
                        0x7f010009,
                        0x7f01000a,
                        0x7f01000b,
                        0x7f01000c,
                        0x7f01000d};
        
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
    
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
    
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    
        public static final int com_admob_android_ads_AdView_keywords = 3;
    
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        
    };
     
    
    
    
    /**
     * style */
     public static final class style 
    {
        public static final int Theme_IAPTheme = 0x7f090000;
    
    };
    
    
    
    
    /**
     * string */
    public static final class string 
    {
        public static final int accept = 0x7f050000;
        
        public static final int common_google_play_services_enable_button = 0x7f050001;
    
        public static final int common_google_play_services_enable_text = 0x7f050002;
    
        public static final int common_google_play_services_enable_title = 0x7f050003;
    
        public static final int common_google_play_services_install_button = 0x7f050004;
    
        public static final int common_google_play_services_install_text = 0x7f050005;
    
        public static final int common_google_play_services_install_title = 0x7f050006;
    
        public static final int common_google_play_services_notification_ticker = 0x7f050007;
    
        public static final int common_google_play_services_unknown_issue = 0x7f050008;
    
        public static final int common_google_play_services_unsupported_text = 0x7f050009;
    
        public static final int common_google_play_services_update_button = 0x7f05000a;
    
        public static final int common_google_play_services_update_text = 0x7f05000b;
    
        public static final int common_google_play_services_update_title = 0x7f05000c;
    
        public static final int common_google_play_services_updating_text = 0x7f05000d;
    
        public static final int common_google_play_services_wear_update_text = 0x7f05000e;
    
        public static final int common_open_on_phone = 0x7f05000f;
    
        public static final int common_signin_button_text = 0x7f050010;
    
        public static final int common_signin_button_text_long = 0x7f050011;
    
        public static final int create_calendar_message = 0x7f050012;
    
        public static final int create_calendar_title = 0x7f050013;
    
        public static final int debug_menu_ad_information = 0x7f050014;
    
        public static final int debug_menu_creative_preview = 0x7f050015;
    
        public static final int debug_menu_title = 0x7f050016;
    
        public static final int debug_menu_troubleshooting = 0x7f050017;
    
        public static final int decline = 0x7f050018;
    
        public static final int store_picture_message = 0x7f050019;
    
        public static final int store_picture_title = 0x7f05001a;
    
    
        public static final int hello = 0x7f050024;
    
    
        // banner ad
        public static final int app_name = 0x7f05001b;
        public static final int banner_ad_unit_id = 0x7f05001c;
        
    // lunar layout
        public static final int lunar_layout_text_text = 0x7f050025;
    
    // menu new, pause, resume
        public static final int menu_new = 0x7f050034;
        public static final int menu_pause = 0x7f050035;
        public static final int menu_resume = 0x7f050038;
        
    // game messages and modes
        public static final int message_off_pad = 0x7f050046;
        public static final int message_bad_angle = 0x7f050045;
        public static final int message_too_fast = 0x7f050048;
        public static final int message_stopped = 0x7f050047;
        public static final int mode_ready = 0x7f05004b;
        public static final int mode_win_suffix = 0x7f05004d;
        public static final int mode_win_prefix = 0x7f05004c;
        public static final int mode_lose = 0x7f050049;
        public static final int mode_pause = 0x7f05004a;
        
        public static final int menu_dataOn = 0x7f050028;
        public static final int menu_dataOn2 = 0x7f050029;
        public static final int menu_dataOff = 0x7f050026;
        public static final int menu_dataOff2 = 0x7f050027;
    
    // menu_sound
        public static final int menu_sound = 0x7f05003d;
        public static final int menu_soundOn = 0x7f05003f;
        public static final int menu_soundOff = 0x7f05003e;
        public static final int menu_voiceOff = 0x7f050043;
        public static final int menu_voiceOn = 0x7f050044;
    
    // menu_dpad
        public static final int menu_dpad = 0x7f05002a;
        public static final int menu_dpadOff = 0x7f05002b;
        public static final int menu_dpadOn = 0x7f05002c;
        
    // menu_easy, medium, hard, selected
        public static final int menu_easy = 0x7f05002d;
        public static final int menu_easySelected = 0x7f05002e;
        public static final int menu_medium = 0x7f050032;
        public static final int menu_mediumSelected = 0x7f050033;
        public static final int menu_hard = 0x7f05002f;
        public static final int menu_hardSelected = 0x7f050030;
        
    // menu_skill 1,2 selected
        public static final int menu_skill1 = 0x7f050039;
        public static final int menu_skill1Selected = 0x7f05003a;
        public static final int menu_skill2 = 0x7f05003b;
        public static final int menu_skill2Selected = 0x7f05003c;
    
    // menu_stop, start
        public static final int menu_stop = 0x7f050041;
        public static final int menu_start = 0x7f050040;
    
    // menu_help
        public static final int menu_help = 0x7f050031;
    
        public static final int menu_radarOn = 0x7f050037;
        public static final int menu_radarOff = 0x7f050036;
        
    // data ids
        public static final int gcm_defaultSenderId = 0x7f05001f;
        public static final int google_app_id = 0x7f050021;
        public static final int default_web_client_id = 0x7f05001d;
        public static final int google_api_key = 0x7f050020;
        public static final int google_crash_reporting_api_key = 0x7f050022;
        public static final int firebase_database_url = 0x7f05001e;
        public static final int google_storage_bucket = 0x7f050023;
    
        public static final int menu_view = 0x7f050042;
        
    };
    
    
    
    
    /**
     * raw */
    public static final class raw 
    {
        public static final int aircraft068 = 0x7f040000;
        public static final int alarm = 0x7f040001;
        public static final int alarm2 = 0x7f040002;
        public static final int bang = 0x7f040003;
        public static final int bigboom = 0x7f040004;
        public static final int blow1 = 0x7f040005;
        public static final int chopper = 0x7f040006;
        public static final int clunk = 0x7f040007;
        public static final int crash = 0x7f040008;
        public static final int effect_tick = 0x7f040009;
        public static final int exp03 = 0x7f04000a;
        public static final int gunshot = 0x7f04000b;
        public static final int helicopter4 = 0x7f04000c;
        public static final int jet = 0x7f04000d;
        public static final int latch = 0x7f04000e;
        public static final int metalclang = 0x7f04000f;
        public static final int missile = 0x7f040010;
        public static final int smallclunk = 0x7f040011;
        public static final int sonar = 0x7f040012;
        public static final int splash = 0x7f040013;
        public static final int success = 0x7f040014;
        public static final int tankmove = 0x7f040015;
        public static final int thanks = 0x7f040016;
        public static final int warn = 0x7f040017;
    };
    
    
    
    
    // Layout ids
    public static final class layout {
        public static final int cameraview = 0x7f030000;
        public static final int displaypicture = 0x7f030001;
        public static final int displaypicture2 = 0x7f030002;
        public static final int displaypictureuri2 = 0x7f030003;
        public static final int gotolatlong = 0x7f030004;
        public static final int gridview = 0x7f030005;
        public static final int intro = 0x7f030006;
        public static final int main = 0x7f030007;
        public static final int otheremail = 0x7f030008;
        public static final int scores = 0x7f030009;
        public static final int scoresdetails = 0x7f03000a;
        public static final int voicerec = 0x7f03000b;
        public static final int websiteview = 0x7f03000c;
        
    };
    
    
    // Drawable ids must be lower case letters and underscores
    public static final class drawable {

        public static final int  alert_dialog_icon             = 0x7f020004;
        
    // icons
        public static final int icon1 = 0x7f020059;
        public static final int icon2 = 0x7f02005a;
        public static final int icon3 = 0x7f02005b;
        public static final int iconblank = 0x7f02005c;
    // pin
        public static final int pin = 0x7f020083;
    // camouflage backgrounds
        public static final int camo2 = 0x7f020016;
        public static final int camo3 = 0x7f020017;
        public static final int camo4 = 0x7f020018;
        
    // packageitems
        public static final int packagebarhorz164 = 0x7f020081;
        public static final int packagebarhorz64 = 0x7f020082;
    // buttons 
        public static final int buttondarkgrey = 0x7f02000f;
        public static final int buttondarkgreysmall1 = 0x7f020010;
        public static final int buttonlightgrey = 0x7f020011;
        public static final int buttonlightgreysmall1 = 0x7f020012;
        public static final int buttonwhite = 0x7f020013;
        public static final int buttonwhite3d = 0x7f020014;
        public static final int buttonyellow = 0x7f020015;
    // left / right
        public static final int left = 0x7f02005f;
        public static final int left1 = 0x7f020060;
        public static final int right1 = 0x7f020087;
        public static final int leftblack = 0x7f020061;
        public static final int leftblack2 = 0x7f020062;
        public static final int leftblue = 0x7f020065;
        public static final int leftdarkgrey = 0x7f020066;
        public static final int leftlightgrey = 0x7f020068;
        public static final int leftwhite = 0x7f02006b;
        public static final int leftyellow = 0x7f02006c;
        public static final int fwd = 0x7f020049;
        public static final int fwdblue = 0x7f02004a;
    // up / down
        public static final int up1 = 0x7f0200a7;
        public static final int down1 = 0x7f02002f;
    // selection
        public static final int tanksel = 0x7f0200a4;
        public static final int turretsel = 0x7f0200a6;
    // green / red dots
        public static final int green64 = 0x7f02004b;
        public static final int red16 = 0x7f020084;
        public static final int red64 = 0x7f020085;
    // sight 
        public static final int sight64 = 0x7f020094;
    // fire
        public static final int fire = 0x7f020043;
        public static final int fire1 = 0x7f020044;
        public static final int fire1c = 0x7f020045;
    // missiles / shells
        public static final int missile2 = 0x7f02007c;
        public static final int shelldump1 = 0x7f020091;
        public static final int missiletex1 = 0x7f02007d;
        public static final int metal008_1212 = 0x7f020078;
        public static final int metalrivet64 = 0x7f020079;
        public static final int metalrivetbrown64 = 0x7f02007a;
        public static final int metalrivetdark64 = 0x7f02007b;
        public static final int shell = 0x7f020090;
    // explosions
        public static final int explosion1 = 0x7f020035;
        public static final int explosion2 = 0x7f020036;
        public static final int explosion3 = 0x7f020037;
        public static final int explosion4 = 0x7f020038;
        public static final int explosion5 = 0x7f020039;
        public static final int explosion6 = 0x7f02003a;
        public static final int explosion6a = 0x7f02003b;
        public static final int explosion7 = 0x7f02003c;
        public static final int explosion7a = 0x7f02003d;
        public static final int explosion8 = 0x7f02003e;
        public static final int explosion8a = 0x7f02003f;
        public static final int explosion9 = 0x7f020040;
        public static final int explosion9a = 0x7f020041;
    // background terrain
        public static final int ground1 = 0x7f02004e;
        public static final int mountains = 0x7f02007e;
        public static final int mountains3 = 0x7f02007f;
        public static final int sidebackground64 = 0x7f020093;
        public static final int water1 = 0x7f0200ab;
        public static final int water2 = 0x7f0200ac;
    // buildings
        public static final int fueldump2 = 0x7f020048;
        public static final int houes1p2 = 0x7f020051;
        public static final int houes2p2 = 0x7f020052;
        public static final int houes3p2 = 0x7f020053;
        public static final int houes4p2 = 0x7f020054;
        public static final int houes5p2 = 0x7f020055;
        public static final int houes6p2 = 0x7f020056;
        public static final int houes7p2 = 0x7f020057;
        public static final int houes8p2 = 0x7f020058;
        public static final int building1 = 0x7f02000e;
        public static final int airfieldtowerp164 = 0x7f020000;
        public static final int airfieldtowerp264 = 0x7f020001;
        public static final int airporthangerfront = 0x7f020002;
        public static final int airporthangersides = 0x7f020003;
        public static final int helipad64 = 0x7f020050;
        public static final int tree64png = 0x7f0200a5;
        public static final int roof1 = 0x7f02008d;
        public static final int roof2 = 0x7f02008e;
        public static final int roof3 = 0x7f02008f;
    // background and game layout
        public static final int stars = 0x7f02009e;
        public static final int stars1 = 0x7f02009f;
        public static final int stars2 = 0x7f0200a0;
        public static final int stars3 = 0x7f0200a1;
        public static final int stars4 = 0x7f0200a2;
        public static final int stars5 = 0x7f0200a3;
    // various
        public static final int field64 = 0x7f020042;
        public static final int enemycamo64 = 0x7f020034;
        public static final int brown64 = 0x7f02000c;
        public static final int back64 = 0x7f020005;
        public static final int back64a = 0x7f020006;
        public static final int blue64 = 0x7f02000a;
        public static final int brown04164 = 0x7f02000b;
        public static final int brownboilerplate64 = 0x7f02000d;
        public static final int darkblue = 0x7f02002e;
        public static final int droid = 0x7f020033;
        public static final int front64 = 0x7f020047;
        public static final int grey = 0x7f02004c;
        public static final int ground64a = 0x7f02004f;
        public static final int grey64 = 0x7f02004d;
        public static final int intropic5 = 0x7f02005d;
        public static final int lightblue = 0x7f02006d;
        public static final int orionsirius64 = 0x7f020080;
        public static final int blackcircle64 = 0x7f020008;
        public static final int marsh64b = 0x7f020077;
        public static final int side264 = 0x7f020092;
        public static final int lmap = 0x7f020070;
    // locks
        public static final int lockoff = 0x7f020071;
        public static final int lockoff1 = 0x7f020072;
        public static final int lockoff1c = 0x7f020073;
        public static final int lockon = 0x7f020074;
        public static final int lockon1 = 0x7f020075;
        public static final int lockon1c = 0x7f020076;
    // transparents
        public static final int black64 = 0x7f020007;
        public static final int blacktrans64 = 0x7f020009;
        public static final int white64 = 0x7f0200ad;
        public static final int whitetrans64 = 0x7f0200ae;
    // soldiers
        public static final int soldiersilhouette = 0x7f020095;
        public static final int soldiersilhouette1 = 0x7f020096;
        public static final int friendlytankbody564 = 0x7f020046;
        public static final int soldiersilhouetteenemy = 0x7f020097;
        public static final int soldiersilhouetteenemy1 = 0x7f020098;
        public static final int soldiersilhouetteyou = 0x7f020099;
        public static final int soldiersilhouetteyou1 = 0x7f02009a;
        public static final int soldiersilhouetteyoua = 0x7f02009b;
        public static final int soldiersilhouetteyoua1 = 0x7f02009c;
        
    // left / right / up / down buttons on game
        public static final int downdarkgreysmall = 0x7f020030;
        public static final int downlightgreysmall = 0x7f020031;
        public static final int downredsmall = 0x7f020032;
        public static final int leftblack2downsmall = 0x7f020063;
        public static final int leftblack2upsmall = 0x7f020064;
        public static final int leftdarkgreysmall = 0x7f020067;
        public static final int leftlightgreysmall = 0x7f020069;
        public static final int leftredsmall = 0x7f02006a;
        public static final int rightdarkgreysmall = 0x7f020089;
        public static final int rightlightgreysmall = 0x7f02008a;
        public static final int rightredsmall = 0x7f02008b;
        public static final int lightyellow = 0x7f02006f;
        public static final int lightestblue = 0x7f02006e;
        public static final int revblue = 0x7f020086;
        public static final int rightblue = 0x7f020088;
        public static final int updarkgreysmall = 0x7f0200a8;
        public static final int uplightgreysmall = 0x7f0200a9;
        public static final int upredsmall = 0x7f0200aa;
    // rock
        public static final int rock03064 = 0x7f02008c;
    // soldier buttons
        public static final int soldiersilhouetteyoua2 = 0x7f02009d;
    // joystick
        public static final int joystick_bg = 0x7f02005e;
    // for Google Play Services
        public static final int common_full_open_on_phone = 0x7f020019;
        public static final int common_google_signin_btn_icon_dark = 0x7f02001a;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f02001b;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f02001c;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02001d;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f02001e;
        public static final int common_google_signin_btn_icon_light = 0x7f02001f;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020020;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020021;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020022;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020023;
        public static final int common_google_signin_btn_text_dark = 0x7f020024;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020025;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020026;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020027;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020028;
        public static final int common_google_signin_btn_text_light = 0x7f020029;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f02002a;
        public static final int common_google_signin_btn_text_light_focused = 0x7f02002b;
        public static final int common_google_signin_btn_text_light_normal = 0x7f02002c;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f02002d;
        
    };
    
    
    
    
    /**
     * color */
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f070008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070003;
        public static final int common_google_signin_btn_text_light = 0x7f070009;
        public static final int common_google_signin_btn_text_light_default = 0x7f070004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070007;
    }
    
    
    
    
    public static final class attr {
    /*
     * ads
    */
        public static final int adSize = 0x7f010000;

       
        public static final int adSizes = 0x7f010001;

       
        public static final int adUnitId = 0x7f010002;

       
    /*
     * II. Image
    */
    /*
         aspect ratio is the proportion of the width to the height.
    */

        public static final int imageAspectRatio = 0x7f010004;

        public static final int circleCrop = 0x7f010005;

        public static final int imageAspectRatioAdjust = 0x7f010003;
        
     
    /*
         Google Services 
    */
        public static final int buttonSize = 0x7f010006;

       
        public static final int colorScheme = 0x7f010007;

       
        public static final int scopeUris = 0x7f010008;

        
    
    /*
         ad control information for AdView in xml layout
    */

        public static final int backgroundColor = 0x7f010009;

       
        public static final int primaryTextColor = 0x7f01000a;

       
        public static final int secondaryTextColor = 0x7f01000b;

       
        public static final int keywords = 0x7f01000c;

        public static final int refreshInterval = 0x7f01000d;

    }
    
    
    
    
    /**
     * integer */
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
        
    }
    
    
    
    
    /**
     * array */
    public static final class array {
        public static final int countries_array = 0x7f060000;
        public static final int planets_array = 0x7f060001;
        public static final int usastates_array = 0x7f060002;
    }
    
    
    
    
    /**
     * id */
    // IDs
    public static final class id {
           
   
        // image aspect ratio and sign-in button values
        public static final int adjust_height = 0x7f0a0000;
        public static final int adjust_width = 0x7f0a0001;
        public static final int auto = 0x7f0a0006;
        public static final int dark = 0x7f0a0007;
        public static final int icon_only = 0x7f0a0003;
        public static final int light = 0x7f0a0008;
        public static final int none = 0x7f0a0002;
        public static final int standard = 0x7f0a0004;
        public static final int wide = 0x7f0a0005;
    //  main.xml
        public static final int LinearLayout1 = 0x7f0a004b;
        public static final int btnGallery = 0x7f0a000e;
        public static final int btnMap = 0x7f0a000d;
        public static final int btnOther = 0x7f0a000f;
        public static final int linlayoutBase = 0x7f0a0011;
        public static final int ScrollView1 = 0x7f0a0012;
        public static final int preview = 0x7f0a0010;
        public static final int txtSelection = 0x7f0a0049;
    //  gridview.xml
        public static final int btnPicDisplay = 0x7f0a0031;
        public static final int gallery = 0x7f0a002e;
        public static final int gridview = 0x7f0a002d;
        public static final int txtViewName = 0x7f0a002f;
        public static final int checkbox = 0x7f0a0035;
        public static final int linearLayout1 = 0x7f0a0033;
        public static final int tableview0= 0x7f0a0034;
        public static final int tableviewT1_2 = 0x7f0a0032;
    //   displaypicture.xml
        public static final int editPicName = 0x7f0a0015;
        public static final int btnExit = 0x7f0a0016;
        public static final int tableview3 = 0x7f0a0017;
        public static final int btnRotate = 0x7f0a0018;
        public static final int btnSave = 0x7f0a0019;
        public static final int btnSelect = 0x7f0a001a;
        public static final int btnAlbum = 0x7f0a001b;
    //   from websiteview.xml
        public static final int btnZoomMinus = 0x7f0a000b;
        public static final int btnZoomPlus = 0x7f0a000a;
        public static final int tableviewT1_1 = 0x7f0a0009;
        public static final int txtZvalue = 0x7f0a000c;
    //   table 2
        public static final int btnT2Save = 0x7f0a002b;
        public static final int tableviewPic_2 = 0x7f0a0030;
        public static final int tableviewT2_1 = 0x7f0a001c;
        public static final int tableviewT2_2 = 0x7f0a0024;
        public static final int txtDescr1 = 0x7f0a0047;
        public static final int txtDescr2 = 0x7f0a0048;
        public static final int txtInstruction = 0x7f0a0026;
        public static final int txtInstruction2 = 0x7f0a002a;
        public static final int txteditLat = 0x7f0a0027;
        public static final int txtblank = 0x7f0a0025;
        public static final int txtblank2 = 0x7f0a0029;
        
        // table 4
        public static final int btnT4Display = 0x7f0a004e;
        public static final int tableviewT4_1 = 0x7f0a004c;
        public static final int tableviewT4_2 = 0x7f0a004d;
        public static final int edittext4_2 = 0x7f0a0052;
        public static final int editName = 0x7f0a005a;
        public static final int txtHeadRowNum = 0x7f0a001e;
        public static final int txtHeadRowNum1 = 0x7f0a0021;
        public static final int txtHeadDesc = 0x7f0a001d;
        public static final int txtHeadDesc1 = 0x7f0a0020;
        public static final int txtHeadBlank = 0x7f0a001f;
        public static final int txtHeadBlank1 = 0x7f0a0022;
        public static final int txtViewRow = 0x7f0a0050;
        public static final int txtViewRow1 = 0x7f0a0051;
        public static final int okT4_2 = 0x7f0a0053;
        public static final int btnT4Sort = 0x7f0a004f;
        
    //   table 1
        public static final int ScrollView01 = 0x7f0a003f;
        public static final int ScrollView01a = 0x7f0a0044;
        public static final int txtDescr = 0x7f0a0046;
        public static final int btnCancel = 0x7f0a002c;
        public static final int checkbox0 = 0x7f0a0067;
        public static final int checkbox1 = 0x7f0a0068;
        public static final int checkbox2 = 0x7f0a0069;
        public static final int checkbox3 = 0x7f0a006a;
        public static final int checkbox4 = 0x7f0a006b;
        public static final int checkbox5 = 0x7f0a006c;
        public static final int radiobutton0 = 0x7f0a0061;
        public static final int radiobutton1 = 0x7f0a0062;
        public static final int radiobutton2 = 0x7f0a0063;
        public static final int radiobutton3 = 0x7f0a0064;
        public static final int radiobutton4 = 0x7f0a0065;
        public static final int radiobutton5 = 0x7f0a0066;
    //   from gotolatlong.xml
        public static final int editLat = 0x7f0a0028;
        public static final int editCity = 0x7f0a0060;
        public static final int txteditCity = 0x7f0a005f;
    // for Tab1 layout
        public static final int txteditTag = 0x7f0a0059;
        public static final int spTagList = 0x7f0a005c;
        public static final int txteditCountry = 0x7f0a005b;
        public static final int spUsaStatesList = 0x7f0a005e;
        public static final int txteditState = 0x7f0a005d;
        
        // buttons
        public static final int tableview1 = 0x7f0a0014;
        public static final int tableview2 = 0x7f0a0013;
        public static final int btnOk = 0x7f0a0058;
    //   voice recording
        public static final int btnStartRecord = 0x7f0a006e;
        public static final int btnStopRecord = 0x7f0a006f;
        public static final int btnStartPlay = 0x7f0a0070;
        public static final int btnStopPlay = 0x7f0a0071;
        public static final int txtGpsAccuracy = 0x7f0a0073;
        public static final int tableview0a = 0x7f0a006d;
    // webview
        public static final int webview = 0x7f0a0072;
        
        public static final int ScrollView04 = 0x7f0a0023;
        public static final int tableutil_1 = 0x7f0a0040;
        public static final int adView = 0x7f0a003a;
        public static final int game = 0x7f0a003d;
        public static final int text = 0x7f0a003e;
        public static final int btnHelp = 0x7f0a003b;
        public static final int btnContinue = 0x7f0a003c;
        public static final int btnVoiceRecord = 0x7f0a0039;
        public static final int btnScores = 0x7f0a0038;
        public static final int btnImportPic = 0x7f0a0037;
        public static final int btnCamera = 0x7f0a0036;
        public static final int radio_facebook = 0x7f0a0041;
        public static final int radio_email = 0x7f0a0042;
        public static final int radio_sms = 0x7f0a0043;
        public static final int tableutil_1a = 0x7f0a0045;
        public static final int btnSend = 0x7f0a004a;
        
        // for scores list and for scores grid
        public static final int btnCaptureScores = 0x7f0a0054;
        public static final int btnScoresDetails = 0x7f0a0055;
        public static final int btnUpload = 0x7f0a0056;
        
        public static final int btnView = 0x7f0a0057;
        
    }
}
