/*
 * Runs the list screen of saved recordings. On attach it looks up its views by resource name,
 * wires one touch hub per screen region, and gives the logo an animation that starts on every
 * start and restart. Each resume rebuilds the item grid from the storage folder: one inflated item
 * per file, with a title, a cover decoded from the file, and a duration, and the opened PageFile
 * stored as the tag of three of the item's views. showSiteChooser opens a one-entry dialog whose
 * choice is handled by SiteChooserListener.
 */
package com.dallero.android.activities.capture;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ailplus.itech.sw.dev.fw.java.android.FlowLayout;
import com.ailplus.itech.sw.dev.fw.java.android.BaseActivity;
import com.ailplus.itech.sw.dev.fw.java.android.BasePage;
import com.dallero.android.R;
import com.dallero.android.media.PageFile;

import java.io.File;

public class ListPage extends BasePage {

    /**
     * Static, set at the end of attach to the most recently attached page; it stays null until
     * then.
     */
    public static ListPage instance = null;
    /**
     * Static, so one value is shared by every ListPage.
     */
    static boolean selectionMenuShown = false;
    private boolean selectionEnabled = false;
    LinearLayout selectionMenu;
    private RelativeLayout actionBar;
    private ImageView logo;
    private ImageView actionSeparator;
    private ImageView selectionMenuTop;
    private ImageView selectionSeparator;
    private ImageView selectionMenuBottom;
    private TextView actionBarTitle;
    private TextView selectButton;
    private TextView addButton;
    private TextView completeButton;
    private TextView deleteButton;
    private LinearLayout actionsLayout;
    private LinearLayout selectionMenuContent;
    private FlowLayout itemsLayout;
    private ScrollView itemsScrollView;
    private TextView localButton;
    private TextView settingsButton;

    /**
     * Each lookup goes through activity.findViewByName, and each cast must match the view type in
     * the layout or a ClassCastException is thrown.
     */
    private void bindViews() {
        actionBar = (RelativeLayout) this.activity.findViewByName("List_Actionbar");
        logo = (ImageView) this.activity.findViewByName("List_Actionbar_Logo");
        actionBarTitle = (TextView) this.activity.findViewByName("List_Actionbar_Title");
        actionsLayout = (LinearLayout) this.activity.findViewByName("List_Actionbar_Actions");
        selectButton = (TextView) this.activity.findViewByName("List_Actionbar_Actions_Selection");
        actionSeparator = (ImageView) this.activity.findViewByName("List_Actionbar_Actions_SA_Spliter");
        addButton = (TextView) this.activity.findViewByName("List_Actionbar_Actions_Add");
        localButton = (TextView) this.activity.findViewByName("List_Actionbar_Actions_Local");
        settingsButton = (TextView) this.activity.findViewByName("List_Actionbar_Actions_Settings");
        selectionMenu = (LinearLayout) this.activity.findViewByName("List_FloatingMenu_Selection");
        selectionMenuTop = (ImageView) this.activity.findViewByName("List_FloatingMenu_Selection_Top");
        selectionMenuContent = (LinearLayout) this.activity.findViewByName("List_FloatingMenu_Selection_Content");
        completeButton = (TextView) this.activity.findViewByName("List_FloatingMenu_Selection_Content_Complete");
        selectionSeparator = (ImageView) this.activity.findViewByName("List_FloatingMenu_Selection_Content_CD_Spliter");
        deleteButton = (TextView) this.activity.findViewByName("List_FloatingMenu_Selection_Content_Delete");
        selectionMenuBottom = (ImageView) this.activity.findViewByName("List_FloatingMenu_Selection_Bottom");
        itemsLayout = (FlowLayout) this.activity.findViewByName("List_Items");
        itemsScrollView = (ScrollView) this.activity.findViewByName("List_Items_Scrollbar");
    }

    /**
     * Every field set by bindViews is dereferenced here, so this must run after bindViews. Each
     * hub is set on a container view, and the listeners it holds are set on that container's
     * children.
     */
    private void bindListeners() {
        TopTouchHub topTouchHub = new TopTouchHub(this);
        this.actionBar.setOnTouchListener(topTouchHub);
        this.logo.setOnTouchListener(topTouchHub.headerTouch);
        this.actionBarTitle.setOnTouchListener(topTouchHub.titleTouch);
        this.actionsLayout.setOnTouchListener(topTouchHub.controlTouch);
        this.selectButton.setOnTouchListener(topTouchHub.controlTouch.fadeIn);
        this.actionSeparator.setOnTouchListener(topTouchHub.controlTouch.idle);
        this.addButton.setOnTouchListener(topTouchHub.controlTouch.play);
        this.localButton.setOnTouchListener(topTouchHub.controlTouch.selectLocal);
        this.settingsButton.setOnTouchListener(topTouchHub.controlTouch.action);
        SelectionMenuTouchHub selectionMenuTouchHub = new SelectionMenuTouchHub(this);
        this.selectionMenu.setOnTouchListener(selectionMenuTouchHub);
        this.selectionMenuTop.setOnTouchListener(selectionMenuTouchHub.headerTouch);
        this.selectionMenuContent.setOnTouchListener(selectionMenuTouchHub.sideHub);
        this.completeButton.setOnTouchListener(selectionMenuTouchHub.sideHub.fadeOut);
        this.selectionSeparator.setOnTouchListener(selectionMenuTouchHub.sideHub.sideIdle);
        this.deleteButton.setOnTouchListener(selectionMenuTouchHub.sideHub.deleteInert);
        this.selectionMenuBottom.setOnTouchListener(selectionMenuTouchHub.sideTouch);
        PanelTouchHub panelTouchHub = new PanelTouchHub(this);
        this.itemsLayout.setOnTouchListener(panelTouchHub);
        this.itemsScrollView.setOnTouchListener(panelTouchHub.panelTouch);
    }

