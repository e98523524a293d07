package com.google.android.gms.appindexing;

public final class R {
   public static final class attr {
      public static final int buttonSize = 2130772309;
      public static final int circleCrop = 2130772269;
      public static final int colorScheme = 2130772310;
      public static final int imageAspectRatio = 2130772268;
      public static final int imageAspectRatioAdjust = 2130772267;
      public static final int scopeUris = 2130772311;
   }

   public static final class color {
      public static final int common_action_bar_splitter = 2131624014;
      public static final int common_google_signin_btn_text_dark = 2131624244;
      public static final int common_google_signin_btn_text_dark_default = 2131624015;
      public static final int common_google_signin_btn_text_dark_disabled = 2131624016;
      public static final int common_google_signin_btn_text_dark_focused = 2131624017;
      public static final int common_google_signin_btn_text_dark_pressed = 2131624018;
      public static final int common_google_signin_btn_text_light = 2131624245;
      public static final int common_google_signin_btn_text_light_default = 2131624019;
      public static final int common_google_signin_btn_text_light_disabled = 2131624020;
      public static final int common_google_signin_btn_text_light_focused = 2131624021;
      public static final int common_google_signin_btn_text_light_pressed = 2131624022;
      public static final int common_plus_signin_btn_text_dark = 2131624246;
      public static final int common_plus_signin_btn_text_dark_default = 2131624023;
      public static final int common_plus_signin_btn_text_dark_disabled = 2131624024;
      public static final int common_plus_signin_btn_text_dark_focused = 2131624025;
      public static final int common_plus_signin_btn_text_dark_pressed = 2131624026;
      public static final int common_plus_signin_btn_text_light = 2131624247;
      public static final int common_plus_signin_btn_text_light_default = 2131624027;
      public static final int common_plus_signin_btn_text_light_disabled = 2131624028;
      public static final int common_plus_signin_btn_text_light_focused = 2131624029;
      public static final int common_plus_signin_btn_text_light_pressed = 2131624030;
   }

   public static final class drawable {
      public static final int common_full_open_on_phone = 2130837632;
      public static final int common_google_signin_btn_icon_dark = 2130837633;
      public static final int common_google_signin_btn_icon_dark_disabled = 2130837634;
      public static final int common_google_signin_btn_icon_dark_focused = 2130837635;
      public static final int common_google_signin_btn_icon_dark_normal = 2130837636;
      public static final int common_google_signin_btn_icon_dark_pressed = 2130837637;
      public static final int common_google_signin_btn_icon_light = 2130837638;
      public static final int common_google_signin_btn_icon_light_disabled = 2130837639;
      public static final int common_google_signin_btn_icon_light_focused = 2130837640;
      public static final int common_google_signin_btn_icon_light_normal = 2130837641;
      public static final int common_google_signin_btn_icon_light_pressed = 2130837642;
      public static final int common_google_signin_btn_text_dark = 2130837643;
      public static final int common_google_signin_btn_text_dark_disabled = 2130837644;
      public static final int common_google_signin_btn_text_dark_focused = 2130837645;
      public static final int common_google_signin_btn_text_dark_normal = 2130837646;
      public static final int common_google_signin_btn_text_dark_pressed = 2130837647;
      public static final int common_google_signin_btn_text_light = 2130837648;
      public static final int common_google_signin_btn_text_light_disabled = 2130837649;
      public static final int common_google_signin_btn_text_light_focused = 2130837650;
      public static final int common_google_signin_btn_text_light_normal = 2130837651;
      public static final int common_google_signin_btn_text_light_pressed = 2130837652;
      public static final int common_ic_googleplayservices = 2130837653;
      public static final int common_plus_signin_btn_icon_dark = 2130837654;
      public static final int common_plus_signin_btn_icon_dark_disabled = 2130837655;
      public static final int common_plus_signin_btn_icon_dark_focused = 2130837656;
      public static final int common_plus_signin_btn_icon_dark_normal = 2130837657;
      public static final int common_plus_signin_btn_icon_dark_pressed = 2130837658;
      public static final int common_plus_signin_btn_icon_light = 2130837659;
      public static final int common_plus_signin_btn_icon_light_disabled = 2130837660;
      public static final int common_plus_signin_btn_icon_light_focused = 2130837661;
      public static final int common_plus_signin_btn_icon_light_normal = 2130837662;
      public static final int common_plus_signin_btn_icon_light_pressed = 2130837663;
      public static final int common_plus_signin_btn_text_dark = 2130837664;
      public static final int common_plus_signin_btn_text_dark_disabled = 2130837665;
      public static final int common_plus_signin_btn_text_dark_focused = 2130837666;
      public static final int common_plus_signin_btn_text_dark_normal = 2130837667;
      public static final int common_plus_signin_btn_text_dark_pressed = 2130837668;
      public static final int common_plus_signin_btn_text_light = 2130837669;
      public static final int common_plus_signin_btn_text_light_disabled = 2130837670;
      public static final int common_plus_signin_btn_text_light_focused = 2130837671;
      public static final int common_plus_signin_btn_text_light_normal = 2130837672;
      public static final int common_plus_signin_btn_text_light_pressed = 2130837673;
   }

