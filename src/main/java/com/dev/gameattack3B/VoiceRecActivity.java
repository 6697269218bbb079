/*
 * Lets the user record and play back six short voice clips, each kept as a 3GP file on external
 * storage, and choose which of them are ticked for use. The tick flags are loaded from and saved
 * to the third current-activity table through DbAdapter. A radio button picks the voice slot for
 * Record and Play, and each slot has a check box for its tick that can only be ticked once a
 * recording file exists. Recording and playback each start a worker thread running run(), which
 * posts ticks to progressHandler; the handler advances a progress dialog on the UI thread and, on
 * the final message, stops and releases the recorder or player. Leaving by Exit or Back saves the
 * ticks and returns them as Item0 to Item5 extras, and the activity finishes itself whenever it
 * stops.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.Collator;
import java.util.Locale;

/**
 * Implements Runnable so the same instance serves as the worker for both recording and playback;
 * intRecPlay tells run() which mode is active.
 */
public class VoiceRecActivity extends Activity implements Runnable {
	public static final int DEBUG_ON = 0;
    public static final String[] ACTIVITYS_PIC_ID = new String []{
    	"1", "2", "3", "4", "5", "6", "7" };
    /**
     * Only index 2 is used here, naming the table whose row 0 holds the six tick flags in columns
     * 2 to 7.
     */
    public static final String[] ACTIVITYS_CURR_TABLE = new  String []{
    	"activity1Curr", "activity2Curr", "activity3Curr"};
	/**
	 * Result code passed to setResult when leaving through Exit or Back.
	 */
	private static final int VOICEREC_ACTIVITY = 140;

	public static final int SAVE_DATA = 101;
	public static final int EDIT_DATA = 102;
	public static final int GETPICTURE_NAME = 103;
	public static final int UTIL_DATA = 104;
	public static final int DELETE_VIEWDATA = 105;
	public static final int EDITCONF_DATA = 106;

    public static final String FOLDERPREF = "ArmourBattle3B";
	private String strFoldername = FOLDERPREF;

	/**
	 * Indexed by intSelVoiceIndex, so its order must match radiobutton0 to radiobutton5.
	 */
	public static final String[] VOICE_SELECTION_ARRAY = new String []{
		"Friend(Auto) Selected", "You2 Selected", "Enemy(Auto) Selected",
		"Friend Selected", "You1 Selected", "Enemy Selected"};
	
	public String strPath = "";
	public DbAdapter mDbHelper = null;
	
    public int intRetVal;
    public int intRetVal2;
    public int intRetVal3;
    public String strFileNameThumbnail = "";
    public String strFileName = "";
	public final Collator usCollator = Collator.getInstance(Locale.US);
    String Item0 = "";
    float xSecPrev;
    float ySecPrev = -1;
    boolean blnInitialised = false;
    int intInitialised = 0;
    int intDegrees;
    float fltDegrees;
    public LinearLayout linLayout;
    public ProgressBar mProgress;
    public ProgressDialog pd;
    PinchImageView imgView;

    TextView txtSelection;
      
	public TextView txtViewT2PicName;
	
	public String[][] ACTIVITYCURRAttributes = new String [1][51];
	/**
	 * Filled by fetchCurrActivity2TableToArray; InitIntro and SaveVoice use only row 0, columns 2
	 * to 7, one column per voice slot.
	 */
	public String[][] ACTIVITYCURR2Attributes = new String [51][51];
	
	/**
	 * Values for intRecPlay, set by the last Start button pressed and read by run() and
	 * progressHandler to pick their branch.
	 */
	public static final int RECORD = 1;
	public static final int PLAY = 2;
	public static final int intNUMVOICEFILES = 6;
	/**
	 * Milliseconds the worker sleeps between progress ticks; with the 100-tick limit a session
	 * lasts about 100 × 30 ms = 3 seconds unless it is stopped sooner.
	 */
	public static final int intRECPLAYSleep = 30;
	public int increment;
	
