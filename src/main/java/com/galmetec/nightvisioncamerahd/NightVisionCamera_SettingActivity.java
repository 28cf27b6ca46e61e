/*
 * Builds the settings screen, where the user picks the app language and reads help and permission
 * text, all labelled in the stored language. onCreate binds the views and click handlers, then
 * SetAppLanguage relabels them from the helper's stored value. The language dialog saves a new
 * choice through Clear_Language_Table and then Set_Language, and relabels the screen at once, so
 * no restart is needed. The language field is reread from the database before every use, and any
 * value outside the six supported names falls back to English text.
 */
package com.galmetec.nightvisioncamerahd;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class NightVisionCamera_SettingActivity extends Activity 
{
	TextView tv_message,tv_change_app_language,tv_setting,tv_how_to_use_app,tv_storage_camera_permission; 
	 /**
	  * Created while the activity is constructed. SQLiteOpenHelper opens the database only when a
	  * query runs, and the first query happens in onCreate.
	  */
	 MySQLiteHelper db=new MySQLiteHelper(this);
	 /**
	  * Cached copy of the stored language, refreshed from the database at the start of each method
	  * that reads it.
	  */
	 String language="english";
	@Override
	    protected void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.nightvisioncamera_settingactivity); 
	        language=""+db.Get_APP_Language(); 
            tv_message=findViewById(R.id.textView_show_detail_message);
            tv_setting=findViewById(R.id.textView24);
            tv_change_app_language=findViewById(R.id.textView1);
            tv_how_to_use_app=findViewById(R.id.textView2);
            tv_storage_camera_permission=findViewById(R.id.textView3);
		  	// The first asset font is used for the heading and the second for the detail and menu
		  	// text; the dialog loads both again each time it opens.
		  	Typeface type_app = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
		  	Typeface type_detail = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf"); 
		  	tv_message.setTypeface(type_detail);
		  	tv_setting.setTypeface(type_app);
		  	tv_change_app_language.setTypeface(type_detail);
		  	tv_how_to_use_app.setTypeface(type_detail);
		  	tv_storage_camera_permission.setTypeface(type_detail);
		  	// The detail area stays hidden until one of the two help items is tapped and fills it.
		  	tv_message.setVisibility(View.INVISIBLE);
		  	tv_change_app_language.setOnClickListener(new OnClickListener()
	        {
				
				@Override
				public void onClick(View v) 
				{
					// The message is hidden first because the dialog relabels only the four
					// headings, so detail text in the old language would otherwise stay on screen
					// after a change.
					tv_message.setVisibility(View.INVISIBLE);
					 SelectLanguage();
					
				}
			});
		  	tv_how_to_use_app.setOnClickListener(new OnClickListener()
	        {
				
				@Override
				public void onClick(View v) 
				{
					// The area is made visible before its text is filled in; tapping the other
					// help item later replaces the text in the same view.
					tv_message.setVisibility(View.VISIBLE);
					 Show_How_To_Use_App_Message_Detail();
					
				}
			});
		  	tv_storage_camera_permission.setOnClickListener(new OnClickListener()
	        {
				
				@Override
				public void onClick(View v) 
				{
					tv_message.setVisibility(View.VISIBLE);
					Show_Why_Storage_and_Camera_Permission_needed();
					
				}
			});
	        //ON BACK BUTTON CLICKED-FINISH ACTIVITY
	         ImageView iv_backarrow_setting_activity=findViewById(R.id.imageView3);
	         // The back arrow just ends the activity, because each language choice has already
	         // been written to the database when it was made.
	         iv_backarrow_setting_activity.setOnClickListener(new OnClickListener()
	        {
				@Override
				public void onClick(View v) 
				{
					finish(); 	
				}
			});
	         // This must run last because it writes to the four TextView fields, which are only
	         // assigned above; calling it earlier would dereference null.
	         SetAppLanguage();	         
	    }
	/**
	 * Fills the shared detail view with usage text in the stored language. Matching ignores case,
	 * so a stored "French" picks the fr text, and any unmatched value, such as "null" from an
	 * empty column, falls through to English.
	 */
	public void Show_How_To_Use_App_Message_Detail()
	{
		 tv_how_to_use_app.setVisibility(View.VISIBLE) ;
		 language=""+db.Get_APP_Language();
		 if(language.equalsIgnoreCase("english"))
		 {
			 tv_message.setText(""+getString(R.string.en_how_to_use_detail));
		 }
		 else if(language.equalsIgnoreCase("french"))
		 {
			 tv_message.setText(""+getString(R.string.fr_how_to_use_detail));
		 }
		 else if(language.equalsIgnoreCase("spanish"))
		 {
			 tv_message.setText(""+getString(R.string.es_how_to_use_detail));
		 }
		 else if(language.equalsIgnoreCase("arabic"))
		 {
			 tv_message.setText(""+getString(R.string.ar_how_to_use_detail));
		 }
		 else if(language.equalsIgnoreCase("hindi"))
		 {
			 tv_message.setText(""+getString(R.string.hi_how_to_use_detail));
		 }
		 else if(language.equalsIgnoreCase("portuguese"))
		 {
			 tv_message.setText(""+getString(R.string.pt_how_to_use_detail));
		 }
		 else
		 {
			 tv_message.setText(""+getString(R.string.en_how_to_use_detail));
		 } 
	}
	/**
	 * Uses the same lookup and English fallback as the usage text, but picks the permission
	 * explanation for the stored language.
	 */
	public void Show_Why_Storage_and_Camera_Permission_needed()
	{
		 tv_storage_camera_permission.setVisibility(View.VISIBLE) ;
		 language=""+db.Get_APP_Language();
		 if(language.equalsIgnoreCase("english"))
		 {
			 tv_message.setText(""+getString(R.string.en_permission_detail));
		 }
		 else if(language.equalsIgnoreCase("french"))
		 {
			 tv_message.setText(""+getString(R.string.fr_permission_detail));
		 }
		 else if(language.equalsIgnoreCase("spanish"))
		 {
			 tv_message.setText(""+getString(R.string.es_permission_detail));
		 }
		 else if(language.equalsIgnoreCase("arabic"))
		 {
			 tv_message.setText(""+getString(R.string.ar_permission_detail));
		 }
		 else if(language.equalsIgnoreCase("hindi"))
		 {
			 tv_message.setText(""+getString(R.string.hi_permission_detail));
		 }
		 else if(language.equalsIgnoreCase("portuguese"))
		 {
			 tv_message.setText(""+getString(R.string.pt_permission_detail));
		 }
		 else
		 {
			 tv_message.setText(""+getString(R.string.en_permission_detail));
		 } 
	}
	/**
	 * Relabels the title and the three menu items from the stored language. It is called from
	 * onCreate and after every dialog choice, so the screen updates in place. For example, once
	 * the Spanish choice stores "spanish", the es strings are shown.
	 */
	public void SetAppLanguage()
	{
		language=""+db.Get_APP_Language();
		 if(language.equalsIgnoreCase("english"))
		 {
			 tv_setting.setText(""+getString(R.string.en_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.en_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.en_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.en_permission_tv));
		 }
		 else if(language.equalsIgnoreCase("french"))
		 {
			 tv_setting.setText(""+getString(R.string.fr_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.fr_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.fr_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.fr_permission_tv));
			 
		 }
		 else if(language.equalsIgnoreCase("spanish"))
		 {
			 tv_setting.setText(""+getString(R.string.es_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.es_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.es_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.es_permission_tv));
		 }
		 else if(language.equalsIgnoreCase("arabic"))
		 {
			 tv_setting.setText(""+getString(R.string.ar_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.ar_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.ar_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.ar_permission_tv));
		 }
		 else if(language.equalsIgnoreCase("hindi"))
		 {
			 tv_setting.setText(""+getString(R.string.hi_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.hi_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.hi_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.hi_permission_tv));
		 }
		 else if(language.equalsIgnoreCase("portuguese"))
		 {
			 tv_setting.setText(""+getString(R.string.pt_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.pt_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.pt_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.pt_permission_tv));
		 }
		 else
		 {
			 tv_setting.setText(""+getString(R.string.en_setting_tv));
			 tv_change_app_language.setText(""+getString(R.string.en_choose_language_tv));
			 tv_how_to_use_app.setText(""+getString(R.string.en_how_to_use_tv));
			 tv_storage_camera_permission.setText(""+getString(R.string.en_permission_tv));
		 }	
	}
	/**
	 * Opens the language picker, marks the current choice and wires one handler for each of the
	 * six languages. Each handler saves its language, relabels the settings screen and closes the
	 * dialog.
	 */
	public void SelectLanguage()
	{
		Typeface type_app = Typeface.createFromAsset(getAssets(), "arial_round_style.otf");
	  	Typeface type_detail = Typeface.createFromAsset(getAssets(), "arial_round_style2.otf");
	  	// The dialog is declared final so that each click handler below can dismiss it after
	  	// saving.
	  	final Dialog dialog= new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		dialog.setContentView(R.layout.dialog_language_activity);
		dialog.show();
		 TextView tv_app_language=dialog.findViewById(R.id.textView8);
		 TextView textView01=dialog.findViewById(R.id.TextView01);
		 TextView textView02=dialog.findViewById(R.id.TextView02);
		 TextView textView03=dialog.findViewById(R.id.TextView03);
		 TextView textView04=dialog.findViewById(R.id.TextView04);
		 TextView textView05=dialog.findViewById(R.id.TextView05);
		 TextView textView10=dialog.findViewById(R.id.TextView10);
		 textView01.setTypeface(type_detail);
		 textView02.setTypeface(type_detail);
		 textView03.setTypeface(type_detail);
		 textView04.setTypeface(type_detail);
		 textView05.setTypeface(type_detail);
		 textView10.setTypeface(type_detail);
		 final ImageView imageViewLanguageEnglish=dialog.findViewById(R.id.ImageView03);
		 final ImageView imageViewLanguageFrench=dialog.findViewById(R.id.ImageView04);
		 final ImageView imageViewLanguageSpanish=dialog.findViewById(R.id.ImageView05);
		 final ImageView imageViewLanguageArabic=dialog.findViewById(R.id.ImageView06);
		 final ImageView imageViewLanguageHindi=dialog.findViewById(R.id.ImageView07);
		 final ImageView imageViewLanguagePortuguese=dialog.findViewById(R.id.ImageView10);
		 // Only the current language's icon is set to the checked drawable; the other icons keep
		 // whatever the layout defines, and an unmatched value checks English.
		 language=""+db.Get_APP_Language();
		 tv_app_language.setTypeface(type_app);
		 if(language.equalsIgnoreCase("english"))
		 {
			 imageViewLanguageEnglish.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.en_app_language_TV));
		 }
		 else if(language.equalsIgnoreCase("french"))
		 {
			 imageViewLanguageFrench.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.fr_app_language_TV));
		 }
		 else if(language.equalsIgnoreCase("spanish"))
		 {
			 imageViewLanguageSpanish.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.es_app_language_TV));
		 }
		 else if(language.equalsIgnoreCase("arabic"))
		 {
			 imageViewLanguageArabic.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.ar_app_language_TV));
		 }
		 else if(language.equalsIgnoreCase("hindi"))
		 {
			 imageViewLanguageHindi.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.hi_app_language_TV));
		 }
		 else if(language.equalsIgnoreCase("portuguese"))
		 {
			 imageViewLanguagePortuguese.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.pt_app_language_TV));
		 }
		 else
		 {
			 imageViewLanguageEnglish.setImageResource(R.drawable.radio_check_true_icon_green_color);
			 tv_app_language.setText(""+getString(R.string.en_app_language_TV));
		 }
		 imageViewLanguageEnglish.setOnClickListener(new OnClickListener()
		 {
			        @Override
					public void onClick(View v) 
					{
						// Clearing before inserting leaves a single row, so Get_APP_Language,
						// which returns the last row, reads this choice. Tapping English while
						// English is already current still rewrites the row.
						db.Clear_Language_Table();
			        	db.Set_Language("english");
			        	// The settings screen is relabelled before the dialog closes, so the new
			        	// language shows at once.
			        	SetAppLanguage();
			        	dialog.dismiss();
				        
					} 
     	 });
		 // Stores "french" using the same clear, insert, relabel and dismiss steps as English.
		 imageViewLanguageFrench.setOnClickListener(new OnClickListener()
		 {
			        @Override
					public void onClick(View v) 
					{
			        db.Clear_Language_Table();
			        db.Set_Language("french");
			        SetAppLanguage();	
			        dialog.dismiss();
				        
					} 
		 });
		 // Stores "spanish" using the same steps.
		 imageViewLanguageSpanish.setOnClickListener(new OnClickListener()
		 {
			        @Override
					public void onClick(View v) 
					{
			        db.Clear_Language_Table();
			        db.Set_Language("spanish");
			        SetAppLanguage();	
			        dialog.dismiss();
					} 
		 });
		 // Stores "arabic" using the same steps.
		 imageViewLanguageArabic.setOnClickListener(new OnClickListener()
		 {
			      
			        @Override
					public void onClick(View v) 
					{
			        db.Clear_Language_Table();
			        db.Set_Language("arabic");
			        SetAppLanguage();	
			        dialog.dismiss();
				        
					} 
		 });
		 // Stores "hindi" using the same steps.
		 imageViewLanguageHindi.setOnClickListener(new OnClickListener()
		 {
			        @Override
					public void onClick(View v) 
					{
			        db.Clear_Language_Table();
			        db.Set_Language("hindi");
			        SetAppLanguage();	
			        dialog.dismiss();
				        
					} 
		 });
		 // Stores "portuguese" using the same steps.
		 imageViewLanguagePortuguese.setOnClickListener(new OnClickListener()
		 {
			        @Override
					public void onClick(View v) 
					{
			        db.Clear_Language_Table();
			        db.Set_Language("portuguese");
			        SetAppLanguage();	
			        dialog.dismiss();
				        
					} 
		 });
		
	}
	
		/**
		 * Shows the message as a long toast; the "" prefix turns a null argument into the text
		 * "null".
		 */
		public void  ShowToast(String message)
		{
		  Toast.makeText(this, ""+message, Toast.LENGTH_LONG).show();  
		}
}