   public static final class id {
      public static final int adjust_height = 2131689557;
      public static final int adjust_width = 2131689558;
      public static final int auto = 2131689567;
      public static final int dark = 2131689568;
      public static final int icon_only = 2131689564;
      public static final int light = 2131689569;
      public static final int none = 2131689500;
      public static final int normal = 2131689502;
      public static final int standard = 2131689565;
      public static final int wide = 2131689566;
      public static final int wrap_content = 2131689521;
   }

   public static final class integer {
      public static final int google_play_services_version = 2131558405;
   }

   public static final class string {
      public static final int auth_google_play_services_client_facebook_display_name = 2131361884;
      public static final int auth_google_play_services_client_google_display_name = 2131361885;
      public static final int common_google_play_services_api_unavailable_text = 2131361811;
      public static final int common_google_play_services_enable_button = 2131361812;
      public static final int common_google_play_services_enable_text = 2131361813;
      public static final int common_google_play_services_enable_title = 2131361814;
      public static final int common_google_play_services_install_button = 2131361815;
      public static final int common_google_play_services_install_text_phone = 2131361816;
      public static final int common_google_play_services_install_text_tablet = 2131361817;
      public static final int common_google_play_services_install_title = 2131361818;
      public static final int common_google_play_services_invalid_account_text = 2131361819;
      public static final int common_google_play_services_invalid_account_title = 2131361820;
      public static final int common_google_play_services_network_error_text = 2131361821;
      public static final int common_google_play_services_network_error_title = 2131361822;
      public static final int common_google_play_services_notification_ticker = 2131361823;
      public static final int common_google_play_services_restricted_profile_text = 2131361824;
      public static final int common_google_play_services_restricted_profile_title = 2131361825;
      public static final int common_google_play_services_sign_in_failed_text = 2131361826;
      public static final int common_google_play_services_sign_in_failed_title = 2131361827;
      public static final int common_google_play_services_unknown_issue = 2131361828;
      public static final int common_google_play_services_unsupported_text = 2131361829;
      public static final int common_google_play_services_unsupported_title = 2131361830;
      public static final int common_google_play_services_update_button = 2131361831;
      public static final int common_google_play_services_update_text = 2131361832;
      public static final int common_google_play_services_update_title = 2131361833;
      public static final int common_google_play_services_updating_text = 2131361834;
      public static final int common_google_play_services_updating_title = 2131361835;
      public static final int common_google_play_services_wear_update_text = 2131361836;
      public static final int common_open_on_phone = 2131361837;
      public static final int common_signin_button_text = 2131361838;
      public static final int common_signin_button_text_long = 2131361839;
   }

   public static final class styleable {
      public static final int[] LoadingImageView = new int[]{2130772267, 2130772268, 2130772269};
      public static final int LoadingImageView_circleCrop = 2;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_imageAspectRatioAdjust = 0;
      public static final int[] SignInButton = new int[]{2130772309, 2130772310, 2130772311};
      public static final int SignInButton_buttonSize = 0;
      public static final int SignInButton_colorScheme = 1;
      public static final int SignInButton_scopeUris = 2;
   }
}
