/*
 * Holds a flat table of 994 named int values, one public static field each, with no methods, so
 * the only flow is other code reading a field by name and passing the number on. The names are
 * listed in character-code order and the values rise with them, from 2_131_166_028 to
 * 2_131_167_091, with four stretches of skipped values. No field is final, so static
 * initialization assigns each value once in textual order, and any code that can see the class may
 * later overwrite a field. Every reader after that sees the new number.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, and it declares nothing but static fields,
 * so nothing here is tied to an instance. The first read of any field runs the static initializer,
 * which assigns all 994 fields at once. A read through a subclass name resolves to this same field
 * and initializes only this class, not the subclass.
 */
public abstract class DimenResources {

	/**
	 * Lowest value in the table, 2_131_166_028. The next field holds 2_131_166_036, so the seven
	 * values 029 to 035 are unused here. None of these fields is a constant expression, so none
	 * can serve as a switch case label. Readers fetch the field at run time instead of compiling
	 * the number into their own code.
	 */
	public static int appcompat_dialog_background_inset = 2_131_166_028;

	/**
	 * Stands alone between two gaps. Seven values sit unused below it (029 to 035) and nine above
	 * it (037 to 045), so its neighbours hold 028 and 046. Any field inserted here under the same
	 * ordering would have to take a value from one of those stretches to keep values rising with
	 * names.
	 */
	public static int clock_face_margin_start = 2_131_166_036;

	/**
	 * Opens an unbroken run from 046 to 095 that ends with the field holding 2_131_166_095. That
	 * is 50 fields with no skipped value, each one above the field before it. This field precedes
	 * the next because "active_text" sorts before "text" at the first differing character, 'a'
	 * against 't'.
	 */
	public static int default_navigation_active_text_size = 2_131_166_046;

	public static int default_navigation_text_size = 2_131_166_047;

	/**
	 * The design_ names fill 048 through 095, which is 48 consecutive values. They follow the
	 * default_ names because "default" and "design" first differ at 'f' against 's'. The design_
	 * names come before every m3_ name because 'd' sorts below 'm'.
	 */
	public static int design_appbar_elevation = 2_131_166_048;

	/**
	 * The max_width field takes 049 and min_width takes 050, because "max" sorts before "min" at
	 * 'a' against 'i'. Value order here follows spelling only. No rule in the code ties the lower
	 * value to the smaller dimension.
	 */
	public static int design_bottom_navigation_active_item_max_width = 2_131_166_049;

	public static int design_bottom_navigation_active_item_min_width = 2_131_166_050;

	public static int design_bottom_navigation_active_text_size = 2_131_166_051;

	/**
	 * The design_bottom_navigation_ names hold twelve values, 049 through 060.
	 * design_bottom_sheet_ follows at 061 to 063 because "navigation" sorts before "sheet". Adding
	 * a field in the middle of this run would push the values of every later field up by one, so
	 * each reader would see different numbers unless values were kept as they are.
	 */
	public static int design_bottom_navigation_elevation = 2_131_166_052;

	public static int design_bottom_navigation_height = 2_131_166_053;

	public static int design_bottom_navigation_icon_size = 2_131_166_054;

	public static int design_bottom_navigation_item_max_width = 2_131_166_055;

	public static int design_bottom_navigation_item_min_width = 2_131_166_056;

	public static int design_bottom_navigation_label_padding = 2_131_166_057;

	public static int design_bottom_navigation_margin = 2_131_166_058;

	public static int design_bottom_navigation_shadow_height = 2_131_166_059;

	public static int design_bottom_navigation_text_size = 2_131_166_060;

	public static int design_bottom_sheet_elevation = 2_131_166_061;

	public static int design_bottom_sheet_modal_elevation = 2_131_166_062;

	public static int design_bottom_sheet_peek_height_min = 2_131_166_063;

	/**
	 * The design_fab_ names span 064 to 070, seven fields. size_mini (067) precedes size_normal
	 * (068) by the letters 'm' and 'n'. The two translation_z fields end the group at 069 and 070
	 * because "translation" sorts after "size".
	 */
	public static int design_fab_border_width = 2_131_166_064;

	public static int design_fab_elevation = 2_131_166_065;

	public static int design_fab_image_size = 2_131_166_066;

	public static int design_fab_size_mini = 2_131_166_067;

	public static int design_fab_size_normal = 2_131_166_068;

	public static int design_fab_translation_z_hovered_focused = 2_131_166_069;

	public static int design_fab_translation_z_pressed = 2_131_166_070;

	/**
	 * The design_navigation_ names hold nine values, 071 through 079. item_horizontal_padding
	 * (074) comes before item_icon_padding (075) because "h" sorts before "i". The max_width and
	 * padding_bottom fields follow at 077 and 078.
	 */
	public static int design_navigation_elevation = 2_131_166_071;

	public static int design_navigation_icon_padding = 2_131_166_072;

	public static int design_navigation_icon_size = 2_131_166_073;

	public static int design_navigation_item_horizontal_padding = 2_131_166_074;

	public static int design_navigation_item_icon_padding = 2_131_166_075;

	public static int design_navigation_item_vertical_padding = 2_131_166_076;

	public static int design_navigation_max_width = 2_131_166_077;

	public static int design_navigation_padding_bottom = 2_131_166_078;

	public static int design_navigation_separator_vertical_padding = 2_131_166_079;

	/**
	 * The design_snackbar_ names take eleven values, 080 to 090. A name that is a prefix of
	 * another sorts first. So padding_vertical holds 088 and padding_vertical_2lines holds 089,
	 * and text_size closes the group at 090.
	 */
	public static int design_snackbar_action_inline_max_width = 2_131_166_080;

	public static int design_snackbar_action_text_color_alpha = 2_131_166_081;

	public static int design_snackbar_background_corner_radius = 2_131_166_082;

	public static int design_snackbar_elevation = 2_131_166_083;

	public static int design_snackbar_extra_spacing_horizontal = 2_131_166_084;

	public static int design_snackbar_max_width = 2_131_166_085;

	public static int design_snackbar_min_width = 2_131_166_086;

	public static int design_snackbar_padding_horizontal = 2_131_166_087;

	public static int design_snackbar_padding_vertical = 2_131_166_088;

	public static int design_snackbar_padding_vertical_2lines = 2_131_166_089;

	public static int design_snackbar_text_size = 2_131_166_090;

	/**
	 * The design_tab_ names take 091 to 094. "max" sorts before "scrollable", and "text_size"
	 * sorts before "text_size_2line" by the same prefix rule. That gives tab_text_size 093 and its
	 * longer sibling 094.
	 */
	public static int design_tab_max_width = 2_131_166_091;

	public static int design_tab_scrollable_min_width = 2_131_166_092;

	public static int design_tab_text_size = 2_131_166_093;

	public static int design_tab_text_size_2line = 2_131_166_094;

	/**
	 * Last field of the first unbroken run, at 095. The next field holds 143, so 47 values, 096
	 * through 142, are unused between the design_ names and the m3_ names.
	 */
	public static int design_textinput_caption_translate_y = 2_131_166_095;

	/**
	 * Opens the longest run in the table, 143 up to 884 at the end of the material_ names, with no
	 * value skipped in between. That is 742 fields. The m3_ names alone hold 692 of them, 143 to
	 * 834. The m3_alert_dialog_ group takes 143 to 149.
	 */
	public static int m3_alert_dialog_action_bottom_padding = 2_131_166_143;

	public static int m3_alert_dialog_action_top_padding = 2_131_166_144;

	public static int m3_alert_dialog_corner_size = 2_131_166_145;

	public static int m3_alert_dialog_elevation = 2_131_166_146;

	public static int m3_alert_dialog_icon_margin = 2_131_166_147;

	public static int m3_alert_dialog_icon_size = 2_131_166_148;

	public static int m3_alert_dialog_title_bottom_margin = 2_131_166_149;

	/**
	 * The m3_appbar_ names span 150 to 159. size_large (156) and size_large_with_subtitle (157)
	 * both sort before size_medium (158), because the prefix rule places a shorter name ahead of
	 * its extensions. The three scrim_height_trigger fields sit at 152 to 154.
	 */
	public static int m3_appbar_expanded_title_margin_bottom = 2_131_166_150;

	public static int m3_appbar_expanded_title_margin_horizontal = 2_131_166_151;

	public static int m3_appbar_scrim_height_trigger = 2_131_166_152;

	public static int m3_appbar_scrim_height_trigger_large = 2_131_166_153;

	public static int m3_appbar_scrim_height_trigger_medium = 2_131_166_154;

	public static int m3_appbar_size_compact = 2_131_166_155;

	public static int m3_appbar_size_large = 2_131_166_156;

	public static int m3_appbar_size_large_with_subtitle = 2_131_166_157;

	public static int m3_appbar_size_medium = 2_131_166_158;

	public static int m3_appbar_size_medium_with_subtitle = 2_131_166_159;

	/**
	 * The m3_back_progress_ names hold 160 to 166. bottom_container sorts before main_container,
	 * and main_container before side_container, by first letters 'b', 'm' and 's'. That places the
	 * side_container fields at 164 to 166.
	 */
	public static int m3_back_progress_bottom_container_max_scale_x_distance = 2_131_166_160;

	public static int m3_back_progress_bottom_container_max_scale_y_distance = 2_131_166_161;

	public static int m3_back_progress_main_container_max_translation_y = 2_131_166_162;

	public static int m3_back_progress_main_container_min_edge_gap = 2_131_166_163;

	public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2_131_166_164;

	public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2_131_166_165;

	public static int m3_back_progress_side_container_max_scale_y_distance = 2_131_166_166;

	/**
	 * The m3_badge_ names fill 167 to 175, nine fields. All the with_text_ fields come after the
	 * plain offset and size fields because 'w' sorts last among the letters used here. The
	 * with_text_ fields occupy 171 to 175.
	 */
	public static int m3_badge_horizontal_offset = 2_131_166_167;

	public static int m3_badge_offset = 2_131_166_168;

	public static int m3_badge_size = 2_131_166_169;

	public static int m3_badge_vertical_offset = 2_131_166_170;

	public static int m3_badge_with_text_horizontal_offset = 2_131_166_171;

	public static int m3_badge_with_text_offset = 2_131_166_172;

	public static int m3_badge_with_text_size = 2_131_166_173;

	public static int m3_badge_with_text_vertical_offset = 2_131_166_174;

	public static int m3_badge_with_text_vertical_padding = 2_131_166_175;

	/**
	 * The m3_bottom_nav_ names take 176 to 182 and m3_bottom_sheet_ takes 183 to 185. Both sort
	 * before m3_bottomappbar_ (186 to 191) because the '_' after "bottom" has a lower code (95)
	 * than the 'a' of "bottomappbar" (97).
	 */
	public static int m3_bottom_nav_item_active_indicator_height = 2_131_166_176;

	public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2_131_166_177;

	public static int m3_bottom_nav_item_active_indicator_width = 2_131_166_178;

	public static int m3_bottom_nav_item_expanded_active_indicator_height = 2_131_166_179;

	public static int m3_bottom_nav_item_padding_bottom = 2_131_166_180;

