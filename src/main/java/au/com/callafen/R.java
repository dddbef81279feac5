package au.com.callafen;

public final class R {
    private R() {}

    public static final class color {
        public static final int primaryBlue                       = 2131034321;
        public static final int primaryDarkBlue                   = 2131034322;
        public static final int accentOrange                      = 2131034136;
        public static final int colorPrimary                      = 2131034165;
        public static final int colorPrimaryDark                  = 2131034166;
        public static final int colorAccent                       = 2131034164;
        public static final int bottomnavigation_selected         = 2131034146;
        public static final int bottomnavigation_deselected       = 2131034145;
        public static final int selector_dashboard_bottomnavigation = 2131034337;
        public static final int swiperefreshcolor_one             = 2131034338;
        public static final int dropshadow_black                  = 2131034220;
        public static final int materialtext_darkonlight_primary  = 2131034252;
        public static final int materialtext_darkonlight_secondary = 2131034253;
        public static final int materialtext_darkonlight_disabledhint = 2131034250;
        public static final int materialtext_darkonlight_divider  = 2131034251;
        public static final int materialtext_lightondark_primary  = 2131034256;
        public static final int materialtext_lightondark_secondary = 2131034257;
        public static final int materialtext_lightondark_disabledhint = 2131034254;
        public static final int materialtext_lightondark_divider  = 2131034255;
        public static final int material_red_500                  = 2131034249;
        public static final int material_grey_50                  = 2131034234;
        public static final int material_grey_700                 = 2131034236;

        private color() {}
    }

    public static final class drawable {
        public static final int launcher_logo                     = 2131165352;
        public static final int launcher_title                    = 2131165353;
        public static final int onboarding_welcome                = 2131165388;
        public static final int ic_open_in_new_accent_24dp        = 2131165340;
        public static final int ic_more_horiz_black_24dp          = 2131165334;
        public static final int ic_info_outline_black_24dp        = 2131165328;
        public static final int ic_done_white_24dp                = 2131165323;
        public static final int bookings_flights                  = 2131165278;
        public static final int ic_deals                          = 2131165322;
        public static final int ic_search_black_24dp              = 2131165345;
        public static final int ic_message_accent_24dp            = 2131165333;
        public static final int ic_open_in_new_white_24dp         = 2131165342;
        public static final int overlay_background                = 2131165389;
        public static final int ic_more_vert_white_24dp           = 2131165335;
        public static final int ic_iktp_logo_silhouette           = 2131165326;
        public static final int ic_thumb_down_blue_48dp           = 2131165350;
        public static final int ic_favorite_red_48dp              = 2131165325;
        public static final int ic_send_white_24dp                = 2131165346;
        public static final int ic_avatar_placeholder_rounded     = 2131165319;
        public static final int ic_warning_yellow_24dp            = 2131165351;
        public static final int ic_arrow_back_white_24dp          = 2131165317;
        public static final int ic_rate_review_accent_24dp        = 2131165344;
        public static final int bookings_hotels                   = 2131165280;
        public static final int bookings_holidays                 = 2131165279;
        public static final int ic_share_white_24dp               = 2131165348;
        public static final int ic_stat_onesignal_default         = 2131165349;
        public static final int ic_share_accent_24dp              = 2131165347;
        public static final int ic_open_in_new_black_54_24dp      = 2131165341;
        public static final int ic_access_time_black_38_24dp      = 2131165316;
        public static final int ic_iktp_toolbartitle              = 2131165327;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int ic_launcher                       = 2131623936;
        public static final int ic_launcher_white                 = 2131623937;

        private mipmap() {}
    }

    public static final class raw {
        public static final int onesignal_default_sound           = 2131755012;
        public static final int notification_sound                = 2131755011;
        public static final int third_party_license_metadata      = 2131755013;
        public static final int third_party_licenses              = 2131755014;

        private raw() {}
    }

