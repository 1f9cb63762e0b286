/*
 * Holds one joint's name with its keyframe times and positions, and converts either list to a
 * Variant of floats. The array constructor copies the values into new lists, while the list
 * constructor keeps the lists it is given.
 */
package nao;

import com.aldebaran.proxy.Variant;

import java.util.List;
import java.util.Vector;

public class JointMotionFrameSet {
	public final String jointName;
	public final List<Double> times;
	public final List<Double> positions;
	
	public JointMotionFrameSet(String jointName, List<Double> times, List<Double> positions) {
		this.jointName = jointName;
		this.times = times;
		this.positions = positions;
	}
	
	public JointMotionFrameSet(String jointName, double[] times, double[] positions) {
		this(jointName, toList(times), toList(positions));
	}
	
	private static List<Double> toList(double[] array) {
		Vector<Double> vec = new Vector<Double>();
		for (double s : array) {
			vec.add(s);
		}
		return vec;
	}
	
	public Variant getTimes() {
		Variant res = new Variant();
		for (double t : times) {
			// Each value is narrowed to float, so digits beyond float precision are dropped.
			res.push_back(new Variant((float) t));
		}
		return res;
	}
	
	public Variant getPositions() {
		Variant res = new Variant();
		for (double t : positions) {
			res.push_back(new Variant((float) t));
		}
		return res;
	}
}
