package net.sf.telvarix.util;

/**
 * Two values held together.
 * 
 * @param <A>
 *            First value type
 * @param <B>
 *            Second value type
 */
public class Pair<A, B> {

	private final A firstValue;

	private final B secondValue;

	public Pair(A firstValue, B secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public A getFirstValue() {
		return this.firstValue;
	}

	public B getSecondValue() {
		return this.secondValue;
	}

}
