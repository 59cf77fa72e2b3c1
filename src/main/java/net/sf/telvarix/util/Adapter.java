package net.sf.telvarix.util;

/**
 * Converts values between a subject type and a target type.
 * 
 * @param <S>
 *            Subject type
 * @param <T>
 *            Target type
 */
public interface Adapter<S, T> {

	/**
	 * @param subjectValue
	 *            Subject value
	 * @return Target value
	 */
	T convertSubjectToTarget(S subjectValue);

	/**
	 * @param targetValue
	 *            Target value
	 * @return Subject value
	 */
	S convertTargetToSubject(T targetValue);

}
