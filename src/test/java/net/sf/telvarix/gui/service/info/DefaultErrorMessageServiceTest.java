/*
 * Checks how DefaultErrorMessageService picks a message from an exception chain. A plain
 * RuntimeException is looked through to its cause, while other exceptions report their own
 * message, even when that message is only the cause's toString. A LocalizableException renders as
 * its code, a colon and its parameters. The simple class name is the fallback when no usable
 * message remains.
 */
package net.sf.telvarix.gui.service.info;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import net.sf.jstring.LocalizableException;

public class DefaultErrorMessageServiceTest {

	private final DefaultErrorMessageService service = new DefaultErrorMessageService();

	@Test
	public void messageOfCauseChain() {
		assertEquals("disk", this.service.getErrorMessage(new RuntimeException(new IOException("disk"))));
		assertEquals("file.missing: a.txt", this.service.getErrorMessage(
				new RuntimeException(new LocalizableException("file.missing", null, new Object[] { "a.txt" }))));
	}

	@Test
	public void skippingAndFallback() {
		IOException cause = new IOException("disk");
		assertEquals("disk", this.service.getErrorMessage(new RuntimeException("outer", cause)));
		// IllegalStateException(cause) takes the cause's toString as its own message, and that is
		// what is returned.
		assertEquals("java.io.IOException: disk", this.service.getErrorMessage(new IllegalStateException(cause)));
		assertEquals("outer", this.service.getErrorMessage(new IllegalStateException("outer", cause)));
		assertEquals("IllegalStateException", this.service.getErrorMessage(new IllegalStateException()));
		// A blank code counts as no message, so the outer class name is returned.
		assertEquals("RuntimeException",
				this.service.getErrorMessage(new RuntimeException(new LocalizableException(" ", null, null))));
	}

}
