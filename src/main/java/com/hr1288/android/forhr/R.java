package com.hr1288.android.forhr;

public final class R {
	public static final class anim {
		public static final int alpha=0x7f040000;
		public static final int fade_in=0x7f040001;
		public static final int fade_out=0x7f040002;
		public static final int loading=0x7f040003;
		public static final int push_left_in=0x7f040004;
		public static final int push_left_out=0x7f040005;
		public static final int push_right_in=0x7f040006;
		public static final int push_right_out=0x7f040007;
		public static final int umeng_fb_slide_in_from_left=0x7f040008;
		public static final int umeng_fb_slide_in_from_right=0x7f040009;
		public static final int umeng_fb_slide_out_from_left=0x7f04000a;
		public static final int umeng_fb_slide_out_from_right=0x7f04000b;
		public static final int umeng_socialize_fade_in=0x7f04000c;
		public static final int umeng_socialize_fade_out=0x7f04000d;
		public static final int umeng_socialize_shareboard_animation_in=0x7f04000e;
		public static final int umeng_socialize_shareboard_animation_out=0x7f04000f;
		public static final int umeng_socialize_slide_in_from_bottom=0x7f040010;
		public static final int umeng_socialize_slide_out_from_bottom=0x7f040011;
	}

	public static final class array {
		public static final int ageList=0x7f0b0000;
		public static final int genderList=0x7f0b0001;
	}

	public static final class attr {
		public static final int behindOffset=0x7f010003;
		public static final int behindScrollScale=0x7f010005;
		public static final int behindWidth=0x7f010004;
		public static final int fadeDegree=0x7f01000b;
		public static final int fadeEnabled=0x7f01000a;
		public static final int mode=0x7f010000;
		public static final int selectorDrawable=0x7f01000d;
		public static final int selectorEnabled=0x7f01000c;
		public static final int shadowDrawable=0x7f010008;
		public static final int shadowWidth=0x7f010009;
		public static final int touchModeAbove=0x7f010006;
		public static final int touchModeBehind=0x7f010007;
		public static final int viewAbove=0x7f010001;
		public static final int viewBehind=0x7f010002;
	}

	public static final class color {
		public static final int backColor=0x7f070017;
		public static final int bg_gray=0x7f07000a;
		public static final int bg_gray2=0x7f07000b;
		public static final int black=0x7f070009;
		public static final int blue_color=0x7f070014;
		public static final int bottom_color=0x7f070016;
		public static final int buttom_buttom=0x7f07000e;
		public static final int buttom_centre=0x7f07000d;
		public static final int buttom_top=0x7f07000c;
		public static final int contents_text=0x7f07001d;
		public static final int defaultTextColor=0x7f070019;
		public static final int detail_bgColor=0x7f070018;
		public static final int encode_view=0x7f07001e;
		public static final int gray=0x7f07001c;
		public static final int gray_color=0x7f07000f;
		public static final int green=0x7f070036;
		public static final int help_button_view=0x7f07001f;
		public static final int help_view=0x7f070020;
		public static final int image_btn_press_color=0x7f070015;
		public static final int joind_local_divide=0x7f070005;
		public static final int left_bg_color=0x7f070001;
		public static final int left_item_text_color=0x7f070002;
		public static final int list_item_color=0x7f070004;
		public static final int possible_result_points=0x7f070021;
		public static final int red=0x7f070006;
		public static final int result_image_border=0x7f070022;
		public static final int result_minor_text=0x7f070023;
		public static final int result_points=0x7f070024;
		public static final int result_text=0x7f070025;
		public static final int result_view=0x7f070026;
		public static final int rm_light_text_color=0x7f070011;
		public static final int rm_text_color=0x7f070010;
		public static final int sbc_header_text=0x7f070027;
		public static final int sbc_header_view=0x7f070028;
		public static final int sbc_layout_view=0x7f07002a;
		public static final int sbc_list_item=0x7f070029;
		public static final int sbc_page_number_text=0x7f07002b;
		public static final int sbc_snippet_text=0x7f07002c;
		public static final int search_result_com_color=0x7f070035;
		public static final int share_text=0x7f07002d;
		public static final int share_view=0x7f07002e;
		public static final int soft_bg=0x7f070013;
		public static final int status_text=0x7f070030;
		public static final int status_view=0x7f07002f;
		public static final int stick_out_color=0x7f070012;
		public static final int textColor=0x7f070037;
		public static final int tintColor=0x7f070000;
		public static final int title_color=0x7f070003;
		public static final int tool_bar_color=0x7f07001a;
		public static final int tool_bar_text_color=0x7f07001b;
		public static final int trans=0x7f070007;
		public static final int transparent=0x7f070031;
		public static final int umeng_fb_color_btn_normal=0x7f070045;
		public static final int umeng_fb_color_btn_pressed=0x7f070046;
		public static final int umeng_socialize_color_group=0x7f070039;
		public static final int umeng_socialize_comments_bg=0x7f070038;
		public static final int umeng_socialize_divider=0x7f07003c;
		public static final int umeng_socialize_edit_bg=0x7f070043;
		public static final int umeng_socialize_grid_divider_line=0x7f070044;
		public static final int umeng_socialize_list_item_bgcolor=0x7f07003b;
		public static final int umeng_socialize_list_item_textcolor=0x7f07003a;
		public static final int umeng_socialize_text_friends_list=0x7f07003f;
		public static final int umeng_socialize_text_share_content=0x7f070040;
		public static final int umeng_socialize_text_time=0x7f07003d;
		public static final int umeng_socialize_text_title=0x7f07003e;
		public static final int umeng_socialize_text_ucenter=0x7f070042;
		public static final int umeng_socialize_ucenter_bg=0x7f070041;
		public static final int viewfinder_frame=0x7f070032;
		public static final int viewfinder_laser=0x7f070033;
		public static final int viewfinder_mask=0x7f070034;
		public static final int white=0x7f070008;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f08001c;
		/*广告高度*/
		public static final int ad_height=0x7f080008;
		public static final int alphabet_size=0x7f08001d;
		/*列表高度*/
		public static final int behind_list_height=0x7f08000b;
		/*列表项文本大小*/
		public static final int behind_list_text_size=0x7f08000c;
		public static final int bottom_button_height=0x7f080009;
		public static final int details_bottom_height=0x7f08000d;
		public static final int dp10=0x7f080015;
		public static final int dp40=0x7f080016;
		public static final int list_margin_height=0x7f08000a;
		/*填充*/
		public static final int list_padding=0x7f080003;
		public static final int popupWindow_margin=0x7f080014;
		/*popupWindow宽度*/
		public static final int popupWindow_width=0x7f080013;
		public static final int shadow_width=0x7f080000;
		public static final int slidingmenu_offset=0x7f080001;
		public static final int slidingmenu_offset_for_submitscene=0x7f080002;
		public static final int sp12=0x7f080017;
		public static final int sp14=0x7f080018;
		public static final int sp16=0x7f080019;
		public static final int sp18=0x7f08001a;
		public static final int sp20=0x7f08001b;
		public static final int title_button_height=0x7f080005;
		public static final int title_height=0x7f080004;
		public static final int title_rightButton_padding=0x7f080006;
		public static final int title_text_size=0x7f080007;
		/*窗口高度*/
		public static final int umeng_socialize_pad_window_height=0x7f08001e;
		/*窗口宽度*/
		public static final int umeng_socialize_pad_window_width=0x7f08001f;
		public static final int user_alert_size=0x7f080010;
		public static final int user_bind_height=0x7f08000e;
		public static final int user_icon_height=0x7f080012;
		public static final int user_linear_height=0x7f080011;
		public static final int user_title_size=0x7f08000f;
	}

