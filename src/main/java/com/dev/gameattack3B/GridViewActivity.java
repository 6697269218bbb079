/*
 * Shows three fixed images, figure1.png to figure3.png, from a folder on external storage in a
 * grid and labels the touched one. A tap writes its number, file name and a side name into the
 * label. A long press, or the display button once a tap has filled the label, opens
 * DisplayPictureActivity2 with that picture's extras. The map button and the back key both finish
 * with result code 142. A database helper is opened on create, start and resume and closed on stop
 * and destroy. The blnInit flag stops onResume from rebuilding the grid right after onCreate has
 * just built it.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.Collator;
import java.util.Locale;

public class GridViewActivity extends Activity {
	  public static final int SAVE_DATA = 101;
	  public static final int EDIT_DATA = 102;
	  public static final int GETPICTURE_NAME = 103;
	  public static final int UTIL_DATA = 104;
	  public static final int DELETE_VIEWDATA = 105; 
	  
	  public static final int EDITCONF_DATA = 106; 
	  public static final int EDITSETTINGS_DATA = 107; 
	  
	  public static final int EXPORT_DATA = 109; 
	//----------------------------------------------------------------------------------------------------------
	  // ACTIONS
	  public static final int MAP_ACTIVITY = 120;
	  public static final int LIST_ACTIVITY = 121;
	  public static final int GRID_ACTIVITY = 122;
	 
	  
	  public Intent intentGridViewActivity;
	  public Intent intentMapViewActivity;
	  public String strTime;
	  public String strDate;
	  public String strItemNumber;
	  
	  public long lngRetVal;
	  public Intent intentCameraViewActivity;
	  private static final int CAMERA_ACTIVITY = 123;
	  /**
	   * FOLDERPREF and strFoldername hold the same folder name; strFoldername is what builds the
	   * image paths and is sent as the Item1 extra.
	   */
	  public static final String FOLDERPREF = "ArmourBattle3B";
	  private String strFoldername = "ArmourBattle3B";
	  
	  /**
	   * The three arrays are parallel, with seven entries each, one per activity slot.
	   */
	  public static final String[] ACTIVITYS_ARCHIVE_TABLE = { "activity1Arch", "activity2Arch", "activity3Arch", "activity4Arch", "activity5Arch","activity6Arch","activity7Arch" };
	  public static final String[] ACTIVITYS_CURR_TABLE = { "activity1Curr", "activity2Curr", "activity3Curr", "activity4Curr", "activity5Curr","activity6Curr","activity7Curr" };
	  public static final String[] ACTIVITYS_PIC_ID = { "1", "2", "3", "4", "5","6","7" };
	  
	  public int NUM_ACTIVITY_RECORDS = 200;
	  public int NUM_ACTIVITY_ATTRIBUTES = 20+1;
	  public int NUM_ACTIVDISP_ATTRIBUTES=5+1;
	  /**
	   * The +1-1 leaves the column counts equal to the attribute counts, 21 and 6.
	   */
	  public int NUM_ACTIVITY_COLUMNS = NUM_ACTIVITY_ATTRIBUTES+1-1;
	  public int NUM_ACTIVDISP_COLUMNS = NUM_ACTIVDISP_ATTRIBUTES+1-1;
	  public int intNumActivityItems=0;
	  public int intNumActivityDisplayItems=0;
	  private DbAdapter mDbHelper;
	  public String []ACTIVITYS = new String[NUM_ACTIVITY_RECORDS];
	  public String [][] ACTIVITYAttributes =new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];
	  public String [][] ACTIVDISPAttributes =new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVDISP_ATTRIBUTES];
	  public int NUM_CONFIG_RECORDS=(6+1);
	  public int NUM_CONFIG_ATTRIBUTES=(15+1);
	  /**
	   * Seven rows of sixteen cells, all null until filled; onCreate reads row SELACTIVITY, column
	   * 4, for the title.
	   */
	  public String [][] CONFIGAttributes =new String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];
	  public int SELACTIVITY = 0;
	public String strSelTab = "";
	  public static final int DEBUG_ON = 0;
	  /**
	   * Used only to test whether the label is empty; onCreate sets PRIMARY strength before the
	   * first comparison.
	   */
	  public final Collator usCollator = Collator.getInstance(Locale.US);	//string comparison objeect
	  String[] mFiles = null;
	  String[] mFilesName = null;
	  public String filename = "";
	  int intIndex =0;
	  private File images;
	  private File[] imagelist;
	  private Uri[] mUrls;
	  private GridView gridview;
	  private ImageView imageView;
	  /**
	   * Sizes the file arrays in initialise, which always sets it to 3, matching the three
	   * hard-coded file names.
	   */
	  public int intNumDBEntriesInSelActivity = 3;
	  public String[] strFileNameArray=null;
	  public boolean blnInit = false;
	  public TextView txtViewPicName;
	    

