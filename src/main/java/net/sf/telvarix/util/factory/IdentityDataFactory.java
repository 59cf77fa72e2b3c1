package net.sf.telvarix.util.factory;

/**
 * {@link DataFactory} giving the source itself.
 */
public class IdentityDataFactory implements DataFactory<Object> {

	@Override
	public Object create(Object source) {
		return source;
	}

}