    public static final class style {
        public static final int AppTheme_AppBarStyle              = 2131886088;
        public static final int LaunchTheme                       = 2131886306;
        public static final int AppTheme                          = 2131886087;
        public static final int AppTheme_NoActionBar              = 2131886091;
        public static final int AppTheme_AppBarTheme              = 2131886089;
        public static final int AppTheme_AppBarTheme_Overflow     = 2131886090;
        public static final int ThemedBottomNavigationView        = 2131886627;

        private style() {}
    }

    public static final class string {
        public static final int alert_header_covid                = 2131820571;
        public static final int alertssounds_error_presenter_remotenotificationsstate = 2131820572;
        public static final int alertssounds_error_presenter_savedealsoundstate = 2131820573;
        public static final int app_name                          = 2131820575;
        public static final int categories_error_presenter_loadcategories = 2131820578;
        public static final int categories_error_presenter_savecategories = 2131820579;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820585;
        public static final int deals_error_presenter_loaddeals   = 2131820606;
        public static final int default_web_client_id             = 2131820607;
        public static final int feedback_error_presenter_savefeedback = 2131820617;
        public static final int firebase_database_url             = 2131820618;
        public static final int gcm_defaultSenderId               = 2131820619;
        public static final int google_api_key                    = 2131820620;
        public static final int google_app_id                     = 2131820621;
        public static final int google_crash_reporting_api_key    = 2131820622;
        public static final int google_storage_bucket             = 2131820623;
        public static final int onboarding_airports_createuser    = 2131820671;
        public static final int onboarding_airports_readcategories = 2131820672;
        public static final int onboarding_welcome_description    = 2131820673;
        public static final int onboardingcategories_error_presenter_loadcategories = 2131820674;
        public static final int onboardingcategories_error_presenter_saveuser = 2131820675;
        public static final int pausealerts_error_presenter_updatemonth = 2131820682;
        public static final int project_id                        = 2131820688;
        public static final int requesterror_http                 = 2131820689;
        public static final int requesterror_httpclient           = 2131820690;
        public static final int requesterror_httpother            = 2131820691;
        public static final int requesterror_httpserver           = 2131820692;
        public static final int requesterror_io                   = 2131820693;
        public static final int requesterror_ioinvalidjsondocument = 2131820694;
        public static final int requesterror_networktimeout       = 2131820695;
        public static final int requesterror_nointernet           = 2131820696;
        public static final int requesterror_other                = 2131820697;
        public static final int requesterror_ssl                  = 2131820698;

        private string() {}
    }

    public static final class menu {
        public static final int menu_airports                     = 2131558400;
        public static final int menu_dashboard_bottomnavigation   = 2131558401;
        public static final int menu_onboardingairports           = 2131558403;
        public static final int menu_feedback                     = 2131558402;

        private menu() {}
    }

    public static final class layout {
        public static final int activity_alertssounds             = 2131492893;
        public static final int view_progressdialog               = 2131493018;
        public static final int activity_airports                 = 2131492892;
        public static final int view_airportitem                  = 2131493013;
        public static final int fragment_deals                    = 2131492921;
        public static final int view_appinfopreference            = 2131493014;
        public static final int activity_launcher                 = 2131492897;
        public static final int activity_announcement             = 2131492894;
        public static final int activity_onboarding               = 2131492898;
        public static final int view_storeratingquestion          = 2131493019;
        public static final int activity_dashboard                = 2131492895;
        public static final int activity_feedback                 = 2131492896;
        public static final int fragment_bookings                 = 2131492920;
        public static final int view_dealitem                     = 2131493017;
        public static final int view_bookingitem                  = 2131493016;
        public static final int view_airportheaderitem            = 2131493012;
        public static final int view_banneralert                  = 2131493015;
        public static final int controller_onboardingairports     = 2131492901;
        public static final int controller_onboardingwelcome      = 2131492902;

        private layout() {}
    }

