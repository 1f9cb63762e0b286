package nao.motion;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nao.Location;

/**
 * A map of landmark locations.
 * 
 * @see nao.Location
 */
public class LandmarkMap implements Iterable<String> {
	/** The internal map of landmarks. */
	private Map<String, Location> map;
	
	/** Construct an empty map. */
	public LandmarkMap() {
		// Names are keys, so adding a landmark under an existing name replaces it.
		map = new HashMap<String, Location>();
	}
	
	/**
	 * Read a landmark map from file.
	 * @param fileName the name of the map file
	 */
	public LandmarkMap(String fileName) {
		map = new HashMap<String, Location>();
		
		// read map file line by line
		try (BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				
				// parse fields, skipping comment lines and short lines
				String[] fields = line.split(",");
				// Lines with fewer than four comma-separated fields or a leading '#' are skipped,
				// and fields after the fourth are ignored. A coordinate that is not a number
				// throws NumberFormatException out of the constructor.
				if (fields.length >= 4 && !fields[0].startsWith("#")) {
					String name = fields[0];
					double x = Double.parseDouble(fields[1]);
					double y = Double.parseDouble(fields[2]);
					double z = Double.parseDouble(fields[3]);
					
					// add entry to the map
					addLandmark(name, new Location(x, y, z));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Add or replace a location in the map.
	 * @param name the landmark identifier
	 * @param location a location object representing the location of the landmark
	 */
	public void addLandmark(String name, Location location) {
		// A repeated name in the file keeps the location from its last line.
		map.put(name, location);
	}
	
	/**
	 * Get the location of a desired landmark.
	 * @param landmarkId the identifer of the desired landmark
	 * @return an object representing the desired location, or null if not found
	 */
	public Location getLandmark(int landmarkId) {
		// The id is looked up as its decimal string, e.g. 64 finds "64", so only landmarks named
		// that way are reachable by id.
		return map.get(landmarkId+"");
	}
	
	/**
	 * Get the location of a desired landmark.
	 * @param landmarkName the name of the desired landmark
	 * @return an object representing the desired location, or null if not found
	 */
	public Location getLandmark(String landmarkName) {
		return map.get(landmarkName);
	}
	
	/**
	 * Check whether a location lies at least 0.5 inside the bounding box of the landmarks.
	 * @param location the location to check
	 * @return true if the location is inside the safe area
	 */
	public boolean isSafeLocation(Location location) {
		// These starting bounds only give the true bounding box for coordinates between 0 and
		// 1000. An empty map leaves minX 1000 above maxX 0, so every location is reported unsafe.
		double minX = 1000;
		double minY = 1000;
		double maxX = 0;
		double maxY = 0;
		for (Location loc : map.values()) {
			if (loc.x < minX) {
				minX = loc.x;
			}
			if (loc.x > maxX) {
				maxX = loc.x;
			}
			if (loc.y < minY) {
				minY = loc.y;
			}
			if (loc.y > maxY) {
				maxY = loc.y;
			}
		}
		
		// The comparisons are strict with a 0.5 margin on each side: landmarks spanning x 0..4
		// accept only x in (0.5, 3.5).
		return
			location.x > minX + 0.5 && location.x < maxX - 0.5 &&
			location.y > minY + 0.5 && location.y < maxY - 0.5;
	}
	
	
	/** Iterator is delegated to internal map. */
	@Override
	public Iterator<String> iterator() {
		// Yields names in HashMap order, which is unspecified.
		return map.keySet().iterator();
	}
}
