/*
 * Drawing screen page: attach looks up every view of the layout by name and wires a tree of touch
 * listeners onto them, one root per area (action bar, canvas, and the property, color and brush
 * menus). Each listener gets this page and reads or writes its package-private state: penColor and
 * penWidth, the three menu-open flags, the menu views, the action buttons and drawer. On each
 * start the page decodes the snapshot file named by the Snap extra into a DrawSession bound to the
 * canvas and starts a one-second timer; stop cancels that timer and destroy recycles the session.
 * loadBitmap uses canvas, so attach must run before the first start.
 */
package com.dallero.android.activities.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aier.AiER_Renderer.renderer.PainterRender;
import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.dallero.android.R;
import com.dallero.android.drawing.DrawSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;

public class DrawPage extends BasePage {

    /**
     * Shared pen color, red until changed. The brush listeners copy it into every newly made tool,
     * and CyanTouch sets it to cyan only after the current tool has accepted that color.
     */
    int penColor = Color.RED;
    /**
     * Shared stroke size, starting at 2. Each brush switch passes it to the new tool through
     * setSize, so a change here outlives a tool change.
     */
    int penWidth = 2;

    /**
     * Open state of the floating menus. Listeners act on a menu item only while its flag is true,
     * and clear the flag as they hide the menu; BrushContentTouch also swallows touches while
     * brushMenuOpen holds.
     */
    boolean propertyMenuOpen = false;
    boolean colorMenuOpen = false;
    boolean brushMenuOpen = false;

    //region Views
    private RelativeLayout actionBar;
    private LinearLayout statesRow;
    /**
     * Fields without private are reached by listener classes through their page reference, for
     * example colorButton to show the chosen color's icon; the private views are used only while
     * binding listeners.
     */
    TextView stateText;
    ImageView stateSpliter;
    TextView saveButton;

    TextView durationText;

    private LinearLayout actionsRow;
    TextView colorButton;
    private ImageView colorPropertySpliter;
    TextView propertyButton;
    private ImageView propertyBrushSpliter;
    /**
     * Brush switches give brushButton a blue highlight and clear the erase and drag buttons to
     * transparent, so only one tool button looks active.
     */
    TextView brushButton;
    private ImageView brushEraseSpliter;
    TextView eraseButton;
    private ImageView eraseDragSpliter;
    TextView dragButton;

    /**
     * The drawing surface: every canvas touch goes to DrawTouchListener, and the view is passed to
     * DrawSession.create along with the decoded bitmap.
     */
    private PainterRender canvas;

    LinearLayout propertyMenu;
    private ImageView propertyMenuTop;
    private LinearLayout propertyMenuContent;
    private TextView thinButton;
    private ImageView thinMediumSpliter;
    private TextView mediumButton;
    private ImageView mediumBoldSpliter;
    private TextView boldButton;
    private ImageView propertyBottomImage;

    /**
     * colorMenu and brushMenu are hidden by the item listeners through PopupViews.hide when a
     * color or brush is picked.
     */
    LinearLayout colorMenu;
    private ImageView colorMenuTop;
    private LinearLayout colorMenuContent;
    private LinearLayout colorRgbRow;
    private ImageView redButton;
    private ImageView greenButton;
    private ImageView blueButton;
    private LinearLayout colorWrkRow;
    private ImageView whiteButton;
    private ImageView greyButton;
    private ImageView blackButton;
    private LinearLayout colorCmyRow;
    private ImageView cyanButton;
    private ImageView magentaButton;
    private ImageView yellowButton;
    private ImageView colorMenuBottom;

    LinearLayout brushMenu;
    private ImageView brushMenuTop;
    private LinearLayout brushMenuContent;
    private TextView penButton;
    private ImageView penLineSpliter;
    private TextView lineButton;
    private ImageView lineStraightSpliter;
    private TextView straightButton;
    private ImageView brushMenuBottom;

    /**
     * Null until loadBitmap builds a session. It stays null, or keeps an earlier session, when the
     * file cannot be opened or DrawSession.create throws. The brush listeners call getRecorder on
     * it and CyanTouch calls getTool.
     */
    DrawSession drawer;

    /**
     * Replaced by a new Timer on each start and cancelled on stop.
     */
    private Timer timer;

    //endregion

