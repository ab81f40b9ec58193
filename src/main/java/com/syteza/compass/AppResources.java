/*
 * Holds attribute tables for custom views, dialogs, preferences and a theme. Each int[] lists
 * attribute resource ids from the platform's android.R.attr and the package's R.attr. Each int
 * constant beside it gives the position of one attribute in that array. Such arrays are the form
 * Context.obtainStyledAttributes takes, and the matching constant indexes the TypedArray it
 * returns, so an array and its constants must stay in step. There is no logic or mutable state:
 * every member is a static final int or an int[] built once at class initialisation.
 */
package com.syteza.compass;

/**
 * Final, with no instance members, so it serves only as a namespace for the nested holder.
 */
public final class AppResources {

	/**
	 * Each array is followed by its index constants, named as the array name, an underscore and
	 * the attribute name, with an android_ infix for platform attributes. Several groups list
	 * their constants alphabetically rather than by value, so read the numbers, not the
	 * declaration order, to learn where an attribute sits.
	 */
	public static final class Styleables {

		/**
		 * Nine entries: two platform attributes, then seven from the package. Indexes 0 to 8
		 * follow array order exactly; for example, ActionDialog_topButtonLayout is 8 and reads
		 * R.attr.topButtonLayout, the last element.
		 */
		public static final int[] ActionDialog = new int[] { android.R.attr.layout,
				android.R.attr.listDivider, R.attr.dialogMinWidthMajor, R.attr.listItemLayoutX,
				R.attr.messageTitleTextAppearance, R.attr.messageTitleWidth, R.attr.multiChoiceItemLayoutX,
				R.attr.singleChoiceItemLayoutX, R.attr.topButtonLayout };
		/**
		 * Inserting an attribute anywhere in an array shifts every later position. Each constant
		 * past the insertion point would then need raising by one, or reads would silently return
		 * a neighbouring attribute.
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
		 * The constants below are alphabetical, not in array order. BottomBarItem_android_src is 3
		 * because android.R.attr.src is the fourth element, after textSize, textColor and
		 * state_focused.
		 */
		public static final int[] BottomBarItem = new int[] { android.R.attr.textSize, android.R.attr.textColor,
				android.R.attr.state_focused, android.R.attr.src, android.R.attr.text };
		public static final int BottomBarItem_android_src = 3;
		public static final int BottomBarItem_android_state_focused = 2;
		public static final int BottomBarItem_android_text = 4;
		public static final int BottomBarItem_android_textColor = 1;
		public static final int BottomBarItem_android_textSize = 0;
		/**
		 * Four platform attributes. Divider is 2 and height is 3, matching their array positions
		 * even though the constants are declared alphabetically.
		 */
		public static final int[] BottomTabBar = new int[] { android.R.attr.colorBackground, android.R.attr.textColor,
				android.R.attr.divider, android.R.attr.height };
		public static final int BottomTabBar_android_colorBackground = 0;
		public static final int BottomTabBar_android_divider = 2;
		public static final int BottomTabBar_android_height = 3;
		public static final int BottomTabBar_android_textColor = 1;
		/**
		 * Shares colorBackground and textColor at 0 and 1 with BottomTabBar, but indexes belong to
		 * one array only. Here divider is 3, not 2, because layout occupies position 2.
		 */
		public static final int[] BottomToolBar = new int[] { android.R.attr.colorBackground, android.R.attr.textColor,
				android.R.attr.layout, android.R.attr.divider, android.R.attr.columnCount };
		public static final int BottomToolBar_android_colorBackground = 0;
		public static final int BottomToolBar_android_columnCount = 4;
		public static final int BottomToolBar_android_divider = 3;
		public static final int BottomToolBar_android_layout = 2;
		public static final int BottomToolBar_android_textColor = 1;
		/**
		 * Four package attributes, indexed 0 to 3 in declaration order.
		 */
		public static final int[] CircleImageView = new int[] { R.attr.civ_border_color, R.attr.civ_border_overlay,
				R.attr.civ_border_width, R.attr.civ_fill_color };
		public static final int CircleImageView_civ_border_color = 0;
		public static final int CircleImageView_civ_border_overlay = 1;
		public static final int CircleImageView_civ_border_width = 2;
		public static final int CircleImageView_civ_fill_color = 3;
		/**
		 * Six package attributes; ci_selected_background at 5 is the last valid index.
		 */
		public static final int[] CircleIndicator = new int[] { R.attr.ci_background, R.attr.ci_gravity,
				R.attr.ci_margin, R.attr.ci_mode, R.attr.ci_radius, R.attr.ci_selected_background };
		public static final int CircleIndicator_ci_background = 0;
		public static final int CircleIndicator_ci_gravity = 1;
		public static final int CircleIndicator_ci_margin = 2;
		public static final int CircleIndicator_ci_mode = 3;
		public static final int CircleIndicator_ci_radius = 4;
		public static final int CircleIndicator_ci_selected_background = 5;
		/**
		 * Four package attributes, indexed 0 to 3 in the order listed.
		 */
		public static final int[] CircleLevelView = new int[] { R.attr.circle_back_color, R.attr.circle_line_color,
				R.attr.circle_line_length, R.attr.circle_out_radius };
		public static final int CircleLevelView_circle_back_color = 0;
		public static final int CircleLevelView_circle_line_color = 1;
		public static final int CircleLevelView_circle_line_length = 2;
		public static final int CircleLevelView_circle_out_radius = 3;
		/**
		 * Seven package attributes indexed 0 to 6. Compass_width is 5 and compass_width_short is
		 * 6, so the two width entries are adjacent but distinct.
		 */
		public static final int[] CompassView = new int[] { R.attr.compass_dirtext_height, R.attr.compass_marginTop,
				R.attr.compass_triangle_height, R.attr.compass_triangle_margin_bottom, R.attr.compass_triangle_width,
				R.attr.compass_width, R.attr.compass_width_short };
		public static final int CompassView_compass_dirtext_height = 0;
		public static final int CompassView_compass_marginTop = 1;
		public static final int CompassView_compass_triangle_height = 2;
		public static final int CompassView_compass_triangle_margin_bottom = 3;
		public static final int CompassView_compass_triangle_width = 4;
		public static final int CompassView_compass_width = 5;
		public static final int CompassView_compass_width_short = 6;
		/**
		 * Two entries only. The next array shares the CoordinatorLayout_ prefix, so check the full
		 * constant name: CoordinatorLayout_keylines is 0 here, while
		 * CoordinatorLayout_Layout_layout_keyline is 6 in the following array.
		 */
		public static final int[] CoordinatorLayout = new int[] { R.attr.keylines, R.attr.statusBarBackground };
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		/**
		 * The platform layout_gravity comes first at 0, then six package attributes at 1 to 6.
		 */
		public static final int[] CoordinatorLayout_Layout = new int[] { android.R.attr.layout_gravity,
				R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges,
				R.attr.layout_insetEdge, R.attr.layout_keyline };
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
		/**
		 * Eight platform attributes, with constants declared alphabetically. DefaultValue is 5 and
		 * dialogMessage is 7, both taken from their array positions after layout, hint, title, key
		 * and summary.
		 */
		public static final int[] EditTextPreferenceX = new int[] { android.R.attr.layout, android.R.attr.hint,
				android.R.attr.title, android.R.attr.key, android.R.attr.summary, android.R.attr.defaultValue,
				android.R.attr.dialogTitle, android.R.attr.dialogMessage };
		public static final int EditTextPreferenceX_android_defaultValue = 5;
		public static final int EditTextPreferenceX_android_dialogMessage = 7;
		public static final int EditTextPreferenceX_android_dialogTitle = 6;
		public static final int EditTextPreferenceX_android_hint = 1;
		public static final int EditTextPreferenceX_android_key = 3;
		public static final int EditTextPreferenceX_android_layout = 0;
		public static final int EditTextPreferenceX_android_summary = 4;
		public static final int EditTextPreferenceX_android_title = 2;
		/**
		 * Fifteen entries: five platform attributes at 0 to 4, then ten package attributes at 5 to
		 * 14. FloatDialog_anchorMaskWinLayout is declared first but is 5, the first package entry.
		 */
		public static final int[] FloatDialog = new int[] { android.R.attr.layout, android.R.attr.maxWidth,
				android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.listDivider, R.attr.anchorMaskWinLayout,
				R.attr.bottomMargin, R.attr.cornerRadius, R.attr.dialogBackgroundColor, R.attr.listItemLayoutX,
				R.attr.listItemPadding, R.attr.maskWinBackground, R.attr.shadowPadding, R.attr.topMargin,
				R.attr.verticalPadding };
		public static final int FloatDialog_anchorMaskWinLayout = 5;
		public static final int FloatDialog_android_layout = 0;
		public static final int FloatDialog_android_listDivider = 4;
		public static final int FloatDialog_android_maxHeight = 2;
		public static final int FloatDialog_android_maxWidth = 1;
		public static final int FloatDialog_android_minWidth = 3;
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
		 * Six package attributes, indexed 0 to 5 in array order.
		 */
		public static final int[] FontFamily = new int[] { R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
				R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
				R.attr.fontProviderQuery };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		/**
		 * Holds both the platform font, fontWeight and fontStyle and package attributes with the
		 * same names. Only the android_ infix tells them apart: FontFamilyFont_fontWeight is 5,
		 * while FontFamilyFont_android_fontWeight is 1. The platform entries put weight before
		 * style, while the package entries put style before weight.
		 */
		public static final int[] FontFamilyFont = new int[] { android.R.attr.font, android.R.attr.fontWeight,
				android.R.attr.fontStyle, R.attr.font, R.attr.fontStyle, R.attr.fontWeight };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		/**
		 * Five platform attributes. Hint is 2 and password is 3, following layout at 0 and text at
		 * 1.
		 */
		public static final int[] InLineEditTextPreference = new int[] { android.R.attr.layout, android.R.attr.text,
				android.R.attr.hint, android.R.attr.password, android.R.attr.title };
		public static final int InLineEditTextPreference_android_hint = 2;
		public static final int InLineEditTextPreference_android_layout = 0;
		public static final int InLineEditTextPreference_android_password = 3;
		public static final int InLineEditTextPreference_android_text = 1;
		public static final int InLineEditTextPreference_android_title = 4;
		/**
		 * Eight package attributes indexed 0 to 7. Common_color at 2 and common_color_0 at 3 are
		 * separate entries.
		 */
		public static final int[] LevelView = new int[] { R.attr.back_color, R.attr.circle_radius, R.attr.common_color,
				R.attr.common_color_0, R.attr.common_line_length, R.attr.common_line_margin_border,
				R.attr.common_line_width, R.attr.common_text_size };
		public static final int LevelView_back_color = 0;
		public static final int LevelView_circle_radius = 1;
		public static final int LevelView_common_color = 2;
		public static final int LevelView_common_color_0 = 3;
		public static final int LevelView_common_line_length = 4;
		public static final int LevelView_common_line_margin_border = 5;
		public static final int LevelView_common_line_width = 6;
		public static final int LevelView_common_text_size = 7;
		/**
		 * Two platform attributes. MultiSelectListPreferenceX below holds the same two in the same
		 * order, yet it is a separate array with its own constants.
		 */
		public static final int[] ListPreferenceX = new int[] { android.R.attr.entries, android.R.attr.entryValues };
		public static final int ListPreferenceX_android_entries = 0;
		public static final int ListPreferenceX_android_entryValues = 1;
		/**
		 * A single element, so 0 is the only valid index.
		 */
		public static final int[] ListViewX = new int[] { android.R.attr.category };
		public static final int ListViewX_android_category = 0;
		/**
		 * Thirteen entries: three platform attributes at 0 to 2, then ten package attributes at 3
		 * to 12.
		 */
		public static final int[] MessageDialog = new int[] { android.R.attr.layout, android.R.attr.maxHeight,
				android.R.attr.editTextBackground, R.attr.buttonDivider, R.attr.dialogWidth,
				R.attr.editTextErrorBackground, R.attr.editorLayout, R.attr.iconViewLayout, R.attr.infoLayout,
				R.attr.pairedItemHighlightMessageLayout, R.attr.pairedItemHighlightTitleLayout,
				R.attr.textViewVerticalMargin, R.attr.warningLayout };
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
		/**
		 * Same contents and indexes as ListPreferenceX: entries at 0, entryValues at 1.
		 */
		public static final int[] MultiSelectListPreferenceX = new int[] { android.R.attr.entries,
				android.R.attr.entryValues };
		public static final int MultiSelectListPreferenceX_android_entries = 0;
		public static final int MultiSelectListPreferenceX_android_entryValues = 1;
		/**
		 * Thirteen entries: four platform attributes at 0 to 3, then nine package attributes at 4
		 * to 12. Solid color, the last element, is 12.
		 */
		public static final int[] NumberPickerX = new int[] { android.R.attr.textSize, android.R.attr.textColor,
				android.R.attr.textColorHighlight, android.R.attr.keyTextSize, R.attr.internalLayoutX,
				R.attr.internalMaxHeightX, R.attr.internalMaxWidthX, R.attr.internalMinHeightX, R.attr.internalMinWidthX,
				R.attr.selectionDividerHeightX, R.attr.selectionDividerX, R.attr.selectionDividersDistanceX,
				R.attr.solidColor };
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
		 * Platform state_expanded is first, so layout is 1 rather than 0, as the constants show.
		 */
		public static final int[] PreferenceCategoryX = new int[] { android.R.attr.state_expanded, android.R.attr.layout,
				android.R.attr.title, android.R.attr.selectable, android.R.attr.summary };
		public static final int PreferenceCategoryX_android_layout = 1;
		public static final int PreferenceCategoryX_android_selectable = 3;
		public static final int PreferenceCategoryX_android_state_expanded = 0;
		public static final int PreferenceCategoryX_android_summary = 4;
		public static final int PreferenceCategoryX_android_title = 2;
		/**
		 * One package attribute at index 0.
		 */
		public static final int[] SelfType = new int[] { R.attr.highLightDotNum };
		public static final int SelfType_highLightDotNum = 0;
		/**
		 * Twenty-two package attributes indexed 0 to 21 in array order. For example,
		 * Theme_Zui_panelBgDimEnabled is 14 because R.attr.panelBgDimEnabled is the fifteenth
		 * element.
		 */
		public static final int[] Theme_Zui = new int[] { R.attr.actionDialogStyle,
				R.attr.actionDialogTheme, R.attr.bottomTabBarStyle, R.attr.bottomToolBarStyle, R.attr.commonDividerColor,
				R.attr.datePickerDialogXLayout, R.attr.editTextPreferenceXStyle, R.attr.floatDialogStyle,
				R.attr.floatDialogTheme, R.attr.inLineEditTextPreferenceStyle, R.attr.listviewXStyle,
				R.attr.messageDialogStyle, R.attr.messageDialogTheme, R.attr.numberPickerXStyle, R.attr.panelBgDimEnabled,
				R.attr.preferenceCategoryXStyle, R.attr.preferencePanelStyle, R.attr.progressBarStyleSS,
				R.attr.progressDialogXStyle, R.attr.progressDialogXTheme, R.attr.themeStyle,
				R.attr.timePickerDialogXLayout };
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
		 * Two package attributes: horizontalProgressLayoutX at 0, progressLayoutX at 1.
		 */
		public static final int[] progressDialogX = new int[] { R.attr.horizontalProgressLayoutX, R.attr.progressLayoutX };
		public static final int progressDialogX_horizontalProgressLayoutX = 0;
		public static final int progressDialogX_progressLayoutX = 1;
	}
}
