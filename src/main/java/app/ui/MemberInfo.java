/*
 * Exposes a member's kind code and modifier bits, with default checks that test single
 * java.lang.reflect.Modifier flags against getModifiers.
 */
package app.ui;

import java.lang.reflect.Modifier;

public interface MemberInfo {
	public int getKind();
	public int getModifiers();
	public default boolean isInterface() {
		return (getModifiers() & Modifier.INTERFACE) == Modifier.INTERFACE;
	}
	public default boolean isPrivate() {
		return (getModifiers() & Modifier.PRIVATE) == Modifier.PRIVATE;
	}
	public default boolean isInvokeKind() {
		return this.getKind() == 3;
	}
}
