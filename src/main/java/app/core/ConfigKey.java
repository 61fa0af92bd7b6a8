/*
 * Holds a typed record of counters, hashes and limits and turns it into '#'-separated string keys.
 * equals and hashCode choose the identifying fields by type: types 1, 3 and 4 share one rule,
 * types 2 and 5 each have their own, and any other type never equals anything. buildKey gives the
 * bare key and toStorageKey prefixes the active flag; copy and clone produce a field-by-field
 * duplicate.
 */
package app.core;

public final class ConfigKey {
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public long lastTime;
	public int minCode;
	public int maxCode;
	public int hashA;
	public int hashB;
	public int hashC;
	public int offset;
	public int upperLimit;
	public int lowerLimit;
	public int threshold;
	public boolean active;
	public int priority;
	public long sequence;
	public final int type;
	public final boolean enabled;

	/**
	 * Starts every counter, hash and time at zero and active at true. The non-zero defaults for
	 * offset, the limits, threshold and priority are kept as they stand, and copy overwrites all
	 * of them.
	 */
	public ConfigKey(int typeIn, boolean enabledIn) {
		this.firstCount = 0;
		this.secondCount = 0;
		this.thirdCount = 0;
		this.fourthCount = 0;
		this.lastTime = 0L;
		this.minCode = 0;
		this.maxCode = 0;
		this.hashA = 0;
		this.hashB = 0;
		this.hashC = 0;
		this.offset = -113;
		this.upperLimit = 32767;
		this.lowerLimit = Integer.MAX_VALUE;
		this.threshold = Integer.MAX_VALUE;
		this.active = true;
		this.priority = 99;
		this.sequence = 0L;
		this.type = typeIn;
		this.enabled = enabledIn;
	}

	public final String buildKey() {
		int typeVal = this.type;
		// Types 1, 3, 4 and 5 take the counter form; type 2 takes the form
		// 'type#hashA#hashB#hashC'; any other type yields null.
		if (typeVal != 1 && typeVal != 3 && typeVal != 4 && typeVal != 5) {
			return typeVal != 2 ? null : this.type + "#" + this.hashA + "#" + this.hashB + "#" + this.hashC;
		} else {
			StringBuilder sb = new StringBuilder();
			// The fourth segment is always the literal 0, so type 1 with firstCount 3, secondCount
			// 4 and fourthCount 7 gives '1#3#4#0#7'.
			sb.append(this.type).append("#").append(this.firstCount).append("#").append(this.secondCount).append("#").append("0");
			// Type 5 puts lastTime in the last segment; the other counter types put fourthCount
			// there.
			long middleValue = this.type == 5 ? this.lastTime : this.fourthCount;
			sb.append("#").append(middleValue);
			return sb.toString();
		}
	}

	public final String toStorageKey() {
		String keyStr = this.buildKey();
		// An active key '1#3#4#0#7' becomes '1#1#3#4#0#7'; a type with no key format gives the
		// empty string instead of null.
		return keyStr != null && keyStr.length() > 0 ? (this.active ? 1 : 0) + "#" + keyStr : "";
	}

	public final ConfigKey copy() {
		// The constructor sets the final type and enabled fields, and the mutable fields are then
		// copied one by one.
		ConfigKey result = new ConfigKey(this.type, this.enabled);
		result.firstCount = this.firstCount;
		result.secondCount = this.secondCount;
		result.thirdCount = this.thirdCount;
		result.fourthCount = this.fourthCount;
		result.lastTime = this.lastTime;
		result.minCode = this.minCode;
		result.maxCode = this.maxCode;
		result.hashA = this.hashA;
		result.hashB = this.hashB;
		result.hashC = this.hashC;
		result.offset = this.offset;
		result.upperLimit = this.upperLimit;
		result.lowerLimit = this.lowerLimit;
		result.threshold = this.threshold;
		result.active = this.active;
		result.priority = this.priority;
		result.sequence = this.sequence;
		return result;
	}

	/**
	 * Returns copy() instead of calling Object.clone.
	 */
	@Override
	public final Object clone() {
		return this.copy();
	}

	@Override
	public final boolean equals(Object input) {
		if (input == null) {
			return false;
		} else if (input instanceof ConfigKey) {
			ConfigKey otherKey = (ConfigKey)input;
			switch (this.type) {
				case 1:
					if (otherKey.type != 1) {
						return false;
					}

					// firstCount is not compared, so two type 1 keys that buildKey renders
					// differently can still be equal.
					if (otherKey.thirdCount == this.thirdCount && otherKey.fourthCount == this.fourthCount && otherKey.secondCount == this.secondCount) {
						return true;
					}

					return false;
				case 2:
					if (otherKey.type != 2) {
						return false;
					}

					if (otherKey.hashC == this.hashC && otherKey.hashB == this.hashB && otherKey.hashA == this.hashA) {
						return true;
					}

					return false;
				case 3:
					if (otherKey.type != 3) {
						return false;
					}

					if (otherKey.thirdCount == this.thirdCount && otherKey.fourthCount == this.fourthCount && otherKey.secondCount == this.secondCount) {
						return true;
					}

					return false;
				case 4:
					if (otherKey.type != 4) {
						return false;
					}

					if (otherKey.thirdCount == this.thirdCount && otherKey.fourthCount == this.fourthCount && otherKey.secondCount == this.secondCount) {
						return true;
					}

					return false;
				case 5:
					if (otherKey.type != 5) {
						return false;
					}

					// Type 5 compares thirdCount, lastTime and threshold, the same fields hashCode
					// uses for it.
					if (otherKey.thirdCount == this.thirdCount && otherKey.lastTime == this.lastTime && otherKey.threshold == this.threshold) {
						return true;
					}

					return false;
				// Unknown types are never equal, not even to the same instance.
				default:
					return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Sums the hash codes of the decimal strings, wrapping on overflow. Type 2 uses the three
	 * hashes; type 5 uses the third count, last time and threshold; every other type uses the
	 * second, third and fourth counts.
	 */
	@Override
	public final int hashCode() {
		int hashVal;
		int typeHash = String.valueOf(this.type).hashCode();
		switch (this.type) {
			case 2:
				hashVal = typeHash + String.valueOf(this.hashC).hashCode() + String.valueOf(this.hashB).hashCode() + String.valueOf(this.hashA).hashCode();
				break;
			case 5:
				hashVal = typeHash + String.valueOf(this.thirdCount).hashCode() + String.valueOf(this.lastTime).hashCode() + String.valueOf(this.threshold).hashCode();
				break;
			// Types 1, 3 and 4 hash the fields their equals branches compare; unknown types also
			// land here.
			default:
				hashVal = typeHash + String.valueOf(this.thirdCount).hashCode() + String.valueOf(this.fourthCount).hashCode() + String.valueOf(this.secondCount).hashCode();
		}

		return hashVal;
	}
}