	public static int m3_bottom_nav_item_padding_top = 2_131_166_181;

	public static int m3_bottom_nav_min_height = 2_131_166_182;

	public static int m3_bottom_sheet_drag_handle_bottom_padding = 2_131_166_183;

	public static int m3_bottom_sheet_elevation = 2_131_166_184;

	public static int m3_bottom_sheet_modal_elevation = 2_131_166_185;

	public static int m3_bottomappbar_fab_cradle_margin = 2_131_166_186;

	public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2_131_166_187;

	public static int m3_bottomappbar_fab_cradle_vertical_offset = 2_131_166_188;

	public static int m3_bottomappbar_fab_end_margin = 2_131_166_189;

	public static int m3_bottomappbar_height = 2_131_166_190;

	public static int m3_bottomappbar_horizontal_padding = 2_131_166_191;

	/**
	 * The m3_btn_ names hold 26 values, 192 to 217. elevated_translation_z_hovered (196) precedes
	 * elevation (197) because "elevate" and "elevati" first differ at 'e' against 'i'. The
	 * ordering works character by character, not word by word.
	 */
	public static int m3_btn_dialog_btn_min_width = 2_131_166_192;

	public static int m3_btn_dialog_btn_spacing = 2_131_166_193;

	public static int m3_btn_disabled_elevation = 2_131_166_194;

	public static int m3_btn_disabled_translation_z = 2_131_166_195;

	public static int m3_btn_elevated_translation_z_hovered = 2_131_166_196;

	public static int m3_btn_elevation = 2_131_166_197;

	public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2_131_166_198;

	public static int m3_btn_icon_btn_padding_left = 2_131_166_199;

	public static int m3_btn_icon_btn_padding_right = 2_131_166_200;

	public static int m3_btn_icon_only_default_padding = 2_131_166_201;

	public static int m3_btn_icon_only_default_size = 2_131_166_202;

	public static int m3_btn_icon_only_icon_padding = 2_131_166_203;

	public static int m3_btn_icon_only_min_width = 2_131_166_204;

	public static int m3_btn_inset = 2_131_166_205;

	public static int m3_btn_max_width = 2_131_166_206;

	public static int m3_btn_padding_bottom = 2_131_166_207;

	public static int m3_btn_padding_left = 2_131_166_208;

	public static int m3_btn_padding_right = 2_131_166_209;

	public static int m3_btn_padding_top = 2_131_166_210;

	public static int m3_btn_stroke_size = 2_131_166_211;

	public static int m3_btn_text_btn_icon_padding_left = 2_131_166_212;

	public static int m3_btn_text_btn_icon_padding_right = 2_131_166_213;

	public static int m3_btn_text_btn_padding_left = 2_131_166_214;

	public static int m3_btn_text_btn_padding_right = 2_131_166_215;

	public static int m3_btn_translation_z_base = 2_131_166_216;

	public static int m3_btn_translation_z_hovered = 2_131_166_217;

	/**
	 * The m3_card_ names take 218 to 226, m3_carousel_ takes 227 to 232, and m3_chip_ takes 233 to
	 * 239. "card" sorts before "carousel" at 'd' against 'o'. Each group's values run on straight
	 * from the one before.
	 */
	public static int m3_card_disabled_z = 2_131_166_218;

	public static int m3_card_dragged_z = 2_131_166_219;

	public static int m3_card_elevated_disabled_z = 2_131_166_220;

	public static int m3_card_elevated_dragged_z = 2_131_166_221;

	public static int m3_card_elevated_elevation = 2_131_166_222;

	public static int m3_card_elevated_hovered_z = 2_131_166_223;

	public static int m3_card_elevation = 2_131_166_224;

	public static int m3_card_hovered_z = 2_131_166_225;

	public static int m3_card_stroke_width = 2_131_166_226;

	public static int m3_carousel_debug_keyline_width = 2_131_166_227;

	public static int m3_carousel_extra_small_item_size = 2_131_166_228;

	public static int m3_carousel_gone_size = 2_131_166_229;

	public static int m3_carousel_small_item_default_corner_size = 2_131_166_230;

	public static int m3_carousel_small_item_size_max = 2_131_166_231;

	public static int m3_carousel_small_item_size_min = 2_131_166_232;

	public static int m3_chip_checked_hovered_translation_z = 2_131_166_233;

	public static int m3_chip_corner_size = 2_131_166_234;

	public static int m3_chip_disabled_translation_z = 2_131_166_235;

	public static int m3_chip_dragged_translation_z = 2_131_166_236;

	public static int m3_chip_elevated_elevation = 2_131_166_237;

	public static int m3_chip_hovered_translation_z = 2_131_166_238;

	public static int m3_chip_icon_size = 2_131_166_239;

	/**
	 * The m3_comp_ names form the largest group, 403 fields from 240 to 642. The last of them, the
	 * toolbar fields, closes at 642. The app_bar fields open it at 240 to 249, ahead of
	 * assist_chip (250) because "app" sorts before "ass".
	 */
	public static int m3_comp_app_bar_container_elevation = 2_131_166_240;

	public static int m3_comp_app_bar_large_container_height = 2_131_166_241;

	public static int m3_comp_app_bar_large_flexible_container_height = 2_131_166_242;

	public static int m3_comp_app_bar_medium_container_height = 2_131_166_243;

	public static int m3_comp_app_bar_medium_flexible_container_height = 2_131_166_244;

	public static int m3_comp_app_bar_on_scroll_container_elevation = 2_131_166_245;

	public static int m3_comp_app_bar_search_leading_space = 2_131_166_246;

	public static int m3_comp_app_bar_search_trailing_space = 2_131_166_247;

	public static int m3_comp_app_bar_small_container_height = 2_131_166_248;

	public static int m3_comp_app_bar_small_search_container_height = 2_131_166_249;

	public static int m3_comp_assist_chip_container_height = 2_131_166_250;

	public static int m3_comp_assist_chip_elevated_container_elevation = 2_131_166_251;

	public static int m3_comp_assist_chip_flat_container_elevation = 2_131_166_252;

	public static int m3_comp_assist_chip_flat_outline_width = 2_131_166_253;

	public static int m3_comp_assist_chip_with_icon_icon_size = 2_131_166_254;

	/**
	 * badge_large_size takes 255 and badge_size takes 256. Spelling, not size, sets the order:
	 * "large" sorts before "size". The bottom_app_bar fields follow at 257 and 258.
	 */
	public static int m3_comp_badge_large_size = 2_131_166_255;

	public static int m3_comp_badge_size = 2_131_166_256;

	public static int m3_comp_bottom_app_bar_container_elevation = 2_131_166_257;

	public static int m3_comp_bottom_app_bar_container_height = 2_131_166_258;

	/**
	 * The m3_comp_button_ names span 259 to 296, 38 fields. Size groups appear as large, medium,
	 * small, xlarge, xsmall, which is alphabetical. So the xsmall fields (292 to 296) hold higher
	 * values than the large fields (265 to 269).
	 */
	public static int m3_comp_button_elevated_container_elevation = 2_131_166_259;

	public static int m3_comp_button_elevated_disabled_container_elevation = 2_131_166_260;

	public static int m3_comp_button_filled_container_elevation = 2_131_166_261;

	public static int m3_comp_button_filled_disabled_container_elevation = 2_131_166_262;

	public static int m3_comp_button_group_connected_small_between_space = 2_131_166_263;

	public static int m3_comp_button_group_standard_small_between_space = 2_131_166_264;

	/**
	 * Each size of m3_comp_button_ repeats the same five suffixes in the same order:
	 * icon_label_space, icon_size, leading_space, outlined_outline_width, trailing_space. So
	 * icon_size is always the second of its size. Example: large 265 + 1 = 266 and medium 270 + 1
	 * = 271.
	 */
	public static int m3_comp_button_large_icon_label_space = 2_131_166_265;

	public static int m3_comp_button_large_icon_size = 2_131_166_266;

	public static int m3_comp_button_large_leading_space = 2_131_166_267;

	public static int m3_comp_button_large_outlined_outline_width = 2_131_166_268;

	public static int m3_comp_button_large_trailing_space = 2_131_166_269;

	public static int m3_comp_button_medium_icon_label_space = 2_131_166_270;

	public static int m3_comp_button_medium_icon_size = 2_131_166_271;

	public static int m3_comp_button_medium_leading_space = 2_131_166_272;

	public static int m3_comp_button_medium_outlined_outline_width = 2_131_166_273;

	public static int m3_comp_button_medium_trailing_space = 2_131_166_274;

	/**
	 * The outlined_ state-layer fields (275 to 277) fall between the medium and small sizes,
	 * because "outlined" sorts after "medium" and before "small". The size blocks are therefore
	 * not evenly spaced: medium starts at 270, but small starts at 278.
	 */
	public static int m3_comp_button_outlined_focused_state_layer_opacity = 2_131_166_275;

	public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2_131_166_276;

	public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2_131_166_277;

	public static int m3_comp_button_small_icon_label_space = 2_131_166_278;

	public static int m3_comp_button_small_icon_size = 2_131_166_279;

	public static int m3_comp_button_small_leading_space = 2_131_166_280;

	public static int m3_comp_button_small_outlined_outline_width = 2_131_166_281;

	public static int m3_comp_button_small_trailing_space = 2_131_166_282;

	public static int m3_comp_button_text_focused_state_layer_opacity = 2_131_166_283;

	public static int m3_comp_button_text_hovered_state_layer_opacity = 2_131_166_284;

	public static int m3_comp_button_text_pressed_state_layer_opacity = 2_131_166_285;

	/**
	 * tonal_container_elevation (286) sits between the text_ fields (283 to 285) and the xlarge
	 * block (287 to 291), because 'o' in "tonal" sorts after 'e' in "text". xsmall follows at 292
	 * to 296.
	 */
	public static int m3_comp_button_tonal_container_elevation = 2_131_166_286;

	public static int m3_comp_button_xlarge_icon_label_space = 2_131_166_287;

	public static int m3_comp_button_xlarge_icon_size = 2_131_166_288;

	public static int m3_comp_button_xlarge_leading_space = 2_131_166_289;

	public static int m3_comp_button_xlarge_outlined_outline_width = 2_131_166_290;

	public static int m3_comp_button_xlarge_trailing_space = 2_131_166_291;

	public static int m3_comp_button_xsmall_icon_label_space = 2_131_166_292;

	public static int m3_comp_button_xsmall_icon_size = 2_131_166_293;

	public static int m3_comp_button_xsmall_leading_space = 2_131_166_294;

	public static int m3_comp_button_xsmall_outlined_outline_width = 2_131_166_295;

	public static int m3_comp_button_xsmall_trailing_space = 2_131_166_296;

	/**
	 * The checkbox, date_picker, divider and elevated_card names take single or small runs, 297
	 * through 303. Their values follow each other with no gap, by the same character-code ordering
	 * that governs the rest of the table.
	 */
	public static int m3_comp_checkbox_selected_disabled_container_opacity = 2_131_166_297;

	public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2_131_166_298;

	public static int m3_comp_date_picker_modal_header_container_height = 2_131_166_299;

	public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2_131_166_300;

