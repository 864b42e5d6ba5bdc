package tv.acfun.lib.libumengupdate;

public final class R {

    public static final class drawable {
        public static final int umeng_common_gradient_green = 2130837614;
        public static final int umeng_common_gradient_orange = 2130837615;
        public static final int umeng_common_gradient_red = 2130837616;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837617;
        public static final int umeng_update_btn_check_off_holo_light = 2130837618;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837619;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837620;
        public static final int umeng_update_btn_check_on_holo_light = 2130837621;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837622;
        public static final int umeng_update_button_cancel_bg_focused = 2130837623;
        public static final int umeng_update_button_cancel_bg_normal = 2130837624;
        public static final int umeng_update_button_cancel_bg_selector = 2130837625;
        public static final int umeng_update_button_cancel_bg_tap = 2130837626;
        public static final int umeng_update_button_check_selector = 2130837627;
        public static final int umeng_update_button_close_bg_selector = 2130837628;
        public static final int umeng_update_button_ok_bg_focused = 2130837629;
        public static final int umeng_update_button_ok_bg_normal = 2130837630;
        public static final int umeng_update_button_ok_bg_selector = 2130837631;
        public static final int umeng_update_button_ok_bg_tap = 2130837632;
        public static final int umeng_update_close_bg_normal = 2130837633;
        public static final int umeng_update_close_bg_tap = 2130837634;
        public static final int umeng_update_dialog_bg = 2130837635;
        public static final int umeng_update_title_bg = 2130837636;
        public static final int umeng_update_wifi_disable = 2130837637;
    }

    public static final class id {
        public static final int umeng_common_icon_view = 2131296398;
        public static final int umeng_common_notification = 2131296402;
        public static final int umeng_common_notification_controller = 2131296399;
        public static final int umeng_common_progress_bar = 2131296405;
        public static final int umeng_common_progress_text = 2131296404;
        public static final int umeng_common_rich_notification_cancel = 2131296401;
        public static final int umeng_common_rich_notification_continue = 2131296400;
        public static final int umeng_common_title = 2131296403;
        public static final int umeng_update_content = 2131296408;
        public static final int umeng_update_id_cancel = 2131296411;
        public static final int umeng_update_id_check = 2131296409;
        public static final int umeng_update_id_close = 2131296407;
        public static final int umeng_update_id_ignore = 2131296412;
        public static final int umeng_update_id_ok = 2131296410;
        public static final int umeng_update_wifi_indicator = 2131296406;
    }

    public static final class layout {
        public static final int umeng_common_download_notification = 2130903091;
        public static final int umeng_update_dialog = 2130903092;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131099648;
        public static final int UMBreak_Network = 2131099649;
        public static final int UMDialog_InstallAPK = 2131099650;
        public static final int UMGprsCondition = 2131099651;
        public static final int UMIgnore = 2131099652;
        public static final int UMNewVersion = 2131099653;
        public static final int UMNotNow = 2131099654;
        public static final int UMTargetSize = 2131099655;
        public static final int UMToast_IsUpdating = 2131099656;
        public static final int UMUpdateCheck = 2131099657;
        public static final int UMUpdateContent = 2131099658;
        public static final int UMUpdateNow = 2131099659;
        public static final int UMUpdateSize = 2131099660;
        public static final int UMUpdateTitle = 2131099661;
        public static final int umeng_common_action_cancel = 2131099907;
        public static final int umeng_common_action_continue = 2131099908;
        public static final int umeng_common_action_info_exist = 2131099909;
        public static final int umeng_common_action_pause = 2131099910;
        public static final int umeng_common_download_failed = 2131099911;
        public static final int umeng_common_download_finish = 2131099912;
        public static final int umeng_common_download_notification_prefix = 2131099913;
        public static final int umeng_common_icon = 2131099914;
        public static final int umeng_common_info_interrupt = 2131099915;
        public static final int umeng_common_network_break_alert = 2131099916;
        public static final int umeng_common_patch_finish = 2131099917;
        public static final int umeng_common_pause_notification_prefix = 2131099918;
        public static final int umeng_common_silent_download_finish = 2131099919;
        public static final int umeng_common_start_download_notification = 2131099920;
        public static final int umeng_common_start_patch_notification = 2131099921;
    }
}
