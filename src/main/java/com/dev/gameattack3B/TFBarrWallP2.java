/*
 * Builds a long, thin box from twelve fixed-point triangles, two per rectangular side, and draws
 * it with six texture objects that all hold the same bitmap. The constructor packs each array into
 * a direct buffer. loadGLTexture, run on the GL thread before draw, creates six texture names and
 * uploads the one decoded image into each. draw then binds a different name before each side's
 * pair of triangles and issues one glDrawElements per triangle with the shared three-entry index
 * list.
 */
package com.dev.gameattack3B;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class TFBarrWallP2 {
	/**
	 * Side of the square pixel block read from the bitmap and uploaded to each of the six
	 * textures.
	 */
	private static final int TEX_SIZE = 64;

	BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

	/**
	 * 0x8000 is 0.5 in 16.16 fixed point. So width is 4.0, depth 0.25, and height 32768 / 3 =
	 * 10922 after truncation, about 0.1667.
	 */
	int unit = 0x8000;
	int width = unit * 8;
	int height = unit / 3;
	int depth = unit / 2;
	
	int doubleUnit = unit * 2;

	/**
	 * Lower edges use -unit rather than -height, so every side spans y from -0.5 up to about
	 * +0.1667 and the box is not centred on y = 0; this pair lies at z = +depth.
	 */
	int[] topDownVerts = { -width, -unit, depth, width, height, depth,
			width, -unit, depth };
	int[] topUpVerts = { -width, -unit, depth, -width, height, depth,
			width, height, depth };
	
	int[] bottomDownVerts = { width, -unit, -depth, -width, height, -depth,
			-width, -unit, -depth };
	int[] bottomUpVerts = { width, -unit, -depth, width, height, -depth,
			-width, height, -depth };

	int[] southDownVerts = { width, -unit, depth, width, height, -depth,
			width, -unit, -depth };
	int[] southUpVerts = { width, -unit, depth, width, height, depth,
			width, height, -depth };

	int[] northDownVerts = { -width, -unit, -depth, -width, height, depth,
			-width, -unit, depth };
	int[] northUpVerts = { -width, -unit, -depth, -width, height, -depth,
									-width, height, depth };

	/**
	 * Lies in the plane y = -unit, the lowest y used, not y = -height.
	 */
	int[] westDownVerts = { -width, -unit, -depth, width, -unit, depth,
			width, -unit, -depth };
	int[] westUpVerts = { -width, -unit, -depth, -width, -unit, depth,
			width, -unit, depth };

	int[] otherDownVerts = { -width, height, depth, width, height, -depth,
			width, height, depth };
	int[] otherUpVerts = { -width, height, depth, -width, height, -depth,
			width, height, -depth };

	/**
	 * Every component, alpha included, is 0x8000, that is 0.5 in fixed point, for each of the
	 * three vertices.
	 */
	int[] colors = { unit, unit, unit, unit, unit, unit, unit, unit, unit, unit, unit, unit };
	byte[] indices = { 0, 1, 2 };
	float[] texCoordDown = { 0, 0, 1, 1, 1, 0 };
	float[] texCoordUp = { 0, 0, 0, 1, 1, 1 };

	/**
	 * Sizes textureBuffer for six names, one per side drawn.
	 */
	int[] textures = new int[6];

	private IntBuffer southUpBuffer;
	private IntBuffer southDownBuffer;
	private IntBuffer northUpBuffer;
	private IntBuffer northDownBuffer;
	private IntBuffer topUpBuffer;
	private IntBuffer topDownBuffer;
	private IntBuffer bottomUpBuffer;
	private IntBuffer bottomDownBuffer;
	private IntBuffer westUpBuffer;
	private IntBuffer westDownBuffer;
	private IntBuffer otherUpBuffer;
	private IntBuffer otherDownBuffer;
	private IntBuffer colorBuffer;
	private ByteBuffer indexBuffer;
	private IntBuffer textureBuffer;
	private FloatBuffer texCoordUpBuffer;
	private FloatBuffer texCoordDownBuffer;

	public TFBarrWallP2() {

		// Prevents density scaling so the decoded bitmap keeps its stored size for the 64 × 64
		// read in BindTexture.
		decodeOptions.inScaled = false;

		// GL reads these buffers at draw time, so each one is direct and in native byte order.
		southUpBuffer = ByteBuffer.allocateDirect(southUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		// put returns the buffer, so position(0) chains onto it and rewinds to the first element
		// for GL to read.
		southUpBuffer.put(southUpVerts).position(0);
		southDownBuffer = ByteBuffer.allocateDirect(southDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		southDownBuffer.put(southDownVerts).position(0);
		northUpBuffer = ByteBuffer.allocateDirect(northUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		northUpBuffer.put(northUpVerts).position(0);
		northDownBuffer = ByteBuffer.allocateDirect(northDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		northDownBuffer.put(northDownVerts).position(0);
		topUpBuffer = ByteBuffer.allocateDirect(topUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		topUpBuffer.put(topUpVerts).position(0);
		topDownBuffer = ByteBuffer.allocateDirect(topDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		topDownBuffer.put(topDownVerts).position(0);
		bottomUpBuffer = ByteBuffer.allocateDirect(bottomUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		bottomUpBuffer.put(bottomUpVerts).position(0);
		bottomDownBuffer = ByteBuffer.allocateDirect(bottomDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		bottomDownBuffer.put(bottomDownVerts).position(0);
		westUpBuffer = ByteBuffer.allocateDirect(westUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		westUpBuffer.put(westUpVerts).position(0);
		westDownBuffer = ByteBuffer.allocateDirect(westDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		westDownBuffer.put(westDownVerts).position(0);
		otherUpBuffer = ByteBuffer.allocateDirect(otherUpVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		otherUpBuffer.put(otherUpVerts).position(0);
		otherDownBuffer = ByteBuffer.allocateDirect(otherDownVerts.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		otherDownBuffer.put(otherDownVerts).position(0);
		colorBuffer = ByteBuffer.allocateDirect(colors.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		colorBuffer.put(colors).position(0);
		// Indices are single bytes, so this buffer needs no byte order.
		indexBuffer = ByteBuffer.allocateDirect(indices.length);
		indexBuffer.put(indices).position(0);
		textureBuffer = ByteBuffer.allocateDirect(textures.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
		textureBuffer.put(textures).position(0);
		texCoordUpBuffer = ByteBuffer.allocateDirect(texCoordUp.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordUpBuffer.put(texCoordUp).position(0);
		texCoordDownBuffer = ByteBuffer.allocateDirect(texCoordDown.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordDownBuffer.put(texCoordDown).position(0);

	}

	// Load all textures, one by one
	public void loadGLTexture(GL10 gl, Context context) {
		// Needs a current GL context; writes six new names into textureBuffer slots 0 to 5.
		gl.glGenTextures(6, textureBuffer);
		Bitmap packagebarhorz64;
		packagebarhorz64 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.packagebarhorz64, decodeOptions);
		// The bitmap is decoded once and uploaded six times; glTexImage2D copies the pixels each
		// time, so the six texture objects hold identical but separate images.
		BindTexture(0, packagebarhorz64, gl, context);
		BindTexture(1, packagebarhorz64, gl, context);
		BindTexture(2, packagebarhorz64, gl, context);
		BindTexture(3, packagebarhorz64, gl, context);
		BindTexture(4, packagebarhorz64, gl, context);
		BindTexture(5, packagebarhorz64, gl, context);
	}

	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
		// Makes the name in slot num the target of the upload and filter calls below.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(num));
		int[] pix = new int[TEX_SIZE * TEX_SIZE];
		// Reads the top-left 64 × 64 pixels; a smaller bitmap makes getPixels throw.
		bmp.getPixels(pix, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix2 = new int[TEX_SIZE * TEX_SIZE];

		for (int y = 0; y < TEX_SIZE; ++y) {
			for (int x = 0; x < TEX_SIZE; ++x) {
				// Swap red and blue, flip vertically
				int p = pix[y * TEX_SIZE + x];
				// Swaps bytes 0 and 2 of the 0xAARRGGBB pixel, keeping alpha and green. For
				// 0x80A0B0C0, b = 0xA0, r = 0xC00000, and p becomes 0x8000B000 | 0xC00000 | 0xA0 =
				// 0x80C0B0A0, which in little-endian memory reads R, G, B, A.
				int b = (p >> 16) & 0xff;
				int r = (p << 16) & 0xff0000;
				p = p & 0xff00ff00 | r | b;
				// For y = 0 the row is written at index 63 * 64 + x, so the bitmap's top row
				// becomes the last texture row.
				pix2[(TEX_SIZE - y - 1) * TEX_SIZE + x] = p;
			}
		}
		IntBuffer buffer0 = IntBuffer.wrap(pix2);
		buffer0.position(0);

		// Level 0, no border, 8-bit RGBA; no mipmap levels are built.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer0);
		// Linear minification keeps the texture complete without mipmaps, which the default mipmap
		// filter would need.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	// Loads a texture from a drawable resource id.
	private void LoadTexture(int num, int resid, GL10 gl, Context context) {
		// Decodes resid itself, then follows the same conversion and upload as BindTexture.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(num));

		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
				resid, decodeOptions);
		int[] pix = new int[TEX_SIZE * TEX_SIZE];
		bmp.getPixels(pix, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix2 = new int[TEX_SIZE * TEX_SIZE];

		for (int y = 0; y < TEX_SIZE; ++y) {
			for (int x = 0; x < TEX_SIZE; ++x) {
				// Swap red and blue, flip vertically
				int p = pix[y * TEX_SIZE + x];
				int b = (p >> 16) & 0xff;
				int r = (p << 16) & 0xff0000;
				p = p & 0xff00ff00 | r | b;
				pix2[(TEX_SIZE - y - 1) * TEX_SIZE + x] = p;
			}
		}
		IntBuffer buffer0 = IntBuffer.wrap(pix2);
		buffer0.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer0);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	/**
	 * Issues twelve single-triangle draws, switching texture before each side. Slot 0 covers the z
	 * = +depth pair, then slots 1 to 5 cover the z = -depth, x = -width, x = +width, y = -unit and
	 * y = +height pairs. Clockwise front faces and texturing stay set after it returns.
	 */
	public void draw(GL10 gl) {
		// Clockwise winding.
		gl.glFrontFace(GL10.GL_CW);

		// Points colors at the 0.5-valued array; it applies only if the caller has enabled the
		// color array.
		gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(0));

		// Each triangle sets its own vertex and texture-coordinate pointers before the draw: Up
		// triangles use texCoordUp and Down ones texCoordDown.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, topUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, topDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(1));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, bottomUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, bottomDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(2));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, northUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, northDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(3));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, southUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, southDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(4));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, westUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, westDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(5));
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, otherUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, otherDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
	}
}
