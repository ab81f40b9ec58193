/*
 * Holds Android resource IDs and attribute index tables as compile-time constants, one nested
 * class per resource type, with no methods or mutable state of its own. Each ID packs three fields
 * as 0xPPTTEEEE: package byte 0x7f for this application, a type byte shared by every field of one
 * nested class, and a 16-bit entry number. Styleable pairs int arrays of attribute IDs with int
 * constants that give a position in one of those arrays, so a caller reads an attribute from a
 * typed-attribute result by passing that position. Array entries that start with 0x7f03 match
 * fields of Attr, and entries that start with 0x01 are platform attributes.
 */
package zui.resource;

/**
 * Every member is static, so nothing here needs an instance. The nested classes Integer and String
 * shadow java.lang.Integer and java.lang.String for any code written inside Resources2, so code
 * added here must write java.lang out in full to reach the standard types.
 */
public final class Resources2 {

    /**
     * Layout IDs, type byte 0x0b, declared in ascending ID order. Entries 0x0006, 0x0007, 0x000b,
     * 0x000c and 0x000e belong to no field, so an ID cannot be found by counting fields:
     * date_picker_dialog_x, the seventh field, is 0x7f0b0008 rather than 0x7f0b0006.
     */
    public static final class Layout {

        /**
         * Entry index 0 still gives a nonzero ID, 0x7f0b0000, because the package and type bytes
         * are set. No resource ID in this file is 0, the value Android treats as no resource.
         */
        public static final int action_bar_home_zui = 0x7f0b0000;
        public static final int action_dialog = 0x7f0b0001;
        public static final int action_dialog_top_button = 0x7f0b0002;
        public static final int bottom_bar_item = 0x7f0b0003;
        public static final int bottom_bar_menu_item = 0x7f0b0004;
        public static final int bottom_toolbar_menu_popup = 0x7f0b0005;
        public static final int date_picker_dialog_x = 0x7f0b0008;
        public static final int float_dialog = 0x7f0b0009;
        public static final int float_dialog_anchor_mask_window = 0x7f0b000a;
        public static final int list_content_x = 0x7f0b000d;
        /**
         * Worked decode of 0x7f0b000f: id >>> 24 gives 0x7f, the package; (id >> 16) & 0xff gives
         * 0x0b, the layout type; id & 0xffff gives 0x000f, entry 15. The same three steps split
         * any ID in this file.
         */
        public static final int message_dialog = 0x7f0b000f;
        public static final int message_dialog_detailed_information = 0x7f0b0010;
        public static final int message_dialog_editor = 0x7f0b0011;
        public static final int message_dialog_warning = 0x7f0b0012;
        public static final int message_dialog_warning_icon_view = 0x7f0b0013;
        public static final int message_dialog_warning_item_highlight_message = 0x7f0b0014;
        public static final int message_dialog_warning_item_highlight_title = 0x7f0b0015;
        /**
         * notification_action through notification_template_part_time take consecutive entries
         * 0x0016 to 0x0024, fifteen IDs with no gap, in declaration order.
         */
        public static final int notification_action = 0x7f0b0016;
        public static final int notification_action_tombstone = 0x7f0b0017;
        public static final int notification_media_action = 0x7f0b0018;
        public static final int notification_media_cancel_action = 0x7f0b0019;
        public static final int notification_template_big_media = 0x7f0b001a;
        public static final int notification_template_big_media_custom = 0x7f0b001b;
        public static final int notification_template_big_media_narrow = 0x7f0b001c;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b001d;
        public static final int notification_template_custom_big = 0x7f0b001e;
        public static final int notification_template_icon_group = 0x7f0b001f;
        public static final int notification_template_lines_media = 0x7f0b0020;
        public static final int notification_template_media = 0x7f0b0021;
        public static final int notification_template_media_custom = 0x7f0b0022;
        public static final int notification_template_part_chronometer = 0x7f0b0023;
        public static final int notification_template_part_time = 0x7f0b0024;
        /**
         * From here to time_picker_dialog_x, entries run 0x0025 to 0x0041 without a gap, 29 IDs,
         * each one above the field before it.
         */
        public static final int number_picker_with_selector_wheel_zui = 0x7f0b0025;
        public static final int preference_category_x = 0x7f0b0026;
        public static final int preference_category_zui = 0x7f0b0027;
        public static final int preference_dialog_edittext_zui = 0x7f0b0028;
        public static final int preference_dialog_seekbar_zui = 0x7f0b0029;
        public static final int preference_inline_edittext_zui = 0x7f0b002a;
        public static final int preference_list_content_zui = 0x7f0b002b;
        public static final int preference_list_fragment_zui = 0x7f0b002c;
        public static final int preference_widget_checkbox_zui = 0x7f0b002d;
        public static final int preference_widget_seekbar_zui = 0x7f0b002e;
        public static final int preference_widget_switch_zui = 0x7f0b002f;
        public static final int preference_zui = 0x7f0b0030;
        public static final int progress_dialog_x = 0x7f0b0031;
        public static final int progress_dialog_x_horizontal = 0x7f0b0032;
        public static final int search_dropdown_item_icons_2line = 0x7f0b0033;
        public static final int select_dialog_item_center_alignment = 0x7f0b0034;
        public static final int select_dialog_item_left_alignment = 0x7f0b0035;
        public static final int select_dialog_item_option_zui = 0x7f0b0036;
        public static final int select_dialog_item_zui = 0x7f0b0037;
        public static final int select_dialog_multichoice_zui = 0x7f0b0038;
        public static final int select_dialog_option_zui = 0x7f0b0039;
        public static final int select_dialog_singlechoice_zui = 0x7f0b003a;
        public static final int select_dialog_zui = 0x7f0b003b;
        public static final int shutdown_dialog_zui = 0x7f0b003c;
        public static final int shutdown_progress_dialog_zui = 0x7f0b003d;
        public static final int simple_list_item_1_zui = 0x7f0b003e;
        public static final int simple_list_item_2_zui = 0x7f0b003f;
        public static final int tab_indicator_zui = 0x7f0b0040;
        public static final int time_picker_dialog_x = 0x7f0b0041;
    }

    /**
     * Animation IDs with type byte 0x02. Entries 0x0000 to 0x0015 are consecutive, one for each of
     * the 22 fields, in declaration order. The type byte is 0x02, not 0x01, because the aapt that
     * builds the resource table here keeps slot 0x01 for attr or for nothing.
     */
    public static final class Anim {

        /**
         * Each field is a compile-time constant, so a class that reads activity_close_enter_zui
         * gets 0x7f020000 copied into its own bytecode. A renumbered value reaches that class only
         * after it is recompiled, and a stale copy would then name whatever resource now holds the
         * old number.
         */
        public static final int activity_close_enter_zui = 0x7f020000;
        public static final int activity_close_exit_zui = 0x7f020001;
        public static final int activity_open_enter_zui = 0x7f020002;
        public static final int activity_open_exit_zui = 0x7f020003;
        public static final int dialog_exit = 0x7f020004;
        public static final int float_left_bottom = 0x7f020005;
        public static final int float_left_top = 0x7f020006;
        public static final int float_right_bottom = 0x7f020007;
        public static final int float_right_top = 0x7f020008;
        public static final int options_panel_enter = 0x7f020009;
        public static final int options_panel_enter_long = 0x7f02000a;
        public static final int options_panel_enter_medium = 0x7f02000b;
        public static final int options_panel_enter_short = 0x7f02000c;
        public static final int options_panel_exit = 0x7f02000d;
        public static final int popup_enter_material = 0x7f02000e;
        public static final int popup_enter_zui = 0x7f02000f;
        public static final int popup_exit_material = 0x7f020010;
        public static final int popup_exit_zui = 0x7f020011;
        public static final int push_down_out = 0x7f020012;
        public static final int push_up_in = 0x7f020013;
        public static final int shutdown_enter_anim = 0x7f020014;
        public static final int shutdown_exit_anim = 0x7f020015;
    }

    /**
     * Attribute IDs, type byte 0x03. Entry numbers skip 0x0003, 0x0008 to 0x0016, 0x0018 to
     * 0x0025, 0x0039, 0x0043 to 0x0049 and 0x0063, so neighbouring fields need not differ by one:
     * bottomMargin is 0x7f030004 while anchorMaskWinLayout, declared just above it, is 0x7f030002.
     */
    public static final class Attr {

        /**
         * Lowest ID in Styleable.Theme_Zui, so it fills index 0 there, and
         * Theme_Zui_actionDialogStyle is 0.
         */
        public static final int actionDialogStyle = 0x7f030000;
        public static final int actionDialogTheme = 0x7f030001;
        /**
         * Appears only in Styleable.FloatDialog, at index 5, the first of that array's 0x7f
         * entries because 0x7f030002 is the smallest of them.
         */
        public static final int anchorMaskWinLayout = 0x7f030002;
        public static final int bottomMargin = 0x7f030004;
        public static final int bottomTabBarStyle = 0x7f030005;
        public static final int bottomToolBarStyle = 0x7f030006;
        public static final int buttonDivider = 0x7f030007;
        /**
         * Used only by Styleable.Theme_Zui, at index 4, after the four lower IDs 0x00, 0x01, 0x05
         * and 0x06.
         */
        public static final int commonDividerColor = 0x7f030017;
        /**
         * Read through FloatDialog_cornerRadius, index 7; the array holds 0x7f030026 there.
         */
        public static final int cornerRadius = 0x7f030026;
        public static final int datePickerDialogXLayout = 0x7f030027;
        public static final int dialogBackgroundColor = 0x7f030028;
        public static final int dialogMinWidthMajor = 0x7f030029;
        public static final int dialogWidth = 0x7f03002a;
        public static final int editTextErrorBackground = 0x7f03002b;
        public static final int editTextPreferenceXStyle = 0x7f03002c;
        public static final int editorLayout = 0x7f03002d;
        public static final int floatDialogStyle = 0x7f03002e;
        public static final int floatDialogTheme = 0x7f03002f;
        /**
         * Same simple name as the platform attribute behind FontFamilyFont_android_font, but a
         * different ID: 0x7f030030 here against 0x01010532. FontFamilyFont lists both, at indices
         * 3 and 0, and each index reads only the value set under its own attribute.
         */
        public static final int font = 0x7f030030;
        /**
         * fontProviderAuthority through fontProviderQuery, 0x7f030031 to 0x7f030036, fill
         * Styleable.FontFamily in this order, so each one's index there equals its entry number
         * minus 0x31: fontProviderQuery gives 0x36 - 0x31 = 5.
         */
        public static final int fontProviderAuthority = 0x7f030031;
        public static final int fontProviderCerts = 0x7f030032;
        public static final int fontProviderFetchStrategy = 0x7f030033;
        public static final int fontProviderFetchTimeout = 0x7f030034;
        public static final int fontProviderPackage = 0x7f030035;
        public static final int fontProviderQuery = 0x7f030036;
        public static final int fontStyle = 0x7f030037;
        public static final int fontWeight = 0x7f030038;
        /**
         * Index 0 of Styleable.progressDialogX, ahead of progressLayoutX at 0x7f03005c.
         */
        public static final int horizontalProgressLayoutX = 0x7f03003a;
        public static final int iconViewLayout = 0x7f03003b;
        public static final int inLineEditTextPreferenceStyle = 0x7f03003c;
        public static final int infoLayout = 0x7f03003d;
        /**
         * internalLayoutX through internalMinWidthX, 0x7f03003e to 0x7f030042, fill NumberPickerX
         * indices 4 to 8 in this same order, after that array's four platform attributes.
         */
        public static final int internalLayoutX = 0x7f03003e;
        public static final int internalMaxHeightX = 0x7f03003f;
        public static final int internalMaxWidthX = 0x7f030040;
        public static final int internalMinHeightX = 0x7f030041;
        public static final int internalMinWidthX = 0x7f030042;
        /**
         * Listed in two Styleable arrays at different positions: ActionDialog index 3 and
         * FloatDialog index 9. Index constants belong to one array, so
         * ActionDialog_listItemLayoutX cannot stand in for FloatDialog_listItemLayoutX even though
         * both name this ID.
         */
        public static final int listItemLayoutX = 0x7f03004a;
        public static final int listItemPadding = 0x7f03004b;
        public static final int listviewXStyle = 0x7f03004c;
        /**
         * FloatDialog index 11, right after listItemPadding at 10; 0x7f03004c between them belongs
         * to listviewXStyle, which FloatDialog does not list.
         */
        public static final int maskWinBackground = 0x7f03004d;
        /**
         * messageDialogStyle and messageDialogTheme, 0x4e and 0x4f, are adjacent IDs and take
         * adjacent positions 11 and 12 in Styleable.Theme_Zui.
         */
        public static final int messageDialogStyle = 0x7f03004e;
        public static final int messageDialogTheme = 0x7f03004f;
        public static final int messageTitleTextAppearance = 0x7f030050;
        public static final int messageTitleWidth = 0x7f030051;
        public static final int multiChoiceItemLayoutX = 0x7f030052;
        public static final int numberPickerXStyle = 0x7f030053;
        /**
         * pairedItemHighlightMessageLayout, 0x54, sorts before pairedItemHighlightTitleLayout,
         * 0x55, so MessageDialog reads them at 9 and 10.
         */
        public static final int pairedItemHighlightMessageLayout = 0x7f030054;
        public static final int pairedItemHighlightTitleLayout = 0x7f030055;
        public static final int panelBgDimEnabled = 0x7f030056;
        public static final int preferenceCategoryXStyle = 0x7f030057;
        public static final int preferencePanelStyle = 0x7f030058;
        public static final int progressBarStyleSS = 0x7f030059;
        public static final int progressDialogXStyle = 0x7f03005a;
        public static final int progressDialogXTheme = 0x7f03005b;
        public static final int progressLayoutX = 0x7f03005c;
        /**
         * The three selection-divider attributes, 0x7f03005d to 0x7f03005f, take NumberPickerX
         * indices 9 to 11, and solidColor, 0x7f030062, follows at 12.
         */
        public static final int selectionDividerHeightX = 0x7f03005d;
        public static final int selectionDividerX = 0x7f03005e;
        public static final int selectionDividersDistanceX = 0x7f03005f;
        public static final int shadowPadding = 0x7f030060;
        public static final int singleChoiceItemLayoutX = 0x7f030061;
        public static final int solidColor = 0x7f030062;
        public static final int textViewVerticalMargin = 0x7f030064;
        /**
         * themeStyle, 0x65, and timePickerDialogXLayout, 0x66, are the two highest IDs in
         * Styleable.Theme_Zui, so they close that array at indices 20 and 21.
         */
        public static final int themeStyle = 0x7f030065;
        public static final int timePickerDialogXLayout = 0x7f030066;
        public static final int topButtonLayout = 0x7f030067;
        public static final int topMargin = 0x7f030068;
        public static final int verticalPadding = 0x7f030069;
        /**
         * Highest attribute ID here, 0x7f03006a, and the last value in Styleable.MessageDialog,
         * index 12.
         */
        public static final int warningLayout = 0x7f03006a;
    }

