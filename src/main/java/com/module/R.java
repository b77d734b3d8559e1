package com.module;

public final class R {

    public static final class anim {
        public static int list_item_zoom = 2130772013;

        private anim() {
        }
    }

    public static final class drawable {
        public static int back_dialog_cancel = 2131165314;
        public static int back_dialog_ok = 2131165315;
        public static int back_dialog_ok_cancel_layout = 2131165316;
        public static int bg_exit = 2131165317;
        public static int drawable_button = 2131165355;
        public static int drawable_exit = 2131165368;
        public static int ic_adv = 2131165399;
        public static int ic_app_center = 2131165401;
        public static int ic_close_dialog = 2131165410;
        public static int iv_ad_download = 2131165463;

        private drawable() {
        }
    }

    public static final class id {
        public static int addPrivacy = 2131296333;
        public static int btnNo = 2131296373;
        public static int btnYes = 2131296374;
        public static int ivAds1 = 2131296522;
        public static int ivAds2 = 2131296523;
        public static int ivAds3 = 2131296524;
        public static int ivAds4 = 2131296525;
        public static int ivAvatar = 2131296528;
        public static int llAds1 = 2131296568;
        public static int llAds2 = 2131296569;
        public static int llAds3 = 2131296570;
        public static int llAds4 = 2131296571;
        public static int llHorizontal1 = 2131296582;
        public static int llHorizontal2 = 2131296583;
        public static int llTopTitle = 2131296595;
        public static int llapp = 2131296599;
        public static int rateAppTitle = 2131296709;
        public static int rlAdLayout = 2131296720;
        public static int rlContent = 2131296724;
        public static int rlPolicy = 2131296731;
        public static int rlRateButtons = 2131296732;
        public static int rlRoot = 2131296734;
        public static int rlTop = 2131296735;
        public static int textView = 2131296853;
        public static int tvAds1 = 2131296889;
        public static int tvAds2 = 2131296890;
        public static int tvAds3 = 2131296891;
        public static int tvAds4 = 2131296892;
        public static int tvAppName = 2131296897;
        public static int tvBuy = 2131296903;
        public static int tvCancel = 2131296904;
        public static int tvDesc = 2131296906;
        public static int tvLater = 2131296919;
        public static int tvMessage = 2131296921;
        public static int tvRateNow = 2131296928;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_exit = 2131492895;
        public static int layout_advertisement = 2131492943;
        public static int sm_dialog_buy_adfree = 2131493009;
        public static int sm_dialog_rate_app = 2131493010;

        private layout() {
        }
    }

    public static final class raw {
        public static int fire = 2131755010;
        public static int lottie_rate = 2131755013;
        public static int lottie_star_hand = 2131755014;
        public static int phone = 2131755015;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_free_version = 2131820578;
        public static int ads_by_adtorque = 2131820584;
        public static int buy = 2131820603;
        public static int cancel = 2131820605;
        public static int continue_to_purchase_add_free_version_and_use_app_without_any_advertisement_interaction = 2131820635;
        public static int later = 2131820677;
        public static int no = 2131820777;
        public static int no_thanks = 2131820781;
        public static int not_now = 2131820783;
        public static int rate_amp_feedback = 2131820821;
        public static int rate_app_msg = 2131820823;
        public static int rate_now = 2131820825;
        public static int rate_this_app = 2131820826;
        public static int title_exit_dialog = 2131820852;
        public static int yes = 2131820865;
        public static int yes_sure = 2131820866;

        private string() {
        }
    }

    public static final class style {
        public static int serverAdsIconStyle_mainScreen = 2131887148;
        public static int serverAdsTextStyle__mainScreen = 2131887152;

        private style() {
        }
    }

    private R() {
    }
}