	public static final class drawable {
		public static final int address_button=0x7f020000;
		/*apply_btn_bg*/
		public static final int apply_btn_bg=0x7f020001;
		public static final int arrow_down=0x7f020002;
		public static final int attachment=0x7f020003;
		/*audition_more*/
		public static final int audition_more=0x7f020004;
		public static final int audition_more_button=0x7f020005;
		/*audition_more_down*/
		public static final int audition_more_down=0x7f020006;
		public static final int back_above_second_title=0x7f020007;
		/*behind_list*/
		public static final int back_behind_list=0x7f020008;
		public static final int back_behind_listitem_style=0x7f020009;
		public static final int back_behind_menu=0x7f02000a;
		/*back_button_default_style*/
		public static final int back_button_default_style=0x7f02000b;
		public static final int bcorners_bg=0x7f02000c;
		public static final int bg_black_corners=0x7f02000d;
		public static final int bg_btn_normal=0x7f02000e;
		/*bg_btn_pressed*/
		public static final int bg_btn_pressed=0x7f02000f;
		/*bg_buttom*/
		public static final int bg_buttom=0x7f020010;
		/*bg_checkbox_menus*/
		public static final int bg_checkbox_menus=0x7f020011;
		/*bg_common_popwindow*/
		public static final int bg_common_popwindow=0x7f020012;
		/*bg_divider_line*/
		public static final int bg_divider_line=0x7f020013;
		/*bg_edit_forcus*/
		public static final int bg_edit_forcus=0x7f020014;
		/*bg_edit_normal*/
		public static final int bg_edit_normal=0x7f020015;
		/*bg_job_title_corners*/
		public static final int bg_job_title_corners=0x7f020016;
		/*bg_job_title_corners2*/
		public static final int bg_job_title_corners2=0x7f020017;
		/*bg_popwindow*/
		public static final int bg_popwindow=0x7f020018;
		/*bg_search_left_tip*/
		public static final int bg_search_left_tip=0x7f020019;
		/*bg_search_right_tip*/
		public static final int bg_search_right_tip=0x7f02001a;
		/*bg_search_term_title*/
		public static final int bg_search_term_title=0x7f02001b;
		/*bg_search_tip*/
		public static final int bg_search_tip=0x7f02001c;
		/*bg_title*/
		public static final int bg_title=0x7f02001d;
		/*biz_widget_4x1_left*/
		public static final int biz_widget_4x1_left=0x7f02001e;
		/*boder*/
		public static final int boder=0x7f02001f;
		/*boder2*/
		public static final int boder2=0x7f020020;
		/*bottom_corner_btn_bg*/
		public static final int bottom_corner_btn_bg=0x7f020021;
		/*bottom_corner_normal*/
		public static final int bottom_corner_normal=0x7f020022;
		/*bottom_corner_pressed*/
		public static final int bottom_corner_pressed=0x7f020023;
		/*btn_bg*/
		public static final int btn_bg=0x7f020024;
		/*btn_bg_left_default*/
		public static final int btn_bg_left_default=0x7f020025;
		/*btn_bg_left_pressed*/
		public static final int btn_bg_left_pressed=0x7f020026;
		/*btn_bg_right_default*/
		public static final int btn_bg_right_default=0x7f020027;
		/*btn_bg_right_pressed*/
		public static final int btn_bg_right_pressed=0x7f020028;
		public static final int btn_right_bottom_corners=0x7f020029;
		/*btn_title_back_default*/
		public static final int btn_title_back_default=0x7f02002a;
		public static final int button_about=0x7f02002b;
		public static final int button_above_more=0x7f02002c;
		public static final int button_down=0x7f02002d;
		public static final int button_feedback=0x7f02002e;
		public static final int button_on=0x7f02002f;
		public static final int button_style=0x7f020030;
		public static final int camera_crop_height=0x7f020031;
		public static final int camera_crop_width=0x7f020032;
		public static final int campus_filter_bar_bg=0x7f020033;
		public static final int check_box_bg=0x7f020034;
		public static final int checkbox_focus=0x7f020035;
		public static final int checkbox_normal=0x7f020036;
		public static final int common_delete_image_orange=0x7f020037;
		public static final int common_muntidata_arrow=0x7f020038;
		public static final int corner_list_bg=0x7f020039;
		public static final int corner_list_first_item=0x7f02003a;
		public static final int corner_list_first_pressed=0x7f02003b;
		public static final int corner_list_item=0x7f02003c;
		public static final int corner_list_last_item=0x7f02003d;
		public static final int corner_list_last_pressed=0x7f02003e;
		public static final int corner_list_pressed=0x7f02003f;
		public static final int corner_list_single_item=0x7f020040;
		public static final int corner_list_single_pressed=0x7f020041;
		public static final int corners_bg=0x7f020042;
		public static final int dialog_radio_check_off_default=0x7f020043;
		/*dialog_radio_check_on_pressed*/
		public static final int dialog_radio_check_on_pressed=0x7f020044;
		public static final int dis_behind_side=0x7f020045;
		public static final int dis_behind_verticalside=0x7f020046;
		public static final int edit_bg=0x7f020047;
		public static final int edit_btn_bg=0x7f020048;
		public static final int edit_text_bg=0x7f020049;
		public static final int entrance=0x7f02004a;
		public static final int forjob_jobinmap=0x7f02004b;
		/*four_tip*/
		public static final int four_tip=0x7f02004c;
		/*four_tip1_01*/
		public static final int four_tip1_01=0x7f02004d;
		/*four_tip1_02*/
		public static final int four_tip1_02=0x7f02004e;
		/*four_tip2_01*/
		public static final int four_tip2_01=0x7f02004f;
		/*four_tip2_02*/
		public static final int  four_tip2_02=0x7f020050;
		/*four_tip3_01*/
		public static final int four_tip3_01=0x7f020051;
		/*four_tip3_03*/
		public static final int four_tip3_03=0x7f020052;
		/*four_tip4_01*/
		public static final int four_tip4_01=0x7f020053;
		/*four_tip4_04*/
		public static final int four_tip4_04=0x7f020054;
		/*freshgraduate_ico0*/
		public static final int freshgraduate_ico0=0x7f020055;
		/*freshgraduate_ico1*/
		public static final int freshgraduate_ico1=0x7f020056;
		/*freshgraduate_ico2*/
		public static final int freshgraduate_ico2=0x7f020057;
		/*guide_app*/
		public static final int guide_app=0x7f020058;
		/*guide_dot_black*/
		public static final int guide_dot_black=0x7f020059;
		/*guide_dot_white*/
		public static final int guide_dot_white=0x7f02005a;
		/*guide_job*/
		public static final int guide_job=0x7f02005b;
		/*guide_local*/
		public static final int guide_local=0x7f02005c;
		/*guide_round*/
		public static final int guide_round=0x7f02005d;
		/*head_default*/
		public static final int head_default=0x7f02005e;
		/*home_audition*/
		public static final int home_audition=0x7f02005f;
		/*home_shake*/
		public static final int home_shake=0x7f020060;
		/*home_splash*/
		public static final int home_splash=0x7f020061;
		/*home_splash_job*/
		public static final int home_splash_job=0x7f020062;
		/*ic_arrow_down_black*/
		public static final int ic_arrow_down_black=0x7f020063;
		/*ic_arrow_up_black*/
		public static final int ic_arrow_up_black=0x7f020064;
		/*ic_dropmenu_selector*/
		public static final int ic_dropmenu_selector=0x7f020065;
		/*ic_dwmgr_lsdw*/
		public static final int ic_dwmgr_lsdw0=0x7f020066;
		/*ic_dwmgr_lsdw*/
		public static final int ic_dwmgr_lsdw1=0x7f020067;
		/*ic_dwmgr_lsdw*/
		public static final int ic_dwmgr_lsdw2=0x7f020068;
		/*ic_dwmgr_wsdw*/
		public static final int ic_dwmgr_wsdw0=0x7f020069;
		/*ic_dwmgr_wsdw*/
		public static final int ic_dwmgr_wsdw1=0x7f02006a;
		/*ic_dwmgr_wsdw*/
		public static final int ic_dwmgr_wsdw2=0x7f02006b;
		/*ic_edit_bg*/
		public static final int ic_edit_bg=0x7f02006c;
		/*ic_edit_bg_selected*/
		public static final int ic_edit_bg_selected=0x7f02006d;
		public static final int ic_et_jlfl=0x7f02006e;
		public static final int ic_et_mstz=0x7f02006f;
		public static final int ic_et_phone=0x7f020070;
		public static final int ic_head_image_default_female=0x7f020071;
		public static final int ic_head_image_default_male=0x7f020072;
		public static final int ic_launcher=0x7f020073;
		public static final int ic_left_et0=0x7f020074;
		public static final int ic_left_et1=0x7f020075;
		public static final int ic_left_et2=0x7f020076;
		public static final int ic_left_gsxx0=0x7f020077;
		public static final int ic_left_gsxx1=0x7f020078;
		public static final int ic_left_gsxx2=0x7f020079;
		public static final int ic_left_xd0=0x7f02007a;
		public static final int ic_left_xd1=0x7f02007b;
		public static final int ic_left_xd2=0x7f02007c;
		public static final int ic_right_image=0x7f02007d;
		public static final int ic_scrollbar=0x7f02007e;
		public static final int ic_search=0x7f02007f;
		public static final int ic_xd_collect=0x7f020080;
		public static final int ic_xd_see_link_way=0x7f020081;
		public static final int ic_zpinfo_dw=0x7f020082;
		public static final int ic_zpinfo_fb=0x7f020083;
		public static final int ic_zpinfo_sc=0x7f020084;
		public static final int ic_zpinfo_sx=0x7f020085;
		public static final int ic_zpinfo_ty=0x7f020086;
		public static final int icon=0x7f020087;
		/*icon_adver*/
		public static final int icon_adver=0x7f020088;
		/*icon_applyjob_normal*/
		public static final int icon_applyjob_normal=0x7f020089;
		/*icon_applyjob_pressed*/
		public static final int icon_applyjob_pressed=0x7f02008a;
		/*icon_audition*/
		public static final int icon_audition=0x7f02008b;
		public static final int icon_audotion=0x7f02008c;
		/*icon_en*/
		public static final int icon_en=0x7f02008d;
		/*icon_focuspage*/
		public static final int icon_focuspage=0x7f02008e;
		/*icon_info*/
		public static final int icon_info=0x7f02008f;
		/*icon_job_apply_record*/
		public static final int icon_job_apply_record=0x7f020090;
		/*icon_job_conllect*/
		public static final int icon_job_conllect=0x7f020091;
		/*icon_job_search*/
		public static final int icon_job_search=0x7f020092;
		/*icon_jobrecommend*/
		public static final int icon_jobrecommend=0x7f020093;
		/*icon_jobsearchbottom*/
		public static final int icon_jobsearchbottom=0x7f020094;
		public static final int icon_marka=0x7f020095;
		public static final int icon_marka2=0x7f020096;
		public static final int icon_markb=0x7f020097;
		public static final int icon_markc=0x7f020098;
		public static final int icon_markd=0x7f020099;
		public static final int icon_marke=0x7f02009a;
		public static final int icon_markf=0x7f02009b;
		public static final int icon_markg=0x7f02009c;
		public static final int icon_markh=0x7f02009d;
		public static final int icon_marki=0x7f02009e;
		public static final int icon_markj=0x7f02009f;
		/*icon_more*/
		public static final int icon_more=0x7f0200a0;
		/*icon_my_resume*/
		public static final int icon_my_resume=0x7f0200a1;
		/*icon_my_resume2*/
		public static final int icon_my_resume2=0x7f0200a2;
		/*icon_my_xingda*/
		public static final int icon_my_xingda=0x7f0200a3;
		/*icon_myapplejob*/
		public static final int icon_myapplejob=0x7f0200a4;
		/*icon_myconllectjob*/
		public static final int icon_myconllectjob=0x7f0200a5;
		/*icon_myinterview*/
		public static final int icon_myinterview=0x7f0200a6;
		/*icon_myjoinrecruit*/
		public static final int icon_myjoinrecruit=0x7f0200a7;
		/*icon_myresumesearch*/
		public static final int icon_myresumesearch=0x7f0200a8;
		/*icon_myxingdabottom*/
		public static final int icon_myxingdabottom=0x7f0200a9;
		/*icon_new_notify*/
		public static final int icon_new_notify=0x7f0200aa;
		/*icon_qr_read*/
		public static final int icon_qr_read=0x7f0200ab;
		/*icon_readed_notify*/
		public static final int icon_readed_notify=0x7f0200ac;
		/*icon_resumeview*/
		public static final int icon_resumeview=0x7f0200ad;
		public static final int icon_scene_bar=0x7f0200ae;
		public static final int icon_scene_recruit=0x7f0200af;
		public static final int icon_search_tips=0x7f0200b0;
		public static final int icon_st=0x7f0200b1;
		public static final int icon_title=0x7f0200b2;
		public static final int icon_vnterview=0x7f0200b3;
		/*indicator_autocrop*/
		public static final int indicator_autocrop=0x7f0200b4;
		/*job_intro_ig*/
		public static final int  job_intro_ig=0x7f0200b5;
		/*job_intro_ig_bg*/
		public static final int job_intro_ig_bg=0x7f0200b6;
		/*job_intro_ig_pressed*/
		public static final int job_intro_ig_pressed=0x7f0200b7;
		/*job_intro_plan*/
		public static final int job_intro_plan=0x7f0200b8;
		/*job_intro_plan_bg*/
		public static final int job_intro_plan_bg=0x7f0200b9;
		/*job_intro_plan_pressed*/
		public static final int job_intro_plan_pressed=0x7f0200ba;
		/*job_intro_rg*/
		public static final int job_intro_rg=0x7f0200bb;
		/*job_intro_rg_bg*/
		public static final int job_intro_rg_bg=0x7f0200bc;
		/*job_intro_rg_pressed*/
		public static final int job_intro_rg_pressed=0x7f0200bd;
		/*job_intro_xg*/
		public static final int job_intro_xg=0x7f0200be;
		/*job_intro_xg_bg*/
		public static final int job_intro_xg_bg=0x7f0200bf;
		/*job_intro_xg_pressed*/
		public static final int  job_intro_xg_pressed=0x7f0200c0;
		/*joined_local_date_sharp*/
		public static final int joined_local_date_sharp=0x7f0200c1;
		/*joined_local_list_bg*/
		public static final int joined_local_list_bg=0x7f0200c2;
		/*joined_local_list_content_bg*/
		public static final int joined_local_list_content_bg=0x7f0200c3;
		/*joined_local_num_sharp*/
		public static final int joined_local_num_sharp=0x7f0200c4;
		/*joined_local_time_sharp*/
		public static final int joined_local_time_sharp=0x7f0200c5;
		/*left_title_btn_bg*/
		public static final int left_title_btn_bg=0x7f0200c6;
		/*loading_01*/
		public static final int loading_01=0x7f0200c7;
		/*loading_02*/
		public static final int loading_02=0x7f0200c8;
		/*loading_03*/
		public static final int loading_03=0x7f0200c9;
		/*loading_04*/
		public static final int loading_04=0x7f0200ca;
		/*loading_05*/
		public static final int loading_05=0x7f0200cb;
		/*loading_06*/
		public static final int loading_06=0x7f0200cc;
		/*loading_07*/
		public static final int loading_07=0x7f0200cd;
		/*loading_08*/
		public static final int loading_08=0x7f0200ce;
		/*loading_09*/
		public static final int loading_09=0x7f0200cf;
		/*loading_10*/
		public static final int loading_10=0x7f0200d0;
		/*loading_11*/
		public static final int loading_11=0x7f0200d1;
		/*loading_12*/
		public static final int loading_12=0x7f0200d2;
		/*local_em_date_select_color*/
		public static final int local_em_date_select_color=0x7f0200d3;
		/*local_search_right_corners*/
		public static final int local_search_right_corners=0x7f0200d4;
		/*mm_trans*/
		public static final int mm_trans=0x7f0200d5;
		public static final int more=0x7f0200d6;
		/*more_function_0*/
		public static final int more_function_0=0x7f0200d7;
		/*more_function_1*/
		public static final int more_function_1=0x7f0200d8;
		/*more_function_2*/
		public static final int more_function_2=0x7f0200d9;
		public static final int offline=0x7f0200da;
		public static final int ohter_qr_writer=0x7f0200db;
		public static final int online=0x7f0200dc;
		/*online_button*/
		public static final int online_button=0x7f0200dd;
		/*online_down*/
		public static final int online_down=0x7f0200de;
		/*other_qr_read*/
		public static final int other_qr_read=0x7f0200df;
		/*page_focus_corners*/
		public static final int page_focus_corners=0x7f0200e0;
		public static final int popup=0x7f0200e1;
		public static final int progressbar=0x7f0200e2;
		public static final int progressbar_mini=0x7f0200e3;
		public static final int progressbar_rm=0x7f0200e4;
		public static final int progressbar_style=0x7f0200e5;
		public static final int qr_share=0x7f0200e6;
		public static final int  rad_btn_bg=0x7f0200e7;
		/*resume_home_item_bg*/
		public static final int resume_home_item_bg=0x7f0200e8;
		/*right_arrow*/
		public static final int right_arrow=0x7f0200e9;
		/*right_corners_btn_bg*/
		public static final int right_corners_btn_bg=0x7f0200ea;
		/*right_image_btn_bg*/
		public static final int right_image_btn_bg=0x7f0200eb;
		public static final int right_shadow=0x7f0200ec;
		/*right_title_btn_bg*/
		public static final int right_title_btn_bg=0x7f0200ed;
		public static final int right_tubiao=0x7f0200ee;
		/*search_button_right_normal*/
		public static final int search_button_right_normal=0x7f0200ef;
		/*search_button_right_selected*/
		public static final int search_button_right_selected=0x7f0200f0;
		public static final int shadow=0x7f0200f1;
		public static final int share=0x7f0200f2;
		public static final int shark=0x7f0200f3;
		public static final int special=0x7f0200f4;
		/*special_arrow_down*/
		public static final int special_arrow_down=0x7f0200f5;
		/*t1*/
		public static final int t1=0x7f0200f6;
		/*t2*/
		public static final int t2=0x7f0200f7;
		/*t3*/
		public static final int t3=0x7f0200f8;
		/*t4*/
		public static final int t4=0x7f0200f9;
		/*tab_bar_bg*/
		public static final int tab_bar_bg=0x7f0200fa;
		/*tab_bg*/
		public static final int tab_bg=0x7f0200fb;
		/*tab_select_bg*/
		public static final int tab_select_bg=0x7f0200fc;
		/*tab_select_left*/
		public static final int tab_select_left=0x7f0200fd;
		/*tab_select_right*/
		public static final int tab_select_right=0x7f0200fe;
		/*table_left_bottom_corners*/
		public static final int table_left_bottom_corners=0x7f0200ff;
		/*table_left_top_corners*/
		public static final int table_left_top_corners=0x7f020100;
		/*table_right_bottom_corners*/
		public static final int table_right_bottom_corners=0x7f020101;
		/*table_right_top_corners*/
		public static final int table_right_top_corners=0x7f020102;
		public static final int text=0x7f020103;
		public static final int text_btn=0x7f020104;
		public static final int text_button=0x7f020105;
		public static final int tip_1=0x7f020106;
		public static final int  tip_2=0x7f020107;
		public static final int tip_3=0x7f020108;
		/*tip_ico*/
		public static final int tip_ico=0x7f020109;
		/*title_background*/
		public static final int title_background=0x7f02010a;
		/*title_icon_add_u*/
		public static final int title_icon_add_u=0x7f02010b;
		/*tutorial_01*/
		public static final int tutorial_01=0x7f02010c;
		/*tutorial_01_2*/
		public static final int tutorial_01_2=0x7f02010d;
		/*tutorial_01_tip*/
		public static final int tutorial_01_tip=0x7f02010e;
		/*tutorial_02*/
		public static final int  tutorial_02=0x7f02010f;
		/*tutorial_02_2*/
		public static final int tutorial_02_2=0x7f020110;
		/*tutorial_03*/
		public static final int tutorial_03=0x7f020111;
		/*tutorial_03_2*/
		public static final int tutorial_03_2=0x7f020112;
		/*tutorial_04*/
		public static final int tutorial_04=0x7f020113;
		/*tutorial_04_2*/
		public static final int tutorial_04_2=0x7f020114;
		/*tutorial_title*/
		public static final int tutorial_title=0x7f020115;
		/*umeng_common_gradient_green*/
		public static final int umeng_common_gradient_green=0x7f020116;
		/*umeng_common_gradient_orange*/
		public static final int umeng_common_gradient_orange=0x7f020117;
		/*umeng_common_gradient_red*/
		public static final int umeng_common_gradient_red=0x7f020118;
		/*umeng_fb_arrow_right*/
		public static final int umeng_fb_arrow_right=0x7f020119;
		/*umeng_fb_back_normal*/
		public static final int umeng_fb_back_normal=0x7f02011a;
		/*umeng_fb_back_selected*/
		public static final int umeng_fb_back_selected=0x7f02011b;
		/*umeng_fb_back_selector*/
		public static final int umeng_fb_back_selector=0x7f02011c;
		/*umeng_fb_bar_bg*/
		public static final int umeng_fb_bar_bg=0x7f02011d;
		/*umeng_fb_btn_bg_selector*/
		public static final int umeng_fb_btn_bg_selector=0x7f02011e;
		/*umeng_fb_conversation_bg*/
		public static final int umeng_fb_conversation_bg=0x7f02011f;
		/*umeng_fb_gradient_green*/
		public static final int umeng_fb_gradient_green=0x7f020120;
		/*umeng_fb_gradient_orange*/
		public static final int umeng_fb_gradient_orange=0x7f020121;
		/*umeng_fb_gray_frame*/
		public static final int umeng_fb_gray_frame=0x7f020122;
		/*umeng_fb_list_item*/
		public static final int umeng_fb_list_item=0x7f020123;
		/*umeng_fb_list_item_pressed*/
		public static final int umeng_fb_list_item_pressed=0x7f020124;
		/*umeng_fb_list_item_selector*/
		public static final int umeng_fb_list_item_selector=0x7f020125;
		/*umeng_fb_logo*/
		public static final int umeng_fb_logo=0x7f020126;
		/*umeng_fb_point_new*/
		public static final int umeng_fb_point_new=0x7f020127;
		/*umeng_fb_point_normal*/
		public static final int umeng_fb_point_normal=0x7f020128;
		/*umeng_fb_reply_left_bg*/
		public static final int umeng_fb_reply_left_bg=0x7f020129;
		/*umeng_fb_reply_right_bg*/
		public static final int umeng_fb_reply_right_bg=0x7f02012a;
		/*umeng_fb_see_list_normal*/
		public static final int umeng_fb_see_list_normal=0x7f02012b;
		/*umeng_fb_see_list_pressed*/
		public static final int umeng_fb_see_list_pressed=0x7f02012c;
		/*umeng_fb_see_list_selector*/
		public static final int umeng_fb_see_list_selector=0x7f02012d;
		/*umeng_fb_statusbar_icon*/
		public static final int umeng_fb_statusbar_icon=0x7f02012e;
		/*umeng_fb_submit_selector*/
		public static final int umeng_fb_submit_selector=0x7f02012f;
		/*umeng_fb_tick_normal*/
		public static final int umeng_fb_tick_normal=0x7f020130;
		/*umeng_fb_tick_selected*/
		public static final int umeng_fb_tick_selected=0x7f020131;
		/*umeng_fb_tick_selector*/
		public static final int umeng_fb_tick_selector=0x7f020132;
		/*umeng_fb_top_banner*/
		public static final int umeng_fb_top_banner=0x7f020133;
		/*umeng_fb_user_bubble*/
		public static final int umeng_fb_user_bubble=0x7f020134;
		/*umeng_fb_write_normal*/
		public static final int umeng_fb_write_normal=0x7f020135;
		/*umeng_fb_write_pressed*/
		public static final int umeng_fb_write_pressed=0x7f020136;
		/*umeng_fb_write_selector*/
		public static final int  umeng_fb_write_selector=0x7f020137;
		/*umeng_socialize_action_back*/
		public static final int  umeng_socialize_action_back=0x7f020138;
		/*umeng_socialize_action_back_normal*/
		public static final int umeng_socialize_action_back_normal=0x7f020139;
		/*umeng_socialize_action_back_selected*/
		public static final int umeng_socialize_action_back_selected=0x7f02013a;
		/*umeng_socialize_action_comment_normal*/
		public static final int umeng_socialize_action_comment_normal=0x7f02013b;
		/*umeng_socialize_action_comment_selected*/
		public static final int umeng_socialize_action_comment_selected=0x7f02013c;
		/*umeng_socialize_action_item_bg*/
		public static final int umeng_socialize_action_item_bg=0x7f02013d;
		/*umeng_socialize_action_like*/
		public static final int umeng_socialize_action_like=0x7f02013e;
		/*umeng_socialize_action_personal_icon*/
		public static final int umeng_socialize_action_personal_icon=0x7f02013f;
		/*umeng_socialize_action_personal_normal*/
		public static final int umeng_socialize_action_personal_normal=0x7f020140;
		/*umeng_socialize_action_personal_selected*/
		public static final int umeng_socialize_action_personal_selected=0x7f020141;
		/*umeng_socialize_action_share_icon*/
		public static final int umeng_socialize_action_share_icon=0x7f020142;
		/*umeng_socialize_action_share_normal*/
		public static final int umeng_socialize_action_share_normal=0x7f020143;
		/*umeng_socialize_action_share_selected*/
		public static final int umeng_socialize_action_share_selected=0x7f020144;
		/*umeng_socialize_action_unlike*/
		public static final int umeng_socialize_action_unlike=0x7f020145;
		/*umeng_socialize_actionbar_bg*/
		public static final int umeng_socialize_actionbar_bg=0x7f020146;
		/*umeng_socialize_at_button*/
		public static final int umeng_socialize_at_button=0x7f020147;
		/*umeng_socialize_at_label_bg*/
		public static final int umeng_socialize_at_label_bg=0x7f020148;
		/*umeng_socialize_at_normal*/
		public static final int umeng_socialize_at_normal=0x7f020149;
		/*umeng_socialize_at_search_bg*/
		public static final int umeng_socialize_at_search_bg=0x7f02014a;
		/*umeng_socialize_at_selected*/
		public static final int umeng_socialize_at_selected=0x7f02014b;
		/*umeng_socialize_bind_bg*/
		public static final int umeng_socialize_bind_bg=0x7f02014c;
		/*umeng_socialize_bind_bt*/
		public static final int umeng_socialize_bind_bt=0x7f02014d;
		/*umeng_socialize_bind_select_bg*/
		public static final int umeng_socialize_bind_select_bg=0x7f02014e;
		/*umeng_socialize_button_blue*/
		public static final int umeng_socialize_button_blue=0x7f02014f;
		/*umeng_socialize_button_grey*/
		public static final int umeng_socialize_button_grey=0x7f020150;
		/*umeng_socialize_button_grey_blue*/
		public static final int umeng_socialize_button_grey_blue=0x7f020151;
		/*umeng_socialize_button_login*/
		public static final int umeng_socialize_button_login=0x7f020152;
		/*umeng_socialize_button_login_normal*/
		public static final int umeng_socialize_button_login_normal=0x7f020153;
		/*umeng_socialize_button_login_pressed*/
		public static final int umeng_socialize_button_login_pressed=0x7f020154;
		/*umeng_socialize_button_red*/
		public static final int umeng_socialize_button_red=0x7f020155;
		/*umeng_socialize_button_red_blue*/
		public static final int umeng_socialize_button_red_blue=0x7f020156;
		/*umeng_socialize_button_white*/
		public static final int umeng_socialize_button_white=0x7f020157;
		/*umeng_socialize_button_white_blue*/
		public static final int umeng_socialize_button_white_blue=0x7f020158;
		/*umeng_socialize_checked*/
		public static final int umeng_socialize_checked=0x7f020159;
		/*umeng_socialize_comment_bg*/
		public static final int umeng_socialize_comment_bg=0x7f02015a;
		/*umeng_socialize_comment_icon*/
		public static final int umeng_socialize_comment_icon=0x7f02015b;
		/*umeng_socialize_comment_item_bg_shape*/
		public static final int umeng_socialize_comment_item_bg_shape=0x7f02015c;
		/*umeng_socialize_comment_normal*/
		public static final int umeng_socialize_comment_normal=0x7f02015d;
		/*umeng_socialize_comment_selected*/
		public static final int umeng_socialize_comment_selected=0x7f02015e;
		/*umeng_socialize_commnet_header_bg*/
		public static final int umeng_socialize_commnet_header_bg=0x7f02015f;
		/*umeng_socialize_default_avatar*/
		public static final int umeng_socialize_default_avatar=0x7f020160;
		/*umeng_socialize_divider_line*/
		public static final int umeng_socialize_divider_line=0x7f020161;
		/*umeng_socialize_douban_off*/
		public static final int umeng_socialize_douban_off=0x7f020162;
		/*umeng_socialize_douban_on*/
		public static final int umeng_socialize_douban_on=0x7f020163;
		/*umeng_socialize_facebook*/
		public static final int umeng_socialize_facebook=0x7f020164;
		/*umeng_socialize_facebook_close*/
		public static final int umeng_socialize_facebook_close=0x7f020165;
		/*umeng_socialize_facebook_off*/
		public static final int umeng_socialize_facebook_off=0x7f020166;
		/*umeng_socialize_fetch_image*/
		public static final int umeng_socialize_fetch_image=0x7f020167;
		/*umeng_socialize_fetch_image_disabled*/
		public static final int umeng_socialize_fetch_image_disabled=0x7f020168;
		/*umeng_socialize_fetch_location*/
		public static final int umeng_socialize_fetch_location=0x7f020169;
		/*umeng_socialize_fetch_location_disabled*/
		public static final int  umeng_socialize_fetch_location_disabled=0x7f02016a;
		/*umeng_socialize_follow_check*/
		public static final int umeng_socialize_follow_check=0x7f02016b;
		/*umeng_socialize_follow_off*/
		public static final int umeng_socialize_follow_off=0x7f02016c;
		/*umeng_socialize_follow_on*/
		public static final int umeng_socialize_follow_on=0x7f02016d;
		/*umeng_socialize_gmail*/
		public static final int umeng_socialize_gmail=0x7f02016e;
		/*umeng_socialize_gmail_off*/
		public static final int umeng_socialize_gmail_off=0x7f02016f;
		/*umeng_socialize_google*/
		public static final int umeng_socialize_google=0x7f020170;
		/*umeng_socialize_google_off*/
		public static final int umeng_socialize_google_off=0x7f020171;
		/*umeng_socialize_input_bar*/
		public static final int umeng_socialize_input_bar=0x7f020172;
		/*umeng_socialize_light_bar_bg*/
		public static final int umeng_socialize_light_bar_bg=0x7f020173;
		/*umeng_socialize_light_bar_bg_pad*/
		public static final int umeng_socialize_light_bar_bg_pad=0x7f020174;
		/*umeng_socialize_location_grey*/
		public static final int umeng_socialize_location_grey=0x7f020175;
		/*umeng_socialize_location_ic*/
		public static final int umeng_socialize_location_ic=0x7f020176;
		/*umeng_socialize_location_mark*/
		public static final int umeng_socialize_location_mark=0x7f020177;
		/*umeng_socialize_location_off*/
		public static final int umeng_socialize_location_off=0x7f020178;
		/*umeng_socialize_location_on*/
		public static final int umeng_socialize_location_on=0x7f020179;
		/*umeng_socialize_nav_bar_bg*/
		public static final int umeng_socialize_nav_bar_bg=0x7f02017a;
		/*umeng_socialize_nav_bar_bg_pad*/
		public static final int umeng_socialize_nav_bar_bg_pad=0x7f02017b;
		/*umeng_socialize_oauth_check*/
		public static final int umeng_socialize_oauth_check=0x7f02017c;
		/*umeng_socialize_oauth_check_off*/
		public static final int umeng_socialize_oauth_check_off=0x7f02017d;
		/*umeng_socialize_oauth_check_on*/
		public static final int umeng_socialize_oauth_check_on=0x7f02017e;
		/*umeng_socialize_pulltorefresh_arrow*/
		public static final int umeng_socialize_pulltorefresh_arrow=0x7f02017f;
		public static final int umeng_socialize_pv=0x7f020180;
		/*umeng_socialize_qq_login*/
		public static final int umeng_socialize_qq_login=0x7f020181;
		/*umeng_socialize_qq_off*/
		public static final int umeng_socialize_qq_off=0x7f020182;
		/*umeng_socialize_qq_on*/
		public static final int umeng_socialize_qq_on=0x7f020183;
		/*umeng_socialize_qzone_off*/
		public static final int umeng_socialize_qzone_off=0x7f020184;
		/*umeng_socialize_qzone_on*/
		public static final int umeng_socialize_qzone_on=0x7f020185;
		/*umeng_socialize_refersh*/
		public static final int umeng_socialize_refersh=0x7f020186;
		/*umeng_socialize_renren_off*/
		public static final int umeng_socialize_renren_off=0x7f020187;
		/*umeng_socialize_renren_on*/
		public static final int umeng_socialize_renren_on=0x7f020188;
		/* umeng_socialize_search_icon*/
		public static final int umeng_socialize_search_icon=0x7f020189;
		/*umeng_socialize_shape_bt*/
		public static final int umeng_socialize_shape_bt=0x7f02018a;
		/*umeng_socialize_shape_cyan*/
		public static final int umeng_socialize_shape_cyan=0x7f02018b;
		/*umeng_socialize_shape_hollow_grey*/
		public static final int umeng_socialize_shape_hollow_grey=0x7f02018c;
		/*umeng_socialize_shape_red*/
		public static final int umeng_socialize_shape_red=0x7f02018d;
		/*umeng_socialize_shape_solid_black*/
		public static final int umeng_socialize_shape_solid_black=0x7f02018e;
		/*umeng_socialize_shape_solid_grey*/
		public static final int umeng_socialize_shape_solid_grey=0x7f02018f;
		/*umeng_socialize_shape_yellow*/
		public static final int umeng_socialize_shape_yellow=0x7f020190;
		/*umeng_socialize_share_music*/
		public static final int umeng_socialize_share_music=0x7f020191;
		/*umeng_socialize_share_pic*/
		public static final int umeng_socialize_share_pic=0x7f020192;
		/*umeng_socialize_share_to_button*/
		public static final int umeng_socialize_share_to_button=0x7f020193;
		/*umeng_socialize_share_transparent_corner*/
		public static final int umeng_socialize_share_transparent_corner=0x7f020194;
		/*umeng_socialize_share_video*/
		public static final int umeng_socialize_share_video=0x7f020195;
		/*umeng_socialize_shareboard_item_background*/
		public static final int umeng_socialize_shareboard_item_background=0x7f020196;
		/*umeng_socialize_sidebar_normal*/
		public static final int umeng_socialize_sidebar_normal=0x7f020197;
		/*umeng_socialize_sidebar_selected*/
		public static final int umeng_socialize_sidebar_selected=0x7f020198;
		/*umeng_socialize_sidebar_selector*/
		public static final int umeng_socialize_sidebar_selector=0x7f020199;
		/*umeng_socialize_sina_off*/
		public static final int umeng_socialize_sina_off=0x7f02019a;
		/*umeng_socialize_sina_on*/
		public static final int umeng_socialize_sina_on=0x7f02019b;
		/*umeng_socialize_slate_bg*/
		public static final int umeng_socialize_slate_bg=0x7f02019c;
		/*umeng_socialize_sms*/
		public static final int umeng_socialize_sms=0x7f02019d;
		/*umeng_socialize_sms_off*/
		public static final int umeng_socialize_sms_off=0x7f02019e;
		/*umeng_socialize_switchbutton_bottom*/
		public static final int umeng_socialize_switchbutton_bottom=0x7f02019f;
		/*umeng_socialize_switchbutton_btn_pressed*/
		public static final int umeng_socialize_switchbutton_btn_pressed=0x7f0201a0;
		/*umeng_socialize_switchbutton_btn_unpressed*/
		public static final int umeng_socialize_switchbutton_btn_unpressed=0x7f0201a1;
		/*umeng_socialize_switchbutton_frame*/
		public static final int umeng_socialize_switchbutton_frame=0x7f0201a2;
		/*umeng_socialize_switchbutton_mask*/
		public static final int umeng_socialize_switchbutton_mask=0x7f0201a3;
		/*umeng_socialize_switchimage_choose*/
		public static final int umeng_socialize_switchimage_choose=0x7f0201a4;
		/*umeng_socialize_switchimage_unchoose*/
		public static final int umeng_socialize_switchimage_unchoose=0x7f0201a5;
		/*umeng_socialize_title_back_bt       */
		public static final int umeng_socialize_title_back_bt=0x7f0201a6;
		/*umeng_socialize_title_back_bt_normal*/
		public static final int umeng_socialize_title_back_bt_normal=0x7f0201a7;
		/*umeng_socialize_title_back_bt_selected*/
		public static final int umeng_socialize_title_back_bt_selected=0x7f0201a8;
		/*umeng_socialize_title_right_bt*/
		public static final int umeng_socialize_title_right_bt=0x7f0201a9;
		/*umeng_socialize_title_right_bt_normal*/
		public static final int umeng_socialize_title_right_bt_normal=0x7f0201aa;
		/*umeng_socialize_title_right_bt_selected*/
		public static final int umeng_socialize_title_right_bt_selected=0x7f0201ab;
		/*umeng_socialize_title_tab_button_left*/
		public static final int umeng_socialize_title_tab_button_left=0x7f0201ac;
		/*umeng_socialize_title_tab_button_right*/
		public static final int umeng_socialize_title_tab_button_right=0x7f0201ad;
		/*umeng_socialize_title_tab_left_normal*/
		public static final int umeng_socialize_title_tab_left_normal=0x7f0201ae;
		/*umeng_socialize_title_tab_left_pressed*/
		public static final int umeng_socialize_title_tab_left_pressed=0x7f0201af;
		/*umeng_socialize_title_tab_right_normal*/
		public static final int umeng_socialize_title_tab_right_normal=0x7f0201b0;
		/*umeng_socialize_title_tab_right_pressed*/
		public static final int umeng_socialize_title_tab_right_pressed=0x7f0201b1;
		/*umeng_socialize_twitter*/
		public static final int umeng_socialize_twitter=0x7f0201b2;
		/*umeng_socialize_twitter_off*/
		public static final int umeng_socialize_twitter_off=0x7f0201b3;
		/*umeng_socialize_tx_off*/
		public static final int umeng_socialize_tx_off=0x7f0201b4;
		/*umeng_socialize_tx_on*/
		public static final int umeng_socialize_tx_on=0x7f0201b5;
		/*umeng_socialize_ucenter_hbg*/
		public static final int umeng_socialize_ucenter_hbg=0x7f0201b6;
		/*umeng_socialize_wechat*/
		public static final int umeng_socialize_wechat=0x7f0201b7;
		/*umeng_socialize_wechat_gray*/
		public static final int umeng_socialize_wechat_gray=0x7f0201b8;
		/*umeng_socialize_window_shadow_pad*/
		public static final int umeng_socialize_window_shadow_pad=0x7f0201b9;
		/*umeng_socialize_wxcircle*/
		public static final int  umeng_socialize_wxcircle=0x7f0201ba;
		/*umeng_socialize_wxcircle_gray*/
		public static final int umeng_socialize_wxcircle_gray=0x7f0201bb;
		/*umeng_socialize_x_button*/
		public static final int umeng_socialize_x_button=0x7f0201bc;
		/*umeng_update_btn_check_off_focused_holo_light*/
		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201bd;
		/*umeng_update_btn_check_off_holo_light*/
		public static final int umeng_update_btn_check_off_holo_light=0x7f0201be;
		/*umeng_update_btn_check_off_pressed_holo_light*/
		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201bf;
		/*umeng_update_btn_check_on_focused_holo_light*/
		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201c0;
		/*umeng_update_btn_check_on_holo_light*/
		public static final int umeng_update_btn_check_on_holo_light=0x7f0201c1;
		/*umeng_update_btn_check_on_pressed_holo_light*/
		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201c2;
		/*umeng_update_button_cancel_bg_focused*/
		public static final int umeng_update_button_cancel_bg_focused=0x7f0201c3;
		/*umeng_update_button_cancel_bg_normal*/
		public static final int umeng_update_button_cancel_bg_normal=0x7f0201c4;
		/*umeng_update_button_cancel_bg_selector*/
		public static final int umeng_update_button_cancel_bg_selector=0x7f0201c5;
		/*umeng_update_button_cancel_bg_tap*/
		public static final int umeng_update_button_cancel_bg_tap=0x7f0201c6;
		/*umeng_update_button_cancel_normal*/
		public static final int umeng_update_button_cancel_normal=0x7f0201c7;
		/*umeng_update_button_cancel_selector*/
		public static final int umeng_update_button_cancel_selector=0x7f0201c8;
		/*umeng_update_button_cancel_tap*/
		public static final int umeng_update_button_cancel_tap=0x7f0201c9;
		/*umeng_update_button_check_selector*/
		public static final int  umeng_update_button_check_selector=0x7f0201ca;
		/*umeng_update_button_close_bg_selector*/
		public static final int  umeng_update_button_close_bg_selector=0x7f0201cb;
		/*umeng_update_button_ok_bg_focused*/
		public static final int umeng_update_button_ok_bg_focused=0x7f0201cc;
		/*umeng_update_button_ok_bg_normal*/
		public static final int umeng_update_button_ok_bg_normal=0x7f0201cd;
		/*umeng_update_button_ok_bg_selector*/
		public static final int umeng_update_button_ok_bg_selector=0x7f0201ce;
		/*umeng_update_button_ok_bg_tap*/
		public static final int umeng_update_button_ok_bg_tap=0x7f0201cf;
		/*umeng_update_button_ok_normal*/
		public static final int umeng_update_button_ok_normal=0x7f0201d0;
		/*umeng_update_button_ok_selector*/
		public static final int umeng_update_button_ok_selector=0x7f0201d1;
		/*umeng_update_button_ok_tap*/
		public static final int umeng_update_button_ok_tap=0x7f0201d2;
		/*umeng_update_close_bg_normal*/
		public static final int umeng_update_close_bg_normal=0x7f0201d3;
		/*umeng_update_close_bg_tap*/
		public static final int umeng_update_close_bg_tap=0x7f0201d4;
		/*umeng_update_dialog_bg*/
		public static final int umeng_update_dialog_bg=0x7f0201d5;
		/*umeng_update_title_bg*/
		public static final int umeng_update_title_bg=0x7f0201d6;
		/*umeng_update_wifi_disable*/
		public static final int umeng_update_wifi_disable=0x7f0201d7;
		/*unemployment_ico0*/
		public static final int unemployment_ico0=0x7f0201d8;
		/*unemployment_ico1*/
		public static final int unemployment_ico1=0x7f0201d9;
		/*unemployment_ico2*/
		public static final int unemployment_ico2=0x7f0201da;
		public static final int welcome=0x7f0201db;
		/*xlistview_arrow*/
		public static final int xlistview_arrow=0x7f0201dc;
		/*zdfwqy*/
		public static final int zdfwqy=0x7f0201dd;
	}

