/*
 * Edits one stored record holding a name, a country, a US state and a city, kept in a single row
 * of the table named by ACTIVITYS_CURR_TABLE[CURR_SCORE_INT]. onCreate opens DbAdapter and loads
 * that row into ACTIVITYCURR5Attributes through initCurrentScore, which creates a default row if
 * none exists. It then fills the two text fields and builds both spinners, restoring their
 * positions from columns 8 and 9. The selection listeners change only the in-memory array. Save
 * checks the text fields, writes the array back and returns the chosen country to the caller. The
 * database helper is closed in onPause and onStop and reopened in onResume.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ScoresDetailsActivity extends Activity {

	
	public static final String FOLDERPREF = "StreetView";
	public static final int SAVE_DATA= 101;
	public static final int EDIT_DATA= 102;
	public static final int GETPICTURE_NAME = 103;
	public static final int DELETE_VIEWDATA = 105;
	public static final int UTIL_DATA = 104;
	public static final int EDITCONF_DATA = 106;

	
	public static final String MAP_TAG_1 = "Here I Am";
	public static final String MAP_TAG_1_Q = "Where Am I?";
	public static final String MAP_TAG_2 = "Lets Go Here";
	public static final String MAP_TAG_2_Q = "Where Am I?";
	public static final String MAP_TAG_3 = "Here It Is";
	public static final String MAP_TAG_3_Q = "Where Am I?";
	/**
	 * EDIT_DATA_MAPTAG is the result code that the Save button passes to setResult, so the calling
	 * activity must test for 133 rather than RESULT_OK.
	 */
	public static final int EDIT_DATA_MSG= 131;
	public static final int EDIT_DATA_MAPTAG= 133;
	public int intActivArrayIndex;
    public long lngRecordId;
	String[] planets;
    String[] COUNTRIES;
    String[] USASTATES;
	private String strFoldername = "";
    public final Collator usCollator = Collator.getInstance(Locale.US); 
	EditText editName;
	EditText editCity;
    TextView txteditState;
	String strTag = "";
	public final static String[] ACTIVITYS_PIC_ID = {
											"1", // Activity 1
											"2", // Activity 2
											"3", // Activity 3
											"4", // Activity 4
											"5", // Activity 5
											"6", // Activity 6
											"7"}; // Activity 7
	
	private static final String LOG_TAG = null;
	/**
	 * Table names indexed 0 to 6; the constants below pick entries by position, for example
	 * CURR_SCORE_INT 6 selects "activity7Curr".
	 */
	public final static String[] ACTIVITYS_CURR_TABLE = {
											"activity1Curr", // Activity 1
											"activity2Curr", // Activity 2
											"activity3Curr", // Activity 3
											"activity4Curr", // Activity 4
											"activity5Curr", // Activity 5
											"activity6Curr", // Activity 6
											"activity7Curr"}; // Activity 7
	
	public List<String> listStrDates = new ArrayList<String>();
	public Spinner spTagList;
	public ArrayAdapter<String> spTagListAdapter;
	/**
	 * Starts at -1 to mean unset; InitsetUpTagList then sets it to the last list position, for
	 * example 199 for 200 countries.
	 */
	public int intspTagListIndex = -1;
	
	public List<String> listStrUsaStates = new ArrayList<String>();
	public Spinner spUsaStatesList;
	public ArrayAdapter<String> spUsaStatesListAdapter;
	public int intspUsaStatesListIndex = -1;
	
	/**
	 * These are positions in ACTIVITYS_CURR_TABLE, not columns: CURR_SCORE 4 names "activity5Curr"
	 * and ALL_SCORES_INT 5 names "activity6Curr".
	 */
	final static int CURR_SCORE = 4;
    final static int CURR_SCORE_INT = 6;
	final static int ALL_SCORES = 3;
    final static int ALL_SCORES_INT = 5;
	public DbAdapter mDbHelper = null;
	 
	public ScoresDetailsActivity() {
	}

	public AutoCompleteTextView txtViewT2PicName;
	public String[][] ACTIVITYCURRAttributes = new String[1][71];
	public String[][] ACTIVITYCURR2Attributes = new String[51][51]; 
	/**
	 * The single row this screen edits has 51 string columns: 3 name, 4 country text, 5 state
	 * text, 6 city, 8 country spinner position, 9 state spinner position, 12 game number.
	 */
	public String[][] ACTIVITYCURR5Attributes = new String[1][51]; 
	public long lngCurrentGameNumber = 1;
	public int intRetVal = 0;
	public int intRetVal2 = 0;
	public int intRetVal3 = 0;
    Resources res;
    /**
     * Row selector into ACTIVITYCURR5Attributes; the array has only one row, so any value other
     * than 0 would go out of bounds.
     */
    int intNum = 0;
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoresdetails);
        
        Log.e("ScoresDetailsActivity()", "ScoresDetailsActivity() OnCreate()");
        
		// Open sqlite DB
		if (mDbHelper == null)
		{
	    	// Opened here, not only in onResume, because initCurrentScore on the next line queries
	    	// the database before onResume runs.
	    	mDbHelper = new DbAdapter(this);
	    	mDbHelper.open();
		}
        
		// Must run before the text fields and spinners are filled, since those read columns 3, 6,
		// 8 and 9 of the loaded or default row.
		initCurrentScore();
        
    	// PRIMARY strength makes comparisons through usCollator ignore differences of case and
    	// accents.
    	usCollator.setStrength(Collator.PRIMARY);
    	
        res = getResources();
    	planets = res.getStringArray(R.array.planets_array);
    	
    	// Get the string arrays
        COUNTRIES = res.getStringArray(R.array.countries_array);
        USASTATES = res.getStringArray(R.array.usastates_array);

        editName =  (EditText) findViewById(R.id.editName);
        txteditState =  (TextView) findViewById(R.id.txteditState);
        editCity =  (EditText) findViewById(R.id.editCity);
		
		// Shows the stored name (column 3) and city (column 6); for a newly created default row
		// both are empty.
		editName.setText(ACTIVITYCURR5Attributes[intNum][3]);
		editCity.setText(ACTIVITYCURR5Attributes[intNum][6]);
		
		
		InitsetUpTagList();
		InitsetUpUsaStatesList();
		
		// Reads the country that InitsetUpTagList just restored from column 8, so the state row
		// starts visible only when the saved country is "United States". MyOnTagSelectedListener
		// applies the same rule to later choices.
		String temp = spTagList.getSelectedItem().toString();
		if (temp.contentEquals("United States"))
		{
			spUsaStatesList.setVisibility(View.VISIBLE);
			txteditState.setVisibility(View.VISIBLE);
		}
		else
		{
			spUsaStatesList.setVisibility(View.GONE);
			txteditState.setVisibility(View.GONE);
		}
		
        Button btnOk = (Button) findViewById(R.id.btnT2Save);
		btnOk.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {	
						String strCompare = "";
						String strUsaState = "";
						// The name is trimmed first, so input made only of spaces counts as empty.
						// Empty input and the text "0" are both rejected.
						String strName = editName.getText().toString().trim(); 
						if (strName.contentEquals("") || strName.contentEquals("0")) {
					           AlertDialog alertDialog;
							   alertDialog = new AlertDialog.Builder(ScoresDetailsActivity.this).create();
							   alertDialog.setTitle("NOTE");
							   alertDialog.setMessage("Enter Tag ");
							   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface dialog, int which) {

							    return;
							} }); 
							
							alertDialog.show();
							// Returning after the alert keeps the screen open with nothing
							// written; the alert's OK handler only closes the dialog.
							return;
						} 
						
						// strName is reused here to hold the city, which is checked by the same
						// empty-or-"0" rule.
						strName = editCity.getText().toString().trim();
						if (strName.contentEquals("") || strName.contentEquals("0")) {
					           AlertDialog alertDialog;
							   alertDialog = new AlertDialog.Builder(ScoresDetailsActivity.this).create();
							   alertDialog.setTitle("NOTE");
							   alertDialog.setMessage("Enter City/Town ");
							   alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
							      public void onClick(DialogInterface dialog, int which) {

							    return;
							} }); 
							
							alertDialog.show();
							return;
						}
							
						strCompare = spTagList.getSelectedItem().toString();
						// The state is read even when its spinner is hidden, so column 5 always
						// gets the selected state text whatever country was chosen.
						strUsaState = spUsaStatesList.getSelectedItem().toString();
						ACTIVITYCURR5Attributes[intNum][3] = editName.getText().toString().trim(); 
						ACTIVITYCURR5Attributes[intNum][4] = strCompare; 
						ACTIVITYCURR5Attributes[intNum][5] = strUsaState; 
						ACTIVITYCURR5Attributes[intNum][6] = editCity.getText().toString().trim();
						// Positions are stored as decimal strings because InitsetUpTagList and
						// InitsetUpUsaStatesList parse them back with Integer.parseInt when the
						// screen next opens.
						ACTIVITYCURR5Attributes[intNum][8] = String.valueOf(spTagList.getSelectedItemPosition()); 
						ACTIVITYCURR5Attributes[intNum][9] = String.valueOf(spUsaStatesList.getSelectedItemPosition()); 
														
						// Writes the whole array back to record id 1 of the table that
						// initCurrentScore read. Changes to columns 8 and 9 made by the listeners
						// become permanent only through this call.
						mDbHelper.updateCurrActivity2ItemArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],1L,ACTIVITYCURR5Attributes);
						Bundle bundle = new Bundle();
		                 // The caller receives the country text under key "com.dev.activ.Item0";
		                 // the other edited fields are available only from the database.
		                 bundle.putString("com.dev.activ.Item0", strCompare);
		                 Intent mIntent = new Intent();
		                 mIntent.putExtras(bundle);
		                 setResult(EDIT_DATA_MAPTAG, mIntent);
		                 finish(); 
					}
				}); 
				        
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
		                 // Cancel writes nothing. Spinner changes already copied into the array
		                 // are lost along with this activity.
		                 setResult(RESULT_CANCELED);
		                 finish();
					}
				});
    }
    
    /**
     * Loads the row into ACTIVITYCURR5Attributes and takes the return value as a count. A result
     * below 1 (zero or negative) means no row, so the array is filled with defaults and a row is
     * created from it. Defaults are empty text for the name, country, state and city, "0" for the
     * numeric columns, and lngCurrentGameNumber (1) in columns 1 and 12. Columns 8 and 9 must hold
     * numeric strings, because the spinner setup parses them.
     */
    public void initCurrentScore()
    {
    	intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
	    if (intRetVal3 < 1)
	    {
 		// create current score if not on file
 	    	ACTIVITYCURR5Attributes[0][0] = "";
  		    ACTIVITYCURR5Attributes[0][1] = Long.toString(lngCurrentGameNumber);  	    
  		    ACTIVITYCURR5Attributes[0][2] = "1";  
 	    	ACTIVITYCURR5Attributes[0][3] = ""; // name
 	    	ACTIVITYCURR5Attributes[0][4] = ""; // country
 	    	ACTIVITYCURR5Attributes[0][5] = ""; // state
 	    	ACTIVITYCURR5Attributes[0][6] = ""; // city
 	    	ACTIVITYCURR5Attributes[0][7] = "";
 	    	ACTIVITYCURR5Attributes[0][8] = "0"; // selected country index
 	    	ACTIVITYCURR5Attributes[0][9] = "0"; // selected state index
  	        ACTIVITYCURR5Attributes[0][10] = "0";
  	     	// strTag is still empty at this point, so column 11 starts empty.
  	     	ACTIVITYCURR5Attributes[0][11] = strTag;
  	     	ACTIVITYCURR5Attributes[0][12] = Long.toString(lngCurrentGameNumber);   // game number
  	     	
  	     	ACTIVITYCURR5Attributes[0][13] = "0"; 		
	    	ACTIVITYCURR5Attributes[0][14] = "0";  
	    	ACTIVITYCURR5Attributes[0][15] = "0";  		
	    	ACTIVITYCURR5Attributes[0][16] = "0";  		
	    	ACTIVITYCURR5Attributes[0][17] = "0"; 
	    	ACTIVITYCURR5Attributes[0][18] = "0"; 
	    	ACTIVITYCURR5Attributes[0][19] = "0";  
	    	ACTIVITYCURR5Attributes[0][20] = "0";  
	    	ACTIVITYCURR5Attributes[0][21] = "0"; 
	    	ACTIVITYCURR5Attributes[0][22] = "0";  	
	    	ACTIVITYCURR5Attributes[0][23] = "0";  	  	
	    	ACTIVITYCURR5Attributes[0][24] = "0"; 
	    	ACTIVITYCURR5Attributes[0][25] = "0"; 
	    	ACTIVITYCURR5Attributes[0][26] = "0";  
	    	ACTIVITYCURR5Attributes[0][27] = "0";  
	    	ACTIVITYCURR5Attributes[0][28] = "0";  	  	
	    	ACTIVITYCURR5Attributes[0][29] = "0"; 
	    	ACTIVITYCURR5Attributes[0][30] = "0"; 
	    	ACTIVITYCURR5Attributes[0][30] = "0"; 
	    	ACTIVITYCURR5Attributes[0][31] = "0"; 
	    	ACTIVITYCURR5Attributes[0][32] = "0";  	
	    	ACTIVITYCURR5Attributes[0][33] = "0";  	
	    	ACTIVITYCURR5Attributes[0][34] = "0";  	
	    	ACTIVITYCURR5Attributes[0][35] = "0";  	  	
	    	ACTIVITYCURR5Attributes[0][36] = "0"; 
	    	ACTIVITYCURR5Attributes[0][37] = "0"; 
	    	ACTIVITYCURR5Attributes[0][38] = "0";	
	    	ACTIVITYCURR5Attributes[0][39] = "0";  	  	
	    	ACTIVITYCURR5Attributes[0][40] = "0"; 
	    	ACTIVITYCURR5Attributes[0][41] = "0"; 
	    	ACTIVITYCURR5Attributes[0][42] = "0";  	  			
	    	ACTIVITYCURR5Attributes[0][43] = "0";  
	    	ACTIVITYCURR5Attributes[0][44] = "0";
	    	ACTIVITYCURR5Attributes[0][45] = "0"; 
	    	ACTIVITYCURR5Attributes[0][46] = "0"; 
	    	ACTIVITYCURR5Attributes[0][47] = "0"; 
	    	ACTIVITYCURR5Attributes[0][48] = "0";  	
	    	ACTIVITYCURR5Attributes[0][49] = "0";  	
	    	ACTIVITYCURR5Attributes[0][50] = "0";  	
 
  	    	// Creates the default row so that the later update by record id from the Save button
  	    	// has a row to change.
  	    	mDbHelper.createCurrActivity2ItemFromArray(ACTIVITYS_CURR_TABLE[CURR_SCORE_INT],ACTIVITYCURR5Attributes);
	    }
    	
    }
    
    //Fill an ArrayList<String> with all the countries:
    public void getCountries() {
        //Create an ArrayList to hold all the countries of the world:
        ArrayList<String> allCountriesArrayList = new ArrayList<String>();

        //Get an array of all locales installed in the android system:
        Locale[] allLocales = Locale.getAvailableLocales();

        //Go through the array of all countries and add the appropriate countries to our ArrayList:
        
        for (Locale locale : allLocales) {
            // getDisplayCountry gives the name in the device's default language; locales without a
            // country give an empty string, which the test below skips.
            String country = locale.getDisplayCountry();

            //If there is a country, there's no need to add it, if it's already in the list:
            if (country.trim().length()>0 && !allCountriesArrayList.contains(country)) {
            	// The contains check keeps each name once, even though many locales share one
            	// country, for example several language locales for a single country.
            	allCountriesArrayList.add(country);            	                                       
            }
        }
        //Sort the list alphabetically:
        Collections.sort(allCountriesArrayList);

        //Show all countries:
        for (String country : allCountriesArrayList) {
            Log.e("ScoresDetailsActivity()", "getCountries() country="+country);
        }

        //Log the total number of countries found:
        Log.e("ScoresDetailsActivity()", "getCountries() # countries found="+allCountriesArrayList.size());
    }    
    
    /**
     * Fills listStrDates from the countries resource array, attaches it to the spTagList spinner
     * with MyOnTagSelectedListener, and restores the saved position from column 8.
     */
    public void InitsetUpTagList() 
    {
  	    String strA = "";
  	    
  	    listStrDates.clear();
  	    
  	    for (int i = 0 ; i < COUNTRIES.length; i++) 
  	    {
  	    	listStrDates.add(COUNTRIES[i]);
  	    }
         
  	    
	          // Load items into the Spinner
	          spTagListAdapter = null;
	          spTagListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listStrDates);
	          spTagListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	          spTagList = null;
		      spTagList = (Spinner) findViewById(R.id.spTagList);
		      spTagList.setAdapter(spTagListAdapter);
		      spTagList.setOnItemSelectedListener(new MyOnTagSelectedListener());
		      // Column 8 holds a position such as "12", which selects the thirteenth country. A
		      // value that is not a decimal integer would make parseInt throw.
		      strA = ACTIVITYCURR5Attributes[intNum][8].trim();
		      
		      // With an empty country array, no selection is made and the spinner stays empty.
		      if (listStrDates.size() > 0)
		      {
		      		// Move index to the end.
		    	  	if (intspTagListIndex == -1)
		            {
		            	intspTagListIndex = listStrDates.size() - 1;
		            }
		  	      
		            // Load saved values
		  	      if (strA.equals("0"))
		  	      {
		  	    	  // "0" and any other value both come down to a position. The "0" branch only
		  	    	  // avoids parsing for the default row written by initCurrentScore.
		  	    	  spTagList.setSelection(0);
		  	      }
		  	      else
		  	      {
		  	    	  spTagList.setSelection(Integer.parseInt(strA));
		  	      }
		      }
    }
    

    /**
     * Same steps as InitsetUpTagList, for the US states resource array, the spUsaStatesList
     * spinner and column 9.
     */
    public void InitsetUpUsaStatesList() 
    {
  	    String strA = "";
  	    
  	    listStrUsaStates.clear();
  	    
  	    for (int i = 0 ; i < USASTATES.length; i++) 
  	    {
  	    	listStrUsaStates.add(USASTATES[i]);
  	    }
         
  	    
	          // Load items into the Spinner
	          spUsaStatesListAdapter = null;
	          spUsaStatesListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listStrUsaStates);
	          spUsaStatesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	          spUsaStatesList = null;
		      spUsaStatesList = (Spinner) findViewById(R.id.spUsaStatesList);
		      spUsaStatesList.setAdapter(spUsaStatesListAdapter);
		      spUsaStatesList.setOnItemSelectedListener(new MyOnUsaStatesSelectedListener());
		      // Column 9 holds the state position as a decimal string, for example "4" selects the
		      // fifth state; it must parse as an integer.
		      strA = ACTIVITYCURR5Attributes[intNum][9].trim();
		      
		      if (listStrUsaStates.size() > 0)
		      {
		      		// Move index to the end.
		    	  	if (intspUsaStatesListIndex == -1)
		            {
		            	intspUsaStatesListIndex = listStrUsaStates.size() - 1;
		            }
		  	      
		            // Load saved values
		  	      if (strA.equals("0"))
		  	      {
		  	    	spUsaStatesList.setSelection(0);
		  	      }
		  	      else
		  	      {
		  	    	spUsaStatesList.setSelection(Integer.parseInt(strA));
		  	      }
		      }
    }
    

    
    
    /**
     * Rebuilds the state spinner from USASTATES with MyOnUsaStatesSelectedListener attached, like
     * InitsetUpUsaStatesList, but with its own selection step.
     */
    public void InitsetUpUsaStatesList1() 
    {
  	    listStrUsaStates.clear();
  	    
  	    for (int i = 0 ; i < USASTATES.length; i++) 
  	    {
  	    	listStrUsaStates.add(USASTATES[i]);
  	    }
         
  	    
	          // Load items into the Spinner
	          spUsaStatesListAdapter = null;
	          spUsaStatesListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listStrUsaStates);
	          spUsaStatesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	          spUsaStatesList = null;
		      spUsaStatesList = (Spinner) findViewById(R.id.spUsaStatesList);
		      spUsaStatesList.setAdapter(spUsaStatesListAdapter);
		      spUsaStatesList.setOnItemSelectedListener(new MyOnUsaStatesSelectedListener());
		      
		      if (listStrUsaStates.size() > 0)
		      {
		      		// Move index to the end.
		    	  	if (intspUsaStatesListIndex == -1)
		            {
		            	intspUsaStatesListIndex = listStrDates.size() - 1;
		            }
		  	      
		            // Load saved values
		  	      if (ACTIVITYCURR5Attributes[intNum][9].contains(""))
		  	      {
		  	    	spUsaStatesList.setSelection(0);
		  	      }
		  	      else
		  	      {
		  	    	spUsaStatesList.setSelection(Integer.parseInt(ACTIVITYCURR5Attributes[intNum][9]));
		  	      }
		      }
    }
    
   
	/**
	 * Reacts to a country choice. It shows the state spinner and its label only for the exact text
	 * "United States", otherwise removes them from the layout with GONE. It records the chosen
	 * position in column 8 in memory.
	 */
	public class MyOnTagSelectedListener implements AdapterView.OnItemSelectedListener 
	{
	      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	      {
	    	String temp = spTagList.getSelectedItem().toString();
	      	if (temp.contentEquals("United States"))
	      	{
	      		spUsaStatesList.setVisibility(View.VISIBLE);
	      		txteditState.setVisibility(View.VISIBLE);
	      	}
	      	else
	      	{
	      		spUsaStatesList.setVisibility(View.GONE);
	      		txteditState.setVisibility(View.GONE);
	      	}
	    	  
			// Only the position is kept here; the country text for column 4 is read from the
			// spinner when Save is pressed.
			ACTIVITYCURR5Attributes[intNum][8] = String.valueOf(pos); 
		      
	      }
	
	
	      public void onNothingSelected(AdapterView<?> parent) 
	      {
	          // Do nothing.
	      }
	 }
	
	/**
	 * Records the chosen state position in column 9 in memory; it is saved to the database only by
	 * the Save button.
	 */
	public class MyOnUsaStatesSelectedListener implements AdapterView.OnItemSelectedListener 
	{
	  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	  {
		spUsaStatesList.getSelectedItem().toString();
		
		ACTIVITYCURR5Attributes[intNum][9] = String.valueOf(pos); 
	  }
	
	
	      public void onNothingSelected(AdapterView<?> parent) 
	      {
	          // Do nothing.
	      }
	 }
	
	/**
	 * Stores the state position in column 9, like MyOnUsaStatesSelectedListener, without looking
	 * up the selected item.
	 */
	public class MyOnUsaStatesSelectedListener1 implements AdapterView.OnItemSelectedListener 
	{
	      public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	      {
	    	  ACTIVITYCURR5Attributes[intNum][9] = String.valueOf(pos); 
	      }
	
	
	      public void onNothingSelected(AdapterView<?> parent) 
	      {
	          // Do nothing.
	      }
	 }
    
	   @Override
	    public void onStart() {
	        super.onStart();
	        Log.e("ScoresDetailsActivity()", "ScoresDetailsActivity() onStart()");
	 
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	    	// The null check is needed because onPause normally runs first and has already closed
	    	// the helper and set it to null.
	    	if (mDbHelper != null)
	    	{
				mDbHelper.close();
				mDbHelper = null;	
	    	}
	    	
	        Log.e("ScoresDetailsActivity()", "ScoresDetailsActivity() OnStop()");
	    }
	    
	    @Override
        protected void onPause() {
            super.onPause();
	    	Log.e("ScoresDetailsActivity()", "ScoresDetailsActivity() OnPause()");
	    	// Closing and nulling here pairs with onResume, which creates a fresh helper whenever
	    	// the field is null.
	    	if (mDbHelper != null)
	    	{
				mDbHelper.close();
				mDbHelper = null;	
	    	}
            
        }

        @Override
        protected void onResume() {
            super.onResume();
	    	Log.e("ScoresDetailsActivity()", "ScoresDetailsActivity() OnResume()");
	    	// Reopen the DB closed in onPause()
	    	if (mDbHelper == null)
	    	{
	    		mDbHelper = new DbAdapter(this);
	    		mDbHelper.open();
	    	}
            
        }
	
	
}
