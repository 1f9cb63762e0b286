package nao;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * This class represents an image from the Nao's camera.  This class provides
 * methods for converting into and from a Java java.awt.Image, along with some
 * image processing operations.
 */
public class CameraImage {
	/**
	 * A pure red color.  Pixels matched by the red threshold are set to this
	 * color.
	 * 
	 * @see #applyRedThreshold(int, double, double)
	 */
	public static final int RED = 0xff0000;
	
	/**
	 * A pure green color.  Pixels matched by the green threshold are set to
	 * this color.
	 * @see #applyGreenThreshold(int, double, double)
	 */
	public static final int GREEN = 0x00ff00;
	
	/**
	 * A pure blue color.  Pixels matched by the blue threshold are set to this
	 * color.
	 * @see #applyBlueThreshold(int, double, double)
	 */
	public static final int BLUE = 0x0000ff;
	
	/**
	 * Pure black.
	 */
	public static final int BLACK = 0x000000;
	
	/**
	 * Pure white.
	 */
	public static final int WHITE = 0xffffff;
	
	/**
	 * This class represents an in-image blob returned by
	 * {@link #getBlobs(Color, int, int)}.  A blob is a group of same-colored
	 * pixels which probably represent an important object in the image.  Each
	 * returned blob is represented by this class, and contains information
	 * about the blob's location and dimensions.
	 */
	public static class Blob extends Point {
		/** The size of this blob, in pixels. */
		public int size;
		
		/* The perimeter of this blob, in pixels. */
		public int perimeter = -1;
		
		// The set of pixels representing this blob.
		public boolean[] pixels;
		/**
		 * Set only by getBlobs when maximumBlobs is not 0; the mask is indexed as y * imageWidth +
		 * x.
		 */
		public int imageWidth;
		public int imageHeight;
		
		/**
		 * Creates a new blob based on the measurements of a real-world blob.
		 * 
		 * @param x the x coordinate location of this blob (image pixels).
		 * @param y the y coordinate location of this blob (image pixels).
		 * @param size the size of this blob, in pixels.
		 */
		public Blob (int x, int y, int size) {
			super(x, y);
			this.size = size;
		}
		
		/**
		 * Counts blob pixels with at least one of the four direct neighbors outside the blob. The
		 * outermost image rows and columns are never counted. Returns -1 without a mask. The
		 * result is cached in perimeter.
		 */
		public int calculatePerimeter() {
			if (pixels == null) return -1;
			if (perimeter != -1) return perimeter;
			
			int perim = 0;
			
			for (int x = 1; x < imageWidth - 1; x++) {
				for (int y = 1; y < imageHeight - 1; y++) {
					// For a 3x3 blob inside the image, only the center pixel has all four
					// neighbors set, so the perimeter is 8.
					if (!pixels[(y * imageWidth) + x]) continue;
					if (!pixels[((y - 1) * imageWidth) + x]
					            || !pixels[((y + 1) * imageWidth) + x]
					                       || !pixels[(y * imageWidth) + (x - 1)]
					                                  || !pixels[(y * imageWidth) + (x + 1)]) {
						perim++;
					}
				}
			}
			
			perimeter = perim;
			return perim;
		}
		
		public double calculateCircularity() {
			// A disc of area A has circumference 2 * sqrt(pi * A), so a round blob gives about 1.
			// For size 100 the divisor is about 35.4. Without a mask the result is negative
			// because the perimeter is -1.
			return calculatePerimeter() / (2 * Math.sqrt(Math.PI * size));
		}
	}
	
	/**
	 * The pixels in the image.  The image has been converted to a flat array of
	 * pixels, to allow this class to easily do sophisticated color
	 * calculations.
	 */
	public final int[] pixels;
	
	/** The width of the image in pixels. */
	public final int width;
	
	/** The height of the image in pixels. */
	public final int height;
	