	public ProgressDialog dialogRecorder;
	public ProgressDialog dialogPlayer;
	public File voicePathFile = null;
	public MediaRecorder mediaRecorder = null;
	public MediaPlayer mediaPlayer = null;
	public int mProgressStatus = 0;
	/**
	 * Progress ticks so far, reset to 0 by each Start button, raised by progressHandler on the UI
	 * thread and read by the worker loop, which stops at 100.
	 */
	public int intCounter = 0;
	public int intRecPlay = 0;
	/**
	 * Run flags the worker loops on; clearing one through a Stop button or by cancelling the
	 * dialog ends the loop and leads to the final stop message.
	 */
	boolean blnRunRec = false;
	boolean blnRunPlay = false;
	public String strFilenameStem = "VoiceRec";
	public String strFilenameExt = ".3gp";
	/**
	 * Filled by initAllVoicePathAndFileNames, one entry per slot.
	 */
	public String[] strVoiceFileNamesArray = new String [intNUMVOICEFILES];
	public String[] strVoicePathFilesArray = new String [intNUMVOICEFILES];
	public String strVoicePathFile = "";
	int intSelVoiceIndex;
	CheckBox[] checkbox = new CheckBox[intNUMVOICEFILES];
	RadioButton[] radiobutton = new RadioButton[intNUMVOICEFILES];
	/**
	 * Per-slot tick flag, 1 when ticked and 0 otherwise; this is what gets saved and returned.
	 */
	int intIsChecked[] = new int[intNUMVOICEFILES];
	/**
	 * Set to 1 when the slot's file is found at start-up or when a recording starts; Start Play
	 * refuses any slot still at 0.
	 */
	int intFilenameExists[] = new int[intNUMVOICEFILES];

	
	public String strDate;
	public String strTime;
    public String strItemNumber;
    int intCheckBox;
    int intRadioButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
     	
        setContentView(R.layout.voicerec);
    	
        Log.d("VoiceRecActivity()", "VoiceRecActivity() onCreate()" );

    	usCollator.setStrength(Collator.PRIMARY);

    	// The database must be open before InitIntro reads from it.
    	if(mDbHelper == null){
	    	mDbHelper = new DbAdapter( this );
	        mDbHelper.open();
        };
        
        for ( int i = 0; i<intNUMVOICEFILES; i++){
            checkbox[i] = (CheckBox) findViewById(R.id.checkbox2);
        }
        checkbox[0] = (CheckBox) findViewById(R.id.checkbox0);
        checkbox[1] = (CheckBox) findViewById(R.id.checkbox1);
        checkbox[2] = (CheckBox) findViewById(R.id.checkbox2);
        checkbox[3] = (CheckBox) findViewById(R.id.checkbox3);
        checkbox[4] = (CheckBox) findViewById(R.id.checkbox4);
        checkbox[5] = (CheckBox) findViewById(R.id.checkbox5);
        
        radiobutton[0] = (RadioButton) findViewById(R.id.radiobutton0);
        radiobutton[1] = (RadioButton) findViewById(R.id.radiobutton1);
        radiobutton[2] = (RadioButton) findViewById(R.id.radiobutton2);
        radiobutton[3] = (RadioButton) findViewById(R.id.radiobutton3);
        radiobutton[4] = (RadioButton) findViewById(R.id.radiobutton4);
        radiobutton[5] = (RadioButton) findViewById(R.id.radiobutton5);
        // Slot 0 is the default for Record and Play until another radio button is clicked.
        radiobutton[0].setChecked(true);
        intSelVoiceIndex = 0;
        
        txtSelection = (TextView) findViewById(R.id.txtSelection);
        txtSelection.setTextColor(0xFFFF9900);
        
        // Paths must be built before the existence check below and before any recording, both of
        // which read these arrays.
        initAllVoicePathAndFileNames();
        
		// InitIntro needs the check boxes found above; it sets their ticks from the database
		// before the file check below clears ticks for slots without a recording.
		InitIntro();