    @Override
    public void attach(BaseActivity activity){
        super.attach(activity);

        // initViews must run before bindTouchListeners, which calls setOnTouchListener on every
        // view field that initViews fills.
        initViews();
        bindTouchListeners();
    }

    /**
     * Looks each view up by its layout name through findViewByName and casts it; a view of another
     * type under that name throws ClassCastException here.
     */
    private void initViews(){
        actionBar = (RelativeLayout) activity.findViewByName("Draw_Actionbar");
        statesRow = (LinearLayout)activity.findViewByName("Draw_Actionbar_States");
        stateText = (TextView) activity.findViewByName("Draw_Actionbar_States_State");
        stateSpliter = (ImageView) activity.findViewByName("Draw_Actionbar_States_SS_Spliter");
        saveButton = (TextView) activity.findViewByName("Draw_Actionbar_States_Save");

        durationText = (TextView) activity.findViewByName("Draw_Actionbar_Duration");

        actionsRow = (LinearLayout)activity.findViewByName("Draw_Actionbar_Actions");
        colorButton = (TextView) activity.findViewByName("Draw_Actionbar_Actions_Color");
        colorPropertySpliter = (ImageView) activity.findViewByName("Draw_Actionbar_Actions_CP_Spliter");
        propertyButton = (TextView) activity.findViewByName("Draw_Actionbar_Actions_Property");
        propertyBrushSpliter = (ImageView) activity.findViewByName("Draw_Actionbar_Actions_PB_Spliter");
        brushButton = (TextView) activity.findViewByName("Draw_Actionbar_Actions_Brush");
        brushEraseSpliter = (ImageView) activity.findViewByName("Draw_Actionbar_Actions_BE_Spliter");
        eraseButton = (TextView) activity.findViewByName("Draw_Actionbar_Actions_Erase");
        eraseDragSpliter = (ImageView) activity.findViewByName("Draw_Actionbar_Actions_ED_Spliter");
        dragButton = (TextView) activity.findViewByName("Draw_Actionbar_Actions_Drag");

        canvas = (PainterRender) activity.findViewByName("Draw_Canvas");

        propertyMenu = (LinearLayout) activity.findViewByName("Draw_FloatingMenu_Property");
        propertyMenuTop = (ImageView) activity.findViewByName("Draw_FloatingMenu_Property_Top");
        propertyMenuContent = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Property_Content");
        thinButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Property_Content_Thin");
        thinMediumSpliter = (ImageView) activity.findViewByName("Draw_FloatingMenu_Property_Content_TM_Spliter");
        mediumButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Property_Content_Medium");
        mediumBoldSpliter = (ImageView) activity.findViewByName("Draw_FloatingMenu_Property_Content_MB_Spliter");
        boldButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Property_Content_Bold");
        propertyBottomImage = (ImageView) activity.findViewByName("Draw_FloatingMenu_Property_Bottom");

        colorMenu = (LinearLayout) activity.findViewByName("Draw_FloatingMenu_Color");
        colorMenuTop = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Top");
        colorMenuContent = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Color_Content");
        colorRgbRow = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Color_Content_RGB");
        redButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_RGB_Red");
        greenButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_RGB_Green");
        blueButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_RGB_Blue");
        colorWrkRow = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Color_Content_WRK");
        whiteButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_WRK_White");
        greyButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_WRK_Grey");
        blackButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_WRK_Black");
        colorCmyRow = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Color_Content_CMY");
        cyanButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_CMY_Cyan");
        magentaButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_CMY_Magenta");
        yellowButton = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Content_CMY_Yellow");
        colorMenuBottom = (ImageView) activity.findViewByName("Draw_FloatingMenu_Color_Bottom");


        brushMenu = (LinearLayout) activity.findViewByName("Draw_FloatingMenu_Brush");
        brushMenuTop = (ImageView) activity.findViewByName("Draw_FloatingMenu_Brush_Top");
        brushMenuContent = (LinearLayout)activity.findViewByName("Draw_FloatingMenu_Brush_Content");
        penButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Brush_Content_Pen");
        penLineSpliter = (ImageView) activity.findViewByName("Draw_FloatingMenu_Brush_Content_PL_Spliter");
        lineButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Brush_Content_Line");
        lineStraightSpliter = (ImageView) activity.findViewByName("Draw_FloatingMenu_Brush_Content_LS_Spliter");
        straightButton = (TextView) activity.findViewByName("Draw_FloatingMenu_Brush_Content_Straight");
        brushMenuBottom = (ImageView) activity.findViewByName("Draw_FloatingMenu_Brush_Bottom");
    }

