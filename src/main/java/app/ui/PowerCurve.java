package app.ui;

public final class PowerCurve implements PowerFunction {
	public final double exponent;
	public final int kind;
	
	public PowerCurve(double exponent, int kind) {
		this.kind = kind;
		this.exponent = exponent;
	}
	
	@Override public final double apply(final double value) {
		// Kind 0 uses the inverse exponent; every other kind uses the exponent itself.
		return switch (kind) {
			// Negative inputs clamp to 0, so fractional exponents never give NaN. With exponent 2,
			// value 9 gives 3.
			case 0 -> Math.pow(value < 0 ? 0 : value, 1 / exponent);
			default -> Math.pow(value < 0 ? 0 : value, exponent);
		};
	}
}