			// radiobutton0 on Clicks?
		    radiobutton[0].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       // Each radio button sets the active slot and shows its label; slots 0 and 3 use
			       // amber, 1 and 4 blue, and 2 and 5 red, all as opaque ARGB colours.
			       intSelVoiceIndex = 0;
			       txtSelection.setTextColor(0xFFFF9900);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);	        
		        }
		    });

		    // radiobutton1 on Clicks?
		    radiobutton[1].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       intSelVoiceIndex = 1;
			       txtSelection.setTextColor(0xFF6699FF);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);	
		        }
		    });

		    // radiobutton2 on Clicks?
		    radiobutton[2].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       intSelVoiceIndex = 2;
			       txtSelection.setTextColor(0xFFFF0000);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);	
		        }
		    });

		    // radiobutton3 on Clicks?
		    radiobutton[3].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       intSelVoiceIndex = 3;
			       txtSelection.setTextColor(0xFFFF9900);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);        
		        }
		    });

		    // radiobutton4 on Clicks?
		    radiobutton[4].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       intSelVoiceIndex = 4;
			       txtSelection.setTextColor(0xFF6699FF);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);	
		        }
		    });

		    // radiobutton5 on Clicks?
		    radiobutton[5].setOnClickListener(new OnClickListener() {
		        @SuppressWarnings("deprecation")
				public void onClick(View v) {
			       intSelVoiceIndex = 5;
			       txtSelection.setTextColor(0xFFFF0000);
			       txtSelection.setText(VOICE_SELECTION_ARRAY[intSelVoiceIndex]);	
		        }
		    });

		    // Each check box copies its checked state into intIsChecked for the same slot, which
		    // SaveVoice and the result bundle read.
		    checkbox[0].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
				    // If the box was clicked on 
		    			intIsChecked[0] = 1;
			    	} else {
		    			intIsChecked[0] = 0;
			    	};
		    	};
		    });

		    checkbox[1].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
		    			intIsChecked[1] = 1;
			    	} else {
		    			intIsChecked[1] = 0;
			    	};
		    	};
		    });

		    checkbox[2].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
		    			intIsChecked[2] = 1;
			    	} else {
		    			intIsChecked[2] = 0;
			    	};
		    	};
		    });

		    checkbox[3].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
		    			intIsChecked[3] = 1;
			    	} else {
		    			intIsChecked[3] = 0;
			    	};
		    	};
		    });

		    checkbox[4].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
		    			intIsChecked[4] = 1;
			    	} else {
		    			intIsChecked[4] = 0;
			    	};
		    	};
		    });

		    checkbox[5].setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
		    		if (((CheckBox) v).isChecked()) {
		    			intIsChecked[5] = 1;
			    	} else {
		    			intIsChecked[5] = 0;
			    	};
		    	};
		    });

		    // only voices that already have a recording can be ticked
		    boolean blnFileExists = false;
		    // A slot whose file opens gets intFilenameExists set to 1 and stays clickable;
		    // otherwise its tick is cleared in both the view and intIsChecked, overriding what
		    // InitIntro loaded.
		    for ( int i = 0; i<intNUMVOICEFILES; i++){
		    	blnFileExists = false;
		        if (checkSDCARDFoldersFileExists(strVoiceFileNamesArray[i]))
		        	{blnFileExists = true; intFilenameExists[i] = 1;};
		        if (!blnFileExists)
			    {
		    		checkbox[i].setChecked(false);
		    		checkbox[i].setClickable(false);
		    		intIsChecked[i] = 0;
			    } else {
		    		checkbox[i].setClickable(true);
			    };
		    };
			// finished on clicks on check boxes

		    Button btnStartRec = (Button)findViewById(R.id.btnStartRecord);
		    btnStartRec.setOnClickListener(new OnClickListener() {
			      public void onClick(View arg0) {

			    	  // Recording is refused while the player is still playing; if isPlaying
			    	  // throws, the error is only logged and recording goes ahead.
			    	  if(mediaPlayer != null){
		    		  try{
				    	  if(mediaPlayer.isPlaying()){
				    		  Toast toast = Toast.makeText(VoiceRecActivity.this
					          		  , "Playing-Press Stop Play", Toast.LENGTH_SHORT);
					    	  toast.show();
				    		  return;
				    	  }
		    		  }
		    		  catch (Exception e){
		    			  Log.e("VoiceRecActivity()","btnStartRec() Exception e=" + e.getMessage());
		    		  }
			      }
				      // The shared counter is reset and the run flag set before the worker starts,
				      // or its loop would end at once.
				      intCounter = 0;
				      blnRunRec = true;
				      
				        increment = 1;
				    
				      dialogRecorder = new ProgressDialog(VoiceRecActivity.this);
				      dialogRecorder.setCancelable(true);
				      dialogRecorder.setCanceledOnTouchOutside(true);
				      dialogRecorder.setMessage("Recording...");
				      dialogRecorder.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				      dialogRecorder.setProgress(0);
				      dialogRecorder.setMax(100);
				    
				      // Cancelling the dialog, by Back or a touch outside it, only clears the
				      // flag; the worker then sends the final message that stops the recorder.
				      dialogRecorder.setOnCancelListener(new OnCancelListener() {
					      public void onCancel(DialogInterface dialogRecorder) {
						      try{
							      blnRunRec = false;
					        	  Log.e("VoiceRecActivity()","OnCancelListener() 1");
						      }
						      catch(Exception e){
					        	  Log.e("VoiceRecActivity()","OnCancelListener() Exception e="+e.getMessage());
					        	  blnRunRec = false;
						      };
						      blnRunRec = false;
					      }
				      });
				    
				    	  // intRecPlay must be set before the thread starts, since run() reads it
				    	  // once to choose its loop.
				    	  intRecPlay = RECORD;
				    	  dialogRecorder.show();
				    	  // The worker begins ticking before the recorder below is prepared, so
				    	  // the roughly 3-second window includes set-up time.
				    	  Thread thread = new Thread(VoiceRecActivity.this);
				    	  thread.start(); 
				      arg0.invalidate();

				    try{					    	  
				    	  // The output path comes from the selected slot, so the recording is
				    	  // written to that slot's file.
				    	  strVoicePathFile = strVoicePathFilesArray[intSelVoiceIndex];
				    	  Log.e("VoiceRecActivity()","strVoicePathFile=" + strVoicePathFile);
			    	      mediaRecorder = new MediaRecorder();
			    	      // Retrieve Audio from Microphone
			    	      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			    	      // 3GP output format 
			    	      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			    	      // AMR narrowband encoder
			    	      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);  
			    	      mediaRecorder.setOutputFile(strVoicePathFile);
				    }
				    catch(Exception e){
				        Log.e("VoiceRecActivity()","mediaRecorder.setAudioSource() 1 Exception e="+e.getMessage());
				        Toast toast = Toast.makeText(VoiceRecActivity.this
				          		  , "Error in Record Set Up - Exit then try again", Toast.LENGTH_SHORT);
				        toast.show();
				    };
				    // The slot is marked as recorded only after start succeeds; if prepare or
				    // start throws, the error is only logged and the slot keeps its earlier state.
				    try{
				    	// Prepare the recorder
			    	      mediaRecorder.prepare();
			    	      // Start the recorder
			    	      mediaRecorder.start();
			    	      intFilenameExists[intSelVoiceIndex] = 1;
			    	      checkbox[intSelVoiceIndex].setClickable(true);
				    }
				    catch(Exception e){
				        Log.e("VoiceRecActivity()","btnStartRec() 3 Exception e="+e.getMessage());
				    };
			  }; // end onClick for starting Recording
			}); // end Add onClickListener

		    Button btnStopRec = (Button)findViewById(R.id.btnStopRecord);
		    btnStopRec.setOnClickListener(new OnClickListener() {  // Stop Voice Recording
			     public void onClick(View arg0) {
				    // Only clears the flag; the worker loop then exits and sends message 1, and
				    // progressHandler stops and releases the recorder on the UI thread.
				    blnRunRec = false;
			     }
		    }); // end catch Stop Voice Recording
			
		    Button btnStartPlay = (Button)findViewById(R.id.btnStartPlay);
		    btnStartPlay.setOnClickListener(new OnClickListener() {
			     public void onClick(View arg0) {

			    	  // Play needs a file known to exist for the active slot.
			    	  if(intFilenameExists[intSelVoiceIndex] != 1){
			    		  Toast toast = Toast.makeText(VoiceRecActivity.this, "No File Recorded Yet", Toast.LENGTH_SHORT);
			    		  toast.show();
			    		  return;
			    	  }

					  intCounter = 0;
					  blnRunPlay = true;

					    increment = 1;
					
					  dialogPlayer = new ProgressDialog(VoiceRecActivity.this);
					  dialogPlayer.setCancelable(true);
					  dialogPlayer.setCanceledOnTouchOutside(true);
					  dialogPlayer.setMessage("Playing...");
					  dialogPlayer.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					  dialogPlayer.setProgress(0);
					  dialogPlayer.setMax(100);
					
					  dialogPlayer.setOnCancelListener(new OnCancelListener() {
						      public void onCancel(DialogInterface dialogPlayer) {
							      try{
								      blnRunPlay = false;
						        	  Log.e("VoiceRecActivity()","OnCancelListener() 1");
							      }
							      catch(Exception e){
						        	  Log.e("VoiceRecActivity()","OnCancelListener() Exception e="+e.getMessage());
						        	  blnRunPlay = false;
							      };
							      blnRunPlay = false;
						      }
					  });
					
					  // As with recording, the mode must be set before the worker thread reads it.
					  intRecPlay = PLAY;
				    	  dialogPlayer.show();
				    	  Thread thread = new Thread(VoiceRecActivity.this);
				    	  thread.start(); 
				      arg0.invalidate();

				      // A new player is made on each press, with the selected slot's file as its
				      // data source.
				      try{
				    	  
				    	  strVoicePathFile = strVoicePathFilesArray[intSelVoiceIndex];
				    	  
				    	  mediaPlayer = new MediaPlayer();
				    	  mediaPlayer.setDataSource(strVoicePathFile);
				      }
				      catch(Exception e){
				         Log.e("VoiceRecActivity()","mediaPlayer.setDataSource()  Exception e="+e.getMessage());
				         Toast toast = Toast.makeText(VoiceRecActivity.this
				          		  , "Error in Play Set Up - Exit then try again", Toast.LENGTH_SHORT);
				         toast.show();
				      };  
					// prepare runs synchronously here, so start follows only once the file has
					// been read; failures are only logged, and the dialog still runs its ticks.
					try{
						mediaPlayer.prepare();
				        mediaPlayer.start();
				    }catch (IllegalStateException e) {
				        Log.e("VoiceRecActivity()","btnStartPlay() 2 IllegalStateException e="+e.getMessage());
				    } catch (IOException e) {
				        Log.e("VoiceRecActivity()","btnStartPlay() 3 IOException e="+e.getMessage());
				    };
			     };
			}); // end Add onClickListener

			Button btnStopPlay = (Button)findViewById(R.id.btnStopPlay);
		    btnStopPlay.setOnClickListener(new OnClickListener() {  // Stop Voice Playback
			     public void onClick(View arg0) {

			    	  // Clearing the flag ends the worker loop, which then sends the final message
			    	  // to progressHandler; the player is stopped here only if it is still
			    	  // playing.
			    	  blnRunPlay = false;
				      if(mediaPlayer != null){
				          try{
				       		if (mediaPlayer.isPlaying()) {
					    		try{
						            mediaPlayer.stop();
						            mediaPlayer.release();
					    		}
					    		catch(Exception e){
					    		    Log.e("VoiceRecActivity()","btnStopPlay() Exception e="+e.getMessage());
					    		};
				        	};
				          }
				          catch(Exception e){
					          Log.e("VoiceRecActivity()","btnStopPlay() mediaPlayer.isPlaying() Exception e="+e.getMessage());
			    		};
				      };
			     }
			}); // end catch Stop Voice Playback

		    Button btnExit = (Button)findViewById(R.id.btnExit);
			btnExit.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
				// Ticks are saved first so the database and the returned extras agree.
				SaveVoice();
				//update all fields into bundle extras then exit
				    Bundle bundle = new Bundle();
				    // Keys Item0 to Item5 carry the 0 or 1 tick of slots 0 to 5.
				    bundle.putInt("Item0", intIsChecked[0]);
				    bundle.putInt("Item1", intIsChecked[1]);
				    bundle.putInt("Item2", intIsChecked[2]);
				    bundle.putInt("Item3", intIsChecked[3]);
				    bundle.putInt("Item4", intIsChecked[4]);
				    bundle.putInt("Item5", intIsChecked[5]);
            
			   	    Intent mIntent = new Intent();
			   	 	mIntent.putExtras(bundle);
			   	 	setResult(VOICEREC_ACTIVITY, mIntent);
				   	finish();
				}
				});
    	
    };

		public void InitIntro(){
				        // Only a positive count from DbAdapter is taken to mean row 0 is filled.
				        // Columns 2 to 7 of that row map to slots 0 to 5 and are parsed as
				        // integers, so a non-numeric cell would throw NumberFormatException.
				        intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[2], ACTIVITYCURR2Attributes);
				        if (intRetVal3 > 0){
				        	intIsChecked[0]= Integer.parseInt(ACTIVITYCURR2Attributes[0][2]);
				        	intIsChecked[1]= Integer.parseInt(ACTIVITYCURR2Attributes[0][3]);
				        	intIsChecked[2]= Integer.parseInt(ACTIVITYCURR2Attributes[0][4]);
				        	intIsChecked[3]= Integer.parseInt(ACTIVITYCURR2Attributes[0][5]);
				        	intIsChecked[4]= Integer.parseInt(ACTIVITYCURR2Attributes[0][6]);
				        	intIsChecked[5]= Integer.parseInt(ACTIVITYCURR2Attributes[0][7]);
				            // Any non-zero stored value ticks the box; setChecked does not fire
				            // the click listeners, so intIsChecked keeps the values just parsed.
				            for (int i = 0; i < intNUMVOICEFILES; i++){
				            	if (intIsChecked[i] == 0){
				            		checkbox[i].setChecked(false);
				            		} else {
				            		   	checkbox[i].setChecked(true);
				            };
				            };
				        };
		};   		
		
		public void initAllVoicePathAndFileNames(){
			for (int i=0; i<intNUMVOICEFILES; i++){
	    		// Example: slot 3 gives VoiceRec3.3gp inside the ArmourBattle3B folder of external
	    		// storage.
	    		strVoiceFileNamesArray[i] = strFilenameStem + Integer.toString(i) + strFilenameExt;
	    		strVoicePathFilesArray[i] = Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strVoiceFileNamesArray[i];
	    	};
		};

		/**
		 * Returns true only when the named file in the external-storage folder can be opened for
		 * reading; the stream is closed straight away.
		 */
		public boolean checkSDCARDFoldersFileExists(String strFilename){
			// the file counts as existing only if it can be opened
			boolean blnExists = false;
	    	File sddir = new File(strFoldername);
	    	FileInputStream fstream = null;
			// The open is tried only when mkdirs on the folder name returns false, as it does when
			// that directory already exists; when mkdirs creates it, the method returns false
			// without trying.
			if (!sddir.mkdirs())
			    try {
					fstream = new FileInputStream(Environment.getExternalStorageDirectory() + "/" + strFoldername + "/" + strFilename);
			        blnExists = true; 
				} catch (FileNotFoundException e) {
				};
			// fstream is non-null exactly when blnExists is true, so close is called only on a
			// stream that was opened.
			if (blnExists) {
				try {
					fstream.close();
				} catch (IOException e) {
				};
			};
			return blnExists;
		}
	
	    @Override
	    public void run() {
	    	// tick the progress dialog until the counter runs out or the run is stopped
	    	if(intRecPlay == RECORD){
	    	try {
	    		// Each pass sleeps 30 ms and posts message 0; the loop ends when the handler has
	    		// counted 100 ticks or the run flag is cleared.
	    		while (intCounter < 100 && blnRunRec) {
	    	        Thread.sleep(intRECPLAYSleep);
	    	        progressHandler.sendEmptyMessage(0);
	    	    }
	    	    // Message 1 is sent on both loop exits, so stop and release happen whether the
	    	    // time ran out or the user stopped.
	    	    progressHandler.sendEmptyMessage(1);
	    	} catch (InterruptedException e) {
	    		// When interrupted, the dialog is dismissed here and the flag cleared, but no
	    		// message 1 is sent.
	    		dialogRecorder.dismiss();
	    	    blnRunRec = false;
	    	};
	    	}
	    	else {
	    	try {
	    		while (intCounter < 100 && blnRunPlay) {
	    	        Thread.sleep(intRECPLAYSleep);
	    	        progressHandler.sendEmptyMessage(0);
	    	    }
	    	    progressHandler.sendEmptyMessage(1);
	    	} catch (InterruptedException e) {
	    		dialogPlayer.dismiss();
	    	    blnRunPlay = false;
	    	};
	    	};
	    };

	    /**
	     * Created on the UI thread, so its messages run there: message 0 advances the bar and
	     * message 1 ends the session. The mode is read from intRecPlay at the time each message is
	     * handled.
	     */
	    Handler progressHandler = new Handler() {
	    	@Override
	    	public void handleMessage(Message msg) { 
	    		if(intRecPlay == RECORD){
	    			// Final message: dismiss the dialog, then stop and release the recorder.
	    			if(msg.what == 1){
	        	        try{
	        	        	dialogRecorder.dismiss();
	        	        	mediaRecorder.stop();
	        	        	mediaRecorder.release();
	        	            blnRunRec = false;
	        	        }catch (Exception e){
	        	        	// stop throws when nothing was recorded; the recorder and microphone are
	        	        	// still let go
	        	        	mediaRecorder.release();
	        	        	blnRunRec = false;
	        	        };
	    		        blnRunRec = false;
	    			}else{
	    				intCounter ++; //kick dialog to update bar 
	    				dialogRecorder.setProgress(intCounter);
	    			};
	    		}else{
	    			// Same final step for playback, ending with the player released.
	    			if(msg.what == 1){
	        	        try{
	        	        	dialogPlayer.dismiss();
	        	        	mediaPlayer.stop();
	        	        	mediaPlayer.release();
	        	            blnRunPlay = false;
	        	        }catch (Exception e){
	        	        	// stop throws on a player that never started; it is still released
	        	        	mediaPlayer.release();
	        	            blnRunPlay = false;
	        	        };
	    		        blnRunPlay = false;
	    			}else{
		    			intCounter ++; //kick dialog to update bar 
		    			dialogPlayer.setProgress(intCounter);
	    			};
	    		};
	    	}
	    };


	    /**
	     * Back behaves like Exit: ticks are saved and returned with code 140, and true is returned
	     * so the key is consumed; any other key goes to the default handling.
	     */
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		    boolean result = true;
		
		     if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	Log.e("Game3D()","Game3D() Enter onKeyDown()");
			    SaveVoice();
				//update all fields into bundle extras then exit
				    Bundle bundle = new Bundle();
				    bundle.putInt("Item0", intIsChecked[0]);
				    bundle.putInt("Item1", intIsChecked[1]);
				    bundle.putInt("Item2", intIsChecked[2]);
				    bundle.putInt("Item3", intIsChecked[3]);
				    bundle.putInt("Item4", intIsChecked[4]);
				    bundle.putInt("Item5", intIsChecked[5]);
	            
				Intent mIntent = new Intent();
				mIntent.putExtras(bundle);
				setResult(VOICEREC_ACTIVITY, mIntent);
			
				finish();
		    		
		    } else {
		    result = super.onKeyDown(keyCode, event);
		    };
		
	    	return result;

	    };  
	    
		/**
		 * Reopens the database if onStop closed it. Writes only when the table already has data:
		 * row 0 is read again, columns 2 to 7 are replaced by the current ticks, the table is
		 * emptied, and the array is written back; when the table is empty, nothing is saved.
		 */
		public void SaveVoice(){
			if(mDbHelper == null){
		    	mDbHelper = new DbAdapter( this );
		        mDbHelper.open();
		    };

		    intRetVal3 = mDbHelper.fetchCurrActivity2TableToArray(ACTIVITYS_CURR_TABLE[2], ACTIVITYCURR2Attributes);
		    if (intRetVal3 > 0 )  {     
		    	    int intNum = 0;
			    
			        ACTIVITYCURR2Attributes[intNum][2] = Integer.toString(intIsChecked[0]);
			        ACTIVITYCURR2Attributes[intNum][3] = Integer.toString(intIsChecked[1]);
			        ACTIVITYCURR2Attributes[intNum][4] = Integer.toString(intIsChecked[2]);
			        ACTIVITYCURR2Attributes[intNum][5] = Integer.toString(intIsChecked[3]);
			        ACTIVITYCURR2Attributes[intNum][6] = Integer.toString(intIsChecked[4]);
			        ACTIVITYCURR2Attributes[intNum][7] = Integer.toString(intIsChecked[5]);
			                       
			        mDbHelper.deleteCurrActivityContents(ACTIVITYS_CURR_TABLE[2]);
					mDbHelper.createCurrActivity2ItemFromArray(ACTIVITYS_CURR_TABLE[2], ACTIVITYCURR2Attributes);
		    };  
			
		};
		
		@Override
		public void onStart() {
			super.onStart();
		
			Log.e("VoiceRecActivity()", "VoiceRecActivity() onStart()" );
			// Reopens the database closed by an earlier onStop.
			if(mDbHelper == null){
				mDbHelper = new DbAdapter( this );
				mDbHelper.open();
			};
			System.gc();
		};
		
		@Override
	    public void onStop() {
	      super.onStop();
	      Log.e("VoiceRecActivity()", "VoiceRecActivity() OnStop()" );
	      
	      // stop can throw on a player that was already released or never started; the error is
	      // only logged.
	      if(mediaPlayer != null){
	        try{
	            mediaPlayer.stop();
	            mediaPlayer.release();
	          }
	          catch(Exception e){
	            Log.e("VoiceRecActivity()","onStop() mediaPlayer Exception e="+e.getMessage());
	      };
	      };
	      // Closing and clearing the helper makes onStart, onResume and SaveVoice open a new one.
	      if(mDbHelper != null){
	    	  mDbHelper.close();
	    	  mDbHelper = null;
	      };
	      System.gc();
	      
	      // Finishing here means the screen is not kept once it is hidden.
	      finish();
	    };
	    // end onStop
	    
	    @Override
	    public void onDestroy() {
	      super.onDestroy();
	      Log.e("VoiceRecActivity()", "VoiceRecActivity() onDestroy()" );
	      
	      System.gc();
	    };
	    
		@Override
		protected void onPause() {
			super.onPause();
			Log.e("VoiceRecActivity()", "VoiceRecActivity() OnPause()" );

		        // Saving on pause keeps the ticks even when the activity is left without Exit or
		        // Back.
		        SaveVoice();
		    
			System.gc();
		};

	    @Override
	    protected void onResume() {
	      super.onResume();
	      Log.d("VoiceRecActivity()", "VoiceRecActivity() OnResume()" );
		    	  
		    // Reopens the database if onStop closed it before the activity came back.
		    if(mDbHelper == null){
		    	mDbHelper = new DbAdapter( this );
		        mDbHelper.open();
		    };
		    System.gc();
	    };

}