	public static int m3_comp_divider_thickness = 2_131_166_301;

	public static int m3_comp_elevated_card_container_elevation = 2_131_166_302;

	public static int m3_comp_elevated_card_icon_size = 2_131_166_303;

	/**
	 * The m3_comp_extended_fab_ names hold 22 values, 304 to 325: large 304 to 308, medium 309 to
	 * 313, primary_container 314 to 320, small 321 to 325. "primary" sorts between "medium" and
	 * "small", so the state-layer fields split the size blocks.
	 */
	public static int m3_comp_extended_fab_large_container_height = 2_131_166_304;

	public static int m3_comp_extended_fab_large_icon_label_space = 2_131_166_305;

	public static int m3_comp_extended_fab_large_icon_size = 2_131_166_306;

	public static int m3_comp_extended_fab_large_leading_space = 2_131_166_307;

	public static int m3_comp_extended_fab_large_trailing_space = 2_131_166_308;

	public static int m3_comp_extended_fab_medium_container_height = 2_131_166_309;

	public static int m3_comp_extended_fab_medium_icon_label_space = 2_131_166_310;

	public static int m3_comp_extended_fab_medium_icon_size = 2_131_166_311;

	public static int m3_comp_extended_fab_medium_leading_space = 2_131_166_312;

	public static int m3_comp_extended_fab_medium_trailing_space = 2_131_166_313;

	public static int m3_comp_extended_fab_primary_container_container_elevation = 2_131_166_314;

	public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2_131_166_315;

	public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2_131_166_316;

	public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2_131_166_317;

	public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2_131_166_318;

	public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2_131_166_319;

	public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2_131_166_320;

	public static int m3_comp_extended_fab_small_container_height = 2_131_166_321;

	public static int m3_comp_extended_fab_small_icon_label_space = 2_131_166_322;

	public static int m3_comp_extended_fab_small_icon_size = 2_131_166_323;

	public static int m3_comp_extended_fab_small_leading_space = 2_131_166_324;

	public static int m3_comp_extended_fab_small_trailing_space = 2_131_166_325;

	/**
	 * The m3_comp_fab_ names span 326 to 340. container_height (326) and icon_size (327) precede
	 * the large_ block because 'c' and 'i' sort before 'l'. The small_ pair closes the group at
	 * 339 and 340.
	 */
	public static int m3_comp_fab_container_height = 2_131_166_326;

	public static int m3_comp_fab_icon_size = 2_131_166_327;

	public static int m3_comp_fab_large_container_height = 2_131_166_328;

	public static int m3_comp_fab_large_icon_size = 2_131_166_329;

	public static int m3_comp_fab_medium_container_height = 2_131_166_330;

	public static int m3_comp_fab_medium_icon_size = 2_131_166_331;

	public static int m3_comp_fab_primary_container_container_elevation = 2_131_166_332;

	public static int m3_comp_fab_primary_container_focused_container_elevation = 2_131_166_333;

	public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2_131_166_334;

	public static int m3_comp_fab_primary_container_hovered_container_elevation = 2_131_166_335;

	public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2_131_166_336;

	public static int m3_comp_fab_primary_container_pressed_container_elevation = 2_131_166_337;

	public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2_131_166_338;

	public static int m3_comp_fab_small_container_height = 2_131_166_339;

	public static int m3_comp_fab_small_icon_size = 2_131_166_340;

	/**
	 * The filled_ names (341 to 348) precede the filter_chip_ names (349 to 353) because "filled"
	 * and "filter" first differ at 'l' against 't'. filled_text_field sits at 348, after
	 * filled_card, by 't' against 'c'.
	 */
	public static int m3_comp_filled_autocomplete_menu_container_elevation = 2_131_166_341;

	public static int m3_comp_filled_card_container_elevation = 2_131_166_342;

	public static int m3_comp_filled_card_dragged_state_layer_opacity = 2_131_166_343;

	public static int m3_comp_filled_card_focus_state_layer_opacity = 2_131_166_344;

	public static int m3_comp_filled_card_hover_state_layer_opacity = 2_131_166_345;

	public static int m3_comp_filled_card_icon_size = 2_131_166_346;

	public static int m3_comp_filled_card_pressed_state_layer_opacity = 2_131_166_347;

	public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2_131_166_348;

	public static int m3_comp_filter_chip_container_height = 2_131_166_349;

	public static int m3_comp_filter_chip_elevated_container_elevation = 2_131_166_350;

	public static int m3_comp_filter_chip_flat_container_elevation = 2_131_166_351;

	public static int m3_comp_filter_chip_flat_unselected_outline_width = 2_131_166_352;

	public static int m3_comp_filter_chip_with_icon_icon_size = 2_131_166_353;

	/**
	 * The m3_comp_icon_button_ names fill 40 values, 354 to 393: five sizes times eight suffixes.
	 * Within a size, icon_size is always the third field. Large gives 354 + 2 = 356, and xsmall
	 * gives 386 + 2 = 388.
	 */
	public static int m3_comp_icon_button_large_default_leading_space = 2_131_166_354;

	public static int m3_comp_icon_button_large_default_trailing_space = 2_131_166_355;

	public static int m3_comp_icon_button_large_icon_size = 2_131_166_356;

	public static int m3_comp_icon_button_large_narrow_leading_space = 2_131_166_357;

	public static int m3_comp_icon_button_large_narrow_trailing_space = 2_131_166_358;

	public static int m3_comp_icon_button_large_outlined_outline_width = 2_131_166_359;

	public static int m3_comp_icon_button_large_wide_leading_space = 2_131_166_360;

	public static int m3_comp_icon_button_large_wide_trailing_space = 2_131_166_361;

	public static int m3_comp_icon_button_medium_default_leading_space = 2_131_166_362;

	public static int m3_comp_icon_button_medium_default_trailing_space = 2_131_166_363;

	public static int m3_comp_icon_button_medium_icon_size = 2_131_166_364;

	public static int m3_comp_icon_button_medium_narrow_leading_space = 2_131_166_365;

	public static int m3_comp_icon_button_medium_narrow_trailing_space = 2_131_166_366;

	public static int m3_comp_icon_button_medium_outlined_outline_width = 2_131_166_367;

	public static int m3_comp_icon_button_medium_wide_leading_space = 2_131_166_368;

	public static int m3_comp_icon_button_medium_wide_trailing_space = 2_131_166_369;

	public static int m3_comp_icon_button_small_default_leading_space = 2_131_166_370;

	public static int m3_comp_icon_button_small_default_trailing_space = 2_131_166_371;

	public static int m3_comp_icon_button_small_icon_size = 2_131_166_372;

	public static int m3_comp_icon_button_small_narrow_leading_space = 2_131_166_373;

	public static int m3_comp_icon_button_small_narrow_trailing_space = 2_131_166_374;

	public static int m3_comp_icon_button_small_outlined_outline_width = 2_131_166_375;

	public static int m3_comp_icon_button_small_wide_leading_space = 2_131_166_376;

	public static int m3_comp_icon_button_small_wide_trailing_space = 2_131_166_377;

	/**
	 * The xlarge block starts at 354 + 3 × 8 = 378, since large, medium and small each use eight
	 * values before it. xsmall starts at 386. Adding a ninth suffix to any size would move the
	 * values of every later field.
	 */
	public static int m3_comp_icon_button_xlarge_default_leading_space = 2_131_166_378;

	public static int m3_comp_icon_button_xlarge_default_trailing_space = 2_131_166_379;

	public static int m3_comp_icon_button_xlarge_icon_size = 2_131_166_380;

	public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2_131_166_381;

	public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2_131_166_382;

	public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2_131_166_383;

	public static int m3_comp_icon_button_xlarge_wide_leading_space = 2_131_166_384;

	public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2_131_166_385;

	public static int m3_comp_icon_button_xsmall_default_leading_space = 2_131_166_386;

	public static int m3_comp_icon_button_xsmall_default_trailing_space = 2_131_166_387;

	public static int m3_comp_icon_button_xsmall_icon_size = 2_131_166_388;

	public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2_131_166_389;

	public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2_131_166_390;

	public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2_131_166_391;

	public static int m3_comp_icon_button_xsmall_wide_leading_space = 2_131_166_392;

	public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2_131_166_393;

	/**
	 * The input_chip_ names take 394 to 398 and are followed directly by the list_ names. "input"
	 * sorts before "list" at 'i' against 'l'.
	 */
	public static int m3_comp_input_chip_container_elevation = 2_131_166_394;

	public static int m3_comp_input_chip_container_height = 2_131_166_395;

	public static int m3_comp_input_chip_unselected_outline_width = 2_131_166_396;

	public static int m3_comp_input_chip_with_avatar_avatar_size = 2_131_166_397;

	public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2_131_166_398;

	/**
	 * The m3_comp_list_list_item_ names span 399 to 423, 25 fields. The disabled_ fields (401 to
	 * 406) come before the focus_ and hover_ fields, and the selected_ fields follow leading_space
	 * and pressed_, by plain letter order.
	 */
	public static int m3_comp_list_list_item_bottom_space = 2_131_166_399;

	public static int m3_comp_list_list_item_container_elevation = 2_131_166_400;

	public static int m3_comp_list_list_item_disabled_label_text_opacity = 2_131_166_401;

	public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2_131_166_402;

	public static int m3_comp_list_list_item_disabled_overline_opacity = 2_131_166_403;

	public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2_131_166_404;

	public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2_131_166_405;

	public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2_131_166_406;

	public static int m3_comp_list_list_item_focus_state_layer_opacity = 2_131_166_407;

	public static int m3_comp_list_list_item_hover_state_layer_opacity = 2_131_166_408;

	public static int m3_comp_list_list_item_leading_space = 2_131_166_409;

	public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2_131_166_410;

	/**
	 * The eight selected_disabled_ fields hold 411 to 418. trailing_icon_opacity (417) precedes
	 * trailing_supporting_text_opacity (418) by 'i' against 's'. The selected focus, hover and
	 * pressed fields then take 419 to 421.
	 */
	public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2_131_166_411;

	public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2_131_166_412;

	public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2_131_166_413;

	public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2_131_166_414;

	public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2_131_166_415;

	public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2_131_166_416;

	public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2_131_166_417;

	public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2_131_166_418;

	public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2_131_166_419;

	public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2_131_166_420;

	public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2_131_166_421;

	public static int m3_comp_list_list_item_top_space = 2_131_166_422;

	public static int m3_comp_list_list_item_trailing_space = 2_131_166_423;

	/**
	 * The loading_indicator pair (424, 425) and menu (426) precede the nav_ names.
	 * container_height sorts before container_width at 'h' against 'w'.
	 */
	public static int m3_comp_loading_indicator_container_height = 2_131_166_424;

	public static int m3_comp_loading_indicator_container_width = 2_131_166_425;

	public static int m3_comp_menu_container_elevation = 2_131_166_426;

	/**
	 * The nav_bar_ names take 427 to 434 and nav_rail_ takes 435 to 458. Both come before
	 * navigation_drawer_ (459 to 465) because the '_' after "nav" has a lower code than the 'i' of
	 * "navigation".
	 */
	public static int m3_comp_nav_bar_container_elevation = 2_131_166_427;