    /**
     * Color IDs, type byte 0x05. Entries start at 0x0000, but several ranges carry no field, the
     * widest being 0x0020 to 0x0032 between button_text_normal_zui at 0x001f and
     * dialog_background_zui at 0x0033.
     */
    public static final class Color {

        public static final int action_dialog_text_zui = 0x7f050000;
        public static final int actionbar_color_menu_text_zui = 0x7f050001;
        public static final int actionbar_color_tabview_text_color_zui = 0x7f050002;
        public static final int actionbar_menu_text_zui = 0x7f050003;
        public static final int actionbar_tabtext_selected_text_color_zui = 0x7f050004;
        public static final int actionbar_tabtext_unselected_text_color_zui = 0x7f050005;
        public static final int actionbar_tabview_text_color_zui = 0x7f050006;
        public static final int alert_dialog_list_item_background_focused_zui = 0x7f050007;
        public static final int alert_dialog_list_item_background_zui = 0x7f050008;
        /**
         * Entry 0x000a; 0x0009 between this and the field above has no field, so the next ID is
         * one more than a skipped number, not one more than the previous field.
         */
        public static final int background_zui = 0x7f05000a;
        public static final int bottom_tabbar_background = 0x7f05000d;
        public static final int bottom_tabbar_item_text_disabled = 0x7f05000e;
        public static final int bottom_tabbar_item_text_focused = 0x7f05000f;
        public static final int bottom_tabbar_item_text_normal = 0x7f050010;
        public static final int bottom_tabbar_text_color = 0x7f050011;
        public static final int bottom_toolbar_background = 0x7f050012;
        public static final int bottom_toolbar_item_text_disabled = 0x7f050013;
        public static final int bottom_toolbar_item_text_focused = 0x7f050014;
        public static final int bottom_toolbar_item_text_normal = 0x7f050015;
        public static final int bottom_toolbar_text_color = 0x7f050016;
        public static final int btn_text_color_default_zui = 0x7f050017;
        public static final int button_background_disabled_zui = 0x7f050018;
        public static final int button_background_pressed_zui = 0x7f050019;
        public static final int button_background_zui = 0x7f05001a;
        public static final int button_rect_stroke_disabled_zui = 0x7f05001b;
        public static final int button_rect_stroke_pressed_zui = 0x7f05001c;
        public static final int button_rect_stroke_zui = 0x7f05001d;
        public static final int button_text_disabled_zui = 0x7f05001e;
        public static final int button_text_normal_zui = 0x7f05001f;
        public static final int dialog_background_zui = 0x7f050033;
        public static final int dialog_btn_text_color_zui = 0x7f050034;
        public static final int dialog_button_background_normal_zui = 0x7f050035;
        public static final int dialog_button_background_pressed_zui = 0x7f050036;
        public static final int dialog_button_text_disabled_zui = 0x7f050037;
        public static final int dialog_button_text_normal_zui = 0x7f050038;
        public static final int dialog_divider_zui = 0x7f050039;
        public static final int dialog_list_item_text_color = 0x7f05003a;
        public static final int edit_text_background_zui = 0x7f05003c;
        public static final int edit_text_border_zui = 0x7f05003d;
        public static final int edit_text_error_border_zui = 0x7f05003e;
        public static final int edit_text_hint_zui = 0x7f05003f;
        public static final int edit_text_zui = 0x7f050040;
        public static final int float_dialog_background_color = 0x7f050043;
        public static final int list_item_background_focused_zui = 0x7f05004c;
        public static final int list_item_background_zui = 0x7f05004d;
        public static final int list_item_second_line_text_normal_zui = 0x7f05004e;
        public static final int list_item_text_disabled_zui = 0x7f05004f;
        public static final int list_item_text_normal_zui = 0x7f050050;
        public static final int list_item_text_zui = 0x7f050051;
        public static final int list_second_line_item_text_zui = 0x7f050052;
        /**
         * The nine listview_x_ colors run 0x0053 to 0x005b with no gap, the color_ variants first,
         * each option-text field before its _disabled partner.
         */
        public static final int listview_x_color_edit_title_option_text = 0x7f050053;
        public static final int listview_x_color_edit_title_option_text_disabled = 0x7f050054;
        public static final int listview_x_color_edit_title_text = 0x7f050055;
        public static final int listview_x_edit_title_option_text = 0x7f050056;
        public static final int listview_x_edit_title_option_text_disabled = 0x7f050057;
        public static final int listview_x_edit_title_text = 0x7f050058;
        public static final int listview_x_left_menu_background = 0x7f050059;
        public static final int listview_x_left_menu_text = 0x7f05005a;
        public static final int listview_x_loading_background = 0x7f05005b;
        public static final int material_deep_teal_500 = 0x7f05005d;
        public static final int message_dialog_checkbox_text_color = 0x7f05005e;
        public static final int message_dialog_editor_hint_text_color = 0x7f05005f;
        public static final int message_dialog_editor_warning_text_color = 0x7f050060;
        public static final int message_dialog_icon_hint_text_color = 0x7f050061;
        public static final int message_dialog_icon_message_text_color = 0x7f050062;
        /**
         * Four paired-item colors take 0x0063 to 0x0066: type1 message, type1 title, type2
         * message, type2 title, so message always sorts before title within a type.
         */
        public static final int message_dialog_paired_item_type1_message_color = 0x7f050063;
        public static final int message_dialog_paired_item_type1_title_color = 0x7f050064;
        public static final int message_dialog_paired_item_type2_message_color = 0x7f050065;
        public static final int message_dialog_paired_item_type2_title_color = 0x7f050066;
        public static final int notification_action_color_filter = 0x7f050068;
        public static final int notification_icon_bg_color = 0x7f050069;
        public static final int notification_material_background_media_default_color = 0x7f05006a;
        public static final int notification_text_content_color_zui = 0x7f05006b;
        public static final int notification_text_time_color_zui = 0x7f05006c;
        public static final int notification_text_title_color_zui = 0x7f05006d;
        /**
         * Levels 0 to 2 each have a plain and a _zui field on adjacent entries, plain first: level
         * 1 is 0x7f050070 and 0x7f050071, level 2 is 0x7f050072 and 0x7f050073.
         */
        public static final int number_picker_x_level_0_text = 0x7f05006e;
        public static final int number_picker_x_level_0_text_zui = 0x7f05006f;
        public static final int number_picker_x_level_1_text = 0x7f050070;
        public static final int number_picker_x_level_1_text_zui = 0x7f050071;
        public static final int number_picker_x_level_2_text = 0x7f050072;
        public static final int number_picker_x_level_2_text_zui = 0x7f050073;
        public static final int overflow_menu_background_color = 0x7f050075;
        public static final int overflow_menu_text_color = 0x7f050076;
        /**
         * The six preference_category_ colors run 0x0077 to 0x007c without a gap, so these six are
         * in ID order and contiguous.
         */
        public static final int preference_category_bg_zui = 0x7f050077;
        public static final int preference_category_text_zui = 0x7f050078;
        public static final int preference_category_x_divider_zui = 0x7f050079;
        public static final int preference_category_x_lower_text = 0x7f05007a;
        public static final int preference_category_x_space_background = 0x7f05007b;
        public static final int preference_category_x_upper_text = 0x7f05007c;
        public static final int preference_selected_background_zui = 0x7f05007d;
        public static final int primary_colorab_text_default_zui = 0x7f05007e;
        public static final int primary_text_activated_zui = 0x7f05007f;
        public static final int primary_text_default_material_dark = 0x7f050080;
        public static final int primary_text_default_zui = 0x7f050081;
        public static final int primary_text_disable_only_zui = 0x7f050082;
        public static final int primary_text_zui = 0x7f050083;
        public static final int ripple_material_light = 0x7f050086;
        public static final int secondary_colorab_text_default_zui = 0x7f050087;
        public static final int secondary_text_activated_zui = 0x7f050088;
        public static final int secondary_text_default_material_dark = 0x7f050089;
        public static final int secondary_text_default_material_light = 0x7f05008a;
        public static final int secondary_text_default_zui = 0x7f05008b;
        public static final int secondary_text_zui = 0x7f05008c;
        public static final int seekbar_track_background_zui = 0x7f05008d;
        public static final int seekbar_track_progress_zui = 0x7f05008e;
        public static final int seekbar_track_secondary_progress_zui = 0x7f05008f;
        public static final int settings_background_zui = 0x7f050090;
        public static final int spinner_item_text_disabled_zui = 0x7f050094;
        public static final int spinner_item_text_normal_zui = 0x7f050095;
        public static final int spinner_item_text_zui = 0x7f050096;
        public static final int tab_widget_indicator_text_color_zui = 0x7f050099;
        public static final int tabwidget_selected_text_color_zui = 0x7f05009a;
        public static final int tabwidget_unselected_text_color_zui = 0x7f05009b;
        public static final int text_body_dialog_zui = 0x7f05009c;
        public static final int text_cursor_zui = 0x7f05009d;
        public static final int text_selection_zui = 0x7f05009e;
        public static final int text_subhead_zui = 0x7f05009f;
        public static final int text_title_dialog_zui = 0x7f0500a0;
        public static final int text_title_zui = 0x7f0500a1;
        public static final int time_picker_focused_text_zui = 0x7f0500a2;
        public static final int title_background_zui = 0x7f0500a3;
        public static final int toast_text_zui = 0x7f0500a4;
    }

    /**
     * Dimension IDs, type byte 0x06. The first field takes entry 0x0002; entries 0x0000 and 0x0001
     * have no field here, so as in every other class an ID is read from its field and never
     * computed from its place in the list.
     */
    public static final class Dimen {