/**
 * Replaces the arrays made by the field initializers with fresh ones of the same sizes and resets
 * the other fields to the same defaults.
 */
public GridViewActivity() {
		super();
		ACTIVITYAttributes =new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVITY_ATTRIBUTES];
		ACTIVDISPAttributes =new String[NUM_ACTIVITY_RECORDS][NUM_ACTIVDISP_ATTRIBUTES];
		mDbHelper=null;
		CONFIGAttributes =new String[NUM_CONFIG_RECORDS][NUM_CONFIG_ATTRIBUTES];
		SELACTIVITY= 0;
		strSelTab = "";
		mFiles = null;
		mFilesName = null;
		filename = "";
		intIndex =0;
		imagelist=null;
		gridview=null;
		imageView=null;
		intNumDBEntriesInSelActivity = 3;
		strFileNameArray = null;
		blnInit = false;
	}


	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview);
        Log.d("GridViewActivity()", "GridViewActivity() OnCreate()");
        
        if(mDbHelper==null)	{	mDbHelper = new DbAdapter(this);	mDbHelper.open();	}	//If not already created do so
         setTitle(CONFIGAttributes[SELACTIVITY][4]);
         Context ctx=getApplicationContext();
         
         //Define Intents for the camera trigger
         intentCameraViewActivity=new Intent(ctx, CameraViewActivity.class);
	        // With PRIMARY strength, case and accent differences are ignored when
	        // comparing.
	        usCollator.setStrength(Collator.PRIMARY);
	        
	        // Must be found before initialise runs, because initialise clears this label's text.
	        txtViewPicName = (TextView) findViewById(R.id.txtViewName);
	        Runtime.getRuntime().gc();	
	        
	        // Assigns gridview and its adapter, so it must come before the listeners below are
	        // attached to gridview.
	        initialise();
    	    // Marks that the grid is already built so the onResume that follows onCreate skips a
    	    // second initialise.
    	    blnInit=true;
	    	
	    	 gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	 	        	intIndex = gridview.getSelectedItemPosition();
	 	        	// The callback's position replaces the selected position read just above, so
	 	        	// the touched cell is what counts.
	 	        	intIndex = position;
	 	    		filename = strFileNameArray[intIndex];
	 	    		strDate="";
	 	    		strTime="";
	 	    		
	 	    		// Item numbers are one-based, so position 0 gives "1".
	 	    		strItemNumber= (String.valueOf(intIndex+1));

	 	    		String strID="";
	 	    		// With three items, position 0 gives "1" and Friend, position 1 gives "2" and
	 	    		// You, position 2 gives "3" and Enemy.
	 	    		if (strItemNumber.contains("1"))
	 	    			strID = "Friend";
	 	    		else
	 	    			if (strItemNumber.contains("2"))
	 	    				strID = "You";
	 	    			else
	 	    				strID = "Enemy";
	 	    				
	 	
	 	    		// Date and time are empty here, so the first image shows as
	 	    		// "1:figure1.png=Friend " with a trailing space.
	 	    		String strDisplay =strItemNumber +":"+filename +"="+strID+strDate+" "+ strTime;
	 	          
	 	         txtViewPicName.setText(strDisplay);
	 	        }
	 	    });

	    	gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	 	        public boolean onItemLongClick(AdapterView<?> parent, View v,
	 	                int position, long id) {
	 	        	//Show the information from the record for the picture 
	 	        	
	 	        	intIndex = gridview.getSelectedItemPosition();
	 	        	intIndex = position;
		    		filename = strFileNameArray[intIndex];
		    		strDate="";
		    		strTime="";
		    		strItemNumber= (String.valueOf(intIndex+1));

	 	    		String strDisplay =strItemNumber +":"+filename +" "+strDate+" "+ strTime;
	 	          
	 	         txtViewPicName.setText(strDisplay);
	 	       
	 	       //Do not allow blanks to be displayed
	     		if ( usCollator.compare(txtViewPicName.getText(), "")!=0)
	     		{
	     			// Extras Item0 to Item4 carry file name, folder name, date, time and item
	     			// number; date and time are always empty from this screen.
	     			Intent intent = new Intent(GridViewActivity.this, DisplayPictureActivity2.class);
	     			intent.putExtra("com.dev.activities.Item0", filename);
	     			intent.putExtra("com.dev.activities.Item1", strFoldername);
	     			intent.putExtra("com.dev.activities.Item2", strDate);
	     			intent.putExtra("com.dev.activities.Item3", strTime);
	     			intent.putExtra("com.dev.activities.Item4", strItemNumber);
	     	        startActivity(intent);
	         	        
	     		}
	 	       
	 	        // Returning true consumes the long press, so no normal click follows it.
	 	        return true;
	 	        }
	 	    });

	    	 final Button btnDisplay = (Button) findViewById(R.id.btnPicDisplay);  // SHOW PIC = PICTURE
		   	 btnDisplay.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View arg0) {
	        	
	    		//Do not allow blanks to be displayed
	    		if ( usCollator.compare(txtViewPicName.getText(), "")==0)
	    		{
	    			Toast.makeText(GridViewActivity.this, "Touch Image then press Full Picture/Modify", Toast.LENGTH_SHORT).show();
	    		}
	    		else
	    		{
	    			Intent intent = new Intent(GridViewActivity.this, DisplayPictureActivity2.class);
	    			intent.putExtra("com.dev.activities.Item0", filename);
	    			intent.putExtra("com.dev.activities.Item1", strFoldername);
	    			intent.putExtra("com.dev.activities.Item2", strDate);
	    			intent.putExtra("com.dev.activities.Item3", strTime);
	    			intent.putExtra("com.dev.activities.Item4", strItemNumber);
	    	        startActivity(intent);
	        	        
	    		}
	        }
	        });
		   	 
		   	 //---------------------------------------------------------------------------------------------------------
				//Load MAP
				//---------------------------------------------------------------------------------------------------------
	    	final Button  btnMap = (Button)findViewById(R.id.btnMap);		// MAP
	          btnMap.setOnClickListener(new View.OnClickListener() {
	              public void onClick(View v) {
	                   // Perform action on clicks
	              		Intent mIntent = new Intent();
	          			// The caller receives result code 142 with an empty intent.
	          			setResult(RESULT_NOACTION, mIntent);
	          			finish();
	              }
	       
	          });
	  
	}//END of oncreate

	public void initialise() {
			intNumDBEntriesInSelActivity=3;
			
			// Clears any label left from before, so the display button needs a fresh tap.
			txtViewPicName.setText("");

		strFileNameArray=new String[intNumDBEntriesInSelActivity];
		mFiles = new String[intNumDBEntriesInSelActivity];
		strFileNameArray[0] = "figure1.png";
		strFileNameArray[1] = "figure2.png";
		strFileNameArray[2] = "figure3.png";

	        // Each path is the external storage directory, the folder name and the file name, e.g.
	        // "<storage>/ArmourBattle3B/figure1.png".
	        mFiles[0]=(Environment.getExternalStorageDirectory()+"/"+strFoldername+"/"+strFileNameArray[0]);
	        mFiles[1]=(Environment.getExternalStorageDirectory()+"/"+strFoldername+"/"+strFileNameArray[1]);
	        mFiles[2]=(Environment.getExternalStorageDirectory()+"/"+strFoldername+"/"+strFileNameArray[2]);
	        // mUrls gets one entry per path; its length is the adapter's item count, so it must be
	        // filled before the adapter is set.
	        mUrls = new Uri[mFiles.length];
	        for(int i=0;i<mFiles.length;i++) {
	    		mUrls[i] = Uri.parse(mFiles[i]);
	   }

			gridview = (GridView) findViewById(R.id.gridview);
	      gridview.setAdapter(new ImageAdapter(this));
	}