	public static final class id {
		public static final int Isopenemail=0x7f060190;
		public static final int Isopenfax=0x7f06019b;
		public static final int Isopenlink=0x7f06018c;
		public static final int Isopentel=0x7f06018e;
		public static final int Linear_above_toHome=0x7f060014;
		public static final int Link=0x7f06004d;
		public static final int QRWriter=0x7f060066;
		public static final int ScrollLayout=0x7f060063;
		public static final int ViewFlipper=0x7f060072;
		public static final int about_qrread_btn=0x7f060163;
		public static final int above_content=0x7f060013;
		public static final int above_rightContent=0x7f060017;
		public static final int above_right_btn=0x7f060010;
		public static final int accept_seeker_email=0x7f0601dc;
		public static final int account_edit=0x7f0600ca;
		public static final int addLayout=0x7f06019f;
		public static final int add_btn=0x7f06002c;
		public static final int add_content=0x7f0600f2;
		public static final int add_via_btn=0x7f060021;
		public static final int addition_detail=0x7f0601b1;
		public static final int address=0x7f060117;
		public static final int address_edit=0x7f0601f7;
		public static final int age=0x7f0600ff;
		public static final int age_spinner=0x7f06005f;
		public static final int anewpwd_edit=0x7f060175;
		public static final int apply_job_btn=0x7f06002d;
		public static final int apply_people=0x7f060033;
		public static final int apply_time=0x7f060030;
		public static final int apwd_edit=0x7f060178;
		public static final int area=0x7f0601c2;
		public static final int arrow=0x7f0600b9;
		public static final int audition=0x7f060043;
		public static final int audition_more=0x7f06003b;
		public static final int auto_focus=0x7f060004;
		public static final int back=0x7f06005c;
		public static final int back_page=0x7f060044;
		public static final int basic_list_contents=0x7f060048;
		public static final int basic_list_head=0x7f060047;
		public static final int basic_root_id=0x7f060046;
		public static final int basic_top=0x7f06016d;
		public static final int bbar=0x7f060057;
		public static final int behind_list_show=0x7f060049;
		public static final int behind_list_show_home=0x7f06017b;
		public static final int bigTitle=0x7f06005d;
		public static final int black_friend_title_txt=0x7f0600a1;
		public static final int brithday=0x7f060195;
		public static final int btn1=0x7f06007d;
		public static final int btn2=0x7f060080;
		public static final int btn3=0x7f060083;
		public static final int btn4=0x7f060086;
		public static final int btn5=0x7f060089;
		public static final int btn6=0x7f06008c;
		public static final int button_navigation=0x7f06001c;
		public static final int call_button=0x7f0601ff;
		public static final int cancel_btn=0x7f0601a7;
		public static final int canle=0x7f060062;
		public static final int cbAbout=0x7f06017f;
		public static final int cbAgain_pub=0x7f0601e9;
		public static final int cbCall=0x7f0601fe;
		public static final int cbClassify=0x7f0601b6;
		public static final int cbCollect=0x7f060211;
		public static final int cbDelete=0x7f0601b9;
		public static final int cbFeedback=0x7f06017c;
		public static final int cbRefresh=0x7f0601e6;
		public static final int cbScene_location=0x7f0601e3;
		public static final int cbSee_link_way=0x7f060200;
		public static final int cbSend_view_notify=0x7f0601b3;
		public static final int cbStopJobInfo=0x7f0601ec;
		public static final int cbox=0x7f0600cc;
		public static final int classify=0x7f0601c4;
		public static final int classify_button=0x7f0601b8;
		public static final int clearBtn=0x7f06004b;
		public static final int clearView=0x7f06004a;
		public static final int code_num=0x7f06019d;
		public static final int collect__image=0x7f060212;
		public static final int collect_text=0x7f060213;
		public static final int com_address=0x7f060168;
		public static final int com_detail_area=0x7f060053;
		public static final int com_detail_intro=0x7f060054;
		public static final int com_detail_linkMan=0x7f06004e;
		public static final int com_detail_quale=0x7f060050;
		public static final int com_detail_scale=0x7f060051;
		public static final int com_detail_teleNum=0x7f06004f;
		public static final int com_detail_trade=0x7f060052;
		public static final int com_job_flag=0x7f06003c;
		public static final int com_name=0x7f060038;
		public static final int comintro_setting_layout2=0x7f060161;
		public static final int comintro_title_txt=0x7f060162;
		public static final int comp_leval=0x7f060114;
		public static final int company_WWW_address=0x7f060199;
		public static final int company_address=0x7f060185;
		public static final int company_address_btn=0x7f060184;
		public static final int company_brithday_btn=0x7f060194;
		public static final int company_contact_address=0x7f060193;
		public static final int company_contacts=0x7f06018b;
		public static final int company_contacts_tele=0x7f06018d;
		public static final int company_email_num=0x7f06018f;
		public static final int company_fax_num=0x7f06019a;
		public static final int company_industry_type=0x7f06018a;
		public static final int company_industry_type_btn=0x7f060189;
		public static final int company_introduction=0x7f06019e;
		public static final int company_layout=0x7f060182;
		public static final int company_mobile_num=0x7f06019c;
		public static final int company_name=0x7f060183;
		public static final int company_nature=0x7f0601a1;
		public static final int company_registration_funds=0x7f060196;
		public static final int company_scale=0x7f060198;
		public static final int company_scale_btn=0x7f060197;
		public static final int company_type=0x7f060187;
		public static final int company_type_btn=0x7f060186;
		public static final int contacts_edit=0x7f0601f8;
		public static final int container=0x7f06021b;
		public static final int content=0x7f060071;
		public static final int content_layout=0x7f060019;
		public static final int count=0x7f0600dc;
		public static final int create_btn=0x7f0601c9;
		public static final int date=0x7f0600ac;
		public static final int date_selected=0x7f06020e;
		public static final int decode=0x7f060005;
		public static final int decode_failed=0x7f060006;
		public static final int decode_succeeded=0x7f060007;
		public static final int degree=0x7f060130;
		public static final int degree_name=0x7f060106;
		public static final int degree_text=0x7f0601d8;
		public static final int del_btn=0x7f060131;
		public static final int delete_image=0x7f060159;
		public static final int des_detail=0x7f06012f;
		public static final int detail_layout=0x7f060155;
		public static final int discard=0x7f060059;
		public static final int drive=0x7f0600d7;
		public static final int edit_btn=0x7f0601a6;
		public static final int edit_job_cnt=0x7f0601a5;
		public static final int edit_job_name=0x7f0601a4;
		public static final int em_count=0x7f060077;
		public static final int email=0x7f06010b;
		public static final int email_edit=0x7f0601f9;
		public static final int encode_failed=0x7f060008;
		public static final int encode_succeeded=0x7f060009;
		public static final int end_node=0x7f06001b;
		public static final int end_time=0x7f06012b;
		public static final int eng_leval=0x7f060111;
		public static final int enter=0x7f060061;
		public static final int et_via_x=0x7f06001f;
		public static final int et_via_y=0x7f060020;
		public static final int ex_explain=0x7f060098;
		public static final int ex_layout=0x7f060097;
		public static final int ex_time=0x7f060095;
		public static final int ex_title=0x7f060094;
		public static final int fb_content=0x7f06005e;
		public static final int feedback_setting_layout1=0x7f06015f;
		public static final int feedback_title_txt=0x7f060160;
		public static final int female=0x7f0600f8;
		public static final int flag=0x7f060068;
		public static final int foldername_text=0x7f0601ce;
		public static final int fullscreen=0x7f060003;
		public static final int gender_grp=0x7f0600f6;
		public static final int gender_spinner=0x7f060060;
		public static final int gender_text=0x7f0601d7;
		public static final int get_logon_paw_text=0x7f0600cd;
		public static final int goback=0x7f060022;
		public static final int goto_Agreement=0x7f0601fb;
		public static final int grid_image=0x7f06006a;
		public static final int grid_text=0x7f06006b;
		public static final int head_image=0x7f0601bd;
		public static final int header=0x7f06026d;
		public static final int headimage=0x7f060118;
		public static final int height=0x7f060101;
		public static final int help_setting_layout1=0x7f06015d;
		public static final int help_setting_layout2=0x7f06015c;
		public static final int help_title_txt=0x7f06015e;
		public static final int home_grid=0x7f060067;
		public static final int i_mv=0x7f0601ca;
		public static final int idcard=0x7f0600fa;
		public static final int ig_list=0x7f06008e;
		public static final int image=0x7f060056;
		public static final int imageV=0x7f060188;
		public static final int imageview_about_button=0x7f060180;
		public static final int imageview_again_pub_button=0x7f0601ea;
		public static final int imageview_behind_icon=0x7f060023;
		public static final int imageview_classify_button=0x7f0601b7;
		public static final int imageview_delete_button=0x7f0601ba;
		public static final int imageview_feedback_button=0x7f06017d;
		public static final int imageview_refresh_button=0x7f0601e7;
		public static final int imageview_scene_location_button=0x7f0601e4;
		public static final int imageview_send_view_notify_button=0x7f0601b4;
		public static final int imageview_stopJobInfo_button=0x7f0601ed;
		public static final int imm_title=0x7f060037;
		public static final int imv=0x7f0601a3;
		public static final int income_detail=0x7f060036;
		public static final int industry=0x7f0600b2;
		public static final int info_selected=0x7f0601bc;
		public static final int info_tv=0x7f0600e0;
		public static final int interview_address=0x7f0601ad;
		public static final int interviewdate_text=0x7f0601aa;
		public static final int interviewtime_text=0x7f0601ac;
		public static final int isNotify=0x7f0601b2;
		public static final int is_accept_email=0x7f0601dd;
		public static final int item_content=0x7f0601bf;
		public static final int item_lett=0x7f0601ef;
		public static final int job=0x7f0600af;
		public static final int jobArea=0x7f0600b1;
		public static final int jobTime=0x7f060104;
		public static final int jobTimeView=0x7f060103;
		public static final int job_1=0x7f06003d;
		public static final int job_2=0x7f06003e;
		public static final int job_3=0x7f06003f;
		public static final int job_4=0x7f060040;
		public static final int job_5=0x7f060041;
		public static final int job_6=0x7f060042;
		public static final int job_area=0x7f060031;
		public static final int job_area_list=0x7f06006f;
		public static final int job_area_text=0x7f0601d1;
		public static final int job_com=0x7f06002f;
		public static final int job_deitail=0x7f060157;
		public static final int job_detail=0x7f0601d9;
		public static final int job_detail_degree=0x7f06007b;
		public static final int job_detail_linkMan=0x7f060075;
		public static final int job_detail_need=0x7f060079;
		public static final int job_detail_suffer=0x7f06007a;
		public static final int job_detail_teleNum=0x7f060076;
		public static final int job_em_date=0x7f0600be;
		public static final int job_em_location=0x7f0600bf;
		public static final int job_folder=0x7f0601f0;
		public static final int job_is_jizhao=0x7f0601cd;
		public static final int job_job=0x7f0600e4;
		public static final int job_name=0x7f06002e;
		public static final int job_pay=0x7f060132;
		public static final int job_pay_secrecy=0x7f060133;
		public static final int job_pubdate=0x7f060032;
		public static final int job_selected=0x7f060153;
		public static final int job_some_condition=0x7f060156;
		public static final int job_status=0x7f0601f1;
		public static final int job_trade=0x7f0600bd;
		public static final int job_type=0x7f060214;
		public static final int job_type_text=0x7f0601d0;
		public static final int jobarea_text=0x7f06020c;
		public static final int jobinfo_edit=0x7f060207;
		public static final int jobname=0x7f0601cc;
		public static final int jobtype_text=0x7f06020b;
		public static final int launch_product_query=0x7f06000a;
		public static final int left=0x7f060000;
		public static final int leftLogo=0x7f060025;
		public static final int left_image=0x7f0600db;
		public static final int link_man=0x7f060055;
		public static final int linkemail=0x7f0601b0;
		public static final int linkman=0x7f0601ae;
		public static final int linkphone=0x7f0601af;
		public static final int list=0x7f060073;
		public static final int listView=0x7f0600aa;
		public static final int list_31=0x7f060092;
		public static final int list_32=0x7f060093;
		public static final int list_load_layout=0x7f06006c;
		public static final int list_view=0x7f06015b;
		public static final int ll_via_node=0x7f06001e;
		public static final int llayout=0x7f060065;
		public static final int loadMoreButton=0x7f0600b5;
		public static final int loadProgressBar=0x7f06006d;
		public static final int load_layout=0x7f0601cb;
		public static final int load_more_btn=0x7f060045;
		public static final int load_progressBar=0x7f0600b7;
		public static final int load_progress_txt=0x7f0600b8;
		public static final int load_text=0x7f06006e;
		public static final int local_child_apply_job_btn=0x7f0600bb;
		public static final int local_child_text=0x7f0600bc;
		public static final int local_child_tip_btn=0x7f0600ba;
		public static final int local_employ_list1=0x7f0600c5;
		public static final int local_employ_list2=0x7f0600c6;
		public static final int local_employ_list3=0x7f0600c7;
		public static final int local_employ_list4=0x7f0600c8;
		public static final int location=0x7f06014e;
		public static final int location_area_text=0x7f0600fe;
		public static final int location_edit=0x7f0601f6;
		public static final int location_list=0x7f06014c;
		public static final int logon_btn=0x7f0600cf;
		public static final int logon_tip=0x7f060069;
		public static final int main11=0x7f06007c;
		public static final int main11_chird=0x7f06007e;
		public static final int main12=0x7f06007f;
		public static final int main12_chird=0x7f060081;
		public static final int main21=0x7f060082;
		public static final int main21_chird=0x7f060084;
		public static final int main22=0x7f060085;
		public static final int main22_chird=0x7f060087;
		public static final int main31=0x7f060088;
		public static final int main31_chird=0x7f06008a;
		public static final int main32=0x7f06008b;
		public static final int main32_chird=0x7f06008d;
		public static final int main_linear_listview=0x7f060012;
		public static final int main_tab_group=0x7f0600d1;
		public static final int main_tab_message=0x7f0600d3;
		public static final int main_tab_myExam=0x7f0600d2;
		public static final int main_tab_settings=0x7f0600d4;
		public static final int main_tab_test=0x7f0600d5;
		public static final int main_title=0x7f060011;
		public static final int male=0x7f0600f7;
		public static final int map=0x7f0600da;
		public static final int mapview_layout=0x7f060018;
		public static final int margin=0x7f060002;
		public static final int name=0x7f0600f5;
		public static final int nature=0x7f0600b4;
		public static final int near=0x7f060167;
		public static final int new_foldername=0x7f0601cf;
		public static final int newpwd_edit=0x7f060174;
		public static final int normal_search=0x7f060209;
		public static final int notify_com_address=0x7f0600e7;
		public static final int notify_detail_intro=0x7f0600eb;
		public static final int notify_detail_resume_name=0x7f0600e5;
		public static final int notify_detail_time=0x7f0600e6;
		public static final int notify_linkemail=0x7f0600ea;
		public static final int notify_linkman=0x7f0600e8;
		public static final int notify_linkphone=0x7f0600e9;
		public static final int notify_oper=0x7f0601fd;
		public static final int notify_state=0x7f0600ec;
		public static final int num=0x7f0600ab;
		public static final int obj_can_job_time=0x7f060140;
		public static final int obj_function=0x7f06013e;
		public static final int obj_industry=0x7f06013d;
		public static final int obj_location=0x7f06013f;
		public static final int obj_need_dorm=0x7f060143;
		public static final int obj_need_job_pay=0x7f060141;
		public static final int obj_need_job_pay_talk=0x7f060142;
		public static final int obj_quale_full_time=0x7f060144;
		public static final int obj_quale_internship=0x7f060146;
		public static final int obj_quale_some_time=0x7f060145;
		public static final int offline=0x7f06003a;
		public static final int oldpsw_edit=0x7f060173;
		public static final int online=0x7f060039;
		public static final int onlineAddress=0x7f060116;
		public static final int onlineCompButtom=0x7f060115;
		public static final int onlineCompt=0x7f060113;
		public static final int onlineEmail=0x7f06010a;
		public static final int onlineEmailBottom=0x7f06010c;
		public static final int onlineEnglish=0x7f060110;
		public static final int onlineEnglishBottom=0x7f060112;
		public static final int onlineInfoHeight=0x7f060100;
		public static final int onlineInfoHeightBottom=0x7f060102;
		public static final int onlinePhone=0x7f060107;
		public static final int onlinePhoneBottom=0x7f060109;
		public static final int onlineQQ=0x7f06010d;
		public static final int onlineQQBottom=0x7f06010f;
		public static final int opLayout=0x7f0600ce;
		public static final int otherInfoLine=0x7f060105;
		public static final int other_papers=0x7f0600fc;
		public static final int other_search=0x7f06020a;
		public static final int other_specialty=0x7f06012e;
		public static final int papers_grp=0x7f0600f9;
		public static final int papers_no=0x7f0600fd;
		public static final int passport=0x7f0600fb;
		public static final int pg_list=0x7f060091;
		public static final int phone=0x7f060108;
		public static final int phone_edit=0x7f060177;
		public static final int pop_img_face=0x7f0600ed;
		public static final int pop_right_img=0x7f0600ef;
		public static final int popup_menu_title=0x7f0600ee;
		public static final int post_time_text=0x7f0601db;
		public static final int preview_view=0x7f0600f0;
		public static final int progress=0x7f0600de;
		public static final int progress_bar_parent=0x7f06027c;
		public static final int progress_indicator=0x7f0602b9;
		public static final int progress_layout=0x7f0600b6;
		public static final int pubdate=0x7f060078;
		public static final int pubjob_text=0x7f0601a8;
		public static final int pull_to_refresh_image=0x7f060295;
		public static final int pull_to_refresh_progress=0x7f060294;
		public static final int pull_to_refresh_text=0x7f060296;
		public static final int pull_to_refresh_updated_at=0x7f060297;
		public static final int pwd_edit=0x7f0600cb;
		public static final int pwd_edit2=0x7f0601f4;
		public static final int qq=0x7f06010e;
		public static final int qr_for_bar=0x7f0601a2;
		public static final int qrread_btn=0x7f0601c5;
		public static final int quit=0x7f06000b;
		public static final int radius=0x7f060169;
		public static final int raduis=0x7f0600e3;
		public static final int receive_type=0x7f060192;
		public static final int receive_type_btn=0x7f060191;
		public static final int recess_tip=0x7f0600c9;
		public static final int recruit_age_end=0x7f0601d6;
		public static final int recruit_age_start=0x7f0601d5;
		public static final int recruit_count=0x7f0601d4;
		public static final int recruite_time=0x7f060204;
		public static final int recruitment_post=0x7f0600b0;
		public static final int ref_btn=0x7f06013c;
		public static final int reg_btn=0x7f0600d0;
		public static final int regist=0x7f0601fc;
		public static final int registered=0x7f06004c;
		public static final int restart_preview=0x7f06000c;
		public static final int resume_name=0x7f060179;
		public static final int return_scan_result=0x7f06000d;
		public static final int rg=0x7f060099;
		public static final int rg_list=0x7f06008f;
		public static final int right=0x7f060001;
		public static final int right_image=0x7f0601be;
		public static final int right_img=0x7f060154;
		public static final int rm_abt_text=0x7f060119;
		public static final int rm_addinfo_layout=0x7f060128;
		public static final int rm_addinfo_line=0x7f060127;
		public static final int rm_addinfo_text=0x7f060129;
		public static final int rm_degree=0x7f060215;
		public static final int rm_eduex_layout=0x7f06011f;
		public static final int rm_eduex_line1=0x7f06011a;
		public static final int rm_eduex_text=0x7f060120;
		public static final int rm_jobtar_text=0x7f06011c;
		public static final int rm_myinfo_text=0x7f06011b;
		public static final int rm_name=0x7f060135;
		public static final int rm_notify_count=0x7f06013a;
		public static final int rm_origin=0x7f0601c3;
		public static final int rm_pre_ref_time=0x7f06013b;
		public static final int rm_progress=0x7f060136;
		public static final int rm_progress_text=0x7f060137;
		public static final int rm_searched_count=0x7f060139;
		public static final int rm_trainex_layout=0x7f060125;
		public static final int rm_trainex_line=0x7f060124;
		public static final int rm_trainex_text=0x7f060126;
		public static final int rm_type_image=0x7f060134;
		public static final int rm_viewed_count=0x7f060138;
		public static final int rm_workex_layout=0x7f060122;
		public static final int rm_workex_line=0x7f060121;
		public static final int rm_workex_text=0x7f060123;
		public static final int rmkey_edit=0x7f0600f4;
		public static final int rmname_edit=0x7f0600f3;
		public static final int salary_end=0x7f0601d3;
		public static final int salary_start=0x7f0601d2;
		public static final int save=0x7f060058;
		public static final int scale=0x7f0600b3;
		public static final int scan_time=0x7f06017a;
		public static final int scene_cancel=0x7f060206;
		public static final int school_name=0x7f06012c;
		public static final int scroll=0x7f060096;
		public static final int seach_view=0x7f0600d6;
		public static final int search_area_layout=0x7f06009f;
		public static final int search_area_text=0x7f0600a0;
		public static final int search_book_contents_failed=0x7f06000e;
		public static final int search_book_contents_succeeded=0x7f06000f;
		public static final int search_date_layout=0x7f0600a5;
		public static final int search_date_text=0x7f0600a6;
		public static final int search_fuction_text=0x7f0600a4;
		public static final int search_function_layout=0x7f0600a3;
		public static final int search_keyword=0x7f06009d;
		public static final int search_record_list=0x7f0600a7;
		public static final int search_text=0x7f06024d;
		public static final int search_trade_layout=0x7f060074;
		public static final int search_trade_text=0x7f0600a2;
		public static final int secrecy1=0x7f060148;
		public static final int secrecy2=0x7f060149;
		public static final int secrecy_grp=0x7f060147;
		public static final int secrecy_info=0x7f06014a;
		public static final int section=0x7f060249;
		public static final int see_link_way_image=0x7f060201;
		public static final int see_link_way_text=0x7f060202;
		public static final int select_address=0x7f0601f5;
		public static final int select_folder=0x7f0601e2;
		public static final int select_image=0x7f0601f2;
		public static final int select_list_view=0x7f06002b;
		public static final int select_pubdate=0x7f0601e1;
		public static final int select_status=0x7f0601e0;
		public static final int select_text=0x7f0601f3;
		public static final int selectedJobArea=0x7f0600ad;
		public static final int selected_arrow=0x7f060027;
		public static final int selected_count=0x7f060028;
		public static final int selected_list_view=0x7f060029;
		public static final int selected_text=0x7f060158;
		public static final int selected_tip=0x7f06015a;
		public static final int selected_title=0x7f06002a;
		public static final int send_view_notify_button=0x7f0601b5;
		public static final int setInterviewDate=0x7f0601a9;
		public static final int setInterviewTime=0x7f0601ab;
		public static final int setposttime_layout=0x7f0601da;
		public static final int shaixuan_broadcast_btn=0x7f060150;
		public static final int shake=0x7f060166;
		public static final int share=0x7f060165;
		public static final int share_btn=0x7f060164;
		public static final int shark_pic=0x7f06021e;
		public static final int simple_text=0x7f06014b;
		public static final int slideBar=0x7f06024e;
		public static final int slidingmenumain=0x7f06021f;
		public static final int specialty=0x7f06012d;
		public static final int specification=0x7f06014f;
		public static final int splashlayout=0x7f06016b;
		public static final int start_bang=0x7f060064;
		public static final int start_nav2_btn=0x7f06001d;
		public static final int start_node=0x7f06001a;
		public static final int start_time=0x7f06012a;
		public static final int submit=0x7f0601a0;
		public static final int submit_date=0x7f06020f;
		public static final int submit_msg=0x7f060210;
		public static final int submit_status=0x7f060203;
		public static final int submit_time=0x7f060205;
		public static final int t1=0x7f0600c1;
		public static final int t2=0x7f0600c2;
		public static final int t3=0x7f0600c3;
		public static final int t4=0x7f0600c4;
		public static final int tab1=0x7f06009a;
		public static final int tab2=0x7f06009b;
		public static final int tab3=0x7f06009c;
		public static final int tab_rgrp=0x7f0600c0;
		public static final int tab_title=0x7f0600a9;
		public static final int tab_title_left=0x7f0600a8;
		public static final int tab_title_right=0x7f06016e;
		public static final int tele=0x7f06016a;
		public static final int telephone_edit=0x7f0601fa;
		public static final int text=0x7f060034;
		public static final int textview_about_button=0x7f060181;
		public static final int textview_again_pub_button=0x7f0601eb;
		public static final int textview_behind_title=0x7f060024;
		public static final int textview_delete_button=0x7f0601bb;
		public static final int textview_feedback_button=0x7f06017e;
		public static final int textview_refresh_button=0x7f0601e8;
		public static final int textview_scene_location_button=0x7f0601e5;
		public static final int textview_stopJobInfo_button=0x7f0601ee;
		public static final int time=0x7f060035;
		public static final int tip_01=0x7f06016f;
		public static final int tip_02=0x7f060170;
		public static final int tip_03=0x7f060171;
		public static final int tip_04=0x7f060172;
		public static final int tip_resumerDetail=0x7f06011d;
		public static final int tip_resumerDetail_context=0x7f06011e;
		public static final int title=0x7f060070;
		public static final int title_left_txt=0x7f060151;
		public static final int title_right_txt=0x7f060152;
		public static final int toast_text=0x7f06016c;
		public static final int top=0x7f06005b;
		public static final int topSearch=0x7f0601df;
		public static final int top_name=0x7f0600ae;
		public static final int train_course=0x7f06014d;
		public static final int transit=0x7f0600d8;
		public static final int tv1=0x7f0600e1;
		public static final int tv2=0x7f0600e2;
		public static final int tv_above_image=0x7f060015;
		public static final int tv_above_title=0x7f060016;
		public static final int tv_behind_title=0x7f060026;
		public static final int txt_neterr=0x7f0601c7;
		public static final int umeng_common_icon_view=0x7f060221;
		public static final int umeng_common_notification=0x7f060225;
		public static final int umeng_common_notification_controller=0x7f060222;
		public static final int umeng_common_progress_bar=0x7f060228;
		public static final int umeng_common_progress_text=0x7f060227;
		public static final int umeng_common_rich_notification_cancel=0x7f060224;
		public static final int umeng_common_rich_notification_continue=0x7f060223;
		public static final int umeng_common_title=0x7f060226;
		public static final int umeng_fb_back=0x7f06022a;
		public static final int umeng_fb_contact_header=0x7f060229;
		public static final int umeng_fb_contact_info=0x7f06022c;
		public static final int umeng_fb_contact_update_at=0x7f06022d;
		public static final int umeng_fb_conversation_contact_entry=0x7f06022f;
		public static final int umeng_fb_conversation_header=0x7f06022e;
		public static final int umeng_fb_conversation_list_wrapper=0x7f060230;
		public static final int umeng_fb_conversation_umeng_logo=0x7f060235;
		public static final int umeng_fb_list_reply_header=0x7f060236;
		public static final int umeng_fb_reply_content=0x7f060234;
		public static final int umeng_fb_reply_content_wrapper=0x7f060232;
		public static final int umeng_fb_reply_date=0x7f060237;
		public static final int umeng_fb_reply_list=0x7f060231;
		public static final int umeng_fb_rootId=0x7f06005a;
		public static final int umeng_fb_save=0x7f06022b;
		public static final int umeng_fb_send=0x7f060233;
		public static final int umeng_socialize_action_comment_im=0x7f06023a;
		public static final int umeng_socialize_action_comment_tv=0x7f06023b;
		public static final int umeng_socialize_action_like_tv=0x7f06023f;
		public static final int umeng_socialize_action_pv_im=0x7f060247;
		public static final int umeng_socialize_action_pv_tv=0x7f060248;
		public static final int umeng_socialize_action_share_im=0x7f060242;
		public static final int umeng_socialize_action_share_tv=0x7f060243;
		public static final int umeng_socialize_action_user_center_im=0x7f060245;
		public static final int umeng_socialize_action_user_center_tv=0x7f060246;
		public static final int umeng_socialize_alert_body=0x7f060251;
		public static final int umeng_socialize_alert_button=0x7f060253;
		public static final int umeng_socialize_alert_footer=0x7f060252;
		public static final int umeng_socialize_avatar_imv=0x7f06024a;
		public static final int umeng_socialize_bind_cancel=0x7f06025a;
		public static final int umeng_socialize_bind_douban=0x7f060258;
		public static final int umeng_socialize_bind_no_tip=0x7f060259;
		public static final int umeng_socialize_bind_qzone=0x7f060254;
		public static final int umeng_socialize_bind_renren=0x7f060257;
		public static final int umeng_socialize_bind_sina=0x7f060256;
		public static final int umeng_socialize_bind_tel=0x7f060255;
		public static final int umeng_socialize_comment_avatar=0x7f06025d;
		public static final int umeng_socialize_comment_bt=0x7f060239;
		public static final int umeng_socialize_comment_item=0x7f06025b;
		public static final int umeng_socialize_comment_item_content=0x7f06025f;
		public static final int umeng_socialize_comment_item_has_location=0x7f060261;
		public static final int umeng_socialize_comment_item_name=0x7f06025e;
		public static final int umeng_socialize_comment_item_profile_gp=0x7f06025c;
		public static final int umeng_socialize_comment_item_time=0x7f060260;
		public static final int umeng_socialize_comment_list=0x7f06026b;
		public static final int umeng_socialize_comment_list_progress=0x7f06026c;
		public static final int umeng_socialize_comment_more_root=0x7f060265;
		public static final int umeng_socialize_comment_write=0x7f06026a;
		public static final int umeng_socialize_content=0x7f060266;
		public static final int umeng_socialize_divider=0x7f0602b1;
		public static final int umeng_socialize_first_area=0x7f060271;
		public static final int umeng_socialize_first_area_title=0x7f060270;
		public static final int umeng_socialize_follow=0x7f060279;
		public static final int umeng_socialize_follow_check=0x7f06027a;
		public static final int umeng_socialize_follow_layout=0x7f06028c;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f060277;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f060274;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f060276;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f060275;
		public static final int umeng_socialize_funcation_area=0x7f060238;
		public static final int umeng_socialize_ic=0x7f0602a5;
		public static final int umeng_socialize_icon=0x7f0602ae;
		public static final int umeng_socialize_info=0x7f060264;
		public static final int umeng_socialize_like_bt=0x7f06023c;
		public static final int umeng_socialize_like_bt_progress=0x7f060240;
		public static final int umeng_socialize_like_bt_show=0x7f06023d;
		public static final int umeng_socialize_like_icon=0x7f06023e;
		public static final int umeng_socialize_line_edit=0x7f060269;
		public static final int umeng_socialize_line_serach=0x7f06024c;
		public static final int umeng_socialize_load_error=0x7f0602a3;
		public static final int umeng_socialize_location_ic=0x7f060282;
		public static final int umeng_socialize_location_progressbar=0x7f060283;
		public static final int umeng_socialize_loginAddr=0x7f0602aa;
		public static final int umeng_socialize_loginButton=0x7f0602a9;
		public static final int umeng_socialize_loginNm=0x7f0602a7;
		public static final int umeng_socialize_login_switch=0x7f0602a8;
		public static final int umeng_socialize_map=0x7f060262;
		public static final int umeng_socialize_map_invisable=0x7f060263;
		public static final int umeng_socialize_msg=0x7f0602af;
		public static final int umeng_socialize_pb=0x7f060268;
		public static final int umeng_socialize_post_comment_bottom_area=0x7f06027e;
		public static final int umeng_socialize_post_comment_edittext=0x7f060285;
		public static final int umeng_socialize_post_comment_fetch_img=0x7f06027f;
		public static final int umeng_socialize_post_comment_location=0x7f060280;
		public static final int umeng_socialize_post_comment_previewImg=0x7f060281;
		public static final int umeng_socialize_post_comment_titlebar=0x7f06027d;
		public static final int umeng_socialize_post_cws_ic=0x7f060286;
		public static final int umeng_socialize_post_cws_selected=0x7f060287;
		public static final int umeng_socialize_post_fetch_image=0x7f06028b;
		public static final int umeng_socialize_post_ws_area=0x7f060284;
		public static final int umeng_socialize_progress=0x7f06024f;
		public static final int umeng_socialize_second_area=0x7f060273;
		public static final int umeng_socialize_second_area_title=0x7f060272;
		public static final int umeng_socialize_share_area=0x7f0602ab;
		public static final int umeng_socialize_share_at=0x7f06028e;
		public static final int umeng_socialize_share_bottom_area=0x7f06028a;
		public static final int umeng_socialize_share_bt=0x7f060241;
		public static final int umeng_socialize_share_config_area=0x7f0602ad;
		public static final int umeng_socialize_share_edittext=0x7f060292;
		public static final int umeng_socialize_share_location=0x7f06028d;
		public static final int umeng_socialize_share_previewImg=0x7f06028f;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f060291;
		public static final int umeng_socialize_share_previewImg_remove=0x7f060290;
		public static final int umeng_socialize_share_root=0x7f060288;
		public static final int umeng_socialize_share_titlebar=0x7f060289;
		public static final int umeng_socialize_share_tv=0x7f0602ac;
		public static final int umeng_socialize_share_word_num=0x7f060293;
		public static final int umeng_socialize_shareboard_image=0x7f060298;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f060299;
		public static final int umeng_socialize_spinner_img=0x7f06029a;
		public static final int umeng_socialize_spinner_txt=0x7f06029b;
		public static final int umeng_socialize_text=0x7f060267;
		public static final int umeng_socialize_text_view=0x7f06024b;
		public static final int umeng_socialize_tipinfo=0x7f060250;
		public static final int umeng_socialize_title=0x7f06026e;
		public static final int umeng_socialize_title_bar_leftBt=0x7f06029c;
		public static final int umeng_socialize_title_bar_middleTv=0x7f06029d;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f06029e;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0602a1;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0602a2;
		public static final int umeng_socialize_title_middle_left=0x7f06029f;
		public static final int umeng_socialize_title_middle_right=0x7f0602a0;
		public static final int umeng_socialize_title_tv=0x7f0602a6;
		public static final int umeng_socialize_titlebar=0x7f060278;
		public static final int umeng_socialize_toggle=0x7f0602b0;
		public static final int umeng_socialize_ucenter_info=0x7f0602a4;
		public static final int umeng_socialize_user_center_bt=0x7f060244;
		public static final int umeng_update_content=0x7f0602b4;
		public static final int umeng_update_id_cancel=0x7f0602b7;
		public static final int umeng_update_id_check=0x7f0602b5;
		public static final int umeng_update_id_close=0x7f0602b3;
		public static final int umeng_update_id_ignore=0x7f0602b8;
		public static final int umeng_update_id_ok=0x7f0602b6;
		public static final int umeng_update_wifi_indicator=0x7f0602b2;
		public static final int umeng_xp_ScrollView=0x7f06026f;
		public static final int unit=0x7f0600dd;
		public static final int updateLayout=0x7f0601de;
		public static final int update_progress=0x7f060220;
		public static final int update_psw_title_txt=0x7f06009e;
		public static final int update_time=0x7f0601c0;
		public static final int updatetime_text=0x7f06020d;
		public static final int username_edit=0x7f060176;
		public static final int video=0x7f0602ba;
		public static final int video_view=0x7f06021c;
		public static final int video_webview=0x7f06021d;
		public static final int view_load_fail=0x7f0601c6;
		public static final int view_loading=0x7f0601c8;
		public static final int viewfinder_view=0x7f0600f1;
		public static final int walk=0x7f0600d9;
		public static final int webView=0x7f06027b;
		public static final int what_search=0x7f060208;
		public static final int work_year=0x7f0601c1;
		public static final int worktime=0x7f060216;
		public static final int wv=0x7f0600df;
		public static final int wv1=0x7f060217;
		public static final int wv2=0x7f060218;
		public static final int wv3=0x7f060219;
		public static final int wv4=0x7f06021a;
		public static final int xg_list=0x7f060090;
		public static final int xlistview_footer_content=0x7f0602bb;
		public static final int xlistview_footer_hint_textview=0x7f0602bd;
		public static final int xlistview_footer_progressbar=0x7f0602bc;
		public static final int xlistview_header_arrow=0x7f0602c0;
		public static final int xlistview_header_content=0x7f0602be;
		public static final int xlistview_header_hint_textview=0x7f0602bf;
		public static final int xlistview_header_progressbar=0x7f0602c1;
	}