	public static int m3_comp_nav_bar_container_height = 2_131_166_428;

	public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2_131_166_429;

	public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2_131_166_430;

	public static int m3_comp_nav_bar_item_icon_size = 2_131_166_431;

	public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2_131_166_432;

	public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2_131_166_433;

	public static int m3_comp_nav_bar_item_vertical_container_between_space = 2_131_166_434;

	/**
	 * The m3_comp_nav_rail_ names hold 24 values, 435 to 458. collapsed_ fields (435 to 439) come
	 * first, then expanded_ (440, 441), then item_ (442 to 458). In expanded_, width_maximum
	 * precedes width_minimum by 'a' against 'i'.
	 */
	public static int m3_comp_nav_rail_collapsed_container_elevation = 2_131_166_435;

	public static int m3_comp_nav_rail_collapsed_container_width = 2_131_166_436;

	public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2_131_166_437;

	public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2_131_166_438;

	public static int m3_comp_nav_rail_collapsed_top_space = 2_131_166_439;

	public static int m3_comp_nav_rail_expanded_container_width_maximum = 2_131_166_440;

	public static int m3_comp_nav_rail_expanded_container_width_minimum = 2_131_166_441;

	public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2_131_166_442;

	public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2_131_166_443;

	public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2_131_166_444;

	public static int m3_comp_nav_rail_item_container_height = 2_131_166_445;

	public static int m3_comp_nav_rail_item_container_vertical_space = 2_131_166_446;

	public static int m3_comp_nav_rail_item_header_space_minimum = 2_131_166_447;

	public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2_131_166_448;

	public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2_131_166_449;

	public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2_131_166_450;

	public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2_131_166_451;

	public static int m3_comp_nav_rail_item_icon_size = 2_131_166_452;

	public static int m3_comp_nav_rail_item_short_container_height = 2_131_166_453;

	public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2_131_166_454;

	public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2_131_166_455;

	public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2_131_166_456;

	public static int m3_comp_nav_rail_item_vertical_leading_space = 2_131_166_457;

	public static int m3_comp_nav_rail_item_vertical_trailing_space = 2_131_166_458;

	public static int m3_comp_navigation_drawer_container_width = 2_131_166_459;

	public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2_131_166_460;

	public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2_131_166_461;

	public static int m3_comp_navigation_drawer_icon_size = 2_131_166_462;

	public static int m3_comp_navigation_drawer_modal_container_elevation = 2_131_166_463;

	public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2_131_166_464;

	public static int m3_comp_navigation_drawer_standard_container_elevation = 2_131_166_465;

	/**
	 * The outlined_ names span 466 to 475: autocomplete 466, card 467 to 470, text_field 471 to
	 * 475. focus_outline_width (474) precedes outline_width (475) because 'f' sorts before 'o'.
	 */
	public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2_131_166_466;

	public static int m3_comp_outlined_card_container_elevation = 2_131_166_467;

	public static int m3_comp_outlined_card_disabled_outline_opacity = 2_131_166_468;

	public static int m3_comp_outlined_card_icon_size = 2_131_166_469;

	public static int m3_comp_outlined_card_outline_width = 2_131_166_470;

	public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2_131_166_471;

	public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2_131_166_472;

	public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2_131_166_473;

	public static int m3_comp_outlined_text_field_focus_outline_width = 2_131_166_474;

	public static int m3_comp_outlined_text_field_outline_width = 2_131_166_475;

	/**
	 * The primary_navigation_tab_ names hold 476 to 483. active_indicator_height (478) falls
	 * between the active hover and active pressed fields, because "indicator" sorts between
	 * "hover" and "pressed".
	 */
	public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2_131_166_476;

	public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2_131_166_477;

	public static int m3_comp_primary_navigation_tab_active_indicator_height = 2_131_166_478;

	public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2_131_166_479;

	public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2_131_166_480;

	public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2_131_166_481;

	public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2_131_166_482;

	public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2_131_166_483;

	/**
	 * The progress_indicator_ names take twelve values, 484 to 495: circular 484 to 489, then
	 * linear 490 to 495. circular_size (486) precedes circular_track (487) and
	 * circular_with_wave_size (489) by 's', 't', 'w'.
	 */
	public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2_131_166_484;

	public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2_131_166_485;

	public static int m3_comp_progress_indicator_circular_size = 2_131_166_486;

	public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2_131_166_487;

	public static int m3_comp_progress_indicator_circular_track_thickness = 2_131_166_488;

	public static int m3_comp_progress_indicator_circular_with_wave_size = 2_131_166_489;

	public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2_131_166_490;

	public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2_131_166_491;

	public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2_131_166_492;

	public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2_131_166_493;

	public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2_131_166_494;

	public static int m3_comp_progress_indicator_linear_track_thickness = 2_131_166_495;

	/**
	 * The radio_button_ names take 496 to 503: two disabled_ fields, three selected_ and three
	 * unselected_. scrim_container_opacity follows alone at 504.
	 */
	public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2_131_166_496;

	public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2_131_166_497;

	public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2_131_166_498;

	public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2_131_166_499;

	public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2_131_166_500;

	public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2_131_166_501;

	public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2_131_166_502;

	public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2_131_166_503;

	public static int m3_comp_scrim_container_opacity = 2_131_166_504;

	/**
	 * The search_bar_ names hold 21 values, 505 to 525, and the search_view_ names follow at 526
	 * to 537. "bar" sorts before "view". Within search_bar_, avatar_size (505) precedes every
	 * contained_ field.
	 */
	public static int m3_comp_search_bar_avatar_size = 2_131_166_505;

	/**
	 * "contained" and "container" first differ at 'd' against 'r'. So all eleven contained_ fields
	 * (506 to 516) come before container_elevation (517) and container_height (518).
	 */
	public static int m3_comp_search_bar_contained_avatar_target_size = 2_131_166_506;

	public static int m3_comp_search_bar_contained_icon_label_gap = 2_131_166_507;

	public static int m3_comp_search_bar_contained_leading_margin = 2_131_166_508;

	public static int m3_comp_search_bar_contained_leading_space = 2_131_166_509;

	public static int m3_comp_search_bar_contained_no_actions_leading_space = 2_131_166_510;

	public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2_131_166_511;

	public static int m3_comp_search_bar_contained_trailing_actions_gap = 2_131_166_512;

	public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2_131_166_513;

	public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2_131_166_514;

	public static int m3_comp_search_bar_contained_trailing_margin = 2_131_166_515;

	public static int m3_comp_search_bar_contained_trailing_space = 2_131_166_516;

	public static int m3_comp_search_bar_container_elevation = 2_131_166_517;

	public static int m3_comp_search_bar_container_height = 2_131_166_518;

	public static int m3_comp_search_bar_hover_state_layer_opacity = 2_131_166_519;

	public static int m3_comp_search_bar_icon_size = 2_131_166_520;

	public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2_131_166_521;

	public static int m3_comp_search_bar_leading_space = 2_131_166_522;

	public static int m3_comp_search_bar_pressed_state_layer_opacity = 2_131_166_523;

	public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2_131_166_524;

	public static int m3_comp_search_bar_trailing_space = 2_131_166_525;

	public static int m3_comp_search_view_contained_docked_bar_results_gap = 2_131_166_526;

	public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2_131_166_527;

	public static int m3_comp_search_view_contained_icon_label_gap = 2_131_166_528;

	public static int m3_comp_search_view_contained_leading_margin = 2_131_166_529;

	public static int m3_comp_search_view_contained_trailing_margin = 2_131_166_530;

	public static int m3_comp_search_view_container_elevation = 2_131_166_531;

	public static int m3_comp_search_view_docked_header_container_height = 2_131_166_532;

	public static int m3_comp_search_view_full_screen_header_container_height = 2_131_166_533;

	public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2_131_166_534;

	public static int m3_comp_search_view_leading_space = 2_131_166_535;

	public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2_131_166_536;

	public static int m3_comp_search_view_trailing_space = 2_131_166_537;

	/**
	 * secondary_navigation_tab_ takes 538 to 541, and the sheet_ names take 542 to 548.
	 * sheet_bottom sorts before sheet_side, giving the side fields 546 to 548.
	 */
	public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2_131_166_538;

	public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2_131_166_539;

	public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2_131_166_540;

	public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2_131_166_541;

	public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2_131_166_542;

	public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2_131_166_543;

	public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2_131_166_544;

	public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2_131_166_545;

	public static int m3_comp_sheet_side_docked_container_width = 2_131_166_546;

	public static int m3_comp_sheet_side_docked_modal_container_elevation = 2_131_166_547;

	public static int m3_comp_sheet_side_docked_standard_container_elevation = 2_131_166_548;

	/**
	 * The m3_comp_slider_ names hold 29 values, 549 to 577. The large, medium and xlarge blocks
	 * have four fields each, ending in icon_size. The small and xsmall blocks have three, so the
	 * spacing between size blocks varies.
	 */
	public static int m3_comp_slider_active_handle_height = 2_131_166_549;

	public static int m3_comp_slider_active_handle_leading_space = 2_131_166_550;

	public static int m3_comp_slider_active_handle_width = 2_131_166_551;

	public static int m3_comp_slider_active_stop_indicator_container_opacity = 2_131_166_552;

	public static int m3_comp_slider_disabled_active_track_opacity = 2_131_166_553;

	public static int m3_comp_slider_disabled_handle_opacity = 2_131_166_554;

	public static int m3_comp_slider_disabled_inactive_track_opacity = 2_131_166_555;

	public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2_131_166_556;

	public static int m3_comp_slider_inactive_track_height = 2_131_166_557;

	public static int m3_comp_slider_large_active_handle_height = 2_131_166_558;

	public static int m3_comp_slider_large_active_track_height = 2_131_166_559;

	public static int m3_comp_slider_large_active_track_shape_leading = 2_131_166_560;

	public static int m3_comp_slider_large_icon_size = 2_131_166_561;

	public static int m3_comp_slider_medium_active_handle_height = 2_131_166_562;

	public static int m3_comp_slider_medium_active_track_height = 2_131_166_563;

	public static int m3_comp_slider_medium_active_track_shape_leading = 2_131_166_564;

	public static int m3_comp_slider_medium_icon_size = 2_131_166_565;

	public static int m3_comp_slider_small_active_handle_height = 2_131_166_566;

	public static int m3_comp_slider_small_active_track_height = 2_131_166_567;

	public static int m3_comp_slider_small_active_track_shape_leading = 2_131_166_568;

	/**
	 * stop_indicator_size (569) and value_indicator_active_bottom_space (570) fall between the
	 * small block (566 to 568) and the xlarge block (571 to 574). "st" and "v" sort after "sm" and
	 * before "x".
	 */
	public static int m3_comp_slider_stop_indicator_size = 2_131_166_569;

	public static int m3_comp_slider_value_indicator_active_bottom_space = 2_131_166_570;

	public static int m3_comp_slider_xlarge_active_handle_height = 2_131_166_571;

	public static int m3_comp_slider_xlarge_active_track_height = 2_131_166_572;

	public static int m3_comp_slider_xlarge_active_track_shape_leading = 2_131_166_573;