    public static final class id {
        public static final int airportCheckBox                   = 2131296322;
        public static final int airportItemAvatar                 = 2131296323;
        public static final int airportItemParentLayout           = 2131296324;
        public static final int airportNameLabel                  = 2131296325;
        public static final int airportsCoordinatorLayout         = 2131296326;
        public static final int airportsDoneButton                = 2131296327;
        public static final int airportsParentLayout              = 2131296328;
        public static final int airportsRecyclerView              = 2131296329;
        public static final int airportsSwipeRefreshLayout        = 2131296330;
        public static final int airportsToolbar                   = 2131296331;
        public static final int alertsPausedLayout                = 2131296333;
        public static final int alertsSoundsCoordinatorLayout     = 2131296334;
        public static final int alertsSoundsParentLayout          = 2131296335;
        public static final int alertsSoundsToolbar               = 2131296336;
        public static final int alertsUnpausedLayout              = 2131296337;
        public static final int announcementCoordinatorLayout     = 2131296341;
        public static final int announcementLabel                 = 2131296342;
        public static final int announcementToolbar               = 2131296343;
        public static final int appInfoLayout                     = 2131296344;
        public static final int appVersion                        = 2131296345;
        public static final int bannerAlertView                   = 2131296348;
        public static final int bookingClickableLayout            = 2131296351;
        public static final int bookingItemCardLayout             = 2131296352;
        public static final int bookingItemImageBanner            = 2131296353;
        public static final int bookingItemParentLayout           = 2131296354;
        public static final int bookingItemSubtitle               = 2131296355;
        public static final int bookingItemTitle                  = 2131296356;
        public static final int bookingsRecyclerView              = 2131296357;
        public static final int dashboardBookings                 = 2131296388;
        public static final int dashboardBottomNavigationView     = 2131296389;
        public static final int dashboardCoordinatorLayout        = 2131296390;
        public static final int dashboardDeals                    = 2131296391;
        public static final int dashboardFragmentContainer        = 2131296392;
        public static final int dashboardMore                     = 2131296393;
        public static final int dashboardToolbar                  = 2131296394;
        public static final int dealClickableLayout               = 2131296396;
        public static final int dealItemCardLayout                = 2131296397;
        public static final int dealItemImageBanner               = 2131296398;
        public static final int dealItemInfoLayout                = 2131296399;
        public static final int dealItemParentLayout              = 2131296400;
        public static final int dealItemShareButton               = 2131296401;
        public static final int dealItemTime                      = 2131296402;
        public static final int dealItemTitle                     = 2131296403;
        public static final int dealOverlayLayout                 = 2131296404;
        public static final int dealOverlayLeadingWord            = 2131296405;
        public static final int dealOverlayRemainingWords         = 2131296406;
        public static final int dealsCoordinatorLayout            = 2131296407;
        public static final int dealsPlaceholderLayout            = 2131296408;
        public static final int dealsRecyclerView                 = 2131296409;
        public static final int dealsSwipeRefresh                 = 2131296410;
        public static final int dismissButton                     = 2131296420;
        public static final int feedbackCoordinatorLayout         = 2131296431;
        public static final int feedbackEmailEditText             = 2131296432;
        public static final int feedbackEmailLayout               = 2131296433;
        public static final int feedbackMessageEditText           = 2131296434;
        public static final int feedbackMessageLayout             = 2131296435;
        public static final int feedbackParentLayout              = 2131296436;
        public static final int feedbackToolbar                   = 2131296437;
        public static final int feedbackWordCountLabel            = 2131296438;
        public static final int headerLabel                       = 2131296451;
        public static final int launcherLogo                      = 2131296467;
        public static final int launcherSubtitle                  = 2131296468;
        public static final int launcherTitle                     = 2131296469;
        public static final int locationName                      = 2131296482;
        public static final int monthFiveLayout                   = 2131296505;
        public static final int monthFourLayout                   = 2131296506;
        public static final int monthOneLayout                    = 2131296507;
        public static final int monthSixLayout                    = 2131296508;
        public static final int monthThreeLayout                  = 2131296509;
        public static final int monthTwoLayout                    = 2131296510;
        public static final int newDealSoundCheckBox              = 2131296540;
        public static final int newDealSoundLayout                = 2131296541;
        public static final int nextButton                        = 2131296542;
        public static final int onboardingAirportsCoordinatorLayout = 2131296552;
        public static final int onboardingAirportsParentView      = 2131296553;
        public static final int onboardingAirportsRecyclerView    = 2131296554;
        public static final int onboardingAirportsSwipeRefreshLayout = 2131296555;
        public static final int onboardingAirportsToolbar         = 2131296556;
        public static final int onboardingControllerContainer     = 2131296557;
        public static final int onboardingDoneButton              = 2131296558;
        public static final int onboardingParentLayout            = 2131296559;
        public static final int pauseAlertsButton                 = 2131296570;
        public static final int pauseAlertsLayout                 = 2131296571;
        public static final int pausedUntilLayout                 = 2131296572;
        public static final int pausedUntilValueLabel             = 2131296573;
        public static final int ratingNegativeLayout              = 2131296583;
        public static final int ratingPositiveLayout              = 2131296584;
        public static final int ratingQuestionParentLayout        = 2131296585;
        public static final int readMoreButton                    = 2131296586;
        public static final int receiveAlertsCheckBox             = 2131296587;
        public static final int receiveAlertsLayout               = 2131296588;
        public static final int sendMessage                       = 2131296618;
        public static final int sendMessageMessageEditText        = 2131296619;
        public static final int unpauseAlertsButton               = 2131296687;
        public static final int unpauseAlertsLayout               = 2131296688;