@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean blnFurtherProcessing = true;
	
	// Back finishes with the same result code as the map button and returns true, so the system
	// does not handle the key as well.
	if (keyCode == KeyEvent.KEYCODE_BACK) {

		Intent mIntent = new Intent();
		setResult(RESULT_NOACTION, mIntent);
		finish();
		blnFurtherProcessing = true;
	}
	else
		blnFurtherProcessing = super.onKeyDown(keyCode,event);

	return blnFurtherProcessing;	//Field this event
}

public void onStart()
{
	super.onStart();
	Log.d("GridViewActivity()", "GridViewActivity() onStart()");
	// Reopens the helper that onStop closed and set to null.
	if(mDbHelper==null)	{	mDbHelper = new DbAdapter(this);	mDbHelper.open();	}	//If not already created do so
	Runtime.getRuntime().gc();	
}

public void onStop()
{
	super.onStop();
	Log.d("GridViewActivity()", "GridViewActivity() OnStop()");
	// Nulling the helper after closing lets onStart and onResume tell that it must be reopened.
	if(mDbHelper!=null)	{
		mDbHelper.close();	//a good thing to do as OPEN db is not a good thing!
		mDbHelper = null;	}
	Runtime.getRuntime().gc();
}

 public void onDestroy() {
     super.onDestroy();
     Log.d("GridViewActivity()", "GridViewActivity() onDestroy()");
     if(mDbHelper!=null)
     {
    	 mDbHelper.close();	//a good thing to do as OPEN db is not a good thing!
    	 mDbHelper = null;
     }
	Runtime.getRuntime().gc();
    // The grid data and views are released once the activity is destroyed.
    mUrls=null;
    mFiles=null;
    mFilesName=null;
    images=null;
    mFilesName=null; 
    gridview=null;
    imageView =null;
    Runtime.getRuntime().gc();
 }
 @Override
 protected void onPause() {
     super.onPause();
     Log.d("GridViewActivity()", "GridViewActivity() OnPause()");
     Runtime.getRuntime().gc();
 }
 @Override
 protected void onResume() {
     super.onResume();
    // Skipped only on the resume right after onCreate; the flag is cleared below, so every later
    // resume rebuilds the grid and clears the label.
    if(blnInit==false)
    {
	    if(mDbHelper==null)	{	mDbHelper = new DbAdapter(this);	mDbHelper.open();	}	//If not already created do so
	    Runtime.getRuntime().gc();
	    initialise();
    }
    Log.d("GridViewActivity()", "GridViewActivity() OnResume()");
    
    Runtime.getRuntime().gc();
    blnInit=false;
 }

 /**
  * Reads the outer activity's mUrls for its count and images; items and ids are just the
  * positions.
  */
 public class ImageAdapter extends BaseAdapter {
	    private Context mContext;

	    public ImageAdapter(Context c) {
	        mContext = c;
	    }

	    public int getCount() {
	        return mUrls.length;
	    }

	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) {       
	       
	        // A new cell is 85 by 85 pixels, centre-cropped with 8 pixels of padding; a recycled
	        // cell keeps those settings and only gets a new image.
	        if (convertView == null) {  // if it's not recycled, initialize some attributes
	            // Stores the cell in the activity's imageView field, which therefore holds
	            // whichever cell was returned last.
	            imageView = new ImageView(mContext);
	            imageView.setLayoutParams(new GridView.LayoutParams(85, 85));
	            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	            imageView.setPadding(8, 8, 8, 8);
	        } else {
	            imageView = (ImageView) convertView;
	        }

	        imageView.setImageURI(mUrls[position]);
	        return imageView;
	    }
	}

	/**
	 * Result code sent back by both the map button and the back key.
	 */
	private static final int RESULT_NOACTION = 142;

	
	}
