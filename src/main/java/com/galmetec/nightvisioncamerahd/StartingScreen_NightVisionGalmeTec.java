/*
 * Start screen where the user picks one of three camera presets. Each choice writes white balance,
 * color effect, scene mode and ISO into the shared SingletonClass object. MainActivity then opens,
 * either at once or after a loaded interstitial ad is closed. The header text, button labels,
 * popup menu and exit dialog are localized from the language string that MySQLiteHelper stores;
 * this is re-read in onCreate, onStart and each time the menu opens. At the end of onCreate,
 * camera and storage permissions are checked, missing ones are requested, and
 * all_permission_granted records whether every one was granted.
 */
package com.galmetec.nightvisioncamerahd;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetec.nightvisioncamerahd.UI.SingletonClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartingScreen_NightVisionGalmeTec extends Activity {
    TextView nameTV,detialTV,btn1_TV,btn2_TV,btn3_TV;
    /**
     * Created at field initialization with this activity as its context, and queried only for the
     * stored app language.
     */
    MySQLiteHelper db = new MySQLiteHelper(this);
    /**
     * Starts as "english" and is overwritten whenever SetAppLanguage runs or the menu opens;
     * ShowExitDialog reads this cached value rather than querying the database again.
     */
    String language = "english";
    RelativeLayout layout1,layout2,layout3;
    InterstitialAd interstitial;
    /**
     * Set to 1, 2 or 3 by the three preset click handlers to record which preset was chosen last.
     */
    int click_state = 0;
    SingletonClass singletonclassObj;
    /**
     * Stays false until onRequestPermissionsResult sees every required permission granted.
     */
    boolean all_permission_granted = false;
    String[] REQUIRED_SDK_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; a result with any
     * other code falls through the switch and leaves the flag unchanged.
     */
    private final static int REQUEST_CODE_ASK_PERMISSIONS = 1;
    /**
     * Fetches the shared SingletonClass before any lifecycle callback runs, so the click handlers
     * always have an object to write presets into.
     */
    public StartingScreen_NightVisionGalmeTec() {
        singletonclassObj = SingletonClass.getInstance();
    }
    /**
     * Collects only the required permissions not yet granted and requests just those. If none are
     * missing, it calls onRequestPermissionsResult directly with an all-granted array, so the flag
     * is set by the same code path either way. For example, if camera is granted but storage is
     * not, a one-element request for storage is sent.
     */
    public void checkPermissions() {
        List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        for (final String permission : REQUIRED_SDK_PERMISSIONS) {
            final int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            // request all missing permissions
            final String[] permissions = missingPermissions
                    .toArray(new String[missingPermissions.size()]);
            // The outcome arrives later, asynchronously, through onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        } else {
            // Sized to the full required list so that it lines up index by index with the
            // permissions array passed alongside it.
            final int[] grantResults = new int[REQUIRED_SDK_PERMISSIONS.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(REQUEST_CODE_ASK_PERMISSIONS, REQUIRED_SDK_PERMISSIONS,
                    grantResults);
        }
    }

    /**
     * Scans the results from the last entry back to the first. The first denial found shows a long
     * toast, clears the flag and returns, so the flag becomes true only when no entry is denied.
     * If the arrays are empty, as Android delivers when a request is interrupted, the loop body
     * never runs and the flag is set true.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // grantResults is read at the same index as permissions, so both arrays must have
                // the same length.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        // warn and stop if one permission is not granted
                        Toast.makeText(this, "Required permission not granted, Please allow the permission to use this App", Toast.LENGTH_LONG).show();
                        all_permission_granted = false;
                        return;
                    }
                }
                all_permission_granted = true;
                // all permissions were granted
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starting_screen_activity_nightvision);
        nameTV  = findViewById(R.id.textView24);
        detialTV = findViewById(R.id.textView25);
        btn1_TV = findViewById(R.id.textView_of_layout_1);
        btn2_TV = findViewById(R.id.textView_of_layout_2);
        btn3_TV = findViewById(R.id.textView_of_layout_3);
        TextView t6 = findViewById(R.id.textView6);
        layout1 = findViewById(R.id.layout_1);
        layout2 = findViewById(R.id.layout_2);
        layout3 = findViewById(R.id.layout_3);
        // The first font is used for the app name and the second for the detail text, button
        // labels and t6.
        Typeface tf=Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface tf2=Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        nameTV.setTypeface(tf);
        detialTV.setTypeface(tf2);
        btn1_TV.setTypeface(tf2);
        btn2_TV.setTypeface(tf2);
        btn3_TV.setTypeface(tf2);
        t6.setTypeface(tf2);
        // Night vision preset: incandescent white balance, posterize effect, auto scene and ISO
        // "800" (stored as a string). All values are written to the singleton before MainActivity
        // is started.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singletonclassObj.setVisionCamera_call_type("night vision camera");
                singletonclassObj.Set_White_Balance(Camera.Parameters.WHITE_BALANCE_INCANDESCENT);
                singletonclassObj.Set_Color_Effect_Mode(Camera.Parameters.EFFECT_POSTERIZE);
                singletonclassObj.Set_Scened_Mode(Camera.Parameters.SCENE_MODE_AUTO);
                singletonclassObj.Set_ISO_Value("800");
                click_state = 1;
                // When an interstitial is ready it is shown, and navigation is deferred to the
                // listener's onAdClosed; otherwise MainActivity starts immediately, so the user
                // never waits on an ad.
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Thermal preset: cloudy-daylight white balance, negative effect, auto scene and ISO
        // "800"; the ad-or-navigate logic is the same as for the first preset.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singletonclassObj.setVisionCamera_call_type("thermal vision camera");
                singletonclassObj.Set_White_Balance(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT);
                singletonclassObj.Set_Color_Effect_Mode(Camera.Parameters.EFFECT_NEGATIVE);
                singletonclassObj.Set_Scened_Mode(Camera.Parameters.SCENE_MODE_AUTO);
                singletonclassObj.Set_ISO_Value("800");
                click_state = 2;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Shady preset: auto white balance, mono effect, auto scene and the lower ISO "200".
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singletonclassObj.setVisionCamera_call_type("shady vision camera");
                singletonclassObj.Set_White_Balance(Camera.Parameters.WHITE_BALANCE_AUTO);
                singletonclassObj.Set_Color_Effect_Mode(Camera.Parameters.EFFECT_MONO);
                singletonclassObj.Set_Scened_Mode(Camera.Parameters.SCENE_MODE_AUTO);
                singletonclassObj.Set_ISO_Value("200");
                click_state = 3;
                if (interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Initializes the Mobile Ads SDK with the app id from string resources before the banner
        // and interstitial requests below are made.
        MobileAds.initialize(this, getString(R.string.Admob_App_Id));

        AdView mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // One interstitial is created and loaded per onCreate; the preset handlers later check
        // isLoaded() before showing it.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.Admob_Interstitial_id));
        // Request an AdRequest.
        adRequest = new AdRequest.Builder()
                .build();
        // Load an Interstitial ad.
        interstitial.loadAd(adRequest);
        // Set Ad Listener to use the callbacks below.
        interstitial.setAdListener(new AdListener() {
            // Left empty because readiness is polled with isLoaded() in the click handlers
            // instead.
            @Override
            public void onAdLoaded() {

            }

            // Completes the navigation that a preset click deferred while the ad was on screen.
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        final ImageView listIV = findViewById(R.id.imageView) ;
        ImageView settingIV = findViewById(R.id.imageView_setting) ;
        listIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Anchored to the list icon and built fresh on every tap.
                final PopupMenu popupMenu = new PopupMenu(v.getContext(), listIV);
                // Maps the four menu item ids to the like, share, feedback and more-apps actions;
                // an unrecognized id returns false so the event is not consumed.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {

                            case R.id.like_id:
                                LikeApp();
                                return true;
                            case R.id.share_id:
                                ShareApp();
                                return  true;
                            case R.id.email_us_id:
                                Send_FeeBack();
                                return true;
                            case R.id.more_app_id:
                                More_Apps();
                                return true;
                            default:
                                return false;
                        }

                    }
                });

                // Re-read on every open so that a language changed in settings is picked up.
                // Prefixing "" turns a null result into the string "null", which matches no
                // language and falls to the English menu.
                language = ""+db.Get_APP_Language();

                // Languages are matched case-insensitively, so "French" selects the French menu;
                // anything unmatched gets the English menu.
                if (language.equalsIgnoreCase("english")) {
                    popupMenu.inflate(R.menu.menu_english);
                }
                else if(language.equalsIgnoreCase("french"))
                {
                    popupMenu.inflate(R.menu.menu_french);
                }
                else if(language.equalsIgnoreCase("spanish"))
                {
                    popupMenu.inflate(R.menu.menu_spanish);
                }
                else if(language.equalsIgnoreCase("arabic"))
                {
                    popupMenu.inflate(R.menu.menu_arabic);
                }
                else if(language.equalsIgnoreCase("hindi"))
                {
                    popupMenu.inflate(R.menu.menu_hindi);
                }
                else if(language.equalsIgnoreCase("portuguese"))
                {
                    popupMenu.inflate(R.menu.menu_portuguese);
                }
                else {
                    popupMenu.inflate(R.menu.menu_english);
                }

                popupMenu.show();

            }
        });

        // Opens NightVisionCamera_SettingActivity, where the stored language may be changed.
        settingIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), NightVisionCamera_SettingActivity.class);
                startActivity(intent);
            }
        });
        // Runs after all views are bound, because SetAppLanguage writes to the text views; the
        // permission check comes last.
        SetAppLanguage();
        checkPermissions();

    }
    /**
     * Re-applies the labels whenever the screen becomes visible again, for example after returning
     * from the settings activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SetAppLanguage();
    }
    /**
     * Back press opens the exit dialog instead of finishing the activity directly.
     */
    @Override
    public void onBackPressed() {
        ShowExitDialog();
    }
    /**
     * Opens the store listing URL built from this app's package name with an ACTION_VIEW intent.
     */
    public void LikeApp()
    {
        String url = "https://play.google.com/store/apps/details?id=" +getPackageName();
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }
    /**
     * Shares the same listing URL as plain text with a fixed subject line, routed through a
     * chooser so the user picks the target app.
     */
    public void ShareApp()
    {
        String url = "https://play.google.com/store/apps/details?id=" +getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dear Friends, I found amazing app, please download from link below.");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
    /**
     * Opens the developer's store page, using the id held in R.string.playstore_name.
     */
    public void More_Apps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/developer?id="+getString(R.string.playstore_name)));
        startActivity(intent);
    }
    /**
     * Builds a mailto URI for R.string.developer_email, using the app name as the subject and an
     * empty body. ACTION_SENDTO through a chooser limits the choices to email clients.
     */
    public void Send_FeeBack()
    {
        Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",getString(R.string.developer_email), null));
        Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.application_name));
        Email.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(Email, "Choose an Email client :"));
    }
    /**
     * Reads the stored language and sets the five header and button labels from that language's
     * string resources. Six languages are matched case-insensitively; any other value, including
     * "null", falls back to English. This method also refreshes the cached language field.
     */
    public void SetAppLanguage()
    {
        language = ""+db.Get_APP_Language();
        if(language.equalsIgnoreCase("english"))
        {
            nameTV.setText(""+getString(R.string.english_name_TV));
            detialTV.setText(""+getString(R.string.english_detail_TV));
            btn1_TV.setText(""+getString(R.string.english_btn1_TV));
            btn2_TV.setText(""+getString(R.string.english_btn2_TV));
            btn3_TV.setText(""+getString(R.string.english_btn3_TV));

        }else if(language.equalsIgnoreCase("french"))
        {
            nameTV.setText(""+getString(R.string.fr_name_TV));
            detialTV.setText(""+getString(R.string.fr_detail_TV));
            btn1_TV.setText(""+getString(R.string.fr_btn1_TV));
            btn2_TV.setText(""+getString(R.string.fr_btn2_TV));
            btn3_TV.setText(""+getString(R.string.fr_btn3_TV));

        }else if(language.equalsIgnoreCase("spanish"))
        {
            nameTV.setText(""+getString(R.string.es_name_TV));
            detialTV.setText(""+getString(R.string.es_detail_TV));
            btn1_TV.setText(""+getString(R.string.es_btn1_TV));
            btn2_TV.setText(""+getString(R.string.es_btn2_TV));
            btn3_TV.setText(""+getString(R.string.es_btn3_TV));

        }else if(language.equalsIgnoreCase("arabic"))
        {
            nameTV.setText(""+getString(R.string.ar_name_TV));
            detialTV.setText(""+getString(R.string.ar_detail_TV));
            btn1_TV.setText(""+getString(R.string.ar_btn1_TV));
            btn2_TV.setText(""+getString(R.string.ar_btn2_TV));
            btn3_TV.setText(""+getString(R.string.ar_btn3_TV));

        }else if(language.equalsIgnoreCase("hindi"))
        {
            nameTV.setText(""+getString(R.string.hi_name_TV));
            detialTV.setText(""+getString(R.string.hi_detail_TV));
            btn1_TV.setText(""+getString(R.string.hi_btn1_TV));
            btn2_TV.setText(""+getString(R.string.hi_btn2_TV));
            btn3_TV.setText(""+getString(R.string.hi_btn3_TV));

        }
        else if(language.equalsIgnoreCase("portuguese"))
        {

            nameTV.setText(""+getString(R.string.pt_name_TV));
            detialTV.setText(""+getString(R.string.pt_detail_TV));
            btn1_TV.setText(""+getString(R.string.pt_btn1_TV));
            btn2_TV.setText(""+getString(R.string.pt_btn2_TV));
            btn3_TV.setText(""+getString(R.string.pt_btn3_TV));
        }
        else {
            nameTV.setText(""+getString(R.string.english_name_TV));
            detialTV.setText(""+getString(R.string.english_detail_TV));
            btn1_TV.setText(""+getString(R.string.english_btn1_TV));
            btn2_TV.setText(""+getString(R.string.english_btn2_TV));
            btn3_TV.setText(""+getString(R.string.english_btn3_TV));
        }
    }
    /**
     * Shows a long toast using the application context, so the message does not depend on this
     * activity's window.
     */
    public void showtoast(String text)
    {
        Toast.makeText(getApplicationContext(),text, Toast.LENGTH_LONG).show();
    }
    /**
     * Builds a title-less custom dialog with a transparent window background, so only the drawn
     * shape of dialog_exit appears. Its four text views get fonts and localized text, then exit
     * and rate handlers are attached.
     */
    public void ShowExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // Cancellable, so the back key closes only the dialog and leaves the activity running.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView messageTV = dialog.findViewById(R.id.textView5);
        TextView exitTV = dialog.findViewById(R.id.textView1);
        TextView rateTV = dialog.findViewById(R.id.TextView01);
        TextView tv1 = dialog.findViewById(R.id.textView6);
        Typeface tf = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
        exitTV.setTypeface(tf2);
        rateTV.setTypeface(tf2);
        messageTV.setTypeface(tf);
        tv1.setTypeface(tf2);
        // Uses the cached language field as last set by SetAppLanguage or the menu, with the same
        // English fallback for unmatched values.
        if(language.equalsIgnoreCase("english"))
        {
            messageTV.setText(""+getString(R.string.english_name_TV));
            tv1.setText(""+getString(R.string.english_detail_TV));
            exitTV.setText(""+getString(R.string.en_exit_tv));
            rateTV.setText(""+getString(R.string.en_rate_tv));

        }else if(language.equalsIgnoreCase("french"))
        {
            messageTV.setText(""+getString(R.string.fr_name_TV));
            tv1.setText(""+getString(R.string.fr_detail_TV));
            exitTV.setText(""+getString(R.string.fr_exit_tv));
            rateTV.setText(""+getString(R.string.fr_rate_tv));

        }else if(language.equalsIgnoreCase("spanish"))
        {
            messageTV.setText(""+getString(R.string.es_name_TV));
            tv1.setText(""+getString(R.string.es_detail_TV));
            exitTV.setText(""+getString(R.string.es_exit_tv));
            rateTV.setText(""+getString(R.string.es_rate_tv));

        }else if(language.equalsIgnoreCase("arabic"))
        {
            messageTV.setText(""+getString(R.string.ar_name_TV));
            tv1.setText(""+getString(R.string.ar_detail_TV));
            exitTV.setText(""+getString(R.string.ar_exit_tv));
            rateTV.setText(""+getString(R.string.ar_rate_tv));

        }else if(language.equalsIgnoreCase("hindi"))
        {
            messageTV.setText(""+getString(R.string.hi_name_TV));
            tv1.setText(""+getString(R.string.hi_detail_TV));
            exitTV.setText(""+getString(R.string.hi_exit_tv));
            rateTV.setText(""+getString(R.string.hi_rate_tv));

        }

        else if(language.equalsIgnoreCase("portuguese"))
        {
            messageTV.setText(""+getString(R.string.pt_name_TV));
            tv1.setText(""+getString(R.string.pt_detail_TV));
            exitTV.setText(""+getString(R.string.pt_exit_tv));
            rateTV.setText(""+getString(R.string.pt_rate_tv));
        }
        else {
            messageTV.setText(""+getString(R.string.english_name_TV));
            tv1.setText(""+getString(R.string.english_detail_TV));
            exitTV.setText(""+getString(R.string.en_exit_tv));
            rateTV.setText(""+getString(R.string.en_rate_tv));
        }
        // Finishes the activity first, then dismisses the dialog so its window is not left
        // attached.
        exitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        // Opens the store listing and closes the dialog; the activity itself stays open.
        rateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeApp();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
