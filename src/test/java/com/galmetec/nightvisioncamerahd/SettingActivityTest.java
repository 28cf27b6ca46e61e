/*
 * Drives the settings screen under Robolectric: each test builds it with open(), clicks its views
 * and checks label texts, the detail text's visibility, the language dialog's radio icons and the
 * stored language row. Helpers from StartingScreenTest write a language to the database and read
 * TextViews, so a test stores its language before opening the screen.
 */
package com.galmetec.nightvisioncamerahd;

import static com.galmetec.nightvisioncamerahd.StartingScreenTest.start;
import static com.galmetec.nightvisioncamerahd.StartingScreenTest.storeLanguage;
import static com.galmetec.nightvisioncamerahd.StartingScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the screen through create, start and resume, so its labels are already set on
     * return.
     */
    static NightVisionCamera_SettingActivity open() {
        return Robolectric.buildActivity(NightVisionCamera_SettingActivity.class).setup().get();
    }

    /**
     * Reads, through Robolectric's shadow, the resource id the ImageView's drawable was made from,
     * which tells the checked radio icon from the unchecked one.
     */
    static int imageOf(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensInStoredLanguageWithHelpHidden() {
        NightVisionCamera_SettingActivity activity = open();
        // With nothing stored, the labels are English and the detail text stays hidden until a
        // help item is clicked.
        assertEquals(app.getString(R.string.en_setting_tv), text(activity, R.id.textView24));
        assertEquals(app.getString(R.string.en_choose_language_tv), text(activity, R.id.textView1));
        assertEquals(app.getString(R.string.en_how_to_use_tv), text(activity, R.id.textView2));
        assertEquals(app.getString(R.string.en_permission_tv), text(activity, R.id.textView3));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView_show_detail_message).getVisibility());

        // A stored german still gives the English label on a freshly opened screen.
        storeLanguage("german");
        assertEquals(app.getString(R.string.en_permission_tv), text(open(), R.id.textView3));
    }

    @Test
    public void languageChoiceIsStoredAloneAndRelabelsBothScreens() {
        NightVisionCamera_SettingActivity activity = open();
        activity.findViewById(R.id.textView1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // English starts checked; ImageView04 is the French choice, as the click below shows.
        assertEquals(R.drawable.radio_check_true_icon_green_color, imageOf(dialog, R.id.ImageView03));
        assertEquals(R.drawable.radio_check_false_icon_grey_color, imageOf(dialog, R.id.ImageView04));

        dialog.findViewById(R.id.ImageView04).performClick();
        // Picking a language closes the dialog and relabels this screen at once.
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.fr_setting_tv), text(activity, R.id.textView24));
        // Exactly one row must be left in the table, holding the new choice.
        try (Cursor rows = new MySQLiteHelper(app).getReadableDatabase()
                .rawQuery("SELECT language FROM LanguageTable", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("french", rows.getString(0));
        }
        // A newly started start screen reads the same row, so it appears in French too.
        assertEquals(app.getString(R.string.fr_name_TV), text(start().get(), R.id.textView24));
    }

    @Test
    public void helpItemsShowTheirTextInStoredLanguage() {
        storeLanguage("spanish");
        NightVisionCamera_SettingActivity activity = open();
        activity.findViewById(R.id.textView2).performClick();
        // The detail view becomes visible, and each help item replaces its text with its own text
        // in the stored language.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView_show_detail_message).getVisibility());
        assertEquals(app.getString(R.string.es_how_to_use_detail), text(activity, R.id.textView_show_detail_message));
        activity.findViewById(R.id.textView3).performClick();
        assertEquals(app.getString(R.string.es_permission_detail), text(activity, R.id.textView_show_detail_message));
    }

    @Test
    public void backArrowFinishes() {
        NightVisionCamera_SettingActivity activity = open();
        activity.findViewById(R.id.imageView3).performClick();
        assertTrue(activity.isFinishing());
    }
}
