/*
 * Exercises the start screen under Robolectric, launching it each time through the package's
 * launch intent via start(), and checks its language-dependent labels, fonts, banner, permission
 * request, popup menu, settings link, exit dialog and the three camera modes. Languages are
 * written straight to the database by storeLanguage before a start. The mode test follows each tap
 * into MainActivity to check that the presets reach the camera and that pausing releases it.
 * SettingActivityTest reuses start(), storeLanguage and text.
 */
package com.galmetec.nightvisioncamerahd;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartingScreenTest {
    /**
     * Expected target of the like and rate actions and the text that is shared; it is compared as
     * a whole string.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.galmetec.nightvisioncamerahd";
    Application app = RuntimeEnvironment.getApplication();

    /** Starts the screen as the launcher does, from the manifest's launch intent. */
    static ActivityController<StartingScreen_NightVisionGalmeTec> start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest names another launcher activity.
        assertEquals(StartingScreen_NightVisionGalmeTec.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, postCreate and resume and makes the window visible, so
        // labels and the permission request are in place on return.
        return Robolectric.buildActivity(StartingScreen_NightVisionGalmeTec.class, launch).setup();
    }

    /** Stores a language the way the settings screen's language dialog does. */
    static void storeLanguage(String language) {
        MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
        // Clearing first keeps a single row, so the stored language is the only one.
        db.Clear_Language_Table();
        db.Set_Language(language);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsFromLaunchIntent() {
        StartingScreen_NightVisionGalmeTec activity = start().get();
        assertEquals(app.getString(R.string.english_name_TV), text(activity, R.id.textView24));
        assertEquals(app.getString(R.string.english_btn2_TV), text(activity, R.id.textView_of_layout_2));
        Typeface name = ((TextView) activity.findViewById(R.id.textView24)).getTypeface();
        Typeface detail = ((TextView) activity.findViewById(R.id.textView25)).getTypeface();
        // The shadow records which asset file each Typeface came from, so title and detail must
        // use different font files.
        assertEquals("arial_round_style.otf", shadowOf(name).getFontDescription().getFamilyName());
        assertEquals("arial_round_style2.otf", shadowOf(detail).getFontDescription().getFamilyName());
        assertTrue(activity.findViewById(R.id.adView2) instanceof AdView);
        // The screen asks for storage and camera together, in this order, with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, CAMERA), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void labelsFollowStoredLanguageOnEachStart() {
        storeLanguage("french");
        ActivityController<StartingScreen_NightVisionGalmeTec> controller = start();
        assertEquals(app.getString(R.string.fr_btn1_TV), text(controller.get(), R.id.textView_of_layout_1));
        storeLanguage("klingon");
        // The same instance runs stop, restart, start and resume, so the relabel must happen in
        // one of those callbacks, not in onCreate; an unknown language gives English.
        controller.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.english_btn1_TV), text(controller.get(), R.id.textView_of_layout_1));
    }

    @Test
    public void menuInStoredLanguageOpensStorePagesShareAndEmail() {
        storeLanguage("portuguese");
        StartingScreen_NightVisionGalmeTec activity = start().get();
        activity.findViewById(R.id.imageView).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Curtir", menu.getMenu().findItem(R.id.like_id).getTitle().toString());
        // Items are clicked through the listener the activity set, and each started intent is then
        // taken in order from the shadow's queue.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();
        ShadowActivity shadow = shadowOf(activity);

        assertTrue(listener.onMenuItemClick(menu.getMenu().findItem(R.id.like_id)));
        Intent like = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals(STORE_PAGE, like.getDataString());

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.share_id));
        // Share goes through a chooser, so the real intent is the chooser's EXTRA_INTENT; email
        // does the same below.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.email_us_id));
        Intent email = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // Address and subject come from string resources, so the test compares against those.
        assertEquals(app.getString(R.string.developer_email), email.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.application_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.more_app_id));
        assertEquals("https://play.google.com/store/apps/developer?id=" + app.getString(R.string.playstore_name),
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsIconOpensSettingsScreen() {
        StartingScreen_NightVisionGalmeTec activity = start().get();
        activity.findViewById(R.id.imageView_setting).performClick();
        // Only the started intent's class is checked; the settings screen is not built here.
        assertEquals(NightVisionCamera_SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensExitDialogWhoseRateOpensStoreAndExitFinishes() {
        storeLanguage("arabic");
        StartingScreen_NightVisionGalmeTec activity = start().get();
        // Back does not finish at once but shows a dialog labelled in the stored language.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView rate = dialog.findViewById(R.id.TextView01);
        assertEquals(app.getString(R.string.ar_rate_tv), rate.getText().toString());
        // Rate opens the store page and dismisses the dialog while the screen stays open.
        rate.performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back shows a fresh dialog, whose textView1 finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionCheckSetsFlagOnlyWhenAllGranted() {
        String[] permissions = {WRITE_EXTERNAL_STORAGE, CAMERA};
        StartingScreen_NightVisionGalmeTec activity = start().get();
        // One denied result is enough to leave the flag false and show the toast; the grant
        // results line up with the permissions array.
        activity.onRequestPermissionsResult(1, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.all_permission_granted);
        assertEquals("Required permission not granted, Please allow the permission to use this App",
                ShadowToast.getTextOfLatestToast());

        // With both granted beforehand, a new start requests nothing and sets the flag itself.
        shadowOf(app).grantPermissions(permissions);
        activity = start().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.all_permission_granted);
    }

    @Test
    public void eachModeOpensCameraOnceWithItsPresets() {
        // Granting first keeps start() from requesting; the interstitial must be loaded once setup
        // ends.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA);
        StartingScreen_NightVisionGalmeTec activity = start().get();
        assertTrue(activity.interstitial.isLoaded());
        // Each row holds the tapped layout, expected title, white balance, colour effect and ISO;
        // scene mode is auto for all three.
        Object[][] modes = {
                {R.id.layout_1, "night vision camera", Camera.Parameters.WHITE_BALANCE_INCANDESCENT, Camera.Parameters.EFFECT_POSTERIZE, "800"},
                {R.id.layout_2, "thermal vision camera", Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT, Camera.Parameters.EFFECT_NEGATIVE, "800"},
                {R.id.layout_3, "shady vision camera", Camera.Parameters.WHITE_BALANCE_AUTO, Camera.Parameters.EFFECT_MONO, "200"}};
        for (Object[] mode : modes) {
            // The first tap goes through the interstitial, the later ones straight to the camera.
            activity.findViewById((Integer) mode[0]).performClick();
            // After each tap the interstitial must be unloaded and exactly one MainActivity intent
            // started, so no path may open the camera twice.
            assertFalse(activity.interstitial.isLoaded());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());

            // The started intent builds a real MainActivity, whose onResume opens the camera and
            // applies the presets from the shared object.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            Camera camera = controller.get().camera;
            Camera.Parameters parameters = camera.getParameters();
            assertEquals(mode[1], controller.get().getTitle());
            assertEquals(mode[2], parameters.getWhiteBalance());
            assertEquals(mode[3], parameters.getColorEffect());
            assertEquals(Camera.Parameters.SCENE_MODE_AUTO, parameters.getSceneMode());
            assertEquals(mode[4], parameters.get("iso"));
            // Robolectric makes no surface: hand the preview's holder to its callbacks as Android would.
            SurfaceView preview = (SurfaceView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
            for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(preview.getHolder());
            }
            // surfaceCreated stored the holder and started the preview on it.
            assertTrue(shadowOf(camera).isPreviewing());
            assertEquals(preview.getHolder(), shadowOf(camera).getPreviewDisplay());
            // Pausing must stop and release the camera before the next mode opens it again.
            controller.pause();
            assertTrue(shadowOf(camera).isReleased());
        }
    }
}
