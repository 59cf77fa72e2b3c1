package net.sf.telvarix.gui.display;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Comparison operator between property and its horizon
 * <p>
 * It is supposed that the subject doesn't know anything about the target type.
 * The only comparison available is through {@link Object#equals(Object)} and
 * {@link Comparable}.
 *
 */
public enum ConditionalOperator {

	/**
	 * Not null
	 */
	NOT_NULL {

		// NOT_NULL, NULL, NOT_BLANK, BLANK, BOOLEAN_TRUE and BOOLEAN_FALSE ignore the operand.
		@Override
		public boolean evaluate(Object value, Object operand) {
			return value != null;
		}
	},

	/**
	 * Null
	 */
	NULL {

		@Override
		public boolean evaluate(Object value, Object operand) {
			return value == null;
		}
	},

	/**
	 * Not blank
	 */
	NOT_BLANK {

		@Override
		public boolean evaluate(Object value, Object operand) {
			// null stays null rather than becoming "", and whitespace-only text counts as blank.
			// E.g. "  " gives false.
			return StringUtils.isNotBlank(ObjectUtils.toString(value, null));
		}
	},

	/**
	 * Blank
	 */
	BLANK {

		@Override
		public boolean evaluate(Object value, Object operand) {
			return StringUtils.isBlank(ObjectUtils.toString(value, null));
		}
	},

	/**
	 * Equality -- null-safe
	 */
	EQ {

		@Override
		public boolean evaluate(Object value, Object operand) {
			// Both null gives true. No type conversion happens: Integer 1 and Long 1 are not
			// equal.
			return ObjectUtils.equals(value, operand);
		}
	},

	/**
	 * Equality after conversion to String
	 */
	EQ_STR {

		@Override
		public boolean evaluate(Object value, Object operand) {
			// ObjectUtils.toString turns null into "", so a null value equals an operand of ""
			// here.
			return StringUtils.equals(ObjectUtils.toString(value), ObjectUtils.toString(operand));
		}
	},

	/**
	 * Non equality -- null-safe
	 */
	NEQ {

		@Override
		public boolean evaluate(Object value, Object operand) {
			return !ObjectUtils.equals(value, operand);
		}
	},

	/**
	 * Greater than or equal
	 */
	GTE {

		@Override
		public boolean evaluate(Object value, Object operand) {
			// A null operand gives false whatever the value. A non-Comparable value, null
			// included, also gives false. GT, LTE and LT follow the same rules.
			if (operand == null) {
				return false;
			}
			if (value instanceof Comparable) {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Comparable v = (Comparable) value;
				@SuppressWarnings({ "rawtypes", "unchecked" })
				int comp = v.compareTo(operand);
				return comp >= 0;
			} else {
				return false;
			}
		}
	},

	/**
	 * Greater than
	 */
	GT {

		@Override
		public boolean evaluate(Object value, Object operand) {
			if (operand == null) {
				return false;
			}
			if (value instanceof Comparable) {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Comparable v = (Comparable) value;
				@SuppressWarnings({ "rawtypes", "unchecked" })
				int comp = v.compareTo(operand);
				return comp > 0;
			} else {
				return false;
			}
		}
	},

	/**
	 * Less than or equal
	 */
	LTE {

		@Override
		public boolean evaluate(Object value, Object operand) {
			if (operand == null) {
				return false;
			}
			if (value instanceof Comparable) {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Comparable v = (Comparable) value;
				@SuppressWarnings({ "rawtypes", "unchecked" })
				int comp = v.compareTo(operand);
				return comp <= 0;
			} else {
				return false;
			}
		}
	},

	/**
	 * Less than
	 */
	LT {

		@Override
		public boolean evaluate(Object value, Object operand) {
			if (operand == null) {
				return false;
			}
			if (value instanceof Comparable) {
				@SuppressWarnings({ "rawtypes", "unchecked" })
				Comparable v = (Comparable) value;
				@SuppressWarnings({ "rawtypes", "unchecked" })
				int comp = v.compareTo(operand);
				return comp < 0;
			} else {
				return false;
			}
		}
	},

	/**
	 * Boolean TRUE -- works for booleans and strings ("true")
	 */
	BOOLEAN_TRUE {

		@Override
		public boolean evaluate(Object value, Object operand) {
			if (value instanceof Boolean) {
				// Unboxed directly. Only non-Boolean values take the string route.
				return (Boolean) value;
			} else {
				String stringValue = ObjectUtils.toString(value, null);
				if (stringValue == null) {
					return false;
				}
				// Boolean.valueOf(String) is true only for "true", ignoring case. "yes" or "1"
				// give false.
				return Boolean.valueOf(stringValue);
			}
		}
	},

	/**
	 * Boolean FALSE -- works for booleans and strings ("true")
	 */
	BOOLEAN_FALSE {

		@Override
		public boolean evaluate(Object value, Object operand) {
			if (value instanceof Boolean) {
				return !(Boolean) value;
			} else {
				String stringValue = ObjectUtils.toString(value, null);
				if (stringValue == null) {
					// null counts as false, which makes BOOLEAN_FALSE the exact negation of
					// BOOLEAN_TRUE for every input.
					return true;
				}
				return !Boolean.valueOf(stringValue);
			}
		}
	};

	/**
	 * @param value
	 *            Value
	 * @param operand
	 *            Operand
	 * @return Test result
	 */
	public abstract boolean evaluate(Object value, Object operand);

}