	/**
	 * Creates a new CameraImage object based on a <code>java.awt.Image</code>
	 * (implementations include <code>BufferedImage</code> and
	 * <code>MemoryImageSource</code>).
	 * 
	 * @param image the image to construct a wrapper for.
	 */
	public CameraImage(Image image) {
		// getWidth(null) returns -1 for an image that is not fully loaded, and the BufferedImage
		// constructor rejects that.
		width = image.getWidth(null);
		height = image.getHeight(null);
		BufferedImage bufferedImage =
			new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = bufferedImage.createGraphics();
		g2.drawImage(image, null, null);
		g2.dispose();
		
		pixels = new int[width * height];
		// For TYPE_INT_RGB, getRGB gives every pixel an alpha byte of 0xff. The threshold methods
		// write colors with a zero top byte, and getBlobs compares against that form, so only
		// rewritten pixels can match a blob color.
		bufferedImage.getRGB(0, 0, width, height, pixels, 0, width);
	}
	
	/**
	 * Creates a new CameraImage object with the given pixel values, dimensions
	 * and size.  Pixels should be at least an array of ints of length
	 * <code>width * height</code>, and the first row of the image should be an
	 * array slice between 0 and <code>width</code>, etc.
	 * 
	 * @param pixels the values of the pixels in the image.  Note that if you
	 *    change anything in this image and apply the changes back to the
	 *    original image, you must make a deep copy of this and pass it in,
	 *    because the array is stored in the object (not copied).
	 * 
	 * @param width the width of the image, in pixels.
	 * 
	 * @param height the height of the image, in pixels.
	 */
	public CameraImage(int[] pixels, int width, int height) {
		// The array is kept, not copied, so the threshold methods write straight into the caller's
		// array.
		this.pixels = pixels;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Applies a threshold to pixels in the image which are likely to be red.
	 * A pixel is valid if its red component is above a certain threshold value,
	 * and it is also above the scaled blue and green components.  Matching
	 * pixels are set to {@link #RED}.  This method should generally be called
	 * before {@link #getBlobs(Color, int, int)}.
	 * 
	 * @param redLowerBound pixels must have a red component higher than this
	 *    value to be counted as "red" pixels.
	 * 
	 * @param blueThreshold pixels must have a red component higher than this
	 *    amount multiplied by its blue component.
	 * 
	 * @param greenThreshold pixels must have a red component higher than this
	 *    amount multiplied by its green component.
	 */
	public void applyRedThreshold(int redLowerBound, double blueThreshold,
			double greenThreshold) {
		// All comparisons are strict. Pixel 0xc83214 has red 200, green 50 and blue 20. With bound
		// 100 and both factors 2, the checks are 200 > 100, 200 > 40 and 200 > 100, so it becomes
		// RED.
		for (int i = 0; i < pixels.length; i++) {
			if (redPart(pixels[i]) > redLowerBound &&
					redPart(pixels[i]) > blueThreshold * bluePart(pixels[i]) &&
					redPart(pixels[i]) > greenThreshold * greenPart(pixels[i])) {
				pixels[i] = RED;
			}
		}
	}
	
	/**
	 * Applies a threshold to pixels in the image which are likely to be blue.
	 * A pixel is valid if its blue component is above a certain threshold
	 * value, and it is also above the scaled red and green components.
	 * Matching pixels are set to {@link #BLUE}.  This method should generally
	 * be called before {@link #getBlobs(Color, int, int)}.
	 * 
	 * @param blueLowerBound pixels must have a blue component higher than this
	 *    value to be counted as "blue" pixels.
	 * 
	 * @param redThreshold pixels must have a blue component higher than this
	 *    amount multiplied by its red component.
	 * 
	 * @param greenThreshold pixels must have a blue component higher than this
	 *    amount multiplied by its green component.
	 */
	public void applyBlueThreshold(int blueLowerBound, double redThreshold, double greenThreshold) {
		for (int i = 0; i < pixels.length; i++) {
			if (bluePart(pixels[i]) > blueLowerBound &&
					bluePart(pixels[i]) > redThreshold * redPart(pixels[i]) &&
					bluePart(pixels[i]) > greenThreshold * greenPart(pixels[i])) {
				pixels[i] = BLUE;
			}
		}
	}
	
	/**
	 * Applies a threshold to pixels in the image which are likely to be green.
	 * A pixel is valid if its green component is above a certain threshold
	 * value, and it is also above the scaled blue and red components.
	 * Matching pixels are set to {@link #GREEN}.  This method should generally
	 * be called before {@link #getBlobs(Color, int, int)}.
	 * 
	 * @param greenLowerBound pixels must have a green component higher than this
	 *    value to be counted as "green" pixels.
	 * 
	 * @param blueThreshold pixels must have a green component higher than this
	 *    amount multiplied by its blue component.
	 * 
	 * @param redThreshold pixels must have a green component higher than this
	 *    amount multiplied by its red component.
	 */
	public void applyGreenThreshold(int greenLowerBound, double blueThreshold, double redThreshold) {
		for (int i = 0; i < pixels.length; i++) {
			if (greenPart(pixels[i]) > greenLowerBound &&
					greenPart(pixels[i]) > blueThreshold * bluePart(pixels[i]) &&
					greenPart(pixels[i]) > redThreshold * redPart(pixels[i])) {
				pixels[i] = GREEN;
			}
		}
	}
	
	/**
	 * Applies a threshold to pixels in the image which are likely to be grey
	 * (black, in other words).  Any pixel with all components strictly between
	 * 0 and the designated threshold is set to black.  This should usually be
	 * called before {@link #getBlobs(Color, int, int)}.
	 * 
	 * @param blacknessThreshold all components (red, green and blue) of the
	 *    pixel must be below this threshold for it to be included.
	 */
	public void applyGreyThreshold(int blacknessThreshold) {
		// The bounds layout is {redLo, redHi, greenLo, greenHi, blueLo, blueHi}. A lower bound of
		// 0 with strict comparison skips any pixel that has a zero component.
		int[] clmin = {0, blacknessThreshold, 0, blacknessThreshold, 0, blacknessThreshold};
		applyThreshold(Color.BLACK, clmin);
	}
	
	/**
	 * Applies a custom threshold to pixels in the image.  A pixel will be
	 * included if each of its components falls strictly within the designated
	 * bounds.
	 * 
	 * @param thresholdColor the color to assign pixels in the threshold to.
	 * 
	 * @param bounds the minimum and maximum red, green and blue to match
	 *    against. Should contain at least 6 elements, and should be in the
	 *    format {redLower, redUpper, greenLower, greenUpper, blueLower,
	 *    blueUpper}.
	 */
	public void applyThreshold(Color thresholdColor, int[] bounds) {
		// Color.getRGB carries an alpha byte. Masking it off makes the written value equal to what
		// getBlobs looks for.
		int rgb = 0xffffff & thresholdColor.getRGB();
		for (int i = 0; i < pixels.length; i++) {
			// bounds needs at least 6 entries, otherwise this throws
			// ArrayIndexOutOfBoundsException.
			if (redPart(pixels[i]) > bounds[0] && redPart(pixels[i]) < bounds[1]
			     && bluePart(pixels[i]) > bounds[4] && bluePart(pixels[i]) < bounds[5]
			     && greenPart(pixels[i]) > bounds[2] && greenPart(pixels[i]) < bounds[3]) {
				pixels[i] = rgb;
			}
		}
	}
	
	/**
	 * Gets all blobs in the given image that match a given color exactly.  You
	 * cannot use a threshold to indicate which pixels should be included in
	 * each blob in this method, so you must convert every pixel you want to
	 * include in that specific blob to that color.  In a red ball image, you
	 * could use the thresholding methods like
	 * {@link #applyRedThreshold(int, double, double)} to get all pixels that
	 * are likely to be red, and assign them the color {@link #RED}.  After
	 * that, you can call <code>image.getBlobs(Color.RED, 10, 5)</code> to
	 * get the list of all of the blobs detected.
	 * 
	 * @param blobColor the color of blobs we want to search for
	 * @param minimumSize the minimum size (number of pixels representing the
	 *   blob in view) that must be exceeded for the blob to be included in the
	 *   resulting collection.  Blobs smaller than this will be removed as
	 *   probable noise.
	 * 
	 * @param maximumBlobs the maximum number of blobs to be returned.  The
	 *   blobs with the largest sizes will be included in the results.  A value
	 *   of 0 returns every blob above the minimum size.
	 */
	public Vector<Blob> getBlobs(Color blobColor, int minimumSize, int maximumBlobs) {
		// setup
		Vector<Blob> objectList = new Vector<Blob>();
		
		int blobRgb = 0xffffff & blobColor.getRGB();
		
		// Holds a blob label per pixel, where 0 means no blob. Labels are handed out from
		// blobNumber, starting at 1.
		int[] labels = new int[pixels.length];
		int blobNumber = 1;
		
		//Connected Components
		int neighborsToCheck = 4;
		int[] neighbors = new int[neighborsToCheck];
		int[] matchingNeighbors = new int[neighborsToCheck];
		int[] neighborLabels = new int[neighborsToCheck];
		int sameLabels=0;
		
		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] != blobRgb) {
				continue;
			}
			
			// In the first row only the left neighbor exists.
			if (i < width) {
				neighborsToCheck = 1;
			} else {
				neighborsToCheck = 4;
			}
			
			//*****find neighbors********
			neighbors[0] = i-1;
			neighbors[1] = i-width;
			neighbors[2] = i-width-1;
			neighbors[3] = i-width+1;
			
			// A neighbor before the first pixel, or one that wraps to the other side of the image,
			// is left out.
			int neighborCount = 0;
			for (int j=0; j < neighborsToCheck; j++) {
				if (neighbors[j] >= 0 && Math.abs(neighbors[j] % width - i % width) <= 1 && pixels[neighbors[j]] == blobRgb) {
					matchingNeighbors[neighborCount++] = j;
				}
			}
			
			// With no matching neighbor the pixel opens a new label; with exactly one it takes
			// that neighbor's label.
			if (neighborCount == 0) {
				labels[i] = blobNumber++;
			} else if (neighborCount == 1) {
				labels[i] = labels[neighbors[matchingNeighbors[0]]];
			} else {
				// With several matching neighbors the pixel takes the first neighbor's label. If
				// the labels differ, every earlier pixel carrying another of those labels is
				// rewritten to it. Each merge rescans all earlier pixels.
				sameLabels = 1;
				//check to see if all neighbors have same label, 1-> yes same
				for (int j=0; j < neighborCount; j++) {
					neighborLabels[j] = labels[neighbors[matchingNeighbors[j]]];
					if (j>0) sameLabels = sameLabels&(neighborLabels[j] == neighborLabels[j-1]?1:0);
				}
				
				labels[i] = neighborLabels[0];
				
				if (sameLabels == 0) {
					for (int j = 0; j < i; j++) {
						for (int k = 1; k < neighborCount; k++) {
							if (labels[j] == neighborLabels[k]) {
								labels[j] = neighborLabels[0];
							}
						}
					}
				}
			}
		}
		// Indexed by label. Labels merged away keep a count of 0, and blobSizes[0] always stays 0.
		int[] blobSizes = new int[blobNumber+1];
		
		for (int i = 0; i < pixels.length; i++) {
			if (labels[i] != 0) {
				blobSizes[labels[i]]++;
			}
		}
		
		//find the blobs above the threshold and the largest
		int[] largestBlobs = new int[maximumBlobs];
		
		for (int i = 1; i < blobNumber; i++) {
			// A blob must be strictly larger than minimumSize.
			if (blobSizes[i] > minimumSize) {
				// Blobs collected in this branch come in label order and have no mask, so their
				// calculatePerimeter returns -1.
				if (maximumBlobs == 0) {
					// No limit: include all blobs.
					
					int avgX = 0;
					int avgY = 0;
					
					for (int j = 0; j < labels.length; j++) {
						if (labels[j] == i) {
							int xLoc = j % width;
							int yLoc = j / width;
							avgX += xLoc;
							avgY += yLoc;
						}
					}
					
					// The centroid uses integer division. Pixels at x = 2, 3, 4 sum to 9, and 9 /
					// 3 gives 3.
					Blob blob = new Blob(avgX / blobSizes[i], avgY / blobSizes[i], blobSizes[i]);
					objectList.add(blob);
				} else if (maximumBlobs == 1 && blobSizes[i] > blobSizes[largestBlobs[0]]) {
					largestBlobs[0] = i;
				} else {
					// Inserts label i before the first smaller entry, after any of equal size.
					// Later entries shift right and the last one drops off.
					for (int j = 0; j < maximumBlobs; j++) {
						if (blobSizes[largestBlobs[j]] < blobSizes[i] &&
								(j == 0 || blobSizes[largestBlobs[j-1]] >= blobSizes[i])) {
							// If the current size is bigger than this entry,
							// and the previous blob is not smaller, put us in the list
							// and shift everything else down.
							for (int k = maximumBlobs - 1; k > j; k--) {
								largestBlobs[k] = largestBlobs[k-1];
							}
							largestBlobs[j] = i;
							break;
						}
					}
				}
			}
		}
		
		// The output follows largestBlobs order, largest first. Slots that are still empty are
		// skipped.
		if (maximumBlobs != 0) {
			// For every blob we detect, return the minimum information about
			// it (size, x and y location of average).
			for (int j = 0; j < maximumBlobs; j++) {
				if (largestBlobs[j] == 0) continue;
				
				int avgX = 0;
				int avgY = 0;
				
				boolean[] blobPixels = new boolean[labels.length];
				
				for (int k = 0; k < labels.length; k++) {
					if (labels[k] == largestBlobs[j]) {
						int xLoc = k % width;
						int yLoc = k / width;
						avgX += xLoc;
						avgY += yLoc;
						blobPixels[k] = true;
					}
				}
				
				// A blob with no pixels is left out.
				if (blobSizes[largestBlobs[j]] <= 0) continue;
				
				Blob blob = new Blob(avgX / blobSizes[largestBlobs[j]],
						avgY / blobSizes[largestBlobs[j]], 
						blobSizes[largestBlobs[j]]);
				
				// Only blobs from this branch carry a mask and the image size, which
				// calculatePerimeter needs.
				blob.pixels = blobPixels;
				blob.imageWidth = width;
				blob.imageHeight = height;
				
				objectList.add(blob);
			}
		}
		
		return objectList;
	}
	