	public static final class integer {
		public static final int num_cols=0x7f090000;
	}

	public static final class layout {
		public static final int above_right_btn=0x7f030000;
		public static final int above_right_imgbtn=0x7f030001;
		public static final int above_right_save_btn=0x7f030002;
		public static final int above_slidingmenu=0x7f030003;
		public static final int above_title=0x7f030004;
		public static final int activity_routeguide=0x7f030005;
		public static final int ademo=0x7f030006;
		public static final int back_view=0x7f030007;
		public static final int behind_list_item=0x7f030008;
		public static final int behind_title=0x7f030009;
		public static final int fojob_logout_banner=0x7f03000a;
		public static final int forjob_above_select_jobtype=0x7f03000b;
		public static final int forjob_add_banner=0x7f03000c;
		public static final int forjob_apply_job_btn=0x7f03000d;
		public static final int forjob_apply_record_item=0x7f03000e;
		public static final int forjob_article_title_item=0x7f03000f;
		public static final int forjob_audition_item=0x7f030010;
		public static final int forjob_auditions=0x7f030011;
		public static final int forjob_basic=0x7f030012;
		public static final int forjob_behind_head_list=0x7f030013;
		public static final int forjob_behind_title=0x7f030014;
		public static final int forjob_clear_search_record_view=0x7f030015;
		public static final int forjob_com_detail=0x7f030016;
		public static final int forjob_com_detail2=0x7f030017;
		public static final int forjob_corner_title=0x7f030018;
		public static final int forjob_cropimage=0x7f030019;
		public static final int forjob_feedback=0x7f03001a;
		public static final int forjob_goto_qr=0x7f03001b;
		public static final int forjob_guide_main=0x7f03001c;
		public static final int forjob_guidqrwriter=0x7f03001d;
		public static final int forjob_home=0x7f03001e;
		public static final int forjob_home_grid_item=0x7f03001f;
		public static final int forjob_imple_listview=0x7f030020;
		public static final int forjob_job_collect_count=0x7f030021;
		public static final int forjob_job_detail=0x7f030022;
		public static final int forjob_job_guide=0x7f030023;
		public static final int forjob_job_guide_detail=0x7f030024;
		public static final int forjob_job_search_home=0x7f030025;
		public static final int forjob_job_search_result=0x7f030026;
		public static final int forjob_joind_local_head=0x7f030027;
		public static final int forjob_joind_local_item=0x7f030028;
		public static final int forjob_joined_local_count=0x7f030029;
		public static final int forjob_key_enterprises=0x7f03002a;
		public static final int forjob_key_eterprises_items=0x7f03002b;
		public static final int forjob_list_foot_corner_view=0x7f03002c;
		public static final int forjob_list_foot_normal_view=0x7f03002d;
		public static final int forjob_load_data_view=0x7f03002e;
		public static final int forjob_local_em_child_item=0x7f03002f;
		public static final int forjob_local_em_parent_item=0x7f030030;
		public static final int forjob_local_employ=0x7f030031;
		public static final int forjob_local_job_detail2=0x7f030032;
		public static final int forjob_logon=0x7f030033;
		public static final int forjob_logon_banner=0x7f030034;
		public static final int forjob_logout_banner=0x7f030035;
		public static final int forjob_main=0x7f030036;
		public static final int forjob_map=0x7f030037;
		public static final int forjob_my_xingda=0x7f030038;
		public static final int forjob_my_xingda_item=0x7f030039;
		public static final int forjob_navigate=0x7f03003a;
		public static final int forjob_near=0x7f03003b;
		public static final int forjob_nearby_info=0x7f03003c;
		public static final int forjob_nearsetting=0x7f03003d;
		public static final int forjob_notify_detail=0x7f03003e;
		public static final int forjob_notify_item=0x7f03003f;
		public static final int forjob_popup_menu_item=0x7f030040;
		public static final int forjob_readqr=0x7f030041;
		public static final int forjob_rm_add_info=0x7f030042;
		public static final int forjob_rm_add_view=0x7f030043;
		public static final int forjob_rm_base_home=0x7f030044;
		public static final int forjob_rm_basic_info=0x7f030045;
		public static final int forjob_rm_detail=0x7f030046;
		public static final int forjob_rm_edu_detail=0x7f030047;
		public static final int forjob_rm_edu_item=0x7f030048;
		public static final int forjob_rm_exper_detail=0x7f030049;
		public static final int forjob_rm_exper_item=0x7f03004a;
		public static final int forjob_rm_home_item=0x7f03004b;
		public static final int forjob_rm_objective=0x7f03004c;
		public static final int forjob_rm_secrecy=0x7f03004d;
		public static final int forjob_rm_select_cfunction=0x7f03004e;
		public static final int forjob_rm_selected_tree=0x7f03004f;
		public static final int forjob_rm_train_detail=0x7f030050;
		public static final int forjob_save_rm_banner=0x7f030051;
		public static final int forjob_scan_rm_banner=0x7f030052;
		public static final int forjob_search_record_list_item=0x7f030053;
		public static final int forjob_search_result_item=0x7f030054;
		public static final int forjob_select_jobtype_item=0x7f030055;
		public static final int forjob_select_more_area=0x7f030056;
		public static final int forjob_select_single_jobarea=0x7f030057;
		public static final int forjob_setting=0x7f030058;
		public static final int forjob_shark_detail=0x7f030059;
		public static final int forjob_shark_detail_chrid=0x7f03005a;
		public static final int forjob_shark_detail_item=0x7f03005b;
		public static final int forjob_simple_edit_complete=0x7f03005c;
		public static final int forjob_simple_listview=0x7f03005d;
		public static final int forjob_simple_text=0x7f03005e;
		public static final int forjob_simple_text_arrow=0x7f03005f;
		public static final int forjob_simple_text_select=0x7f030060;
		public static final int forjob_splashscreen=0x7f030061;
		public static final int forjob_title_count=0x7f030062;
		public static final int forjob_toast_view=0x7f030063;
		public static final int forjob_top_title=0x7f030064;
		public static final int forjob_tutorial=0x7f030065;
		public static final int forjob_update_psw=0x7f030066;
		public static final int forjob_user_reg=0x7f030067;
		public static final int forjob_warm_tip_banner=0x7f030068;
		public static final int forjob_who_scan_resume_item=0x7f030069;
		public static final int forob_rm_home_item=0x7f03006a;
		public static final int hr_above_select_jobtype=0x7f03006b;
		public static final int hr_behind_head_list=0x7f03006c;
		public static final int hr_behind_slidingmenu=0x7f03006d;
		public static final int hr_company_msg_mgr=0x7f03006e;
		public static final int hr_companynature=0x7f03006f;
		public static final int hr_createqr=0x7f030070;
		public static final int hr_edit_scene_jobinfo=0x7f030071;
		public static final int hr_et_invite_interviewhr=0x7f030072;
		public static final int hr_et_mgr_actbar=0x7f030073;
		public static final int hr_et_talents_mgr=0x7f030074;
		public static final int hr_et_talents_mgr_item=0x7f030075;
		public static final int hr_fourt_tip=0x7f030076;
		public static final int hr_goto_login=0x7f030077;
		public static final int hr_goto_qr=0x7f030078;
		public static final int hr_load_data_view=0x7f030079;
		public static final int hr_load_failed_layout=0x7f03007a;
		public static final int hr_loading_layout=0x7f03007b;
		public static final int hr_login=0x7f03007c;
		public static final int hr_main=0x7f03007d;
		public static final int hr_merge_verticalside=0x7f03007e;
		public static final int hr_navigate=0x7f03007f;
		public static final int hr_other=0x7f030080;
		public static final int hr_popup_menu_item=0x7f030081;
		public static final int hr_qrwrite_for_new=0x7f030082;
		public static final int hr_recruit_detail=0x7f030083;
		public static final int hr_recruit_info_detail=0x7f030084;
		public static final int hr_recruit_info_mgr=0x7f030085;
		public static final int hr_recruit_info_mgr_item=0x7f030086;
		public static final int hr_recruit_info_mgr_search_item=0x7f030087;
		public static final int hr_recuit_industry_info=0x7f030088;
		public static final int hr_registration=0x7f030089;
		public static final int hr_scan_et_resume=0x7f03008a;
		public static final int hr_scan_xd_resume=0x7f03008b;
		public static final int hr_scene_history_item=0x7f03008c;
		public static final int hr_scene_history_jobinfodetail=0x7f03008d;
		public static final int hr_search_condition=0x7f03008e;
		public static final int hr_select_jobtype_item=0x7f03008f;
		public static final int hr_select_single_jobarea=0x7f030090;
		public static final int hr_simple_edit_complete=0x7f030091;
		public static final int hr_simple_text_arrow=0x7f030092;
		public static final int hr_splashscreen=0x7f030093;
		public static final int hr_submit_date_item=0x7f030094;
		public static final int hr_submit_jobinfo_item=0x7f030095;
		public static final int hr_toast_view=0x7f030096;
		public static final int hr_top_title=0x7f030097;
		public static final int hr_xd_mgr_actbar=0x7f030098;
		public static final int hr_xd_talents_mgr=0x7f030099;
		public static final int hr_xd_talents_mgr_item=0x7f03009a;
		public static final int main_activity=0x7f03009b;
		public static final int ntrepreneurship_main=0x7f03009c;
		public static final int play_video=0x7f03009d;
		public static final int shake=0x7f03009e;
		public static final int slidingmenumain=0x7f03009f;
		public static final int softupdate_progress=0x7f0300a0;
		public static final int umeng_common_download_notification=0x7f0300a1;
		public static final int umeng_fb_activity_contact=0x7f0300a2;
		public static final int umeng_fb_activity_conversation=0x7f0300a3;
		public static final int umeng_fb_list_header=0x7f0300a4;
		public static final int umeng_fb_list_item=0x7f0300a5;
		public static final int umeng_fb_new_reply_alert_dialog=0x7f0300a6;
		public static final int umeng_socialize_actionbar=0x7f0300a7;
		public static final int umeng_socialize_at_item=0x7f0300a8;
		public static final int umeng_socialize_at_overlay=0x7f0300a9;
		public static final int umeng_socialize_at_view=0x7f0300aa;
		public static final int umeng_socialize_base_alert_dialog=0x7f0300ab;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f0300ac;
		public static final int umeng_socialize_bind_select_dialog=0x7f0300ad;
		public static final int umeng_socialize_comment_content=0x7f0300ae;
		public static final int umeng_socialize_comment_detail=0x7f0300af;
		public static final int umeng_socialize_comment_detail_nomap=0x7f0300b0;
		public static final int umeng_socialize_comment_item=0x7f0300b1;
		public static final int umeng_socialize_comment_more=0x7f0300b2;
		public static final int umeng_socialize_comment_view=0x7f0300b3;
		public static final int umeng_socialize_composer_header=0x7f0300b4;
		public static final int umeng_socialize_failed_load_page=0x7f0300b5;
		public static final int umeng_socialize_full_alert_dialog=0x7f0300b6;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f0300b7;
		public static final int umeng_socialize_full_curtain=0x7f0300b8;
		public static final int umeng_socialize_oauth_dialog=0x7f0300b9;
		public static final int umeng_socialize_post_comment=0x7f0300ba;
		public static final int umeng_socialize_post_comment_platform=0x7f0300bb;
		public static final int umeng_socialize_post_share=0x7f0300bc;
		public static final int umeng_socialize_pull_to_refresh_header=0x7f0300bd;
		public static final int umeng_socialize_shareboard_item=0x7f0300be;
		public static final int umeng_socialize_simple_spinner_item=0x7f0300bf;
		public static final int umeng_socialize_titile_bar=0x7f0300c0;
		public static final int umeng_socialize_titile_bar_comment=0x7f0300c1;
		public static final int umeng_socialize_ucenter=0x7f0300c2;
		public static final int umeng_socialize_ucenter_platform_item=0x7f0300c3;
		public static final int umeng_update_dialog=0x7f0300c4;
		public static final int update_psw=0x7f0300c5;
		public static final int video_loading_progress=0x7f0300c6;
		public static final int webview=0x7f0300c7;
		public static final int xlistview=0x7f0300c8;
		public static final int xlistview_footer=0x7f0300c9;
		public static final int xlistview_header=0x7f0300ca;
	}