        private id() {}
    }

    public static final class xml {
        public static final int layout_morepreferences            = 2132017154;
        public static final int global_tracker                    = 2132017152;

        private xml() {}
    }

    public static final class font {
        public static final int raleway_italic                    = 2131230723;
        public static final int raleway_medium_regular            = 2131230726;
        public static final int raleway_medium                    = 2131230724;
        public static final int raleway_medium_italic             = 2131230725;
        public static final int raleway_semibold_italic           = 2131230729;
        public static final int raleway_semibold                  = 2131230728;
        public static final int raleway_bold_italic               = 2131230721;
        public static final int raleway                           = 2131230720;
        public static final int raleway_semibold_regular          = 2131230730;
        public static final int raleway_regular                   = 2131230727;
        public static final int raleway_bold_regular              = 2131230722;

        private font() {}
    }

    public static final class dimen {
        public static final int materialopacity_darkonlight_highemphasis = 2131099812;
        public static final int activity_horizontal_margin        = 2131099727;
        public static final int materialopacity_darkonlight_divider = 2131099811;
        public static final int materialopacity_darkonlight_mediumemphasis = 2131099813;
        public static final int materialopacity_icons_active      = 2131099817;
        public static final int materialopacity_darkonlight_disabled = 2131099809;
        public static final int materialopacity_darkonlight_disabledhinttext = 2131099810;
        public static final int materialopacity_general_divider   = 2131099816;
        public static final int materialopacity_darkonlight_primarytext = 2131099814;
        public static final int materialopacity_lightondark_mediumemphasis = 2131099824;
        public static final int materialopacity_darkonlight_secondarytexticons = 2131099815;
        public static final int materialopacity_lightondark_disabledhinttext = 2131099821;
        public static final int materialopacity_icons_disabled     = 2131099818;
        public static final int materialopacity_lightondark_highemphasis = 2131099823;
        public static final int activity_vertical_margin           = 2131099728;
        public static final int materialopacity_lightondark_primarytext = 2131099825;
        public static final int materialopacity_icons_inactive    = 2131099819;
        public static final int materialopacity_lightondark_disabled = 2131099820;
        public static final int materialopacity_lightondark_secondarytexticons = 2131099826;
        public static final int materialopacity_lightondark_divider = 2131099822;

        private dimen() {}
    }
}