        /**
         * From here to button_padding_vertical_zui the entries run unbroken from 0x0002 to 0x0029,
         * forty fields.
         */
        public static final int action_bar_default_height_zui = 0x7f060002;
        public static final int action_bar_icon_height_zui = 0x7f060003;
        public static final int action_bar_icon_vertical_padding_zui = 0x7f060004;
        public static final int action_bar_icon_width_zui = 0x7f060005;
        public static final int action_bar_margin_horizontal_zui = 0x7f060006;
        public static final int action_bar_overflow_padding_end_zui = 0x7f060007;
        public static final int action_bar_overflow_padding_start_zui = 0x7f060008;
        public static final int action_bar_title_margin_start_zui = 0x7f060009;
        public static final int action_button_min_height_zui = 0x7f06000a;
        public static final int action_button_min_width_zui = 0x7f06000b;
        public static final int action_dialog_extra_space = 0x7f06000c;
        public static final int action_dialog_max_height_zui = 0x7f06000d;
        public static final int action_dialog_message_title_width_zui = 0x7f06000e;
        public static final int action_dialog_min_width_minor_zui = 0x7f06000f;
        public static final int action_dialog_title_horizontal_padding_zui = 0x7f060010;
        public static final int action_dialog_title_max_height_zui = 0x7f060011;
        public static final int action_dialog_title_min_height_zui = 0x7f060012;
        public static final int action_dialog_width_zui = 0x7f060013;
        public static final int activated_alpha_zui = 0x7f060014;
        public static final int alert_dialog_button_bar_height_zui = 0x7f060015;
        public static final int alert_dialog_content_padding_zui = 0x7f060016;
        public static final int alert_dialog_extra_height_zui = 0x7f060017;
        public static final int alert_dialog_max_height_zui = 0x7f060018;
        public static final int alert_dialog_message_only_height_zui = 0x7f060019;
        public static final int alert_dialog_message_view_width_zui = 0x7f06001a;
        public static final int alert_dialog_min_height_zui = 0x7f06001b;
        public static final int alert_dialog_padding_top_zui = 0x7f06001c;
        public static final int alert_dialog_padding_zui = 0x7f06001d;
        public static final int bottom_bar_divider_height = 0x7f06001e;
        public static final int bottom_bar_height = 0x7f06001f;
        public static final int bottom_bar_item_image_height = 0x7f060020;
        public static final int bottom_bar_item_image_width = 0x7f060021;
        public static final int bottom_bar_item_text_size = 0x7f060022;
        public static final int bottom_bar_item_text_size_large = 0x7f060023;
        public static final int bottom_bar_tab_bar_horizontal_touchPadding = 0x7f060024;
        public static final int bottom_bar_tool_bar_horizontal_margin = 0x7f060025;
        public static final int button_inset_horizontal_zui = 0x7f060026;
        public static final int button_inset_vertical_zui = 0x7f060027;
        public static final int button_padding_horizontal_zui = 0x7f060028;
        public static final int button_padding_vertical_zui = 0x7f060029;
        /**
         * Jumps from 0x0029 to 0x0035; the entries in between have no field here.
         */
        public static final int center_dialog_max_height_zui = 0x7f060035;
        public static final int common_corner_radius_zui = 0x7f06003c;
        /**
         * The five compat_ dimensions take consecutive entries 0x005c to 0x0060, each one above
         * the field before.
         */
        public static final int compat_button_inset_horizontal_material = 0x7f06005c;
        public static final int compat_button_inset_vertical_material = 0x7f06005d;
        public static final int compat_button_padding_horizontal_material = 0x7f06005e;
        public static final int compat_button_padding_vertical_material = 0x7f06005f;
        public static final int compat_control_corner_material = 0x7f060060;
        public static final int customized_progress_dialog_title_padding_top = 0x7f060062;
        /**
         * The four dialog_fixed_ fields take 0x0063 to 0x0066, height before width and major
         * before minor, matching declaration order.
         */
        public static final int dialog_fixed_height_major = 0x7f060063;
        public static final int dialog_fixed_height_minor = 0x7f060064;
        public static final int dialog_fixed_width_major = 0x7f060065;
        public static final int dialog_fixed_width_minor = 0x7f060066;
        public static final int dialog_min_width_major_zui = 0x7f060067;
        public static final int dialog_min_width_minor_zui = 0x7f060068;
        public static final int disabled_alpha_zui = 0x7f06006b;
        public static final int divider_width_zui = 0x7f060072;
        public static final int dropdownitem_icon_width = 0x7f060074;
        public static final int dropdownitem_text_padding_left = 0x7f060075;
        public static final int edit_text_letter_space = 0x7f060076;
        public static final int float_dialog_bottom_margin_zui = 0x7f060078;
        public static final int float_dialog_item_padding_zui = 0x7f060079;
        public static final int float_dialog_max_height_zui = 0x7f06007a;
        public static final int float_dialog_max_width_zui = 0x7f06007b;
        public static final int float_dialog_min_width_zui = 0x7f06007c;
        public static final int float_dialog_radius_zui = 0x7f06007d;
        public static final int float_dialog_shadow_padding_zui = 0x7f06007e;
        public static final int float_dialog_top_margin_zui = 0x7f06007f;
        public static final int float_dialog_vertical_padding_zui = 0x7f060080;
        public static final int floating_window_z_zui = 0x7f060081;
        public static final int list_common_padding_zui = 0x7f060095;
        public static final int list_height_one_line_zui = 0x7f060096;
        public static final int list_height_three_lines_zui = 0x7f060097;
        public static final int list_height_two_lines_zui = 0x7f060098;
        /**
         * The sixteen listview_x_ fields run 0x0099 to 0x00a8 without a gap;
         * listview_x_slide_bounce_factor closes the run at 0x00a8.
         */
        public static final int listview_x_bounce_left_distance = 0x7f060099;
        public static final int listview_x_bounce_top_distance = 0x7f06009a;
        public static final int listview_x_check_margin = 0x7f06009b;
        public static final int listview_x_check_valid_region_width = 0x7f06009c;
        public static final int listview_x_edit_title_option_text_size = 0x7f06009d;
        public static final int listview_x_edit_title_text_size = 0x7f06009e;
        public static final int listview_x_left_menu_text_size = 0x7f06009f;
        public static final int listview_x_left_menu_width = 0x7f0600a0;
        public static final int listview_x_left_slide_threshold = 0x7f0600a1;
        public static final int listview_x_left_space_width = 0x7f0600a2;
        public static final int listview_x_loading_height = 0x7f0600a3;
        public static final int listview_x_padding = 0x7f0600a4;
        public static final int listview_x_padding_start = 0x7f0600a5;
        public static final int listview_x_pull_max_distance = 0x7f0600a6;
        public static final int listview_x_right_slide_threshold = 0x7f0600a7;
        public static final int listview_x_slide_bounce_factor = 0x7f0600a8;
        public static final int message_dialog_check_box_height_zui = 0x7f0600b1;
        public static final int message_dialog_extra_space = 0x7f0600b2;
        public static final int message_dialog_text_vertical_margin_zui = 0x7f0600b3;
        public static final int message_dialog_warning_text_max_height_xui = 0x7f0600b4;
        public static final int message_dialog_warning_title_height_xui = 0x7f0600b5;
        /**
         * The fifteen notification_ dimensions fill 0x00b7 to 0x00c5 with no gap.
         */
        public static final int notification_action_icon_size = 0x7f0600b7;
        public static final int notification_action_text_size = 0x7f0600b8;
        public static final int notification_big_circle_margin = 0x7f0600b9;
        public static final int notification_content_margin_start = 0x7f0600ba;
        public static final int notification_large_icon_height = 0x7f0600bb;
        public static final int notification_large_icon_width = 0x7f0600bc;
        public static final int notification_main_column_padding_top = 0x7f0600bd;
        public static final int notification_media_narrow_margin = 0x7f0600be;
        public static final int notification_right_icon_size = 0x7f0600bf;
        public static final int notification_right_side_padding_top = 0x7f0600c0;
        public static final int notification_small_icon_background_padding = 0x7f0600c1;
        public static final int notification_small_icon_size_as_large = 0x7f0600c2;
        public static final int notification_subtext_size = 0x7f0600c3;
        public static final int notification_top_pad = 0x7f0600c4;
        public static final int notification_top_pad_large_text = 0x7f0600c5;
        /**
         * The twelve number_picker_x_ dimensions fill 0x00c6 to 0x00d1 with no gap.
         */
        public static final int number_picker_x_cover_height = 0x7f0600c6;
        public static final int number_picker_x_divider_height_zui = 0x7f0600c7;
        public static final int number_picker_x_height = 0x7f0600c8;
        public static final int number_picker_x_textview_level_0_height = 0x7f0600c9;
        public static final int number_picker_x_textview_level_0_number_text_size = 0x7f0600ca;
        public static final int number_picker_x_textview_level_0_text_size = 0x7f0600cb;
        public static final int number_picker_x_textview_level_1_height = 0x7f0600cc;
        public static final int number_picker_x_textview_level_1_number_text_size = 0x7f0600cd;
        public static final int number_picker_x_textview_level_1_text_size = 0x7f0600ce;
        public static final int number_picker_x_textview_level_2_height = 0x7f0600cf;
        public static final int number_picker_x_textview_level_2_number_text_size = 0x7f0600d0;
        public static final int number_picker_x_textview_width = 0x7f0600d1;
        public static final int overflow_menu_text_size = 0x7f0600db;
        public static final int popup_window_corner_radius_zui = 0x7f0600df;
        /**
         * The eight preference_category_ dimensions run 0x00e0 to 0x00e7; the two
         * preference_fragment_ fields continue at 0x00e8 and 0x00e9.
         */
        public static final int preference_category_divider_height = 0x7f0600e0;
        public static final int preference_category_text_padding_zui = 0x7f0600e1;
        public static final int preference_category_x_lower_height = 0x7f0600e2;
        public static final int preference_category_x_lower_text_size = 0x7f0600e3;
        public static final int preference_category_x_no_text_height = 0x7f0600e4;
        public static final int preference_category_x_space_height = 0x7f0600e5;
        public static final int preference_category_x_upper_height = 0x7f0600e6;
        public static final int preference_category_x_upper_text_size = 0x7f0600e7;
        public static final int preference_fragment_padding_side_material = 0x7f0600e8;
        public static final int preference_fragment_padding_vertical_material = 0x7f0600e9;
        public static final int pressed_alpha_zui = 0x7f0600ea;
        public static final int progress_dialog_customized_view_bottom_padding_zui = 0x7f0600eb;
        public static final int progress_dialog_customized_view_height_zui = 0x7f0600ec;
        public static final int progress_dialog_padding_between_progressbar_and_textview_zui = 0x7f0600ed;
        public static final int progress_dialog_x_height = 0x7f0600ee;
        public static final int progress_dialog_x_padding_top = 0x7f0600ef;
        public static final int progress_dialog_x_text_margin_horizontal = 0x7f0600f0;
        public static final int progress_dialog_x_text_margin_top = 0x7f0600f1;
        public static final int progress_dialog_x_width = 0x7f0600f2;
        public static final int seekbar_track_background_height_zui = 0x7f0600f4;
        public static final int seekbar_track_progress_height_zui = 0x7f0600f5;
        public static final int seekbar_track_radius_zui = 0x7f0600f6;
        public static final int switch_thumb_padding_left_zui = 0x7f0600fd;
        public static final int switch_thumb_padding_right_zui = 0x7f0600fe;
        public static final int text_cursor_height_zui = 0x7f060101;
        public static final int text_cursor_width_zui = 0x7f060102;
        public static final int text_padding_bottom_zui = 0x7f060103;
        public static final int text_padding_end_zui = 0x7f060104;
        public static final int text_padding_start_zui = 0x7f060105;
        public static final int text_padding_top_zui = 0x7f060106;
        /**
         * The twenty-six text_size_ fields run 0x0107 to 0x0120 without a gap; text_size_toast_zui
         * is the last, 0x0107 + 25 = 0x0120.
         */
        public static final int text_size_action_menu_zui = 0x7f060107;
        public static final int text_size_body_1_zui = 0x7f060108;
        public static final int text_size_body_2_zui = 0x7f060109;
        public static final int text_size_button_zui = 0x7f06010a;
        public static final int text_size_caption_zui = 0x7f06010b;
        public static final int text_size_description_zui = 0x7f06010c;
        public static final int text_size_dialog_list_item_zui = 0x7f06010d;
        public static final int text_size_dialog_title_zui = 0x7f06010e;
        public static final int text_size_display_1_zui = 0x7f06010f;
        public static final int text_size_display_2_zui = 0x7f060110;
        public static final int text_size_display_3_zui = 0x7f060111;
        public static final int text_size_display_4_zui = 0x7f060112;
        public static final int text_size_headline_zui = 0x7f060113;
        public static final int text_size_large_zui = 0x7f060114;
        public static final int text_size_list_item_zui = 0x7f060115;
        public static final int text_size_list_subitem_zui = 0x7f060116;
        public static final int text_size_medium_zui = 0x7f060117;
        public static final int text_size_menu_zui = 0x7f060118;
        public static final int text_size_preference_category_title_zui = 0x7f060119;
        public static final int text_size_small_zui = 0x7f06011a;
        public static final int text_size_subhead_zui = 0x7f06011b;
        public static final int text_size_subtitle_zui_toolbar = 0x7f06011c;
        public static final int text_size_tab_indicator_zui = 0x7f06011d;
        public static final int text_size_title_zui = 0x7f06011e;
        public static final int text_size_title_zui_toolbar = 0x7f06011f;
        public static final int text_size_toast_zui = 0x7f060120;
        public static final int text_view_line_space = 0x7f060121;
        public static final int time_picker_dialog_padding_vertical = 0x7f060122;
        public static final int time_picker_dialog_selector_top_divider_margin_top = 0x7f060123;
        public static final int time_picker_dialog_title_height = 0x7f060124;
        public static final int timepicker_time_label_size_zui = 0x7f060125;
        /**
         * Highest dimension ID, 0x7f060127; 0x0126, just below it, has no field.
         */
        public static final int tool_bar_padding_end_zui = 0x7f060127;
    }

    /**
     * Drawable IDs, type byte 0x07. Several frame sets take unbroken runs in which the numeric
     * suffix is the offset from the run's first ID. Entries 0x000b, 0x0046, 0x0061, 0x0065 and
     * 0x0115 carry no field.
     */
    public static final class Drawable {

