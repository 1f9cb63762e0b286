// Stand-in for the robot: the SDK's value type, empty, int, float, string, bytes or a list of Variants.
package com.aldebaran.proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one int, float, string or byte array, or no value with a list of child Variants appended
 * by push_back.
 */
public class Variant {
	private final Object value;
	private final List<Variant> elements = new ArrayList<Variant>();

	public Variant() {
		value = null;
	}

	public Variant(int value) {
		this.value = value;
	}

	public Variant(float value) {
		this.value = value;
	}

	public Variant(String value) {
		this.value = value;
	}

	public Variant(byte[] value) {
		this.value = value;
	}

	public void push_back(Variant element) {
		elements.add(element);
	}

	public int getSize() {
		return elements.size();
	}

	public Variant getElement(int index) {
		return elements.get(index);
	}

	public float toFloat() {
		return ((Number) value).floatValue();
	}

	public int toInt() {
		return ((Number) value).intValue();
	}

	public boolean toBoolean() {
		return toFloat() != 0;
	}

	public byte[] toBinary() {
		return (byte[]) value;
	}

	@Override
	public String toString() {
		if (value instanceof byte[]) return "<" + ((byte[]) value).length + " bytes>";
		return value == null ? elements.toString() : value.toString();
	}
}