	public static final class raw {
		public static final int beep=0x7f050000;
		public static final int shake=0x7f050001;
		public static final int shake0=0x7f050002;
	}

	public static final class string {
		public static final int QR_=0x7f0a0072;
		public static final int RmUpdateTime0=0x7f0a0029;
		public static final int RmUpdateTime1=0x7f0a002a;
		public static final int RmUpdateTime14=0x7f0a002e;
		public static final int RmUpdateTime180=0x7f0a0030;
		public static final int RmUpdateTime2=0x7f0a002b;
		public static final int RmUpdateTime3=0x7f0a002c;
		public static final int RmUpdateTime60=0x7f0a002f;
		public static final int RmUpdateTime7=0x7f0a002d;
		public static final int RmUpdateTimeText=0x7f0a0028;
		public static final int UMAppUpdate=0x7f0a014d;
		public static final int UMBreak_Network=0x7f0a0145;
		public static final int UMDialog_InstallAPK=0x7f0a0151;
		public static final int UMGprsCondition=0x7f0a014b;
		public static final int UMIgnore=0x7f0a014f;
		public static final int UMNewVersion=0x7f0a0147;
		public static final int UMNotNow=0x7f0a014e;
		public static final int UMTargetSize=0x7f0a014a;
		public static final int UMToast_IsUpdating=0x7f0a0150;
		public static final int UMUpdateCheck=0x7f0a0152;
		public static final int UMUpdateContent=0x7f0a0148;
		public static final int UMUpdateNow=0x7f0a014c;
		public static final int UMUpdateSize=0x7f0a0149;
		public static final int UMUpdateTitle=0x7f0a0146;
		public static final int about_us_qrread=0x7f0a00d4;
		public static final int about_us_text=0x7f0a0037;
		public static final int accept_email_count=0x7f0a0024;
		public static final int accept_email_nonull_text=0x7f0a0025;
		public static final int account=0x7f0a0054;
		public static final int add_rm_text=0x7f0a008b;
		public static final int add_text=0x7f0a008d;
		public static final int address=0x7f0a005a;
		public static final int address_edit=0x7f0a0068;
		public static final int again_pub_text=0x7f0a004a;
		public static final int agreement=0x7f0a0070;
		public static final int all_date=0x7f0a0091;
		public static final int all_job_area=0x7f0a007a;
		public static final int all_job_function=0x7f0a00c0;
		public static final int all_job_trade=0x7f0a00c2;
		public static final int app_job=0x7f0a0002;
		public static final int app_name=0x7f0a0001;
		public static final int app_name_home=0x7f0a0000;
		public static final int apply_btn_text=0x7f0a00ac;
		public static final int apply_job_btn_text=0x7f0a0080;
		public static final int applyed_count=0x7f0a0078;
		public static final int ask_clear_srd_text=0x7f0a00c9;
		public static final int ask_del_rm_text=0x7f0a008f;
		public static final int ask_del_text=0x7f0a008e;
		public static final int ask_delete=0x7f0a001b;
		public static final int ask_logout_text=0x7f0a00a8;
		public static final int ask_quit_text=0x7f0a00aa;
		public static final int ask_select_resume=0x7f0a0079;
		public static final int auto_logon_text=0x7f0a0061;
		public static final int button_about=0x7f0a0036;
		public static final int button_feedback=0x7f0a0035;
		public static final int button_setting=0x7f0a0034;
		public static final int buxian_text=0x7f0a006f;
		public static final int call_text=0x7f0a0047;
		public static final int cancel_text=0x7f0a006d;
		public static final int check_update_text=0x7f0a00d3;
		public static final int classify_text=0x7f0a0048;
		public static final int clear_search_text=0x7f0a00c5;
		public static final int close_text=0x7f0a006c;
		public static final int collect_btn_text=0x7f0a00af;
		public static final int collect_count=0x7f0a00ae;
		public static final int collect_text=0x7f0a0045;
		public static final int com_all_job_text=0x7f0a0093;
		public static final int com_detail_area=0x7f0a00a1;
		public static final int com_detail_intro=0x7f0a0094;
		public static final int com_detail_link=0x7f0a00a2;
		public static final int com_detail_linkNum=0x7f0a00a3;
		public static final int com_detail_name=0x7f0a00a0;
		public static final int com_detail_quale=0x7f0a0095;
		public static final int com_detail_scale=0x7f0a00a5;
		public static final int com_detail_text=0x7f0a009f;
		public static final int com_detail_trade=0x7f0a00a4;
		public static final int com_facebook_loading=0x7f0a0144;
		public static final int com_name=0x7f0a0058;
		public static final int company_msg_mgr=0x7f0a003d;
		public static final int contacts=0x7f0a005b;
		public static final int contacts_edit=0x7f0a0069;
		public static final int create_text=0x7f0a008c;
		public static final int date=0x7f0a0090;
		public static final int degree=0x7f0a0021;
		public static final int del_collect_btn_text=0x7f0a00ad;
		public static final int del_text=0x7f0a0083;
		public static final int delete_text=0x7f0a004c;
		public static final int deleting=0x7f0a001c;
		public static final int dlog_tip_title_text=0x7f0a007c;
		public static final int done_text=0x7f0a0026;
		public static final int edit_jobinf=0x7f0a0008;
		public static final int elogon_text=0x7f0a005e;
		public static final int email=0x7f0a005c;
		public static final int email_edit=0x7f0a006a;
		public static final int emaillerror=0x7f0a0023;
		public static final int end_time_hint=0x7f0a00f7;
		public static final int enter_account=0x7f0a0086;
		public static final int enter_com_name=0x7f0a0066;
		public static final int enter_psw=0x7f0a0064;
		public static final int enter_psw2=0x7f0a0065;
		public static final int enter_rmkey=0x7f0a0087;
		public static final int enter_rmname=0x7f0a0089;
		public static final int et_talents_mgr=0x7f0a003a;
		public static final int feedback_text=0x7f0a00a6;
		public static final int forget_psw_text=0x7f0a0062;
		public static final int fourTip=0x7f0a0038;
		public static final int id_digits=0x7f0a0077;
		public static final int job_area=0x7f0a00be;
		public static final int job_detail_area=0x7f0a0097;
		public static final int job_detail_degree=0x7f0a009e;
		public static final int job_detail_function=0x7f0a009b;
		public static final int job_detail_need=0x7f0a009a;
		public static final int job_detail_needed=0x7f0a0098;
		public static final int job_detail_pubdate=0x7f0a0099;
		public static final int job_detail_suffer=0x7f0a009d;
		public static final int job_detail_text=0x7f0a0096;
		public static final int job_detail_welfare=0x7f0a009c;
		public static final int job_function=0x7f0a00bf;
		public static final int job_search=0x7f0a00b1;
		public static final int job_trade=0x7f0a00c1;
		public static final int jobinfodelfailresult=0x7f0a001a;
		public static final int jobinfodelsuccessresult=0x7f0a0019;
		public static final int jobinforefreshfailresult=0x7f0a0013;
		public static final int jobinforefreshsuccessresult=0x7f0a0012;
		public static final int jobinforepostfailresult=0x7f0a0015;
		public static final int jobinforepostpidfailresult=0x7f0a0016;
		public static final int jobinforepostsuccessresult=0x7f0a0014;
		public static final int jobinfostopfailresult=0x7f0a0018;
		public static final int jobinfostopsuccessresult=0x7f0a0017;
		public static final int jobtype_only_three_tip=0x7f0a0022;
		public static final int joined_local_count=0x7f0a00cd;
		public static final int keyword_type_all=0x7f0a00b5;
		public static final int keyword_type_com=0x7f0a00b7;
		public static final int keyword_type_job=0x7f0a00b6;
		public static final int list_detail_show=0x7f0a00c6;
		public static final int list_list_show=0x7f0a00c7;
		public static final int load_more_text=0x7f0a007e;
		public static final int loading_text=0x7f0a001f;
		public static final int local_count=0x7f0a00d8;
		public static final int location=0x7f0a0059;
		public static final int location_edit=0x7f0a0067;
		public static final int loginID=0x7f0a0057;
		public static final int logon_text=0x7f0a005f;
		public static final int logoning_text=0x7f0a0060;
		public static final int logout_text=0x7f0a00a9;
		public static final int main_tab1=0x7f0a00b0;
		public static final int main_tab3=0x7f0a00b2;
		public static final int main_tab4=0x7f0a00b3;
		public static final int main_tab5=0x7f0a00b4;
		public static final int multiface_crop_help=0x7f0a00e9;
		public static final int my_rm_text=0x7f0a0085;
		public static final int near=0x7f0a00d6;
		public static final int need_enter_text=0x7f0a0020;
		public static final int new_guide_text=0x7f0a00d1;
		public static final int no_appbtn_tip_text=0x7f0a0081;
		public static final int no_collect_tip_text=0x7f0a00ab;
		public static final int no_zh_digits=0x7f0a0076;
		public static final int notify_com_address=0x7f0a00dd;
		public static final int notify_detail=0x7f0a00e1;
		public static final int notify_detail_intro=0x7f0a00db;
		public static final int notify_detail_resume_name=0x7f0a00e2;
		public static final int notify_detail_time=0x7f0a00dc;
		public static final int notify_linkemail=0x7f0a00e0;
		public static final int notify_linkman=0x7f0a00de;
		public static final int notify_linkphone=0x7f0a00df;
		public static final int notyfy_count=0x7f0a0092;
		public static final int null_data_text=0x7f0a00c8;
		public static final int null_search_rd_text=0x7f0a00c4;
		public static final int ok_text=0x7f0a006e;
		public static final int other_function=0x7f0a0041;
		public static final int other_search_hint_et_text=0x7f0a0032;
		public static final int other_search_hint_xd_text=0x7f0a0033;
		public static final int please_input_jobcnt=0x7f0a000f;
		public static final int please_input_jobkey=0x7f0a0031;
		public static final int please_input_jobname=0x7f0a000e;
		public static final int please_select_submit_time=0x7f0a0010;
		public static final int please_select_text=0x7f0a00ea;
		public static final int press_again_exit=0x7f0a0053;
		public static final int prompt=0x7f0a0074;
		public static final int prompt_text=0x7f0a0075;
		public static final int psw=0x7f0a0055;
		public static final int psw2=0x7f0a0056;
		public static final int pull_to_refresh_pull_label=0x7f0a0109;
		public static final int pull_to_refresh_refreshing_label=0x7f0a010b;
		public static final int pull_to_refresh_release_label=0x7f0a010a;
		public static final int pull_to_refresh_tap_label=0x7f0a010c;
		public static final int qr_captureActivity=0x7f0a003e;
		public static final int qr_creacte=0x7f0a0040;
		public static final int qr_string=0x7f0a0071;
		public static final int qrstring=0x7f0a00a7;
		public static final int ref_text=0x7f0a0082;
		public static final int refresh_text=0x7f0a0049;
		public static final int reg_text=0x7f0a0063;
		public static final int regist=0x7f0a001e;
		public static final int resume_look_count=0x7f0a00d7;
		public static final int rm_abt_text=0x7f0a00f4;
		public static final int rm_addinfo_text=0x7f0a00f0;
		public static final int rm_eduex_text=0x7f0a00ec;
		public static final int rm_full_text=0x7f0a00f2;
		public static final int rm_jobtar_text=0x7f0a00ee;
		public static final int rm_keep_qrwriter_text=0x7f0a00f5;
		public static final int rm_keep_secrecy_text=0x7f0a00f1;
		public static final int rm_key_text=0x7f0a0088;
		public static final int rm_myinfo_text=0x7f0a007d;
		public static final int rm_name_text=0x7f0a008a;
		public static final int rm_nofull_text=0x7f0a00f3;
		public static final int rm_pre_ref_time=0x7f0a0084;
		public static final int rm_trainex_text=0x7f0a00ef;
		public static final int rm_workex_text=0x7f0a00ed;
		public static final int runningFaceDetection=0x7f0a00e8;
		public static final int save_rm_text=0x7f0a007b;
		public static final int save_text=0x7f0a000b;
		public static final int saving=0x7f0a001d;
		public static final int savingImage=0x7f0a00eb;
		public static final int scan_resume_count=0x7f0a00cc;
		public static final int scan_rm_text=0x7f0a00f6;
		public static final int scene_history=0x7f0a003c;
		public static final int scene_location=0x7f0a0005;
		public static final int scene_mgr=0x7f0a0039;
		public static final int search_count=0x7f0a00d9;
		public static final int search_qr=0x7f0a00da;
		public static final int search_record_text=0x7f0a00bd;
		public static final int search_term=0x7f0a00bb;
		public static final int search_term_text=0x7f0a00bc;
		public static final int search_text=0x7f0a00c3;
		public static final int see_link_way_text=0x7f0a0044;
		public static final int select_date=0x7f0a0003;
		public static final int select_function=0x7f0a00ca;
		public static final int select_job_trade=0x7f0a00cb;
		public static final int select_rm_tip=0x7f0a0007;
		public static final int select_scene_job_tip=0x7f0a0006;
		public static final int send_text=0x7f0a0027;
		public static final int send_view_notify_text=0x7f0a0046;
		public static final int shake=0x7f0a00d5;
		public static final int share=0x7f0a003f;
		public static final int stop_jobinfo_text=0x7f0a004b;
		public static final int submit_scene=0x7f0a0004;
		public static final int submiting_scene=0x7f0a0011;
		public static final int telephone=0x7f0a005d;
		public static final int telephone_edit=0x7f0a006b;
		public static final int text_1=0x7f0a0042;
		public static final int text_2=0x7f0a0043;
		public static final int tip_enter_keyword=0x7f0a00b8;
		public static final int tip_enter_keyword2=0x7f0a00b9;
		public static final int tip_enter_keyword3=0x7f0a00ba;
		public static final int tip_text=0x7f0a000a;
		public static final int title_route_guide_demo=0x7f0a00f8;
		public static final int title_route_plan_demo=0x7f0a00f9;
		public static final int umeng_common_action_cancel=0x7f0a00fe;
		public static final int umeng_common_action_continue=0x7f0a00fd;
		public static final int umeng_common_action_info_exist=0x7f0a00fa;
		public static final int umeng_common_action_pause=0x7f0a00fc;
		public static final int umeng_common_download_failed=0x7f0a0104;
		public static final int umeng_common_download_finish=0x7f0a0105;
		public static final int umeng_common_download_notification_prefix=0x7f0a00ff;
		public static final int umeng_common_icon=0x7f0a0108;
		public static final int umeng_common_info_interrupt=0x7f0a00fb;
		public static final int umeng_common_network_break_alert=0x7f0a0103;
		public static final int umeng_common_patch_finish=0x7f0a0106;
		public static final int umeng_common_pause_notification_prefix=0x7f0a0100;
		public static final int umeng_common_silent_download_finish=0x7f0a0107;
		public static final int umeng_common_start_download_notification=0x7f0a0101;
		public static final int umeng_common_start_patch_notification=0x7f0a0102;
		public static final int umeng_example_home_btn_plus=0x7f0a013d;
		public static final int umeng_fb_back=0x7f0a0153;
		public static final int umeng_fb_contact_info=0x7f0a0154;
		public static final int umeng_fb_contact_info_hint=0x7f0a0155;
		public static final int umeng_fb_contact_title=0x7f0a0156;
		public static final int umeng_fb_contact_update_at=0x7f0a0157;
		public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f0a0158;
		public static final int umeng_fb_notification_content_formatter_single_msg=0x7f0a0159;
		public static final int umeng_fb_notification_ticker_text=0x7f0a015a;
		public static final int umeng_fb_powered_by=0x7f0a015b;
		public static final int umeng_fb_reply_content_default=0x7f0a015c;
		public static final int umeng_fb_reply_content_hint=0x7f0a015d;
		public static final int umeng_fb_reply_date_default=0x7f0a015e;
		public static final int umeng_fb_send=0x7f0a015f;
		public static final int umeng_fb_title=0x7f0a0160;
		public static final int umeng_socialize_back=0x7f0a0110;
		public static final int umeng_socialize_cancel_btn_str=0x7f0a0140;
		public static final int umeng_socialize_comment=0x7f0a010e;
		public static final int umeng_socialize_comment_detail=0x7f0a010f;
		public static final int umeng_socialize_content_hint=0x7f0a013f;
		public static final int umeng_socialize_friends=0x7f0a0112;
		public static final int umeng_socialize_img_des=0x7f0a0142;
		public static final int umeng_socialize_login=0x7f0a011d;
		public static final int umeng_socialize_login_qq=0x7f0a011c;
		public static final int umeng_socialize_msg_hor=0x7f0a0118;
		public static final int umeng_socialize_msg_min=0x7f0a0117;
		public static final int umeng_socialize_msg_sec=0x7f0a0116;
		public static final int umeng_socialize_near_At=0x7f0a0111;
		public static final int umeng_socialize_network_break_alert=0x7f0a010d;
		public static final int umeng_socialize_send=0x7f0a0113;
		public static final int umeng_socialize_send_btn_str=0x7f0a0141;
		public static final int umeng_socialize_share=0x7f0a0143;
		public static final int umeng_socialize_share_content=0x7f0a011b;
		public static final int umeng_socialize_text_add_custom_platform=0x7f0a013c;
		public static final int umeng_socialize_text_authorize=0x7f0a011f;
		public static final int umeng_socialize_text_choose_account=0x7f0a011e;
		public static final int umeng_socialize_text_comment_hint=0x7f0a0123;
		public static final int umeng_socialize_text_douban_key=0x7f0a0139;
		public static final int umeng_socialize_text_friend_list=0x7f0a0124;
		public static final int umeng_socialize_text_loading_message=0x7f0a0133;
		public static final int umeng_socialize_text_login_fail=0x7f0a0122;
		public static final int umeng_socialize_text_qq_key=0x7f0a0136;
		public static final int umeng_socialize_text_qq_zone_key=0x7f0a0137;
		public static final int umeng_socialize_text_renren_key=0x7f0a0138;
		public static final int umeng_socialize_text_sina_key=0x7f0a0135;
		public static final int umeng_socialize_text_tencent_key=0x7f0a0134;
		public static final int umeng_socialize_text_tencent_no_connection=0x7f0a0126;
		public static final int umeng_socialize_text_tencent_no_install=0x7f0a0129;
		public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a0127;
		public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a0128;
		public static final int umeng_socialize_text_ucenter=0x7f0a0121;
		public static final int umeng_socialize_text_unauthorize=0x7f0a0120;
		public static final int umeng_socialize_text_visitor=0x7f0a0125;
		public static final int umeng_socialize_text_waitting=0x7f0a012a;
		public static final int umeng_socialize_text_waitting_message=0x7f0a0132;
		public static final int umeng_socialize_text_waitting_qq=0x7f0a012f;
		public static final int umeng_socialize_text_waitting_qzone=0x7f0a0130;
		public static final int umeng_socialize_text_waitting_redirect=0x7f0a0131;
		public static final int umeng_socialize_text_waitting_share=0x7f0a013e;
		public static final int umeng_socialize_text_waitting_weixin=0x7f0a012b;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a012c;
		public static final int umeng_socialize_text_waitting_yixin=0x7f0a012d;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a012e;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0a013b;
		public static final int umeng_socialize_text_weixin_key=0x7f0a013a;
		public static final int umeng_socialize_tip_blacklist=0x7f0a0114;
		public static final int umeng_socialize_tip_loginfailed=0x7f0a0115;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a0119;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a011a;
		public static final int update_fail_text=0x7f0a000d;
		public static final int update_psw_text=0x7f0a00d0;
		public static final int update_success_text=0x7f0a000c;
		public static final int update_text=0x7f0a0009;
		public static final int use_help_text=0x7f0a00d2;
		public static final int user_apsw_text=0x7f0a00e7;
		public static final int user_email_text=0x7f0a00e3;
		public static final int user_name_text=0x7f0a00e4;
		public static final int user_phone_text=0x7f0a00e6;
		public static final int user_psw_text=0x7f0a00e5;
		public static final int warm_tim_content=0x7f0a00ce;
		public static final int warm_tim_text=0x7f0a007f;
		public static final int weekend_collect_tip_text=0x7f0a00cf;
		public static final int xd_talents_mgr=0x7f0a003b;
		public static final int xlistview_footer_hint_normal=0x7f0a0051;
		public static final int xlistview_footer_hint_ready=0x7f0a0052;
		public static final int xlistview_header_hint_loading=0x7f0a004f;
		public static final int xlistview_header_hint_normal=0x7f0a004d;
		public static final int xlistview_header_hint_ready=0x7f0a004e;
		public static final int xlistview_header_last_time=0x7f0a0050;
		public static final int yes_or_no=0x7f0a0073;
	}

