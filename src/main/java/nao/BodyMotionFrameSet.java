/*
 * Collects per-joint keyframe sets in the order they are added and turns them into Variant lists.
 * getNames, getTimes and getPositions walk the same list in the same order, so the i-th entries of
 * their results describe the same joint.
 */
package nao;

import com.aldebaran.proxy.Variant;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BodyMotionFrameSet implements Iterable<JointMotionFrameSet> {
	private List<JointMotionFrameSet> joints = new Vector<JointMotionFrameSet>();
	
	public void addJoint(JointMotionFrameSet joint) {
		joints.add(joint);
	}

	@Override
	public Iterator<JointMotionFrameSet> iterator() {
		return joints.iterator();
	}
	
	public Variant getNames() {
		Variant res = new Variant();
		for (JointMotionFrameSet j : this) {
			res.push_back(new Variant(j.jointName));
		}
		return res;
	}
	
	public String[] getNamesAsArray() {
		Vector<String> v = new Vector<String>();
		for (JointMotionFrameSet j : this) {
			v.add(j.jointName);
		}
		return v.toArray(new String[0]);
	}
	
	public Variant getTimes() {
		Variant res = new Variant();
		for (JointMotionFrameSet j : this) {
			// Each element is itself a list, so the result is a list of per-joint time lists.
			res.push_back(j.getTimes());
		}
		return res;
	}
	
	public Variant getPositions() {
		Variant res = new Variant();
		for (JointMotionFrameSet j : this) {
			res.push_back(j.getPositions());
		}
		return res;
	}
}
