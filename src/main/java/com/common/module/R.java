package com.common.module;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int civ_border_color = 2130903242;
        public static int civ_border_overlay = 2130903243;
        public static int civ_border_width = 2130903244;
        public static int civ_fill_color = 2130903245;
        public static int gird_span = 2130903524;
        public static int list_orientation = 2130903711;
        public static int list_type = 2130903712;

        private attr() {
        }
    }

    public static final class styleable {
        public static int CircleImageView_civ_border_color = 0;
        public static int CircleImageView_civ_border_overlay = 1;
        public static int CircleImageView_civ_border_width = 2;
        public static int CircleImageView_civ_fill_color = 3;
        public static int CustomRecyclerView_gird_span = 0;
        public static int CustomRecyclerView_list_orientation = 1;
        public static int CustomRecyclerView_list_type = 2;
        public static int[] CircleImageView = {2130903242, 2130903243, 2130903244, 2130903245};
        public static int[] CustomRecyclerView = {2130903524, 2130903711, 2130903712};

        private styleable() {
        }
    }

    public static final class anim {
        public static int ad_zoom = 2130771980;
        public static int zoom_in = 2130772029;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034147;
        public static int blue = 2131034148;
        public static int color1 = 2131034167;
        public static int colorAccent = 2131034168;
        public static int colorPrimary = 2131034169;
        public static int colorPrimaryDark = 2131034170;
        public static int color_card_bg = 2131034171;
        public static int dark_gray = 2131034184;
        public static int exit_button_textcolor = 2131034233;
        public static int gray = 2131034236;
        public static int gray_dialog = 2131034237;
        public static int gray_light = 2131034238;
        public static int sky_blue = 2131034749;
        public static int theme_color = 2131034756;
        public static int transparent = 2131034761;
        public static int white = 2131034763;

        private color() {
        }
    }

    public static final class dimen {
        public static int _0_5dp = 2131099648;
        public static int _28dp = 2131099649;
        public static int card_corner_radius = 2131099734;
        public static int demo_iv = 2131099747;
        public static int extraMediumPadding = 2131099798;
        public static int extraMediumSize = 2131099799;
        public static int extraNormalPadding = 2131099800;
        public static int header = 2131099804;
        public static int large100dp = 2131099815;
        public static int large80dp = 2131099816;
        public static int largePadding = 2131099817;
        public static int largeSize = 2131099818;
        public static int largerPadding = 2131099819;
        public static int largestPadding = 2131099820;
        public static int marging_xxlargest = 2131100028;
        public static int marging_xxxlargest = 2131100029;
        public static int marging_xxxxlargest = 2131100030;
        public static int mediumPadding = 2131100068;
        public static int mediumSize = 2131100069;
        public static int microPadding = 2131100070;
        public static int miniMicroPadding = 2131100071;
        public static int miniPadding = 2131100072;
        public static int normalPadding = 2131100268;
        public static int normalSize = 2131100269;
        public static int playstore_iv = 2131100285;
        public static int rectangleBannerHeight = 2131100286;
        public static int smallPadding = 2131100287;
        public static int smallSize = 2131100288;
        public static int small_card_height_width = 2131100289;
        public static int small_card_view_height_width = 2131100290;
        public static int small_card_view_radius = 2131100291;
        public static int smallerSize = 2131100292;
        public static int smallestPadding = 2131100293;
        public static int tinnySize = 2131100294;
        public static int tinyPadding = 2131100295;
        public static int xLargeSize = 2131100304;
        public static int xlargePadding = 2131100305;
        public static int xlargerPadding = 2131100306;
        public static int xxLargeSize = 2131100307;
        public static int xxlargePadding = 2131100308;
        public static int xxlargerPadding = 2131100309;
        public static int xxxLargeSize = 2131100310;
        public static int xxxlargePadding = 2131100311;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int drawable_dialog_bg = 2131165359;
        public static int drawable_dialog_button = 2131165361;
        public static int drawable_nativebutton_exit = 2131165371;
        public static int drawable_rate_button_bg = 2131165373;
        public static int ic_addprivacy = 2131165397;
        public static int ic_ads_free = 2131165398;
        public static int ic_back = 2131165403;
        public static int icn_no_connection = 2131165448;

        private drawable() {
        }
    }

    public static final class font {
        public static int light = 2131230720;
        public static int medium = 2131230721;
        public static int regular = 2131230722;
        public static int semibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131296328;
        public static int ad_media = 2131296329;
        public static int ad_stars = 2131296330;
        public static int btnEmpty = 2131296372;
        public static int grid = 2131296494;
        public static int horizontal = 2131296505;
        public static int ivAdvAppLogo = 2131296526;
        public static int ivEmptyImage = 2131296535;
        public static int ivEnd = 2131296536;
        public static int list = 2131296565;
        public static int llEmptyViewMain = 2131296579;
        public static int llapp = 2131296599;
        public static int pbLoader = 2131296697;
        public static int staggered = 2131296812;
        public static int tbMain = 2131296841;
        public static int tvAdBody = 2131296880;
        public static int tvAdCallToAction = 2131296881;
        public static int tvAdHeadline = 2131296882;
        public static int tvAdPrice = 2131296883;
        public static int tvAdStore = 2131296884;
        public static int tvAdvAppName = 2131296893;
        public static int tvAdvDescription = 2131296894;
        public static int tvAdvertiser = 2131296895;
        public static int tvEmptyDescription = 2131296914;
        public static int tvEmptyTitle = 2131296915;
        public static int tvNo = 2131296924;
        public static int tvToolbarTitle = 2131296939;
        public static int tvYes = 2131296943;
        public static int vertical = 2131296950;
        public static int wvAll = 2131296968;

        private id() {
        }
    }

    public static final class integer {
        public static int time_duration_max = 2131361869;
        public static int time_duration_medium = 2131361870;
        public static int time_duration_min = 2131361871;

        private integer() {
        }
    }

    public static final class layout {
        public static int ad_unified_exit = 2131492902;
        public static int comman_activity_webview_all = 2131492907;
        public static int dialog_navigate_playstore = 2131492931;
        public static int layout_recycler_emptyview = 2131492948;

        private layout() {
        }
    }

    public static final class string {
        public static int ad_attribution = 2131820577;
        public static int add_equalizer = 2131820582;
        public static int add_volume = 2131820583;
        public static int ads_by_adtorque = 2131820584;
        public static int app_name = 2131820589;
        public static int apply = 2131820592;
        public static int are_you_sure_you_want_to_open = 2131820593;
        public static int bass = 2131820595;
        public static int cancel = 2131820605;
        public static int custom_equalizer = 2131820637;
        public static int equalizer_manager = 2131820644;
        public static int in_playstore = 2131820671;
        public static int loading_ads = 2131820680;
        public static int no = 2131820777;
        public static int ok = 2131820800;
        public static int premium = 2131820816;
        public static int presets_name = 2131820817;
        public static int privacy_policy = 2131820819;
        public static int rate_app = 2131820822;
        public static int rate_app_msg_alt = 2131820824;
        public static int rate_us = 2131820827;
        public static int reward_ads_msg = 2131820828;
        public static int reward_ads_msg_save = 2131820829;
        public static int save = 2131820838;
        public static int save_and_watch_reward_video_ad = 2131820839;
        public static int save_custom = 2131820840;
        public static int settings = 2131820846;
        public static int virtualizer = 2131820860;
        public static int watch_reward_video_ad = 2131820863;
        public static int yes = 2131820865;

        private string() {
        }
    }

    public static final class style {
        public static int AdAttribution = 2131886080;
        public static int AppTheme = 2131886088;
        public static int AppTheme_AdAttribution = 2131886089;
        public static int DialogOptionsBtnStyle = 2131886357;
        public static int MyMaterialTheme_Base = 2131886378;
        public static int native_ads_frame_layout = 2131887144;
        public static int recyclerview_empty_button = 2131887145;
        public static int recyclerview_empty_text = 2131887146;
        public static int serverAdsIconStyle = 2131887147;
        public static int serverAdsLLHorizontalStyle = 2131887149;
        public static int serverAdsLLSubVerticalStyle = 2131887150;
        public static int serverAdsTextStyle = 2131887151;

        private style() {
        }
    }
}