	public static final class style {
		public static final int AppBaseTheme=0x7f0c002c;
		public static final int AppTheme=0x7f0c002d;
		public static final int MMTabButton=0x7f0c0026;
		public static final int ProgressBar_Mini=0x7f0c0000;
		public static final int ProgressBar_rm=0x7f0c0025;
		public static final int Theme_UMDefault=0x7f0c003c;
		public static final int Theme_UMDialog=0x7f0c003b;
		public static final int loadDialog=0x7f0c0023;
		public static final int pDialog=0x7f0c0006;
		public static final int style_clickable_item_layout=0x7f0c0020;
		public static final int style_corner_layout=0x7f0c0007;
		public static final int style_corner_layout2=0x7f0c0009;
		public static final int style_corner_layout_nocon=0x7f0c0008;
		public static final int style_et_talents_item_text=0x7f0c0021;
		public static final int style_head_banner_bg=0x7f0c0002;
		public static final int style_head_banner_layout=0x7f0c0003;
		public static final int style_head_right_banner_subview=0x7f0c0031;
		public static final int style_head_space_content=0x7f0c000a;
		public static final int style_head_space_content2=0x7f0c000d;
		public static final int style_head_space_content3=0x7f0c0010;
		public static final int style_head_space_content4=0x7f0c000e;
		public static final int style_head_space_title2=0x7f0c002a;
		public static final int style_her_div_line=0x7f0c0012;
		public static final int style_her_orange_line=0x7f0c0016;
		public static final int style_job_detail_bottom=0x7f0c0005;
		public static final int style_left_image=0x7f0c0011;
		public static final int style_left_image_for_other_arwriter=0x7f0c0024;
		public static final int style_list_item_layout=0x7f0c0017;
		public static final int style_list_item_layout2=0x7f0c0018;
		public static final int style_listview=0x7f0c0019;
		public static final int style_listview_bg=0x7f0c002e;
		public static final int style_popup_face=0x7f0c0032;
		public static final int style_progressbar=0x7f0c000b;
		public static final int style_recruiteinfo_search_btn=0x7f0c001a;
		public static final int style_right_image=0x7f0c0001;
		public static final int style_rm_detail_item=0x7f0c002b;
		public static final int style_rm_detail_item_left=0x7f0c000c;
		public static final int style_rm_detail_text=0x7f0c000f;
		public static final int style_rm_up_3lines_edit=0x7f0c001d;
		public static final int style_rm_up_edit=0x7f0c001c;
		public static final int style_rm_up_item_layout=0x7f0c001f;
		public static final int style_rm_up_item_layout2=0x7f0c0022;
		public static final int style_rm_up_title=0x7f0c001b;
		public static final int style_search_item_layout=0x7f0c0030;
		public static final int style_search_item_layout2=0x7f0c002f;
		public static final int style_search_tip_button=0x7f0c0028;
		public static final int style_search_tip_tab=0x7f0c0027;
		public static final int style_search_tip_tab2=0x7f0c0029;
		public static final int style_user_reg_edit=0x7f0c001e;
		public static final int style_ver_div_line=0x7f0c0013;
		public static final int style_ver_orange_line=0x7f0c0015;
		public static final int style_ver_white_line=0x7f0c0014;
		public static final int style_vertical_div_line=0x7f0c0004;
		public static final int umeng_socialize_action_bar_item_im=0x7f0c0034;
		public static final int umeng_socialize_action_bar_item_tv=0x7f0c0035;
		public static final int umeng_socialize_action_bar_itemlayout=0x7f0c0033;
		public static final int umeng_socialize_dialog_anim_fade=0x7f0c0039;
		public static final int umeng_socialize_dialog_animations=0x7f0c0038;
		public static final int umeng_socialize_divider=0x7f0c003d;
		public static final int umeng_socialize_edit_padding=0x7f0c003f;
		public static final int umeng_socialize_list_item=0x7f0c003e;
		public static final int umeng_socialize_popup_dialog=0x7f0c0037;
		public static final int umeng_socialize_popup_dialog_anim=0x7f0c0036;
		public static final int umeng_socialize_shareboard_animation=0x7f0c003a;
	}

	public static final class styleable {
		public static final int SlidingMenu_behindOffset=3;
		public static final int SlidingMenu_behindScrollScale=5;
		public static final int SlidingMenu_behindWidth=4;
		public static final int SlidingMenu_fadeDegree=11;
		public static final int SlidingMenu_fadeEnabled=10;
		public static final int SlidingMenu_mode=0;
		public static final int SlidingMenu_selectorDrawable=13;
		public static final int SlidingMenu_selectorEnabled=12;
		public static final int SlidingMenu_shadowDrawable=8;
		public static final int SlidingMenu_shadowWidth=9;
		public static final int SlidingMenu_touchModeAbove=6;
		public static final int SlidingMenu_touchModeBehind=7;
		public static final int SlidingMenu_viewAbove=1;
		public static final int SlidingMenu_viewBehind=2;
		public static final int[] SlidingMenu={0x7f010000, 0x7f010001,0x7f010002,0x7f010003,0x7f010004, 0x7f010005,0x7f010006,0x7f010007,0x7f010008,0x7f010009,0x7f01000a, 0x7f01000b,0x7f01000c,0x7f01000d};
	}
}