	/**
	 * This method is similar to {@link #getBlobs(Color, int, int)}, but it
	 * will return the largest blob in the image.  Blobs allow very convenient
	 * and easy extraction of features from the image, like if your task is to
	 * follow a ball around.  Note that this method will return null if the
	 * largest blob is not above the threshold size.
	 * 
	 * @param blobColor the color of the blob to detect
	 * @param minimumSize the number of pixels that the blob must exceed
	 *    before being included in the resulting blob location.
	 * 
	 * @return the blob with the most pixels of color blobColor in the image.
	 *    Returns null if no blob is larger than minimumSize.
	 */
	public Blob getLargestBlob(Color blobColor, int minimumSize) {
		// Limiting the result to one blob keeps only the largest. The result is null if nothing
		// exceeds minimumSize.
		Vector<Blob> blobs = getBlobs(blobColor, minimumSize, 1);
		if (blobs.size() == 1) {
			return blobs.elementAt(0);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns a standard Java java.awt.Image for this CameraImage.  Use this
	 * to do things like draw the image to your screen with GUI methods, save
	 * to filesystem, etc.
	 * 
	 * @return a BufferedImage containing the RGB values for the given image.
	 */
	public BufferedImage toImage() {
		BufferedImage bufferedImage =
			new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// pixels must hold at least width * height entries. The top byte is ignored for
		// TYPE_INT_RGB.
		bufferedImage.setRGB(0, 0, width, height, pixels, 0, width);
		return bufferedImage;
	}
	
	/**
	 * The masks ignore the alpha byte, so 0xff123456 and 0x00123456 give the same components: blue
	 * 0x56, green 0x34, red 0x12.
	 */
	private static final int bluePart(int pixel) {
		return (pixel & 0x0000ff);
	}
	
	private static final int greenPart(int pixel) {
		return (pixel & 0x00ff00) >> 8;
	}
	
	private static final int redPart(int pixel) {
		return (pixel & 0xff0000) >> 16;
	}
}