        public static final int action_dialog_background_zui = 0x7f070000;
        public static final int actionbar_background_zui = 0x7f070001;
        public static final int actionbar_tabview_bg_zui = 0x7f070002;
        public static final int actiondlg_2btns_bg_zui = 0x7f070003;
        public static final int actiondlg_background_zui = 0x7f070004;
        public static final int actiondlg_btn_bg_normal_zui = 0x7f070005;
        public static final int actiondlg_btn_bg_pressed_zui = 0x7f070006;
        public static final int actiondlg_btn_bg_zui = 0x7f070007;
        public static final int actiondlg_btn_cancel_background_zui = 0x7f070008;
        public static final int actiondlg_btn_cancel_pressed_zui = 0x7f070009;
        public static final int actiondlg_btn_cancel_selector_zui = 0x7f07000a;
        public static final int bottom_bar_divider = 0x7f07000c;
        public static final int bottom_menu = 0x7f07000d;
        public static final int bottom_menu_focused = 0x7f07000e;
        public static final int bottom_menu_image = 0x7f07000f;
        public static final int bottom_toolbar_divider = 0x7f070010;
        public static final int btn_background_default_zui = 0x7f070011;
        public static final int btn_borderless_zui = 0x7f070012;
        /**
         * btn_check_anim_zui and btn_check_disabled_zui sit at 0x0013 and 0x0014, before the frame
         * run starts, so they are not frames of it.
         */
        public static final int btn_check_anim_zui = 0x7f070013;
        public static final int btn_check_disabled_zui = 0x7f070014;
        public static final int btn_check_focused_disabled_zui = 0x7f070015;
        /**
         * btn_check_to_on_mtrl_zui_000 to _010 are eleven consecutive entries, 0x0016 to 0x0020.
         * Frame n is 0x7f070016 + n, so frame 7 is 0x7f07001d; that sum holds only while the run
         * stays unbroken.
         */
        public static final int btn_check_to_on_mtrl_zui_000 = 0x7f070016;
        public static final int btn_check_to_on_mtrl_zui_001 = 0x7f070017;
        public static final int btn_check_to_on_mtrl_zui_002 = 0x7f070018;
        public static final int btn_check_to_on_mtrl_zui_003 = 0x7f070019;
        public static final int btn_check_to_on_mtrl_zui_004 = 0x7f07001a;
        public static final int btn_check_to_on_mtrl_zui_005 = 0x7f07001b;
        public static final int btn_check_to_on_mtrl_zui_006 = 0x7f07001c;
        public static final int btn_check_to_on_mtrl_zui_007 = 0x7f07001d;
        public static final int btn_check_to_on_mtrl_zui_008 = 0x7f07001e;
        public static final int btn_check_to_on_mtrl_zui_009 = 0x7f07001f;
        public static final int btn_check_to_on_mtrl_zui_010 = 0x7f070020;
        public static final int btn_default_mtrl_shape = 0x7f070021;
        public static final int btn_dialog_zui = 0x7f070022;
        public static final int btn_radio_anim_zui = 0x7f070023;
        public static final int btn_radio_disabled_zui = 0x7f070024;
        /**
         * btn_radio_to_on_mtrl_zui_000 to _009 are ten consecutive entries, 0x0025 to 0x002e;
         * frame 4 is 0x7f070025 + 4 = 0x7f070029.
         */
        public static final int btn_radio_to_on_mtrl_zui_000 = 0x7f070025;
        public static final int btn_radio_to_on_mtrl_zui_001 = 0x7f070026;
        public static final int btn_radio_to_on_mtrl_zui_002 = 0x7f070027;
        public static final int btn_radio_to_on_mtrl_zui_003 = 0x7f070028;
        public static final int btn_radio_to_on_mtrl_zui_004 = 0x7f070029;
        public static final int btn_radio_to_on_mtrl_zui_005 = 0x7f07002a;
        public static final int btn_radio_to_on_mtrl_zui_006 = 0x7f07002b;
        public static final int btn_radio_to_on_mtrl_zui_007 = 0x7f07002c;
        public static final int btn_radio_to_on_mtrl_zui_008 = 0x7f07002d;
        public static final int btn_radio_to_on_mtrl_zui_009 = 0x7f07002e;
        /**
         * btn_switch_to_on_mtrl_zui_00000 to _00022 are twenty-three consecutive entries, 0x002f
         * to 0x0045. Frame 10 is 0x2f + 0x0a = 0x39, giving 0x7f070039, which is the value of
         * _00010.
         */
        public static final int btn_switch_to_on_mtrl_zui_00000 = 0x7f07002f;
        public static final int btn_switch_to_on_mtrl_zui_00001 = 0x7f070030;
        public static final int btn_switch_to_on_mtrl_zui_00002 = 0x7f070031;
        public static final int btn_switch_to_on_mtrl_zui_00003 = 0x7f070032;
        public static final int btn_switch_to_on_mtrl_zui_00004 = 0x7f070033;
        public static final int btn_switch_to_on_mtrl_zui_00005 = 0x7f070034;
        public static final int btn_switch_to_on_mtrl_zui_00006 = 0x7f070035;
        public static final int btn_switch_to_on_mtrl_zui_00007 = 0x7f070036;
        public static final int btn_switch_to_on_mtrl_zui_00008 = 0x7f070037;
        public static final int btn_switch_to_on_mtrl_zui_00009 = 0x7f070038;
        public static final int btn_switch_to_on_mtrl_zui_00010 = 0x7f070039;
        public static final int btn_switch_to_on_mtrl_zui_00011 = 0x7f07003a;
        public static final int btn_switch_to_on_mtrl_zui_00012 = 0x7f07003b;
        public static final int btn_switch_to_on_mtrl_zui_00013 = 0x7f07003c;
        public static final int btn_switch_to_on_mtrl_zui_00014 = 0x7f07003d;
        public static final int btn_switch_to_on_mtrl_zui_00015 = 0x7f07003e;
        public static final int btn_switch_to_on_mtrl_zui_00016 = 0x7f07003f;
        public static final int btn_switch_to_on_mtrl_zui_00017 = 0x7f070040;
        public static final int btn_switch_to_on_mtrl_zui_00018 = 0x7f070041;
        public static final int btn_switch_to_on_mtrl_zui_00019 = 0x7f070042;
        public static final int btn_switch_to_on_mtrl_zui_00020 = 0x7f070043;
        public static final int btn_switch_to_on_mtrl_zui_00021 = 0x7f070044;
        public static final int btn_switch_to_on_mtrl_zui_00022 = 0x7f070045;
        /**
         * Entry 0x0047; 0x0046, just after the last switch frame, has no field.
         */
        public static final int dash_divider = 0x7f070047;
        public static final int dialog_background_radius_zui = 0x7f070048;
        public static final int dialog_background_zui = 0x7f070049;
        public static final int dialog_list_divider_zui = 0x7f07004a;
        public static final int edit_text_error_bg_zui = 0x7f07004b;
        public static final int edit_text_zui = 0x7f07004c;
        public static final int fastscroll_thumb_default_zui = 0x7f07004d;
        public static final int fastscroll_thumb_pressed_zui = 0x7f07004e;
        public static final int fastscroll_thumb_zui = 0x7f07004f;
        public static final int fastscroll_track_zui = 0x7f070050;
        public static final int float_dialog_mask_window_bg = 0x7f070051;
        public static final int ic_ab_back_zui = 0x7f070052;
        public static final int ic_clear_api_pressed_zui = 0x7f070053;
        public static final int ic_clear_api_zui = 0x7f070054;
        public static final int ic_clear_zui = 0x7f070055;
        public static final int ic_color_ab_back_zui = 0x7f070056;
        public static final int ic_color_clear_api_pressed_zui = 0x7f070057;
        public static final int ic_color_clear_api_zui = 0x7f070058;
        public static final int ic_color_clear_zui = 0x7f070059;
        public static final int ic_color_home_back_normal_zui = 0x7f07005a;
        public static final int ic_color_home_back_pressed_zui = 0x7f07005b;
        public static final int ic_color_menu_moreoverflow_normal_zui = 0x7f07005c;
        public static final int ic_color_menu_moreoverflow_pressed_zui = 0x7f07005d;
        public static final int ic_color_menu_moreoverflow_zui = 0x7f07005e;
        public static final int ic_commit_search_api_mtrl_alpha = 0x7f07005f;
        public static final int ic_commit_search_api_zui = 0x7f070060;
        public static final int ic_go_search_api_zui = 0x7f070062;
        public static final int ic_home_back_normal_zui = 0x7f070063;
        public static final int ic_home_back_pressed_zui = 0x7f070064;
        public static final int ic_menu_moreoverflow_normal_zui = 0x7f070066;
        public static final int ic_menu_moreoverflow_pressed_zui = 0x7f070067;
        public static final int ic_menu_moreoverflow_zui = 0x7f070068;
        public static final int ic_search_api_zui = 0x7f070069;
        public static final int ic_voice_search_api_zui = 0x7f07006a;
        public static final int item_background_borderless_zui = 0x7f07006b;
        public static final int item_background_not_transparent_zui = 0x7f07006c;
        public static final int item_background_zui = 0x7f07006d;
        public static final int list_divider_zui = 0x7f07006e;
        public static final int list_selector_background_focused_zui = 0x7f07006f;
        public static final int list_selector_background_zui = 0x7f070070;
        public static final int list_selector_zui = 0x7f070071;
        public static final int listview_divider_zui = 0x7f070072;
        /**
         * loading_large_rotate_000 to _120 are 121 consecutive entries, 0x0073 to 0x00eb. Frame n
         * is 0x7f070073 + n: frame 50 is 0x73 + 0x32 = 0xa5, giving 0x7f0700a5, and frame 120 is
         * 0x73 + 0x78 = 0xeb.
         */
        public static final int loading_large_rotate_000 = 0x7f070073;
        public static final int loading_large_rotate_001 = 0x7f070074;
        public static final int loading_large_rotate_002 = 0x7f070075;
        public static final int loading_large_rotate_003 = 0x7f070076;
        public static final int loading_large_rotate_004 = 0x7f070077;
        public static final int loading_large_rotate_005 = 0x7f070078;
        public static final int loading_large_rotate_006 = 0x7f070079;
        public static final int loading_large_rotate_007 = 0x7f07007a;
        public static final int loading_large_rotate_008 = 0x7f07007b;
        public static final int loading_large_rotate_009 = 0x7f07007c;
        public static final int loading_large_rotate_010 = 0x7f07007d;
        public static final int loading_large_rotate_011 = 0x7f07007e;
        public static final int loading_large_rotate_012 = 0x7f07007f;
        public static final int loading_large_rotate_013 = 0x7f070080;
        public static final int loading_large_rotate_014 = 0x7f070081;
        public static final int loading_large_rotate_015 = 0x7f070082;
        public static final int loading_large_rotate_016 = 0x7f070083;
        public static final int loading_large_rotate_017 = 0x7f070084;
        public static final int loading_large_rotate_018 = 0x7f070085;
        public static final int loading_large_rotate_019 = 0x7f070086;
        public static final int loading_large_rotate_020 = 0x7f070087;
        public static final int loading_large_rotate_021 = 0x7f070088;
        public static final int loading_large_rotate_022 = 0x7f070089;
        public static final int loading_large_rotate_023 = 0x7f07008a;
        public static final int loading_large_rotate_024 = 0x7f07008b;
        public static final int loading_large_rotate_025 = 0x7f07008c;
        public static final int loading_large_rotate_026 = 0x7f07008d;
        public static final int loading_large_rotate_027 = 0x7f07008e;
        public static final int loading_large_rotate_028 = 0x7f07008f;
        public static final int loading_large_rotate_029 = 0x7f070090;
        public static final int loading_large_rotate_030 = 0x7f070091;
        public static final int loading_large_rotate_031 = 0x7f070092;
        public static final int loading_large_rotate_032 = 0x7f070093;
        public static final int loading_large_rotate_033 = 0x7f070094;
        public static final int loading_large_rotate_034 = 0x7f070095;
        public static final int loading_large_rotate_035 = 0x7f070096;
        public static final int loading_large_rotate_036 = 0x7f070097;
        public static final int loading_large_rotate_037 = 0x7f070098;
        public static final int loading_large_rotate_038 = 0x7f070099;
        public static final int loading_large_rotate_039 = 0x7f07009a;
        public static final int loading_large_rotate_040 = 0x7f07009b;
        public static final int loading_large_rotate_041 = 0x7f07009c;
        public static final int loading_large_rotate_042 = 0x7f07009d;
        public static final int loading_large_rotate_043 = 0x7f07009e;
        public static final int loading_large_rotate_044 = 0x7f07009f;
        public static final int loading_large_rotate_045 = 0x7f0700a0;
        public static final int loading_large_rotate_046 = 0x7f0700a1;
        public static final int loading_large_rotate_047 = 0x7f0700a2;
        public static final int loading_large_rotate_048 = 0x7f0700a3;
        public static final int loading_large_rotate_049 = 0x7f0700a4;
        public static final int loading_large_rotate_050 = 0x7f0700a5;
        public static final int loading_large_rotate_051 = 0x7f0700a6;
        public static final int loading_large_rotate_052 = 0x7f0700a7;
        public static final int loading_large_rotate_053 = 0x7f0700a8;
        public static final int loading_large_rotate_054 = 0x7f0700a9;
        public static final int loading_large_rotate_055 = 0x7f0700aa;
        public static final int loading_large_rotate_056 = 0x7f0700ab;
        public static final int loading_large_rotate_057 = 0x7f0700ac;
        public static final int loading_large_rotate_058 = 0x7f0700ad;
        public static final int loading_large_rotate_059 = 0x7f0700ae;
        public static final int loading_large_rotate_060 = 0x7f0700af;
        public static final int loading_large_rotate_061 = 0x7f0700b0;
        public static final int loading_large_rotate_062 = 0x7f0700b1;
        public static final int loading_large_rotate_063 = 0x7f0700b2;
        public static final int loading_large_rotate_064 = 0x7f0700b3;
        public static final int loading_large_rotate_065 = 0x7f0700b4;
        public static final int loading_large_rotate_066 = 0x7f0700b5;
        public static final int loading_large_rotate_067 = 0x7f0700b6;
        public static final int loading_large_rotate_068 = 0x7f0700b7;
        public static final int loading_large_rotate_069 = 0x7f0700b8;
        public static final int loading_large_rotate_070 = 0x7f0700b9;
        public static final int loading_large_rotate_071 = 0x7f0700ba;
        public static final int loading_large_rotate_072 = 0x7f0700bb;
        public static final int loading_large_rotate_073 = 0x7f0700bc;
        public static final int loading_large_rotate_074 = 0x7f0700bd;
        public static final int loading_large_rotate_075 = 0x7f0700be;
        public static final int loading_large_rotate_076 = 0x7f0700bf;
        public static final int loading_large_rotate_077 = 0x7f0700c0;
        public static final int loading_large_rotate_078 = 0x7f0700c1;
        public static final int loading_large_rotate_079 = 0x7f0700c2;
        public static final int loading_large_rotate_080 = 0x7f0700c3;
        public static final int loading_large_rotate_081 = 0x7f0700c4;
        public static final int loading_large_rotate_082 = 0x7f0700c5;
        public static final int loading_large_rotate_083 = 0x7f0700c6;
        public static final int loading_large_rotate_084 = 0x7f0700c7;
        public static final int loading_large_rotate_085 = 0x7f0700c8;
        public static final int loading_large_rotate_086 = 0x7f0700c9;
        public static final int loading_large_rotate_087 = 0x7f0700ca;
        public static final int loading_large_rotate_088 = 0x7f0700cb;
        public static final int loading_large_rotate_089 = 0x7f0700cc;
        public static final int loading_large_rotate_090 = 0x7f0700cd;
        public static final int loading_large_rotate_091 = 0x7f0700ce;
        public static final int loading_large_rotate_092 = 0x7f0700cf;
        public static final int loading_large_rotate_093 = 0x7f0700d0;
        public static final int loading_large_rotate_094 = 0x7f0700d1;
        public static final int loading_large_rotate_095 = 0x7f0700d2;
        public static final int loading_large_rotate_096 = 0x7f0700d3;
        public static final int loading_large_rotate_097 = 0x7f0700d4;
        public static final int loading_large_rotate_098 = 0x7f0700d5;
        public static final int loading_large_rotate_099 = 0x7f0700d6;
        public static final int loading_large_rotate_100 = 0x7f0700d7;
        public static final int loading_large_rotate_101 = 0x7f0700d8;
        public static final int loading_large_rotate_102 = 0x7f0700d9;
        public static final int loading_large_rotate_103 = 0x7f0700da;
        public static final int loading_large_rotate_104 = 0x7f0700db;
        public static final int loading_large_rotate_105 = 0x7f0700dc;
        public static final int loading_large_rotate_106 = 0x7f0700dd;
        public static final int loading_large_rotate_107 = 0x7f0700de;
        public static final int loading_large_rotate_108 = 0x7f0700df;
        public static final int loading_large_rotate_109 = 0x7f0700e0;
        public static final int loading_large_rotate_110 = 0x7f0700e1;
        public static final int loading_large_rotate_111 = 0x7f0700e2;
        public static final int loading_large_rotate_112 = 0x7f0700e3;
        public static final int loading_large_rotate_113 = 0x7f0700e4;
        public static final int loading_large_rotate_114 = 0x7f0700e5;
        public static final int loading_large_rotate_115 = 0x7f0700e6;
        public static final int loading_large_rotate_116 = 0x7f0700e7;
        public static final int loading_large_rotate_117 = 0x7f0700e8;
        public static final int loading_large_rotate_118 = 0x7f0700e9;
        public static final int loading_large_rotate_119 = 0x7f0700ea;
        public static final int loading_large_rotate_120 = 0x7f0700eb;
        /**
         * The twelve notification drawables from here take 0x00ec to 0x00f7, right after the last
         * loading frame.
         */
        public static final int notification_action_background = 0x7f0700ec;
        public static final int notification_bg = 0x7f0700ed;
        public static final int notification_bg_low = 0x7f0700ee;
        public static final int notification_bg_low_normal = 0x7f0700ef;
        public static final int notification_bg_low_pressed = 0x7f0700f0;
        public static final int notification_bg_normal = 0x7f0700f1;
        public static final int notification_bg_normal_pressed = 0x7f0700f2;
        public static final int notification_icon_background = 0x7f0700f3;
        public static final int notification_template_icon_bg = 0x7f0700f4;
        public static final int notification_template_icon_low_bg = 0x7f0700f5;
        public static final int notification_tile_bg = 0x7f0700f6;
        public static final int notify_panel_notification_icon_bg = 0x7f0700f7;
        public static final int popup_background_zui = 0x7f0700f8;
        public static final int preference_category_x_bg = 0x7f0700f9;
        public static final int progress_bg_horizontal_zui = 0x7f0700fa;
        public static final int progress_primary_horizontal_zui = 0x7f0700fb;
        public static final int progress_secondary_horizontal_zui = 0x7f0700fc;
        public static final int progressbar_bg_zui = 0x7f0700fd;
        public static final int progressbar_horizontal_zui = 0x7f0700fe;
        public static final int progressbar_large_zui = 0x7f0700ff;
        public static final int progressbar_loading_zui = 0x7f070100;
        public static final int progressbar_medium_zui = 0x7f070101;
        public static final int progressbar_rotate_zui = 0x7f070102;
        public static final int progressbar_small_zui = 0x7f070103;
        public static final int reboot_default = 0x7f070104;
        public static final int reboot_focusing = 0x7f070105;
        public static final int scrollbar_handle_mtrl_alpha_zui = 0x7f070106;
        /**
         * Shares the scrubber prefix but sits at 0x0107, one entry before frame 000, so
         * base-plus-index sums for the run below start at the next field, not here.
         */
        public static final int scrubber_control_to_pressed_disable = 0x7f070107;
        /**
         * scrubber_control_to_pressed_mtrl_zui_000 to _008 are nine consecutive entries, 0x0108 to
         * 0x0110; frame 8 is 0x7f070108 + 8 = 0x7f070110.
         */
        public static final int scrubber_control_to_pressed_mtrl_zui_000 = 0x7f070108;
        public static final int scrubber_control_to_pressed_mtrl_zui_001 = 0x7f070109;
        public static final int scrubber_control_to_pressed_mtrl_zui_002 = 0x7f07010a;
        public static final int scrubber_control_to_pressed_mtrl_zui_003 = 0x7f07010b;
        public static final int scrubber_control_to_pressed_mtrl_zui_004 = 0x7f07010c;
        public static final int scrubber_control_to_pressed_mtrl_zui_005 = 0x7f07010d;
        public static final int scrubber_control_to_pressed_mtrl_zui_006 = 0x7f07010e;
        public static final int scrubber_control_to_pressed_mtrl_zui_007 = 0x7f07010f;
        public static final int scrubber_control_to_pressed_mtrl_zui_008 = 0x7f070110;
        /**
         * Follows frame 008 at 0x0111 and is not part of the numbered run.
         */
        public static final int scrubber_control_zui_anim = 0x7f070111;
        public static final int seekbar_track_zui = 0x7f070112;
        public static final int shutdown_default = 0x7f070113;
        public static final int shutdown_focusing = 0x7f070114;
        public static final int spinner_arrow_color_ab = 0x7f070116;
        public static final int spinner_arrow_color_ab_pressed = 0x7f070117;
        public static final int spinner_arrow_pressed_zui = 0x7f070118;
        public static final int spinner_arrow_zui = 0x7f070119;
        public static final int spinner_background_zui = 0x7f07011a;
        public static final int spinner_color_ab_background_zui = 0x7f07011b;
        public static final int switch_bg_disabled_zui = 0x7f07011c;
        public static final int switch_bg_focused_disabled_zui = 0x7f07011d;
        public static final int switch_bg_focused_pressed_zui = 0x7f07011e;
        public static final int switch_bg_focused_zui = 0x7f07011f;
        public static final int switch_bg_pressed_zui = 0x7f070120;
        public static final int switch_bg_zui = 0x7f070121;
        public static final int switch_thumb_disabled_zui = 0x7f070122;
        public static final int switch_thumb_zui_anim = 0x7f070123;
        public static final int switch_track_zui = 0x7f070124;
        public static final int tab_background_zui = 0x7f070125;
        public static final int text_cursor_zui = 0x7f070126;
        /**
         * The six text-select handles take 0x0127 to 0x012c in pairs, the _alpha_ variant first:
         * left is 0x0127 and 0x0128, middle 0x0129 and 0x012a, right 0x012b and 0x012c.
         */
        public static final int text_select_handle_left_alpha_zui = 0x7f070127;
        public static final int text_select_handle_left_zui = 0x7f070128;
        public static final int text_select_handle_middle_alpha_zui = 0x7f070129;
        public static final int text_select_handle_middle_zui = 0x7f07012a;
        public static final int text_select_handle_right_alpha_zui = 0x7f07012b;
        public static final int text_select_handle_right_zui = 0x7f07012c;
        public static final int textfield_search_default_zui = 0x7f07012d;
        public static final int textfield_search_selected_zui = 0x7f07012e;
        public static final int textfield_searchview_zui = 0x7f07012f;
        public static final int time_picker_divider = 0x7f070130;
        public static final int time_picker_vertical_divider = 0x7f070131;
        public static final int toast_frame_zui = 0x7f070132;
        public static final int zui_lock_power_off = 0x7f070133;
        /**
         * Highest drawable ID, 0x7f070134.
         */
        public static final int zui_restart = 0x7f070134;
    }

