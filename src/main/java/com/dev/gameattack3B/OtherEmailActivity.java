/*
 * Shows a screen for sharing a saved score image: radio buttons pick a send channel, a Send button
 * asks for confirmation in a dialog and then launches an ACTION_SEND chooser, and an Exit button
 * closes the screen. The radio listeners write intSelSendIndex and strMessage, and the Send dialog
 * later reads both, so the question shown and the branch taken follow the last pick.
 * strShortFileName, strFoldername and strURI are shared between onCreate and the send branches,
 * which rebuild the URI before each send. onStart finishes the activity with SMSEMAIL_DATA the
 * second time it runs, which closes this screen when the user comes back from the chooser.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Array;
import java.text.Collator;
import java.util.Locale;

public class OtherEmailActivity extends Activity {	
	public static final int DEBUG_ON = 0;

	/**
	 * Folder under external storage where the shared image is looked for; copied into
	 * strFoldername.
	 */
	public static final String FOLDERPREF = "ArmourBattle3B";	

	public int NUM_HEADER_COLUMNS = 22;
	/**
	 * The array length is taken from NUM_HEADER_COLUMNS when the object is built, so it has 22
	 * slots; changing the int later does not resize it.
	 */
	public String[] HEADER = new String[NUM_HEADER_COLUMNS];

	public int NUM_CONFIG_RECORDS = 7; public int NUM_CONFIG_ATTRIBUTES = 16;
	/**
	 * Sized 7 rows by 16 columns at construction, by the same rule as HEADER.
	 */
	public String[][] CONFIGAttributes = new String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];

	private String strFoldername = OtherEmailActivity.FOLDERPREF;
	private String strShortFileName = "scores.jpg";

	// default activity values
	public int SELACTIVITY = 0; 
	/**
	 * onCreate sets PRIMARY strength, so comparisons with this collator ignore case and accent
	 * differences.
	 */
	public final Collator usCollator = Collator.getInstance(Locale.US);

	// radio selection
	private int intSelSendIndex = 0;    private int intSelResIndex = 0;

  TextView txtResolution; TextView txtSelection;	

	// default file type
	public FileType enFileSelected = FileType.CSV;
	
  // default for facebook send
	public String strMessage = "Send To FaceBook?"; public String strMessage1 = "Send To FaceBook?";

	/**
	 * Values of intSelSendIndex, also used to index SEND_SELECTION_ARRAY, so 0, 1 and 2 must stay
	 * in step with its FaceBook, E-Mail and Other labels.
	 */
	private static final int SEND_FACEBOOK = 0;	
	private static final int SEND_EMAIL = 1;	
	private static final int SEND_SMS = 2;	

	/**
	 * Values of intSelResIndex; a send branch passes the file name through strGetShortFileName
	 * only when this is HIGH_RES.
	 */
	private static final int LOW_RES = 0;
	private static final int HIGH_RES = 1;

	private String strActivityDBTableName = ""; 
	public String strURI = ""; public String strURL = ""; 

	public int NUM_ACTIVITY_RECORDS = 200; public int NUM_ACTIVITY_ATTRIBUTES = 21;
	public String [] ACTIVITYS = new String[NUM_ACTIVITY_RECORDS];
	public String[][] ACTIVITYAttributes = new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];

	public static final String [] ACTIVITYS_PIC_ID = {"1","2","3","4","5","6","7"};
	// number of activity fields plus 1 + 3 + 2 extra columns
	public String[][] ACTIVITYCURRAttributes = new String[2][NUM_ACTIVITY_ATTRIBUTES + 1 + 3 + 2];  

	public static final String strSMS = "Send Other?";
	public static final String strFACEBOOK = "Send To FaceBook?";
	public static final String strEMAIL = "Send E-Mail?";
	
	public static final String[] SEND_SELECTION_ARRAY = { "FaceBook Selected", "E-Mail Selected", "Other Selected"  };
	public static final String[] RES_SELECTION_ARRAY = { "Low Res", "High Res"   };
	
	public enum FileType {
		CSV,
		XML
	}

	/**
	 * Request and result codes; SMSEMAIL_DATA (150) is the result code this screen sets when it
	 * closes through Exit or onStart.
	 */
	public static final int GETPICTURE_NAME  = 103;   public static final int DELETE_VIEWDATA = 105;  public static final int EXPORT_DATA = 109;    
	public static final int UTIL_DATA = 104;          public static final int SAVE_DATA = 101;         
	public static final int SMSEMAIL_DATA = 150;      public static final int EDIT_DATA = 102;    

	/**
	 * Seven archive and seven current table names, one pair for each entry of ACTIVITYS_PIC_ID.
	 */
	public static final String[] ACTIVITYS_ARCHIVE_TABLE = {"activity1Arch","activity2Arch","activity3Arch","activity4Arch","activity5Arch","activity6Arch","activity7Arch"};
	public static final String[] ACTIVITYS_CURR_TABLE = {"activity1Curr","activity2Curr","activity3Curr","activity4Curr","activity5Curr","activity6Curr","activity7Curr"};
	
	public int intNumRows = 0;	
	
	private DbAdapter mDbHelper = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.otheremail);

		Log.e("OtherEmailActivity()","OtherEmailActivity() onCreate()");

		// Starts on e-mail to match radio_email, which is checked below, and the orange label set
		// next.
		intSelSendIndex = SEND_EMAIL;

    txtSelection = (TextView)findViewById(R.id.txtSelection);  txtSelection.setTextColor(Color.rgb(255,153,0)); 
    txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]); strMessage = strEMAIL; 

    // default 0 index
		intSelResIndex = LOW_RES;
		
		strURI = "file://" +  Environment.getExternalStorageDirectory() +"/"+  strFoldername + "/" + strShortFileName;

		usCollator.setStrength(Collator.PRIMARY);

		final RadioButton radio_facebook  = (RadioButton) findViewById(R.id.radio_facebook);
		// Disabled here, so clicks do not reach the listener below while it stays disabled;
		// radio_sms is treated the same way.
		radio_facebook.setEnabled(false);
    radio_facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			  intSelSendIndex = SEND_FACEBOOK; strMessage = strFACEBOOK;

		    txtSelection.setTextColor(Color.rgb(102,153,255));	    
			  txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
			}
		});

		final RadioButton radio_email = (RadioButton) findViewById(R.id.radio_email);
		radio_email.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intSelSendIndex =	SEND_EMAIL; strMessage = strEMAIL;
		    txtSelection.setTextColor(Color.rgb(255,153,0));	 				
		    txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);   
			}
		});

		final RadioButton radio_sms = (RadioButton) findViewById(R.id.radio_sms);
		radio_sms.setEnabled(false);
		radio_sms.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intSelSendIndex =	SEND_SMS; strMessage = strSMS;
		    txtSelection.setTextColor(Color.rgb(255,0,0));	    
		    txtSelection.setText(SEND_SELECTION_ARRAY[intSelSendIndex]);
			}
		});

		// setChecked does not fire OnClickListener, which is why intSelSendIndex, strMessage and
		// the label were set by hand above.
		radio_email.setChecked(true); 	
		
		Button btnSend = (Button) findViewById(R.id.btnSend);	
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {  
				
				// The question text is strMessage as left by the last radio click, so Yes acts on
				// the channel the dialog named.
				new AlertDialog.Builder(OtherEmailActivity.this)
				.setTitle("Question")
				.setMessage(strMessage)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() { 	
					public void onClick(DialogInterface dialog, int whichButton) {	

						// Confirming with FaceBook selected does nothing.
						if (intSelSendIndex ==  SEND_FACEBOOK) {  // 0   
						  
						} else {
							if (intSelSendIndex ==  SEND_EMAIL) {   // 1				
								
								if (intSelResIndex == HIGH_RES) {
									strShortFileName = strGetShortFileName(strShortFileName);
								}								
								
								strURI = "file://" +  Environment.getExternalStorageDirectory() +"/"+  strFoldername + "/" + strShortFileName;

								// The intent carries the image URI as its stream, an empty
								// recipient list and a fixed subject, and is wrapped in a chooser
								// below.
								Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								emailIntent.setType("image/jpeg");
								emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(strURI));
								emailIntent.setType("plain/text");         
								emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[0]);
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Scores");


								// When a latitude string is present, the body holds strMsg, the
								// coordinates and a maps query link; for example, latitude 51.5
								// and longitude -0.1 give a query ending q=51.5,-0.1.
								if (strLatitude.length() > 0) {
									String strLiveLatLong = "Lat " + strLatitude + " Long " + strLongitude;
									String strMsgLiveLatLong = "http://maps.google.com/maps?q=" + strLatitude + "," + strLongitude;
									String strEmailMessage = "Here I am at\n" + strMsg + "\n" + strLiveLatLong + "\n" + strMsgLiveLatLong;

								  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, strEmailMessage); 
								} else {
								  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "My Scores."); 									
								}

								startActivity(android.content.Intent.createChooser(emailIntent, "Send mail..."));

								intSelSendIndex = SEND_EMAIL;
								
								Toast.makeText(OtherEmailActivity.this,"Preparing E-Mail",Toast.LENGTH_SHORT).show();							
								
								// Closes right after the chooser is launched; no result is set on
								// this path, so the caller receives RESULT_CANCELED.
								finish();  
																
							} else {   // 2

								if (intSelResIndex == HIGH_RES) {
									strShortFileName = strGetShortFileName(strShortFileName);
								}								

								strURI = "file://" +  Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strShortFileName;

								Intent sendIntent = new Intent(Intent.ACTION_SEND);
								sendIntent.putExtra("sms_body", "Here I am (blue dot).");
								sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(strURI));
								sendIntent.setType("*/*");					             
								// This branch does not call finish; onStart closes the screen when
								// the user returns from the chooser.
								startActivity(Intent.createChooser(sendIntent, "Share: "));
						
								intSelSendIndex = SEND_SMS;
								
								Toast.makeText(OtherEmailActivity.this,"Preparing Other List",Toast.LENGTH_SHORT).show();							
						  }
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() { 
					// No only dismisses the dialog.
					public void onClick(DialogInterface dialog, int whichButton) {	
					}
				})
				.show();
			}  
		});

		Button btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent mIntent = new Intent();
				// Hands SMSEMAIL_DATA (150) and an empty Intent back to the caller.
				setResult(SMSEMAIL_DATA, mIntent);  
				finish();
			}
		});
		
	}

	/**
	 * Replaces the last four characters with .jpg, assuming a dot and a three-letter extension:
	 * scores.png gives scores.jpg, and scores.jpg is unchanged. A name shorter than four
	 * characters makes substring throw StringIndexOutOfBoundsException. The parameter hides the
	 * field of the same name, so callers assign the result back themselves.
	 */
	public String strGetShortFileName(String strShortFileName) { 
		
		String strRetShortFileName = "";
  	int intLen = strShortFileName.length();
  	int intDotPos = intLen - 4;	
		strRetShortFileName = strShortFileName.substring(0,intDotPos) + ".jpg"; 	
		
		return strRetShortFileName;
	}
	
	// **************************************************************************
	// gets results from other activities
	// **************************************************************************
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		super.onActivityResult(requestCode, resultCode, intent);

		// Switches on resultCode, not requestCode: a canceled child activity also closes this
		// screen, while SMSEMAIL_DATA is only logged.
		switch (resultCode) {
		case RESULT_CANCELED:
			Log.e("OtherEmailActivity()","OtherEmailActivity() RESULT_CANCELED");
			finish();	
			break;	
		case SMSEMAIL_DATA:	
			Log.e("OtherEmailActivity()","OtherEmailActivity() SMSEMAIL_DATA");
	    break;
		}

	}

	/**
	 * Stays false until the first onStart; after that it marks that the screen has already been
	 * shown once.
	 */
	boolean blnFirstTime = false;
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Every onStart after the first, such as the one on returning from the share chooser, ends
		// this screen with SMSEMAIL_DATA.
		if (blnFirstTime) {
		  Intent mIntent = new Intent();
			setResult(SMSEMAIL_DATA, mIntent);  
			finish();
		} else {
			blnFirstTime = true;
		}
		Log.e("OtherEmailActivity()","OtherEmailActivity() onStart()");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.e("OtherEmailActivity()","OtherEmailActivity() OnStop()");
	}

	@Override
	protected void onPause(){
		super.onPause();
		Log.e("OtherEmailActivity()","OtherEmailActivity() OnPause()");
	}

	@Override
	protected void onResume(){
		super.onResume();
		Log.e("OtherEmailActivity()","OtherEmailActivity() OnResume()");
	}

	// gps position
	int intLat = 0; int intLon = 0;	
	String strLat = "";  String strLat1 = "";  String strLat2 = "";  
	String strLon = "";  String strLon1 = "";  String strLon2 = "";

	String strMsg = ""; 
	/**
	 * A non-empty latitude switches the e-mail body to the location text, which strMsg and
	 * strLongitude also fill.
	 */
	String strLatitude = "";
	String strLongitude = "";

}
