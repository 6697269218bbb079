/*
 * Shows one picture named by a content Uri passed in the launching intent, and on confirmation
 * writes it to a folder on external storage as a full-size JPEG plus a downsampled PNG, returning
 * the JPEG file name to the caller. onCreate reads the Uri string and display slot, then
 * getPictureUri decodes the Uri into the shared bmp field and adds an ImageView row to the table.
 * The Select button's dialog calls savePicture2, which uses bmp, writes both files, sets result
 * GETPICTURE_NAME with the name and finishes. Album and Exit finish with DISPLAY_URI_ALBUM or
 * RESULT_CANCELED. onPause and onStop clear bmp and onResume decodes it again, so a save after a
 * pause depends on that second decode succeeding.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DisplayPictureUriActivity2 extends Activity {
	/**
	 * Set by getPictureUri to true when both sides of the decoded picture are at most 1000 pixels.
	 */
	boolean blnIsSmall;
	/**
	 * Full-size decoded picture shared by getPictureUri, onResume, the save methods and the
	 * lifecycle callbacks; when it is null the save methods show the "problem" dialog instead of
	 * writing files.
	 */
	private Bitmap bmp;
	private Uri uriSelectedImage;
	private String strSelectedImage;
	public TextView txtViewT2PicName;
	/**
	 * Folder under the external storage root that holds both saved files; the media scan paths in
	 * onCreate use it too.
	 */
	private String strFoldername = "ArmourBattle3B";
	private String strFilename1 = "figure1.png";
	private String strFilenameBase1 = "figure1";
	private String strFilenameBase2 = "figure2";
	private String strFilenameBase3 = "figure3";
	public static final String FOLDERPREF = "ArmourBattle3B";
	 
	private int intPicWidth;
	private int intPicHeight;
	
	public static final int DEBUG_ON = 0;
	public int SELACTIVITY = 0;
	
	public static final int SAVE_DATA = 101;
	public static final int EDIT_DATA = 102;
	public static final int GETPICTURE_NAME = 103;
	public static final int UTIL_DATA = 104;
	public static final int DELETE_VIEWDATA = 105;
	 public static final int EDITCONF_DATA = 106;
	 
    public long lngRetVal;
  

	public String[][] SELECTEDACTIVITYAttributes = new String[2][2]; 

	public static final String[] ACTIVITYS_ARCHIVE_TABLE={ "activity1Arch", "activity2Arch", "activity3Arch", 
		"activity4Arch", "activity5Arch", "activity6Arch", "activity7Arch"};

	public static final String[] ACTIVITYS_CURR_TABLE={"activity1Curr", "activity2Curr", "activity3Curr", 
		"activity4Curr", "activity5Curr","activity6Curr", "activity7Curr" };
	
	public static final String[] ACTIVITYS_PIC_ID={ "1", "2","3","4","5","6", "7"};
    
	protected static final int DISPLAY_URI_ALBUM = 155;
	
	protected static final int DISPLAY_URI_PICTURE = 156;

	protected static final int SELECTED_URI_PICTURE = 157;
	
	protected static final int EXIT_URI_PICTURE = 158;
	protected static final int GETVIDEO_NAME = 168;
	public String strTime;
	public String strDate;
	public String strItemNumber;
	/**
	 * Day, month, two-digit year, hours, minutes, seconds and milliseconds with no separators;
	 * savePicture uses the result as a file name base so each call gets a distinct name.
	 */
	private SimpleDateFormat timeStampFormat=new SimpleDateFormat("ddMMyyHHmmssSS");
	private String strFilenameBase="";  
	private String strFilename="";
	private String strFilenameThumb=""; 
	public String strFileNameThumbnail="";
	/**
	 * Size letter from strPicSizeRet; savePicture puts it in front of the timestamp in both file
	 * names.
	 */
	public String strPicSize;
	public String strFileName ="";
	public final Collator usCollator= Collator.getInstance(Locale.US);
	String Item0 = "";
	  GestureDetector mGestureDetector ;
	  float xSecPrev ;
	  float ySecPrev = -1;
	  ImageView imgView;
	  boolean blnInitialised = false;
	  int intInitialised = 0;
	  private String strMimeType= "";
	  /**
	   * Display slot from the "Item1" extra; savePicture2 adds one to it to build the file number,
	   * so slot 1 gives figure2.jpg and figure2.png.
	   */
	  int intSelectedDisplay=1;
		/** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Must come before setContentView, since Android refuses window features once content
	        // has been added.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.displaypictureuri2);
	        Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() onCreate()");
	        // PRIMARY strength makes this collator treat strings that differ only in case or
	        // accents as equal.
	        usCollator.setStrength(Collator.PRIMARY);
	        txtViewT2PicName = (TextView) findViewById(R.id.editPicName);	
	    
		    //Get the image Uri string and display slot passed in
	        Bundle extras = getIntent().getExtras();
		 	if (extras != null) {
		 		strSelectedImage = extras.getString("com.dev.activities.Item0");
		 		// Bundle.getInt returns 0 when the key is absent, so extras without "Item1"
		 		// replace the default 1 with 0 and the save goes to figure1.
		 		intSelectedDisplay = extras.getInt("com.dev.activities.Item1");
		 		// The parsed Uri is what getPictureUri and onResume open; the string itself is
		 		// only shown as text.
		 		uriSelectedImage = Uri.parse(strSelectedImage);
		 		txtViewT2PicName.setText(strSelectedImage);	 
		 	
		 	}
		    // getPictureUri opens uriSelectedImage rather than its argument, so it must run after
		    // the extras have been read.
		    getPictureUri(strSelectedImage); 		   
		    //Select button on activity screen
		    
		    Button btnSelect = (Button) findViewById(R.id.btnSelect);
	 		btnSelect.setOnClickListener(new OnClickListener() {
	 			public void onClick(View view) {
	 			int intA = 1;
					if (intA == 1) {
					   	// Nothing is saved until "Yes" is pressed; "No" only closes the dialog and
					   	// leaves this screen open.
					   	new AlertDialog.Builder(DisplayPictureUriActivity2.this)
							.setTitle("Question")
							.setMessage("Replace existing picture with this picture ?")
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					    		public void onClick(DialogInterface dialog,int whichButton) {
					    			Toast.makeText(DisplayPictureUriActivity2.this,"Saving Picture Please Wait... ",
					    				Toast.LENGTH_SHORT).show();	    		
					            	// savePicture2 calls finish() itself. The scan still runs
					            	// afterwards in this handler and asks the media scanner to
					            	// add the saved files so that they become visible.
					            	savePicture2();
					            	// Both paths use strFilename and strFilenameThumb, which
					            	// savePicture2 sets, so the scan only sees the new names
					            	// because it runs after that call.
					            	MediaScannerConnection.scanFile(DisplayPictureUriActivity2.this, new String[] {
								Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strFilename,
								Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strFilenameThumb }, null, null);
							        }
					    		})
					    		.setNegativeButton("No",new DialogInterface.OnClickListener() {
					    		public void onClick(DialogInterface dialog, int whichButton) {
					    			}})
					    			.show();	
					    		} else {	 			   	
					       	AlertDialog alertDialog = new AlertDialog.Builder(DisplayPictureUriActivity2.this).create();
					    	alertDialog.setIcon(R.drawable.alert_dialog_icon);
					        alertDialog.setTitle("NOTE");
					        alertDialog.setMessage("Sorry, but only .jpg filetypes are allowed");
					        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					         public void onClick(DialogInterface dialog, int which) {}
					            });
					        alertDialog.show();
					    		
					     }
				  }
	 			});	
		
		  //user is back to the activity screen
	       Button btnAlbums = (Button) findViewById(R.id.btnAlbum);	
	 	   btnAlbums.setOnClickListener(new OnClickListener() {
	 		public void onClick(View view) {
	 			
	 			// The custom code 155 reaches the caller as the resultCode, with no intent data.
	 			setResult(DISPLAY_URI_ALBUM);
				finish();
             }
	 	    });
	 	  //user is back to the activity screen
	       Button btnExit = (Button) findViewById(R.id.btnExit);	
	 	   btnExit.setOnClickListener(new OnClickListener() {
	 		public void onClick(View view) {
	 			setResult(Activity.RESULT_CANCELED);
				finish();
            }
	 	    });   
	    }  
	    //Depending on size of picture a letter
	    //will be returned to the calling routine
	    
	    public String strPicSizeRet(int intWidth, int intHeight) {
	    	// Classifies by the longer side: under 300 gives A, 300 to 599 B, 600 to 1099 C, 1100
	    	// to 1599 D, 1600 or more E; for example 1024 by 768 has longer side 1024 and gives C.
	    	String strRetVal="";
	    	int intLength =0;
	    	// When width equals height the height is used, which is the same length.
	    	if (intWidth  > intHeight) {
	    		intLength = intWidth;
	    	} else {
	    		intLength = intHeight;
	    	}
	    	if (intLength < 300) {
	    		strRetVal ="A";
	    	} else if (intLength >= 300 && intLength < 600) {
	    		strRetVal ="B";
	    	} else if (intLength >= 600 && intLength < 1100) {
	    		strRetVal ="C";
	    	} else if (intLength >= 1100 && intLength < 1600) {
	    		strRetVal ="D";    	 		 
	    	} else {
	    		strRetVal ="E";
	    	}
	    	return strRetVal;
	    }
          
	  //Load the picture from the selected Uri and show it in the table
   
    public void getPictureUri(String strUri) { 
    	// Each call appends a new TableRow to tableview2; nothing earlier is removed.
    	TableLayout tblLayout = (TableLayout) findViewById(R.id.tableview2);
 		TableRow tblRow = new TableRow(this);
 		tblRow.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT,
 			LayoutParams.FILL_PARENT));
 		imgView = new ImageView(tblRow.getContext());
 		//params come from TableLayout 
 		imgView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
 			LayoutParams.WRAP_CONTENT));

 		//Need to error check if there is a picture uploaded AND check that Uri exist
 		
 		InputStream inStream = null;
 		// Becomes false only when opening the Uri throws FileNotFoundException; the decode and the
 		// stream close below both depend on it.
 		boolean blnFileExists = true;
 		int intWidth=0, intHeight=0;
 		
        try {        	  
        	inStream = getContentResolver().openInputStream(uriSelectedImage);
        	// The provider's MIME type for the Uri, which ContentResolver reports as null when it
        	// is unknown.
        	strMimeType = getContentResolver().getType(uriSelectedImage);
      	} catch (FileNotFoundException e) {
 			blnFileExists = false;
 			Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() getPictureUri() Picture Not Found: "+uriSelectedImage);
 		}      	
        if (blnFileExists) {
        	// Null options decode at full resolution, so a large photo is held in memory whole
        	// until a save or pause clears bmp.
        	bmp = BitmapFactory.decodeStream(inStream, null, null);
			if (bmp == null) {
				Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() getPictureUri() bmp="+bmp);
			}
        }
        // A Uri that opens but holds no picture decodes to null and gets the pin as well.
        if (bmp != null) {
			imgView.setImageBitmap(bmp);			
			//Do NOT recyle bmp or there will be no image									
			intWidth = 310;
			intHeight = 360;	
			
			intPicWidth = bmp.getWidth();
			intPicHeight = bmp.getHeight(); 			
		
			strPicSize = strPicSizeRet(intPicWidth, intPicHeight);
          
			// For example 1000 by 800 counts as small, while 1200 by 800 does not.
			if (intPicWidth <=1000 && intPicHeight <=1000){
        		blnIsSmall = true;
        	
        	} else {
        		blnIsSmall = false;
        	}
        	
	   } else {	   
			intWidth = 50;
			intHeight = 50;
			imgView.setImageResource(R.drawable.pin);
 		}
        //allows the image to resize dependent on size passed down
 		imgView.setAdjustViewBounds(true);
 		imgView.setMinimumWidth(intWidth);
 		imgView.setMinimumHeight(intHeight);
 		imgView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
 				
 		// This addView overload gives the view the row's default layout parameters with the width
 		// and height passed, so the view is 310 by 360 for a picture and 50 by 50 for the pin.
 		tblRow.addView( imgView, intWidth, intHeight);
 		tblLayout.addView(tblRow);
 		
 		// The stream was only opened when no FileNotFoundException occurred, so only then is there
 		// one to close.
 		if (blnFileExists ) {
 			try {
 				inStream.close();
 			} catch (IOException e) {
 				Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() getPicture() inStream.close(): "+e.getMessage());
 			} 
 		}
 		// The row keeps the view; only the field reference is cleared.
 		imgView = null;
 		if (!blnFileExists) {
 			// Replaces the Uri text set in onCreate with a not-found message.
 			txtViewT2PicName.setText(strSelectedImage +" does not exist!");
 		}
   	}
    
    /**
     * Writes bmp as figureN.jpg at JPEG quality 100, where N is the slot plus one, reads that file
     * back at reduced size and writes it as figureN.png, then returns the JPEG name under
     * "com.dev.activ.Item0a" with result GETPICTURE_NAME and finishes. The names are fixed per
     * slot and FileOutputStream truncates existing files, so saving the same slot again overwrites
     * the earlier pair. With bmp null it only shows a dialog whose OK cancels.
     */
    public void savePicture2() {
    	String strNum = "";
    	int intNum = 0;
		intNum = intSelectedDisplay;
		intNum = intNum + 1;
		strNum = String.valueOf(intNum);

		Date date = new Date();
		String strDateTime = timeStampFormat.format(date);
		
		strFilenameBase = "figure";
		// For example slot 2 gives strNum "3", so the files are figure3.jpg and figure3.png.
		strFilename= strFilenameBase + strNum +".jpg";
		strFilenameThumb = strFilenameBase + strNum +".png"; 
		if (bmp != null) {		
			// If the folder does not exist, opening the output stream throws
			// FileNotFoundException, which the IOException handler below catches and only logs.
			File photo = new File(Environment.getExternalStorageDirectory()+"/"+strFoldername ,
				strFilename);
			File photoThumb = new File(Environment.getExternalStorageDirectory()+"/"+strFoldername ,
				strFilenameThumb);
			try {
				FileOutputStream fos = new FileOutputStream(photo.getPath());
				ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
				 
				if (bmp == null) {
					Log.e("DisplayPictureUriActivity2()","No bitmap");
				}

				//compress the bitmap image to a JPEG 
				//and put the contents into an output stream
				bmp.compress(Bitmap.CompressFormat.JPEG,100, imageByteStream);
				byte[] imageByteArray = imageByteStream.toByteArray();
				
                // Take 'imageByteArray' and save to a file
				fos.write(imageByteArray);
				//close the file being writen to
				fos.close();
				imageByteStream.close();
			} catch (java.io.IOException e) {
				Log.e("DisplayPictureUriActivity2()","Exception in savePicture()= "+e.getMessage());
			}
			// Clears the field so the full-size bitmap can be collected; the thumbnail is made
			// from the saved file instead.
			bmp=null;
			boolean blnFileExists = true;
			FileInputStream fstream = null;	      
	    	try {
	        	fstream = new FileInputStream(Environment.getExternalStorageDirectory()+ "/" + strFoldername + "/" + strFilename);
	      	} catch (FileNotFoundException e) {
	 			blnFileExists = false;
	 			Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() savePicture() Picture Not Found: "+strFilename);
	 		}      	
	        if (blnFileExists) {
	        	BitmapFactory.Options options = new BitmapFactory.Options();
	        	// Each side is divided by 4, so a 2000 by 1600 picture gives a 500 by 400
	        	// thumbnail.
	        	options.inSampleSize = 4;
	        	// This local bitmap shadows the field and holds only the reduced copy read back
	        	// from the JPEG just written.
	        	Bitmap bmp = BitmapFactory.decodeStream(fstream, null, options);							
				try { 
					//Thumbnail created
					FileOutputStream fos = new FileOutputStream(photoThumb.getPath());
					bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.close();
				} catch (java.io.IOException e) {
					Log.e("DisplayPictureUriActivity2()","Exception in savePicture()", e);
				}
				try {
	 				fstream.close();
	 			} catch (IOException e) {
	 				Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() savePicture() fstream.close(): "+e.getMessage());
	 			}
			}
	    	Bundle bundle = new Bundle();				   
    	    bundle.putString("com.dev.activ.Item0a", strFilename);
    	    // Create an intent with the Bundle as a payload.
            Intent mIntent = new Intent();
            mIntent.putExtras(bundle);
            // Return the file name to the calling activity
            setResult(GETPICTURE_NAME, mIntent);         
            finish();
		   
		} else {		
			// just put out some text
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	 		// Reached when no picture is decoded; the activity stays open until OK is pressed,
	 		// which then cancels.
	 		alertDialog.setTitle("NOTE");
	        alertDialog.setMessage("Sorry.There was a problem. Please try again.");
	        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	        	setResult(Activity.RESULT_CANCELED);  
	        	finish();
	        }
	     });
	     alertDialog.show();
 		}  
	}
      /**
       * Follows the same steps as savePicture2, but names the files from the size letter and a
       * timestamp, compresses the JPEG at quality 80 and shrinks the thumbnail by 8. Because the
       * names include the time, each call makes a new pair of files rather than overwriting.
       */
      public void savePicture() {
		String strDateTime = timeStampFormat.format(new Date());
		strFilenameBase = strDateTime;
        // For example a picture whose longer side is 1024 gets names starting with "C" followed by
        // the timestamp digits.
        strFilename= strPicSize + strFilenameBase +".jpg";
	    strFilenameThumb = strPicSize + strFilenameBase +".png"; 
		if (bmp != null) {		
			File photo = new File(Environment.getExternalStorageDirectory()+"/"+strFoldername ,
				strFilename);
			File photoThumb = new File(Environment.getExternalStorageDirectory()+"/"+strFoldername ,
				strFilenameThumb);
			try {
				//open up a file to store the image here
				FileOutputStream fos = new FileOutputStream(photo.getPath());
				ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
				 
				if (bmp == null) {
					Log.e("DisplayPictureUriActivity2()","No bitmap");
				}

				//compress the bitmap image to a JPEG and
				//put the contents into an output stream
				bmp.compress(Bitmap.CompressFormat.JPEG,80, imageByteStream);
				byte[] imageByteArray = imageByteStream.toByteArray();
				
                // Take 'imageByteArray' and save to a file
				fos.write(imageByteArray);
				//close the file being writen to
				fos.close();
				imageByteStream.close();
			} catch (java.io.IOException e) {
				Log.e("DisplayPictureUriActivity2()","Exception in savePicture()= "+e.getMessage());
			}
			//release the full size bitmap
			bmp=null;
			boolean blnFileExists = true;
			FileInputStream fstream = null;	      
	    	try {
	        	fstream = new FileInputStream(Environment.getExternalStorageDirectory()+ "/" + strFoldername + "/" + strFilename);
	      	} catch (FileNotFoundException e) {
	 			blnFileExists = false;
	 			Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() savePicture() Picture Not Found: "+strFilename);
	 		}      	
	        if (blnFileExists) {
	        	BitmapFactory.Options options = new BitmapFactory.Options();
	        	// Each side is divided by 8, so a 2000 by 1600 picture gives a 250 by 200
	        	// thumbnail.
	        	options.inSampleSize = 8;
	        	Bitmap bmp = BitmapFactory.decodeStream(fstream, null, options);							
				try { 
					//put thumbnail in File Stream
					FileOutputStream fos = new FileOutputStream(photoThumb.getPath());
					bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					//close the file being writen to
					fos.close();
				} catch (java.io.IOException e) {
					Log.e("DisplayPictureUriActivity2()","Exception in savePicture()",e);
				}
				//and close out fstream
				try {
	 				fstream.close();
	 			} catch (IOException e) {
	 				Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() savePicture() fstream.close(): "+e.getMessage());
	 			}
			}
	    	Bundle bundle = new Bundle();				   
    	    bundle.putString("com.dev.activ.Item0a", strFilename);
    	    // Create an intent with the Bundle as a payload.
            Intent mIntent = new Intent();
            mIntent.putExtras(bundle);
            // Return the file name to the calling activity
            setResult(GETPICTURE_NAME, mIntent);         
            finish();
		   
		} else {		
			// just put out some text
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	 		alertDialog.setTitle("NOTE");
	        alertDialog.setMessage("Sorry.There was a problem. Please try again.");
	        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	        	setResult(Activity.RESULT_CANCELED);  
	        	finish();
	        }
	     });
	     alertDialog.show();
 		}  
	}

    @Override
    public void onStart() {
        super.onStart();
        // System.gc below is only a request to the runtime and does not promise a collection.
        Log.d("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() onStart()");
        	//Force garbage collection
        	System.gc();
    }
 
    @Override
    public void onStop() {
        super.onStop();
        Log.d("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() OnStop()");
     	// bmp is dropped here and decoded again from the selected Uri in onResume.
     	bmp=null;
        System.gc();
      
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() onDestroy()");
        System.gc();
        
    }
      
    @Override  
    protected void onPause() {
    	super.onPause();
    	Log.d("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() OnPause()");
    	// As in onStop, a pause drops the bitmap, and onResume decodes it again.
    	bmp=null;
        System.gc();
    }
    @Override  
    protected void onResume() {
    	super.onResume();
    	Log.d("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() OnResume()");
    	// Select saves bmp, so after a pause or stop it is decoded again from the selected Uri.
    	if (bmp == null && uriSelectedImage != null) {
    		try {
    			// If the content cannot be decoded, bmp stays null and a later Select leads to the
    			// "problem" dialog.
    			InputStream inStream = getContentResolver().openInputStream(uriSelectedImage);
    			bmp = BitmapFactory.decodeStream(inStream, null, null);
    			inStream.close();
    		} catch (IOException e) {
    			Log.e("DisplayPictureUriActivity2()","DisplayPictureUriActivity2() onResume() Picture Not Found: "+uriSelectedImage);
    		}
    	}
    	System.gc();
    }    
}