    /**
     * View ID values, type byte 0x08, starting at entry 0x000b. Field order is by name and not
     * always by ID: buttonPanel, 0x7f080023, is declared after button_divider, 0x7f080025.
     */
    public static final class Id {

        public static final int action0 = 0x7f08000b;
        public static final int action_container = 0x7f08000c;
        public static final int action_divider = 0x7f08000d;
        public static final int action_image = 0x7f08000e;
        /**
         * Entry 0x0010; action_image above is 0x000e, and 0x000f has no field here.
         */
        public static final int action_text = 0x7f080010;
        public static final int actions = 0x7f080011;
        public static final int alertTitle = 0x7f080012;
        public static final int ampm = 0x7f080016;
        public static final int ampm_divider = 0x7f080017;
        public static final int anti_false_touch = 0x7f080018;
        public static final int async = 0x7f080019;
        public static final int back_button = 0x7f08001a;
        public static final int blocking = 0x7f08001c;
        public static final int bottom_toolbar_list = 0x7f08001f;
        public static final int bottombar_item_container = 0x7f080020;
        public static final int bottombar_item_image = 0x7f080021;
        public static final int bottombar_item_text = 0x7f080022;
        public static final int button_bar = 0x7f080024;
        public static final int button_divider = 0x7f080025;
        /**
         * Lower than the two fields above it, 0x23 against 0x24 and 0x25, though declared after
         * them.
         */
        public static final int buttonPanel = 0x7f080023;
        public static final int cancel_action = 0x7f080027;
        public static final int chronometer = 0x7f08002b;
        public static final int contentPanel = 0x7f080031;
        public static final int custom = 0x7f080032;
        public static final int customPanel = 0x7f080033;
        public static final int date_picker_dialog_title = 0x7f080034;
        public static final int day = 0x7f080035;
        public static final int divider = 0x7f080036;
        public static final int edit_query = 0x7f080037;
        public static final int editor = 0x7f080038;
        public static final int editorPanel = 0x7f080039;
        public static final int end_padder = 0x7f08003b;
        public static final int forever = 0x7f08003f;
        public static final int headers = 0x7f080045;
        public static final int hour = 0x7f080046;
        public static final int icon = 0x7f080047;
        public static final int iconHint = 0x7f080048;
        public static final int icon_group = 0x7f080049;
        public static final int info = 0x7f08004b;
        public static final int italic = 0x7f08004e;
        public static final int left_padding = 0x7f080051;
        public static final int line1 = 0x7f080053;
        public static final int line3 = 0x7f080054;
        public static final int list_footer = 0x7f080055;
        /**
         * The four listviewx_ view IDs run 0x0056 to 0x0059, in declaration order.
         */
        public static final int listviewx_cancel = 0x7f080056;
        public static final int listviewx_edit_bar_divider = 0x7f080057;
        public static final int listviewx_edit_title = 0x7f080058;
        public static final int listviewx_select_all = 0x7f080059;
        public static final int media_actions = 0x7f08005e;
        public static final int message = 0x7f08005f;
        public static final int minutes = 0x7f080060;
        public static final int month = 0x7f080061;
        public static final int more = 0x7f080062;
        public static final int next_button = 0x7f080063;
        public static final int none = 0x7f080064;
        public static final int normal = 0x7f080065;
        public static final int not_pressed = 0x7f080066;
        public static final int notification_background = 0x7f080067;
        public static final int notification_main_column = 0x7f080068;
        public static final int notification_main_column_container = 0x7f080069;
        public static final int numberpicker_input = 0x7f08006a;
        public static final int off = 0x7f08006b;
        public static final int on = 0x7f08006c;
        public static final int parentPanel = 0x7f08006e;
        public static final int pressed = 0x7f08006f;
        public static final int progress = 0x7f080072;
        public static final int right_icon = 0x7f080074;
        public static final int right_padding = 0x7f080075;
        public static final int right_side = 0x7f080076;
        public static final int scrollView = 0x7f080077;
        public static final int selector_top_divider = 0x7f080078;
        public static final int selectors = 0x7f080079;
        /**
         * The twelve shutdown_ view IDs from here run 0x007a to 0x0085 without a gap, in
         * declaration order.
         */
        public static final int shutdown_dialog_container = 0x7f08007a;
        public static final int shutdown_dialog_left_padding = 0x7f08007b;
        public static final int shutdown_dialog_middle_region = 0x7f08007c;
        public static final int shutdown_dialog_reboot_container = 0x7f08007d;
        public static final int shutdown_dialog_reboot_icon = 0x7f08007e;
        public static final int shutdown_dialog_reboot_title = 0x7f08007f;
        public static final int shutdown_dialog_right_padding = 0x7f080080;
        public static final int shutdown_dialog_shutdown_container = 0x7f080081;
        public static final int shutdown_dialog_shutdown_icon = 0x7f080082;
        public static final int shutdown_dialog_shutdown_title = 0x7f080083;
        public static final int shutdown_progress_container = 0x7f080084;
        public static final int shutdown_progress_dialog_title = 0x7f080085;
        public static final int skip_button = 0x7f080086;
        /**
         * The three slideview_ view IDs run 0x0087 to 0x0089 in declaration order.
         */
        public static final int slideview_check = 0x7f080087;
        public static final int slideview_content = 0x7f080088;
        public static final int slideview_title = 0x7f080089;
        public static final int space = 0x7f08008b;
        public static final int status_bar_latest_event_content = 0x7f08008d;
        public static final int text = 0x7f08008f;
        public static final int text2 = 0x7f080090;
        public static final int textSpacerNoButtons = 0x7f080091;
        public static final int time = 0x7f080092;
        public static final int time_picker_dialog_title = 0x7f080093;
        public static final int title = 0x7f080094;
        /**
         * titleDivider and title_divider on the next line are separate IDs, 0x7f080095 and
         * 0x7f080096; a lookup by one will not find a view tagged with the other.
         */
        public static final int titleDivider = 0x7f080095;
        public static final int title_divider = 0x7f080096;
        public static final int title_template = 0x7f080097;
        public static final int topPanel = 0x7f080099;
        public static final int user_face_drawable = 0x7f08009a;
        public static final int year = 0x7f08009d;
        public static final int zui = 0x7f08009e;
        public static final int zui_themed = 0x7f08009f;
    }

