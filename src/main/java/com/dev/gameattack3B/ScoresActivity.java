/*
 * Shows a player's game scores in a table and lets them select, delete, upload, screenshot or
 * share them. Scores are loaded through DbAdapter into 51-field string arrays, where field 0 is
 * the row id and fields 1 to 50 are the columns activ1 to activ50; the table shows fields 10 to 27
 * of each score. In the saved-scores view, clicking a cell puts that score's game number (field
 * 12) into the hidden edit box and its 1-based position into intRemoveActivityRow, and the delete
 * and upload handlers read both. An upload copies the current score's tags (fields 3 to 7) into
 * the chosen score, posts fields 0 to 40 as a form and, on success, stores the score again with
 * field 30 set to "1". The database helper is opened in onCreate and onStart and closed in onStop,
 * so code that uses it runs between those calls or reopens it first.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * All screen state lives in the public fields below. The anonymous listeners read and write those
 * fields on the main thread; UIHandler2 is the one piece that runs on a looper of its own.
 */
public class ScoresActivity extends Activity {
    public static final int MAP_ACTIVITY = 120;
    public Intent intentMapViewActivity;
    
    public static final int LIST_ACTIVITY = 121;
    public Intent intentGridViewActivity;

    public static final int GRID_ACTIVITY = 122;
    public Intent intentCameraViewActivity;
    
    /**
     * These request codes only label startActivityForResult calls. onActivityResult returns for
     * every result code, so none of them changes what happens when a child screen closes.
     */
    private static final int CAMERA_ACTIVITY = 123;
	private static final int RUNWEB_ACTIVITY = 125;
	
	private static final int SCORES_ACTIVITY = 160;
	private static final int SCORESDETAILS_ACTIVITY = 162;
	
    private static final int VOICEREC_ACTIVITY = 140;

	// Locale US
	public final Collator usCollator = Collator.getInstance(Locale.US);
	
    public static final int MAP_TAB = 0;
    public static final int NEW_TAB = 1;
    public static final int GALLERY_TAB = 2;
    public static final int CAMERA_TAB = 3;
	
    public static final int SAVE_DATA = 101;
    public static final int EDIT_DATA = 102;
    public static final int GETPICTURE_NAME = 103;
    public static final int UTIL_DATA = 104;
    public static final int DELETE_VIEWDATA = 105;
    public static final int EDITCONF_DATA = 106;
	public static final int EDITSETTINGS_DATA = 107;
	public static final int ADD_DATA = 108;
	
    public static final int EXPORT_DATA = 109;
	/**
	 * captureScreen passes this as the request code when it opens the email screen.
	 */
	public static final int SMSEMAIL_DATA = 150;
	public static final int WEBMAPVIEW_DATA = 110;

	public static final String GPRS_ON = "1";
	public static final String GPRS_OFF = "2";
	
	/**
	 * InitDisplaySelectedActivityList reads the from date and the to date from these spinners with
	 * getSelectedItem().
	 */
	public Spinner spDatesFrom,spDatesTo;
	Button btnT4Display,btnT4Sort,btnRemoveActivityItem,btnScoresDetails,btnView;
	Button btnCaptureScores,btnUpload,btnOk;
	TextView txtViewRow;
	/**
	 * Holds the game number of the selected saved score, and is cleared on every reload. An empty
	 * box means no row is selected, and both delete and upload check that before they index by
	 * intRemoveActivityRow. onCreate makes it non-focusable, so it can only be filled by row
	 * clicks or by code.
	 */
	EditText editDeleteRow;
	public EditText editTextCost;
	TextView txtViewRow1;
	private TextView txtViewConfDesc1;
	CheckBox checkbox;
	public ArrayAdapter<String> spdatesFromAdapter,spdatesToAdapter;
	public DateFormat dateFormatter;
	
	public static final String FOLDERPREF = "ArmourBattle3B";
	/**
	 * Folder under external storage. captureScreen writes scores.jpg here and
	 * addActivityTableItemTest reads thumbnails from here, so both need it to exist before a file
	 * can be written or found.
	 */
	private String strFoldername="ArmourBattle3B";
	public String strPath = "";

	FrameLayout mFrameLayout;
	TabHost mTabHost;

	public int NUM_ACTIVITY_RECORDS = 200;
    public int NUM_ACTIVITY_ATTRIBUTES = 21;
	public int NUM_ACTIVDISP_ATTRIBUTES = 6;
	public int NUM_ACTIVITY_COLUMNS = NUM_ACTIVITY_ATTRIBUTES + 1 - 1;	
	/**
	 * Cells per drawn row. addActivityTableItemTest4 and addActivityTableItemTest5 show fields 10
	 * to 27 (10 + 18 - 1), one per SortListDisp label. The older builders walk columns 0 to 17
	 * instead.
	 */
	public int NUM_ACTIVDISP_COLUMNS = 18;
	
	// List indexes
	public int intNumActivityItems=0;
	/**
	 * Row counters for the older InitGetScoresList path. They are kept apart from the Curr
	 * counters below, so the two paths each remove only the rows they drew themselves.
	 */
	public int intNumActivityDisplayItems=0;
	// var used by previous/current scores recordset
	public int intNumCurrActivityItems=0;
	/**
	 * Number of rows drawn beneath the heading row. Each Init loader removes exactly this many
	 * rows before redrawing, so it must always equal what is on screen; if it were too small, old
	 * rows would stay on screen under the new ones.
	 */
	public int intNumCurrActivityDisplayItems=0;
	