	public static int m3_comp_slider_xlarge_icon_size = 2_131_166_574;

	public static int m3_comp_slider_xsmall_active_handle_height = 2_131_166_575;

	public static int m3_comp_slider_xsmall_active_track_height = 2_131_166_576;

	public static int m3_comp_slider_xsmall_active_track_shape_leading = 2_131_166_577;

	/**
	 * snackbar_container_elevation (578) stands alone. The split_button_ names then take 25
	 * values, 579 to 603: five sizes of five fields each. So xsmall starts at 579 + 4 × 5 = 599.
	 */
	public static int m3_comp_snackbar_container_elevation = 2_131_166_578;

	public static int m3_comp_split_button_large_leading_button_leading_space = 2_131_166_579;

	public static int m3_comp_split_button_large_leading_button_trailing_space = 2_131_166_580;

	public static int m3_comp_split_button_large_trailing_button_icon_size = 2_131_166_581;

	public static int m3_comp_split_button_large_trailing_button_leading_space = 2_131_166_582;

	public static int m3_comp_split_button_large_trailing_button_trailing_space = 2_131_166_583;

	public static int m3_comp_split_button_medium_leading_button_leading_space = 2_131_166_584;

	public static int m3_comp_split_button_medium_leading_button_trailing_space = 2_131_166_585;

	public static int m3_comp_split_button_medium_trailing_button_icon_size = 2_131_166_586;

	public static int m3_comp_split_button_medium_trailing_button_leading_space = 2_131_166_587;

	public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2_131_166_588;

	public static int m3_comp_split_button_small_leading_button_leading_space = 2_131_166_589;

	public static int m3_comp_split_button_small_leading_button_trailing_space = 2_131_166_590;

	public static int m3_comp_split_button_small_trailing_button_icon_size = 2_131_166_591;

	public static int m3_comp_split_button_small_trailing_button_leading_space = 2_131_166_592;

	public static int m3_comp_split_button_small_trailing_button_trailing_space = 2_131_166_593;

	public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2_131_166_594;

	public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2_131_166_595;

	public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2_131_166_596;

	public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2_131_166_597;

	public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2_131_166_598;

	public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2_131_166_599;

	public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2_131_166_600;

	public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2_131_166_601;

	public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2_131_166_602;

	public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2_131_166_603;

	/**
	 * The suggestion_chip_ names take 604 to 608 and sort after split_button because 'u' sorts
	 * after 'p'. The switch_ names follow at 609 to 621.
	 */
	public static int m3_comp_suggestion_chip_container_height = 2_131_166_604;

	public static int m3_comp_suggestion_chip_elevated_container_elevation = 2_131_166_605;

	public static int m3_comp_suggestion_chip_flat_container_elevation = 2_131_166_606;

	public static int m3_comp_suggestion_chip_flat_outline_width = 2_131_166_607;

	public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2_131_166_608;

	public static int m3_comp_switch_disabled_selected_handle_opacity = 2_131_166_609;

	public static int m3_comp_switch_disabled_selected_icon_opacity = 2_131_166_610;

	public static int m3_comp_switch_disabled_track_opacity = 2_131_166_611;

	public static int m3_comp_switch_disabled_unselected_handle_opacity = 2_131_166_612;

	public static int m3_comp_switch_disabled_unselected_icon_opacity = 2_131_166_613;

	public static int m3_comp_switch_selected_focus_state_layer_opacity = 2_131_166_614;

	public static int m3_comp_switch_selected_hover_state_layer_opacity = 2_131_166_615;

	public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2_131_166_616;

	/**
	 * track_height (617) and track_width (618) sit between the selected_ and unselected_ fields,
	 * because 't' sorts between 's' and 'u'.
	 */
	public static int m3_comp_switch_track_height = 2_131_166_617;

	public static int m3_comp_switch_track_width = 2_131_166_618;

	public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2_131_166_619;

	public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2_131_166_620;

	public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2_131_166_621;

	/**
	 * time_input (622) precedes the time_picker_ fields (623 to 630) by 'i' against 'p'. Within
	 * time_picker_, period_selector_ fields (624 to 627) come before time_selector_ fields (628 to
	 * 630).
	 */
	public static int m3_comp_time_input_time_input_field_focus_outline_width = 2_131_166_622;

	public static int m3_comp_time_picker_container_elevation = 2_131_166_623;

	public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2_131_166_624;

	public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2_131_166_625;

	public static int m3_comp_time_picker_period_selector_outline_width = 2_131_166_626;

	public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2_131_166_627;

	public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2_131_166_628;

	public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2_131_166_629;

	public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2_131_166_630;

	/**
	 * The m3_comp_toolbar_ names close the m3_comp_ group at 631 to 642. In the floating_ fields,
	 * container_ fields (634 to 636) precede horizontal_ (637) and vertical_ (638). standard_ and
	 * vibrant_ take two values each.
	 */
	public static int m3_comp_toolbar_docked_container_height = 2_131_166_631;

	public static int m3_comp_toolbar_docked_container_leading_space = 2_131_166_632;

	public static int m3_comp_toolbar_docked_container_trailing_space = 2_131_166_633;

	public static int m3_comp_toolbar_floating_container_elevation = 2_131_166_634;

	public static int m3_comp_toolbar_floating_container_leading_space = 2_131_166_635;

	public static int m3_comp_toolbar_floating_container_trailing_space = 2_131_166_636;

	public static int m3_comp_toolbar_floating_horizontal_container_height = 2_131_166_637;

	public static int m3_comp_toolbar_floating_vertical_container_width = 2_131_166_638;

	public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2_131_166_639;

	public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2_131_166_640;

	public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2_131_166_641;

	public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2_131_166_642;

	/**
	 * The m3_control_ripple_ names (643 to 646) follow every m3_comp_ field because "comp" and
	 * "cont" first differ at 'm' against 'n'. Their four suffixes run default, focused, hovered,
	 * pressed.
	 */
	public static int m3_control_ripple_color_selector_default_alpha = 2_131_166_643;

	public static int m3_control_ripple_color_selector_focused_alpha = 2_131_166_644;

	public static int m3_control_ripple_color_selector_hovered_alpha = 2_131_166_645;

	public static int m3_control_ripple_color_selector_pressed_alpha = 2_131_166_646;

	public static int m3_datepicker_elevation = 2_131_166_647;

	public static int m3_divider_heavy_thickness = 2_131_166_648;

	/**
	 * The m3_extended_fab_ names hold twelve values, 649 to 660, and the m3_fab_ names hold eight,
	 * 661 to 668. In both groups the translation_z fields close the group in the order base,
	 * focused, hovered, pressed.
	 */
	public static int m3_extended_fab_bottom_padding = 2_131_166_649;

	public static int m3_extended_fab_disabled_elevation = 2_131_166_650;

	public static int m3_extended_fab_disabled_translation_z = 2_131_166_651;

	public static int m3_extended_fab_end_padding = 2_131_166_652;

	public static int m3_extended_fab_icon_padding = 2_131_166_653;

	public static int m3_extended_fab_min_height = 2_131_166_654;

	public static int m3_extended_fab_start_padding = 2_131_166_655;

	public static int m3_extended_fab_top_padding = 2_131_166_656;

	public static int m3_extended_fab_translation_z_base = 2_131_166_657;

	public static int m3_extended_fab_translation_z_focused = 2_131_166_658;

	public static int m3_extended_fab_translation_z_hovered = 2_131_166_659;

	public static int m3_extended_fab_translation_z_pressed = 2_131_166_660;

	public static int m3_fab_border_width = 2_131_166_661;

	public static int m3_fab_corner_size = 2_131_166_662;

	public static int m3_fab_disabled_elevation = 2_131_166_663;

	public static int m3_fab_disabled_translation_z = 2_131_166_664;

	public static int m3_fab_translation_z_base = 2_131_166_665;

	public static int m3_fab_translation_z_focused = 2_131_166_666;

	public static int m3_fab_translation_z_hovered = 2_131_166_667;

	public static int m3_fab_translation_z_pressed = 2_131_166_668;

	public static int m3_floatingtoolbar_min_height = 2_131_166_669;

	public static int m3_floatingtoolbar_min_width = 2_131_166_670;

	/**
	 * The large_fab pair (671, 672) is followed by large_text (673), then list (674, 675),
	 * loading_indicator (676, 677), menu (678) and multiline (679). Each single name sits by its
	 * spelling alone.
	 */
	public static int m3_large_fab_max_image_size = 2_131_166_671;

	public static int m3_large_fab_size = 2_131_166_672;

	public static int m3_large_text_vertical_offset_adjustment = 2_131_166_673;

	public static int m3_list_max_swipe_overshoot = 2_131_166_674;

	public static int m3_list_reveal_min_child_width = 2_131_166_675;

	public static int m3_loading_indicator_container_size = 2_131_166_676;

	public static int m3_loading_indicator_shape_size = 2_131_166_677;

	public static int m3_menu_elevation = 2_131_166_678;

	public static int m3_multiline_hint_filled_text_extra_space = 2_131_166_679;

	public static int m3_nav_badge_with_text_vertical_offset = 2_131_166_680;

	/**
	 * The m3_navigation_ names span 681 to 718, 38 fields. m3_nav_badge_with_text_vertical_offset
	 * (680) sits just before them, because the '_' after "nav" sorts below the 'i' of
	 * "navigation".
	 */
	public static int m3_navigation_content_horizontal_margin = 2_131_166_681;

	public static int m3_navigation_divider_bottom_margin = 2_131_166_682;

	public static int m3_navigation_divider_top_margin = 2_131_166_683;

	public static int m3_navigation_drawer_layout_corner_size = 2_131_166_684;

	public static int m3_navigation_item_active_indicator_label_padding = 2_131_166_685;

	public static int m3_navigation_item_expanded_active_indicator_height_default = 2_131_166_686;

	public static int m3_navigation_item_horizontal_padding = 2_131_166_687;

	public static int m3_navigation_item_icon_padding = 2_131_166_688;

	public static int m3_navigation_item_leading_trailing_space = 2_131_166_689;

	public static int m3_navigation_item_shape_inset_bottom = 2_131_166_690;

	public static int m3_navigation_item_shape_inset_end = 2_131_166_691;

	public static int m3_navigation_item_shape_inset_start = 2_131_166_692;

	public static int m3_navigation_item_shape_inset_top = 2_131_166_693;

	public static int m3_navigation_item_vertical_padding = 2_131_166_694;

	public static int m3_navigation_menu_divider_horizontal_padding = 2_131_166_695;

	public static int m3_navigation_menu_headline_horizontal_padding = 2_131_166_696;

	/**
	 * The m3_navigation_rail_ names take 697 to 715. item_active_indicator_ fields (705 to 707)
	 * come before item_min_height (708) and the item_padding_ fields (709 to 712).
	 */
	public static int m3_navigation_rail_default_width = 2_131_166_697;

	public static int m3_navigation_rail_elevation = 2_131_166_698;

	public static int m3_navigation_rail_expanded_active_indicator_height = 2_131_166_699;

	public static int m3_navigation_rail_expanded_item_spacing = 2_131_166_700;

	public static int m3_navigation_rail_expanded_leading_trailing_space = 2_131_166_701;