    /**
     * Integer resource IDs, type byte 0x09, one unbroken run from 0x0000 to 0x0017, twenty-four
     * fields in declaration order. Inside Resources2 this class hides java.lang.Integer, so
     * Integer.MAX_VALUE written in this file would not compile: this nested class has no such
     * field.
     */
    public static final class Integer {

        public static final int action_dialog_message_title_max_lines = 0x7f090000;
        public static final int action_dialog_title_max_lines = 0x7f090001;
        public static final int alert_dialog_title_only_max_lines = 0x7f090002;
        public static final int bottom_bar_tool_bar_item_max_count = 0x7f090003;
        public static final int cancel_button_image_alpha = 0x7f090004;
        /**
         * The ten config_ integers run 0x0005 to 0x000e in one block, followed by
         * config_shortAnimTime at 0x0010 after config_list_item_anim_offset_time at 0x000f.
         */
        public static final int config_activityDefaultDur = 0x7f090005;
        public static final int config_activityShortDur = 0x7f090006;
        public static final int config_list_batch_remove_base_time = 0x7f090007;
        public static final int config_list_batch_remove_offset_time = 0x7f090008;
        public static final int config_list_bounce_left_back_time = 0x7f090009;
        public static final int config_list_bounce_left_rush_time = 0x7f09000a;
        public static final int config_list_bounce_top_back_time = 0x7f09000b;
        public static final int config_list_bounce_top_rush_time = 0x7f09000c;
        public static final int config_list_header_anim_time = 0x7f09000d;
        public static final int config_list_item_anim_base_time = 0x7f09000e;
        public static final int config_list_item_anim_offset_time = 0x7f09000f;
        public static final int config_shortAnimTime = 0x7f090010;
        public static final int editor_floating_window_menu_text_selection_offset_x = 0x7f090011;
        public static final int editor_floating_window_menu_text_selection_offset_y = 0x7f090012;
        public static final int inline_edittext_preference_edit_weight = 0x7f090013;
        public static final int inline_edittext_preference_text_weight = 0x7f090014;
        public static final int preference_fragment_scrollbarStyle = 0x7f090015;
        public static final int preference_screen_header_scrollbarStyle = 0x7f090016;
        public static final int status_bar_notification_info_maxnum = 0x7f090017;
    }

    /**
     * String IDs, type byte 0x0d, starting at entry 0x0005. Inside Resources2 the simple name
     * String means this class, so a field of type String declared in this file would have type
     * Resources2.String, not text; java.lang.String must be written there.
     */
    public static final class String {

        public static final int action_menu_overflow_description = 0x7f0d0005;
        public static final int app_name = 0x7f0d0008;
        public static final int capital_off = 0x7f0d0010;
        public static final int capital_on = 0x7f0d0011;
        public static final int date_picker_dialog_x_title = 0x7f0d0013;
        /**
         * The six listview_x_title_ strings take consecutive entries 0x0022 to 0x0027, in
         * declaration order.
         */
        public static final int listview_x_title_items_selected = 0x7f0d0022;
        public static final int listview_x_title_main = 0x7f0d0023;
        public static final int listview_x_title_no_item_selected = 0x7f0d0024;
        public static final int listview_x_title_one_item_selected = 0x7f0d0025;
        public static final int listview_x_title_select_all = 0x7f0d0026;
        public static final int listview_x_title_unselect_all = 0x7f0d0027;
        public static final int message_dialog_paired_message_separator = 0x7f0d002e;
        public static final int reboot_progress = 0x7f0d0037;
        public static final int status_bar_notification_info_overflow = 0x7f0d0039;
        /**
         * The six time_picker_dialog_x_ strings take consecutive entries 0x003a to 0x003f.
         */
        public static final int time_picker_dialog_x_am = 0x7f0d003a;
        public static final int time_picker_dialog_x_complete = 0x7f0d003b;
        public static final int time_picker_dialog_x_midnight = 0x7f0d003c;
        public static final int time_picker_dialog_x_noon = 0x7f0d003d;
        public static final int time_picker_dialog_x_pm = 0x7f0d003e;
        public static final int time_picker_dialog_x_title = 0x7f0d003f;
    }

    /**
     * Style and theme IDs, type byte 0x0e. Declaration order follows field names while IDs follow
     * another order, so a field may hold a lower ID than one declared above it: FloatDialog_Zui is
     * 0x7f0e0012, below FloatDialogLeftBottomAnim's 0x7f0e0013.
     */
    public static final class Style {

