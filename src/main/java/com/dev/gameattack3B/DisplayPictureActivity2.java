/*
 * Shows one stored picture from a folder on external storage, lets the user rotate it in 90-degree
 * steps, and can write that rotation back to both the JPEG and its PNG thumbnail. onCreate reads
 * the thumbnail name, folder, date, time and item number from the intent extras, derives the JPEG
 * name and draws a scaled preview through getPicture3. The rotate button advances the shared
 * intDegrees/fltDegrees pair and redraws; the save button passes fltDegrees to getPicture3AndSave
 * and then finishes. onTouchEvent sends touches either straight to the PinchImageView or first
 * through a GestureDetector whose listener pans the image once it is zoomed in. A UIHandler on its
 * own HandlerThread shows toasts or a progress dialog, and it must exist before
 * handleUIRequestToast or handleUIRequestDialog is called.
 */
package com.dev.gameattack3B;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity DisplayPictureActivity2
 */

public class DisplayPictureActivity2 extends Activity {
	public static final int DEBUG_ON = 0;
	public static final String FOLDERPREF = "ArmourBattle3B";

	public static final int DELETE_VIEWDATA = 105;
	public static final int EDIT_DATA = 102;
	public static final int EDITCONF_DATA = 106;
	public static final int GETPICTURE_NAME = 103;
	public static final int SAVE_DATA = 101;
	public static final int UTIL_DATA = 104;
	public static final String[] ACTIVITYS_PIC_ID = { "1", "2", "3", "4", "5",
			"6", "7" };
	/**
	 * Folder under the external storage root that holds both the JPEG and its thumbnail; it comes
	 * from the extras and is joined into every file path.
	 */
	private String strFoldername = "";

	/**
	 * strFileNameThumbnail is the name passed in the extras; strFileName is built from it in
	 * onCreate by swapping its last four characters for ".jpg".
	 */
	public String strFileNameThumbnail = "";
	public String strFileName = "";

	/**
	 * PRIMARY strength is set in onCreate, so comparisons through this collator ignore case and
	 * accent differences.
	 */
	public final Collator usCollator = Collator.getInstance(Locale.US);

	public TextView txtViewT2PicName;

	PinchImageView imgView;
	GestureDetector mGestureDetector;
	LinearLayout linLayout;
	ProgressDialog pd;
	String Item0 = "";

