package nao.motion;

import nao.Location;

/**
 * Contract for anything that estimates Nao's position on a landmark map.
 */
public interface Localiser {
	/**
	 * Perform localisation.
	 * @param visualSearch set to true if the localiser is allowed to move Nao's head to search for landmarks
	 * @return a location representing Nao's position on the map
	 */
	public Location getLocation(boolean visualSearch);
}
