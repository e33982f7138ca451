/*
 * Named string value with an optional comment, parsed to int on demand.
 */
package forge;

public class Property {

	public String name;
	public String value;
	public String comment;

	public Property(String k, String v) {
		name = k;
		value = v;
	}

	
	public Property() {}

	
	/**
	 * Returns defaultId when value is null or not a decimal int; for example, "true" gives
	 * defaultId.
	 */
	public int getInt(int defaultId) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return defaultId;
		}
	}

}