	public String strDate;
	public String strTime;
	public String strItemNumber;
	/**
	 * Last second-pointer coordinates read by getMultiTouchSecondPosition. xSecPrev starts at 0
	 * and ySecPrev at -1, so the first parsed pair counts as changed unless x2 rounds to 0.
	 */
	float xSecPrev;
	float ySecPrev = -1;
	boolean blnInitialised = false;
	/**
	 * Counts onScroll calls; the first ten are consumed without panning.
	 */
	int intInitialised = 0;
	/**
	 * intDegrees drives the rotate button's switch and fltDegrees carries the same angle to the
	 * drawing and saving methods; the two are always set together.
	 */
	int intDegrees = 0;
	float fltDegrees = 0;
	/**
	 * Stays null until the save button is clicked, so the handleUIRequest methods can only be used
	 * after that.
	 */
	UIHandler uiHandler = null;
	String strID = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.displaypicture2);

		Log.d("DisplayPictureActivity2()", "DisplayPictureActivity2() onCreate()");

		usCollator.setStrength(Collator.PRIMARY);

		txtViewT2PicName = (TextView) findViewById(R.id.editPicName);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			strFileNameThumbnail = extras.getString("com.dev.activities.Item0");
			strFoldername = extras.getString("com.dev.activities.Item1");
			strDate = extras.getString("com.dev.activities.Item2");
			strTime = extras.getString("com.dev.activities.Item3");
			strItemNumber = extras.getString("com.dev.activities.Item4");

			// Assumes a four-character extension: "pic01.png" has length 9, intDotPos 5, giving
			// "pic01.jpg". A name shorter than four characters makes substring throw
			// StringIndexOutOfBoundsException, and a missing extra makes length() throw
			// NullPointerException.
			int intLen = strFileNameThumbnail.length();
			int intDotPos = intLen - 4;
			strFileName = strFileNameThumbnail.substring(0, intDotPos) + ".jpg";

			// Determine if the interpretation of who
			if (strItemNumber.contains("1")) {
				strID = "Friend";
			} else if (strItemNumber.contains("2")) {
				strID = "You";
			} else {
				strID = "Enemy";
			}

			// Shown as name=ID followed directly by the date, a space and the time, for example
			// "pic01.jpg=Friend" plus the date text.
			String strDisplay = strFileName + "=" + strID + strDate + " "
					+ strTime;

			txtViewT2PicName.setText(strDisplay);
		}

		// Draws the first preview at 0 degrees. If no extras arrived, strFileName is still empty,
		// so the file open fails and the placeholder is shown instead.
		getPicture3(strFileName, fltDegrees, linLayout, 310, 360);

		// Rotate
		Button btnRotate = (Button) findViewById(R.id.btnRotate);
		btnRotate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Each click moves the angle one step around 0, 90, 180, 270 and back to 0, and
				// redraws the preview from the file on disk. Only these four values are ever
				// assigned, so the default branch does nothing.
				switch (intDegrees) {
				case 0:
					intDegrees = 90;
					fltDegrees = 90f;
					getPicture3(strFileName, fltDegrees, linLayout, 310, 360);
					break;
				case 90:
					intDegrees = 180;
					fltDegrees = 180f;
					getPicture3(strFileName, fltDegrees, linLayout, 310, 360);
					break;
				case 180:
					intDegrees = 270;
					fltDegrees = 270f;
					getPicture3(strFileName, fltDegrees, linLayout, 310, 360);
					break;
				case 270:
					intDegrees = 0;
					fltDegrees = 0f;
					getPicture3(strFileName, fltDegrees, linLayout, 310, 360);
					break;
				default:
					break;
				}
			}
		});

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// A new HandlerThread is started on every save click, and the toast message is
				// posted to its looper.
				Thread uiThread = new HandlerThread("UIHandler");
				uiThread.start();
				uiHandler = new UIHandler(((HandlerThread) uiThread).getLooper());

				handleUIRequestToast("Saving ....");

				// The save runs synchronously on the click thread, so finish() is only reached
				// after both files have been written or the attempt has failed.
				getPicture3AndSave(strFileName, fltDegrees, linLayout, 310, 360);

				finish();
			}
		});

		Button btnExit = (Button) findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Rewrites the full-size JPEG rotated by fltDegrees at quality 93, then rebuilds the PNG
	 * thumbnail from the newly written JPEG. The JPEG must be saved first, or the thumbnail would
	 * show the old orientation. At 0 degrees the JPEG is still recompressed. If writing it fails,
	 * the original is put back.
	 */
	public void getPicture3AndSave(String strFileName, float fltDegrees,
			LinearLayout linLayout, int intWidth, int intHeight) {
		boolean blnFileExists = true;
		FileInputStream fstream = null;

		try {
			fstream = new FileInputStream(
					Environment.getExternalStorageDirectory() + "/"
							+ strFoldername + "/" + strFileName);
		} catch (FileNotFoundException e) {
			Log.e("DisplayPictureActivity2()",
					"getPicture3AndSave() Picture Not Found: " + strFileName);
			blnFileExists = false;
		}

		if (blnFileExists) {
			Bitmap resizedBitmap = null;
			// Decodes the JPEG at full size so the saved rotation keeps the original resolution;
			// this is why the rotation below can run out of memory.
			Bitmap bitmapOrg = BitmapFactory.decodeStream(fstream, null, null);
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();

			Matrix matrix = new Matrix();
			// The matrix only rotates, so a 90 or 270 degree turn swaps width and height in the
			// result, for example 2048x1536 becomes 1536x2048.
			matrix.postRotate(fltDegrees);

			try {
				resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
						height, matrix, true);
			} catch (OutOfMemoryError e) {
				blnFileExists = false;
				Toast.makeText(this, "Sorry. Not Enough Memory To Save New Picture", Toast.LENGTH_LONG).show();
				Log.e("DisplayPictureActivity2()", "DisplayPictureActivity2() getPicture3() resizedBitmap problem: " + e.getMessage());
			}

			// The input stream is closed before the same path is moved aside and rewritten.
			if (blnFileExists) {
				try {
					fstream.close();
				} catch (IOException e) {
					Log.e("DisplayPictureActivity2()",
							"DisplayPictureActivity2() getPicture3() fstream.close(): "
									+ e.getMessage());
				}

				// Move the JPEG aside, to be put back if the rotated one cannot be written
				File fileBackup = new File(Environment.getExternalStorageDirectory() + "/"
						+ strFoldername + "/" + strFileName + ".bak");
				try {
					File fileOriginal = new File(
							Environment.getExternalStorageDirectory() + "/"
									+ strFoldername + "/" + strFileName);

					// After this rename the original path is empty until the new JPEG is written.
					fileOriginal.renameTo(fileBackup);

				} catch (Exception e) {
					Log.e("DisplayPictureActivity2()",
							"getPicture3AndSave() Error deleteing file: "
									+ Environment.getExternalStorageDirectory()
									+ "/" + strFoldername + "/" + strFileName);
				}

				// Save the JPEG
				try {
					FileOutputStream fos;
					fos = new FileOutputStream(
							Environment.getExternalStorageDirectory() + "/"
									+ strFoldername + "/" + strFileName);

					resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 93, fos);
					fos.flush();
					fos.close();
					// The backup is deleted only once the new JPEG has been flushed and closed
					// without an IOException.
					fileBackup.delete();

				} catch (IOException e) {
					Log.e("DisplayPictureActivity2()",
							" getPicture3AndSave() Exception in .JPG save", e);
					// The thumbnail below is then rebuilt from the original
					fileBackup.renameTo(new File(Environment.getExternalStorageDirectory() + "/"
							+ strFoldername + "/" + strFileName));
				}// try

				// Save the new PNG
				blnFileExists = true;
				FileInputStream fstream2 = null;
				try {
					fstream2 = new FileInputStream(
							Environment.getExternalStorageDirectory() + "/"
									+ strFoldername + "/" + strFileName);
				} catch (FileNotFoundException e) {
					Log.d("DisplayPictureActivity2()",
							" getPicture3AndSave()  Picture Not Found: "
									+ Environment.getExternalStorageDirectory()
									+ "/" + strFoldername + "/"
									+ strFileNameThumbnail);
					blnFileExists = false;
				}

				// Use options to scale the image smaller
				if (blnFileExists) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes every eighth pixel on each axis, so a 2048x1536 JPEG becomes a
					// 256x192 thumbnail.
					options.inSampleSize = 8;

					Bitmap bmp = BitmapFactory.decodeStream(fstream2, null,
							options);

					// Save the PNG
					try {
						FileOutputStream fos3;
						fos3 = new FileOutputStream(
								Environment.getExternalStorageDirectory() + "/"
										+ strFoldername + "/"
										+ strFileNameThumbnail);

						// PNG is lossless, so the quality value 100 does not change the output.
						bmp.compress(Bitmap.CompressFormat.PNG, 100, fos3);
						fos3.flush();
						fos3.close();

					} catch (IOException e) {
						Log.e("DisplayPictureActivity2()",
								" getPicture3AndSave() Exception in .PNG save",
								e);
					}// try

				}

				// fstream2 is closed only when it was opened; otherwise it is still null.
				if (blnFileExists) {
					try {
						fstream2.close();
					} catch (IOException e) {
						Log.e("DisplayPictureActivity2()",
								"DisplayPictureActivity2() getPicture3() fstream2.close(): "
										+ e.getMessage());
					}
				}
			}
		}

		// Reached with false when the original was missing, when rotating ran out of memory, or
		// when no JPEG could be found after the write.
		if (!blnFileExists) {
			txtViewT2PicName.setText(strFileName + " does not exist!");
		}
	}

	/**
	 * Rebuilds the preview row. It removes the table's first child, decodes the JPEG at half size,
	 * scales it by 0.25 and rotates it by fltDegrees, then adds a new PinchImageView at 310x360. A
	 * missing file gives a 50x50 placeholder and a "does not exist" label. The linLayout, intWidth
	 * and intHeight arguments are overwritten or not read.
	 */
	public void getPicture3(String strFileName, float fltDegrees,
			LinearLayout linLayout, int intWidth, int intHeight) {
		TableLayout tblLayout = (TableLayout) findViewById(R.id.tableview2);

		try {
			// Drops the previous preview so repeated rotations do not stack rows. On the first
			// call the table has no children, so the exception is caught and only logged.
			tblLayout.removeViewAt(0);
		} catch (Exception e) {
			Log.e("DisplayPictureActivity2()",
					"getPicture3() Exception e=" + e.getMessage());
		}

		TableRow tblRow = new TableRow(this);
		tblRow.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT));

		// The main object for scaling
		imgView = new PinchImageView(tblRow.getContext());
		imgView.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		// A new detector is made for each new image view, and onTouchEvent always uses the latest
		// one.
		mGestureDetector = new GestureDetector(tblRow.getContext(),
				new LearnGestureListener());

		boolean blnFileExists = true;
		FileInputStream fstream = null;

		try {
			fstream = new FileInputStream(
					Environment.getExternalStorageDirectory() + "/"
							+ strFoldername + "/" + strFileName);
		} catch (FileNotFoundException e) {
			Log.d("DisplayPictureActivity2()",
					"DisplayPictureActivity2() getPicture() Picture Not Found: "
							+ strFileName);
			blnFileExists = false;
		}

		if (blnFileExists) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inSampleSize 2 and the 0.25 scale below, each side ends up at one eighth:
			// 2048x1536 decodes to 1024x768, scales to 256x192, and after a 90-degree turn becomes
			// 192x256.
			options.inSampleSize = 2;

			Bitmap bitmapOrg = BitmapFactory.decodeStream(fstream, null,
					options);

			// get image size
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();
			int newWidth = 200;
			int newHeight = 200;

			float widthScale = ((float) newWidth) / width;
			float heightScale = ((float) newHeight) / height;

			Matrix matrix = new Matrix();
			// Scaling is applied before rotating, so the rotation is about the origin of the
			// already scaled image; createBitmap then fits the result into a new bitmap.
			matrix.postScale(0.25f, 0.25f);
			matrix.postRotate(fltDegrees);

			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
					height, matrix, true);

			imgView.setImageBitmap(resizedBitmap);
			intWidth = 310;
			intHeight = 360;
		} else {

			intWidth = 50;
			intHeight = 50;
			imgView.setImageResource(R.drawable.pin);
		}

		imgView.setAdjustViewBounds(true);
		imgView.setMinimumWidth(intWidth);
		imgView.setMinimumHeight(intHeight);
		imgView.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT));
		tblRow.addView(imgView, intWidth, intHeight);
		tblLayout.addView(tblRow);

		// Each redraw starts unzoomed, which also makes onScroll skip panning until the user zooms
		// past scale 1.
		imgView.zoomTo(1);

		if (blnFileExists) {
			try {
				fstream.close();
			} catch (IOException e) {
				Log.d("DisplayPictureActivity2()",
						"DisplayPictureActivity2() getPicture() fstream.close(): "
								+ e.getMessage());
			}
		}

		if (!blnFileExists) {
			txtViewT2PicName.setText(strFileName + " does not exist!");
		}

	}

	/**
	 * Draws a rotated preview at one eighth of each side into linLayout and then makes linLayout
	 * the whole content view, replacing the inflated layout. linLayout must be non-null. A missing
	 * file leaves the screen unchanged.
	 */
	public void getPicture2(String strFileName, float fltDegrees,
			LinearLayout linLayout) {
		boolean blnFileExists = true;
		FileInputStream fstream = null;

		try {
			fstream = new FileInputStream(
					Environment.getExternalStorageDirectory() + "/"
							+ strFoldername + "/" + strFileName);
		} catch (FileNotFoundException e) {
			Log.d("DisplayPictureActivity2()",
					"DisplayPictureActivity2() getPicture() Picture Not Found: "
							+ strFileName);
			blnFileExists = false;
		}

		if (blnFileExists) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;

			Bitmap bitmapOrg = BitmapFactory.decodeStream(fstream, null,
					options);

			// get image size
			int width = bitmapOrg.getWidth();
			int height = bitmapOrg.getHeight();
			int newWidth = 200;
			int newHeight = 200;

			// calculate scale
			float widthScale = ((float) newWidth) / width;
			float heightScale = ((float) newHeight) / height;

			// create matrix for manipulation
			Matrix matrix = new Matrix();
			matrix.postScale(0.25f, 0.25f);
			// rotate degrees
			matrix.postRotate(fltDegrees);

			// create new bitmap
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
					height, matrix, true);

			// drawable bitmap
			BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);

			// create image view
			ImageView imageView = new ImageView(this);
			// view drawable picture into layout
			imageView.setImageDrawable(bmd);
			// CENTER draws the bitmap at its own size in the middle of the view, without scaling
			// it to fit.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			linLayout.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			setContentView(linLayout);
		}

		if (blnFileExists) {
			try {
				fstream.close();
			} catch (IOException e) {
				Log.d("DisplayPictureActivity2()",
						"DisplayPictureActivity2() getPicture() fstream.close(): "
								+ e.getMessage());
			}
		}
	}

	/**
	 * Adds an unrotated, half-size preview as a new table row without removing earlier rows, and
	 * starts it at zoom 2. A missing file shows the 50x50 placeholder.
	 */
	public void getPicture(String strFileName) {
		TableLayout tblLayout = (TableLayout) findViewById(R.id.tableview2);

		TableRow tblRow = new TableRow(this);
		tblRow.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT,
				TableRow.LayoutParams.FILL_PARENT));

		imgView = new PinchImageView(tblRow.getContext());
		imgView.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT));

		boolean blnFileExists = true;
		FileInputStream fstream = null;

		try {
			fstream = new FileInputStream(
					Environment.getExternalStorageDirectory() + "/"
							+ strFoldername + "/" + strFileName);
		} catch (FileNotFoundException e) {
			Log.e("DisplayPictureActivity2()",
					"DisplayPictureActivity2() getPicture() Picture Not Found: "
							+ strFileName);
			blnFileExists = false;
		}

		int intWidth;
		int intHeight;
		if (blnFileExists) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;

			Bitmap bmp = BitmapFactory.decodeStream(fstream, null, options);
			imgView.setImageBitmap(bmp);
			intWidth = 310;
			intHeight = 360;
		} else {
			intWidth = 50;
			intHeight = 50;
			imgView.setImageResource(R.drawable.pin);
		}

		imgView.setAdjustViewBounds(true);
		imgView.setMinimumWidth(intWidth);
		imgView.setMinimumHeight(intHeight);
		imgView.setLayoutParams(new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.WRAP_CONTENT));
		tblRow.addView(imgView, intWidth, intHeight);
		tblLayout.addView(tblRow);

		imgView.zoomTo(2);

		if (blnFileExists) {
			try {
				fstream.close();
			} catch (IOException e) {
				Log.e("DisplayPictureActivity()",
						"DisplayPictureActivity2() getPicture() fstream.close(): "
								+ e.getMessage());
			}
		}

		if (!blnFileExists) {
			txtViewT2PicName.setText(strFileName + " does not exist!");

		}
	}

	/**
	 * Has no body, so calling it changes nothing.
	 */
	private void populateWidgets() {
	}

	/**
	 * uiHandler must already be created.
	 */
	protected void handleUIRequestDialog(String message) {
		// The message is queued to the handler thread's looper. The dialog is only shown when the
		// message text is exactly "1".
		Message msg = uiHandler.obtainMessage(UIHandler.DISPLAY_UI_DIALOG);
		msg.obj = message;
		uiHandler.sendMessage(msg);
	}

	/**
	 * uiHandler must already be created.
	 */
	protected void handleUIRequestToast(String message) {
		// The toast text is carried in msg.obj and shown asynchronously on the handler thread.
		Message msg = uiHandler.obtainMessage(UIHandler.DISPLAY_UI_TOAST);
		msg.obj = message;
		uiHandler.sendMessage(msg);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A non-null point means a second pointer is present and has moved on both axes since the
		// previous event.
		Point point2ndTouch = getMultiTouchSecondPosition(event);
		boolean result = false;

		// Detect a multi touch event
		if (point2ndTouch != null) {
			// Pinch gestures go straight to the image view and bypass the gesture detector.
			result = imgView.onPinchTouchEvent(event);
		} else {
			// For a single finger the detector gets first refusal. Because onDown returns true for
			// any event, a down is always consumed here, and the pinch view only sees single-touch
			// moves and ups that the listener did not handle.
			result = mGestureDetector.onTouchEvent(event);

			if (result) {
				result = true;
			} else {
				result = imgView.onPinchTouchEvent(event);
			}
		}

		return result;
	}

	/**
	 * Finds the second pointer by matching "x2=" and "y2=" in the event's toString() text,
	 * rounding each value to an int. A point is returned only when both values were found and both
	 * differ from the previous ones. For example, x2=100.4, y2=200.6 after the initial 0 and -1
	 * gives 100,201 and returns the point; an identical next event returns null.
	 */
	private Point getMultiTouchSecondPosition(MotionEvent event) {
		int intNotNull = 0;
		String eventString = event.toString();
		final Point point2;
		point2 = new Point(0, 0);

		Pattern pattern = Pattern.compile("x2=([0-9.]+)");
		Matcher matcher = pattern.matcher(eventString);
		if (matcher.find()) {
			point2.x = Math.round(Float.parseFloat(matcher.group(1)));

			// xSecPrev is updated every time x2 is found, so the change test always compares
			// against the last seen value and not the last returned one.
			if (xSecPrev != point2.x) {
				intNotNull = intNotNull + 1;
			}
			xSecPrev = point2.x;
		}

		matcher = Pattern.compile("y2=([0-9.]+)").matcher(eventString);
		if (matcher.find()) {
			point2.y = Math.round(Float.parseFloat(matcher.group(1)));
			if (ySecPrev != point2.y) {
				intNotNull = intNotNull + 1;
			}
			ySecPrev = point2.y;
		}

		if (intNotNull < 2) {
			return null;
		} else {
			return point2;
		}
	}

	/**
	 * Each lifecycle callback logs the transition and requests a garbage collection, since
	 * full-size bitmaps are decoded in this activity.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Log.d("DisplayPictureActivity2()",
				"DisplayPictureActivity2() onStart()");
		System.gc();
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.d("DisplayPictureActivity2()", "DisplayPictureActivity2() OnStop()");
		System.gc();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("DisplayPictureActivity2()",
				"DisplayPictureActivity2() onDestroy()");
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("DisplayPictureActivity2()",
				"DisplayPictureActivity2() OnPause()");
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("DisplayPictureActivity2()", "DisplayPictureActivity2() OnResume()");
		System.gc();
	}

	/**
	 * Handles single-finger gestures routed from onTouchEvent. Consuming taps, downs and flings
	 * keeps them from reaching the pinch view.
	 */
	class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
			return ev != null;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			boolean result = false;

			// initialisation condition
			if (intInitialised < 10) {
				intInitialised = intInitialised + 1;
				result = true;
			} else {
				// Pans only while zoomed in. The distances are negated because the detector
				// reports the previous position minus the current one, while postTranslate moves
				// the image along with the finger.
				if (imgView.getScale() > 1) {
					imgView.postTranslate(-distanceX, -distanceY);
					result = true;
				}
			}

			return result;
		}

		@Override
		public boolean onDown(MotionEvent ev) {
			return ev != null;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return true;
		}

	}

	/**
	 * Runs on the looper passed in, which is the HandlerThread created by the save button, not the
	 * main thread.
	 */
	private final class UIHandler extends Handler {
		public static final int DISPLAY_UI_TOAST = 0;
		public static final int DISPLAY_UI_DIALOG = 1;

		public UIHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The application context is used, so the toast is not tied to this activity's window.
			case DISPLAY_UI_TOAST:
				Context context = getApplicationContext();
				CharSequence text = (String) msg.obj;
				int duration = Toast.LENGTH_SHORT;
				Toast t = Toast.makeText(context, text, duration);
				t.show();
				break;
			case DISPLAY_UI_DIALOG:
				if (msg.obj.toString().equals("1")) {
					// Stored in pd, as indeterminate and not cancelable, so it stays open until
					// something dismisses it through pd.
					pd = ProgressDialog.show(DisplayPictureActivity2.this,
							"Header", "Text", true, false);
				}
				break;
			}
		}
	}
}