    /**
     * Both the adapter and the builder use the light-theme wrapper, so the list rows and the
     * dialog share one theme. The single-choice index -1 means no entry is checked at first; the
     * tapped index goes to SiteChooserListener.
     */
    final void showSiteChooser() {
        String titles[] = new String[1];
        Context context = new ContextThemeWrapper(this.activity, android.R.style.Theme_Light);
        titles[0] = "www.lessons.example";
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\u8bf7\u9009\u62e9\u7ad9\u70b9");
        builder.setSingleChoiceItems(adapter, -1, new SiteChooserListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void attach(BaseActivity actionContext) {
        // bindViews reads this.activity, so the superclass attach runs first; bindListeners then
        // needs the bound views, and the logo background is set last so onStart can start it.
        super.attach(actionContext);
        this.bindViews();
        this.bindListeners();
        this.logo.setBackgroundResource(com.dallero.android.R.anim.application_actionbar_logo);
        instance = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The assert checks only for a Drawable; the AnimationDrawable cast relies on attach
        // having set the animation resource as the background.
        assert this.logo.getBackground() instanceof Drawable;
        ((AnimationDrawable) this.logo.getBackground()).start();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        assert this.logo.getBackground() instanceof Drawable;
        ((AnimationDrawable) this.logo.getBackground()).start();
    }

    @Override
    public void onResume() {
        // Items are rebuilt on every resume, so files added or removed while the page was away
        // show up.
        super.onResume();
        this.loadItems();
    }

    /**
     * Old item views are removed first, so repeated calls do not duplicate items; a missing
     * storage folder leaves the grid empty.
     */
    public void loadItems() {
        this.itemsLayout.removeAllViews();
        File storage = new File(this.activity.getString(R.string.String_Application_Var_Storage));
        if (!storage.exists()) {
            return;
        }
        File files[] = storage.listFiles();
        for (int index = 0; index < files.length; index++) {
            // the site config file lives in the same folder as the recordings
            if (files[index].isDirectory() || files[index].getName().equals("urlconfig")) continue;
            String filename = files[index].getName();
            // drop the 4-character file extension
            String title = filename.substring(0, filename.length() - 4);
            // The stub is added to itemsLayout before inflating, because ViewStub.inflate needs a
            // parent and puts the inflated view in the stub's place there.
            ViewStub itemStub = new ViewStub(this.activity, R.layout.activity_list_item);
            this.itemsLayout.addView(itemStub);
            View item = itemStub.inflate();
            TextView titleView = item.findViewById(R.id.List_Items_Item_Label);
            TextView durationView = item.findViewById(R.id.List_Items_Item_Duration);
            ImageView coverView = item.findViewById(R.id.List_Items_Item_Preview);
            ImageView uploadView = item.findViewById(R.id.List_Items_Item_Upload);
            ImageView backgroundView = item.findViewById(R.id.List_Items_Item_Cover);
            // A new hub is made for each item, so each item's listeners are separate objects.
            ExportTouchHub exportTouchHub = new ExportTouchHub(this);
            item.setOnTouchListener(exportTouchHub);
            coverView.setOnClickListener(exportTouchHub.openTouch);
            durationView.setOnTouchListener(exportTouchHub.noopTouch);
            titleView.setOnClickListener(exportTouchHub.renameTouch);
            uploadView.setOnTouchListener(exportTouchHub.uploadTouch);
            backgroundView.setOnTouchListener(exportTouchHub.itemTouch);
            titleView.setText(title);
            // The bytes of blob 3 of the file are decoded as the cover bitmap.
            PageFile pageFile = PageFile.open(files[index]);
            byte[] image = pageFile.findBlob(3).data;
            Bitmap cover = BitmapFactory.decodeByteArray(image, 0, image.length);
            // Both variables start from the same header duration. For 125000: minutes is 125000 /
            // 60000 = 2, and seconds is 125000 / 1000 = 125, then 125 % 60 = 5; integer division
            // drops any remainder.
            int minutes = pageFile.getHeader().duration;
            int seconds = pageFile.getHeader().duration;
            // milliseconds to minutes and remaining seconds
            minutes /= 1000 * 60;
            seconds /= 1000;
            seconds %= 60;
            // Minutes and seconds each go through Utils.pad with width 2.
            String str = com.ailplus.itech.sw.dev.fw.java.android.Utils.pad(minutes + "", 2) + ":" + com.ailplus.itech.sw.dev.fw.java.android.Utils.pad(seconds + "", 2);
            coverView.setImageBitmap(cover);
            durationView.setText(str);
            // The same PageFile is set as the tag of the upload, cover and title views, so
            // whatever handles those views can get the file back with getTag.
            uploadView.setTag(pageFile);
            coverView.setTag(pageFile);
            titleView.setTag(pageFile);
        }
    }
}