	public static int m3_navigation_rail_icon_label_horizontal_padding = 2_131_166_702;

	public static int m3_navigation_rail_icon_label_padding = 2_131_166_703;

	public static int m3_navigation_rail_icon_size = 2_131_166_704;

	public static int m3_navigation_rail_item_active_indicator_height = 2_131_166_705;

	public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2_131_166_706;

	public static int m3_navigation_rail_item_active_indicator_width = 2_131_166_707;

	public static int m3_navigation_rail_item_min_height = 2_131_166_708;

	public static int m3_navigation_rail_item_padding_bottom = 2_131_166_709;

	/**
	 * padding_bottom_with_large_font (710) sits between padding_bottom (709) and padding_top
	 * (711). The shorter name sorts first, and "bottom_with" still sorts before "top" at 'b'
	 * against 't'.
	 */
	public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2_131_166_710;

	public static int m3_navigation_rail_item_padding_top = 2_131_166_711;

	public static int m3_navigation_rail_item_padding_top_with_large_font = 2_131_166_712;

	public static int m3_navigation_rail_label_padding_horizontal = 2_131_166_713;

	public static int m3_navigation_rail_max_expanded_width = 2_131_166_714;

	public static int m3_navigation_rail_min_expanded_width = 2_131_166_715;

	public static int m3_navigation_subheader_horizontal_padding = 2_131_166_716;

	public static int m3_navigation_subheader_top_margin = 2_131_166_717;

	public static int m3_navigation_subheader_vertical_padding = 2_131_166_718;

	public static int m3_overflow_item_icon_horizontal_padding = 2_131_166_719;

	/**
	 * The m3_ripple_ names take 720 to 724. selectable_pressed_alpha (724) follows pressed_alpha
	 * (723) because 's' sorts after 'p'.
	 */
	public static int m3_ripple_default_alpha = 2_131_166_720;

	public static int m3_ripple_focused_alpha = 2_131_166_721;

	public static int m3_ripple_hovered_alpha = 2_131_166_722;

	public static int m3_ripple_pressed_alpha = 2_131_166_723;

	public static int m3_ripple_selectable_pressed_alpha = 2_131_166_724;

	/**
	 * The m3_searchbar_ names hold 725 to 733 and m3_searchview_ holds 734 to 736. padding_start
	 * (730) precedes parent_width_breakpoint (731) because "pad" and "par" first differ at 'd'
	 * against 'r'.
	 */
	public static int m3_searchbar_elevation = 2_131_166_725;

	public static int m3_searchbar_height = 2_131_166_726;

	public static int m3_searchbar_margin_horizontal = 2_131_166_727;

	public static int m3_searchbar_margin_vertical = 2_131_166_728;

	public static int m3_searchbar_outlined_stroke_width = 2_131_166_729;

	public static int m3_searchbar_padding_start = 2_131_166_730;

	public static int m3_searchbar_parent_width_breakpoint = 2_131_166_731;

	public static int m3_searchbar_text_margin_start_no_navigation_icon = 2_131_166_732;

	public static int m3_searchbar_text_size = 2_131_166_733;

	public static int m3_searchview_divider_size = 2_131_166_734;

	public static int m3_searchview_elevation = 2_131_166_735;

	public static int m3_searchview_height = 2_131_166_736;

	/**
	 * The side_sheet, simple_item, slider, small_fab and snackbar names run from 737 to 750
	 * without a gap. "side" precedes "simple" at 'd' against 'm', and "slider" precedes "small" at
	 * 'l' against 'm'.
	 */
	public static int m3_side_sheet_margin_detached = 2_131_166_737;

	public static int m3_side_sheet_modal_elevation = 2_131_166_738;

	public static int m3_side_sheet_standard_elevation = 2_131_166_739;

	public static int m3_side_sheet_width = 2_131_166_740;

	public static int m3_simple_item_color_hovered_alpha = 2_131_166_741;

	public static int m3_simple_item_color_selected_alpha = 2_131_166_742;

	public static int m3_slider_focus_ring_padding = 2_131_166_743;

	public static int m3_slider_focus_ring_thumb_height_decrease = 2_131_166_744;

	public static int m3_slider_thumb_elevation = 2_131_166_745;

	public static int m3_slider_track_icon_padding = 2_131_166_746;

	public static int m3_small_fab_max_image_size = 2_131_166_747;

	public static int m3_small_fab_size = 2_131_166_748;

	public static int m3_snackbar_action_text_color_alpha = 2_131_166_749;

	public static int m3_snackbar_margin = 2_131_166_750;

	/**
	 * The m3_sys_ names hold 80 values, 751 to 830. The elevation_level fields take 751 + n for
	 * level n, so level0 is 751 and level5 is 756.
	 */
	public static int m3_sys_elevation_level0 = 2_131_166_751;

	public static int m3_sys_elevation_level1 = 2_131_166_752;

	public static int m3_sys_elevation_level2 = 2_131_166_753;

	public static int m3_sys_elevation_level3 = 2_131_166_754;

	public static int m3_sys_elevation_level4 = 2_131_166_755;

	public static int m3_sys_elevation_level5 = 2_131_166_756;

	/**
	 * The motion_easing_ names take 36 values, 757 to 792: nine sets of four in the order x1, x2,
	 * y1, y2. The first set starts at 757. The emphasized_decelerate set starts four later, at
	 * 761.
	 */
	public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2_131_166_757;

	public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2_131_166_758;

	public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2_131_166_759;

	public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2_131_166_760;

	public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2_131_166_761;

	public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2_131_166_762;

	public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2_131_166_763;

	public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2_131_166_764;

	public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2_131_166_765;

	public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2_131_166_766;

	public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2_131_166_767;

	public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2_131_166_768;

	/**
	 * The legacy_control_ set (769 to 772) falls between legacy_accelerate_ (765 to 768) and
	 * legacy_decelerate_ (773 to 776), because "accelerate", "control" and "decelerate" sort 'a',
	 * 'c', 'd'. The standard_ sets at 781 to 792 follow the same pattern.
	 */
	public static int m3_sys_motion_easing_legacy_control_x1 = 2_131_166_769;

	public static int m3_sys_motion_easing_legacy_control_x2 = 2_131_166_770;

	public static int m3_sys_motion_easing_legacy_control_y1 = 2_131_166_771;

	public static int m3_sys_motion_easing_legacy_control_y2 = 2_131_166_772;

	public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2_131_166_773;

	public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2_131_166_774;

	public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2_131_166_775;

	public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2_131_166_776;

	public static int m3_sys_motion_easing_linear_control_x1 = 2_131_166_777;

	public static int m3_sys_motion_easing_linear_control_x2 = 2_131_166_778;

	public static int m3_sys_motion_easing_linear_control_y1 = 2_131_166_779;

	public static int m3_sys_motion_easing_linear_control_y2 = 2_131_166_780;

	public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2_131_166_781;

	public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2_131_166_782;

	public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2_131_166_783;

	public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2_131_166_784;

	public static int m3_sys_motion_easing_standard_control_x1 = 2_131_166_785;

	public static int m3_sys_motion_easing_standard_control_x2 = 2_131_166_786;

	public static int m3_sys_motion_easing_standard_control_y1 = 2_131_166_787;

	public static int m3_sys_motion_easing_standard_control_y2 = 2_131_166_788;

	public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2_131_166_789;

	public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2_131_166_790;

	public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2_131_166_791;

	public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2_131_166_792;

	/**
	 * The spring names fill 793 to 816: expressive first, then standard, each twelve fields
	 * ordered by default/fast/slow, then effects/spatial, then damping/stiffness. Example:
	 * standard_fast_spatial_stiffness is 805 + 4 + 2 + 1 = 812.
	 */
	public static int m3_sys_motion_expressive_spring_default_effects_damping = 2_131_166_793;

	public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2_131_166_794;

	public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2_131_166_795;

	public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2_131_166_796;

	public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2_131_166_797;

	public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2_131_166_798;

	public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2_131_166_799;

	public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2_131_166_800;

	public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2_131_166_801;

	public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2_131_166_802;

	public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2_131_166_803;

	public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2_131_166_804;

	public static int m3_sys_motion_standard_spring_default_effects_damping = 2_131_166_805;

	public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2_131_166_806;

	public static int m3_sys_motion_standard_spring_default_spatial_damping = 2_131_166_807;

	public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2_131_166_808;

	public static int m3_sys_motion_standard_spring_fast_effects_damping = 2_131_166_809;

	public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2_131_166_810;

	public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2_131_166_811;

	public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2_131_166_812;

	public static int m3_sys_motion_standard_spring_slow_effects_damping = 2_131_166_813;

	public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2_131_166_814;

	public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2_131_166_815;

	public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2_131_166_816;

	/**
	 * The shape_corner_value_ names take 817 to 825 in spelling order, not by size.
	 * extra_extra_large holds the lowest value (817). none (824) sits between medium (823) and
	 * small (825).
	 */
	public static int m3_sys_shape_corner_value_extra_extra_large = 2_131_166_817;

	public static int m3_sys_shape_corner_value_extra_large = 2_131_166_818;

	public static int m3_sys_shape_corner_value_extra_large_increased = 2_131_166_819;

	public static int m3_sys_shape_corner_value_extra_small = 2_131_166_820;

	public static int m3_sys_shape_corner_value_large = 2_131_166_821;

	public static int m3_sys_shape_corner_value_large_increased = 2_131_166_822;

	public static int m3_sys_shape_corner_value_medium = 2_131_166_823;

	public static int m3_sys_shape_corner_value_none = 2_131_166_824;

	public static int m3_sys_shape_corner_value_small = 2_131_166_825;

	/**
	 * The m3_sys_state_ names take 826 to 830: disabled, dragged, focus, hover, pressed. They
	 * close the m3_sys_ block. The m3_timepicker_ pair (831, 832) and the m3_toolbar_ pair (833,
	 * 834) follow.
	 */
	public static int m3_sys_state_disabled_state_layer_opacity = 2_131_166_826;

	public static int m3_sys_state_dragged_state_layer_opacity = 2_131_166_827;

	public static int m3_sys_state_focus_state_layer_opacity = 2_131_166_828;

	public static int m3_sys_state_hover_state_layer_opacity = 2_131_166_829;

	public static int m3_sys_state_pressed_state_layer_opacity = 2_131_166_830;

	public static int m3_timepicker_display_stroke_width = 2_131_166_831;

	public static int m3_timepicker_window_elevation = 2_131_166_832;

	public static int m3_toolbar_button_circle_size = 2_131_166_833;

	public static int m3_toolbar_text_size_title = 2_131_166_834;

	/**
	 * The m3e_ name (835) comes after every m3_ name because 'e' sorts after '_'. It comes before
	 * m3expressive_ because "m3e_" and "m3ex" first differ at '_' (95) against 'x' (120).
	 */
	public static int m3e_searchview_appbarwithsearch_toolbar_height = 2_131_166_835;

	/**
	 * The m3expressive_ names hold eleven values, 836 to 846. btn_min_height precedes
	 * btn_min_width, and all seven nav_rail_ fields (840 to 846) follow the alert_dialog and btn
	 * fields.
	 */
	public static int m3expressive_alert_dialog_bottom_padding = 2_131_166_836;