	public String[] ACTIVITYS = new String[NUM_ACTIVITY_RECORDS];
	public String[][] ACTIVITYAttributes = new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];
	/**
	 * Backing arrays for the date-range view. Each has NUM_ACTIVITY_RECORDS (200) rows; ACTIVITYS
	 * holds row ids and ACTIVDISPAttributes holds the six display fields whose field 5 drives the
	 * checkbox.
	 */
	public String[][] ACTIVDISPAttributes = new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVDISP_ATTRIBUTES];
	public long lngRetVal;
	/**
	 * Either 0 or 1, flipped after each drawn row to alternate the two background colours. It is a
	 * field rather than a local, so the first row of a redraw continues from the last one drawn:
	 * after an odd number of rows, the next table starts with the second colour.
	 */
	public int intActivityRowColor=0;
	/**
	 * 1-based position of the selected saved score in ACTIVITYCURR2Attributes, or 0 before any row
	 * is clicked. Handlers subtract 1 before indexing. Example: clicking a cell of the third drawn
	 * row (tag 2) sets it to 3, and upload then reads row 2.
	 */
	public int intRemoveActivityRow = 0;
	public int intActivArrayIndex = 0;
	public long lngRecordId = 1;
	// 2. Local Variables
	public String strSelTab = "";
	public boolean blnEditing=false;
	public List<String> listStrDates = new ArrayList<String>();
	public int intspDatesFromIndex = -1;
	public int intspDatesToIndex = -1;
	
	// 3. Database variables
	public SQLiteDatabase myDB=null;
	SQLiteDatabase.CursorFactory factory = null;
	/**
	 * Created and opened in onCreate and onStart, then closed and set to null in onStop. The
	 * postData methods reopen it when they find it null, because they may be called after a stop.
	 */
	public DbAdapter mDbHelper = null;
		
	public static final String[] ACTIVITYS_ARCHIVE_TABLE =
		new String[] { "activity1Arch",
					   "activity2Arch",
					   "activity3Arch",
					   "activity4Arch",
					   "activity5Arch",
					   "activity6Arch",
					   "activity7Arch",
					   };
	/**
	 * Table names are chosen by index through ALL_SCORES (3 gives activity4Curr), ALL_SCORES_INT
	 * (5 gives activity6Curr) and CURR_SCORE_INT (6 gives activity7Curr). The saved scores that
	 * are shown, deleted and uploaded live in activity6Curr, and the single current score lives in
	 * activity7Curr.
	 */
	public static final String[] ACTIVITYS_CURR_TABLE =
		new String[] { "activity1Curr",
					   "activity2Curr",
					   "activity3Curr",
					   "activity4Curr",
					   "activity5Curr",
					   "activity6Curr",
					   "activity7Curr",
					   };
	public static final String[] ACTIVITYS_PIC_ID = new String[] { "1", "2", "3", "4", "5", "6", "7" };
	public static final String DATABASE_NAME = "activities";
	public static final int DATABASE_VERSION = 2;
	
	public static final int DEBUG_ON = 0;
	
	public static final String[] CATEGORIES = new String[] { "Ascomycota",
           "Basidiomycota",
           "Chytridiomycota",
           "Deuteromycota",
           "Oomycota",
           "Zygomycota"};

    public static final String[] SUBCATEGORIES = new String[] { "Agarics",
           "Boletes",
           "Russulas"};

    public int NUM_CONFIG_RECORDS = 7;
    public int NUM_CONFIG_ATTRIBUTES = 16;
    public String[][] CONFIGAttributes = new String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];
    public int SELACTIVITY = 0;
    public int intSelRow = 0;
    public String[][] SELECTEDACTIVITYAttributes = new String[2][2];

    // Score arrays, 51 fields per score
    public String[][] ACTIVITYCURRDETAILSAttributes = new String[1][51];
    public String[][] ACTIVITYCURRAttributes = new String[1][51];
    /**
     * Holds up to 51 saved scores of 51 fields each. The DbAdapter fetch methods fill it in the
     * chosen order. Row i is drawn as table row i + 1, so drawn position and array index stay
     * aligned. uploadScoresSelection scans all 51 rows for a game number.
     */
    public String[][] ACTIVITYCURR2Attributes = new String[51][51];
    /**
     * Only one row: the current score. It is reloaded before every upload check, so the tag test
     * on field 3 and the tag copy see values entered on other screens.
     */
    public String[][] ACTIVITYCURR5Attributes = new String[1][51];
    /**
     * Copy of the one score being uploaded. postData7 and postData7a build the form from it and
     * write it back to the database, so it must hold all 51 fields and not just the 41 that are
     * posted.
     */
    public String[][] ACTIVITYSELGAMEUPLOADAttributes = new String[1][51];
    public int intRetVal = 0;
    public int intRetVal2 = 0;
    /**
     * Row count returned by the fetch methods. A value below 1 is treated as no scores at all.
     */
    public int intRetVal3 = 0;
    // Cursor column indexes
    public int[] intArray = new int[51];

    /**
     * Choices shown by viewScoresSelection. The chosen index goes into intSelectedDisplay: 0 shows
     * the current score, 1 shows saved scores, and 2 opens the scores web page.
     */
    CharSequence[] DisplayList = new CharSequence[] { "View Your Current Score",
    		"View Your Previously Saved Scores",
    		"View Internet Top World Scores" };
    // Database columns to sort by, matching SortListDisp
    CharSequence[] SortList = new CharSequence[] { "activ10", "activ11", "activ12", "activ13", "activ14",
    		"activ15", "activ16", "activ17", "activ18", "activ19", "activ20", "activ21", "activ22", "activ23",
    		"activ24", "activ25", "activ26", "activ27" };
    /**
     * Labels for SortList, matched by position. They also name table columns 10 to 27: label i
     * heads field 10 + i, so index 3 "Pts1" is field 13 and index 15 "Points" is field 25.
     */
    CharSequence[] SortListDisp = new CharSequence[] { "S", "Id", "Game", "Pts1", "Tim1", "B", "Pts2", "Tim2",
    		"B", "Pts3", "Tim3", "B", "Pts4", "Tim4", "B", "Points", "Time", "Finish" };
    /**
     * The default order column is activ25, the one labelled "Points" at position 15 of
     * SortListDisp. The sort dialog replaces it with SortList[i] for the chosen entry.
     */
    String strSortListSelection = "activ25";
    /**
     * Starts at 1, so initialise opens on the saved-scores view and the chooser highlights that
     * entry.
     */
    int intSelectedDisplay = 1;
    int intSelectedSort = 0;
    /**
     * True while the current score is shown. Row clicks, delete and upload then do nothing,
     * because their data comes from ACTIVITYCURR2Attributes, which is not the array on screen.
     */
    boolean blnCurrentScoreDisplay = true;
    /**
     * Set to 1 when the skill checkbox is ticked; InitGetAllScores then fetches with
     * fetchCurrActivity2TableToArrayOrderBy2 instead of the plain OrderBy method. The checkbox
     * only sets this flag, so the new order appears at the next reload.
     */
    int intIsChecked1 = 0;
    /**
     * Game number passed in the "item1" extra. Zero, which is also the value when the extra is
     * absent, opens the display chooser; any other value starts an upload of that game.
     */
    public int intGameNumber = 0;
	
    private ProgressDialog pd1;
    static final int ALL_SCORES = 3;
    static final int CURR_SCORE = 4;
    static final int ALL_SCORES_INT = 5;
    static final int CURR_SCORE_INT = 6;
    
    /**
     * HandlerThread that runs UIHandler2 while an upload is in progress, or null when there is
     * none. volatile together with the synchronized startThread and stopThread keeps at most one
     * such thread.
     */
    private volatile Thread uiThread2 = null;
    UIHandler2 uiHandler2 = null;

	/**
	 * Builds the screen. It opens the database, reads the game-number extra, loads the current
	 * score, wires every button, and then lets initialise draw saved scores before it either opens
	 * the chooser or starts an upload. initialise must run before the game number is written into
	 * editDeleteRow, because InitGetAllScores clears that box.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);  
	    
		setContentView(R.layout.scores);	
	
		// Initialise database
		if (mDbHelper == null) {
			// Opened here so that the fetch below and initialise have a database. onStart repeats
			// the same null check, which only matters after onStop has closed it.
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

		Log.e("ScoresActivity()", "ScoresActivity() onCreate()");
	                
        // Get intent passed back from calling class
        Bundle extras = getIntent().getExtras();
        // With no extras, intGameNumber stays 0 and the chooser dialog opens at the end of
        // onCreate.
        if(extras!=null){
         	// Get data from Bundle sent by the previous Intent
 			intGameNumber = extras.getInt("item1");
        }
      
        // Get single tag activity list, only getting current activity items array       
        intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
        

		// Get handles to the buttons on the screen
		btnT4Display = (Button)this.findViewById(R.id.btnT4Display);
		// Controls that act on saved scores start hidden. setPreviousScoresButtons shows them and
		// setCurrentScoresButtons hides them again, so visibility always follows the view mode.
		btnT4Sort = (Button)this.findViewById(R.id.btnT4Sort);
		// Hide sort button until previous scores are selected
		btnT4Sort.setVisibility(View.GONE);
		// Text view for identifier row
		txtViewRow = (TextView)this.findViewById(R.id.txtViewRow);
		// Hide TEXT VIEW, not needed
		txtViewRow.setVisibility(View.GONE);
		checkbox = (CheckBox)this.findViewById(R.id.checkbox);
		checkbox.setVisibility(View.GONE);		
		txtViewRow1 = (TextView)this.findViewById(R.id.txtViewRow1);
		txtViewRow1.setVisibility(View.GONE);
		// Defines row to delete edit text
		editDeleteRow = (EditText)this.findViewById(R.id.edittext4_2);
		// Hide 
		editDeleteRow.setVisibility(View.GONE);	
		// Delete button. Its listener relies on intRemoveActivityRow and editDeleteRow being set
		// by a row click in the saved-scores view.
		btnRemoveActivityItem = (Button)this.findViewById(R.id.okT4_2);
		// Hide current score buttons until previous scores are selected
		btnRemoveActivityItem.setVisibility(View.GONE);
		btnCaptureScores = (Button)this.findViewById(R.id.btnCaptureScores);
		btnUpload = (Button)this.findViewById(R.id.btnUpload);
		// Hide upload button until previous scores are selected
		btnUpload.setVisibility(View.GONE);
		btnScoresDetails = (Button)this.findViewById(R.id.btnScoresDetails);
		// Hide scores details button until previous scores are selected
		btnScoresDetails.setVisibility(View.GONE);
		btnView = (Button)this.findViewById(R.id.btnView);
		btnView.setVisibility(View.GONE);
		
		// Exit button. Unlike the other buttons, it stays visible in both views.
		btnOk = (Button)this.findViewById(R.id.btnOk);
		// Adding listener to first display button - list selected scores
		btnT4Display.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {
            	  viewScoresSelection();
              }
		});
		
		// Shows SortListDisp as a single-choice list with the current choice ticked. Picking entry
		// i sets strSortListSelection to SortList[i] and reloads; for example, picking "Time"
		// (index 16) orders by activ26.
		btnT4Sort.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View arg0) {
				  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this)
				  .setTitle("Sort By...       (scroll up/down)")
				  .setSingleChoiceItems(SortListDisp, intSelectedSort, new DialogInterface.OnClickListener() {				    
						public void onClick(DialogInterface dialog, int whichButton) {
	                    	  intSelectedSort = whichButton;				    		  
	                    	  strSortListSelection = SortList[intSelectedSort].toString();
					          Toast.makeText(ScoresActivity.this,
					        		  "You selected sort by " + SortListDisp[intSelectedSort], Toast.LENGTH_SHORT).show();
	                    	  // The table is reloaded straight away so it reflects the new order.
	                    	  // The dialog is closed by hand because a single-choice list does not
	                    	  // close when an item is tapped.
	                    	  InitGetAllScores();
						    	dialog.dismiss();
						        }
						    }).create();
						alertDialog.show();
				  }
		});
		// Adding listener to checkbox - sort by skill
		checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();
                
                // Only records the choice and shows a toast. The saved list is not fetched again
                // until the next InitGetAllScores, for example after a sort choice or a delete.
                if (checked){
                	Toast.makeText(ScoresActivity.this,
			        		  "Sort by skill selected", Toast.LENGTH_SHORT).show();
                	intIsChecked1=1;
                }
                else{
                	Toast.makeText(ScoresActivity.this,
			        		  "Sort by skill Not selected", Toast.LENGTH_SHORT).show();
                	intIsChecked1=0;
                }
            }
		});
		// Not focusable, so the box cannot be typed into. A game number only gets there from a row
		// click or from onCreate's direct-upload path.
		editDeleteRow.setFocusable(false);	
		// Adding listener to first activity remove button  	
		btnRemoveActivityItem.setOnClickListener(new View.OnClickListener() {
              // Deletes the selected saved score after the user confirms with Yes. Nothing happens
              // while the current score is shown, because blnCurrentScoreDisplay is then true.
              @Override
              public void onClick(View v) {
            	  // Can only be deleted if current score display was not chosen			  
            	  if (blnCurrentScoreDisplay){
            		  
            	  } else {
	            	  // See if a row has been selected for deletion
	        		  String strRowId = editDeleteRow.getText().toString();
	        		  // An empty box means no row has been picked since the last reload, because
	        		  // every reload clears it. In that case only a note is shown and
	        		  // intRemoveActivityRow is never used.
	        		  if (usCollator.compare(strRowId, "")  == 0){
			            	 
			        	  // A row has not been selected
			        	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
			              alertDialog.setTitle("NOTE");
			              alertDialog.setMessage("Please click on row to DELETE");
			              alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int which) {
					      		    	// do nothing
			                 }
			              });
			
			              alertDialog.show();	        	    	
			        	  
			          } else {
			            	 
			        	  // A row has been selected so it is going to deleted                
				          AlertDialog a = new AlertDialog.Builder(ScoresActivity.this)
						  .setTitle("Question")
							.setMessage("DELETE Game Number " + ACTIVITYCURR2Attributes[intRemoveActivityRow - 1][12] + " ?")
				          .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				        	// Checks again that the row lies within the loaded count before
				        	// deleting, because the list could have changed between the click and
				        	// the answer. The record id is field 0, parsed to a number, and the
				        	// delete targets activity6Curr.
				        	public void onClick(DialogInterface dialog, int whichButton) {
				  				if (intRemoveActivityRow >= 1 && intRemoveActivityRow <= intNumCurrActivityItems){
				  					// Obtain long row id, note:convert string to int to long for delete method
				  					long lngRowId = Integer.parseInt(ACTIVITYCURR2Attributes[intRemoveActivityRow - 1][0]);
				  					// InitGetAllScores then redraws from the database, so the
				  					// deleted row disappears and the later rows move up one
				  					// position. It also clears the box, so any new action needs a
				  					// fresh row click.
				  					mDbHelper.deleteCurrActivityItem(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT], lngRowId);
				  					// Clear edit box row to delete
				  					editDeleteRow.setText("");
				  					// Refresh the scores display
				  					InitGetAllScores();
									// Clear edit box row to delete
									editDeleteRow.setText("");
				  				}					
				          	      } 
				         	        })
				          .setNegativeButton("No", new DialogInterface.OnClickListener() {
				        	public void onClick(DialogInterface dialog, int whichButton) {
				        	    // User clicked Cancel 
				        	    }
				        	    })
				        	   .show();
			          }
            	  }
              }
		});
		// implement button listener for capturing the screen
		btnCaptureScores.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {
            	  captureScreen();
              }
		});
		// implement button listener for exit button
		btnOk.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {
            	  // same as pressing escape button
                  setResult(RESULT_CANCELED);
                  // RESULT_CANCELED is also what the caller gets when the user leaves with the
                  // back key, so the OK button and the back key look the same to the caller.
                  finish();
              }
		});
		// implement button listener for uploading the selected score
		btnUpload.setOnClickListener(new View.OnClickListener() {
              // Upload checks run in this order: reload the current score, require a selected row,
              // refuse if its field 30 is already "1", and require the current score's tag field 3
              // to be neither empty nor "0". Only then does it copy the tags and ask for
              // confirmation.
              @Override
              public void onClick(View arg0) {
				// Get current activity list		
				intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
            	
						if (!blnCurrentScoreDisplay){
							// See if a row has been selected for upload
			        		String strRowId = editDeleteRow.getText().toString();
			        		if (usCollator.compare(strRowId, "") == 0){
					            	 
					        	  // A row has not been selected
					        	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
					              alertDialog.setTitle("NOTE");
					              alertDialog.setMessage("Please click on row to UPLOAD");
					              alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					                 public void onClick(DialogInterface dialog, int which) {
							      		    	// do nothing
					                 }
					              });					     
					     		// Show AlertDialog
					     		alertDialog.show();					            
			            	} else {
			            		// Check if score has been uploaded
			        			if (usCollator.compare(ACTIVITYCURR2Attributes[intRemoveActivityRow-1][30], "1") == 0){
			        				// Field 30 equal to "1" marks a score that was already
			        				// uploaded. postData7 sets it and keeps it only when the post
			        				// succeeds, so a failed upload can be tried again.
			        				int intRemoveActivityRowa = intRemoveActivityRow - 1;
			        				Log.e("ScoresActivity()", "UPLOAD Button strRowId=" + strRowId
			        						+ " intRemoveActivityRow-1=" + intRemoveActivityRowa
			        						+ " ACTIVITYCURR2Attributes[intRemoveActivityRow-1][30]="
			        						+ ACTIVITYCURR2Attributes[intRemoveActivityRow-1][30]);
					            	 
				             	  // Score has already been uploaded
				             	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
				                   alertDialog.setTitle("NOTE");
				                   alertDialog.setMessage("Game Number " +ACTIVITYCURR2Attributes[intRemoveActivityRow-1][12] + " Has Already Been UPLOADED!");
				                   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				                      public void onClick(DialogInterface dialog, int which) {
						      		    	// do nothing
				                      }
				                   });        	  
				           		// Show AlertDialog
				           		alertDialog.show();
							            
				           	} else {
			        			// Check that the tags have been filled in (not 0) 
				        		if (usCollator.compare(ACTIVITYCURR5Attributes[0][3], "") == 0 || usCollator.compare(ACTIVITYCURR5Attributes[0][3], "0") == 0){
					            	  // Tags must be filled in before uploading
					            	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
					                  alertDialog.setTitle("NOTE");
					                  alertDialog.setMessage("Please Fill In Tags Before UPLOAD");
					                  alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					                     public void onClick(DialogInterface dialog, int which) {
							      		    	// do nothing
					                     }
					                  });
					          		// Show AlertDialog
					          		alertDialog.show();
									            
					            } else {
					            	// Copy the tags of the current score into the selected game
					            	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][3]=ACTIVITYCURR5Attributes[0][3];
					            	// The tags are copied before the confirmation dialog, so the
					            	// in-memory row keeps them even if the user answers No. They
					            	// reach the database only through postData7's write after a
					            	// successful post.
					            	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][4]=ACTIVITYCURR5Attributes[0][4];
					            	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][5]=ACTIVITYCURR5Attributes[0][5];
					            	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][6]=ACTIVITYCURR5Attributes[0][6];
					            	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][7]=ACTIVITYCURR5Attributes[0][7];
		                			
					            // Confirmation dialog. Its Yes handler re-checks the row bounds
					            // against intNumCurrActivityItems, as the delete handler does,
					            // before posting.
					            AlertDialog a = new AlertDialog.Builder(ScoresActivity.this)
					  					.setTitle("Question")
					        			.setMessage("UPLOAD Game Number " +ACTIVITYCURR2Attributes[intRemoveActivityRow-1][12] + " ?")
					        			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					        				public void onClick(DialogInterface dialog, int whichButton) {
					        						// startThread shows the progress dialog on its own
					        						// looper, postData7 blocks until the post returns or
					        						// times out, and stopThread removes the dialog.
					        						// These three calls must stay paired and in this
					        						// order, or the dialog would stay on screen.
					        						if (intRemoveActivityRow >= 1 && intRemoveActivityRow <= intNumCurrActivityItems){
					        							long lngRowId = Integer.parseInt(ACTIVITYCURR2Attributes[intRemoveActivityRow - 1][0]);
					        							// Upload selected row
					        							startThread("Upload Scores");
					                				postData7(intRemoveActivityRow-1);
					        							stopThread();
					    								// Clear edit box row to delete
					    								editDeleteRow.setText("");
					    								// Clear edit box row to delete
					    								editDeleteRow.setText("");
					        						} // end if		
					        					} // end anonymous method
					        				}) // end method setPositiveButton
					        			.setNegativeButton("No", new DialogInterface.OnClickListener() {
					        				public void onClick(DialogInterface dialog, int whichButton) {
					    				  			// User clicked Cancel and dont proceed
					        			    }
					        			}) // end method setNegativeButton
					        	   		.show();// end AlertDialog
					               } // end else required fields have been filled
					            } // end else score has not been uploaded
					         } // end else row has been selected
            	} // end list of activities have been selected		
              }// end anonymous method on click
		});
		// implement button listener for opening the scores web page
		btnView = (Button)this.findViewById(R.id.btnView);
		// Opens the scores web page in whatever app handles ACTION_VIEW. The request code 0 lands
		// in onActivityResult, which ignores it.
		btnView.setOnClickListener( new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Perform action on onClick
                  Intent intent = new Intent(Intent.ACTION_VIEW, 
                Uri.parse("http://www.scores-site.example/ChoiceABT.aspx"));
            	startActivityForResult(intent, 0);
              }
		} );
		// Get handle to display details of scores
		btnScoresDetails = (Button)this.findViewById(R.id.btnScoresDetails);
		
		// Details button. It starts ScoresDetailsActivity without passing any extras.
		btnScoresDetails.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
      				startScoresDetailsActivity();
              }
		});
		
		// Draws the view chosen by intSelectedDisplay before the chooser or the upload prompt
		// appears, so both of them act on a populated table.
		initialise();
		
		// Zero means the screen was opened to browse scores. Any other number comes from a caller
		// asking for that game to be uploaded.
		if (intGameNumber == 0){
			// Bring up View Display box
			viewScoresSelection();
		} else {
			// Fill with result from previous screen, direct upload request
         	editDeleteRow.setText(String.valueOf(intGameNumber));
         	// The box is filled first because uploadScoresSelection reads the game number from it,
         	// just as it would after a row click.
         	uploadScoresSelection();
		}
	} // end method onCreate()

	/**
	 * Redraws the view held in intSelectedDisplay; any value other than 0 or 1 draws nothing. It
	 * then sets the collator to PRIMARY strength, so later comparisons ignore case and accent
	 * differences; for example, "a" then compares equal to "A".
	 */
	public void initialise(){
		if (intSelectedDisplay == 0){
			setCurrentScoresButtons();
			// Get current score
	        InitGetCurrentScore();
		}	else if (intSelectedDisplay == 1){ 
			setPreviousScoresButtons();
			InitGetAllScores();
		}
		
	    usCollator.setStrength(Collator.PRIMARY);
	} // end method initialise
	
	/**
	 * Upload path used when the screen opens with a game number. It finds the saved score whose
	 * field 12 matches the box, refuses if that score was already uploaded, copies the current
	 * score's tags into it and asks for confirmation. Unlike the upload button, it checks the tags
	 * only after Yes.
	 */
	public void uploadScoresSelection(){
		
		// Get current score into single tag array
		intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
		// Check if current score being viewed
		if (!blnCurrentScoreDisplay){
			// See if a row has been selected for upload
    		String strRowId = editDeleteRow.getText().toString();
    		// An empty box means there is no game to look up, so only a note is shown.
    		if (usCollator.compare(strRowId, "") == 0){
	            	 
	        	  // A row has not been selected
	        	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
	              alertDialog.setTitle("NOTE");
	              alertDialog.setMessage("Please click on row to UPLOAD");
	              alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int which) {
			      		    	// do nothing
	                 }
	              });					     
	     		// Show AlertDialog
	     		alertDialog.show();					            
	        	  
        	} else {
        		// Find the row holding the selected game number
        		for (int i=0; i<51; i++){
        			// Scans all 51 rows and skips null entries; when several rows match, the last
        			// one wins. Example: box "7" with game numbers 3, 7, 9 in rows 0 to 2 gives
        			// intRemoveActivityRow 2.
        			if (ACTIVITYCURR2Attributes[i][12] != null && usCollator.compare(ACTIVITYCURR2Attributes[i][12], strRowId) == 0){
        				// When nothing matches, intRemoveActivityRow keeps its earlier value,
        				// which is 0 on the onCreate path. In that case the box is cleared so no
        				// row counts as selected.
        				intRemoveActivityRow = i+1;
        			}
        		}
        		// Check if score has been uploaded
			    if (intRemoveActivityRow == 0) {
			    	// The game is not among the saved scores, so no row is selected
			    	editDeleteRow.setText("");
			    } else if (usCollator.compare(ACTIVITYCURR2Attributes[intRemoveActivityRow-1][30], "1") == 0){
	            	 
             	  // Score has already been uploaded
             	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
                   alertDialog.setTitle("NOTE");
                   alertDialog.setMessage("Game Number " +ACTIVITYCURR2Attributes[intRemoveActivityRow-1][12] + " Has Already Been UPLOADED!");
                   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
		      		    	// do nothing
                      }
                   });        	  
           		// Show AlertDialog
           		alertDialog.show();
	            	} else {
		  			// Copy the tags of the current score into the selected game
		        	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][3]=ACTIVITYCURR5Attributes[0][3];
		        	// Same tag copy as the upload button: fields 3 to 7 of the current score
		        	// overwrite the chosen row in memory.
		        	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][4]=ACTIVITYCURR5Attributes[0][4];
		        	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][5]=ACTIVITYCURR5Attributes[0][5];
		        	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][6]=ACTIVITYCURR5Attributes[0][6];
		        	ACTIVITYCURR2Attributes[intRemoveActivityRow-1][7]=ACTIVITYCURR5Attributes[0][7];
		
		          // The question names the game number, which is field 12 of the matched row.
		          AlertDialog a = new AlertDialog.Builder(ScoresActivity.this)
  				.setTitle("Question")
      			.setMessage("Would You Like To UPLOAD This Saved Game " +ACTIVITYCURR2Attributes[intRemoveActivityRow-1][12] + " To The Internet Display Table?")
      			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      			// The tag check here works on the same single-row array that was reloaded at the
      			// top of the method.
      			public void onClick(DialogInterface dialog, int whichButton) {
              
          		// Check that the tags have been filled in (not 0) 
    			if (usCollator.compare(ACTIVITYCURR5Attributes[0][3], "") == 0 || usCollator.compare(ACTIVITYCURR5Attributes[0][3], "0") == 0){
		            	  // Tags must be filled in before uploading
		            	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
		                  alertDialog.setTitle("NOTE");
		                  alertDialog.setMessage("Please Fill In Tags First Then Select Upload");
		                  alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		                     public void onClick(DialogInterface dialog, int which) {
				      		    	// do nothing
		                     }
		                  });
		          		// Show AlertDialog
		          		alertDialog.show();
						            
		            } else {
		          	// Bounds check against the loaded count, so that only a row that is actually
		          	// drawn can be posted.
		          	if (intRemoveActivityRow >= 1 && intRemoveActivityRow <= intNumCurrActivityItems){
		          		long lngRowId = Integer.parseInt(ACTIVITYCURR2Attributes[intRemoveActivityRow - 1][0]);
		          		// Upload selected row
		          		startThread("Upload Scores");
		    			// Posts the matched row inside the same progress-dialog pair as the upload
		    			// button; afterwards the box is cleared.
		    			postData7(intRemoveActivityRow-1);
			          	stopThread();
			          	// Clear edit box row to delete
			          	editDeleteRow.setText("");
			          	editDeleteRow.setText("");
		          	} // end if row selected to upload is acceptable
		            } // end else required fields have been filled with tags
		          } // end method onClick for dialog yes
		        }) // end setPositiveButton
		        .setNegativeButton("No", new DialogInterface.OnClickListener() {
		      	public void onClick(DialogInterface dialog, int whichButton) {
		
		      	    }
		      	    })
		      	   .show();
	            	} // end else item has NOT been uploaded yet
        	} // end Row was selected
		} // end previous scores display
	} // end method uploadScoresSelection
			
	/**
	 * Hides every control that works on saved scores, because the current-score view has no row
	 * that could be selected.
	 */
	public void setCurrentScoresButtons(){
		btnT4Sort.setVisibility(View.GONE);		
		txtViewRow.setVisibility(View.GONE);
		checkbox.setVisibility(View.GONE);	
		txtViewRow1.setVisibility(View.GONE);
		// Hide current score buttons until previous scores are selected
		editDeleteRow.setVisibility(View.GONE);
		btnRemoveActivityItem.setVisibility(View.GONE);
		btnUpload.setVisibility(View.GONE);
		btnScoresDetails.setVisibility(View.GONE);
		btnView.setVisibility(View.GONE);
	} // end method setCurrentScoresButtons

	/**
	 * Shows the sort button, skill checkbox, label, selection box, delete, upload and details
	 * controls. txtViewRow and btnView stay hidden in both modes.
	 */
	public void setPreviousScoresButtons(){
		btnT4Sort.setVisibility(View.VISIBLE);		
		txtViewRow.setVisibility(View.GONE);
		checkbox.setVisibility(View.VISIBLE);	
		txtViewRow1.setVisibility(View.VISIBLE);
		// Show previous scores buttons
		editDeleteRow.setVisibility(View.VISIBLE);
		btnRemoveActivityItem.setVisibility(View.VISIBLE);
		btnUpload.setVisibility(View.VISIBLE);
		btnScoresDetails.setVisibility(View.VISIBLE);
		btnView.setVisibility(View.GONE);

	} // end method setPreviousScoresButtons
	
	/**
	 * Single-choice dialog over DisplayList. A tap records the choice, acts on it at once, shows a
	 * toast and closes the dialog, so there is no separate OK step.
	 */
	public void viewScoresSelection() {
		 AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this)
		  .setTitle("Select Display")
		  .setSingleChoiceItems(DisplayList, intSelectedDisplay, new DialogInterface.OnClickListener() {
         		public void onClick(DialogInterface dialog, int whichButton) {
                  		intSelectedDisplay = whichButton;
                  		
                  		if (intSelectedDisplay == 0){
                  			setCurrentScoresButtons();
                  			InitGetCurrentScore();                  			
                  		} else if (intSelectedDisplay == 1){
                  			// This first fetch only counts the saved scores for the warning, and
                  			// InitGetAllScores fetches again to draw them. The warning appears at
                  			// 45 or more saved scores; its text gives 49 as the most that can be
                  			// kept.
                  			setPreviousScoresButtons();
                  			// Get saved scores in the selected sort order
                			intRetVal3 = mDbHelper.fetchCurrActivity2TableToArrayOrderBy(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],ACTIVITYCURR2Attributes,strSortListSelection);
                  			// Warn when close to the maximum of 49 saved scores
                  			if (intRetVal3 > 44){
			                	  AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
			                      alertDialog.setTitle("ATTENTION !!");
			                      alertDialog.setMessage("You have " + intRetVal3 + " scores saved\n"+
			                    		  "The MAXIMUM allowed is 49\n"+
			                    		  "Please delete some scores\n"+
			                    		  "or new scores will NOT be saved !");
			                      alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			                         public void onClick(DialogInterface dialog, int which) {
					      		    	// do nothing
			                         }
			                      });			                      
			                      // Show AlertDialog
			                      alertDialog.show();	
                  			}
                  			InitGetAllScores();
                  		}

                  		else {
                  			// The third choice leaves the table as it is and opens the web page
                  			// with ACTION_VIEW.
                  			Intent intent = new Intent(Intent.ACTION_VIEW, 
                          Uri.parse("http://www.scores-site.example/ChoiceABT.aspx"));
                  			startActivityForResult(intent, 0);
                  		}
                  		Toast.makeText(ScoresActivity.this,
        			        		  "You selected " + DisplayList[intSelectedDisplay], Toast.LENGTH_SHORT).show();
                  		dialog.dismiss();
                  	}
         		}).create();
		alertDialog.show();
	} //end method viewScoresSelection()
	
	
	/**
	 * Handler bound to the upload HandlerThread's looper. Messages sent through handleUIRequest
	 * are handled there in the order they were sent, so a dismiss sent after a display always
	 * finds the dialog already created.
	 */
	private final class UIHandler2 extends Handler
    {
		public static final int DISPLAY_PROGRESSDIALOG = 0;
		public static final int DISMISS_PROGRESSDIALOG = 1;
		
		public UIHandler2(Looper looper)
		{
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
	            case DISPLAY_PROGRESSDIALOG:
	            	// msg.obj carries the title passed to startThread. The dialog is indeterminate
	            	// and cannot be cancelled, so only a DISMISS message removes it.
	            	pd1 = ProgressDialog.show(ScoresActivity.this, (String)msg.obj, "Please Wait....", true, false);
	            break;	
	            case DISMISS_PROGRESSDIALOG:
					// A dismiss with no dialog open does nothing. Clearing pd1 makes the next
					// DISPLAY start with a fresh dialog.
					if (pd1 != null)
					{
						pd1.dismiss();
						pd1 = null;
					}
                break;
                default:
                break;
			}
		}
    }
	
    /**
     * Wraps the message code and the text into a Message for uiHandler2. It needs startThread to
     * have created the handler first, otherwise uiHandler2 is still null.
     */
    protected void handleUIRequest(int intWhat, String message)
    {
		Message msg = uiHandler2.obtainMessage(intWhat);
		msg.obj = message;
		uiHandler2.sendMessage(msg);
    }
        
	/**
	 * Creates the thread and its handler only when none is running, so a second call during an
	 * upload neither starts another thread nor shows a second dialog. The thread is a daemon, so
	 * it does not keep the process alive.
	 */
	public synchronized void startThread(String strMessage)
	{
		if (uiThread2 == null)
		{
			uiThread2 = new HandlerThread("UIHandler");
			uiThread2.setDaemon(true);
			uiThread2.start();
			// HandlerThread.getLooper waits until the new thread has prepared its looper, so the
			// handler can be built right after start().
			uiHandler2 = new UIHandler2(((HandlerThread) uiThread2).getLooper());
			// Display progress dialog
			handleUIRequest(UIHandler2.DISPLAY_PROGRESSDIALOG,strMessage);
		}
	}
	
	/**
	 * Sends the dismiss before dropping the reference, so the message reaches the running thread.
	 * It then clears uiThread2 so the next startThread builds a new one, and interrupts the old
	 * thread.
	 */
	public synchronized void stopThread()
	{
		if (uiThread2 != null)
		{
    		// Remove progress dialog
			handleUIRequest(UIHandler2.DISMISS_PROGRESSDIALOG,"1");
			Thread moribund = uiThread2;
			uiThread2 = null;
			moribund.interrupt();
		}
	}

	/**
	 * Opens the details screen with request code SCORESDETAILS_ACTIVITY. The details screen
	 * receives no extras from here.
	 */
	public void startScoresDetailsActivity(){
		Log.e("gameattack3B()", "startScoresDetailsActivity()");
		Intent intent = new Intent(this, ScoresDetailsActivity.class);
		startActivityForResult(intent, SCORESDETAILS_ACTIVITY);
	}

	
    /*
     * Uploads the selected saved score to the internet
    */
    public void postData7(int intSelectedRowToUpload) {
		// Posts one saved score and records the result. blnOk starts true; any exception or bad
		// status clears it, and it then decides between resetting the uploaded flag and saving the
		// row. The caller is expected to wrap this call in startThread and stopThread.
		boolean blnOk=true;
        HttpResponse response = null;
        
        // Both timeouts are 6000 ms: at most 6 seconds to connect and at most 6 seconds of silence
        // while reading. An unreachable server therefore fails within seconds instead of hanging
        // the wait below.
        HttpParams httpParameters = new BasicHttpParams();  
        // Set the timeout in milliseconds until a connection is established.  
        int timeoutConnection = 6000;  
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);  
        // Set the default socket timeout (SO_TIMEOUT)   
        // in milliseconds which is the timeout for waiting for data.  
        int timeoutSocket = 6000;  
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);  

        DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
        
        HttpPost httppost = new HttpPost("http://www.scores-site.example/RecieveDataABT.aspx");
		
		// Initialise database
		if (mDbHelper == null) {
			// Reopens the database if onStop closed it, because the success path writes the row
			// back.
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

        // Mark score as uploaded
		ACTIVITYCURR2Attributes[intSelectedRowToUpload][30]="1";
	
		// Transfer to single array for upload 
		for (int i=0; i<51; i++){
			// Field 30 is set to "1" just before this copy, so both the posted form and the stored
			// row carry it. The copy takes all 51 fields, even though only fields 0 to 40 are
			// posted.
			ACTIVITYSELGAMEUPLOADAttributes[0][i]=ACTIVITYCURR2Attributes[intSelectedRowToUpload][i];
		}
		// Index of the single row in ACTIVITYSELGAMEUPLOADAttributes.
		int intNum = 0;

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(41);
			
        	// Field i is posted under the form name "a" + i for i = 0 to 40, so field 12 goes as
        	// a12. Fields 41 to 50 are not sent.
        	nameValuePairs.add(new BasicNameValuePair("a0", ACTIVITYSELGAMEUPLOADAttributes[intNum][0]));
        	nameValuePairs.add(new BasicNameValuePair("a1", ACTIVITYSELGAMEUPLOADAttributes[intNum][1]));
        	nameValuePairs.add(new BasicNameValuePair("a2", ACTIVITYSELGAMEUPLOADAttributes[intNum][2]));
        	nameValuePairs.add(new BasicNameValuePair("a3", ACTIVITYSELGAMEUPLOADAttributes[intNum][3]));
        	nameValuePairs.add(new BasicNameValuePair("a4", ACTIVITYSELGAMEUPLOADAttributes[intNum][4]));
        	nameValuePairs.add(new BasicNameValuePair("a5", ACTIVITYSELGAMEUPLOADAttributes[intNum][5]));
        	nameValuePairs.add(new BasicNameValuePair("a6", ACTIVITYSELGAMEUPLOADAttributes[intNum][6]));
        	nameValuePairs.add(new BasicNameValuePair("a7", ACTIVITYSELGAMEUPLOADAttributes[intNum][7]));
        	nameValuePairs.add(new BasicNameValuePair("a8", ACTIVITYSELGAMEUPLOADAttributes[intNum][8]));
        	nameValuePairs.add(new BasicNameValuePair("a9", ACTIVITYSELGAMEUPLOADAttributes[intNum][9]));
        	nameValuePairs.add(new BasicNameValuePair("a10", ACTIVITYSELGAMEUPLOADAttributes[intNum][10]));
        	nameValuePairs.add(new BasicNameValuePair("a11", ACTIVITYSELGAMEUPLOADAttributes[intNum][11]));
        	nameValuePairs.add(new BasicNameValuePair("a12", ACTIVITYSELGAMEUPLOADAttributes[intNum][12]));
        	nameValuePairs.add(new BasicNameValuePair("a13", ACTIVITYSELGAMEUPLOADAttributes[intNum][13]));
        	nameValuePairs.add(new BasicNameValuePair("a14", ACTIVITYSELGAMEUPLOADAttributes[intNum][14]));
        	nameValuePairs.add(new BasicNameValuePair("a15", ACTIVITYSELGAMEUPLOADAttributes[intNum][15]));
        	nameValuePairs.add(new BasicNameValuePair("a16", ACTIVITYSELGAMEUPLOADAttributes[intNum][16]));
        	nameValuePairs.add(new BasicNameValuePair("a17", ACTIVITYSELGAMEUPLOADAttributes[intNum][17]));
        	nameValuePairs.add(new BasicNameValuePair("a18", ACTIVITYSELGAMEUPLOADAttributes[intNum][18]));
        	nameValuePairs.add(new BasicNameValuePair("a19", ACTIVITYSELGAMEUPLOADAttributes[intNum][19]));
        	nameValuePairs.add(new BasicNameValuePair("a20", ACTIVITYSELGAMEUPLOADAttributes[intNum][20]));
        	nameValuePairs.add(new BasicNameValuePair("a21", ACTIVITYSELGAMEUPLOADAttributes[intNum][21]));
        	nameValuePairs.add(new BasicNameValuePair("a22", ACTIVITYSELGAMEUPLOADAttributes[intNum][22]));
        	nameValuePairs.add(new BasicNameValuePair("a23", ACTIVITYSELGAMEUPLOADAttributes[intNum][23]));
        	nameValuePairs.add(new BasicNameValuePair("a24", ACTIVITYSELGAMEUPLOADAttributes[intNum][24]));
        	nameValuePairs.add(new BasicNameValuePair("a25", ACTIVITYSELGAMEUPLOADAttributes[intNum][25]));
        	nameValuePairs.add(new BasicNameValuePair("a26", ACTIVITYSELGAMEUPLOADAttributes[intNum][26]));
        	nameValuePairs.add(new BasicNameValuePair("a27", ACTIVITYSELGAMEUPLOADAttributes[intNum][27]));
        	nameValuePairs.add(new BasicNameValuePair("a28", ACTIVITYSELGAMEUPLOADAttributes[intNum][28]));
        	nameValuePairs.add(new BasicNameValuePair("a29", ACTIVITYSELGAMEUPLOADAttributes[intNum][29]));
        	nameValuePairs.add(new BasicNameValuePair("a30", ACTIVITYSELGAMEUPLOADAttributes[intNum][30]));
        	nameValuePairs.add(new BasicNameValuePair("a31", ACTIVITYSELGAMEUPLOADAttributes[intNum][31]));
        	nameValuePairs.add(new BasicNameValuePair("a32", ACTIVITYSELGAMEUPLOADAttributes[intNum][32]));
        	nameValuePairs.add(new BasicNameValuePair("a33", ACTIVITYSELGAMEUPLOADAttributes[intNum][33]));
        	nameValuePairs.add(new BasicNameValuePair("a34", ACTIVITYSELGAMEUPLOADAttributes[intNum][34]));
        	nameValuePairs.add(new BasicNameValuePair("a35", ACTIVITYSELGAMEUPLOADAttributes[intNum][35]));
        	nameValuePairs.add(new BasicNameValuePair("a36", ACTIVITYSELGAMEUPLOADAttributes[intNum][36]));
        	nameValuePairs.add(new BasicNameValuePair("a37", ACTIVITYSELGAMEUPLOADAttributes[intNum][37]));
        	nameValuePairs.add(new BasicNameValuePair("a38", ACTIVITYSELGAMEUPLOADAttributes[intNum][38]));
        	nameValuePairs.add(new BasicNameValuePair("a39", ACTIVITYSELGAMEUPLOADAttributes[intNum][39]));
        	nameValuePairs.add(new BasicNameValuePair("a40", ACTIVITYSELGAMEUPLOADAttributes[intNum][40]));
        	
            // UrlEncodedFormEntity turns the 41 pairs into a form-urlencoded request body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request. Android refuses network use on the main thread, so the
            // request runs on a thread of its own while this one waits behind the progress dialog.
            FutureTask<HttpResponse> request = new FutureTask<HttpResponse>(new Callable<HttpResponse>() {
            	public HttpResponse call() throws IOException {
            		return httpclient.execute(httppost);
            	}
            });
            // The worker thread is started without keeping a reference to it. get() then blocks
            // this thread until execute returns or throws, which the two timeouts bound.
            new Thread(request).start();
            try {
            	response = request.get();
            } catch (ExecutionException e) {
            	// The request's own failure, such as a ClientProtocolException, goes to the catches below
            	throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
            }
        } catch (ClientProtocolException e) {
        	// ClientProtocolException is a subclass of IOException, so it has to be caught first.
        	// Both branches log, toast and mark the upload as failed; because response is still
        	// null, the status check below also shows the server dialog.
        	blnOk=false;
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());   
        	Toast.makeText(ScoresActivity.this,
	        		  "Error Uploading Please Try Later ", Toast.LENGTH_SHORT).show();
        } catch (IOException | InterruptedException e) {
        	// InterruptedException comes from get() when the waiting thread is interrupted. It is
        	// handled like a network failure.
        	blnOk=false;
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        	Toast.makeText(ScoresActivity.this,
	        		  "Error Uploading Please Try Later ", Toast.LENGTH_SHORT).show();
        }
        // Shutting down the connection manager releases this client's connections. The status read
        // below comes from the response object already returned.
        httpclient.getConnectionManager().shutdown();
            
   		// An error status means the site did not take the score
   		if (response==null || response.getStatusLine().getStatusCode() >= 300){
	    	// Any status of 300 or above, for example 404 or 500, counts as a failure, just as a
	    	// missing response does.
	    	blnOk=false;

    		// Alert dialog informing no internet access available
         	AlertDialog alertDialog = new AlertDialog.Builder(ScoresActivity.this).create();
         	alertDialog.setTitle("NOTE!");
         	alertDialog.setMessage("Sorry - Server Not Available At The Moment\n"+
         			"Please Try Again Later");
         	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
         	});
            alertDialog.show();
	    } 
   			
    	if (!blnOk) {
    		// Upload failed, so reset the uploaded flag
    		ACTIVITYSELGAMEUPLOADAttributes[0][30]="0";
    		// On failure the database is left untouched, and field 30 goes back to "0" in both the
    		// upload copy and the displayed row, so the score can be uploaded again.
    		ACTIVITYCURR2Attributes[intSelectedRowToUpload][30] = "0";
    		
            Log.e("ScoresActivity()", "uploadScores() NOT UPLOADED intSelectedRowToUpload="+
    		intSelectedRowToUpload+ " ACTIVITYSELGAMEUPLOADAttributes[0][30]="+ACTIVITYSELGAMEUPLOADAttributes[0][30]);
    	} else {
    		// On success the whole 51-field copy, with field 30 set to "1" and the copied tags, is
    		// written to the activity6Curr row whose id is field 0. Integer.parseInt requires the
    		// id to fit in an int.
    		long lngRowId = Integer.parseInt(ACTIVITYSELGAMEUPLOADAttributes[0][0]);
    		Log.e("ScoresActivity()", "uploadScores() UPLOADED lngRowId="+lngRowId
    				+ " intSelectedRowToUpload="+intSelectedRowToUpload + " ACTIVITYSELGAMEUPLOADAttributes[0][30]="+ACTIVITYSELGAMEUPLOADAttributes[0][30]);
    		
            mDbHelper.updateCurrActivity2ItemArray(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],lngRowId,ACTIVITYSELGAMEUPLOADAttributes);
            // The toast reads intRemoveActivityRow instead of the parameter. Both callers pass
            // intRemoveActivityRow - 1, so both name the same game.
            Toast.makeText(ScoresActivity.this,
	        		  "UPLOADED Game Number " +ACTIVITYCURR2Attributes[intRemoveActivityRow-1][12] , Toast.LENGTH_SHORT).show();
     	} 
    	
    } // end method postData7()
    
    /*
     * Uploads the selected saved score to the internet, without timeouts
    */
    public void postData7a(int intSelectedRowToUpload) {
		// Same posting as postData7 but with default client timeouts, no status check and no wait
		// on a separate thread, so the request runs on the calling thread. The row is written back
		// in every case. Field 30 of the copy is reset to "0" only when an exception was thrown.
		boolean blnOk=true;
        HttpResponse response = null;

        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.scores-site.example/RecieveDataABT.aspx");
		
		// Initialise database
		if (mDbHelper == null) {
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

        // Mark score as uploaded
		ACTIVITYCURR2Attributes[intSelectedRowToUpload][30]="1";
	
		// Transfer to single array for upload 
		for (int i=0; i<51; i++){
			ACTIVITYSELGAMEUPLOADAttributes[0][i]=ACTIVITYCURR2Attributes[intSelectedRowToUpload][i];
		}
		int intNum = 0;

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(41);
			
        	nameValuePairs.add(new BasicNameValuePair("a0", ACTIVITYSELGAMEUPLOADAttributes[intNum][0]));
        	nameValuePairs.add(new BasicNameValuePair("a1", ACTIVITYSELGAMEUPLOADAttributes[intNum][1]));
        	nameValuePairs.add(new BasicNameValuePair("a2", ACTIVITYSELGAMEUPLOADAttributes[intNum][2]));
        	nameValuePairs.add(new BasicNameValuePair("a3", ACTIVITYSELGAMEUPLOADAttributes[intNum][3]));
        	nameValuePairs.add(new BasicNameValuePair("a4", ACTIVITYSELGAMEUPLOADAttributes[intNum][4]));
        	nameValuePairs.add(new BasicNameValuePair("a5", ACTIVITYSELGAMEUPLOADAttributes[intNum][5]));
        	nameValuePairs.add(new BasicNameValuePair("a6", ACTIVITYSELGAMEUPLOADAttributes[intNum][6]));
        	nameValuePairs.add(new BasicNameValuePair("a7", ACTIVITYSELGAMEUPLOADAttributes[intNum][7]));
        	nameValuePairs.add(new BasicNameValuePair("a8", ACTIVITYSELGAMEUPLOADAttributes[intNum][8]));
        	nameValuePairs.add(new BasicNameValuePair("a9", ACTIVITYSELGAMEUPLOADAttributes[intNum][9]));
        	nameValuePairs.add(new BasicNameValuePair("a10", ACTIVITYSELGAMEUPLOADAttributes[intNum][10]));
        	nameValuePairs.add(new BasicNameValuePair("a11", ACTIVITYSELGAMEUPLOADAttributes[intNum][11]));
        	nameValuePairs.add(new BasicNameValuePair("a12", ACTIVITYSELGAMEUPLOADAttributes[intNum][12]));
        	nameValuePairs.add(new BasicNameValuePair("a13", ACTIVITYSELGAMEUPLOADAttributes[intNum][13]));
        	nameValuePairs.add(new BasicNameValuePair("a14", ACTIVITYSELGAMEUPLOADAttributes[intNum][14]));
        	nameValuePairs.add(new BasicNameValuePair("a15", ACTIVITYSELGAMEUPLOADAttributes[intNum][15]));
        	nameValuePairs.add(new BasicNameValuePair("a16", ACTIVITYSELGAMEUPLOADAttributes[intNum][16]));
        	nameValuePairs.add(new BasicNameValuePair("a17", ACTIVITYSELGAMEUPLOADAttributes[intNum][17]));
        	nameValuePairs.add(new BasicNameValuePair("a18", ACTIVITYSELGAMEUPLOADAttributes[intNum][18]));
        	nameValuePairs.add(new BasicNameValuePair("a19", ACTIVITYSELGAMEUPLOADAttributes[intNum][19]));
        	nameValuePairs.add(new BasicNameValuePair("a20", ACTIVITYSELGAMEUPLOADAttributes[intNum][20]));
        	nameValuePairs.add(new BasicNameValuePair("a21", ACTIVITYSELGAMEUPLOADAttributes[intNum][21]));
        	nameValuePairs.add(new BasicNameValuePair("a22", ACTIVITYSELGAMEUPLOADAttributes[intNum][22]));
        	nameValuePairs.add(new BasicNameValuePair("a23", ACTIVITYSELGAMEUPLOADAttributes[intNum][23]));
        	nameValuePairs.add(new BasicNameValuePair("a24", ACTIVITYSELGAMEUPLOADAttributes[intNum][24]));
        	nameValuePairs.add(new BasicNameValuePair("a25", ACTIVITYSELGAMEUPLOADAttributes[intNum][25]));
        	nameValuePairs.add(new BasicNameValuePair("a26", ACTIVITYSELGAMEUPLOADAttributes[intNum][26]));
        	nameValuePairs.add(new BasicNameValuePair("a27", ACTIVITYSELGAMEUPLOADAttributes[intNum][27]));
        	nameValuePairs.add(new BasicNameValuePair("a28", ACTIVITYSELGAMEUPLOADAttributes[intNum][28]));
        	nameValuePairs.add(new BasicNameValuePair("a29", ACTIVITYSELGAMEUPLOADAttributes[intNum][29]));
        	nameValuePairs.add(new BasicNameValuePair("a30", ACTIVITYSELGAMEUPLOADAttributes[intNum][30]));
        	nameValuePairs.add(new BasicNameValuePair("a31", ACTIVITYSELGAMEUPLOADAttributes[intNum][31]));
        	nameValuePairs.add(new BasicNameValuePair("a32", ACTIVITYSELGAMEUPLOADAttributes[intNum][32]));
        	nameValuePairs.add(new BasicNameValuePair("a33", ACTIVITYSELGAMEUPLOADAttributes[intNum][33]));
        	nameValuePairs.add(new BasicNameValuePair("a34", ACTIVITYSELGAMEUPLOADAttributes[intNum][34]));
        	nameValuePairs.add(new BasicNameValuePair("a35", ACTIVITYSELGAMEUPLOADAttributes[intNum][35]));
        	nameValuePairs.add(new BasicNameValuePair("a36", ACTIVITYSELGAMEUPLOADAttributes[intNum][36]));
        	nameValuePairs.add(new BasicNameValuePair("a37", ACTIVITYSELGAMEUPLOADAttributes[intNum][37]));
        	nameValuePairs.add(new BasicNameValuePair("a38", ACTIVITYSELGAMEUPLOADAttributes[intNum][38]));
        	nameValuePairs.add(new BasicNameValuePair("a39", ACTIVITYSELGAMEUPLOADAttributes[intNum][39]));
        	nameValuePairs.add(new BasicNameValuePair("a40", ACTIVITYSELGAMEUPLOADAttributes[intNum][40]));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            response = httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
        	blnOk=false;
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());   
        	Toast.makeText(ScoresActivity.this,
	        		  "Error Uploading Please Try Later ", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
        	blnOk=false;
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        	Toast.makeText(ScoresActivity.this,
	        		  "Error Uploading Please Try Later ", Toast.LENGTH_SHORT).show();
        }
        // The response is logged whatever its status code, because this path never inspects the
        // status.
        Log.e("ScoresActivity()", "uploadScores() response=" + response);
     	
    	if (!blnOk) {
    		ACTIVITYSELGAMEUPLOADAttributes[0][30]="0";
    	} 
    	// The id in field 0 selects the row to overwrite with the 51-field copy.
    	long lngRowId = Integer.parseInt(ACTIVITYSELGAMEUPLOADAttributes[0][0]);
        mDbHelper.updateCurrActivity2ItemArray(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],lngRowId,ACTIVITYSELGAMEUPLOADAttributes);
        
    } // end method postData7a()
    
    /*
     * Test upload of the current score
    */
    public void postData6() {
        // Loads the current score from activity7Curr and posts its fields 0 to 40 as a0 to a40 to
        // a separate page. It logs each value and then the response; no scores or flags are
        // changed.
        HttpResponse response = null;

        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.scores-site.example/test8.aspx");
		
		// Initialise database
		if (mDbHelper == null) {
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

		// Get single tag activity list, only getting current activity items array
        intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
		
		int intNum = 0;

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(41);
			
        	nameValuePairs.add(new BasicNameValuePair("a0", ACTIVITYCURR5Attributes[intNum][0]));
        	nameValuePairs.add(new BasicNameValuePair("a1", ACTIVITYCURR5Attributes[intNum][1]));
        	nameValuePairs.add(new BasicNameValuePair("a2", ACTIVITYCURR5Attributes[intNum][2]));
        	nameValuePairs.add(new BasicNameValuePair("a3", ACTIVITYCURR5Attributes[intNum][3]));
        	nameValuePairs.add(new BasicNameValuePair("a4", ACTIVITYCURR5Attributes[intNum][4]));
        	nameValuePairs.add(new BasicNameValuePair("a5", ACTIVITYCURR5Attributes[intNum][5]));
        	nameValuePairs.add(new BasicNameValuePair("a6", ACTIVITYCURR5Attributes[intNum][6]));
        	nameValuePairs.add(new BasicNameValuePair("a7", ACTIVITYCURR5Attributes[intNum][7]));
        	nameValuePairs.add(new BasicNameValuePair("a8", ACTIVITYCURR5Attributes[intNum][8]));
        	nameValuePairs.add(new BasicNameValuePair("a9", ACTIVITYCURR5Attributes[intNum][9]));
        	nameValuePairs.add(new BasicNameValuePair("a10", ACTIVITYCURR5Attributes[intNum][10]));
        	nameValuePairs.add(new BasicNameValuePair("a11", ACTIVITYCURR5Attributes[intNum][11]));
        	nameValuePairs.add(new BasicNameValuePair("a12", ACTIVITYCURR5Attributes[intNum][12]));
        	nameValuePairs.add(new BasicNameValuePair("a13", ACTIVITYCURR5Attributes[intNum][13]));
        	nameValuePairs.add(new BasicNameValuePair("a14", ACTIVITYCURR5Attributes[intNum][14]));
        	nameValuePairs.add(new BasicNameValuePair("a15", ACTIVITYCURR5Attributes[intNum][15]));
        	nameValuePairs.add(new BasicNameValuePair("a16", ACTIVITYCURR5Attributes[intNum][16]));
        	nameValuePairs.add(new BasicNameValuePair("a17", ACTIVITYCURR5Attributes[intNum][17]));
        	nameValuePairs.add(new BasicNameValuePair("a18", ACTIVITYCURR5Attributes[intNum][18]));
        	nameValuePairs.add(new BasicNameValuePair("a19", ACTIVITYCURR5Attributes[intNum][19]));
        	nameValuePairs.add(new BasicNameValuePair("a20", ACTIVITYCURR5Attributes[intNum][20]));
        	nameValuePairs.add(new BasicNameValuePair("a21", ACTIVITYCURR5Attributes[intNum][21]));
        	nameValuePairs.add(new BasicNameValuePair("a22", ACTIVITYCURR5Attributes[intNum][22]));
        	nameValuePairs.add(new BasicNameValuePair("a23", ACTIVITYCURR5Attributes[intNum][23]));
        	nameValuePairs.add(new BasicNameValuePair("a24", ACTIVITYCURR5Attributes[intNum][24]));
        	nameValuePairs.add(new BasicNameValuePair("a25", ACTIVITYCURR5Attributes[intNum][25]));
        	nameValuePairs.add(new BasicNameValuePair("a26", ACTIVITYCURR5Attributes[intNum][26]));
        	nameValuePairs.add(new BasicNameValuePair("a27", ACTIVITYCURR5Attributes[intNum][27]));
        	nameValuePairs.add(new BasicNameValuePair("a28", ACTIVITYCURR5Attributes[intNum][28]));
        	nameValuePairs.add(new BasicNameValuePair("a29", ACTIVITYCURR5Attributes[intNum][29]));
        	nameValuePairs.add(new BasicNameValuePair("a30", ACTIVITYCURR5Attributes[intNum][30]));
        	nameValuePairs.add(new BasicNameValuePair("a31", ACTIVITYCURR5Attributes[intNum][31]));
        	nameValuePairs.add(new BasicNameValuePair("a32", ACTIVITYCURR5Attributes[intNum][32]));
        	nameValuePairs.add(new BasicNameValuePair("a33", ACTIVITYCURR5Attributes[intNum][33]));
        	nameValuePairs.add(new BasicNameValuePair("a34", ACTIVITYCURR5Attributes[intNum][34]));
        	nameValuePairs.add(new BasicNameValuePair("a35", ACTIVITYCURR5Attributes[intNum][35]));
        	nameValuePairs.add(new BasicNameValuePair("a36", ACTIVITYCURR5Attributes[intNum][36]));
        	nameValuePairs.add(new BasicNameValuePair("a37", ACTIVITYCURR5Attributes[intNum][37]));
        	nameValuePairs.add(new BasicNameValuePair("a38", ACTIVITYCURR5Attributes[intNum][38]));
        	nameValuePairs.add(new BasicNameValuePair("a39", ACTIVITYCURR5Attributes[intNum][39]));
        	nameValuePairs.add(new BasicNameValuePair("a40", ACTIVITYCURR5Attributes[intNum][40]));
        	
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

        	// One log line per posted field, in the same order and with the same indexes as the
        	// pairs above.
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][0]="+ACTIVITYCURR5Attributes[intNum][0]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][1]="+ACTIVITYCURR5Attributes[intNum][1]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][2]="+ACTIVITYCURR5Attributes[intNum][2]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][3]="+ACTIVITYCURR5Attributes[intNum][3]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][4]="+ACTIVITYCURR5Attributes[intNum][4]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][5]="+ACTIVITYCURR5Attributes[intNum][5]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][6]="+ACTIVITYCURR5Attributes[intNum][6]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][7]="+ACTIVITYCURR5Attributes[intNum][7]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][8]="+ACTIVITYCURR5Attributes[intNum][8]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][9]="+ACTIVITYCURR5Attributes[intNum][9]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][10]="+ACTIVITYCURR5Attributes[intNum][10]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][11]="+ACTIVITYCURR5Attributes[intNum][11]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][12]="+ACTIVITYCURR5Attributes[intNum][12]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][13]="+ACTIVITYCURR5Attributes[intNum][13]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][14]="+ACTIVITYCURR5Attributes[intNum][14]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][15]="+ACTIVITYCURR5Attributes[intNum][15]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][16]="+ACTIVITYCURR5Attributes[intNum][16]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][17]="+ACTIVITYCURR5Attributes[intNum][17]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][18]="+ACTIVITYCURR5Attributes[intNum][18]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][19]="+ACTIVITYCURR5Attributes[intNum][19]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][20]="+ACTIVITYCURR5Attributes[intNum][20]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][21]="+ACTIVITYCURR5Attributes[intNum][21]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][22]="+ACTIVITYCURR5Attributes[intNum][22]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][23]="+ACTIVITYCURR5Attributes[intNum][23]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][24]="+ACTIVITYCURR5Attributes[intNum][24]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][25]="+ACTIVITYCURR5Attributes[intNum][25]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][26]="+ACTIVITYCURR5Attributes[intNum][26]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][27]="+ACTIVITYCURR5Attributes[intNum][27]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][28]="+ACTIVITYCURR5Attributes[intNum][28]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][29]="+ACTIVITYCURR5Attributes[intNum][29]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][30]="+ACTIVITYCURR5Attributes[intNum][30]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][31]="+ACTIVITYCURR5Attributes[intNum][31]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][32]="+ACTIVITYCURR5Attributes[intNum][32]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][33]="+ACTIVITYCURR5Attributes[intNum][33]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][34]="+ACTIVITYCURR5Attributes[intNum][34]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][35]="+ACTIVITYCURR5Attributes[intNum][35]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][36]="+ACTIVITYCURR5Attributes[intNum][36]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][37]="+ACTIVITYCURR5Attributes[intNum][37]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][38]="+ACTIVITYCURR5Attributes[intNum][38]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][39]="+ACTIVITYCURR5Attributes[intNum][39]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][40]="+ACTIVITYCURR5Attributes[intNum][40]);

            // Execute HTTP Post Request
            response = httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        } catch (IOException e) {
        	Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
        }
        Log.e("ScoresActivity()", "uploadScores() response=" + response.toString());
     } // end method postData6()
    
    /*
     * Test upload of the current score
    */
    public void postData5() {
        // Same steps as postData6 (fetch the current score, post fields 0 to 40, log each value
        // and the response), aimed at another page.
        HttpResponse response = null;

        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.scores-site.example/test7.aspx");
		
		// Initialise database
		if (mDbHelper == null) {
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

		// Get single tag activity list, only getting current activity items array
        intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
		
		int intNum = 0;

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(41);
			
        	nameValuePairs.add(new BasicNameValuePair("a0", ACTIVITYCURR5Attributes[intNum][0]));
        	nameValuePairs.add(new BasicNameValuePair("a1", ACTIVITYCURR5Attributes[intNum][1]));
        	nameValuePairs.add(new BasicNameValuePair("a2", ACTIVITYCURR5Attributes[intNum][2]));
        	nameValuePairs.add(new BasicNameValuePair("a3", ACTIVITYCURR5Attributes[intNum][3]));
        	nameValuePairs.add(new BasicNameValuePair("a4", ACTIVITYCURR5Attributes[intNum][4]));
        	nameValuePairs.add(new BasicNameValuePair("a5", ACTIVITYCURR5Attributes[intNum][5]));
        	nameValuePairs.add(new BasicNameValuePair("a6", ACTIVITYCURR5Attributes[intNum][6]));
        	nameValuePairs.add(new BasicNameValuePair("a7", ACTIVITYCURR5Attributes[intNum][7]));
        	nameValuePairs.add(new BasicNameValuePair("a8", ACTIVITYCURR5Attributes[intNum][8]));
        	nameValuePairs.add(new BasicNameValuePair("a9", ACTIVITYCURR5Attributes[intNum][9]));
        	nameValuePairs.add(new BasicNameValuePair("a10", ACTIVITYCURR5Attributes[intNum][10]));
        	nameValuePairs.add(new BasicNameValuePair("a11", ACTIVITYCURR5Attributes[intNum][11]));
        	nameValuePairs.add(new BasicNameValuePair("a12", ACTIVITYCURR5Attributes[intNum][12]));
        	nameValuePairs.add(new BasicNameValuePair("a13", ACTIVITYCURR5Attributes[intNum][13]));
        	nameValuePairs.add(new BasicNameValuePair("a14", ACTIVITYCURR5Attributes[intNum][14]));
        	nameValuePairs.add(new BasicNameValuePair("a15", ACTIVITYCURR5Attributes[intNum][15]));
        	nameValuePairs.add(new BasicNameValuePair("a16", ACTIVITYCURR5Attributes[intNum][16]));
        	nameValuePairs.add(new BasicNameValuePair("a17", ACTIVITYCURR5Attributes[intNum][17]));
        	nameValuePairs.add(new BasicNameValuePair("a18", ACTIVITYCURR5Attributes[intNum][18]));
        	nameValuePairs.add(new BasicNameValuePair("a19", ACTIVITYCURR5Attributes[intNum][19]));
        	nameValuePairs.add(new BasicNameValuePair("a20", ACTIVITYCURR5Attributes[intNum][20]));
        	nameValuePairs.add(new BasicNameValuePair("a21", ACTIVITYCURR5Attributes[intNum][21]));
        	nameValuePairs.add(new BasicNameValuePair("a22", ACTIVITYCURR5Attributes[intNum][22]));
        	nameValuePairs.add(new BasicNameValuePair("a23", ACTIVITYCURR5Attributes[intNum][23]));
        	nameValuePairs.add(new BasicNameValuePair("a24", ACTIVITYCURR5Attributes[intNum][24]));
        	nameValuePairs.add(new BasicNameValuePair("a25", ACTIVITYCURR5Attributes[intNum][25]));
        	nameValuePairs.add(new BasicNameValuePair("a26", ACTIVITYCURR5Attributes[intNum][26]));
        	nameValuePairs.add(new BasicNameValuePair("a27", ACTIVITYCURR5Attributes[intNum][27]));
        	nameValuePairs.add(new BasicNameValuePair("a28", ACTIVITYCURR5Attributes[intNum][28]));
        	nameValuePairs.add(new BasicNameValuePair("a29", ACTIVITYCURR5Attributes[intNum][29]));
        	nameValuePairs.add(new BasicNameValuePair("a30", ACTIVITYCURR5Attributes[intNum][30]));
        	nameValuePairs.add(new BasicNameValuePair("a31", ACTIVITYCURR5Attributes[intNum][31]));
        	nameValuePairs.add(new BasicNameValuePair("a32", ACTIVITYCURR5Attributes[intNum][32]));
        	nameValuePairs.add(new BasicNameValuePair("a33", ACTIVITYCURR5Attributes[intNum][33]));
        	nameValuePairs.add(new BasicNameValuePair("a34", ACTIVITYCURR5Attributes[intNum][34]));
        	nameValuePairs.add(new BasicNameValuePair("a35", ACTIVITYCURR5Attributes[intNum][35]));
        	nameValuePairs.add(new BasicNameValuePair("a36", ACTIVITYCURR5Attributes[intNum][36]));
        	nameValuePairs.add(new BasicNameValuePair("a37", ACTIVITYCURR5Attributes[intNum][37]));
        	nameValuePairs.add(new BasicNameValuePair("a38", ACTIVITYCURR5Attributes[intNum][38]));
        	nameValuePairs.add(new BasicNameValuePair("a39", ACTIVITYCURR5Attributes[intNum][39]));
        	nameValuePairs.add(new BasicNameValuePair("a40", ACTIVITYCURR5Attributes[intNum][40]));
        	
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][0]="+ACTIVITYCURR5Attributes[intNum][0]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][1]="+ACTIVITYCURR5Attributes[intNum][1]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][2]="+ACTIVITYCURR5Attributes[intNum][2]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][3]="+ACTIVITYCURR5Attributes[intNum][3]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][4]="+ACTIVITYCURR5Attributes[intNum][4]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][5]="+ACTIVITYCURR5Attributes[intNum][5]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][6]="+ACTIVITYCURR5Attributes[intNum][6]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][7]="+ACTIVITYCURR5Attributes[intNum][7]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][8]="+ACTIVITYCURR5Attributes[intNum][8]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][9]="+ACTIVITYCURR5Attributes[intNum][9]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][10]="+ACTIVITYCURR5Attributes[intNum][10]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][11]="+ACTIVITYCURR5Attributes[intNum][11]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][12]="+ACTIVITYCURR5Attributes[intNum][12]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][13]="+ACTIVITYCURR5Attributes[intNum][13]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][14]="+ACTIVITYCURR5Attributes[intNum][14]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][15]="+ACTIVITYCURR5Attributes[intNum][15]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][16]="+ACTIVITYCURR5Attributes[intNum][16]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][17]="+ACTIVITYCURR5Attributes[intNum][17]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][18]="+ACTIVITYCURR5Attributes[intNum][18]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][19]="+ACTIVITYCURR5Attributes[intNum][19]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][20]="+ACTIVITYCURR5Attributes[intNum][20]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][21]="+ACTIVITYCURR5Attributes[intNum][21]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][22]="+ACTIVITYCURR5Attributes[intNum][22]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][23]="+ACTIVITYCURR5Attributes[intNum][23]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][24]="+ACTIVITYCURR5Attributes[intNum][24]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][25]="+ACTIVITYCURR5Attributes[intNum][25]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][26]="+ACTIVITYCURR5Attributes[intNum][26]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][27]="+ACTIVITYCURR5Attributes[intNum][27]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][28]="+ACTIVITYCURR5Attributes[intNum][28]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][29]="+ACTIVITYCURR5Attributes[intNum][29]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][30]="+ACTIVITYCURR5Attributes[intNum][30]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][31]="+ACTIVITYCURR5Attributes[intNum][31]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][32]="+ACTIVITYCURR5Attributes[intNum][32]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][33]="+ACTIVITYCURR5Attributes[intNum][33]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][34]="+ACTIVITYCURR5Attributes[intNum][34]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][35]="+ACTIVITYCURR5Attributes[intNum][35]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][36]="+ACTIVITYCURR5Attributes[intNum][36]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][37]="+ACTIVITYCURR5Attributes[intNum][37]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][38]="+ACTIVITYCURR5Attributes[intNum][38]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][39]="+ACTIVITYCURR5Attributes[intNum][39]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][40]="+ACTIVITYCURR5Attributes[intNum][40]);

            // Execute HTTP Post Request
            response = httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        } catch (IOException e) {
        	Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
        }
        Log.e("ScoresActivity()", "uploadScores() response=" + response.toString());
     } // end method postData5()
    
    
    /*
     * Test upload of fixed values
     */
    public void postData4() {
        // Posts six fixed pairs, a0 = "0" to a5 = "5", and logs the response. It uses no score
        // data and no database.
        HttpResponse response = null;

        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.scores-site.example/test6.aspx");

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
			
        	nameValuePairs.add(new BasicNameValuePair("a0", "0"));
        	nameValuePairs.add(new BasicNameValuePair("a1", "1"));
        	nameValuePairs.add(new BasicNameValuePair("a2", "2"));
        	nameValuePairs.add(new BasicNameValuePair("a3", "3"));
        	nameValuePairs.add(new BasicNameValuePair("a4", "4"));
        	nameValuePairs.add(new BasicNameValuePair("a5", "5"));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Execute HTTP Post Request
            response = httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        } catch (IOException e) {
        	Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
        }
        Log.e("ScoresActivity()", "uploadScores() response=" + response.toString());
     } // end method postData4()
    
    /*
     * Test upload of fields 10 to 15 of the current score
     */
    public void postData3() {
        // Posts fields 10 to 15 of the current score under the names a0 to a5, so field 12 goes as
        // a2. The log lines that follow print fields 0 to 5 of the same row.
        HttpResponse response = null;

        // Create a new HttpClient and Post Header
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://www.scores-site.example/test6.aspx");
		
		// Initialise database
		if (mDbHelper == null) {
			mDbHelper = new DbAdapter(this);
			// Open/Create database
			mDbHelper.open();
		}

		// Get single tag activity list, only getting current activity items array
        intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
		
		int intNum = 0;

        try {
            // Add form fields
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
			
        	nameValuePairs.add(new BasicNameValuePair("a0", ACTIVITYCURR5Attributes[intNum][10]));
        	nameValuePairs.add(new BasicNameValuePair("a1", ACTIVITYCURR5Attributes[intNum][11]));
        	nameValuePairs.add(new BasicNameValuePair("a2", ACTIVITYCURR5Attributes[intNum][12]));
        	nameValuePairs.add(new BasicNameValuePair("a3", ACTIVITYCURR5Attributes[intNum][13]));
        	nameValuePairs.add(new BasicNameValuePair("a4", ACTIVITYCURR5Attributes[intNum][14]));
        	nameValuePairs.add(new BasicNameValuePair("a5", ACTIVITYCURR5Attributes[intNum][15]));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][0]="+ACTIVITYCURR5Attributes[intNum][0]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][1]="+ACTIVITYCURR5Attributes[intNum][1]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][2]="+ACTIVITYCURR5Attributes[intNum][2]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][3]="+ACTIVITYCURR5Attributes[intNum][3]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][4]="+ACTIVITYCURR5Attributes[intNum][4]);
        	Log.e("ScoresActivity()", "uploadScores() ACTIVITYCURR5Attributes[intNum][5]="+ACTIVITYCURR5Attributes[intNum][5]);

            // Execute HTTP Post Request
            response = httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
        	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
        } catch (IOException e) {
        	Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
        }
        Log.e("ScoresActivity()", "uploadScores() response=" + response.toString());
     } // end method postData3()
    
	/*
	 * Reads a web page and prints it to standard output
	 */
    public class URLConnectionReader {
        public void postData2() {
           // Opens a URL connection, reads the page line by line and prints each line to standard
           // output, then closes the reader. Each step catches and prints its own exception and
           // carries on with whatever the earlier steps produced.
           URL oracle = null;
           try {
               oracle = new URL("http://www.oracle.com/");
           } catch (MalformedURLException e) {
               e.printStackTrace();
           }
           URLConnection yc = null;
           try {
                  yc = oracle.openConnection();
           } catch (IOException e) {
               e.printStackTrace();
          }
           BufferedReader in = null;
           try {
                 in = new BufferedReader(
                  new InputStreamReader(
                     yc.getInputStream()));
           } catch (IOException e) {
           e.printStackTrace();
          }

          String inputLine;

          try {
                 // readLine returns null at the end of the stream, which ends the loop.
                 while ((inputLine = in.readLine()) != null) 
                    System.out.println(inputLine);
             } catch (IOException e) {
               e.printStackTrace();
           }
            try {
              in.close();
            } catch (IOException e) {
            e.printStackTrace();
          }
       }
   }        
  
    /*
     * Test post of login fields
     */
    public void postData() {
          // Posts two form fields, txtUserID and txtPassword, with fixed values, then logs the
          // response.
          HttpResponse response = null;

          // Create a new HttpClient and Post Header
          HttpClient httpclient = new DefaultHttpClient();
          HttpPost httppost = new HttpPost("http://www.scores-site.example/test2.aspx");

          try {
              // Add form fields
              List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
              nameValuePairs.add(new BasicNameValuePair("txtUserID", "USER_ID_PLACEHOLDER"));
              nameValuePairs.add(new BasicNameValuePair("txtPassword", "PASSWORD_PLACEHOLDER"));
              httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

              // Execute HTTP Post Request
              response = httpclient.execute(httppost);
          } catch (ClientProtocolException e) {
          	Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
          } catch (IOException e) {
          	Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
          }
          Log.e("ScoresActivity()", "uploadScores() response=" + response.toString());
      }
      // end method postData()

    /*
     * NOT USED
     */
    private void uploadScores(){
		// response starts empty and is filled only when the request succeeds.
		String response = "";
		DefaultHttpClient hc = new DefaultHttpClient();
		// BasicResponseHandler returns the body as a String and throws HttpResponseException,
		// which is a ClientProtocolException, for any status of 300 or above. In that case
		// response stays empty and only the log shows the failure.
		ResponseHandler<String> res = new BasicResponseHandler();  
		HttpPost postMethod = new HttpPost("http://www.scores-site.example/recieveScores.aspx");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("txtUserID", "USER_ID_PLACEHOLDER"));
		nameValuePairs.add(new BasicNameValuePair("txtPassword", "PASSWORD_PLACEHOLDER"));
		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {
			// writing error to Log
			Log.e("ScoresActivity()", "uploadScores() UnsupportedEncodingException=" + e.getMessage());  
		}
		try {        
			response = hc.execute(postMethod, res);  
		} catch (ClientProtocolException e) {
			Log.e("ScoresActivity()", "uploadScores() ClientProtocolException=" + e.getMessage());
		} catch (IOException e) {
			Log.e("ScoresActivity()", "uploadScores() IOException=" + e.getMessage());
		}
		Log.e("ScoresActivity()", "uploadScores() response=" + response);  
    }

    /*
     * NOT USED
     */
    private void uploadScoresOrg(){
		// Posts two fixed pairs, name and occupation, with a handler that returns the body as a
		// String. The string is kept in a local variable and not returned.
		DefaultHttpClient hc = new DefaultHttpClient();
		ResponseHandler<String> res = new BasicResponseHandler();  
		HttpPost postMethod = new HttpPost("http://192.168.1.123:8080/ab/wine");
		
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
		nameValuePairs.add(new BasicNameValuePair("name", "alex"));
		nameValuePairs.add(new BasicNameValuePair("occupation", "player"));
		
		try {
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		} catch (UnsupportedEncodingException e) {      
			e.printStackTrace();
		}

		String response = null;
		try {
			response = hc.execute(postMethod, res);   
		} catch (ClientProtocolException e) {    
			e.printStackTrace();  
		} catch (IOException e) {    
			e.printStackTrace();  
		}

    }

    /*
     * FUNCTION
     * Saves the whole scores view as an image, then starts the email activity
    */
    private void captureScreen() {
    	// Renders LinearLayout1 at its current size into a bitmap, writes it as scores.jpg at JPEG
    	// quality 90, then opens OtherEmailActivity. The layout must already be measured, because
    	// createBitmap rejects a width or height of 0. A failed write is only logged, and the
    	// email screen opens anyway.
    	LinearLayout mainLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
    	
    	// Set Filename
    	String strShortFileName = "scores.jpg";
    	// The path is external storage, then strFoldername, then scores.jpg. The folder must
    	// already exist, or FileOutputStream throws and the catch below logs the error.
    	String strFileName = Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strShortFileName;
    	File file = new File(strFileName);	    		    	
    	// ARGB_8888 uses 4 bytes per pixel. A 480 x 800 layout therefore needs 480 × 800 × 4 =
    	// 1,536,000 bytes before compression.
    	Bitmap b = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // draw() paints the layout and all its children onto the canvas, so the saved image shows
        // the table as it is on screen.
        mainLayout.draw(c);
        FileOutputStream fos;
	 	try {
	 		fos = new FileOutputStream(file);
    	 	if (fos != null) {
    	 		// Quality 90 on JPEG's 0 to 100 scale. Each capture overwrites the previous
    	 		// scores.jpg.
    	 		b.compress(Bitmap.CompressFormat.JPEG, 90, fos);	            	 		
    	 		fos.close();
    	 	}
	 	}
	 	catch(Exception e) {
	 		Log.e("ScoresActivity()", "captureScreen() Exception=" + e.getMessage());
        }

        Intent intent = new Intent(this, OtherEmailActivity.class);
        startActivityForResult(intent, SMSEMAIL_DATA);
    }

    /*
     * FUNCTION
     * Gets all saved scores in the selected sort order and displays them
     */
	public void InitGetAllScores(){
		// Switches to the saved-scores view. It clears the selection, removes the rows drawn last
		// time, fetches activity6Curr ordered by strSortListSelection (using the skill method when
		// intIsChecked1 is 1), sets both counters from the row count and draws. The sort dialog,
		// delete, initialise and the chooser all call it.
		setTitle("Previous Scores");
		editDeleteRow.setText("");
		blnCurrentScoreDisplay = false;
		TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
		// Remove displayed rows, keeping the heading row
		for (int a = 1; a < intNumCurrActivityDisplayItems + 1; a++){
			tblLayoutACTIVITYS.removeViewAt(1);
		}
		intNumCurrActivityItems = 0;
		intNumCurrActivityDisplayItems = 0;
		if (intIsChecked1 == 0){
			intRetVal3 = mDbHelper.fetchCurrActivity2TableToArrayOrderBy(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],ACTIVITYCURR2Attributes,strSortListSelection);
		} else {
			// Sort by skill
			intRetVal3 = mDbHelper.fetchCurrActivity2TableToArrayOrderBy2(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],ACTIVITYCURR2Attributes,strSortListSelection);
		}
		// A count below 1, whether from an empty table or an error value, leaves only the heading
		// on screen.
		if (intRetVal3 < 1){
			intNumCurrActivityItems = 0;
			intNumCurrActivityDisplayItems = 0;
		} else {
			intNumCurrActivityItems = intRetVal3;
			intNumCurrActivityDisplayItems = intRetVal3;
		}
		InitDisplaySelectedActivityList6();
	} // end method InitGetAllScores

	public void InitGetAllScores1(){
		// Does the same as InitGetAllScores but without ordering. The first fetch serves only as a
		// row count; the rows are then copied straight from a cursor over the whole activity6Curr
		// table.
		setTitle("Previous Scores");
		editDeleteRow.setText("");
		blnCurrentScoreDisplay = false;
		TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
		for (int a = 1; a < intNumCurrActivityDisplayItems + 1; a++){
			tblLayoutACTIVITYS.removeViewAt(1);
		}
		intNumCurrActivityItems = 0;
		intNumCurrActivityDisplayItems = 0;
		intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT],ACTIVITYCURR2Attributes);
		if (intRetVal3 < 1){
			intNumCurrActivityItems = 0;
			intNumCurrActivityDisplayItems = 0;
		} else {
			Cursor c = mDbHelper.fetchAllCurrActivity2Items(ACTIVITYS_CURR_TABLE[ALL_SCORES_INT]);
			if (c != null){
				c.moveToFirst();
				// Column indexes of the id field and fields activ1 to activ50
				intArray[0] = c.getColumnIndex("_id_CurrActivitys");
				for (int col = 1; col < 51; col++){
					intArray[col] = c.getColumnIndex("activ" + col);
				}
				// isFirst is true only when moveToFirst found a row. Each pass copies one record
				// into row i and raises both counters, so they end equal to the number of records
				// read.
				if (c.isFirst()){
					int i = 0;
					do {
						for (int col = 0; col < 51; col++){
							ACTIVITYCURR2Attributes[i][col] = c.getString(intArray[col]);
						}
						i++;
						intNumCurrActivityItems = i;
						intNumCurrActivityDisplayItems = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		InitDisplaySelectedActivityList6();
	} // end method InitGetAllScores1

	public void InitDisplaySelectedActivityList6(){
		// Draws every loaded saved score. When none are loaded it draws nothing and leaves the
		// display counter at 0, so the next reload removes no rows.
		if (intNumCurrActivityItems != 0){
			TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
			intNumCurrActivityDisplayItems = intNumCurrActivityItems;
			addActivityTableItemTest4(tblLayoutACTIVITYS, ACTIVITYCURR2Attributes, 0, intNumCurrActivityItems);
		}
	}

    /*
     * FUNCTION
     * Gets the current score and displays it
     */
	public void InitGetCurrentScore(){
		// Current-score view, loaded the same way as InitGetAllScores1 but from activity7Curr into
		// ACTIVITYCURR5Attributes. That array has room for one row, so the table is expected to
		// hold a single record.
		setTitle("Current Score");
		blnCurrentScoreDisplay = true;
		editDeleteRow.setText("");
		TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
		// Remove displayed rows, keeping the heading row
		for (int a = 1; a < intNumCurrActivityDisplayItems + 1; a++){
			tblLayoutACTIVITYS.removeViewAt(1);
		}
		intNumCurrActivityItems = 0;
		intNumCurrActivityDisplayItems = 0;
		// Like the other loaders, this fetch is used here only for its count before the cursor
		// copy below.
		intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
		if (intRetVal3 < 1){
			intNumCurrActivityItems = 0;
			intNumCurrActivityDisplayItems = 0;
		} else {
			Cursor c = mDbHelper.fetchAllCurrActivity2Items(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT]);
			if (c != null){
				c.moveToFirst();
				// Column indexes of the id field and fields activ1 to activ50
				intArray[0] = c.getColumnIndex("_id_CurrActivitys");
				for (int col = 1; col < 51; col++){
					intArray[col] = c.getColumnIndex("activ" + col);
				}
				if (c.isFirst()){
					int i = 0;
					do {
						for (int col = 0; col < 51; col++){
							ACTIVITYCURR5Attributes[i][col] = c.getString(intArray[col]);
						}
						i++;
						intNumCurrActivityItems = i;
						intNumCurrActivityDisplayItems = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		InitDisplaySelectedActivityList5();
	} // end method InitGetCurrentScore

	public void InitDisplaySelectedActivityList5(){
		// Draws the current score with the same builder used for saved scores. Row clicks in it do
		// nothing while blnCurrentScoreDisplay is true.
		if (intNumCurrActivityItems != 0){
			TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
			intNumCurrActivityDisplayItems = intNumCurrActivityItems;
			addActivityTableItemTest4(tblLayoutACTIVITYS, ACTIVITYCURR5Attributes, 0, intNumCurrActivityItems);
		}
	}

    /*
     * FUNCTION
     * Adds score rows to the table, showing fields 10 onwards
     */
	public void addActivityTableItemTest4(TableLayout tblLayout, String[][] strAttributes, int intStartRow, int intEndRow){
		// Builds one TableRow per score from intStartRow up to, but not including, intEndRow. Each
		// row has one TextView showing each of fields 10 to 27. Every cell gets the row-select
		// listener, so a click anywhere in a row selects that score.
		for (int row = intStartRow; row < intEndRow; row++){
			String strRowNum = String.valueOf(row + 1);
			TableRow tblRow = new TableRow(this);
			tblRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			// col runs from 10 to 27 inclusive, matching SortListDisp, so each cell sits under its
			// own label.
			for (int col = 10; col < NUM_ACTIVDISP_COLUMNS + 10; col++){
				if (col > -1){
					final ImageView imgView = new ImageView(tblRow.getContext());
					imgView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					final TextView txtView = new TextView(tblRow.getContext());
					txtView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					if (col != -1 && col > -1){
						if (col == -1){
							txtView.setText(strRowNum + ":" + strAttributes[row][col]);
						} else if (col == -1){
							String strField1 = strAttributes[row][col];
							if (strField1.length() > 12){
								String strTruncField1 = strField1.substring(0, 11);
								strTruncField1 = strTruncField1 + "...";
								txtView.setText(" " + strTruncField1);
							} else {
								txtView.setText(" " + strAttributes[row][col]);
							}
						} else {
							txtView.setText(strAttributes[row][col]);
						}
					}
					// Points columns in red, time columns in green, bonus columns in white
					if (col == 13 || col == 16 || col == 19 || col == 22 || col == 25){
						txtView.setTextColor(Color.rgb(255, 0, 0));
					} else if (col == 14 || col == 17 || col == 20 || col == 23 || col == 26){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					} else if (col == 15 || col == 18 || col == 21 || col == 24){
						txtView.setTextColor(Color.rgb(255, 255, 255));
					} else {
						txtView.setTextColor(Color.rgb(0, 0, 0));
					}
					// Every cell in a row shares the background picked by intActivityRowColor,
					// which is flipped only after the whole row is added.
					if (intActivityRowColor == 0){
						txtView.setBackgroundColor(Color.rgb(255, 204, 0));
					} else {
						txtView.setBackgroundColor(Color.rgb(255, 204, 255));
					}
					if (col == 5){
						if (usCollator.compare(strAttributes[row][5], "1") == 0){
						}
					} else if (col == 0){
						imgView.setTag(Integer.valueOf(row));
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (!blnCurrentScoreDisplay){
									String strTxt = String.valueOf(imgView.getTag());
									int intRowVal = Integer.parseInt(strTxt);
									intRowVal++;
									intRemoveActivityRow = intRowVal;
									editDeleteRow.setText(ACTIVITYCURR2Attributes[intRowVal - 1][12]);
									Toast.makeText(ScoresActivity.this,
											"Game Number " + ACTIVITYCURR2Attributes[intRowVal - 1][12] + " Selected", Toast.LENGTH_SHORT).show();
								}
							}
						});
					} else {
						txtView.setGravity(Gravity.LEFT);
						txtView.setGravity(Gravity.CENTER_VERTICAL);
						txtView.setTag(Integer.valueOf(row));
						// Selecting a row selects its game number
						txtView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The handler reads ACTIVITYCURR2Attributes whatever array was
								// drawn, which is why it does nothing in the current-score view.
								if (!blnCurrentScoreDisplay){
									String strTxt = String.valueOf(txtView.getTag());
									int intRowVal = Integer.parseInt(strTxt);
									intRowVal++;
									intRemoveActivityRow = intRowVal;
									editDeleteRow.setText(ACTIVITYCURR2Attributes[intRowVal - 1][12]);
									Toast.makeText(ScoresActivity.this,
											"Game Number " + ACTIVITYCURR2Attributes[intRowVal - 1][12] + " Selected", Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
					tblRow.addView(txtView);
				}
			}
			tblLayout.addView(tblRow);
			// Alternate row colours
			if (intActivityRowColor == 0){
				intActivityRowColor = 1;
			} else {
				intActivityRowColor = 0;
			}
		}
	} // end method addActivityTableItemTest4

	public void addActivityTableItemTest5(TableLayout tblLayout, String[][] strAttributes, int intStartRow, int intEndRow){
		// Simpler builder: plain TextViews for fields 10 to 27, all in green text, with
		// alternating backgrounds. A click writes the 1-based row number, not the game number,
		// into the selection box.
		for (int row = intStartRow; row < intEndRow; row++){
			TableRow tblRow = new TableRow(this);
			tblRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			for (int col = 10; col < NUM_ACTIVDISP_COLUMNS + 10; col++){
				final TextView txtView = new TextView(tblRow.getContext());
				txtView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
				txtView.setText(strAttributes[row][col]);
				if (col == 0){
					txtView.setTextColor(Color.rgb(170, 0, 0));
				} else {
					txtView.setTextColor(Color.rgb(0, 170, 0));
				}
				if (intActivityRowColor == 0){
					txtView.setBackgroundColor(Color.rgb(255, 204, 0));
				} else {
					txtView.setBackgroundColor(Color.rgb(255, 204, 255));
				}
				txtView.setGravity(Gravity.LEFT);
				txtView.setGravity(Gravity.CENTER_VERTICAL);
				txtView.setTag(Integer.valueOf(row));
				txtView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String strTxt = String.valueOf(txtView.getTag());
						int intRowVal = Integer.parseInt(strTxt);
						// Tag 0 becomes "1", so the box and the toast show positions counted from
						// 1.
						strTxt = String.valueOf(intRowVal + 1);
						editDeleteRow.setText(strTxt);
						Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
					}
				});
				tblRow.addView(txtView);
			}
			tblLayout.addView(tblRow);
			if (intActivityRowColor == 0){
				intActivityRowColor = 1;
			} else {
				intActivityRowColor = 0;
			}
		}
	} // end method addActivityTableItemTest5

	public void InitGetScoresList(){
		// Older list loader over activity4Curr (ALL_SCORES). It counts with intNumActivityItems
		// and intNumActivityDisplayItems instead of the Curr counters and draws with
		// addActivityTableItemTest3.
		TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
		for (int a = 1; a < intNumActivityDisplayItems + 1; a++){
			tblLayoutACTIVITYS.removeViewAt(1);
		}
		intNumActivityItems = 0;
		intNumActivityDisplayItems = 0;
		// As in the other loaders, this fetch only yields the count; the rows come from the cursor
		// that follows.
		intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[ALL_SCORES],ACTIVITYCURR2Attributes);
		if (intRetVal3 < 1){
			intNumActivityItems = 0;
			intNumActivityDisplayItems = 0;
		} else {
			Cursor c = mDbHelper.fetchAllCurrActivity2Items(ACTIVITYS_CURR_TABLE[ALL_SCORES]);
			if (c != null){
				c.moveToFirst();
				// Column indexes of the id field and fields activ1 to activ50
				intArray[0] = c.getColumnIndex("_id_CurrActivitys");
				for (int col = 1; col < 51; col++){
					intArray[col] = c.getColumnIndex("activ" + col);
				}
				if (c.isFirst()){
					int i = 0;
					do {
						for (int col = 0; col < 51; col++){
							ACTIVITYCURR2Attributes[i][col] = c.getString(intArray[col]);
						}
						i++;
						intNumActivityItems = i;
						intNumActivityDisplayItems = i;
					} while (c.moveToNext());
				}
			}
			c.close();
		}
		InitDisplaySelectedActivityList2();
	} // end method InitGetScoresList

	public void InitDisplaySelectedActivityList2(){
		// Draws all loaded rows and records how many were drawn, so the next InitGetScoresList
		// removes the same number.
		if (intNumActivityItems != 0){
			TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
			intNumActivityDisplayItems = intNumActivityItems;
			addActivityTableItemTest3(tblLayoutACTIVITYS, ACTIVITYCURR2Attributes, 0, intNumActivityItems);
		}
	}

	public void addActivityTableItemTest3(TableLayout tblLayout, String[][] strAttributes, int intStartRow, int intEndRow){
		// Each row gets cells for columns 0 to 17 except 2 and 3, which makes 16 cells. Only
		// column 1, shown as "row number:value", and column 4, which may be shortened, get text;
		// the other cells show empty text with the row colours.
		for (int row = intStartRow; row < intEndRow; row++){
			String strRowNum = String.valueOf(row + 1);
			TableRow tblRow = new TableRow(this);
			tblRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			for (int col = 0; col < NUM_ACTIVDISP_COLUMNS; col++){
				if (col != 2 && col != 3){
					final ImageView imgView = new ImageView(tblRow.getContext());
					imgView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					final TextView txtView = new TextView(tblRow.getContext());
					txtView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					if (col != 0 && (col == 1 || col == 4 || col == 2 || col == 3)){
						if (col == 1){
							txtView.setText(strRowNum + ":" + strAttributes[row][col]);
						} else if (col == 4){
							// Truncate long text
							String strField1 = strAttributes[row][col];
							// Values longer than 12 characters keep their first 11 and gain "...".
							// For example, "Woodland walk1" (14 characters) shows as " Woodland
							// wa...". A value of exactly 12 characters is shown in full.
							if (strField1.length() > 12){
								String strTruncField1 = strField1.substring(0, 11);
								strTruncField1 = strTruncField1 + "...";
								txtView.setText(" " + strTruncField1);
							} else {
								txtView.setText(" " + strAttributes[row][col]);
							}
						} else {
							txtView.setText(" " + strAttributes[row][col]);
						}
					}
					if (col == 0){
						txtView.setTextColor(Color.rgb(170, 0, 0));
					} else if (col == 1){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					} else if (col == 2 || col == 3 || col == 4){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					}
					if (intActivityRowColor == 0){
						txtView.setBackgroundColor(Color.rgb(255, 204, 0));
					} else {
						txtView.setBackgroundColor(Color.rgb(255, 204, 255));
					}
					if (col == 5){
						if (usCollator.compare(strAttributes[row][5], "1") == 0){
						}
					} else if (col == 0){
						imgView.setTag(Integer.valueOf(row));
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(imgView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								// Writes the 1-based row number into the selection box. Tag 0
								// shows as "1".
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						txtView.setGravity(Gravity.LEFT);
						txtView.setGravity(Gravity.CENTER_VERTICAL);
						txtView.setTag(Integer.valueOf(row));
						txtView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(txtView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					}
					tblRow.addView(txtView);
				}
			}
			tblLayout.addView(tblRow);
			if (intActivityRowColor == 0){
				intActivityRowColor = 1;
			} else {
				intActivityRowColor = 0;
			}
		}
	} // end method addActivityTableItemTest3

	public void addActivityTableItemTest2(TableLayout tblLayout, String[][] strAttributes, int intStartRow, int intEndRow){
		// Like addActivityTableItemTest3, except that column 5 is a checkbox ticked when field 5
		// is "1" and column 0 is an ImageView. The image and the text cells select by 1-based row
		// number.
		for (int row = intStartRow; row < intEndRow; row++){
			String strRowNum = String.valueOf(row + 1);
			TableRow tblRow = new TableRow(this);
			tblRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			for (int col = 0; col < NUM_ACTIVDISP_COLUMNS; col++){
				if (col != 2 && col != 3){
					final ImageView imgView = new ImageView(tblRow.getContext());
					imgView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					final TextView txtView = new TextView(tblRow.getContext());
					txtView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					// A new CheckBox is made for every column, but only column 5 adds its checkbox
					// to the row.
					final CheckBox chkBoxView = new CheckBox(tblRow.getContext());
					chkBoxView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
					if (col != 0){
						if (col != 1 && col != 4 && col != 2 && col != 3){
							if (col == 5){
								chkBoxView.setText("");
							}
						} else if (col == 1){
							txtView.setText(strRowNum + ":" + strAttributes[row][col]);
						} else if (col == 4){
							// Truncate long text
							String strField1 = strAttributes[row][col];
							if (strField1.length() > 12){
								String strTruncField1 = strField1.substring(0, 11);
								strTruncField1 = strTruncField1 + "...";
								txtView.setText(" " + strTruncField1);
							} else {
								txtView.setText(" " + strAttributes[row][col]);
							}
						} else {
							txtView.setText(" " + strAttributes[row][col]);
						}
					}
					if (col == 0){
						txtView.setTextColor(Color.rgb(170, 0, 0));
					} else if (col == 1){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					} else if (col == 2 || col == 3 || col == 4){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					}
					if (intActivityRowColor == 0){
						txtView.setBackgroundColor(Color.rgb(255, 204, 0));
						chkBoxView.setBackgroundColor(Color.rgb(255, 204, 0));
					} else {
						txtView.setBackgroundColor(Color.rgb(255, 204, 255));
						chkBoxView.setBackgroundColor(Color.rgb(255, 204, 255));
					}
					if (col == 5){
						if (usCollator.compare(strAttributes[row][5], "1") == 0){
							chkBoxView.setChecked(true);
						}
						chkBoxView.setGravity(Gravity.LEFT);
						chkBoxView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
						chkBoxView.setTag(Integer.valueOf(row));
						// Store the checked state in the database
						chkBoxView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Reloads the activity4Curr rows first, so the update starts from
								// database values. It then sets fields 5 and 11 together to "1" or
								// "0" and writes that row back by its field-0 id. The row tag
								// indexes the reloaded array, so its order must match the drawn
								// one.
								mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[ALL_SCORES],ACTIVITYCURR2Attributes);
								String strChck = String.valueOf(chkBoxView.getTag());
								int intRow = Integer.parseInt(strChck);
								if (chkBoxView.isChecked()){
									ACTIVITYCURR2Attributes[intRow][5] = "1";
									ACTIVITYCURR2Attributes[intRow][11] = "1";
								} else {
									ACTIVITYCURR2Attributes[intRow][5] = "0";
									ACTIVITYCURR2Attributes[intRow][11] = "0";
								}
								long lngRecordId = Integer.parseInt(ACTIVITYCURR2Attributes[intRow][0]);
								// Writes only row intRow of the array, using the id read from that
								// same row.
								mDbHelper.updateCurrActivity2ItemArrayPos(ACTIVITYS_CURR_TABLE[ALL_SCORES], lngRecordId, ACTIVITYCURR2Attributes, intRow);
							}
						});
					} else if (col == 0){
						imgView.setTag(Integer.valueOf(row));
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(imgView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						txtView.setGravity(Gravity.LEFT);
						txtView.setGravity(Gravity.CENTER_VERTICAL);
						txtView.setTag(Integer.valueOf(row));
						txtView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(txtView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					}
					// Exactly one view is added per column: the checkbox for column 5, the image
					// for column 0 and the text cell for the rest.
					if (col == 5){
						tblRow.addView(chkBoxView);
					} else if (col == 0){
						tblRow.addView(imgView);
					} else {
						tblRow.addView(txtView);
					}
				}
			}
			tblLayout.addView(tblRow);
			if (intActivityRowColor == 0){
				intActivityRowColor = 1;
			} else {
				intActivityRowColor = 0;
			}
		}
	} // end method addActivityTableItemTest2

    /*
     * FUNCTION
     * Displays the activity items between the dates selected in the spinners
     */
	public void InitDisplaySelectedActivityList(){
		// Draws the activity items whose date (field 1 of ACTIVITYAttributes) falls between the
		// two spinner dates. It assumes rows are grouped by date in order: first the run with the
		// from date, then everything up to the to date, then the run with the to date. Example:
		// dates d1, d1, d2, d3, d3, d4 with from d1 and to d3 collect rows 0 to 4.
		if (intNumActivityItems != 0){
			String strDateFrom = spDatesFrom.getSelectedItem().toString();
			String strDateTo = spDatesTo.getSelectedItem().toString();
			int x = 0;
			List<Integer> intList = new ArrayList<Integer>();
			// Find first row with the from date
			for (; usCollator.compare(strDateFrom, ACTIVITYAttributes[x][1]) != 0; x++){
			}
			// The search before this line has no upper bound, so the from date must appear among
			// the loaded rows.
			intList.add(Integer.valueOf(x));
			x++;
			// Add remaining rows with the from date
			if (x < intNumActivityItems){
				do {
					// Stops at the first row whose date differs, which ends the from-date run.
					if (usCollator.compare(strDateFrom, ACTIVITYAttributes[x][1]) != 0 || x >= intNumActivityItems){
						break;
					}
					intList.add(Integer.valueOf(x));
					x++;
				} while (x != intNumActivityItems);
			}
			// Skipped when both dates are equal, so only the from-date run is shown.
			if (usCollator.compare(strDateFrom, strDateTo) != 0 && x < intNumActivityItems){
				// Add rows up to the to date
				while (usCollator.compare(strDateTo, ACTIVITYAttributes[x][1]) != 0 && x < intNumActivityItems){
					// Every row before the first to-date row is taken, whatever its date, which is
					// why the rows must be sorted.
					intList.add(Integer.valueOf(x));
					x++;
					if (x == intNumActivityItems){
						break;
					}
				}
				// Add rows with the to date
				if (x < intNumActivityItems){
					do {
						if (usCollator.compare(strDateTo, ACTIVITYAttributes[x][1]) != 0 || x >= intNumActivityItems){
							break;
						}
						intList.add(Integer.valueOf(x));
						x++;
					} while (x != intNumActivityItems);
				}
			}
			// Only the first and last collected indexes are used, and everything between them is
			// drawn as one block.
			int intFirstIndex = intList.get(0).intValue();
			int intLastIndex = intList.get(intList.size() - 1).intValue();
			TableLayout tblLayoutACTIVITYS = (TableLayout) findViewById(R.id.tableviewT4_2);
			intNumActivityDisplayItems = intList.size();
			// The end index is intLastIndex + 1 because the builder stops before intEndRow.
			addActivityTableItemTest(tblLayoutACTIVITYS, ACTIVITYS, ACTIVDISPAttributes, intFirstIndex, intLastIndex + 1);
		}
	} // end method InitDisplaySelectedActivityList

	public void addActivityTableItemTest(TableLayout tblLayout, String[] strNames, String[][] strAttributes, int intStartRow, int intEndRow){
		// Row builder for the date view. Column 0 is a thumbnail, column 1 shows the row number
		// and value, column 4 shows shortened text and column 5 is a checkbox; the other columns
		// are empty cells, and columns 2 and 3 are skipped.
		for (int row = intStartRow; row < intEndRow; row++){
			String strRowNum = String.valueOf(row + 1);
			TableRow tblRow = new TableRow(this);
			tblRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
			for (int col = 0; col < NUM_ACTIVDISP_COLUMNS; col++){
				if (col != 2 && col != 3){
					final ImageView imgView = new ImageView(tblRow.getContext());
					imgView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					final TextView txtView = new TextView(tblRow.getContext());
					txtView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
					final CheckBox chkBoxView = new CheckBox(tblRow.getContext());
					chkBoxView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
					// Starts true and becomes false only when the picture file cannot be opened,
					// which switches column 0 to the pin image.
					boolean blnFileExists = true;
					if (col == 0){
						// Show picture thumbnail, or a pin if the picture is missing
						FileInputStream fstream = null;
						try {
							// The picture file name is field 0 of the row, read from the same
							// folder that captureScreen writes to.
							fstream = new FileInputStream(Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strAttributes[row][col]);
						} catch (FileNotFoundException e1) {
							Log.d("ScoresActivity()", "ScoresActivity() addActivityTableItemTest() Picture Not Found: " + strAttributes[row][col]);
							blnFileExists = false;
						}
						if (blnFileExists){
							BitmapFactory.Options options = new BitmapFactory.Options();
							// inSampleSize 16 keeps one pixel in 16 in each direction, so a 1600 x
							// 1200 photo decodes to 100 x 75. That keeps memory low for a cell
							// capped at 30 pixels wide.
							options.inSampleSize = 16;
							Bitmap bmp = BitmapFactory.decodeStream(fstream, null, options);
							imgView.setImageBitmap(bmp);
						} else {
							imgView.setImageResource(R.drawable.pin);
						}
						imgView.setAdjustViewBounds(true);
						// setMaxWidth only takes effect with adjustViewBounds true, which the
						// previous line sets. FIT_XY then stretches the bitmap to fill the view.
						imgView.setMaxWidth(30);
						imgView.setScaleType(ImageView.ScaleType.FIT_XY);
					} else if (col != 1 && col != 4 && col != 2 && col != 3){
						if (col == 5){
							chkBoxView.setText("");
						}
					} else if (col == 1){
						txtView.setText(strRowNum + ":" + strAttributes[row][col]);
					} else if (col == 4){
						// Truncate long text
						String strField1 = strAttributes[row][col];
						if (strField1.length() > 12){
							String strTruncField1 = strField1.substring(0, 11);
							strTruncField1 = strTruncField1 + "...";
							txtView.setText(" " + strTruncField1);
						} else {
							txtView.setText(" " + strAttributes[row][col]);
						}
					} else {
						txtView.setText(" " + strAttributes[row][col]);
					}
					if (col == 0){
						txtView.setTextColor(Color.rgb(170, 0, 0));
					} else if (col == 1){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					} else if (col == 2 || col == 3 || col == 4){
						txtView.setTextColor(Color.rgb(0, 170, 0));
					}
					if (intActivityRowColor == 0){
						txtView.setBackgroundColor(Color.rgb(255, 204, 0));
						chkBoxView.setBackgroundColor(Color.rgb(255, 204, 0));
					} else {
						txtView.setBackgroundColor(Color.rgb(255, 204, 255));
						chkBoxView.setBackgroundColor(Color.rgb(255, 204, 255));
					}
					if (col == 5){
						if (usCollator.compare(strAttributes[row][5], "1") == 0){
							chkBoxView.setChecked(true);
						}
						chkBoxView.setGravity(Gravity.LEFT);
						chkBoxView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
						chkBoxView.setTag(Integer.valueOf(row));
						// A click changes only the in-memory arrays: field 5 of the display row
						// and field 11 of the activity row follow the tick.
						chkBoxView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strChck = String.valueOf(chkBoxView.getTag());
								int intRow = Integer.parseInt(strChck);
								if (chkBoxView.isChecked()){
									ACTIVDISPAttributes[intRow][5] = "1";
									ACTIVITYAttributes[intRow][11] = "1";
								} else {
									ACTIVDISPAttributes[intRow][5] = "0";
									ACTIVITYAttributes[intRow][11] = "0";
								}
								long lngRowId = Integer.parseInt(ACTIVITYS[intRow]);
							}
						});
					} else if (col == 0){
						imgView.setTag(Integer.valueOf(row));
						imgView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(imgView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						txtView.setGravity(Gravity.LEFT);
						txtView.setGravity(Gravity.CENTER_VERTICAL);
						txtView.setTag(Integer.valueOf(row));
						txtView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String strTxt = String.valueOf(txtView.getTag());
								int intRowVal = Integer.parseInt(strTxt);
								strTxt = String.valueOf(intRowVal + 1);
								editDeleteRow.setText(strTxt);
								Toast.makeText(ScoresActivity.this, "Row Number " + strTxt + " Selected", Toast.LENGTH_SHORT).show();
							}
						});
					}
					// As in addActivityTableItemTest2, exactly one view per column goes into the
					// row.
					if (col == 5){
						tblRow.addView(chkBoxView);
					} else if (col == 0){
						tblRow.addView(imgView);
					} else {
						tblRow.addView(txtView);
					}
				}
			}
			tblLayout.addView(tblRow);
			if (intActivityRowColor == 0){
				intActivityRowColor = 1;
			} else {
				intActivityRowColor = 0;
			}
		}
	} // end method addActivityTableItemTest

	public void editItemData(int intSelectedRow){
	}
	
	/**
	 * The switch has only a default branch that returns, so results from the details, email and
	 * browser screens are all ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		switch (resultCode) {
		default:
			return;
		}
	} // end method onActivityResult()

    /**
     * Reopens the database that onStop closed. On the first start, onCreate has already opened it,
     * so the null check skips. Sequence: onCreate opens it, onStop closes it and sets it to null,
     * and a restart's onStart opens a new DbAdapter.
     */
    @Override
    public void onStart(){
         super.onStart();
         
            Log.e("ScoresActivity()", "ScoresActivity() onStart()");

         // Initialise database
         if (mDbHelper == null) {
             mDbHelper = new DbAdapter(this);
             // open/Create database
             mDbHelper.open();
         }
    }  
    
    /**
     * Closes and releases the helper while the screen is hidden. Any database call before the next
     * onStart must reopen it, as the postData methods do.
     */
    @Override
    public void onStop(){
         super.onStop();
         
            Log.e("ScoresActivity()", "ScoresActivity() OnStop()");

            if (mDbHelper != null) {
                mDbHelper.close();
                mDbHelper = null;
            }
         }
    
    /**
     * onPause and onResume only log. The score arrays stay in memory, and nothing is saved or
     * reloaded here.
     */
    @Override
    protected void onPause() {
          super.onPause();
          Log.e("ScoresActivity()", "ScoresActivity() OnPause()");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ScoresActivity()", "ScoresActivity() OnResume()");
    }
	
}
