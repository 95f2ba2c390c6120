/*
 * Produces a sequence of integer ids and keeps each one both as a number and as an optionally
 * prefixed string. generateNewId must be called before any id is read; ensureGenerated fails until
 * then.
 */
package app.ui;

public final class IdGenerator {
	public final String prefix;
	public final int firstId;
	public final int increment;
	public int currentId;
	public String currentIdString;

	public IdGenerator(int firstId, int increment) {
		this(Integer.MIN_VALUE, firstId, increment);
	}

	public IdGenerator(int prefixId, int firstId, int increment) {
		// Integer.MIN_VALUE means there is no prefix. For example, prefixId 3 gives the prefix
		// "3/".
		this.prefix = prefixId != Integer.MIN_VALUE ? prefixId + "/" : "";
		this.firstId = firstId;
		this.increment = increment;
		this.currentId = Integer.MIN_VALUE;
		this.currentIdString = "";
	}

	public final void generateNewId() {
		// For example, with firstId 10, increment 5 and prefix "3/", the first call gives "3/10"
		// and the next gives "3/15".
		this.currentId = this.currentId == Integer.MIN_VALUE ? this.firstId : this.currentId + this.increment;
		this.currentIdString = this.prefix + this.currentId;
	}

	public final void ensureGenerated() {
		if (this.currentId == Integer.MIN_VALUE) {
			Checks.fail("generateNewId() must be called before retrieving ids.");
		}
	}
}