	public static int m3expressive_alert_dialog_top_padding = 2_131_166_837;

	public static int m3expressive_btn_min_height = 2_131_166_838;

	public static int m3expressive_btn_min_width = 2_131_166_839;

	public static int m3expressive_nav_rail_content_margin_top = 2_131_166_840;

	public static int m3expressive_nav_rail_header_items_margin = 2_131_166_841;

	public static int m3expressive_nav_rail_item_leading_trailing_padding = 2_131_166_842;

	public static int m3expressive_nav_rail_item_min_height = 2_131_166_843;

	public static int m3expressive_nav_rail_item_spacing = 2_131_166_844;

	public static int m3expressive_nav_rail_item_vertical_padding = 2_131_166_845;

	public static int m3expressive_nav_rail_min_width = 2_131_166_846;

	/**
	 * The material_ names take 38 values, 847 to 884. They follow every m3 name because, after the
	 * shared 'm', the digit '3' (51) sorts below 'a' (97). The clock_ fields occupy 848 to 861.
	 */
	public static int material_bottom_sheet_max_width = 2_131_166_847;

	public static int material_clock_display_height = 2_131_166_848;

	public static int material_clock_display_padding = 2_131_166_849;

	public static int material_clock_display_width = 2_131_166_850;

	public static int material_clock_face_margin_bottom = 2_131_166_851;

	public static int material_clock_face_margin_top = 2_131_166_852;

	public static int material_clock_hand_center_dot_radius = 2_131_166_853;

	public static int material_clock_hand_padding = 2_131_166_854;

	public static int material_clock_hand_stroke_width = 2_131_166_855;

	public static int material_clock_number_text_size = 2_131_166_856;

	public static int material_clock_period_toggle_height = 2_131_166_857;

	public static int material_clock_period_toggle_horizontal_gap = 2_131_166_858;

	public static int material_clock_period_toggle_vertical_gap = 2_131_166_859;

	public static int material_clock_period_toggle_width = 2_131_166_860;

	public static int material_clock_size = 2_131_166_861;

	public static int material_cursor_inset = 2_131_166_862;

	public static int material_cursor_width = 2_131_166_863;

	public static int material_divider_thickness = 2_131_166_864;

	public static int material_emphasis_disabled = 2_131_166_865;

	public static int material_emphasis_disabled_background = 2_131_166_866;

	public static int material_emphasis_high_type = 2_131_166_867;

	public static int material_emphasis_medium = 2_131_166_868;

	/**
	 * The font_1_3 fields precede the font_2_0 fields because '1' sorts before '2'. In
	 * filled_edittext_ the two pairs hold 869, 870 and 871, 872, each ordered padding_bottom
	 * before padding_top.
	 */
	public static int material_filled_edittext_font_1_3_padding_bottom = 2_131_166_869;

	public static int material_filled_edittext_font_1_3_padding_top = 2_131_166_870;

	public static int material_filled_edittext_font_2_0_padding_bottom = 2_131_166_871;

	public static int material_filled_edittext_font_2_0_padding_top = 2_131_166_872;

	public static int material_font_1_3_box_collapsed_padding_top = 2_131_166_873;

	public static int material_font_2_0_box_collapsed_padding_top = 2_131_166_874;

	public static int material_helper_text_default_padding_top = 2_131_166_875;

	public static int material_helper_text_font_1_3_padding_horizontal = 2_131_166_876;

	public static int material_helper_text_font_1_3_padding_top = 2_131_166_877;

	public static int material_input_text_to_prefix_suffix_padding = 2_131_166_878;

	public static int material_textinput_default_width = 2_131_166_879;

	public static int material_textinput_max_width = 2_131_166_880;

	public static int material_textinput_min_width = 2_131_166_881;

	public static int material_textinput_min_width_with_label = 2_131_166_882;

	public static int material_time_picker_minimum_screen_height = 2_131_166_883;

	/**
	 * Last field of the long run, at 884. The next field holds 892, so the seven values 885
	 * through 891 are unused between the material_ names and the mtrl_ names.
	 */
	public static int material_time_picker_minimum_screen_width = 2_131_166_884;

	/**
	 * Opens the final unbroken run, 892 to 1091 at the end of the table, 200 fields all prefixed
	 * mtrl_. The alert_dialog_background_inset_ fields take 892 to 895 in the order bottom, end,
	 * start, top.
	 */
	public static int mtrl_alert_dialog_background_inset_bottom = 2_131_166_892;

	public static int mtrl_alert_dialog_background_inset_end = 2_131_166_893;

	public static int mtrl_alert_dialog_background_inset_start = 2_131_166_894;

	public static int mtrl_alert_dialog_background_inset_top = 2_131_166_895;

	public static int mtrl_alert_dialog_picker_background_inset = 2_131_166_896;

	public static int mtrl_badge_horizontal_edge_offset = 2_131_166_897;

	public static int mtrl_badge_long_text_horizontal_padding = 2_131_166_898;

	public static int mtrl_badge_size = 2_131_166_899;

	public static int mtrl_badge_text_horizontal_edge_offset = 2_131_166_900;

	public static int mtrl_badge_text_size = 2_131_166_901;

	public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2_131_166_902;

	public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2_131_166_903;

	public static int mtrl_badge_with_text_size = 2_131_166_904;

	/**
	 * fabOffsetEndMode (905) precedes fab_bottom_margin (906) because uppercase 'O' has code 79
	 * and '_' has 95. The order is case-sensitive. A case-blind sort would have put this name
	 * after every fab_ name, since lowercase 'o' is 111.
	 */
	public static int mtrl_bottomappbar_fabOffsetEndMode = 2_131_166_905;

	public static int mtrl_bottomappbar_fab_bottom_margin = 2_131_166_906;

	public static int mtrl_bottomappbar_fab_cradle_margin = 2_131_166_907;

	public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2_131_166_908;

	public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2_131_166_909;

	public static int mtrl_bottomappbar_height = 2_131_166_910;

	/**
	 * The mtrl_btn_ names hold 24 values, 911 to 934. disabled_elevation (913) precedes disabled_z
	 * (914), and the bare z field comes last at 934 because 'z' sorts after every other first
	 * letter in the group.
	 */
	public static int mtrl_btn_corner_radius = 2_131_166_911;

	public static int mtrl_btn_dialog_btn_min_width = 2_131_166_912;

	public static int mtrl_btn_disabled_elevation = 2_131_166_913;

	public static int mtrl_btn_disabled_z = 2_131_166_914;

	public static int mtrl_btn_elevation = 2_131_166_915;

	public static int mtrl_btn_focused_z = 2_131_166_916;

	public static int mtrl_btn_hovered_z = 2_131_166_917;

	public static int mtrl_btn_icon_btn_padding_left = 2_131_166_918;

	public static int mtrl_btn_icon_padding = 2_131_166_919;

	public static int mtrl_btn_inset = 2_131_166_920;

	public static int mtrl_btn_letter_spacing = 2_131_166_921;

	public static int mtrl_btn_max_width = 2_131_166_922;

	public static int mtrl_btn_padding_bottom = 2_131_166_923;

	public static int mtrl_btn_padding_left = 2_131_166_924;

	public static int mtrl_btn_padding_right = 2_131_166_925;

	public static int mtrl_btn_padding_top = 2_131_166_926;

	public static int mtrl_btn_pressed_z = 2_131_166_927;

	public static int mtrl_btn_snackbar_margin_horizontal = 2_131_166_928;

	public static int mtrl_btn_stroke_size = 2_131_166_929;

	public static int mtrl_btn_text_btn_icon_padding = 2_131_166_930;

	public static int mtrl_btn_text_btn_padding_left = 2_131_166_931;

	public static int mtrl_btn_text_btn_padding_right = 2_131_166_932;

	public static int mtrl_btn_text_size = 2_131_166_933;

	public static int mtrl_btn_z = 2_131_166_934;

	/**
	 * The mtrl_calendar_ names take 41 values, 935 to 975. day_width (945) precedes
	 * days_of_week_height (946) because the '_' after "day" sorts below 's'. The year_ fields
	 * close the group at 971 to 975.
	 */
	public static int mtrl_calendar_action_confirm_button_min_width = 2_131_166_935;

	public static int mtrl_calendar_action_height = 2_131_166_936;

	public static int mtrl_calendar_action_padding = 2_131_166_937;

	public static int mtrl_calendar_bottom_padding = 2_131_166_938;

	public static int mtrl_calendar_content_padding = 2_131_166_939;

	public static int mtrl_calendar_day_corner = 2_131_166_940;

	public static int mtrl_calendar_day_height = 2_131_166_941;

	public static int mtrl_calendar_day_horizontal_padding = 2_131_166_942;

	public static int mtrl_calendar_day_today_stroke = 2_131_166_943;

	public static int mtrl_calendar_day_vertical_padding = 2_131_166_944;

	public static int mtrl_calendar_day_width = 2_131_166_945;

	public static int mtrl_calendar_days_of_week_height = 2_131_166_946;

	public static int mtrl_calendar_dialog_background_inset = 2_131_166_947;

	public static int mtrl_calendar_header_content_padding = 2_131_166_948;

	public static int mtrl_calendar_header_content_padding_fullscreen = 2_131_166_949;

	public static int mtrl_calendar_header_divider_thickness = 2_131_166_950;

	public static int mtrl_calendar_header_height = 2_131_166_951;

	public static int mtrl_calendar_header_height_fullscreen = 2_131_166_952;

	public static int mtrl_calendar_header_selection_line_height = 2_131_166_953;

	public static int mtrl_calendar_header_text_padding = 2_131_166_954;

	public static int mtrl_calendar_header_toggle_margin_bottom = 2_131_166_955;

	public static int mtrl_calendar_header_toggle_margin_top = 2_131_166_956;

	public static int mtrl_calendar_landscape_header_width = 2_131_166_957;

	public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2_131_166_958;

	public static int mtrl_calendar_month_horizontal_padding = 2_131_166_959;

	public static int mtrl_calendar_month_vertical_padding = 2_131_166_960;

	public static int mtrl_calendar_navigation_bottom_padding = 2_131_166_961;

	public static int mtrl_calendar_navigation_height = 2_131_166_962;

	public static int mtrl_calendar_navigation_top_padding = 2_131_166_963;

	public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2_131_166_964;

	public static int mtrl_calendar_selection_text_baseline_to_bottom = 2_131_166_965;

	public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2_131_166_966;

	public static int mtrl_calendar_selection_text_baseline_to_top = 2_131_166_967;

	public static int mtrl_calendar_text_input_padding_top = 2_131_166_968;

	public static int mtrl_calendar_title_baseline_to_top = 2_131_166_969;

	public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2_131_166_970;

	public static int mtrl_calendar_year_corner = 2_131_166_971;

	public static int mtrl_calendar_year_height = 2_131_166_972;

	public static int mtrl_calendar_year_horizontal_padding = 2_131_166_973;

	public static int mtrl_calendar_year_vertical_padding = 2_131_166_974;

	public static int mtrl_calendar_year_width = 2_131_166_975;

