/*
 * Declares 95 int constants whose names are underscore paths starting with Draw, List, Play, Snap
 * or Splash. Their values run from 2131165184 to 2131165278, and each value is used exactly once,
 * so a value maps back to at most one name. They are compile-time constants, so Java copies the
 * numbers into any code that uses them, and that code must be rebuilt when a value changes.
 */
package com.dallero.android;

/**
 * Final, so it cannot be subclassed, and it holds only static constants with no state.
 */
public final class ResourceIds {
	/**
	 * The Draw constants take the lowest 51 values, 2131165184 through 2131165234, in the order
	 * they are listed.
	 */
	public static final int Draw_Actionbar = 2131165184;
	public static final int Draw_Actionbar_States = 2131165185;
	public static final int Draw_Actionbar_States_State = 2131165186;
	public static final int Draw_Actionbar_States_SS_Spliter = 2131165187;
	public static final int Draw_Actionbar_States_Save = 2131165188;
	public static final int Draw_Actionbar_Duration = 2131165189;
	public static final int Draw_Actionbar_Actions = 2131165190;
	public static final int Draw_Actionbar_Actions_Color = 2131165191;
	public static final int Draw_Actionbar_Actions_CP_Spliter = 2131165192;
	public static final int Draw_Actionbar_Actions_Property = 2131165193;
	public static final int Draw_Actionbar_Actions_PB_Spliter = 2131165194;
	public static final int Draw_Actionbar_Actions_Brush = 2131165195;
	public static final int Draw_Actionbar_Actions_BE_Spliter = 2131165196;
	public static final int Draw_Actionbar_Actions_Erase = 2131165197;
	public static final int Draw_Actionbar_Actions_ED_Spliter = 2131165198;
	public static final int Draw_Actionbar_Actions_Drag = 2131165199;
	public static final int Draw_Canvas = 2131165200;
	public static final int Draw_FloatingMenu_Property = 2131165201;
	public static final int Draw_FloatingMenu_Property_Top = 2131165202;
	public static final int Draw_FloatingMenu_Property_Content = 2131165203;
	public static final int Draw_FloatingMenu_Property_Content_Thin = 2131165204;
	public static final int Draw_FloatingMenu_Property_Content_TM_Spliter = 2131165205;
	public static final int Draw_FloatingMenu_Property_Content_Medium = 2131165206;
	public static final int Draw_FloatingMenu_Property_Content_MB_Spliter = 2131165207;
	public static final int Draw_FloatingMenu_Property_Content_Bold = 2131165208;
	public static final int Draw_FloatingMenu_Property_Bottom = 2131165209;
	public static final int Draw_FloatingMenu_Color = 2131165210;
	public static final int Draw_FloatingMenu_Color_Top = 2131165211;
	public static final int Draw_FloatingMenu_Color_Content = 2131165212;
	public static final int Draw_FloatingMenu_Color_Content_RGB = 2131165213;
	public static final int Draw_FloatingMenu_Color_Content_RGB_Red = 2131165214;
	public static final int Draw_FloatingMenu_Color_Content_RGB_Green = 2131165215;
	public static final int Draw_FloatingMenu_Color_Content_RGB_Blue = 2131165216;
	public static final int Draw_FloatingMenu_Color_Content_WRK = 2131165217;
	public static final int Draw_FloatingMenu_Color_Content_WRK_White = 2131165218;
	public static final int Draw_FloatingMenu_Color_Content_WRK_Grey = 2131165219;
	public static final int Draw_FloatingMenu_Color_Content_WRK_Black = 2131165220;
	public static final int Draw_FloatingMenu_Color_Content_CMY = 2131165221;
	public static final int Draw_FloatingMenu_Color_Content_CMY_Cyan = 2131165222;
	public static final int Draw_FloatingMenu_Color_Content_CMY_Magenta = 2131165223;
	public static final int Draw_FloatingMenu_Color_Content_CMY_Yellow = 2131165224;
	public static final int Draw_FloatingMenu_Color_Bottom = 2131165225;
	public static final int Draw_FloatingMenu_Brush = 2131165226;
	public static final int Draw_FloatingMenu_Brush_Top = 2131165227;
	public static final int Draw_FloatingMenu_Brush_Content = 2131165228;
	public static final int Draw_FloatingMenu_Brush_Content_Pen = 2131165229;
	public static final int Draw_FloatingMenu_Brush_Content_PL_Spliter = 2131165230;
	public static final int Draw_FloatingMenu_Brush_Content_Line = 2131165231;
	public static final int Draw_FloatingMenu_Brush_Content_LS_Spliter = 2131165232;
	public static final int Draw_FloatingMenu_Brush_Content_Straight = 2131165233;
	public static final int Draw_FloatingMenu_Brush_Bottom = 2131165234;
	/**
	 * The List_Actionbar group continues the run directly, 2131165235 through 2131165245.
	 */
	public static final int List_Actionbar = 2131165235;
	public static final int List_Actionbar_Logo = 2131165236;
	public static final int List_Actionbar_Title = 2131165237;
	public static final int List_Actionbar_Actions = 2131165238;
	public static final int List_Actionbar_Actions_Selection = 2131165239;
	public static final int List_Actionbar_Actions_SA_Spliter = 2131165240;
	public static final int List_Actionbar_Actions_Add = 2131165241;
	public static final int List_Actionbar_Actions_AL_Spliter = 2131165242;
	public static final int List_Actionbar_Actions_Local = 2131165243;
	public static final int List_Actionbar_Actions_LS_Spliter = 2131165244;
	public static final int List_Actionbar_Actions_Settings = 2131165245;
	/**
	 * List_Items and List_Items_Scrollbar are out of order: the scrollbar has 2131165246 and
	 * List_Items has 2131165247, so listing order is not value order here.
	 */
	public static final int List_Items = 2131165247;
	public static final int List_Items_Scrollbar = 2131165246;
	/**
	 * The List_Items_Item constants skip ahead to 2131165255 through 2131165260, because the
	 * List_FloatingMenu_Selection group below takes 2131165248 through 2131165254.
	 */
	public static final int List_Items_Item_Preview = 2131165255;
	public static final int List_Items_Item_Label = 2131165256;
	public static final int List_Items_Item_Duration = 2131165257;
	public static final int List_Items_Item_Upload = 2131165258;
	public static final int List_Items_Item_Cover = 2131165259;
	public static final int List_Items_Item_Icon = 2131165260;
	public static final int List_FloatingMenu_Selection = 2131165248;
	public static final int List_FloatingMenu_Selection_Top = 2131165249;
	public static final int List_FloatingMenu_Selection_Content = 2131165250;
	public static final int List_FloatingMenu_Selection_Content_Complete = 2131165251;
	public static final int List_FloatingMenu_Selection_Content_CD_Spliter = 2131165252;
	public static final int List_FloatingMenu_Selection_Content_Delete = 2131165253;
	public static final int List_FloatingMenu_Selection_Bottom = 2131165254;
	/**
	 * The Play constants start at 2131165261, right after the last List_Items_Item value.
	 */
	public static final int Play_Actionbar = 2131165261;
	public static final int Play_Actionbar_Back = 2131165262;
	public static final int Play_Actionbar_Logo = 2131165263;
	public static final int Play_Actionbar_Title = 2131165264;
	public static final int Play_Actionbar_Actions = 2131165265;
	public static final int Play_Actionbar_Actions_Replay = 2131165266;
	public static final int Play_View = 2131165267;
	public static final int Play_Pause = 2131165268;
	public static final int Play_Pause_Icon = 2131165269;
	public static final int Play_Pause_Menu = 2131165270;
	/**
	 * Upload has 2131165272 and Delete has 2131165271, the reverse of their listed order; Save and
	 * Rerec then continue at 2131165273 and 2131165274.
	 */
	public static final int Play_Pause_Menu_Upload = 2131165272;
	public static final int Play_Pause_Menu_Delete = 2131165271;
	public static final int Play_Pause_Menu_Save = 2131165273;
	public static final int Play_Pause_Menu_Rerec = 2131165274;
	/**
	 * The Snap constants take 2131165275 through 2131165277.
	 */
	public static final int Snap_Snapview = 2131165275;
	public static final int Snap_Loading = 2131165276;
	public static final int Snap_Loading_Icon = 2131165277;
	/**
	 * Splash_Icon holds the highest value, and the range has no gaps, so 2131165279 is the first
	 * value not used by any constant here.
	 */
	public static final int Splash_Icon = 2131165278;
}