        public static final int ActionBarLongMenu = 0x7f0e0000;
        public static final int ActionBarMediumMenu = 0x7f0e0001;
        public static final int ActionBarShortMenu = 0x7f0e0002;
        public static final int ActionDialog = 0x7f0e0003;
        public static final int ActionDialog_Zui = 0x7f0e0004;
        public static final int Animation = 0x7f0e0005;
        public static final int Animation_Material_Dialog = 0x7f0e0006;
        public static final int Animation_OptionsPanel = 0x7f0e0007;
        public static final int Animation_Zui_Activity = 0x7f0e0008;
        /**
         * Entry 0x000e; entries 0x0009 to 0x000d, between Animation_Zui_Activity and this field,
         * have no field here.
         */
        public static final int DialogAnimation = 0x7f0e000e;
        public static final int DialogWindowTitle = 0x7f0e000f;
        public static final int DialogWindowTitle_Zui = 0x7f0e0010;
        public static final int FloatDialog = 0x7f0e0011;
        public static final int FloatDialogLeftBottomAnim = 0x7f0e0013;
        public static final int FloatDialogLeftTopAnim = 0x7f0e0014;
        public static final int FloatDialogRightBottomAnim = 0x7f0e0015;
        public static final int FloatDialogRightTopAnim = 0x7f0e0016;
        public static final int FloatDialog_Zui = 0x7f0e0012;
        public static final int MessageDialog = 0x7f0e0017;
        public static final int MessageDialog_Zui = 0x7f0e0018;
        /**
         * Preference is 0x7f0e001a and the fourteen Preference_Zui fields declared further down
         * fill 0x001b to 0x0028, so PreferenceActivity, declared next, gets 0x0029.
         */
        public static final int Preference = 0x7f0e001a;
        public static final int PreferenceActivity = 0x7f0e0029;
        public static final int PreferenceActivity_Zui = 0x7f0e002a;
        public static final int PreferenceFragment = 0x7f0e002b;
        public static final int PreferenceFragmentList = 0x7f0e002d;
        public static final int PreferenceFragmentList_Zui = 0x7f0e002e;
        public static final int PreferenceFragment_Zui = 0x7f0e002c;
        public static final int PreferenceHeaderList = 0x7f0e002f;
        public static final int PreferenceHeaderList_Zui = 0x7f0e0030;
        public static final int PreferencePanel = 0x7f0e0031;
        public static final int PreferencePanel_Dialog = 0x7f0e0032;
        public static final int Preference_Zui = 0x7f0e001b;
        public static final int Preference_Zui_BasePreferenceScreen = 0x7f0e001c;
        public static final int Preference_Zui_Category = 0x7f0e001d;
        public static final int Preference_Zui_CheckBoxPreference = 0x7f0e001e;
        public static final int Preference_Zui_DialogPreference = 0x7f0e001f;
        public static final int Preference_Zui_DialogPreference_EditTextPreference = 0x7f0e0020;
        public static final int Preference_Zui_DialogPreference_SeekBarPreference = 0x7f0e0021;
        public static final int Preference_Zui_DialogPreference_YesNoPreference = 0x7f0e0022;
        public static final int Preference_Zui_InLineEditTextPreference = 0x7f0e0023;
        public static final int Preference_Zui_PreferenceCategoryX = 0x7f0e0024;
        public static final int Preference_Zui_PreferenceScreen = 0x7f0e0025;
        public static final int Preference_Zui_RingtonePreference = 0x7f0e0026;
        public static final int Preference_Zui_SeekBarPreference = 0x7f0e0027;
        public static final int Preference_Zui_SwitchPreference = 0x7f0e0028;
        public static final int ProgressDialogX = 0x7f0e0033;
        public static final int TextAppearance = 0x7f0e0034;
        /**
         * The ten TextAppearance_Compat_Notification fields take consecutive entries 0x0035 to
         * 0x003e.
         */
        public static final int TextAppearance_Compat_Notification = 0x7f0e0035;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0e0036;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0e0037;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0038;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0e0039;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0e003a;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0e003b;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0e003c;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0e003d;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0e003e;
        public static final int TextAppearance_Zui = 0x7f0e003f;
        public static final int TextAppearance_Zui_ActionDialogMessageTitle = 0x7f0e0040;
        public static final int TextAppearance_Zui_Body1 = 0x7f0e0041;
        public static final int TextAppearance_Zui_Body2 = 0x7f0e0042;
        public static final int TextAppearance_Zui_Button = 0x7f0e0043;
        public static final int TextAppearance_Zui_Caption = 0x7f0e0044;
        public static final int TextAppearance_Zui_DialogWindowTitle = 0x7f0e0045;
        public static final int TextAppearance_Zui_Display1 = 0x7f0e0046;
        public static final int TextAppearance_Zui_Display2 = 0x7f0e0047;
        public static final int TextAppearance_Zui_Display3 = 0x7f0e0048;
        public static final int TextAppearance_Zui_Display4 = 0x7f0e0049;
        public static final int TextAppearance_Zui_DropDownItem_Spinner = 0x7f0e004a;
        public static final int TextAppearance_Zui_Headline = 0x7f0e004b;
        public static final int TextAppearance_Zui_Inverse = 0x7f0e004c;
        public static final int TextAppearance_Zui_Large = 0x7f0e004d;
        public static final int TextAppearance_Zui_Large_Inverse = 0x7f0e004e;
        public static final int TextAppearance_Zui_ListItem = 0x7f0e004f;
        public static final int TextAppearance_Zui_ListSecondLineItem = 0x7f0e0050;
        public static final int TextAppearance_Zui_Medium = 0x7f0e0051;
        public static final int TextAppearance_Zui_Medium_Inverse = 0x7f0e0052;
        public static final int TextAppearance_Zui_Menu = 0x7f0e0053;
        public static final int TextAppearance_Zui_Menu_Inverse = 0x7f0e0054;
        public static final int TextAppearance_Zui_Notification = 0x7f0e0055;
        public static final int TextAppearance_Zui_Notification_Info = 0x7f0e0056;
        public static final int TextAppearance_Zui_Notification_Line2 = 0x7f0e0057;
        public static final int TextAppearance_Zui_Notification_Time = 0x7f0e0058;
        public static final int TextAppearance_Zui_Notification_Title = 0x7f0e0059;
        public static final int TextAppearance_Zui_SearchResult = 0x7f0e005a;
        public static final int TextAppearance_Zui_SearchResult_Subtitle = 0x7f0e005b;
        public static final int TextAppearance_Zui_SearchResult_Title = 0x7f0e005c;
        public static final int TextAppearance_Zui_Small = 0x7f0e005d;
        public static final int TextAppearance_Zui_Small_Inverse = 0x7f0e005e;
        public static final int TextAppearance_Zui_Subhead = 0x7f0e005f;
        public static final int TextAppearance_Zui_Subhead_Inverse = 0x7f0e0060;
        public static final int TextAppearance_Zui_Title = 0x7f0e0061;
        public static final int TextAppearance_Zui_Title_Inverse = 0x7f0e0062;
        public static final int TextAppearance_Zui_Toast = 0x7f0e0063;
        public static final int TextAppearance_Zui_Widget = 0x7f0e0064;
        public static final int TextAppearance_Zui_Widget_ActionBar_Menu = 0x7f0e0065;
        public static final int TextAppearance_Zui_Widget_ActionBar_Subtitle = 0x7f0e0066;
        public static final int TextAppearance_Zui_Widget_ActionBar_Subtitle_Inverse = 0x7f0e0067;
        public static final int TextAppearance_Zui_Widget_ActionBar_Title = 0x7f0e0068;
        public static final int TextAppearance_Zui_Widget_ActionBar_Title_Inverse = 0x7f0e0069;
        public static final int TextAppearance_Zui_Widget_Button = 0x7f0e006a;
        public static final int TextAppearance_Zui_Widget_ColorActionBar_Menu = 0x7f0e006b;
        public static final int TextAppearance_Zui_Widget_ColorActionBar_Subtitle = 0x7f0e006c;
        public static final int TextAppearance_Zui_Widget_ColorActionBar_Subtitle_Inverse = 0x7f0e006d;
        public static final int TextAppearance_Zui_Widget_ColorActionBar_Title = 0x7f0e006e;
        public static final int TextAppearance_Zui_Widget_ColorActionBar_Title_Inverse = 0x7f0e006f;
        public static final int TextAppearance_Zui_Widget_DropDownHint = 0x7f0e0070;
        public static final int TextAppearance_Zui_Widget_DropDownItem = 0x7f0e0071;
        public static final int TextAppearance_Zui_Widget_EditText = 0x7f0e0072;
        public static final int TextAppearance_Zui_Widget_IconMenu_Item = 0x7f0e0073;
        public static final int TextAppearance_Zui_Widget_PopupMenu = 0x7f0e0074;
        public static final int TextAppearance_Zui_Widget_PopupMenu_Large = 0x7f0e0075;
        public static final int TextAppearance_Zui_Widget_PopupMenu_Small = 0x7f0e0076;
        public static final int TextAppearance_Zui_Widget_Switch = 0x7f0e0077;
        public static final int TextAppearance_Zui_Widget_TabWidget = 0x7f0e0078;
        public static final int TextAppearance_Zui_Widget_TextView = 0x7f0e0079;
        public static final int TextAppearance_Zui_Widget_TextView_PopupMenu = 0x7f0e007a;
        public static final int TextAppearance_Zui_Widget_TextView_SpinnerItem = 0x7f0e007b;
        public static final int TextAppearance_Zui_Widget_Toolbar_Subtitle = 0x7f0e007c;
        public static final int TextAppearance_Zui_Widget_Toolbar_Title = 0x7f0e007d;
        public static final int TextAppearance_Zui_WindowTitle = 0x7f0e007e;
        /**
         * Same name as the array Styleable.Theme_Zui but a different value: this is one style ID,
         * 0x7f0e007f, while Styleable.Theme_Zui is an array of twenty-two attribute IDs.
         */
        public static final int Theme_Zui = 0x7f0e007f;
        public static final int Theme_Zui_ActionDialog = 0x7f0e0080;
        public static final int Theme_Zui_BaseDialog = 0x7f0e0081;
        public static final int Theme_Zui_ColorActionBar = 0x7f0e0082;
        public static final int Theme_Zui_CompactMenu = 0x7f0e0083;
        public static final int Theme_Zui_Dialog = 0x7f0e0084;
        /**
         * The Theme_Zui_Dialog_ fields declared below hold 0x0085 to 0x008d, all lower than this
         * one's 0x008e.
         */
        public static final int Theme_Zui_DialogWhenLarge = 0x7f0e008e;
        public static final int Theme_Zui_DialogWhenLarge_NoActionBar = 0x7f0e008f;
        public static final int Theme_Zui_Dialog_Alert = 0x7f0e0085;
        public static final int Theme_Zui_Dialog_BaseAlert = 0x7f0e0086;
        public static final int Theme_Zui_Dialog_FixedSize = 0x7f0e0087;
        public static final int Theme_Zui_Dialog_MinWidth = 0x7f0e0088;
        public static final int Theme_Zui_Dialog_NoActionBar = 0x7f0e0089;
        public static final int Theme_Zui_Dialog_NoActionBar_FixedSize = 0x7f0e008a;
        public static final int Theme_Zui_Dialog_NoActionBar_MinWidth = 0x7f0e008b;
        public static final int Theme_Zui_Dialog_NoFrame = 0x7f0e008c;
        public static final int Theme_Zui_Dialog_Presentation = 0x7f0e008d;
        public static final int Theme_Zui_FloatDialog = 0x7f0e0090;
        public static final int Theme_Zui_MessageDialog = 0x7f0e0091;
        public static final int Theme_Zui_NoActionBar = 0x7f0e0092;
        public static final int Theme_Zui_NoActionBar_Fullscreen = 0x7f0e0093;
        public static final int Theme_Zui_NoActionBar_Overscan = 0x7f0e0094;
        public static final int Theme_Zui_NoActionBar_TranslucentDecor = 0x7f0e0095;
        public static final int Theme_Zui_Panel = 0x7f0e0096;
        public static final int Theme_Zui_ProgressDialogX = 0x7f0e0097;
        public static final int Theme_Zui_SearchBar = 0x7f0e0098;
        public static final int Theme_Zui_Settings = 0x7f0e0099;
        public static final int Theme_Zui_Settings_BaseDialog = 0x7f0e009a;
        public static final int Theme_Zui_Settings_CompactMenu = 0x7f0e009b;
        public static final int Theme_Zui_Settings_Dialog = 0x7f0e009c;
        public static final int Theme_Zui_Settings_Dialog_Alert = 0x7f0e009d;
        public static final int Theme_Zui_Settings_Dialog_BaseAlert = 0x7f0e009e;
        public static final int Theme_Zui_Settings_Dialog_Presentation = 0x7f0e009f;
        public static final int Theme_Zui_Settings_SearchBar = 0x7f0e00a0;
        public static final int Theme_Zui_ShutdownDialog = 0x7f0e00a1;
        public static final int ThemeOverlay = 0x7f0e00a2;
        public static final int ThemeOverlay_Zui = 0x7f0e00a3;
        public static final int ThemeOverlay_Zui_ActionBar = 0x7f0e00a4;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0e00a5;
        public static final int Widget_Compat_NotificationActionText = 0x7f0e00a6;
        public static final int Widget_Zui = 0x7f0e00a8;
        public static final int Widget_Zui_ActionBar = 0x7f0e00a9;
        public static final int Widget_Zui_ActionBar_Solid = 0x7f0e00aa;
        public static final int Widget_Zui_ActionBar_TabBar = 0x7f0e00ab;
        public static final int Widget_Zui_ActionBar_TabText = 0x7f0e00ac;
        public static final int Widget_Zui_ActionBar_TabView = 0x7f0e00ad;
        public static final int Widget_Zui_ActionButton = 0x7f0e00ae;
        public static final int Widget_Zui_ActionButton_CloseMode = 0x7f0e00af;
        public static final int Widget_Zui_ActionButton_Overflow = 0x7f0e00b0;
        public static final int Widget_Zui_ActionMode = 0x7f0e00b1;
        public static final int Widget_Zui_AutoCompleteTextView = 0x7f0e00b2;
        public static final int Widget_Zui_BottomTabBar = 0x7f0e00b3;
        public static final int Widget_Zui_BottomToolBar = 0x7f0e00b4;
        public static final int Widget_Zui_Button = 0x7f0e00b5;
        /**
         * Holds 0x00bb, above the five Widget_Zui_Button_ fields declared after it, which run
         * 0x00b6 to 0x00ba.
         */
        public static final int Widget_Zui_ButtonBar = 0x7f0e00bb;
        public static final int Widget_Zui_ButtonBar_AlertDialog = 0x7f0e00bc;
        public static final int Widget_Zui_Button_Borderless = 0x7f0e00b6;
        public static final int Widget_Zui_Button_Borderless_Colored = 0x7f0e00b7;
        public static final int Widget_Zui_Button_ButtonBar = 0x7f0e00b8;
        public static final int Widget_Zui_Button_ButtonBar_AlertDialog = 0x7f0e00b9;
        public static final int Widget_Zui_Button_Small = 0x7f0e00ba;
        public static final int Widget_Zui_ColorActionBar = 0x7f0e00bd;
        public static final int Widget_Zui_ColorActionBar_Solid = 0x7f0e00be;
        public static final int Widget_Zui_ColorActionBar_TabText = 0x7f0e00bf;
        public static final int Widget_Zui_ColorActionBar_TabView = 0x7f0e00c0;
        public static final int Widget_Zui_ColorActionButton = 0x7f0e00c1;
        public static final int Widget_Zui_ColorActionButton_Overflow = 0x7f0e00c2;
        public static final int Widget_Zui_ColorActionMode = 0x7f0e00c3;
        public static final int Widget_Zui_CompoundButton = 0x7f0e00c4;
        public static final int Widget_Zui_CompoundButton_CheckBox = 0x7f0e00c5;
        public static final int Widget_Zui_CompoundButton_RadioButton = 0x7f0e00c6;
        public static final int Widget_Zui_CompoundButton_Switch = 0x7f0e00c7;
        public static final int Widget_Zui_ContextPopupMenu = 0x7f0e00c8;
        public static final int Widget_Zui_DropDownItem = 0x7f0e00c9;
        public static final int Widget_Zui_DropDownItem_Spinner = 0x7f0e00ca;
        public static final int Widget_Zui_EditText = 0x7f0e00cb;
        public static final int Widget_Zui_FastScroll = 0x7f0e00cc;
        public static final int Widget_Zui_ListView = 0x7f0e00cd;
        /**
         * Holds 0x00d1, while the three Widget_Zui_ListView_ fields below it hold 0x00ce to
         * 0x00d0.
         */
        public static final int Widget_Zui_ListViewX = 0x7f0e00d1;
        public static final int Widget_Zui_ListView_Dialog = 0x7f0e00ce;
        public static final int Widget_Zui_ListView_DropDown = 0x7f0e00cf;
        public static final int Widget_Zui_ListView_White = 0x7f0e00d0;
        public static final int Widget_Zui_NumberPickerX = 0x7f0e00d2;
        public static final int Widget_Zui_PopupMenu = 0x7f0e00d3;
        public static final int Widget_Zui_PopupMenu_Overflow = 0x7f0e00d4;
        public static final int Widget_Zui_ProgressBar = 0x7f0e00d5;
        public static final int Widget_Zui_ProgressBar_Horizontal = 0x7f0e00d6;
        public static final int Widget_Zui_ProgressBar_Inverse = 0x7f0e00d7;
        public static final int Widget_Zui_ProgressBar_Large = 0x7f0e00d8;
        public static final int Widget_Zui_ProgressBar_Large_Inverse = 0x7f0e00d9;
        public static final int Widget_Zui_ProgressBar_SS = 0x7f0e00da;
        public static final int Widget_Zui_ProgressBar_Small = 0x7f0e00db;
        public static final int Widget_Zui_ProgressBar_Small_Inverse = 0x7f0e00dc;
        public static final int Widget_Zui_ProgressBar_Small_Title = 0x7f0e00dd;
        public static final int Widget_Zui_SearchView = 0x7f0e00de;
        public static final int Widget_Zui_SeekBar = 0x7f0e00df;
        public static final int Widget_Zui_SegmentedButton = 0x7f0e00e0;
        public static final int Widget_Zui_Spinner = 0x7f0e00e1;
        public static final int Widget_Zui_Spinner_DropDown = 0x7f0e00e2;
        public static final int Widget_Zui_Spinner_DropDown_ActionBar = 0x7f0e00e3;
        public static final int Widget_Zui_Spinner_DropDown_ColorActionBar = 0x7f0e00e4;
        public static final int Widget_Zui_Tab = 0x7f0e00e5;
        public static final int Widget_Zui_TabWidget = 0x7f0e00e6;
        public static final int Widget_Zui_TextView = 0x7f0e00e7;
        public static final int Widget_Zui_TextView_SpinnerItem = 0x7f0e00e8;
        public static final int Widget_Zui_Toolbar = 0x7f0e00e9;
        /**
         * Highest style ID, 0x7f0e00ea.
         */
        public static final int Widget_Zui_Toolbar_Button_Navigation = 0x7f0e00ea;
    }

    /**
     * Each int[] lists attribute IDs in ascending numeric order, platform 0x01 IDs before this
     * package's 0x7f03 IDs, and each int field named after an array and an attribute is that
     * attribute's position in the array. Index fields are declared by name, so their values need
     * not rise in step. Adding an attribute means keeping the ascending order and renumbering
     * every index at or after the insertion point. Only the array reference is final; the elements
     * are not compile-time constants and are not copied into callers.
     */
    public static final class Styleable {

