/*
 * Describes a flat box as twelve separate triangles, two per rectangular side, in 16.16
 * fixed-point coordinates, and draws it with one texture. The constructor copies every array into
 * a direct buffer. loadGLTexture, run on the GL thread before draw, creates six texture names and
 * fills slot 0 with a converted 64 × 64 image. draw then binds slot 0 and issues one
 * glDrawElements per triangle, reusing a single three-entry index list.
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

class TFBarrWallP1 {
	/**
	 * The upload always sends 64 × 64 = 4096 pixels, so a bitmap smaller than 64 in either
	 * dimension makes getPixels throw.
	 */
	private static final int TEX_SIZE = 64;

	BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

	/**
	 * 0x10000 is 1.0 in the 16.16 fixed-point format that GL_FIXED reads. So width is 2.0, depth
	 * is 0.25, and height is 65536 / 3 = 21845 after integer truncation, about 0.3333.
	 */
	int unit = 0x10000;
	int width = unit * 2;
	int height = unit / 3;
	int depth = unit / 4;

	/**
	 * Both triangles lie in the plane z = +depth and share the diagonal from (-width, -height) to
	 * (width, height). Together they cover the rectangle x in ±width, y in ±height.
	 */
	int[] topDownVerts = { -width, -height, depth, width, height, depth,
			width, -height, depth };
	int[] topUpVerts = { -width, -height, depth, -width, height, depth,
			width, height, depth };
	
	/**
	 * Same rectangle at z = -depth with the vertex order mirrored in x, so seen from -z it winds
	 * clockwise just as the top pair does seen from +z.
	 */
	int[] bottomDownVerts = { width, -height, -depth, -width, height, -depth,
			-width, -height, -depth };
	int[] bottomUpVerts = { width, -height, -depth, width, height, -depth,
			-width, height, -depth };

	/**
	 * These two pairs are the sides at x = +width and x = -width, each spanning y in ±height and z
	 * in ±depth.
	 */
	int[] southDownVerts = { width, -height, depth, width, height, -depth,
			width, -height, -depth };
	int[] southUpVerts = { width, -height, depth, width, height, depth,
			width, height, -depth };

	int[] northDownVerts = { -width, -height, -depth, -width, height, depth,
			-width, -height, depth };
	int[] northUpVerts = { -width, -height, -depth, -width, height, -depth,
									-width, height, depth };

	/**
	 * These two pairs are the sides at y = -height and y = +height, each spanning x in ±width and
	 * z in ±depth.
	 */
	int[] westDownVerts = { -width, -height, -depth, width, -height, depth,
			width, -height, -depth };
	int[] westUpVerts = { -width, -height, -depth, -width, -height, depth,
			width, -height, depth };

	int[] otherDownVerts = { -width, height, depth, width, height, -depth,
			width, height, depth };
	int[] otherUpVerts = { -width, height, depth, -width, height, -depth,
			width, height, -depth };

	/**
	 * Twelve values are four RGBA components for each of three vertices, matching size 4 in
	 * glColorPointer; every component is 1.0 in fixed point.
	 */
	int[] colors = { unit, unit, unit, unit, unit, unit, unit, unit, unit, unit, unit, unit };
	/**
	 * Each vertex buffer holds exactly one triangle, so this single index list 0, 1, 2 serves all
	 * twelve draw calls.
	 */
	byte[] indices = { 0, 1, 2 };
	/**
	 * Pairs of (s, t) per vertex: Down gives (0,0), (1,1), (1,0) and Up gives (0,0), (0,1), (1,1).
	 * On each side the two triangles together map the whole unit square of the texture onto the
	 * rectangle.
	 */
	float[] texCoordDown = { 0, 0, 1, 1, 1, 0 };
	float[] texCoordUp = { 0, 0, 0, 1, 1, 1 };

	/**
	 * Six zeros whose role is to size and zero-fill textureBuffer; glGenTextures later writes the
	 * names into textureBuffer, not into this array.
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

	public TFBarrWallP1() {

		// Keeps the decoded bitmap at its stored pixel size instead of scaling it for screen
		// density, so the 64 × 64 read in BindTexture sees the image's own pixels.
		decodeOptions.inScaled = false;

		ByteBuffer bb;

		// GL reads vertex data from native memory at draw time, so the buffer is direct, four
		// bytes per int. The order is set before asIntBuffer because the view keeps the order the
		// byte buffer had when the view was made.
		bb = ByteBuffer.allocateDirect(southUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		southUpBuffer = bb.asIntBuffer();
		southUpBuffer.put(southUpVerts);
		// put leaves the position at the end; rewinding to 0 makes GL start reading at the first
		// coordinate.
		southUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(southDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		southDownBuffer = bb.asIntBuffer();
		southDownBuffer.put(southDownVerts);
		southDownBuffer.position(0);

		bb = ByteBuffer.allocateDirect(northUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		northUpBuffer = bb.asIntBuffer();
		northUpBuffer.put(northUpVerts);
		northUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(northDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		northDownBuffer = bb.asIntBuffer();
		northDownBuffer.put(northDownVerts);
		northDownBuffer.position(0);

		// Vertex buffers go into the bb byte buffer.
		bb = ByteBuffer.allocateDirect(topUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		topUpBuffer = bb.asIntBuffer();
		topUpBuffer.put(topUpVerts);
		topUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(topDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		topDownBuffer = bb.asIntBuffer();
		topDownBuffer.put(topDownVerts);
		topDownBuffer.position(0);

		bb = ByteBuffer.allocateDirect(bottomUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		bottomUpBuffer = bb.asIntBuffer();
		bottomUpBuffer.put(bottomUpVerts);
		bottomUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(bottomDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		bottomDownBuffer = bb.asIntBuffer();
		bottomDownBuffer.put(bottomDownVerts);
		bottomDownBuffer.position(0);

		bb = ByteBuffer.allocateDirect(westUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		westUpBuffer = bb.asIntBuffer();
		westUpBuffer.put(westUpVerts);
		westUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(westDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		westDownBuffer = bb.asIntBuffer();
		westDownBuffer.put(westDownVerts);
		westDownBuffer.position(0);

		bb = ByteBuffer.allocateDirect(otherUpVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		otherUpBuffer = bb.asIntBuffer();
		otherUpBuffer.put(otherUpVerts);
		otherUpBuffer.position(0);

		bb = ByteBuffer.allocateDirect(otherDownVerts.length * 4);
		bb.order(ByteOrder.nativeOrder());
		otherDownBuffer = bb.asIntBuffer();
		otherDownBuffer.put(otherDownVerts);
		otherDownBuffer.position(0);

		// Putting the color array into its buffer.
		bb = ByteBuffer.allocateDirect(colors.length * 4);
		bb.order(ByteOrder.nativeOrder());
		colorBuffer = bb.asIntBuffer();
		colorBuffer.put(colors);
		colorBuffer.position(0);

		// Drawing index buffer
		indexBuffer = ByteBuffer.allocateDirect(indices.length);
		indexBuffer.put(indices);
		indexBuffer.position(0);

		// Texture buffer
		bb = ByteBuffer.allocateDirect(textures.length * 4);
		bb.order(ByteOrder.nativeOrder());
		textureBuffer = bb.asIntBuffer();
		textureBuffer.put(textures);
		textureBuffer.position(0);

		// Putting texCoord arrays into their buffers.
		ByteBuffer byteBuf;
		byteBuf = ByteBuffer.allocateDirect(texCoordUp.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		texCoordUpBuffer = byteBuf.asFloatBuffer();
		texCoordUpBuffer.put(texCoordUp);
		texCoordUpBuffer.position(0);

		byteBuf = ByteBuffer.allocateDirect(texCoordDown.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		texCoordDownBuffer = byteBuf.asFloatBuffer();
		texCoordDownBuffer.put(texCoordDown);
		texCoordDownBuffer.position(0);

	}

	// Load the wall texture
	public void loadGLTexture(GL10 gl, Context context) {
		// Needs the GL context current and must run before draw. It writes six new names into
		// textureBuffer at indices 0 to 5, which BindTexture and draw read by absolute index.
		gl.glGenTextures(6, textureBuffer);
		Bitmap packagebarhorz64;
			packagebarhorz64 = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.packagebarhorz64, decodeOptions);
			BindTexture(0, packagebarhorz64, gl, context);
	}

	private void BindTexture(int num, Bitmap bmp, GL10 gl, Context context) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(num));
		int[] pix = new int[TEX_SIZE * TEX_SIZE];
		// Copies the top-left 64 × 64 block as ARGB ints with row stride TEX_SIZE, so pix[y * 64 +
		// x] is pixel (x, y) with row 0 at the top.
		bmp.getPixels(pix, 0, TEX_SIZE, 0, 0, TEX_SIZE, TEX_SIZE);

		int[] pix2 = new int[TEX_SIZE * TEX_SIZE];

		for (int y = 0; y < TEX_SIZE; ++y) {
			for (int x = 0; x < TEX_SIZE; ++x) {
				// Swap red and blue, flip vertically
				int p = pix[y * TEX_SIZE + x];
				// Android pixels are 0xAARRGGBB; swapping red and blue gives 0xAABBGGRR, whose
				// bytes in little-endian memory read R, G, B, A as GL_RGBA expects. For
				// 0xFF112233, b = 0x11, r = 0x330000, and p becomes 0xFF002200 | 0x330000 | 0x11 =
				// 0xFF332211.
				int b = (p >> 16) & 0xff;
				int r = (p << 16) & 0xff0000;
				p = p & 0xff00ff00 | r | b;
				// Row y goes to row 63 - y, so the bitmap's top row lands last and the first
				// uploaded row, which t = 0 samples, is the bitmap's bottom row.
				pix2[(TEX_SIZE - y - 1) * TEX_SIZE + x] = p;
			}
		}
		IntBuffer buffer0 = IntBuffer.wrap(pix2);
		buffer0.position(0);

		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, TEX_SIZE,
				TEX_SIZE, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer0);
		// Without mipmaps the minification filter must not be a mipmap mode or the texture is
		// incomplete; GL_LINEAR replaces that default.
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
	}

	// Loads a texture from a drawable resource id.
	private void LoadTexture(int num, int resid, GL10 gl, Context context) {
		// Same steps as BindTexture, but it decodes the bitmap itself from resid with
		// decodeOptions instead of taking one already decoded.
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
	 * Issues twelve single-triangle draws, all with texture slot 0 bound; before loadGLTexture
	 * runs that slot still holds 0. It leaves clockwise front faces and texturing enabled
	 * afterwards, and the pointers take effect only for client arrays the caller has enabled.
	 */
	public void draw(GL10 gl) {
		// Clockwise winding.
		gl.glFrontFace(GL10.GL_CW);

		gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureBuffer.get(0));

		// Each triangle sets its own vertex pointer and matching texture-coordinate pointer before
		// drawing: Up triangles use texCoordUp and Down ones texCoordDown.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, topUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, topDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, bottomUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, bottomDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, northUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, northDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, southUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, southDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

		gl.glVertexPointer(3, GL10.GL_FIXED, 0, westUpBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordUpBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, westDownBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordDownBuffer);
		gl.glDrawElements(GL10.GL_TRIANGLES, 3, GL10.GL_UNSIGNED_BYTE,
				indexBuffer);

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