	/**
	 * The mtrl_card_ names take 976 to 981, and the two mtrl_chip_ fields take 982 and 983. The
	 * three exposed_dropdown_menu_popup_ fields follow at 984 to 986.
	 */
	public static int mtrl_card_checked_icon_margin = 2_131_166_976;

	public static int mtrl_card_checked_icon_size = 2_131_166_977;

	public static int mtrl_card_corner_radius = 2_131_166_978;

	public static int mtrl_card_dragged_z = 2_131_166_979;

	public static int mtrl_card_elevation = 2_131_166_980;

	public static int mtrl_card_spacing = 2_131_166_981;

	public static int mtrl_chip_pressed_translation_z = 2_131_166_982;

	public static int mtrl_chip_text_size = 2_131_166_983;

	public static int mtrl_exposed_dropdown_menu_popup_elevation = 2_131_166_984;

	public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2_131_166_985;

	public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2_131_166_986;

	/**
	 * The mtrl_extended_fab_ names hold sixteen values, 987 to 1002. end_padding (991) precedes
	 * end_padding_icon (992), and start_padding (997) precedes start_padding_icon (998), by the
	 * prefix rule.
	 */
	public static int mtrl_extended_fab_bottom_padding = 2_131_166_987;

	public static int mtrl_extended_fab_disabled_elevation = 2_131_166_988;

	public static int mtrl_extended_fab_disabled_translation_z = 2_131_166_989;

	public static int mtrl_extended_fab_elevation = 2_131_166_990;

	public static int mtrl_extended_fab_end_padding = 2_131_166_991;

	public static int mtrl_extended_fab_end_padding_icon = 2_131_166_992;

	public static int mtrl_extended_fab_icon_size = 2_131_166_993;

	public static int mtrl_extended_fab_icon_text_spacing = 2_131_166_994;

	public static int mtrl_extended_fab_min_height = 2_131_166_995;

	public static int mtrl_extended_fab_min_width = 2_131_166_996;

	public static int mtrl_extended_fab_start_padding = 2_131_166_997;

	public static int mtrl_extended_fab_start_padding_icon = 2_131_166_998;

	public static int mtrl_extended_fab_top_padding = 2_131_166_999;

	public static int mtrl_extended_fab_translation_z_base = 2_131_167_000;

	public static int mtrl_extended_fab_translation_z_hovered_focused = 2_131_167_001;

	public static int mtrl_extended_fab_translation_z_pressed = 2_131_167_002;

	public static int mtrl_fab_elevation = 2_131_167_003;

	public static int mtrl_fab_min_touch_target = 2_131_167_004;

	public static int mtrl_fab_translation_z_hovered_focused = 2_131_167_005;

	public static int mtrl_fab_translation_z_pressed = 2_131_167_006;

	/**
	 * The focus_ring_ fields take 1007 to 1009. The high_ripple_ and low_ripple_ groups use the
	 * same four suffixes in the same order, so each low field is its high counterpart plus four.
	 * Example: high pressed 1013 and low pressed 1017.
	 */
	public static int mtrl_focus_ring_inner_stroke_inset = 2_131_167_007;

	public static int mtrl_focus_ring_inner_stroke_width = 2_131_167_008;

	public static int mtrl_focus_ring_outer_stroke_width = 2_131_167_009;

	public static int mtrl_high_ripple_default_alpha = 2_131_167_010;

	public static int mtrl_high_ripple_focused_alpha = 2_131_167_011;

	public static int mtrl_high_ripple_hovered_alpha = 2_131_167_012;

	public static int mtrl_high_ripple_pressed_alpha = 2_131_167_013;

	public static int mtrl_low_ripple_default_alpha = 2_131_167_014;

	public static int mtrl_low_ripple_focused_alpha = 2_131_167_015;

	public static int mtrl_low_ripple_hovered_alpha = 2_131_167_016;

	public static int mtrl_low_ripple_pressed_alpha = 2_131_167_017;

	public static int mtrl_min_touch_target_size = 2_131_167_018;

	/**
	 * The mtrl_navigation_ names span 1019 to 1035. navigation_bar_ (1019, 1020) precedes
	 * navigation_elevation (1021) at 'b' against 'e'. The rail_ fields take 1027 to 1035.
	 */
	public static int mtrl_navigation_bar_item_default_icon_size = 2_131_167_019;

	public static int mtrl_navigation_bar_item_default_margin = 2_131_167_020;

	public static int mtrl_navigation_elevation = 2_131_167_021;

	public static int mtrl_navigation_item_horizontal_padding = 2_131_167_022;

	public static int mtrl_navigation_item_icon_padding = 2_131_167_023;

	public static int mtrl_navigation_item_icon_size = 2_131_167_024;

	public static int mtrl_navigation_item_shape_horizontal_margin = 2_131_167_025;

	public static int mtrl_navigation_item_shape_vertical_margin = 2_131_167_026;

	public static int mtrl_navigation_rail_active_text_size = 2_131_167_027;

	public static int mtrl_navigation_rail_compact_width = 2_131_167_028;

	public static int mtrl_navigation_rail_default_width = 2_131_167_029;

	public static int mtrl_navigation_rail_elevation = 2_131_167_030;

	public static int mtrl_navigation_rail_icon_margin = 2_131_167_031;

	public static int mtrl_navigation_rail_icon_size = 2_131_167_032;

	public static int mtrl_navigation_rail_margin = 2_131_167_033;

	public static int mtrl_navigation_rail_text_bottom_margin = 2_131_167_034;

	public static int mtrl_navigation_rail_text_size = 2_131_167_035;

	/**
	 * The mtrl_progress_ names hold 1036 to 1049. circular_inset (1036) precedes its extra_small,
	 * medium and small variants (1037 to 1039) by the prefix rule. The same pattern repeats for
	 * size at 1041 to 1044.
	 */
	public static int mtrl_progress_circular_inset = 2_131_167_036;

	public static int mtrl_progress_circular_inset_extra_small = 2_131_167_037;

	public static int mtrl_progress_circular_inset_medium = 2_131_167_038;

	public static int mtrl_progress_circular_inset_small = 2_131_167_039;

	public static int mtrl_progress_circular_radius = 2_131_167_040;

	public static int mtrl_progress_circular_size = 2_131_167_041;

	public static int mtrl_progress_circular_size_extra_small = 2_131_167_042;

	public static int mtrl_progress_circular_size_medium = 2_131_167_043;

	public static int mtrl_progress_circular_size_small = 2_131_167_044;

	public static int mtrl_progress_circular_track_thickness_extra_small = 2_131_167_045;

	public static int mtrl_progress_circular_track_thickness_medium = 2_131_167_046;

	public static int mtrl_progress_circular_track_thickness_small = 2_131_167_047;

	public static int mtrl_progress_indicator_full_rounded_corner_radius = 2_131_167_048;

	public static int mtrl_progress_track_thickness = 2_131_167_049;

	/**
	 * The three shape_corner_size_ fields take 1050 to 1052 in the order large, medium, small. The
	 * mtrl_slider_ names follow at 1053 to 1063, closing with widget_height.
	 */
	public static int mtrl_shape_corner_size_large_component = 2_131_167_050;

	public static int mtrl_shape_corner_size_medium_component = 2_131_167_051;

	public static int mtrl_shape_corner_size_small_component = 2_131_167_052;

	public static int mtrl_slider_halo_radius = 2_131_167_053;

	public static int mtrl_slider_label_padding = 2_131_167_054;

	public static int mtrl_slider_label_radius = 2_131_167_055;

	public static int mtrl_slider_label_square_side = 2_131_167_056;

	public static int mtrl_slider_thumb_elevation = 2_131_167_057;

	public static int mtrl_slider_thumb_radius = 2_131_167_058;

	public static int mtrl_slider_tick_min_spacing = 2_131_167_059;

	public static int mtrl_slider_tick_radius = 2_131_167_060;

	public static int mtrl_slider_track_height = 2_131_167_061;

	public static int mtrl_slider_track_side_padding = 2_131_167_062;

	public static int mtrl_slider_widget_height = 2_131_167_063;

	/**
	 * The mtrl_snackbar_ names take 1064 to 1069 and mtrl_switch_ takes 1070 to 1075.
	 * thumb_icon_size (1072) precedes thumb_size (1073) at 'i' against 's'.
	 */
	public static int mtrl_snackbar_action_text_color_alpha = 2_131_167_064;

	public static int mtrl_snackbar_background_corner_radius = 2_131_167_065;

	public static int mtrl_snackbar_background_overlay_color_alpha = 2_131_167_066;

	public static int mtrl_snackbar_margin = 2_131_167_067;

	public static int mtrl_snackbar_message_margin_horizontal = 2_131_167_068;

	public static int mtrl_snackbar_padding_horizontal = 2_131_167_069;

	public static int mtrl_switch_text_padding = 2_131_167_070;

	public static int mtrl_switch_thumb_elevation = 2_131_167_071;

	public static int mtrl_switch_thumb_icon_size = 2_131_167_072;

	public static int mtrl_switch_thumb_size = 2_131_167_073;

	public static int mtrl_switch_track_height = 2_131_167_074;

	public static int mtrl_switch_track_width = 2_131_167_075;

	/**
	 * The mtrl_textinput_ names hold nine values, 1076 to 1084. box_corner_radius_medium precedes
	 * box_corner_radius_small, and both precede the box_label and box_stroke fields.
	 */
	public static int mtrl_textinput_box_corner_radius_medium = 2_131_167_076;

	public static int mtrl_textinput_box_corner_radius_small = 2_131_167_077;

	public static int mtrl_textinput_box_label_cutout_padding = 2_131_167_078;

	public static int mtrl_textinput_box_stroke_width_default = 2_131_167_079;

	public static int mtrl_textinput_box_stroke_width_focused = 2_131_167_080;

	public static int mtrl_textinput_counter_margin_start = 2_131_167_081;

	public static int mtrl_textinput_end_icon_margin_start = 2_131_167_082;

	public static int mtrl_textinput_outline_box_expanded_padding = 2_131_167_083;

	public static int mtrl_textinput_start_icon_margin_end = 2_131_167_084;

	public static int mtrl_toolbar_default_height = 2_131_167_085;

	/**
	 * The tooltip names use camelCase, and the case-sensitive order still holds. minHeight (1088)
	 * precedes minWidth (1089) because 'H' is 72 and 'W' is 87. arrowSize and cornerSize take 1086
	 * and 1087.
	 */
	public static int mtrl_tooltip_arrowSize = 2_131_167_086;

	public static int mtrl_tooltip_cornerSize = 2_131_167_087;

	public static int mtrl_tooltip_minHeight = 2_131_167_088;

	public static int mtrl_tooltip_minWidth = 2_131_167_089;

	public static int mtrl_tooltip_padding = 2_131_167_090;

	/**
	 * Highest value in the table, 2_131_167_091. Integer.MAX_VALUE is 2_147_483_647, which leaves
	 * 16_316_556 values of headroom. A decimal int literal above that maximum is a compile error,
	 * so any new field keeping values rising must stay within that range.
	 */
	public static int mtrl_transition_shared_axis_slide_distance = 2_131_167_091;
}