        /**
         * Nine attributes: two platform ones, layout and listDivider, then seven of this
         * package's. Index 2 holds 0x7f030029, the value of Attr.dialogMinWidthMajor, which is why
         * ActionDialog_dialogMinWidthMajor is 2.
         */
        public static final int[] ActionDialog = {
                0x010100f2,
                0x01010214,
                0x7f030029,
                0x7f03004a,
                0x7f030050,
                0x7f030051,
                0x7f030052,
                0x7f030061,
                0x7f030067
        };
        /**
         * The platform ID 0x010100f2 that this constant calls layout also opens
         * EditTextPreferenceX, FloatDialog, InLineEditTextPreference and MessageDialog at index 0,
         * but sits at 1 in PreferenceCategoryX and 2 in BottomToolBar, where lower IDs sort ahead
         * of it.
         */
        public static final int ActionDialog_android_layout = 0;
        public static final int ActionDialog_android_listDivider = 1;
        public static final int ActionDialog_dialogMinWidthMajor = 2;
        public static final int ActionDialog_listItemLayoutX = 3;
        public static final int ActionDialog_messageTitleTextAppearance = 4;
        public static final int ActionDialog_messageTitleWidth = 5;
        public static final int ActionDialog_multiChoiceItemLayoutX = 6;
        public static final int ActionDialog_singleChoiceItemLayoutX = 7;
        public static final int ActionDialog_topButtonLayout = 8;
        /**
         * Five platform attributes and none of this package's. The index constants below are
         * declared by name, so src is 3 and textSize 0: textSize's 0x01010095 is the lowest value
         * and comes first.
         */
        public static final int[] BottomBarItem = {
                0x01010095,
                0x01010098,
                0x0101009c,
                0x01010119,
                0x0101014f
        };
        /**
         * src, 0x01010119, sits between state_focused at 0x0101009c and text at 0x0101014f, which
         * gives the order 2, 3, 4 for those three.
         */
        public static final int BottomBarItem_android_src = 3;
        public static final int BottomBarItem_android_state_focused = 2;
        public static final int BottomBarItem_android_text = 4;
        public static final int BottomBarItem_android_textColor = 1;
        public static final int BottomBarItem_android_textSize = 0;
        /**
         * Shares colorBackground, textColor and divider with BottomToolBar at the same ID values,
         * but divider is index 2 here and 3 there, because BottomToolBar also lists layout,
         * 0x010100f2, which sorts between textColor and divider.
         */
        public static final int[] BottomTabBar = {
                0x01010031,
                0x01010098,
                0x01010129,
                0x01010155
        };
        public static final int BottomTabBar_android_colorBackground = 0;
        public static final int BottomTabBar_android_divider = 2;
        public static final int BottomTabBar_android_height = 3;
        public static final int BottomTabBar_android_textColor = 1;
        /**
         * columnCount has the highest ID here, 0x01010377, so it is last, at index 4.
         */
        public static final int[] BottomToolBar = {
                0x01010031,
                0x01010098,
                0x010100f2,
                0x01010129,
                0x01010377
        };
        public static final int BottomToolBar_android_colorBackground = 0;
        public static final int BottomToolBar_android_columnCount = 4;
        public static final int BottomToolBar_android_divider = 3;
        public static final int BottomToolBar_android_layout = 2;
        public static final int BottomToolBar_android_textColor = 1;
        /**
         * Eight platform attributes only. hint, 0x01010150, is index 1 here but index 2 in
         * InLineEditTextPreference, where text at 0x0101014f sorts ahead of it.
         */
        public static final int[] EditTextPreferenceX = {
                0x010100f2,
                0x01010150,
                0x010101e1,
                0x010101e8,
                0x010101e9,
                0x010101ed,
                0x010101f2,
                0x010101f3
        };
        /**
         * defaultValue, 0x010101ed, follows summary at 0x010101e9 and precedes dialogTitle at
         * 0x010101f2, so the three read at 5, 4 and 6.
         */
        public static final int EditTextPreferenceX_android_defaultValue = 5;
        public static final int EditTextPreferenceX_android_dialogMessage = 7;
        public static final int EditTextPreferenceX_android_dialogTitle = 6;
        public static final int EditTextPreferenceX_android_hint = 1;
        public static final int EditTextPreferenceX_android_key = 3;
        public static final int EditTextPreferenceX_android_layout = 0;
        public static final int EditTextPreferenceX_android_summary = 4;
        public static final int EditTextPreferenceX_android_title = 2;
        /**
         * Fifteen entries: five platform attributes at indices 0 to 4, then ten of this package's
         * at 5 to 14. maxWidth, 0x0101011f, is below maxHeight, 0x01010120, so maxWidth is 1 and
         * maxHeight 2, the reverse of their declaration order below.
         */
        public static final int[] FloatDialog = {
                0x010100f2,
                0x0101011f,
                0x01010120,
                0x0101013f,
                0x01010214,
                0x7f030002,
                0x7f030004,
                0x7f030026,
                0x7f030028,
                0x7f03004a,
                0x7f03004b,
                0x7f03004d,
                0x7f030060,
                0x7f030068,
                0x7f030069
        };
        public static final int FloatDialog_android_layout = 0;
        public static final int FloatDialog_android_listDivider = 4;
        public static final int FloatDialog_android_maxHeight = 2;
        public static final int FloatDialog_android_maxWidth = 1;
        public static final int FloatDialog_android_minWidth = 3;
        /**
         * First of this package's attributes in FloatDialog; every index from here to 14 points at
         * a 0x7f03 value.
         */
        public static final int FloatDialog_anchorMaskWinLayout = 5;
        public static final int FloatDialog_bottomMargin = 6;
        public static final int FloatDialog_cornerRadius = 7;
        public static final int FloatDialog_dialogBackgroundColor = 8;
        public static final int FloatDialog_listItemLayoutX = 9;
        public static final int FloatDialog_listItemPadding = 10;
        public static final int FloatDialog_maskWinBackground = 11;
        public static final int FloatDialog_shadowPadding = 12;
        public static final int FloatDialog_topMargin = 13;
        public static final int FloatDialog_verticalPadding = 14;
        /**
         * Six consecutive attribute IDs, so index i holds 0x7f030031 + i.
         */
        public static final int[] FontFamily = {
                0x7f030031,
                0x7f030032,
                0x7f030033,
                0x7f030034,
                0x7f030035,
                0x7f030036
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Holds both the platform and this package's font, fontStyle and fontWeight, so each name
         * has two index constants: android_fontStyle is 2 and fontStyle is 4. Which index a caller
         * reads decides whether a value set under the platform attribute or under the package
         * attribute is seen.
         */
        public static final int[] FontFamilyFont = {
                0x01010532,
                0x01010533,
                0x0101053f,
                0x7f030030,
                0x7f030037,
                0x7f030038
        };
        public static final int FontFamilyFont_android_font = 0;
        /**
         * The platform fontWeight, 0x01010533, sorts before fontStyle, 0x0101053f, giving
         * android_fontWeight 1 and android_fontStyle 2; the package pair runs the other way,
         * fontStyle 0x37 before fontWeight 0x38, giving 4 and 5.
         */
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        /**
         * Five platform attributes. text, 0x0101014f, is the same ID as BottomBarItem's index 4,
         * and password, 0x0101015c, sits at index 3 here.
         */
        public static final int[] InLineEditTextPreference = {
                0x010100f2,
                0x0101014f,
                0x01010150,
                0x0101015c,
                0x010101e1
        };
        public static final int InLineEditTextPreference_android_hint = 2;
        public static final int InLineEditTextPreference_android_layout = 0;
        public static final int InLineEditTextPreference_android_password = 3;
        public static final int InLineEditTextPreference_android_text = 1;
        public static final int InLineEditTextPreference_android_title = 4;
        /**
         * Same two IDs in the same order as MultiSelectListPreferenceX, so both arrays read
         * entries at 0 and entryValues at 1, yet each keeps its own constants.
         */
        public static final int[] ListPreferenceX = {
                0x010100b2,
                0x010101f8
        };
        public static final int ListPreferenceX_android_entries = 0;
        public static final int ListPreferenceX_android_entryValues = 1;
        /**
         * One element, so 0 is its only valid index.
         */
        public static final int[] ListViewX = {
                0x010103e8
        };
        public static final int ListViewX_android_category = 0;
        /**
         * Thirteen entries: three platform attributes at 0 to 2 and ten of this package's at 3 to
         * 12. maxHeight uses the same 0x01010120 as FloatDialog but sits at index 1 here, not 2,
         * because only layout precedes it.
         */
        public static final int[] MessageDialog = {
                0x010100f2,
                0x01010120,
                0x01010352,
                0x7f030007,
                0x7f03002a,
                0x7f03002b,
                0x7f03002d,
                0x7f03003b,
                0x7f03003d,
                0x7f030054,
                0x7f030055,
                0x7f030064,
                0x7f03006a
        };
        public static final int MessageDialog_android_editTextBackground = 2;
        public static final int MessageDialog_android_layout = 0;
        public static final int MessageDialog_android_maxHeight = 1;
        public static final int MessageDialog_buttonDivider = 3;
        public static final int MessageDialog_dialogWidth = 4;
        public static final int MessageDialog_editTextErrorBackground = 5;
        public static final int MessageDialog_editorLayout = 6;
        public static final int MessageDialog_iconViewLayout = 7;
        public static final int MessageDialog_infoLayout = 8;
        public static final int MessageDialog_pairedItemHighlightMessageLayout = 9;
        public static final int MessageDialog_pairedItemHighlightTitleLayout = 10;
        public static final int MessageDialog_textViewVerticalMargin = 11;
        public static final int MessageDialog_warningLayout = 12;
        public static final int[] MultiSelectListPreferenceX = {
                0x010100b2,
                0x010101f8
        };
        public static final int MultiSelectListPreferenceX_android_entries = 0;
        public static final int MultiSelectListPreferenceX_android_entryValues = 1;
        /**
         * Four platform text attributes at 0 to 3, then nine of this package's at 4 to 12.
         * textColorHighlight, 0x01010099, is one above textColor's 0x01010098, hence indices 1 and
         * 2; keyTextSize at 0x01010234 closes the platform part at 3.
         */
        public static final int[] NumberPickerX = {
                0x01010095,
                0x01010098,
                0x01010099,
                0x01010234,
                0x7f03003e,
                0x7f03003f,
                0x7f030040,
                0x7f030041,
                0x7f030042,
                0x7f03005d,
                0x7f03005e,
                0x7f03005f,
                0x7f030062
        };
        public static final int NumberPickerX_android_keyTextSize = 3;
        public static final int NumberPickerX_android_textColor = 1;
        public static final int NumberPickerX_android_textColorHighlight = 2;
        public static final int NumberPickerX_android_textSize = 0;
        public static final int NumberPickerX_internalLayoutX = 4;
        public static final int NumberPickerX_internalMaxHeightX = 5;
        public static final int NumberPickerX_internalMaxWidthX = 6;
        public static final int NumberPickerX_internalMinHeightX = 7;
        public static final int NumberPickerX_internalMinWidthX = 8;
        public static final int NumberPickerX_selectionDividerHeightX = 9;
        public static final int NumberPickerX_selectionDividerX = 10;
        public static final int NumberPickerX_selectionDividersDistanceX = 11;
        public static final int NumberPickerX_solidColor = 12;
        /**
         * state_expanded, 0x010100a8, is the lowest ID, so it is index 0 even though its constant
         * is declared last among the five below.
         */
        public static final int[] PreferenceCategoryX = {
                0x010100a8,
                0x010100f2,
                0x010101e1,
                0x010101e6,
                0x010101e9
        };
        public static final int PreferenceCategoryX_android_layout = 1;
        /**
         * selectable, 0x010101e6, sorts between title at 0x010101e1 and summary at 0x010101e9,
         * giving the run 2, 3, 4.
         */
        public static final int PreferenceCategoryX_android_selectable = 3;
        public static final int PreferenceCategoryX_android_state_expanded = 0;
        public static final int PreferenceCategoryX_android_summary = 4;
        public static final int PreferenceCategoryX_android_title = 2;
        /**
         * Twenty-two of this package's attribute IDs and none from the platform. Indices equal
         * array positions: panelBgDimEnabled, 0x7f030056, is the fifteenth value, index 14.
         */
        public static final int[] Theme_Zui = {
                0x7f030000,
                0x7f030001,
                0x7f030005,
                0x7f030006,
                0x7f030017,
                0x7f030027,
                0x7f03002c,
                0x7f03002e,
                0x7f03002f,
                0x7f03003c,
                0x7f03004c,
                0x7f03004e,
                0x7f03004f,
                0x7f030053,
                0x7f030056,
                0x7f030057,
                0x7f030058,
                0x7f030059,
                0x7f03005a,
                0x7f03005b,
                0x7f030065,
                0x7f030066
        };
        public static final int Theme_Zui_actionDialogStyle = 0;
        public static final int Theme_Zui_actionDialogTheme = 1;
        public static final int Theme_Zui_bottomTabBarStyle = 2;
        public static final int Theme_Zui_bottomToolBarStyle = 3;
        public static final int Theme_Zui_commonDividerColor = 4;
        public static final int Theme_Zui_datePickerDialogXLayout = 5;
        public static final int Theme_Zui_editTextPreferenceXStyle = 6;
        public static final int Theme_Zui_floatDialogStyle = 7;
        public static final int Theme_Zui_floatDialogTheme = 8;
        public static final int Theme_Zui_inLineEditTextPreferenceStyle = 9;
        public static final int Theme_Zui_listviewXStyle = 10;
        public static final int Theme_Zui_messageDialogStyle = 11;
        public static final int Theme_Zui_messageDialogTheme = 12;
        public static final int Theme_Zui_numberPickerXStyle = 13;
        public static final int Theme_Zui_panelBgDimEnabled = 14;
        public static final int Theme_Zui_preferenceCategoryXStyle = 15;
        public static final int Theme_Zui_preferencePanelStyle = 16;
        public static final int Theme_Zui_progressBarStyleSS = 17;
        public static final int Theme_Zui_progressDialogXStyle = 18;
        public static final int Theme_Zui_progressDialogXTheme = 19;
        public static final int Theme_Zui_themeStyle = 20;
        public static final int Theme_Zui_timePickerDialogXLayout = 21;
        /**
         * Two entries. Its name starts in lower case, and its index constants repeat that exact
         * spelling. horizontalProgressLayoutX, 0x7f03003a, sorts before progressLayoutX,
         * 0x7f03005c, hence 0 and 1.
         */
        public static final int[] progressDialogX = {
                0x7f03003a,
                0x7f03005c
        };
        public static final int progressDialogX_horizontalProgressLayoutX = 0;
        public static final int progressDialogX_progressLayoutX = 1;
    }
}
