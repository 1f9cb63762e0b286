/*
 * Tests CameraImage colour thresholds, blob search and conversion to and from BufferedImage on
 * small hand-built pixel arrays. The threshold tests apply each threshold to a six-pixel row and
 * check that only its own colour changes. The blob tests paint red rectangles into a 20x20 array
 * with fill and check the sizes, centres and order of the blobs found.
 */
package nao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

import nao.CameraImage.Blob;

public class CameraImageTest {
	/**
	 * Red, green and blue each have one component at 200 and the others at 50 and 20, so 200
	 * passes both the lower bound 100 and twice 50. Yellow fails that dominance test, and DARK's
	 * 16s fall below the grey threshold 32.
	 */
	private static final int RED = 0xc83214, GREEN = 0x14c832, BLUE = 0x1432c8, DARK = 0x101010,
			YELLOW = 0xf0f010, WHITE = 0xffffff;

	private static CameraImage row() {
		return new CameraImage(new int[] { RED, GREEN, BLUE, DARK, YELLOW, WHITE }, 6, 1);
	}

	@Test
	public void thresholdsMarkOnlyTheirColour() {
		CameraImage image = row();
		image.applyRedThreshold(100, 2, 2);
		assertArrayEquals(new int[] { CameraImage.RED, GREEN, BLUE, DARK, YELLOW, WHITE }, image.pixels);
		image = row();
		image.applyGreenThreshold(100, 2, 2);
		assertArrayEquals(new int[] { RED, CameraImage.GREEN, BLUE, DARK, YELLOW, WHITE }, image.pixels);
		image = row();
		image.applyBlueThreshold(100, 2, 2);
		assertArrayEquals(new int[] { RED, GREEN, CameraImage.BLUE, DARK, YELLOW, WHITE }, image.pixels);
		image = row();
		image.applyGreyThreshold(32);
		assertArrayEquals(new int[] { RED, GREEN, BLUE, CameraImage.BLACK, YELLOW, WHITE }, image.pixels);
		image = row();
		image.applyThreshold(Color.yellow, new int[] { 200, 256, 200, 256, 0, 50 });
		// YELLOW's components 240, 240 and 16 fall inside the given bounds, so that pixel becomes
		// pure 0xffff00.
		assertArrayEquals(new int[] { RED, GREEN, BLUE, DARK, 0xffff00, WHITE }, image.pixels);
	}

	/** Fills a rectangle of the 20x20 picture with pure red. */
	private static void fill(int[] pixels, int x0, int y0, int width, int height) {
		for (int y = y0; y < y0 + height; y++) {
			for (int x = x0; x < x0 + width; x++) {
				// Row-major indexing, with a row width of 20 built into the formula.
				pixels[y * 20 + x] = CameraImage.RED;
			}
		}
	}

	@Test
	public void findsTheLargestBlobs() {
		int[] pixels = new int[400];
		fill(pixels, 13, 2, 3, 10);
		fill(pixels, 2, 2, 5, 10);
		fill(pixels, 10, 16, 2, 2);
		CameraImage image = new CameraImage(pixels, 20, 20);

		Vector<Blob> largest = image.getBlobs(Color.red, 10, 2);
		assertEquals(2, largest.size());
		// Blobs come back largest first, and the 4-pixel square is left out because of the minimum
		// 10. The 5x10 rectangle spanning x 2..6 and y 2..11 has its centre at (4, 6), the
		// midpoint 6.5 rounded down.
		assertEquals(50, largest.get(0).size);
		assertEquals(new java.awt.Point(4, 6), largest.get(0).getLocation());
		assertEquals(30, largest.get(1).size);
		assertEquals(new java.awt.Point(14, 6), largest.get(1).getLocation());
		// the outline of a 5x10 rectangle, against the circumference of a disc of its area
		assertEquals(26, largest.get(0).calculatePerimeter());
		assertEquals(26 / (2 * Math.sqrt(Math.PI * 50)), largest.get(0).calculateCircularity(), 1e-9);

		// With zero for both the minimum and the count, all three blobs come back, the 4-pixel
		// square included.
		assertEquals(3, image.getBlobs(Color.red, 0, 0).size());
		assertEquals(50, image.getLargestBlob(Color.red, 10).size);
		// The only 50-pixel blob does not count with a minimum of 50, so a blob must be larger
		// than the minimum.
		assertNull(image.getLargestBlob(Color.red, 50));
	}

	@Test
	public void keepsBlobsAtTheEdgesApartAndReturnsEqualBlobs() {
		int[] pixels = new int[400];
		fill(pixels, 0, 0, 3, 4);
		fill(pixels, 0, 8, 2, 6);
		fill(pixels, 18, 8, 2, 6);
		// The blobs at x 0..1 and x 18..19 share rows, so in the flat array a right-edge pixel
		// sits next to a left-edge pixel of the following row; they must still come back as
		// separate blobs. All three have 12 pixels, and equal sizes are all returned.
		Vector<Blob> blobs = new CameraImage(pixels, 20, 20).getBlobs(Color.red, 10, 3);
		assertEquals(3, blobs.size());
		// The 3x4 block spanning x 0..2 and y 0..3 centres at (1, 1), the midpoint 1.5 rounded
		// down.
		assertEquals(new java.awt.Point(1, 1), blobs.get(0).getLocation());
		assertEquals(new java.awt.Point(0, 10), blobs.get(1).getLocation());
		assertEquals(new java.awt.Point(18, 10), blobs.get(2).getLocation());
		for (Blob blob : blobs) assertEquals(12, blob.size);
	}

	@Test
	public void convertsFromAndToJavaImages() {
		BufferedImage picture = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(2, 1, 0x123456);
		CameraImage image = new CameraImage(picture);
		assertEquals(3, image.width);
		assertEquals(2, image.height);
		// Pixel (2, 1) of a 3-wide image is at index 5, and it is read with an alpha of ff.
		assertEquals(0xff123456, image.pixels[5]);
		assertEquals(0xff123456, image.toImage().getRGB(2, 1));
		// Pixels that were never set come back as opaque black.
		assertEquals(0xff000000, image.toImage().getRGB(0, 0));
	}
}