    /**
     * Builds five independent listener trees, one per screen area. Each root is attached to its
     * area's container and each nested listener to the matching child view, so every row, spliter
     * and button has its own handler.
     */
    private void bindTouchListeners(){

        // DrawMenus covers the action bar: the root listener goes on the bar,
        // toolbarTouchListeners on the states row and its children, placeholderTouchListener on
        // the duration text, and drawPanels on the actions row and its buttons.
        DrawMenus menus = new DrawMenus(this);

        actionBar.setOnTouchListener(menus);

        statesRow.setOnTouchListener(menus.toolbarTouchListeners);
        stateText.setOnTouchListener(menus.toolbarTouchListeners.stateListener);
        stateSpliter.setOnTouchListener(menus.toolbarTouchListeners.stateSpliterListener);
        saveButton.setOnTouchListener(menus.toolbarTouchListeners.saveListener);

        durationText.setOnTouchListener(menus.placeholderTouchListener);

        actionsRow.setOnTouchListener(menus.drawPanels);
        colorButton.setOnTouchListener(menus.drawPanels.colorMenuToggleListener);
        colorPropertySpliter.setOnTouchListener(menus.drawPanels.colorPropertySpliterListener);
        propertyButton.setOnTouchListener(menus.drawPanels.propertyMenuToggleListener);
        propertyBrushSpliter.setOnTouchListener(menus.drawPanels.emptyTouchListener);
        brushButton.setOnTouchListener(menus.drawPanels.brushMenuToggleListener);
        brushEraseSpliter.setOnTouchListener(menus.drawPanels.brushEraseSpliterListener);
        eraseButton.setOnTouchListener(menus.drawPanels.eraserToolListener);
        eraseDragSpliter.setOnTouchListener(menus.drawPanels.blankTouchListener);
        dragButton.setOnTouchListener(menus.drawPanels.scrollToolListener);

        DrawTouchListener drawListener = new DrawTouchListener(this);

        canvas.setOnTouchListener(drawListener);


        // ToolMenuGroup drives the property menu; its strokeWeightGroup holds the thin, medium and
        // bold listeners and the spliters between them.
        ToolMenuGroup toolMenus = new ToolMenuGroup(this);

        propertyMenu.setOnTouchListener(toolMenus);
        propertyMenuTop.setOnTouchListener(toolMenus.idleToolListener);
        propertyMenuContent.setOnTouchListener(toolMenus.strokeWeightGroup);
        thinButton.setOnTouchListener(toolMenus.strokeWeightGroup.thinListener);
        thinMediumSpliter.setOnTouchListener(toolMenus.strokeWeightGroup.idleStrokeListener);
        mediumButton.setOnTouchListener(toolMenus.strokeWeightGroup.mediumListener);
        mediumBoldSpliter.setOnTouchListener(toolMenus.strokeWeightGroup.idleWeightListener);
        boldButton.setOnTouchListener(toolMenus.strokeWeightGroup.boldListener);
        propertyBottomImage.setOnTouchListener(toolMenus.idleStrokeToolListener);


        // The color menu tree nests three levels: ColorMenuTouch, then ColorContentTouch, then one
        // group per color row whose fields handle single swatches.
        ColorMenuTouch colorMenus = new ColorMenuTouch(this);

        colorMenu.setOnTouchListener(colorMenus);
        colorMenuTop.setOnTouchListener(colorMenus.colorTopTouch);
        colorMenuContent.setOnTouchListener(colorMenus.colorContentTouch);
        colorRgbRow.setOnTouchListener(colorMenus.colorContentTouch.rgbTouch);
        redButton.setOnTouchListener(colorMenus.colorContentTouch.rgbTouch.redListener);
        greenButton.setOnTouchListener(colorMenus.colorContentTouch.rgbTouch.greenListener);
        blueButton.setOnTouchListener(colorMenus.colorContentTouch.rgbTouch.blueListener);
        colorWrkRow.setOnTouchListener(colorMenus.colorContentTouch.wrkTouch);
        whiteButton.setOnTouchListener(colorMenus.colorContentTouch.wrkTouch.whiteListener);
        greyButton.setOnTouchListener(colorMenus.colorContentTouch.wrkTouch.greyListener);
        blackButton.setOnTouchListener(colorMenus.colorContentTouch.wrkTouch.blackListener);
        colorCmyRow.setOnTouchListener(colorMenus.colorContentTouch.cmyTouch);
        cyanButton.setOnTouchListener(colorMenus.colorContentTouch.cmyTouch.cyanTouch);
        magentaButton.setOnTouchListener(colorMenus.colorContentTouch.cmyTouch.magentaTouch);
        yellowButton.setOnTouchListener(colorMenus.colorContentTouch.cmyTouch.yellowTouch);
        colorMenuBottom.setOnTouchListener(colorMenus.colorBottomTouch);

        // The brush menu tree mirrors the color one; its content listener swallows touches while
        // the brush menu is open.
        BrushMenuTouch brushMenus = new BrushMenuTouch(this);
        brushMenu.setOnTouchListener(brushMenus);
        brushMenuTop.setOnTouchListener(brushMenus.brushTopTouch);
        brushMenuContent.setOnTouchListener(brushMenus.brushContentTouch);
        penButton.setOnTouchListener(brushMenus.brushContentTouch.penTouch);
        penLineSpliter.setOnTouchListener(brushMenus.brushContentTouch.penLineSpliterTouch);
        // The line button gets the glow listener, which installs HighlighterTool, while the
        // straight button below gets StraightBrushTouch, which installs LineTool.
        lineButton.setOnTouchListener(brushMenus.brushContentTouch.glowTouch);
        lineStraightSpliter.setOnTouchListener(brushMenus.brushContentTouch.lineSpliterTouch);
        straightButton.setOnTouchListener(brushMenus.brushContentTouch.straightTouch);
        brushMenuBottom.setOnTouchListener(brushMenus.brushBottomTouch);

    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if (drawer != null) {
            drawer.recycle();
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so each return to the page reloads the snapshot into a new session
        // and schedules a new timer.
        super.onStart();

        // Loading comes before the timer is scheduled; a failed file open finishes the activity
        // but still goes on to startTimer.
        loadBitmap();
        startTimer();
    }

    @Override
    public void onStop() {
        // The timer of this start ends here; the next start makes a new one.
        super.onStop();

        // timer is null only if stop arrives without a prior start.
        if (timer != null) {
            timer.cancel();
        }
    }

    //region Private Methods
    private void startTimer() {

        // A fresh handler and task are made on each start, both tied to this page; the task also
        // receives the handler.
        MessageHandler handler = new MessageHandler(this);
        PositionTimerTask timerTask = new PositionTimerTask(this, handler);

        timer = new Timer();
        // java.util.Timer runs the task on its own background thread, first with no delay and then
        // every 1000 ms, until cancel is called in onStop.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Reads the Snap file path and PostUrl from the intent extras, decodes the file into a bitmap,
     * and builds a DrawSession from it, the canvas and the URL.
     */
    private void loadBitmap() {
        Bundle args = activity.getIntent().getExtras();
        // args must not be null. The assert checks this only when assertions are enabled;
        // otherwise the next getString call throws NullPointerException.
        assert args != null;

        String snap = args.getString("Snap");
        String postUrl = args.getString("PostUrl");

        // Snap must hold the snapshot's file path.
        File f= new File(snap);

        FileInputStream stream;
        try {
            // Any open failure, such as a missing file, finishes the activity and returns before a
            // session is built, leaving drawer as it was.
            stream = new FileInputStream(f);
        } catch (IOException e) {
            activity.finish();
            return;
        }

        // BitmapFactory.decodeStream returns null when the file is not a decodable image, and that
        // null is passed on to DrawSession.create.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            stream.close();
        } catch (IOException e) {
            // The picture is already read.
        }

        // A missing PostUrl becomes the empty string, so create always gets a non-null URL.
        if (postUrl == null) { postUrl = "";}

        try{
            // On any exception the user sees the load-failed toast, and drawer is not replaced.
            drawer = DrawSession.create(bitmap, canvas, postUrl);
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.String_Draw_Error_Loadfailed), Toast.LENGTH_SHORT).show();
        }
    }

    //endregion

}
